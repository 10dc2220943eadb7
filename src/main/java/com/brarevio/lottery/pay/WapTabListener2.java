/*
 * Sets amountEdit to 1000 and calls selectTab(2). The amount is parsed and checked only when
 * WapSubmitListener handles the submit.
 */
package com.brarevio.lottery.pay;

import android.view.View;

/**
 * Preset amount tab 2: puts 1000 in the amount field and highlights the tab.
 */
final class WapTabListener2 implements View.OnClickListener {
    final AlipayWapActivity activity;

    WapTabListener2(AlipayWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.amountEdit.setText("1000");
        activity.selectTab(2);
    }
}
