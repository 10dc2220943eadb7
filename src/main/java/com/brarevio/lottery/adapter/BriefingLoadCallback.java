/*
 * Runs before a briefing request and puts a "data loading..." text into the briefing view so the
 * panel is not blank while the request runs.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.JcBetBriefingData;

final class BriefingLoadCallback implements PreExecuteCallback<String> {
	final BaseJcListAdapter adapter;
	private final JcBetBriefingData data;

	BriefingLoadCallback(BaseJcListAdapter jcListAdapter,
			JcBetBriefingData briefingView) {
		this.adapter = jcListAdapter;
		this.data = briefingView;
	}

	public final void onPreExecute() {
		this.data.setDescription("数据加载中...");
	}
}
