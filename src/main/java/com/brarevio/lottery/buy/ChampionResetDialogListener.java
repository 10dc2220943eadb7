package com.brarevio.lottery.buy;

import android.content.DialogInterface;

/**
 * Dialog click callback that passes the activity to BuyChampionActivity.access$1900; the dialog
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
