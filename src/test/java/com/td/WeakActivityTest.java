/*
 * Checks WeakActivity's lifecycle: it registers itself in Utils, holds a wake lock only between
 * resume and pause, and covers the game view with an image while paused.
 */
package com.td;

import android.graphics.drawable.BitmapDrawable;
import android.os.PowerManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowPowerManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class WeakActivityTest extends GameHost {
	@Test
	public void screenStaysBrightOnlyInTheForeground() {
		assertSame(activity, Utils.getActivity());
		PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
		assertTrue(first.isHeld());
		controller.pause();
		assertFalse(first.isHeld());
		controller.resume();
		PowerManager.WakeLock second = ShadowPowerManager.getLatestWakeLock();
		// Each resume acquires a new wake lock rather than reacquiring the old one.
		assertNotSame(first, second);
		assertTrue(second.isHeld());
		controller.pause().stop().destroy();
		assertFalse(second.isHeld());
	}

	@Test
	public void coverShowsWhilePausedAndHidesOnResume() {
		FrameLayout root = (FrameLayout) activity.getWindow().getDecorView();
		int children = root.getChildCount();
		controller.pause();
		// The first pause adds the cover as a new last child of the decor view.
		ImageView cover = (ImageView) root.getChildAt(children);
		assertEquals(View.VISIBLE, cover.getVisibility());
		assertNotNull(((BitmapDrawable) cover.getDrawable()).getBitmap());
		controller.resume();
		assertEquals(View.GONE, cover.getVisibility());
		controller.pause();
		// A second pause reuses the same cover instead of adding another child.
		assertEquals(children + 1, root.getChildCount());
		assertEquals(View.VISIBLE, cover.getVisibility());
	}
}
