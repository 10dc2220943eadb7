/*
 * Toggles one ball cell of the trend chart when tapped, storing the choice in the activity's
 * selectedNumbers grid, which holds one String array per row indexed by column. A cell holding
 * "-1" ignores taps, a blank cell counts as unselected, and any other value counts as selected.
 * After each toggle the ball view is restyled through setBallSelected and updateSelection runs.
 */
package com.brarevio.lottery.chart;

import android.view.View;

import com.brarevio.lottery.uitl.TextUtil;

final class CellClickListener implements View.OnClickListener {
    final TrendChartsActivity activity;

    /**
     * When true, a new selection clears the same number in the same column of every other row.
     */
    private final boolean exclusive;
    private final int row;
    private final int column;
    private final BallItem holder;

    CellClickListener(TrendChartsActivity activity, int r, int c, BallItem item, boolean flag) {
        this.activity = activity;
        this.row = r;
        this.column = c;
        this.holder = item;
        this.exclusive = flag;
    }

    @Override
    public final void onClick(View view) {
        // Cells marked "-1" take no action at all, so updateSelection is not called for them
        // either.
        if (!"-1".equals(activity.selectedNumbers.get(row)[column])) {
            if (TextUtil.isNotBlank(activity.selectedNumbers.get(row)[column])) {
                activity.selectedNumbers.get(row)[column] = "";
                activity.setBallSelected(holder, false);
            } else {
                // Selecting copies the number shown in cellNumbers into the grid, so the stored
                // value is the cell's number rather than a flag.
                activity.selectedNumbers.get(row)[column] = activity.cellNumbers.get(row)[column];
                activity.setBallSelected(holder, true);
                if (exclusive) {
                    for (int i = 0; i < activity.selectedNumbers.size(); i++) {
                        // Example: if row 0, column 3 holds "07" and row 1, column 3 is now set to
                        // "07", row 0's entry is blanked; rows holding other numbers are left
                        // alone.
                        if (i != row
                                && TextUtil.isNotBlank(activity.selectedNumbers.get(i)[column])
                                && activity.selectedNumbers.get(row)[column]
                                .equals(activity.selectedNumbers.get(i)[column])) {
                            activity.selectedNumbers.get(i)[column] = "";
                            // Only the stored value is cleared when ballItems is null or empty, so
                            // no view is restyled in that case.
                            if (activity.ballItems != null
                                    && activity.ballItems.size() > 0) {
                                activity.setBallSelected(activity.ballItems.get(i)[column],
                                        false);
                            }
                        }
                    }
                }
            }
            activity.updateSelection();
        }
    }
}
