package com.td;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: Android (Robolectric) starts WeakActivity as the manifest's launcher, then the calls
 * that the game's native side makes follow in a game's order. Run with mvn test -Dtest=Example.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void playOnce() {
		ActivityController<WeakActivity> game = Robolectric.buildActivity(WeakActivity.class).setup();
		PlatformUtils.init("projectKey", "channel-1", "");
		PlatformUtils.login("player1", "secret", "session-1");
		PlatformUtils.setRoleInfo(1001, "hero", 12, 3, "server 3");
		PlatformUtils.pay(6, "order-1001", "60 gems");
		PlatformUtils.sendComplexEvent("level_up", "lv#12#map#3");
		PlatformUtils.startEvent("battle");
		PlatformUtils.endEvent("battle");
		System.out.println("getNetStatus " + PlatformUtils.getNetStatus());
		System.out.println("getVersionCode " + PlatformUtils.getVersionCode());
		System.out.println("getDeviceInfo " + PlatformUtils.getDeviceInfo());
		System.out.println("getDeviceUUID " + PlatformUtils.getDeviceUUID());
		System.out.println("isAppOnForeground " + PlatformUtils.isAppOnForeground());
		System.out.println("pause, resume, destroy");
		game.pause().resume().pause().stop().destroy();
	}
}
