/*
 * Callback for when the dice roll ends. It sets isChoose only on the owner's coin whose num equals
 * the rolled triple and clears every other coin. It then redraws the grid and recounts bets.
 */
package com.brarevio.lottery.buy.kuai3;

import com.brarevio.lottery.model.CoinViewModel;
import com.brarevio.lottery.view.FinishListener;

final class SameNumSelector
    implements FinishListener {
    private final String num;
    final ThreeSameBuyView owner;

    SameNumSelector(ThreeSameBuyView owner, String num) {
        this.owner = owner;
        this.num = num;
    }

    @Override
    public final void onFinished() {
        for (CoinViewModel coinViewModel : owner.coinModels) {
            if (coinViewModel.num.equals(num)) {
                coinViewModel.isChoose = true;
            }
            else {
            	coinViewModel.isChoose = false;
            }
        }
        // Coins are changed in place, so the adapter must be told to redraw before the count is
        // refreshed.
        owner.adapter.notifyDataSetChanged();
        owner.updateBetCount(false);
    }
}
