/*
 * Picks here and in the main grid exclude each other: a tap clears all main-grid coins and
 * selectedCount, while coins already chosen in this grid stay chosen, so several can be picked at
 * once. updateCombinations is not called, so combination lists from the last main-grid pick are
 * left as they were.
 */
package com.brarevio.lottery.buy.kuai3;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.model.CoinViewModel;

/**
 * A tap toggles a coin in the two-same grid and clears every main-grid coin and selectedCount.
 * Both adapters refresh before the bet count is recomputed.
 */
final class TwoSameGridClickListener implements AdapterView.OnItemClickListener {
    final Kuai3BuyView owner;

    TwoSameGridClickListener(final Kuai3BuyView kuai3BuyView) {
        this.owner = kuai3BuyView;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int selected, final long n) {
        CoinViewModel coin = this.owner.twoSameList.get(selected);
        coin.isChoose = !coin.isChoose;
        for (CoinViewModel coin2 : this.owner.coinModels) {
            coin2.isChoose = false;
        }
        this.owner.selectedCount = 0;
        this.owner.adapter.notifyDataSetChanged();
        this.owner.twoSameAdapter.notifyDataSetChanged();
        this.owner.updateBetCount(false);
    }
}
