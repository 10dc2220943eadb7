/*
 * CloseCallback whose onClose starts the InfosPushDipinSetting activity from the LotteryOpenView's
 * context, passing no extras.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.os.Bundle;

import com.brarevio.lottery.InfosPushDipinSetting;
import com.brarevio.lottery.uitl.AppUtils;

//打开推送设置页面
final class OpenDipinListener implements CloseCallback {
	//用于获取父view中成员变量
	final LotteryOpenView outerView;
	OpenDipinListener(final LotteryOpenView view) {
		outerView = view;
	}
	
	@Override
	public final void onClose() {
		AppUtils.startActivity(outerView.context, InfosPushDipinSetting.class, (Bundle) null);
	}
}
