/*
 * Static bridge between the game and Android: most methods forward to the adapter from
 * PlatformAndroid.sharePlatform, send Umeng events through MobclickAgent, or read device and
 * network state from system services. The native declarations call the other way into the game's
 * native library, with login and logout queued onto the Cocos2d-x GL thread instead of run
 * directly. setPlatform must run before the first forwarding call, because that call creates and
 * caches the adapter for good.
 */
package com.td;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import java.util.HashMap;
import java.util.List;

public class PlatformUtils {
	/** 登入 */
	public static native void nativeLogin(String account, String password,
			String session);

	/** 设置平台 */
	public static native void nativeSetPlatform(String name);

	/** 注销 */
	private static native void nativeLoginout();

	/**
	 * queueEvent defers nativeLoginout to the Cocos2d-x GL thread instead of the calling thread;
	 * loginInOpenGl does the same for nativeLogin.
	 */
	public static void loginOutInOpenGL() {
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				nativeLoginout();
			}
		});
	}
	
	public static void nativeShowCharge(String isShow) {
	}
	
	public static native void nativeSaveScreen(String data);
	
	public static void loginInOpenGl(final String account, final String password,
			final String session) {
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				nativeLogin(account, password, session);
			}
		});
	}
	
	/**统计事件 */
	public static void sendEvent(String eventTag){
		System.out.println("sendEvent " +  eventTag);
		MobclickAgent.onEvent(Utils.getActivity(), eventTag);
	}
	
	public static void startEvent(String eventTag){
		MobclickAgent.onEventBegin(Utils.getActivity(), eventTag);
	}
	
	public static void endEvent(String eventTag){
		MobclickAgent.onEventEnd(Utils.getActivity(), eventTag);
	}
	
	/**
	 * tagInfo holds alternating keys and values joined by '#'. For "level#3#role#mage#x" the split
	 * gives five parts, the loop runs for i = 0 and 2, and the map sent is {level=3, role=mage};
	 * the odd trailing "x" is dropped. A null tagInfo or fewer than two parts sends nothing, and a
	 * repeated key keeps its last value.
	 */
	public static void sendComplexEvent(String eventTag,String tagInfo){
		if(tagInfo!=null){
			String[] allInfo = tagInfo.split("#");
			if(allInfo!=null&&allInfo.length>=2){
				HashMap<String,String> value = new HashMap<String, String>();
				// Stopping at length - 2 keeps i + 1 inside the array when the part count is odd.
				for(int i=0;i<=(allInfo.length-2);i=i+2){
					value.put(allInfo[i], allInfo[i+1]);
				}
				MobclickAgent.onEvent(Utils.getActivity(), eventTag,value);
			}
		}
	}
	
	/**设置当前平台 */
	public static void setPlatform(String platform) {
		System.out.println("setPlatform " + platform);
		PlatformAndroid.setPlatform(platform);
	}
	
	/** 初始化 */
	public static boolean init(String projectKey ,String channelId, String extra) {
		System.out.println("init id =  " + projectKey + " key =" + channelId + "  extra = " + extra);
		PlatformAndroid.sharePlatform().ensureInit(projectKey, channelId, extra);
		return false;
	}

	/** 登入 */
	public static boolean login(String account, String password, String session) {
		System.out.println("login  name = " + account + "  password = ***" + " session = ***");
		PlatformAndroid.sharePlatform().accountLogin(account, password,
				session);
		return false;
	}

	/** 设置角色信息 */

	public static void setRoleInfo(int roleid, String roleName, int roleLv,
			int servId, String servName) {
		System.out.println("setRoleInfo " + roleid + " " + roleName + " "
				+ roleLv + " " + servId + " " + servName);
		PlatformAndroid.sharePlatform().setRoleInfo(roleid, roleName, roleLv,
				servId, servName);
	}

	/** 充值 */

	public static boolean pay(int money, String order, String desc) {
		System.out.println("pay " + money);
		PlatformAndroid.sharePlatform().pay(money, order, desc);
		return true;
	}

	/** 设置账号 */

	public static void setAccount(String account) {
		System.out.println("account " + account);
		PlatformAndroid.sharePlatform().setAccount(account);
	}

	/** 设置密码 */
	public static void setPassword(String password) {
		System.out.println("password ***");
		PlatformAndroid.sharePlatform().setPassword(password);
	}

	public static void setSession(String session) {
		System.out.println("session ***");
		PlatformAndroid.sharePlatform().setSession(session);
	}

	public static void userCenter() {
		PlatformAndroid.sharePlatform().userCenter();
	}
	
	public static void accountMgr() {
		PlatformAndroid.sharePlatform().accountMgr();
	}
	
	/**
	 * Returns 1 for connected Wi-Fi, else 0 for connected mobile data, else -1; Wi-Fi wins when
	 * both are up, and a missing NetworkInfo counts as not connected.
	 */
	public static int getNetStatus() {
		ConnectivityManager connManager = (ConnectivityManager) Utils
				.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = connManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = connManager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		boolean isWifiConnected = wifi == null ? false : wifi.getState() == NetworkInfo.State.CONNECTED;
		boolean isMobileConnected = mobile == null ? false : mobile.getState() == NetworkInfo.State.CONNECTED;
		if(isWifiConnected) {
			return 1;
		} else if(isMobileConnected) {
			return 0;
		} else {
			return -1;
		}
	}

	/**
	 * Returns the manifest versionCode, or 0 when any exception is thrown.
	 */
	public static int getVersionCode() {
		int code =0;
		try {  
            PackageManager manager = Utils.getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(Utils.getActivity().getPackageName(),0);  
            code = info.versionCode;  
            return code;  
        } catch (PackageManager.NameNotFoundException e) {  
            e.printStackTrace();
        } catch(Exception x){
        	
        }
		return code;
	}

	public static String getNetCarrier() {
		return "";
	}
	
	/**
	 * Builds "devices=<id>&sdk=<level>&model=<model>&release=<version>" with the values appended
	 * unescaped; a null device id appears as "null".
	 */
	public static String getDeviceInfo(){
		TelephonyManager tm=(TelephonyManager)Utils.getActivity().getSystemService(Context.TELEPHONY_SERVICE);            
        StringBuilder str=new StringBuilder("devices=");
        str.append(tm.getDeviceId());
        str.append("&sdk="+Build.VERSION.SDK);
        str.append("&model="+Build.MODEL);
        str.append("&release="+Build.VERSION.RELEASE);
        return str.toString();
	}

	/**
	 * True only when a running process whose name equals this package reports foreground
	 * importance; a null process list gives false.
	 */
	public static boolean isAppOnForeground() {  
		boolean isAppOnForeground=false;
	    ActivityManager activityManager = (ActivityManager) Utils.getActivity().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);  
	    String packageName = Utils.getActivity().getApplicationContext().getPackageName();  
	    List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();  
	    if (appProcesses == null)  
	        return isAppOnForeground;  
	    for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {  
	        if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {  
	        	isAppOnForeground = true;  
	            break;  
	        }  
	    }  
	    return isAppOnForeground;  
	}  
	
	/**
	 * This method and the send methods below only print their argument or do nothing; none reaches
	 * analytics.
	 */
	public static void sendAccountLoginInfo(String account) {
		System.out.println("account info is " + account);
		
	}

	public static void sendRewardInfo(String rewardInfo) {
		System.out.println("setRewardInfo info is " + rewardInfo);
	}
	public static void sendPurchaseItem(final String purchase) {
		System.out.println("purchaseItem info is " + purchase);
		Utils.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}
	public static void sendUseItem(String useInfo) {
		System.out.println("useItem info is " + useInfo);
	}
	public static void sendStartTask(String taskInfo) {
		System.out.println("startTask info is " + taskInfo);
	}
	public static void sendFinishTask(String taskInfo) {
		System.out.println("finishTask info is " + taskInfo);
	}

	public static void sendAccountLogout() {}
	public static void sendFailTask(String taskInfo) {
		System.out.println("failTask info is " + taskInfo);
	}
	public static String getDeviceUUID() {
		Activity activity = Utils.getActivity();
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		final String deviceId = tm.getDeviceId();

		WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		// If Wi-Fi was off, it is switched on, polled at most 10 times with 1 ms sleeps, then
		// switched off again once the MAC is read. The radio ends in the state it started in.
		boolean wifiWasOff = !wifi.isWifiEnabled();
		if (wifiWasOff) {
			// 必须先打开，才能获取到MAC地址
			wifi.setWifiEnabled(true);
			int i = 0;
			while (i < 10 && !wifi.isWifiEnabled()) {
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
				i++;
			}
		}
		// The MAC is read even if Wi-Fi did not report enabled during the polling.
		WifiInfo info = wifi.getConnectionInfo();
		String macAddress = info.getMacAddress();
		if (wifiWasOff)
			wifi.setWifiEnabled(false);

		// Joins MAC and device id as "mac-id", each shown as "null" when absent, and cuts the
		// result to 64 characters; a 17-character MAC plus '-' plus a 15-digit id gives 33, under
		// the limit.
		String uniqueId = macAddress + "-" + deviceId;
		if (uniqueId.length() > 64)
			uniqueId = uniqueId.substring(0, 64);

		return uniqueId;
	}

}
