/*
 * Drives a match-betting screen: the user picks matches and choices through chooseAdapter, narrows
 * leagues through selectAdapter, and confirms a bet that is sent as JSON. Selection state lives in
 * shared fields. selectionSummary comes from chooseAdapter, countSelectedBets turns it and
 * chuanModel.selectArr into a bet count, and that count times 2 times multiple gives totalPrice.
 * onClick routes the button ids, checks login, issue and minimum match counts, then shows a
 * confirm dialog that calls submitBet. togglePanel swaps panel and altPanel, and the back key asks
 * before finishing while bets are counted.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.LoginActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.BetSelectionAdapter;
import com.brarevio.lottery.adapter.LeagueAdapter;
import com.brarevio.lottery.adapter.SelectionSummary;
import com.brarevio.lottery.uitl.CombinationUtil;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetPostModel;
import com.brarevio.lottery.model.BetResultModel;
import com.brarevio.lottery.model.CurrentGameData;
import com.brarevio.lottery.model.JcChuanModel;
import com.brarevio.lottery.model.JcListItemModel;
import com.brarevio.lottery.model.LeagueModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog2;
import com.brarevio.lottery.view.NumberSelectView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("deprecation")
@Deprecated
public abstract class BuyJingcaiBaseActivity extends BaseActivity implements
		View.OnClickListener {
	protected ArrayList<LeagueModel> leagues = new ArrayList<LeagueModel>();
	protected String gameCode = "";
	protected BaseDataModel<CurrentGameData> currentGameData = new BaseDataModel<CurrentGameData>();
	protected ArrayList<JcListItemModel> items = new ArrayList<JcListItemModel>();
	protected SelectionSummary selectionSummary = null;
	protected int selectedIndex = 0;
	protected String issueNo = "";
	/**
	 * Bet count from countSelectedBets; both the bet button and onKeyDown treat 0 as nothing
	 * selected.
	 */
	protected int selectedCount = 0;

	/**
	 * Multiplier read from multipleSelectView; clearSelectedMatches resets it to 1, and a value of
	 * 0 blocks the bet button.
	 */
	protected int multiple = 1;
	/**
	 * Derived as selectedCount × 2 × multiple, e.g. 4 bets at multiple 3 give 24; submitBet sends
	 * it as the price.
	 */
	protected int totalPrice = 0;// 总价格

	BaseDataModel<ArrayList<BetResultModel>> betResult = new BaseDataModel<ArrayList<BetResultModel>>();

	/**
	 * Mirrors panel's visibility and is set only by togglePanel.
	 */
	protected boolean panelVisible = true;

	protected RelativeLayout panel;
	protected RelativeLayout altPanel;
	protected LinearLayout bottomBar;
	protected RelativeLayout playPanel;
	protected BetSelectionAdapter chooseAdapter;
	protected LeagueAdapter selectAdapter;
	protected TextView betInfoText;
	protected TextView selectedCountText;
	protected TextView bonusRangeText;
	protected NumberSelectView multipleSelectView;
	/**
	 * Supplies selectArr, the sizes passed to CombinationUtil.combine, and the play code for
	 * submitBet; while it is null no bets are counted and no bonus range is shown.
	 */
	protected JcChuanModel chuanModel;

	/**
	 * Clears the adapter selections and resets multiple and the view to 1, then rereads the
	 * summary and recounts, so the texts show whatever the adapter reports after clearing; a count
	 * still above zero rebuilds the bet and bonus texts, otherwise they are blanked.
	 */
	final void clearSelectedMatches() {
		chooseAdapter.clearSelections();
		selectionSummary = null;
		multiple = 1;
		selectedCount = 0;
		totalPrice = 0;
		multipleSelectView.setValue(1);
		selectionSummary = chooseAdapter.getOddsSummary();
		selectedCountText.setText("已选择" + selectionSummary.matchCount + "场");
		selectedCount = countSelectedBets();
		if (selectedCount > 0) {
			multiple = multipleSelectView.getValue();
			// For example 3 bets at multiple 5 give 3 × 2 × 5 = 30.
			totalPrice = selectedCount * 2 * multiple;
			betInfoText.setText(selectedCount + "注 " + multiple + "倍  "
					+ totalPrice + "元");
			bonusRangeText.setText(calcBonusRange());
		} else {
			betInfoText.setText("");
			bonusRangeText.setText("");
		}
	}

	/**
	 * For each size in chuanModel.selectArr, takes every group CombinationUtil.combine returns
	 * from choiceIndexes, multiplies the group's entries and adds the products; groups [2,3] and
	 * [1,2] give 6 + 2 = 8 bets. Returns 0 when chuanModel or selectionSummary is null.
	 */
	final int countSelectedBets() {
		if (chuanModel == null || selectionSummary == null)
			return 0;
		// These play types need at least two matches
		if (gameCode.equals("Sporttrey320")) {
			if (selectionSummary.matchCount <= 1) {
				return 0;
			}
		}
		if (gameCode.equals("Sporttrey301")) {
			if (selectionSummary.matchCount <= 1) {
				return 0;
			}

		}
		if (gameCode.equals("Sporttrey307")) {
			if (selectionSummary.matchCount <= 1) {
				return 0;
			}
		}
		int betCount = 0;

		for (int i = 0; i < chuanModel.selectArr.length; i++) {
			// An empty choiceIndexes skips every size, so the result stays 0.
			if (selectionSummary.choiceIndexes.size() > 0) {
				int chuanCount = 0;
				List<List<Integer>> selectedOptions = CombinationUtil.combine(
						selectionSummary.choiceIndexes, chuanModel.selectArr[i]);

				for (List<Integer> option : selectedOptions) {
					int innerChuanCount = 1;
					for (int j = 0; j < option.size(); j++) {
						innerChuanCount *= option.get(j);
					}
					chuanCount += innerChuanCount;
				}

				betCount += chuanCount;
			}
		}

		return betCount;
	}

	/**
	 * Builds the single-multiple bonus text from each match's lowest and highest odds: the lower
	 * bound is the smallest product over the min-odds groups, the upper bound is the sum of all
	 * max-odds group products, both times the multiplier. Any exception, such as an empty odds
	 * list at get(0), is logged and yields an empty string.
	 */
	final String calcBonusRange() {
		if (chuanModel == null || selectionSummary == null)
			return "";
		try {
			ArrayList<Float> maxOdds = new ArrayList<Float>();
			ArrayList<Float> minOdds = new ArrayList<Float>();
			for (int i = 0; i < selectionSummary.oddsLists.size(); i++) {
				ArrayList<Float> selectOddList = selectionSummary.oddsLists.get(i);
				// Sorts the summary's own lists in place, so each list in
				// selectionSummary.oddsLists is ascending after this call.
				Collections.sort(selectOddList);
				minOdds.add(selectOddList.get(0));
				maxOdds.add(selectOddList.get(selectOddList.size() - 1));
			}

			ArrayList<Float> maxChuanOdds = new ArrayList<Float>();
			for (int i = 0; i < chuanModel.selectArr.length; i++) {
				List<List<Float>> selectedOdds = CombinationUtil
						.combine(maxOdds, chuanModel.selectArr[i]);
				for (List<Float> odds : selectedOdds) {
					float tempMultiply = 1;
					for (int j = 0; j < odds.size(); j++) {
						tempMultiply *= odds.get(j);
					}
					maxChuanOdds.add(tempMultiply);
				}
			}

			ArrayList<Float> minChuanOdds = new ArrayList<Float>();
			for (int i = 0; i < chuanModel.selectArr.length; i++) {
				List<List<Float>> selectedOdds = CombinationUtil
						.combine(minOdds, chuanModel.selectArr[i]);
				for (List<Float> odds : selectedOdds) {
					float tempMultiply = 1;
					for (int j = 0; j < odds.size(); j++) {
						tempMultiply *= odds.get(j);
					}
					minChuanOdds.add(tempMultiply);
				}
			}

			Collections.sort(minChuanOdds);
			float ahead = 0;
			// Category 2 uses 1.3 as the multiplier, every other category 2.
			if (AppUtils.getGameCategory(gameCode) == 2) {
				ahead = 1.3f;
			} else {
				ahead = 2f;
			}
			// With min odds [1.5, 1.8], max odds [2.1, 3.0] and a single combine group of both,
			// minBonus is 1.5 × 1.8 × 2 = 5.40 and maxBonus 2.1 × 3.0 × 2 = 12.60 outside category
			// 2.
			float minBonus = minChuanOdds.get(0) * ahead;
			float maxBonus = 0;
			for (int i = 0; i < maxChuanOdds.size(); i++) {
				maxBonus += maxChuanOdds.get(i);
			}
			maxBonus *= ahead;
			return "单倍奖金范围:" + decimalFormat.format(minBonus) + "~"
					+ decimalFormat.format(maxBonus);

		} catch (Exception e) {
			Log.e("iws", "竞彩奖金计算异常e:" + e);
		}
		return "";
	}

	/**
	 * Chooses the direction from panel's current visibility and plays the matching animations;
	 * gameCode is moved to the front only on the hiding side.
	 */
	public final void togglePanel() {
		if (panel.getVisibility() == View.VISIBLE) {
			panel.setVisibility(View.GONE);
			altPanel.setVisibility(View.VISIBLE);

			panel.startAnimation(panelHideAnim);
			altPanel.startAnimation(altPanelShowAnim);
			panelVisible = false;
			AppUtils.moveGameToFront(context, gameCode);
		} else {
			panel.setVisibility(View.VISIBLE);
			altPanel.setVisibility(View.GONE);
			panel.startAnimation(panelShowAnim);
			altPanel.startAnimation(altPanelHideAnim);
			panelVisible = true;
		}
	}

	/**
	 * Packs one BetPostModel into a one-item list, stores its JSON under "data" in param, then
	 * starts the async request with the progress, request and result handlers. It reads
	 * chuanModel.playCode, so chuanModel must be set before this runs.
	 */
	protected final void submitBet() {
		ArrayList<BetPostModel> pl = new ArrayList<BetPostModel>();
		BetPostModel p = new BetPostModel();
		p.issueamount = 1;
		p.name = gameCode;
		p.issue = issueNo;
		p.playcode = chuanModel.playCode;
		p.multiples = multiple;
		p.numberselection = chooseAdapter.buildSelectionText();
		Log.e("iws", p.numberselection);
		p.price = totalPrice;
		pl.add(p);
		param.put("data", gson.toJson(pl));
		Log.e("iws", "p:" + gson.toJson(pl));
		doAsync(new JcShowProgressCallback(this), new JcRequestTask(this),
				new JcBetResultHandler(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Checks run in order: login, bet count, issue number, multiple; the first that fails
		// shows a toast and stops.
		case R.id.btn_bet:
			// An empty token sends the user to login instead of betting.
			if (CbbApplication.token.equals("")) {
				AppUtils.startActivity(context, LoginActivity.class, null);
				AppUtils.showCenterToast(context, "你还没有登录 ，请先登录");
				return;
			}
			if (selectedCount <= 0) {
				// Only the listed game codes get a message; for any other code a zero count
				// returns without one.
				if (gameCode.equals("RQSPFu")) {
					AppUtils.showCenterToast(context, "请至少选择1场比赛");
				} else if (gameCode.equals("Sporttrey320")) {
					AppUtils.showCenterToast(context, "请至少选择2场比赛");
				} else if (gameCode.equals("Sporttrey301")) {
					AppUtils.showCenterToast(context, "请至少选择2场比赛");
				} else if (gameCode.equals("Sporttrey307")) {
					AppUtils.showCenterToast(context, "请至少选择2场比赛");
				}
				return;
			} else if (issueNo.equals("")) {
				AppUtils.showCenterToast(context, "未能获取当期数据");
				return;
			} else if (multiple == 0) {
				AppUtils.showCenterToast(context, "倍数最小为1");
				return;
			}
			MessageDialog2.show(context,
					"确认",
					"确认提交订单?", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							submitBet();
						}
					}).show();
			return;
		case R.id.btn_delete:
			// The animations may be null, and the visibility change still happens without them.
			if (playPanel.getVisibility() == View.VISIBLE) {
				if (playPanelHideAnim != null) {
					playPanel.startAnimation(playPanelHideAnim);
				}
				playPanel.setVisibility(View.GONE);
			} else {
				if (playPanelShowAnim != null) {
					playPanel.startAnimation(playPanelShowAnim);
				}
				playPanel.setVisibility(View.VISIBLE);
			}
			return;
		case R.id.btn_all:
			selectAdapter.selectAll(true);
			return;
		case R.id.btn_none:
			selectAdapter.selectAll(false);
			return;
		case R.id.btn_invert:
			selectAdapter.selectDefaultLeagues();
			return;
		case R.id.btn_clear:
			MessageDialog2.show(context, "提示",
					"确认清除已选比赛?",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							clearSelectedMatches();
						}
					}).show();
			return;
		// Hides the bar and restores the earlier league selection, while btn_done applies the
		// selected league names as a filter.
		case R.id.btn_back:
			bottomBar.setVisibility(View.GONE);
			selectAdapter.restoreSelection();
			return;
		case R.id.btn_done:
			chooseAdapter.filterByInfo(selectAdapter.getSelectedLeagueNames());
			bottomBar.setVisibility(View.GONE);
			return;
		case R.id.btn_selection_done:
			// RQSPFu needs one match and the three Sporttrey codes two; other codes pass
			// unchecked, then the adapter goes to mode 2 and the panels are swapped.
			if (gameCode.equals("RQSPFu")) {
				if (selectionSummary == null || selectionSummary.matchCount <= 0) {
					AppUtils.showCenterToast(context, "请至少选择1场比赛");
					return;
				}
			} else if (gameCode.equals("Sporttrey320")) {
				if (selectionSummary == null || selectionSummary.matchCount < 2) {
					AppUtils.showCenterToast(context, "请至少选择两场比赛");
					return;
				}
			} else if (gameCode.equals("Sporttrey301")) {
				if (selectionSummary == null || selectionSummary.matchCount < 2) {
					AppUtils.showCenterToast(context, "请至少选择两场比赛");
					return;
				}
			} else if (gameCode.equals("Sporttrey307")) {
				if (selectionSummary == null || selectionSummary.matchCount < 2) {
					AppUtils.showCenterToast(context, "请至少选择两场比赛");
					return;
				}
			}
			chooseAdapter.setMode(2);
			togglePanel();
			return;
		}

	}

	/**
	 * "#.00" keeps two decimals and prints no leading zero below 1, so 0.5 shows as .50.
	 */
	private DecimalFormat decimalFormat = new DecimalFormat("#.00");

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key: finishes at once when no bet is counted, otherwise asks first;
		// other keys return false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (selectedCount == 0) {
				finish();
			} else {
				MessageDialog2.show(context, "提示",
						"返回购彩大厅将清空已选比赛",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								finish();
							}
						}).show();
			}
			return true;
		}
		return false;
	}

	/**
	 * Played by the btn_delete case, which checks this pair for null before starting them.
	 */
	private Animation playPanelShowAnim;
	private Animation playPanelHideAnim;
	protected Animation panelShowAnim;
	protected Animation panelHideAnim;
	protected Animation altPanelShowAnim;
	protected Animation altPanelHideAnim;
}
