/*
 * Stand-in for Umeng analytics' MobclickAgent: no served version has onEventBegin / onEventEnd.
 * It records each event by printing it with its tag and attributes; onEventEnd prints the time
 * since the matching onEventBegin.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
	private static final Map<String, Long> begun = new HashMap<String, Long>();

	public static void onEvent(Context context, String eventId) {
		System.out.println("MobclickAgent event " + eventId);
	}

	public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
		System.out.println("MobclickAgent event " + eventId + " " + attributes);
	}

	public static synchronized void onEventBegin(Context context, String eventId) {
		begun.put(eventId, System.currentTimeMillis());
		System.out.println("MobclickAgent begin " + eventId);
	}

	public static synchronized void onEventEnd(Context context, String eventId) {
		Long start = begun.remove(eventId);
		if (start == null) {
			System.out.println("MobclickAgent end " + eventId + " without begin");
		} else {
			System.out.println("MobclickAgent end " + eventId + " after " + (System.currentTimeMillis() - start) + " ms");
		}
	}
}
