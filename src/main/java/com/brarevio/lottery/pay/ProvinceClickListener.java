/*
 * Applies a province pick. It stores the full province name in the shared province field, shows
 * it, then either treats the pick as city-level or loads that province's city list into
 * spinnerYear. The city field is reset on each pick, so a city chosen for an earlier province does
 * not carry over.
 */
package com.brarevio.lottery.pay;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.adapter.StringArrayAdapter;

final class ProvinceClickListener implements AdapterView.OnItemClickListener {
    final YinlianYuyinActivity activity;
    /**
     * The province list whose positions index both the names and cityArrayIds.
     */
    private final StringArrayAdapter adapter;

    ProvinceClickListener(YinlianYuyinActivity activity, StringArrayAdapter adapter){
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView,
                                  View view, int position, long arg3) {
        boolean isCity = false;
        activity.province = adapter.getString(position);
        // Municipalities and the three listed regions keep their bare name and count as
        // city-level. Autonomous regions get their full suffix, for example 广西 becomes 广西壮族自治区,
        // and any other name gets 省.
        if (activity.province.equals("北京") || activity.province.equals("天津") || activity.province.equals("上海") || activity.province.equals("重庆") || activity.province.equals("澳门") || activity.province.equals("香港") || activity.province.equals("台湾")){
            isCity = true;
        } else if (activity.province.equals("内蒙古") || activity.province.equals("西藏")){
            activity.province += "自治区";
        } else if (activity.province.equals("广西")){
            activity.province += "壮族自治区";
        } else if (activity.province.equals("宁夏")){
            activity.province += "回族自治区";
        } else if (activity.province.equals("新疆")){
            activity.province += "维吾尔自治区";
        } else {
            activity.province += "省";
        }
        activity.spinnerCardType.setText(activity.province);

        if (isCity){
            // For city-level picks, the city equals the province. That passes the non-empty city
            // check at submit and leaves the city spinner hidden.
            activity.city = activity.province;
            activity.spinnerYear.setVisibility(View.GONE);
        }else{
            activity.city = "";
            // The city array is looked up by the same position, so cityArrayIds must stay in the
            // same order as the province adapter.
            activity.cityNames = activity.context.getResources().getStringArray(activity.cityArrayIds[position]);
            activity.cityAdapter = new StringArrayAdapter(activity.context, activity.cityNames);
            activity.cityAdapter.clearHighlight();
            activity.spinnerYear.setItemAdapter(activity.cityAdapter);
            activity.spinnerYear.setText(activity.city);
            activity.spinnerYear.setVisibility(View.VISIBLE);
        }
    }
}
