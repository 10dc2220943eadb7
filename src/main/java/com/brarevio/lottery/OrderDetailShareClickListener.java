/*
 * Opens the in-app browser on the share page for this order, with the order id as sid and type 1.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;

final class OrderDetailShareClickListener implements View.OnClickListener {

	final OrderDetailShareHandler owner;

	OrderDetailShareClickListener(OrderDetailShareHandler handler) {
		this.owner = handler;
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		// sid and type are appended with "&" directly to the string appendUrlParams returns.
		bundle.putString("url", AppUtils.appendUrlParams(ApiUrls.knackShareUrl) + "&sid=" + owner.activity.orderId + "&type=1");
		AppUtils.startActivity(owner.activity.context, BrowserActivity.class, bundle);
	}
}
