/*
 * On any touch, recalculates via updateCalculation(0) when the owner's adapter is marked dirty and
 * then clears the flag; returning false lets the touch continue to other handlers.
 */
package com.brarevio.lottery.view;

import android.view.MotionEvent;
import android.view.View;

final class ZhuihaoTouchListener implements View.OnTouchListener {

    final ZhuihaoView owner;

    ZhuihaoTouchListener(ZhuihaoView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (owner.adapter.dirty) {
            owner.updateCalculation(0);
            owner.adapter.dirty = false;
        }
        return false;
    }
}
