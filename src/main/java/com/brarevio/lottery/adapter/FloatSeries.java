/*
 * Pairs a list of Float values with a visibility flag for an adapter. It keeps the passed list
 * reference, received as a raw ArrayList.
 */
package com.brarevio.lottery.adapter;

import java.util.ArrayList;

public final class FloatSeries {
	final BaseJcListAdapter adapter;
	public ArrayList<Float> values;
	public boolean visible;

	public FloatSeries(BaseJcListAdapter jcListAdapter,
			ArrayList values, boolean visible) {
		this.adapter = jcListAdapter;
		this.values = values;
		this.visible = visible;
	}
}
