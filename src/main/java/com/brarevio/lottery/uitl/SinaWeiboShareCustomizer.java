/*
 * Share-content callback that checks the target platform's name; no branch changes the share
 * parameters, so every platform receives them as passed in.
 */
package com.brarevio.lottery.uitl;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

public final class SinaWeiboShareCustomizer implements ShareContentCustomizeCallback {
	/**
	 * 新浪微博与QQ空间目前不做分享内容定制
	 */
	@Override
	public final void onShare(Platform platform, Platform.ShareParams paramsToShare) {
		String platformName = platform.getName();
		if("SinaWeibo".equals(platformName)) {
		}else if("QZone".equals(platformName)) {
			
		}
	}
}
