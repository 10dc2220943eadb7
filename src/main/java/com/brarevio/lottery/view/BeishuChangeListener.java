/*
 * Stores a changed beishu value into the owner's model at the given position and recalculates via
 * updateCalculation(0); any exception, such as a position outside the list, is logged and
 * swallowed.
 */
package com.brarevio.lottery.view;

import android.util.Log;

import com.brarevio.lottery.adapter.ItemChangeListener;

final class BeishuChangeListener implements ItemChangeListener {

    final ZhuihaoView owner;

    BeishuChangeListener(ZhuihaoView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemChanged(final int position, final int beishu) {
        try {
            owner.models.get(position).beishu = beishu;
            owner.updateCalculation(0);
        } catch (Exception e) {
            Log.e("iws", "setOnBeishuChangeListner e:" + e);
        }
    }
}
