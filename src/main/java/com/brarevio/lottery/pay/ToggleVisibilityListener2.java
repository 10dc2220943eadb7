/*
 * Click listener on the Alipay bank card screen that switches infoText between VISIBLE and GONE.
 * Any state other than VISIBLE, including INVISIBLE, makes it visible.
 */
package com.brarevio.lottery.pay;

import android.view.View;

final class ToggleVisibilityListener2 implements
        android.view.View.OnClickListener {

    final AlipayBankCardActivity activity;

    ToggleVisibilityListener2(AlipayBankCardActivity alipaybankcardactivity) {
        super();
        activity = alipaybankcardactivity;
    }

    public final void onClick(View view) {
        if (activity.infoText.getVisibility() == View.VISIBLE)
            activity.infoText.setVisibility(View.GONE);
        else
            activity.infoText.setVisibility(View.VISIBLE);
    }
}
