/*
 * Reacts to page events for the month selector of BasketballMatchTab2 by swapping the month arrow
 * image, and on onPrevious also refreshing the month popup at the spinner's current width.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.listener.PageListener;

final class FirstToggleListener implements PageListener {

	@Override
	public final void onPrevious() {
		tab.monthArrow.setImageResource(0x7f02038f);
		tab.monthSpinner.updatePopup(tab.monthSpinner.getWidth(), 3);
	}

	@Override
	public final void onNext() {
		tab.monthArrow.setImageResource(0x7f02013c);
	}

	FirstToggleListener(BasketballMatchTab2 basketballmatchtab2) {
		tab = basketballmatchtab2;
	}

    final BasketballMatchTab2 tab;
}
