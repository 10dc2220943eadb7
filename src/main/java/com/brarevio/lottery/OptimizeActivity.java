/*
 * Turns the matches and pass codes passed in the launching Intent into individual bet
 * combinations. The user then spreads a total multiple across those combinations under one of
 * three tabs, and either submits the order or opens HemaiStartActivity. AppInit copies the extras
 * into fields and ViewInit binds the views. DataInit builds betItems through BetBuilder, applies
 * the first tab and fills the list adapter. betItems is the state every step shares: selectTab
 * redistributes and re-sorts it, updateSummary derives the bet count, cost and prize range from
 * it, and buildBetPostList turns its active entries into BetPostModel records for submission or
 * for the next screen.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevio.lottery.adapter.MultiBetAdapter;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetPostModel;
import com.brarevio.lottery.model.BetResultModel;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.BetBuilder;
import com.brarevio.lottery.uitl.BetGroup;
import com.brarevio.lottery.uitl.BetOption;
import com.brarevio.lottery.uitl.MatchOutcomes;
import com.brarevio.lottery.view.MessageDialog2;
import com.brarevio.lottery.view.TopView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Implements View.OnClickListener so that a single onClick handles the three tabs registered in
 * ViewInit and the OK button and help icon registered in ViewListen.
 */
public class OptimizeActivity extends BaseActivity implements View.OnClickListener {
	private ImageView helpIcon;
	/**
	 * Index of the highlighted tab, 0 to 2, or -1 after selectTab(-1, ...). selectTab stores it,
	 * and each tab click compares against it so that clicking the active tab does not redistribute
	 * again.
	 */
	int currentTab;
	private TopView topView;
	private TextView hintText;
	private ListView listView;
	private TextView summaryText;
	private TextView prizeText;
	TextView infoText;
	private Button submitButton;
	EditText multipleInput;
	/**
	 * Holds exactly three tab views, filled in ViewInit in the order tabOne, tabTwo, tabThree.
	 * selectTab's index checks and the modes passed to BetBuilder.assignSelections rely on that
	 * order.
	 */
	private TextView[] tabViews;
	/**
	 * gameCode picks the posted name in buildBetPostList and the notice in the confirm dialog.
	 * codeMap is a comma-separated list of pass codes that DataInit reads. issue is copied
	 * unchanged into every BetPostModel.
	 */
	private String gameCode, codeMap, issue;
	/**
	 * Multiple per combination received from the launching screen under the key beishu. DataInit
	 * multiplies it by the number of combinations to get the starting targetMultiple.
	 */
	private int multiple;
	protected ArrayList<JcListItemNewModel> selectedMatches;
	/**
	 * Expanded combinations. The adapter, the summary and the order records all read this list,
	 * and selectTab sorts it in place, so every view of the data follows its current order. It is
	 * only non-null after DataInit has passed its null check.
	 */
	protected ArrayList<BetGroup> betItems;
	MultiBetAdapter adapter;
	/**
	 * The pattern "#.00" always prints two decimals but drops a leading zero, so 18 prints as
	 * "18.00", 0.5 as ".50" and 0 as ".00".
	 */
	private DecimalFormat formatter;
	/**
	 * Number of enabled combinations with a multiple above zero, recomputed on every
	 * updateSummary. Zero blocks both the OK button and startHemai.
	 */
	private int betCount = 0;
	/**
	 * Sum of the multiples over the combinations counted in betCount. The cost shown in the
	 * summary and in the confirm dialog is this value times 2.
	 */
	int totalMultiple = 0;
	BaseDataModel<ArrayList<BetResultModel>> resultData;
	/**
	 * Total multiple that the active tab distributes over the combinations. DataInit sets it to
	 * combinations × multiple, and later tab clicks set it to half the amount typed in the input
	 * field.
	 */
	int targetMultiple;
	/**
	 * Starting amount written into the input field, always twice targetMultiple because each
	 * multiple costs 2.
	 */
	int totalAmount;
	/**
	 * Result of BetBuilder.hasMismatchedGroups on the freshly built combinations. When true,
	 * clicking the second or third tab shows a warning dialog and does not switch.
	 */
	private boolean hasConflict;

	/**
	 * Sets only non-view defaults. Views stay null until ViewInit runs, and betItems and adapter
	 * stay null until DataInit runs.
	 */
	public OptimizeActivity() {
		this.tabViews = new TextView[3];
		this.gameCode = "";
		this.codeMap = "";
		this.issue = "";
		this.formatter = new DecimalFormat("#.00");
		this.resultData = new BaseDataModel<ArrayList<BetResultModel>>();
		this.currentTab = 0;
		this.targetMultiple = 0;
		this.totalAmount = 0;
	}

	/**
	 * Builds one order record for each combination that is enabled and has a positive multiple;
	 * every other entry is skipped. After updateSummary has run, the list therefore has betCount
	 * entries, in the current sorted order of betItems.
	 */
	private ArrayList<BetPostModel> buildBetPostList() {
		ArrayList<BetPostModel> result = new ArrayList<BetPostModel>();
		for (BetGroup betItem : this.betItems) {
			if (betItem.enabled && betItem.multiple > 0) {
				final BetPostModel betPost = new BetPostModel();
				// Every record covers a single issue. Its price is 2 per multiple, so multiple 3
				// gives price 6, which matches the cost formula in updateSummary.
				betPost.issueamount = 1;
				// Four variant codes are posted under the name Sporttrey305, one under
				// Sporttrey310 and one under Sporttrey304. Any other gameCode, the base codes
				// included, is posted as it is.
				if ("Sporttrey305_dg".equals(this.gameCode)
						|| "Sporttrey305_dg2".equals(this.gameCode)
						|| "SporttreyErxuanyi".equals(this.gameCode)
						|| "Sporttrey_dg".equals(this.gameCode)) {
					betPost.name = "Sporttrey305";
				} else if ("Sporttrey310_dg".equals(this.gameCode)) {
					betPost.name = "Sporttrey310";
				} else if ("Sporttrey304_dg".equals(this.gameCode)) {
					betPost.name = "Sporttrey304";
				} else {
					betPost.name = this.gameCode;
				}
				betPost.issue = this.issue;
				betPost.multiples = betItem.multiple;
				betPost.price = betItem.multiple * 2;
				// The same fixed tag is sent as orderattach by submitOptimize, so the single
				// records and the whole order carry matching labels.
				betPost.orderissueattach = "奖金优化";
				// The play code depends only on how many options the combination holds. Sizes
				// outside 1 to 8 match no branch, and playcode then keeps whatever value a new
				// BetPostModel starts with.
				if (betItem.items.size() == 1) {
					betPost.playcode = "10100";
				} else if (betItem.items.size() == 2) {
					betPost.playcode = "20201";
				} else if (betItem.items.size() == 3) {
					betPost.playcode = "30301";
				} else if (betItem.items.size() == 4) {
					betPost.playcode = "60401";
				} else if (betItem.items.size() == 5) {
					betPost.playcode = "110501";
				} else if (betItem.items.size() == 6) {
					betPost.playcode = "180601";
				} else if (betItem.items.size() == 7) {
					betPost.playcode = "280701";
				} else if (betItem.items.size() == 8) {
					betPost.playcode = "340801";
				}
				// Appends each option as prefix, tag, "/", count, ":", extra and a pipe. Two
				// options therefore give "P1T1/C1:E1|P2T2/C2:E2|", and the substring below removes
				// the final pipe.
				String s = "";
				for (int ii = 0; ii < betItem.items.size(); ii++) {
					final BetOption betOption = betItem.items.get(ii);
					s = String.valueOf(s) + betOption.prefix + betOption.tag
							+ "/" + betOption.count + ":" + betOption.extra
							+ "|";
				}
				// Relies on at least one option. With an empty items list, s stays empty and
				// substring(0, -1) throws StringIndexOutOfBoundsException.
				betPost.numberselection = s.substring(0, s.length() - 1);
				result.add(betPost);
			}
		}
		return result;
	}

	/**
	 * Sets the layout and copies the launch extras into fields. Without extras, gameCode, codeMap
	 * and issue keep their empty-string defaults and selectedMatches stays null. With a Bundle
	 * that lacks a key, getString returns null and getInt returns 0.
	 */
	@Override
	protected void AppInit() {
		setContentView(R.layout.activity_optimize);
		final Intent intent = this.getIntent();
		if (intent != null) {
			final Bundle exts = intent.getExtras();
			if (exts != null) {
				this.gameCode = exts.getString("gameCode");
				this.codeMap = exts.getString("codeMap");
				this.issue = exts.getString("issue");
				this.multiple = exts.getInt("beishu");
				// Unchecked cast: the caller must have stored an ArrayList of JcListItemNewModel
				// under selectedList, or a ClassCastException surfaces when elements are read.
				this.selectedMatches = (ArrayList<JcListItemNewModel>) exts
						.getSerializable("selectedList");
			}
		}
	}

	@Override
	protected void DataInit() {
		// The top bar is configured before the null check, so its title and the StartHemaiListener
		// button appear even when the rest of the screen stays empty.
		this.topView.setTitle("奖金优化");
		this.topView.resetLeftText();
		this.topView.setSubmitButton("发起合买", new StartHemaiListener(this));
		if (this.selectedMatches == null || this.codeMap == null
				|| this.gameCode == null) {
			// Returning here leaves adapter and betItems null, and no tab is highlighted.
			return;
		}
		this.adapter = new MultiBetAdapter(this);
		this.listView.setAdapter(this.adapter);
		final BetBuilder betBuilder = new BetBuilder();
		// banker (dan) matches are kept apart from the free ones
		final ArrayList<String> danIndexes = new ArrayList<String>();
		final ArrayList<String> otherIndexes = new ArrayList<String>();
		// Indexes are stored as decimal strings of their position in selectedMatches. For example,
		// banker flags on matches 0 and 2 of four give danIndexes ["0","2"] and otherIndexes
		// ["1","3"].
		for (int ii = 0; ii < this.selectedMatches.size(); ii++) {
			if (this.selectedMatches.get(ii).isdan) {
				danIndexes.add("" + ii);
			} else {
				otherIndexes.add("" + ii);
			}
		}
		final String[] others = new String[otherIndexes.size()];
		for (int ii = 0; ii < otherIndexes.size(); ii++) {
			others[ii] = otherIndexes.get(ii);
		}
		// dans is null rather than an empty array when no match is a banker, and buildMatchGroups
		// receives it that way for every group size.
		String[] dans;
		if (danIndexes.size() > 0) {
			dans = new String[danIndexes.size()];
			for (int ii = 0; ii < danIndexes.size(); ii++) {
				dans[ii] = danIndexes.get(ii);
			}
		} else {
			dans = null;
		}
		// each pass code selects how many matches go into one combination
		final ArrayList<ArrayList<JcListItemNewModel>> combinations = new ArrayList<ArrayList<JcListItemNewModel>>();
		// Maps each code to a group size: "100" gives 1, "0" gives 2, and "1" to "6" give 3 to 8.
		// Unknown codes add nothing, and because split does not trim, " 1" counts as unknown. For
		// codeMap "0,1" the list holds the size-2 groups followed by the size-3 groups.
		for (String code : this.codeMap.split(",")) {
			if (code.equals("100")) {
				combinations.addAll(BetBuilder.buildMatchGroups(this.selectedMatches, dans, others, 1));
			} else if (code.equals("0")) {
				combinations.addAll(BetBuilder.buildMatchGroups(this.selectedMatches, dans, others, 2));
			} else if (code.equals("1")) {
				combinations.addAll(BetBuilder.buildMatchGroups(this.selectedMatches, dans, others, 3));
			}
			// Codes 2 to 6 use separate if statements instead of else-if. The result is the same
			// because each code string can equal only one literal.
			if (code.equals("2")) {
				combinations.addAll(BetBuilder.buildMatchGroups(this.selectedMatches, dans, others, 4));
			}
			if (code.equals("3")) {
				combinations.addAll(BetBuilder.buildMatchGroups(this.selectedMatches, dans, others, 5));
			}
			if (code.equals("4")) {
				combinations.addAll(BetBuilder.buildMatchGroups(this.selectedMatches, dans, others, 6));
			}
			if (code.equals("5")) {
				combinations.addAll(BetBuilder.buildMatchGroups(this.selectedMatches, dans, others, 7));
			}
			if (code.equals("6")) {
				combinations.addAll(BetBuilder.buildMatchGroups(this.selectedMatches, dans, others, 8));
			}
		}
		// From here on, betItems is the single list that the tabs, the adapter, the summary and
		// the order records all work on.
		this.betItems = betBuilder.expandToCombinations(combinations, this.gameCode);
		// Example: 6 combinations launched with multiple 5 give targetMultiple 30 and totalAmount
		// 60, which is what the input field shows at first.
		this.targetMultiple = this.betItems.size() * this.multiple;
		this.totalAmount = this.targetMultiple * 2;
		// Assigns with mode 0 before the conflict check. selectTab below then assigns again for
		// currentTab, which is still 0 at this point.
		BetBuilder.assignSelections(this.betItems, 0, this.targetMultiple);
		this.hasConflict = BetBuilder.hasMismatchedGroups(this.betItems);
		// Highlights the first tab, sorts betItems with PlanComparator and calls
		// notifyDataSetChanged and updateSummary. All of this happens before setItems hands the
		// same list to the adapter.
		this.selectTab(this.currentTab, this.targetMultiple, true);
		this.adapter.setItems(this.betItems);
		// The listener is attached after the initial assignment, so only later edits made in the
		// list reach AdapterChangeListener.
		this.adapter.setListener(new AdapterChangeListener(this));
		// Recomputes the summary now that the adapter holds the items and its listener.
		this.updateSummary();
		// The field is filled before the watcher is attached, so writing the starting amount does
		// not fire MultipleTextWatcher. Later setText calls from onClick do fire it.
		this.multipleInput.setText(new StringBuilder().append(this.totalAmount)
				.toString());
		this.multipleInput.addTextChangedListener(new MultipleTextWatcher(this));
	}

	/**
	 * BaseActivity hook; this screen has nothing to release.
	 */
	@Override
	protected void Destroy() {
	}

	@Override
	protected void ViewInit() {
		// Binds every view field. It must run before DataInit, which uses topView, listView, the
		// tabs and multipleInput without null checks.
		this.topView = (TopView) this.findViewById(R.id.topview);
		this.listView = (ListView) this.findViewById(R.id.listview);
		this.summaryText = (TextView) this.findViewById(R.id.main_item_money);
		this.prizeText = (TextView) this.findViewById(R.id.main_item_prizeinfo);
		this.infoText = (TextView) this.findViewById(R.id.textNotice);
		this.submitButton = (Button) this.findViewById(R.id.btnOk);
		this.hintText = (TextView) this.findViewById(R.id.hintText);
		this.helpIcon = (ImageView) this.findViewById(R.id.helpIcon);
		this.multipleInput = (EditText) this.findViewById(R.id.editbeishu);
		this.tabViews[0] = (TextView) this.findViewById(R.id.tabOne);
		this.tabViews[1] = (TextView) this.findViewById(R.id.tabTwo);
		this.tabViews[2] = (TextView) this.findViewById(R.id.tabThree);
		// The tabs receive their click listener here, while the OK button and help icon receive
		// theirs in ViewListen. All of them route to onClick.
		for (final TextView tab : this.tabViews) {
			tab.setOnClickListener(this);
		}
	}

	@Override
	protected void ViewListen() {
		this.submitButton.setOnClickListener(this);
		this.helpIcon.setOnClickListener(this);
	}

	/**
	 * Serialises the current order records with gson into param under data, adds the order tag and
	 * runs SubmitRequest asynchronously, with success and failure going to the two callbacks.
	 * param is not cleared first, so keys put earlier remain, and only data and orderattach are
	 * overwritten.
	 */
	protected final void submitOptimize() {
		this.param.put("data", gson.toJson(this.buildBetPostList()));
		this.param.put("orderattach", "奖金优化");
		doAsync(new SubmitRequest(this), new SubmitSuccessCallback(this),
				new SubmitErrorCallback(this));
	}

	/**
	 * Highlights the given tab and clears the other two. Unless tab is -1, it then redistributes
	 * targetCount over betItems in that tab's mode, optionally sorts, refreshes the list and
	 * recomputes the summary. Requires betItems and adapter to be set, which DataInit does before
	 * its first call.
	 */
	public final void selectTab(final int tab, final int targetCount,
			final boolean forceSort) {
		// Stored before the -1 check, so a -1 call leaves currentTab at -1. A later click on any
		// tab then passes its currentTab != n test.
		this.currentTab = tab;
		if (tab == 0) {
			this.tabViews[0].setBackgroundResource(R.drawable.memu_red_buttom);
			// -1 is opaque white as an ARGB int. Unselected tabs use the other literal colour
			// together with the plain background.
			this.tabViews[0].setTextColor(-1);
		} else {
			this.tabViews[0].setBackgroundResource(R.drawable.memu_buttom);
			this.tabViews[0].setTextColor(-1548288);
		}
		if (tab == 1) {
			this.tabViews[1].setBackgroundResource(R.drawable.memu_red_buttom);
			this.tabViews[1].setTextColor(-1);
		} else {
			this.tabViews[1].setBackgroundResource(R.drawable.memu_buttom);
			this.tabViews[1].setTextColor(-1548288);
		}
		if (tab == 2) {
			this.tabViews[2].setBackgroundResource(R.drawable.memu_red_buttom);
			this.tabViews[2].setTextColor(-1);
		} else {
			this.tabViews[2].setBackgroundResource(R.drawable.memu_buttom);
			this.tabViews[2].setTextColor(-1548288);
		}
		// -1 only resets the visuals: all three tabs appear unselected, and betItems, the adapter
		// and the summary are left untouched.
		if (tab == -1) {
			return;
		}
		BetBuilder.assignSelections(this.betItems, tab, targetCount);
		if (forceSort) {
			// The sort reorders betItems in place. Any positions into the list held before this
			// call refer to different entries afterwards, and the order records follow the new
			// order.
			Collections.sort(this.betItems, new PlanComparator(this));
		}
		this.adapter.notifyDataSetChanged();
		// Needed after every redistribution, because betCount gates both submission paths and
		// would otherwise describe the previous assignment.
		this.updateSummary();
	}

	protected final void startHemai() {
		// Counts from the last updateSummary. If a combination is edited without a new summary,
		// this gate and the records built below can disagree.
		if (this.betCount == 0) {
			AppUtils.showCenterToast(this.context, "至少选择一注");
			return;
		}
		// Clears the application-wide screenToFinish before leaving for the next screen.
		CbbApplication.screenToFinish = null;
		final Bundle bundle = new Bundle();
		bundle.putSerializable("betlist", this.buildBetPostList());
		final Intent intent = new Intent();
		intent.setClass(this, HemaiStartActivity.class);
		intent.putExtras(bundle);
		// Request code 10002 is the one onActivityResult checks to decide whether this screen
		// should close with the child's result.
		this.startActivityForResult(intent, 10002);
	}

	// minimum prize over the enabled bets, maximum prize over every outcome
	// combination of the matches involved
	public final void updateSummary() {
		// Resets both counters at the start, so the method can be rerun after any change to
		// betItems. Calling it repeatedly does not accumulate totals.
		this.betCount = 0;
		this.totalMultiple = 0;
		// 0 doubles as "not yet set". The first counted bonus becomes the minimum, and if no
		// combination counts, the shown minimum stays 0.
		float minPrize = 0.0f;
		for (final BetGroup betItem : this.betItems) {
			if (betItem.enabled) {
				if (betItem.multiple > 0) {
					++this.betCount;
					this.totalMultiple += betItem.multiple;
					// A combination's bonus is 2 times the product of its options' odds, times its
					// multiple. For example, odds 1.5 and 2.0 at multiple 3 give 2 × 1.5 × 2.0 × 3
					// = 18.
					float factor = 2.0f;
					for (int ii = 0; ii < betItem.items.size(); ++ii) {
						factor *= betItem.items.get(ii).odds;
					}
					final float winBonus = betItem.multiple * factor;
					// Because 0 marks the unset state, a bonus of exactly 0 is not kept as the
					// minimum: the next bonus replaces it through this test.
					if (minPrize == 0.0f) {
						minPrize = winBonus;
					}
					// Keeps the smaller value. Bonuses 18, 12 and 30 leave minPrize at 12.
					if (minPrize <= winBonus) {
						continue;
					}
					minPrize = winBonus;
				}
			}
		}
		// groupByMatch yields one MatchOutcomes per match used in betItems. The branch matching
		// that count enumerates every combination of their outcomes, passes each as a
		// matchId-to-outcome map to sumWinningBonus, and keeps the largest total.
		final ArrayList<MatchOutcomes> matchMap = BetBuilder.groupByMatch(
				this.betItems);
		float maxPrize = 0.0f;
		// One match: each of its outcomes is tried on its own, so the number of sumWinningBonus
		// calls equals its outcome count.
		if (matchMap.size() == 1) {
			final MatchOutcomes match0 = matchMap.get(0);
			for (int ii0 = 0; ii0 < match0.outcomes.size(); ++ii0) {
				final HashMap<String, MatchOutcomes> selection = new HashMap<String, MatchOutcomes>();
				selection.put(match0.matchId, match0.outcomeAt(ii0));
				final float winBonus2 = BetBuilder.sumWinningBonus(
						this.betItems, selection);
				if (maxPrize < winBonus2) {
					maxPrize = winBonus2;
				}
			}
		} else if (matchMap.size() == 2) {
			final MatchOutcomes match2 = matchMap.get(0);
			final MatchOutcomes match3 = matchMap.get(1);
			for (int ii2 = 0; ii2 < match2.outcomes.size(); ++ii2) {
				for (int ii3 = 0; ii3 < match3.outcomes.size(); ++ii3) {
					final HashMap<String, MatchOutcomes> selection2 = new HashMap<String, MatchOutcomes>();
					selection2.put(match2.matchId, match2.outcomeAt(ii2));
					selection2.put(match3.matchId, match3.outcomeAt(ii3));
					final float winBonus3 = BetBuilder.sumWinningBonus(
							this.betItems, selection2);
					if (maxPrize < winBonus3) {
						maxPrize = winBonus3;
					}
				}
			}
		} else if (matchMap.size() == 3) {
			final MatchOutcomes match4 = matchMap.get(0);
			final MatchOutcomes match5 = matchMap.get(1);
			final MatchOutcomes match6 = matchMap.get(2);
			for (int ii4 = 0; ii4 < match4.outcomes.size(); ++ii4) {
				for (int ii5 = 0; ii5 < match5.outcomes.size(); ++ii5) {
					for (int ii6 = 0; ii6 < match6.outcomes.size(); ++ii6) {
						final HashMap<String, MatchOutcomes> selection3 = new HashMap<String, MatchOutcomes>();
						selection3.put(match4.matchId, match4.outcomeAt(ii4));
						selection3.put(match5.matchId, match5.outcomeAt(ii5));
						selection3.put(match6.matchId, match6.outcomeAt(ii6));
						final float winBonus4 = BetBuilder.sumWinningBonus(
								this.betItems, selection3);
						if (maxPrize < winBonus4) {
							maxPrize = winBonus4;
						}
					}
				}
			}
		} else if (matchMap.size() == 4) {
			final MatchOutcomes match7 = matchMap.get(0);
			final MatchOutcomes match8 = matchMap.get(1);
			final MatchOutcomes match9 = matchMap.get(2);
			final MatchOutcomes match10 = matchMap.get(3);
			for (int ii7 = 0; ii7 < match7.outcomes.size(); ++ii7) {
				for (int ii8 = 0; ii8 < match8.outcomes.size(); ++ii8) {
					for (int ii9 = 0; ii9 < match9.outcomes.size(); ++ii9) {
						for (int ii10 = 0; ii10 < match10.outcomes.size(); ++ii10) {
							final HashMap<String, MatchOutcomes> selection4 = new HashMap<String, MatchOutcomes>();
							selection4.put(match7.matchId, match7.outcomeAt(ii7));
							selection4.put(match8.matchId, match8.outcomeAt(ii8));
							selection4.put(match9.matchId, match9.outcomeAt(ii9));
							selection4.put(match10.matchId, match10.outcomeAt(ii10));
							final float winBonus5 = BetBuilder.sumWinningBonus(
									this.betItems, selection4);
							if (maxPrize < winBonus5) {
								maxPrize = winBonus5;
							}
						}
					}
				}
			}
		} else if (matchMap.size() == 5) {
			final MatchOutcomes match11 = matchMap.get(0);
			final MatchOutcomes match12 = matchMap.get(1);
			final MatchOutcomes match13 = matchMap.get(2);
			final MatchOutcomes match14 = matchMap.get(3);
			final MatchOutcomes match15 = matchMap.get(4);
			for (int ii11 = 0; ii11 < match11.outcomes.size(); ++ii11) {
				for (int ii12 = 0; ii12 < match12.outcomes.size(); ++ii12) {
					for (int ii13 = 0; ii13 < match13.outcomes.size(); ++ii13) {
						for (int ii14 = 0; ii14 < match14.outcomes.size(); ++ii14) {
							for (int ii15 = 0; ii15 < match15.outcomes.size(); ++ii15) {
								final HashMap<String, MatchOutcomes> selection5 = new HashMap<String, MatchOutcomes>();
								selection5.put(match11.matchId, match11.outcomeAt(ii11));
								selection5.put(match12.matchId, match12.outcomeAt(ii12));
								selection5.put(match13.matchId, match13.outcomeAt(ii13));
								selection5.put(match14.matchId, match14.outcomeAt(ii14));
								selection5.put(match15.matchId, match15.outcomeAt(ii15));
								final float winBonus6 = BetBuilder
										.sumWinningBonus(this.betItems,
												selection5);
								if (maxPrize < winBonus6) {
									maxPrize = winBonus6;
								}
							}
						}
					}
				}
			}
		} else if (matchMap.size() == 6) {
			final MatchOutcomes match16 = matchMap.get(0);
			final MatchOutcomes match17 = matchMap.get(1);
			final MatchOutcomes match18 = matchMap.get(2);
			final MatchOutcomes match19 = matchMap.get(3);
			final MatchOutcomes match20 = matchMap.get(4);
			final MatchOutcomes match21 = matchMap.get(5);
			for (int ii16 = 0; ii16 < match16.outcomes.size(); ++ii16) {
				for (int ii17 = 0; ii17 < match17.outcomes.size(); ++ii17) {
					for (int ii18 = 0; ii18 < match18.outcomes.size(); ++ii18) {
						for (int ii19 = 0; ii19 < match19.outcomes.size(); ++ii19) {
							for (int ii20 = 0; ii20 < match20.outcomes.size(); ++ii20) {
								for (int ii21 = 0; ii21 < match21.outcomes.size(); ++ii21) {
									final HashMap<String, MatchOutcomes> selection6 = new HashMap<String, MatchOutcomes>();
									selection6.put(match16.matchId, match16.outcomeAt(ii16));
									selection6.put(match17.matchId, match17.outcomeAt(ii17));
									selection6.put(match18.matchId, match18.outcomeAt(ii18));
									selection6.put(match19.matchId, match19.outcomeAt(ii19));
									selection6.put(match20.matchId, match20.outcomeAt(ii20));
									selection6.put(match21.matchId, match21.outcomeAt(ii21));
									final float winBonus7 = BetBuilder
											.sumWinningBonus(this.betItems,
													selection6);
									if (maxPrize < winBonus7) {
										maxPrize = winBonus7;
									}
								}
							}
						}
					}
				}
			}
		} else if (matchMap.size() == 7) {
			final MatchOutcomes match22 = matchMap.get(0);
			final MatchOutcomes match23 = matchMap.get(1);
			final MatchOutcomes match24 = matchMap.get(2);
			final MatchOutcomes match25 = matchMap.get(3);
			final MatchOutcomes match26 = matchMap.get(4);
			final MatchOutcomes match27 = matchMap.get(5);
			final MatchOutcomes match28 = matchMap.get(6);
			for (int ii22 = 0; ii22 < match22.outcomes.size(); ++ii22) {
				for (int ii23 = 0; ii23 < match23.outcomes.size(); ++ii23) {
					for (int ii24 = 0; ii24 < match24.outcomes.size(); ++ii24) {
						for (int ii25 = 0; ii25 < match25.outcomes.size(); ++ii25) {
							for (int ii26 = 0; ii26 < match26.outcomes.size(); ++ii26) {
								for (int ii27 = 0; ii27 < match27.outcomes.size(); ++ii27) {
									for (int ii28 = 0; ii28 < match28.outcomes.size(); ++ii28) {
										final HashMap<String, MatchOutcomes> selection7 = new HashMap<String, MatchOutcomes>();
										selection7.put(match22.matchId,
												match22.outcomeAt(ii22));
										selection7.put(match23.matchId,
												match23.outcomeAt(ii23));
										selection7.put(match24.matchId,
												match24.outcomeAt(ii24));
										selection7.put(match25.matchId,
												match25.outcomeAt(ii25));
										selection7.put(match26.matchId,
												match26.outcomeAt(ii26));
										selection7.put(match27.matchId,
												match27.outcomeAt(ii27));
										selection7.put(match28.matchId,
												match28.outcomeAt(ii28));
										final float winBonus8 = BetBuilder
												.sumWinningBonus(
														this.betItems,
														selection7);
										if (maxPrize < winBonus8) {
											maxPrize = winBonus8;
										}
									}
								}
							}
						}
					}
				}
			}
		} else if (matchMap.size() == 8) {
			final MatchOutcomes match29 = matchMap.get(0);
			final MatchOutcomes match30 = matchMap.get(1);
			final MatchOutcomes match31 = matchMap.get(2);
			final MatchOutcomes match32 = matchMap.get(3);
			final MatchOutcomes match33 = matchMap.get(4);
			final MatchOutcomes match34 = matchMap.get(5);
			final MatchOutcomes match35 = matchMap.get(6);
			final MatchOutcomes match36 = matchMap.get(7);
			for (int ii29 = 0; ii29 < match29.outcomes.size(); ++ii29) {
				for (int ii30 = 0; ii30 < match30.outcomes.size(); ++ii30) {
					for (int ii31 = 0; ii31 < match31.outcomes.size(); ++ii31) {
						for (int ii32 = 0; ii32 < match32.outcomes.size(); ++ii32) {
							for (int ii33 = 0; ii33 < match33.outcomes.size(); ++ii33) {
								for (int ii34 = 0; ii34 < match34.outcomes.size(); ++ii34) {
									for (int ii35 = 0; ii35 < match35.outcomes.size(); ++ii35) {
										for (int ii36 = 0; ii36 < match36.outcomes
												.size(); ++ii36) {
											final HashMap<String, MatchOutcomes> selection8 = new HashMap<String, MatchOutcomes>();
											selection8.put(match29.matchId,
													match29.outcomeAt(ii29));
											selection8.put(match30.matchId,
													match30.outcomeAt(ii30));
											selection8.put(match31.matchId,
													match31.outcomeAt(ii31));
											selection8.put(match32.matchId,
													match32.outcomeAt(ii32));
											selection8.put(match33.matchId,
													match33.outcomeAt(ii33));
											selection8.put(match34.matchId,
													match34.outcomeAt(ii34));
											selection8.put(match35.matchId,
													match35.outcomeAt(ii35));
											selection8.put(match36.matchId,
													match36.outcomeAt(ii36));
											final float winBonus9 = BetBuilder
													.sumWinningBonus(
															this.betItems,
															selection8);
											if (maxPrize < winBonus9) {
												maxPrize = winBonus9;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		} else if (matchMap.size() == 9) {
			final MatchOutcomes match37 = matchMap.get(0);
			final MatchOutcomes match38 = matchMap.get(1);
			final MatchOutcomes match39 = matchMap.get(2);
			final MatchOutcomes match40 = matchMap.get(3);
			final MatchOutcomes match41 = matchMap.get(4);
			final MatchOutcomes match42 = matchMap.get(5);
			final MatchOutcomes match43 = matchMap.get(6);
			final MatchOutcomes match44 = matchMap.get(7);
			final MatchOutcomes match45 = matchMap.get(8);
			for (int ii37 = 0; ii37 < match37.outcomes.size(); ++ii37) {
				for (int ii38 = 0; ii38 < match38.outcomes.size(); ++ii38) {
					for (int ii39 = 0; ii39 < match39.outcomes.size(); ++ii39) {
						for (int ii40 = 0; ii40 < match40.outcomes.size(); ++ii40) {
							for (int ii41 = 0; ii41 < match41.outcomes.size(); ++ii41) {
								for (int ii42 = 0; ii42 < match42.outcomes.size(); ++ii42) {
									for (int ii43 = 0; ii43 < match43.outcomes.size(); ++ii43) {
										for (int ii44 = 0; ii44 < match44.outcomes
												.size(); ++ii44) {
											for (int ii45 = 0; ii45 < match45.outcomes
													.size(); ++ii45) {
												final HashMap<String, MatchOutcomes> selection9 = new HashMap<String, MatchOutcomes>();
												selection9.put(match37.matchId,
														match37.outcomeAt(ii37));
												selection9.put(match38.matchId,
														match38.outcomeAt(ii38));
												selection9.put(match39.matchId,
														match39.outcomeAt(ii39));
												selection9.put(match40.matchId,
														match40.outcomeAt(ii40));
												selection9.put(match41.matchId,
														match41.outcomeAt(ii41));
												selection9.put(match42.matchId,
														match42.outcomeAt(ii42));
												selection9.put(match43.matchId,
														match43.outcomeAt(ii43));
												selection9.put(match44.matchId,
														match44.outcomeAt(ii44));
												selection9.put(match45.matchId,
														match45.outcomeAt(ii45));
												final float winBonus10 = BetBuilder
														.sumWinningBonus(
																this.betItems,
																selection9);
												if (maxPrize < winBonus10) {
													maxPrize = winBonus10;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		} else if (matchMap.size() == 10) {
			final MatchOutcomes match46 = matchMap.get(0);
			final MatchOutcomes match47 = matchMap.get(1);
			final MatchOutcomes match48 = matchMap.get(2);
			final MatchOutcomes match49 = matchMap.get(3);
			final MatchOutcomes match50 = matchMap.get(4);
			final MatchOutcomes match51 = matchMap.get(5);
			final MatchOutcomes match52 = matchMap.get(6);
			final MatchOutcomes match53 = matchMap.get(7);
			final MatchOutcomes match54 = matchMap.get(8);
			final MatchOutcomes match55 = matchMap.get(9);
			for (int ii46 = 0; ii46 < match46.outcomes.size(); ++ii46) {
				for (int ii47 = 0; ii47 < match47.outcomes.size(); ++ii47) {
					for (int ii48 = 0; ii48 < match48.outcomes.size(); ++ii48) {
						for (int ii49 = 0; ii49 < match49.outcomes.size(); ++ii49) {
							for (int ii50 = 0; ii50 < match50.outcomes.size(); ++ii50) {
								for (int ii51 = 0; ii51 < match51.outcomes.size(); ++ii51) {
									for (int ii52 = 0; ii52 < match52.outcomes.size(); ++ii52) {
										for (int ii53 = 0; ii53 < match53.outcomes
												.size(); ++ii53) {
											for (int ii54 = 0; ii54 < match54.outcomes
													.size(); ++ii54) {
												for (int ii55 = 0; ii55 < match55.outcomes
														.size(); ++ii55) {
													final HashMap<String, MatchOutcomes> selection10 = new HashMap<String, MatchOutcomes>();
													selection10.put(match46.matchId,
															match46.outcomeAt(ii46));
													selection10.put(match47.matchId,
															match47.outcomeAt(ii47));
													selection10.put(match48.matchId,
															match48.outcomeAt(ii48));
													selection10.put(match49.matchId,
															match49.outcomeAt(ii49));
													selection10.put(match50.matchId,
															match50.outcomeAt(ii50));
													selection10.put(match51.matchId,
															match51.outcomeAt(ii51));
													selection10.put(match52.matchId,
															match52.outcomeAt(ii52));
													selection10.put(match53.matchId,
															match53.outcomeAt(ii53));
													selection10.put(match54.matchId,
															match54.outcomeAt(ii54));
													selection10.put(match55.matchId,
															match55.outcomeAt(ii55));
													final float winBonus11 = BetBuilder
															.sumWinningBonus(
																	this.betItems,
																	selection10);
													if (maxPrize < winBonus11) {
														maxPrize = winBonus11;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		} else if (matchMap.size() == 11) {
			final MatchOutcomes match56 = matchMap.get(0);
			final MatchOutcomes match57 = matchMap.get(1);
			final MatchOutcomes match58 = matchMap.get(2);
			final MatchOutcomes match59 = matchMap.get(3);
			final MatchOutcomes match60 = matchMap.get(4);
			final MatchOutcomes match61 = matchMap.get(5);
			final MatchOutcomes match62 = matchMap.get(6);
			final MatchOutcomes match63 = matchMap.get(7);
			final MatchOutcomes match64 = matchMap.get(8);
			final MatchOutcomes match65 = matchMap.get(9);
			final MatchOutcomes match66 = matchMap.get(10);
			for (int ii56 = 0; ii56 < match56.outcomes.size(); ++ii56) {
				for (int ii57 = 0; ii57 < match57.outcomes.size(); ++ii57) {
					for (int ii58 = 0; ii58 < match58.outcomes.size(); ++ii58) {
						for (int ii59 = 0; ii59 < match59.outcomes.size(); ++ii59) {
							for (int ii60 = 0; ii60 < match60.outcomes.size(); ++ii60) {
								for (int ii61 = 0; ii61 < match61.outcomes.size(); ++ii61) {
									for (int ii62 = 0; ii62 < match62.outcomes.size(); ++ii62) {
										for (int ii63 = 0; ii63 < match63.outcomes
												.size(); ++ii63) {
											for (int ii64 = 0; ii64 < match64.outcomes
													.size(); ++ii64) {
												for (int ii65 = 0; ii65 < match65.outcomes
														.size(); ++ii65) {
													for (int ii66 = 0; ii66 < match66.outcomes
															.size(); ++ii66) {
														final HashMap<String, MatchOutcomes> selection11 = new HashMap<String, MatchOutcomes>();
														selection11.put(
																match56.matchId,
																match56.outcomeAt(ii56));
														selection11.put(
																match57.matchId,
																match57.outcomeAt(ii57));
														selection11.put(
																match58.matchId,
																match58.outcomeAt(ii58));
														selection11.put(
																match59.matchId,
																match59.outcomeAt(ii59));
														selection11.put(
																match60.matchId,
																match60.outcomeAt(ii60));
														selection11.put(
																match61.matchId,
																match61.outcomeAt(ii61));
														selection11.put(
																match62.matchId,
																match62.outcomeAt(ii62));
														selection11.put(
																match63.matchId,
																match63.outcomeAt(ii63));
														selection11.put(
																match64.matchId,
																match64.outcomeAt(ii64));
														selection11.put(
																match65.matchId,
																match65.outcomeAt(ii65));
														selection11.put(
																match66.matchId,
																match66.outcomeAt(ii66));
														final float winBonus12 = BetBuilder
																.sumWinningBonus(
																		this.betItems,
																		selection11);
														if (maxPrize < winBonus12) {
															maxPrize = winBonus12;
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		} else if (matchMap.size() == 12) {
			final MatchOutcomes match67 = matchMap.get(0);
			final MatchOutcomes match68 = matchMap.get(1);
			final MatchOutcomes match69 = matchMap.get(2);
			final MatchOutcomes match70 = matchMap.get(3);
			final MatchOutcomes match71 = matchMap.get(4);
			final MatchOutcomes match72 = matchMap.get(5);
			final MatchOutcomes match73 = matchMap.get(6);
			final MatchOutcomes match74 = matchMap.get(7);
			final MatchOutcomes match75 = matchMap.get(8);
			final MatchOutcomes match76 = matchMap.get(9);
			final MatchOutcomes match77 = matchMap.get(10);
			final MatchOutcomes match78 = matchMap.get(11);
			for (int ii67 = 0; ii67 < match67.outcomes.size(); ++ii67) {
				for (int ii68 = 0; ii68 < match68.outcomes.size(); ++ii68) {
					for (int ii69 = 0; ii69 < match69.outcomes.size(); ++ii69) {
						for (int ii70 = 0; ii70 < match70.outcomes.size(); ++ii70) {
							for (int ii71 = 0; ii71 < match71.outcomes.size(); ++ii71) {
								for (int ii72 = 0; ii72 < match72.outcomes.size(); ++ii72) {
									for (int ii73 = 0; ii73 < match73.outcomes
											.size(); ++ii73) {
										for (int ii74 = 0; ii74 < match74.outcomes
												.size(); ++ii74) {
											for (int ii75 = 0; ii75 < match75.outcomes
													.size(); ++ii75) {
												for (int ii76 = 0; ii76 < match76.outcomes
														.size(); ++ii76) {
													for (int ii77 = 0; ii77 < match77.outcomes
															.size(); ++ii77) {
														for (int ii78 = 0; ii78 < match78.outcomes
																.size(); ++ii78) {
															final HashMap<String, MatchOutcomes> selection12 = new HashMap<String, MatchOutcomes>();
															selection12
																	.put(match67.matchId,
																			match67.outcomeAt(ii67));
															selection12
																	.put(match68.matchId,
																			match68.outcomeAt(ii68));
															selection12
																	.put(match69.matchId,
																			match69.outcomeAt(ii69));
															selection12
																	.put(match70.matchId,
																			match70.outcomeAt(ii70));
															selection12
																	.put(match71.matchId,
																			match71.outcomeAt(ii71));
															selection12
																	.put(match72.matchId,
																			match72.outcomeAt(ii72));
															selection12
																	.put(match73.matchId,
																			match73.outcomeAt(ii73));
															selection12
																	.put(match74.matchId,
																			match74.outcomeAt(ii74));
															selection12
																	.put(match75.matchId,
																			match75.outcomeAt(ii75));
															selection12
																	.put(match76.matchId,
																			match76.outcomeAt(ii76));
															selection12
																	.put(match77.matchId,
																			match77.outcomeAt(ii77));
															selection12
																	.put(match78.matchId,
																			match78.outcomeAt(ii78));
															final float winBonus13 = BetBuilder
																	.sumWinningBonus(
																			this.betItems,
																			selection12);
															if (maxPrize < winBonus13) {
																maxPrize = winBonus13;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		} else if (matchMap.size() == 13) {
			final MatchOutcomes match79 = matchMap.get(0);
			final MatchOutcomes match80 = matchMap.get(1);
			final MatchOutcomes match81 = matchMap.get(2);
			final MatchOutcomes match82 = matchMap.get(3);
			final MatchOutcomes match83 = matchMap.get(4);
			final MatchOutcomes match84 = matchMap.get(5);
			final MatchOutcomes match85 = matchMap.get(6);
			final MatchOutcomes match86 = matchMap.get(7);
			final MatchOutcomes match87 = matchMap.get(8);
			final MatchOutcomes match88 = matchMap.get(9);
			final MatchOutcomes match89 = matchMap.get(10);
			final MatchOutcomes match90 = matchMap.get(11);
			final MatchOutcomes match91 = matchMap.get(12);
			for (int ii79 = 0; ii79 < match79.outcomes.size(); ++ii79) {
				for (int ii80 = 0; ii80 < match80.outcomes.size(); ++ii80) {
					for (int ii81 = 0; ii81 < match81.outcomes.size(); ++ii81) {
						for (int ii82 = 0; ii82 < match82.outcomes.size(); ++ii82) {
							for (int ii83 = 0; ii83 < match83.outcomes.size(); ++ii83) {
								for (int ii84 = 0; ii84 < match84.outcomes.size(); ++ii84) {
									for (int ii85 = 0; ii85 < match85.outcomes
											.size(); ++ii85) {
										for (int ii86 = 0; ii86 < match86.outcomes
												.size(); ++ii86) {
											for (int ii87 = 0; ii87 < match87.outcomes
													.size(); ++ii87) {
												for (int ii88 = 0; ii88 < match88.outcomes
														.size(); ++ii88) {
													for (int ii89 = 0; ii89 < match89.outcomes
															.size(); ++ii89) {
														for (int ii90 = 0; ii90 < match90.outcomes
																.size(); ++ii90) {
															for (int ii91 = 0; ii91 < match91.outcomes
																	.size(); ++ii91) {
																final HashMap<String, MatchOutcomes> selection13 = new HashMap<String, MatchOutcomes>();
																selection13
																		.put(match79.matchId,
																				match79.outcomeAt(ii79));
																selection13
																		.put(match80.matchId,
																				match80.outcomeAt(ii80));
																selection13
																		.put(match81.matchId,
																				match81.outcomeAt(ii81));
																selection13
																		.put(match82.matchId,
																				match82.outcomeAt(ii82));
																selection13
																		.put(match83.matchId,
																				match83.outcomeAt(ii83));
																selection13
																		.put(match84.matchId,
																				match84.outcomeAt(ii84));
																selection13
																		.put(match85.matchId,
																				match85.outcomeAt(ii85));
																selection13
																		.put(match86.matchId,
																				match86.outcomeAt(ii86));
																selection13
																		.put(match87.matchId,
																				match87.outcomeAt(ii87));
																selection13
																		.put(match88.matchId,
																				match88.outcomeAt(ii88));
																selection13
																		.put(match89.matchId,
																				match89.outcomeAt(ii89));
																selection13
																		.put(match90.matchId,
																				match90.outcomeAt(ii90));
																selection13
																		.put(match91.matchId,
																				match91.outcomeAt(ii91));
																final float winBonus14 = BetBuilder
																		.sumWinningBonus(
																				this.betItems,
																				selection13);
																if (maxPrize < winBonus14) {
																	maxPrize = winBonus14;
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		} else if (matchMap.size() == 14) {
			final MatchOutcomes match92 = matchMap.get(0);
			final MatchOutcomes match93 = matchMap.get(1);
			final MatchOutcomes match94 = matchMap.get(2);
			final MatchOutcomes match95 = matchMap.get(3);
			final MatchOutcomes match96 = matchMap.get(4);
			final MatchOutcomes match97 = matchMap.get(5);
			final MatchOutcomes match98 = matchMap.get(6);
			final MatchOutcomes match99 = matchMap.get(7);
			final MatchOutcomes match100 = matchMap.get(8);
			final MatchOutcomes match101 = matchMap.get(9);
			final MatchOutcomes match102 = matchMap.get(10);
			final MatchOutcomes match103 = matchMap.get(11);
			final MatchOutcomes match104 = matchMap.get(12);
			final MatchOutcomes match105 = matchMap.get(13);
			for (int ii92 = 0; ii92 < match92.outcomes.size(); ++ii92) {
				for (int ii93 = 0; ii93 < match93.outcomes.size(); ++ii93) {
					for (int ii94 = 0; ii94 < match94.outcomes.size(); ++ii94) {
						for (int ii95 = 0; ii95 < match95.outcomes.size(); ++ii95) {
							for (int ii96 = 0; ii96 < match96.outcomes.size(); ++ii96) {
								for (int ii97 = 0; ii97 < match97.outcomes.size(); ++ii97) {
									for (int ii98 = 0; ii98 < match98.outcomes
											.size(); ++ii98) {
										for (int ii99 = 0; ii99 < match99.outcomes
												.size(); ++ii99) {
											for (int ii100 = 0; ii100 < match100.outcomes
													.size(); ++ii100) {
												for (int ii101 = 0; ii101 < match101.outcomes
														.size(); ++ii101) {
													for (int ii102 = 0; ii102 < match102.outcomes
															.size(); ++ii102) {
														for (int ii103 = 0; ii103 < match103.outcomes
																.size(); ++ii103) {
															for (int ii104 = 0; ii104 < match104.outcomes
																	.size(); ++ii104) {
																for (int ii105 = 0; ii105 < match105.outcomes
																		.size(); ++ii105) {
																	final HashMap<String, MatchOutcomes> selection14 = new HashMap<String, MatchOutcomes>();
																	selection14
																			.put(match92.matchId,
																					match92.outcomeAt(ii92));
																	selection14
																			.put(match93.matchId,
																					match93.outcomeAt(ii93));
																	selection14
																			.put(match94.matchId,
																					match94.outcomeAt(ii94));
																	selection14
																			.put(match95.matchId,
																					match95.outcomeAt(ii95));
																	selection14
																			.put(match96.matchId,
																					match96.outcomeAt(ii96));
																	selection14
																			.put(match97.matchId,
																					match97.outcomeAt(ii97));
																	selection14
																			.put(match98.matchId,
																					match98.outcomeAt(ii98));
																	selection14
																			.put(match99.matchId,
																					match99.outcomeAt(ii99));
																	selection14
																			.put(match100.matchId,
																					match100.outcomeAt(ii100));
																	selection14
																			.put(match101.matchId,
																					match101.outcomeAt(ii101));
																	selection14
																			.put(match102.matchId,
																					match102.outcomeAt(ii102));
																	selection14
																			.put(match103.matchId,
																					match103.outcomeAt(ii103));
																	selection14
																			.put(match104.matchId,
																					match104.outcomeAt(ii104));
																	selection14
																			.put(match105.matchId,
																					match105.outcomeAt(ii105));
																	final float winBonus15 = BetBuilder
																			.sumWinningBonus(
																					this.betItems,
																					selection14);
																	if (maxPrize < winBonus15) {
																		maxPrize = winBonus15;
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		} else if (matchMap.size() == 15) {
			final MatchOutcomes match106 = matchMap.get(0);
			final MatchOutcomes match107 = matchMap.get(1);
			final MatchOutcomes match108 = matchMap.get(2);
			final MatchOutcomes match109 = matchMap.get(3);
			final MatchOutcomes match110 = matchMap.get(4);
			final MatchOutcomes match111 = matchMap.get(5);
			final MatchOutcomes match112 = matchMap.get(6);
			final MatchOutcomes match113 = matchMap.get(7);
			final MatchOutcomes match114 = matchMap.get(8);
			final MatchOutcomes match115 = matchMap.get(9);
			final MatchOutcomes match116 = matchMap.get(10);
			final MatchOutcomes match117 = matchMap.get(11);
			final MatchOutcomes match118 = matchMap.get(12);
			final MatchOutcomes match119 = matchMap.get(13);
			final MatchOutcomes match120 = matchMap.get(14);
			for (int ii106 = 0; ii106 < match106.outcomes.size(); ++ii106) {
				for (int ii107 = 0; ii107 < match107.outcomes.size(); ++ii107) {
					for (int ii108 = 0; ii108 < match108.outcomes.size(); ++ii108) {
						for (int ii109 = 0; ii109 < match109.outcomes.size(); ++ii109) {
							for (int ii110 = 0; ii110 < match110.outcomes.size(); ++ii110) {
								for (int ii111 = 0; ii111 < match111.outcomes.size(); ++ii111) {
									for (int ii112 = 0; ii112 < match112.outcomes
											.size(); ++ii112) {
										for (int ii113 = 0; ii113 < match113.outcomes
												.size(); ++ii113) {
											for (int ii114 = 0; ii114 < match114.outcomes
													.size(); ++ii114) {
												for (int ii115 = 0; ii115 < match115.outcomes
														.size(); ++ii115) {
													for (int ii116 = 0; ii116 < match116.outcomes
															.size(); ++ii116) {
														for (int ii117 = 0; ii117 < match117.outcomes
																.size(); ++ii117) {
															for (int ii118 = 0; ii118 < match118.outcomes
																	.size(); ++ii118) {
																for (int ii119 = 0; ii119 < match119.outcomes
																		.size(); ++ii119) {
																	for (int ii120 = 0; ii120 < match120.outcomes
																			.size(); ++ii120) {
																		final HashMap<String, MatchOutcomes> selection15 = new HashMap<String, MatchOutcomes>();
																		selection15
																				.put(match106.matchId,
																						match106.outcomeAt(ii106));
																		selection15
																				.put(match107.matchId,
																						match107.outcomeAt(ii107));
																		selection15
																				.put(match108.matchId,
																						match108.outcomeAt(ii108));
																		selection15
																				.put(match109.matchId,
																						match109.outcomeAt(ii109));
																		selection15
																				.put(match110.matchId,
																						match110.outcomeAt(ii110));
																		selection15
																				.put(match111.matchId,
																						match111.outcomeAt(ii111));
																		selection15
																				.put(match112.matchId,
																						match112.outcomeAt(ii112));
																		selection15
																				.put(match113.matchId,
																						match113.outcomeAt(ii113));
																		selection15
																				.put(match114.matchId,
																						match114.outcomeAt(ii114));
																		selection15
																				.put(match115.matchId,
																						match115.outcomeAt(ii115));
																		selection15
																				.put(match116.matchId,
																						match116.outcomeAt(ii116));
																		selection15
																				.put(match117.matchId,
																						match117.outcomeAt(ii117));
																		selection15
																				.put(match118.matchId,
																						match118.outcomeAt(ii118));
																		selection15
																				.put(match119.matchId,
																						match119.outcomeAt(ii119));
																		selection15
																				.put(match120.matchId,
																						match120.outcomeAt(ii120));
																		final float winBonus16 = BetBuilder
																				.sumWinningBonus(
																						this.betItems,
																						selection15);
																		if (maxPrize < winBonus16) {
																			maxPrize = winBonus16;
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Cost is totalMultiple × 2. For example, 4 active combinations whose multiples add up to
		// 15 show "4注 30元".
		this.summaryText.setText(new StringBuilder().append(this.betCount)
				.append("注 ").append(this.totalMultiple * 2).append("元")
				.toString());
		// Both bounds pass through the "#.00" formatter, so a minimum of 18 and a maximum of 120.5
		// appear as "18.00~ 120.50".
		this.prizeText
				.setText("奖金：" + this.formatter.format(minPrize) + "~ "
						+ this.formatter.format(maxPrize) + "元");
		// Shows CbbApplication.balance in the highlight colour used across this screen.
		this.infoText
				.setText(Html
						.fromHtml("<font color=\"#d24c0a\">"
								+ CbbApplication.balance + "</font>"));
	}

	/**
	 * Only the HemaiStartActivity request is handled. Any result other than 0, which is
	 * Activity.RESULT_CANCELED, is passed on to this screen's caller and this screen closes; a
	 * cancel keeps it open.
	 */
	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == 10002 && resultCode != 0) {
			this.setResult(resultCode);
			this.finish();
		}
	}

	@Override
	public void onClick(final View v) {
		final int vId = v.getId();
		// Moves focus from the amount field to the top bar before handling the click, for every
		// view routed here.
		this.multipleInput.clearFocus();
		this.topView.requestFocus();
		switch (vId) {
		case R.id.tabOne: {
			this.hintText.setVisibility(View.GONE);
			// Any tab click marks the adapter as changed, even on the active tab or when a warning
			// stops the switch, so the back key will then ask for confirmation.
			this.adapter.changed = true;
			// Clicking the tab that is already active does nothing more.
			if (this.currentTab != 0) {
				final String cStr = this.multipleInput.getText().toString();
				try {
					final int cVal = Integer.parseInt(cStr.toString());
					// The field holds an amount at 2 per multiple, so an odd value is rounded up:
					// 7 becomes 8 and targetMultiple becomes 4. A negative odd value stays as it
					// is, because % gives -1 for it.
					final int mV = (cVal % 2 == 1) ? (cVal + 1) : cVal;
					// setText fires the MultipleTextWatcher added in DataInit, even when the value
					// does not change.
					this.multipleInput.setText(new StringBuilder().append(mV)
							.toString());
					// targetMultiple is updated even if the size check below fails, so a later
					// click uses this value.
					this.targetMultiple = mV / 2;
					// Switches only when every combination can receive at least one multiple. With
					// 5 combinations, an input of 8 (target 4) rewrites the field but keeps the
					// old tab, while 10 (target 5) switches.
					if (this.targetMultiple >= this.betItems.size()) {
						this.selectTab(0, this.targetMultiple, true);
						break;
					}
					break;
				} catch (Exception e) {
					this.multipleInput.setText("0");
					break;
				}
			}
			break;
		}
		case R.id.tabTwo: {
			this.hintText.setVisibility(View.GONE);
			this.adapter.changed = true;
			// With mismatched groups the second tab is never entered. The dialog's button is wired
			// to TabOneWarnListener.
			if (this.hasConflict) {
				MessageDialog2.showWithTitle(this.context,
						(String) null, this.context.getResources().getString(
								R.string.hint_conflictoptimize), "确定",
						(DialogInterface.OnClickListener) new TabOneWarnListener(
								this), "", null).show();
				break;
			}
			// Same parsing, odd rounding and size check as the first tab, but switching with mode
			// 1.
			if (this.currentTab != 1) {
				final String cStr = this.multipleInput.getText().toString();
				try {
					final int cVal = Integer.parseInt(cStr.toString());
					final int mV = (cVal % 2 == 1) ? (cVal + 1) : cVal;
					this.multipleInput.setText(new StringBuilder().append(mV)
							.toString());
					this.targetMultiple = mV / 2;
					if (this.targetMultiple >= this.betItems.size()) {
						this.selectTab(1, this.targetMultiple, true);
						break;
					}
					break;
				} catch (Exception e) {
					this.multipleInput.setText("0");
					break;
				}
			}
			break;
		}
		case R.id.tabThree: {
			this.hintText.setVisibility(View.GONE);
			this.adapter.changed = true;
			// The third tab shows its own conflict message and wires TabTwoWarnListener, and it
			// does not switch.
			if (this.hasConflict) {
				MessageDialog2.showWithTitle(this.context,
						(String) null, this.context.getResources().getString(
								R.string.hint_allconflictoptimize), "确定",
						(DialogInterface.OnClickListener) new TabTwoWarnListener(
								this), "", null).show();
				break;
			}
			// Same parsing and size check as the other tabs, switching with mode 2.
			if (this.currentTab != 2) {
				final String cStr = this.multipleInput.getText().toString();
				try {
					final int cVal = Integer.parseInt(cStr.toString());
					final int mV = (cVal % 2 == 1) ? (cVal + 1) : cVal;
					this.multipleInput.setText(new StringBuilder().append(mV)
							.toString());
					this.targetMultiple = mV / 2;
					if (this.targetMultiple >= this.betItems.size()) {
						this.selectTab(2, this.targetMultiple, true);
						break;
					}
					break;
				} catch (Exception e) {
					this.multipleInput.setText("0");
					break;
				}
			}
			break;
		}
		case R.id.btnOk: {
			// Blocks confirmation while no combination is active, using the count from the last
			// updateSummary.
			if (this.betCount == 0) {
				AppUtils.showCenterToast(this.context, "请选择优化方案");
				break;
			}
			String sss = "html";
			sss = String.valueOf(sss) + "奖金优化<br/>";
			sss = String.valueOf(sss) + this.betCount + "注 <br/>";
			// The amount confirmed here uses the same totalMultiple × 2 as the summary line, so
			// the two always agree after updateSummary.
			sss = String.valueOf(sss) + "支付金额:<font color=\"#d24c0a\">"
					+ this.totalMultiple * 2 + "</font><br/>";
			// A game category of 2 from AppUtils.getGameCategory takes precedence over the
			// specific Sporttrey codes checked below. Every other code gets the general notice.
			if (AppUtils.getGameCategory(this.gameCode) == 2) {
				sss = String
						.valueOf(sss)
						+ "<font color=\"#d24c0a\" >SP值仅供参考,以最终体彩中心公布为准</font>";
			} else if (this.gameCode.equals("Sporttrey306")) {
				sss = String
						.valueOf(sss)
						+ "<font color=\"#d24c0a\" >让分和投注SP以最终出票为准</font>";
			} else if (this.gameCode.equals("Sporttrey309")) {
				sss = String
						.valueOf(sss)
						+ "<font color=\"#d24c0a\" >预设总分和投注SP以最终出票为准</font>";
			} else if (this.gameCode.equals("Sporttrey310")) {
				sss = String
						.valueOf(sss)
						+ "<font color=\"#d24c0a\" >让分/总分和投注SP以最终出票为准</font>";
			} else {
				sss = String.valueOf(sss) + "<font color=\"#d24c0a\" >投注SP以方案最终出票时刻的SP为准</font>";
			}
			// Confirming is delegated to ConfirmOrderListener. This handler only builds the text
			// and shows the dialog.
			MessageDialog2.showWithNeutral(this.context, "", sss,
					new ConfirmOrderListener(this), "确认订单").show();
			break;
		}
		case R.id.helpIcon: {
			// Opens AboutOptimizeActivity with no extras.
			AppUtils.startActivity(this.context,
					AboutOptimizeActivity.class, null);
			break;
		}
		}
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Back is intercepted only while adapter.changed is true, for example after any tab click.
		// Returning true consumes the key, so the screen stays until BackConfirmListener acts.
		// Other keys, and back while the flag is false, go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && this.adapter.changed) {
			MessageDialog2.show(this.context, "提示", "返回将不保存设置，要返回吗？",
					new BackConfirmListener(this)).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
