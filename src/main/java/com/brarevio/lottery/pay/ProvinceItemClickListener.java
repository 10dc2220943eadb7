/*
 * Despite its name, handles a pick in the bank list. It stores the chosen bank's id in
 * activity.bankCardId and shows that bank's name in spinnerBank.
 */
package com.brarevio.lottery.pay;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.adapter.BankListAdapter2;

final class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
    final YinlianYuyinActivity activity;
    private final BankListAdapter2 adapter;

    ProvinceItemClickListener(YinlianYuyinActivity activity, BankListAdapter2 pAdapter) {
        this.activity = activity;
        this.adapter = pAdapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                final int position, long id) {

        // The position indexes the BankListAdapter2 given to the constructor, so this listener
        // must be attached to the list that same adapter backs.
        activity.bankCardId = adapter.getBankType(
                position).getId();
        activity.spinnerBank.setText(adapter.getBankType(
                position).name());
    }
}
