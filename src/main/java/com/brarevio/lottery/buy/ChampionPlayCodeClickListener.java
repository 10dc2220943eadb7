package com.brarevio.lottery.buy;

import android.view.View;
import android.widget.AdapterView;

final class ChampionPlayCodeClickListener implements
		AdapterView.OnItemClickListener {
	final BuyChampionActivity activity;

	ChampionPlayCodeClickListener(BuyChampionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
								  View view, int position, long id) {
		// playType is set first, so that resetSelection, DataInit and togglePanel all run with the
		// newly chosen play code.
		activity.playType = activity.playCodes.get(position).playCode;
		activity.resetSelection();
		activity.DataInit();
		activity.togglePanel();
	}
}
