/*
 * Stand-in for a channel's sign-in and billing SDK adapter (the SDKs are not rebuilt here). Sign-in
 * hands the account to the game; billing answers unpaid.
 */
package com.td;

public class ChannelStandIn extends PlatformBase {
	@Override
	public void ensureInit(String projectKey, String channelId, String extra) {
		System.out.println(getClass().getName() + "::ensureInit projectKey=" + projectKey
				+ " channelId=" + channelId + " extra=" + extra);
	}

	@Override
	public boolean accountLogin(String account, String password, String session) {
		PlatformUtils.loginInOpenGl(account, password, session);
		return true;
	}

	@Override
	public void userCenter() {
		PlatformUtils.loginOutInOpenGL();
	}

	@Override
	public void pay(int money, String order, String desc) {
		System.out.println(getClass().getName() + "::pay order=" + order + " money=" + money
				+ " desc=" + desc + " unpaid");
	}
}
