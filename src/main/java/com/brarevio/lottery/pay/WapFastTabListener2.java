/*
 * The tab only fills the field; submitting still reads and checks the text, so a later edit
 * replaces this value.
 */
package com.brarevio.lottery.pay;

import android.view.View;

/**
 * Preset amount tab 2: puts 1000 in the amount field and highlights the tab.
 */
final class WapFastTabListener2 implements View.OnClickListener {
    final AlipayWapFastActivity activity;

    WapFastTabListener2(AlipayWapFastActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.amountEdit.setText("1000");
        activity.selectTab(2);
    }
}
