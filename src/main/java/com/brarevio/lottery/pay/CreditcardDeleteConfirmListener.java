/*
 * Click handler given to the confirmation dialog that CreditcardItemClickListener builds. It
 * remembers the tapped card and, on click, passes that card's id and the activity to
 * CreditcardYuyinActivity.loadBankInfo.
 */
package com.brarevio.lottery.pay;

import android.content.DialogInterface;

import com.brarevio.lottery.model.MemberCreditCardModel;

final class CreditcardDeleteConfirmListener implements DialogInterface.OnClickListener {
    final CreditcardItemClickListener owner;
    private final MemberCreditCardModel card;

    CreditcardDeleteConfirmListener(CreditcardItemClickListener creditcardItemClickListener, MemberCreditCardModel memberCreditCardModel) {
        this.owner = creditcardItemClickListener;
        this.card = memberCreditCardModel;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog and button index are ignored; any click on this handler acts on the card
        // captured at construction.
        CreditcardYuyinActivity.loadBankInfo(this.owner.activity, this.card.id);
    }
}
