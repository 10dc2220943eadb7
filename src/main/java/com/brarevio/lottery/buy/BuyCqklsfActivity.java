/*
 * Runs the number-picking screen for the cqklsf game. onPlayCodeChanged builds the ball grids for
 * the chosen play code, or an inflated chart with a single toggle for cqklsf-02-01. accept() and
 * the dan-drag rule objects gate each tap, and onSelectionChanged or refreshDanTuoBetCount turn
 * the current selection into betCount. placeBet and onChaseToggled turn selections or random picks
 * into BuyListItemModel entries priced at 2 per bet, joining dan and drag numbers as "dan@drag".
 * Server data arrives through onColdHotLoaded, loadOmissionForIssue and onBonusPlusLoaded, which
 * decorate the current views, while onCurrentPlayLoaded and onChartReady preload a selection or
 * rebuy earlier bets. Most methods branch on the inherited currentPlayCode, so the view built for
 * that code, with the item count and tools each branch expects, must exist before the other
 * callbacks run.
 */
package com.brarevio.lottery.buy;

import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.PlayCodeAdapter;
import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.model.BetDataInnerModel;
import com.brarevio.lottery.model.BonusPlusModel;
import com.brarevio.lottery.model.BuyListItemModel;
import com.brarevio.lottery.model.ColdHotModel;
import com.brarevio.lottery.model.PlayCodeModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.PlayCodeUtil;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;
import com.brarevio.lottery.view.BuyChoosePartView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * The activity is itself the choose listener on the plain grids and the two-position grid, so
 * accept() can veto their taps; the dan-drag grids get separate rule objects instead.
 */
public class BuyCqklsfActivity extends BuyBaseActivity implements BallChooseFilter {

	/**
	 * Assigned only when cqklsf-02-01 builds its chart view; resetSelection and loadIssueList
	 * dereference it in that mode, so they rely on that view having been built first.
	 */
	private Button toggleButton = null;

	/**
	 * Holds the single cqklsf-02-01 figure, written both by onColdHotLoaded (from list entry 1)
	 * and by loadOmissionForIssue (from omission slots 18 and 19); whichever arrives last is what
	 * shows.
	 */
	private TextView summaryText2 = null;

	/**
	 * Clickable area of the 02-01 chart; it stays null until that view is first built, hence the
	 * null checks before making it visible.
	 */
	private LinearLayout hotColdLayout;
	/**
	 * Tab labels whose order follows chartMode: mode 1 puts the omission label on the left and
	 * cold/hot on the right, mode 2 swaps them, and any other mode keeps the layout's own text.
	 */
	TextView tabTextLeft;
	TextView tabTextRight;
	/**
	 * True while the fixed cqklsf-02-01 bet (numbers "19,20") is picked; loadIssueList flips it
	 * and sets betCount to 1 or 0 to match, and placeBet refuses to add a 02-01 bet while it is
	 * false.
	 */
	private boolean hotColdSelected = false;

	/**
	 * 胆拖玩法：根据胆码和拖码个数重新计算注数
	 */
	static void refreshDanTuoBetCount(BuyCqklsfActivity activity) {
		// Item 0 holds the dan balls and item 1 the drag balls, as built by the dan-drag branch of
		// onPlayCodeChanged.
		BallChooseView danView = activity.getChoosePart().getItem(0).getBallChooseView();
		BallChooseView dragView = activity.getChoosePart().getItem(1).getBallChooseView();
		// pickCount is how many numbers one bet needs: 2 for both 03-03 and 05-03, then 3, 4 and 5
		// for 06-03, 07-03 and 08-03; any other code gives 0.
		int pickCount;
		if ("cqklsf-03-03".equals(activity.currentPlayCode) || "cqklsf-05-03".equals(activity.currentPlayCode)) {
			pickCount = 2;
		} else if ("cqklsf-06-03".equals(activity.currentPlayCode)) {
			pickCount = 3;
		} else if ("cqklsf-07-03".equals(activity.currentPlayCode)) {
			pickCount = 4;
		} else if ("cqklsf-08-03".equals(activity.currentPlayCode)) {
			pickCount = 5;
		} else {
			pickCount = 0;
		}
		// Each fixed dan fills one of the pickCount slots and the drags fill the rest, so the
		// count is combinations(pickCount - dan, drag). For cqklsf-06-03 with 1 dan and 4 drags
		// that is combinations(2, 4), which in the C(k, n) notation used elsewhere in this class
		// is 6 bets.
		activity.betCount = combinations(pickCount - danView.getSelectedCount(), dragView.getSelectedCount());
		// A dan-drag bet needs at least one dan and two drags, so anything less is forced to 0
		// bets whatever the formula gave.
		if (danView.getSelectedCount() == 0 || dragView.getSelectedCount() <= 1) {
			activity.betCount = 0;
		}
		// The flag only says whether anything is selected at all, so it can be true while betCount
		// is 0.
		activity.updateBetCount(danView.getSelectedCount() + dragView.getSelectedCount() > 0);
		// Money is 2 per bet, so the example above shows 12. The drag count is passed before the
		// dan count, the same order onSelectionChanged uses.
		activity.updatePrizeText(activity.betCount * 2, activity.currentPlayCode, dragView.getSelectedCount(),
				danView.getSelectedCount());
	}

	@Override
	protected final void setupGame() {
		// Only the first of the lists returned by PlayCodeUtil.getPickPlayLists feeds the play
		// picker.
		this.playCodes = new ArrayList<PlayCodeModel>();
		ArrayList<ArrayList<PlayCodeModel>> playLsit = PlayCodeUtil.getPickPlayLists(this.game.gameCode, true);
		this.playCodes.addAll(playLsit.get(0));
		// The adapter is attached only when there is more than one play to choose from; with a
		// single play code the grid gets no adapter here.
		if (this.playCodes.size() > 1) {
			this.playCodeAdapter = new PlayCodeAdapter(this.context, this.playCodes);
			this.numberGrid.setAdapter(this.playCodeAdapter);
		}
		this.numberGrid.setNumColumns(3);

		// Restores the play code last saved for this game. If it is no longer in the list, index
		// stays 0 and the first play is selected.
		String playCode = AppUtils.getGamePlayCode(this.context, this.game.gameCode);
		if (!playCode.equals("")) {
			// 找不到保存的玩法时选第一个
			int index = 0;
			for (int i = 0; i < this.playCodes.size(); i++) {
				if (this.playCodes.get(i).playCode.equals(playCode)) {
					index = i;
					break;
				}
			}
			selectPlayCode(index);
		} else {
			// With nothing saved, index 7 of playCodes is selected, so the first list must hold at
			// least eight entries.
			selectPlayCode(7);
		}
		this.infoIcon.setVisibility(View.VISIBLE);
		this.allOmissionTab.setVisibility(View.VISIBLE);
	}

	@Override
	protected final void onIssueLoaded(String issue) {
		// Reloads the game model from the application-wide map under the key "cqklsf", replacing
		// the one setupGame read its gameCode from.
		this.game = CbbApplication.gameModels.get("cqklsf");
	}

	@Override
	protected final void onColdHotLoaded(ColdHotModel model) {
		try {
			// model.list is read by index: entry 0 feeds cqklsf-01-01, entry 1 the single 02-01
			// figure and entry 2 the 20-ball plays. A missing entry throws; the outer catch logs
			// it and also skips the visibility step at the end.
			ArrayList<ArrayList<Integer>> list = model.list;
			if ("cqklsf-05-01".equals(currentPlayCode) || "cqklsf-06-01".equals(currentPlayCode)
					|| "cqklsf-07-01".equals(currentPlayCode) || "cqklsf-08-01".equals(currentPlayCode)) {
				// Plain multi-pick plays color their one grid; 03-01, 03-03 and 04-01 match no
				// coloring branch here.
				getChoosePart().getItem(0).getBallChooseView().setColorData(list.get(2), 30, 10);
			}
			// 猜胆拖
			else if ("cqklsf-05-03".equals(currentPlayCode) || "cqklsf-06-03".equals(currentPlayCode)
					|| "cqklsf-07-03".equals(currentPlayCode) || "cqklsf-08-03".equals(currentPlayCode)) {
				// Dan-drag plays color both the dan grid and the drag grid from the same entry.
				getChoosePart().getItem(0).getBallChooseView().setColorData(list.get(2), 30, 10);
				getChoosePart().getItem(1).getBallChooseView().setColorData(list.get(2), 30, 10);
			} else if ("cqklsf-01-01".equals(currentPlayCode)) {
				getChoosePart().getItem(0).getBallChooseView().setLostData(list.get(0), 6);
			}
			// 选一红投
			else if ("cqklsf-02-01".equals(currentPlayCode)) {
				// Example: a first value of 7 is at least 6, so it is wrapped in the highlight
				// color, while 4 is shown plain. An empty or missing entry-1 list throws inside
				// the inner try and falls back to "-".
				int interval = 0;
				String strInterval = "-";
				try {
					interval = list.get(1).get(0);
					if (interval >= 6) {
						strInterval = "<font color=\"#d24c0a\">" + list.get(1).get(0) + "</font>";
					} else {
						strInterval = list.get(1).get(0) + "";
					}
				} catch (Exception e) {
					strInterval = "-";
				}
				summaryText2.setText(Html.fromHtml(strInterval));
			}

			// cqklsf-02-01 has no ball grid, so it reveals its own chart area instead. Every other
			// play sets the choose part's icon state to 2, while loadOmissionForIssue sets state
			// 1.
			if ("cqklsf-02-01".equals(currentPlayCode)) {
				if (hotColdLayout != null) {
					hotColdLayout.setVisibility(View.VISIBLE);
				}
			} else {
				getChoosePart().setIconVisibility(2);
			}
		} catch (Exception e) {
			Log.e("iws", "showColdhot e:" + e);
		}
	}

	@Override
	public final boolean accept(BallChooseItemModel model) {
		// Returning false vetoes the tap on the given ball. In every branch a tap on an already
		// selected ball (isSel true) passes, so deselecting is never blocked, and play codes not
		// listed here accept every tap.
		if (currentPlayCode.equals("cqklsf-04-01")) {
			// 二连直选
			// 不能相同
			BallChooseView view1 = getChoosePart().getItem(0).getBallChooseView();
			BallChooseView view2 = getChoosePart().getItem(1).getBallChooseView();

			ArrayList<String> firstTexts = view1.getSelectedTexts();
			ArrayList<String> sencondTexts = view2.getSelectedTexts();
			// Refuses an unselected number already picked in either position, so the front and
			// back can never share a number. For example, with 05 picked in the front, tapping 05
			// in the back shows the toast and returns false.
			if (!model.isSel && (firstTexts.contains(model.textStr) || sencondTexts.contains(model.textStr))) {
				AppUtils.showCenterToast(context, "不能选择重复号码");
				return false;
			}
		} else if (currentPlayCode.equals("cqklsf-05-01")) {
			// 任选二单期
			// 只能选一个胆码
			BallChooseView view = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> items = view.getItems();
			// The last item is the dan tool that onPlayCodeChanged appends with addDanToolDefault
			// for this play; the limit applies only while that tool is switched on.
			BallChooseItemModel last = items.get(items.size() - 1);
			boolean isDanToolSel = false;
			if (last.isTools && last.isDanTool && last.isDanToolSel) {
				isDanToolSel = true;
			}

			// Counts the selected dan balls. Once the count reaches the limit (1 here), any
			// further unselected tap is refused while the tool stays on.
			int danCount = 0;
			for (BallChooseItemModel itemModel : items) {
				if (itemModel.isSel && itemModel.isDan) {
					danCount++;
				}
			}
			// Example: tool on and 05 already a dan, so tapping any other unselected ball returns
			// false and shows the toast.
			if (isDanToolSel && danCount > 0 && !model.isSel) {
				AppUtils.showCenterToast(context, "胆码最多只能选择1个");
				return false;
			}
		} else if (currentPlayCode.equals("cqklsf-06-01")) {
			// 任选三单期
			// 只能选二个胆码
			BallChooseView view = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> items = view.getItems();
			// Same check with a limit of 2, one less than the three numbers a bet of this play
			// needs.
			BallChooseItemModel last = items.get(items.size() - 1);
			boolean isDanToolSel = false;
			if (last.isTools && last.isDanTool && last.isDanToolSel) {
				isDanToolSel = true;
			}

			int danCount = 0;
			for (BallChooseItemModel itemModel : items) {
				if (itemModel.isSel && itemModel.isDan) {
					danCount++;
				}
			}
			// With two dans set and the tool on, a third unselected tap is refused.
			if (isDanToolSel && danCount >= 2 && !model.isSel) {
				AppUtils.showCenterToast(context, "胆码最多只能选择2个");
				return false;
			}
		} else if (currentPlayCode.equals("cqklsf-07-01")) {
			// 任选四单期
			// 只能选三个胆码
			BallChooseView view = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> items = view.getItems();
			// Same check with a limit of 3, one less than the four numbers per bet.
			BallChooseItemModel last = items.get(items.size() - 1);
			boolean isDanToolSel = false;
			if (last.isTools && last.isDanTool && last.isDanToolSel) {
				isDanToolSel = true;
			}

			int danCount = 0;
			for (BallChooseItemModel itemModel : items) {
				if (itemModel.isSel && itemModel.isDan) {
					danCount++;
				}
			}
			if (isDanToolSel && danCount >= 3 && !model.isSel) {
				AppUtils.showCenterToast(context, "胆码最多只能选择3个");
				return false;
			}
		} else if (currentPlayCode.equals("cqklsf-08-01")) {
			// 任选五单期
			// 只能选四个胆码
			BallChooseView view = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> items = view.getItems();
			// Same check with a limit of 4, one less than the five numbers per bet.
			BallChooseItemModel last = items.get(items.size() - 1);
			boolean isDanToolSel = false;
			if (last.isTools && last.isDanTool && last.isDanToolSel) {
				isDanToolSel = true;
			}

			int danCount = 0;
			for (BallChooseItemModel itemModel : items) {
				if (itemModel.isSel && itemModel.isDan) {
					danCount++;
				}
			}
			if (isDanToolSel && danCount >= 4 && !model.isSel) {
				AppUtils.showCenterToast(context, "胆码最多只能选择4个");
				return false;
			}
		} else if (currentPlayCode.equals("cqklsf-03-01")) {
			// 选二连组
			// 只能选一个胆码
			BallChooseView view = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> items = view.getItems();
			// Same check with a limit of 1, as for 05-01, since a bet of this play also holds two
			// numbers.
			BallChooseItemModel last = items.get(items.size() - 1);
			boolean isDanToolSel = false;
			if (last.isTools && last.isDanTool && last.isDanToolSel) {
				isDanToolSel = true;
			}

			int danCount = 0;
			for (BallChooseItemModel itemModel : items) {
				if (itemModel.isSel && itemModel.isDan) {
					danCount++;
				}
			}
			if (isDanToolSel && danCount > 0 && !model.isSel) {
				AppUtils.showCenterToast(context, "胆码最多只能选择1个");
				return false;
			}
		}
		return true;
	}

	@Override
	protected final void resetSelection() {
		try {
			// betCount is zeroed and the bar updated before anything else, so the count is already
			// 0 even if the clearing below fails.
			this.betCount = 0;
			updateBetCount(this.betCount > 0);
			// cqklsf-02-01 has no balls to clear, so the toggle gets back its unselected look and
			// the prize text is redrawn for 0; every other play clears all grids through the
			// choose part.
			if (currentPlayCode.equals("cqklsf-02-01")) {
				hotColdSelected = false;
				toggleButton.setBackgroundResource(R.drawable.toggle_button_normal);
				toggleButton.setTextColor(getResources().getColor(R.color.num_toggle_text));
				showPrizeForPlay(this.betCount * 2, "cqklsf-02-01");
			} else {
				getChoosePart().clearAll();
			}
		} catch (Exception e) {
			// A failure here, such as a missing view, is only logged.
			Log.e("iws", "cleanChooseNum e:" + e);
		}

	}

	@Override
	protected final void onPlayCodeChanged(String currentPlayCode) {
		// The parameter shadows the currentPlayCode field, so this method reads the new code
		// passed in. chooseView stays null for cqklsf-02-01 and for unknown codes, which skips the
		// frame swap at the end.
		BuyChoosePartView chooseView = null;
		if (currentPlayCode.equals("cqklsf-01-01")) {
			chooseView = new BuyChoosePartView(this.context, 1);
			// 18 balls for this play against 20 for every other grid. The listener is this
			// activity, so accept() filters the taps.
			chooseView.getItem(0).setBalls(18, false, 1, null);
			chooseView.getItem(0).setTexts("", "至少选1个号码奖金25元");
			chooseView.getItem(0).getBallChooseView().setChooseListener(this);
		} else if (currentPlayCode.equals("cqklsf-02-01")) {
			// cqklsf-02-01 replaces the frame content itself with an inflated chart layout instead
			// of a ball grid. It also captures the widgets that resetSelection, loadIssueList,
			// onColdHotLoaded and loadOmissionForIssue use later.
			View chart = LayoutInflater.from(this.context).inflate(R.layout.view_cqklsf_chart, null);
			chooseFrame.removeAllViews();
			chooseFrame.addView(chart);

			hotColdLayout = (LinearLayout) chart.findViewById(R.id.toflayout);
			tabTextLeft = (TextView) chart.findViewById(R.id.toftablefttext);
			tabTextRight = (TextView) chart.findViewById(R.id.toftabrighttext);
			toggleButton = (Button) chart.findViewById(R.id.toftoggbtn);
			summaryText2 = (TextView) chart.findViewById(R.id.toftipstext1);
			if (chartMode == 1) {
				tabTextLeft.setText("遗漏");
				tabTextRight.setText("冷热");
			} else if (chartMode == 2) {
				tabTextLeft.setText("冷热");
				tabTextRight.setText("遗漏");
			}
			// The toggle button and the chart area each get their own listener object, both given
			// this activity.
			toggleButton.setOnClickListener(new CqklsfRecommendClickListener(this));
			hotColdLayout.setOnClickListener(new CqklsfHotColdToggleListener(this));
		} else if (currentPlayCode.equals("cqklsf-03-01")) {
			chooseView = new BuyChoosePartView(this.context, 1);
			chooseView.getItem(0).setBalls(20, false, 2, null);
			chooseView.getItem(0).setTexts("", "至少选2个号码奖金31元");
			chooseView.getItem(0).getBallChooseView().setChooseListener(this);
		} else if (currentPlayCode.equals("cqklsf-04-01")) {
			// Two positions, front and back, both wired to accept() so it can check the two
			// against each other.
			chooseView = new BuyChoosePartView(this.context, 2);
			chooseView.getItem(0).setBalls(20, false, 2, null);
			chooseView.getItem(0).setTexts("前位", "每位至少选1个奖金62");
			chooseView.getItem(0).getBallChooseView().setChooseListener(this);
			chooseView.getItem(1).setBalls(20, false, 2, null);
			chooseView.getItem(1).setTexts("后位", "");
			chooseView.getItem(1).getBallChooseView().setChooseListener(this);
		} else if (currentPlayCode.equals("cqklsf-05-01")) {
			chooseView = new BuyChoosePartView(this.context, 1);
			chooseView.getItem(0).setBalls(20, false, 1, null);
			chooseView.getItem(0).setTexts("", "至少选2个号码奖金8元");
			chooseView.getItem(0).getBallChooseView().setChooseListener(this);
		} else if (currentPlayCode.equals("cqklsf-06-01")) {
			chooseView = new BuyChoosePartView(this.context, 1);
			chooseView.getItem(0).setBalls(20, false, 1, null);
			chooseView.getItem(0).setTexts("", "至少选3个号码奖金24元");
			chooseView.getItem(0).getBallChooseView().setChooseListener(this);
		} else if (currentPlayCode.equals("cqklsf-07-01")) {
			chooseView = new BuyChoosePartView(this.context, 1);
			chooseView.getItem(0).setBalls(20, false, 1, null);
			chooseView.getItem(0).setTexts("", "至少选4个号码奖金80元");
			chooseView.getItem(0).getBallChooseView().setChooseListener(this);
		} else if (currentPlayCode.equals("cqklsf-08-01")) {
			chooseView = new BuyChoosePartView(this.context, 1);
			chooseView.getItem(0).setBalls(20, false, 1, null);
			chooseView.getItem(0).setTexts("", "至少选5个号码奖金320元");
			chooseView.getItem(0).getBallChooseView().setChooseListener(this);
		} else if ("cqklsf-03-03".equals(currentPlayCode) || "cqklsf-05-03".equals(currentPlayCode)
				|| "cqklsf-06-03".equals(currentPlayCode) || "cqklsf-07-03".equals(currentPlayCode)
				|| "cqklsf-08-03".equals(currentPlayCode)) {

			// colcount is 2 only for 03-03, the same third setBalls argument that plain 03-01
			// uses; the other dan-drag plays use 1, like their plain versions.
			int colcount = "cqklsf-03-03".equals(currentPlayCode) ? 2 : 1;
			// filterCount is the dan limit, one less than the numbers per bet: 1 for 03-03 and
			// 05-03, then 2, 3 and 4. All five codes of this branch set it, so the -1 check always
			// passes here.
			int filterCount = -1;
			if ("cqklsf-05-03".equals(currentPlayCode) || "cqklsf-03-03".equals(currentPlayCode)) {
				filterCount = 1;
			} else if ("cqklsf-06-03".equals(currentPlayCode)) {
				filterCount = 2;
			} else if ("cqklsf-07-03".equals(currentPlayCode)) {
				filterCount = 3;
			} else if ("cqklsf-08-03".equals(currentPlayCode)) {
				filterCount = 4;
			}
			if (filterCount != -1) {
				chooseView = new BuyChoosePartView(this.context, 2);

				chooseView.getItem(0).setBalls(20, false, colcount, null);
				// Example: filterCount 3 gives the hint "选1-3个", and filterCount 1 gives "选1个".
				chooseView.getItem(0).setTexts("胆码",
						"认为必出的号码 选" + (filterCount == 1 ? "1" : "1-" + filterCount) + "个");
				chooseView.getItem(0).getBallChooseView()
						.setChooseListener(new CqklsfDoubleBallFilterRule(this, filterCount));

				chooseView.getItem(1).setBalls(20, false, colcount, null);
				chooseView.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
				chooseView.getItem(1).getBallChooseView().setChooseListener(new CqklsfBallFilterRule(this));
			}
		}

		// Exactly the five plays whose accept() branch reads the last item as the dan tool get
		// that tool here, and chooseView is non-null for all of them.
		if (currentPlayCode.equals("cqklsf-05-01") || currentPlayCode.equals("cqklsf-06-01")
				|| currentPlayCode.equals("cqklsf-07-01") || currentPlayCode.equals("cqklsf-08-01")
				|| currentPlayCode.equals("cqklsf-03-01")) {
			chooseView.getItem(0).getBallChooseView().addDanToolDefault("设胆");
		}

		// Passes false to setChaseEnabled for the fixed 02-01 bet and for every dan-drag play, and
		// true for the rest, on each play change.
		if (currentPlayCode.equals("cqklsf-02-01") || "cqklsf-03-03".equals(currentPlayCode)
				|| "cqklsf-05-03".equals(currentPlayCode) || "cqklsf-06-03".equals(currentPlayCode)
				|| "cqklsf-07-03".equals(currentPlayCode) || "cqklsf-08-03".equals(currentPlayCode)) {
			super.setChaseEnabled(false);
		} else {
			super.setChaseEnabled(true);
		}

		if (chooseView != null) {
			// Dan-drag plays add an all-drags tool to the drag grid, after its balls and before
			// the view goes on screen.
			if ("cqklsf-05-03".equals(currentPlayCode) || "cqklsf-06-03".equals(currentPlayCode)
					|| "cqklsf-07-03".equals(currentPlayCode) || "cqklsf-08-03".equals(currentPlayCode)
					|| "cqklsf-03-03".equals(currentPlayCode)) {
				// 拖码
				chooseView.getItem(1).getBallChooseView().addTool("全拖");
			}

			// Old grids, or the 02-01 chart, are removed before the new part is added.
			this.chooseFrame.removeAllViews();
			this.chooseFrame.addView(chooseView);
		}
	}

	@Override
	public final void onSelectionChanged() {
		// danCount and dragCount feed only updatePrizeText at the end: 04-01 reuses them for the
		// front and back counts, and 01-01 puts its pick count in dragCount.
		int dragCount = 0;// 拖码数量
		int danCount = 0;// 胆码数量
		if (this.currentPlayCode.equals("cqklsf-01-01")) {
			BallChooseView view = getChoosePart().getItem(0).getBallChooseView();
			// Each selected number is one bet, so picking 3 balls gives 3 bets and 6 in money.
			this.betCount = view.getSelectedCount();
			dragCount = view.getSelectedCount();
			updateBetCount(view.getSelectedCount() > 0);
		} else if (this.currentPlayCode.equals("cqklsf-02-01")) {
		} else if (this.currentPlayCode.equals("cqklsf-03-01")) {
			// 选二连组单期 C（2，rn）
			BallChooseView view = getChoosePart().getItem(0).getBallChooseView();
			// Two numbers per bet; the count is split between fixed dans and free drags.
			ArrayList<BallChooseItemModel> item = view.getItems();

			// 获取所有手动选择的胆码和拖码（非工具按钮）
			for (BallChooseItemModel itemModel : item) {
				// Tool buttons are skipped. A selected dan counts toward the fixed part and every
				// other selected ball toward the drags.
				if (!itemModel.isTools && itemModel.isSel) {
					if (itemModel.isDan) {
						danCount++;
					} else {
						dragCount++;
					}
				}
			}

			// Without dans, 4 picks give combinations(2, 4), which is 6 bets; with 1 dan and 3
			// drags it is combinations(1, 3), which is 3 bets.
			this.betCount = combinations(2 - danCount, dragCount);

			updateBetCount(view.getSelectedCount() > 0);
		} else if (this.currentPlayCode.equals("cqklsf-04-01")) {
			// 前位单位的投注数、后位单位的投注注数，两个数相乘即为投注总注数
			BallChooseView view1 = getChoosePart().getItem(0).getBallChooseView();
			BallChooseView view2 = getChoosePart().getItem(1).getBallChooseView();
			// Front count times back count, so 3 front and 2 back numbers give 6 bets.
			this.betCount = view1.getSelectedCount() * view2.getSelectedCount();
			danCount = view1.getSelectedCount();
			dragCount = view2.getSelectedCount();
			updateBetCount(view1.getSelectedCount() + view2.getSelectedCount() > 0);
		} else if (this.currentPlayCode.equals("cqklsf-05-01")) {
			// 简单复式 C（2，rn）

			BallChooseView view = getChoosePart().getItem(0).getBallChooseView();
			this.betCount = combinations(2, view.getSelectedCount());

			ArrayList<BallChooseItemModel> item = view.getItems();

			// 获取所有手动选择的胆码和拖码（非工具按钮）
			for (BallChooseItemModel itemModel : item) {
				if (!itemModel.isTools && itemModel.isSel) {
					if (itemModel.isDan) {
						danCount++;
					} else {
						dragCount++;
					}
				}
			}

			// Same split and formula as 03-01, for a two-number bet.
			this.betCount = combinations(2 - danCount, dragCount);

			updateBetCount(view.getSelectedCount() > 0);
		} else if (this.currentPlayCode.equals("cqklsf-06-01")) {
			// 简单复式 C（3，rn）
			BallChooseView view = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> item = view.getItems();

			// 获取所有手动选择的胆码和拖码（非工具按钮）
			for (BallChooseItemModel itemModel : item) {
				if (!itemModel.isTools && itemModel.isSel) {
					if (itemModel.isDan) {
						danCount++;
					} else {
						dragCount++;
					}
				}
			}

			// Three numbers per bet: 5 plain picks give combinations(3, 5), which is 10 bets and
			// 20 in money; 2 dans and 3 drags give combinations(1, 3), which is 3 bets.
			this.betCount = combinations(3 - danCount, dragCount);

			updateBetCount(view.getSelectedCount() > 0);
		} else if (this.currentPlayCode.equals("cqklsf-07-01")) {
			// 简单复式 C（4，rn）
			BallChooseView view = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> item = view.getItems();

			// 获取所有手动选择的胆码和拖码（非工具按钮）
			for (BallChooseItemModel itemModel : item) {
				if (!itemModel.isTools && itemModel.isSel) {
					if (itemModel.isDan) {
						danCount++;
					} else {
						dragCount++;
					}
				}
			}

			// Four numbers per bet: 1 dan and 4 drags give combinations(3, 4), which is 4 bets.
			this.betCount = combinations(4 - danCount, dragCount);

			updateBetCount(view.getSelectedCount() > 0);
		} else if (this.currentPlayCode.equals("cqklsf-08-01")) {
			// 简单复式 C（5，rn）
			BallChooseView view = getChoosePart().getItem(0).getBallChooseView();
			ArrayList<BallChooseItemModel> item = view.getItems();

			// 获取所有手动选择的胆码和拖码（非工具按钮）
			for (BallChooseItemModel itemModel : item) {
				if (!itemModel.isTools && itemModel.isSel) {
					if (itemModel.isDan) {
						danCount++;
					} else {
						dragCount++;
					}
				}
			}

			// Five numbers per bet: 6 plain picks give combinations(5, 6), which is 6 bets.
			this.betCount = combinations(5 - danCount, dragCount);

			updateBetCount(view.getSelectedCount() > 0);
		}

		// cqklsf-02-01 and the dan-drag codes match no branch, so they reach this call with both
		// counts 0 and betCount left as it was; 02-01 keeps the value loadIssueList set, and
		// refreshDanTuoBetCount computes the dan-drag count.
		updatePrizeText(this.betCount * 2, this.currentPlayCode, dragCount, danCount);
	}

	/**
	 * 按传入的号码串预选号码
	 */
	@Override
	protected final void onCurrentPlayLoaded(String currentRecommendNum) {
		try {
			// A blank recommendation leaves the current selection alone.
			if (TextUtil.isBlank(currentRecommendNum)) {
				return;
			}

			// 非选一红投时先清空已选号码
			if (!PlayCodeUtil.isPickOneRed(currentPlayCode)) {
				// Other plays clear every grid first, so the preset replaces the selection rather
				// than adding to it.
				for (int i = 0; i < this.getChoosePart().getItemCount(); i++) {
					getChoosePart().getItem(i).getBallChooseView().clearSelection();
				}
			}

			if (PlayCodeUtil.isPickTwoStraight(currentPlayCode) || PlayCodeUtil.isPickThreeStraight(currentPlayCode)) {
				// 多个ballchooseview，通过|分开
				String[] parts = currentRecommendNum.split("\\|");
				// Parts map to grid index in order: "01,02|03" selects 01 and 02 in item 0 and 03
				// in item 1. A part beyond the last grid throws, and the catch logs it and ends
				// the loop.
				if (TextUtil.isNotEmptyArray(parts)) {
					for (int i = 0; i < parts.length; i++) {
						if (TextUtil.isNotBlank(parts[i])) {
							String[] arrNum = parts[i].split(",");
							// A part made only of commas splits to an empty array, so the whole
							// part is passed as one number instead.
							if (arrNum == null || arrNum.length == 0) {
								arrNum = new String[] { parts[i] };
							}
							getChoosePart().getItem(i).getBallChooseView().selectNumbers(arrNum);
						}
					}
				}
			} else {
				if (PlayCodeUtil.isPickOneRed(currentPlayCode)) {
					// The toggle is pre-set to the opposite of the wanted state because
					// loadIssueList flips it. A string containing "19" or "20" sets false, which
					// loadIssueList turns into selected with 1 bet; any other string ends up
					// unselected with 0 bets.
					hotColdSelected = true;
					if (currentRecommendNum.contains("19") || currentRecommendNum.contains("20")) {
						hotColdSelected = false;
					}

					loadIssueList();
				} else {
					// The part before "@" holds the dans and the part after it the drags, so
					// "03@05,07" gives dan 03 and drags 05 and 07. A string with nothing after "@"
					// yields a single part, so parts[1] throws and the catch logs it.
					if (currentRecommendNum.indexOf("@") != -1) {
						// 胆码和拖码通过@分开
						String[] parts = currentRecommendNum.split("@");

						if (getChoosePart().getItemCount() == 1) {

							String[] dan = parts[0].split(",");
							String[] drag = parts[1].split(",");
							// A single grid takes dans and drags together through setSelected,
							// drags first; the two-grid dan-drag layout gets each list in its own
							// grid.
							getChoosePart().getItem(0).getBallChooseView().setSelected(drag, dan);
						} else if (getChoosePart().getItemCount() == 2) {

							String[] dan = parts[0].split(",");
							String[] drag = parts[1].split(",");
							getChoosePart().getItem(0).getBallChooseView().selectNumbers(dan);
							getChoosePart().getItem(1).getBallChooseView().selectNumbers(drag);
						}
					} else {
						// 普通
						String[] arrNum = currentRecommendNum.split(",");
						// A plain comma list goes to the first grid only.
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(arrNum);
					}
				}
			}
		} catch (Exception e) {
			Log.e("iws", "numberChoose e:" + e);
		}
	}

	/**
	 * 选号完成，加入投注列表
	 */
	@Override
	protected final void placeBet() {
		try {
			// betIndex is -1 when adding a new bet; otherwise it is the list position of the bet
			// being edited, and setBetItem receives it.
			int betIndex = findEditedBetIndex();
			BuyChoosePartView chooseView = null;
			// cqklsf-02-01 has no ball grid, so chooseView stays null and that branch never
			// touches it.
			if (!currentPlayCode.equals("cqklsf-02-01")) {
				chooseView = getChoosePart();
			}

			if (currentPlayCode.equals("cqklsf-01-01")) {
				BallChooseView view = chooseView.getItem(0).getBallChooseView();
				ArrayList<String> texts = view.getSelectedTexts();
				// Pressing with nothing picked, while bets already exist and none is being edited,
				// just switches panels instead of warning; each branch repeats this check in its
				// own terms.
				if (view.getSelectedCount() == 0 && buyListItems.size() > 0 && betIndex == -1) {
					toggleChoosePanel();
					return;
				}
				if (view.getSelectedCount() <= 0) {
					AppUtils.showCenterToast(context, "选号个数必须大于1个");
					return;
				}
				String numStr = "";
				for (int j = 0; j < texts.size(); j++) {
					numStr += texts.get(j);
					if (j != texts.size() - 1) {
						numStr += ",";
					}
				}
				BuyListItemModel item = new BuyListItemModel();
				item.redNum = numStr;
				item.blueNum = "";
				item.playName = "选一数投";
				// Suffix -01 marks a single bet and -02 several, so 3 picks give 3 bets under
				// cqklsf-01-02.
				if (betCount == 1) {
					item.playCode = "cqklsf-01-01";
				} else {
					item.playCode = "cqklsf-01-02";
				}
				item.zhushu = betCount;
				item.money = betCount * 2;
				setBetItem(betIndex, item);
				refreshBetList();
			} else if (currentPlayCode.equals("cqklsf-02-01")) {
				// Same early panel switch, keyed on the toggle instead of a selection count.
				if (!hotColdSelected && buyListItems.size() > 0 && betIndex == -1) {
					toggleChoosePanel();
					return;
				}
				if (!hotColdSelected) {
					AppUtils.showCenterToast(context, "您未选择投注内容");
					return;
				}
				BuyListItemModel item = new BuyListItemModel();
				// The 02-01 bet always carries the fixed numbers "19,20"; betCount is 1 here, as
				// loadIssueList set it when the toggle was selected.
				item.redNum = "19,20";
				item.blueNum = "";
				item.playName = "选一红投";
				item.playCode = "cqklsf-02-01";
				item.zhushu = betCount;
				item.money = betCount * 2;
				setBetItem(betIndex, item);
				refreshBetList();
			} else if (currentPlayCode.equals("cqklsf-03-01")) {
				BallChooseView view = chooseView.getItem(0).getBallChooseView();
				ArrayList<String> texts = view.getSelectedTexts();
				if (view.getSelectedCount() == 0 && buyListItems.size() > 0 && betIndex == -1) {
					toggleChoosePanel();
					return;
				}
				ArrayList<String> danTexts = new ArrayList<String>();
				ArrayList<String> dragTexts = new ArrayList<String>();
				boolean hasDan = false;
				// Tool and dan-tool items are skipped. Selected balls are split into dan and drag
				// lists, and any dan at all switches the bet to the dan-drag format.
				Iterator<BallChooseItemModel> iterator = view.getItems().iterator();
				while (iterator.hasNext()) {
					BallChooseItemModel itemModel = iterator.next();
					if (!itemModel.isTools && !itemModel.isDanTool && itemModel.isSel) {
						if (itemModel.isDan) {
							danTexts.add(itemModel.textStr);
							hasDan = true;
						} else {
							dragTexts.add(itemModel.textStr);
						}
					}
				}
				if (!hasDan) {
					// Without dans, at least two numbers are needed.
					if (view.getSelectedCount() < 2) {
						AppUtils.showCenterToast(context, "选号个数必须大于2个");
						return;
					}
					String numStr = "";
					for (int j = 0; j < texts.size(); j++) {
						numStr += texts.get(j);
						if (j != texts.size() - 1) {
							numStr += ",";
						}
					}
					BuyListItemModel item = new BuyListItemModel();
					item.redNum = numStr;
					item.blueNum = "";
					item.playName = "选二连组";
					if (betCount == 1) {
						item.playCode = "cqklsf-03-01";
					} else {
						item.playCode = "cqklsf-03-02";
					}
					item.zhushu = betCount;
					item.money = betCount * 2;
					setBetItem(betIndex, item);
				} else {
					// With dans, the count from onSelectionChanged must be positive.
					if (betCount <= 0) {
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}
					String danStr = "";
					for (int j = 0; j < danTexts.size(); j++) {
						danStr += danTexts.get(j);
						if (j != danTexts.size() - 1) {
							danStr += ",";
						}
					}
					String dragStr = "";
					for (int j = 0; j < dragTexts.size(); j++) {
						dragStr += dragTexts.get(j);
						if (j != dragTexts.size() - 1) {
							dragStr += ",";
						}
					}
					BuyListItemModel item = new BuyListItemModel();
					// Dans and drags are joined by "@", so dan 03 with drags 05 and 07 gives
					// "03@05,07"; showNum carries an HTML version with each part in the highlight
					// color.
					item.redNum = danStr + "@" + dragStr;
					item.blueNum = "";
					item.playName = "选二连组胆拖";
					item.playCode = "cqklsf-03-03";
					item.showNum = "<font color=\"#d24c0a\">胆：" + danStr
							+ "</font><br/>  <font color=\"#d24c0a\">拖：" + dragStr + "</font>";
					item.zhushu = betCount;
					item.money = betCount * 2;
					item.orderissueattach = "胆拖样式1";
					setBetItem(betIndex, item);
				}
				refreshBetList();
			} else if (currentPlayCode.equals("cqklsf-04-01")) {
				BallChooseView view1 = chooseView.getItem(0).getBallChooseView();
				ArrayList<String> firstTexts = view1.getSelectedTexts();
				BallChooseView view2 = chooseView.getItem(1).getBallChooseView();
				ArrayList<String> secondTexts = view2.getSelectedTexts();
				if (view1.getSelectedCount() == 0 && view2.getSelectedCount() == 0 && buyListItems.size() > 0
						&& betIndex == -1) {
					toggleChoosePanel();
					return;
				}
				// Each position needs at least one number.
				if (view1.getSelectedCount() <= 0) {
					AppUtils.showCenterToast(context, "前位个数必须大于1个");
					return;
				}
				if (view2.getSelectedCount() <= 0) {
					AppUtils.showCenterToast(context, "后位个数必须大于1个");
					return;
				}
				// Numbers within a position are joined by spaces and the two positions by a comma,
				// so front 01 03 and back 05 give "01 03,05".
				String firstStr = "";
				for (int j = 0; j < firstTexts.size(); j++) {
					firstStr += firstTexts.get(j);
					if (j != firstTexts.size() - 1) {
						firstStr += " ";
					}
				}
				String secondStr = "";
				for (int j = 0; j < secondTexts.size(); j++) {
					secondStr += secondTexts.get(j);
					if (j != secondTexts.size() - 1) {
						secondStr += " ";
					}
				}
				BuyListItemModel item = new BuyListItemModel();
				item.redNum = firstStr + "," + secondStr;
				item.blueNum = "";
				item.playName = "选二连直";
				if (betCount == 1) {
					item.playCode = "cqklsf-04-01";
				} else {
					item.playCode = "cqklsf-04-02";
				}
				item.zhushu = betCount;
				item.money = betCount * 2;
				setBetItem(betIndex, item);
				refreshBetList();
			} else if (currentPlayCode.equals("cqklsf-05-01")) {
				// Same flow as 03-01 with its own names and codes: plain bets need two numbers and
				// become 05-01 or 05-02, and bets with dans become 05-03.
				BallChooseView view = chooseView.getItem(0).getBallChooseView();
				ArrayList<String> texts = view.getSelectedTexts();
				if (view.getSelectedCount() == 0 && buyListItems.size() > 0 && betIndex == -1) {
					toggleChoosePanel();
					return;
				}
				ArrayList<String> danTexts = new ArrayList<String>();
				ArrayList<String> dragTexts = new ArrayList<String>();
				boolean hasDan = false;
				Iterator<BallChooseItemModel> iterator = view.getItems().iterator();
				while (iterator.hasNext()) {
					BallChooseItemModel itemModel = iterator.next();
					if (!itemModel.isTools && !itemModel.isDanTool && itemModel.isSel) {
						if (itemModel.isDan) {
							danTexts.add(itemModel.textStr);
							hasDan = true;
						} else {
							dragTexts.add(itemModel.textStr);
						}
					}
				}
				if (!hasDan) {
					if (view.getSelectedCount() < 2) {
						AppUtils.showCenterToast(context, "选号个数必须大于2个");
						return;
					}
					String numStr = "";
					for (int j = 0; j < texts.size(); j++) {
						numStr += texts.get(j);
						if (j != texts.size() - 1) {
							numStr += ",";
						}
					}
					BuyListItemModel item = new BuyListItemModel();
					item.redNum = numStr;
					item.blueNum = "";
					item.playName = "任选2";
					if (betCount == 1) {
						item.playCode = "cqklsf-05-01";
					} else {
						item.playCode = "cqklsf-05-02";
					}
					item.zhushu = betCount;
					item.money = betCount * 2;
					setBetItem(betIndex, item);
				} else {
					if (betCount <= 0) {
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}
					String danStr = "";
					for (int j = 0; j < danTexts.size(); j++) {
						danStr += danTexts.get(j);
						if (j != danTexts.size() - 1) {
							danStr += ",";
						}
					}
					String dragStr = "";
					for (int j = 0; j < dragTexts.size(); j++) {
						dragStr += dragTexts.get(j);
						if (j != dragTexts.size() - 1) {
							dragStr += ",";
						}
					}
					BuyListItemModel item = new BuyListItemModel();
					item.redNum = danStr + "@" + dragStr;
					item.blueNum = "";
					item.playName = "任选2胆拖";
					item.playCode = "cqklsf-05-03";
					item.showNum = "<font color=\"#d24c0a\">胆：" + danStr
							+ "</font><br/>  <font color=\"#d24c0a\">拖：" + dragStr + "</font>";
					item.zhushu = betCount;
					item.money = betCount * 2;
					item.orderissueattach = "胆拖样式1";
					setBetItem(betIndex, item);
				}
				refreshBetList();
			} else if (currentPlayCode.equals("cqklsf-06-01")) {
				// Plain bets need three numbers and become 06-01 or 06-02; bets with dans become
				// 06-03.
				BallChooseView view = chooseView.getItem(0).getBallChooseView();
				ArrayList<String> texts = view.getSelectedTexts();
				if (view.getSelectedCount() == 0 && buyListItems.size() > 0 && betIndex == -1) {
					toggleChoosePanel();
					return;
				}
				ArrayList<String> danTexts = new ArrayList<String>();
				ArrayList<String> dragTexts = new ArrayList<String>();
				boolean hasDan = false;
				Iterator<BallChooseItemModel> iterator = view.getItems().iterator();
				while (iterator.hasNext()) {
					BallChooseItemModel itemModel = iterator.next();
					if (!itemModel.isTools && !itemModel.isDanTool && itemModel.isSel) {
						if (itemModel.isDan) {
							danTexts.add(itemModel.textStr);
							hasDan = true;
						} else {
							dragTexts.add(itemModel.textStr);
						}
					}
				}
				if (!hasDan) {
					if (view.getSelectedCount() < 3) {
						AppUtils.showCenterToast(context, "选号个数必须大于3个");
						return;
					}
					String numStr = "";
					for (int j = 0; j < texts.size(); j++) {
						numStr += texts.get(j);
						if (j != texts.size() - 1) {
							numStr += ",";
						}
					}
					BuyListItemModel item = new BuyListItemModel();
					item.redNum = numStr;
					item.blueNum = "";
					item.playName = "任选3";
					if (betCount == 1) {
						item.playCode = "cqklsf-06-01";
					} else {
						item.playCode = "cqklsf-06-02";
					}
					item.zhushu = betCount;
					item.money = betCount * 2;
					setBetItem(betIndex, item);
				} else {
					if (betCount <= 0) {
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}
					String danStr = "";
					for (int j = 0; j < danTexts.size(); j++) {
						danStr += danTexts.get(j);
						if (j != danTexts.size() - 1) {
							danStr += ",";
						}
					}
					String dragStr = "";
					for (int j = 0; j < dragTexts.size(); j++) {
						dragStr += dragTexts.get(j);
						if (j != dragTexts.size() - 1) {
							dragStr += ",";
						}
					}
					BuyListItemModel item = new BuyListItemModel();
					item.redNum = danStr + "@" + dragStr;
					item.blueNum = "";
					item.playName = "任选3胆拖";
					item.playCode = "cqklsf-06-03";
					item.showNum = "<font color=\"#d24c0a\">胆：" + danStr
							+ "</font><br/>  <font color=\"#d24c0a\">拖：" + dragStr + "</font>";
					item.zhushu = betCount;
					item.money = betCount * 2;
					item.orderissueattach = "胆拖样式1";
					setBetItem(betIndex, item);
				}
				refreshBetList();
			} else if (currentPlayCode.equals("cqklsf-07-01")) {
				// Plain bets need four numbers and become 07-01 or 07-02; bets with dans become
				// 07-03.
				BallChooseView view = chooseView.getItem(0).getBallChooseView();
				ArrayList<String> texts = view.getSelectedTexts();
				if (view.getSelectedCount() == 0 && buyListItems.size() > 0 && betIndex == -1) {
					toggleChoosePanel();
					return;
				}
				ArrayList<String> danTexts = new ArrayList<String>();
				ArrayList<String> dragTexts = new ArrayList<String>();
				boolean hasDan = false;
				Iterator<BallChooseItemModel> iterator = view.getItems().iterator();
				while (iterator.hasNext()) {
					BallChooseItemModel itemModel = iterator.next();
					if (!itemModel.isTools && !itemModel.isDanTool && itemModel.isSel) {
						if (itemModel.isDan) {
							danTexts.add(itemModel.textStr);
							hasDan = true;
						} else {
							dragTexts.add(itemModel.textStr);
						}
					}
				}
				if (!hasDan) {
					if (view.getSelectedCount() < 4) {
						AppUtils.showCenterToast(context, "选号个数必须大于4个");
						return;
					}
					String numStr = "";
					for (int j = 0; j < texts.size(); j++) {
						numStr += texts.get(j);
						if (j != texts.size() - 1) {
							numStr += ",";
						}
					}
					BuyListItemModel item = new BuyListItemModel();
					item.redNum = numStr;
					item.blueNum = "";
					item.playName = "任选4";
					if (betCount == 1) {
						item.playCode = "cqklsf-07-01";
					} else {
						item.playCode = "cqklsf-07-02";
					}
					item.zhushu = betCount;
					item.money = betCount * 2;
					setBetItem(betIndex, item);
				} else {
					if (betCount <= 0) {
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}
					String danStr = "";
					for (int j = 0; j < danTexts.size(); j++) {
						danStr += danTexts.get(j);
						if (j != danTexts.size() - 1) {
							danStr += ",";
						}
					}
					String dragStr = "";
					for (int j = 0; j < dragTexts.size(); j++) {
						dragStr += dragTexts.get(j);
						if (j != dragTexts.size() - 1) {
							dragStr += ",";
						}
					}
					BuyListItemModel item = new BuyListItemModel();
					item.redNum = danStr + "@" + dragStr;
					item.blueNum = "";
					item.playName = "任选4胆拖";
					item.playCode = "cqklsf-07-03";
					item.showNum = "<font color=\"#d24c0a\">胆：" + danStr
							+ "</font><br/>  <font color=\"#d24c0a\">拖：" + dragStr + "</font>";
					item.zhushu = betCount;
					item.money = betCount * 2;
					item.orderissueattach = "胆拖样式1";
					setBetItem(betIndex, item);
				}
				refreshBetList();
			} else if (currentPlayCode.equals("cqklsf-08-01")) {
				// Plain bets need five numbers and become 08-01 or 08-02; bets with dans become
				// 08-03.
				BallChooseView view = chooseView.getItem(0).getBallChooseView();
				ArrayList<String> texts = view.getSelectedTexts();
				if (view.getSelectedCount() == 0 && buyListItems.size() > 0 && betIndex == -1) {
					toggleChoosePanel();
					return;
				}
				ArrayList<String> danTexts = new ArrayList<String>();
				ArrayList<String> dragTexts = new ArrayList<String>();
				boolean hasDan = false;
				Iterator<BallChooseItemModel> iterator = view.getItems().iterator();
				while (iterator.hasNext()) {
					BallChooseItemModel itemModel = iterator.next();
					if (!itemModel.isTools && !itemModel.isDanTool && itemModel.isSel) {
						if (itemModel.isDan) {
							danTexts.add(itemModel.textStr);
							hasDan = true;
						} else {
							dragTexts.add(itemModel.textStr);
						}
					}
				}
				if (!hasDan) {
					if (view.getSelectedCount() < 5) {
						AppUtils.showCenterToast(context, "选号个数必须大于5个");
						return;
					}
					String numStr = "";
					for (int j = 0; j < texts.size(); j++) {
						numStr += texts.get(j);
						if (j != texts.size() - 1) {
							numStr += ",";
						}
					}
					BuyListItemModel item = new BuyListItemModel();
					item.redNum = numStr;
					item.blueNum = "";
					item.playName = "任选5";
					if (betCount == 1) {
						item.playCode = "cqklsf-08-01";
					} else {
						item.playCode = "cqklsf-08-02";
					}
					item.zhushu = betCount;
					item.money = betCount * 2;
					setBetItem(betIndex, item);
				} else {
					if (betCount <= 0) {
						AppUtils.showCenterToast(context, "至少选择1注");
						return;
					}
					String danStr = "";
					for (int j = 0; j < danTexts.size(); j++) {
						danStr += danTexts.get(j);
						if (j != danTexts.size() - 1) {
							danStr += ",";
						}
					}
					String dragStr = "";
					for (int j = 0; j < dragTexts.size(); j++) {
						dragStr += dragTexts.get(j);
						if (j != dragTexts.size() - 1) {
							dragStr += ",";
						}
					}
					BuyListItemModel item = new BuyListItemModel();
					item.redNum = danStr + "@" + dragStr;
					item.blueNum = "";
					item.playName = "任选5胆拖";
					item.playCode = "cqklsf-08-03";
					item.showNum = "<font color=\"#d24c0a\">胆：" + danStr
							+ "</font><br/>  <font color=\"#d24c0a\">拖：" + dragStr + "</font>";
					item.zhushu = betCount;
					item.money = betCount * 2;
					item.orderissueattach = "胆拖样式1";
					setBetItem(betIndex, item);
				}
				refreshBetList();
			} else if ("cqklsf-03-03".equals(currentPlayCode) || "cqklsf-05-03".equals(currentPlayCode)
					|| "cqklsf-06-03".equals(currentPlayCode) || "cqklsf-07-03".equals(currentPlayCode)
					|| "cqklsf-08-03".equals(currentPlayCode)) {
				// Dan-drag layouts already keep dans and drags in separate grids, so no splitting
				// is needed, and the stored play code is the current code unchanged.
				String playName = "cqklsf-03-03".equals(currentPlayCode) ? "选二连组胆拖"
						: "cqklsf-05-03".equals(currentPlayCode) ? "任选2胆拖"
						: "cqklsf-06-03".equals(currentPlayCode) ? "任选3胆拖"
						: "cqklsf-07-03".equals(currentPlayCode) ? "任选4胆拖"
						: "cqklsf-08-03".equals(currentPlayCode) ? "任选5胆拖" : "";
				BallChooseView danView = chooseView.getItem(0).getBallChooseView();
				BallChooseView dragView = chooseView.getItem(1).getBallChooseView();
				ArrayList<String> danTexts = danView.getSelectedTexts();
				ArrayList<String> dragTexts = dragView.getSelectedTexts();
				if (danView.getSelectedCount() == 0 && dragView.getSelectedCount() == 0 && buyListItems.size() > 0
						&& betIndex == -1) {
					toggleChoosePanel();
					return;
				}
				// refreshDanTuoBetCount leaves betCount at 0 unless at least one dan and two drags
				// are picked, so smaller picks are refused here.
				if (betCount <= 0) {
					AppUtils.showCenterToast(context, "至少选择1注");
					return;
				}
				String danStr = "";
				for (int j = 0; j < danTexts.size(); j++) {
					danStr += danTexts.get(j);
					if (j != danTexts.size() - 1) {
						danStr += ",";
					}
				}
				String dragStr = "";
				for (int j = 0; j < dragTexts.size(); j++) {
					dragStr += dragTexts.get(j);
					if (j != dragTexts.size() - 1) {
						dragStr += ",";
					}
				}
				BuyListItemModel item = new BuyListItemModel();
				item.redNum = danStr + "@" + dragStr;
				item.blueNum = "";
				item.playName = playName;
				item.playCode = currentPlayCode;
				item.showNum = "<font color=\"#d24c0a\">胆：" + danStr
						+ "</font><br/>  <font color=\"#d24c0a\">拖：" + dragStr + "</font>";
				item.zhushu = betCount;
				item.money = betCount * 2;
				setBetItem(betIndex, item);
				refreshBetList();
			}
			// Each branch that builds a bet, and any unmatched play code, ends here: the panel is
			// switched and the selection cleared for the next pick.
			toggleChoosePanel();
			resetSelection();
		} catch (Exception e) {
			Log.e("iws", "chooseDone e:" + e);
		}
	}

	@Override
	protected final void onBonusPlusLoaded(ArrayList<BonusPlusModel> bonusPlusList) {
		try {
			for (int i = 0; i < bonusPlusList.size(); i++) {
				// The first entry whose play text appears anywhere inside currentPlayCode wins,
				// and the method returns right after applying it.
				if (this.currentPlayCode.contains((bonusPlusList.get(i)).play)) {

					String firstBonus = getChoosePart().getItem(0).getSummary();

					// 有元
					if (firstBonus.endsWith("元")) {
						// A trailing 元 is cut so the extra follows the number directly: a summary
						// ending in 8元 with bonus 2 becomes 8 followed by a highlighted +2.
						firstBonus = firstBonus.substring(0, firstBonus.length() - 1);
					}
					firstBonus += "<font color=\"#d24c0a\">+" + bonusPlusList.get(i).bonus + "</font>";

					getChoosePart().getItem(0).setSummaryHtml(firstBonus);

					return;
				}
			}
		} catch (Exception e) {
			Log.e("iws", "playBonusPlus e:" + e);
		}
	}

	@Override
	protected final void onChaseToggled(boolean nextIssueSelected) {
		try {
			// As in placeBet, -1 means no bet is being edited.
			int betIndex = findEditedBetIndex();

			// && binds tighter than ||, so this reads as 01-01, or 02-01 when adding to the list.
			// In that case 02-01 adds random single-number bets under code cqklsf-01-01, and with
			// the flag set it falls through to the empty 02-01 branch.
			if (this.currentPlayCode.equals("cqklsf-01-01") || this.currentPlayCode.equals("cqklsf-02-01")
					&& !nextIssueSelected) {
				// 随机选择一个号码
				for (int i = 0; i < multipleValue; i++) {
					// Runs multipleValue times, and each pass is one independent random pick.
					int index = randomInt(18, false);

					// false adds a ready bet to the list; true selects the number in the current
					// grid instead.
					if (!nextIssueSelected) {
						// 添加到投注列表
						BuyListItemModel item = new BuyListItemModel();
						item.redNum = AppUtils.padTwoDigits(index) + "";
						item.blueNum = "";

						item.playName = "选一数投";
						item.playCode = "cqklsf-01-01";
						item.zhushu = 1;
						item.money = 1 * 2;

						// Each insert goes in at betIndex, so when editing, all inserts land ahead
						// of the edited bet.
						insertBetItem(betIndex, item);
					} else {
						// 随机到currentview里
						String[] arrNum = new String[] { index + "" };
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(arrNum);
					}
				}
			} else if (this.currentPlayCode.equals("cqklsf-02-01")) {
			} else if (this.currentPlayCode.equals("cqklsf-03-01")
					|| !nextIssueSelected && this.currentPlayCode.equals("cqklsf-03-03")) {
				// Dan-drag codes reach this and the later branches only when adding to the list,
				// and then produce plain single bets with the -01 code; with the flag set they
				// match no branch.
				for (int i = 0; i < multipleValue; i++) {
					ArrayList<Integer> numList = new ArrayList<Integer>();
					// Draws until two distinct numbers are held, retrying on duplicates, then
					// sorts them so a draw of 07 then 03 is stored as "03,07", each formatted by
					// AppUtils.padTwoDigits.
					while (numList.size() < 2) {
						int index = randomInt(20, false);
						boolean exist = false;
						for (int j = 0; j < numList.size(); j++) {
							if (index == numList.get(j)) {
								exist = true;
								break;
							}
						}
						if (!exist) {
							numList.add(index);
						}
					}

					// 排序
					Collections.sort(numList);

					String numStr = "";
					for (int j = 0; j < numList.size(); j++) {
						numStr += AppUtils.padTwoDigits(numList.get(j));
						if (j != numList.size() - 1) {
							numStr += ",";
						}
					}
					if (!nextIssueSelected) {
						// 添加到投注列表
						BuyListItemModel item = new BuyListItemModel();
						item.redNum = numStr;
						item.blueNum = "";

						item.playName = "选二连组";
						item.playCode = "cqklsf-03-01";
						item.zhushu = 1;
						item.money = 1 * 2;
						insertBetItem(betIndex, item);
					} else {
						// 随机到currentview里
						String[] arrNum = numStr.split(",");
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(arrNum);
					}
				}
			} else if (this.currentPlayCode.equals("cqklsf-04-01")) {
				for (int i = 0; i < multipleValue; i++) {
					// 前后
					ArrayList<Integer> dataList = new ArrayList<Integer>();

					// The two numbers are kept distinct, matching accept()'s rule for this play,
					// and left unsorted, because the first goes to the front position and the
					// second to the back.
					while (dataList.size() < 2) {
						int index = randomInt(20, false);

						boolean exist = false;
						for (int j = 0; j < dataList.size(); j++) {
							if (index == dataList.get(j)) {
								exist = true;
								break;
							}
						}
						if (!exist) {
							dataList.add(index);
						}
					}
					if (!nextIssueSelected) {
						String numStr = "";
						for (int j = 0; j < dataList.size(); j++) {
							numStr += AppUtils.padTwoDigits(dataList.get(j));
							if (j != dataList.size() - 1) {
								numStr += ",";
							}
						}
						// 添加到投注列表
						BuyListItemModel item = new BuyListItemModel();
						item.redNum = numStr;
						item.blueNum = "";

						item.playName = "选二连直";
						item.playCode = "cqklsf-04-01";
						item.zhushu = 1;
						item.money = 1 * 2;

						insertBetItem(betIndex, item);
					} else {
						// 随机到currentview里
						String[] arrNum = new String[] { dataList.get(0) + "", dataList.get(1) + "" };

						BallChooseView view1 = getChoosePart().getItem(0).getBallChooseView();
						BallChooseView view2 = getChoosePart().getItem(1).getBallChooseView();

						view1.selectNumbers(new String[] { arrNum[0] });
						view2.selectNumbers(new String[] { arrNum[1] });
					}
				}
			} else if (this.currentPlayCode.equals("cqklsf-05-01")
					|| !nextIssueSelected && this.currentPlayCode.equals("cqklsf-05-03")) {
				for (int i = 0; i < multipleValue; i++) {
					// 简单复式 C（2，rn）
					ArrayList<Integer> intLsit = new ArrayList<Integer>();
					// Uses randomIndex rather than randomInt; the two numbers are distinct and
					// sorted before joining.
					while (intLsit.size() < 2) {
						int index = randomIndex(20);
						boolean exist = false;
						for (int j = 0; j < intLsit.size(); j++) {
							if (index == intLsit.get(j)) {
								exist = true;
								break;
							}
						}
						if (!exist) {
							intLsit.add(index);
						}
					}
					// 排序
					Collections.sort(intLsit);
					String numStr = "";
					for (int j = 0; j < intLsit.size(); j++) {
						numStr += AppUtils.padTwoDigits(intLsit.get(j));
						if (j != intLsit.size() - 1) {
							numStr += ",";
						}
					}

					if (!nextIssueSelected) {
						// 添加到投注列表
						BuyListItemModel item = new BuyListItemModel();
						item.redNum = numStr;
						item.blueNum = "";
						item.playName = "任选2";
						item.playCode = "cqklsf-05-01";
						item.zhushu = 1;
						item.money = 1 * 2;
						insertBetItem(betIndex, item);
					} else {
						// 随机到currentview里
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(numStr.split(","));
					}
				}
			} else if (this.currentPlayCode.equals("cqklsf-06-01")
					|| !nextIssueSelected && this.currentPlayCode.equals("cqklsf-06-03")) {
				for (int i = 0; i < multipleValue; i++) {
					// 简单复式 C（3，rn）
					ArrayList<Integer> intLsit = new ArrayList<Integer>();
					// Three distinct sorted numbers per bet, stored under cqklsf-06-01.
					while (intLsit.size() < 3) {
						int index = randomIndex(20);
						boolean exist = false;
						for (int j = 0; j < intLsit.size(); j++) {
							if (index == intLsit.get(j)) {
								exist = true;
								break;
							}
						}
						if (!exist) {
							intLsit.add(index);
						}
					}
					// 排序
					Collections.sort(intLsit);
					String numStr = "";
					for (int j = 0; j < intLsit.size(); j++) {
						numStr += AppUtils.padTwoDigits(intLsit.get(j));
						if (j != intLsit.size() - 1) {
							numStr += ",";
						}
					}

					if (!nextIssueSelected) {
						// 添加到投注列表
						BuyListItemModel item = new BuyListItemModel();
						item.redNum = numStr;
						item.blueNum = "";
						item.playName = "任选3";
						item.playCode = "cqklsf-06-01";
						item.zhushu = 1;
						item.money = 1 * 2;
						insertBetItem(betIndex, item);
					} else {
						// 随机到currentview里
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(numStr.split(","));
					}
				}
			} else if (this.currentPlayCode.equals("cqklsf-07-01")
					|| !nextIssueSelected && this.currentPlayCode.equals("cqklsf-07-03")) {
				for (int i = 0; i < multipleValue; i++) {
					// 简单复式 C（4，rn）
					ArrayList<Integer> intLsit = new ArrayList<Integer>();
					// Four distinct sorted numbers per bet, stored under cqklsf-07-01.
					while (intLsit.size() < 4) {
						int index = randomIndex(20);
						boolean exist = false;
						for (int j = 0; j < intLsit.size(); j++) {
							if (index == intLsit.get(j)) {
								exist = true;
								break;
							}
						}
						if (!exist) {
							intLsit.add(index);
						}
					}
					// 排序
					Collections.sort(intLsit);
					String numStr = "";
					for (int j = 0; j < intLsit.size(); j++) {
						numStr += AppUtils.padTwoDigits(intLsit.get(j));
						if (j != intLsit.size() - 1) {
							numStr += ",";
						}
					}

					if (!nextIssueSelected) {
						// 添加到投注列表
						BuyListItemModel item = new BuyListItemModel();
						item.redNum = numStr;
						item.blueNum = "";
						item.playName = "任选4";
						item.playCode = "cqklsf-07-01";
						item.zhushu = 1;
						item.money = 1 * 2;

						insertBetItem(betIndex, item);
					} else {
						// 随机到currentview里
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(numStr.split(","));
					}
				}
			} else if (this.currentPlayCode.equals("cqklsf-08-01")
					|| !nextIssueSelected && this.currentPlayCode.equals("cqklsf-08-03")) {
				for (int i = 0; i < multipleValue; i++) {
					// 简单复式 C（5，rn）
					ArrayList<Integer> intLsit = new ArrayList<Integer>();
					// Five distinct sorted numbers per bet, stored under cqklsf-08-01.
					while (intLsit.size() < 5) {
						int index = randomIndex(20);
						boolean exist = false;
						for (int j = 0; j < intLsit.size(); j++) {
							if (index == intLsit.get(j)) {
								exist = true;
								break;
							}
						}
						if (!exist) {
							intLsit.add(index);
						}
					}
					// 排序
					Collections.sort(intLsit);
					String numStr = "";
					for (int j = 0; j < intLsit.size(); j++) {
						numStr += AppUtils.padTwoDigits(intLsit.get(j));
						if (j != intLsit.size() - 1) {
							numStr += ",";
						}
					}

					if (!nextIssueSelected) {
						// 添加到投注列表
						BuyListItemModel item = new BuyListItemModel();
						item.redNum = numStr;
						item.blueNum = "";
						item.playName = "任选5";
						item.playCode = "cqklsf-08-01";
						item.zhushu = 1;
						item.money = 1 * 2;

						insertBetItem(betIndex, item);
					} else {
						// 随机到currentview里
						getChoosePart().getItem(0).getBallChooseView().selectNumbers(numStr.split(","));
					}
				}
			}
			// Only the list path needs cleanup and a redraw; the view path changes selections, not
			// the list.
			if (!nextIssueSelected) {
				if (betIndex != -1) {
					// When editing, the edited bet is expected to have shifted to betIndex +
					// multipleValue after the inserts, and it is removed from there.
					buyListItems.remove(betIndex + multipleValue);
				}
				refreshBetList();
			}
		} catch (Exception e) {
			Log.e("iws", "addAutoNum e:" + e);
		}
	}

	@Override
	protected final void loadOmissionForIssue(String omission) {
		try {
			String lastmissing = "";
			// A blank omission string is replaced by the dash placeholder from
			// buildDashSeparator(180), so the slices below still have something to read.
			if (TextUtil.isBlank(omission)) {
				lastmissing = AppUtils.buildDashSeparator(180);
			} else {
				lastmissing = omission;
			}

			if ("cqklsf-01-01".equals(currentPlayCode)) {
				// The slice with bounds 0 and 17 feeds the 18-ball grid.
				getChoosePart().getItem(0).getBallChooseView()
						.setLostValues(AppUtils.splitSubRange(lastmissing, 0, 17), 50);
			} else if ("cqklsf-02-01".equals(currentPlayCode)) {
				// Slots 18 and 19 hold two values, and the smaller is shown, highlighted when 50
				// or more: ["12", "55"] shows 12 plain, and ["60", "72"] shows 60 highlighted.
				String[] perc = AppUtils.splitSubRange(lastmissing, 18, 19);

				String finalstr = "-";
				try {
					if (Integer.valueOf(perc[0]) < Integer.valueOf(perc[1])) {
						finalstr = perc[0];
					} else {
						finalstr = perc[1];
					}

					if (Integer.valueOf(finalstr) >= 50) {
						finalstr = "<font color=\"#d24c0a\">" + finalstr + "</font>";
					}
				} catch (Exception e) {
					// Non-numeric slots, such as the dash placeholder, end up shown as "-".
					finalstr = "-";
				}
				summaryText2.setText(Html.fromHtml(finalstr));
			} else {
				if ("cqklsf-05-01".equals(currentPlayCode) || "cqklsf-06-01".equals(currentPlayCode)
						|| "cqklsf-07-01".equals(currentPlayCode) || "cqklsf-08-01".equals(currentPlayCode)
						|| "cqklsf-03-01".equals(currentPlayCode)) {
					// Every 20-ball grid reads the slice with bounds 160 and 179, and the two-grid
					// plays give both grids that same slice.
					getChoosePart().getItem(0).getBallChooseView()
							.setLostValues(AppUtils.splitSubRange(lastmissing, 160, 179), 10);
				} else if ("cqklsf-03-03".equals(currentPlayCode) || "cqklsf-05-03".equals(currentPlayCode)
						|| "cqklsf-06-03".equals(currentPlayCode) || "cqklsf-07-03".equals(currentPlayCode)
						|| "cqklsf-08-03".equals(currentPlayCode)) {
					getChoosePart().getItem(0).getBallChooseView()
							.setLostValues(AppUtils.splitSubRange(lastmissing, 160, 179), 10);
					getChoosePart().getItem(1).getBallChooseView()
							.setLostValues(AppUtils.splitSubRange(lastmissing, 160, 179), 10);
				} else if ("cqklsf-04-01".equals(currentPlayCode)) {
					getChoosePart().getItem(0).getBallChooseView()
							.setLostValues(AppUtils.splitSubRange(lastmissing, 160, 179), 10);
					getChoosePart().getItem(1).getBallChooseView()
							.setLostValues(AppUtils.splitSubRange(lastmissing, 160, 179), 10);
				}
			}

			// Mirrors the visibility step of onColdHotLoaded, but sets icon state 1.
			if ("cqklsf-02-01".equals(currentPlayCode)) {
				if (hotColdLayout != null) {
					hotColdLayout.setVisibility(View.VISIBLE);
				}
			} else {
				getChoosePart().setIconVisibility(1);
			}
		} catch (Exception e) {
			Log.e("iws", "showOmission e:" + e);
		}
	}

	@Override
	protected final void onChartReady() {
		try {
			// Each rebought entry is placed at the front of buyListItems, so buyList [A, B, C] ends up
			// as [C, B, A].
			for (int i = 0; i < buyList.size(); i++) {
				// Copies each earlier bet into a list entry, with money again at 2 per bet.
				BetDataInnerModel item = buyList.get(i);
				BuyListItemModel obj = new BuyListItemModel();

				obj.redNum = item.number;
				obj.blueNum = "";
				obj.playCode = item.pc;
				obj.zhushu = item.bets;
				obj.money = item.bets * 2;

				// The single -01 and multiple -02 codes share one name; a code not listed leaves
				// playName unset.
				if (item.pc.equals("cqklsf-01-01") || item.pc.equals("cqklsf-01-02")) {
					obj.playName = "选一数投";
				} else if (item.pc.equals("cqklsf-02-01")) {
					obj.playName = "选一红投";
				} else if (item.pc.equals("cqklsf-03-01") || item.pc.equals("cqklsf-03-02")) {
					obj.playName = "选二连组";
				} else if (item.pc.equals("cqklsf-04-01") || item.pc.equals("cqklsf-04-02")) {
					obj.playName = "选二连直";
				} else if (item.pc.equals("cqklsf-05-01") || item.pc.equals("cqklsf-05-02")) {
					obj.playName = "任选2";
				} else if (item.pc.equals("cqklsf-06-01") || item.pc.equals("cqklsf-06-02")) {
					obj.playName = "任选3";
				} else if (item.pc.equals("cqklsf-07-01") || item.pc.equals("cqklsf-07-02")) {
					obj.playName = "任选4";
				} else if (item.pc.equals("cqklsf-08-01") || item.pc.equals("cqklsf-08-02")) {
					obj.playName = "任选5";
				} else if (item.pc.equals("cqklsf-03-03")) {
					obj.playName = "选二连组胆拖";
				} else if (item.pc.equals("cqklsf-05-03")) {
					obj.playName = "任选2胆拖";
				} else if (item.pc.equals("cqklsf-06-03")) {
					obj.playName = "任选3胆拖";
				} else if (item.pc.equals("cqklsf-07-03")) {
					obj.playName = "任选4胆拖";
				} else if (item.pc.equals("cqklsf-08-03")) {
					obj.playName = "任选5胆拖";
				}
				buyListItems.add(0, obj);
			}
			// The list is then redrawn, the panel switched and the selection reset, as at the end
			// of placeBet.
			refreshBetList();
			toggleChoosePanel();
			resetSelection();
		} catch (Exception e) {
			Log.e("iws", "rebuy e:" + e);
		}
	}

	public final void loadIssueList() {
		// Flips the cqklsf-02-01 toggle: selecting sets 1 bet and deselecting sets 0, and the
		// button look, the bet bar and the prize (2 per bet) follow. toggleButton must already
		// exist from the 02-01 chart view.
		if (hotColdSelected) {
			hotColdSelected = false;
			toggleButton.setBackgroundResource(R.drawable.toggle_button_normal);
			toggleButton.setTextColor(getResources().getColor(R.color.num_toggle_text));

			this.betCount = 0;
		} else {
			hotColdSelected = true;
			toggleButton.setBackgroundResource(R.drawable.toggle_button_selected);
			toggleButton.setTextColor(getResources().getColor(R.color.num_white));
			this.betCount = 1;
		}
		updateBetCount(this.betCount > 0);
		showPrizeForPlay(this.betCount * 2, "cqklsf-02-01");
	}
}
