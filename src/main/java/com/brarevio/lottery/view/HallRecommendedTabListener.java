/*
 * Forwards a selection index to the hall view's tabView only while that tab view is visible;
 * otherwise the selection is dropped.
 */
package com.brarevio.lottery.view;

import android.view.View;

import com.brarevio.lottery.listener.SelectionListener;

final class HallRecommendedTabListener implements SelectionListener {

    HallRecommendedTabListener(HallRecommendedView view) {
        this.view = view;
    }

    @Override
    public final void onItemSelected(int i) {
        if (this.view.tabView.getVisibility() == View.VISIBLE)
            this.view.tabView.setSelected(i);
    }

    final HallRecommendedView view;
}
