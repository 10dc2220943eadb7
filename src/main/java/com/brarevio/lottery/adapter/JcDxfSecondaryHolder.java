/*
 * Holds references to the child views of one list row: date header, match details, odds, hhtz,
 * footer texts, briefing view and icons. It also keeps the BetSelectionAdapter passed in.
 */
package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.view.JcBetBriefingData;

final class JcDxfSecondaryHolder {
   public LinearLayout rootLayout;
   public RelativeLayout dateHeader;
   public TextView dateText;
   public ImageView statusIcon;
   public TextView matchTimeText;
   public LinearLayout contentLayout;
   public TextView idenText;
   public TextView leagueText;
   public TextView pankouText;
   public TextView hostText;
   public TextView guestText;
   public LinearLayout leagueLayout;
   public TextView oddsText;
   public LinearLayout oddsLayout;
   public TextView hhtzText;
   public LinearLayout hhtzLayout;
   public TextView hhtzTag;
   public LinearLayout middleLayout;
   public TextView footerText1;
   public TextView footerText2;
   public TextView footerText3;
   public LinearLayout footerLayout;
   public JcBetBriefingData briefingView;
   public ImageView expandIcon;
   final BetSelectionAdapter adapter;

   private JcDxfSecondaryHolder(BetSelectionAdapter adapterInstance) {
      this.adapter = adapterInstance;
   }

   /**
    * The byte argument is not read. This constructor only forwards to the private one.
    */
   JcDxfSecondaryHolder(BetSelectionAdapter adapterInstance, byte ignored) {
      this(adapterInstance);
   }
}
