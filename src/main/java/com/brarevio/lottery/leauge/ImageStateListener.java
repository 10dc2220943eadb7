/*
 * Sets tab.spinnerArrow to one of two fixed drawable resource IDs. onPrevious sets the first and
 * onNext sets the second, so the arrow image follows whichever event fired last.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.listener.PageListener;

final class ImageStateListener implements PageListener {

    ImageStateListener(LeagueMatchTab2 tab) {
        this.tab = tab;
    }

    @Override
    public final void onPrevious() {
        tab.spinnerArrow.setImageResource(0x7f02038f);
    }

    @Override
    public final void onNext() {
        tab.spinnerArrow.setImageResource(0x7f02013c);
    }

    final LeagueMatchTab2 tab;
}
