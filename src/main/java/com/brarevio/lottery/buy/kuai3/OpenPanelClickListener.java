/*
 * Click handler that forwards any click to the owner's quickPick with true; the clicked view is
 * ignored.
 */
package com.brarevio.lottery.buy.kuai3;

import android.view.View;

final class OpenPanelClickListener implements View.OnClickListener {
    final Kuai3BuyView owner;

    OpenPanelClickListener(final Kuai3BuyView kuai3BuyView) {
        this.owner = kuai3BuyView;
    }

    @Override
    public final void onClick(View arg0) {
        owner.quickPick(true);
    }
}
