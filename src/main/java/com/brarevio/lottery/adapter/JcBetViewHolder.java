/*
 * Holds the views of one JcBetListAdapter2 row. They are looked up once when the row is inflated,
 * stored as the view's tag, and reused by later getView calls.
 */
package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.view.JcBet2optLarge;
import com.brarevio.lottery.view.JcBetBriefingData;

final class JcBetViewHolder {
    private JcBetViewHolder(JcBetListAdapter2 adapter) {
        this.adapter = adapter;
    }

    /**
     * The byte argument only selects this package-visible overload, which delegates to the private
     * constructor.
     */
    JcBetViewHolder(JcBetListAdapter2 adapter, byte marker) {
        this(adapter);
    }

    public LinearLayout rootLayout;
    public RelativeLayout dateHeaderLayout;
    public TextView dateText;
    public ImageView expandIcon;
    public LinearLayout detailLayout;
    public LinearLayout oddsLayout;
    public TextView identityText;
    public TextView leagueText;
    public TextView matchTimeText;
    public ImageView statusIcon;
    public JcBet2optLarge bet2optView;
    public JcBetBriefingData briefingView;
    final JcBetListAdapter2 adapter;
}
