/*
 * Holds the views of one inflated JcBetSfcAdapter row, so getView finds each view once and reuses
 * the holder through the row view's tag.
 */
package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.view.JcBetBriefingData;

final class BetChooseRowViewHolder {
	public LinearLayout rootLayout;
	public RelativeLayout dateHeaderLayout;
	public TextView dateText;
	
	public ImageView expandIcon;
	public LinearLayout expandLayout; 
	
	public LinearLayout infoLayout;
	public TextView idenText; 
	public TextView leagueText;
	public TextView matchTimeText;
	
	public TextView guestText;
	public TextView subTitleText;
	public TextView hostText;
	
	public LinearLayout chooseLayout;
	public TextView chooseText;
	
	public ImageView arrowIcon;
	/**
	 * Passed by getView to bindBriefing together with idenText, leagueText, matchTimeText,
	 * arrowIcon and infoLayout.
	 */
	public JcBetBriefingData briefingView;
	
	final JcBetSfcAdapter adapter;
	
	private BetChooseRowViewHolder(final JcBetSfcAdapter adapter) {
		super();
		this.adapter = adapter;;
	}

	/**
	 * This is the constructor getView calls, always with 0 as the byte.
	 */
	BetChooseRowViewHolder(final JcBetSfcAdapter adapter, byte b) {
		this(adapter);
	}
}
