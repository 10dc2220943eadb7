package com.brarevio.lottery.buy;

import android.content.DialogInterface;

/**
 * Dialog click callback that calls BuyChampionActivity.resetSelection; the dialog
 * and the button index are ignored.
 */
final class ChampionResetDialogListener implements
		DialogInterface.OnClickListener {
	final BuyChampionActivity activity;

	ChampionResetDialogListener(BuyChampionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog,
							  int which) {
		activity.resetSelection();
	}
}
