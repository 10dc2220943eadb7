/*
 * Preset button for 100. A click writes "100" into amountInput and marks amountOption1 as chosen,
 * giving it the selected background and text color. Options two to four get the normal background
 * and a shared normal color.
 */
package com.brarevio.lottery.pay;

import android.view.View;

import com.brarevio.lottery.R;

final class CreditcardAmount100Listener implements View.OnClickListener {
    final CreditcardYuyinActivity activity;

    CreditcardAmount100Listener(CreditcardYuyinActivity creditcardYuyinActivity) {
        this.activity = creditcardYuyinActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.amountInput.setText("100");
        this.activity.amountOption1.setBackgroundResource(R.drawable.option_selected);
        this.activity.amountOption2.setBackgroundResource(R.drawable.option_normal);
        this.activity.amountOption3.setBackgroundResource(R.drawable.option_normal);
        this.activity.amountOption4.setBackgroundResource(R.drawable.option_normal);
        // This is the same selected text color that ChongzhikaOptionAdapter uses for a chosen
        // denomination.
        this.activity.amountOption1.setTextColor(-2995190);
        this.activity.amountOption2.setTextColor(-7763575);
        this.activity.amountOption3.setTextColor(-7763575);
        this.activity.amountOption4.setTextColor(-7763575);
    }
}
