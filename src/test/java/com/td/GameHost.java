package com.td;

import android.net.NetworkInfo;
import android.os.Bundle;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts WeakActivity as the manifest does, with no channel chosen yet, and captures System.out,
 * where the Java side, the native stand-in and the analytics stand-in print.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHost {
	ActivityController<WeakActivity> controller;
	WeakActivity activity;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream console;

	@Before
	public void startGame() throws Exception {
		newChannel("");
		controller = Robolectric.buildActivity(WeakActivity.class).setup();
		activity = controller.get();
		console = System.out;
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void restoreConsole() {
		System.setOut(console);
	}

	/** Stores the name and drops the cached adapter, so the next sharePlatform chooses anew. */
	static void newChannel(String name) throws Exception {
		PlatformAndroid.setPlatform(name);
		Field platform = PlatformAndroid.class.getDeclaredField("platform");
		platform.setAccessible(true);
		platform.set(null, null);
	}

	Bundle metaData() {
		return shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("com.td").applicationInfo.metaData;
	}

	static NetworkInfo network(int type, NetworkInfo.State state) {
		return ShadowNetworkInfo.newInstance(null, type, 0, true, state);
	}

	String printed() {
		return out.toString();
	}
}
