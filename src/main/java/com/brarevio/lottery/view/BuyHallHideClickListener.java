/*
 * Click listener that hides the owner's notice layout by setting it to GONE, which removes it from
 * layout.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class BuyHallHideClickListener implements View.OnClickListener {
    final BuyHallView owner;

    BuyHallHideClickListener(BuyHallView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.noticeLayout.setVisibility(View.GONE);
    }
}
