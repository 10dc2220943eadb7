/*
 * Drives the betting screen for game key "022" on top of BuyBaseActivity, offering five play
 * codes. Every base-class callback branches on currentPlayCode and forwards to the one selection
 * view for that play. That view is created the first time its code is shown in onPlayCodeChanged
 * and reused after that. Hot numbers, bonus texts and miss data are pushed into the view.
 * Selection changes come back through onSelectionChanged, which stores betCount for placeBet to
 * check. placeBet, onChaseToggled and onChartReady all put BuyListItemModel entries at the front
 * of the shared buyListItems and then call refreshBetList, and most callbacks catch and log any
 * exception.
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
 * 快三普通投注Activity
 */
public class BuyHBKuai3Activity extends BuyBaseActivity implements SelectionChangeListener {

    /**
     * Each view is built the first time its play code is shown in onPlayCodeChanged and then kept.
     * A view whose play was never shown stays null, which is why every dispatch below checks for
     * null before calling it.
     */
    private BuyKuai3HezhiView hezhiView;
    private BuyKuai3SanTongView sanTongView;
    private BuyKuai3ErTongView erTongView;
    private BuyKuai3SanBuTongView sanBuTongView;
    private BuyKuai3ErBuTongView erBuTongView;

    /**
     * Fills playCodes with five entries in a fixed order and gives them to a PlayCodeAdapter on
     * numberGrid. It then selects index 0, the "022-01-01" entry. The adapter is set before
     * selectPlayCode(0) runs, and the info icon and omission tab are shown afterward.
     */
    @Override
    protected final void setupGame() {
        playCodes = new ArrayList<PlayCodeModel>();
        PlayCodeModel a = new PlayCodeModel();
        a.playCode = "022-01-01";
        a.playName = "和值";
        playCodes.add(a);
        PlayCodeModel b = new PlayCodeModel();
        b.playCode = "022-02-01";
        b.playName = "三同号";
        playCodes.add(b);
        PlayCodeModel c = new PlayCodeModel();
        c.playCode = "022-06-01";
        c.playName = "二同号单选";
        playCodes.add(c);
        PlayCodeModel d = new PlayCodeModel();
        d.playCode = "022-05-01";
        d.playName = "三不同号";
        playCodes.add(d);
        PlayCodeModel e = new PlayCodeModel();
        e.playCode = "022-08-01";
        e.playName = "二不同号";
        playCodes.add(e);

        // Five entries are added just above, so this test always passes here. A list with only one
        // entry would leave numberGrid without an adapter.
        if (playCodes.size() > 1) {
            playCodeAdapter = new PlayCodeAdapter(
                    context, playCodes);
            numberGrid.setAdapter(playCodeAdapter);
        }
        selectPlayCode(0);

        infoIcon.setVisibility(View.VISIBLE);
        allOmissionTab.setVisibility(View.VISIBLE);

    }

    /**
     * Picks one inner list of model.list by play code and passes it to the view on screen. It uses
     * index 0 for "022-01-01", 3 for "022-02-01", 2 for "022-06-01", and 1 for both "022-05-01"
     * and "022-08-01". With only two inner lists and "022-02-01" current, get(3) throws and the
     * catch just logs it. A null model is caught the same way.
     */
    @Override
    protected final void onColdHotLoaded(ColdHotModel model) {
        try {
            ArrayList<ArrayList<Integer>> list = model.list;

            if (currentPlayCode.equals("022-01-01")) {
                if (hezhiView != null) {
                    hezhiView.setHotNumbers(list.get(0));
                }
            } else if (currentPlayCode.equals("022-02-01")) {
                if (sanTongView != null) {
                    sanTongView.setHeatNumbers(list.get(3));
                }
            } else if (currentPlayCode.equals("022-06-01")) {
                if (erTongView != null) {
                    erTongView.setHotNumbers(list.get(2));
                }
            } else if (currentPlayCode.equals("022-05-01")) {
                if (sanBuTongView != null) {
                    sanBuTongView.setHotNumbers(list.get(1));
                }
            } else if (currentPlayCode.equals("022-08-01")) {
                if (erBuTongView != null) {
                    erBuTongView.setHotNumbers(list.get(1));
                }
            }
        } catch (Exception e) {
            Log.e("iws", "kuai3 showColdhot e:" + e);
        }
    }

    /**
     * Ignores curIssue and stores the entry kept under key "022" in CbbApplication.gameModels into
     * the inherited game field.
     */
    @Override
    protected final void onIssueLoaded(String curIssue) {
        game = CbbApplication.gameModels.get("022");
    }

    /**
     * Routes each bonus entry to a view by its play value, so one view can receive two entries.
     * "022-03-01" goes to sanTongView beside "022-02-01", "022-07-01" goes to erTongView and
     * "022-04-01" goes to sanBuTongView. Entries for views not yet created are dropped. A null
     * play makes contains throw, and the catch then abandons the rest of the list.
     */
    @Override
    protected final void onBonusPlusLoaded(ArrayList<BonusPlusModel> list) {
        try {
            for (int i = 0; i < list.size(); i++) {
                // The literal is tested for containing play, not the reverse, so a shorter play
                // such as "022-01" or "01-01" also lands here. Only the first matching branch
                // runs.
                if ("022-01-01".contains(list.get(i).play)) {
                    if (hezhiView != null) {
                        hezhiView.addBonusText(list.get(i).bonus);
                    }
                } else if ("022-02-01".contains(list.get(i).play)) {
                    if (sanTongView != null) {
                        sanTongView.appendHeatTip(list.get(i).bonus);
                    }
                } else if ("022-03-01".contains(list.get(i).play)) {
                    if (sanTongView != null) {
                        sanTongView.appendMissTip(list.get(i).bonus);
                    }
                } else if ("022-06-01".contains(list.get(i).play)) {
                    if (erTongView != null) {
                        erTongView.showBonus(list.get(i).bonus);
                    }
                } else if ("022-07-01".contains(list.get(i).play)) {
                    if (erTongView != null) {
                        erTongView.showBonusTwo(list.get(i).bonus);
                    }
                } else if ("022-05-01".contains(list.get(i).play)) {
                    if (sanBuTongView != null) {
                        sanBuTongView.addBonusText(list.get(i).bonus);
                    }
                } else if ("022-04-01".contains(list.get(i).play)) {
                    if (sanBuTongView != null) {
                        sanBuTongView.addBonusTextAlt(list.get(i).bonus);
                    }
                } else if ("022-08-01".contains(list.get(i).play)) {
                    if (erBuTongView != null) {
                        erBuTongView.showBonus(list.get(i).bonus);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("iws", "playBonusPlus e:" + e);
        }
    }

    /**
     * Exceptions end the loop early and are only logged, so models inserted before the failure
     * stay in buyListItems. With multipleValue 3, checked false and the view returning a model
     * each time, three models are inserted and refreshBetList runs four times.
     */
    @Override
    protected final void onChaseToggled(boolean checked) {
        try {
            // The current view is called multipleValue times even when checked is true. Models are
            // kept only when checked is false. Each model goes in at index 0, so the last one
            // generated ends up on top.
            for (int i = 0; i < multipleValue; i++) {
                // model stays null when the current view does not exist yet or currentPlayCode
                // matches none of the five codes, and that round adds nothing.
                BuyListItemModel model = null;
                if (currentPlayCode.equals("022-01-01")) {
                    if (hezhiView != null) {
                        model = hezhiView.createBetModel(checked);
                    }
                } else if (currentPlayCode.equals("022-02-01")) {
                    if (sanTongView != null) {
                        model = sanTongView.pickOrBuildModel(checked);
                    }
                } else if (currentPlayCode.equals("022-06-01")) {
                    if (erTongView != null) {
                        model = erTongView.randomPick(checked);
                    }
                } else if (currentPlayCode.equals("022-05-01")) {
                    if (sanBuTongView != null) {
                        model = sanBuTongView.createBetModel(checked);
                    }
                } else if (currentPlayCode.equals("022-08-01")) {
                    if (erBuTongView != null) {
                        model = erBuTongView.randomPick(checked);
                    }
                }

                if (checked == false && model != null) {
                    buyListItems.add(0, model);
                    refreshBetList();
                }
            }
            // This gives one refresh even when multipleValue is 0 or no view produced a model.
            if (checked == false) {
                refreshBetList();
            }
        } catch (Exception e) {
            Log.e("iws", "BuyKuai3Activity addAutoNum e:" + e);
        }
    }

    /**
     * Clears picks only in the view for currentPlayCode; other views keep whatever they hold. Any
     * exception is logged and swallowed.
     */
    @Override
    protected final void resetSelection() {
        try {
            if (currentPlayCode.equals("022-01-01")) {
                if (hezhiView != null) {
                    hezhiView.clearSelection();
                }
            } else if (currentPlayCode.equals("022-02-01")) {
                if (sanTongView != null) {
                    sanTongView.resetSelection();
                }
            } else if (currentPlayCode.equals("022-06-01")) {
                if (erTongView != null) {
                    erTongView.clearSelection();
                }
            } else if (currentPlayCode.equals("022-05-01")) {
                if (sanBuTongView != null) {
                    sanBuTongView.clearSelection();
                }
            } else if (currentPlayCode.equals("022-08-01")) {
                if (erBuTongView != null) {
                    erBuTongView.clearSelection();
                }
            }
        } catch (Exception e) {
            Log.e("iws", "BuyKuai3Activity cleanChooseNum e:" + e);
        }
    }

    /**
     * Shows the view for playCode in chooseFrame. The view is created, and this activity
     * registered as its listener, only on first use, so switching back brings the same instance
     * with its state. removeAllViews runs first so the frame holds a single view. A code matching
     * no branch leaves the frame as it was.
     */
    @Override
    protected final void onPlayCodeChanged(String playCode) {
        if (playCode.equals("022-01-01")) {
            if (hezhiView == null) {
                hezhiView = new BuyKuai3HezhiView(context);
                hezhiView.setListener(this);
            }
            chooseFrame.removeAllViews();
            chooseFrame.addView(hezhiView);
        } else if (playCode.equals("022-02-01")) {
            if (sanTongView == null) {
                sanTongView = new BuyKuai3SanTongView(context);
                sanTongView.setSelectionListener(this);
            }
            chooseFrame.removeAllViews();
            chooseFrame.addView(sanTongView);
        } else if (playCode.equals("022-06-01")) {
            if (erTongView == null) {
                erTongView = new BuyKuai3ErTongView(context);
                erTongView.setListener(this);
            }
            chooseFrame.removeAllViews();
            chooseFrame.addView(erTongView);
        } else if (playCode.equals("022-05-01")) {
            if (sanBuTongView == null) {
                sanBuTongView = new BuyKuai3SanBuTongView(context);
                sanBuTongView.setListener(this);
            }
            chooseFrame.removeAllViews();
            chooseFrame.addView(sanBuTongView);
        } else if (playCode.equals("022-08-01")) {
            if (erBuTongView == null) {
                erBuTongView = new BuyKuai3ErBuTongView(context);
                erBuTongView.setListener(this);
            }
            chooseFrame.removeAllViews();
            chooseFrame.addView(erBuTongView);
        }
    }

    /**
     * Takes the shown view's bets. When the view returned a list, they are added to buyListItems,
     * the list is refreshed, the choose panel is toggled and the picks are cleared. If the current
     * view is null, newData stays null and the method does nothing.
     */
    @Override
    protected final void placeBet() {
        try {
            ArrayList<BuyListItemModel> newData = null;

            if (currentPlayCode.equals("022-01-01")) {
                if (hezhiView != null) {
                    newData = hezhiView.collectBets();
                    // betCount is the value last stored by onSelectionChanged, so this guard
                    // depends on that callback having run for the view now shown.
                    if (betCount == 0 && buyListItems.size() > 0) {
                        toggleChoosePanel();
                        return;
                    }
                }
            } else if (currentPlayCode.equals("022-02-01")) {
                if (sanTongView != null) {
                    newData = sanTongView.getBetList();
                    if (betCount == 0 && buyListItems.size() > 0) {
                        toggleChoosePanel();
                        return;
                    }
                }
            } else if (currentPlayCode.equals("022-06-01")) {
                if (erTongView != null) {
                    newData = erTongView.getBetItems();
                    if (betCount == 0 && buyListItems.size() > 0) {
                        toggleChoosePanel();
                        return;
                    }
                }
            } else if (currentPlayCode.equals("022-05-01")) {
                if (sanBuTongView != null) {
                    newData = sanBuTongView.collectBets();
                    if (betCount == 0 && buyListItems.size() > 0) {
                        toggleChoosePanel();
                        return;
                    }
                }
            } else if (currentPlayCode.equals("022-08-01")) {
                if (erBuTongView != null) {
                    newData = erBuTongView.getBetItems();
                    // This play tests countSelected() on the view instead of betCount.
                    // onSelectionChanged uses the same call to decide what it passes to
                    // updateBetCount.
                    if (erBuTongView.countSelected() == 0 && buyListItems.size() > 0) {
                        toggleChoosePanel();
                        return;
                    }
                }
            }

            // When nothing is picked and buyListItems is empty, this still runs with whatever the
            // view returned. The selection is cleared last, after its bets have been copied into
            // buyListItems.
            if (newData != null) {
                // addAll at index 0 keeps newData's own order but puts the whole block ahead of
                // older bets. Existing [X] plus newData [A, B] gives [A, B, X].
                buyListItems.addAll(0, newData);
                refreshBetList();
                toggleChoosePanel();
                resetSelection();
            }
        } catch (Exception e) {
            Log.e("iws", "BuyKuai3Activity chooseDone e:" + e);
        }
    }

    /**
     * Cuts issueNo with AppUtils.splitSubRange over a fixed index range chosen per play and hands
     * the result to the shown view as miss data. "022-05-01" and "022-08-01" share the range 16 to
     * 21. A null or "" issueNo skips everything, and exceptions are logged.
     */
    @Override
    protected final void loadOmissionForIssue(final String issueNo) {
        try {
            if (issueNo != null && !issueNo.equals("")) {
                if (currentPlayCode.equals("022-01-01")) {
                    if (hezhiView != null) {
                        hezhiView.setMissCounts(AppUtils.splitSubRange(issueNo, 0, 15));
                    }
                } else if (currentPlayCode.equals("022-02-01")) {
                    if (sanTongView != null) {
                        sanTongView.setMissNumbers(AppUtils.splitSubRange(issueNo, 28, 33));
                    }
                } else if (currentPlayCode.equals("022-06-01")) {
                    if (erTongView != null) {
                        erTongView.setMissValues(AppUtils.splitSubRange(issueNo, 22, 27));
                    }
                } else if (currentPlayCode.equals("022-05-01")) {
                    if (sanBuTongView != null) {
                        sanBuTongView.setMissCounts(AppUtils.splitSubRange(issueNo, 16, 21));
                    }
                } else if (currentPlayCode.equals("022-08-01")) {
                    if (erBuTongView != null) {
                        erBuTongView.setMissValues(AppUtils.splitSubRange(issueNo, 16, 21));
                    }
                }
            }
        } catch (Exception e) {
            Log.e("iws", "kuai3 omission e:" + e);
        }
    }

    // 选号视图选中变化统一处理
    @Override
    public final void onSelectionChanged() {
        // Recomputes betCount from the shown view each time a view reports a change, and passes to
        // updateBetCount whether there is at least one bet. placeBet later reads the stored
        // betCount. The count comes from getSelectedCount, getBetCount or getComboCount depending
        // on the view.
        if (currentPlayCode.equals("022-01-01")) {
            if (hezhiView != null) {
                betCount = hezhiView.getSelectedCount();
                updateBetCount(betCount > 0);
            }
        } else if (currentPlayCode.equals("022-02-01")) {
            if (sanTongView != null) {
                betCount = sanTongView.getSelectedCount();
                updateBetCount(betCount > 0);
            }
        } else if (currentPlayCode.equals("022-06-01")) {
            if (erTongView != null) {
                betCount = erTongView.getBetCount();
                updateBetCount(betCount > 0);
            }
        } else if (currentPlayCode.equals("022-05-01")) {
            if (sanBuTongView != null) {
                betCount = sanBuTongView.getComboCount();
                updateBetCount(betCount > 0);
            }
        } else if (currentPlayCode.equals("022-08-01")) {
            if (erBuTongView != null) {
                betCount = erBuTongView.getBetCount();
                // Here the flag comes from countSelected() rather than from betCount, so the two
                // can disagree. placeBet's guard uses countSelected() for this play as well.
                updateBetCount(erBuTongView.countSelected() > 0);
            }
        }
    }

    /**
     * Left empty, so loading the current play triggers nothing in this activity.
     */
    @Override
    protected final void onCurrentPlayLoaded(String currentPlay) {

    }

    /**
     * Turns each BetDataInnerModel in buyList into a BuyListItemModel and inserts it at the front
     * of buyListItems, so the order is reversed. For buyList [A, B, C], the list starts C, B, A
     * ahead of older entries. After the loop it refreshes once, toggles the choose panel and
     * clears the current picks.
     */
    @Override
    protected final void onChartReady() {
        try {
            for (int i = 0; i < buyList.size(); i++) {
                BetDataInnerModel model = buyList.get(i);

                BuyListItemModel b = new BuyListItemModel();
                b.redNum = model.number;
                b.blueNum = "";
                b.playCode = model.pc;
                b.zhushu = model.bets;
                // Money is two per bet, so a model with 3 bets gets money 6.
                b.money = model.bets * 2;

                // The -01 and -02 suffixes map to the same name. A pc matching no branch leaves
                // playName unset. A null pc throws on equals, which ends the loop with earlier
                // items already inserted and skips the refresh below.
                if (model.pc.equals("022-08-01") || model.pc.equals("022-08-02")) {
                    b.playName = "二不同号";
                }
                else if (model.pc.equals("022-07-01") || model.pc.equals("022-07-02")) {
                    b.playName = "二同号复选";
                } else if (model.pc.equals("022-06-01") || model.pc.equals("022-06-02")) {
                    b.playName = "二同号单选";
                }
                else if (model.pc.equals("022-01-01") || model.pc.equals("022-01-02")) {
                    b.playName = "和值";
                } else if (model.pc.equals("022-04-01")) {
                    b.playName = "三连号通选";
                    b.showNum = b.playName;
                } else if (model.pc.equals("022-05-01") || model.pc.equals("022-05-02")) {
                    b.playName = "三不同号";
                } else if (model.pc.equals("022-03-01")) {
                    b.playName = "三同号通选";
                    b.showNum = b.playName;
                } else if (model.pc.equals("022-02-01") || model.pc.equals("022-02-02")) {
                    b.playName = "三同号";
                }
                buyListItems.add(0, b);
            }

            refreshBetList();
            toggleChoosePanel();
            resetSelection();

        } catch (Exception e) {
            Log.e("iws", "rebuy e:" + e);
        }
    }

}
