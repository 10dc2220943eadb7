/*
 * Runs the buying screen for the k3 game: setupGame registers five play codes, and each play code
 * gets its own selection view, which is shown in chooseFrame while that code is current. Each
 * callback from the base class checks currentPlayCode and passes its work to that one view:
 * cold/hot lists, bonus text, omission slices, random bet models, or a reset. The views report
 * user picks back through onSelectionChanged, which stores betCount. placeBet reads betCount to
 * decide whether to add the view's bets or only close the panel. New bet items are always inserted
 * at the front of buyListItems and then shown with refreshBetList.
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

/**
 * Acts as the SelectionChangeListener for every k3 view, so any pick in the visible view lands in
 * onSelectionChanged.
 */
public class BuyJSKuai3Activity extends BuyBaseActivity implements
        SelectionChangeListener {

    /**
     * One view per play code, created the first time its code is selected and kept afterwards. Any
     * of them can still be null when a callback arrives, so every use checks for null first.
     */
    private BuyKuai3HezhiView hezhiView;
    private BuyKuai3SanTongView sanTongView;
    private BuyKuai3ErTongView erTongView;
    private BuyKuai3SanBuTongView sanBuTongView;
    private BuyKuai3ErBuTongView erBuTongView;

    @Override
    protected final void setupGame() {
        // The list order fixes the adapter positions: position 0 is k3-01-01 and position 4 is
        // k3-08-01.
        playCodes = new ArrayList<>();
        PlayCodeModel hezhiModel = new PlayCodeModel();
        hezhiModel.playCode = "k3-01-01";
        hezhiModel.playName = "和值";
        playCodes.add(hezhiModel);
        PlayCodeModel sanTongModel = new PlayCodeModel();
        sanTongModel.playCode = "k3-02-01";
        sanTongModel.playName = "三同号";
        playCodes.add(sanTongModel);
        PlayCodeModel erTongModel = new PlayCodeModel();
        erTongModel.playCode = "k3-06-01";
        erTongModel.playName = "二同号单选";
        playCodes.add(erTongModel);
        PlayCodeModel sanBuTongModel = new PlayCodeModel();
        sanBuTongModel.playCode = "k3-05-01";
        sanBuTongModel.playName = "三不同号";
        playCodes.add(sanBuTongModel);
        PlayCodeModel erBuTongModel = new PlayCodeModel();
        erBuTongModel.playCode = "k3-08-01";
        erBuTongModel.playName = "二不同号";
        playCodes.add(erBuTongModel);

        // With the five entries above this test always passes, so the play-code grid always gets
        // an adapter.
        if(playCodes.size() > 1) {
            playCodeAdapter = new PlayCodeAdapter(context, playCodes);
            numberGrid.setAdapter(playCodeAdapter);
        }
        // Position 0 makes k3-01-01 the opening play, which through onPlayCodeChanged creates
        // hezhiView first.
        selectPlayCode(0);

        infoIcon.setVisibility(View.VISIBLE);
        allOmissionTab.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void onColdHotLoaded(ColdHotModel m) {
        try {
            // Each play reads a fixed index of m.list: k3-01-01 uses 0, k3-02-01 uses 3, k3-06-01
            // uses 2, and k3-05-01 and k3-08-01 both use 1. A short list or a null m throws, and
            // the catch below only logs it.
            ArrayList<ArrayList<Integer>> ch = m.list;
            if (currentPlayCode.equals("k3-01-01")) {
                if (hezhiView != null)
                    hezhiView.setHotNumbers(ch.get(0));
            } else if (currentPlayCode.equals("k3-02-01")) {
                if (sanTongView != null)
                    sanTongView.setHeatNumbers(ch.get(3));
            } else if (currentPlayCode.equals("k3-06-01")) {
                if (erTongView != null)
                    erTongView.setHotNumbers(ch.get(2));
            } else if (currentPlayCode.equals("k3-05-01")) {
                if (sanBuTongView != null)
                    sanBuTongView.setHotNumbers(ch.get(1));
            } else if (currentPlayCode.equals("k3-08-01")) {
                if (erBuTongView != null)
                    erBuTongView.setHotNumbers(ch.get(1));
            }
        } catch (Exception e) {
            Log.e("iws", "kuai3 showColdhot e:" + e);
        }
    }

    @Override
    protected final void onIssueLoaded(String result) {
        // The result string is not read; the game model is taken from the shared
        // CbbApplication.gameModels map under the key "k3".
        game = CbbApplication.gameModels.get("k3");
    }

    @Override
    protected final void onBonusPlusLoaded(ArrayList<BonusPlusModel> bonusList) {
        try {
            // The test is whether the item's play is contained in the literal code, so an exact
            // code matches. The first branch that matches wins, and each item goes to at most one
            // view.
            for (int i = 0; i < bonusList.size(); i++) {
                if ("k3-01-01".contains(bonusList.get(i).play)) {
                    if (hezhiView != null)
                        hezhiView.addBonusText(bonusList.get(i).bonus);
                } else if ("k3-02-01".contains(bonusList.get(i).play)) {
                    if (sanTongView != null)
                        sanTongView.appendHeatTip(bonusList.get(i).bonus);
                } else if ("k3-03-01".contains(bonusList.get(i).play)) {
                    if (sanTongView != null)
                        sanTongView.appendMissTip(bonusList.get(i).bonus);
                } else if ("k3-06-01".contains(bonusList.get(i).play)) {
                    if (erTongView != null)
                        erTongView.showBonus(bonusList.get(i).bonus);
                } else if ("k3-07-01".contains(bonusList.get(i).play)) {
                    if (erTongView != null)
                        erTongView.showBonusTwo(bonusList.get(i).bonus);
                } else if ("k3-05-01".contains(bonusList.get(i).play)) {
                    if (sanBuTongView != null)
                        sanBuTongView.addBonusText(bonusList.get(i).bonus);
                } else if ("k3-04-01".contains(bonusList.get(i).play)) {
                    if (sanBuTongView != null)
                        sanBuTongView.addBonusTextAlt(bonusList.get(i).bonus);
                } else if ("k3-08-01".contains(bonusList.get(i).play)) {
                    if (erBuTongView != null)
                        erBuTongView.showBonus(bonusList.get(i).bonus);
                }
            }
        } catch (Exception e) {
            Log.e("iws", "playBonusPlus e:" + e);
        }
    }

    @Override
    protected final void onChaseToggled(boolean is) {
        try {
            // Asks the current view for one model per multipleValue round. When is is true, models are
            // built but never added to the bet list.
            for (int i = 0; i < multipleValue; i++) {
                // Each view's own method builds the model; the activity only routes the call and
                // collects the result.
                BuyListItemModel m = null;
                if (currentPlayCode.equals("k3-01-01")) {
                    if (hezhiView != null)
                        m = hezhiView.createBetModel(is);
                } else if (currentPlayCode.equals("k3-02-01")) {
                    if (sanTongView != null)
                        m = sanTongView.pickOrBuildModel(is);
                } else if (currentPlayCode.equals("k3-06-01")) {
                    if (erTongView != null)
                        m = erTongView.randomPick(is);
                } else if (currentPlayCode.equals("k3-05-01")) {
                    if (sanBuTongView != null)
                        m = sanBuTongView.createBetModel(is);
                } else if (currentPlayCode.equals("k3-08-01")) {
                    if (erBuTongView != null)
                        m = erBuTongView.randomPick(is);
                }
                // Adding at index 0 puts each new random bet at the top. With multipleValue 3 and
                // three models A, B, C, the list reads C, B, A.
                if (!is && m != null) {
                    buyListItems.add(0, m);
                    refreshBetList();
                }
            }
            // One more refresh after the loop. It runs even when multipleValue is 0 or every model was
            // null.
            if (!is)
                refreshBetList();
        } catch (Exception e) {
            Log.e("iws", "BuyKuai3Activity addAutoNum e:" + e);
        }
    }

    @Override
    protected final void resetSelection() {
        try {
            // Only the visible play's view is cleared; the other cached views keep their picks.
            if (currentPlayCode.equals("k3-01-01")) {
                if (hezhiView != null)
                    hezhiView.clearSelection();
            } else if (currentPlayCode.equals("k3-02-01")) {
                if (sanTongView != null)
                    sanTongView.resetSelection();
            } else if (currentPlayCode.equals("k3-06-01")) {
                if (erTongView != null)
                    erTongView.clearSelection();
            } else if (currentPlayCode.equals("k3-05-01")) {
                if (sanBuTongView != null)
                    sanBuTongView.clearSelection();
            } else if (currentPlayCode.equals("k3-08-01")) {
                if (erBuTongView != null)
                    erBuTongView.clearSelection();
            }
        } catch (Exception e) {
            Log.e("iws", "BuyKuai3Activity cleanChooseNum e:" + e);
        }
    }

    @Override
    protected final void onPlayCodeChanged(final String playCode) {
        if (playCode.equals("k3-01-01")) {
            // Creating a view only when it is null keeps its picks and loaded data across tab
            // switches. setListener(this) connects it to onSelectionChanged.
            if (hezhiView == null) {
                hezhiView = new BuyKuai3HezhiView(context);
                hezhiView.setListener(this);
            }
            // chooseFrame holds one view at a time, so the old view is removed before the new one
            // is added.
            this.chooseFrame.removeAllViews();
            this.chooseFrame.addView(hezhiView);
        } else if (playCode.equals("k3-02-01")) {
            if (sanTongView == null) {
                sanTongView = new BuyKuai3SanTongView(context);
                sanTongView.setSelectionListener(this);
            }
            this.chooseFrame.removeAllViews();
            this.chooseFrame.addView(sanTongView);
        } else if (playCode.equals("k3-06-01")) {
            if (erTongView == null) {
                erTongView = new BuyKuai3ErTongView(context);
                erTongView.setListener(this);
            }
            this.chooseFrame.removeAllViews();
            this.chooseFrame.addView(erTongView);
        } else if (playCode.equals("k3-05-01")) {
            if (sanBuTongView == null) {
                sanBuTongView = new BuyKuai3SanBuTongView(context);
                sanBuTongView.setListener(this);
            }
            this.chooseFrame.removeAllViews();
            this.chooseFrame.addView(sanBuTongView);
        } else if (playCode.equals("k3-08-01")) {
            if (erBuTongView == null) {
                erBuTongView = new BuyKuai3ErBuTongView(context);
                erBuTongView.setListener(this);
            }
            this.chooseFrame.removeAllViews();
            this.chooseFrame.addView(erBuTongView);
        }
    }

    @Override
    protected final void placeBet() {
        try {
            // Stays null if the view for the current play was never created, and then nothing
            // below changes the bet list.
            ArrayList<BuyListItemModel> betItems = null;
            if (currentPlayCode.equals("k3-01-01")) {
                if (hezhiView != null) {
                    betItems = hezhiView.collectBets();
                    // If nothing is picked but bets already exist, the panel only closes and the
                    // view's bets are not added. If nothing is picked and the list is empty, the
                    // view's bets are still added below.
                    if (betCount == 0 && buyListItems.size() > 0) {
                        toggleChoosePanel();
                        return;
                    }
                }
            } else if (currentPlayCode.equals("k3-02-01")) {
                if (sanTongView != null) {
                    betItems = sanTongView.getBetList();
                    if (betCount == 0 && buyListItems.size() > 0) {
                        toggleChoosePanel();
                        return;
                    }
                }
            } else if (currentPlayCode.equals("k3-06-01")) {
                if (erTongView != null) {
                    betItems = erTongView.getBetItems();
                    if (betCount == 0 && buyListItems.size() > 0) {
                        toggleChoosePanel();
                        return;
                    }
                }
            } else if (currentPlayCode.equals("k3-05-01")) {
                if (sanBuTongView != null) {
                    betItems = sanBuTongView.collectBets();
                    if (betCount == 0 && buyListItems.size() > 0) {
                        toggleChoosePanel();
                        return;
                    }
                }
            } else if (currentPlayCode.equals("k3-08-01")) {
                if (erBuTongView != null) {
                    betItems = erBuTongView.getBetItems();
                    // For this play the test uses the view's countSelected instead of betCount,
                    // the same value onSelectionChanged uses to enable the button.
                    if (erBuTongView.countSelected() == 0 && buyListItems.size() > 0) {
                        toggleChoosePanel();
                        return;
                    }
                }
            }
            if (betItems != null) {
                // addAll at index 0 keeps the order of betItems and places the whole block above
                // the older bets.
                buyListItems.addAll(0, betItems);
                refreshBetList();
                toggleChoosePanel();
                // The view is cleared only after its bets have been copied, so the picks are not
                // lost.
                resetSelection();
            }
        } catch (Exception e) {
            Log.e("iws", "BuyKuai3Activity chooseDone e:" + e);
        }
    }

    @Override
    protected final void loadOmissionForIssue(String omission) {
        try {
            // A null or empty omission string leaves every view unchanged.
            if (omission != null && !omission.equals("")) {
                if (currentPlayCode.equals("k3-01-01")) {
                    if (hezhiView != null)
                        hezhiView.setMissCounts(AppUtils.splitSubRange(omission, 0, 15));
                } else if (currentPlayCode.equals("k3-02-01")) {
                    if (sanTongView != null)
                        sanTongView.setMissNumbers(AppUtils.splitSubRange(omission, 28, 33));
                } else if (currentPlayCode.equals("k3-06-01")) {
                    if (erTongView != null)
                        erTongView.setMissValues(AppUtils.splitSubRange(omission, 22, 27));
                } else if (currentPlayCode.equals("k3-05-01")) {
                    if (sanBuTongView != null)
                        sanBuTongView.setMissCounts(AppUtils.splitSubRange(omission, 16, 21));
                } else if (currentPlayCode.equals("k3-08-01")) {
                    if (erBuTongView != null)
                        erBuTongView.setMissValues(AppUtils.splitSubRange(omission, 16, 21));
                }
            }
        } catch (Exception e) {
            Log.e("iws", "kuai3 omission e:" + e);
        }
    }

    @Override
    protected final void onCurrentPlayLoaded(String c) {
    }

    @Override
    protected final void onChartReady() {
        try {
            // Rebuilds bet-list rows from buyList. Each row goes to index 0, so buyList [A, B]
            // ends up as B, A above the existing rows.
            for (int i = 0; i < buyList.size(); i++) {
                BetDataInnerModel bm = buyList.get(i);
                BuyListItemModel m = new BuyListItemModel();
                m.redNum = bm.number;
                m.blueNum = "";
                m.playCode = bm.pc;
                m.zhushu = bm.bets;
                // The amount is 2 per bet, so 3 bets give money 6.
                m.money = bm.bets * 2;

                // The -01 and -02 variants of a play share one name. k3-03-01 and k3-04-01 also
                // set showNum, and any other pc leaves playName unset.
                if (bm.pc.equals("k3-08-01") || bm.pc.equals("k3-08-02")) {
                    m.playName = "二不同号";
                } else if (bm.pc.equals("k3-07-01")
                        || bm.pc.equals("k3-07-02")) {
                    m.playName = "二同号复选";
                } else if (bm.pc.equals("k3-06-01")
                        || bm.pc.equals("k3-06-02")) {
                    m.playName = "二同号单选";
                } else if (bm.pc.equals("k3-01-01")
                        || bm.pc.equals("k3-01-02")) {
                    m.playName = "和值";
                } else if (bm.pc.equals("k3-04-01")) {
                    m.playName = "三连号通选";
                    m.showNum = "三连号通选";
                } else if (bm.pc.equals("k3-05-01")
                        || bm.pc.equals("k3-05-02")) {
                    m.playName = "三不同号";
                } else if (bm.pc.equals("k3-03-01")) {
                    m.playName = "三同号通选";
                    m.showNum = "三同号通选";
                } else if (bm.pc.equals("k3-02-01")
                        || bm.pc.equals("k3-02-02")) {
                    m.playName = "三同号";
                }
                buyListItems.add(0, m);
            }
            // The list is refreshed once after the whole loop. Then the panel is toggled and the
            // current view is cleared, the same closing steps placeBet uses.
            refreshBetList();
            toggleChoosePanel();
            resetSelection();
        } catch (Exception e) {
            Log.e("iws", "rebuy e:" + e);
        }
    }

    @Override
    public final void onSelectionChanged() {
        if (currentPlayCode.equals("k3-01-01")) {
            if (hezhiView != null) {
                // betCount is shared with placeBet, which reads it to decide whether there is
                // anything to add.
                betCount = hezhiView.getSelectedCount();
                updateBetCount(betCount > 0);
            }
        } else if (currentPlayCode.equals("k3-02-01")) {
            if (sanTongView != null) {
                betCount = sanTongView.getSelectedCount();
                updateBetCount(betCount > 0);
            }
        } else if (currentPlayCode.equals("k3-06-01")) {
            if (erTongView != null) {
                betCount = erTongView.getBetCount();
                updateBetCount(betCount > 0);
            }
        } else if (currentPlayCode.equals("k3-05-01")) {
            if (sanBuTongView != null) {
                betCount = sanBuTongView.getComboCount();
                updateBetCount(betCount > 0);
            }
        } else if (currentPlayCode.equals("k3-08-01")) {
            if (erBuTongView != null) {
                betCount = erBuTongView.getBetCount();
                // betCount still comes from getBetCount, but the enabled state follows
                // countSelected, which placeBet also checks for this play.
                updateBetCount(erBuTongView.countSelected() > 0);
            }
        }
    }
}
