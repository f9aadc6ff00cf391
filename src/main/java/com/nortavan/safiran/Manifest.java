/*
 * Holds one custom permission name as a compile-time string constant.
 */
package com.nortavan.safiran;

public final class Manifest {
	public static final class permission {
		public static final String DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION = "com.nortavan.safiran.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
	}
}
