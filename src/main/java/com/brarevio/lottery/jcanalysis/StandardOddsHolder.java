/*
 * Caches the five child views StandardOddsAdapter2 looks up once per inflated row.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import android.widget.TextView;

final class StandardOddsHolder {
	
	public TextView nameView;
	
	public StandardJlView jlView;
	
	public TextView scheduleButton;
	
	public TextView oddsButton;
	
	public View divider;
}
