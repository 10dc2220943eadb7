/*
 * Second button of the success dialog. It broadcasts into_usercenter, sets result code 100 and
 * finishes the activity, which lets the caller tell it apart from the 101 set by
 * HemaiStartFinishListener.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

import com.brarevio.lottery.uitl.AppUtils;

final class HemaiStartUserCenterListener implements
		DialogInterface.OnClickListener {
	final HemaiStartResultHandler parent;

	HemaiStartUserCenterListener(
			HemaiStartResultHandler parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		AppUtils.sendMsgBroadcast(this.parent.activity.context,
				"into_usercenter");
		this.parent.activity.setResult(100);
		this.parent.activity.finish();
	}
}
