/*
 * Builds and runs the bet-picking screen for one eleven-ball game whose behaviour is selected by
 * many play-code strings. onPlayCodeChanged builds one to three BallChooseView rows and wires
 * their listeners. onSelectionChanged, or updateDanTuoBetCount for the two-row dan/tuo layouts,
 * writes the shared betCount. placeBet reads that betCount and turns the picks into a
 * BuyListItemModel passed to setBetItem with the edited index. Random picks, omission and hot/cold
 * overlays, bonus text, restored selections and rebuilt orders each branch on the same
 * currentPlayCode strings, so a new code needs its own branch in every method that should handle
 * it.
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

public class BuyGD11xuan5Activity extends BuyBaseActivity implements BallChooseFilter {

    // Bet count for the two-part dan/tuo choosers; used by their chooser listeners
    static void updateDanTuoBetCount(BuyGD11xuan5Activity activity) {
        // pickCount is the number of balls one bet needs. It starts at 2, and 31-02-D-01 and
        // 31-02-D-02 keep that value. The chain below gives 3 through 8 to the other D-01 codes
        // and 3 to 31-03-D-02.
        int pickCount = 2;
        BallChooseView danChooser = activity.getChoosePart().getItem(0).getBallChooseView();
        BallChooseView tuoChooser = activity.getChoosePart().getItem(1).getBallChooseView();
        if (!activity.currentPlayCode.equals("31-02-D-01")) {
            if (activity.currentPlayCode.equals("31-03-D-01")) {
                pickCount = 3;
            } else if (activity.currentPlayCode.equals("31-04-D-01")) {
                pickCount = 4;
            } else if (activity.currentPlayCode.equals("31-05-D-01")) {
                pickCount = 5;
            } else if (activity.currentPlayCode.equals("31-06-D-01")) {
                pickCount = 6;
            } else if (activity.currentPlayCode.equals("31-07-D-01")) {
                pickCount = 7;
            } else if (activity.currentPlayCode.equals("31-08-D-01")) {
                pickCount = 8;
            } else if (!activity.currentPlayCode.equals("31-02-D-02")) {
                pickCount = activity.currentPlayCode.equals("31-03-D-02") ? 3 : 0;
            }
        }
        // Dan balls are part of every bet, so only pickCount minus the dan count still has to come
        // from the tuo pool, which is the second argument. Example: 31-04-D-01 with 2 dan and 5
        // tuo calls combinations(2, 5). 31-02-D-01 with 1 dan and 3 tuo calls combinations(1, 3).
        activity.betCount = combinations(pickCount - danChooser.getSelectedCount(),
                tuoChooser.getSelectedCount());
        // This check overrides the computed value. With no dan, or with fewer than two tuo, the
        // bet count is 0, and placeBet's betCount check then refuses the bet. Example: 1 dan and 1
        // tuo gives 0, whatever combinations(1, 1) returned.
        if (danChooser.getSelectedCount() == 0 || tuoChooser.getSelectedCount() <= 1) {
            activity.betCount = 0;
        }
        // The flag is true as soon as either row holds a ball, even while betCount is still 0. The
        // count display therefore reacts to a partly made pick.
        activity.updateBetCount(danChooser.getSelectedCount() + tuoChooser.getSelectedCount() > 0);
        // Each bet costs 2, so 4 bets pass a stake of 8. The prize text also gets the play code,
        // the total number of balls across both rows and the dan count on its own.
        activity.updatePrizeText(activity.betCount * 2, activity.currentPlayCode,
                danChooser.getSelectedCount() + tuoChooser.getSelectedCount(),
                danChooser.getSelectedCount());
    }

    @Override
    protected final void setupGame() {
        // playCodes is rebuilt on every call, so codes from an earlier call never remain. Only the
        // first list returned by getPlayCodeLists is used.
        playCodes = new ArrayList<PlayCodeModel>();
        ArrayList<ArrayList<PlayCodeModel>> listPlayCodes = PlayCodeUtil
                .getPlayCodeLists(game.gameCode, true);
        playCodes.addAll(listPlayCodes.get(0));

        // The grid gets a new adapter only when there is more than one code to choose from. With
        // one or no codes, numberGrid keeps whatever adapter it already had.
        if (playCodes.size() > 1) {
            playCodeAdapter = new PlayCodeAdapter(context, playCodes);
            numberGrid.setAdapter(playCodeAdapter);
        }

        numberGrid.setNumColumns(3);
        // Restores the play code last stored for this game. A stored code that is not in playCodes
        // leaves selected at 0, so the first entry is chosen.
        String playCode = AppUtils.getGamePlayCode(context, game.gameCode);
        if (!playCode.equals("")) {
            int selected = 0;
            for (int i = 0; i < playCodes.size(); i++) {
                if (playCodes.get(i).playCode.equals(playCode)) {
                    selected = i;
                    break;
                }
            }
            selectPlayCode(selected);
        } else {
            // With no stored code, index 1 is selected rather than index 0, which needs at least
            // two entries in playCodes.
            selectPlayCode(1);
        }
        // Both views are made visible whatever play code was selected above.
        infoIcon.setVisibility(View.VISIBLE);
        allOmissionTab.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void onColdHotLoaded(ColdHotModel coldHotModel) {
        try {
            // coldHotL holds one Integer row per kind of chooser, and the current play code
            // decides which row each chooser receives. Asking for a row past the end of the list
            // throws into the catch below.
            ArrayList<ArrayList<Integer>> coldHotL = coldHotModel.list;
            // The seven any-choose codes put row 0 on their single row. The dan/tuo branch further
            // down uses the same row with the same two numbers.
            if ((currentPlayCode.equals("31-02-S-01")) || (currentPlayCode.equals("31-03-S-01"))
                    || (currentPlayCode.equals("31-04-S-01"))
                    || (currentPlayCode.equals("31-05-S-01"))
                    || (currentPlayCode.equals("31-06-S-01"))
                    || (currentPlayCode.equals("31-07-S-01"))
                    || (currentPlayCode.equals("31-08-S-01"))) {
                getChoosePart().getItem(0).getBallChooseView()
                        .setColorData(coldHotL.get(0), 7, 2);
            } else if (currentPlayCode.equals("31-01-M-01")) {
                // 31-01-M-01 and the positional codes map chooser i to row i + 1: the first
                // position reads row 1, the second reads row 2 and the third reads row 3.
                getChoosePart().getItem(0).getBallChooseView()
                        .setColorData(coldHotL.get(1), 2, 0);
            } else if (currentPlayCode.equals("31-02-S-03")) {
                getChoosePart().getItem(0).getBallChooseView()
                        .setColorData(coldHotL.get(1), 2, 0);
                getChoosePart().getItem(1).getBallChooseView()
                        .setColorData(coldHotL.get(2), 2, 0);
            } else if (currentPlayCode.equals("31-03-S-03")) {
                getChoosePart().getItem(0).getBallChooseView()
                        .setColorData(coldHotL.get(1), 2, 0);
                getChoosePart().getItem(1).getBallChooseView()
                        .setColorData(coldHotL.get(2), 2, 0);
                getChoosePart().getItem(2).getBallChooseView()
                        .setColorData(coldHotL.get(3), 2, 0);
            } else if (currentPlayCode.equals("31-02-D-01")
                    || (currentPlayCode.equals("31-03-D-01"))
                    || (currentPlayCode.equals("31-04-D-01"))
                    || (currentPlayCode.equals("31-05-D-01"))
                    || (currentPlayCode.equals("31-06-D-01"))
                    || (currentPlayCode.equals("31-07-D-01"))
                    || (currentPlayCode.equals("31-08-D-01"))) {
                // The dan row and the tuo row both show row 0, the same data the any-choose codes
                // use.
                getChoosePart().getItem(0).getBallChooseView()
                        .setColorData(coldHotL.get(0), 7, 2);
                getChoosePart().getItem(1).getBallChooseView()
                        .setColorData(coldHotL.get(0), 7, 2);
            }
            // This runs for every play code, including 31-02-S-02, 31-03-S-02 and the two D-02
            // codes, which get no colour data above. loadOmissionForIssue passes 1 here instead of
            // 2.
            getChoosePart().setIconVisibility(2);
        } catch (Exception e) {
            // Any failure, such as a short list or a missing chooser row, is only logged. Rows
            // already coloured before the failure stay as they were set.
            Log.e("iws", "showColdhot e:" + e);
        }
    }

    @Override
    protected final void onIssueLoaded(String issue) {
        // The issue argument is not used. game is replaced by the entry stored in
        // CbbApplication.gameModels under a fixed key, so later reads of game.gameCode see that
        // entry.
        game = CbbApplication.gameModels.get("bozhong31");
    }

    @Override
    protected final void onBonusPlusLoaded(ArrayList<BonusPlusModel> arrayList) {
        try {
            for (int i = 0; i < arrayList.size(); i++) {
                // contains matches when the entry's play text appears anywhere in currentPlayCode,
                // so a short play value can match several codes. Because of the break, only the
                // first matching entry changes the summary.
                if (currentPlayCode.contains(arrayList.get(i).play)) {
                    String summary = getChoosePart().getItem(0).getSummary();
                    // A trailing 元 is removed before the bonus is appended, so the markup follows
                    // the number directly. Example: a summary "X元" with bonus 2 becomes "X"
                    // followed by a coloured "+2".
                    if (summary.endsWith("元")) {
                        summary = summary.substring(0, summary.length() - 1);
                    }
                    summary = summary + "<font color=\"#d24c0a\">+"
                            + arrayList.get(i).bonus + "</font>";
                    // The string is set as HTML, so the font tag appended above is rendered rather
                    // than shown as text.
                    getChoosePart().getItem(0).setSummaryHtml(summary);
                    break;
                }
            }
        } catch (Exception e) {
            Log.e("iws", "playBonusPlus e:" + e);
        }
    }

    /**
     * Makes multipleValue random picks. With clicked false, each pick becomes a one-bet item
     * costing 2, inserted at the edited position. With clicked true, the picks are written into
     * the current choosers instead.
     */
    @Override
    protected final void onChaseToggled(boolean clicked) {
        try {
            // index is the position of the bet being edited, or -1 when no bet is being edited. It
            // is read once, so every insert in the loops below targets the same slot.
            int index = findEditedBetIndex();
            // One list is reused for all picks and cleared at the start of each one, so values
            // from one random bet never leak into the next.
            ArrayList<Integer> nums = new ArrayList<Integer>();
            boolean hasNum;
            String numStr;
            BuyListItemModel betitem;
            int j;
            // Each any-choose branch also handles the dan/tuo code of the same size, but only when
            // clicked is false. Random picks for a dan/tuo code then become plain one-bet items
            // under the S code. With clicked true, a dan/tuo code matches no branch at all and
            // nothing is picked.
            if ((currentPlayCode.equals("31-02-S-01"))
                    || ((currentPlayCode.equals("31-02-D-01")) && (!clicked))) {
                for (int i = 0; i < multipleValue; i++) {
                    nums.clear();
                    // Draws until two distinct values are held. A repeated draw is discarded by
                    // the hasNum scan and another one is made. Every value comes from
                    // randomIndex(11).
                    while (nums.size() < 2) {
                        int num = randomIndex(11);
                        hasNum = false;
                        for (int j2 = 0; j2 < nums.size(); j2++) {
                            if (num == nums.get(j2)) {
                                hasNum = true;
                                break;
                            }
                        }
                        if (!hasNum) {
                            nums.add(num);
                        }
                    }
                    // Sorting gives combination picks ascending order. Example: draws of 7 and
                    // then 3 become 3 and 7, which are padded by padTwoDigits and joined with a
                    // comma.
                    Collections.sort(nums);
                    numStr = "";
                    for (j = 0; j < nums.size(); j++) {
                        numStr = numStr + AppUtils.padTwoDigits(nums.get(j));
                        if (j != nums.size() - 1) {
                            numStr = numStr + ",";
                        }
                    }
                    // Each random pick becomes its own one-bet item with a stake of 2, so
                    // multipleValue picks add multipleValue items whatever the choosers currently
                    // show.
                    if (!clicked) {
                        betitem = new BuyListItemModel();
                        betitem.redNum = numStr;
                        betitem.blueNum = "";
                        betitem.playName = "任选2";
                        betitem.playCode = "31-02-S-01";
                        betitem.zhushu = 1;
                        betitem.money = 1 * 2;
                        insertBetItem(index, betitem);
                    } else {
                        // With clicked true the pick goes to the chooser instead of the list. This
                        // runs once per multipleValue iteration, so the chooser receives one pick
                        // after another.
                        getChoosePart()
                                .getItem(0)
                                .getBallChooseView()
                                .selectNumbers(
                                        numStr.split(","));
                    }
                }
            } else if (((currentPlayCode.equals("31-03-S-01"))) || ((currentPlayCode.equals("31-03-D-01")) && (!clicked))) {
                // Same draw-sort-join steps as the two-ball branch, with three distinct values per
                // pick, stored as 任选3 items under 31-03-S-01.
                for (int i = 0; i < multipleValue; i++) {
                    nums.clear();
                    // Every rejected repeat costs another randomIndex call. With three slots only
                    // a few draws are ever discarded.
                    while (nums.size() < 3) {
                        int num = randomIndex(11);
                        hasNum = false;
                        for (int j3 = 0; j3 < nums.size(); j3++) {
                            if (num == nums.get(j3)) {
                                hasNum = true;
                                break;
                            }
                        }
                        if (!hasNum) {
                            nums.add(num);
                        }
                    }
                    Collections.sort(nums);
                    numStr = "";
                    for (j = 0; j < nums.size(); j++) {
                        numStr = numStr + AppUtils.padTwoDigits(nums.get(j));
                        if (j != nums.size() - 1) {
                            numStr = numStr + ",";
                        }
                    }
                    if (!clicked) {
                        betitem = new BuyListItemModel();
                        betitem.redNum = numStr;
                        betitem.blueNum = "";
                        betitem.playName = "任选3";
                        betitem.playCode = "31-03-S-01";
                        betitem.zhushu = 1;
                        betitem.money = 1 * 2;
                        insertBetItem(index, betitem);
                    } else {
                        getChoosePart()
                                .getItem(0)
                                .getBallChooseView()
                                .selectNumbers(
                                        numStr.split(","));
                    }
                }
            } else if (((currentPlayCode.equals("31-04-S-01"))) || ((currentPlayCode.equals("31-04-D-01")) && (!clicked))) {
                // Four distinct values per pick. The 31-04-D-01 code reaches this branch only when
                // clicked is false, and its items are then stored under 31-04-S-01.
                for (int i = 0; i < multipleValue; i++) {
                    nums.clear();
                    while (nums.size() < 4) {
                        int num = randomIndex(11);
                        hasNum = false;
                        for (int j4 = 0; j4 < nums.size(); j4++) {
                            if (num == nums.get(j4)) {
                                hasNum = true;
                                break;
                            }
                        }
                        if (!hasNum) {
                            nums.add(num);
                        }
                    }
                    Collections.sort(nums);
                    numStr = "";
                    for (j = 0; j < nums.size(); j++) {
                        numStr = numStr + AppUtils.padTwoDigits(nums.get(j));
                        if (j != nums.size() - 1) {
                            numStr = numStr + ",";
                        }
                    }
                    if (!clicked) {
                        betitem = new BuyListItemModel();
                        betitem.redNum = numStr;
                        betitem.blueNum = "";
                        betitem.playName = "任选4";
                        betitem.playCode = "31-04-S-01";
                        betitem.zhushu = 1;
                        betitem.money = 1 * 2;
                        insertBetItem(index, betitem);
                    } else {
                        getChoosePart()
                                .getItem(0)
                                .getBallChooseView()
                                .selectNumbers(
                                        numStr.split(","));
                    }
                }
            } else if (((currentPlayCode.equals("31-05-S-01"))) || ((currentPlayCode.equals("31-05-D-01")) && (!clicked))) {
                // Five distinct values per pick, stored as 任选5 items with zhushu 1 and a stake of
                // 2 each.
                for (int i = 0; i < multipleValue; i++) {
                    nums.clear();
                    while (nums.size() < 5) {
                        int num = randomIndex(11);
                        hasNum = false;
                        for (int j5 = 0; j5 < nums.size(); j5++) {
                            if (num == nums.get(j5)) {
                                hasNum = true;
                                break;
                            }
                        }
                        if (!hasNum) {
                            nums.add(num);
                        }
                    }
                    Collections.sort(nums);
                    numStr = "";
                    for (j = 0; j < nums.size(); j++) {
                        numStr = numStr + AppUtils.padTwoDigits(nums.get(j));
                        if (j != nums.size() - 1) {
                            numStr = numStr + ",";
                        }
                    }
                    if (!clicked) {
                        betitem = new BuyListItemModel();
                        betitem.redNum = numStr;
                        betitem.blueNum = "";
                        betitem.playName = "任选5";
                        betitem.playCode = "31-05-S-01";
                        betitem.zhushu = 1;
                        betitem.money = 1 * 2;
                        insertBetItem(index, betitem);
                    } else {
                        getChoosePart()
                                .getItem(0)
                                .getBallChooseView()
                                .selectNumbers(
                                        numStr.split(","));
                    }
                }
            } else if (((currentPlayCode.equals("31-06-S-01"))) || ((currentPlayCode.equals("31-06-D-01")) && (!clicked))) {
                // Six distinct values per pick. The rejection loop discards more draws as the set
                // fills, because fewer unused values remain.
                for (int i = 0; i < multipleValue; i++) {
                    nums.clear();
                    while (nums.size() < 6) {
                        int num = randomIndex(11);
                        hasNum = false;
                        for (int j6 = 0; j6 < nums.size(); j6++) {
                            if (num == nums.get(j6)) {
                                hasNum = true;
                                break;
                            }
                        }
                        if (!hasNum) {
                            nums.add(num);
                        }
                    }
                    Collections.sort(nums);
                    numStr = "";
                    for (j = 0; j < nums.size(); j++) {
                        numStr = numStr + AppUtils.padTwoDigits(nums.get(j));
                        if (j != nums.size() - 1) {
                            numStr = numStr + ",";
                        }
                    }
                    if (!clicked) {
                        betitem = new BuyListItemModel();
                        betitem.redNum = numStr;
                        betitem.blueNum = "";
                        betitem.playName = "任选6";
                        betitem.playCode = "31-06-S-01";
                        betitem.zhushu = 1;
                        betitem.money = 1 * 2;
                        insertBetItem(index, betitem);
                    } else {
                        getChoosePart()
                                .getItem(0)
                                .getBallChooseView()
                                .selectNumbers(
                                        numStr.split(","));
                    }
                }
            } else if (((currentPlayCode.equals("31-07-S-01"))) || ((currentPlayCode.equals("31-07-D-01")) && (!clicked))) {
                // Seven distinct values per pick. Sorting still applies, so each item's redNum
                // lists its numbers in ascending order.
                for (int i = 0; i < multipleValue; i++) {
                    nums.clear();
                    while (nums.size() < 7) {
                        int num = randomIndex(11);
                        hasNum = false;
                        for (int j7 = 0; j7 < nums.size(); j7++) {
                            if (num == nums.get(j7)) {
                                hasNum = true;
                                break;
                            }
                        }
                        if (!hasNum) {
                            nums.add(num);
                        }
                    }
                    Collections.sort(nums);
                    numStr = "";
                    for (j = 0; j < nums.size(); j++) {
                        numStr = numStr + AppUtils.padTwoDigits(nums.get(j));
                        if (j != nums.size() - 1) {
                            numStr = numStr + ",";
                        }
                    }
                    if (!clicked) {
                        betitem = new BuyListItemModel();
                        betitem.redNum = numStr;
                        betitem.blueNum = "";
                        betitem.playName = "任选7";
                        betitem.playCode = "31-07-S-01";
                        betitem.zhushu = 1;
                        betitem.money = 1 * 2;
                        insertBetItem(index, betitem);
                    } else {
                        getChoosePart()
                                .getItem(0)
                                .getBallChooseView()
                                .selectNumbers(
                                        numStr.split(","));
                    }
                }
            } else if (((currentPlayCode.equals("31-08-S-01"))) || ((currentPlayCode.equals("31-08-D-01")) && (!clicked))) {
                for (int i = 0; i < multipleValue; i++) {
                    nums.clear();
                    // Eight distinct values are needed, so this is the longest of the draw loops.
                    // It ends only once randomIndex has produced eight different values.
                    while (nums.size() < 8) {
                        int num = randomIndex(11);
                        hasNum = false;
                        for (int j8 = 0; j8 < nums.size(); j8++) {
                            if (num == nums.get(j8)) {
                                hasNum = true;
                                break;
                            }
                        }
                        if (!hasNum) {
                            nums.add(num);
                        }
                    }
                    Collections.sort(nums);
                    numStr = "";
                    for (j = 0; j < nums.size(); j++) {
                        numStr = numStr + AppUtils.padTwoDigits(nums.get(j));
                        if (j != nums.size() - 1) {
                            numStr = numStr + ",";
                        }
                    }
                    if (!clicked) {
                        betitem = new BuyListItemModel();
                        betitem.redNum = numStr;
                        betitem.blueNum = "";
                        betitem.playName = "任选8";
                        betitem.playCode = "31-08-S-01";
                        betitem.zhushu = 1;
                        betitem.money = 1 * 2;
                        insertBetItem(index, betitem);
                    } else {
                        getChoosePart()
                                .getItem(0)
                                .getBallChooseView()
                                .selectNumbers(
                                        numStr.split(","));
                    }
                }
            } else if (currentPlayCode.equals("31-01-M-01")) {
                // A single draw needs no duplicate check. The bet item stores the padded number,
                // while with clicked true the chooser gets num as plain decimal text.
                for (int i = 0; i < multipleValue; i++) {
                    int num = randomIndex(11);
                    if (!clicked) {
                        betitem = new BuyListItemModel();
                        betitem.redNum = AppUtils.padTwoDigits(num);
                        betitem.blueNum = "";
                        betitem.playName = "前1直选";
                        betitem.playCode = "31-01-M-01";
                        betitem.zhushu = 1;
                        betitem.money = 1 * 2;
                        insertBetItem(index, betitem);
                    } else {
                        getChoosePart().getItem(0).getBallChooseView()
                                .selectNumbers(new String[]{num + ""});
                    }
                }
            } else if (currentPlayCode.equals("31-02-S-03")) {
                // The positional draw is not sorted because nums.get(0) goes to the first position
                // and nums.get(1) to the second. Sorting would always put the smaller number
                // first.
                for (int i = 0; i < multipleValue; i++) {
                    nums.clear();
                    while (nums.size() < 2) {
                        int num = randomIndex(11);
                        hasNum = false;
                        for (int j9 = 0; j9 < nums.size(); j9++) {
                            if (num == nums.get(j9)) {
                                hasNum = true;
                                break;
                            }
                        }
                        if (!hasNum) {
                            nums.add(num);
                        }
                    }
                    // With one number per position, joining with commas gives the same shape
                    // placeBet builds for positions: one comma between positions.
                    numStr = "";
                    for (j = 0; j < nums.size(); j++) {
                        numStr = numStr + AppUtils.padTwoDigits(nums.get(j));
                        if (j != nums.size() - 1) {
                            numStr = numStr + ",";
                        }
                    }
                    if (!clicked) {
                        betitem = new BuyListItemModel();
                        betitem.redNum = numStr;
                        betitem.blueNum = "";
                        betitem.playName = "前2直选";
                        betitem.playCode = "31-02-S-03";
                        betitem.zhushu = 1;
                        betitem.money = 1 * 2;
                        insertBetItem(index, betitem);
                    } else {
                        // Each chooser receives the number for its own position. The values are
                        // distinct, so the same number never appears in two positions, which
                        // matches what accept enforces for manual taps.
                        BallChooseView chooser1 = getChoosePart().getItem(0)
                                .getBallChooseView();
                        BallChooseView chooser2 = getChoosePart().getItem(1)
                                .getBallChooseView();
                        chooser1.selectNumbers(new String[]{nums.get(0) + ""});
                        chooser2.selectNumbers(new String[]{nums.get(1) + ""});
                    }
                }
            } else if (currentPlayCode.equals("31-03-S-03")) {
                // Three unsorted distinct values, one for each of the three position rows in
                // order.
                for (int i = 0; i < multipleValue; i++) {
                    nums.clear();
                    while (nums.size() < 3) {
                        int num = randomIndex(11);
                        hasNum = false;
                        for (int j10 = 0; j10 < nums.size(); j10++) {
                            if (num == nums.get(j10)) {
                                hasNum = true;
                                break;
                            }
                        }
                        if (!hasNum) {
                            nums.add(num);
                        }
                    }
                    numStr = "";
                    for (j = 0; j < nums.size(); j++) {
                        numStr = numStr + AppUtils.padTwoDigits(nums.get(j));
                        if (j != nums.size() - 1) {
                            numStr = numStr + ",";
                        }
                    }
                    if (!clicked) {
                        betitem = new BuyListItemModel();
                        betitem.redNum = numStr;
                        betitem.blueNum = "";
                        betitem.playName = "前3直选";
                        betitem.playCode = "31-03-S-03";
                        betitem.zhushu = 1;
                        betitem.money = 1 * 2;
                        insertBetItem(index, betitem);
                    } else {
                        BallChooseView chooser1 = getChoosePart().getItem(0)
                                .getBallChooseView();
                        BallChooseView chooser2 = getChoosePart().getItem(1)
                                .getBallChooseView();
                        BallChooseView chooser3 = getChoosePart().getItem(2)
                                .getBallChooseView();
                        // Rows 0, 1 and 2 get nums 0, 1 and 2. This index order must match the
                        // rows built in onPlayCodeChanged.
                        chooser1.selectNumbers(new String[]{nums.get(0) + ""});
                        chooser2.selectNumbers(new String[]{nums.get(1) + ""});
                        chooser3.selectNumbers(new String[]{nums.get(2) + ""});
                    }
                }
            } else if ((currentPlayCode.equals("31-02-S-02")) || ((currentPlayCode.equals("31-02-D-02")) && (!clicked))) {
                // Group picks are sorted like the any-choose picks. 31-02-D-02 reaches this branch
                // only with clicked false and then produces plain 31-02-S-02 items.
                for (int i = 0; i < multipleValue; i++) {
                    nums.clear();
                    while (nums.size() < 2) {
                        int num = randomIndex(11);
                        hasNum = false;
                        for (int j11 = 0; j11 < nums.size(); j11++) {
                            if (num == nums.get(j11)) {
                                hasNum = true;
                                break;
                            }
                        }
                        if (!hasNum) {
                            nums.add(num);
                        }
                    }
                    Collections.sort(nums);
                    numStr = "";
                    for (j = 0; j < nums.size(); j++) {
                        numStr = numStr + AppUtils.padTwoDigits(nums.get(j));
                        if (j != nums.size() - 1) {
                            numStr = numStr + ",";
                        }
                    }
                    if (!clicked) {
                        betitem = new BuyListItemModel();
                        betitem.redNum = numStr;
                        betitem.blueNum = "";
                        betitem.playName = "前2组选";
                        betitem.playCode = "31-02-S-02";
                        betitem.zhushu = 1;
                        betitem.money = 1 * 2;
                        insertBetItem(index, betitem);
                    } else {
                        getChoosePart()
                                .getItem(0)
                                .getBallChooseView()
                                .selectNumbers(
                                        numStr.split(","));
                    }
                }
            } else if ((currentPlayCode.equals("31-03-S-02")) || ((currentPlayCode.equals("31-03-D-02")) && (!clicked))) {
                // Same for three-ball group picks. 31-03-D-02 with clicked false produces plain
                // 31-03-S-02 items here.
                for (int i = 0; i < multipleValue; i++) {
                    nums.clear();
                    while (nums.size() < 3) {
                        int num = randomIndex(11);
                        hasNum = false;
                        for (int j12 = 0; j12 < nums.size(); j12++) {
                            if (num == nums.get(j12)) {
                                hasNum = true;
                                break;
                            }
                        }
                        if (!hasNum) {
                            nums.add(num);
                        }
                    }
                    Collections.sort(nums);
                    numStr = "";
                    for (j = 0; j < nums.size(); j++) {
                        numStr = numStr + AppUtils.padTwoDigits(nums.get(j));
                        if (j != nums.size() - 1) {
                            numStr = numStr + ",";
                        }
                    }
                    if (!clicked) {
                        betitem = new BuyListItemModel();
                        betitem.redNum = numStr;
                        betitem.blueNum = "";
                        betitem.playName = "前3组选";
                        betitem.playCode = "31-03-S-02";
                        betitem.zhushu = 1;
                        betitem.money = 1 * 2;
                        insertBetItem(index, betitem);
                    } else {
                        getChoosePart()
                                .getItem(0)
                                .getBallChooseView()
                                .selectNumbers(
                                        numStr.split(","));
                    }
                }
            }
            // Items are inserted only when clicked is false, so the list is refreshed only then.
            // With clicked true the choosers change and buyListItems is left alone.
            if (!clicked) {
                if (index != -1) {
                    // When editing, each insertBetItem(index, …) call puts a new item at index,
                    // which pushes the edited entry down by one. After multipleValue inserts it
                    // sits at multipleValue + index, and that is the entry removed here. Example:
                    // editing index 2 with 5 random bets removes position 7. Changing how items
                    // are inserted changes this offset.
                    buyListItems.remove(multipleValue + index);
                }
                refreshBetList();
            }
        } catch (Exception e) {
            // A failure stops the remaining picks. Items inserted before it stay in place, and the
            // list is not refreshed.
            Log.e("iws", "addAutoNum e:" + e);
        }
    }

    @Override
    public final boolean accept(BallChooseItemModel obj) {
        // Returning false blocks the tapped ball. Only a ball that is not yet selected is tested,
        // so deselecting always passes. For the two-position code, a number already picked in
        // either position is refused: 01 in the first row blocks 01 in the second.
        if (currentPlayCode.equals("31-02-S-03")) {
            BallChooseView chooser1 = getChoosePart().getItem(0).getBallChooseView();
            BallChooseView chooser2 = getChoosePart().getItem(1).getBallChooseView();
            ArrayList<String> selectedItems1 = chooser1.getSelectedTexts();
            ArrayList<String> selectedItems2 = chooser2.getSelectedTexts();
            if ((!obj.isSel)
                    && ((selectedItems1.contains(obj.textStr)) || selectedItems2
                    .contains(obj.textStr))) {
                AppUtils.showCenterToast(context, "不能选择重复号码");
                return false;
            }
        } else if (currentPlayCode.equals("31-03-S-03")) {
            // Same rule across three rows: a number chosen in any position cannot be chosen again
            // in another.
            BallChooseView chooser1 = getChoosePart().getItem(0).getBallChooseView();
            BallChooseView chooser2 = getChoosePart().getItem(1).getBallChooseView();
            BallChooseView chooser3 = getChoosePart().getItem(2).getBallChooseView();
            ArrayList<String> selectedItems1 = chooser1.getSelectedTexts();
            ArrayList<String> selectedItems2 = chooser2.getSelectedTexts();
            ArrayList<String> selectedItems3 = chooser3.getSelectedTexts();
            if ((!obj.isSel)
                    && ((selectedItems1.contains(obj.textStr))
                    || (selectedItems2.contains(obj.textStr)) || selectedItems3
                    .contains(obj.textStr))) {
                AppUtils.showCenterToast(context, "不能选择重复号码");
                return false;
            }
        } else {
            // For the any-choose and group codes, the chooser's last item is read as the dan tool
            // that onPlayCodeChanged appends with addDanToolDefault. The limit below applies only
            // while that tool is switched on.
            if (currentPlayCode.equals("31-02-S-01")) {
                BallChooseView chooser = getChoosePart().getItem(0)
                        .getBallChooseView();
                ArrayList<BallChooseItemModel> items = chooser.getItems();
                BallChooseItemModel item = items.get(items.size() - 1);
                if ((item.isTools) && (item.isDanTool) && (item.isDanToolSel)) {
                    // Counts the selected balls already marked as dan. For 31-02-S-01 the limit is
                    // one: once one dan exists, any new selection is refused while the tool is on.
                    int selectedDanCount = 0;
                    for (BallChooseItemModel itemModel : items) {
                        if ((itemModel.isSel) && (itemModel.isDan)) {
                            selectedDanCount++;
                        }
                    }
                    if ((selectedDanCount > 0) && (!obj.isSel)) {
                        AppUtils.showCenterToast(context, "胆码最多只能选择1个");
                        return false;
                    }
                }
            } else if (currentPlayCode.equals("31-03-S-01")) {
                BallChooseView chooser = getChoosePart().getItem(0)
                        .getBallChooseView();
                ArrayList<BallChooseItemModel> items = chooser.getItems();
                BallChooseItemModel item = items.get(items.size() - 1);
                if ((item.isTools) && (item.isDanTool) && (item.isDanToolSel)) {
                    int selectedDanCount = 0;
                    for (BallChooseItemModel itemModel : items) {
                        if ((itemModel.isSel) && (itemModel.isDan)) {
                            selectedDanCount++;
                        }
                    }
                    // For 31-03-S-01 at most two dan are allowed. With 01 and 02 set as dan,
                    // tapping a third unselected ball is refused while the tool is on.
                    if ((selectedDanCount >= 2) && (!obj.isSel)) {
                        AppUtils.showCenterToast(context, "胆码最多只能选择2个");
                        return false;
                    }
                }
            } else if (currentPlayCode.equals("31-04-S-01")) {
                BallChooseView chooser = getChoosePart().getItem(0)
                        .getBallChooseView();
                ArrayList<BallChooseItemModel> items = chooser.getItems();
                BallChooseItemModel item = items.get(items.size() - 1);
                if ((item.isTools) && (item.isDanTool) && (item.isDanToolSel)) {
                    int selectedDanCount = 0;
                    for (BallChooseItemModel itemModel : items) {
                        if ((itemModel.isSel) && (itemModel.isDan)) {
                            selectedDanCount++;
                        }
                    }
                    // 31-04-S-01 allows three dan, one fewer than the four balls its bet needs.
                    if ((selectedDanCount >= 3) && (!obj.isSel)) {
                        AppUtils.showCenterToast(context, "胆码最多只能选择3个");
                        return false;
                    }
                }
            } else if (currentPlayCode.equals("31-05-S-01")) {
                BallChooseView chooser = getChoosePart().getItem(0)
                        .getBallChooseView();
                ArrayList<BallChooseItemModel> items = chooser.getItems();
                BallChooseItemModel item = items.get(items.size() - 1);
                if ((item.isTools) && (item.isDanTool) && (item.isDanToolSel)) {
                    int selectedDanCount = 0;
                    for (BallChooseItemModel itemModel : items) {
                        if ((itemModel.isSel) && (itemModel.isDan)) {
                            selectedDanCount++;
                        }
                    }
                    // 31-05-S-01 allows four dan. Each any-choose code allows one fewer dan than
                    // its pick size.
                    if ((selectedDanCount >= 4) && (!obj.isSel)) {
                        AppUtils.showCenterToast(context, "胆码最多只能选择4个");
                        return false;
                    }
                }
            } else if (currentPlayCode.equals("31-06-S-01")) {
                BallChooseView chooser = getChoosePart().getItem(0)
                        .getBallChooseView();
                ArrayList<BallChooseItemModel> items = chooser.getItems();
                BallChooseItemModel item = items.get(items.size() - 1);
                if ((item.isTools) && (item.isDanTool) && (item.isDanToolSel)) {
                    int selectedDanCount = 0;
                    for (BallChooseItemModel itemModel : items) {
                        if ((itemModel.isSel) && (itemModel.isDan)) {
                            selectedDanCount++;
                        }
                    }
                    // 31-06-S-01 allows five dan. The counting loop covers every item, tool items
                    // included, but only items that are both selected and dan-marked are counted.
                    if ((selectedDanCount >= 5) && (!obj.isSel)) {
                        AppUtils.showCenterToast(context, "胆码最多只能选择5个");
                        return false;
                    }
                }
            } else if (currentPlayCode.equals("31-07-S-01")) {
                BallChooseView chooser = getChoosePart().getItem(0)
                        .getBallChooseView();
                ArrayList<BallChooseItemModel> items = chooser.getItems();
                BallChooseItemModel item = items.get(items.size() - 1);
                if ((item.isTools) && (item.isDanTool) && (item.isDanToolSel)) {
                    int selectedDanCount = 0;
                    for (BallChooseItemModel itemModel : items) {
                        if ((itemModel.isSel) && (itemModel.isDan)) {
                            selectedDanCount++;
                        }
                    }
                    // 31-07-S-01 allows six dan.
                    if ((selectedDanCount >= 6) && (!obj.isSel)) {
                        AppUtils.showCenterToast(context, "胆码最多只能选择6个");
                        return false;
                    }
                }
            } else if (currentPlayCode.equals("31-08-S-01")) {
                BallChooseView chooser = getChoosePart().getItem(0)
                        .getBallChooseView();
                ArrayList<BallChooseItemModel> items = chooser.getItems();
                BallChooseItemModel item = items.get(items.size() - 1);
                if ((item.isTools) && (item.isDanTool) && (item.isDanToolSel)) {
                    int selectedDanCount = 0;
                    for (BallChooseItemModel itemModel : items) {
                        if ((itemModel.isSel) && (itemModel.isDan)) {
                            selectedDanCount++;
                        }
                    }
                    // 31-08-S-01 allows seven dan, the largest limit in this method.
                    if ((selectedDanCount >= 7) && (!obj.isSel)) {
                        AppUtils.showCenterToast(context, "胆码最多只能选择7个");
                        return false;
                    }
                }
            } else if (currentPlayCode.equals("31-02-S-02")) {
                BallChooseView chooser = getChoosePart().getItem(0)
                        .getBallChooseView();
                ArrayList<BallChooseItemModel> items = chooser.getItems();
                BallChooseItemModel item = items.get(items.size() - 1);
                if ((item.isTools) && (item.isDanTool) && (item.isDanToolSel)) {
                    int selectedDanCount = 0;
                    for (BallChooseItemModel itemModel : items) {
                        if ((itemModel.isSel) && (itemModel.isDan)) {
                            selectedDanCount++;
                        }
                    }
                    // The group code 31-02-S-02 uses the same one-dan limit as 31-02-S-01.
                    if ((selectedDanCount > 0) && (!obj.isSel)) {
                        AppUtils.showCenterToast(context, "胆码最多只能选择1个");
                        return false;
                    }
                }
            } else if (currentPlayCode.equals("31-03-S-02")) {
                BallChooseView chooser = getChoosePart().getItem(0)
                        .getBallChooseView();
                ArrayList<BallChooseItemModel> items = chooser.getItems();
                BallChooseItemModel item = items.get(items.size() - 1);
                if ((item.isTools) && (item.isDanTool) && (item.isDanToolSel)) {
                    int selectedDanCount = 0;
                    for (BallChooseItemModel itemModel : items) {
                        if ((itemModel.isSel) && (itemModel.isDan)) {
                            selectedDanCount++;
                        }
                    }
                    // 31-03-S-02 allows two dan, like 31-03-S-01.
                    if ((selectedDanCount >= 2) && (!obj.isSel)) {
                        AppUtils.showCenterToast(context, "胆码最多只能选择2个");
                        return false;
                    }
                }
            }
        }
        // Codes not tested above, such as 31-01-M-01 and the dan/tuo codes, are never blocked by
        // this method.
        return true;
    }

    @Override
    protected final void resetSelection() {
        try {
            // betCount is zeroed before the display update, so the shown count already matches the
            // emptied rows. clearAll then empties every row.
            betCount = 0;
            updateBetCount(false);
            getChoosePart().clearAll();
        } catch (Exception e) {
            Log.e("iws", "cleanChooseNum e:" + e);
        }
    }

    @Override
    protected final void onPlayCodeChanged(String newPlayCode) {
        // buyChoosePart stays null unless newPlayCode matches one of the branches below. The tool
        // and frame steps at the end use it, so newPlayCode has to be one of the listed codes.
        BuyChoosePartView buyChoosePart = null;
        if (newPlayCode.equals("31-02-S-01")) {
            // Single row for the any-choose codes: eleven balls, no position label, and this
            // activity registered as the row's listener.
            buyChoosePart = new BuyChoosePartView(
                    context, 1);
            buyChoosePart.getItem(0).setBalls(11, false, 1,
                    null);
            buyChoosePart.getItem(0).setTexts("", "猜中2个号 奖金6");
            buyChoosePart.getItem(0).getBallChooseView()
                    .setChooseListener(this);
        } else if (newPlayCode.equals("31-03-S-01")) {
            buyChoosePart = new BuyChoosePartView(
                    context, 1);
            buyChoosePart.getItem(0).setBalls(11, false, 1,
                    null);
            buyChoosePart.getItem(0).setTexts("", "猜中3个号 奖金19");
            buyChoosePart.getItem(0).getBallChooseView()
                    .setChooseListener(this);
        } else if (newPlayCode.equals("31-04-S-01")) {
            buyChoosePart = new BuyChoosePartView(
                    context, 1);
            buyChoosePart.getItem(0).setBalls(11, false, 1,
                    null);
            buyChoosePart.getItem(0).setTexts("", "猜中4个号 奖金78");
            buyChoosePart.getItem(0).getBallChooseView()
                    .setChooseListener(this);
        } else if (newPlayCode.equals("31-05-S-01")) {
            buyChoosePart = new BuyChoosePartView(
                    context, 1);
            buyChoosePart.getItem(0).setBalls(11, false, 1,
                    null);
            buyChoosePart.getItem(0).setTexts("", "猜中5个号 奖金540");
            buyChoosePart.getItem(0).getBallChooseView()
                    .setChooseListener(this);
        } else if (newPlayCode.equals("31-06-S-01")) {
            buyChoosePart = new BuyChoosePartView(
                    context, 1);
            buyChoosePart.getItem(0).setBalls(11, false, 1,
                    null);
            // From 31-06-S-01 upward only the summary wording changes; the row setup is identical
            // to the smaller any-choose codes.
            buyChoosePart.getItem(0).setTexts("", "至少选6个号 奖金90");
            buyChoosePart.getItem(0).getBallChooseView()
                    .setChooseListener(this);
        } else if (newPlayCode.equals("31-07-S-01")) {
            buyChoosePart = new BuyChoosePartView(
                    context, 1);
            buyChoosePart.getItem(0).setBalls(11, false, 1,
                    null);
            buyChoosePart.getItem(0).setTexts("", "至少选7个号 奖金26");
            buyChoosePart.getItem(0).getBallChooseView()
                    .setChooseListener(this);
        } else if (newPlayCode.equals("31-08-S-01")) {
            buyChoosePart = new BuyChoosePartView(
                    context, 1);
            buyChoosePart.getItem(0).setBalls(11, false, 1,
                    null);
            buyChoosePart.getItem(0).setTexts("", "至少选8个号 奖金9");
            buyChoosePart.getItem(0).getBallChooseView()
                    .setChooseListener(this);
        } else if (newPlayCode.equals("31-01-M-01")) {
            buyChoosePart = new BuyChoosePartView(
                    context, 1);
            // 31-01-M-01 uses a single row with a position label instead of null.
            buyChoosePart.getItem(0).setBalls(11, false, 1,
                    "前一");
            buyChoosePart.getItem(0).setTexts("", "猜前一位 奖金13");
            buyChoosePart.getItem(0).getBallChooseView()
                    .setChooseListener(this);
        } else if (newPlayCode.equals("31-02-S-03")) {
            // Positional codes get one labelled row per position, and only the first row carries
            // summary text. Rows are built in the index order that placeBet, accept,
            // onChaseToggled and onCurrentPlayLoaded read them.
            buyChoosePart = new BuyChoosePartView(
                    context, 2);
            buyChoosePart.getItem(0).setBalls(11, false, 1,
                    "前一");
            buyChoosePart.getItem(0).setTexts("", "猜前二位 奖金130");
            buyChoosePart.getItem(0).getBallChooseView()
                    .setChooseListener(this);
            buyChoosePart.getItem(1).setBalls(11, false, 1,
                    "前二");
            buyChoosePart.getItem(1).setTexts("", "");
            buyChoosePart.getItem(1).getBallChooseView()
                    .setChooseListener(this);
        } else if (newPlayCode.equals("31-03-S-03")) {
            // Three position rows, each with this activity as listener, so accept sees taps from
            // every row.
            buyChoosePart = new BuyChoosePartView(
                    context, 3);
            buyChoosePart.getItem(0).setBalls(11, false, 1,
                    "前一");
            buyChoosePart.getItem(0).setTexts("", "猜前三位 奖金1170");
            buyChoosePart.getItem(0).getBallChooseView()
                    .setChooseListener(this);
            buyChoosePart.getItem(1).setBalls(11, false, 1,
                    "前二");
            buyChoosePart.getItem(1).setTexts("", "");
            buyChoosePart.getItem(1).getBallChooseView()
                    .setChooseListener(this);
            buyChoosePart.getItem(2).setBalls(11, false, 1,
                    "前三");
            buyChoosePart.getItem(2).setTexts("", "");
            buyChoosePart.getItem(2).getBallChooseView()
                    .setChooseListener(this);
        } else if (newPlayCode.equals("31-02-S-02")) {
            buyChoosePart = new BuyChoosePartView(
                    context, 1);
            // Group codes fill their row with setBallOptions instead of setBalls. The D-02 codes
            // further down use the same call for both rows.
            buyChoosePart.getItem(0).setBallOptions(11, true, false);
            buyChoosePart.getItem(0).setTexts("",
                    "猜前二位组合 奖金65");
            buyChoosePart.getItem(0).getBallChooseView()
                    .setChooseListener(this);
        } else if (newPlayCode.equals("31-03-S-02")) {
            buyChoosePart = new BuyChoosePartView(
                    context, 1);
            buyChoosePart.getItem(0).setBallOptions(11, true, false);
            buyChoosePart.getItem(0).setTexts("",
                    "猜前三位组合 奖金195");
            buyChoosePart.getItem(0).getBallChooseView()
                    .setChooseListener(this);
        } else if (newPlayCode.equals("31-02-D-01")) {
            // Dan/tuo codes use two rows, item 0 for dan and item 1 for tuo, and each row gets its
            // own listener object that holds this activity. updateDanTuoBetCount reads the rows in
            // this order, so swapping them would swap the dan and tuo counts.
            buyChoosePart = new BuyChoosePartView(
                    context, 2);
            buyChoosePart.getItem(0).setBalls(11, false, 1,
                    null);
            buyChoosePart.getItem(0).setTexts("胆码", "认为必出的号码 选1个");
            buyChoosePart.getItem(0)
                    .getBallChooseView()
                    .setChooseListener(new BuyGD11xuan5LimitOneCheck(this));
            buyChoosePart.getItem(1).setBalls(11, false, 1,
                    null);
            buyChoosePart.getItem(1).setTexts("拖码",
                    "认为可能出的号码 至少选2个");
            buyChoosePart
                    .getItem(1)
                    .getBallChooseView()
                    .setChooseListener(
                            new BuyGD11xuan5DuplicateCheckFifth(
                                    this));
        } else if (newPlayCode.equals("31-03-D-01")) {
            // Same two-row layout for 31-03-D-01. Only the texts and the two listener classes
            // differ from the other D-01 branches.
            buyChoosePart = new BuyChoosePartView(
                    context, 2);
            buyChoosePart.getItem(0).setBalls(11, false, 1,
                    null);
            buyChoosePart.getItem(0).setTexts("胆码",
                    "认为必出的号码 选1-2个");
            buyChoosePart.getItem(0)
                    .getBallChooseView()
                    .setChooseListener(new BuyGD11xuan5LimitTwoCheckAlt(this));
            buyChoosePart.getItem(1).setBalls(11, false, 1,
                    null);
            buyChoosePart.getItem(1).setTexts("拖码",
                    "认为可能出的号码 至少选2个");
            buyChoosePart
                    .getItem(1)
                    .getBallChooseView()
                    .setChooseListener(
                            new BuyGD11xuan5DuplicateCheckSixth(
                                    this));
        } else if (newPlayCode.equals("31-04-D-01")) {
            // 31-04-D-01 follows the same pattern: the dan row comes first, then the tuo row with
            // its own listener.
            buyChoosePart = new BuyChoosePartView(
                    context, 2);
            buyChoosePart.getItem(0).setBalls(11, false, 1,
                    null);
            buyChoosePart.getItem(0).setTexts("胆码",
                    "认为必出的号码 选1-3个");
            buyChoosePart.getItem(0)
                    .getBallChooseView()
                    .setChooseListener(new BuyGD11xuan5LimitThreeCheck(this));
            buyChoosePart.getItem(1).setBalls(11, false, 1,
                    null);
            buyChoosePart.getItem(1).setTexts("拖码",
                    "认为可能出的号码 至少选2个");
            buyChoosePart
                    .getItem(1)
                    .getBallChooseView()
                    .setChooseListener(
                            new BuyGD11xuan5DuplicateCheckSeventh(
                                    this));
        } else if (newPlayCode.equals("31-05-D-01")) {
            buyChoosePart = new BuyChoosePartView(
                    context, 2);
            buyChoosePart.getItem(0).setBalls(11, false, 1,
                    null);
            buyChoosePart.getItem(0).setTexts("胆码",
                    "认为必出的号码 选1-4个");
            buyChoosePart.getItem(0)
                    .getBallChooseView()
                    .setChooseListener(new BuyGD11xuan5LimitFourCheck(this));
            buyChoosePart.getItem(1).setBalls(11, false, 1,
                    null);
            buyChoosePart.getItem(1).setTexts("拖码",
                    "认为可能出的号码 至少选2个");
            buyChoosePart
                    .getItem(1)
                    .getBallChooseView()
                    .setChooseListener(
                            new BuyGD11xuan5DuplicateCheckEighth(
                                    this));
        } else if (newPlayCode.equals("31-06-D-01")) {
            // The 31-06-D-01 dan row gets a listener class of its own, and the tuo row gets the
            // plain duplicate-check class.
            buyChoosePart = new BuyChoosePartView(
                    context, 2);
            buyChoosePart.getItem(0).setBalls(11, false, 1,
                    null);
            buyChoosePart.getItem(0).setTexts("胆码",
                    "认为必出的号码 选1-5个");
            buyChoosePart.getItem(0)
                    .getBallChooseView()
                    .setChooseListener(new BuyGd11Xuan5MaxFiveListener(this));
            buyChoosePart.getItem(1).setBalls(11, false, 1,
                    null);
            buyChoosePart.getItem(1).setTexts("拖码",
                    "认为可能出的号码 至少选2个");
            buyChoosePart
                    .getItem(1)
                    .getBallChooseView()
                    .setChooseListener(
                            new BuyGD11xuan5DuplicateCheck(
                                    this));
        } else if (newPlayCode.equals("31-07-D-01")) {
            buyChoosePart = new BuyChoosePartView(
                    context, 2);
            buyChoosePart.getItem(0).setBalls(11, false, 1,
                    null);
            buyChoosePart.getItem(0).setTexts("胆码",
                    "认为必出的号码 选1-6个");
            buyChoosePart.getItem(0)
                    .getBallChooseView()
                    .setChooseListener(new BuyGD11xuan5LimitSixCheck(this));
            buyChoosePart.getItem(1).setBalls(11, false, 1,
                    null);
            buyChoosePart.getItem(1).setTexts("拖码",
                    "认为可能出的号码 至少选2个");
            buyChoosePart
                    .getItem(1)
                    .getBallChooseView()
                    .setChooseListener(
                            new BuyGD11xuan5DuplicateCheckAlt(
                                    this));
        } else if (newPlayCode.equals("31-08-D-01")) {
            buyChoosePart = new BuyChoosePartView(
                    context, 2);
            buyChoosePart.getItem(0).setBalls(11, false, 1,
                    null);
            buyChoosePart.getItem(0).setTexts("胆码",
                    "认为必出的号码 选1-7个");
            buyChoosePart.getItem(0)
                    .getBallChooseView()
                    .setChooseListener(new BuyGD11xuan5LimitSevenCheck(this));
            buyChoosePart.getItem(1).setBalls(11, false, 1,
                    null);
            buyChoosePart.getItem(1).setTexts("拖码",
                    "认为可能出的号码 至少选2个");
            buyChoosePart
                    .getItem(1)
                    .getBallChooseView()
                    .setChooseListener(
                            new BuyGD11xuan5DuplicateCheckSecond(
                                    this));
        } else if (newPlayCode.equals("31-02-D-02")) {
            // Both D-02 rows use setBallOptions, like the single-row group codes, instead of
            // setBalls.
            buyChoosePart = new BuyChoosePartView(
                    context, 2);
            buyChoosePart.getItem(0).setBallOptions(11, true, false);
            buyChoosePart.getItem(0).setTexts("胆码", "认为必出的号码 选1个");
            buyChoosePart.getItem(0)
                    .getBallChooseView()
                    .setChooseListener(new BuyGD11xuan5LimitOneCheckAlt(this));
            buyChoosePart.getItem(1).setBallOptions(11, true, false);
            buyChoosePart.getItem(1).setTexts("拖码",
                    "认为可能出的号码 至少选2个");
            buyChoosePart
                    .getItem(1)
                    .getBallChooseView()
                    .setChooseListener(
                            new BuyGD11xuan5DuplicateCheckThird(
                                    this));
        } else if (newPlayCode.equals("31-03-D-02")) {
            buyChoosePart = new BuyChoosePartView(
                    context, 2);
            buyChoosePart.getItem(0).setBallOptions(11, true, false);
            buyChoosePart.getItem(0).setTexts("胆码",
                    "认为必出的号码 选1-2个");
            buyChoosePart.getItem(0)
                    .getBallChooseView()
                    .setChooseListener(new BuyGD11xuan5LimitTwoCheck(this));
            buyChoosePart.getItem(1).setBallOptions(11, true, false);
            buyChoosePart.getItem(1).setTexts("拖码",
                    "认为可能出的号码 至少选2个");
            buyChoosePart
                    .getItem(1)
                    .getBallChooseView()
                    .setChooseListener(
                            new BuyGD11xuan5DuplicateCheckFourth(
                                    this));
        }
        // Adds the dan tool to the single row of the any-choose and group codes. It is added after
        // the balls, and accept relies on that, since it reads the chooser's last item as this
        // tool.
        if ((newPlayCode.equals("31-02-S-01"))
                || (newPlayCode.equals("31-03-S-01"))
                || (newPlayCode.equals("31-04-S-01"))
                || (newPlayCode.equals("31-05-S-01"))
                || (newPlayCode.equals("31-06-S-01"))
                || (newPlayCode.equals("31-07-S-01"))
                || (newPlayCode.equals("31-08-S-01"))
                || (newPlayCode.equals("31-02-S-02"))
                || (newPlayCode.equals("31-03-S-02"))) {
            buyChoosePart.getItem(0).getBallChooseView().addDanToolDefault("设胆");
        }
        // 31-01-M-01 gets a select-all tool instead of the dan tool.
        if (newPlayCode.equals("31-01-M-01")) {
            buyChoosePart.getItem(0).getBallChooseView().addTool("全选");
        }
        if ((newPlayCode.equals("31-02-D-01"))
                || (newPlayCode.equals("31-03-D-01"))
                || (newPlayCode.equals("31-04-D-01"))
                || (newPlayCode.equals("31-05-D-01"))
                || (newPlayCode.equals("31-06-D-01"))
                || (newPlayCode.equals("31-07-D-01"))
                || (newPlayCode.equals("31-08-D-01"))
                || (newPlayCode.equals("31-02-D-02"))
                || (newPlayCode.equals("31-03-D-02"))) {
            // Dan/tuo codes turn chase off and add their tool to the tuo row, item 1. Every other
            // code turns chase on.
            super.setChaseEnabled(false);
            buyChoosePart.getItem(1).getBallChooseView().addTool("全拖");
        } else {
            super.setChaseEnabled(true);
        }
        // The old layout is removed first, so the frame holds only the rows for newPlayCode.
        chooseFrame.removeAllViews();
        chooseFrame.addView(buyChoosePart);
    }

    // ======================== Betting ========================
    @Override
    protected final void placeBet() {
        try {
            // editIndex is -1 when no listed bet is being edited. Every setBetItem call below
            // passes it through.
            int editIndex = findEditedBetIndex();
            BuyChoosePartView buyChoosePart = getChoosePart();
            if (currentPlayCode.equals("31-02-S-01")) {
                BallChooseView chooser = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = chooser.getSelectedTexts();
                // With nothing picked, at least one bet already listed and no edit in progress,
                // confirm only toggles the panel and returns, which also skips the reset at the
                // end of this method.
                if ((chooser.getSelectedCount() == 0) && (buyListItems.size() > 0)
                        && (editIndex == -1)) {
                    toggleChoosePanel();
                    return;
                }
                String redNum = "";
                BuyListItemModel betitem;
                ArrayList<BallChooseItemModel> list = chooser.getItems();
                ArrayList<String> danTexts = new ArrayList<String>();
                ArrayList<String> normalTexts = new ArrayList<String>();
                boolean hasDan = false;
                // Splits the selected balls into dan and plain, skipping tool items such as the
                // dan tool, so only real numbers reach the bet strings.
                for (BallChooseItemModel item : list) {
                    if ((!item.isTools) && (!item.isDanTool) && (item.isSel)) {
                        if (item.isDan) {
                            danTexts.add(item.textStr);
                            hasDan = true;
                        } else {
                            normalTexts.add(item.textStr);
                        }
                    }
                }
                // Without dan, at least two balls are needed. With fewer, a toast is shown and the
                // method returns with the picks left on screen.
                if (!hasDan) {
                    if (chooser.getSelectedCount() < 2) {
                        AppUtils.showCenterToast(context, "选号个数必须大于" + 2 + "个");
                        return;
                    }
                    redNum = "";
                    // The numbers are joined with commas in the order getSelectedTexts returns
                    // them.
                    for (int i = 0; i < selectedItems.size(); i++) {
                        redNum = redNum + selectedItems.get(i);
                        if (i != selectedItems.size() - 1) {
                            redNum = redNum + ",";
                        }
                    }
                    betitem = new BuyListItemModel();
                    betitem.redNum = redNum;
                    betitem.blueNum = "";
                    betitem.playName = "任选2";
                    // betCount, as last set by onSelectionChanged, decides the code. Example:
                    // betCount 1 stores 31-02-S-01; betCount 3 stores 31-02-M-01 with zhushu 3 and
                    // money 6.
                    if (betCount == 1) {
                        betitem.playCode = "31-02-S-01";
                    } else {
                        betitem.playCode = "31-02-M-01";
                    }
                    betitem.zhushu = betCount;
                    betitem.money = betCount * 2;
                    setBetItem(editIndex, betitem);
                } else {
                    // With dan balls present, the bet count is checked instead of the ball count.
                    // 0 means the pick does not yet make a complete bet.
                    if (betCount <= 0) {
                        AppUtils.showCenterToast(context, "至少选择"
                                + 1 + "注");
                        return;
                    }
                    String danNumStr = "";
                    for (int i = 0; i < danTexts.size(); i++) {
                        danNumStr = danNumStr + danTexts.get(i);
                        if (i != danTexts.size() - 1) {
                            danNumStr = danNumStr + ",";
                        }
                    }
                    String tuoNumStr = "";
                    for (int i = 0; i < normalTexts.size(); i++) {
                        tuoNumStr = tuoNumStr + normalTexts.get(i);
                        if (i != normalTexts.size() - 1) {
                            tuoNumStr = tuoNumStr + ",";
                        }
                    }
                    betitem = new BuyListItemModel();
                    // The dan and plain lists are joined separately and stored as dan@tuo.
                    // Example: dan 03 with plain 05 and 08 gives 03@05,08. showNum holds the same
                    // two lists as coloured markup for display.
                    betitem.redNum = danNumStr + "@" + tuoNumStr;
                    betitem.blueNum = "";
                    betitem.playName = "任选2胆拖";
                    // A dan pick made on this single row is stored under the dan/tuo code
                    // 31-02-D-01, not under the S or M code.
                    betitem.playCode = "31-02-D-01";
                    betitem.showNum = "<font color=\"#d24c0a\">胆："
                            + danNumStr + "</font><br/>  <font color=\"#d24c0a\">拖："
                            + tuoNumStr + "</font>";
                    betitem.zhushu = betCount;
                    betitem.money = betCount * 2;
                    // Only this single-row dan path sets orderissueattach. The two-row dan/tuo
                    // branches later in this method leave it unset.
                    betitem.orderissueattach = "胆拖样式1";
                    setBetItem(editIndex, betitem);
                }
                // refreshBetList runs only after setBetItem. Every failed check returns earlier
                // without touching the list.
                refreshBetList();
            } else if (currentPlayCode.equals("31-03-S-01")) {
                BallChooseView chooser = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = chooser.getSelectedTexts();
                if ((chooser.getSelectedCount() == 0) && (buyListItems.size() > 0)
                        && (editIndex == -1)) {
                    toggleChoosePanel();
                    return;
                }
                String redNum = "";
                BuyListItemModel betitem;
                ArrayList<BallChooseItemModel> list = chooser.getItems();
                ArrayList<String> danTexts = new ArrayList<String>();
                ArrayList<String> normalTexts = new ArrayList<String>();
                boolean hasDan = false;
                for (BallChooseItemModel item : list) {
                    if ((!item.isTools) && (!item.isDanTool) && (item.isSel)) {
                        if (item.isDan) {
                            danTexts.add(item.textStr);
                            hasDan = true;
                        } else {
                            normalTexts.add(item.textStr);
                        }
                    }
                }
                if (!hasDan) {
                    // 31-03-S-01 needs three balls without dan. betCount 1 stores 31-03-S-01; any
                    // other count stores 31-03-M-01.
                    if (chooser.getSelectedCount() < 3) {
                        AppUtils.showCenterToast(context, "选号个数必须大于" + 3 + "个");
                        return;
                    }
                    redNum = "";
                    for (int i = 0; i < selectedItems.size(); i++) {
                        redNum = redNum + selectedItems.get(i);
                        if (i != selectedItems.size() - 1) {
                            redNum = redNum + ",";
                        }
                    }
                    betitem = new BuyListItemModel();
                    betitem.redNum = redNum;
                    betitem.blueNum = "";
                    betitem.playName = "任选3";
                    if (betCount == 1) {
                        betitem.playCode = "31-03-S-01";
                    } else {
                        betitem.playCode = "31-03-M-01";
                    }
                    betitem.zhushu = betCount;
                    betitem.money = betCount * 2;
                    setBetItem(editIndex, betitem);
                } else {
                    if (betCount <= 0) {
                        AppUtils.showCenterToast(context, "至少选择"
                                + 1 + "注");
                        return;
                    }
                    String danNumStr = "";
                    for (int i = 0; i < danTexts.size(); i++) {
                        danNumStr = danNumStr + danTexts.get(i);
                        if (i != danTexts.size() - 1) {
                            danNumStr = danNumStr + ",";
                        }
                    }
                    String tuoNumStr = "";
                    for (int i = 0; i < normalTexts.size(); i++) {
                        tuoNumStr = tuoNumStr + normalTexts.get(i);
                        if (i != normalTexts.size() - 1) {
                            tuoNumStr = tuoNumStr + ",";
                        }
                    }
                    betitem = new BuyListItemModel();
                    // A dan pick here becomes a 31-03-D-01 item with the dan@tuo string, for
                    // example 02,04@06,09.
                    betitem.redNum = danNumStr + "@" + tuoNumStr;
                    betitem.blueNum = "";
                    betitem.playName = "任选3胆拖";
                    betitem.playCode = "31-03-D-01";
                    betitem.showNum = "<font color=\"#d24c0a\">胆："
                            + danNumStr + "</font><br/>  <font color=\"#d24c0a\">拖："
                            + tuoNumStr + "</font>";
                    betitem.zhushu = betCount;
                    betitem.money = betCount * 2;
                    betitem.orderissueattach = "胆拖样式1";
                    setBetItem(editIndex, betitem);
                }
                refreshBetList();
            } else if (currentPlayCode.equals("31-04-S-01")) {
                BallChooseView chooser = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = chooser.getSelectedTexts();
                if ((chooser.getSelectedCount() == 0) && (buyListItems.size() > 0)
                        && (editIndex == -1)) {
                    toggleChoosePanel();
                    return;
                }
                String redNum = "";
                BuyListItemModel betitem;
                ArrayList<BallChooseItemModel> list = chooser.getItems();
                ArrayList<String> danTexts = new ArrayList<String>();
                ArrayList<String> normalTexts = new ArrayList<String>();
                boolean hasDan = false;
                for (BallChooseItemModel item : list) {
                    if ((!item.isTools) && (!item.isDanTool) && (item.isSel)) {
                        if (item.isDan) {
                            danTexts.add(item.textStr);
                            hasDan = true;
                        } else {
                            normalTexts.add(item.textStr);
                        }
                    }
                }
                if (!hasDan) {
                    // Four balls are the minimum without dan. The S or M code again depends only
                    // on whether betCount is exactly 1.
                    if (chooser.getSelectedCount() < 4) {
                        AppUtils.showCenterToast(context, "选号个数必须大于" + 4 + "个");
                        return;
                    }
                    redNum = "";
                    for (int i = 0; i < selectedItems.size(); i++) {
                        redNum = redNum + selectedItems.get(i);
                        if (i != selectedItems.size() - 1) {
                            redNum = redNum + ",";
                        }
                    }
                    betitem = new BuyListItemModel();
                    betitem.redNum = redNum;
                    betitem.blueNum = "";
                    betitem.playName = "任选4";
                    if (betCount == 1) {
                        betitem.playCode = "31-04-S-01";
                    } else {
                        betitem.playCode = "31-04-M-01";
                    }
                    betitem.zhushu = betCount;
                    betitem.money = betCount * 2;
                    setBetItem(editIndex, betitem);
                } else {
                    if (betCount <= 0) {
                        AppUtils.showCenterToast(context, "至少选择"
                                + 1 + "注");
                        return;
                    }
                    String danNumStr = "";
                    for (int i = 0; i < danTexts.size(); i++) {
                        danNumStr = danNumStr + danTexts.get(i);
                        if (i != danTexts.size() - 1) {
                            danNumStr = danNumStr + ",";
                        }
                    }
                    String tuoNumStr = "";
                    for (int i = 0; i < normalTexts.size(); i++) {
                        tuoNumStr = tuoNumStr + normalTexts.get(i);
                        if (i != normalTexts.size() - 1) {
                            tuoNumStr = tuoNumStr + ",";
                        }
                    }
                    betitem = new BuyListItemModel();
                    betitem.redNum = danNumStr + "@" + tuoNumStr;
                    betitem.blueNum = "";
                    betitem.playName = "任选4胆拖";
                    betitem.playCode = "31-04-D-01";
                    betitem.showNum = "<font color=\"#d24c0a\">胆："
                            + danNumStr + "</font><br/>  <font color=\"#d24c0a\">拖："
                            + tuoNumStr + "</font>";
                    betitem.zhushu = betCount;
                    betitem.money = betCount * 2;
                    betitem.orderissueattach = "胆拖样式1";
                    setBetItem(editIndex, betitem);
                }
                refreshBetList();
            } else if (currentPlayCode.equals("31-05-S-01")) {
                BallChooseView chooser = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = chooser.getSelectedTexts();
                if ((chooser.getSelectedCount() == 0) && (buyListItems.size() > 0)
                        && (editIndex == -1)) {
                    toggleChoosePanel();
                    return;
                }
                String redNum = "";
                BuyListItemModel betitem;
                ArrayList<BallChooseItemModel> list = chooser.getItems();
                ArrayList<String> danTexts = new ArrayList<String>();
                ArrayList<String> normalTexts = new ArrayList<String>();
                boolean hasDan = false;
                for (BallChooseItemModel item : list) {
                    if ((!item.isTools) && (!item.isDanTool) && (item.isSel)) {
                        if (item.isDan) {
                            danTexts.add(item.textStr);
                            hasDan = true;
                        } else {
                            normalTexts.add(item.textStr);
                        }
                    }
                }
                if (!hasDan) {
                    // Five balls minimum. Example: betCount 6 stores 31-05-M-01 with money 12.
                    if (chooser.getSelectedCount() < 5) {
                        AppUtils.showCenterToast(context, "选号个数必须大于" + 5 + "个");
                        return;
                    }
                    redNum = "";
                    for (int i = 0; i < selectedItems.size(); i++) {
                        redNum = redNum + selectedItems.get(i);
                        if (i != selectedItems.size() - 1) {
                            redNum = redNum + ",";
                        }
                    }
                    betitem = new BuyListItemModel();
                    betitem.redNum = redNum;
                    betitem.blueNum = "";
                    betitem.playName = "任选5";
                    if (betCount == 1) {
                        betitem.playCode = "31-05-S-01";
                    } else {
                        betitem.playCode = "31-05-M-01";
                    }
                    betitem.zhushu = betCount;
                    betitem.money = betCount * 2;
                    setBetItem(editIndex, betitem);
                } else {
                    if (betCount <= 0) {
                        AppUtils.showCenterToast(context, "至少选择"
                                + 1 + "注");
                        return;
                    }
                    String danNumStr = "";
                    for (int i = 0; i < danTexts.size(); i++) {
                        danNumStr = danNumStr + danTexts.get(i);
                        if (i != danTexts.size() - 1) {
                            danNumStr = danNumStr + ",";
                        }
                    }
                    String tuoNumStr = "";
                    for (int i = 0; i < normalTexts.size(); i++) {
                        tuoNumStr = tuoNumStr + normalTexts.get(i);
                        if (i != normalTexts.size() - 1) {
                            tuoNumStr = tuoNumStr + ",";
                        }
                    }
                    betitem = new BuyListItemModel();
                    betitem.redNum = danNumStr + "@" + tuoNumStr;
                    betitem.blueNum = "";
                    betitem.playName = "任选5胆拖";
                    betitem.playCode = "31-05-D-01";
                    betitem.showNum = "<font color=\"#d24c0a\">胆："
                            + danNumStr + "</font><br/>  <font color=\"#d24c0a\">拖："
                            + tuoNumStr + "</font>";
                    betitem.zhushu = betCount;
                    betitem.money = betCount * 2;
                    betitem.orderissueattach = "胆拖样式1";
                    setBetItem(editIndex, betitem);
                }
                refreshBetList();
            } else if (currentPlayCode.equals("31-06-S-01")) {
                BallChooseView chooser = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = chooser.getSelectedTexts();
                if ((chooser.getSelectedCount() == 0) && (buyListItems.size() > 0)
                        && (editIndex == -1)) {
                    toggleChoosePanel();
                    return;
                }
                String redNum = "";
                BuyListItemModel betitem;
                ArrayList<BallChooseItemModel> list = chooser.getItems();
                ArrayList<String> danTexts = new ArrayList<String>();
                ArrayList<String> normalTexts = new ArrayList<String>();
                boolean hasDan = false;
                for (BallChooseItemModel item : list) {
                    if ((!item.isTools) && (!item.isDanTool) && (item.isSel)) {
                        if (item.isDan) {
                            danTexts.add(item.textStr);
                            hasDan = true;
                        } else {
                            normalTexts.add(item.textStr);
                        }
                    }
                }
                if (!hasDan) {
                    // Six balls minimum. A dan pick here is stored as 31-06-D-01.
                    if (chooser.getSelectedCount() < 6) {
                        AppUtils.showCenterToast(context, "选号个数必须大于" + 6 + "个");
                        return;
                    }
                    redNum = "";
                    for (int i = 0; i < selectedItems.size(); i++) {
                        redNum = redNum + selectedItems.get(i);
                        if (i != selectedItems.size() - 1) {
                            redNum = redNum + ",";
                        }
                    }
                    betitem = new BuyListItemModel();
                    betitem.redNum = redNum;
                    betitem.blueNum = "";
                    betitem.playName = "任选6";
                    if (betCount == 1) {
                        betitem.playCode = "31-06-S-01";
                    } else {
                        betitem.playCode = "31-06-M-01";
                    }
                    betitem.zhushu = betCount;
                    betitem.money = betCount * 2;
                    setBetItem(editIndex, betitem);
                } else {
                    if (betCount <= 0) {
                        AppUtils.showCenterToast(context, "至少选择"
                                + 1 + "注");
                        return;
                    }
                    String danNumStr = "";
                    for (int i = 0; i < danTexts.size(); i++) {
                        danNumStr = danNumStr + danTexts.get(i);
                        if (i != danTexts.size() - 1) {
                            danNumStr = danNumStr + ",";
                        }
                    }
                    String tuoNumStr = "";
                    for (int i = 0; i < normalTexts.size(); i++) {
                        tuoNumStr = tuoNumStr + normalTexts.get(i);
                        if (i != normalTexts.size() - 1) {
                            tuoNumStr = tuoNumStr + ",";
                        }
                    }
                    betitem = new BuyListItemModel();
                    betitem.redNum = danNumStr + "@" + tuoNumStr;
                    betitem.blueNum = "";
                    betitem.playName = "任选6胆拖";
                    betitem.playCode = "31-06-D-01";
                    betitem.showNum = "<font color=\"#d24c0a\">胆："
                            + danNumStr + "</font><br/>  <font color=\"#d24c0a\">拖："
                            + tuoNumStr + "</font>";
                    betitem.zhushu = betCount;
                    betitem.money = betCount * 2;
                    betitem.orderissueattach = "胆拖样式1";
                    setBetItem(editIndex, betitem);
                }
                refreshBetList();
            } else if (currentPlayCode.equals("31-07-S-01")) {
                BallChooseView chooser = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = chooser.getSelectedTexts();
                if ((chooser.getSelectedCount() == 0) && (buyListItems.size() > 0)
                        && (editIndex == -1)) {
                    toggleChoosePanel();
                    return;
                }
                String redNum = "";
                BuyListItemModel betitem;
                ArrayList<BallChooseItemModel> list = chooser.getItems();
                ArrayList<String> danTexts = new ArrayList<String>();
                ArrayList<String> normalTexts = new ArrayList<String>();
                boolean hasDan = false;
                for (BallChooseItemModel item : list) {
                    if ((!item.isTools) && (!item.isDanTool) && (item.isSel)) {
                        if (item.isDan) {
                            danTexts.add(item.textStr);
                            hasDan = true;
                        } else {
                            normalTexts.add(item.textStr);
                        }
                    }
                }
                if (!hasDan) {
                    // Seven balls minimum without dan. The dan path needs betCount above 0
                    // instead.
                    if (chooser.getSelectedCount() < 7) {
                        AppUtils.showCenterToast(context, "选号个数必须大于" + 7 + "个");
                        return;
                    }
                    redNum = "";
                    for (int i = 0; i < selectedItems.size(); i++) {
                        redNum = redNum + selectedItems.get(i);
                        if (i != selectedItems.size() - 1) {
                            redNum = redNum + ",";
                        }
                    }
                    betitem = new BuyListItemModel();
                    betitem.redNum = redNum;
                    betitem.blueNum = "";
                    betitem.playName = "任选7";
                    if (betCount == 1) {
                        betitem.playCode = "31-07-S-01";
                    } else {
                        betitem.playCode = "31-07-M-01";
                    }
                    betitem.zhushu = betCount;
                    betitem.money = betCount * 2;
                    setBetItem(editIndex, betitem);
                } else {
                    if (betCount <= 0) {
                        AppUtils.showCenterToast(context, "至少选择"
                                + 1 + "注");
                        return;
                    }
                    String danNumStr = "";
                    for (int i = 0; i < danTexts.size(); i++) {
                        danNumStr = danNumStr + danTexts.get(i);
                        if (i != danTexts.size() - 1) {
                            danNumStr = danNumStr + ",";
                        }
                    }
                    String tuoNumStr = "";
                    for (int i = 0; i < normalTexts.size(); i++) {
                        tuoNumStr = tuoNumStr + normalTexts.get(i);
                        if (i != normalTexts.size() - 1) {
                            tuoNumStr = tuoNumStr + ",";
                        }
                    }
                    betitem = new BuyListItemModel();
                    betitem.redNum = danNumStr + "@" + tuoNumStr;
                    betitem.blueNum = "";
                    betitem.playName = "任选7胆拖";
                    betitem.playCode = "31-07-D-01";
                    betitem.showNum = "<font color=\"#d24c0a\">胆："
                            + danNumStr + "</font><br/>  <font color=\"#d24c0a\">拖："
                            + tuoNumStr + "</font>";
                    betitem.zhushu = betCount;
                    betitem.money = betCount * 2;
                    betitem.orderissueattach = "胆拖样式1";
                    setBetItem(editIndex, betitem);
                }
                refreshBetList();
            } else if (currentPlayCode.equals("31-08-S-01")) {
                BallChooseView chooser = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = chooser.getSelectedTexts();
                if ((chooser.getSelectedCount() == 0) && (buyListItems.size() > 0)
                        && (editIndex == -1)) {
                    toggleChoosePanel();
                    return;
                }
                String redNum = "";
                BuyListItemModel betitem;
                ArrayList<BallChooseItemModel> list = chooser.getItems();
                ArrayList<String> danTexts = new ArrayList<String>();
                ArrayList<String> normalTexts = new ArrayList<String>();
                boolean hasDan = false;
                for (BallChooseItemModel item : list) {
                    if ((!item.isTools) && (!item.isDanTool) && (item.isSel)) {
                        if (item.isDan) {
                            danTexts.add(item.textStr);
                            hasDan = true;
                        } else {
                            normalTexts.add(item.textStr);
                        }
                    }
                }
                if (!hasDan) {
                    // Eight balls minimum. Below that the method returns before any item is built.
                    if (chooser.getSelectedCount() < 8) {
                        AppUtils.showCenterToast(context, "选号个数必须大于等于" + 8
                                + "个");
                        return;
                    }
                    redNum = "";
                    for (int i = 0; i < selectedItems.size(); i++) {
                        redNum = redNum + selectedItems.get(i);
                        if (i != selectedItems.size() - 1) {
                            redNum = redNum + ",";
                        }
                    }
                    betitem = new BuyListItemModel();
                    betitem.redNum = redNum;
                    betitem.blueNum = "";
                    betitem.playName = "任选8";
                    if (betCount == 1) {
                        betitem.playCode = "31-08-S-01";
                    } else {
                        betitem.playCode = "31-08-M-01";
                    }
                    betitem.zhushu = betCount;
                    betitem.money = betCount * 2;
                    setBetItem(editIndex, betitem);
                } else {
                    if (betCount <= 0) {
                        AppUtils.showCenterToast(context, "至少选择"
                                + 1 + "注");
                        return;
                    }
                    String danNumStr = "";
                    for (int i = 0; i < danTexts.size(); i++) {
                        danNumStr = danNumStr + danTexts.get(i);
                        if (i != danTexts.size() - 1) {
                            danNumStr = danNumStr + ",";
                        }
                    }
                    String tuoNumStr = "";
                    for (int i = 0; i < normalTexts.size(); i++) {
                        tuoNumStr = tuoNumStr + normalTexts.get(i);
                        if (i != normalTexts.size() - 1) {
                            tuoNumStr = tuoNumStr + ",";
                        }
                    }
                    betitem = new BuyListItemModel();
                    betitem.redNum = danNumStr + "@" + tuoNumStr;
                    betitem.blueNum = "";
                    betitem.playName = "任选8胆拖";
                    betitem.playCode = "31-08-D-01";
                    betitem.showNum = "<font color=\"#d24c0a\">胆："
                            + danNumStr + "</font><br/>  <font color=\"#d24c0a\">拖："
                            + tuoNumStr + "</font>";
                    betitem.zhushu = betCount;
                    betitem.money = betCount * 2;
                    betitem.orderissueattach = "胆拖样式1";
                    setBetItem(editIndex, betitem);
                }
                refreshBetList();
            } else if (currentPlayCode.equals("31-01-M-01")) {
                // 31-01-M-01 has no dan path. It needs at least one ball, and its code stays
                // 31-01-M-01 whatever betCount is.
                BallChooseView chooser = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = chooser.getSelectedTexts();
                if ((chooser.getSelectedCount() == 0) && (buyListItems.size() > 0)
                        && (editIndex == -1)) {
                    toggleChoosePanel();
                    return;
                }
                if (chooser.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "选号个数必须大于" + 1 + "个");
                    return;
                }
                String redNum = "";
                for (int i = 0; i < selectedItems.size(); i++) {
                    redNum = redNum + selectedItems.get(i);
                    if (i != selectedItems.size() - 1) {
                        redNum = redNum + ",";
                    }
                }
                BuyListItemModel betitem = new BuyListItemModel();
                betitem.redNum = redNum;
                betitem.blueNum = "";
                betitem.playName = "前1直选";
                betitem.playCode = "31-01-M-01";
                betitem.zhushu = betCount;
                betitem.money = betCount * 2;
                setBetItem(editIndex, betitem);
                refreshBetList();
            } else if (currentPlayCode.equals("31-02-S-02")) {
                // Group code 31-02-S-02 uses the same dan split as the any-choose codes. A dan
                // pick is stored under 31-02-D-02, and betCount 1 versus more chooses S-02 or
                // M-02.
                BallChooseView chooser = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = chooser.getSelectedTexts();
                if ((chooser.getSelectedCount() == 0) && (buyListItems.size() > 0)
                        && (editIndex == -1)) {
                    toggleChoosePanel();
                    return;
                }
                String redNum = "";
                BuyListItemModel betitem;
                ArrayList<BallChooseItemModel> list = chooser.getItems();
                ArrayList<String> danTexts = new ArrayList<String>();
                ArrayList<String> normalTexts = new ArrayList<String>();
                boolean hasDan = false;
                for (BallChooseItemModel item : list) {
                    if ((!item.isTools) && (!item.isDanTool) && (item.isSel)) {
                        if (item.isDan) {
                            danTexts.add(item.textStr);
                            hasDan = true;
                        } else {
                            normalTexts.add(item.textStr);
                        }
                    }
                }
                if (!hasDan) {
                    if (chooser.getSelectedCount() < 2) {
                        AppUtils.showCenterToast(context, "选号个数必须大于" + 2 + "个");
                        return;
                    }
                    redNum = "";
                    for (int i = 0; i < selectedItems.size(); i++) {
                        redNum = redNum + selectedItems.get(i);
                        if (i != selectedItems.size() - 1) {
                            redNum = redNum + ",";
                        }
                    }
                    betitem = new BuyListItemModel();
                    betitem.redNum = redNum;
                    betitem.blueNum = "";
                    betitem.playName = "前2组选";
                    if (betCount == 1) {
                        betitem.playCode = "31-02-S-02";
                    } else {
                        betitem.playCode = "31-02-M-02";
                    }
                    betitem.zhushu = betCount;
                    betitem.money = betCount * 2;
                    setBetItem(editIndex, betitem);
                } else {
                    if (betCount <= 0) {
                        AppUtils.showCenterToast(context, "至少选择"
                                + 1 + "注");
                        return;
                    }
                    String danNumStr = "";
                    for (int i = 0; i < danTexts.size(); i++) {
                        danNumStr = danNumStr + danTexts.get(i);
                        if (i != danTexts.size() - 1) {
                            danNumStr = danNumStr + ",";
                        }
                    }
                    String tuoNumStr = "";
                    for (int i = 0; i < normalTexts.size(); i++) {
                        tuoNumStr = tuoNumStr + normalTexts.get(i);
                        if (i != normalTexts.size() - 1) {
                            tuoNumStr = tuoNumStr + ",";
                        }
                    }
                    betitem = new BuyListItemModel();
                    betitem.redNum = danNumStr + "@" + tuoNumStr;
                    betitem.blueNum = "";
                    betitem.playName = "前2组选胆拖";
                    betitem.playCode = "31-02-D-02";
                    betitem.showNum = "<font color=\"#d24c0a\">胆："
                            + danNumStr + "</font><br/>  <font color=\"#d24c0a\">拖："
                            + tuoNumStr + "</font>";
                    betitem.zhushu = betCount;
                    betitem.money = betCount * 2;
                    betitem.orderissueattach = "胆拖样式1";
                    setBetItem(editIndex, betitem);
                }
                refreshBetList();
            } else if (currentPlayCode.equals("31-03-S-02")) {
                // 31-03-S-02 needs three balls without dan. A dan pick is stored as 31-03-D-02 and
                // gets orderissueattach like the other single-row dan paths.
                BallChooseView chooser = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = chooser.getSelectedTexts();
                if ((chooser.getSelectedCount() == 0) && (buyListItems.size() > 0)
                        && (editIndex == -1)) {
                    toggleChoosePanel();
                    return;
                }
                String redNum = "";
                BuyListItemModel betitem;
                ArrayList<BallChooseItemModel> list = chooser.getItems();
                ArrayList<String> danTexts = new ArrayList<String>();
                ArrayList<String> normalTexts = new ArrayList<String>();
                boolean hasDan = false;
                for (BallChooseItemModel item : list) {
                    if ((!item.isTools) && (!item.isDanTool) && (item.isSel)) {
                        if (item.isDan) {
                            danTexts.add(item.textStr);
                            hasDan = true;
                        } else {
                            normalTexts.add(item.textStr);
                        }
                    }
                }
                if (!hasDan) {
                    if (chooser.getSelectedCount() < 3) {
                        AppUtils.showCenterToast(context, "选号个数必须大于" + 3 + "个");
                        return;
                    }
                    redNum = "";
                    for (int i = 0; i < selectedItems.size(); i++) {
                        redNum = redNum + selectedItems.get(i);
                        if (i != selectedItems.size() - 1) {
                            redNum = redNum + ",";
                        }
                    }
                    betitem = new BuyListItemModel();
                    betitem.redNum = redNum;
                    betitem.blueNum = "";
                    betitem.playName = "前3组选";
                    if (betCount == 1) {
                        betitem.playCode = "31-03-S-02";
                    } else {
                        betitem.playCode = "31-03-M-02";
                    }
                    betitem.zhushu = betCount;
                    betitem.money = betCount * 2;
                    setBetItem(editIndex, betitem);
                } else {
                    if (betCount <= 0) {
                        AppUtils.showCenterToast(context, "至少选择"
                                + 1 + "注");
                        return;
                    }
                    String danNumStr = "";
                    for (int i = 0; i < danTexts.size(); i++) {
                        danNumStr = danNumStr + danTexts.get(i);
                        if (i != danTexts.size() - 1) {
                            danNumStr = danNumStr + ",";
                        }
                    }
                    String tuoNumStr = "";
                    for (int i = 0; i < normalTexts.size(); i++) {
                        tuoNumStr = tuoNumStr + normalTexts.get(i);
                        if (i != normalTexts.size() - 1) {
                            tuoNumStr = tuoNumStr + ",";
                        }
                    }
                    betitem = new BuyListItemModel();
                    betitem.redNum = danNumStr + "@" + tuoNumStr;
                    betitem.blueNum = "";
                    betitem.playName = "前3组选胆拖";
                    betitem.playCode = "31-03-D-02";
                    betitem.showNum = "<font color=\"#d24c0a\">胆："
                            + danNumStr + "</font><br/>  <font color=\"#d24c0a\">拖："
                            + tuoNumStr + "</font>";
                    betitem.zhushu = betCount;
                    betitem.money = betCount * 2;
                    betitem.orderissueattach = "胆拖样式1";
                    setBetItem(editIndex, betitem);
                }
                refreshBetList();
            } else if (currentPlayCode.equals("31-02-S-03")) {
                BallChooseView chooser = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = chooser.getSelectedTexts();
                BallChooseView chooser2 = buyChoosePart.getItem(1).getBallChooseView();
                ArrayList<String> selectedItems2 = chooser2.getSelectedTexts();
                // The panel-only shortcut needs both rows empty. If just one row is empty, the
                // position checks below report it.
                if (((chooser.getSelectedCount() == 0) && (chooser2
                        .getSelectedCount() == 0)) && (buyListItems.size() > 0)
                        && (editIndex == -1)) {
                    toggleChoosePanel();
                    return;
                }
                if (chooser.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "前一个数必须大于" + 1 + "个");
                    return;
                }
                if (chooser2.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "前二个数必须大于" + 1 + "个");
                    return;
                }
                // Numbers within a position are joined by spaces and positions by a comma.
                // Example: first position 01 and 03, second position 05 gives "01 03,05". betCount
                // is 2 × 1 = 2, so the item is stored as 31-02-P-03 with money 4.
                String redNum = "";
                for (int i = 0; i < selectedItems.size(); i++) {
                    redNum = redNum + selectedItems.get(i);
                    if (i != selectedItems.size() - 1) {
                        redNum = redNum + " ";
                    }
                }
                redNum += ",";
                for (int i = 0; i < selectedItems2.size(); i++) {
                    redNum = redNum + selectedItems2.get(i);
                    if (i != selectedItems2.size() - 1) {
                        redNum = redNum + " ";
                    }
                }
                BuyListItemModel betitem = new BuyListItemModel();
                betitem.redNum = redNum;
                betitem.blueNum = "";
                betitem.playName = "前2直选";
                if (betCount == 1) {
                    betitem.playCode = "31-02-S-03";
                } else {
                    betitem.playCode = "31-02-P-03";
                }
                betitem.zhushu = betCount;
                betitem.money = betCount * 2;
                setBetItem(editIndex, betitem);
                refreshBetList();
            } else if (currentPlayCode.equals("31-03-S-03")) {
                BallChooseView chooser = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = chooser.getSelectedTexts();
                BallChooseView chooser2 = buyChoosePart.getItem(1).getBallChooseView();
                ArrayList<String> selectedItems2 = chooser2.getSelectedTexts();
                BallChooseView chooser3 = buyChoosePart.getItem(2).getBallChooseView();
                ArrayList<String> selectedItems3 = chooser3.getSelectedTexts();
                if (((chooser.getSelectedCount() == 0)
                        && (chooser2.getSelectedCount() == 0) && (chooser3
                        .getSelectedCount() == 0)) && (buyListItems.size() > 0)
                        && (editIndex == -1)) {
                    toggleChoosePanel();
                    return;
                }
                // Each of the three positions needs at least one ball, and the checks run from the
                // first row to the third.
                if (chooser.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "前一个数必须大于" + 1 + "个");
                    return;
                }
                if (chooser2.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "前二个数必须大于" + 1 + "个");
                    return;
                }
                if (chooser3.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "前三个数必须大于" + 1 + "个");
                    return;
                }
                // Example: 1, 2 and 2 balls give betCount 4, code 31-03-P-03 and money 8. One ball
                // in every position gives betCount 1 and 31-03-S-03.
                String redNum = "";
                for (int i = 0; i < selectedItems.size(); i++) {
                    redNum = redNum + selectedItems.get(i);
                    if (i != selectedItems.size() - 1) {
                        redNum = redNum + " ";
                    }
                }
                redNum += ",";
                for (int i = 0; i < selectedItems2.size(); i++) {
                    redNum = redNum + selectedItems2.get(i);
                    if (i != selectedItems2.size() - 1) {
                        redNum = redNum + " ";
                    }
                }
                redNum += ",";
                for (int i = 0; i < selectedItems3.size(); i++) {
                    redNum = redNum + selectedItems3.get(i);
                    if (i != selectedItems3.size() - 1) {
                        redNum = redNum + " ";
                    }
                }
                BuyListItemModel betitem = new BuyListItemModel();
                betitem.redNum = redNum;
                betitem.blueNum = "";
                betitem.playName = "前3直选";
                if (betCount == 1) {
                    betitem.playCode = "31-03-S-03";
                } else {
                    betitem.playCode = "31-03-P-03";
                }
                betitem.zhushu = betCount;
                betitem.money = betCount * 2;
                setBetItem(editIndex, betitem);
                refreshBetList();
            } else if (currentPlayCode.equals("31-02-D-01")) {
                BallChooseView chooser = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = chooser.getSelectedTexts();
                BallChooseView chooser2 = buyChoosePart.getItem(1).getBallChooseView();
                ArrayList<String> selectedItems2 = chooser2.getSelectedTexts();
                // Two-row dan/tuo codes show the panel-only shortcut only when both rows are
                // empty.
                if ((chooser.getSelectedCount() == 0)
                        && (chooser2.getSelectedCount() == 0)
                        && (buyListItems.size() > 0) && (editIndex == -1)) {
                    toggleChoosePanel();
                    return;
                }
                // betCount comes from updateDanTuoBetCount, which leaves it at 0 without a dan or
                // with fewer than two tuo, so such a pick is refused here.
                if (betCount <= 0) {
                    AppUtils.showCenterToast(context, "至少选择" + 1 + "注");
                    return;
                }
                String redNum = "";
                for (int i = 0; i < selectedItems.size(); i++) {
                    redNum = redNum + selectedItems.get(i);
                    if (i != selectedItems.size() - 1) {
                        redNum = redNum + ",";
                    }
                }
                // The dan list, then @, then the tuo list. Example: dan 02 with tuo 04, 06 and 09
                // gives 02@04,06,09.
                redNum += "@";
                for (int i = 0; i < selectedItems2.size(); i++) {
                    redNum = redNum + selectedItems2.get(i);
                    if (i != selectedItems2.size() - 1) {
                        redNum = redNum + ",";
                    }
                }
                BuyListItemModel betitem = new BuyListItemModel();
                betitem.redNum = redNum;
                betitem.blueNum = "";
                betitem.playName = "任选2胆拖";
                betitem.playCode = "31-02-D-01";
                // danNumStr and tuoNumStr repeat the two halves of redNum for the coloured showNum
                // text.
                String danNumStr = "";
                for (int i = 0; i < selectedItems.size(); i++) {
                    danNumStr = danNumStr + selectedItems.get(i);
                    if (i != selectedItems.size() - 1) {
                        danNumStr = danNumStr + ",";
                    }
                }
                String tuoNumStr = "";
                for (int i = 0; i < selectedItems2.size(); i++) {
                    tuoNumStr = tuoNumStr + selectedItems2.get(i);
                    if (i != selectedItems2.size() - 1) {
                        tuoNumStr = tuoNumStr + ",";
                    }
                }
                betitem.showNum = "<font color=\"#d24c0a\">胆："
                        + danNumStr + "</font><br/>  <font color=\"#d24c0a\">拖："
                        + tuoNumStr + "</font>";
                betitem.zhushu = betCount;
                betitem.money = betCount * 2;
                setBetItem(editIndex, betitem);
                refreshBetList();
            } else if (currentPlayCode.equals("31-03-D-01")) {
                BallChooseView chooser = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = chooser.getSelectedTexts();
                BallChooseView chooser2 = buyChoosePart.getItem(1).getBallChooseView();
                ArrayList<String> selectedItems2 = chooser2.getSelectedTexts();
                if ((chooser.getSelectedCount() == 0)
                        && (chooser2.getSelectedCount() == 0)
                        && (buyListItems.size() > 0) && (editIndex == -1)) {
                    toggleChoosePanel();
                    return;
                }
                // Same steps for 31-03-D-01. Only playName and playCode differ from the 31-02-D-01
                // branch.
                if (betCount <= 0) {
                    AppUtils.showCenterToast(context, "至少选择" + 1 + "注");
                    return;
                }
                String redNum = "";
                for (int i = 0; i < selectedItems.size(); i++) {
                    redNum = redNum + selectedItems.get(i);
                    if (i != selectedItems.size() - 1) {
                        redNum = redNum + ",";
                    }
                }
                redNum += "@";
                for (int i = 0; i < selectedItems2.size(); i++) {
                    redNum = redNum + selectedItems2.get(i);
                    if (i != selectedItems2.size() - 1) {
                        redNum = redNum + ",";
                    }
                }
                BuyListItemModel betitem = new BuyListItemModel();
                betitem.redNum = redNum;
                betitem.blueNum = "";
                betitem.playName = "任选3胆拖";
                betitem.playCode = "31-03-D-01";
                String danNumStr = "";
                for (int i = 0; i < selectedItems.size(); i++) {
                    danNumStr = danNumStr + selectedItems.get(i);
                    if (i != selectedItems.size() - 1) {
                        danNumStr = danNumStr + ",";
                    }
                }
                String tuoNumStr = "";
                for (int i = 0; i < selectedItems2.size(); i++) {
                    tuoNumStr = tuoNumStr + selectedItems2.get(i);
                    if (i != selectedItems2.size() - 1) {
                        tuoNumStr = tuoNumStr + ",";
                    }
                }
                betitem.showNum = "<font color=\"#d24c0a\">胆："
                        + danNumStr + "</font><br/>  <font color=\"#d24c0a\">拖："
                        + tuoNumStr + "</font>";
                betitem.zhushu = betCount;
                betitem.money = betCount * 2;
                setBetItem(editIndex, betitem);
                refreshBetList();
            } else if (currentPlayCode.equals("31-04-D-01")) {
                BallChooseView chooser = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = chooser.getSelectedTexts();
                BallChooseView chooser2 = buyChoosePart.getItem(1).getBallChooseView();
                ArrayList<String> selectedItems2 = chooser2.getSelectedTexts();
                if ((chooser.getSelectedCount() == 0)
                        && (chooser2.getSelectedCount() == 0)
                        && (buyListItems.size() > 0) && (editIndex == -1)) {
                    toggleChoosePanel();
                    return;
                }
                // 31-04-D-01 repeats the same checks and string building.
                if (betCount <= 0) {
                    AppUtils.showCenterToast(context, "至少选择" + 1 + "注");
                    return;
                }
                String redNum = "";
                for (int i = 0; i < selectedItems.size(); i++) {
                    redNum = redNum + selectedItems.get(i);
                    if (i != selectedItems.size() - 1) {
                        redNum = redNum + ",";
                    }
                }
                redNum += "@";
                for (int i = 0; i < selectedItems2.size(); i++) {
                    redNum = redNum + selectedItems2.get(i);
                    if (i != selectedItems2.size() - 1) {
                        redNum = redNum + ",";
                    }
                }
                BuyListItemModel betitem = new BuyListItemModel();
                betitem.redNum = redNum;
                betitem.blueNum = "";
                betitem.playName = "任选4胆拖";
                betitem.playCode = "31-04-D-01";
                String danNumStr = "";
                for (int i = 0; i < selectedItems.size(); i++) {
                    danNumStr = danNumStr + selectedItems.get(i);
                    if (i != selectedItems.size() - 1) {
                        danNumStr = danNumStr + ",";
                    }
                }
                String tuoNumStr = "";
                for (int i = 0; i < selectedItems2.size(); i++) {
                    tuoNumStr = tuoNumStr + selectedItems2.get(i);
                    if (i != selectedItems2.size() - 1) {
                        tuoNumStr = tuoNumStr + ",";
                    }
                }
                betitem.showNum = "<font color=\"#d24c0a\">胆："
                        + danNumStr + "</font><br/>  <font color=\"#d24c0a\">拖："
                        + tuoNumStr + "</font>";
                betitem.zhushu = betCount;
                betitem.money = betCount * 2;
                setBetItem(editIndex, betitem);
                refreshBetList();
            } else if (currentPlayCode.equals("31-05-D-01")) {
                BallChooseView chooser = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = chooser.getSelectedTexts();
                BallChooseView chooser2 = buyChoosePart.getItem(1).getBallChooseView();
                ArrayList<String> selectedItems2 = chooser2.getSelectedTexts();
                if ((chooser.getSelectedCount() == 0)
                        && (chooser2.getSelectedCount() == 0)
                        && (buyListItems.size() > 0) && (editIndex == -1)) {
                    toggleChoosePanel();
                    return;
                }
                // 31-05-D-01: a positive betCount is the only requirement checked in this method.
                if (betCount <= 0) {
                    AppUtils.showCenterToast(context, "至少选择" + 1 + "注");
                    return;
                }
                String redNum = "";
                for (int i = 0; i < selectedItems.size(); i++) {
                    redNum = redNum + selectedItems.get(i);
                    if (i != selectedItems.size() - 1) {
                        redNum = redNum + ",";
                    }
                }
                redNum += "@";
                for (int i = 0; i < selectedItems2.size(); i++) {
                    redNum = redNum + selectedItems2.get(i);
                    if (i != selectedItems2.size() - 1) {
                        redNum = redNum + ",";
                    }
                }
                BuyListItemModel betitem = new BuyListItemModel();
                betitem.redNum = redNum;
                betitem.blueNum = "";
                betitem.playName = "任选5胆拖";
                betitem.playCode = "31-05-D-01";
                String danNumStr = "";
                for (int i = 0; i < selectedItems.size(); i++) {
                    danNumStr = danNumStr + selectedItems.get(i);
                    if (i != selectedItems.size() - 1) {
                        danNumStr = danNumStr + ",";
                    }
                }
                String tuoNumStr = "";
                for (int i = 0; i < selectedItems2.size(); i++) {
                    tuoNumStr = tuoNumStr + selectedItems2.get(i);
                    if (i != selectedItems2.size() - 1) {
                        tuoNumStr = tuoNumStr + ",";
                    }
                }
                betitem.showNum = "<font color=\"#d24c0a\">胆："
                        + danNumStr + "</font><br/>  <font color=\"#d24c0a\">拖："
                        + tuoNumStr + "</font>";
                betitem.zhushu = betCount;
                betitem.money = betCount * 2;
                setBetItem(editIndex, betitem);
                refreshBetList();
            } else if (currentPlayCode.equals("31-06-D-01")) {
                BallChooseView chooser = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = chooser.getSelectedTexts();
                BallChooseView chooser2 = buyChoosePart.getItem(1).getBallChooseView();
                ArrayList<String> selectedItems2 = chooser2.getSelectedTexts();
                if ((chooser.getSelectedCount() == 0)
                        && (chooser2.getSelectedCount() == 0)
                        && (buyListItems.size() > 0) && (editIndex == -1)) {
                    toggleChoosePanel();
                    return;
                }
                // 31-06-D-01 builds the same dan@tuo string and display markup.
                if (betCount <= 0) {
                    AppUtils.showCenterToast(context, "至少选择" + 1 + "注");
                    return;
                }
                String redNum = "";
                for (int i = 0; i < selectedItems.size(); i++) {
                    redNum = redNum + selectedItems.get(i);
                    if (i != selectedItems.size() - 1) {
                        redNum = redNum + ",";
                    }
                }
                redNum += "@";
                for (int i = 0; i < selectedItems2.size(); i++) {
                    redNum = redNum + selectedItems2.get(i);
                    if (i != selectedItems2.size() - 1) {
                        redNum = redNum + ",";
                    }
                }
                BuyListItemModel betitem = new BuyListItemModel();
                betitem.redNum = redNum;
                betitem.blueNum = "";
                betitem.playName = "任选6胆拖";
                betitem.playCode = "31-06-D-01";
                String danNumStr = "";
                for (int i = 0; i < selectedItems.size(); i++) {
                    danNumStr = danNumStr + selectedItems.get(i);
                    if (i != selectedItems.size() - 1) {
                        danNumStr = danNumStr + ",";
                    }
                }
                String tuoNumStr = "";
                for (int i = 0; i < selectedItems2.size(); i++) {
                    tuoNumStr = tuoNumStr + selectedItems2.get(i);
                    if (i != selectedItems2.size() - 1) {
                        tuoNumStr = tuoNumStr + ",";
                    }
                }
                betitem.showNum = "<font color=\"#d24c0a\">胆："
                        + danNumStr + "</font><br/>  <font color=\"#d24c0a\">拖："
                        + tuoNumStr + "</font>";
                betitem.zhushu = betCount;
                betitem.money = betCount * 2;
                setBetItem(editIndex, betitem);
                refreshBetList();
            } else if (currentPlayCode.equals("31-07-D-01")) {
                BallChooseView chooser = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = chooser.getSelectedTexts();
                BallChooseView chooser2 = buyChoosePart.getItem(1).getBallChooseView();
                ArrayList<String> selectedItems2 = chooser2.getSelectedTexts();
                if ((chooser.getSelectedCount() == 0)
                        && (chooser2.getSelectedCount() == 0)
                        && (buyListItems.size() > 0) && (editIndex == -1)) {
                    toggleChoosePanel();
                    return;
                }
                // 31-07-D-01: same format, for example 01,02@03,05,07.
                if (betCount <= 0) {
                    AppUtils.showCenterToast(context, "至少选择" + 1 + "注");
                    return;
                }
                String redNum = "";
                for (int i = 0; i < selectedItems.size(); i++) {
                    redNum = redNum + selectedItems.get(i);
                    if (i != selectedItems.size() - 1) {
                        redNum = redNum + ",";
                    }
                }
                redNum += "@";
                for (int i = 0; i < selectedItems2.size(); i++) {
                    redNum = redNum + selectedItems2.get(i);
                    if (i != selectedItems2.size() - 1) {
                        redNum = redNum + ",";
                    }
                }
                BuyListItemModel betitem = new BuyListItemModel();
                betitem.redNum = redNum;
                betitem.blueNum = "";
                betitem.playName = "任选7胆拖";
                betitem.playCode = "31-07-D-01";
                String danNumStr = "";
                for (int i = 0; i < selectedItems.size(); i++) {
                    danNumStr = danNumStr + selectedItems.get(i);
                    if (i != selectedItems.size() - 1) {
                        danNumStr = danNumStr + ",";
                    }
                }
                String tuoNumStr = "";
                for (int i = 0; i < selectedItems2.size(); i++) {
                    tuoNumStr = tuoNumStr + selectedItems2.get(i);
                    if (i != selectedItems2.size() - 1) {
                        tuoNumStr = tuoNumStr + ",";
                    }
                }
                betitem.showNum = "<font color=\"#d24c0a\">胆："
                        + danNumStr + "</font><br/>  <font color=\"#d24c0a\">拖："
                        + tuoNumStr + "</font>";
                betitem.zhushu = betCount;
                betitem.money = betCount * 2;
                setBetItem(editIndex, betitem);
                refreshBetList();
            } else if (currentPlayCode.equals("31-08-D-01")) {
                BallChooseView chooser = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = chooser.getSelectedTexts();
                BallChooseView chooser2 = buyChoosePart.getItem(1).getBallChooseView();
                ArrayList<String> selectedItems2 = chooser2.getSelectedTexts();
                if ((chooser.getSelectedCount() == 0)
                        && (chooser2.getSelectedCount() == 0)
                        && (buyListItems.size() > 0) && (editIndex == -1)) {
                    toggleChoosePanel();
                    return;
                }
                // 31-08-D-01 is the last D-01 branch and follows the same steps.
                if (betCount <= 0) {
                    AppUtils.showCenterToast(context, "至少选择" + 1 + "注");
                    return;
                }
                String redNum = "";
                for (int i = 0; i < selectedItems.size(); i++) {
                    redNum = redNum + selectedItems.get(i);
                    if (i != selectedItems.size() - 1) {
                        redNum = redNum + ",";
                    }
                }
                redNum += "@";
                for (int i = 0; i < selectedItems2.size(); i++) {
                    redNum = redNum + selectedItems2.get(i);
                    if (i != selectedItems2.size() - 1) {
                        redNum = redNum + ",";
                    }
                }
                BuyListItemModel betitem = new BuyListItemModel();
                betitem.redNum = redNum;
                betitem.blueNum = "";
                betitem.playName = "任选8胆拖";
                betitem.playCode = "31-08-D-01";
                String danNumStr = "";
                for (int i = 0; i < selectedItems.size(); i++) {
                    danNumStr = danNumStr + selectedItems.get(i);
                    if (i != selectedItems.size() - 1) {
                        danNumStr = danNumStr + ",";
                    }
                }
                String tuoNumStr = "";
                for (int i = 0; i < selectedItems2.size(); i++) {
                    tuoNumStr = tuoNumStr + selectedItems2.get(i);
                    if (i != selectedItems2.size() - 1) {
                        tuoNumStr = tuoNumStr + ",";
                    }
                }
                betitem.showNum = "<font color=\"#d24c0a\">胆："
                        + danNumStr + "</font><br/>  <font color=\"#d24c0a\">拖："
                        + tuoNumStr + "</font>";
                betitem.zhushu = betCount;
                betitem.money = betCount * 2;
                setBetItem(editIndex, betitem);
                refreshBetList();
            } else if (currentPlayCode.equals("31-02-D-02")) {
                BallChooseView chooser = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = chooser.getSelectedTexts();
                BallChooseView chooser2 = buyChoosePart.getItem(1).getBallChooseView();
                ArrayList<String> selectedItems2 = chooser2.getSelectedTexts();
                if ((chooser.getSelectedCount() == 0)
                        && (chooser2.getSelectedCount() == 0)
                        && (buyListItems.size() > 0) && (editIndex == -1)) {
                    toggleChoosePanel();
                    return;
                }
                // The D-02 branches share this format and, like the D-01 branches, leave
                // orderissueattach unset.
                if (betCount <= 0) {
                    AppUtils.showCenterToast(context, "至少选择" + 1 + "注");
                    return;
                }
                String redNum = "";
                for (int i = 0; i < selectedItems.size(); i++) {
                    redNum = redNum + selectedItems.get(i);
                    if (i != selectedItems.size() - 1) {
                        redNum = redNum + ",";
                    }
                }
                redNum += "@";
                for (int i = 0; i < selectedItems2.size(); i++) {
                    redNum = redNum + selectedItems2.get(i);
                    if (i != selectedItems2.size() - 1) {
                        redNum = redNum + ",";
                    }
                }
                BuyListItemModel betitem = new BuyListItemModel();
                betitem.redNum = redNum;
                betitem.blueNum = "";
                betitem.playName = "前2组选胆拖";
                betitem.playCode = "31-02-D-02";
                String danNumStr = "";
                for (int i = 0; i < selectedItems.size(); i++) {
                    danNumStr = danNumStr + selectedItems.get(i);
                    if (i != selectedItems.size() - 1) {
                        danNumStr = danNumStr + ",";
                    }
                }
                String tuoNumStr = "";
                for (int i = 0; i < selectedItems2.size(); i++) {
                    tuoNumStr = tuoNumStr + selectedItems2.get(i);
                    if (i != selectedItems2.size() - 1) {
                        tuoNumStr = tuoNumStr + ",";
                    }
                }
                betitem.showNum = "<font color=\"#d24c0a\">胆："
                        + danNumStr + "</font><br/>  <font color=\"#d24c0a\">拖："
                        + tuoNumStr + "</font>";
                betitem.zhushu = betCount;
                betitem.money = betCount * 2;
                setBetItem(editIndex, betitem);
                refreshBetList();
            } else if (currentPlayCode.equals("31-03-D-02")) {
                BallChooseView chooser = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = chooser.getSelectedTexts();
                BallChooseView chooser2 = buyChoosePart.getItem(1).getBallChooseView();
                ArrayList<String> selectedItems2 = chooser2.getSelectedTexts();
                if ((chooser.getSelectedCount() == 0)
                        && (chooser2.getSelectedCount() == 0)
                        && (buyListItems.size() > 0) && (editIndex == -1)) {
                    toggleChoosePanel();
                    return;
                }
                // 31-03-D-02 is the last branch; any other code falls straight through to the
                // toggle and reset below.
                if (betCount <= 0) {
                    AppUtils.showCenterToast(context, "至少选择" + 1 + "注");
                    return;
                }
                String redNum = "";
                for (int i = 0; i < selectedItems.size(); i++) {
                    redNum = redNum + selectedItems.get(i);
                    if (i != selectedItems.size() - 1) {
                        redNum = redNum + ",";
                    }
                }
                redNum += "@";
                for (int i = 0; i < selectedItems2.size(); i++) {
                    redNum = redNum + selectedItems2.get(i);
                    if (i != selectedItems2.size() - 1) {
                        redNum = redNum + ",";
                    }
                }
                BuyListItemModel betitem = new BuyListItemModel();
                betitem.redNum = redNum;
                betitem.blueNum = "";
                betitem.playName = "前3组选胆拖";
                betitem.playCode = "31-03-D-02";
                String danNumStr = "";
                for (int i = 0; i < selectedItems.size(); i++) {
                    danNumStr = danNumStr + selectedItems.get(i);
                    if (i != selectedItems.size() - 1) {
                        danNumStr = danNumStr + ",";
                    }
                }
                String tuoNumStr = "";
                for (int i = 0; i < selectedItems2.size(); i++) {
                    tuoNumStr = tuoNumStr + selectedItems2.get(i);
                    if (i != selectedItems2.size() - 1) {
                        tuoNumStr = tuoNumStr + ",";
                    }
                }
                betitem.showNum = "<font color=\"#d24c0a\">胆："
                        + danNumStr + "</font><br/>  <font color=\"#d24c0a\">拖："
                        + tuoNumStr + "</font>";
                betitem.zhushu = betCount;
                betitem.money = betCount * 2;
                setBetItem(editIndex, betitem);
                refreshBetList();
            }
            // Reached by every branch that finishes, and also when currentPlayCode matches no
            // branch: the panel toggles and the rows and betCount are reset. Early returns skip
            // both, so the picks stay on screen for correction.
            toggleChoosePanel();
            resetSelection();
        } catch (Exception e) {
            // A failure while building or storing the item is logged. The picks then stay as they
            // were, because the reset above is skipped.
            Log.e("iws", "chooseDone e:" + e);
        }
    }

    @Override
    protected final void loadOmissionForIssue(String issue) {
        try {
            // An empty issue string is replaced with the generated separator string, so
            // splitSubRange always has text to slice.
            if (issue.equals("")) {
                issue = AppUtils.buildDashSeparator(66);
            }
            if ((currentPlayCode.equals("31-02-S-01"))
                    || (currentPlayCode.equals("31-03-S-01"))
                    || (currentPlayCode.equals("31-04-S-01"))
                    || (currentPlayCode.equals("31-05-S-01"))
                    || (currentPlayCode.equals("31-06-S-01"))
                    || (currentPlayCode.equals("31-07-S-01"))
                    || (currentPlayCode.equals("31-08-S-01"))) {
                // Any-choose rows read the slice from 55 to 65 of the issue string, with 5 as the
                // second setLostValues argument.
                getChoosePart().getItem(0).getBallChooseView()
                        .setLostValues(
                                AppUtils.splitSubRange(issue, 55,
                                        65), 5);
            } else if (currentPlayCode.equals("31-01-M-01")) {
                // Positional rows read successive slices, 0 to 10, 11 to 21 and 22 to 32, one per
                // row in order, with 30 as the second argument.
                getChoosePart().getItem(0).getBallChooseView()
                        .setLostValues(AppUtils.splitSubRange(issue, 0, 10), 30);
            } else if (currentPlayCode.equals("31-02-S-03")) {
                getChoosePart().getItem(0).getBallChooseView()
                        .setLostValues(AppUtils.splitSubRange(issue, 0, 10), 30);
                getChoosePart().getItem(1).getBallChooseView()
                        .setLostValues(AppUtils.splitSubRange(issue, 11, 21), 30);
            } else if (currentPlayCode.equals("31-03-S-03")) {
                getChoosePart().getItem(0).getBallChooseView()
                        .setLostValues(AppUtils.splitSubRange(issue, 0, 10), 30);
                getChoosePart().getItem(1).getBallChooseView()
                        .setLostValues(AppUtils.splitSubRange(issue, 11, 21), 30);
                getChoosePart().getItem(2).getBallChooseView()
                        .setLostValues(AppUtils.splitSubRange(issue, 22, 32), 30);
            } else if (currentPlayCode.equals("31-02-D-01")
                    || (currentPlayCode.equals("31-03-D-01"))
                    || (currentPlayCode.equals("31-04-D-01"))
                    || (currentPlayCode.equals("31-05-D-01"))
                    || (currentPlayCode.equals("31-06-D-01"))
                    || (currentPlayCode.equals("31-07-D-01"))
                    || (currentPlayCode.equals("31-08-D-01"))) {
                // The dan and tuo rows get the same slice as the any-choose codes.
                getChoosePart()
                        .getItem(0)
                        .getBallChooseView()
                        .setLostValues(
                                AppUtils.splitSubRange(issue, 55,
                                        65), 5);
                getChoosePart()
                        .getItem(1)
                        .getBallChooseView()
                        .setLostValues(
                                AppUtils.splitSubRange(issue, 55,
                                        65), 5);
            }
            // Group and D-02 codes get no omission values but still set the icon state to 1, where
            // the hot/cold path uses 2.
            getChoosePart().setIconVisibility(1);
        } catch (Exception e) {
            Log.e("iws", "showOmission e:" + e);
        }
    }

    @Override
    public final void onSelectionChanged() {
        // m and dan are passed to updatePrizeText. They stay 0 for codes that do not set them: the
        // group, positional and 31-01-M-01 codes.
        int m = 0;
        int dan = 0;
        if (currentPlayCode.equals("31-02-S-01")) {
            BallChooseView chooser1 = getChoosePart().getItem(0).getBallChooseView();
            int n = 0;
            dan = 0;
            // Tool items are excluded. Dan-marked balls count toward dan and the rest toward n.
            // Example for 31-02-S-01: one dan and three others call combinations(1, 3).
            for (BallChooseItemModel itemModel : chooser1.getItems()) {
                if ((!itemModel.isTools) && (itemModel.isSel)) {
                    if (itemModel.isDan) {
                        dan++;
                    } else {
                        n++;
                    }
                }
            }
            betCount = combinations(2 - dan, n);
            // m is the chooser's own selected count, passed to updatePrizeText together with dan.
            m = chooser1.getSelectedCount();
            updateBetCount(chooser1.getSelectedCount() > 0);
        } else if (currentPlayCode.equals("31-03-S-01")) {
            BallChooseView chooser1 = getChoosePart().getItem(0).getBallChooseView();
            int n = 0;
            dan = 0;
            for (BallChooseItemModel itemModel : chooser1.getItems()) {
                if ((!itemModel.isTools) && (itemModel.isSel)) {
                    if (itemModel.isDan) {
                        dan++;
                    } else {
                        n++;
                    }
                }
            }
            // 31-03-S-01: one dan and four others call combinations(2, 4).
            betCount = combinations(3 - dan, n);
            m = chooser1.getSelectedCount();
            updateBetCount(chooser1.getSelectedCount() > 0);
        } else if (currentPlayCode.equals("31-04-S-01")) {
            BallChooseView chooser1 = getChoosePart().getItem(0).getBallChooseView();
            int n = 0;
            dan = 0;
            for (BallChooseItemModel itemModel : chooser1.getItems()) {
                if ((!itemModel.isTools) && (itemModel.isSel)) {
                    if (itemModel.isDan) {
                        dan++;
                    } else {
                        n++;
                    }
                }
            }
            // 31-04-S-01: two dan and three others call combinations(2, 3).
            betCount = combinations(4 - dan, n);
            m = chooser1.getSelectedCount();
            updateBetCount(chooser1.getSelectedCount() > 0);
        } else if (currentPlayCode.equals("31-05-S-01")) {
            BallChooseView chooser1 = getChoosePart().getItem(0).getBallChooseView();
            int n = 0;
            dan = 0;
            for (BallChooseItemModel itemModel : chooser1.getItems()) {
                if ((!itemModel.isTools) && (itemModel.isSel)) {
                    if (itemModel.isDan) {
                        dan++;
                    } else {
                        n++;
                    }
                }
            }
            // 31-05-S-01: with no dan, combinations is called with 5 and the number of plain
            // balls.
            betCount = combinations(5 - dan, n);
            m = chooser1.getSelectedCount();
            updateBetCount(chooser1.getSelectedCount() > 0);
        } else if (currentPlayCode.equals("31-06-S-01")) {
            BallChooseView chooser1 = getChoosePart().getItem(0).getBallChooseView();
            int n = 0;
            dan = 0;
            for (BallChooseItemModel itemModel : chooser1.getItems()) {
                if ((!itemModel.isTools) && (itemModel.isSel)) {
                    if (itemModel.isDan) {
                        dan++;
                    } else {
                        n++;
                    }
                }
            }
            // 31-06-S-01: three dan and five others call combinations(3, 5).
            betCount = combinations(6 - dan, n);
            m = chooser1.getSelectedCount();
            updateBetCount(chooser1.getSelectedCount() > 0);
        } else if (currentPlayCode.equals("31-07-S-01")) {
            BallChooseView chooser1 = getChoosePart().getItem(0).getBallChooseView();
            int n = 0;
            dan = 0;
            for (BallChooseItemModel itemModel : chooser1.getItems()) {
                if ((!itemModel.isTools) && (itemModel.isSel)) {
                    if (itemModel.isDan) {
                        dan++;
                    } else {
                        n++;
                    }
                }
            }
            // 31-07-S-01: the first argument drops by one for every dan ball.
            betCount = combinations(7 - dan, n);
            m = chooser1.getSelectedCount();
            updateBetCount(chooser1.getSelectedCount() > 0);
        } else if (currentPlayCode.equals("31-08-S-01")) {
            BallChooseView chooser1 = getChoosePart().getItem(0).getBallChooseView();
            int n = 0;
            dan = 0;
            for (BallChooseItemModel itemModel : chooser1.getItems()) {
                if ((!itemModel.isTools) && (itemModel.isSel)) {
                    if (itemModel.isDan) {
                        dan++;
                    } else {
                        n++;
                    }
                }
            }
            // 31-08-S-01: with seven dan the call becomes combinations(1, n).
            betCount = combinations(8 - dan, n);
            m = chooser1.getSelectedCount();
            updateBetCount(chooser1.getSelectedCount() > 0);
        } else if (currentPlayCode.equals("31-01-M-01")) {
            BallChooseView chooser1 = getChoosePart().getItem(0).getBallChooseView();
            // 31-01-M-01 passes 1 and the selected count to combinations.
            betCount = combinations(1, chooser1.getSelectedCount());
            updateBetCount(chooser1.getSelectedCount() > 0);
        } else if (currentPlayCode.equals("31-02-S-02")) {
            BallChooseView chooser1 = getChoosePart().getItem(0).getBallChooseView();
            // Group codes count dan into the local d, so the dan passed to updatePrizeText stays
            // 0.
            int d = 0;
            int n = 0;
            for (BallChooseItemModel itemModel : chooser1.getItems()) {
                if ((!itemModel.isTools) && (itemModel.isSel)) {
                    if (itemModel.isDan) {
                        d++;
                    } else {
                        n++;
                    }
                }
            }
            betCount = combinations(2 - d, n);
            updateBetCount(chooser1.getSelectedCount() > 0);
        } else if (currentPlayCode.equals("31-03-S-02")) {
            BallChooseView chooser1 = getChoosePart().getItem(0).getBallChooseView();
            int d = 0;
            int n = 0;
            for (BallChooseItemModel itemModel : chooser1.getItems()) {
                if ((!itemModel.isTools) && (itemModel.isSel)) {
                    if (itemModel.isDan) {
                        d++;
                    } else {
                        n++;
                    }
                }
            }
            betCount = combinations(3 - d, n);
            updateBetCount(chooser1.getSelectedCount() > 0);
        } else if (currentPlayCode.equals("31-02-S-03")) {
            BallChooseView chooserSel1 = getChoosePart().getItem(0).getBallChooseView();
            BallChooseView chooserSel2 = getChoosePart().getItem(1).getBallChooseView();
            // Positional codes multiply the per-row counts. 2 and 3 selections give 6 bets and a
            // stake of 12, and an empty row makes the count 0.
            betCount = chooserSel1.getSelectedCount()
                    * chooserSel2.getSelectedCount();
            updateBetCount(chooserSel1.getSelectedCount()
                    + chooserSel2.getSelectedCount() > 0);
        } else if (currentPlayCode.equals("31-03-S-03")) {
            BallChooseView chooserSel1 = getChoosePart().getItem(0).getBallChooseView();
            BallChooseView chooserSel2 = getChoosePart().getItem(1).getBallChooseView();
            BallChooseView chooserSel3 = getChoosePart().getItem(2).getBallChooseView();
            // Three rows: 2 × 1 × 3 = 6 bets.
            betCount = chooserSel1.getSelectedCount()
                    * chooserSel2.getSelectedCount()
                    * chooserSel3.getSelectedCount();
            updateBetCount(chooserSel1.getSelectedCount()
                    + chooserSel2.getSelectedCount()
                    + chooserSel3.getSelectedCount() > 0);
        }
        // For codes with no branch above, betCount keeps the value it had before this call.
        updatePrizeText(betCount * 2, currentPlayCode, m, dan);
    }

    @Override
    protected final void onCurrentPlayLoaded(String numText) {
        try {
            // Blank text leaves the current selection alone. Otherwise every row is cleared first,
            // so the restored numbers replace the old picks instead of adding to them.
            if (!TextUtil.isBlank(numText)) {
                for (int i = 0; i < getChoosePart().getItemCount(); i++) {
                    getChoosePart().getItem(i).getBallChooseView().clearSelection();
                }
                String[] itemsArr;
                if ((currentPlayCode.equals("31-02-S-03"))
                        || (currentPlayCode.equals("31-03-S-03"))) {
                    // Positional codes separate positions with | (escaped because split takes a
                    // regex) and the numbers within one position with commas; part i goes to row
                    // i. Example: 01,02|05 selects 01 and 02 in the first row and 05 in the
                    // second. An empty part leaves its row cleared.
                    String[] twoParts = numText.split("\\|");
                    if (twoParts != null) {
                        for (int i = 0; i < twoParts.length; i++) {
                            if ((twoParts[i] != null) && (!twoParts[i].equals(""))) {
                                itemsArr = twoParts[i].split(",");
                                // String.split drops trailing empty strings, so a part made only
                                // of commas yields an empty array. The raw part is then passed as
                                // a single entry.
                                if ((itemsArr == null) || (itemsArr.length == 0)) {
                                    itemsArr = new String[1];
                                    itemsArr[0] = twoParts[i];
                                }
                                getChoosePart().getItem(i).getBallChooseView()
                                        .selectNumbers(itemsArr);
                            }
                        }
                    }
                } else if (numText.indexOf("@") != -1) {
                    // Text containing @ has the dan numbers before it and the tuo numbers after
                    // it.
                    String[] twoParts = numText.split("@");
                    if (getChoosePart().getItemCount() == 1) {
                        // On a single row (an any-choose or group code), setSelected receives the
                        // tuo numbers first and the dan numbers second. Example: 03@05,08 passes
                        // 05 and 08, then 03.
                        getChoosePart()
                                .getItem(0)
                                .getBallChooseView()
                                .setSelected(
                                        twoParts[1].split(","),
                                        twoParts[0].split(","));
                    } else if (getChoosePart().getItemCount() == 2) {
                        // On two rows the dan part goes to row 0 and the tuo part to row 1,
                        // matching the layout onPlayCodeChanged builds.
                        getChoosePart()
                                .getItem(0)
                                .getBallChooseView()
                                .selectNumbers(
                                        twoParts[0].split(","));
                        getChoosePart()
                                .getItem(1)
                                .getBallChooseView()
                                .selectNumbers(
                                        twoParts[1].split(","));
                    }
                } else {
                    // Plain text is a comma list, and it goes to row 0 only.
                    itemsArr = numText.split(",");
                    getChoosePart().getItem(0).getBallChooseView().selectNumbers(itemsArr);
                }
            }
        } catch (Exception e) {
            Log.e("iws", "numberChoose e:" + e);
        }
    }

    @Override
    protected final void onChartReady() {
        try {
            // Turns each stored BetDataInnerModel into a list item: number becomes redNum, pc the
            // play code and bets the zhushu. Money is bets × 2, so 5 bets cost 10.
            for (int i = 0; i < buyList.size(); i++) {
                BetDataInnerModel dataItem = buyList.get(i);
                BuyListItemModel betitem = new BuyListItemModel();
                betitem.redNum = dataItem.number;
                betitem.blueNum = "";
                betitem.playCode = dataItem.pc;
                betitem.zhushu = dataItem.bets;
                betitem.money = dataItem.bets * 2;
                // S, M and P variants map to the same display names placeBet uses, so rebuilt
                // items read like newly placed ones. A pc that matches none of these leaves
                // playName unset.
                if ((dataItem.pc.equals("31-02-S-01"))
                        || (dataItem.pc.equals("31-02-M-01"))) {
                    betitem.playName = "任选2";
                } else if ((dataItem.pc.equals("31-03-S-01"))
                        || (dataItem.pc.equals("31-03-M-01"))) {
                    betitem.playName = "任选3";
                } else if ((dataItem.pc.equals("31-04-S-01"))
                        || (dataItem.pc.equals("31-04-M-01"))) {
                    betitem.playName = "任选4";
                } else if ((dataItem.pc.equals("31-05-S-01"))
                        || (dataItem.pc.equals("31-05-M-01"))) {
                    betitem.playName = "任选5";
                } else if ((dataItem.pc.equals("31-06-S-01"))
                        || (dataItem.pc.equals("31-06-M-01"))) {
                    betitem.playName = "任选6";
                } else if ((dataItem.pc.equals("31-07-S-01"))
                        || (dataItem.pc.equals("31-07-M-01"))) {
                    betitem.playName = "任选7";
                } else if ((dataItem.pc.equals("31-08-S-01"))
                        || (dataItem.pc.equals("31-08-M-01"))) {
                    betitem.playName = "任选8";
                } else if ((dataItem.pc.equals("31-01-M-01"))
                        || (dataItem.pc.equals("31-01-M-01"))) {
                    betitem.playName = "前1直选";
                } else if ((dataItem.pc.equals("31-02-S-02"))
                        || (dataItem.pc.equals("31-02-M-02"))) {
                    betitem.playName = "前2组选";
                } else if ((dataItem.pc.equals("31-03-S-02"))
                        || (dataItem.pc.equals("31-03-M-02"))) {
                    betitem.playName = "前3组选";
                } else if ((dataItem.pc.equals("31-02-S-03"))
                        || (dataItem.pc.equals("31-02-P-03"))) {
                    betitem.playName = "前2直选";
                } else if ((dataItem.pc.equals("31-03-S-03"))
                        || (dataItem.pc.equals("31-03-P-03"))) {
                    betitem.playName = "前3直选";
                } else if (dataItem.pc.equals("31-02-D-01")) {
                    betitem.playName = "任选2胆拖";
                } else if (dataItem.pc.equals("31-03-D-01")) {
                    betitem.playName = "任选3胆拖";
                } else if (dataItem.pc.equals("31-04-D-01")) {
                    betitem.playName = "任选4胆拖";
                } else if (dataItem.pc.equals("31-05-D-01")) {
                    betitem.playName = "任选5胆拖";
                } else if (dataItem.pc.equals("31-06-D-01")) {
                    betitem.playName = "任选6胆拖";
                } else if (dataItem.pc.equals("31-07-D-01")) {
                    betitem.playName = "任选7胆拖";
                } else if (dataItem.pc.equals("31-08-D-01")) {
                    betitem.playName = "任选8胆拖";
                } else if (dataItem.pc.equals("31-02-D-02")) {
                    betitem.playName = "前2组选胆拖";
                } else if (dataItem.pc.equals("31-03-D-02")) {
                    betitem.playName = "前3组选胆拖";
                }
                // Each entry is inserted at 0, so the order is reversed. A buyList of A, B, C ends
                // up as C, B, A at the top of buyListItems, ahead of any bets already there.
                buyListItems.add(0, betitem);
            }
            // After the list is rebuilt, the panel toggles and the rows are reset, as at the end
            // of placeBet.
            refreshBetList();
            toggleChoosePanel();
            resetSelection();
        } catch (Exception e) {
            // A failure part-way keeps the items already added at the top of buyListItems, but the
            // list is not refreshed.
            Log.e("iws", "rebuy e:" + e);
        }
    }
}
