/*
 * Turns a detail response string into the activity's detail screen. The JSON is parsed first as
 * the numeric shape; when Gson rejects it, it is parsed as the Jc shape and markRefreshFlag is
 * called. The rest of the method picks its source by activity.refreshFlag: 0 reads the numeric
 * result and 1 reads the Jc result. All state lives in HemaiDetailActivity fields, such as the
 * parsed results, paging values, codes and views. Header, bet area and buttons are rebuilt only
 * while recordPage is at most 1, issue rows are appended on every call, and any exception is only
 * logged.
 */
package com.brarevio.lottery;

import android.text.Html;
import android.util.Log;
import android.view.View;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BetDataForJcContentModel;
import com.brarevio.lottery.model.BetDataForJcModel;
import com.brarevio.lottery.model.BetDataForNumModel;
import com.brarevio.lottery.model.BetDataInnerForJcModel;
import com.brarevio.lottery.model.BetDataInnerModel;
import com.brarevio.lottery.model.FollowinfoModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.model.HemaiDetailModel;
import com.brarevio.lottery.model.HemaiMemberModel;
import com.brarevio.lottery.model.ZhuiqiDetailModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.HtmlTextFormat;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.uitl.TimeUtil;
import com.brarevio.lottery.view.HtmlDualTextView;
import com.brarevio.lottery.view.JcOrderDetailView;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * Callback for the detail request that keeps only the activity. Each helper it creates (both type
 * tokens, the comparator and both listeners) receives this handler as its owner.
 */
final class HemaiDetailResultHandler implements ResultCallback
{
	final HemaiDetailActivity activity;

	HemaiDetailResultHandler(HemaiDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
    public final void onResult(Object obj)
    {
        // The result must be a String, or the cast throws before the try. A null string reaches
        // equals inside the try and ends in the outer catch.
        String jsonStr = (String)obj;
        // The pull-to-refresh header and the progress dialog are closed before parsing, so they
        // stop whatever the parse outcome, including the error toasts and early returns below.
        activity.pullRefreshView.onHeaderRefreshComplete();
        ProgressDialogUtil.dismissProgress(activity.pgView);

        try
        {
            // An empty body is reported with the readrsfaild string, and nothing else on screen
            // changes.
            if (jsonStr.equals(""))
            {
                AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.readrsfaild));
            }
            else
            {
                Log.e("iws", "hd rs:" + jsonStr);
                try
                {
                	// Gson throws JsonSyntaxException when the body does not fit the numeric
                	// shape, and that is what selects the Jc shape. A successful parse here leaves
                	// jcDetailResult at whatever value it held before.
                	activity.numDetailResult = activity.gson.fromJson(jsonStr, new HemaiDetailNumTypeToken(this).getType());
                }
                catch (JsonSyntaxException e)
                {
                    Log.e("iws", "HemaiDetail json e1:" + e);
                    // json结构不同，解析另一种类型
                    try
                    {
                    	activity.jcDetailResult = activity.gson.fromJson(jsonStr, new HemaiDetailJcTypeToken(this).getType());
                        // markRefreshFlag runs only after a successful Jc parse. The branches
                        // below depend on refreshFlag to know which of the two results to read.
                        HemaiDetailActivity.markRefreshFlag(activity);
                    }
                    catch (Exception e2)
                    {
                        Log.e("iws", "HemaiDetail json e2:" + e2);
                        AppUtils.showCenterToast(activity.context, "获取合买详情异常");
                        // When both shapes fail, the method shows the error toast and returns
                        // without touching any view.
                        return;
                    }
                }

                // Gson can also return null, for example for a JSON null body, so a null result is
                // caught here before any field is read.
                if (activity.numDetailResult == null && activity.jcDetailResult == null)
                {
                    AppUtils.showCenterToast(activity.context, "获取合买详情异常");
                }
                else
                {
                    if (activity.refreshFlag == 0 || activity.refreshFlag == 1)
                    {
                        // A non-zero status carries a server message, which is shown as a toast in
                        // place of the detail.
                        if (activity.refreshFlag == 0 && activity.numDetailResult.status != 0)
                        {
                            AppUtils.showCenterToast(activity.context, activity.numDetailResult.msg);
                        }
                        else if (activity.refreshFlag == 1 && activity.jcDetailResult.status != 0)
                        {
                            AppUtils.showCenterToast(activity.context, activity.jcDetailResult.msg);
                        }
                        else
                        {
                            //追号信息
                            ZhuiqiDetailModel issueAmount;
                            // The issue block is read only from the numeric shape, and only when
                            // it has at least one row. Otherwise issueAmount stays null and
                            // recordPage keeps its previous value.
                            if (activity.refreshFlag == 0
                                    && ((BetDataForNumModel)((HemaiDetailModel)activity.numDetailResult.model).data).issueamount != null
                                    && ((BetDataForNumModel)((HemaiDetailModel)activity.numDetailResult.model).data).issueamount.list != null
                                    && ((BetDataForNumModel)((HemaiDetailModel)activity.numDetailResult.model).data).issueamount.list.size() > 0)
                            {
                                issueAmount = ((BetDataForNumModel)((HemaiDetailModel)activity.numDetailResult.model).data).issueamount;
                                // info.pn is the page just returned. When info.l is positive
                                // another page exists, so the next request page is pn + 1 (pn 1
                                // gives detailPage 2); otherwise the load-more footer is removed
                                // from the list.
                                activity.recordPage = issueAmount.info.pn;
                                // The load-more spinner is stopped for this page before its
                                // visibility is decided.
                                activity.zhuihaoLoadMore.setLoading(false);
                                if (issueAmount.info.l > 0)
                                {
                                    activity.detailPage = activity.recordPage + 1;
                                    activity.zhuihaoLoadMore.toggleVisible(true);
                                }
                                else
                                {
                                    activity.zhuihaoLoadMore.toggleVisible(false);
                                    activity.zhuihaoNumberListView.removeFooterView(activity.zhuihaoLoadMore);
                                }
                                activity.zhuiqiLayout.setVisibility(View.VISIBLE);
                                activity.zhuinumberLayout.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                issueAmount = null;
                            }

                            // Header and bet area are rebuilt only for the first page. Later pages
                            // of the issue list go straight to the append at the end.
                            if (activity.recordPage <= 1)
                            {
							String gameCode = "";
                            String lotteryName = "";
							String info = "";
							HemaiMemberModel memberModel = null;
							int process = 0;
							float processper = 0;
							int remain = 0;
							int floor = 0;
							float floorper = 0;
							int stopfollow = 0;
							float betPrice = 0;
							String issueNumber = "";
							int self = 0;
							float deduct = 0;
							float deductMoney = 0;
							float bonus = 0;
							boolean isSender = false;
							String startTime = "";
                            String createTime = "";
							String showType;
							String status;
							String winningnumber = "";
							FollowinfoModel model2 = null;
							int followers = 0;
							String id = "";
							float stms = 0;

							if (activity.refreshFlag == 0)
							{

								// Both branches copy the same HemaiDetailModel fields into locals;
								// only the bet data differs between the two shapes.
								HemaiDetailModel hemaiModel = (HemaiDetailModel)activity.numDetailResult.model;
								gameCode = hemaiModel.n;
								lotteryName = hemaiModel.cn;
								info = hemaiModel.info;
								memberModel = hemaiModel.member;
								process = hemaiModel.process;
								processper = hemaiModel.processper;
								floor = hemaiModel.floors;
								floorper = hemaiModel.floorsper;
								stopfollow = hemaiModel.stopfollow;
								// remain is the number of unsold shares, bets minus process. It
								// later feeds guaranteeValue, the 剩 label and the buy counter's
								// maximum.
								remain = hemaiModel.bets - hemaiModel.process;

								// maxGuarantee is the share count covered by neither the guarantee
								// percentage nor the current progress, truncated by the cast. For
								// example, bets 100, floorsper 10 and processper 30 give 100 × 0.6
								// = 60.
								activity.maxGuarantee = (int) (hemaiModel.bets * (1 - floorper / 100f - processper / 100f));
								betPrice = hemaiModel.price;
								// A share's price is the plan's price over its shares (betmoney is the price of one bet).
								activity.sharePrice = hemaiModel.price / hemaiModel.bets;
								issueNumber = hemaiModel.issuenumber;
								self = hemaiModel.selfpurchase;
								deduct = hemaiModel.deduct;
								deductMoney = hemaiModel.deductmoney;
								bonus = hemaiModel.bonus;
								isSender = hemaiModel.issender;
								startTime = hemaiModel.st;
                                createTime = hemaiModel.ct;
								status = hemaiModel.status;
								showType = hemaiModel.showtype;
								model2 = hemaiModel.followinfo;
								followers = hemaiModel.followers;
								id = hemaiModel.id;
								stms = hemaiModel.stms;
								// The numeric branch sets schemeCode here and the Jc branch sets
								// it after its bet list. Both run before the shared block that
								// displays it.
								activity.schemeCode = hemaiModel.schemeid;

                                // winningnumber is filled only from the numeric shape. On the Jc
                                // path it stays empty, so the winning-number row stays hidden
                                // there.
                                winningnumber = ((BetDataForNumModel)hemaiModel.data).winningnumber;


								//bet list
								String orderText = "";
								// Old bet views are cleared first, because the layout is refilled
								// on every first-page response.
								activity.betNumberLayout.removeAllViews();
                                if (((BetDataForNumModel)hemaiModel.data).bet != null)
                                {
                                    // Category 0 gets one dual-text row per bet. Category 1
                                    // gathers all bets into one HTML string for the
                                    // JcOrderDetailView below. Any other category adds neither.
                                    if(AppUtils.getGameCategory(gameCode) == 0)
                                    {
                                        for(int i=0;i< ((BetDataForNumModel)hemaiModel.data).bet.size();i++)
                                        {
                                            BetDataInnerModel betDataInnerModel = ((BetDataForNumModel)hemaiModel.data).bet.get(i);
                                            String numberText = HtmlTextFormat.formatNumberText(betDataInnerModel.number, betDataInnerModel.pc);

                                            HtmlDualTextView view = new HtmlDualTextView(activity.context);
                                            view.setHtmlTexts(numberText, betDataInnerModel.playcode + " " + betDataInnerModel.bets + "注" + betDataInnerModel.mul + "倍");
                                            activity.betNumberLayout.addView(view);
                                        }
                                    }
                                    else if(AppUtils.getGameCategory(gameCode) == 1)
                                    {
                                        for (int i = 0; i < ((BetDataForNumModel) hemaiModel.data).bet.size(); i++)
                                        {
                                            BetDataInnerModel betDataInnerModel = ((BetDataForNumModel) hemaiModel.data).bet.get(i);
                                            String numberText = HtmlTextFormat.formatNumberText(betDataInnerModel.number, betDataInnerModel.pc);
                                            // Each bet adds its play code and multiple, a break,
                                            // its formatted numbers and another break, so
                                            // non-blank text always ends in "<br />" before the
                                            // trim below.
                                            orderText += betDataInnerModel.playcode + " 投" + betDataInnerModel.mul + "倍<br />" + numberText + "<br />";
                                        }
                                    }
                                }

								if(TextUtil.isNotBlank(orderText))
								{
									// Each "&amp;" becomes a line break, then everything from the
									// last "<br />" onward is cut. For example, "A<br />B<br />"
									// becomes "A<br />B".
									orderText = orderText.replace("&amp;", "<br />");
									orderText = orderText.substring(0, orderText.lastIndexOf("<br />"));
								}

								ArrayList<BetDataForJcContentModel> takingonList = ((BetDataForNumModel) hemaiModel.data).takingonList;

								// takingonList rows take their bet numbers from the first bet's
								// number string, which is split on "@" and then on commas.
								if(takingonList != null && takingonList.size() > 0)
								{
									String[] a1 = ((BetDataForNumModel) hemaiModel.data).bet.get(0).number.split("@");
									String[] b1 = a1[0].split(",");

									String[] b2;
									// For "1,_,3@4,5,6", b1 is [1, _, 3] and b2 is [4, 5, 6]. With
									// no "@", b2 becomes a null array of b1's length and only
									// serves the length check.
									if(a1.length == 1)
									{
										b2 = new String[b1.length];
									}
									else
									{
										b2 = a1[1].split(",");
									}

									String[] resultNum;
									// Without a winning number, resultNum is a null array of b2's
									// length, so the length check below still passes.
									if(TextUtil.isNotBlank(((BetDataForNumModel) hemaiModel.data).winningnumber))
									{
										resultNum = ((BetDataForNumModel) hemaiModel.data).winningnumber.split(",");
									}
									else
									{
										resultNum = new String[b2.length];
									}

									// When the lengths differ, the rows keep their existing
									// numbers but are still sorted and shown.
									if(b2.length == resultNum.length)
									{
										for (BetDataForJcContentModel model : takingonList)
										{
											// Seq is 1-based. Rows past the end of the result
											// array are skipped, and a non-numeric Seq throws into
											// the outer catch.
											int seq = Integer.valueOf(model.Seq) - 1;
											if(seq < resultNum.length)
											{
												if(a1.length == 2)
												{
													// With "@", a non-blank b1 entry other than "_"
													// marks the row IsDan with that number, and
													// otherwise b2 supplies the number. In the example,
													// Seq 1 gives IsDan with "1" and Seq 2 gives "5".
													if(TextUtil.isNotBlank(b1[seq]) && !"_".equals(b1[seq]))
													{
														model.IsDan = true;
														model.BetNumber = b1[seq];
													}
													else
													{
														model.BetNumber = b2[seq];
													}
												}
												else
												{
													model.BetNumber = b1[seq];
												}
												// A blank result slot is shown as 未开奖.
												model.ResultNumber = TextUtil.isBlank(resultNum[seq]) ? "未开奖" : resultNum[seq];
											}
										}
									}

									// Sorting by numeric Seq keeps "10" after "9", which string
									// order would not.
									Collections.sort(takingonList, new BetSeqComparator(this));

									String playCode = gameCode;
									JcOrderDetailView view = new JcOrderDetailView(activity.context);
									view.setTitles();
									view.adjustLineSpacing();
									// orderText is handed to the view with the game code as the
									// play code; it stays empty when the category is not 1.
									view.setData(takingonList, playCode, orderText);
									activity.betNumberLayout.addView(view);
								}

							}
							else if (activity.refreshFlag == 1)
							{
								// The Jc branch fills the same locals from jcDetailResult, so the
								// shared block below works for either shape.
								HemaiDetailModel hemaiModel = (HemaiDetailModel)activity.jcDetailResult.model;

								gameCode = hemaiModel.n;
								lotteryName = hemaiModel.cn;
								info = hemaiModel.info;
								memberModel = hemaiModel.member;
								process = hemaiModel.process;
								processper = hemaiModel.processper;
								floor = hemaiModel.floors;
								floorper = hemaiModel.floorsper;
								stopfollow = hemaiModel.stopfollow;
								remain = hemaiModel.bets - hemaiModel.process;

								activity.maxGuarantee = (int) (hemaiModel.bets * (1 - floorper / 100f - processper / 100f));
								betPrice = hemaiModel.price;
								activity.sharePrice = hemaiModel.price / hemaiModel.bets;
								issueNumber = hemaiModel.issuenumber;
								self = hemaiModel.selfpurchase;
								deduct = hemaiModel.deduct;
								deductMoney = hemaiModel.deductmoney;
								bonus = hemaiModel.bonus;
								isSender = hemaiModel.issender;
								startTime = hemaiModel.st;
                                createTime = hemaiModel.ct;
								status = hemaiModel.status;
								showType = hemaiModel.showtype;
								model2 = hemaiModel.followinfo;
								followers = hemaiModel.followers;
								id = hemaiModel.id;
								stms = hemaiModel.stms;

								activity.betNumberLayout.removeAllViews();
								if (((BetDataForJcModel)((HemaiDetailModel)activity.jcDetailResult.model).data).bet != null &&
										((BetDataForJcModel)((HemaiDetailModel)activity.jcDetailResult.model).data).bet.size() > 0)
								{
									// jcBetItems is replaced on every first-page Jc response and
									// keeps only non-null entries that have a number list.
									activity.jcBetItems = new ArrayList<BetDataInnerForJcModel>();
									for (BetDataInnerForJcModel model : ((BetDataForJcModel)((HemaiDetailModel)
											activity.jcDetailResult.model).data).bet)
									{
										if(model != null && model.number != null)
										{
											activity.jcBetItems.add(model);
										}
									}
									// activity.lotteryCode is assigned from this response only in the
									// shared block below, so this call uses the local game code.
									activity.jcOrderDetailView.setData(activity.jcBetItems, gameCode);
									activity.betNumberLayout.removeAllViews();
									// The shared jcOrderDetailView is added with jcDetailParams
									// into the just-emptied layout each time.
									activity.betNumberLayout.addView(activity.jcOrderDetailView, activity.jcDetailParams);
								}

								activity.schemeCode = hemaiModel.schemeid;
								// extraInfo takes the order id, which in this handler only the Jc
								// shape sets.
								activity.extraInfo = hemaiModel.orderId;

								//构建scheduleIds
								if(hemaiModel.data != null)
								{
									if (hemaiModel.data != null && ((BetDataForJcModel)hemaiModel.data).bet != null && ((BetDataForJcModel)hemaiModel.data).bet.size() > 0)
									{
										if (((BetDataForJcModel)hemaiModel.data).bet.get(0) != null && ((BetDataForJcModel)hemaiModel.data).bet.get(0).number != null)
										{
											for (BetDataForJcContentModel model : ((BetDataForJcModel)hemaiModel.data).bet.get(0).number)
											{
												if (TextUtil.isNotBlank(model.SchduleId))
												{
													// Schedule ids from the first bet are appended with
													// leading commas, and the first comma is cut
													// afterwards. Starting from an empty periodCode, ids
													// 11 and 12 give ",11,12" and then "11,12".
													activity.periodCode += "," + model.SchduleId;
												}
											}
											if (activity.periodCode.length() > 0)
											{
												activity.periodCode = activity.periodCode.substring(1);
											}
										}
									}
								}
							}
							else
							{
								return;
							}

							{
								// Values gathered by either branch are copied to the activity and
								// shown by this common block.
								activity.guaranteeValue = remain;
								// stms is a float, so the cast drops any fraction before it is
								// stored in remainingMillis.
								activity.remainingMillis = (long) stms;

								activity.periodText = status;
								activity.lotteryCode = gameCode;
                                // A game code missing from CbbApplication.gameModels hides the
                                // scheme image and falls back to the tiyu_lottery label.
                                GameModel gameModel = CbbApplication.gameModels.get(gameCode);

                                if(gameModel != null)
                                {
                                    activity.schemeImg.setImageResource(gameModel.picResource);
                                    activity.schemeImg.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    activity.schemeImg.setVisibility(View.GONE);
                                }

                                if (gameModel != null && AppUtils.isSpecialLottery(gameModel.gameCode))
                                {
                                    activity.activityTypeTxt.setText(activity.context.getResources().getString(R.string.special_lottery));
                                }
                                else
                                {
                                    activity.activityTypeTxt.setText(activity.context.getResources().getString(R.string.tiyu_lottery));
                                }


                                activity.schemeLabelTxt.setText(lotteryName);

                                activity.unionLabelTxt.setText("第" + issueNumber + "期");

                                // A blank schemeCode leaves endMinute's earlier text in place.
                                if (TextUtil.isNotBlank(activity.schemeCode))
                                {
                                    activity.endMinute.setText(activity.schemeCode);
                                }

                                try
                                {
                                    // createTime is parsed as "yyyyMMdd HH:mm" and shown as
                                    // "yyyy-MM-dd HH:mm". If anything throws, the raw string is
                                    // shown instead.
                                    activity.endHour.setText(TimeUtil.formatDate(TimeUtil.parseDate(createTime, "yyyyMMdd HH:mm"), "yyyy-MM-dd HH:mm"));
                                }
                                catch (Exception e)
                                {
                                    activity.endHour.setText(createTime);
                                }

                                // processper is truncated before both text and colour: 79.9 shows
                                // 79% in orange, and 80 or more turns dark red.
                                int processInt = (int) processper;
                                activity.percentTxt.setText(processInt + "%");
                                if (processInt >= 80)
                                {
                                    activity.percentTxt.setTextColor(activity.darkRedColor);
                                }
                                else
                                {
                                    activity.percentTxt.setTextColor(activity.orangeColor);
                                }

                                activity.amountTxt.setText("(剩" + remain + "元)");

                                String memberBonus = "- -";
                                String memberBuy = "- -";
                                // memberBuy stays "- -" unless followinfo has a positive bet, in
                                // which case it is bet × singleprice. memberBonus becomes coloured
                                // HTML whenever followinfo exists.
                                if (model2 != null)
                                {
                                    if (model2.bet > 0)
                                    {
                                        memberBuy = model2.bet * model2.singleprice + "元";
                                    }
                                    memberBonus = "<font color=\"#d24c0a\">" + model2.bonus + "元</font>";
                                }
                                // My-order mode shows the viewer's own purchase, the status and
                                // the plan price. Bonus and deduct money appear only when the
                                // status is 已派奖 or 未中奖.
                                if (activity.myOrderMode)
                                {
                                    activity.numberTxt1.setText(memberBuy);
                                    activity.numberTxt2.setText(status);
                                    activity.numberTxt4.setText(betPrice > 0 ? betPrice + "元" : "- -");
                                    activity.numberTxt5.setText("已派奖".equals(status) || "未中奖".equals(status) ? bonus + "元" : "- -");
                                    activity.requestBtn.setText(deduct > 0f ? deduct + "%" : "无");
                                    activity.numberTxt6.setText("已派奖".equals(status) || "未中奖".equals(status) ? deductMoney + "元" : "- -");

                                    // Unpaid orders hide the progress area and show "- -" in place
                                    // of the bonus.
                                    if (activity.isUnpay)
                                    {
                                        activity.progressLayout.setVisibility(View.GONE);
                                        activity.numberLabelTxt1.setText("- -");
                                    }
                                    else
                                    {
                                        activity.progressLayout.setVisibility(View.VISIBLE);
                                        activity.numberLabelTxt1.setText(Html.fromHtml(memberBonus));
                                    }
                                }
                                else
                                {
                                    activity.numberTxt1.setText(betPrice + "元");
                                    activity.numberTxt2.setText(memberBuy);
                                    // Outside my-order mode, the buy amount text is recomputed by
                                    // the activity helper after the price fields above are set.
                                    HemaiDetailActivity.updateBuyAmountText(activity);
                                }

                                if (memberModel != null)
                                {
                                    // Names longer than 8 characters are cut to 8 plus "..". A
                                    // positive superstar value uses the same #d24c0a colour as the
                                    // HTML highlights, and other members get grey.
                                    if (memberModel.name.length() > 8)
                                    {
                                        activity.userNameTxt.setText(memberModel.name.subSequence(0, 8) + "..");
                                    }
                                    else
                                    {
                                        activity.userNameTxt.setText(memberModel.name);
                                    }

                                    if (memberModel.superstar > 0)
                                    {
                                        activity.userNameTxt.setTextColor(0xffd24c0a);
                                    }
                                    else
                                    {
                                        activity.userNameTxt.setTextColor(0xff404141);
                                    }


                                    // A positive level is shown in percentProgressBar; zero or
                                    // less hides the bar.
                                    if (memberModel.level > 0)
                                    {
                                        activity.percentProgressBar.setVisibility(View.VISIBLE);
                                        activity.percentProgressBar.setLevel(memberModel.level);
                                    }
                                    else
                                    {
                                        activity.percentProgressBar.setVisibility(View.GONE);
                                    }

                                    final String mid = memberModel.mid;
                                    // A new listener is attached on each first-page response and
                                    // carries the member id from this response.
                                    activity.userNameTxt.setOnClickListener(new MemberClickListener(this, mid));

                                    activity.userTypeTxt.setText(Html.fromHtml("中奖" + memberModel.coopStatBonusTimes +
                                            "次，共<font color=\"#d24c0a\">" + memberModel.coopStatBonus + "</font>元"));

                                }

                                // A positive guarantee percentage shows the floor amount and the
                                // percentage; otherwise the labels read 无 and 无保底.
                                if (floorper > 0f)
                                {
                                    activity.shareBtn.setText("" + floor + "元");
                                    activity.totalLabelTxt.setText("保 " + floorper + "%");
                                }
                                else
                                {
                                    activity.totalLabelTxt.setText("无保底");
                                    activity.shareBtn.setText("无");
                                }

                                if (deduct > 0f)
                                {
                                    activity.collectBtn.setText("" + deduct + "%");
                                }
                                else
                                {
                                    activity.collectBtn.setText("无");
                                }

                                //如果已开奖
                                if (TextUtil.isNotBlank(winningnumber))
                                {
                                    // This row is hidden again further down when an issue block
                                    // exists, because that block runs after this one.
                                    activity.stateLayout.setVisibility(View.VISIBLE);
                                    activity.stateTxt.setText(Html.fromHtml(AppUtils.toRedBlueHtml(winningnumber)));
                                }
                                else
                                {
                                    activity.stateLayout.setVisibility(View.GONE);
                                }

                                //方案描述
                                activity.recommendTxt.setText(info);
                                try
                                {
                                    // startTime uses the same parse with raw-string fallback as
                                    // createTime.
                                    activity.timeLabelTxt2.setText(TimeUtil.formatDate(TimeUtil.parseDate(startTime, "yyyyMMdd HH:mm"), "yyyy-MM-dd HH:mm"));
                                }
                                catch (Exception e)
                                {
                                    activity.timeLabelTxt2.setText(startTime);
                                }
                                activity.followBtn.setText("" + followers + "人");
                                // For unpaid orders the total shown is the guarantee floor plus
                                // the member's own bet × singleprice, and the submit bar is
                                // hidden.
                                if (activity.isUnpay)
                                {
                                    if (model2 == null)
                                    {
                                        activity.buyAmountTxt.setText(Html.fromHtml("共<font color=\"#d24c0a\">" + floor +
                                                "</font>元"));
                                    }
                                    else
                                    {
                                        activity.buyAmountTxt.setText(Html.fromHtml("共<font color=\"#d24c0a\">" +
                                                (floor + model2.bet * model2.singleprice) + "</font>元"));
                                    }
                                    activity.submitLayout.setVisibility(View.GONE);
                                    activity.buyAmountLayout.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    //剩余份数
                                    activity.submitLayout.setVisibility(View.VISIBLE);

                                    // stopfollow 1 hides the buy amount row. Any other value caps
                                    // the counter at the remaining share count.
                                    if (stopfollow != 1)
                                    {
                                        activity.amountCounter.setMaxValue(remain);
                                        activity.buyAmountLayout.setVisibility(View.VISIBLE);
                                    }
                                    else
                                    {
                                        activity.buyAmountLayout.setVisibility(View.GONE);
                                    }
                                    // Paid orders clear the total text that the unpaid branch
                                    // fills.
                                    activity.buyAmountTxt.setText("");
                                    if (!activity.myOrderMode) // own plans show 我的奖金 there, not the time left
                                        HemaiDetailActivity.startCountdownTimer(activity);
                                }

                                //显示方案详情
                                Date startBetTime = TimeUtil.parseDate(startTime, "yyyyMMdd HH:mm");
                                // Bet numbers become viewable for the sender or for 完全公开. For 跟单可见
                                // this needs a paid viewer with a positive bet, and for 截止可见 or
                                // 截止后公开 it needs the current time to be past startTime. Other
                                // values never call enableBetNumberToggle.
                                if (isSender || showType.equals("完全公开"))
                                {
                                    HemaiDetailActivity.enableBetNumberToggle(activity);
                                }
                                else if (showType.equals("跟单可见"))
                                {
                                    if (!activity.isUnpay && model2 != null && model2.bet > 0)
                                    {
                                        HemaiDetailActivity.enableBetNumberToggle(activity);
                                    }
                                }
                                else if (showType.equals("截止可见") || showType.equals("截止后公开"))
                                {
                                    Date nowTime = new Date();

                                    if (nowTime.after(startBetTime))
                                    {
                                        HemaiDetailActivity.enableBetNumberToggle(activity);
                                    }
                                }
                                activity.betNumberSwitchTxt.setText(showType);

                                // toggleBetNumber is called after the enable calls above, and
                                // betNumberReady is read only after it. For a paid Jc order, that
                                // flag shows or hides the view-order and report links.
                                activity.toggleBetNumber();
                                if (activity.refreshFlag == 1 && !activity.isUnpay)
                                {
                                    if (activity.betNumberReady)
                                    {
                                        activity.viewOrderTxt.setVisibility(View.VISIBLE);
                                        activity.reportTxt.setVisibility(View.VISIBLE);
                                    }
                                    else
                                    {
                                        activity.viewOrderTxt.setVisibility(View.GONE);
                                        activity.reportTxt.setVisibility(View.GONE);
                                    }
                                }

                                //操作处理
                                if (isSender)
                                {
                                    // The sender of a paid order gets the 撤单 button only before
                                    // startTime, and the guarantee button regardless of time. Any
                                    // other viewer sees tagImg instead.
                                    if (!activity.isUnpay)
                                    {
                                        if (new Date().before(startBetTime))
                                        {
                                            activity.topView.setSubmitButton("撤单", new CancelOrderConfirmListener(this));
                                        }
                                        activity.guaranteeBtn.setVisibility(View.VISIBLE);
                                    }
                                }
                                else
                                {
                                    activity.tagImg.setVisibility(View.VISIBLE);
                                }

                                //确认完成
                                if (AppUtils.isIssueClosed(status))
                                {
                                    activity.progressLayout2.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    activity.progressLayout2.setVisibility(View.GONE);
                                }
                            }

                            //处理追号
                            if (issueAmount != null)
                            {
                                // For example, complete 3, all 10 and flag "x" give "已追3期 共10期
                                // (x)"; a blank flag adds nothing.
                                String issueAmountText = "已追" + issueAmount.info.complete + "期 共" +
                                        issueAmount.info.all + "期" + (TextUtil.isNotBlank(issueAmount.info.flag) ?
                                        (" (" + issueAmount.info.flag + ")") : "");
                                activity.zhuihaoTxt.setText(issueAmountText);

                                activity.zhuiqiExtra.put("n", issueAmount.info.n);
                                activity.zhuiqiExtra.put("pc", issueAmount.info.pc);
                                // random is stored as "1" or "0" next to the other issue info
                                // fields.
                                activity.zhuiqiExtra.put("random", issueAmount.info.random ? "1" : "0");
                                activity.zhuiqiExtra.put("codeList", issueAmount.info.codeList);
                                activity.stateLayout.setVisibility(View.GONE);
                            }
                            }

                            // Issue rows are appended on the first page and on every later page,
                            // so the adapter's list grows across pages. setHidden follows the
                            // unpaid state.
                            if (issueAmount != null && issueAmount.list != null)
                            {
                                activity.zhuiqiItems.addAll(issueAmount.list);
                                activity.zhuiqiAdapter.setHidden(activity.isUnpay);
                                activity.zhuiqiAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any exception, including a null field hit while reading either shape, is only
            // logged, and views already set keep their new values.
            Log.e("iws", "HemaiListView e:" + e);
        }

    }
}
