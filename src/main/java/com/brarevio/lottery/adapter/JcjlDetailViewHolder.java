/*
 * Field-only holder tied to its JcjlDetailAdapter. Like the row it caches, it covers both the
 * match layout and the date header, so any field the adapter does not assign for the inflated
 * layout stays null and must not be read.
 */
package com.brarevio.lottery.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Cached views of one basketball result row or date header, stored as the row tag.
 */
final class JcjlDetailViewHolder {
	final JcjlDetailAdapter adapter;

	/**
	 * The byte argument is never read; it only gives this constructor its own signature.
	 */
	JcjlDetailViewHolder(JcjlDetailAdapter adapter, byte unused) {
		this.adapter = adapter;
	}

	public LinearLayout matchInfoLayout;
	public TextView leagueText;
	public TextView issueText;
	public TextView timeText;
	public LinearLayout teamLayout;
	public TextView homeText;
	public TextView scoreText;
	public TextView guestText;
	public LinearLayout resultLayout;
	public TextView sfResultText;
	public TextView rqResultText;
	public TextView totalResultText;
	public TextView diffResultText;
	public LinearLayout spLayout;
	public TextView sfSpText;
	public TextView rqSpText;
	public TextView totalSpText;
	public TextView diffSpText;
	public RelativeLayout headerLayout;
	public TextView titleText;
	public ImageView arrowIcon;
}
