/*
 * Holds the views of one JcjlSummaryAdapter row so they are found once per inflated view; group
 * rows fill the header fields and child rows the match fields.
 */
package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class JcjlViewHolder {
	RelativeLayout headerLayout;
	TextView titleText;
	ImageView arrowIcon;
	LinearLayout matchInfoLayout;
	LinearLayout teamLayout;
	LinearLayout resultLayout;
	TextView leagueText;
	TextView issueText;
	TextView timeText;
	TextView homeText;
	TextView scoreText;
	TextView guestText;
	TextView spText;
	TextView resultText;
	
	final JcjlSummaryAdapter owner;

	private JcjlViewHolder(JcjlSummaryAdapter owner) {
		this.owner = owner;
	}

	/**
	 * The byte argument is ignored; this only forwards to the private constructor.
	 */
	JcjlViewHolder(JcjlSummaryAdapter owner, byte marker) {
		this(owner);
	}
}
