package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's stored sign-in data (cn.sharesdk.framework.PlatformDb), which no registry
 * serves. No one is ever signed in here, so the user id is empty.
 */
public class PlatformDb {
	public String getUserId() {
		return "";
	}
}
