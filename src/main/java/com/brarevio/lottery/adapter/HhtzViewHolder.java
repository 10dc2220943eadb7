/*
 * Holds the view references of one JcBetConfirmAdapter row, so a recycled row's children need not
 * be looked up again.
 */
package com.brarevio.lottery.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.view.JcBet2opt;
import com.brarevio.lottery.view.JcBet2optLarge;
import com.brarevio.lottery.view.JcBet3opt;

final class HhtzViewHolder {
    public FrameLayout dateHeaderFrame;
    public JcBet2opt bet2opt;
    public TextView guestText;
    public TextView timeText;
    public TextView leagueText;
    public LinearLayout layoutA;
    public TextView matchTimeText;
    public View root;
    public LinearLayout layoutB;
    public TextView titleText;
    public JcBet3opt bet3opt;
    public TextView homeText;
    public JcBet2optLarge bet2optLarge;
    public TextView idenText;
    /**
     * The adapter this holder was created for, set once and never changed.
     */
    final JcBetConfirmAdapter adapter;

    private HhtzViewHolder(JcBetConfirmAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The byte argument is ignored; this overload only gives package access to the private
     * constructor.
     */
    HhtzViewHolder(JcBetConfirmAdapter adapter, byte b) {
        this(adapter);
    }
}
