/*
 * Caches the views of one JcBetContentAdapter row so getView can rebind without repeated lookups.
 * resultText and betText are filled only for the category-1 layout, the first to last row fields
 * only for the other layout, and the remaining fields for both.
 */
package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class JcBetContentViewHolder {
    private JcBetContentViewHolder(JcBetContentAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The byte argument only selects this package-visible overload, which delegates to the private
     * constructor.
     */
    JcBetContentViewHolder(JcBetContentAdapter adapter, byte marker) {
        this(adapter);
    }

    public TextView resultText;
    public TextView betText;
    public TextView sequenceText;
    public ImageView danIcon;
    public TextView homeTeamText;
    public TextView scoreText;
    public TextView guestTeamText;

    public RelativeLayout firstRowLayout;
    public TextView firstRowKey;
    public TextView firstRowBet;
    public TextView firstRowResult;
    public RelativeLayout secondRowLayout;
    public TextView secondRowKey;
    public TextView secondRowBet;
    public TextView secondRowResult;
    public RelativeLayout thirdRowLayout;
    public TextView thirdRowKey;
    public TextView thirdRowBet;
    public TextView thirdRowResult;
    public RelativeLayout fourthRowLayout;
    public TextView fourthRowKey;
    public TextView fourthRowBet;
    public TextView fourthRowResult;
    public RelativeLayout lastRowLayout;
    public TextView lastRowKey;
    public TextView lastRowBet;
    public TextView lastRowResult;

    final JcBetContentAdapter adapter;
}
