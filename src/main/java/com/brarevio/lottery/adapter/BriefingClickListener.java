/*
 * Switches one item's briefing panel between shown (2) and hidden (1) and refreshes the adapter so
 * bindBriefing redraws the row. From 1 it starts a load first. Type 0 and other values are left
 * unchanged.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.view.JcBetBriefingData;

final class BriefingClickListener implements View.OnClickListener {
	final BaseJcListAdapter adapter;
	private final JcBetBriefingData briefingView;
	private final JcListItemNewModel scheduleItem;

	BriefingClickListener(BaseJcListAdapter jcListAdapter,
			JcListItemNewModel scheduleItemModel, JcBetBriefingData jcBetBriefingDataView) {
		this.adapter = jcListAdapter;
		this.scheduleItem = scheduleItemModel;
		this.briefingView = jcBetBriefingDataView;
	}

	public final void onClick(View view) {
		if (this.scheduleItem.briefingShowType == 2) {
			this.scheduleItem.briefingShowType = 1;
			this.adapter.notifyDataSetChanged();
		} else if (this.scheduleItem.briefingShowType == 1) {
			this.adapter.loadBriefing(this.scheduleItem,
					this.briefingView);
			this.scheduleItem.briefingShowType = 2;
			this.adapter.notifyDataSetChanged();
		}
	}
}
