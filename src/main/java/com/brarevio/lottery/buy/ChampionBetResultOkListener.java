package com.brarevio.lottery.buy;

import android.content.DialogInterface;

/**
 * OK button of the bet result dialog. It calls
 * BuyChampionActivity.resetSelection.
 */
final class ChampionBetResultOkListener implements
		DialogInterface.OnClickListener {
	final ChampionBetResponseHandler handler;

	ChampionBetResultOkListener(ChampionBetResponseHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog,
							  int which) {
		handler.activity.resetSelection();
	}
}
