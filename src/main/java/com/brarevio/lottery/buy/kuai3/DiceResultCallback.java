/*
 * Finish handler for a Kuai3BuyView dice roll. It resets the owner's view state, selects the coins
 * matching the three rolled values, shows the matching dice images and has the owner update its
 * combinations.
 */
package com.brarevio.lottery.buy.kuai3;

import android.widget.ImageView;

import com.brarevio.lottery.model.CoinViewModel;
import com.brarevio.lottery.view.FinishListener;

final class DiceResultCallback implements FinishListener {
    final Kuai3BuyView owner;
    /**
     * The rolled faces; onFinished reads the first three entries, so the array needs at least
     * three.
     */
    private final int[] values;

    DiceResultCallback(final Kuai3BuyView kuai3BuyView, final int[] array) {
        this.owner = kuai3BuyView;
        this.values = array;
    }

    @Override
    public final void onFinished() {
        this.owner.setViewState(false, false);
        final String value = String.valueOf(this.values[0]);
        final String value2 = String.valueOf(this.values[1]);
        final String value3 = String.valueOf(this.values[2]);
        for (final CoinViewModel coin : this.owner.coinModels) {
            // A coin is chosen if its num equals any rolled value, so a roll of 2, 2, 5 selects
            // only coins "2" and "5".
            if (coin.num.equals(value) || coin.num.equals(value2) || coin.num.equals(value3)) {
                coin.isChoose = true;
            } else {
                coin.isChoose = false;
            }
        }
        final ImageView ivTip1 = this.owner.diceImage1;
        final Kuai3BuyView owner = this.owner;
        // getDiceDrawable takes a zero-based index, hence the minus one: face 5 uses index 4.
        ivTip1.setImageResource(Kuai3BuyView.getDiceDrawable(this.values[0] - 1));
        final ImageView ivTip2 = this.owner.diceImage2;
        final Kuai3BuyView owner2 = this.owner;
        ivTip2.setImageResource(Kuai3BuyView.getDiceDrawable(this.values[1] - 1));
        final ImageView ivTip3 = this.owner.diceImage3;
        final Kuai3BuyView owner3 = this.owner;
        ivTip3.setImageResource(Kuai3BuyView.getDiceDrawable(this.values[2] - 1));
        this.owner.adapter.notifyDataSetChanged();
        this.owner.updateCombinations(value, value2, value3);
    }
}
