/*
 * Caches the views of one prize-detail row, including the header block and divider that
 * PrizeDetailAdapter shows only at position 0.
 */
package com.brarevio.lottery.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class PrizeDetailViewHolder {
    final PrizeDetailAdapter adapter;
    public LinearLayout headerLayout;
    public TextView prizeText;
    public TextView betsText;
    public TextView amountText;
    public View divider;

    private PrizeDetailViewHolder(PrizeDetailAdapter adapter2) {
        super();
        adapter = adapter2;
    }

    /**
     * Constructor the adapter calls; it forwards the owning adapter to the private one.
     */
    PrizeDetailViewHolder(PrizeDetailAdapter owner,
                          byte ignored) {
        this(owner);
    }

}
