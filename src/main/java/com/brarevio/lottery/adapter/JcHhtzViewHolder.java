/*
 * Caches the child views of one item_jc_bet_hhtz row for JcBetHhtzAdapter. It is stored as the
 * row's tag, so getView looks the views up only once per inflated view.
 */
package com.brarevio.lottery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.view.JcBet7opt;
import com.brarevio.lottery.view.JcBetBriefingData;

final class JcHhtzViewHolder {
    public LinearLayout headerLayout;
    public TextView homeText;
    public TextView homeOrderText;
    public RelativeLayout dateHeaderLayout;
    public TextView dateText;
    public JcBet7opt bet7opt;
    public TextView guestOrderText;
    /**
     * Shown instead of bet7opt for Sporttrey_dg rows that lack both odd lists; its background
     * follows hhtzChoose.
     */
    public View hhtzBackground;
    public TextView hhtzButton;
    public JcBetBriefingData briefingData;
    public TextView matchTimeText;
    public LinearLayout expandLayout;
    public LinearLayout bottomLayout;
    public TextView leagueText;
    public TextView guestText;
    public ImageView dateArrow;
    public TextView pankouText;
    public TextView idenText;
    public ImageView logoImage;
    final JcBetHhtzAdapter adapter;

    private JcHhtzViewHolder(JcBetHhtzAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The byte argument is ignored; this overload only gives the adapter access to the private
     * constructor.
     */
    JcHhtzViewHolder(JcBetHhtzAdapter adapter, byte b) {
        this(adapter);
    }
}
