/*
 * Only the field text changes; the amount sent later is whatever the field holds, so editing it
 * afterwards wins.
 */
package com.brarevio.lottery.pay;

import android.view.View;

/**
 * Preset amount tab 0: puts 100 in the amount field and highlights the tab.
 */
final class WapFastTabListener0 implements View.OnClickListener {
    final AlipayWapFastActivity activity;

    WapFastTabListener0(AlipayWapFastActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.amountEdit.setText("100");
        activity.selectTab(0);
    }
}
