/*
 * Runs the betting screen for game 024 with five plays, each drawn by its own view that is created
 * on first selection and placed in chooseFrame while that play is current. Data callbacks from the
 * base activity for hot numbers, bonus text, omission figures, random picks and clearing branch on
 * currentPlayCode and forward to the matching view, skipping views not yet built. Views report
 * changes through onSelectionChanged, which copies their bet count into betCount and tells
 * updateBetCount whether anything is picked. placeBet and onChartReady both prepend items to
 * buyListItems, then refresh the list, swap the panel and clear the current view.
 */
package com.brarevio.lottery.buy;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.adapter.PlayCodeAdapter;
import com.brarevio.lottery.model.BetDataInnerModel;
import com.brarevio.lottery.model.BonusPlusModel;
import com.brarevio.lottery.model.BuyListItemModel;
import com.brarevio.lottery.model.ColdHotModel;
import com.brarevio.lottery.model.PlayCodeModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

public class BuyKuai3Activity extends BuyBaseActivity implements
		SelectionChangeListener {

	/**
	 * Each play view stays null until onPlayCodeChanged first shows its play, and every dispatch
	 * method below checks for null before using it.
	 */
	private BuyKuai3HezhiView hezhiView;

	private BuyKuai3SanTongView santongfuxuanView;

	private BuyKuai3ErTongView ertongfuxuanView;

	private BuyKuai3SanBuTongView sanbutongdanshiView;

	private BuyKuai3ErBuTongView erbutongdanshiView;

	/**
	 * Registers the five play codes in display order; since there are more than one, they go to
	 * numberGrid through a PlayCodeAdapter. selectPlayCode(0) then makes 024-01-01 the current
	 * play.
	 */
	@Override
	protected final void setupGame() {
		playCodes = new ArrayList<PlayCodeModel>();
		PlayCodeModel pc = new PlayCodeModel();
		pc.playCode = "024-01-01";
		pc.playName = "和值";
		playCodes.add(pc);

		PlayCodeModel pc2 = new PlayCodeModel();
		pc2.playCode = "024-02-01";
		pc2.playName = "三同号";
		playCodes.add(pc2);

		PlayCodeModel pc3 = new PlayCodeModel();
		pc3.playCode = "024-06-01";
		pc3.playName = "二同号单选";
		playCodes.add(pc3);

		PlayCodeModel pc4 = new PlayCodeModel();
		pc4.playCode = "024-05-01";
		pc4.playName = "三不同号";
		playCodes.add(pc4);

		PlayCodeModel pc5 = new PlayCodeModel();
		pc5.playCode = "024-08-01";
		pc5.playName = "二不同号";
		playCodes.add(pc5);

		if (playCodes.size() > 1) {
			playCodeAdapter = new PlayCodeAdapter(context, playCodes);
			numberGrid.setAdapter(playCodeAdapter);
		}
		selectPlayCode(0);

		infoIcon.setVisibility(View.VISIBLE);
		allOmissionTab.setVisibility(View.VISIBLE);
	}

	/**
	 * Picks one list from result.list by play: index 0 for 024-01-01, 3 for 024-02-01, 2 for
	 * 024-06-01, and 1 for both 024-05-01 and 024-08-01. A null result or a shorter list throws,
	 * which is logged and leaves the view unchanged.
	 */
	@Override
	protected final void onColdHotLoaded(ColdHotModel result) {
		try {
			ArrayList<ArrayList<Integer>> redHots = result.list;
			if (currentPlayCode.equals("024-01-01")) {
				if ( hezhiView != null) {
					hezhiView.setHotNumbers(redHots.get(0));
				}
			} else if (currentPlayCode.equals("024-02-01")) {
				if (santongfuxuanView != null) {
					santongfuxuanView.setHeatNumbers(redHots.get(3));
				}
			} else if (currentPlayCode.equals("024-06-01")) {
				if (ertongfuxuanView != null) {
					ertongfuxuanView.setHotNumbers(redHots.get(2));
				}
			} else if (currentPlayCode.equals("024-05-01")) {
				if (sanbutongdanshiView != null) {
					sanbutongdanshiView.setHotNumbers(redHots.get(1));
				}
			} else if (currentPlayCode.equals("024-08-01")) {
				if (erbutongdanshiView != null) {
					erbutongdanshiView.setHotNumbers(redHots.get(1));
				}
			}
		} catch (Exception e) {
			Log.e("iws", "kuai3 showColdhot e:" + e);
		}
	}

	/**
	 * Ignores the issue string and reloads game from the shared map under key 024.
	 */
	@Override
	protected final void onIssueLoaded(String issue) {
		game = CbbApplication.gameModels.get("024");
	}

	/**
	 * Each entry goes to the first literal code that contains its play value, tested in the order
	 * below. Codes 024-03-01, 024-07-01 and 024-04-01 are not play codes of this screen, yet they
	 * still feed extra text into the 024-02-01, 024-06-01 and 024-05-01 views. An exception stops
	 * the loop and leaves later entries unapplied.
	 */
	@Override
	protected final void onBonusPlusLoaded(
			ArrayList<BonusPlusModel> bonusPlusModels) {
		try {
			for (int i = 0; i < bonusPlusModels.size(); i++) {
				if ("024-01-01".contains(bonusPlusModels.get(i).play)) {
					if ( hezhiView != null) {
						hezhiView.addBonusText(bonusPlusModels.get(i).bonus);
					}
				} else if ("024-02-01".contains(bonusPlusModels.get(i).play)) {
					if (santongfuxuanView != null) {
						santongfuxuanView.appendHeatTip(bonusPlusModels.get(i).bonus);
					}
				} else if ("024-03-01".contains(bonusPlusModels.get(i).play)) {
					if (santongfuxuanView != null) {
						santongfuxuanView.appendMissTip(bonusPlusModels.get(i).bonus);
					}
				} else if ("024-06-01".contains(bonusPlusModels.get(i).play)) {
					if (ertongfuxuanView != null) {
						ertongfuxuanView.showBonus(bonusPlusModels.get(i).bonus);
					}
				} else if ("024-07-01".contains(bonusPlusModels.get(i).play)) {
					if (ertongfuxuanView != null) {
						ertongfuxuanView.showBonusTwo(bonusPlusModels.get(i).bonus);
					}
				} else if ("024-05-01".contains(bonusPlusModels.get(i).play)) {
					if (sanbutongdanshiView != null) {
						sanbutongdanshiView.addBonusText(bonusPlusModels.get(i).bonus);
					}
				} else if ("024-04-01".contains(bonusPlusModels.get(i).play)) {
					if (sanbutongdanshiView != null) {
						sanbutongdanshiView.addBonusTextAlt(bonusPlusModels.get(i).bonus);
					}
				} else if ("024-08-01".contains(bonusPlusModels.get(i).play)) {
					if (erbutongdanshiView != null) {
						erbutongdanshiView.showBonus(bonusPlusModels.get(i).bonus);
					}
				}
			}
		} catch (Exception e) {
			Log.e("iws", "playBonusPlus e:" + e);
		}
	}

	/**
	 * Asks the current play's view for a generated bet model, passing init through; the model
	 * stays null when that view has not been built.
	 */
	@Override
	protected final void onChaseToggled(boolean init) {
		try {
			// Runs multipleValue times. With init true the views are still called, but nothing is
			// added to buyListItems.
			for (int i = 0; i < multipleValue; i++) {
				BuyListItemModel model = null;
				if (currentPlayCode.equals("024-01-01")) {
					if ( hezhiView != null) {
						model = hezhiView.createBetModel(init);
					}
				} else if (currentPlayCode.equals("024-02-01")) {
					if (santongfuxuanView != null) {
						model = santongfuxuanView.pickOrBuildModel(init);
					}
				} else if (currentPlayCode.equals("024-06-01")) {
					if (ertongfuxuanView != null) {
						model = ertongfuxuanView.randomPick(init);
					}
				} else if (currentPlayCode.equals("024-05-01")) {
					if (sanbutongdanshiView != null) {
						model = sanbutongdanshiView.createBetModel(init);
					}
				} else if (currentPlayCode.equals("024-08-01")) {
					if (erbutongdanshiView != null) {
						model = erbutongdanshiView.randomPick(init);
					}
				}
				// Each model goes to index 0, so with multipleValue 3 the third model ends first,
				// ahead of the other two.
				if (!init && model != null) {
					buyListItems.add(0, model);
					refreshBetList();
				}
			}
			// This final refresh runs even when every model was null.
			if (!init) {
				refreshBetList();
			}

		} catch (Exception e) {
			Log.e("iws", "BuyKuai3Activity addAutoNum e:" + e);
		}
	}

	/**
	 * Clears only the current play's view; the other views keep their picks until their play is
	 * current again.
	 */
	@Override
	protected final void resetSelection() {
		try {
			if (currentPlayCode.equals("024-01-01")) {
				if (hezhiView != null) {
					hezhiView.clearSelection();
				}
			} else if (currentPlayCode.equals("024-02-01")) {
				if (santongfuxuanView != null) {
					santongfuxuanView.resetSelection();
				}
			} else if (currentPlayCode.equals("024-06-01")) {
				if (ertongfuxuanView != null) {
					ertongfuxuanView.clearSelection();
				}
			} else if (currentPlayCode.equals("024-05-01")) {
				if (sanbutongdanshiView != null) {
					sanbutongdanshiView.clearSelection();
				}
			} else if (currentPlayCode.equals("024-08-01")) {
				if (erbutongdanshiView != null) {
					erbutongdanshiView.clearSelection();
				}
			}
		} catch (Exception e) {
			Log.e("iws", "BuyKuai3Activity cleanChooseNum e:" + e);
		}
	}

	/**
	 * Builds the view for playCode once and registers this activity as its listener, then replaces
	 * whatever chooseFrame holds with it. Because the views are kept, switching back shows the
	 * earlier picks. An unknown code leaves chooseFrame as it was.
	 */
	@Override
	protected final void onPlayCodeChanged(String playCode) {
		if (playCode.equals("024-01-01")) {
			if (hezhiView == null) {
				hezhiView = new BuyKuai3HezhiView(
						context);
				hezhiView.setListener(this);
			}
			chooseFrame.removeAllViews();
			chooseFrame.addView(hezhiView);
		} else if (playCode.equals("024-02-01")) {
			if (santongfuxuanView == null) {
				santongfuxuanView = new BuyKuai3SanTongView(
						context);
				santongfuxuanView.setSelectionListener(this);
			}
			chooseFrame.removeAllViews();
			chooseFrame.addView(santongfuxuanView);
		} else if (playCode.equals("024-06-01")) {
			if (ertongfuxuanView == null) {
				ertongfuxuanView = new BuyKuai3ErTongView(
						context);
				ertongfuxuanView.setListener(this);
			}
			chooseFrame.removeAllViews();
			chooseFrame.addView(ertongfuxuanView);
		} else if (playCode.equals("024-05-01")) {
			if (sanbutongdanshiView == null) {
				sanbutongdanshiView = new BuyKuai3SanBuTongView(
						context);
				sanbutongdanshiView.setListener(this);
			}
			chooseFrame.removeAllViews();
			chooseFrame.addView(sanbutongdanshiView);
		} else if (playCode.equals("024-08-01")) {
			if (erbutongdanshiView == null) {
				erbutongdanshiView = new BuyKuai3ErBuTongView(
						context);
				erbutongdanshiView.setListener(this);
			}
			chooseFrame.removeAllViews();
			chooseFrame.addView(erbutongdanshiView);
		}
	}

	/**
	 * Collects the current view's bets, prepends them as a block to buyListItems in their own
	 * order, then refreshes, swaps panels and clears the view. When the view is null or the code
	 * matches no branch, items stays null and nothing changes.
	 */
	@Override
	protected final void placeBet() {
		ArrayList<BuyListItemModel> items = null;
		try {

			// 获取投注列表
			if (currentPlayCode.equals("024-01-01")) {
				if ( hezhiView != null) {
					items = hezhiView.collectBets();
					// With nothing picked but bets already listed, this only switches panels. If
					// buyListItems is empty, the collected items are still added even when
					// betCount is 0.
					if (betCount == 0 && buyListItems.size() > 0) {
						toggleChoosePanel();
						return;
					}
				}
			} else if (currentPlayCode.equals("024-02-01")) {
				if (santongfuxuanView != null) {
					items = santongfuxuanView.getBetList();
					if (betCount == 0 && buyListItems.size() > 0) {
						toggleChoosePanel();
						return;
					}
				}
			} else if (currentPlayCode.equals("024-06-01")) {
				if (ertongfuxuanView != null) {
					items =  ertongfuxuanView
							.getBetItems();
					if (betCount == 0
							&& buyListItems.size() > 0) {
						toggleChoosePanel();
						return;
					}
				}
			} else if (currentPlayCode.equals("024-05-01")) {
				if (sanbutongdanshiView != null) {
					items = sanbutongdanshiView
							.collectBets();
					if (betCount == 0 && buyListItems.size() > 0) {
						toggleChoosePanel();
						return;
					}
				}
			} else if (currentPlayCode.equals("024-08-01")) {
				if (erbutongdanshiView != null) {
					items = erbutongdanshiView.getBetItems();
					// This play tests the view's countSelected instead of betCount, the same flag
					// onSelectionChanged uses for it.
					if (erbutongdanshiView.countSelected() == 0
							&& buyListItems.size() > 0) {
						toggleChoosePanel();
						return;
					}
				}
			}
			if (items != null) {
				buyListItems.addAll(0, items);
				refreshBetList();
				toggleChoosePanel();
				resetSelection();
			}
		} catch (Exception e) {
			Log.e("iws", "BuyKuai3Activity chooseDone e:" + e);
		}

	}

	/**
	 * Gives each view its own slice of mb through AppUtils.splitSubRange: 0 to 15 for 024-01-01,
	 * 28 to 33 for 024-02-01, 22 to 27 for 024-06-01, and 16 to 21 for both 024-05-01 and
	 * 024-08-01. A null or empty mb does nothing, and any exception is logged.
	 */
	@Override
	protected final void loadOmissionForIssue(String mb) {
		try {
			// 显示遗漏数据
			if (mb != null && !mb.equals("")) {
				if (currentPlayCode.equals("024-01-01")) {
					if ( hezhiView != null) {
						hezhiView.setMissCounts(AppUtils.splitSubRange(mb, 0, 15));
					}
				} else if (currentPlayCode.equals("024-02-01")) {
					if (santongfuxuanView != null) {
						santongfuxuanView.setMissNumbers(AppUtils.splitSubRange(mb, 28, 33));
					}
				} else if (currentPlayCode.equals("024-06-01")) {
					if (ertongfuxuanView != null) {
						ertongfuxuanView.setMissValues(AppUtils.splitSubRange(mb, 22, 27));
					}
				} else if (currentPlayCode.equals("024-05-01")) {
					if (sanbutongdanshiView != null) {
						sanbutongdanshiView.setMissCounts(AppUtils.splitSubRange(mb, 16, 21));
					}
				} else if (currentPlayCode.equals("024-08-01")) {
					if (erbutongdanshiView != null) {
						erbutongdanshiView.setMissValues(AppUtils.splitSubRange(mb, 16, 21));
					}
				}
			}
		} catch (Exception e) {
			Log.e("iws", "kuai3 omission e:" + e);
		}
	}

	/**
	 * Stores the current view's count in betCount, which placeBet later reads; for 024-08-01 the
	 * flag passed to updateBetCount comes from countSelected rather than that count.
	 */
	@Override
	public final void onSelectionChanged() {
		if (currentPlayCode.equals("024-01-01")) {
			if (hezhiView != null) {
				betCount = hezhiView.getSelectedCount();
				updateBetCount(betCount > 0);
			}
		} else if (currentPlayCode.equals("024-02-01")) {
			if (santongfuxuanView != null) {
				betCount = santongfuxuanView.getSelectedCount();
				updateBetCount(betCount > 0);
			}
		} else if (currentPlayCode.equals("024-06-01")) {
			if (ertongfuxuanView != null) {
				betCount = ertongfuxuanView
						.getBetCount();
				updateBetCount(betCount > 0);
			}
		} else if (currentPlayCode.equals("024-05-01")) {
			if (sanbutongdanshiView != null) {
				betCount = sanbutongdanshiView
						.getComboCount();
				updateBetCount(betCount > 0);
			}
		} else if (currentPlayCode.equals("024-08-01")) {
			if (erbutongdanshiView != null) {
				betCount = erbutongdanshiView
						.getBetCount();
				updateBetCount(erbutongdanshiView.countSelected() > 0);
			}
		}
	}

	@Override
	protected final void onCurrentPlayLoaded(String issue) {
	}

	/**
	 * Turns each buyList entry into a list item costing 2 per bet, e.g. 3 bets give money 6. The
	 * name comes from the play code, with the -01 and -02 variants named alike. 024-04-01 and
	 * 024-03-01 also show the name in place of numbers, and any other code leaves playName unset.
	 */
	@Override
	protected final void onChartReady() {
		try {
			for (int i = 0; i < buyList.size(); i++) {
				BetDataInnerModel r = buyList.get(i);
				BuyListItemModel betModel = new BuyListItemModel();
				betModel.redNum = r.number;
				betModel.blueNum = "";
				betModel.playCode = r.pc;
				betModel.zhushu = r.bets;
				betModel.money = r.bets * 2;
				if (r.pc.equals("024-08-01") || r.pc.equals("024-08-02")) {
					betModel.playName = "二不同号";
				} else if (r.pc.equals("024-07-01") || r.pc.equals("024-07-02")) {
					betModel.playName = "二同号复选";
				} else if (r.pc.equals("024-06-01") || r.pc.equals("024-06-02")) {
					betModel.playName = "二同号单选";
				} else if (r.pc.equals("024-01-01") || r.pc.equals("024-01-02")) {
					betModel.playName = "和值";
				} else if (r.pc.equals("024-04-01")) {
					betModel.playName = "三连号通选";
					betModel.showNum = betModel.playName;
				} else if (r.pc.equals("024-05-01")
						|| r.pc.equals("024-05-02")) {
					betModel.playName = "三不同号";
				} else if (r.pc.equals("024-03-01")) {
					betModel.playName = "三同号通选";
					betModel.showNum = betModel.playName;
				} else if (r.pc.equals("024-02-01")
						|| r.pc.equals("024-02-02")) {
					betModel.playName = "三同号";
				}

				// Inserting each item at index 0 reverses buyList: [a, b] ends as [b, a], ahead
				// of the existing bets.
				buyListItems.add(0, betModel);
			}
			// An exception in the loop keeps the items already added but skips this refresh, the
			// panel swap and the reset.
			refreshBetList();
			toggleChoosePanel();
			resetSelection();
		} catch (Exception e) {
			Log.e("iws", "rebuy e:" + e);
		}
	}

}
