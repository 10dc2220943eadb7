/*
 * Runs when the dice roll started by DoubleSameMultiView.createRandomBet ends. It checks each
 * choice whose num contains the rolled digit, which for "3" is only "33*", and unchecks the rest.
 * It then redraws the grid and recounts.
 */
package com.brarevio.lottery.buy.kuai3;

import com.brarevio.lottery.model.CoinViewModel;
import com.brarevio.lottery.view.FinishListener;

final class MultiSelectCallback implements FinishListener {

	final DoubleSameMultiView owner;
	private final String digit;

	MultiSelectCallback(DoubleSameMultiView owner, String digit) {
		this.owner = owner;
		this.digit = digit;
	}

	@Override
	public final void onFinished()
	{
		for (CoinViewModel ballModel : owner.coinModels) {
			if (ballModel.num.indexOf(digit) != -1) {
				ballModel.isChoose = true;
			} else {
				ballModel.isChoose = false;
			}
		}
		owner.adapter.notifyDataSetChanged();
		owner.updateBetCount(false);
	}

}
