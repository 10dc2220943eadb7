/*
 * Handles taps on the single-digit grid. It toggles the tapped digit, rebuilds the whole combo
 * selection from every chosen digit, then refreshes both grids and the bet count.
 */
package com.brarevio.lottery.buy.kuai3;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.model.CoinViewModel;

import java.util.ArrayList;

final class DifferentGridClickListener implements AdapterView.OnItemClickListener {
    final Kuai3DifferentBuyView owner;

    DifferentGridClickListener(Kuai3DifferentBuyView view) {
        this.owner = view;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        CoinViewModel model = this.owner.coinModels.get(index);
        model.isChoose = !model.isChoose;
        ArrayList<String> chosenDigits = new ArrayList<>();
        for (CoinViewModel coin : this.owner.coinModels) {
            if (coin.isChoose) {
                chosenDigits.add(coin.num);
            }
        }
        for (CoinViewModel comboItem : this.owner.comboList) {
            int matchCount = 0;
            for (String digit : chosenDigits) {
                if (comboItem.num.indexOf(digit) != -1) {
                    matchCount++;
                }
            }
            // Combo digits are distinct, so matchCount is how many chosen digits a combo holds.
            // With one or two digits chosen, the combos holding all of them are selected. With
            // three or more, the combos whose three digits were all chosen are selected. Example:
            // chosen 1,2,3,4 selects 123, 124, 134 and 234. With nothing chosen, every combo is
            // cleared.
            comboItem.isChoose = (chosenDigits.size() == 1 && matchCount == 1) || (chosenDigits.size() == 2 && matchCount == 2) || ((chosenDigits.size() == 3 && matchCount == 3) || (chosenDigits.size() > 3 && matchCount == 3));
        }
        this.owner.adapter.notifyDataSetChanged();
        this.owner.comboAdapter.notifyDataSetChanged();
        this.owner.updateBetCount(false);
    }
}
