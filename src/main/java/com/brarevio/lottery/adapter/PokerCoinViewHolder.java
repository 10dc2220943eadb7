/*
 * Field-only holder; its fields are package-private, so only classes in this adapter package set
 * or read them, and any view the adapter never assigns stays null.
 */
package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one PokerCoinAdapter row (item_poker_coin), kept as the row's tag.
 */
final class PokerCoinViewHolder {
	LinearLayout layout;
	LinearLayout leftLayout;
	LinearLayout rightLayout;
	TextView numText;
	TextView firstText;
	TextView secondText;
	TextView infoText;
	TextView subInfoText;
	ImageView iconView;
	TextView dataText;
	LinearLayout iconLayout;
	RelativeLayout relativeLayout;
}
