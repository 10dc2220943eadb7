/*
 * Caches one detail row's header marker and three text views, plus the adapter that created it.
 */
package com.brarevio.lottery.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class OpenDetailViewHolder {
    public LinearLayout header;
    public TextView prizeText;
    public TextView betsText;
    public TextView amountText;

    final OpenDetailAdapter adapter;

    OpenDetailViewHolder(OpenDetailAdapter adapter) {
        this.adapter = adapter;
    }
}
