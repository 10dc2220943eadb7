/*
 * Caches the six text views of one ZhuiqiAdapter row; the adapter keeps it as the row view's tag.
 */
package com.brarevio.lottery.adapter;

import android.widget.TextView;

/**
 * 追期Holder
 */
final class ZhuiqiHolder {
	public TextView nameView;
	public TextView freezeView;
	public TextView completeView;
	public TextView totalView;
	public TextView bonusView;
	public TextView timeView;
}
