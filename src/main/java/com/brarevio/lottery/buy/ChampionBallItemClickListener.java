/*
 * Toggles the selected flag of the tapped entry in the activity's champions list, then redraws the
 * grid and recomputes the summary; any exception, such as a position outside the list, is only
 * logged.
 */
package com.brarevio.lottery.buy;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class ChampionBallItemClickListener implements
		AdapterView.OnItemClickListener {
	final BuyChampionActivity activity;

	ChampionBallItemClickListener(BuyChampionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
								  View view, int position, long id) {
		try {
			if (activity.champions.get(position).isSelected) {
				activity.champions.get(position).isSelected = false;
			} else {
				activity.champions.get(position).isSelected = true;
			}

			activity.championAdapter.notifyDataSetChanged();
			activity.updateSummary();
		} catch (Exception e) {
			Log.e("iws", "champion itemclick e:" + e);
		}
	}
}
