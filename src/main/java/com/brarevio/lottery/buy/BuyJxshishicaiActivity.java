/*
 * Runs the bet-entry screen for game code "006" by filling in the hooks of BuyBaseActivity. Each
 * hook branches on currentPlayCode, which onPlayCodeChanged also uses to build the choose panel
 * and its ball rows. Row positions in that panel are the indexes that onSelectionChanged,
 * placeBet, onChaseToggled, onCurrentPlayLoaded and the omission and cold-hot loaders read.
 * onSelectionChanged keeps the shared betCount current, and placeBet turns it into zhushu and
 * money (2 per bet). placeBet and onChaseToggled add or replace entries in buyListItems, and
 * onCurrentPlayLoaded parses stored number strings back into row selections.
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
import com.brarevio.lottery.uitl.PlayCodeUtil;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;
import com.brarevio.lottery.view.BuyChoosePartView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Also acts as the BallChooseFilter for most rows, through accept, which can veto a ball tap
 * before it is selected. Most per-play branches compare currentPlayCode with literal codes, so
 * adding a play means adding a branch in each hook that should support it.
 */
public class BuyJxshishicaiActivity extends BuyBaseActivity implements BallChooseFilter {

    // Bet count for the dan-tuo layout: dan numbers in the first row, tuo numbers in the second
    static void updateDanTuoBetCount(BuyJxshishicaiActivity activity) {
        // Row 0 holds the dan numbers and row 1 the tuo numbers, which is the layout that
        // onPlayCodeChanged builds for "006-08-03".
        BallChooseView bcvDan = activity.getChoosePart().getItem(0).getBallChooseView();
        BallChooseView bcvTuo = activity.getChoosePart().getItem(1).getBallChooseView();
        // The first argument is the count still to pick after the dans, and the second is the tuo
        // pool size. For "006-08-03" with 1 dan and 4 tuo this becomes combinations(2, 4). For any
        // other play code the first argument is 0 minus the dan count.
        activity.betCount = combinations(("006-08-03".equals(activity.currentPlayCode) ? 3 : 0) - bcvDan.getSelectedCount(), bcvTuo.getSelectedCount());
        // Overrides the formula so that a pick with no dan, or with fewer than two tuo numbers,
        // counts as zero bets, which placeBet then rejects.
        if (bcvDan.getSelectedCount() == 0 || bcvTuo.getSelectedCount() <= 1) {
            activity.betCount = 0;
        }
        // The flag is true as soon as either row has a selection, even when betCount was forced to
        // zero just above.
        activity.updateBetCount(bcvDan.getSelectedCount() + bcvTuo.getSelectedCount() > 0);
        // The money shown is 2 per bet, the same rate that placeBet stores in money.
        activity.showPrizeForPlay(activity.betCount * 2, activity.currentPlayCode);
    }

    @Override
    protected final void resetSelection() {
        // betCount is cleared before updateBetCount, so the display refreshed there already shows
        // zero. This method runs at the end of placeBet and onChartReady. A failure in clearAll is
        // logged under the tag "iws" and not thrown.
        try {
            betCount = 0;
            updateBetCount(false);
            getChoosePart().clearAll();
        } catch (Exception ex) {
            Log.e("iws", "cleanChooseNum e:" + ex);
        }
    }

    @Override
    public final void onSelectionChanged() {
        // Recomputes betCount from the current row selections. Positional plays multiply the
        // per-row counts: with 2, 1, 3, 1 and 1 numbers in the five rows, betCount is 2*1*3*1*1 =
        // 6.
        if (currentPlayCode.equals("006-05-01")) {
            BallChooseView bcvTen = getChoosePart().getItem(0).getBallChooseView();
            BallChooseView bcvThou = getChoosePart().getItem(1).getBallChooseView();
            BallChooseView bcvHund = getChoosePart().getItem(2).getBallChooseView();
            BallChooseView bcvTens = getChoosePart().getItem(3).getBallChooseView();
            BallChooseView bcvSingle = getChoosePart().getItem(4).getBallChooseView();
            // A single empty row makes the product zero.
            betCount = (bcvTen.getSelectedCount() * bcvThou.getSelectedCount()
                    * bcvHund.getSelectedCount() * bcvTens.getSelectedCount() * bcvSingle
                    .getSelectedCount());
            // The flag uses the sum of the counts, so it is true as soon as any row has a pick.
            updateBetCount(bcvTen.getSelectedCount() + bcvThou.getSelectedCount() + bcvHund.getSelectedCount() + bcvTens.getSelectedCount() + bcvSingle.getSelectedCount() > 0);
        } else if (currentPlayCode.equals("006-13-01")) {
            BallChooseView bcvTen = getChoosePart().getItem(0).getBallChooseView();
            BallChooseView bcvThou = getChoosePart().getItem(1).getBallChooseView();
            BallChooseView bcvHund = getChoosePart().getItem(2).getBallChooseView();
            BallChooseView bcvTens = getChoosePart().getItem(3).getBallChooseView();
            BallChooseView bcvSingle = getChoosePart().getItem(4).getBallChooseView();
            betCount = (bcvTen.getSelectedCount() * bcvThou.getSelectedCount()
                    * bcvHund.getSelectedCount() * bcvTens.getSelectedCount() * bcvSingle
                    .getSelectedCount());
            updateBetCount(bcvTen.getSelectedCount() + bcvThou.getSelectedCount() + bcvHund.getSelectedCount() + bcvTens.getSelectedCount() + bcvSingle.getSelectedCount() > 0);
        } else if (currentPlayCode.equals("006-03-01")) {
            BallChooseView bcvTen = getChoosePart().getItem(0).getBallChooseView();
            BallChooseView bcvThou = getChoosePart().getItem(1).getBallChooseView();
            BallChooseView bcvHund = getChoosePart().getItem(2).getBallChooseView();
            betCount = (bcvTen.getSelectedCount() * bcvThou.getSelectedCount() * bcvHund.getSelectedCount());
            updateBetCount(bcvTen.getSelectedCount() + bcvThou.getSelectedCount() + bcvHund.getSelectedCount() > 0);
        } else if (currentPlayCode.equals("006-07-01")) {
            BallChooseView bcvChoose = getChoosePart().getItem(0).getBallChooseView();
            // Twice the combinations value for the single row's selection count. placeBet rejects
            // fewer than two numbers for this play anyway.
            betCount = combinations(2, bcvChoose.getSelectedCount()) * 2;
            updateBetCount(bcvChoose.getSelectedCount() > 0);
        } else if (currentPlayCode.equals("006-08-01")) {
            BallChooseView bcvChoose = getChoosePart().getItem(0).getBallChooseView();
            int nCount = 0;
            int tCount = 0;
            // Tool items in the row are skipped. Selected balls are split into dan (nCount) and
            // tuo (tCount) by their isDan flag.
            ArrayList<BallChooseItemModel> ballChooseItemModels = bcvChoose.getItems();
            for (BallChooseItemModel ballChooseItemModel : ballChooseItemModels) {
                if (!ballChooseItemModel.isTools && ballChooseItemModel.isSel) {
                    if (ballChooseItemModel.isDan) {
                        nCount++;
                    } else {
                        tCount++;
                    }
                }
            }
            // With no dan this is combinations(3, tCount). With 1 dan and 4 tuo it becomes
            // combinations(2, 4), so each dan lowers the number still to pick from the tuo pool.
            betCount = combinations(3 - nCount, tCount);
            updateBetCount(bcvChoose.getSelectedCount() > 0);
        } else if (currentPlayCode.equals("006-02-01")) {
            BallChooseView bcvTen = getChoosePart().getItem(0).getBallChooseView();
            BallChooseView bcvSingle = getChoosePart().getItem(1).getBallChooseView();
            betCount = (bcvTen.getSelectedCount() * bcvSingle.getSelectedCount());
            updateBetCount(bcvTen.getSelectedCount() + bcvSingle.getSelectedCount() > 0);
        } else if (currentPlayCode.equals("006-06-01")) {
            BallChooseView bcvChoose = getChoosePart().getItem(0).getBallChooseView();
            betCount = combinations(2, bcvChoose.getSelectedCount());
            updateBetCount(bcvChoose.getSelectedCount() > 0);
        } else if (currentPlayCode.equals("006-01-01")) {
            BallChooseView bcvChoose = getChoosePart().getItem(0).getBallChooseView();
            // One bet per selected number.
            betCount = bcvChoose.getSelectedCount();
            updateBetCount(bcvChoose.getSelectedCount() > 0);
        }

        // Runs for every play code. For codes with no branch above, such as "006-23-01" and
        // "006-08-03", betCount keeps the value it had before this call.
        showPrizeForPlay(betCount * 2,currentPlayCode);
    }

    @Override
    protected final void setupGame() {
        // Builds the play list fresh each time. Only the first list returned by getStarPlayLists
        // is used.
        playCodes = new ArrayList<PlayCodeModel>();

        ArrayList<ArrayList<PlayCodeModel>> lists = PlayCodeUtil.getStarPlayLists(game.gameCode, true);
        playCodes.addAll(lists.get(0));

        // The play picker gets an adapter only when there is more than one play to choose from.
        if (playCodes.size() > 1) {
            playCodeAdapter = new PlayCodeAdapter(context, playCodes);
            numberGrid.setAdapter(playCodeAdapter);
        }

        numberGrid.setNumColumns(3);

        // Restores the saved play code for this game. If the saved code is not in playCodes, index
        // stays 0 and the first play is chosen. If nothing is saved, position 5 of playCodes is
        // chosen.
        String playCode = AppUtils.getGamePlayCode(context, game.gameCode);
        if (!playCode.equals("")) {
            int index = 0;
            for (int i = 0; i < playCodes.size(); i++) {
                if (playCodes.get(i).playCode.equals(playCode)) {
                    index = i;
                    break;
                }
            }
            selectPlayCode(index);
        } else {
            selectPlayCode(5);
        }

        // Shows the info icon for every play of this game.
        infoIcon.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void placeBet() {
        try {
            // -1 unless an existing list entry is being edited; every "index == -1" check in this
            // method relies on that.
            int index = findEditedBetIndex();
            BuyChoosePartView bcpv = getChoosePart();
            // Every branch reads rows by the positions onPlayCodeChanged created. Every branch
            // also uses the betCount that onSelectionChanged or updateDanTuoBetCount computed, not
            // a fresh count.
            if (currentPlayCode.equals("006-05-01")) {
                // 五星直选
                BallChooseView bcvTen = bcpv.getItem(0).getBallChooseView();
                ArrayList<String> tens = bcvTen.getSelectedTexts();
                BallChooseView bcvThou = bcpv.getItem(1).getBallChooseView();
                ArrayList<String> thous = bcvThou.getSelectedTexts();
                BallChooseView bcvHund = bcpv.getItem(2).getBallChooseView();
                ArrayList<String> hunds = bcvHund.getSelectedTexts();
                BallChooseView bcvTens = bcpv.getItem(3).getBallChooseView();
                ArrayList<String> itens = bcvTens.getSelectedTexts();
                BallChooseView bcvSingle = bcpv.getItem(4).getBallChooseView();
                ArrayList<String> units = bcvSingle.getSelectedTexts();

                // An empty pick with bets already listed and nothing being edited just closes the
                // panel. Otherwise the first empty row, checked from row 0 to row 4, gets a toast.
                // Each return skips the toggle and reset at the end of the method, so the user's
                // pick stays on screen.
                if (bcvTen.getSelectedCount() == 0 && bcvThou.getSelectedCount() == 0 && bcvHund.getSelectedCount() == 0
                        && bcvTens.getSelectedCount() == 0 && bcvSingle.getSelectedCount() == 0
                        && buyListItems.size() > 0 && index == -1) {
                    this.toggleChoosePanel();
                    return;
                } else if (bcvTen.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context,"万位个数必须大于1个");
                    return;
                } else if (bcvThou.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context,"千位个数必须大于1个");
                    return;
                } else if (bcvHund.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context,"百位个数必须大于1个");
                    return;
                } else if (bcvTens.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context,"十位个数必须大于1个");
                    return;
                } else if (bcvSingle.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context,"个位个数必须大于1个");
                    return;
                }

                // Numbers inside one row are joined by spaces and rows are joined by commas. For
                // example rows {1,3}, {5}, {0}, {2}, {7,8} give redNum "1 3,5,0,2,7 8".
                String tenStr = "";
                for (int i = 0; i < tens.size(); i++) {
                    tenStr += tens.get(i);
                    if (i != tens.size() - 1) {
                        tenStr += " ";
                    }
                }

                String thouStr = "";
                for (int i = 0; i < thous.size(); i++) {
                    thouStr += thous.get(i);
                    if (i != thous.size() - 1) {
                        thouStr += " ";
                    }
                }

                String hundStr = "";
                for (int i = 0; i < hunds.size(); i++) {
                    hundStr += hunds.get(i);
                    if (i != hunds.size() - 1) {
                        hundStr += " ";
                    }
                }

                String itensStr = "";
                for (int i = 0; i < itens.size(); i++) {
                    itensStr += itens.get(i);
                    if (i != itens.size() - 1) {
                        itensStr += " ";
                    }
                }

                String unitsStr = "";
                for (int i = 0; i < units.size(); i++) {
                    unitsStr += units.get(i);
                    if (i != units.size() - 1) {
                        unitsStr += " ";
                    }
                }

                BuyListItemModel listItem = new BuyListItemModel();
                listItem.redNum = tenStr + "," + thouStr + ","
                        + hundStr + "," + itensStr + ","
                        + unitsStr;
                listItem.blueNum = "";
                listItem.playName = "五星直选";

                // The "-01" code is used only for exactly one bet and "-02" for any larger count.
                // money is always 2 per bet, so 6 bets give 12.
                if (betCount == 1) {
                    listItem.playCode = "006-05-01";
                } else {
                    listItem.playCode = "006-05-02";
                }

                listItem.zhushu = betCount;
                listItem.money = betCount * 2;

                // setBetItem receives the edit index together with the new item, then the list
                // view is redrawn.
                setBetItem(index, listItem);
                refreshBetList();
            } else if (currentPlayCode.equals("006-13-01")) {
                // 五星通选
                BallChooseView bcvTen = bcpv.getItem(0).getBallChooseView();
                ArrayList<String> tens = bcvTen.getSelectedTexts();
                BallChooseView bcvThou = bcpv.getItem(1).getBallChooseView();
                ArrayList<String> thous = bcvThou.getSelectedTexts();
                BallChooseView bcvHund = bcpv.getItem(2).getBallChooseView();
                ArrayList<String> hunds = bcvHund.getSelectedTexts();
                BallChooseView bcvTens = bcpv.getItem(3).getBallChooseView();
                ArrayList<String> itens = bcvTens.getSelectedTexts();
                BallChooseView bcvSingle = bcpv.getItem(4).getBallChooseView();
                ArrayList<String> units = bcvSingle.getSelectedTexts();

                // Same checks and string layout as the branch above, with this play's own codes
                // and name.
                if (bcvTen.getSelectedCount() == 0 && bcvThou.getSelectedCount() == 0 && bcvHund.getSelectedCount() == 0
                        && bcvTens.getSelectedCount() == 0 && bcvSingle.getSelectedCount() == 0
                        && buyListItems.size() > 0 && index == -1) {
                    this.toggleChoosePanel();
                    return;
                } else if (bcvTen.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context,"万位个数必须大于1个");
                    return;
                } else if (bcvThou.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context,"千位个数必须大于1个");
                    return;
                } else if (bcvHund.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context,"百位个数必须大于1个");
                    return;
                } else if (bcvTens.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context,"十位个数必须大于1个");
                    return;
                } else if (bcvSingle.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context,"个位个数必须大于1个");
                    return;
                }

                String tenStr = "";
                for (int i = 0; i < tens.size(); i++) {
                    tenStr += tens.get(i);
                    if (i != tens.size() - 1) {
                        tenStr += " ";
                    }
                }

                String thouStr = "";
                for (int i = 0; i < thous.size(); i++) {
                    thouStr += thous.get(i);
                    if (i != thous.size() - 1) {
                        thouStr += " ";
                    }
                }

                String hundStr = "";
                for (int i = 0; i < hunds.size(); i++) {
                    hundStr += hunds.get(i);
                    if (i != hunds.size() - 1) {
                        hundStr += " ";
                    }
                }

                String itensStr = "";
                for (int i = 0; i < itens.size(); i++) {
                    itensStr += itens.get(i);
                    if (i != itens.size() - 1) {
                        itensStr += " ";
                    }
                }

                String unitsStr = "";
                for (int i = 0; i < units.size(); i++) {
                    unitsStr += units.get(i);
                    if (i != units.size() - 1) {
                        unitsStr += " ";
                    }
                }

                BuyListItemModel listItem = new BuyListItemModel();
                listItem.redNum = tenStr + "," + thouStr + ","
                        + hundStr + "," + itensStr + ","
                        + unitsStr;
                listItem.blueNum = "";
                listItem.playName = "五星通选";

                if (betCount == 1) {
                    listItem.playCode = "006-13-01";
                } else {
                    listItem.playCode = "006-13-02";
                }

                listItem.zhushu = betCount;
                listItem.money = betCount * 2;

                setBetItem(index, listItem);
                refreshBetList();

            } else if (currentPlayCode.equals("006-03-01")) {
                // 三星直选
                BallChooseView bcvHund = bcpv.getItem(0).getBallChooseView();
                ArrayList<String> hunds = bcvHund.getSelectedTexts();
                BallChooseView bcvTens = bcpv.getItem(1).getBallChooseView();
                ArrayList<String> tens = bcvTens.getSelectedTexts();
                BallChooseView bcvSingle = bcpv.getItem(2).getBallChooseView();
                ArrayList<String> units = bcvSingle.getSelectedTexts();


                // Rows 0 to 2 here are the hundreds, tens and units rows of the three-row layout.
                // They do not line up with rows 2 to 4 of the five-row layout.
                if (bcvHund.getSelectedCount() == 0 && bcvTens.getSelectedCount() == 0 && bcvSingle.getSelectedCount() == 0
                        && buyListItems.size() > 0 && index == -1) {
                    this.toggleChoosePanel();
                    return;
                } else if (bcvHund.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context,"百位个数必须大于1个");
                    return;
                } else if (bcvTens.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context,"十位个数必须大于1个");
                    return;
                } else if (bcvSingle.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context,"个位个数必须大于1个");
                    return;
                }

                String hundStr = "";
                for (int i = 0; i < hunds.size(); i++) {
                    hundStr += hunds.get(i);
                    if (i != hunds.size() - 1) {
                        hundStr += " ";
                    }
                }

                String tensStr = "";
                for (int i = 0; i < tens.size(); i++) {
                    tensStr += tens.get(i);
                    if (i != tens.size() - 1) {
                        tensStr += " ";
                    }
                }

                String unitsStr = "";
                for (int i = 0; i < units.size(); i++) {
                    unitsStr += units.get(i);
                    if (i != units.size() - 1) {
                        unitsStr += " ";
                    }
                }

                BuyListItemModel listItem = new BuyListItemModel();
                // Example: rows {1}, {4,6}, {9} give "1,4 6,9".
                listItem.redNum = hundStr + "," + tensStr + "," + unitsStr;
                listItem.blueNum = "";
                listItem.playName = "三星直选";

                if (betCount == 1) {
                    listItem.playCode = "006-03-01";
                } else {
                    listItem.playCode = "006-03-02";
                }

                listItem.zhushu = betCount;
                listItem.money = betCount * 2;

                setBetItem(index, listItem);
                refreshBetList();
            } else if (currentPlayCode.equals("006-07-01")) {
                // 三星组三
                BallChooseView bcvChoose = bcpv.getItem(0).getBallChooseView();
                ArrayList<String> items = bcvChoose.getSelectedTexts();
                // Same empty-pick shortcut as the positional plays. This single-row play then
                // needs at least two numbers.
                if (bcvChoose.getSelectedCount() == 0 && buyListItems.size() > 0 && index == -1) {
                    this.toggleChoosePanel();
                    return;
                }

                if (bcvChoose.getSelectedCount() < 2) {
                    AppUtils.showCenterToast(context,"选号个数必须大于两个");
                    return;
                }

                // Single-row picks are joined by commas, not spaces, e.g. "2,5,7".
                String ten = "";
                for (int i = 0; i < items.size(); i++) {
                    ten += items.get(i);
                    if (i != items.size() - 1) {
                        ten += ",";
                    }
                }

                BuyListItemModel listItem = new BuyListItemModel();
                listItem.redNum = ten;
                listItem.blueNum = "";
                listItem.playName = "三星组三";

                if (betCount == 1) {
                    listItem.playCode = "006-07-01";
                } else {
                    listItem.playCode = "006-07-02";
                }

                listItem.zhushu = betCount;
                listItem.money = betCount * 2;

                setBetItem(index, listItem);
                refreshBetList();
            } else if (currentPlayCode.equals("006-08-01")) {
                // 三星组六
                BallChooseView bcvChoose = bcpv.getItem(0).getBallChooseView();
                ArrayList<String> items = bcvChoose.getSelectedTexts();
                if (bcvChoose.getSelectedCount() == 0 && buyListItems.size() > 0 && index == -1) {
                    this.toggleChoosePanel();
                    return;
                } else {
                    // Scans the row's items directly because the dan/tuo split is not available
                    // from getSelectedTexts.
                    ArrayList<BallChooseItemModel> ballChooseItemModels = bcvChoose.getItems();
                    boolean hasDanTool = false;
                    ArrayList<String> danItems = new ArrayList<>();
                    ArrayList<String> tuoItems = new ArrayList<>();
                    for (BallChooseItemModel ballChooseItemModel : ballChooseItemModels) {
                        if (!ballChooseItemModel.isTools) {
                            // Items flagged isTools or isDanTool are excluded, so only real balls
                            // are sorted into dan or tuo.
                            if ((!ballChooseItemModel.isDanTool && ballChooseItemModel.isSel)) {
                                if(ballChooseItemModel.isDan){
                                    danItems.add(ballChooseItemModel.textStr);
                                    hasDanTool= true;
                                }else{
                                    tuoItems.add(ballChooseItemModel.textStr);
                                }
                            }
                        }
                    }
                    // Any selected dan turns this pick into a dan-tuo entry. With no dan it stays
                    // a plain group-of-three pick.
                    if (hasDanTool) {
                        // betCount here comes from the dan/tuo branch of onSelectionChanged. A
                        // zero count, for example with too few tuo numbers, is rejected with a
                        // toast.
                        if (betCount <= 0) {
                            AppUtils.showCenterToast(context, "至少选择1注");
                            return;
                        }

                        String danStr = "";
                        for (int i = 0; i < danItems.size(); i++) {
                            danStr += danItems.get(i);
                            if (i != danItems.size() - 1) {
                                danStr += ",";
                            }
                        }
                        String tuoStr = "";
                        for (int i = 0; i < tuoItems.size(); i++) {
                            tuoStr += tuoItems.get(i);
                            if (i != tuoItems.size() - 1) {
                                tuoStr += ",";
                            }
                        }

                        BuyListItemModel listItem = new BuyListItemModel();
                        // "@" separates the dan list from the tuo list, e.g. "3@1,5,8".
                        // onCurrentPlayLoaded splits on the same character when the entry is
                        // edited again.
                        listItem.redNum = danStr + "@" + tuoStr;
                        listItem.blueNum = "";
                        listItem.playName = "三星组六胆拖";

                        // Stored under "006-08-03" whatever betCount is. showNum holds the HTML
                        // used to show the dan and tuo parts on two lines, and orderissueattach is
                        // set only on these dan-tuo entries.
                        listItem.playCode = "006-08-03";
                        listItem.showNum = "<font color=\"#d24c0a\">胆："+danStr+"</font><br/>  <font color=\"#d24c0a\">拖："+tuoStr+"</font>";
                        listItem.zhushu = betCount;
                        listItem.money = betCount * 2;
                        listItem.orderissueattach ="胆拖样式1";

                        setBetItem(index, listItem);
                    } else {
                        // Without dans the plain pick needs at least three numbers.
                        if (bcvChoose.getSelectedCount() < 3) {
                            AppUtils.showCenterToast(context,"选号个数必须大于3个");
                            return;
                        }

                        String ten = "";
                        for (int i = 0; i < items.size(); i++) {
                            ten += items.get(i);
                            if (i != items.size() - 1) {
                                ten += ",";
                            }
                        }

                        BuyListItemModel listItem = new BuyListItemModel();
                        listItem.redNum = ten;
                        listItem.blueNum = "";
                        listItem.playName = "三星组六";

                        if (betCount == 1) {
                            listItem.playCode = "006-08-01";
                        } else {
                            listItem.playCode = "006-08-02";
                        }

                        listItem.zhushu = betCount;
                        listItem.money = betCount * 2;

                        setBetItem(index, listItem);
                    }
                }

                // Runs after either sub-branch has stored its item.
                refreshBetList();
            } else if (currentPlayCode.equals("006-02-01")) {
                // 二星直选
                BallChooseView bcvTen = bcpv.getItem(0).getBallChooseView();
                ArrayList<String> tens = bcvTen.getSelectedTexts();
                BallChooseView bcvSingle = bcpv.getItem(1).getBallChooseView();
                ArrayList<String> units = bcvSingle.getSelectedTexts();

                if (bcvTen.getSelectedCount() == 0 && bcvSingle.getSelectedCount() == 0
                        && buyListItems.size() > 0 && index == -1) {
                    this.toggleChoosePanel();
                    return;
                } else if (bcvTen.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context,"十位个数必须大于1个");
                    return;
                } else if (bcvSingle.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context,"个位个数必须大于1个");
                    return;
                }

                String tenStr = "";
                for (int i = 0; i < tens.size(); i++) {
                    tenStr += tens.get(i);
                    if (i != tens.size() - 1) {
                        tenStr += " ";
                    }
                }

                String unitsStr = "";
                for (int i = 0; i < units.size(); i++) {
                    unitsStr += units.get(i);
                    if (i != units.size() - 1) {
                        unitsStr += " ";
                    }
                }

                BuyListItemModel listItem = new BuyListItemModel();
                listItem.redNum = tenStr + "," + unitsStr;
                listItem.blueNum = "";
                listItem.playName = "二星直选";

                if (betCount == 1) {
                    listItem.playCode = "006-02-01";
                } else {
                    listItem.playCode = "006-02-02";
                }

                listItem.zhushu = betCount;
                listItem.money = betCount * 2;

                setBetItem(index, listItem);
                refreshBetList();
            } else if (currentPlayCode.equals("006-06-01")) {
                // 二星组选
                BallChooseView bcvChoose = bcpv.getItem(0).getBallChooseView();
                ArrayList<String> items = bcvChoose.getSelectedTexts();
                // Same shape as the single-row branch above: close on an empty pick, otherwise
                // require at least two numbers. accept caps this row at seven numbers.
                if (bcvChoose.getSelectedCount() == 0 && buyListItems.size() > 0 && index == -1) {
                    this.toggleChoosePanel();
                    return;
                }

                if (bcvChoose.getSelectedCount() < 2) {
                    AppUtils.showCenterToast(context,"选号个数必须大于2个");
                    return;
                }

                String ten = "";
                for (int i = 0; i < items.size(); i++) {
                    ten += items.get(i);
                    if (i != items.size() - 1) {
                        ten += ",";
                    }
                }

                BuyListItemModel listItem = new BuyListItemModel();
                listItem.redNum = ten;
                listItem.blueNum = "";
                listItem.playName = "二星组选";

                if (betCount == 1) {
                    listItem.playCode = "006-06-01";
                } else {
                    listItem.playCode = "006-06-02";
                }

                listItem.zhushu = betCount;
                listItem.money = betCount * 2;

                setBetItem(index, listItem);
                refreshBetList();
            } else if (currentPlayCode.equals("006-01-01")) {
                // 一星
                BallChooseView bcvChoose = bcpv.getItem(0).getBallChooseView();
                ArrayList<String> items = bcvChoose.getSelectedTexts();
                // The second check fires only when the list is empty or an entry is being edited,
                // because every other empty case was handled by the first check.
                if (bcvChoose.getSelectedCount() == 0 && buyListItems.size() > 0 && index == -1) {
                    this.toggleChoosePanel();
                    return;
                } else if (bcvChoose.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context,"选号个数必须大于1个");
                    return;
                }

                String ten = "";
                for (int i = 0; i < items.size(); i++) {
                    ten += items.get(i);
                    if (i != items.size() - 1) {
                        ten += ",";
                    }
                }

                BuyListItemModel listItem = new BuyListItemModel();
                listItem.redNum = ten;
                listItem.blueNum = "";
                listItem.playName = "一星";

                if (betCount == 1) {
                    listItem.playCode = "006-01-01";
                } else {
                    listItem.playCode = "006-01-02";
                }

                listItem.zhushu = betCount;
                listItem.money = betCount * 2;

                setBetItem(index, listItem);
                refreshBetList();
            }else if (currentPlayCode.equals("006-23-01")) {
                // 大小单双
                BallChooseView bcvTen = bcpv.getItem(0).getBallChooseView();
                ArrayList<String> items1 = bcvTen.getSelectedTexts();
                BallChooseView bcvSingle = bcpv.getItem(1).getBallChooseView();
                ArrayList<String> items2 = bcvSingle.getSelectedTexts();
                // Each row must hold a pick. The single-choose listeners set in onPlayCodeChanged
                // are what this branch expects to limit each row.
                if (bcvTen.getSelectedCount() == 0&& bcvSingle.getSelectedCount() == 0 && buyListItems.size() > 0 && index == -1) {
                    this.toggleChoosePanel();
                    return;
                }else if (bcvTen.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context,"十位个数必须大于1个");
                    return;
                } else if (bcvSingle.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context,"个位个数必须大于1个");
                    return;
                }

                BuyListItemModel listItem = new BuyListItemModel();
                // Only the first selected text of each row is used, e.g. "大,单".
                listItem.redNum = items1.get(0) + "," + items2.get(0);
                listItem.blueNum = "";
                listItem.playName = "大小单双";

                // No "-02" variant exists for this play. zhushu comes from whatever betCount
                // holds, since onSelectionChanged has no branch for this play.
                listItem.playCode = "006-23-01";


                listItem.zhushu = betCount;
                listItem.money = betCount * 2;

                setBetItem(index, listItem);
                refreshBetList();
            } else if ("006-08-03".equals(currentPlayCode)) {
                // Two-row dan-tuo layout. Its betCount comes from updateDanTuoBetCount, not from
                // onSelectionChanged.
                BallChooseView bcvDan = bcpv.getItem(0).getBallChooseView();
                BallChooseView bcvTuo = bcpv.getItem(1).getBallChooseView();
                ArrayList<String> danItems = bcvDan.getSelectedTexts();
                ArrayList<String> tuoItems = bcvTuo.getSelectedTexts();

                if (bcvDan.getSelectedCount() == 0 && bcvTuo.getSelectedCount() == 0 && buyListItems.size() > 0 && index == -1) {
                    this.toggleChoosePanel();
                    return;
                }

                // A zero count covers both a missing dan and fewer than two tuo numbers, because
                // updateDanTuoBetCount zeroes those cases.
                if (betCount <= 0) {
                    AppUtils.showCenterToast(context,"至少选择1注");
                    return;
                }

                String danStr = "";
                for (int i = 0; i < danItems.size(); i++) {
                    danStr += danItems.get(i);
                    if (i != danItems.size() - 1) {
                        danStr += ",";
                    }
                }

                String tuoStr = "";
                for (int i = 0; i < tuoItems.size(); i++) {
                    tuoStr += tuoItems.get(i);
                    if (i != tuoItems.size() - 1) {
                        tuoStr += ",";
                    }
                }

                BuyListItemModel listItem = new BuyListItemModel();
                listItem.redNum = danStr + "@" + tuoStr;
                listItem.blueNum = "";
                listItem.playName = "三星组六胆拖";

                // Uses currentPlayCode, which is "006-08-03" here, so this matches the code the
                // single-row dan branch writes.
                listItem.playCode = currentPlayCode;
                listItem.showNum = "<font color=\"#d24c0a\">胆："+danStr+"</font><br/>  <font color=\"#d24c0a\">拖："+tuoStr+"</font>";
                listItem.zhushu = betCount;
                listItem.money = betCount * 2;

                setBetItem(index, listItem);
                refreshBetList();
            }

            // Reached after any branch that did not return, and also when no branch matched, so
            // the panel closes and the selection clears in both cases.
            this.toggleChoosePanel();
            resetSelection();
        } catch (Exception ex) {
            Log.e("iws", "chooseDone e:" + ex);
        }
    }

    @Override
    protected final void onChartReady() {
        try {
            // Turns each record in buyList into a list item.
            for (int i = 0; i < buyList.size(); i++) {
                BetDataInnerModel buyData = buyList.get(i);
                BuyListItemModel buyItem = new BuyListItemModel();
                // "006-23-01" numbers go through digitsToChinese. All other plays only have every
                // "_," removed, so "_,1,2" becomes "1,2".
                if(buyData.pc.equals("006-23-01")){
                    buyItem.redNum = AppUtils.digitsToChinese(buyData.number);
                }else{
                    buyItem.redNum = buyData.number.replace("_,", "");
                }
                buyItem.blueNum = "";
                buyItem.playCode = buyData.pc;
                buyItem.zhushu = buyData.bets;
                // money is recomputed as 2 per bet from buyData.bets, not read from the record.
                buyItem.money = buyData.bets * 2;

                // Both the "-01" and "-02" code of a play map to the same name. A code not listed
                // here leaves playName unset.
                if (buyData.pc.equals("006-05-01") || buyData.pc.equals("006-05-02")) {
                    buyItem.playName = "五星直选";
                } else if (buyData.pc.equals("006-13-01") || buyData.pc.equals("006-13-02")) {
                    buyItem.playName = "五星通选";
                } else if (buyData.pc.equals("006-03-01") || buyData.pc.equals("006-03-02")) {
                    buyItem.playName = "三星直选";
                } else if (buyData.pc.equals("006-07-01") || buyData.pc.equals("006-07-02")) {
                    buyItem.playName = "三星组三";
                } else if (buyData.pc.equals("006-08-01") || buyData.pc.equals("006-08-02")) {
                    buyItem.playName = "三星组六";
                } else if (buyData.pc.equals("006-02-01") || buyData.pc.equals("006-02-02")) {
                    buyItem.playName = "二星直选";
                } else if (buyData.pc.equals("006-06-01") || buyData.pc.equals("006-06-02")) {
                    buyItem.playName = "二星组选";
                } else if (buyData.pc.equals("006-01-01") || buyData.pc.equals("006-01-02")) {
                    buyItem.playName = "一星";
                }else if (buyData.pc.equals("006-23-01") ) {
                    buyItem.playName = "大小单双";
                }else if (buyData.pc.equals("006-08-03") ) {
                    buyItem.playName = "三星组六胆拖";
                }

                // Each record is inserted at position 0, so records [A, B] appear as B, A ahead of
                // any existing items.
                buyListItems.add(0, buyItem);
            }

            // Redraw, toggle and reset happen once after the whole loop. An exception partway
            // through skips all three and only logs.
            refreshBetList();
            toggleChoosePanel();
            resetSelection();
        } catch (Exception ex) {
            Log.e("iws", "rebuy e:" + ex);
        }
    }

    @Override
    protected final void onBonusPlusLoaded(ArrayList<BonusPlusModel> bonusPlusModels) {
        try {
            for (int i = 0; i < bonusPlusModels.size(); i++) {
                BonusPlusModel bonusPlus = bonusPlusModels.get(i);

                // A substring test, so a bonus whose play is any part of currentPlayCode matches,
                // and only the first match is applied.
                if (currentPlayCode.contains(bonusPlus.play)) {
                    // Only row 0 carries the prize summary that onPlayCodeChanged set.
                    String str = getChoosePart().getItem(0).getSummary();
                    // Drops a trailing "元" so the bonus reads as part of the amount. "奖金116000元"
                    // becomes "奖金116000", followed by an orange "+bonus" span.
                    if(str.endsWith("元")){
                        str = str.substring(0,str.length() -1);
                    }
                    str += "<font color=\"#d24c0a\">+" + bonusPlus.bonus + "</font>";
                    getChoosePart().getItem(0).setSummaryHtml(str);
                    break;
                }
            }
        } catch (Exception ex) {
            Log.e("iws", "playBonusPlus e:" + ex);
        }
    }
    /**
     * When isChase is false, multipleValue random bets are added to the list. When it is true, the
     * random numbers are written into the choose rows instead.
     */
    @Override
    protected final void onChaseToggled(boolean isChase) {
        try {
            // When an entry is being edited, the random bets are inserted at its position and the
            // old entry is removed at the end.
            int index = findEditedBetIndex();
            if (currentPlayCode.equals("006-05-01")) {
                // Each of the multipleValue rounds draws a fresh random number per row.
                for (int i = 0; i < multipleValue; i++) {
                    int wan = this.randomInt(9, true);
                    int qian = this.randomInt(9, true);
                    int bai = this.randomInt(9, true);
                    int shi = this.randomInt(9, true);
                    int ge = this.randomInt(9, true);

                    // In list mode each random pick is stored as a single bet costing 2.
                    if (!isChase) {
                        BuyListItemModel listItem = new BuyListItemModel();
                        listItem.redNum = wan + "," + qian + ","
                                + bai + "," + shi + ","
                                + ge;
                        listItem.blueNum = "";
                        listItem.playName = "五星直选";
                        listItem.playCode = "006-05-01";
                        listItem.zhushu = 1;
                        listItem.money = 2;
                        insertBetItem(index, listItem);
                    } else {
                        BallChooseView bcvTen = getChoosePart().getItem(0).getBallChooseView();
                        BallChooseView bcvThou = getChoosePart().getItem(1).getBallChooseView();
                        BallChooseView bcvHund = getChoosePart().getItem(2).getBallChooseView();
                        BallChooseView bcvTens = getChoosePart().getItem(3).getBallChooseView();
                        BallChooseView bcvSingle = getChoosePart().getItem(4).getBallChooseView();

                        // In chase mode each round selects its draw into the rows, and nothing is
                        // added to the list.
                        bcvTen.selectNumbers(new String[]{wan + ""});
                        bcvThou.selectNumbers(new String[]{qian + ""});
                        bcvHund.selectNumbers(new String[]{bai + ""});
                        bcvTens.selectNumbers(new String[]{shi + ""});
                        bcvSingle.selectNumbers(new String[]{ge + ""});
                    }
                }
            }else if (currentPlayCode.equals("006-13-01")) {
                for (int i = 0; i < multipleValue; i++) {
                    int wan = this.randomInt(9, true);
                    int qian = this.randomInt(9, true);
                    int bai = this.randomInt(9, true);
                    int shi = this.randomInt(9, true);
                    int ge = this.randomInt(9, true);

                    if (!isChase) {
                        BuyListItemModel listItem = new BuyListItemModel();
                        listItem.redNum = wan + "," + qian + ","
                                + bai + "," + shi + ","
                                + ge;
                        listItem.blueNum = "";
                        listItem.playName = "五星通选";
                        listItem.playCode = "006-13-01";
                        listItem.zhushu = 1;
                        listItem.money = 2;
                        insertBetItem(index, listItem);
                    } else {
                        BallChooseView bcvTen = getChoosePart().getItem(0).getBallChooseView();
                        BallChooseView bcvThou = getChoosePart().getItem(1).getBallChooseView();
                        BallChooseView bcvHund = getChoosePart().getItem(2).getBallChooseView();
                        BallChooseView bcvTens = getChoosePart().getItem(3).getBallChooseView();
                        BallChooseView bcvSingle = getChoosePart().getItem(4).getBallChooseView();

                        bcvTen.selectNumbers(new String[]{wan + ""});
                        bcvThou.selectNumbers(new String[]{qian + ""});
                        bcvHund.selectNumbers(new String[]{bai + ""});
                        bcvTens.selectNumbers(new String[]{shi + ""});
                        bcvSingle.selectNumbers(new String[]{ge + ""});
                    }
                }
            }else if (currentPlayCode.equals("006-03-01")) {
                // Same pattern as the five-row plays, with three draws for rows 0 to 2.
                for (int i = 0; i < multipleValue; i++) {
                    int bai = this.randomInt(9, true);
                    int shi = this.randomInt(9, true);
                    int ge = this.randomInt(9, true);

                    if (!isChase) {
                        BuyListItemModel listItem = new BuyListItemModel();
                        listItem.redNum = bai + "," + shi + ","
                                + ge;
                        listItem.blueNum = "";
                        listItem.playName = "三星直选";
                        listItem.playCode = "006-03-01";
                        listItem.zhushu = 1;
                        listItem.money = 2;
                        insertBetItem(index, listItem);
                    } else {
                        BallChooseView bcvHund = getChoosePart().getItem(0).getBallChooseView();
                        BallChooseView bcvTens = getChoosePart().getItem(1).getBallChooseView();
                        BallChooseView bcvSingle = getChoosePart().getItem(2).getBallChooseView();

                        bcvHund.selectNumbers(new String[]{bai + ""});
                        bcvTens.selectNumbers(new String[]{shi + ""});
                        bcvSingle.selectNumbers(new String[]{ge + ""});
                    }
                }
            } else if (currentPlayCode.equals("006-07-01")) {
                for (int i = 0; i < multipleValue; i++) {
                    // Draws again until two different values are held, then sorts them, so the
                    // result reads like "3,7".
                    ArrayList<Integer> selectedNum = new ArrayList<Integer>();
                    while (selectedNum.size() < 2) {
                        int num = this.randomInt(9, true);
                        boolean has = false;
                        for (int j = 0; j < selectedNum.size(); j++) {
                            if (num == selectedNum.get(j)) {
                                has = true;
                                break;
                            }
                        }

                        if (!has) {
                            selectedNum.add(num);
                        }
                    }

                    Collections.sort(selectedNum);
                    String numStr1 = "";
                    for (int j = 0; j < selectedNum.size(); j++) {
                        numStr1 += selectedNum.get(j);
                        if (j != selectedNum.size() - 1) {
                            numStr1 += ",";
                        }
                    }

                    if (!isChase) {
                        BuyListItemModel listItem = new BuyListItemModel();
                        listItem.redNum = numStr1;
                        listItem.blueNum = "";
                        listItem.playName = "三星组三";
                        // Stored under the "-02" code with a fixed 2 bets and money 4, unlike the
                        // other random entries, which are 1 bet each.
                        listItem.playCode = "006-07-02";
                        listItem.zhushu = 2;
                        listItem.money = 4;
                        insertBetItem(index, listItem);
                    } else {
                        BallChooseView bcvChoose = getChoosePart().getItem(0).getBallChooseView();
                        // Splitting the joined string gives the two values as texts for
                        // selectNumbers.
                        bcvChoose.selectNumbers(numStr1.split(","));
                    }
                }
            } else if (currentPlayCode.equals("006-08-01") || "006-08-03".equals(currentPlayCode) && !isChase) {
                for (int i = 0; i < multipleValue; i++) {
                    ArrayList<Integer> selectedNum = new ArrayList<Integer>();
                    // Three distinct values are needed, drawn the same way as the two-value loop
                    // above.
                    while (selectedNum.size() < 3) {
                        int num = this.randomInt(9, true);
                        boolean has = false;
                        for (int j = 0; j < selectedNum.size(); j++) {
                            if (num == selectedNum.get(j)) {
                                has = true;
                                break;
                            }
                        }

                        if (!has) {
                            selectedNum.add(num);
                        }
                    }

                    Collections.sort(selectedNum);
                    String numStr1 = "";
                    for (int j = 0; j < selectedNum.size(); j++) {
                        numStr1 += selectedNum.get(j);
                        if (j != selectedNum.size() - 1) {
                            numStr1 += ",";
                        }
                    }

                    if (!isChase) {
                        BuyListItemModel listItem = new BuyListItemModel();
                        listItem.redNum = numStr1;
                        listItem.blueNum = "";
                        listItem.playName = "三星组六";
                        listItem.playCode = "006-08-01";
                        listItem.zhushu = 1;
                        listItem.money = 2;
                        insertBetItem(index, listItem);
                    } else {
                        BallChooseView bcvChoose = getChoosePart().getItem(0).getBallChooseView();
                        bcvChoose.selectNumbers(numStr1.split(","));
                    }
                }
            }else if (currentPlayCode.equals("006-02-01")) {
                for (int i = 0; i < multipleValue; i++) {
                    int shi = this.randomInt(9, true);
                    int ge = this.randomInt(9, true);

                    if (!isChase) {
                        BuyListItemModel listItem = new BuyListItemModel();
                        listItem.redNum = shi + "," + ge;
                        listItem.blueNum = "";
                        listItem.playName = "二星直选";
                        listItem.playCode = "006-02-01";
                        listItem.zhushu = 1;
                        listItem.money = 2;
                        insertBetItem(index, listItem);
                    } else {
                        BallChooseView bcvTens = getChoosePart().getItem(0).getBallChooseView();
                        BallChooseView bcvSingle = getChoosePart().getItem(1).getBallChooseView();

                        bcvTens.selectNumbers(new String[]{shi + ""});
                        bcvSingle.selectNumbers(new String[]{ge + ""});
                    }
                }
            } else if (currentPlayCode.equals("006-06-01")) {
                // Same distinct-pair draw as "006-07-01", but stored as a single "006-06-01" bet.
                for (int i = 0; i < multipleValue; i++) {
                    ArrayList<Integer> selectedNum = new ArrayList<Integer>();
                    while (selectedNum.size() < 2) {
                        int num = this.randomInt(9, true);
                        boolean has = false;
                        for (int j = 0; j < selectedNum.size(); j++) {
                            if (num == selectedNum.get(j)) {
                                has = true;
                                break;
                            }
                        }

                        if (!has) {
                            selectedNum.add(num);
                        }
                    }

                    Collections.sort(selectedNum);
                    String numStr1 = "";
                    for (int j = 0; j < selectedNum.size(); j++) {
                        numStr1 += selectedNum.get(j);
                        if (j != selectedNum.size() - 1) {
                            numStr1 += ",";
                        }
                    }

                    if (!isChase) {
                        BuyListItemModel listItem = new BuyListItemModel();
                        listItem.redNum = numStr1;
                        listItem.blueNum = "";
                        listItem.playName = "二星组选";
                        listItem.playCode = "006-06-01";
                        listItem.zhushu = 1;
                        listItem.money = 2;
                        insertBetItem(index, listItem);
                    } else {
                        BallChooseView bcvTens = getChoosePart().getItem(0).getBallChooseView();
                        bcvTens.selectNumbers(numStr1.split(","));
                    }
                }
            } else if (currentPlayCode.equals("006-01-01")) {
                for (int i = 0; i < multipleValue; i++) {
                    int ge = this.randomInt(9, true);

                    // In list mode the single digit becomes the whole redNum, e.g. "4".
                    if (!isChase) {
                        BuyListItemModel listItem = new BuyListItemModel();
                        listItem.redNum = ge + "";
                        listItem.blueNum = "";
                        listItem.playName = "一星";
                        listItem.playCode = "006-01-01";
                        listItem.zhushu = 1;
                        listItem.money = 2;
                        insertBetItem(index, listItem);
                    } else {
                        BallChooseView bcvSingle = getChoosePart().getItem(0).getBallChooseView();

                        bcvSingle.selectNumbers(new String[]{ge + ""});
                    }
                }
            }else if (currentPlayCode.equals("006-23-01") ) {
                for (int i = 0; i < multipleValue; i++) {
                    // Random values go through getBigSmallOddEvenLabel for the stored bet. In the choose
                    // rows they are selected as raw numbers, because those rows take the keys "1"
                    // to "4" used in onCurrentPlayLoaded.
                    int a = this.randomInt(4, false);
                    int b = this.randomInt(4, false);

                    if (!isChase) {
                        BuyListItemModel listItem = new BuyListItemModel();
                        // Both labels share one redNum, separated by a comma as in placeBet, e.g.
                        // "大,双".
                        listItem.redNum = AppUtils.getBigSmallOddEvenLabel(a) + "," + AppUtils.getBigSmallOddEvenLabel(b);
                        listItem.blueNum = "";
                        listItem.playName = "大小单双";
                        listItem.playCode = currentPlayCode;
                        listItem.zhushu = 1;
                        listItem.money = 2;
                        insertBetItem(index, listItem);
                    } else {
                        BallChooseView bcvA = getChoosePart().getItem(0).getBallChooseView();
                        BallChooseView bcvB = getChoosePart().getItem(1).getBallChooseView();
                        bcvA.selectNumbers(new String[]{a+""});
                        bcvB.selectNumbers(new String[]{b+""});
                    }
                }
            }
            // Only list mode changed buyListItems, so only it needs the edit cleanup and a redraw.
            if (!isChase) {
                if (index != -1) {
                    // When a bet was being edited (index != -1), the multipleValue new items were
                    // inserted at index. That pushes the edited entry to multipleValue + index, and
                    // removing it there replaces the edited bet with the random ones. This holds
                    // only while insertBetItem puts each new item at that position.
                    buyListItems.remove(multipleValue + index);
                }
                refreshBetList();
            }
        } catch (Exception ex) {
        }
    }
    @Override
    public final boolean accept(BallChooseItemModel item) {
        // Returning false blocks the tap. Both checks require !item.isSel, so deselecting a ball
        // is never blocked.
        if (currentPlayCode.equals("006-06-01") ) {
            BallChooseView bcvX = getChoosePart().getItem(0).getBallChooseView();
            // Caps the single row of "006-06-01" at seven numbers: with 7 selected an eighth tap
            // is refused with a toast.
            if (!item.isSel && bcvX.getSelectedCount() >= 7) {
                AppUtils.showCenterToast(context,"选择号码不能大于7个");
                return false;
            }
        }else if (currentPlayCode.equals("006-08-01")) {
            BallChooseView bcvX = getChoosePart().getItem(0).getBallChooseView();
            ArrayList<BallChooseItemModel> ballChooseItemModels = bcvX.getItems();
            // Relies on the last item of the row being the dan tool that onPlayCodeChanged adds
            // with addDanToolDefault. The dan cap only applies while that tool is switched on.
            BallChooseItemModel tool = ballChooseItemModels.get(ballChooseItemModels.size()-1);
            if(tool.isTools && tool.isDanTool && tool.isDanToolSel){
                int danCount = 0;
                for (BallChooseItemModel ballChooseItemModel : ballChooseItemModels) {
                    // Counts the dans currently selected across the row.
                    if(ballChooseItemModel.isSel && ballChooseItemModel.isDan){
                        danCount++;
                    }
                }
                // With two dans already chosen, a third new ball is refused while the dan tool is
                // on.
                if(danCount >=2 && !item.isSel){
                    AppUtils.showCenterToast(context,"胆码最多只能选择2个");
                    return false;
                }
            }
        }



        return true;
    }

    @Override
    protected final void onCurrentPlayLoaded(String numbers) {
        try {
            // A blank string returns before anything is cleared, so the current selection stays as
            // it was.
            if (TextUtil.isBlank(numbers)) {
                return;
            }

            // 先取消全部选中
            for (int i = 0; i < getChoosePart().getItemCount(); i++) {
                getChoosePart().getItem(i).getBallChooseView().clearSelection();
            }

            // Without "@", rows are split on "|" and the numbers in a row on commas. For example
            // "1,3|5" selects {1,3} in row 0 and {5} in row 1.
            if (numbers.indexOf("@") == -1) {
                String[] rows = numbers.split("\\|");

                for (int i = 0; i < rows.length; i++) {
                    // A blank row leaves its ball row empty but still uses up its index, so later
                    // rows keep their positions.
                    if (TextUtil.isNotBlank(rows[i])) {
                        String[] nums = rows[i].split(",");
                        // String.split drops trailing empty strings, so a row made only of commas
                        // gives length 0. In that case the whole row text is passed on instead.
                        if (nums == null || nums.length == 0) {
                            nums = new String[]{rows[i]};
                        }
                        // Maps both "00".."03" and the labels 大, 小, 单, 双 to "1".."4", the keys
                        // that the rows of this play are selected by.
                        if("006-23-01".equals(currentPlayCode)){
                            for (int j = 0; j < nums.length; j++) {
                                if("00".equals(nums[j]) || "大".equals(nums[j])){
                                    nums[j] = "1";
                                }else if("01".equals(nums[j]) || "小".equals(nums[j])){
                                    nums[j] = "2";
                                }else if("02".equals(nums[j]) || "单".equals(nums[j])){
                                    nums[j] = "3";
                                }else if("03".equals(nums[j]) || "双".equals(nums[j])){
                                    nums[j] = "4";
                                }
                            }
                        }
                        getChoosePart().getItem(i).getBallChooseView().selectNumbers(nums);
                    }
                }
            }else if (numbers.indexOf("@") != -1) {
                // Dan-tuo text "dan@tuo", e.g. "2@1,5,8". A one-row layout gets both arrays in a
                // single setSelected call, tuo first and dan second. A two-row layout puts the
                // dans in row 0 and the tuos in row 1.
                String[] splits = numbers.split("@");
                if(getChoosePart().getItemCount() == 1){
                    getChoosePart().getItem(0).getBallChooseView().setSelected(splits[1].split(","),splits[0].split(","));

                }else if (getChoosePart().getItemCount() == 2) {
                    getChoosePart().getItem(0).getBallChooseView().selectNumbers(splits[0].split(","));
                    getChoosePart().getItem(1).getBallChooseView().selectNumbers(splits[1].split(","));
                }
            } else {
                String[] nums = numbers.split(",");
                getChoosePart().getItem(0).getBallChooseView().selectNumbers(nums);
            }

        } catch (Exception ex) {
            Log.e("iws", "numberChoose e:" + ex);
        }
    }

    @Override
    protected final void onIssueLoaded(String issue) {
        // The issue argument is not used. The game model is reloaded from
        // CbbApplication.gameModels under the key "006".
        game = CbbApplication.gameModels.get("006");
    }

    @Override
    protected final void onPlayCodeChanged(String pc) {
        // Stays null for an unrecognised code, and then the current panel is left in place.
        BuyChoosePartView bcpv = null;
        if (pc.equals("006-05-01")) {
            // Row order here sets the row indexes that the other hooks read, from the 万位 row down
            // to the 个位 row.
            bcpv = new BuyChoosePartView(context, 5);
            bcpv.getItem(0).setBalls(9, true, 1, "万位");
            // Only row 0 gets a prize summary. onBonusPlusLoaded later appends to this text.
            bcpv.getItem(0).setTexts("", "奖金116000元");
            bcpv.getItem(0).getBallChooseView().setChooseListener(this);
            bcpv.getItem(1).setBalls(9, true, 1, "千位");
            bcpv.getItem(1).setTexts("", "");
            bcpv.getItem(1).getBallChooseView().setChooseListener(this);
            bcpv.getItem(2).setBalls(9, true, 1, "百位");
            bcpv.getItem(2).setTexts("", "");
            bcpv.getItem(2).getBallChooseView().setChooseListener(this);
            bcpv.getItem(3).setBalls(9, true, 1, "十位");
            bcpv.getItem(3).setTexts("", "");
            bcpv.getItem(3).getBallChooseView().setChooseListener(this);
            bcpv.getItem(4).setBalls(9, true, 1, "个位");
            bcpv.getItem(4).setTexts("", "");
            bcpv.getItem(4).getBallChooseView().setChooseListener(this);
        } else if (pc.equals("006-13-01")) {
            bcpv = new BuyChoosePartView(context, 5);
            bcpv.getItem(0).setBalls(9, true, 1, "万位");
            bcpv.getItem(0).setTexts("", "奖金20460元");
            bcpv.getItem(0).getBallChooseView().setChooseListener(this);
            bcpv.getItem(1).setBalls(9, true, 1, "千位");
            bcpv.getItem(1).setTexts("", "");
            bcpv.getItem(1).getBallChooseView().setChooseListener(this);
            bcpv.getItem(2).setBalls(9, true, 1, "百位");
            bcpv.getItem(2).setTexts("", "");
            bcpv.getItem(2).getBallChooseView().setChooseListener(this);
            bcpv.getItem(3).setBalls(9, true, 1, "十位");
            bcpv.getItem(3).setTexts("", "");
            bcpv.getItem(3).getBallChooseView().setChooseListener(this);
            bcpv.getItem(4).setBalls(9, true, 1, "个位");
            bcpv.getItem(4).setTexts("", "");
            bcpv.getItem(4).getBallChooseView().setChooseListener(this);
        } else if (pc.equals("006-03-01")) {
            bcpv = new BuyChoosePartView(context, 3);
            bcpv.getItem(0).setBalls(9, true, 1, "百位");
            bcpv.getItem(0).setTexts("", "奖金1160元");
            bcpv.getItem(0).getBallChooseView().setChooseListener(this);
            bcpv.getItem(1).setBalls(9, true, 1, "十位");
            bcpv.getItem(1).setTexts("", "");
            bcpv.getItem(1).getBallChooseView().setChooseListener(this);
            bcpv.getItem(2).setBalls(9, true, 1, "个位");
            bcpv.getItem(2).setTexts("", "");
            bcpv.getItem(2).getBallChooseView().setChooseListener(this);
        } else if (pc.equals("006-07-01")) {
            // Group plays use one row configured with setBallOptions in place of labelled
            // positional rows.
            bcpv = new BuyChoosePartView(context, 1);
            bcpv.getItem(0).setBallOptions(9, true, true);
            bcpv.getItem(0).setTexts("", "至少选2个 奖金385");
            bcpv.getItem(0).getBallChooseView().setChooseListener(this);
        } else if (pc.equals("006-08-01")) {
            bcpv = new BuyChoosePartView(context, 1);
            bcpv.getItem(0).setBallOptions(9, true, true);
            bcpv.getItem(0).setTexts("", "至少选3个 奖金190");
            bcpv.getItem(0).getBallChooseView().setChooseListener(this);
        } else if (pc.equals("006-02-01")) {
            bcpv = new BuyChoosePartView(context, 2);
            bcpv.getItem(0).setBalls(9, true, 1, "十位");
            bcpv.getItem(0).setTexts("", "奖金116元");
            bcpv.getItem(0).getBallChooseView().setChooseListener(this);
            bcpv.getItem(1).setBalls(9, true, 1, "个位");
            bcpv.getItem(1).setTexts("", "");
            bcpv.getItem(1).getBallChooseView().setChooseListener(this);
        } else if (pc.equals("006-06-01")) {
            bcpv = new BuyChoosePartView(context, 1);
            bcpv.getItem(0).setBallOptions(9, true, true);
            bcpv.getItem(0).setTexts("", "至少选2个(不含对子号) 奖金58");
            bcpv.getItem(0).getBallChooseView().setChooseListener(this);
        } else if (pc.equals("006-01-01")) {
            bcpv = new BuyChoosePartView(context, 1);
            bcpv.getItem(0).setBalls(9, true, 1, "个位");
            bcpv.getItem(0).setTexts("", "奖金11元");
            bcpv.getItem(0).getBallChooseView().setChooseListener(this);
        } else if (pc.equals("006-23-01")) {
            bcpv = new BuyChoosePartView(context, 2);
            bcpv.getItem(0).setBallNumbers(new String[]{"大", "小", "单", "双"});
            bcpv.getItem(0).setTexts("十位", "奖金4元");
            // These rows take separate listener objects built with this activity, not the activity
            // itself as listener.
            bcpv.getItem(0).getBallChooseView().setChooseListener(new JxsscSingleChooseListener(this));
            bcpv.getItem(1).setBallNumbers(new String[]{"大", "小", "单", "双"});
            bcpv.getItem(1).setTexts("个位", "");
            bcpv.getItem(1).getBallChooseView().setChooseListener(new JxsscSingleChooseAltListener(this));
        } else if ("006-08-03".equals(pc)) {
            bcpv = new BuyChoosePartView(context, 2);
            bcpv.getItem(0).setBallOptions(9, true, true);
            bcpv.getItem(0).setTexts("胆码", "认为必出的号码 选1-2个");
            // The dan row and the tuo row each get their own listener, and the tuo row also gets a
            // "全拖" tool.
            bcpv.getItem(0).getBallChooseView().setChooseListener(new JxsscDanTuoLimit2Listener(this));
            bcpv.getItem(1).setBallOptions(9, true, true);
            bcpv.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
            bcpv.getItem(1).getBallChooseView().setChooseListener(new JxsscDanTuoCheckListener(this));
            bcpv.getItem(1).getBallChooseView().addTool("全拖");
        }

        // The new panel replaces everything in chooseFrame, so getChoosePart returns it from now
        // on.
        if (bcpv != null) {
            chooseFrame.removeAllViews();
            chooseFrame.addView(bcpv);
        }

        // The dan tool is added only after the panel exists. It becomes the last item of the row,
        // which is where accept looks for it.
        if (pc.equals("006-08-01")) {
            bcpv.getItem(0).getBallChooseView().addDanToolDefault("设胆");
        }

        // Chase stays off for the dan-tuo layout, which fits onChaseToggled only handling
        // "006-08-03" when isChase is false.
        if ("006-08-03".equals(pc)) {
            super.setChaseEnabled(false);
        } else {
            super.setChaseEnabled(true);
        }
    }

    @Override
    protected final void loadOmissionForIssue(String issue) {
        try {
            // An empty issue is replaced with the separator string from buildDashSeparator(60)
            // before it is sliced.
            if (issue.equals("")) {
                issue = AppUtils.buildDashSeparator(60);
            }

            // Row i of the five-row layout takes the slice from 10*i to 10*i+9, e.g. row 2 takes
            // 20 to 29.
            if (currentPlayCode.equals("006-05-01") || currentPlayCode.equals("006-13-01")) {
                getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 0, 9), 20);
                getChoosePart().getItem(1).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 10, 19), 20);
                getChoosePart().getItem(2).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 20, 29), 20);
                getChoosePart().getItem(3).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 30, 39), 20);
                getChoosePart().getItem(4).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 40, 49), 20);
            } else if (currentPlayCode.equals("006-03-01")) {
                getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 20, 29), 20);
                getChoosePart().getItem(1).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 30, 39), 20);
                getChoosePart().getItem(2).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 40, 49), 20);
            } else if (currentPlayCode.equals("006-02-01")) {
                getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 30, 39), 20);
                getChoosePart().getItem(1).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 40, 49), 20);
            } else if (currentPlayCode.equals("006-01-01")) {
                getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 40, 49), 20);
            }

            // Runs for group plays too, even though they received no values above.
            getChoosePart().setIconVisibility(1);
        } catch (Exception ex) {
            Log.e("iws", "showOmission e:" + ex);
        }

    }

    @Override
    protected final void onColdHotLoaded(ColdHotModel cold_hot) {
        try {
            ArrayList<ArrayList<Integer>> lists = cold_hot.list;

            // lists are read by position 0 to 4 in the same order as the omission slices. Shorter
            // plays take the tail lists, e.g. the three-row play reads lists 2, 3 and 4.
            if (currentPlayCode.equals("006-05-01") || currentPlayCode.equals("006-13-01")) {
                getChoosePart().getItem(0).getBallChooseView().setLostData(lists.get(0), 50);
                getChoosePart().getItem(1).getBallChooseView().setLostData(lists.get(1), 50);
                getChoosePart().getItem(2).getBallChooseView().setLostData(lists.get(2), 50);
                getChoosePart().getItem(3).getBallChooseView().setLostData(lists.get(3), 50);
                getChoosePart().getItem(4).getBallChooseView().setLostData(lists.get(4), 50);
            } else if (currentPlayCode.equals("006-03-01")) {
                getChoosePart().getItem(0).getBallChooseView().setLostData(lists.get(2), 50);
                getChoosePart().getItem(1).getBallChooseView().setLostData(lists.get(3), 50);
                getChoosePart().getItem(2).getBallChooseView().setLostData(lists.get(4), 50);
            } else if (currentPlayCode.equals("006-02-01")) {
                getChoosePart().getItem(0).getBallChooseView().setLostData(lists.get(3), 50);
                getChoosePart().getItem(1).getBallChooseView().setLostData(lists.get(4), 50);
            } else if (currentPlayCode.equals("006-01-01")) {
                getChoosePart().getItem(0).getBallChooseView().setLostData(lists.get(4), 50);
            }

            // Set after the data is loaded, the same way the omission path sets it.
            getChoosePart().setIconVisibility(2);
        } catch (Exception ex) {
            Log.e("iws", "showColdhot e:" + ex);
        }
    }
}
