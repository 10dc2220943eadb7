/*
 * Caches the views of one inflated list row so JcBetListAdapter.getView can rebind a recycled row
 * without repeating findViewById lookups. The adapter stores it as the row's tag.
 */
package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.view.JcBet8opt;
import com.brarevio.lottery.view.JcBetBriefingData;

final class ViewHolder {
    final JcBetListAdapter adapter;

    public LinearLayout headerLayout;
    /**
     * itemLayout is the date header: getView shows it only on the first row of each date and gives
     * it the click handler.
     */
    public RelativeLayout itemLayout;

    public TextView dateText;

    public ImageView arrowImage;

    public LinearLayout expandLayout;

    public LinearLayout oddsLayout;

    public TextView idenText;
    public TextView leagueText;
    public TextView matchTimeText;
    public ImageView iconImage;
    public TextView homeNameText;
    public TextView homeSubText;
    public TextView guestNameText;

    public JcBet8opt betOptionsView;

    public TextView homeOrderText;
    public TextView guestOrderText;

    public JcBetBriefingData briefingView;

    private ViewHolder(JcBetListAdapter adapter) {
        this.adapter = adapter;
    }
    
    ViewHolder(JcBetListAdapter adapter, byte b) {
        this(adapter);
    }
}
