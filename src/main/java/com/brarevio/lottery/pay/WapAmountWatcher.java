/*
 * Keeps the preset amount tabs in step with typing by re-reading the whole text after every edit;
 * the other two callbacks do nothing.
 */
package com.brarevio.lottery.pay;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Highlights the preset tab that matches the typed amount, or none.
 */
final class WapAmountWatcher implements TextWatcher {
    final AlipayWapActivity activity;

    WapAmountWatcher(AlipayWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int amount;
        try {
            // Empty or non-numeric text, or a number beyond int range, throws here and clears the
            // highlight.
            amount = Integer.parseInt(editable.toString());
        } catch (Exception e) {
            activity.selectTab(-1);
            return;
        }
        // 100, 500, 1000 and 2000 map to tabs 0 to 3; any other amount, e.g. 250, gives -1 and no
        // tab.
        activity.selectTab(amount == 100 ? 0 : amount == 500 ? 1 : amount == 1000 ? 2 : amount == 2000 ? 3 : -1);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
