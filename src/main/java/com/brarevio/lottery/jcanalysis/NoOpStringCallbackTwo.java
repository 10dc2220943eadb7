/*
 * Second pre-execute hook whose onPreExecute does nothing. The activity reference is only stored.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class NoOpStringCallbackTwo implements PreExecuteCallback<String>
{
	final JcBifenzhiboActivity activity;
	NoOpStringCallbackTwo(JcBifenzhiboActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onPreExecute()
	{

	}
}
