/*
 * Parses one page of draw history and appends it to the activity's list. Before parsing, it
 * dismisses the progress dialog, ends the list refresh and clears the footer's loading state, so
 * the UI settles even when the reply is bad. An empty reply means no network, and a missing model
 * shows a toast. Status 0 updates the page counters, footer visibility, rows and detail buttons;
 * any other status shows the server's msg.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class OpenHistoryResponseHandler implements ResultCallback
{
	final LotteryOpenHistoryActivity activity;

	OpenHistoryResponseHandler(LotteryOpenHistoryActivity lotteryopenhistoryactivity)
	{
		super();
		activity = lotteryopenhistoryactivity;
	}

	@Override
	public final void onResult(Object param)
	{
		String result = (String) param;
		ProgressDialogUtil.dismissProgress(activity.pgView);
		activity.historyList.onRefreshComplete();
		activity.loadMoreView.setLoading(false);
		
		try
		{
			if (result.equals(""))
			{
				AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.please_check_network));
				return;
			}
			
			try
			{
				activity.dataModel = activity.gson.fromJson(result, new OpenHistoryTypeToken(this).getType());
			}
			catch (JsonSyntaxException e)
			{
				Log.e("iws", "LotteryOpenHistory json转换错误 e:" + e);
			}
			
			if (activity.dataModel == null)
			{
				AppUtils.showCenterToast(activity.context, "获取历史开奖异常");
				return;
			}

			if (activity.dataModel.addition != null)
			{
				AppUtils.saveSession(activity.dataModel.addition.token, activity.dataModel.addition.money, activity.dataModel.addition.points);	
			}
			
			if (activity.dataModel.status == 0)
			{

				// currentPage follows pn from the reply. When l is positive, lastPage becomes pn +
				// 1 and the footer is shown, so pn 2 with l 5 gives lastPage 3. Otherwise the
				// footer hides and lastPage keeps its old value.
				activity.currentPage = activity.dataModel.model.pn;
				if (activity.dataModel.model.l > 0)
				{
					activity.lastPage = activity.dataModel.model.pn + 1;
					activity.loadMoreView.toggleVisible(true);
				}
				else
				{
					activity.loadMoreView.toggleVisible(false);
				}

				if (activity.dataModel.model.data != null)
				{
					// Rows are appended rather than replaced, which is why a refresh clears
					// openModels before loading page 1.
					activity.openModels.addAll(activity.dataModel.model.data);
					activity.historyAdapter.setGameInfo(activity.dataModel.model.n, activity.dataModel.model.cn);
					activity.historyAdapter.notifyDataSetChanged();
				}
				
				if (activity.dataModel.model.high == 0)
				{
					activity.historyAdapter.showDetailButtons();
				}

			}
			else
			{
				AppUtils.showCenterToast(activity.context, activity.dataModel.msg);
			}
		}
		catch (Exception e)
		{
			Log.e("iws", "acountdeatil e:" + e);
		}
	}

}
