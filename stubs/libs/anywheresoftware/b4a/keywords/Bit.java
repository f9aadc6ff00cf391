// Stand-in for the B4A runtime's Bit keyword.
package anywheresoftware.b4a.keywords;

public class Bit {
	public static int And(int n1, int n2) {
		return n1 & n2;
	}

	public static int Or(int n1, int n2) {
		return n1 | n2;
	}

	public static int ShiftLeft(int n, int shift) {
		return n << shift;
	}

	public static String ToHexString(int n) {
		return Integer.toHexString(n);
	}
}
