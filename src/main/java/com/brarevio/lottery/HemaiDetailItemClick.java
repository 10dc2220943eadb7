/*
 * Selection listener that recomputes the buy-amount text through updateBuyAmountText on every
 * number selection; it doesn't use the view or position.
 */
package com.brarevio.lottery;

import android.view.View;

import com.brarevio.lottery.view.OnNumberSelectedListener;

final class HemaiDetailItemClick implements OnNumberSelectedListener {
    final HemaiDetailActivity activity;

    HemaiDetailItemClick(HemaiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNumberSelected(View view, int position) {
        HemaiDetailActivity.updateBuyAmountText(activity);
    }
}
