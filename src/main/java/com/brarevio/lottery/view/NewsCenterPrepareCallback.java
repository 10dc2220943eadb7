/*
 * Before the news request runs, shows a progress dialog and stores it on the owner so that
 * NewsCenterResponseHandler can dismiss it.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class NewsCenterPrepareCallback implements PreExecuteCallback<String>
{
	final RecordListViewForNewsCenter owner;

	NewsCenterPrepareCallback(RecordListViewForNewsCenter rfn)
	{
		owner = rfn;
	}
	
	@Override
	public final void onPreExecute()
	{
		owner.progressDialog = ProgressDialogUtil.showProgress(owner.context);
	}
}
