/*
 * Preset button for 1000. A click writes "1000" into amountInput and marks amountOption3 as
 * chosen, giving it the selected background and text color. The other three options get the normal
 * background and a shared normal color.
 */
package com.brarevio.lottery.pay;

import android.view.View;

import com.brarevio.lottery.R;

final class CreditcardAmount1000Listener implements View.OnClickListener {
    final CreditcardYuyinActivity activity;

    CreditcardAmount1000Listener(CreditcardYuyinActivity creditcardYuyinActivity) {
        this.activity = creditcardYuyinActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.amountInput.setText("1000");
        this.activity.amountOption1.setBackgroundResource(R.drawable.option_normal);
        this.activity.amountOption2.setBackgroundResource(R.drawable.option_normal);
        this.activity.amountOption3.setBackgroundResource(R.drawable.option_selected);
        this.activity.amountOption4.setBackgroundResource(R.drawable.option_normal);
        this.activity.amountOption1.setTextColor(-7763575);
        this.activity.amountOption2.setTextColor(-7763575);
        // This is the same selected text color that ChongzhikaOptionAdapter uses for a chosen
        // denomination.
        this.activity.amountOption3.setTextColor(-2995190);
        this.activity.amountOption4.setTextColor(-7763575);
    }
}
