/*
 * Runs when the dice roll for a random three-different pick ends. It replaces any selection with
 * only the rolled combo, then refreshes both grids and the bet count.
 */
package com.brarevio.lottery.buy.kuai3;

import com.brarevio.lottery.model.CoinViewModel;
import com.brarevio.lottery.view.FinishListener;

import java.util.Iterator;

final class DifferentRandomCallback implements FinishListener {
    /**
     * A sorted digit string such as "135", in the same form as the combo keys.
     */
    private final String comboKey;
    final Kuai3DifferentBuyView owner;

    DifferentRandomCallback(Kuai3DifferentBuyView view, String comboKey) {
        this.owner = view;
        this.comboKey = comboKey;
    }

    @Override
    public final void onFinished() {
        Iterator<CoinViewModel> it = this.owner.coinModels.iterator();
        while (it.hasNext()) {
            it.next().isChoose = false;
        }
        // A key that matches no combo leaves every combo unselected.
        for (CoinViewModel coin : this.owner.comboList) {
            if (this.comboKey.equals(coin.num)) {
                coin.isChoose = true;
            } else {
                coin.isChoose = false;
            }
        }
        this.owner.adapter.notifyDataSetChanged();
        this.owner.comboAdapter.notifyDataSetChanged();
        this.owner.updateBetCount(false);
    }
}
