package com.td;

import android.app.Activity;

/**
 * Holds the game's current activity, which WeakActivity hands over in onCreate.
 */
public class Utils {
	private static Activity activity;

	public static void setActivity(Activity act) {
		activity = act;
	}

	public static Activity getActivity() {
		return activity;
	}
}
