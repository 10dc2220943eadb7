/*
 * Handles a pick in the region list that drives spinnerProvince and spinnerCity. The chosen name
 * goes into activity.province, with an administrative suffix for most names. Then either the city
 * is set equal to the province and the city list hidden, or that row's cities are loaded into a
 * fresh StringArrayAdapter and the city list is shown blank for the user.
 */
package com.brarevio.lottery.pay;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.adapter.StringArrayAdapter;

final class RegionItemClickListener implements AdapterView.OnItemClickListener {
    final YinlianYuyinActivity activity;
    private final StringArrayAdapter adapter;

    RegionItemClickListener(YinlianYuyinActivity activity, StringArrayAdapter pAdapter) {
        this.activity = activity;
        this.adapter = pAdapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                final int position, long id) {
        // True here means the pick has no city list of its own. Each branch that adds a suffix
        // turns it to false.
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
            // Names not matched earlier fall through to the province suffix and always get a city
            // list.
            activity.province += "省";
            isCityEnabled = false;
        }

        activity.spinnerProvince.setText(
                activity.province);

        if (isCityEnabled) {
            // For the seven unchanged names, activity.city already holds a value, so no second
            // choice is needed.
            activity.city = activity.province;
            activity.spinnerCity.setVisibility(View.GONE);
        } else {
            // Clearing city forces a fresh choice whenever the province changes, so a city from an
            // earlier province cannot remain.
            activity.city = "";
            // cityArrayIds[position] is used as this row's city string-array resource, so that
            // array must line up index for index with this adapter's entries.
            activity.cityNames = activity.context
                    .getResources().getStringArray(
                    activity.cityArrayIds[position]);
            activity.cityAdapter = new StringArrayAdapter(
                    activity.context, activity.cityNames);
            activity.cityAdapter.clearHighlight();
            activity.spinnerCity.setItemAdapter(
                    activity.cityAdapter);
            activity.spinnerCity.setText(activity.city);
            activity.spinnerCity.setVisibility(View.VISIBLE);
        }
    }
}
