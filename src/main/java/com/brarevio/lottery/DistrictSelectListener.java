package com.brarevio.lottery;

import android.view.View;
import android.widget.AdapterView;

final class DistrictSelectListener implements AdapterView.OnItemClickListener {
    final ReturnChargeActivity owner;

    DistrictSelectListener(ReturnChargeActivity themActivity) {
        owner = themActivity;
    }

    /**
     * position indexes cityAdapter, the branch list set by AdressListHandler. Only the branch
     * changes.
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        owner.branch = owner.cityAdapter.getString(position);
        owner.branchSpinner.setText(owner.branch);
    }
}
