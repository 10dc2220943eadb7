/*
 * Turns ball picks for a lottery with 35 front and 12 back balls into bet items. It handles two
 * plays, codes 113-00-01 and 113-00-03, using state inherited from BuyBaseActivity:
 * currentPlayCode, betCount, buyListItems and multipleValue. onPlayCodeChanged builds a chooser
 * with two or four panels, and every other method reads those panels by item index. In the plain
 * play panel 0 is front and 1 is back; in the dan-tuo play 0 is front dan, 1 front tuo, 2 back dan
 * and 3 back tuo. Selection callbacks recompute betCount, and placeBet turns the panels into a
 * BuyListItemModel through setBetItem and then resets the chooser. onChartReady and
 * onCurrentPlayLoaded go the other way, rebuilding bet items or panel selections from stored
 * number strings.
 */
package com.brarevio.lottery.buy;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.adapter.PlayCodeAdapter;
import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.model.BetDataInnerModel;
import com.brarevio.lottery.model.BonusPlusModel;
import com.brarevio.lottery.model.BuyListItemModel;
import com.brarevio.lottery.model.ColdHotModel;
import com.brarevio.lottery.model.PlayCodeModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;
import com.brarevio.lottery.view.BuyChoosePartView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Implements BallChooseFilter so that accept() can refuse a ball before it is selected, which
 * enforces the four-dan limit of the plain play.
 */
public class BuyDaletouActivity extends BuyBaseActivity implements BallChooseFilter {

	// Recomputes the bet count of the front/back dan-tuo play from its four ball panels
	void updateDanTuoBetCount() {
		BallChooseView v1 = getChoosePart().getItem(0).getBallChooseView();
		BallChooseView v2 = getChoosePart().getItem(1).getBallChooseView();
		BallChooseView v3 = getChoosePart().getItem(2).getBallChooseView();
		BallChooseView v4 = getChoosePart().getItem(3).getBallChooseView();
		// The front factor takes 5 minus the front dan count and the back factor takes 2 minus the
		// back dan count. For example, 2 front dan, 4 front tuo, 1 back dan and 3 back tuo give
		// combinations(3, 4) * combinations(1, 3).
		betCount = combinations(5 - v1.getSelectedCount(), v2.getSelectedCount())
				* combinations(2 - v3.getSelectedCount(), v4.getSelectedCount());
		// Whatever the product gives, the count is forced to 0 when either zone has at most one
		// tuo, or when the front zone has five or fewer balls in total.
		if (v2.getSelectedCount() <= 1 || v4.getSelectedCount() <= 1
				|| v1.getSelectedCount() + v2.getSelectedCount() <= 5) {
			betCount = 0;
		}
		// The flag tells updateBetCount whether any ball is selected in the four panels, which is
		// separate from whether betCount is positive.
		updateBetCount(v1.getSelectedCount() + v2.getSelectedCount() + v3.getSelectedCount()
				+ v4.getSelectedCount() > 0);
	}

	@Override
	protected void onColdHotLoaded(ColdHotModel coldHotData) {
		try {
			// List 0 feeds the front-zone panels and list 1 the back-zone panels. A list that is
			// too short throws, and the catch below only logs the error.
			ArrayList<ArrayList<Integer>> omissionArrs = coldHotData.list;

			// Any play code other than these two leaves the panels as they are.
			if (currentPlayCode.equals("113-00-01")) {
				if (omissionArrs != null) {
					getChoosePart().getItem(0).getBallChooseView().setLostData(omissionArrs.get(0), 35);
					getChoosePart().getItem(1).getBallChooseView().setLostData(omissionArrs.get(1), 35);
				} else {
					getChoosePart().getItem(0).getBallChooseView().setLostData((ArrayList<Integer>) null, 0);
					getChoosePart().getItem(1).getBallChooseView().setLostData((ArrayList<Integer>) null, 0);
				}
			} else if (currentPlayCode.equals("113-00-03")) {
				if (omissionArrs != null) {
					getChoosePart().getItem(0).getBallChooseView().setLostData(omissionArrs.get(0), 35);
					// In the four-panel play, the dan and tuo panels of one zone get the same list
					// because both draw from the same balls.
					getChoosePart().getItem(1).getBallChooseView().setLostData(omissionArrs.get(0), 35);
					getChoosePart().getItem(2).getBallChooseView().setLostData(omissionArrs.get(1), 35);
					getChoosePart().getItem(3).getBallChooseView().setLostData(omissionArrs.get(1), 35);
				} else {
					getChoosePart().getItem(0).getBallChooseView().setLostData((ArrayList<Integer>) null, 0);
					getChoosePart().getItem(1).getBallChooseView().setLostData((ArrayList<Integer>) null, 0);
					getChoosePart().getItem(2).getBallChooseView().setLostData((ArrayList<Integer>) null, 0);
					getChoosePart().getItem(3).getBallChooseView().setLostData((ArrayList<Integer>) null, 0);
				}
			}
		} catch (Exception e) {
			Log.e("iws", "showColdhot e:" + e);
		}
	}

	// Shows the footer only while at least one bet is chosen
	void loadIssueList() {
		// For example, betCount 3 shows chartEntryLayout and betCount 0 sets it to GONE.
		if (betCount > 0) {
			chartEntryLayout.setVisibility(View.VISIBLE);
		} else {
			chartEntryLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onBonusPlusLoaded(ArrayList<BonusPlusModel> result) {

	}

	@Override
	protected void onIssueLoaded(String result) {
		// The result string is not read; the game model is fetched from the application's shared
		// map by a fixed key.
		game = CbbApplication.gameModels.get("ChaoJiDaLeTou");
	}

	@Override
	protected void setupGame() {
		playCodes = new ArrayList<PlayCodeModel>();
		PlayCodeModel pcm = new PlayCodeModel();
		pcm.playCode = "113-00-01";
		pcm.playName = "普通";
		playCodes.add(pcm);

		pcm = new PlayCodeModel();
		pcm.playCode = "zhuihaotaocan_dlt";
		pcm.playName = "追号套餐";
		playCodes.add(pcm);

		// With the two entries added above, this condition holds, so the adapter is attached to
		// numberGrid.
		if (playCodes.size() > 1) {
			playCodeAdapter = new PlayCodeAdapter(context, playCodes);
			numberGrid.setAdapter(playCodeAdapter);
		}
		numberGrid.setNumColumns(2);
		// The first entry, 113-00-01, is selected at index 0.
		selectPlayCode(0);
		chaseCheckBox.setVisibility(View.VISIBLE);
		accountText.setVisibility(View.GONE);
		infoIcon.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onChaseToggled(boolean isChase) {
		try {
			// This is the index of the bet being edited, or -1. It is read before any inserts so
			// that the removal offset below lines up.
			int index = findEditedBetIndex();
			// Random picks run for 113-00-01, and for 113-00-03 only when isChase is false. In
			// both cases the items built are plain 113-00-01 bets.
			if (currentPlayCode.equals("113-00-01") || (currentPlayCode.equals("113-00-03") && !isChase)) {
				// One random draw is made per unit of multipleValue. For example, 3 inserts three
				// items, or, when chasing, calls selectNumbers on the panels three times.
				for (int j = 0; j < multipleValue; j++) {
					ArrayList<Integer> redItem = new ArrayList<Integer>();
					// This rejection loop draws from randomIndex(35) until it has five distinct
					// values; a repeated draw is simply discarded.
					while (redItem.size() < 5) {
						int red = randomIndex(35);
						boolean havePrev = false;
						for (int i = 0; i < redItem.size(); i++) {
							if (red == redItem.get(i)) {
								havePrev = true;
								break;
							}
						}
						if (!havePrev) {
							redItem.add(red);
						}
					}
					ArrayList<Integer> blueItem = new ArrayList<Integer>();
					// The same rejection loop collects two distinct values from randomIndex(12)
					// for the back zone.
					while (blueItem.size() < 2) {
						int blue = randomIndex(12);
						boolean havePrev = false;
						for (int i = 0; i < blueItem.size(); i++) {
							if (blue == blueItem.get(i)) {
								havePrev = true;
								break;
							}
						}
						if (!havePrev) {
							blueItem.add(blue);
						}
					}

					// Sorting happens before formatting, so draws 17, 3, 9, 28, 5 become 3, 5, 9,
					// 17, 28 in the joined string.
					Collections.sort(redItem);
					Collections.sort(blueItem);

					String redNums = "";
					for (int i = 0; i < redItem.size(); i++) {
						redNums += AppUtils.padTwoDigits(redItem.get(i));
						if (i != redItem.size() - 1) {
							redNums += ",";
						}
					}

					String blueNums = "";
					for (int i = 0; i < blueItem.size(); i++) {
						blueNums += AppUtils.padTwoDigits(blueItem.get(i));
						if (i != blueItem.size() - 1) {
							blueNums += ",";
						}
					}

					// Without chasing, each draw becomes a one-bet item costing 2, inserted at the
					// edit index. With chasing, the numbers are split back on the commas added
					// above and selected on panels 0 and 1.
					if (!isChase) {
						BuyListItemModel blim = new BuyListItemModel();
						blim.redNum = redNums;
						blim.blueNum = blueNums;
						blim.playName = "普通";
						blim.playCode = "113-00-01";
						blim.zhushu = 1;
						blim.money = 2;
						insertBetItem(index, blim);
					} else {
						BallChooseView v1 = getChoosePart().getItem(0).getBallChooseView();
						BallChooseView v2 = getChoosePart().getItem(1).getBallChooseView();
						v1.selectNumbers(redNums.split(","));
						v2.selectNumbers(blueNums.split(","));
					}
				}
			}
			// Only the non-chasing path changes the list, so only that path removes the edited bet
			// and refreshes.
			if (!isChase) {
				if (index != -1) {
					// insertBetItem has already placed multipleValue new items at index, so the bet
					// being edited has moved to multipleValue + index.
					buyListItems.remove(multipleValue + index);
				}
				refreshBetList();
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void placeBet() {
		try {
			// This is -1 when adding a new bet; otherwise setBetItem uses it to target the bet
			// being edited.
			int index = findEditedBetIndex();
			BuyChoosePartView v = getChoosePart();
			if (currentPlayCode.equals("113-00-01")) {
				BallChooseView v1 = v.getItem(0).getBallChooseView();
				ArrayList<String> redNums = v1.getSelectedTexts();
				BallChooseView v2 = v.getItem(1).getBallChooseView();
				ArrayList<String> blueNums = v2.getSelectedTexts();
				// If the plain chooser is empty, bets are already listed and nothing is being
				// edited, the panel is toggled instead of adding a bet.
				if (v1.getSelectedCount() == 0 && v2.getSelectedCount() == 0 && buyListItems.size() > 0 && index == -1) {
					toggleChoosePanel();
					return;
				}

				ArrayList<BallChooseItemModel> redNums2 = v1.getItems();
				ArrayList<String> dardanNums = new ArrayList<String>();
				ArrayList<String> tuotuoNums = new ArrayList<String>();
				boolean havenTools = false;
				// Tool entries are skipped. Selected front balls are split into dan and tuo, and
				// havenTools records whether any dan exists.
				for (BallChooseItemModel bc : redNums2) {
					if (!bc.isTools && !bc.isDanTool) {
						if (bc.isSel) {
							if (bc.isDan) {
								dardanNums.add(bc.textStr);
								havenTools = true;
							} else {
								tuotuoNums.add(bc.textStr);
							}
						}
					}
				}
				// With no dan this is a plain bet. Because the front check runs first, only one
				// toast is shown and nothing is stored.
				if (!havenTools) {
					if (v1.getSelectedCount() < 5) {
						AppUtils.showCenterToast(context, "红球个数必须大于5个");
						return;
					} else if (v2.getSelectedCount() < 2) {
						AppUtils.showCenterToast(context, "蓝球个数必须大于2个");
						return;
					}

					String redNumStr = "";
					for (int i = 0; i < redNums.size(); i++) {
						redNumStr += redNums.get(i);
						if (i != redNums.size() - 1) {
							redNumStr += ",";
						}
					}

					String blueNumStr = "";
					for (int i = 0; i < blueNums.size(); i++) {
						blueNumStr += blueNums.get(i);
						if (i != blueNums.size() - 1) {
							blueNumStr += ",";
						}
					}
					BuyListItemModel blim = new BuyListItemModel();
					blim.redNum = redNumStr;
					blim.blueNum = blueNumStr;
					blim.playName = "普通";
					// A one-bet pick gets code 113-00-01 and any larger pick gets 113-00-02. Money
					// is 2 per bet, so betCount 21 gives 42.
					if (betCount == 1) {
						blim.playCode = "113-00-01";
					} else {
						blim.playCode = "113-00-02";
					}
					blim.zhushu = betCount;
					blim.money = betCount * 2;

					setBetItem(index, blim);
				} else {
					// This relies on the betCount that onSelectionChanged last computed from the
					// dan and tuo counts.
					if (betCount <= 0) {
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}

					String dardanNumsStr = "";
					for (int i = 0; i < dardanNums.size(); i++) {
						dardanNumsStr += dardanNums.get(i);
						if (i != dardanNums.size() - 1) {
							dardanNumsStr += ",";
						}
					}

					String tuotuoNumsStr = "";
					for (int i = 0; i < tuotuoNums.size(); i++) {
						tuotuoNumsStr += tuotuoNums.get(i);
						if (i != tuotuoNums.size() - 1) {
							tuotuoNumsStr += ",";
						}
					}

					String blueNumStr = "";
					for (int i = 0; i < blueNums.size(); i++) {
						blueNumStr += blueNums.get(i);
						if (i != blueNums.size() - 1) {
							blueNumStr += ",";
						}
					}
					BuyListItemModel blim = new BuyListItemModel();
					// For example, dan 01,02 and tuo 03,04,05,06 give "01,02@03,04,05,06"; with no
					// dan only the tuo list is stored.
					if (!dardanNumsStr.equals("")) {
						blim.redNum = dardanNumsStr + "@" + tuotuoNumsStr;
					} else {
						blim.redNum = tuotuoNumsStr;
					}
					blim.blueNum = blueNumStr;
					blim.playName = "胆拖";
					blim.playCode = "113-00-03";
					// showNum holds font-tagged markup for the list row: dan and tuo are coloured
					// separately from the back numbers, with line breaks between them.
					blim.showNum = "<font color=\"#d24c0a\">胆：" + dardanNumsStr + "</font><br/>" + "  <font color=\"#d24c0a\">拖："
							+ tuotuoNumsStr + "</font><br/>" + "  <font color=\"#245aa8\">" + blim.blueNum + "</font>";
					blim.zhushu = betCount;
					blim.money = betCount * 2;
					blim.orderissueattach = "胆拖样式1";
					setBetItem(index, blim);
				}
				refreshBetList();
			} else if (currentPlayCode.equals("113-00-03")) {
				BallChooseView v1 = v.getItem(0).getBallChooseView();
				ArrayList<String> redDardanNums = v1.getSelectedTexts();
				BallChooseView v2 = v.getItem(1).getBallChooseView();
				ArrayList<String> redTuotuoNums = v2.getSelectedTexts();
				BallChooseView v3 = v.getItem(2).getBallChooseView();
				ArrayList<String> blueDardanNums = v3.getSelectedTexts();
				BallChooseView v4 = v.getItem(3).getBallChooseView();
				ArrayList<String> blueTuotuoNums = v4.getSelectedTexts();

				// Unlike the plain play, this empty check does not look at whether a bet is being
				// edited.
				if (v1.getSelectedCount() == 0 && v2.getSelectedCount() == 0 && v3.getSelectedCount() == 0
						&& v4.getSelectedCount() == 0 && buyListItems.size() > 0) {
					toggleChoosePanel();
					return;
				}

				// This uses the betCount from updateDanTuoBetCount's rules, so a pick that is too
				// small to form a bet is refused here.
				if (betCount <= 0) {
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}

				String redDardanNumsStr = "";
				for (int i = 0; i < redDardanNums.size(); i++) {
					redDardanNumsStr += redDardanNums.get(i);
					if (i != redDardanNums.size() - 1) {
						redDardanNumsStr += ",";
					}
				}

				String redTuotuoNumsStr = "";
				for (int i = 0; i < redTuotuoNums.size(); i++) {
					redTuotuoNumsStr += redTuotuoNums.get(i);
					if (i != redTuotuoNums.size() - 1) {
						redTuotuoNumsStr += ",";
					}
				}

				String blueDardanNumsStr = "";
				for (int i = 0; i < blueDardanNums.size(); i++) {
					blueDardanNumsStr += blueDardanNums.get(i);
					if (i != blueDardanNums.size() - 1) {
						blueDardanNumsStr += ",";
					}
				}

				String blueTuotuoNumsStr = "";
				for (int i = 0; i < blueTuotuoNums.size(); i++) {
					blueTuotuoNumsStr += blueTuotuoNums.get(i);
					if (i != blueTuotuoNums.size() - 1) {
						blueTuotuoNumsStr += ",";
					}
				}

				BuyListItemModel blim = new BuyListItemModel();
				// Each zone is stored as "dan@tuo", or as the tuo list alone when the zone has no
				// dan. onCurrentPlayLoaded parses the same format.
				if (!redDardanNumsStr.equals("")) {
					blim.redNum = redDardanNumsStr + "@" + redTuotuoNumsStr;
				} else {
					blim.redNum = redTuotuoNumsStr;
				}
				if (!blueDardanNumsStr.equals("")) {
					blim.blueNum = blueDardanNumsStr + "@" + blueTuotuoNumsStr;
				} else {
					blim.blueNum = blueTuotuoNumsStr;
				}
				blim.playName = "胆拖";
				blim.playCode = "113-00-03";
				String redNumsShowStr = "";
				if (!redDardanNumsStr.equals("")) {
					redNumsShowStr = "<font color=\"#d24c0a\">胆：" + redDardanNumsStr + "</font><br/>" + "  <font color=\"#d24c0a\">拖："
							+ redTuotuoNumsStr + "</font><br/>";
				} else {
					redNumsShowStr = "<font color=\"#d24c0a\">胆：" + redTuotuoNumsStr + "</font><br/>";
				}
				String blueNumsShowStr = "";
				if (!blueDardanNumsStr.equals("")) {
					blueNumsShowStr = "  <font color=\"#245aa8\">胆：" + blueDardanNumsStr + "</font><br/>" + "  <font color=\"#245aa8\">拖："
							+ blueTuotuoNumsStr + "</font><br/>";
				} else {
					blueNumsShowStr = "  <font color=\"#245aa8\">" + blueTuotuoNumsStr + "</font><br/>";
				}

				blim.showNum = redNumsShowStr + blueNumsShowStr;
				blim.zhushu = betCount;
				blim.money = betCount * 2;
				setBetItem(index, blim);
				refreshBetList();
			}

			// This is reached only after a bet was stored. Every early return above keeps the
			// selection so the user can correct it.
			toggleChoosePanel();
			resetSelection();
		} catch (Exception e) {
			Log.e("iws", "chooseDone e:" + e);
		}
	}

	@Override
	protected void loadOmissionForIssue(String preOmission) {
		try {
			// An empty string is replaced by AppUtils.buildDashSeparator(47) so the splits below
			// still run. A null instead sends null and 0 to each panel.
			if (preOmission != null && preOmission.equals("")) {
				preOmission = AppUtils.buildDashSeparator(47);
			}
			if (currentPlayCode.equals("113-00-01")) {
				if (preOmission != null) {
					// Positions 0 to 34 cover the 35 front balls and 35 to 46 the 12 back balls,
					// 47 entries in all.
					getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(preOmission, 0, 34), 15);
					getChoosePart().getItem(1).getBallChooseView().setLostValues(AppUtils.splitSubRange(preOmission, 35, 46), 12);
				} else {
					getChoosePart().getItem(0).getBallChooseView().setLostValues((String[]) null, 0);
					getChoosePart().getItem(1).getBallChooseView().setLostValues((String[]) null, 0);
				}
			} else if (currentPlayCode.equals("113-00-03")) {
				if (preOmission != null) {
					getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(preOmission, 0, 34), 15);
					getChoosePart().getItem(1).getBallChooseView().setLostValues(AppUtils.splitSubRange(preOmission, 0, 34), 15);
					getChoosePart().getItem(2).getBallChooseView().setLostValues(AppUtils.splitSubRange(preOmission, 35, 46), 12);
					getChoosePart().getItem(3).getBallChooseView().setLostValues(AppUtils.splitSubRange(preOmission, 35, 46), 12);
				} else {
					getChoosePart().getItem(0).getBallChooseView().setLostValues((String[]) null, 0);
					getChoosePart().getItem(1).getBallChooseView().setLostValues((String[]) null, 0);
					getChoosePart().getItem(2).getBallChooseView().setLostValues((String[]) null, 0);
					getChoosePart().getItem(3).getBallChooseView().setLostValues((String[]) null, 0);
				}
			}
		} catch (Exception e) {
			Log.e("iws", "showOmission e:" + e);
		}
	}

	@Override
	public void onSelectionChanged() {
		// Only the plain play recounts here; the four-panel play reports through its own listener
		// objects.
		if (currentPlayCode.equals("113-00-01")) {
			BallChooseView v1 = getChoosePart().getItem(0).getBallChooseView();
			BallChooseView v2 = getChoosePart().getItem(1).getBallChooseView();
			ArrayList<BallChooseItemModel> redNums2 = v1.getItems();
			int dardanCount = 0;
			int tuotuoCount = 0;
			for (BallChooseItemModel bc : redNums2) {
				// Only tool items are skipped, so every selected front ball is counted either as
				// dan or as tuo.
				if (!bc.isTools) {
					if (bc.isSel) {
						if (bc.isDan) {
							dardanCount++;
						} else {
							tuotuoCount++;
						}
					}
				}
			}

			// With 1 dan, 6 tuo and 3 back balls, this is combinations(4, 6) * combinations(2, 3).
			betCount = combinations(5 - dardanCount, tuotuoCount) * combinations(2, v2.getSelectedCount());
			updateBetCount(v1.getSelectedCount() + v2.getSelectedCount() > 0);

			// This runs after betCount is set, so the footer's visibility follows the new count.
			loadIssueList();
		}
	}

	@Override
	protected void onCurrentPlayLoaded(String currentNum) {
		try {
			// A blank string leaves the current selection untouched.
			if (!TextUtil.isBlank(currentNum)) {
				BallChooseView v1;
				BallChooseView v2;
				// Every panel is cleared first, so the parsed numbers replace the old selection
				// rather than add to it.
				for (int i = 0; i < getChoosePart().getItemCount(); i++) {
					v1 = getChoosePart().getItem(i).getBallChooseView();
					v1.clearSelection();
				}
				// Regions are separated by "|": the front zone comes first and the back zone
				// second.
				String[] regions = currentNum.split("\\|");
				if (!TextUtil.isNotEmptyArray(regions)) {
					return;
				}

				// An "@" anywhere in the string switches to dan-tuo parsing of the first region,
				// matching the strings placeBet writes.
				if (currentNum.indexOf("@") != -1) {
					String[] dardantuotuo = regions[0].split("@");
					// With two panels, setSelected receives the part after "@" first and the part
					// before it second.
					if (getChoosePart().getItemCount() == 2) {
						String[] dardanNums = dardantuotuo[1].split(",");
						String[] tuotuoNums = dardantuotuo[0].split(",");
						v1 = getChoosePart().getItem(0).getBallChooseView();
						v1.setSelected(dardanNums, tuotuoNums);
						v2 = getChoosePart().getItem(1).getBallChooseView();
						v2.selectNumbers(regions[1].split(","));
					} else if (getChoosePart().getItemCount() == 3) {
						v1 = getChoosePart().getItem(0).getBallChooseView();
						String[] redTuoNums = dardantuotuo[0].split(",");
						v1.selectNumbers(redTuoNums);
						v1 = getChoosePart().getItem(1).getBallChooseView();
						String[] redDanNums = dardantuotuo[1].split(",");
						v1.selectNumbers(redDanNums);
						v2 = getChoosePart().getItem(2).getBallChooseView();
						String[] blueDanNums = regions[1].split(",");
						v2.selectNumbers(blueDanNums);
					} else if (getChoosePart().getItemCount() == 4) {
						// Each region is "dan@tuo", or only the tuo list when there is no dan.
						String[] blueDanTuo = regions[1].split("@");
						// For example, "01,02@03,04,05,06|07@08,09" puts 01,02 on panel 0, 03 to
						// 06 on panel 1, 07 on panel 2 and 08,09 on panel 3.
						if (dardantuotuo.length > 1) {
							getChoosePart().getItem(0).getBallChooseView().selectNumbers(dardantuotuo[0].split(","));
						}
						getChoosePart().getItem(1).getBallChooseView().selectNumbers(dardantuotuo[dardantuotuo.length - 1].split(","));
						if (blueDanTuo.length > 1) {
							getChoosePart().getItem(2).getBallChooseView().selectNumbers(blueDanTuo[0].split(","));
						}
						getChoosePart().getItem(3).getBallChooseView().selectNumbers(blueDanTuo[blueDanTuo.length - 1].split(","));
					}

				} else {
					// Without "@", region i goes to panel i, so "01,02,03,04,05|06,07" fills
					// panels 0 and 1.
					for (int i = 0; i < regions.length; i++) {
						if (regions[i] != null && !regions[i].equals("")) {
							String[] tmpBd = regions[i].split(",");
							// split returns an empty array only for a region made of commas; in
							// that case the raw region is passed as a single entry.
							if (tmpBd == null || tmpBd.length == 0) {
								tmpBd = new String[] { regions[i] };
							}
							v1 = getChoosePart().getItem(i).getBallChooseView();
							v1.selectNumbers(tmpBd);
						}
					}
				}
			}
		} catch (Exception e) {
			Log.e("iws", "numberChoose e:" + e);
		}
	}

	@Override
	protected void onPlayCodeChanged(String playCode) {
		// 规则，提示
		BuyChoosePartView newChoosePart = null;
		// The plain play uses two panels, 35 front balls and 12 back balls, and routes both
		// panels' callbacks to this activity.
		if (playCode.equals("113-00-01")) {
			newChoosePart = new BuyChoosePartView(context, 2);
			newChoosePart.setTag("001-00-01");
			newChoosePart.getItem(0).setBallOptions(35, true, false);
			newChoosePart.getItem(0).setTexts("前区", "至少选择5个号码");
			newChoosePart.getItem(0).getBallChooseView().setChooseListener(this);
			newChoosePart.getItem(1).setBallOptions(12, false, false);
			newChoosePart.getItem(1).setTexts("后区", "至少选择2个号码");
			newChoosePart.getItem(1).getBallChooseView().setChooseListener(this);
			// The back panel gets an extra "全选" (select all) button, and the front panel gets the
			// "设胆" (set dan) tool, which accept() inspects as the last item.
			newChoosePart.getItem(1).getBallChooseView().setOtherButton("全选");
			newChoosePart.getItem(0).getBallChooseView().addDanTool("设胆", false);

			super.setChaseEnabled(true);
		} else if (playCode.equals("113-00-03")) {
			// The dan-tuo play uses four panels, each with its own listener object built around
			// this activity. Chasing is turned off for this play.
			newChoosePart = new BuyChoosePartView(context, 4);
			newChoosePart.getItem(0).setBallOptions(35, true, false);
			newChoosePart.getItem(0).setTexts("前胆码", "认为必出的号码 选1-4个");
			newChoosePart.getItem(0).getBallChooseView().setChooseListener(new DaletouFrontZoneRule(this));
			newChoosePart.getItem(1).setBallOptions(35, true, false);
			newChoosePart.getItem(1).setTexts("前拖码", "认为可能出的号码 至少选2个");
			newChoosePart.getItem(1).getBallChooseView().setChooseListener(new BuyDaletouDuplicateCheck(this));
			newChoosePart.getItem(2).setBallOptions(12, false, false);
			newChoosePart.getItem(2).setTexts("后胆码", "认为必出的号码 最多选1个");
			newChoosePart.getItem(2).getBallChooseView().setChooseListener(new BuyDaletouBackLimitOneCheck(this));
			newChoosePart.getItem(3).setBallOptions(12, false, false);
			newChoosePart.getItem(3).setTexts("后拖码", "认为可能出的号码 至少选2个");
			newChoosePart.getItem(3).getBallChooseView().setChooseListener(new BuyDaletouBackDuplicateCheck(this));

			super.setChaseEnabled(false);
		}

		// The old chooser is dropped, so getChoosePart and the fixed item indices always refer to
		// the panel just built.
		chooseFrame.removeAllViews();
		chooseFrame.addView(newChoosePart);
	}

	@Override
	protected void resetSelection() {
		try {
			// betCount is zeroed before clearAll, so loadIssueList below hides the footer.
			betCount = 0;
			updateBetCount(false);

			getChoosePart().clearAll();
			loadIssueList();
		} catch (Exception e) {
			Log.e("iws", "cleanChooseNum e:" + e);
		}
	}

	@Override
	protected void onChartReady() {
		try {
			getChoosePart();
			// Each entry is inserted at position 0, so for buyList [A, B] the list starts B, A,
			// followed by any items already there.
			for (int i = 0; i < buyList.size(); i++) {
				BetDataInnerModel model = buyList.get(i);
				// Stored numbers have the form "front#back". An entry without "#" throws on num[1]
				// and ends the loop, but entries before it have already been added.
				String[] num = model.number.split("#");
				BuyListItemModel blim = new BuyListItemModel();
				blim.redNum = num[0];
				blim.blueNum = num[1];
				// Codes 113-00-03 and 113-01-03 are named dan-tuo; every other code is named
				// plain.
				if (model.pc.equals("113-00-03") || model.pc.equals("113-01-03")) {
					blim.playName = "胆拖";
				} else {
					blim.playName = "普通";
				}
				// Codes 113-01-01, 113-01-02 and 113-01-03 are mapped to their 113-00
				// counterparts; any other code is kept unchanged.
				if (model.pc.equals("113-01-01")) {
					blim.playCode = "113-00-01";
				} else if (model.pc.equals("113-01-02")) {
					blim.playCode = "113-00-02";
				} else if (model.pc.equals("113-01-03")) {
					blim.playCode = "113-00-03";
				} else {
					blim.playCode = model.pc;
				}
				blim.zhushu = model.bets;
				blim.money = model.bets * 2;

				buyListItems.add(0, blim);
			}
			refreshBetList();
			toggleChoosePanel();
			resetSelection();
		} catch (Exception e) {
			Log.e("iws", "rebuy e:" + e);
		}
	}

	@Override
	public boolean accept(BallChooseItemModel model) {
		BallChooseView v1;
		// Picks are limited only in the plain play; every other case is accepted.
		if (currentPlayCode.equals("113-00-01")) {
			v1 = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> redNums2 = v1.getItems();
			boolean hasItem = false;
			// Only balls that belong to the front panel are subject to the dan limit.
			for (BallChooseItemModel mod : redNums2) {
				if (model.equals(mod)) {
					hasItem = true;
					break;
				}
			}
			if (hasItem) {
				// The limit applies only while the front panel's last item is the dan tool and
				// that tool is switched on.
				BallChooseItemModel lastItem = redNums2.get(redNums2.size() - 1);
				if (lastItem.isTools && lastItem.isDanTool && lastItem.isDanToolSel) {
					int count = 0;
					for (BallChooseItemModel bm : redNums2) {
						if (bm.isSel && bm.isDan) {
							count++;
						}
					}
					// With four dan already selected, an unselected ball is refused with a toast.
					// A selected ball passes, so it can still be deselected.
					if (count >= 4 && !model.isSel) {
						AppUtils.showCenterToast(context, "胆码最多只能选择4个");
						return false;
					}
				}
			}
		}
		return true;
	}
}
