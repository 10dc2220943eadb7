/*
 * Reads the tapped view's tag as a page index and passes it to snapToScreen on the view's
 * scrollLayout.
 */
package com.brarevio.lottery.view;

import android.view.View;

/**
 * A tab tap scrolls the recommend panel to the page of that tab; the page listener then marks the
 * tab.
 */
final class HallRecommendedTabClickListener implements View.OnClickListener {

    HallRecommendedTabClickListener(HallRecommendedView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Views without a tag are ignored; a tag whose string is not an integer throws
        // NumberFormatException.
        if (v.getTag() != null) {
            this.view.scrollLayout.snapToScreen(Integer.parseInt(v.getTag().toString()));
        }
    }

    final HallRecommendedView view;
}
