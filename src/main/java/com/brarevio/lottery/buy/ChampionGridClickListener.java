/*
 * Number-selection callback that recomputes the champion activity's summary on every selection;
 * the view and position passed in are not read.
 */
package com.brarevio.lottery.buy;

import android.view.View;

import com.brarevio.lottery.view.OnNumberSelectedListener;

final class ChampionGridClickListener implements OnNumberSelectedListener {
	final BuyChampionActivity activity;

	ChampionGridClickListener(BuyChampionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onNumberSelected(View view, int position) {
		activity.updateSummary();
	}
}
