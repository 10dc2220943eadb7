/*
 * Pre-execute hook for the find view's request that does nothing before the request starts.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class FindLoadCallback implements PreExecuteCallback<String> {
	@Override
	public final void onPreExecute() {
	}
	final FindView view;
	
	FindLoadCallback(FindView findview) {
		super();
		view = findview;
	}
}
