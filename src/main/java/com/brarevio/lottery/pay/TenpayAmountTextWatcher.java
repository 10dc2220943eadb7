/*
 * Keeps the preset highlight in step with the typed amount: after each change the text is parsed,
 * and 100, 500, 1000 and 2000 map to indexes 0 to 3 while every other value maps to -1.
 */
package com.brarevio.lottery.pay;

import android.text.Editable;
import android.text.TextWatcher;

final class TenpayAmountTextWatcher implements TextWatcher {
    TenpayWapActivity activity;

    TenpayAmountTextWatcher(TenpayWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            int amount = Integer.parseInt(editable.toString());
            if (amount == 100) {
                this.activity.highlightAmount(0);
            } else if (amount == 500) {
                this.activity.highlightAmount(1);
            } else if (amount == 1000) {
                this.activity.highlightAmount(2);
            } else if (amount == 2000) {
                this.activity.highlightAmount(3);
            } else {
                this.activity.highlightAmount(-1);
            }
        } catch (Exception e) {
            // Text that fails to parse, such as an empty field or "12.5", also clears the
            // highlight with -1; "0500" parses to 500 and selects index 1.
            this.activity.highlightAmount(-1);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
