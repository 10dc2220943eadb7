/*
 * Caches the five views of one odds row so getView can fetch them from the row tag instead of
 * calling findViewById again; the byte argument of the package constructor is ignored.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import android.widget.TextView;

/**
 * 赔率变化列表项的视图缓存
 */
final class OddsChangeViewHolder {
    public TextView timeView;
    public TextView homeOddsView;
    public TextView goalView;
    public TextView guestOddsView;
    public View divider;

    final OddsChangeAdapter adapter;

    private OddsChangeViewHolder(OddsChangeAdapter adapter) {
        this.adapter = adapter;
    }

    OddsChangeViewHolder(OddsChangeAdapter adapter, byte ignored) {
        this(adapter);
    }
}
