/*
 * Reacts to a tap on a saved card in CreditcardYuyinActivity's list; the activity's deleteMode
 * flag decides the behaviour. Outside delete mode it copies the card's fields into the form,
 * presets the amount to 100, stores the card id in payMode and switches to panel 1. In delete mode
 * it asks for confirmation instead, and CreditcardDeleteConfirmListener carries the card on.
 */
package com.brarevio.lottery.pay;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.model.MemberCreditCardModel;
import com.brarevio.lottery.view.MessageDialog2;

final class CreditcardItemClickListener implements AdapterView.OnItemClickListener {
    final CreditcardYuyinActivity activity;

    CreditcardItemClickListener(CreditcardYuyinActivity creditcardYuyinActivity) {
        this.activity = creditcardYuyinActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        try {
            MemberCreditCardModel memberCreditCardModel = (MemberCreditCardModel) this.activity.cardAdapter.getItem(i);
            // Outside delete mode the saved card fills the form; known fields are locked
            if (!this.activity.deleteMode) {
                this.activity.cardNoInput.setText(memberCreditCardModel.card);
                // Only non-empty values are locked and tinted with highlightColor, so an empty
                // field stays editable for the user to fill in. A null value throws at equals; the
                // catch below logs it and the later fields stay unfilled.
                if (!memberCreditCardModel.card.equals("")) {
                    this.activity.cardNoInput.setEnabled(false);
                    this.activity.cardNoInput.setBackgroundColor(this.activity.highlightColor);
                }
                this.activity.mobileInput.setText(memberCreditCardModel.mobile);
                if (!memberCreditCardModel.mobile.equals("")) {
                    this.activity.mobileInput.setEnabled(false);
                    this.activity.mobileInput.setBackgroundColor(this.activity.highlightColor);
                }
                this.activity.idCardInput.setText(memberCreditCardModel.idcard);
                if (!memberCreditCardModel.idcard.equals("")) {
                    this.activity.idCardInput.setEnabled(false);
                    this.activity.idCardInput.setBackgroundColor(this.activity.highlightColor);
                }
                this.activity.nameInput.setText(memberCreditCardModel.name);
                if (!memberCreditCardModel.name.equals("")) {
                    this.activity.nameInput.setEnabled(false);
                    this.activity.nameInput.setBackgroundColor(this.activity.highlightColor);
                }
                this.activity.addressInput.setText(memberCreditCardModel.address);
                if (!memberCreditCardModel.address.equals("")) {
                    this.activity.addressInput.setEnabled(false);
                    this.activity.addressInput.setBackgroundColor(this.activity.highlightColor);
                }
                // The amount is set to 100 whatever was entered before.
                this.activity.amountInput.setText("100");
                // payMode holds the card id, and CreditcardPaySubmitListener later passes it to
                // submitOrder.
                this.activity.payMode = memberCreditCardModel.id;
                this.activity.showPanel(1);
                return;
            }
            // The card object is captured now, so a later confirmation acts on this card rather
            // than on whatever position is tapped next.
            MessageDialog2.show(this.activity.context, "确认", "确认要删除该信用卡?", new CreditcardDeleteConfirmListener(this, memberCreditCardModel)).show();
        } catch (Exception e2) {
            // Any failure, such as a position the adapter cannot serve, is only logged.
            Log.e("iws", "yeepaycreditcard itemclick e:" + e2);
        }
    }
}
