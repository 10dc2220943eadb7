/*
 * Caches the child views of one inflated dxf row. JcDxfAdapter.getView looks these views up once,
 * stores the holder as the row view's tag and reads it back when the view is recycled.
 */
package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.view.JcBet2opt;
import com.brarevio.lottery.view.JcBetBriefingData;

final class DxfViewHolder {
   public LinearLayout rootLayout;
   public RelativeLayout dateHeader;
   public TextView dateText;
   public ImageView expandIcon;
   public TextView matchTimeText;
   public LinearLayout contentLayout;
   public TextView idenText;
   public TextView leagueText;
   public TextView hostText;
   public TextView oddText;
   public TextView guestText;
   public JcBet2opt oddsSelector;
   public LinearLayout chooseLayout;
   public ImageView selectorIcon;
   public JcBetBriefingData briefingView;
   final JcDxfAdapter adapter;

   private DxfViewHolder(JcDxfAdapter adapterInstance) {
      this.adapter = adapterInstance;
   }

   /**
    * The byte argument is not read. This constructor only forwards to the private one.
    */
   DxfViewHolder(JcDxfAdapter adapterInstance, byte ignored) {
      this(adapterInstance);
   }
}
