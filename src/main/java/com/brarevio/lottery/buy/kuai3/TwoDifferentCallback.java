/*
 * Roll-finish handler for TwoDifferentView. Once the dice stop, coin i is chosen exactly when the
 * selection string contains the digit i + 1. The grid then redraws and bets are recounted.
 */
package com.brarevio.lottery.buy.kuai3;

import com.brarevio.lottery.view.FinishListener;

final class TwoDifferentCallback implements FinishListener {
    final TwoDifferentView owner;
    private final String selection;

    TwoDifferentCallback(final TwoDifferentView twoDifferentView, final String selection) {
        this.owner = twoDifferentView;
        this.selection = selection;
    }

    @Override
    public final void onFinished() {
        for (int i = 0; i < this.owner.coinModels.size(); ++i) {
            // The digit search works because faces are single characters; for "2,5", the coins at
            // indexes 1 and 4 are chosen.
            if (this.selection.indexOf(new StringBuilder().append(i + 1).toString()) != -1) {
                this.owner.coinModels.get(i).isChoose = true;
            }
            else {
                this.owner.coinModels.get(i).isChoose = false;
            }
        }
        this.owner.adapter.notifyDataSetChanged();
        this.owner.updateBetCount(false);
    }
}
