/*
 * Handles taps on the combo grid of the three-different play. It clears every digit selection,
 * toggles the tapped combo, refreshes both grids and recounts bets.
 */
package com.brarevio.lottery.buy.kuai3;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.model.CoinViewModel;

import java.util.Iterator;

final class DifferentComboClickListener implements AdapterView.OnItemClickListener {
    final Kuai3DifferentBuyView owner;

    DifferentComboClickListener(Kuai3DifferentBuyView view) {
        this.owner = view;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // Digit picks drive combo selection in the digit listener, so they are cleared here.
        // Otherwise the digit grid would show picks the combos no longer follow.
        Iterator<CoinViewModel> it = this.owner.coinModels.iterator();
        while (it.hasNext()) {
            it.next().isChoose = false;
        }
        this.owner.comboList.get(index).isChoose = !this.owner.comboList.get(index).isChoose;
        this.owner.adapter.notifyDataSetChanged();
        this.owner.comboAdapter.notifyDataSetChanged();
        this.owner.updateBetCount(false);
    }
}
