/*
 * Swaps the ranking tab's season spinner arrow: onPrevious shows the down arrow and onNext shows
 * the right arrow.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.R;
import com.brarevio.lottery.listener.PageListener;

final class LeagueTab1ArrowListener implements PageListener {
    final LeagueMatchTab1 tab;

    LeagueTab1ArrowListener(LeagueMatchTab1 tab) {
        this.tab = tab;
    }

    @Override
    public final void onPrevious() {
        tab.spinnerArrow.setImageResource(R.drawable.arrow_d);
    }

    @Override
    public final void onNext() {
        tab.spinnerArrow.setImageResource(R.drawable.arrow_r);
    }
}
