/*
 * Processes a news-list reply for RecordListViewForNewsCenter. It first clears every loading
 * indicator, then parses the JSON into a status wrapper whose model maps keys to NewsListModel
 * pages, and saves session data when the wrapper carries it. On status 0 it appends the news from
 * each entry, sorts the combined list, and updates the page counters and the load-more footer.
 * Afterwards the empty text is shown or hidden by whether any items remain.
 */
package com.brarevio.lottery.view;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.NewsListModel;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

final class NewsCenterResponseHandler implements ResultCallback
{
	final RecordListViewForNewsCenter owner;

	NewsCenterResponseHandler(RecordListViewForNewsCenter rfn)
	{
		owner = rfn;
	}
	
	@Override
	public final void onResult(Object result)
	{
		String response	= (String)result;
		// Loading state is cleared before parsing, so the spinners stop even when the reply is
		// blank or cannot be parsed.
		owner.loadMoreView.setLoading(false);
		ProgressDialogUtil.dismissProgress(owner.progressDialog);
		owner.listView.onRefreshComplete();
		
		try
		{
			if (TextUtil.isBlank(response))
			{
				AppUtils.showCenterToast(owner.context, owner.context.getResources().getString(R.string.network_error_prompt));
			}
			else
			{
				try
				{
					owner.result = owner.gson.fromJson(response, new NewsCenterTypeToken(this).getType());
				}
				catch (Exception e)
				{
					Log.e("iws", "NewsList json转换错误 e:" + e);
				}
				
				if (owner.result == null)
				{
					AppUtils.showCenterToast(owner.context, "获取资讯信息异常");
					return;
				}
				else
				{
					if (owner.result.addition != null)
					{
						//保存session信息
						AppUtils.saveSession(owner.result.addition.token, owner.result.addition.money, owner.result.addition.points);
					}

					if (owner.result.status == 0)
					{
						// An empty map leaves pn at 1 and l at 0, which sets pageNumber to 1 and
						// hides load-more.
						Map<String, NewsListModel> map = owner.result.model;
						Set<Map.Entry<String, NewsListModel>> entrySet = map.entrySet();
						int pn = 1;
						int l = 0;
						int i = 0;
						if (entrySet != null && entrySet.size() > 0)
						{
							for (Iterator<Map.Entry<String, NewsListModel>> iterator = entrySet.iterator(); iterator.hasNext();)
							{
								Map.Entry<String, NewsListModel> entry = iterator.next();
								// Paging values come from the first entry only; later entries add
								// news items and nothing else.
								if (i == 0)
								{
									pn = entry.getValue().pn;
									l = entry.getValue().l;
									i++;
								}
								if (entry.getValue().newslists != null && entry.getValue().newslists.size() > 0)
									owner.newsItems.addAll(entry.getValue().newslists);
							}
							// Sorted by the items' natural order, so news from all map entries
							// ends up in one order.
							Collections.sort(owner.newsItems);
							owner.adapter.notifyDataSetChanged();
						}
						
						owner.pageNumber = pn;
						if (l > 0)
						{
							// A positive l makes the next request ask for pn + 1; for example pn 3
							// gives startPage 4.
							owner.startPage = ++pn;
							owner.loadMoreView.toggleVisible(true);
						}
						else
						{
							owner.loadMoreView.toggleVisible(false);
						}

						// 有数据且尚未添加时加上加载更多footer
						if (owner.newsItems.size() > 0 && owner.listView.getFooterViewsCount() == 0)
						{
							owner.listView.addFooterView(owner.loadMoreView);
						}
					}
					else
					{
						AppUtils.showCenterToast(owner.context, owner.result.msg);
					}
				}
				
			}
			
			if (owner.newsItems.size() == 0)
				owner.emptyText.setVisibility(View.VISIBLE);
			else
				owner.emptyText.setVisibility(View.GONE);
		}
		catch (Exception e)
		{
			Log.e("iws", "NewsList e:" + e);
		}
	}
}
