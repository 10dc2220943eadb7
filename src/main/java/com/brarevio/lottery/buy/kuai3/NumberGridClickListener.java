/*
 * Keeps owner.selectedCount equal to the number of chosen main-grid coins and hands
 * updateCombinations the chosen coins' num values in list order, with null in the slots beyond
 * that count.
 */
package com.brarevio.lottery.buy.kuai3;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.model.CoinViewModel;

/**
 * A tap toggles one die face in the main grid, as a roll does in DiceResultCallback: the chosen
 * faces (three at most, one per die, in grid order) rebuild the combination lists.
 */
final class NumberGridClickListener implements AdapterView.OnItemClickListener {
    final Kuai3BuyView owner;

    NumberGridClickListener(final Kuai3BuyView kuai3BuyView) {
        this.owner = kuai3BuyView;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int selected, final long n) {
        CoinViewModel coin = this.owner.coinModels.get(selected);
        // A fourth pick is ignored, while a chosen coin can always be cleared.
        if (!coin.isChoose && this.owner.selectedCount >= 3) {
            return;
        }
        coin.isChoose = !coin.isChoose;
        this.owner.selectedCount += coin.isChoose ? 1 : -1;
        String[] faces = new String[3];
        int count = 0;
        // Chosen coins at positions 1 and 4, for example, pass their nums first and second, with
        // null third.
        for (CoinViewModel coin2 : this.owner.coinModels) {
            if (coin2.isChoose && count < 3) {
                faces[count++] = coin2.num;
            }
        }
        this.owner.adapter.notifyDataSetChanged();
        this.owner.updateCombinations(faces[0], faces[1], faces[2]);
    }
}
