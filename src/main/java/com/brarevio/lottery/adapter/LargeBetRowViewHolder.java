/*
 * Holds the views of one inflated JcBetSfAdapter row, so getView finds each view once and reuses
 * the holder through the row view's tag.
 */
package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.view.JcBet2optLarge;
import com.brarevio.lottery.view.JcBetBriefingData;

final class LargeBetRowViewHolder {
	public LinearLayout rootLayout;
	public RelativeLayout dateHeaderLayout;
	public TextView dateText;
	
	public ImageView expandIcon;
	public LinearLayout expandLayout; 
	
	public LinearLayout infoLayout;
	public TextView idenText; 
	public TextView leagueText;
	public TextView matchTimeText;
	
	/**
	 * Bound by getView to SfItemSelectListener and the row's model on each bind.
	 */
	public JcBet2optLarge betOptionView;  
	public ImageView arrowIcon;
	public JcBetBriefingData briefingView;
	
	final JcBetSfAdapter adapter;
	
	private LargeBetRowViewHolder(final JcBetSfAdapter adapter) {
		super();
		this.adapter = adapter;;
	}

	/**
	 * This is the constructor getView calls, always with 0 as the byte.
	 */
	LargeBetRowViewHolder(final JcBetSfAdapter adapter, byte b) {
		this(adapter);
	}
}
