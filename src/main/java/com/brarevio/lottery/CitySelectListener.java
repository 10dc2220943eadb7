package com.brarevio.lottery;

import android.view.View;
import android.widget.AdapterView;

final class CitySelectListener implements AdapterView.OnItemClickListener {
    final ReturnChargeActivity owner;

    CitySelectListener(ReturnChargeActivity themActivity) {
        owner = themActivity;
    }

    /**
     * position indexes cityArrayAdapter, which ProvinceSelectListener filled with city names. The
     * city gets 市 appended, e.g. 广州 becomes 广州市, and the earlier branch is cleared before the
     * branch list loads.
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        owner.city = owner.cityArrayAdapter.getString(position);
        ReturnChargeActivity returnChargeActivity = owner;
        returnChargeActivity.city += "市";
        owner.citySpinner.setText(owner.city);
        owner.cityLayout.setVisibility(View.VISIBLE);
        owner.disLayout.setVisibility(View.VISIBLE);
        owner.dis = "";
        owner.disSpinner.setText(owner.dis);
        owner.submitBankInfo();
    }
}
