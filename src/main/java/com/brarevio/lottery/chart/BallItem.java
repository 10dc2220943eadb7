/*
 * Pairs a ball's view and number with a picked flag that setBallSelected keeps in step with the
 * ball's look.
 */
package com.brarevio.lottery.chart;

import android.widget.TextView;

/**
 * One ball of a chart's pick row: its view, its number and whether it is picked.
 */
final class BallItem {
	final TextView view;
	final String value;
	boolean selected = false;

	BallItem(TextView view, String value) {
		this.view = view;
		this.value = value;
	}
}
