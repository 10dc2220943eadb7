/*
 * Click listener tied to a BuyHallView; its onClick body runs no code.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class BuyHallEmptyClickListener implements View.OnClickListener {
    final BuyHallView owner;

    BuyHallEmptyClickListener(BuyHallView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

    }
}
