/*
 * Base type for the channel adapters that PlatformAndroid.sharePlatform creates and PlatformUtils
 * forwards calls to. Subclasses must supply login, user center, payment and initialisation, while
 * activity lifecycle hooks, role info and account management default to doing nothing. Setters
 * keep the latest account, password, session, server and level in public fields, and protected
 * helpers show a non-cancelable progress dialog and a network prompt on Utils.getActivity().
 */
package com.td;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.td.utils.APNUtil;

public abstract class PlatformBase {
	public String account;
	public String password;
	public String session;
	public String server;
	public String lv;
	public void setRoleInfo(int roleid, String roleName, int roleLv,
			int servId, String servName) {
	}
	public void accountMgr() {
	}

	public void activityCreate(Activity act) {
	}

	public void activityPause(Activity act) {
	}
	public void activityStop(Activity act) {
	}
	
	public void activityResume(Activity act) {
	}

	public void activityDestory(Activity act) {
	}

	public void platformExit() {
	}

	public void activityStart(Activity act) {
	}

	public void activityResult(int requestCode, int resultCode, Intent data) {
	}

	public void activityonNewIntent(Intent intent) {
	}

	/** 登入，返回是否调用成功 */
	public abstract boolean accountLogin(String account, String password,
			String session);
	/**打开用户中心*/
	public abstract void userCenter();
	
	/**支付的接口*/
	public abstract void pay(int money,String order,String desc);
	
	/**初始化*/
	public abstract void ensureInit(String projectKey,String channelId,String extra);
	
	public void setAccount(String account) {
		System.out.println("-------PlatformBase::setAccount account0=" + this.account
				+ "account1=" + account);
		this.account = account;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	public void setSession(String session){
		this.session=session;
	}

	public void setLv(String lv) {
		this.lv = lv;
	}

	public void setServer(String server) {
		this.server = server;
	}
	
	public boolean activityExist()
	{
		return false;
	}
	
	/**
	 * Holds only the dialog from the latest showLoading, so each showLoading should be matched by
	 * one hideLoading; a second showLoading before hiding leaves the earlier dialog without a
	 * reference.
	 */
	private ProgressDialog progressDialog;
	protected void showLoading(){
		progressDialog = new ProgressDialog(Utils.getActivity());
		progressDialog.setMessage("正在加载...");  
		progressDialog.setIndeterminate(true);  
		// Not cancelable, so the Back key cannot close it and only hideLoading removes it.
		progressDialog.setCancelable(false);  
		progressDialog.show();
	}
	protected void showLoading(String tips){
		progressDialog = new ProgressDialog(Utils.getActivity());
		progressDialog.setMessage(tips);
		progressDialog.setIndeterminate(true);  
		progressDialog.setCancelable(false);  
		progressDialog.show();
	}
	protected void hideLoading(){
		if(progressDialog!=null){
			progressDialog.cancel();
			progressDialog = null;
		}
	}
	
	/**
	 * Returns false at once while the dialog stays up, and the caller gets no later callback. "设置"
	 * opens system settings through startActivityForResult with request code 0, and "退出" ends the
	 * process with System.exit(0).
	 */
	public boolean checkNetwork()
	{
		if (!APNUtil.isNetworkAvailable(Utils.getActivity()))
		{
			AlertDialog.Builder ab=new AlertDialog.Builder(Utils.getActivity());
			ab.setMessage("网络未连接,请设置网络");
			ab.setPositiveButton("设置", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(Settings.ACTION_SETTINGS);
					Utils.getActivity().startActivityForResult(intent, 0);
				}
			});
			ab.setNegativeButton("退出", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					System.exit(0);
				}
			});
			ab.show();
			return false;
		}

		return true;
	}
	
	public void initSubmitExtendInfo(String serverId, String roleName, String roleLv)
	{
		System.out.println("-------PlatformBase::initSubmitExtendInfo serverId=" + serverId
				+ " roleName=" + roleName + "  roleLv=" + roleLv);
	}
}
