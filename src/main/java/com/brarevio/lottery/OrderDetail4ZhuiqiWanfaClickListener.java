/*
 * Opens the play-rules screen for the order's game, passing orderViewType as "gamecode".
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class OrderDetail4ZhuiqiWanfaClickListener implements View.OnClickListener {

	final OrderDetail4ZhuiqiActivity activity;

	OrderDetail4ZhuiqiWanfaClickListener(OrderDetail4ZhuiqiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		// orderViewType is set by the load callback to the game code. Before that it holds
		// whatever the activity started with.
		bundle.putString("gamecode", activity.orderViewType);
		AppUtils.startActivity(activity.context, WanfaActivity.class, bundle);
	}
}
