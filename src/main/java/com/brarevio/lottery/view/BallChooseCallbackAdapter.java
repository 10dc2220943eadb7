package com.brarevio.lottery.view;

import com.brarevio.lottery.listener.ConfirmListener;

/**
 * Forwards a confirm event straight to the owner's grid view, which redraws its balls.
 */
final class BallChooseCallbackAdapter implements ConfirmListener {
    final BallChooseView owner;

    BallChooseCallbackAdapter(BallChooseView view) {
        this.owner = view;
    }

    @Override
    public void onConfirm() {
        owner.gridView.invalidateViews();
    }
}
