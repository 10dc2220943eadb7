/*
 * Forwards a row's count change to the adapter's ItemChangeListener together with the position
 * fixed at getView time; while no listener is set, changes are ignored.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.view.OnCountChangeListener;

final class PositionSelectListener implements OnCountChangeListener {
    final GaopinBeishuAdapter adapter;
    private final int position;

    PositionSelectListener(GaopinBeishuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCountChanged(int count) {
        if (adapter.listener != null) {
            adapter.listener.onItemChanged(position, count);
        }
    }
}
