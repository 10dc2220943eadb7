/*
 * Handles a record-list reply for RecordListViewForZhuiqi. It stops every loading indicator,
 * parses the JSON into a status wrapper and, on status 0, updates paging, the load-more footer and
 * the item list. Session data in the wrapper is saved and followed by an update_userinfo
 * broadcast. The page the request was made for decides whether the footer is added.
 */
package com.brarevio.lottery.view;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.ZhuiqiListModel;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.uitl.AppUtils;
import com.google.gson.JsonSyntaxException;

final class ZhuiqiResponseHandler implements ResultCallback
{
	final RecordListViewForZhuiqi owner;
	/**
	 * The page this reply answers; only page 1 adds the footer, because a refresh removes the
	 * footer before it loads page 1.
	 */
	private final int firstPage;

	ZhuiqiResponseHandler(RecordListViewForZhuiqi rfn, final int page)
	{
		owner = rfn;
		firstPage = page;
	}
	
	@Override
	public final void onResult(Object result)
	{
		String response	= (String)result;
		owner.loadMoreView.setLoading(false);
		ProgressDialogUtil.dismissProgress(owner.progressDialog);
		owner.listView.onRefreshComplete();
		
		try
		{
			// Only an empty string counts as a network failure here.
			if (response.equals(""))
			{
				AppUtils.showCenterToast(owner.context, owner.context.getResources().getString(R.string.network_error_prompt));
			}
			else
			{
				try
				{
					owner.result = owner.gson.fromJson(response, new ZhuiqiTypeToken(this).getType());
				}
				catch (JsonSyntaxException e)
				{
					Log.e("iws", "RecordListForZhuiqi json转换错误 e:" + e);
				}
				
				if (owner.result == null)
				{
					AppUtils.showCenterToast(owner.context, "获取追期记录异常");
					return;
				}
				else
				{
					if (owner.result.addition != null)
					{
						//保存session信息
						AppUtils.saveSession(owner.result.addition.token, owner.result.addition.money, owner.result.addition.points);
						AppUtils.sendMsgBroadcast(owner.context, "update_userinfo");
					}
					
					if (owner.result.status == 0)
					{
						owner.pageNumber = owner.result.model.pn;
						if (owner.result.model.l > 0)
						{
							// The next page is pn + 1; for example pn 2 with l 5 sets pageStart to
							// 3 and keeps load-more visible.
							owner.pageStart = owner.result.model.pn + 1;
							owner.loadMoreView.toggleVisible(true);
							if (firstPage == 1)
							{
								owner.listView.addFooterView(owner.loadMoreView);
							}
						}
						else
						{
							owner.loadMoreView.toggleVisible(false);
						}

						if (owner.result.model.data != null)
						{
							owner.items.addAll(owner.result.model.data);
							owner.adapter.notifyDataSetChanged();
						}
					}
					else
					{
						AppUtils.showCenterToast(owner.context, owner.result.msg);
					}
				}
				
			}
			
			// Also runs after blank replies and error statuses, so the empty view matches the
			// items already loaded.
			if (owner.items.size() == 0)
				owner.emptyView.setVisibility(View.VISIBLE);
			else
				owner.emptyView.setVisibility(View.GONE);
		}
		catch (Exception e)
		{
			Log.e("iws", "RecordListForZhuiqi e:" + e);
		}
	}
}
