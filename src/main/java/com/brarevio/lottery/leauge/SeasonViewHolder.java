/*
 * Caches the name, detail and divider views of one SeasonAdapter row, so getView avoids repeated
 * findViewById calls.
 */
package com.brarevio.lottery.leauge;

import android.view.View;
import android.widget.TextView;

final class SeasonViewHolder {

    SeasonViewHolder(SeasonAdapter adapter) {
        this.adapter = adapter;
    }

    public TextView seasonName;
    public TextView seasonDetail;
    public View divider;
    final SeasonAdapter adapter;

}
