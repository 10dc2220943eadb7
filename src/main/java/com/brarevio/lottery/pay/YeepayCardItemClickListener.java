/*
 * Handles a tap on a saved card in YeepayCreditcardActivity's list: it takes the card from
 * cardAdapter at the tapped position, shows its card and mobile text, records its id and switches
 * to panel 3.
 */
package com.brarevio.lottery.pay;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.model.MemberCreditCardModel;

final class YeepayCardItemClickListener implements AdapterView.OnItemClickListener {
    YeepayCreditcardActivity activity;

    YeepayCardItemClickListener(YeepayCreditcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            MemberCreditCardModel card = (MemberCreditCardModel) this.activity.cardAdapter.getItem(position);
            this.activity.tvTip1.setText(card.card);
            this.activity.tvTip2.setText(card.mobile);
            // Stores the card's id, not the list position, as the selection later passed to
            // payWithBoundCard.
            this.activity.selectedIndex = card.id;
            this.activity.showPanel(3);
        } catch (Exception e) {
            // Any failure here, such as an item that cannot be cast to MemberCreditCardModel, is
            // only logged under the iws tag.
            Log.e("iws", "yeepaycreditcard itemclick e:" + e);
        }
    }
}
