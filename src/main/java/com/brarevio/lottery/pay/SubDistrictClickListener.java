/*
 * Reads the tapped city from cityAdapter and appends 市. It stores the result in the shared city
 * field and shows it on spinnerYear, the spinner that ProvinceClickListener fills.
 */
package com.brarevio.lottery.pay;

import android.view.View;
import android.widget.AdapterView;

final class SubDistrictClickListener implements AdapterView.OnItemClickListener {
    final YinlianYuyinActivity activity;

    SubDistrictClickListener(YinlianYuyinActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view,
                                  int position, long arg3) {
        activity.city = activity.cityAdapter.getString(position);
        activity.city += "市";
        activity.spinnerYear.setText(activity.city);
    }
}
