/*
 * Keeps the preset amount tabs in step with the typed amount. Exactly 100, 500, 1000 and 2000
 * select tabs 0 to 3, and any other value selects -1.
 */
package com.brarevio.lottery.pay;

import android.text.Editable;
import android.text.TextWatcher;

final class AmountTextWatcher implements TextWatcher {
    final YinlianYuyinActivity activity;

    AmountTextWatcher(YinlianYuyinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        try {
            // parseInt throws on empty or non-numeric text such as "12a", and the catch then
            // selects -1, just as an unmatched amount like 300 does.
            int i = Integer.parseInt(s.toString());
            if (i == 100) {
                activity.selectTab(0);
            } else if (i == 500) {
                activity.selectTab(1);
            } else if (i == 1000) {
                activity.selectTab(2);
            } else if (i == 2000) {
                activity.selectTab(3);
            } else {
                activity.selectTab(-1);
            }
        } catch (Exception e) {
            activity.selectTab(-1);
        }
    }
}
