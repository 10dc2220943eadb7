/*
 * Caches the views of one bet-detail row so BetDetailAdapter looks them up once per inflated row
 * and reuses them through the view tag.
 */
package com.brarevio.lottery.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class BetDetailViewHolder {
    final BetDetailAdapter adapter;
    public LinearLayout headerLayout;
    public TextView seqText;
    public TextView teamsText;
    public TextView resultText;

    public TextView seqHeader;
    public TextView teamsHeader;
    public TextView resultHeader;

    private BetDetailViewHolder(BetDetailAdapter adapter2) {
        super();
        adapter = adapter2;
    }

    /**
     * Package-visible constructor the adapter calls; it forwards the owning adapter to the private
     * one.
     */
    BetDetailViewHolder(BetDetailAdapter owner,
                        byte ignored) {
        this(owner);
    }

}
