package com.brarevio.lottery;

import android.view.View;
import android.widget.AdapterView;

final class DistrictSelectListener implements AdapterView.OnItemClickListener {
    final ReturnChargeActivity owner;

    DistrictSelectListener(ReturnChargeActivity themActivity) {
        owner = themActivity;
    }

    /**
     * position indexes disArrayAdapter, the branch list set by AdressListHandler. Only the branch
     * changes.
     */
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
        owner.dis = owner.disArrayAdapter.getString(position);
        owner.disSpinner.setText(owner.dis);
    }
}
