/*
 * Fills the field and lights tab 3; the field text, not the tab, is what the submit listener
 * parses and sends.
 */
package com.brarevio.lottery.pay;

import android.view.View;

/**
 * Preset amount tab 3: puts 2000 in the amount field and highlights the tab.
 */
final class WapFastTabListener3 implements View.OnClickListener {
    final AlipayWapFastActivity activity;

    WapFastTabListener3(AlipayWapFastActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.amountEdit.setText("2000");
        activity.selectTab(3);
    }
}
