/*
 * On any dialog button, it sends the "into_usercenter" broadcast through AppUtils with the
 * handler's activity context, then finishes that activity. The broadcast is issued before finish
 * is called.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

import com.brarevio.lottery.uitl.AppUtils;

/**
 * 进入用户中心并关闭当前页面
 */
final class UserCenterClickListener2 implements DialogInterface.OnClickListener{
    final JcBetResultHandler owner;

    UserCenterClickListener2(JcBetResultHandler handler) {
		    owner = handler;
	  }
	 

		@Override
		public final void onClick(DialogInterface dialog, int which) {
			AppUtils.sendMsgBroadcast(owner.activity.context, "into_usercenter");
			owner.activity.finish();
		}
	}
