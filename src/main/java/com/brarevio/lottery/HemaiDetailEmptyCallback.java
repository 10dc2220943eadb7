/*
 * A pre-execute callback that does nothing, for requests that run without any preparatory UI step.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class HemaiDetailEmptyCallback implements PreExecuteCallback<String>{

	final HemaiDetailActivity activity;
	
	HemaiDetailEmptyCallback(HemaiDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onPreExecute() {
		// nothing to prepare before this request
	}

}
