/*
 * Handles a pick in the province list that drives spinnerExpireMonth and spinnerExpireYear. It
 * stores the chosen name in activity.province, adding an administrative suffix to most names. It
 * then either copies that value into activity.city and hides the second list, or loads the
 * province's cities into a new StringArrayAdapter and shows the second list empty for a further
 * choice.
 */
package com.brarevio.lottery.pay;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.adapter.StringArrayAdapter;

final class CityItemClickListener implements AdapterView.OnItemClickListener {
    final YinlianYuyinActivity activity;
    private final StringArrayAdapter adapter;

    CityItemClickListener(YinlianYuyinActivity activity, StringArrayAdapter pAdapter) {
        this.activity = activity;
        this.adapter = pAdapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                final int position, long id) {
        // Despite its name, true means the pick has no separate city list. Every branch that
        // appends a suffix sets it to false.
        boolean isCityEnabled = true;
        activity.province = adapter.getString(
                position);

        // municipalities and special administrative regions keep their name and have no city list
        if (activity.province.equals("北京")
                || activity.province.equals("天津")
                || activity.province.equals("上海")
                || activity.province.equals("重庆")
                || activity.province.equals("澳门")
                || activity.province.equals("香港")
                || activity.province.equals("台湾")) {
        } else if (activity.province.equals("内蒙古")
                || activity.province.equals("西藏")) {
            activity.province += "自治区";
            isCityEnabled = false;
        } else if (activity.province.equals("广西")) {
            activity.province += "壮族自治区";
            isCityEnabled = false;
        } else if (activity.province.equals("宁夏")) {
            activity.province += "回族自治区";
            isCityEnabled = false;
        } else if (activity.province.equals("新疆")) {
            activity.province += "维吾尔自治区";
            isCityEnabled = false;
        } else {
            // Any name not matched above gets the province suffix, so a name absent from these
            // checks is handled as an ordinary province with a city list.
            activity.province += "省";
            isCityEnabled = false;
        }

        activity.spinnerExpireMonth
                .setText(activity.province);

        if (isCityEnabled) {
            // For the seven names kept unchanged, the city equals the province, so code reading
            // activity.city gets a value without a second pick.
            activity.city = activity.province;
            activity.spinnerExpireYear
                    .setVisibility(View.GONE);
        } else {
            // City is reset so that a choice made under an earlier province is dropped, and the
            // user must pick again from the new list.
            activity.city = "";
            // cityArrayIds[position] supplies the city string array, so it must be ordered like
            // this adapter's entries.
            activity.cityNames = activity.context
                    .getResources().getStringArray(
                    activity.cityArrayIds[position]);
            activity.cityAdapter = new StringArrayAdapter(
                    activity.context, activity.cityNames);
            activity.cityAdapter.clearHighlight();
            activity.spinnerExpireYear
                    .setItemAdapter(activity.cityAdapter);
            activity.spinnerExpireYear
                    .setText(activity.city);
            activity.spinnerExpireYear
                    .setVisibility(View.VISIBLE);
        }
    }
}
