/*
 * Records an index with a checked flag for an adapter. ChartLayoutState keeps a list of these.
 */
package com.brarevio.lottery.adapter;

public final class ItemSelection {
	final BaseJcListAdapter adapter;
	public boolean checked;
	public int index;

	public ItemSelection(BaseJcListAdapter jcListAdapter, int index,
			boolean checked) {
		this.adapter = jcListAdapter;
		this.index = index;
		this.checked = checked;
	}
}
