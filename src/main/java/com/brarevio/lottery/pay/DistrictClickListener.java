/*
 * Reads the tapped city from cityAdapter and appends 市. It shows the result on spinnerExpireYear
 * and also overwrites the shared city field that is checked at submit time.
 */
package com.brarevio.lottery.pay;

import android.view.View;
import android.widget.AdapterView;

final class DistrictClickListener implements AdapterView.OnItemClickListener {
    final YinlianYuyinActivity activity;

    DistrictClickListener(YinlianYuyinActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView,
                                  View view, int position, long arg3) {
        activity.city = activity.cityAdapter.getString(position);
        activity.city += "市";
        activity.spinnerExpireYear.setText(activity.city);
    }
}
