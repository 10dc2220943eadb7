/*
 * Opens the award-rank detail view for a tapped row, passing the row model from whichever list
 * matches the view's current type.
 */
package com.brarevio.lottery.view;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.model.BonusRakingModel;
import com.brarevio.lottery.model.LotteryOpenNowModel;

final class AwardRankItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final AwardRankView rankView;
	
	AwardRankItemClickListener(AwardRankView view) {
		rankView = view;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View convertView, int position,
			long id) {
		// Type -1 passes only the openNowList item, types 0 and 1 pass only the bonusRankList
		// item, and any other type passes two nulls.
		rankView.detailView.show(rankView.type, rankView.type == -1 ? rankView.openNowList
				.get(position) : null, rankView.type == 0 || rankView.type == 1 ? rankView.bonusRankList
				.get(position) : null);
	}

}
