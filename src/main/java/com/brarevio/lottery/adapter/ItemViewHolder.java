/*
 * Caches one list row's child views so a recycled row skips the findViewById lookups. The adapter
 * creates a holder, fills these public fields from the inflated layout and stores the holder as
 * the row view's tag. Later calls to getView read the holder back from the tag and only rebind
 * data.
 */
package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.view.JcBetBriefingData;

final class ItemViewHolder
{

    public LinearLayout parentLayout;
    public RelativeLayout dateLayout;
    public TextView dateText;
    public ImageView triangleImage;
    public LinearLayout triangleContainer;
    public LinearLayout matchInfoContainer;
    public TextView idenText;
    public TextView leagueText;
    public TextView matchTimeText;
    public ImageView addToDanImage;
    public TextView hostText;
    public TextView vsText;
    public TextView guestText;
    public LinearLayout chooseLayout;
    public TextView chooseText;
    public TextView homeOrderText;
    public TextView guestOrderText;
    public JcBetBriefingData briefingData;
    final JcBetAdapter adapter;

    ItemViewHolder(JcBetAdapter sportsJcBetAdapter) {
        adapter = sportsJcBetAdapter;
    }
}
