/*
 * Handles a tap on the combination grid of DoubleSameSingleView. It unchecks every head and
 * toggles the tapped combination's check. It then redraws both grids and recounts bets from the
 * combinations alone.
 */
package com.brarevio.lottery.buy.kuai3;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.model.CoinViewModel;

final class ComboItemClickListener implements AdapterView.OnItemClickListener {

	final DoubleSameSingleView owner;

	ComboItemClickListener(DoubleSameSingleView owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		for (CoinViewModel coinModel : owner.coinModels) {
			coinModel.isChoose = false;
		}
		owner.pairItems.get(position).isChoose = !owner.pairItems.get(position).isChoose;
		owner.adapter.notifyDataSetChanged();
		owner.pairAdapter.notifyDataSetChanged();
		owner.updateBetCount(false);
	}

}
