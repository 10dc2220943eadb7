/*
 * Wraps one row view and caches its child views by id in a SparseArray. Each id is then looked up
 * with findViewById only once for that row.
 */
package com.brarevio.lottery.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * ViewHolder升级
 * 
 * 
 * 
 */
public final class ViewFinder {
	
	private final SparseArray<View> views = new SparseArray<View>();

	private View view;

	public ViewFinder(View view) {
		this.view = view;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int viewId) {
		View v = views.get(viewId);
		if (v == null) {
			v = (T) view.findViewById(viewId);
			views.put(viewId, v);
		}
		return (T) v;
	}
}
