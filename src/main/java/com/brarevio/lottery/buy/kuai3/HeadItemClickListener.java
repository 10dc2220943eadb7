/*
 * Handles a tap on the head grid of DoubleSameSingleView, where heads act as shortcuts for
 * combinations. Checking a head rebuilds the combination checks from all checked heads, so
 * combinations picked one by one are dropped. Unchecking a head only unchecks the combinations
 * containing it, e.g. "22" clears 221, 223, 224, 225 and 226.
 */
package com.brarevio.lottery.buy.kuai3;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.model.CoinViewModel;

final class HeadItemClickListener implements AdapterView.OnItemClickListener {

	final DoubleSameSingleView owner;

	HeadItemClickListener(DoubleSameSingleView owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		CoinViewModel coinModel = owner.coinModels.get(position);
		coinModel.isChoose = !coinModel.isChoose;
		if (coinModel.isChoose) {//单个钩选
			for (CoinViewModel item : owner.pairItems) {
				item.isChoose = false;
			}

			for (CoinViewModel coinModel1 : owner.coinModels) {
				if(coinModel1.isChoose){
					for (CoinViewModel coinModel2 : owner.pairItems) {
						// A head such as "11" occurs only in the combinations starting with it, so
						// this substring test picks exactly those five.
						if(coinModel2.num.indexOf(coinModel1.num) != -1){
							coinModel2.isChoose = true;
						}
					}
				}
			}
		} else {
			for (CoinViewModel coinModel2 : owner.pairItems) {
				if(coinModel2.num.indexOf(coinModel.num) != -1){
					coinModel2.isChoose = false;
				}
			}
		}
		owner.adapter.notifyDataSetChanged();
		owner.pairAdapter.notifyDataSetChanged();
		owner.updateBetCount(false);
	}

}
