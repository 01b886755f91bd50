/*
 * Resolves which distribution channel the app runs under and builds one matching PlatformBase
 * adapter for it. The name comes from setPlatform or, failing that, from the TD_CHANNEL manifest
 * meta-data. sharePlatform maps the name case-insensitively to a com.td class and creates it
 * through getPlatformByName, using an inline stub for names it does not know. The adapter is
 * cached in a static field under the class lock, so setPlatform only has an effect before the
 * first successful sharePlatform call.
 */
package com.td;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.Constructor;

public class PlatformAndroid {
	/**
	 * Written by setPlatform and by sharePlatform, which stores the resolved name back here so
	 * later getCurrentPlatform calls skip the manifest.
	 */
	public static String currPlatform = "";
	public static final String PlatformOPPO="oppo";
	public static final String PlatformHW="huawei";
	public static final String PlatformMZW="mzw";
	public static final String PlatformNd="91";
	public static final String PlatformKG="kg";
	public static final String PlatformUC="uc";
	public static final String PlatformBR="br";
	public static final String PlatformDK="dk";
	public static final String Platform360="360";
	public static final String Platform4399="4399";
	public static final String PlatformXM="xm";
	public static final String PlatformWDJ="wdj";
	public static final String PlatformFL="fl";
	public static final String PlatformAZ="anzhi";
	public static final String PlatformYYBAO="yybao";
	public static final String PlatformHuawei="huawei";
	public static final String Platform91wan="91wan";
	public static final String PlatformGFAN="gfan";
	public static final String PlatformDL="dl_a";
	public static final String PlatformYYJIA="yyjia";
	public static final String PlatformZhinei="zhinei";
	public static final String Platform915="915";
	public static final String PlatformYijie="yijie";
	public static void setPlatform(String name){
		currPlatform = name;
	}
	/**
	 * A stored name longer than one character is returned as is; otherwise the manifest decides.
	 * With currPlatform null the raw TD_CHANNEL text is used, with it empty a real TD_CHANNEL
	 * value is used, and every other case yields "zhinei". Examples: "" with TD_CHANNEL uc gives
	 * "uc"; "" with no key gives "zhinei", because String.valueOf turns the missing value into
	 * "null"; a one-letter name such as "x" gives "zhinei". If the package lookup fails, the
	 * stored value comes back unchanged.
	 */
	public static String getCurrentPlatform(){
		String curr = currPlatform;
		if(curr!=null&&curr.length()>1){
			
		}else {
			try {
				ApplicationInfo appInfo = Utils.getActivity().getPackageManager().getApplicationInfo(Utils.getActivity().getPackageName(), PackageManager.GET_META_DATA);
				String channel=String.valueOf(appInfo.metaData.get("TD_CHANNEL"));
				if(curr==null||(curr.length()==0&&channel!=null&&!"null".equals(channel))){
					curr= channel;
				}else{
					curr=PlatformZhinei;
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return curr;
	}
	/**
	 * Starts at true, which is returned only when the package lookup fails; a missing
	 * NEED_DOWNLOAD key becomes the text "null" and parses as false, as does anything but a
	 * case-insensitive "true".
	 */
	public static boolean isNeedDownload(){
		boolean need=true;
		try {
			ApplicationInfo appInfo = Utils.getActivity().getPackageManager().getApplicationInfo(Utils.getActivity().getPackageName(), PackageManager.GET_META_DATA);
			String needDownload=String.valueOf(appInfo.metaData.get("NEED_DOWNLOAD"));
			need=Boolean.parseBoolean(needDownload);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return need;
	}
	/**
	 * Returns true for every channel; the comparison does not change the result, though it still
	 * resolves the channel.
	 */
	public static boolean isNeedShowBg() {
		if(PlatformAndroid.PlatformNd.equals(getCurrentPlatform())){
		}
		
		return true;
	}
	
	/**
	 * Expects a fully qualified name of a PlatformBase subclass with a public no-argument
	 * constructor; any failure, such as a missing class or a failed cast, is printed and yields
	 * null.
	 */
	public static PlatformBase getPlatformByName(String name) {
		PlatformBase pb = null;
		try {
			Class<?> platformClass = Class.forName(name);
			Constructor<?> cons = platformClass.getConstructor();
			pb = (PlatformBase) cons.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pb;
	}
	
	
	private static PlatformBase platform = null;
	public synchronized  static PlatformBase sharePlatform() {
		if(platform!=null) {
			return platform;
		} else if(platform == null) {
			currPlatform = getCurrentPlatform();
			System.out.println("currPlatform is " + currPlatform);
			// Names without a branch here, such as "mzw", "anzhi", "91wan", "gfan" and "915",
			// reach the stub below; "huawei" is matched by the PlatformHuawei test. If reflection
			// returns null, platform stays null and the next call resolves again.
			if(PlatformZhinei.equalsIgnoreCase(currPlatform)) {
				platform = getPlatformByName("com.td.PlatformZhinei");
			}else if (PlatformNd.equalsIgnoreCase(currPlatform)) {
				platform = getPlatformByName("com.td.Platform91");
			} else if (PlatformKG.equalsIgnoreCase(currPlatform)) {
				platform = getPlatformByName("com.td.PlatformKG");
			} else if (PlatformUC.equalsIgnoreCase(currPlatform)){
				platform = getPlatformByName("com.td.PlatformUC");
			} else if (PlatformBR.equalsIgnoreCase(currPlatform)){
				platform = getPlatformByName("com.td.PlatformBR");
			} else if (PlatformDK.equalsIgnoreCase(currPlatform)){
				platform = getPlatformByName("com.td.PlatformDK");
			}else if(Platform360.equalsIgnoreCase(currPlatform)){
				platform = getPlatformByName("com.td.Platform360");
			}else if(Platform4399.equalsIgnoreCase(currPlatform)){
				platform = getPlatformByName("com.td.Platform4399");
			}else if(PlatformXM.equalsIgnoreCase(currPlatform)){
				platform = getPlatformByName("com.td.PlatformXM");
			}else if(PlatformWDJ.equalsIgnoreCase(currPlatform)){
				platform = getPlatformByName("com.td.PlatformWdj");
			}else if(PlatformFL.equalsIgnoreCase(currPlatform)){
				platform = getPlatformByName("com.td.PlatformFL");
			}else if(PlatformYYJIA.equalsIgnoreCase(currPlatform)){
				platform = getPlatformByName("com.td.PlatformYYJia");
			} else if(PlatformOPPO.equalsIgnoreCase(currPlatform)) {
				platform = getPlatformByName("com.td.PlatformOppo");
			} else if(PlatformYYBAO.equalsIgnoreCase(currPlatform)) {
				platform = getPlatformByName("com.td.PlatformYYBAO");
			} else if(PlatformHuawei.equalsIgnoreCase(currPlatform)) {
				platform = getPlatformByName("com.td.PlatformHuawei");
			}else if(PlatformDL.equalsIgnoreCase(currPlatform)) {
				platform = getPlatformByName("com.td.PlatformDL");
			}else if(PlatformYijie.equalsIgnoreCase(currPlatform)) {
				platform = getPlatformByName("com.td.PlatformYijie");
			} else {
				System.out.println("error=====PlatformBase::sharePlatform()==========> error Platform is " + currPlatform);
				//默认的平台
				platform = new PlatformBase(){

					@Override
					public boolean accountLogin(String account, String password, String session) {
						System.err.println("use base accountLogin is must be error , currPlatform is " + currPlatform);
						return false;
					}

					//默认不改写
					@Override
					public void pay(int money,String order,String desc) {}
					
					//默认不改写
					@Override
					public void ensureInit(String projectKey,String channelId,String extra) {}
					
					//默认不改写
					@Override
					public void userCenter() {}
				};
			}
			// Reached each time this branch runs, so native code learns the resolved name even
			// when the stub or a null adapter was produced.
			PlatformUtils.nativeSetPlatform(currPlatform);
		}

		return platform;
	}
}
