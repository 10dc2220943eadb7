/*
 * Caches the row's name TextView so StandardAdapter finds it once per inflated row.
 */
package com.brarevio.lottery.jcanalysis;

import android.widget.TextView;

final class StandardHolder {
	
	public TextView nameView;
	
}
