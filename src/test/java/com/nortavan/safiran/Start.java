package com.nortavan.safiran;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): the launcher activity under Robolectric with the seeded backend
 * stand-in; prints what the screen shows and writes target/start.png. Run with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Host host = Host.start(true);
		host.launch();
		long wait = Long.getLong("start.seconds", 8) * 1000;
		host.until(() -> false, wait);
		System.out.println("The screen shows:");
		for (String t : host.texts())
			System.out.println("  " + t);
		host.screenshot("target/start.png");
		System.out.println("Screenshot: target/start.png");
		host.stop();
	}
}
