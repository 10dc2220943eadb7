/*
 * Fills the older draw detail page from one detail reply, using the same parse, session and status
 * steps as the new-style handler but a different layout. ZuCai14 and ZuCai9 get an issue title,
 * the draw code shown as HTML text, visible time and arrow views, and a match table built from
 * takingOn. Other games show dice, poker cards or balls, depending on the game type. Sale and pool
 * lines are built as HTML, prize details go into detailList, and message 1 is sent at the end.
 */
package com.brarevio.lottery;

import android.text.Html;
import android.util.Log;
import android.view.View;

import com.brarevio.lottery.adapter.BetDetailAdapter;
import com.brarevio.lottery.adapter.OpenDetailAdapter;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BetDataForJcContentModel;
import com.brarevio.lottery.model.OpenDetailInfoModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

final class OpenDetailResponseHandler implements ResultCallback
{

	final LotteryOpenDetailActivity activity;

	OpenDetailResponseHandler(LotteryOpenDetailActivity lotteryopendetailactivity)
	{
		super();
		activity = lotteryopendetailactivity;
	}

	@Override
	public final void onResult(Object param)
	{
		String result = (String) param;
		ProgressDialogUtil.dismissProgress(activity.pgView);
		
		try
		{
			if (result.equals(""))
			{
				AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.please_check_network));
				return;
			}
			
			try
			{
				activity.dataModel = activity.gson.fromJson(result, new OpenDetailTypeToken(this).getType());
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

				// ZuCai14 and ZuCai9 share one title format. issueText is cleared because the draw
				// time goes into timeText below.
				if (activity.gameCode.equals("ZuCai14") || activity.gameCode.equals("ZuCai9"))
				{
					activity.titleText.setText("胜负彩14场 (" + info.issue + "期)");
					activity.issueText.setText("");
				}
				else
				{
					activity.titleText.setText("第" + info.issue + "期");
					activity.issueText.setText(info.t);
				}

				// Ball groups are split as in the new-style handler: '#' separates two groups and
				// commas separate balls, and balls2 stays null when there is only one group.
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

					if (activity.gameCode.equals("ZuCai14") || activity.gameCode.equals("ZuCai9"))
					{

						// For these games the whole code is shown as coloured text with commas
						// turned into spaces, so "3,1,0" reads "3 1 0"; no ball views are used.
						activity.statusText.setText(Html.fromHtml("开奖结果：<font color=\"#d24c0a\">" + info.code.replace(",", " ") + "</font>"));
						activity.timeText.setText(Html.fromHtml("开奖时间：<font color=\"#404141\">" + info.t + "</font>"));

						activity.detailLayout1.setBackgroundResource(R.drawable.open_jc_middle_bg2);
						activity.statusText.setVisibility(View.VISIBLE);
						activity.timeText.setVisibility(View.VISIBLE);
						activity.leftArrow.setVisibility(View.VISIBLE);
						activity.rightArrow.setVisibility(View.VISIBLE);
					}
					else
					{
						// K3 games get dice and poker3 games get card views, and each receives
						// only balls1. All other games show both ball groups.
						if (AppUtils.isK3Game(activity.gameCode))
						{
							activity.ballOpenView.showDice(balls1);
						}
						else if (AppUtils.isPoker3(activity.gameCode))
							activity.ballOpenView.showKlpk3Balls(balls1);
						else
						{
							activity.ballOpenView.showBalls(balls1, balls2, true);
						}
					}
				}

				if (info.sale != 0)
				{
					activity.prizeText.setVisibility(View.VISIBLE);
					String desc = "";
					// For ZuCai the amount and its unit share one colour tag, while other games
					// colour only the number. Unlike the new-style page, sale and pool are printed
					// here without digit grouping.
					if (activity.gameCode.equals("ZuCai14") || activity.gameCode.equals("ZuCai9"))
					{
						desc = "本期销量：<font color=\"#404141\">" + info.sale + "元</font>";
					}
					else
					{
						desc = "本期销量：<font color=\"#d24c0a\">" + info.sale + "</font>元";
					}

					activity.prizeText.setText(Html.fromHtml(desc));
				}

				if (info.pool != 0)
				{
					activity.resultText.setVisibility(View.VISIBLE);
					String desc = "奖池滚存：<font color=\"#d24c0a\">" + info.pool + "</font>元";
					activity.resultText.setText(Html.fromHtml(desc));
				}

				if (activity.dataModel.model.details != null)
				{
					OpenDetailAdapter adapter = new OpenDetailAdapter(activity.context, activity.dataModel.model.details);
					activity.detailList.setAdapter(adapter);

					activity.detailLayout2.setVisibility(View.VISIBLE);
				}

				if ("ZuCai14".equals(activity.gameCode) || "ZuCai9".equals(activity.gameCode))
				{
					// takingOn is used only when it has exactly one entry per comma-separated
					// result in code, for example 14 entries and 14 results. Each entry then gets
					// its matching result in ResultNumber. A count mismatch or an empty list
					// leaves rankList and detailLayout3 untouched.
					ArrayList<BetDataForJcContentModel> pmList = activity.dataModel.model.gameInfo.takingOn;
					String[] rateArray = activity.dataModel.model.gameInfo.code.split(",");
					if (pmList != null && pmList.size() > 0)
					{
						if (pmList.size() == rateArray.length)
						{
							for (int i = 0; i < pmList.size(); i++)
							{
								pmList.get(i).ResultNumber = rateArray[i];
							}
							BetDetailAdapter adapter = new BetDetailAdapter(activity.context, pmList);
							activity.rankList.setAdapter(adapter);

							activity.detailLayout3.setVisibility(View.VISIBLE);
						}
					}

				}

				// Posted after every section is set, so whatever the activity's handler does runs
				// once the page content is in place.
				activity.handler.sendEmptyMessage(1);

			}
			else
			{
				AppUtils.showCenterToast(activity.context, activity.dataModel.msg);
			}
		}
		catch (Exception e)
		{
			Log.e("iws", "LotteryOpenDetail e:" + e);
		}

	}

}
