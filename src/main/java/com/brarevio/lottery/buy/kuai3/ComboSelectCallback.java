/*
 * Runs when the dice animation started by DoubleSameSingleView.createRandomBet finishes. It
 * unchecks all heads, checks only the combination whose num equals the rolled key (for example
 * "335") and unchecks every other one. It then redraws both grids and recounts.
 */
package com.brarevio.lottery.buy.kuai3;

import com.brarevio.lottery.model.CoinViewModel;
import com.brarevio.lottery.view.FinishListener;

final class ComboSelectCallback implements FinishListener {

	final DoubleSameSingleView owner;
	private final String comboKey;

	ComboSelectCallback(DoubleSameSingleView owner, String comboKey) {
		this.owner = owner;
		this.comboKey = comboKey;
	}

	@Override
	public final void onFinished()
	{
		for (CoinViewModel coinModel : owner.coinModels) {
			coinModel.isChoose = false;
		}
		for (CoinViewModel coinModel : owner.pairItems) {
			if (comboKey.equals(coinModel.num)) {
				coinModel.isChoose = true;
			} else {
				coinModel.isChoose = false;
			}
		}
		owner.adapter.notifyDataSetChanged();
		owner.pairAdapter.notifyDataSetChanged();
		owner.updateBetCount(false);
	}

}
