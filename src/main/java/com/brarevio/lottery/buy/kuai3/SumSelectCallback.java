/*
 * Runs when the dice roll for a random sum pick ends. It selects only the grid entry whose num
 * equals the rolled total, clears the rest, refreshes the grid and recounts.
 */
package com.brarevio.lottery.buy.kuai3;

import com.brarevio.lottery.model.CoinViewModel;
import com.brarevio.lottery.view.FinishListener;

final class SumSelectCallback implements FinishListener {
    private final int sum;
    final Kuai3SumBuyView owner;

    SumSelectCallback(Kuai3SumBuyView view, int sum) {
        this.owner = view;
        this.sum = sum;
    }

    @Override
    public final void onFinished() {
        for (CoinViewModel coin : this.owner.coinModels) {
            if (coin.num.equals(String.valueOf(this.sum))) {
                coin.isChoose = true;
            } else {
                coin.isChoose = false;
            }
        }
        this.owner.adapter.notifyDataSetChanged();
        // Passing false also unchecks any big, small, odd or even button, because the grid now
        // holds a single sum.
        this.owner.updateBetCount(false);
    }
}
