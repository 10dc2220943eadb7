/*
 * Opens the in-app browser on the share page for this order, with the order id as sid and type
 * fixed at 1.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;

final class OrderDetail4ZhuiqiShareClickListener implements View.OnClickListener {

	final OrderDetail4ZhuiqiShareHandler owner;

	OrderDetail4ZhuiqiShareClickListener(OrderDetail4ZhuiqiShareHandler handler) {
		this.owner = handler;
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		// sid and type are joined with "&" directly after whatever appendUrlParams returns.
		bundle.putString("url", AppUtils.appendUrlParams(ApiUrls.knackShareUrl) + "&sid=" + owner.activity.orderId + "&type=1");
		AppUtils.startActivity(owner.activity.context, BrowserActivity.class, bundle);
	}
}
