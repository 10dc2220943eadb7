/*
 * Grid tap handler for BaseKuai3View: it flips the tapped coin's isChoose, redraws the grid, then
 * has the owner recount its bets.
 */
package com.brarevio.lottery.buy.kuai3;

import android.view.View;
import android.widget.AdapterView;

final class BaseItemClickListener implements AdapterView.OnItemClickListener {
    final BaseKuai3View owner;

    BaseItemClickListener(final BaseKuai3View baseKuai3View) {
        this.owner = baseKuai3View;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int n, final long n2) {
        // The tap position is used directly as an index into coinModels.
        this.owner.coinModels.get(n).isChoose = !this.owner.coinModels.get(n).isChoose;
        this.owner.adapter.notifyDataSetChanged();
        this.owner.updateBetCount(false);
    }
}
