package com.brarevio.lottery.pay;

import android.content.DialogInterface;

/**
 * Dialog click handler. It forwards three strings and a type code, captured when the dialog was
 * built, to CreditcardYuyinActivity.submitOrder. The card id comes from activity.payMode, which is
 * read only at click time, so it reflects the card chosen last before the button is pressed.
 */
final class CreditcardPaySubmitListener implements DialogInterface.OnClickListener {
    final CreditcardYuyinActivity activity;
    private final String textOne;
    private final String textThree;
    private final String textTwo;
    private final int typeCode;

    CreditcardPaySubmitListener(CreditcardYuyinActivity creditcardYuyinActivity, String str, String str2, String str3, int i) {
        this.activity = creditcardYuyinActivity;
        this.textOne = str;
        this.textTwo = str2;
        this.textThree = str3;
        this.typeCode = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        CreditcardYuyinActivity.submitOrder(this.activity, this.textOne, this.textTwo, this.textThree, this.activity.payMode, this.typeCode);
    }
}
