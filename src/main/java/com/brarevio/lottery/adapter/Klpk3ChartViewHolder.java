/*
 * Caches one chart row's header, row layout, issue text, card container and pattern text.
 */
package com.brarevio.lottery.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class Klpk3ChartViewHolder
{
	LinearLayout headerLayout;
	LinearLayout rowLayout;
	TextView issueText;
	LinearLayout ballLayout;
	TextView typeText;
}
