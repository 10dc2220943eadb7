/*
 * Holds chart layout numbers plus lists of ItemSelection and FloatSeries for a BaseJcListAdapter.
 * The constructor sets columnCount to 8 and empty lists. The other ints stay 0 until callers set
 * them.
 */
package com.brarevio.lottery.adapter;

import java.util.ArrayList;

public final class ChartLayoutState {
	final BaseJcListAdapter adapter;
	public int columnCount;
	public int columnWidth;
	public int maxColumns;
	public int rowHeight;
	public ArrayList<ItemSelection> selections;
	public ArrayList<FloatSeries> series;

	public ChartLayoutState(BaseJcListAdapter jcListAdapter) {
		this.adapter = jcListAdapter;
		this.selections = new ArrayList<ItemSelection>();

		this.columnCount = 8;
		this.series = new ArrayList<FloatSeries>();
	}
}
