/*
 * Field-only holder with no constructor of its own. One class serves both the match row and the
 * date header, so the adapter fills only the views its inflated layout has; any field it does not
 * assign stays null, and code reading a recycled tag has to know which layout it came from.
 */
package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Cached views of one match result row or date header, stored as the row tag.
 */
final class JcJzJlViewHolder {
	public LinearLayout firstRow;
	public TextView leagueText;
	public TextView issueText;
	public TextView timeText;
	public LinearLayout secondRow;
	public TextView homeText;
	public TextView scoreText;
	public TextView guestText;
	public LinearLayout thirdRow;
	public TextView resultText;
	public TextView handicapResultText;
	public TextView fullScoreText;
	public TextView totalText;
	public LinearLayout fourthRow;
	public TextView sp320Text;
	public TextView sp301Text;
	public TextView sp302Text;
	public TextView sp303Text;
	public RelativeLayout root;
	public TextView titleText;
	public ImageView arrowView;
}
