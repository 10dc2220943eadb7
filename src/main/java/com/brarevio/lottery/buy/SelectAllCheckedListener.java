package com.brarevio.lottery.buy;

import android.widget.CompoundButton;

final class SelectAllCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final BuyJcZuCaiActivity activity;

    SelectAllCheckedListener(BuyJcZuCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When checked, the adapter picks the lowest-odds option of every match. When unchecked, the selection is cleared
        // through resetSelection rather than the adapter.
        if (isChecked) {
            this.activity.matchAdapter.randomPick();
        } else {
            this.activity.resetSelection();
        }
    }
}
