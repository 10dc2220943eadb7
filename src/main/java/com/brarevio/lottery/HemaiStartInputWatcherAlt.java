/*
 * Text watcher for a second input on HemaiStartActivity. Each text change calls updatePurchaseTip,
 * so the tip tracks this field too. Its before and after callbacks are empty, and the field's
 * content is read by that method rather than passed in.
 */
package com.brarevio.lottery;

import android.text.Editable;
import android.text.TextWatcher;

final class HemaiStartInputWatcherAlt implements TextWatcher {
    final HemaiStartActivity activity;

    HemaiStartInputWatcherAlt(HemaiStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        HemaiStartActivity.updatePurchaseTip(activity);
    }
}
