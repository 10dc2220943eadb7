/*
 * Screen logic for the three-card poker game, built on BuyBaseActivity's hooks. setupGame loads
 * the play list and restores the saved play code, or falls back to the first one. Each play-code
 * change builds a fresh Klpk3PlayView from the matching playData row, and the later hooks
 * (selection, omission, bonus, random pick, placing bets) work through that chooser field. Bets
 * built by the chooser go into buyListItems, either at the front or in place of the entry being
 * re-edited, and refreshBetList redraws the list. onChartReady turns buyList entries into the same
 * list-item form for rebuying.
 */
package com.brarevio.lottery.buy.klpk3;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.adapter.PlayCodeAdapter;
import com.brarevio.lottery.buy.BuyBaseActivity;
import com.brarevio.lottery.listener.DismissListener;
import com.brarevio.lottery.model.BetDataInnerModel;
import com.brarevio.lottery.model.BonusPlusModel;
import com.brarevio.lottery.model.BuyListItemModel;
import com.brarevio.lottery.model.ColdHotModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.PlayCodeUtil;
import com.brarevio.lottery.uitl.TextUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class BuyKlpk3Activity extends BuyBaseActivity implements DismissListener {
	
	/**
	 * Keyed by play code, with rows only for the -01 codes. Each row holds the code, a hint text
	 * and the comma-separated options, where semicolons join the cards of one option. Then come a
	 * "0"/"1" flag, two further texts filled only on "1" rows, and a comma-separated text list
	 * that only poker3-12-01 fills.
	 */
	private static Map<String, String[]> playData = new HashMap<String, String[]>();
	
	static {
		playData.put("poker3-01-01", new String[] { "poker3-01-01", "至少选1个 猜中奖金5", "A,2,3,4,5,6,7,8,9,10,J,Q,K", "0", "", "", "" });
		playData.put("poker3-02-01", new String[] { "poker3-02-01", "至少选2个 猜中奖金33", "A,2,3,4,5,6,7,8,9,10,J,Q,K", "0", "", "", "" });
		playData.put("poker3-03-01", new String[] { "poker3-03-01", "至少选3个 猜中奖金116", "A,2,3,4,5,6,7,8,9,10,J,Q,K", "0", "", "", "" });
		playData.put("poker3-04-01", new String[] { "poker3-04-01", "至少选4个 猜中奖金46", "A,2,3,4,5,6,7,8,9,10,J,Q,K", "0", "", "", "" });
		playData.put("poker3-05-01", new String[] { "poker3-05-01", "至少选5个 猜中奖金22", "A,2,3,4,5,6,7,8,9,10,J,Q,K", "0", "", "", "" });
		playData.put("poker3-06-01", new String[] { "poker3-06-01", "至少选6个 猜中奖金12", "A,2,3,4,5,6,7,8,9,10,J,Q,K", "0", "", "", "" });
		playData.put("poker3-12-01", new String[] { "poker3-12-01", "即将开出3张扑克,我猜会开", "对子,豹子,同花,顺子,同花顺", "0", "", "", "奖金7元,奖金500元,奖金22元,奖金33元,奖金535元" });
		playData.put("poker3-11-01", new String[] { "poker3-11-01", "单选 所选的对子开出(不分花色)即中奖88元", "A;A,2;2,3;3,4;4,5;5,6;6,7;7,8;8,9;9,10;10,J;J,Q;Q,K;K", "1", "对子包选", "包选 只要开出对子(任意数字)即中奖7元", "" });
		playData.put("poker3-10-01", new String[] { "poker3-10-01", "单选 所选的豹子开出(不分花色)即中奖6400元", "A;A;A,2;2;2,3;3;3,4;4;4,5;5;5,6;6;6,7;7;7,8;8;8,9;9;9,10;10;10,J;J;J,Q;Q;Q,K;K;K", "1", "豹子包选", "包选 任意数字,只要开出豹子即中奖500元", "" });
		playData.put("poker3-07-01", new String[] { "poker3-07-01", "单选 开出的3张牌都是所选的花色即中奖90元", "黑桃,红桃,梅花,方块", "1", "同花包选", "包选 任意花色,只要开出同花即中奖22元", "" });
		playData.put("poker3-09-01", new String[] { "poker3-09-01", "单选 所选的顺子开出(不分花色)即中奖400元", "A;2;3,2;3;4,3;4;5,4;5;6,5;6;7,6;7;8,7;8;9,8;9;10,9;10;J,10;J;Q,J;Q;K,Q;K;A", "1", "顺子包选", "包选 任意数字,只要开出顺子即中奖33元", "" });
		playData.put("poker3-08-01", new String[] { "poker3-08-01", "单选 开出同花顺且为所选花色即中奖2150元", "黑桃顺,红桃顺,梅花顺,方块顺", "1", "同花顺包选", "包选 任意花色,只要开出同花顺即中奖535元", "" });
	}
	
	/**
	 * Replaced on each onPlayCodeChanged; null before the first call.
	 */
	private Klpk3PlayView chooser;
	
	@Override
	protected void setupGame() {
		this.applyGameTheme("klpk3");

		issueBar.setVisibility(android.view.View.GONE);
		menuIcon.setVisibility(android.view.View.GONE);
		
		playCodes = new ArrayList<>();
		// Only the first list from getPoker3PlayLists is used; its entries' playCode values are
		// what the saved code is matched against below.
		playCodes.addAll((Collection) PlayCodeUtil.getPoker3PlayLists(game.gameCode).get(0));
		
		// With one play or none, numberGrid gets no adapter.
		if (playCodes.size() > 1) {
			playCodeAdapter = new PlayCodeAdapter(context, playCodes, "klpk3", true);
			numberGrid.setAdapter(playCodeAdapter);
		}

		// An empty saved code skips the search. Either that or a code not in playCodes leads to
		// the fallback selectPlayCode(0).
		String buridPlayCode = AppUtils.getGamePlayCode(context, game.gameCode);
		boolean result = false;
		if (!buridPlayCode.equals("")) {
			for (int i = 0; i < playCodes.size(); i++) {
				if (playCodes.get(i).playCode.equals(buridPlayCode)) {
					selectPlayCode(i);
					result = true;
					break;
				}
			}
		}
		if (!result) {
			selectPlayCode(0);
		}
	
		infoIcon.setVisibility(View.VISIBLE);
		// The cold/hot tab stays hidden, which is why onColdHotLoaded is empty.
		coldHotTab.setVisibility(View.GONE);
		allOmissionTab.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Returns the play name and the two play codes of the group the given play code belongs to.
	 */
	public static String[] kuai3SumPrize(String _code) {
		// Both -01 and -02 codes map to one group, and so do -03 codes for the pick-N groups; the
		// second code returned is always -02. For example, poker3-02-03 gives 任选2, poker3-02-01,
		// poker3-02-02. Unknown codes give three empty strings, so callers reading index 0 get ""
		// rather than null.
		if ("poker3-01-01".equals(_code) || "poker3-01-02".equals(_code)) {
			return new String[] { "任选1", "poker3-01-01", "poker3-01-02" };
		} else if ("poker3-02-01".equals(_code) || "poker3-02-02".equals(_code) || "poker3-02-03".equals(_code)) {
			return new String[] { "任选2", "poker3-02-01", "poker3-02-02" };
		} else if ("poker3-03-01".equals(_code) || "poker3-03-02".equals(_code) || "poker3-03-03".equals(_code)) {
			return new String[] { "任选3", "poker3-03-01", "poker3-03-02" };
		} else if ("poker3-04-01".equals(_code) || "poker3-04-02".equals(_code) || "poker3-04-03".equals(_code)) {
			return new String[] { "任选4", "poker3-04-01", "poker3-04-02" };
		} else if ("poker3-05-01".equals(_code) || "poker3-05-02".equals(_code) || "poker3-05-03".equals(_code)) {
			return new String[] { "任选5", "poker3-05-01", "poker3-05-02" };
		} else if ("poker3-06-01".equals(_code) || "poker3-06-02".equals(_code) || "poker3-06-03".equals(_code)) {
			return new String[] { "任选6", "poker3-06-01", "poker3-06-02" };
		} else if ("poker3-07-01".equals(_code) || "poker3-07-02".equals(_code)) {
			return new String[] { "猜同花", "poker3-07-01", "poker3-07-02" };
		} else if ("poker3-08-01".equals(_code) || "poker3-08-02".equals(_code)) {
			return new String[] { "猜同花顺", "poker3-08-01", "poker3-08-02" };
		} else if ("poker3-09-01".equals(_code) || "poker3-09-02".equals(_code)) {
			return new String[] { "猜顺子", "poker3-09-01", "poker3-09-02" };
		} else if ("poker3-10-01".equals(_code) || "poker3-10-02".equals(_code)) {
			return new String[] { "猜豹子", "poker3-10-01", "poker3-10-02" };
		} else if ("poker3-11-01".equals(_code) || "poker3-11-02".equals(_code)) {
			return new String[] { "猜对子", "poker3-11-01", "poker3-11-02" };
		} else if ("poker3-12-01".equals(_code) || "poker3-12-02".equals(_code)) {
			return new String[] { "包号", "poker3-12-01", "poker3-12-02" };
		} else {
			return new String[] { "", "", "" };
		}
	}

	@Override
	protected void onCurrentPlayLoaded(String _currentPlay) {
		// Exceptions from the chooser are logged and swallowed so a bad selection string does not
		// stop the screen.
		try {
			if (this.chooser != null) {
				this.chooser.setSelectedNums(_currentPlay);
			}
		} catch (Exception e) {
			Log.e("iws", "BuyKlpk3Activity numberChoose e:" + e);
		}
	}

	@Override
	protected void onPlayCodeChanged(String playCode) {
		// A new panel is built on every change, so the previous play's selection is not carried
		// over. It reports back to this activity through the DismissListener callback.
		this.chooser = new Klpk3PlayView(context, playData.get(playCode));
		this.chooser.setCallback(this);
		// The old panel is removed first so chooseFrame only ever holds the current one.
		chooseFrame.removeAllViews();
		chooseFrame.addView(chooser);
		setChaseEnabled(true);
	}

	@Override
	protected void onChaseToggled(boolean _checked) {
		try {
			// -1 means no list entry is being re-edited.
			int rebuyPosition = findEditedBetIndex();
			ArrayList<BuyListItemModel> tempList = new ArrayList<BuyListItemModel>();
			// Always picks multipleValue times, but the picks are kept only when _checked is
			// false.
			for (int i = 0; i < multipleValue; i++) {
				BuyListItemModel tempItem = null;
				if (chooser != null) {
					tempItem = chooser.randomPick(_checked);
				}
				if (!_checked && tempItem != null)
					tempList.add(tempItem);
			}
			if (!_checked && tempList.size() > 0) {
				if (rebuyPosition != -1) {//从购彩列表重新编辑
					for (BuyListItemModel listModel : tempList) {
						insertBetItem(rebuyPosition, listModel);
					}

					// Each insertBetItem call at the same index is expected to push the edited
					// entry down one place. After n inserts it therefore sits at rebuyPosition + n
					// and is removed there; for example, editing index 2 with 3 picks removes
					// index 5.
					buyListItems.remove(rebuyPosition + tempList.size());
				} else {
					// New picks go to the top of the list.
					buyListItems.addAll(0, tempList);
				}
				refreshBetList();
			}
		} catch (Exception e) {
			Log.e("iws", "BuyKlpk3Activity addAutoNum e:" + e);
		}
	}
	
	@Override
	public void onSelectionChanged() {
		if (chooser != null) {
			// betCount is refreshed from the panel before updateBetCount is told whether any
			// option is selected.
			betCount = chooser.getBetCount();
		}
		updateBetCount(chooser.getSelectedCount() > 0);
	}

	@Override
	protected void resetSelection() {
		try {
			if (chooser != null) {
				chooser.clearSelection();
			}
		} catch (Exception e) {
			Log.e("iws", "BuyKlpk3Activity cleanChooseNum e:" + e);
		}
	}

	@Override
	protected void placeBet() {
		try {
			int idx = findEditedBetIndex();
			ArrayList<BuyListItemModel> items = null;

			if (chooser != null) {
				// With nothing chosen, a non-empty list and no entry under edit, the button only
				// switches panels and adds nothing.
				if (chooser.countChosen() == 0 && buyListItems.size() > 0 && idx == -1) {
					toggleChoosePanel();
					return;
				}
				items = chooser.buildBetItems();
			}

			if (items != null && items.size() > 0) {
				if (idx != -1) {
					for (BuyListItemModel item : items) {
						insertBetItem(idx, item);
					}
					// Same replacement as in onChaseToggled: the edited entry is expected at idx +
					// items.size() after the inserts.
					buyListItems.remove(idx + items.size());
				} else {
					buyListItems.addAll(0, items);
				}
				refreshBetList();
				toggleChoosePanel();
			}

			// Runs on every path except the early return above, so the panel is cleared after a
			// bet is placed.
			resetSelection();
		} catch (Exception e) {
			Log.e("iws", "BuyKlpk3Activity choolseDone e:" + e);
		}
	}
	
	@Override
	protected void loadOmissionForIssue(String _result) {
		try {
			if (this.chooser != null) {
				if (TextUtil.isBlank(_result)) {
					// A blank result is replaced by AppUtils.buildDashSeparator(64) so the slices
					// below still get a string to work on.
					_result = AppUtils.buildDashSeparator(64);
				}
				// arr is the 59–63 slice, whose five positions follow the order of the
				// poker3-12-01 options (对子, 豹子, 同花, 顺子, 同花顺). Each single-pick play below takes
				// its group's value from it: arr[0] for pairs, arr[1] triples, arr[2] flush,
				// arr[3] straight, arr[4] straight flush. A missing or short array yields "".
				String[] arr = AppUtils.splitSubRange(_result, 59, 63);
				// Counted inclusively, the ranges 0–12, 13–16, 17–20, 21–32, 33–45, 46–58 and
				// 59–63 line up with the 13, 4, 4, 12, 13, 13 and 5 options listed in playData for
				// the matching play. A play code with no branch leaves the panel unchanged.
				if ("poker3-01-01".equals(currentPlayCode) || "poker3-01-02".equals(currentPlayCode) ||
					"poker3-02-01".equals(currentPlayCode) || "poker3-02-02".equals(currentPlayCode) ||
					"poker3-03-01".equals(currentPlayCode) || "poker3-03-02".equals(currentPlayCode) ||
					"poker3-04-01".equals(currentPlayCode) || "poker3-04-02".equals(currentPlayCode) ||
					"poker3-05-01".equals(currentPlayCode) || "poker3-05-02".equals(currentPlayCode) ||
					"poker3-06-01".equals(currentPlayCode) || "poker3-06-02".equals(currentPlayCode)) {
					this.chooser.updateResult(AppUtils.splitSubRange(_result, 0, 12), 10, null);
				} else if ("poker3-07-01".equals(currentPlayCode) || "poker3-07-02".equals(currentPlayCode)) {
					this.chooser.updateResult(AppUtils.splitSubRange(_result, 13, 16), 200, TextUtil.isEmptyArray(arr) || arr.length < 3 ? "" : arr[2]); 
				} else if ("poker3-08-01".equals(currentPlayCode) || "poker3-08-02".equals(currentPlayCode)) {
					this.chooser.updateResult(AppUtils.splitSubRange(_result, 17, 20), 1000, TextUtil.isEmptyArray(arr) || arr.length < 5 ? "" : arr[4]); 
				} else if ("poker3-09-01".equals(currentPlayCode) || "poker3-09-02".equals(currentPlayCode)) {
					this.chooser.updateResult(AppUtils.splitSubRange(_result, 21, 32), 1000, TextUtil.isEmptyArray(arr) || arr.length < 4 ? "" : arr[3]); 
				} else if ("poker3-10-01".equals(currentPlayCode) || "poker3-10-02".equals(currentPlayCode)) {
					this.chooser.updateResult(AppUtils.splitSubRange(_result, 33, 45), 1000, TextUtil.isEmptyArray(arr) || arr.length < 2 ? "" : arr[1]); 
				} else if ("poker3-11-01".equals(currentPlayCode) || "poker3-11-02".equals(currentPlayCode)) {
					this.chooser.updateResult(AppUtils.splitSubRange(_result, 46, 58), 200, TextUtil.isEmptyArray(arr) || arr.length < 1 ? "" : arr[0]); 
				} else if ("poker3-12-01".equals(currentPlayCode) || "poker3-12-02".equals(currentPlayCode)) {
					this.chooser.updateResult(AppUtils.splitSubRange(_result, 59, 63), 200, null); 
				}
			}
		} catch (Exception e) {
			Log.e("iws", "BuyKlpk3Activity showOmission e:" + e);
		}
	}
	
	@Override
	protected void onBonusPlusLoaded(ArrayList<BonusPlusModel> _items) {
		try {
			int i = 0;
			for (i = 0; i < _items.size(); i++) {
				// contains rather than equals: the first bonus whose play is a substring of the
				// panel's play code is shown, and later matches are ignored.
				if (chooser != null && chooser.playCode.contains(_items.get(i).play)) {
					chooser.showExtra(_items.get(i).bonus);
					break;
				}
			}
		} catch (Exception e) {
			Log.e("iws", "BuyKlpk3Activity playBonusPlus e:" + e);
		}
	}

	@Override
	protected void onColdHotLoaded(ColdHotModel _result) {}

	@Override
	protected void onIssueLoaded(String _currentIssue) {
		// The issue argument is not used; the game model is reloaded from
		// CbbApplication.gameModels under "poker3".
		game = CbbApplication.gameModels.get("poker3");
	}

	@Override
	protected void onChartReady() {
		try {
			// Rebuy: each earlier bet in buyList becomes a list item.
			for (int i = 0; i < buyList.size(); i++) {
				BetDataInnerModel item = buyList.get(i);
				BuyListItemModel blitem = new BuyListItemModel();
				blitem.redNum = item.number;
				blitem.blueNum = "";
				blitem.showNum = AppUtils.formatPokerNumbers(item.pc, item.number);
				blitem.playCode = item.pc;
				blitem.zhushu = item.bets;
				// Two per bet, so 3 bets give 6.
				blitem.money = item.bets * 2;
				// An unknown play code gives an empty play name.
				String[] names = kuai3SumPrize(item.pc);
				blitem.playName = names[0];
				// Inserting at index 0 each time leaves these entries in reverse buyList order at
				// the top of the list.
				buyListItems.add(0, blitem);
			}

			// After loading, the list is redrawn, the panel switched and the selection cleared.
			refreshBetList();
			toggleChoosePanel();
			resetSelection();
		} catch (Exception e) {
			Log.e("iws", "BuyKlpk3Activity reBuy e:" + e);
		}
	}
}
