/*
 * Pre-execute step that shows a progress dialog and stores it in activity.pgView, where the result
 * handlers dismiss it once the reply arrives.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class ChampionLoadingStarter implements PreExecuteCallback<String> {
	final BuyChampionActivity activity;

	ChampionLoadingStarter(BuyChampionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPreExecute() {
		activity.pgView = ProgressDialogUtil.showProgress(activity.context);
	}
}
