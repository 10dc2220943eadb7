package com.brarevio.lottery;

import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.adapter.StringArrayAdapter;

final class ProvinceSelectListener implements AdapterView.OnItemClickListener {
    private final StringArrayAdapter adapter;
    final ReturnChargeActivity owner;

    ProvinceSelectListener(ReturnChargeActivity themActivity, StringArrayAdapter _adapter) {
        owner = themActivity;
        adapter = _adapter;
    }

    /**
     * position indexes both the province adapter and owner.recordIds, so the two must list
     * provinces in the same order.
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        // Stays true for municipalities and for 澳门, 香港 and 台湾. Every other province sets it false.
        boolean isSpecialRegion = true;
        owner.province = adapter.getString(position);
        ReturnChargeActivity returnChargeActivity;
        // Municipalities and the special administrative regions have no city selection
        if (owner.province.equals("北京") || owner.province.equals("天津") || owner.province.equals("上海") || owner.province.equals("重庆")) {
            returnChargeActivity = owner;
            // E.g. 北京 becomes 北京市.
            returnChargeActivity.province += "市";
        } else if (owner.province.equals("澳门") || owner.province.equals("香港") || owner.province.equals("台湾")) {
        } else if (owner.province.equals("内蒙古") || owner.province.equals("西藏")) {
            returnChargeActivity = owner;
            returnChargeActivity.province += "自治区";
            isSpecialRegion = false;
        } else if (owner.province.equals("广西")) {
            returnChargeActivity = owner;
            returnChargeActivity.province += "壮族自治区";
            isSpecialRegion = false;
        } else if (owner.province.equals("宁夏")) {
            returnChargeActivity = owner;
            returnChargeActivity.province += "回族自治区";
            isSpecialRegion = false;
        } else if (owner.province.equals("新疆")) {
            returnChargeActivity = owner;
            returnChargeActivity.province += "维吾尔自治区";
            isSpecialRegion = false;
        } else {
            returnChargeActivity = owner;
            // Any other name gets 省, e.g. 河北 becomes 河北省.
            returnChargeActivity.province += "省";
            isSpecialRegion = false;
        }
        owner.proSpinner.setText(owner.province);
        StringArrayAdapter stringArrayAdapter;
        // With no city step, the city equals the province. The bank and city rows show, and the
        // branch list loads right away.
        if (isSpecialRegion) {
            owner.city = owner.province;
            owner.dis = "";
            owner.citySpinner.setText(owner.city);
            owner.disSpinner.setText(owner.dis);
            owner.citySpinner.setVisibility(View.GONE);
            owner.disLayout.setVisibility(View.VISIBLE);
            owner.cityLayout.setVisibility(View.VISIBLE);
            owner.submitBankInfo();
            return;
        }
        owner.city = "";
        owner.dis = "";
        // The city list comes from the resource at the same position. cityArrayAdapter then holds
        // city names for CitySelectListener.
        owner.bankNames = owner.context.getResources().getStringArray(owner.recordIds[position]);
        stringArrayAdapter = new StringArrayAdapter(owner.context, owner.bankNames);
        owner.cityArrayAdapter = stringArrayAdapter;
        owner.cityArrayAdapter.clearHighlight();
        owner.citySpinner.setItemAdapter(owner.cityArrayAdapter);
        owner.citySpinner.setText(owner.city);
        owner.disSpinner.setText(owner.dis);
        // The city spinner shows, and the bank and city rows stay hidden until a city is picked.
        owner.citySpinner.setVisibility(View.VISIBLE);
        owner.disLayout.setVisibility(View.GONE);
        owner.cityLayout.setVisibility(View.GONE);
    }
}
