/*
 * List item click handler: it selects the play code at the clicked position, then toggles the play
 * panel, so the selection is set before the panel changes.
 */
package com.brarevio.lottery.buy;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择不同的玩法。
 */
final class ItemClickHandler implements AdapterView.OnItemClickListener {
    final BuyBaseActivity activity;

    ItemClickHandler(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.selectPlayCode(position);
        this.activity.togglePlayPanel();
    }
}
