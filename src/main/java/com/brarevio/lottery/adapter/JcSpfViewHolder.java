/*
 * Caches the child views of one jcbetspf_item row for JcBetSpfAdapter, kept in the row's tag so
 * each inflated view is searched only once.
 */
package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.view.JcBet3opt;
import com.brarevio.lottery.view.JcBetBriefingData;

final class JcSpfViewHolder {
    public JcBet3opt bet3opt;
    public LinearLayout headerLayout;
    public JcBetBriefingData briefingData;
    public RelativeLayout dateHeaderLayout;
    public LinearLayout expandLayout;
    public ImageView logoImage;
    public TextView idenText;
    public TextView dateText;
    public TextView leagueText;
    public ImageView dateArrow;
    public LinearLayout bottomLayout;
    public TextView matchTimeText;
    final JcBetSpfAdapter adapter;

    private JcSpfViewHolder(JcBetSpfAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The byte argument is ignored; it only lets the adapter reach the private constructor.
     */
    JcSpfViewHolder(JcBetSpfAdapter adapter, byte b) {
        this(adapter);
    }
}
