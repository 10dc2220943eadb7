/*
 * Fills the new-style draw detail page from one detail reply. It dismisses the progress dialog,
 * treats an empty reply as no network, parses the JSON with Gson into activity.dataModel, and
 * saves the session from any addition block. With status 0 and a gameInfo present, it sets the
 * title, the drawn balls, the sale and pool figures and the prize rows. For ssq, ChaoJiDaLeTou and
 * 3d it then builds the news, chart and province sections, and finally sends message 1 so
 * OpenDetailNewHandler scrolls to the top. Other statuses show the server msg, and any exception
 * is only logged.
 */
package com.brarevio.lottery;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.adapter.NewsListAdapter2;
import com.brarevio.lottery.adapter.PrizeDetailAdapter;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.OpenDetailInfoModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.DuplicateNumberView;
import com.brarevio.lottery.view.MergedDuplicateNumberView;
import com.brarevio.lottery.view.OmissionChartView;
import com.brarevio.lottery.view.OmissionView;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.brarevio.lottery.view.ProvinceListView;
import com.brarevio.lottery.view.ProvinceSalesView;
import com.brarevio.lottery.view.ZoneRatioView;
import com.google.gson.JsonSyntaxException;

import java.text.NumberFormat;

/**
 * Handles the detail response for LotteryOpenDetailNewActivity. rowContents[0] holds prize rows,
 * [1] charts, [2] news and [3] province rows.
 */
final class OpenDetailNewResponseHandler implements ResultCallback
{

	final LotteryOpenDetailNewActivity activity;

	OpenDetailNewResponseHandler(LotteryOpenDetailNewActivity lotteryopendetailnewactivity)
	{
		super();
		activity = lotteryopendetailnewactivity;
	}

	@Override
	public final void onResult(Object param)
	{
		String result = (String) param;
		ProgressDialogUtil.dismissProgress(activity.pgView);
		
		try
		{
			// An empty reply is treated as a network failure and stops all further processing.
			if (result.equals(""))
			{
				AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.please_check_network));
				return;
			}
			
			try
			{
				// A syntax error here is only logged, and processing carries on to the null check
				// below.
				activity.dataModel = activity.gson.fromJson(result, new OpenDetailNewTypeToken(this).getType());
			}
			catch (JsonSyntaxException e)
			{
				Log.e("iws", "LotteryOpenDetail json转换错误 e:" + e);
			}
			
			if (activity.dataModel == null)
			{
				AppUtils.showCenterToast(activity.context, "获取开奖详情异常");
				return;
			}

			if (activity.dataModel.addition != null)
			{
				// Token, money and points are saved whenever a parsed reply carries an addition
				// block, before its status is checked.
				AppUtils.saveSession(activity.dataModel.addition.token, activity.dataModel.addition.money, activity.dataModel.addition.points);	
			}
			
			if (activity.dataModel.status == 0)
			{

				OpenDetailInfoModel info = activity.dataModel.model.gameInfo;
				if (info == null)
				{
					AppUtils.showCenterToast(activity.context, "未获取到开奖详情");
					return;
				}

				activity.titleText.setText("第" + info.issue + "期");
				activity.issueText.setText(info.t);

				// code holds up to two ball groups split by '#', each comma-separated. For
				// example, "01,02#03" gives balls1 {"01","02"} and balls2 {"03"}, while a code
				// without '#' leaves balls2 null.
				String[] originalBalls = info.code.split("#");
				String[] balls1 = null;
				String[] balls2 = null;
				if (originalBalls != null)
				{
					if (originalBalls.length > 0)
					{
						balls1 = originalBalls[0].split(",");
					}
					if (originalBalls.length > 1)
					{
						balls2 = originalBalls[1].split(",");
					}
					activity.ballOpenView.showBalls(balls1, balls2, true);
				}

				// The sale and pool rows stay hidden when their value is 0. Otherwise the
				// default-locale NumberFormat adds digit grouping, so 12345678 shows as 12,345,678
				// in an English locale.
				if (info.sale != 0)
				{
					activity.saleText.setVisibility(View.VISIBLE);
					NumberFormat numberFormatter = NumberFormat.getInstance();
					activity.saleText.setText(numberFormatter.format(info.sale) + "元");
				}

				if (info.pool != 0)
				{
					activity.bonusText.setVisibility(View.VISIBLE);
					NumberFormat numberFormatter = NumberFormat.getInstance();
					activity.bonusText.setText(numberFormatter.format(info.pool) + "元");
				}
				
				if (activity.gameCode.equals("3d"))
				{
					// Only for 3d, fieldText shows shijihao with commas replaced by spaces, so
					// "1,2,3" becomes "1 2 3".
					activity.fieldText.setText("试机号：" + info.shijihao.replace(",", " "));
				}

				if (activity.dataModel.model.details != null)
				{
					// The adapter is used only as a row factory. getView is called for each index
					// with no convertView, and each row is added to rowContents[0]. The container
					// is emptied first so a second reply does not duplicate the rows.
					PrizeDetailAdapter adapter = new PrizeDetailAdapter(activity.context, activity.dataModel.model.details);
					
					activity.rowContents[0].setVisibility(View.VISIBLE);
					activity.rowArrows[0].setVisibility(View.GONE);
					activity.rowContents[0].removeAllViews();
					for (int i = 0; i < adapter.getCount(); i++)
					{
						activity.rowContents[0].addView(adapter.getView(i, null, null));
					}
				}
				
				// The news, chart and province sections are touched only for these three game
				// codes; for any other code their containers are left as they were.
				if (activity.gameCode.equals("ssq") || activity.gameCode.equals("ChaoJiDaLeTou") || activity.gameCode.equals("3d"))
				{

					// Each section follows the same pattern. With data, the content is shown and
					// its arrow hidden; with a null or empty list, the content is hidden and the
					// arrow shown instead.
					if (activity.dataModel.model.newsinfo != null && activity.dataModel.model.newsinfo.size() > 0)
					{
						activity.rowContents[2].setVisibility(View.VISIBLE);
						activity.rowArrows[2].setVisibility(View.GONE);
						activity.rowContents[2].removeAllViews();
						NewsListAdapter2 adapter2 = new NewsListAdapter2(activity.context, activity.dataModel.model.newsinfo);
						for (int i = 0; i < adapter2.getCount(); i++)
						{
							activity.rowContents[2].addView(adapter2.getView(i, null, null));
						}
					}
					else
					{
						activity.rowContents[2].setVisibility(View.GONE);
						activity.rowArrows[2].setVisibility(View.VISIBLE);
					}

					if (activity.dataModel.model.omssionballs != null && activity.dataModel.model.omssionballs.size() > 0)
					{
						activity.rowContents[1].setVisibility(View.VISIBLE);
						activity.rowArrows[1].setVisibility(View.GONE);
						activity.rowContents[1].removeAllViews();
						
						// ssq and ChaoJiDaLeTou use the same three views and differ only in the
						// last constructor argument, 0 or 1. 3d gets OmissionView and
						// DuplicateNumberView instead, with no ZoneRatioView.
						if (activity.gameCode.equals("ssq"))
						{
							activity.rowContents[1].addView(new OmissionChartView(activity.context, activity.dataModel.model.omssionballs, 0));
							activity.rowContents[1].addView(new MergedDuplicateNumberView(activity.context, activity.dataModel.model.repeatballs));
							activity.rowContents[1].addView(new ZoneRatioView(activity.context, activity.dataModel.model.gameInfo.code, 0));
						}
						else if (activity.gameCode.equals("ChaoJiDaLeTou"))
						{
							activity.rowContents[1].addView(new OmissionChartView(activity.context, activity.dataModel.model.omssionballs, 1));
							activity.rowContents[1].addView(new MergedDuplicateNumberView(activity.context, activity.dataModel.model.repeatballs));
							activity.rowContents[1].addView(new ZoneRatioView(activity.context, activity.dataModel.model.gameInfo.code, 1));
						}
						else
						{
							activity.rowContents[1].addView(new OmissionView(activity.context, activity.dataModel.model.omssionballs));
							activity.rowContents[1].addView(new DuplicateNumberView(activity.context, activity.dataModel.model.repeatballs));
						}
					}
					else
					{
						activity.rowContents[1].setVisibility(View.GONE);
						activity.rowArrows[1].setVisibility(View.VISIBLE);
					}
					
					if (activity.gameCode.equals("ssq"))
					{
						if (activity.dataModel.model.provincelist != null && activity.dataModel.model.provincelist.size() > 0)
						{
							activity.rowContents[3].setVisibility(View.VISIBLE);
							activity.rowArrows[3].setVisibility(View.GONE);
							activity.rowContents[3].removeAllViews();
							// The first province row is built with flag 0 and each later row with
							// 1, so three provinces give 0, 1, 1.
							for (int i = 0; i < activity.dataModel.model.provincelist.size(); i++)
							{
								if (i == 0)
								{
									activity.rowContents[3].addView(new ProvinceListView(activity.context, activity.dataModel.model.provincelist.get(i), 0));
								}
								else
								{
									activity.rowContents[3].addView(new ProvinceListView(activity.context, activity.dataModel.model.provincelist.get(i), 1));
								}
							}
						}
						else
						{
							activity.rowContents[3].setVisibility(View.GONE);
							activity.rowArrows[3].setVisibility(View.VISIBLE);
						}
					}	
					
					// 3d follows the same province layout as ssq but builds ProvinceSalesView
					// rows.
					if (activity.gameCode.equals("3d"))
					{
						if (activity.dataModel.model.provincelist != null && activity.dataModel.model.provincelist.size() > 0)
						{
							activity.rowContents[3].setVisibility(View.VISIBLE);
							activity.rowArrows[3].setVisibility(View.GONE);
							activity.rowContents[3].removeAllViews();
							for (int i = 0; i < activity.dataModel.model.provincelist.size(); i++)
							{
								if (i == 0)
								{
									activity.rowContents[3].addView(new ProvinceSalesView(activity.context, activity.dataModel.model.provincelist.get(i), 0));
								}
								else
								{
									activity.rowContents[3].addView(new ProvinceSalesView(activity.context, activity.dataModel.model.provincelist.get(i), 1));
								}
							}
						}
						else
						{
							activity.rowContents[3].setVisibility(View.GONE);
							activity.rowArrows[3].setVisibility(View.VISIBLE);
						}
					}
				}

				// The message is handled after this method returns, so the scroll to the top
				// happens once every section has been rebuilt.
				activity.handler.sendEmptyMessage(1);
			}
			else
			{
				// Any nonzero status shows the server's msg text and leaves the page content as it
				// was.
				AppUtils.showCenterToast(activity.context, activity.dataModel.msg);
			}
		}
		catch (Exception e)
		{
			Log.e("iws", "LotteryOpenDetail e:" + e);
		}

	}

}
