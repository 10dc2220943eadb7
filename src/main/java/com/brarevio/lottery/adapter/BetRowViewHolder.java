/*
 * Holds the views of one inflated JcBetHhtzAdapter2 row, so getView finds each view once and
 * reuses the holder through the row view's tag.
 */
package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.view.JcBet2opt;
import com.brarevio.lottery.view.JcBetBriefingData;

final class BetRowViewHolder {
	public LinearLayout rootLayout;
	public RelativeLayout dateHeaderLayout;
	public TextView dateText;
	
	public ImageView expandIcon;
	public LinearLayout expandLayout; 
	
	public TextView guestText;
	public TextView hostText;
	/**
	 * getView always hides this view for this adapter.
	 */
	public TextView scoreText;
	
	public LinearLayout infoLayout;
	public TextView idenText; 
	public TextView leagueText;
	public TextView matchTimeText;
	
	/**
	 * betOptionOne is bound to the model's list 1 and betOptionTwo to list 3.
	 */
	public JcBet2opt betOptionOne;
	public JcBet2opt betOptionTwo;
	
	public LinearLayout selectionLayout;
	public TextView selectionText; 
	
	public ImageView arrowIcon;
	public JcBetBriefingData briefingView;
	
	final JcBetHhtzAdapter2 adapter;
	
	private BetRowViewHolder(final JcBetHhtzAdapter2 adapter) {
		super();
		this.adapter = adapter;;
	}

	BetRowViewHolder(final JcBetHhtzAdapter2 adapter, byte b) {
		this(adapter);
	}
}
