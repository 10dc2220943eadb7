/*
 * When the CloseCallback fires, this starts ShuoMingActivity through AppUtils with a Bundle whose
 * type entry is jf.
 */
package com.brarevio.lottery;

import android.os.Bundle;

import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.CloseCallback;

final class JifenRuleClick implements CloseCallback {

	final JifenActivity activity;
	
	JifenRuleClick(JifenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClose() {
		Bundle bundle = new Bundle();
		bundle.putString("type", "jf");
		AppUtils.startActivity(activity.context, ShuoMingActivity.class, bundle);
	}
}
