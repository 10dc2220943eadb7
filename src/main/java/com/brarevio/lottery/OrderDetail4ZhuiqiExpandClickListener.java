/*
 * Fills the collapsible bet-detail area the first time it is expanded, then switches its expanded
 * state.
 */
package com.brarevio.lottery;

import android.view.View;

import com.brarevio.lottery.model.BetDataInnerForJcModel;
import com.brarevio.lottery.view.JcOrderDetailView;

final class OrderDetail4ZhuiqiExpandClickListener implements View.OnClickListener {

	final OrderDetail4ZhuiqiActivity activity;

	OrderDetail4ZhuiqiExpandClickListener(OrderDetail4ZhuiqiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Rows are built once, and only when there are at least two bet entries. Zero or one
		// entry, or any click after clearFirstLoad, just toggles.
		if (activity.betDetails != null && activity.betDetails.size() > 1 && activity.firstLoad) {
			activity.detailLayout.removeAllViews();
			for (BetDataInnerForJcModel betitem : activity.betDetails) {
				JcOrderDetailView j = new JcOrderDetailView(activity.context);
				// Each row shows the entry's number list, rendered for the current game code, with
				// a caption of play code plus the multiplier.
				j.setData(betitem.number, activity.orderViewType, betitem.playcode + " 投" + betitem.mul + "倍");
				activity.detailLayout.addView(j);
			}
			OrderDetail4ZhuiqiActivity.clearFirstLoad(activity);
		}
		OrderDetail4ZhuiqiActivity.toggleExpand(activity);
	}
}
