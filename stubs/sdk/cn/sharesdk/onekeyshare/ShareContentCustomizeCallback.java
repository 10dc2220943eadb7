package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's per-platform share hook (cn.sharesdk.onekeyshare.ShareContentCustomizeCallback),
 * which no registry serves. The stand-in OnekeyShare never calls it: it shares through Android's own
 * chooser, not through a platform.
 */
public interface ShareContentCustomizeCallback {
	void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
