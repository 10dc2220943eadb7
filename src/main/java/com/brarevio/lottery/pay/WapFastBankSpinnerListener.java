/*
 * List click handler for the bank chooser, writing the same name to the request field and the
 * button.
 */
package com.brarevio.lottery.pay;

import android.view.View;
import android.widget.AdapterView;

/**
 * A bank picked in the spinner button: shown on the button and sent as the bank.
 */
final class WapFastBankSpinnerListener implements AdapterView.OnItemClickListener {
    final AlipayWapFastActivity activity;

    WapFastBankSpinnerListener(AlipayWapFastActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // String.valueOf uses the item's toString, so the list items have to render as the bank
        // names.
        String name = String.valueOf(parent.getItemAtPosition(position));
        // secondType is what the submit listener sends as bank; the button text only mirrors it.
        activity.secondType = name;
        activity.bankSpinner.setText(name);
    }
}
