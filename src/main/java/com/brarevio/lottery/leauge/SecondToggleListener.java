/*
 * Day-selector counterpart of the month listener: both events swap the day arrow image, and
 * onPrevious also refreshes the day popup at the spinner's current width.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.listener.PageListener;

final class SecondToggleListener implements PageListener {

	@Override
	public final void onPrevious() {
		tab.dayArrow.setImageResource(0x7f02038f);
		tab.daySpinner.updatePopup(tab.daySpinner.getWidth(), 5);
	}

	@Override
	public final void onNext() {
		tab.dayArrow.setImageResource(0x7f02013c);
	}

	SecondToggleListener(BasketballMatchTab2 basketballmatchtab2) {
		tab = basketballmatchtab2;
	}

    final BasketballMatchTab2 tab;
}
