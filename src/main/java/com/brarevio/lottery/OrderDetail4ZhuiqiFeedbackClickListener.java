/*
 * Opens the feedback screen with the current scheme id passed as "orderid".
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class OrderDetail4ZhuiqiFeedbackClickListener implements View.OnClickListener {

	final OrderDetail4ZhuiqiActivity activity;

	OrderDetail4ZhuiqiFeedbackClickListener(OrderDetail4ZhuiqiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		// The load callback sets tempText to model.schemeid. Before a successful load, whatever
		// tempText already held is sent instead.
		bundle.putString("orderid", activity.tempText);
		AppUtils.startActivity(activity.context, FeedbackActivity.class, bundle);
	}
}
