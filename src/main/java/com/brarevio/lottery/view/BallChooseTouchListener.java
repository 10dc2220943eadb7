/*
 * Touch listener that drives the owner's popup for a pressed ball: a press shows it at the touched
 * view, and moving outside the view's bounds, lifting or cancelling dismisses it. It always
 * returns false, so the touch is not consumed and the view's own handling still runs.
 */
package com.brarevio.lottery.view;

import android.view.MotionEvent;
import android.view.View;

final class BallChooseTouchListener implements View.OnTouchListener {
    final BallChooseView owner;

    BallChooseTouchListener(BallChooseView view) {
        this.owner = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A press dismisses and reshows the popup at v only when popupState is -1 or 1;
                // any other state leaves the popup as it is.
                if (owner.popupState == -1
                        || owner.popupState == 1) {
                    owner.dismissPopup();
                    owner.showPopup(v);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Coordinates are relative to v, and the edges count as outside: on a view 100
                // pixels wide, x of 0 or 100 dismisses while 1 to 99 does not.
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Dismiss once the finger leaves the touched view
                if (v != null && ((x <= 0 || x > v.getWidth() - 1)
                        || (y <= 0 || y > v.getHeight() - 1))) {
                    owner.dismissPopup();
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                owner.dismissPopup();
                break;

            default:
                break;
        }
        return false;
    }
}
