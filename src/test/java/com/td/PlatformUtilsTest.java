/*
 * Drives the static entry points the game calls and reads the captured console to see what reaches
 * the adapter, the native side and analytics. It also checks the net-status codes, the device
 * facts read from system services, and the report hooks that only print.
 */
package com.td;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlatformUtilsTest extends GameHost {
	@Test
	public void initReachesTheAdaptersEnsureInit() {
		// init returns false with the default adapter, yet the adapter's ensureInit still receives
		// all three arguments unchanged.
		assertFalse(PlatformUtils.init("key", "7", "x"));
		assertTrue(printed().contains("com.td.PlatformZhinei::ensureInit projectKey=key channelId=7 extra=x"));
	}

	@Test
	public void loginReachesTheNativeSideWithTheAccount() {
		assertFalse(PlatformUtils.login("alice", "secret", "s1"));
		// The password is printed as ***, and the secret must appear nowhere in the output.
		assertTrue(printed().contains("native nativeLogin account = alice password = ***"));
		assertFalse(printed().contains("secret"));
	}

	@Test
	public void setRoleInfoIsHandedOn() {
		PlatformUtils.setRoleInfo(7, "hero", 3, 2, "s2");
		assertTrue(printed().contains("setRoleInfo 7 hero 3 2 s2"));
	}

	@Test
	public void payReturnsTrueWhileTheOrderStaysUnpaid() {
		// pay returns true even though the order is reported unpaid, so true does not mean the
		// payment went through.
		assertTrue(PlatformUtils.pay(6, "order-1", "gems"));
		assertTrue(printed().contains("pay order=order-1 money=6 desc=gems unpaid"));
	}

	@Test
	public void accountPasswordAndSessionLandOnTheAdapter() {
		PlatformUtils.setAccount("alice");
		PlatformUtils.setPassword("secret");
		PlatformUtils.setSession("s1");
		PlatformBase platform = PlatformAndroid.sharePlatform();
		assertEquals("alice", platform.account);
		assertEquals("secret", platform.password);
		assertEquals("s1", platform.session);
	}

	@Test
	public void userCenterLogsOutAndAccountMgrDoesNot() {
		PlatformUtils.userCenter();
		PlatformUtils.accountMgr();
		// Counting with split and limit -1 shows that only userCenter triggers the logout, exactly
		// once.
		assertEquals(1, printed().split("native nativeLoginout", -1).length - 1);
	}

	@Test
	public void loginAndLogoutAreHandedToTheNativeSide() {
		PlatformUtils.loginInOpenGl("bob", "pw", "s2");
		PlatformUtils.loginOutInOpenGL();
		// The newline between the two messages proves the logout is printed right after the login,
		// in call order.
		assertTrue(printed().contains("native nativeLogin account = bob password = *** session = ***\nnative nativeLoginout"));
	}

	@Test
	public void analyticsEventsReachTheAgent() {
		PlatformUtils.sendEvent("open");
		PlatformUtils.startEvent("battle");
		PlatformUtils.endEvent("battle");
		// The text alternates keys and values on #, giving lv=5 and map=2; each pair is checked on
		// its own, so their order in the printed map does not matter.
		PlatformUtils.sendComplexEvent("level", "lv#5#map#2");
		assertTrue(printed().contains("MobclickAgent event open\n"));
		assertTrue(printed().contains("MobclickAgent end battle after "));
		assertTrue(printed().contains("MobclickAgent event level {"));
		assertTrue(printed().contains("lv=5") && printed().contains("map=2"));
	}

	@Test
	public void complexEventDropsATrailingKeyAndSendsNothingForOnePart() {
		// A lone key or a null text sends nothing.
		PlatformUtils.sendComplexEvent("level", "lv");
		PlatformUtils.sendComplexEvent("level", null);
		assertFalse(printed().contains("MobclickAgent"));
		// In lv#5#x the key x has no value and is dropped, leaving {lv=5}.
		PlatformUtils.sendComplexEvent("level", "lv#5#x");
		assertEquals("MobclickAgent event level {lv=5}\n", printed());
	}

	@Test
	public void netStatusIsOneForWifiZeroForMobileElseMinusOne() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The default network setup gives 0, the mobile code.
		assertEquals(0, PlatformUtils.getNetStatus());
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED));
		assertEquals(1, PlatformUtils.getNetStatus());
		// Wi-Fi is cleared first so that only a disconnected mobile network remains, which yields
		// -1.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED));
		assertEquals(-1, PlatformUtils.getNetStatus());
	}

	/** As on a device, the MAC is only handed out while Wi-Fi is on. */
	@Implements(WifiManager.class)
	public static class MacWhileWifiOn extends ShadowWifiManager {
		/**
		 * While Wi-Fi is off, this hands out a WifiInfo with no MAC, so the expected UUID can only
		 * be built by enabling Wi-Fi first.
		 */
		@Implementation
		protected WifiInfo getConnectionInfo() {
			return isWifiEnabled() ? super.getConnectionInfo() : ShadowWifiInfo.newInstance();
		}
	}

	@Test
	@Config(shadows = MacWhileWifiOn.class)
	public void deviceFactsComeFromTheSystem() {
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("a0:b1:c2:d3:e4:f5");
		shadowOf(wifi).setConnectionInfo(info);
		wifi.setWifiEnabled(false);
		assertEquals(1, PlatformUtils.getVersionCode());
		assertTrue(PlatformUtils.getDeviceInfo().startsWith("devices=356938035643809&sdk=35&model="));
		// The UUID joins the MAC and the device id with a hyphen.
		assertEquals("a0:b1:c2:d3:e4:f5-356938035643809", PlatformUtils.getDeviceUUID());
		// Wi-Fi must be back off afterwards, so reading the MAC leaves the radio as it found it.
		assertFalse(wifi.isWifiEnabled());
		assertTrue(PlatformUtils.isAppOnForeground());
		ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo("other", 1, null);
		other.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		// Listing only another name's foreground process makes the check false, so the check
		// matches the app's own process, not just any foreground one.
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(other));
		assertFalse(PlatformUtils.isAppOnForeground());
	}

	@Test
	public void reportHooksPrintTheirOwnNames() {
		PlatformUtils.sendAccountLoginInfo("a");
		PlatformUtils.sendRewardInfo("r");
		PlatformUtils.sendPurchaseItem("p");
		PlatformUtils.sendUseItem("u");
		PlatformUtils.sendStartTask("s");
		PlatformUtils.sendFinishTask("f");
		PlatformUtils.sendFailTask("x");
		PlatformUtils.sendAccountLogout();
		// Each hook prints its own label and argument; sendAccountLogout prints nothing, since the
		// expected text ends with failTask.
		assertEquals("account info is a\nsetRewardInfo info is r\npurchaseItem info is p\nuseItem info is u\n"
				+ "startTask info is s\nfinishTask info is f\nfailTask info is x\n", printed());
	}
}
