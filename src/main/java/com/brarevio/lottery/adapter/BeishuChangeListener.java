/*
 * Writes a number picked in a row's NumberSelectView into that row's GaopinBeishuModel.beishu and
 * sets the adapter's dirty flag; the row position is fixed when getView creates the listener.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

import com.brarevio.lottery.model.GaopinBeishuModel;
import com.brarevio.lottery.view.OnNumberSelectedListener;

final class BeishuChangeListener implements OnNumberSelectedListener {
    final GaopinBeishuAdapter adapter;
    private final int position;

    BeishuChangeListener(GaopinBeishuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onNumberSelected(View widget, int number) {
        GaopinBeishuModel s = adapter.items.get(position);
        s.beishu = number;
        adapter.dirty = true;
    }
}
