/*
 * Opens and folds one match's briefing panel. An open panel (type 2) folds to type 1. A folded one
 * opens: it uses the item's cached briefingData if present, and otherwise sends an async request
 * through TaskRunner with a loading callback and a response callback. In both cases it then calls
 * notifyDataSetChanged so getView redraws.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.callback.TaskRunner;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.JcBetBriefingDataModel;
import com.brarevio.lottery.model.JcListItemModel;
import com.brarevio.lottery.view.JcBetBriefingData;

import java.util.HashMap;

final class BriefingClickListener2 implements View.OnClickListener {
	final BetSelectionAdapter adapter;
	private final JcListItemModel item;
	private final JcBetBriefingData briefingView;

	public BriefingClickListener2(BetSelectionAdapter adapter, final JcListItemModel item, final JcBetBriefingData briefingView) {
		this.adapter = adapter;
		this.item = item;
		this.briefingView = briefingView;
	}

	@Override
	public final void onClick(View view) {
		if(item.briefingShowType == 2){
			item.briefingShowType = 1;
			adapter.notifyDataSetChanged();
		}else if(item.briefingShowType == 1){
			if(item.briefingData != null){
				briefingView.setData(item);
			}else{
				// Resets the adapter's shared model before the request. The params carry
				// scheduleId, made a string by concatenating it with "", and briefing=true.
				adapter.briefingData = new BaseDataModel<JcBetBriefingDataModel>();
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("scheduleId", item.scheduleId + "");
				params.put("briefing", "true");
				TaskRunner.execute(new BriefingLoadingCallback(adapter, briefingView), new JsonRequestTask(adapter, params), new BriefingResponseCallback2(adapter, briefingView, item));
			}
			// Set before any response arrives, so the row opens at once and getView fills the
			// panel only once briefingData is present.
			item.briefingShowType = 2;
			adapter.notifyDataSetChanged();
		}
	}
}
