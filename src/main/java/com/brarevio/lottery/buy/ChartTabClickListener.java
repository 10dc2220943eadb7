/*
 * Every tab needs a tag whose string form is an integer, as parseInt runs on it unchecked; the
 * index stays in chartType, so later redraws reuse the tab last chosen.
 */
package com.brarevio.lottery.buy;

import android.view.View;

/**
 * Tab click of the 11选5 trend chart in the drawer: the tab's tag is its index, which becomes the
 * chart type, and the chart is drawn again for it.
 */
final class ChartTabClickListener implements View.OnClickListener {
    final BuyBaseActivity activity;

    ChartTabClickListener(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.chartType = Integer.parseInt(v.getTag().toString());
        this.activity.drawChart11x5(this.activity.chartType);
    }
}
