/*
 * When the activity has a non-blank extraInfo, opens the order issue detail and passes extraInfo
 * as "orderId". Otherwise it shows a centered toast and stays on the screen.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.uitl.AppUtils;

final class HemaiDetailOrderClickListener implements View.OnClickListener{
	
	final HemaiDetailActivity activity;
	
	HemaiDetailOrderClickListener(HemaiDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if (TextUtil.isNotBlank(activity.extraInfo)) {
			Bundle data = new Bundle();
			data.putString("orderId", activity.extraInfo);
			AppUtils.startActivity(activity.context, OrderIssueDetailActivity.class, data);
		}else{
			// The message tells the user that the order is not yet full and cannot be viewed.
			AppUtils.showCenterToast(activity.context,"订单未满员, 不能查看");
		}
	}

}
