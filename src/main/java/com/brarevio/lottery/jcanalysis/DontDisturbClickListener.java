/*
 * Handles clicks on the do-not-disturb button by flipping the adapter's shared
 * pushConfig.isdontdisturb flag, asking the list to rebind, and then forwarding the click to any
 * toggleListener.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;

final class DontDisturbClickListener implements android.view.View.OnClickListener {
    final MatchListAdapter adapter;

    DontDisturbClickListener(MatchListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        adapter.pushConfig.isdontdisturb = !adapter.pushConfig.isdontdisturb;
        adapter.notifyDataSetChanged();
        if (adapter.toggleListener != null) {
            adapter.toggleListener.onClick(v);
        }
    }
}
