/*
 * Pre-execute step that opens a progress dialog before the request and keeps it in
 * activity.pgView, so the result handler dismisses that same dialog.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class ChampionProgressShower implements PreExecuteCallback<String> {
	final BuyChampionActivity activity;

	ChampionProgressShower(BuyChampionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPreExecute() {
		activity.pgView = ProgressDialogUtil.showProgress(activity.context);
	}
}
