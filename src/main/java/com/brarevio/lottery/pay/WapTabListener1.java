/*
 * Sets amountEdit to 500 and calls selectTab(1). The amount is parsed and checked only when
 * WapSubmitListener handles the submit.
 */
package com.brarevio.lottery.pay;

import android.view.View;

/**
 * Preset amount tab 1: puts 500 in the amount field and highlights the tab.
 */
final class WapTabListener1 implements View.OnClickListener {
    final AlipayWapActivity activity;

    WapTabListener1(AlipayWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.amountEdit.setText("500");
        activity.selectTab(1);
    }
}
