/*
 * Tapping a list item passes its position to selectItem with true, then redraws the chart through
 * refreshChart.
 */
package com.brarevio.lottery.chart;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final TrendChartsActivity activity;

    ItemClickListener(TrendChartsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectItem(position, true);
        activity.refreshChart();
    }
}
