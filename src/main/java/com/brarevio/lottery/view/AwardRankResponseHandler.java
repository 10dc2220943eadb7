/*
 * Handles the server reply for the award ranking list of an AwardRankView. It notifies the owner's
 * listener, if set, and then handles the reply in one of two ways. A blank reply shows the
 * network-error view and a toast. Otherwise the JSON is parsed into the owner's bonusRankData. On
 * status 0 it refills the owner's bonusRankList, shows the tip text only when that list is empty,
 * refreshes the adapter and records the refresh time; any other status shows the server's message.
 */
package com.brarevio.lottery.view;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BonusRakingListModel;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

final class AwardRankResponseHandler implements ResultCallback
{
	final AwardRankView owner;

	AwardRankResponseHandler(AwardRankView arv)
	{
		owner = arv;
	}
	
	@Override
	public final void onResult(Object result)
	{
		// The result must be the response body as a String; any other type fails this cast.
		String response = (String)result;
		
		if (owner.listener != null)
		{
			owner.listener.onStart();
		}

		Log.e("iws", "loadYesOrMonData: " + response);
		if (TextUtil.isBlank(response))
		{
			owner.networkWrongView.setVisibility(View.VISIBLE);
			AppUtils.showCenterToast(owner.context, owner.context.getResources().getString(R.string.network_error_prompt));
		}
		else
		{
			owner.networkWrongView.setVisibility(View.GONE);
			try
			{
				Gson gson = new GsonBuilder().disableHtmlEscaping().create();
				owner.bonusRankData = gson.fromJson(response, new BonusRankingTypeToken(this).getType());
			}
			catch (JsonSyntaxException e)
			{
				Log.e("iws", "LotteryOpen json转换错误 e:" + e);
			}
			
			if (owner.bonusRankData == null)
			{
				AppUtils.showCenterToast(owner.context, "获取开奖信息异常");
				return;
			}
			else
			{
				if (owner.bonusRankData.status == 0)
				{
					// Cleared before refilling, so a successful reply with no items empties the
					// view instead of keeping old rows.
					owner.bonusRankList.clear();
					if (owner.bonusRankData.model != null && owner.bonusRankData.model.list != null
							&& owner.bonusRankData.model.list.size() > 0)
					{
						owner.bonusRankList.addAll(owner.bonusRankData.model.list);
					}
					owner.tipText.setVisibility(owner.bonusRankList.size() > 0 ? View.GONE : View.VISIBLE);
					owner.bonusRankAdapter.notifyDataSetChanged();

					// Set only after a status 0 reply, so failed or error replies leave the last
					// refresh time unchanged.
					owner.lastRefreshTime = System.currentTimeMillis();
				}
				else
				{
					AppUtils.showCenterToast(owner.context, owner.bonusRankData.msg);
				}
			}
		}
	}
}
