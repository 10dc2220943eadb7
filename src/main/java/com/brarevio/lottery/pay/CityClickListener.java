/*
 * Stores the tapped entry of the current city list, with 市 appended, in the shared city field and
 * shows it on spinnerCity.
 */
package com.brarevio.lottery.pay;

import android.view.View;
import android.widget.AdapterView;

final class CityClickListener implements AdapterView.OnItemClickListener {
    final YinlianYuyinActivity activity;

    CityClickListener(YinlianYuyinActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView,
                                  View view, int position, long arg3) {
        // cityAdapter must already hold the list for the chosen province; for example, position 2
        // reads its third entry.
        activity.city = activity.cityAdapter.getString(position);
        activity.city += "市";
        activity.spinnerCity.setText(activity.city);
    }
}
