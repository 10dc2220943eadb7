/*
 * Grid click handler that updates both the adapter's highlighted position and the value the submit
 * listener later sends as money.
 */
package com.brarevio.lottery.pay;

import android.view.View;
import android.widget.AdapterView;

/**
 * Picks a denomination of the card grid: it is marked and its value (without "元") kept.
 */
final class ChongzhikaGridItemListener implements AdapterView.OnItemClickListener {
    final ChongzhikaActivity activity;

    ChongzhikaGridItemListener(ChongzhikaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.gridAdapter.setSelectedPosition(position);
        // For an option "50元" the kept value is "50"; every "元" in the text is removed.
        activity.selectedValue = activity.gridAdapter.getOption(position).replace("元", "");
    }
}
