/*
 * Click handler calling owner.setViewState(true, false); DiceResultCallback calls the same method
 * with false, false when a roll ends.
 */
package com.brarevio.lottery.buy.kuai3;

import android.view.View;

final class RandomPickClickListener implements View.OnClickListener {
    final Kuai3BuyView owner;

    RandomPickClickListener(final Kuai3BuyView kuai3BuyView) {
        this.owner = kuai3BuyView;
    }

    @Override
    public final void onClick(View arg0) {
        owner.setViewState(true, false);
    }
}
