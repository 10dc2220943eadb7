/*
 * Caches the child views of one inflated hhtz row, including both odds selectors and the hhtz
 * panel. JcHhtzAdapter.getView finds these views once, keeps the holder as the row view's tag and
 * reuses it when the view is recycled.
 */
package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.view.JcBet2opt;
import com.brarevio.lottery.view.JcBetBriefingData;

final class HhtzViewHolder2 {
   public LinearLayout rootLayout;
   public RelativeLayout dateHeader;
   public TextView dateText;
   public ImageView expandIcon;
   public TextView matchTimeText;
   public LinearLayout contentLayout;
   public TextView idenText;
   public TextView leagueText;
   public TextView pankouText;
   public TextView hostText;
   public TextView guestText;
   public LinearLayout chooseLayout;
   public JcBet2opt oddsSelectorTwo;
   public JcBet2opt oddsSelectorOne;
   public LinearLayout hhtzLayout;
   public TextView hhtzText;
   public ImageView selectorIcon;
   public JcBetBriefingData briefingView;
   final JcHhtzAdapter adapter;

   private HhtzViewHolder2(JcHhtzAdapter adapterInstance) {
      this.adapter = adapterInstance;
   }

   /**
    * The byte argument is not read. This constructor only forwards to the private one.
    */
   HhtzViewHolder2(JcHhtzAdapter adapterInstance, byte ignored) {
      this(adapterInstance);
   }
}
