/*
 * On click, shows a MessageDialog2 confirmation with CloseConfirmOkListener as its confirm action.
 * The chase view is therefore closed only after the user confirms, not on this first click.
 */
package com.brarevio.lottery.buy;

import android.view.View;

import com.brarevio.lottery.view.MessageDialog2;

final class CloseConfirmClickListener implements View.OnClickListener {
    final BuyBaseActivity activity;

    CloseConfirmClickListener(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MessageDialog2.show(this.activity.context, "\u786e\u8ba4", "\u5173\u95ed\u8ffd\u53f7\u5c06\u4e0d\u4fdd\u5b58\u6570\u636e\uff0c\u8981\u5173\u95ed\u5417\uff1f", new CloseConfirmOkListener(this)).show();
    }
}
