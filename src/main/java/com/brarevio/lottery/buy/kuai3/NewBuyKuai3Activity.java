/*
 * Runs the purchase screen for a dice-style game whose play codes fall into nine families. Each
 * family is recognised by one static predicate and served by its own selection panel, except that
 * two families share one panel. onPlayCodeChanged creates the panel for the chosen code the first
 * time it is needed, caches it in a field and swaps it into chooseFrame, with one shared
 * DiceAnimationView placed on top. Each later callback (hot/cold data, omission, bonus, selection
 * changes, chase, bet placement, re-buy) runs the predicates in a fixed order against
 * currentPlayCode. It forwards to the panel of the first family that matches and does nothing
 * while that panel is still null. Bets built by the panels are merged into buyListItems, either at
 * the front or in place of the entry being edited.
 */
package com.brarevio.lottery.buy.kuai3;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.PlayCodeAdapter;
import com.brarevio.lottery.buy.BuyBaseActivity;
import com.brarevio.lottery.listener.VisibilityListener;
import com.brarevio.lottery.model.AllOmissionModel;
import com.brarevio.lottery.model.BetDataInnerModel;
import com.brarevio.lottery.model.BonusPlusModel;
import com.brarevio.lottery.model.BuyListItemModel;
import com.brarevio.lottery.model.ColdHotModel;
import com.brarevio.lottery.model.PoallModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.PlayCodeUtil;
import com.brarevio.lottery.uitl.PoallModelFactory;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.DiceAnimationView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class NewBuyKuai3Activity extends BuyBaseActivity implements VisibilityListener {
	/**
	 * The same list objects are passed to oneStoneTwoBirdsView in onChaseToggled and
	 * onCurrentPlayLoaded, and placed in the map built in loadOmissionForIssue.
	 */
	ArrayList<AllOmissionModel> sumOmissions = new ArrayList<AllOmissionModel>();
	ArrayList<AllOmissionModel> threeSameOmissions = new ArrayList<AllOmissionModel>();
	ArrayList<AllOmissionModel> threeDifferentOmissions = new ArrayList<AllOmissionModel>();
	ArrayList<AllOmissionModel> twoSameSingleOmissions = new ArrayList<AllOmissionModel>();
	ArrayList<AllOmissionModel> twoDifferentOmissions = new ArrayList<AllOmissionModel>();

	/**
	 * Panel fields stay null until onPlayCodeChanged first selects their family, which is why
	 * every handler checks for null before forwarding.
	 */
	private Kuai3SumBuyView sumView;
	private DoubleSameSingleView twoSameSingleView;
	private DoubleSameMultiView twoSameMultiView;
	private ThreeSameBuyView threeSameView;
	private Kuai3DifferentBuyView threeDifferentView;

	private TwoDifferentView twoDifferentView;
	/**
	 * One panel serves both the three-same-any and the three-consecutive families; whichever is
	 * selected first creates it.
	 */
	private Kuai3SameConsecutiveBuyView threeAnyView;
	private Kuai3BuyView oneStoneTwoBirdsView;

	// With size "1" the play code is matched as a substring, otherwise exactly
	static boolean isSumPlay(String p, String size) {
		// Every caller in this class passes null as size except onBonusPlusLoaded, which passes
		// "1"; null is not equal to "1", so it takes the exact branch.
		boolean isSumPlay = false;
		if ("1".equals(size)) {
			// Tests whether p is a substring of a listed code, so "01-02" matches "024-01-02" and
			// so does the full code itself. A null p makes String.contains throw
			// NullPointerException.
			if ("024-01-01".contains(p)
					|| "023-01-01".contains(p)
					|| "k3-01-01".contains(p)
					|| "022-01-01".contains(p)
					|| "024-01-02".contains(p)
					|| "023-01-02".contains(p)
					|| "k3-01-02".contains(p)
					|| "022-01-02".contains(p)) {
				isSumPlay = true;
			}
		} else {
			// A null p simply fails every equals call and yields false.
			if ("024-01-01".equals(p)
					|| "023-01-01".equals(p)
					|| "k3-01-01".equals(p)
					|| "022-01-01".equals(p)
					|| "024-01-02".equals(p)
					|| "023-01-02".equals(p)
					|| "k3-01-02".equals(p)
					|| "022-01-02".equals(p)) {
				isSumPlay = true;
			}
		}
		return isSumPlay;
	}

	/**
	 * Same two-mode shape as isSumPlay, over the "-08-" codes of each game prefix.
	 */
	static boolean isTwoDifferentPlay(String p, String size) {
		boolean isTwoDifferentPlay = false;
		if ("1".equals(size)) {
			if ("024-08-01".contains(p)
					|| "023-08-01".contains(p)
					|| "k3-08-01".contains(p)
					|| "022-08-01".contains(p)
					|| "024-08-02".contains(p)
					|| "023-08-02".contains(p)
					|| "k3-08-02".contains(p)
					|| "022-08-02".contains(p)) {
				isTwoDifferentPlay = true;
			}
		} else {
			if ("024-08-01".equals(p)
					|| "023-08-01".equals(p)
					|| "k3-08-01".equals(p)
					|| "022-08-01".equals(p)
					|| "024-08-02".equals(p)
					|| "023-08-02".equals(p)
					|| "k3-08-02".equals(p)
					|| "022-08-02".equals(p)) {
				isTwoDifferentPlay = true;
			}
		}
		return isTwoDifferentPlay;
	}

	/**
	 * Same two-mode shape, over the "-06-" codes.
	 */
	static boolean isTwoSameSinglePlay(String p, String size) {
		boolean isTwoSameSinglePlay = false;
		if ("1".equals(size)) {
			if ("024-06-01".contains(p)
					|| "023-06-01".contains(p)
					|| "k3-06-01".contains(p)
					|| "022-06-01".contains(p)
					|| "024-06-02".contains(p)
					|| "023-06-02".contains(p)
					|| "k3-06-02".contains(p)
					|| "022-06-02".contains(p)) {
				isTwoSameSinglePlay = true;
			}
		} else {
			if ("024-06-01".equals(p)
					|| "023-06-01".equals(p)
					|| "k3-06-01".equals(p)
					|| "022-06-01".equals(p)
					|| "024-06-02".equals(p)
					|| "023-06-02".equals(p)
					|| "k3-06-02".equals(p)
					|| "022-06-02".equals(p)) {
				isTwoSameSinglePlay = true;
			}
		}
		return isTwoSameSinglePlay;
	}

	/**
	 * Same two-mode shape, over the "-07-" codes.
	 */
	private static boolean isTwoSameMultiPlay(String p, String size) {
		boolean isTwoSameMultiPlay = false;
		if ("1".equals(size)) {
			if ("024-07-01".contains(p)
					|| "023-07-01".contains(p)
					|| "k3-07-01".contains(p)
					|| "022-07-01".contains(p)
					|| "024-07-02".contains(p)
					|| "023-07-02".contains(p)
					|| "k3-07-02".contains(p)
					|| "022-07-02".contains(p)) {
				isTwoSameMultiPlay = true;
			}
		} else {
			if ("024-07-01".equals(p)
					|| "023-07-01".equals(p)
					|| "k3-07-01".equals(p)
					|| "022-07-01".equals(p)
					|| "024-07-02".equals(p)
					|| "023-07-02".equals(p)
					|| "k3-07-02".equals(p)
					|| "022-07-02".equals(p)) {
				isTwoSameMultiPlay = true;
			}
		}
		return isTwoSameMultiPlay;
	}

	/**
	 * Same two-mode shape, over the "-05-" codes.
	 */
	static boolean isThreeDifferentPlay(String p, String size) {
		boolean isThreeDifferentPlay = false;
		if ("1".equals(size)) {
			if ("024-05-01".contains(p)
					|| "023-05-01".contains(p)
					|| "k3-05-01".contains(p)
					|| "022-05-01".contains(p)
					|| "024-05-02".contains(p)
					|| "023-05-02".contains(p)
					|| "k3-05-02".contains(p)
					|| "022-05-02".contains(p)) {
				isThreeDifferentPlay = true;
			}
		} else {
			if ("024-05-01".equals(p)
					|| "023-05-01".equals(p)
					|| "k3-05-01".equals(p)
					|| "022-05-01".equals(p)
					|| "024-05-02".equals(p)
					|| "023-05-02".equals(p)
					|| "k3-05-02".equals(p)
					|| "022-05-02".equals(p)) {
				isThreeDifferentPlay = true;
			}
		}
		return isThreeDifferentPlay;
	}

	/**
	 * Same two-mode shape, over the "-02-" codes.
	 */
	static boolean isThreeSamePlay(String p, String size) {
		boolean isThreeSamePlay = false;
		if ("1".equals(size)) {
			if ("024-02-01".contains(p)
					|| "023-02-01".contains(p)
					|| "k3-02-01".contains(p)
					|| "022-02-01".contains(p)
					|| "024-02-02".contains(p)
					|| "023-02-02".contains(p)
					|| "k3-02-02".contains(p)
					|| "022-02-02".contains(p)) {
				isThreeSamePlay = true;
			}
		} else {
			if ("024-02-01".equals(p)
					|| "023-02-01".equals(p)
					|| "k3-02-01".equals(p)
					|| "022-02-01".equals(p)
					|| "024-02-02".equals(p)
					|| "023-02-02".equals(p)
					|| "k3-02-02".equals(p)
					|| "022-02-02".equals(p)) {
				isThreeSamePlay = true;
			}
		}
		return isThreeSamePlay;
	}

	/**
	 * Only the "-03-01" code of each prefix is listed, four codes instead of eight.
	 */
	private static boolean isThreeSameAnyPlay(String p, String size) {
		boolean isThreeSameAnyPlay = false;
		if ("1".equals(size)) {
			if ("024-03-01".contains(p)
					|| "023-03-01".contains(p)
					|| "k3-03-01".contains(p)
					|| "022-03-01".contains(p)) {
				isThreeSameAnyPlay = true;
			}
		} else {
			if ("024-03-01".equals(p)
					|| "023-03-01".equals(p)
					|| "k3-03-01".equals(p)
					|| "022-03-01".equals(p)) {
				isThreeSameAnyPlay = true;
			}
		}
		return isThreeSameAnyPlay;
	}

	/**
	 * Only the "-04-01" code of each prefix is listed.
	 */
	private static boolean isThreeConsecutivePlay(String p, String size) {
		boolean isThreeConsecutivePlay = false;
		if ("1".equals(size)) {
			if ("024-04-01".contains(p)
					|| "023-04-01".contains(p)
					|| "k3-04-01".contains(p)
					|| "022-04-01".contains(p)) {
				isThreeConsecutivePlay = true;
			}
		} else {
			if ("024-04-01".equals(p)
					|| "023-04-01".equals(p)
					|| "k3-04-01".equals(p)
					|| "022-04-01".equals(p)) {
				isThreeConsecutivePlay = true;
			}
		}
		return isThreeConsecutivePlay;
	}

	/**
	 * Only the "-09-01" code of each prefix is listed.
	 */
	private static boolean isOneStoneTwoBirdsPlay(String p, String size) {
		boolean isOneStoneTwoBirdsPlay = false;
		if ("1".equals(size)) {
			if ("024-09-01".contains(p)
					|| "023-09-01".contains(p)
					|| "k3-09-01".contains(p)
					|| "022-09-01".contains(p)) {
				isOneStoneTwoBirdsPlay = true;
			}
		} else {
			if ("024-09-01".equals(p)
					|| "023-09-01".equals(p)
					|| "k3-09-01".equals(p)
					|| "022-09-01".equals(p)) {
				isOneStoneTwoBirdsPlay = true;
			}
		}
		return isOneStoneTwoBirdsPlay;
	}

	private DiceAnimationView diceView;
	private LinearLayout.LayoutParams fullParams;
	private LinearLayout.LayoutParams leftParams;
	private LinearLayout.LayoutParams rightParams;

	@Override
	protected final void setupGame() {
		// Item sizes are read in pixels from dimension resources, with left and right widths
		// sharing one height.
		leftParams = new LinearLayout.LayoutParams(
				context.getResources().getDimensionPixelOffset(
						R.dimen.kuai3_number_item_leftwidth),
				context.getResources().getDimensionPixelOffset(
						R.dimen.kuai3_number_item_height));
		rightParams = new LinearLayout.LayoutParams(
				context.getResources().getDimensionPixelOffset(
						R.dimen.kuai3_number_item_rightwidth),
				context.getResources().getDimensionPixelOffset(
						R.dimen.kuai3_number_item_height));

		// game must be set before applyGameTheme and before the lines below, which read
		// game.gameCode.
		game = CbbApplication.gameModels.get(gameCodeArg);
		super.applyGameTheme("kuai3");

		issueBar.setVisibility(View.GONE);
		menuIcon.setVisibility(View.GONE);

		playCodes = new ArrayList<>();
		// Only the first list returned for this game code is used. The raw Collection cast lets
		// addAll accept it without a generic type check.
		playCodes.addAll((Collection) PlayCodeUtil
				.getDrawPlayLists(game.gameCode).get(0));

		// The play-code adapter is attached only when there is more than one code to choose from.
		if (playCodes.size() > 1) {
			playCodeAdapter = new PlayCodeAdapter(context, playCodes, "kuai3",
					true);
			numberGrid.setAdapter(playCodeAdapter);
		}

		// A single dice view is created here and handed to every panel in onPlayCodeChanged.
		diceView = new DiceAnimationView(context);
		fullParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		fullParams.gravity = Gravity.CENTER;

		// Restores the play code saved for this game. For saved code "B" in [A, B, C], position
		// becomes 1; a saved code not in the list leaves position at 0.
		String lastPlayCode = AppUtils.getGamePlayCode(context,
				game.gameCode);

		if (!lastPlayCode.equals("")) {
			int position = 0;
			for (int i = 0; i < playCodes.size(); i++) {
				if (playCodes.get(i).playCode.equals(lastPlayCode)) {
					position = i;
					break;
				}
			}
			selectPlayCode(position);
		} else {
			selectPlayCode(0);
		}

		allOmissionTab.setVisibility(View.VISIBLE);
	}

	/**
	 * Picks the hot list by index: 0 for sum, 1 for two-different, 2 for two-same-multi and 3 for
	 * three-same. Two panels receive the whole model instead. The second numeric arguments are
	 * passed to the panels as written.
	 */
	@Override
	protected final void onColdHotLoaded(ColdHotModel coldHotModel) {
		// An index beyond the end of coldHotModel.list, or a null model, throws; the catch only
		// logs it.
		try {
			ArrayList<ArrayList<Integer>> list = coldHotModel.list;
			if (isSumPlay(currentPlayCode, null)) {
				if (sumView != null) {
					sumView.setHotNumbers(list.get(0), 15);
				}
			} else if (isTwoDifferentPlay(currentPlayCode, null)) {
				if (twoDifferentView != null) {
					twoDifferentView.setHotNumbers(list.get(1), 60);
				}
			} else if (isTwoSameSinglePlay(currentPlayCode, null)) {
				if (twoSameSingleView != null) {
					twoSameSingleView.applyHotData(coldHotModel);
				}
			} else if (isTwoSameMultiPlay(currentPlayCode, null)) {
				if (twoSameMultiView != null) {
					twoSameMultiView.setHotNumbers(list.get(2), 15);
				}
			} else if (isThreeDifferentPlay(currentPlayCode, null)) {
				if (threeDifferentView != null) {
					threeDifferentView.applyHotCold(coldHotModel);
				}
			} else if (isThreeSamePlay(currentPlayCode, null)) {
				if (threeSameView != null) {
					threeSameView.setHotNumbers(list.get(3), 5);
				}
			} else if (isOneStoneTwoBirdsPlay(currentPlayCode, null)) {
				if (oneStoneTwoBirdsView != null) {
					oneStoneTwoBirdsView.setHotNumbers((ArrayList<Integer>) null, 15);
				}
			}
		} catch (Exception e) {
			Log.e("iws", "NewBuyKuai3Activity showColdhot e:" + e);
		}
	}

	@Override
	protected final void onIssueLoaded(String issue) {
		// A blank issue is replaced by "024" before the lookup, and game is overwritten with
		// whatever the map returns for that key.
		if (!TextUtil.isNotBlank(issue)) {
			issue = "024";
		}
		game = CbbApplication.gameModels.get(issue);
	}

	@Override
	protected final void onBonusPlusLoaded(ArrayList<BonusPlusModel> bonusPlus) {
		try {
			// Each entry goes to the first family whose substring test accepts its play, so the
			// order of the branches decides shared matches. An exception on one entry ends the
			// loop, and the entries after it are never handled.
			for (int i = 0; i < bonusPlus.size(); i++) {
				if (isSumPlay(bonusPlus.get(i).play, "1")) {
					if (sumView != null) {
						sumView.appendBonusInfo(bonusPlus.get(i).bonus);
					}
				} else if (isTwoDifferentPlay(bonusPlus.get(i).play, "1")) {
					if (twoDifferentView != null) {
						twoDifferentView.appendSummary(bonusPlus.get(i).bonus);
					}
				} else if (isTwoSameSinglePlay(bonusPlus.get(i).play, "1")) {
					if (twoSameSingleView != null) {
						twoSameSingleView.appendSummary(bonusPlus.get(i).bonus);
					}
				} else if (isTwoSameMultiPlay(bonusPlus.get(i).play, "1")) {
					if (twoSameMultiView != null) {
						twoSameMultiView.appendSummary(bonusPlus.get(i).bonus);
					}
				} else if (isThreeDifferentPlay(bonusPlus.get(i).play, "1")) {
					if (threeDifferentView != null) {
						threeDifferentView.appendSummary(bonusPlus.get(i).bonus);
					}
				} else if (isThreeSamePlay(bonusPlus.get(i).play, "1")) {
					if (threeSameView != null) {
						threeSameView.appendSummary(bonusPlus.get(i).bonus);
					}
				} else if (isThreeSameAnyPlay(bonusPlus.get(i).play, "1")) {
					// The three-same-any bonus goes to the shared panel as a summary, while the
					// three-consecutive bonus goes to the same panel as a hint.
					if (threeAnyView != null) {
						threeAnyView.appendSummary(bonusPlus.get(i).bonus);
					}
				} else if (isThreeConsecutivePlay(bonusPlus.get(i).play, "1")) {
					if (threeAnyView != null) {
						threeAnyView.appendHint(bonusPlus.get(i).bonus);
					}
				} else if (isOneStoneTwoBirdsPlay(bonusPlus.get(i).play, "1")) {
				}
			}
		} catch (Exception e) {
			Log.e("iws", "NewBuyKuai3Activity playBonusPlus e:" + e);
		}
	}

	@Override
	protected final void onChaseToggled(boolean append) {
		try {
			// Asks the current panel for one random bet per unit of multipleValue; a multipleValue
			// of 3 yields up to three bets.
			ArrayList<BuyListItemModel> drawList = new ArrayList<BuyListItemModel>();
			for (int i = 0; i < multipleValue; i++) {
				BuyListItemModel randomBet = null;
				if (isSumPlay(currentPlayCode, null)) {
					if (sumView != null) {
						randomBet = sumView.createBetItem(append);
					}
				} else if (isTwoDifferentPlay(currentPlayCode, null)) {
					if (twoDifferentView != null) {
						randomBet = twoDifferentView.buildRandomBet(append);
					}
				} else if (isTwoSameSinglePlay(currentPlayCode, null)) {
					if (twoSameSingleView != null) {
						randomBet = twoSameSingleView.createRandomBet(append);
					}
				} else if (isTwoSameMultiPlay(currentPlayCode, null)) {
					if (twoSameMultiView != null) {
						randomBet = twoSameMultiView.createRandomBet(append);
					}
				} else if (isThreeDifferentPlay(currentPlayCode, null)) {
					if (threeDifferentView != null) {
						randomBet = threeDifferentView.createBetItem(append);
					}
				} else if (isThreeSamePlay(currentPlayCode, null)) {
					if (threeSameView != null) {
						randomBet = threeSameView.buildBetModel(append);
					}
				} else if (isThreeSameAnyPlay(currentPlayCode, null)) {
					// These two families build their bet through a static factory, but the null
					// check on threeAnyView still decides whether one is made.
					if (threeAnyView != null) {
						randomBet = Kuai3SameConsecutiveBuyView.createBetItem();
					}
				} else if (isThreeConsecutivePlay(currentPlayCode, null)) {
					if (threeAnyView != null) {
						randomBet = Kuai3SameConsecutiveBuyView.createBetItem();
					}
				} else if (isOneStoneTwoBirdsPlay(currentPlayCode, null)) {
					if (oneStoneTwoBirdsView != null) {
						// The pick pool is rebuilt from the two omission lists on every iteration,
						// before each quick pick.
						oneStoneTwoBirdsView.buildPickPool(twoSameSingleOmissions, threeDifferentOmissions);
						randomBet = oneStoneTwoBirdsView.quickPick(append);
					}
				}

				// With append true the panels are still called, but nothing is collected and the
				// merge below is skipped.
				if (append == false && randomBet != null) {
					drawList.add(randomBet);
				}
			}

			// -1 means no entry of buyListItems is being edited.
			int editIndex = findEditedBetIndex();
			if (append == false && drawList.size() > 0) {
				// Inserting each item at the same editIndex stacks them in reverse of drawList
				// order, and the edited entry ends up drawList.size() places lower. With editIndex
				// 2 and three items, the new bets fill slots 2 to 4 and the old entry at slot 5 is
				// removed. This holds only if insertBetItem adds exactly one entry to buyListItems at
				// that index.
				if (editIndex != -1) {
					for (BuyListItemModel item : drawList) {
						insertBetItem(editIndex, item);
					}
					buyListItems.remove(editIndex + drawList.size());
				} else {
					// With no entry being edited, the new bets go to the front in the order they
					// were drawn.
					buyListItems.addAll(0, drawList);
				}
				// The background colour change and the list refresh happen only when at least one
				// bet was added.
				rootLayout.setBackgroundColor(context.getResources().getColor(R.color.marker_green));
				refreshBetList();
			}
		} catch (Exception e) {
			Log.e("iws", "NewBuyKuai3Activity addAutoNum e:" + e);
		}
	}

	@Override
	protected final void resetSelection() {
		// Both three-same-any and three-consecutive clear the shared threeAnyView.
		try {
			if (isSumPlay(currentPlayCode, null)) {
				if (sumView != null) {
					sumView.clearSelection();
				}
			} else if (isTwoDifferentPlay(currentPlayCode, null)) {
				if (twoDifferentView != null) {
					twoDifferentView.clearSelection();
				}
			} else if (isTwoSameSinglePlay(currentPlayCode, null)) {
				if (twoSameSingleView != null) {
					twoSameSingleView.clearSelection();
				}
			} else if (isTwoSameMultiPlay(currentPlayCode, null)) {
				if (twoSameMultiView != null) {
					twoSameMultiView.clearSelection();
				}
			} else if (isThreeDifferentPlay(currentPlayCode, null)) {
				if (threeDifferentView != null) {
					threeDifferentView.clearSelection();
				}
			} else if (isThreeSamePlay(currentPlayCode, null)) {
				if (threeSameView != null) {
					threeSameView.clearSelection();
				}
			} else if (isThreeSameAnyPlay(currentPlayCode, null)) {
				if (threeAnyView != null) {
					threeAnyView.clearSelection();
				}
			} else if (isThreeConsecutivePlay(currentPlayCode, null)) {
				if (threeAnyView != null) {
					threeAnyView.clearSelection();
				}
			} else if (isOneStoneTwoBirdsPlay(currentPlayCode, null)) {
				if (oneStoneTwoBirdsView != null) {
					oneStoneTwoBirdsView.clearSelection();
				}
			}
		} catch (Exception e) {
			Log.e("iws", "NewBuyKuai3Activity cleanChooseNum e:" + e);
		}
	}

	@Override
	protected final void onPlayCodeChanged(String playCode) {
		// pageSize is set to 50 for four families; selecting any other family leaves pageSize at
		// its previous value.
		if (isSumPlay(playCode, null)) {
			pageSize = 50;
		} else if (isThreeDifferentPlay(playCode, null)) {
			pageSize = 50;
		} else if (isTwoSameSinglePlay(playCode, null)) {
			pageSize = 50;
		} else if (isOneStoneTwoBirdsPlay(playCode, null)) {
			pageSize = 50;
		}
		// The view exists here only if the one-stone family was shown before. On its first
		// selection the panel is created further down, after this check.
		if (oneStoneTwoBirdsView != null) {
			if (isOneStoneTwoBirdsPlay(playCode, null)) {
				oneStoneTwoBirdsView.setViewState(true, false);
			}
		}
		// Chase is disabled and the info icon hidden only for the three-same-any and
		// three-consecutive families.
		if (isOneStoneTwoBirdsPlay(playCode, null)) {
			setChaseEnabled(true);
			infoIcon.setVisibility(View.VISIBLE);
		} else if (isThreeSameAnyPlay(playCode, null)) {
			setChaseEnabled(false);
			infoIcon.setVisibility(View.GONE);
		} else if (isThreeConsecutivePlay(playCode, null)) {
			setChaseEnabled(false);
			infoIcon.setVisibility(View.GONE);
		} else {
			setChaseEnabled(true);
			infoIcon.setVisibility(View.VISIBLE);
		}
		// Each branch creates its panel once, wires this activity as callback and gives it the
		// shared dice view. It then clears the panel and makes it the only child of chooseFrame.
		if (isSumPlay(playCode, null)) {
			if (sumView == null) {
				sumView = new Kuai3SumBuyView(context, game);
				sumView.setCallback(this);
				sumView.setDiceView(this.diceView);
			}
			sumView.clearSelection();
			chooseFrame.removeAllViews();
			chooseFrame.addView(sumView);
		} else if (isTwoDifferentPlay(playCode, null)) {
			if (twoDifferentView == null) {
				twoDifferentView = new TwoDifferentView(context, game);
				twoDifferentView.setCallback(this);
				twoDifferentView.setDiceView(this.diceView);
			}
			twoDifferentView.clearSelection();
			chooseFrame.removeAllViews();
			chooseFrame.addView(twoDifferentView);
		} else if (isTwoSameSinglePlay(playCode, null)) {
			if (twoSameSingleView == null) {
				twoSameSingleView = new DoubleSameSingleView(context, game);
				twoSameSingleView.setCallback(this);
				twoSameSingleView.setDiceView(this.diceView);
			}
			twoSameSingleView.clearSelection();
			chooseFrame.removeAllViews();
			chooseFrame.addView(twoSameSingleView);
		} else if (isTwoSameMultiPlay(playCode, null)) {
			if (twoSameMultiView == null) {
				twoSameMultiView = new DoubleSameMultiView(context, game);
				twoSameMultiView.setCallback(this);
				twoSameMultiView.setDiceView(this.diceView);
			}
			twoSameMultiView.clearSelection();
			chooseFrame.removeAllViews();
			chooseFrame.addView(twoSameMultiView);
		} else if (isThreeDifferentPlay(playCode, null)) {
			if (threeDifferentView == null) {
				threeDifferentView = new Kuai3DifferentBuyView(context,
						game);
				threeDifferentView.setCallback(this);
				threeDifferentView.setDiceView(this.diceView);
			}
			threeDifferentView.clearSelection();
			chooseFrame.removeAllViews();
			chooseFrame.addView(threeDifferentView);
		} else if (isThreeSamePlay(playCode, null)) {
			if (threeSameView == null) {
				threeSameView = new ThreeSameBuyView(context, game);
				threeSameView.setCallback(this);
				threeSameView.setDiceView(this.diceView);
			}
			threeSameView.clearSelection();
			chooseFrame.removeAllViews();
			chooseFrame.addView(threeSameView);
		} else if (isThreeSameAnyPlay(playCode, null)) {
			if (threeAnyView == null) {
				threeAnyView = new Kuai3SameConsecutiveBuyView(context, game);
				threeAnyView.setCallback(this);
				threeAnyView.setDiceView(this.diceView);
			}
			// Unlike the other branches, this calls clearAnimation on the panel instead of
			// clearSelection.
			threeAnyView.clearAnimation();
			chooseFrame.removeAllViews();
			chooseFrame.addView(threeAnyView);
		} else if (isThreeConsecutivePlay(playCode, null)) {
			if (threeAnyView == null) {
				threeAnyView = new Kuai3SameConsecutiveBuyView(context, game);
				threeAnyView.setCallback(this);
				threeAnyView.setDiceView(this.diceView);
			}
			threeAnyView.clearAnimation();
			chooseFrame.removeAllViews();
			chooseFrame.addView(threeAnyView);
		} else if (isOneStoneTwoBirdsPlay(playCode, null)) {
			if (oneStoneTwoBirdsView == null) {
				oneStoneTwoBirdsView = new Kuai3BuyView(context, game);
				oneStoneTwoBirdsView.setCallback(this);
				// Registers this activity as the panel's VisibilityListener, which lets
				// onStateChanged toggle chase.
				oneStoneTwoBirdsView.setListener(this);
				oneStoneTwoBirdsView.setDiceView(this.diceView);
			}
			oneStoneTwoBirdsView.clearSelection();
			chooseFrame.removeAllViews();
			chooseFrame.addView(oneStoneTwoBirdsView);

			// These five play codes are chosen by game code; for "k3" they are k3-01-01, k3-06-01,
			// k3-08-01, k3-02-01 and k3-05-01. Any other game code leaves all five at their
			// initial values.
			String sumPlay99 = "";
			String sumPlay23 = "";
			String sumPlay25 = "";
			String sumPlay66 = "";
			String sumPlay67 = "";
			if ("024".equals(game.gameCode)) {
				sumPlay99 = "024-01-01";
				sumPlay23 = "024-06-01";
				sumPlay25 = "024-08-01";
				sumPlay66 = "024-02-01";
				sumPlay67 = "024-05-01";
			} else if ("022".equals(game.gameCode)) {
				sumPlay99 = "022-01-01";
				sumPlay23 = "022-06-01";
				sumPlay25 = "022-08-01";
				sumPlay66 = "022-02-01";
				sumPlay67 = "022-05-01";
			} else if ("023".equals(game.gameCode)) {
				sumPlay99 = "023-01-01";
				sumPlay23 = "023-06-01";
				sumPlay25 = "023-08-01";
				sumPlay66 = "023-02-01";
				sumPlay67 = "023-05-01";
			} else if ("k3".equals(game.gameCode)) {
				sumPlay99 = "k3-01-01";
				sumPlay23 = "k3-06-01";
				sumPlay25 = "k3-08-01";
				sumPlay66 = "k3-02-01";
				sumPlay67 = "k3-05-01";
			}
			String[] sumList = new String[] { sumPlay99, sumPlay23, sumPlay25,
					sumPlay66, sumPlay67 };
			// Builds one JSON object keyed by play code, with one OmissionData action per code.
			// Each action carries the game code, pc, the first po entry and a size of 50, and
			// codes for which createPoallModel returns null are left out.
			JsonObject actionsObject = new JsonObject();
			for (String playcode : sumList) {
				PoallModel pm = PoallModelFactory
						.createPoallModel(playcode);
				if (pm != null) {
					JsonObject js = new JsonObject();
					js.addProperty("action", "OmissionData");
					js.addProperty("gamename", game.gameCode);
					js.addProperty("pc", pm.pc);
					js.addProperty("po", pm.list[0]);
					js.addProperty("size", 50);
					actionsObject.add(playcode, js);
				}
			}
			// The whole action set is sent as a single "actions" string. The reply goes to
			// OmissionResponseHandler, and RequestFinishCallback is the completion callback.
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("actions", actionsObject.toString());
			doAsync(new RequestFinishCallback(this),
					new NetworkRequestCallable(this, map),
					new OmissionResponseHandler(this));
		}
		// Added after the panel so the dice view is the last child of chooseFrame and fills it.
		chooseFrame.addView(diceView, fullParams);
		// A new shake callback replaces the previous one on every play-code change.
		shakeListener.setOnShakeListener(new ShakeCallback(this));
	}

	@Override
	protected final void placeBet() {
		try {
			ArrayList<BuyListItemModel> appendList = null;
			// editIndex decides whether the bets replace the edited entry or go to the front.
			int editIndex = findEditedBetIndex();
			if (isSumPlay(currentPlayCode, null)) {
				if (sumView != null) {
					// When nothing is chosen, bets already exist and no entry is being edited, the
					// method only toggles the panel and returns early, skipping resetSelection.
					if (betCount == 0 && buyListItems.size() > 0
							&& editIndex == -1) {
						toggleChoosePanel();
						return;
					}
					appendList = sumView.getSelectedBets();
				}
			} else if (isTwoDifferentPlay(currentPlayCode, null)) {
				if (twoDifferentView != null) {
					// This family tests its panel's countChosen instead of betCount, matching how
					// onSelectionChanged enables the count for it.
					if (twoDifferentView.countChosen() == 0
							&& buyListItems.size() > 0 && editIndex == -1) {
						toggleChoosePanel();
						return;
					}
					appendList = twoDifferentView.getSelectedBets();
				}
			} else if (isTwoSameSinglePlay(currentPlayCode, null)) {
				if (twoSameSingleView != null) {
					if (betCount == 0 && buyListItems.size() > 0
							&& editIndex == -1) {
						toggleChoosePanel();
						return;
					}
					appendList = twoSameSingleView.collectBets();
				}
			} else if (isTwoSameMultiPlay(currentPlayCode, null)) {
				if (twoSameMultiView != null) {
					if (betCount == 0 && buyListItems.size() > 0
							&& editIndex == -1) {
						toggleChoosePanel();
						return;
					}
					appendList = twoSameMultiView.collectBets();
				}
			} else if (isThreeDifferentPlay(currentPlayCode, null)) {
				if (threeDifferentView != null) {
					if (betCount == 0 && buyListItems.size() > 0
							&& editIndex == -1) {
						toggleChoosePanel();
						return;
					}
					appendList = threeDifferentView.getSelectedBets();
				}
			} else if (isThreeSamePlay(currentPlayCode, null)) {
				if (threeSameView != null) {
					if (betCount == 0 && buyListItems.size() > 0
							&& editIndex == -1) {
						toggleChoosePanel();
						return;
					}
					appendList = threeSameView.getBetList();
				}
			} else if (isThreeSameAnyPlay(currentPlayCode, null)) {
				if (threeAnyView != null) {
					if (betCount == 0 && buyListItems.size() > 0
							&& editIndex == -1) {
						toggleChoosePanel();
						return;
					}
					appendList = threeAnyView.getSelectedBets();
				}
			} else if (isThreeConsecutivePlay(currentPlayCode, null)) {
				if (threeAnyView != null) {
					if (betCount == 0 && buyListItems.size() > 0
							&& editIndex == -1) {
						toggleChoosePanel();
						return;
					}
					appendList = threeAnyView.getSelectedBets();
				}
			} else if (isOneStoneTwoBirdsPlay(currentPlayCode, null)) {
				if (oneStoneTwoBirdsView != null) {
					if (betCount == 0 && buyListItems.size() > 0
							&& editIndex == -1) {
						toggleChoosePanel();
						return;
					}
					appendList = oneStoneTwoBirdsView.buildBetList();
				}
			}

			// Merging follows the same rule as onChaseToggled. Each bet is inserted at editIndex
			// and the edited entry, now appendList.size() places lower, is removed; otherwise all
			// bets go to the front.
			if (appendList != null && appendList.size() > 0) {
				if (editIndex != -1) {
					for (BuyListItemModel item : appendList) {
						insertBetItem(editIndex, item);
					}
					buyListItems.remove(editIndex + appendList.size());
				} else {
					buyListItems.addAll(0, appendList);
				}
				refreshBetList();
				// The panel toggles only when bets were added, but the selection is reset in both
				// cases.
				toggleChoosePanel();
			}
			resetSelection();
		} catch (Exception e) {
			Log.e("iws", "NewBuyKuai3Activity chooseDone e:" + e);
		}
	}

	@Override
	protected final void loadOmissionForIssue(String apiResponse) {
		try {
			// Continues when the response is not blank, and always continues for the one-stone
			// family.
			if (!TextUtil.isBlank(apiResponse)|| isOneStoneTwoBirdsPlay(currentPlayCode, null)) {
				if (isSumPlay(currentPlayCode, null)) {
					if (sumView != null) {
						// Each family takes its own slice of the response through splitSubRange: 0
						// to 15, 16 to 21, 22 to 27 and 28 to 33. The second arguments are passed
						// as written.
						sumView.setMissingNumbers(AppUtils.splitSubRange(
								apiResponse, 0, 15), 90);
					}
				} else if (isTwoDifferentPlay(currentPlayCode, null)) {
					if (twoDifferentView != null) {
						twoDifferentView.setMissingNumbers(AppUtils.splitSubRange(
								apiResponse, 16, 21), 5);
					}
				} else if (isTwoSameSinglePlay(currentPlayCode, null)) {
					// These families read omission data from allOmissionData.model.list instead of
					// from apiResponse.
					if (twoSameSingleView != null && allOmissionData.model != null) {
						twoSameSingleView.applyOmission(allOmissionData.model.list);
					}
				} else if (isTwoSameMultiPlay(currentPlayCode, null)) {
					if (twoSameMultiView != null) {
						twoSameMultiView.setMissingNumbers(AppUtils.splitSubRange(
								apiResponse, 22, 27), 30);
					}
				} else if (isThreeDifferentPlay(currentPlayCode, null)) {
					if (threeDifferentView != null) {
						threeDifferentView.applyOmission(allOmissionData.model.list);
					}
				} else if (isThreeSamePlay(currentPlayCode, null)) {
					if (threeSameView != null) {
						threeSameView.setMissingNumbers(AppUtils.splitSubRange(
								apiResponse, 28, 33), 450);
					}
				} else if (!isThreeSameAnyPlay(currentPlayCode, null)
						&& !isThreeConsecutivePlay(currentPlayCode, null)
						&& isOneStoneTwoBirdsPlay(currentPlayCode, null)
						&& oneStoneTwoBirdsView != null) {
					// The keys are the fixed codes as written, each mapped to one of the omission
					// list fields, whatever game.gameCode is.
					Map<String, ArrayList<AllOmissionModel>> map = new HashMap<String, ArrayList<AllOmissionModel>>();
					map.put("024-01-01", sumOmissions);
					map.put("024-06-01", twoSameSingleOmissions);
					map.put("024-08-01", twoDifferentOmissions);
					map.put("024-02-01", threeSameOmissions);
					map.put("024-05-01", threeDifferentOmissions);
					oneStoneTwoBirdsView.setOmissionData(map);
					oneStoneTwoBirdsView.applyOmissionData();
				}
			}
		} catch (Exception e) {
			Log.e("iws", "NewBuyKuai3Activity showOmission e:" + e);
		}
	}

	@Override
	public final void onSelectionChanged() {
		// Copies the panel's bet count into betCount, which placeBet reads for its early-return
		// check.
		if (isSumPlay(currentPlayCode, null)) {
			if (sumView != null) {
				betCount = sumView.getBetCount();
				updateBetCount(betCount > 0);
			}
		} else if (isTwoDifferentPlay(currentPlayCode, null)) {
			if (twoDifferentView != null) {
				betCount = twoDifferentView.getBetCount();
				// This family enables the count display from countChosen rather than from
				// betCount.
				updateBetCount(twoDifferentView.countChosen() > 0);
			}
		} else if (isTwoSameSinglePlay(currentPlayCode, null)) {
			if (twoSameSingleView != null) {
				betCount = twoSameSingleView.getBetCount();
				updateBetCount(betCount > 0);
			}
		} else if (isTwoSameMultiPlay(currentPlayCode, null)) {
			if (twoSameMultiView != null) {
				betCount = twoSameMultiView.getBetCount();
				updateBetCount(betCount > 0);
			}
		} else if (isThreeDifferentPlay(currentPlayCode, null)) {
			if (threeDifferentView != null) {
				betCount = threeDifferentView.getBetCount();
				updateBetCount(betCount > 0);
			}
		} else if (isThreeSamePlay(currentPlayCode, null)) {
			if (threeSameView != null) {
				betCount = threeSameView.getBetCount();
				updateBetCount(betCount > 0);
			}
		} else if (isThreeSameAnyPlay(currentPlayCode, null)) {
			if (threeAnyView != null) {
				betCount = threeAnyView.getBetCount();
				updateBetCount(betCount > 0);
			}
		} else if (isThreeConsecutivePlay(currentPlayCode, null)) {
			if (threeAnyView != null) {
				betCount = threeAnyView.getBetCount();
				updateBetCount(betCount > 0);
			}
		} else if (isOneStoneTwoBirdsPlay(currentPlayCode, null)) {
			if (oneStoneTwoBirdsView != null) {
				betCount = oneStoneTwoBirdsView.getBetCount();
				updateBetCount(betCount > 0);
			}
		}
	}

	@Override
	protected final void onCurrentPlayLoaded(String currentPlay) {
		// Hands the loaded play string to the current panel's selectCoins.
		if (isSumPlay(currentPlayCode, null)) {
			if (sumView != null) {
				sumView.selectCoins(currentPlay);
			}
		} else if (isTwoDifferentPlay(currentPlayCode, null)) {
			if (twoDifferentView != null) {
				twoDifferentView.selectCoins(currentPlay);
			}
		} else if (isTwoSameSinglePlay(currentPlayCode, null)) {
			if (twoSameSingleView != null) {
				twoSameSingleView.selectCoins(currentPlay);
			}
		} else if (isTwoSameMultiPlay(currentPlayCode, null)) {
			if (twoSameMultiView != null) {
				twoSameMultiView.selectCoins(currentPlay);
			}
		} else if (isThreeDifferentPlay(currentPlayCode, null)) {
			if (threeDifferentView != null) {
				threeDifferentView.selectCoins(currentPlay);
			}
		} else if (isThreeSamePlay(currentPlayCode, null)) {
			if (threeSameView != null) {
				threeSameView.selectCoins(currentPlay);
			}
		} else if (isThreeSameAnyPlay(currentPlayCode, null)) {
			if (threeAnyView != null) {
				threeAnyView.selectCoins(currentPlay);
			}
		} else if (isThreeConsecutivePlay(currentPlayCode, null)) {
			if (threeAnyView != null) {
				threeAnyView.selectCoins(currentPlay);
			}
		} else if (isOneStoneTwoBirdsPlay(currentPlayCode, null)) {
			if (oneStoneTwoBirdsView != null) {
				// The one-stone panel rebuilds its pick pool from the two omission lists before
				// applying the selection.
				oneStoneTwoBirdsView.buildPickPool(twoSameSingleOmissions,
						threeDifferentOmissions);
				oneStoneTwoBirdsView.selectCoins(currentPlay);
			}
		}
	}

	@Override
	protected final void onChartReady() {
		try {
			// Converts each stored bet into a list item. Every item is inserted at index 0, so
			// buyList [a, b, c] ends up as c, b, a ahead of the existing entries.
			for (int i = 0; i < buyList.size(); i++) {
				BetDataInnerModel theBetData = buyList.get(i);
				BuyListItemModel item = new BuyListItemModel();
				item.redNum = theBetData.number;
				item.blueNum = "";
				item.playCode = theBetData.pc;
				item.zhushu = theBetData.bets;
				// The amount is two per bet, so 3 bets give 6.
				item.money = theBetData.bets * 2;

				String showNum = "";
				// Each number is shown doubled and followed by an asterisk, so "3,5" is shown as
				// "33* 55* ".
				if (PlayCodeUtil.isPrimary01(item.playCode)) {
					String[] split = item.redNum.split(",");
					for (String num : split) {
						showNum += num + num + "* ";
					}
				} else if (PlayCodeUtil.isPlayCode06(item.playCode)
						|| PlayCodeUtil.isPlayCode02(item.playCode)) {
					// "&amp;" becomes a space and commas are dropped, so "1,1&amp;2" becomes "11
					// 2".
					showNum = item.redNum.replace("&amp;", " ").replace(",",
							"");
				} else if (PlayCodeUtil.isPlayCode08(item.playCode)
						|| PlayCodeUtil.isSumPlay(item.playCode)) {
					// Commas become spaces, so "1,2" is shown as "1 2".
					showNum = item.redNum.replace(",", " ");
				} else if (PlayCodeUtil.isPlayCode05(item.playCode)) {
					// Commas are removed, so "1,2,3" is shown as "123".
					showNum = item.redNum.replace(",", "");
				} else if (PlayCodeUtil.isPlayCode04(item.playCode)) {
					showNum = "三连号通选";
				} else if (PlayCodeUtil.isPlayCode03(item.playCode)) {
					showNum = "三同号通选";
				}
				// showNum stays "" when none of the PlayCodeUtil checks match.
				item.showNum = showNum;

				// The play name is chosen with exact matching. For the three-same-any and
				// three-consecutive families it also overwrites showNum with the fixed label, and
				// a code matching no family keeps the item's default playName.
				if (isSumPlay(theBetData.pc, null)) {
					item.playName = "和值";
				} else if (isTwoDifferentPlay(theBetData.pc, null)) {
					item.playName = "二不同号";
				} else if (isTwoSameSinglePlay(theBetData.pc, null)) {
					item.playName = "二同号单选";
				} else if (isTwoSameMultiPlay(theBetData.pc, null)) {
					item.playName = "二同号复选";
				} else if (isThreeDifferentPlay(theBetData.pc, null)) {
					item.playName = "三不同号";
				} else if (isThreeSamePlay(theBetData.pc, null)) {
					item.playName = "三同号";
				} else if (isThreeSameAnyPlay(theBetData.pc, null)) {
					item.playName = "三同号通选";
					item.showNum = "三同号通选";
				} else if (isThreeConsecutivePlay(theBetData.pc, null)) {
					item.playName = "三连号通选";
					item.showNum = "三连号通选";
				} else if (isOneStoneTwoBirdsPlay(theBetData.pc, null)) {
					item.playName = "一石二鸟";
				}

				buyListItems.add(0, item);
			}

			// The list is refreshed and the panel toggled once, after all items have been added.
			refreshBetList();
			toggleChoosePanel();
			resetSelection();
		} catch (Exception e) {
			Log.e("iws", "NewBuyKuai3Activity reBuy e:" + e);
		}
	}

	@Override
	public final void onStateChanged(boolean displayed) {
		// Chase is enabled exactly when displayed is true. This method is the callback of the
		// listener registered on oneStoneTwoBirdsView when that panel is created.
		if (displayed) {
			super.setChaseEnabled(true);
		} else {
			super.setChaseEnabled(false);
		}
	}
}
