/*
 * Exercises the behaviour every adapter shares, through the default adapter: a non-cancelable
 * loading dialog, a network check that offers the system settings when offline, and account
 * changes printed to the console.
 */
package com.td;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlatformBaseTest extends GameHost {
	@Test
	public void loadingDialogStaysUntilHidden() {
		PlatformBase platform = PlatformAndroid.sharePlatform();
		platform.showLoading("wait");
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(shadowOf(dialog).isCancelable());
		platform.hideLoading();
		// Hiding twice must not throw; the second call finds the dialog already dismissed.
		platform.hideLoading();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void checkNetworkWithoutNetworkOffersSettingsAndReturnsFalse() {
		PlatformBase platform = PlatformAndroid.sharePlatform();
		// Robolectric's default active network counts as connected, so no alert is shown.
		assertTrue(platform.checkNetwork());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A disconnected mobile network as the active one makes the check fail and raise the
		// alert.
		shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED));
		assertFalse(platform.checkNetwork());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs any work the click posted before the started intent is read.
		shadowOf(activity.getMainLooper()).idle();
		assertEquals("android.settings.SETTINGS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void accountChangeIsLoggedAndExtendInfoPrinted() {
		PlatformBase platform = PlatformAndroid.sharePlatform();
		platform.setAccount("alice");
		platform.setAccount("bob");
		platform.initSubmitExtendInfo("s1", "hero", "3");
		assertEquals("bob", platform.account);
		// The expected text shows each setAccount printed with a running index and no separator
		// between entries.
		assertTrue(printed().contains("account0=aliceaccount1=bob"));
		assertTrue(printed().contains("initSubmitExtendInfo serverId=s1 roleName=hero  roleLv=3"));
	}
}
