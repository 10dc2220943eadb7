/*
 * Runs the number-picking screen of an eleven-ball game with many play codes: it builds ball
 * panels for the chosen code, vets taps, counts bets, and turns selections, random picks, stored
 * number strings and chart data into bet-list entries. onPlayCodeChanged builds one to three
 * BallChooseView parts inside chooseFrame; single-part and positional panels register this
 * activity (a BallChooseFilter) as their listener, while dan-tuo parts get separate listener
 * objects built with this activity. onSelectionChanged and onDanTuoSelectionChanged store the
 * count in the inherited betCount, which placeBet later reads without recounting, charging 2 per
 * bet. The selection, counting, coloring, omission, random-pick and bet-building methods all
 * branch on the inherited currentPlayCode, and placeBet uses the suffix -01 for one bet, -02 for
 * several and -03 for a dan-tuo entry. Entries reach buyListItems through setBetItem,
 * insertBetItem or a direct add, and each of those paths ends with refreshBetList.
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
 * Implements BallChooseFilter so the single-part and positional panels can take this activity
 * itself as their choose listener in onPlayCodeChanged. accept then decides per tap, and the
 * dan-tuo panels use other listener objects instead, so accept holds no rules for the -03 codes.
 */
public class BuyXJ11xuan5Activity extends BuyBaseActivity implements BallChooseFilter {
    // Recomputes the bet count of the dan-tuo plays: part 0 holds the dan numbers, part 1 the tuo numbers
    void onDanTuoSelectionChanged() {
        // The starting value of 2 never survives: every branch of the chain below, including the
        // final else, assigns pickCount, so this initializer only satisfies definite assignment.
        int pickCount = 2;
        BallChooseView danView = getChoosePart().getItem(0).getBallChooseView();
        BallChooseView tuoView = getChoosePart().getItem(1).getBallChooseView();
        // Pick size per dan-tuo code: 02-03 and 11-03 need 2 numbers per bet, 03-03 and 12-03 need
        // 3, and 04-03 through 08-03 need 4 through 8 respectively. A new dan-tuo code must be
        // added here as well as in onPlayCodeChanged and placeBet, or it falls into the else and
        // gets pick size 0.
        if (currentPlayCode.equals("xj115-02-03") || currentPlayCode.equals("xj115-11-03")) {
            pickCount = 2;
        } else if (currentPlayCode.equals("xj115-03-03")) {
            pickCount = 3;
        } else if (currentPlayCode.equals("xj115-04-03")) {
            pickCount = 4;
        } else if (currentPlayCode.equals("xj115-05-03")) {
            pickCount = 5;
        } else if (currentPlayCode.equals("xj115-06-03")) {
            pickCount = 6;
        } else if (currentPlayCode.equals("xj115-07-03")) {
            pickCount = 7;
        } else if (currentPlayCode.equals("xj115-08-03")) {
            pickCount = 8;
        } else if (currentPlayCode.equals("xj115-12-03")) {
            pickCount = 3;
        } else {
            // Any code not listed, such as a single-part play, yields 0 here.
            pickCount = 0;
        }
        // Dans appear in every bet, so only the remaining slots are filled from the tuo pool: the
        // first argument is the slots still open and the second the tuo pool size. For 04-03 with
        // 1 dan and 5 tuos selected the call is combinations(3, 5); for 02-03 with 1 dan and 3
        // tuos it is combinations(1, 3).
        this.betCount = combinations(pickCount - danView.getSelectedCount(), tuoView.getSelectedCount());
        // Overrides whatever the formula returned: with no dan at all, or with fewer than two
        // tuos, betCount becomes 0. placeBet relies on this, since its dan-tuo branches only check
        // betCount <= 0 before building the entry.
        if (danView.getSelectedCount() == 0 || tuoView.getSelectedCount() <= 1) {
            this.betCount = 0;
        }
        // The flag is whether anything is selected in either part, not whether betCount is
        // positive, so a selection that still yields 0 bets (one dan, one tuo) passes true.
        updateBetCount(danView.getSelectedCount() + tuoView.getSelectedCount() > 0);
        // Cost is 2 per bet, so 10 bets pass 20. The last two arguments are the combined selection
        // size of both parts and the dan count, e.g. 2 dans plus 4 tuos pass 6 and 2.
        updatePrizeText(this.betCount * 2, this.currentPlayCode,
                danView.getSelectedCount() + tuoView.getSelectedCount(), danView.getSelectedCount());
    }

    /**
     * Loads the play-code list for this game into numberGrid and selects the starting play: the
     * code saved through AppUtils.getGamePlayCode when one exists, otherwise the entry at index 1.
     * Both info icon and omission tab are made visible at the end regardless of which play was
     * chosen.
     */
    @Override
    protected final void setupGame() {
        playCodes = new ArrayList<>();
        // Only the first inner list returned by PlayCodeUtil is copied into playCodes; any further
        // lists in the result are not used by this screen.
        ArrayList<ArrayList<PlayCodeModel>> m = PlayCodeUtil.getPlayCodeLists(game.gameCode, true);
        playCodes.addAll(m.get(0));

        // With a single play code no PlayCodeAdapter is created or attached, so the grid is not
        // given an adapter by this method; the column count is still set below.
        if (playCodes.size() > 1) {
            playCodeAdapter = new PlayCodeAdapter(context, playCodes);
            numberGrid.setAdapter(playCodeAdapter);
        }
        numberGrid.setNumColumns(3);
        String chooseDefaultPlayCode = AppUtils.getGamePlayCode(context, game.gameCode);
        if (!chooseDefaultPlayCode.equals("")) {
            // index starts at 0 and only changes on an exact match, so a saved code that no longer
            // appears in playCodes falls back to the first entry instead of failing.
            int index = 0;
            for (int i = 0; i < playCodes.size(); i++) {
                if (playCodes.get(i).playCode.equals(chooseDefaultPlayCode)) {
                    index = i;
                    break;
                }
            }
            selectPlayCode(index);
        } else {
            // With nothing saved the second entry (index 1) is the default, so this path expects
            // playCodes to hold at least two codes.
            selectPlayCode(1);
        }
        infoIcon.setVisibility(View.VISIBLE);
        allOmissionTab.setVisibility(View.VISIBLE);
    }

    /**
     * Colors each part's balls from data.list, choosing the row by play code: row 0 feeds the
     * any-pick plays and both parts of the dan-tuo plays, while rows 1 to 3 feed the positional
     * parts. Any exception, such as a list with too few rows, is logged and the icon update at the
     * end is skipped.
     */
    @Override
    protected final void onColdHotLoaded(ColdHotModel data) {
        try {
            ArrayList<ArrayList<Integer>> list = data.list;

            // The any-pick plays 02-01 to 08-01 all read row 0 with the same extra arguments (7,
            // 2) that the dan-tuo panels use further down.
            if (currentPlayCode.equals("xj115-02-01")
                    || currentPlayCode.equals("xj115-03-01")
                    || currentPlayCode.equals("xj115-04-01")
                    || currentPlayCode.equals("xj115-05-01")
                    || currentPlayCode.equals("xj115-06-01")
                    || currentPlayCode.equals("xj115-07-01")
                    || currentPlayCode.equals("xj115-08-01")) {
                getChoosePart().getItem(0).getBallChooseView()
                        .setColorData(list.get(0), 7, 2);
            } else if (currentPlayCode.equals("xj115-01-01")) {
                getChoosePart().getItem(0).getBallChooseView()
                        .setColorData(list.get(1), 2, 0);
            } else if (currentPlayCode.equals("xj115-09-01")) {
                getChoosePart().getItem(0).getBallChooseView()
                        .setColorData(list.get(1), 2, 0);
                getChoosePart().getItem(1).getBallChooseView()
                        .setColorData(list.get(2), 2, 0);
            } else if (currentPlayCode.equals("xj115-10-01")) {
                getChoosePart().getItem(0).getBallChooseView()
                        .setColorData(list.get(1), 2, 0);
                getChoosePart().getItem(1).getBallChooseView()
                        .setColorData(list.get(2), 2, 0);
                getChoosePart().getItem(2).getBallChooseView()
                        .setColorData(list.get(3), 2, 0);
            } else if (currentPlayCode.equals("xj115-02-03")
                    || currentPlayCode.equals("xj115-03-03")
                    || currentPlayCode.equals("xj115-04-03")
                    || currentPlayCode.equals("xj115-05-03")
                    || currentPlayCode.equals("xj115-06-03")
                    || currentPlayCode.equals("xj115-07-03")
                    || currentPlayCode.equals("xj115-08-03")) {
                getChoosePart().getItem(0).getBallChooseView()
                        .setColorData(list.get(0), 7, 2);
                getChoosePart().getItem(1).getBallChooseView()
                        .setColorData(list.get(0), 7, 2);
            }

            // Set after coloring even for codes that matched no branch above (11-01, 12-01, 11-03,
            // 12-03), which therefore get the icon state but no colors; loadOmissionForIssue sets
            // the same icon state to 1 instead of 2.
            getChoosePart().setIconVisibility(2);
        } catch (Exception e) {
            Log.e("iws", "showColdhot e:" + e);
        }
    }

    /**
     * Ignores the issue text it receives and only re-reads the game model stored under the key
     * "xj115" in CbbApplication.gameModels, replacing the inherited game field.
     */
    @Override
    protected final void onIssueLoaded(String data) {
        game = CbbApplication.gameModels.get("xj115");
    }

    /**
     * Appends the first bonus entry that applies to the current play to the summary text of part 0
     * as an HTML fragment; entries after the first match are never looked at, and a failure is
     * logged without changing the summary.
     */
    @Override
    protected final void onBonusPlusLoaded(ArrayList<BonusPlusModel> data) {
        try {
            for (int i = 0; i < data.size(); i++) {
                // A substring test rather than equality, combined with the return below, means
                // list order decides which bonus is shown when several entries' play texts occur
                // inside currentPlayCode.
                if (currentPlayCode.contains(data.get(i).play)) {
                    String oldPrizeText = getChoosePart().getItem(0).getSummary();
                    // The trailing 元 is removed before appending so the colored "+bonus" follows
                    // the number directly: a summary "奖金6元" with bonus 1 becomes "奖金6" followed by
                    // a colored "+1". A summary without that suffix is used unchanged.
                    if (oldPrizeText.endsWith("元")) {
                        oldPrizeText = oldPrizeText.substring(0, oldPrizeText.length() - 1);
                    }

                    String text = oldPrizeText
                            + "<font color=\"#d24c0a\">+"
                            + data.get(i).bonus
                            + "</font>";

                    // setSummaryHtml is needed because the text now contains a font tag; only part
                    // 0's summary is changed, even on multi-part panels.
                    getChoosePart().getItem(0).setSummaryHtml(text);
                    return;
                }
            }
        } catch (Exception e) {
            Log.e("iws", "playBonusPlus e:" + e);
        }
    }

    /**
     * Generates multipleValue random bets for the current play. When isCancel is false each bet
     * becomes a one-bet entry inserted at the edited position; when it is true the numbers are
     * written into the ball panel instead and the bet list is left alone. Errors are logged and
     * stop the remaining bets.
     */
    @Override
    protected final void onChaseToggled(boolean isCancel) {
        try {
            // position is treated as "no edited entry" when it is -1, as the removal after the
            // loop shows; it serves both as the insertion index and to locate the entry to remove.
            int position = findEditedBetIndex();
            // && binds tighter than ||, so this reads 02-01 || (02-03 && !isCancel): the
            // single-play code enters in either mode, while the dan-tuo code enters only when
            // adding bets. The same grouping holds for each any-pick and group branch down to
            // 12-01/12-03, so in cancel mode a dan-tuo code matches nothing and the panel is
            // untouched.
            if (currentPlayCode.equals("xj115-02-01") || currentPlayCode.equals("xj115-02-03") && !isCancel) {
                // One random bet per unit of multipleValue, e.g. a value of 5 produces five
                // separate entries of one bet each.
                for (int j = 0; j < this.multipleValue; j++) {
                    ArrayList<Integer> numList = new ArrayList<>();
                    // Rejection sampling: values are drawn from randomIndex(11) until two distinct
                    // ones are held, and a repeated draw is simply discarded before drawing again.
                    while (true) {
                        if (numList.size() < 2) {
                            int nian = randomIndex(11);
                            // needAdd becomes true when the draw equals a value already held, and
                            // in that case the draw is not added.
                            boolean needAdd = false;
                            for (int k = 0; k < numList.size(); k++) {
                                if (nian == numList.get(k)) {
                                    needAdd = true;
                                    break;
                                }
                            }
                            if (!needAdd) numList.add(nian);
                        } else {
                            break;
                        }
                    }
                    // Sorted so the stored bet lists its numbers in ascending order, e.g. draws 9
                    // then 3 are stored as 3, 9 before each is formatted by AppUtils.padTwoDigits
                    // and joined with commas.
                    Collections.sort(numList);
                    String zhuma = "";
                    for (int k = 0; k < numList.size(); k++) {
                        zhuma += AppUtils.padTwoDigits(numList.get(k));
                        if (k != numList.size() - 1) zhuma += ",";
                    }

                    // Inside this branch isCancel can only be true for 02-01, because 02-03
                    // requires it to be false; then the picked numbers go into part 0 instead of a
                    // new entry.
                    if (!isCancel) {
                        BuyListItemModel item = new BuyListItemModel();
                        item.redNum = zhuma;
                        item.blueNum = "";
                        item.playName = "任选2";
                        // Even when entered through 02-03, the entry is recorded as a plain 02-01
                        // single bet, so random picks never produce dan-tuo entries.
                        item.playCode = "xj115-02-01";
                        item.zhushu = 1;
                        item.money = 2;
                        insertBetItem(position, item);
                    } else {
                        BallChooseView chooseView = getChoosePart().getItem(0).getBallChooseView();
                        // selectNumbers runs once per pass of the j loop, so with multipleValue
                        // above 1 the panel is given several random sets in sequence.
                        chooseView.selectNumbers(zhuma.split(","));
                    }
                }
            } else if (currentPlayCode.equals("xj115-03-01")
                    || currentPlayCode.equals("xj115-03-03") && !isCancel) {
                for (int j = 0; j < this.multipleValue; j++) {
                    ArrayList<Integer> numList = new ArrayList<>();
                    while (true) {
                        if (numList.size() < 3) {
                            int nian = randomIndex(11);
                            boolean needAdd = false;
                            for (int k = 0; k < numList.size(); k++) {
                                if (nian == numList.get(k)) {
                                    needAdd = true;
                                    break;
                                }
                            }
                            if (!needAdd) numList.add(nian);
                        } else {
                            break;
                        }
                    }
                    Collections.sort(numList);
                    String zhuma = "";
                    for (int k = 0; k < numList.size(); k++) {
                        zhuma += AppUtils.padTwoDigits(numList.get(k));
                        if (k != numList.size() - 1) zhuma += ",";
                    }
                    if (!isCancel) {
                        BuyListItemModel item = new BuyListItemModel();
                        item.redNum = zhuma;
                        item.blueNum = "";
                        item.playName = "任选3";
                        item.playCode = "xj115-03-01";
                        item.zhushu = 1;
                        item.money = 2;
                        insertBetItem(position, item);
                    } else {
                        BallChooseView chooseView = getChoosePart().getItem(0).getBallChooseView();
                        chooseView.selectNumbers(zhuma.split(","));
                    }
                }
            } else if (currentPlayCode.equals("xj115-04-01")
                    || currentPlayCode.equals("xj115-04-03") && !isCancel) {
                for (int j = 0; j < this.multipleValue; j++) {
                    ArrayList<Integer> numList = new ArrayList<>();
                    while (true) {
                        if (numList.size() < 4) {
                            int nian = randomIndex(11);
                            boolean needAdd = false;
                            for (int k = 0; k < numList.size(); k++) {
                                if (nian == numList.get(k)) {
                                    needAdd = true;
                                    break;
                                }
                            }
                            if (!needAdd) numList.add(nian);
                        } else {
                            break;
                        }
                    }
                    Collections.sort(numList);
                    String zhuma = "";
                    for (int k = 0; k < numList.size(); k++) {
                        zhuma += AppUtils.padTwoDigits(numList.get(k));
                        if (k != numList.size() - 1) zhuma += ",";
                    }

                    if (!isCancel) {
                        BuyListItemModel item = new BuyListItemModel();
                        item.redNum = zhuma;
                        item.blueNum = "";
                        item.playName = "任选4";
                        item.playCode = "xj115-04-01";
                        item.zhushu = 1;
                        item.money = 2;
                        insertBetItem(position, item);
                    } else {
                        BallChooseView chooseView = getChoosePart().getItem(0).getBallChooseView();
                        chooseView.selectNumbers(zhuma.split(","));
                    }
                }
            } else if (currentPlayCode.equals("xj115-05-01")
                    || currentPlayCode.equals("xj115-05-03") && !isCancel) {
                for (int j = 0; j < this.multipleValue; j++) {
                    ArrayList<Integer> numList = new ArrayList<>();
                    while (true) {
                        if (numList.size() < 5) {
                            int nian = randomIndex(11);
                            boolean needAdd = false;
                            for (int k = 0; k < numList.size(); k++) {
                                if (nian == numList.get(k)) {
                                    needAdd = true;
                                    break;
                                }
                            }
                            if (!needAdd) numList.add(nian);
                        } else {
                            break;
                        }
                    }
                    Collections.sort(numList);
                    String zhuma = "";
                    for (int k = 0; k < numList.size(); k++) {
                        zhuma += AppUtils.padTwoDigits(numList.get(k));
                        if (k != numList.size() - 1) zhuma += ",";
                    }
                    if (!isCancel) {
                        BuyListItemModel item = new BuyListItemModel();
                        item.redNum = zhuma;
                        item.blueNum = "";
                        item.playName = "任选5";
                        item.playCode = "xj115-05-01";
                        item.zhushu = 1;
                        item.money = 2;
                        insertBetItem(position, item);
                    } else {
                        BallChooseView chooseView = getChoosePart().getItem(0).getBallChooseView();
                        chooseView.selectNumbers(zhuma.split(","));
                    }
                }
            } else if (currentPlayCode.equals("xj115-06-01")
                    || currentPlayCode.equals("xj115-06-03") && !isCancel) {
                for (int j = 0; j < this.multipleValue; j++) {
                    ArrayList<Integer> numList = new ArrayList<>();
                    while (true) {
                        if (numList.size() < 6) {
                            int nian = randomIndex(11);
                            boolean needAdd = false;
                            for (int k = 0; k < numList.size(); k++) {
                                if (nian == numList.get(k)) {
                                    needAdd = true;
                                    break;
                                }
                            }
                            if (!needAdd) numList.add(nian);
                        } else {
                            break;
                        }
                    }
                    Collections.sort(numList);
                    String zhuma = "";
                    for (int k = 0; k < numList.size(); k++) {
                        zhuma += AppUtils.padTwoDigits(numList.get(k));
                        if (k != numList.size() - 1) zhuma += ",";
                    }
                    if (!isCancel) {
                        BuyListItemModel item = new BuyListItemModel();
                        item.redNum = zhuma;
                        item.blueNum = "";
                        item.playName = "任选6";
                        item.playCode = "xj115-06-01";
                        item.zhushu = 1;
                        item.money = 2;
                        insertBetItem(position, item);
                    } else {
                        BallChooseView chooseView = getChoosePart().getItem(0).getBallChooseView();
                        chooseView.selectNumbers(zhuma.split(","));
                    }
                }
            } else if (currentPlayCode.equals("xj115-07-01")
                    || currentPlayCode.equals("xj115-07-03") && !isCancel) {
                for (int j = 0; j < this.multipleValue; j++) {
                    ArrayList<Integer> numList = new ArrayList<>();
                    while (true) {
                        if (numList.size() < 7) {
                            int nian = randomIndex(11);
                            boolean needAdd = false;
                            for (int k = 0; k < numList.size(); k++) {
                                if (nian == numList.get(k)) {
                                    needAdd = true;
                                    break;
                                }
                            }
                            if (!needAdd) numList.add(nian);
                        } else {
                            break;
                        }
                    }
                    Collections.sort(numList);
                    String zhuma = "";
                    for (int k = 0; k < numList.size(); k++) {
                        zhuma += AppUtils.padTwoDigits(numList.get(k));
                        if (k != numList.size() - 1) zhuma += ",";
                    }

                    if (!isCancel) {
                        BuyListItemModel item = new BuyListItemModel();
                        item.redNum = zhuma;
                        item.blueNum = "";
                        item.playName = "任选7";
                        item.playCode = "xj115-07-01";
                        item.zhushu = 1;
                        item.money = 2;
                        insertBetItem(position, item);
                    } else {
                        BallChooseView chooseView = getChoosePart().getItem(0).getBallChooseView();
                        chooseView.selectNumbers(zhuma.split(","));
                    }
                }
            } else if (currentPlayCode.equals("xj115-08-01")
                    || currentPlayCode.equals("xj115-08-03") && !isCancel) {
                for (int j = 0; j < this.multipleValue; j++) {
                    ArrayList<Integer> numList = new ArrayList<>();
                    while (true) {
                        if (numList.size() < 8) {
                            int nian = randomIndex(11);
                            boolean needAdd = false;
                            for (int k = 0; k < numList.size(); k++) {
                                if (nian == numList.get(k)) {
                                    needAdd = true;
                                    break;
                                }
                            }
                            if (!needAdd) numList.add(nian);
                        } else {
                            break;
                        }
                    }
                    Collections.sort(numList);
                    String zhuma = "";
                    for (int k = 0; k < numList.size(); k++) {
                        zhuma += AppUtils.padTwoDigits(numList.get(k));
                        if (k != numList.size() - 1) zhuma += ",";
                    }

                    if (!isCancel) {
                        BuyListItemModel item = new BuyListItemModel();
                        item.redNum = zhuma;
                        item.blueNum = "";
                        item.playName = "任选8";
                        item.playCode = "xj115-08-01";
                        item.zhushu = 1;
                        item.money = 2;
                        insertBetItem(position, item);
                    } else {
                        BallChooseView chooseView = getChoosePart().getItem(0).getBallChooseView();
                        chooseView.selectNumbers(zhuma.split(","));
                    }
                }
            } else if (currentPlayCode.equals("xj115-11-01")
                    || currentPlayCode.equals("xj115-11-03") && !isCancel) {
                for (int j = 0; j < this.multipleValue; j++) {
                    ArrayList<Integer> numList = new ArrayList<>();
                    while (true) {
                        if (numList.size() < 2) {
                            int nian = randomIndex(11);
                            boolean needAdd = false;
                            for (int k = 0; k < numList.size(); k++) {
                                if (nian == numList.get(k)) {
                                    needAdd = true;
                                    break;
                                }
                            }
                            if (!needAdd) numList.add(nian);
                        } else {
                            break;
                        }
                    }
                    Collections.sort(numList);
                    String zhuma = "";
                    for (int k = 0; k < numList.size(); k++) {
                        zhuma += AppUtils.padTwoDigits(numList.get(k));
                        if (k != numList.size() - 1) zhuma += ",";
                    }

                    if (!isCancel) {
                        BuyListItemModel item = new BuyListItemModel();
                        item.redNum = zhuma;
                        item.blueNum = "";
                        item.playName = "前2组选";
                        item.playCode = "xj115-11-01";
                        item.zhushu = 1;
                        item.money = 2;
                        insertBetItem(position, item);
                    } else {
                        BallChooseView chooseView = getChoosePart().getItem(0).getBallChooseView();
                        chooseView.selectNumbers(zhuma.split(","));
                    }
                }
            } else if (currentPlayCode.equals("xj115-12-01")
                    || currentPlayCode.equals("xj115-12-03") && !isCancel) {
                for (int j = 0; j < this.multipleValue; j++) {
                    ArrayList<Integer> numList = new ArrayList<>();
                    while (true) {
                        if (numList.size() < 3) {
                            int nian = randomIndex(11);
                            boolean needAdd = false;
                            for (int k = 0; k < numList.size(); k++) {
                                if (nian == numList.get(k)) {
                                    needAdd = true;
                                    break;
                                }
                            }
                            if (!needAdd) numList.add(nian);
                        } else {
                            break;
                        }
                    }
                    Collections.sort(numList);
                    String zhuma = "";
                    for (int k = 0; k < numList.size(); k++) {
                        zhuma += AppUtils.padTwoDigits(numList.get(k));
                        if (k != numList.size() - 1) zhuma += ",";
                    }

                    if (!isCancel) {
                        BuyListItemModel item = new BuyListItemModel();
                        item.redNum = zhuma;
                        item.blueNum = "";
                        item.playName = "前3组选";
                        item.playCode = "xj115-12-01";
                        item.zhushu = 1;
                        item.money = 2;
                        insertBetItem(position, item);
                    } else {
                        BallChooseView chooseView = getChoosePart().getItem(0).getBallChooseView();
                        chooseView.selectNumbers(zhuma.split(","));
                    }
                }
            } else if (currentPlayCode.equals("xj115-01-01")) {
                for (int j = 0; j < this.multipleValue; j++) {
                    int zhuma = randomIndex(11);
                    if (!isCancel) {
                        BuyListItemModel item = new BuyListItemModel();
                        item.redNum = AppUtils.padTwoDigits(zhuma);
                        item.blueNum = "";
                        item.playName = "前1直选";
                        item.playCode = "xj115-01-01";
                        item.zhushu = 1;
                        item.money = 2;
                        insertBetItem(position, item);
                    } else {
                        BallChooseView chooseView = getChoosePart().getItem(0).getBallChooseView();
                        // The cancel path passes the plain integer text, without padTwoDigits,
                        // whereas the stored entry above uses the padded form.
                        chooseView.selectNumbers(new String[]{zhuma + ""});
                    }
                }
            } else if (currentPlayCode.equals("xj115-09-01")) {
                for (int j = 0; j < this.multipleValue; j++) {
                    ArrayList<Integer> numList = new ArrayList<>();
                    while (true) {
                        if (numList.size() < 2) {
                            int nian = randomIndex(11);
                            boolean needAdd = false;
                            for (int k = 0; k < numList.size(); k++) {
                                if (nian == numList.get(k)) {
                                    needAdd = true;
                                    break;
                                }
                            }
                            if (!needAdd) numList.add(nian);
                        } else {
                            break;
                        }
                    }
                    String zhuma = "";
                    for (int k = 0; k < numList.size(); k++) {
                        zhuma += AppUtils.padTwoDigits(numList.get(k));
                        if (k != numList.size() - 1) zhuma += ",";
                    }

                    if (!isCancel) {
                        BuyListItemModel item = new BuyListItemModel();
                        item.redNum = zhuma;
                        item.blueNum = "";
                        item.playName = "前2直选";
                        item.playCode = "xj115-09-01";
                        item.zhushu = 1;
                        item.money = 2;
                        insertBetItem(position, item);
                    } else {
                        BallChooseView chooseView = getChoosePart().getItem(0).getBallChooseView();
                        BallChooseView chooseView2 = getChoosePart().getItem(1).getBallChooseView();
                        // Each part receives a one-element array: the text of an int contains no
                        // comma, so split(",") just wraps it.
                        chooseView.selectNumbers((numList.get(0) + "").split(","));
                        chooseView2.selectNumbers((numList.get(1) + "").split(","));
                    }
                }
            } else if (currentPlayCode.equals("xj115-10-01")) {
                for (int j = 0; j < this.multipleValue; j++) {
                    ArrayList<Integer> numList = new ArrayList<>();
                    while (true) {
                        if (numList.size() < 3) {
                            int nian = randomIndex(11);
                            boolean needAdd = false;
                            for (int k = 0; k < numList.size(); k++) {
                                if (nian == numList.get(k)) {
                                    needAdd = true;
                                    break;
                                }
                            }
                            if (!needAdd) numList.add(nian);
                        } else {
                            break;
                        }
                    }
                    String zhuma = "";
                    for (int k = 0; k < numList.size(); k++) {
                        zhuma += AppUtils.padTwoDigits(numList.get(k));
                        if (k != numList.size() - 1) zhuma += ",";
                    }

                    if (!isCancel) {
                        BuyListItemModel item = new BuyListItemModel();
                        item.redNum = zhuma;
                        item.blueNum = "";
                        item.playName = "前3直选";
                        item.playCode = "xj115-10-01";
                        item.zhushu = 1;
                        item.money = 2;
                        insertBetItem(position, item);
                    } else {
                        BallChooseView chooseView = getChoosePart().getItem(0).getBallChooseView();
                        BallChooseView chooseView2 = getChoosePart().getItem(1).getBallChooseView();
                        BallChooseView chooseView3 = getChoosePart().getItem(2).getBallChooseView();
                        chooseView.selectNumbers((numList.get(0) + "").split(","));
                        chooseView2.selectNumbers((numList.get(1) + "").split(","));
                        chooseView3.selectNumbers((numList.get(2) + "").split(","));
                    }
                }
            }
            // Only add mode touches the list; in cancel mode the panel alone was changed, so no
            // removal or refresh happens.
            if (!isCancel) {
                if (position != -1)
                    buyListItems.remove(position + this.multipleValue);
                refreshBetList();
            }
        } catch (Exception e) {
            Log.e("iws", "addAutoNum e:" + e);
        }

    }

    /**
     * Filter for the panels that registered this activity as listener; false rejects the tap after
     * a centered toast. Every refusal below also requires data.isSel to be false, so taps that
     * deselect a ball always pass, and only new selections are limited.
     */
    @Override
    public final boolean accept(BallChooseItemModel data) {
        // Positional plays forbid one number in two positions: in 09-01, choosing 05 in the second
        // position while 05 is selected in the first is refused.
        if (currentPlayCode.equals("xj115-09-01")) {
            BallChooseView chooseView = getChoosePart().getItem(0).getBallChooseView();
            BallChooseView chooseView2 = getChoosePart().getItem(1).getBallChooseView();
            ArrayList<String> frontList1 = chooseView.getSelectedTexts();
            ArrayList<String> frontList2 = chooseView2.getSelectedTexts();
            if (!data.isSel && (frontList1.contains(data.textStr) || frontList2.contains(data.textStr))) {
                AppUtils.showCenterToast(context, "不能选择重复号码");
                return false;
            }
        } else if (currentPlayCode.equals("xj115-10-01")) {
            BallChooseView chooseView = getChoosePart().getItem(0).getBallChooseView();
            BallChooseView chooseView2 = getChoosePart().getItem(1).getBallChooseView();
            BallChooseView chooseView3 = getChoosePart().getItem(2).getBallChooseView();
            ArrayList<String> frontList1 = chooseView.getSelectedTexts();
            ArrayList<String> frontList2 = chooseView2.getSelectedTexts();
            ArrayList<String> frontList3 = chooseView3.getSelectedTexts();
            if (!data.isSel && (frontList1.contains(data.textStr) || frontList2.contains(data.textStr) || frontList3.contains(data.textStr))) {
                AppUtils.showCenterToast(context, "不能选择重复号码");
                return false;
            }
        } else if (currentPlayCode.equals("xj115-02-01")) {
            // The last item of part 0 is checked for being the dan tool (added to these panels by
            // addDanToolDefault in onPlayCodeChanged); the dan limit applies only while that tool
            // is present and switched on.
            ArrayList<BallChooseItemModel> items = getChoosePart().getItem(0).getBallChooseView().getItems();
            BallChooseItemModel model = items.get(items.size() - 1);
            if (model.isTools && model.isDanTool && model.isDanToolSel) {
                // Counts the selected balls already marked as dan.
                int danCount = 0;
                for (BallChooseItemModel i : items) {
                    if (i.isSel) {
                        if (i.isDan) danCount++;
                    }
                }
                // 02-01 allows one dan: once one is set, every further new selection is refused
                // while dan mode is on. Across the codes below the cap is the pick size minus one,
                // which leaves at least one place per bet for a tuo number.
                if (danCount > 0) {
                    if (!data.isSel) {
                        AppUtils.showCenterToast(context, "胆码最多只能选择1个");
                        return false;
                    }
                }
            }
        } else if (currentPlayCode.equals("xj115-03-01")) {
            ArrayList<BallChooseItemModel> items = getChoosePart().getItem(0).getBallChooseView().getItems();
            BallChooseItemModel model = items.get(items.size() - 1);
            if (model.isTools && model.isDanTool && model.isDanToolSel) {
                int danCount = 0;
                for (BallChooseItemModel i : items) {
                    if (i.isSel) {
                        if (i.isDan) danCount++;
                    }
                }
                // 03-01 caps dans at 2: with two set, tapping a third unselected ball in dan mode
                // is refused.
                if (danCount >= 2) {
                    if (!data.isSel) {
                        AppUtils.showCenterToast(context, "胆码最多只能选择2个");
                        return false;
                    }
                }
            }
        } else if (currentPlayCode.equals("xj115-04-01")) {
            ArrayList<BallChooseItemModel> items = getChoosePart().getItem(0).getBallChooseView().getItems();
            BallChooseItemModel model = items.get(items.size() - 1);
            if (model.isTools && model.isDanTool && model.isDanToolSel) {
                int danCount = 0;
                for (BallChooseItemModel i : items) {
                    if (i.isSel) {
                        if (i.isDan) danCount++;
                    }
                }
                // 04-01 caps dans at 3, one below its pick size of 4.
                if (danCount >= 3) {
                    if (!data.isSel) {
                        AppUtils.showCenterToast(context, "胆码最多只能选择3个");
                        return false;
                    }
                }
            }
        } else if (currentPlayCode.equals("xj115-05-01")) {
            ArrayList<BallChooseItemModel> items = getChoosePart().getItem(0).getBallChooseView().getItems();
            BallChooseItemModel model = items.get(items.size() - 1);
            if (model.isTools && model.isDanTool && model.isDanToolSel) {
                int danCount = 0;
                for (BallChooseItemModel i : items) {
                    if (i.isSel) {
                        if (i.isDan) danCount++;
                    }
                }
                // 05-01 caps dans at 4, one below its pick size of 5.
                if (danCount >= 4) {
                    if (!data.isSel) {
                        AppUtils.showCenterToast(context, "胆码最多只能选择4个");
                        return false;
                    }
                }
            }
        } else if (currentPlayCode.equals("xj115-06-01")) {
            ArrayList<BallChooseItemModel> items = getChoosePart().getItem(0).getBallChooseView().getItems();
            BallChooseItemModel model = items.get(items.size() - 1);
            if (model.isTools && model.isDanTool && model.isDanToolSel) {
                int danCount = 0;
                for (BallChooseItemModel i : items) {
                    if (i.isSel) {
                        if (i.isDan) danCount++;
                    }
                }
                // 06-01 caps dans at 5, one below its pick size of 6.
                if (danCount >= 5) {
                    if (!data.isSel) {
                        AppUtils.showCenterToast(context, "胆码最多只能选择5个");
                        return false;
                    }
                }
            }
        } else if (currentPlayCode.equals("xj115-07-01")) {
            ArrayList<BallChooseItemModel> items = getChoosePart().getItem(0).getBallChooseView().getItems();
            BallChooseItemModel model = items.get(items.size() - 1);
            if (model.isTools && model.isDanTool && model.isDanToolSel) {
                int danCount = 0;
                for (BallChooseItemModel i : items) {
                    if (i.isSel) {
                        if (i.isDan) danCount++;
                    }
                }
                // 07-01 caps dans at 6, one below its pick size of 7.
                if (danCount >= 6) {
                    if (!data.isSel) {
                        AppUtils.showCenterToast(context, "胆码最多只能选择6个");
                        return false;
                    }
                }
            }
        } else if (currentPlayCode.equals("xj115-08-01")) {
            ArrayList<BallChooseItemModel> items = getChoosePart().getItem(0).getBallChooseView().getItems();
            BallChooseItemModel model = items.get(items.size() - 1);
            if (model.isTools && model.isDanTool && model.isDanToolSel) {
                int danCount = 0;
                for (BallChooseItemModel i : items) {
                    if (i.isSel) {
                        if (i.isDan) danCount++;
                    }
                }
                // 08-01 caps dans at 7, one below its pick size of 8.
                if (danCount >= 7) {
                    if (!data.isSel) {
                        AppUtils.showCenterToast(context, "胆码最多只能选择7个");
                        return false;
                    }
                }
            }
        } else if (currentPlayCode.equals("xj115-11-01")) {
            ArrayList<BallChooseItemModel> items = getChoosePart().getItem(0).getBallChooseView().getItems();
            BallChooseItemModel model = items.get(items.size() - 1);
            if (model.isTools && model.isDanTool && model.isDanToolSel) {
                int danCount = 0;
                for (BallChooseItemModel i : items) {
                    if (i.isSel) {
                        if (i.isDan) danCount++;
                    }
                }
                // Group 11-01 caps dans at 1, the same limit as 02-01 written as >= 1 instead of >
                // 0.
                if (danCount >= 1) {
                    if (!data.isSel) {
                        AppUtils.showCenterToast(context, "胆码最多只能选择1个");
                        return false;
                    }
                }
            }
        } else if (currentPlayCode.equals("xj115-12-01")) {
            ArrayList<BallChooseItemModel> items = getChoosePart().getItem(0).getBallChooseView().getItems();
            BallChooseItemModel model = items.get(items.size() - 1);
            if (model.isTools && model.isDanTool && model.isDanToolSel) {
                int danCount = 0;
                for (BallChooseItemModel i : items) {
                    if (i.isSel) {
                        if (i.isDan) danCount++;
                    }
                }
                // Group 12-01 caps dans at 2, matching its three-number pick.
                if (danCount >= 2) {
                    if (!data.isSel) {
                        AppUtils.showCenterToast(context, "胆码最多只能选择2个");
                        return false;
                    }
                }
            }
        }

        // Codes with no rule here, such as 01-01 and the dan-tuo codes whose panels get other
        // listeners in onPlayCodeChanged, accept every tap.
        return true;
    }

    /**
     * Clears the current selection: betCount and the count display are reset first, so they are
     * reset even if clearAll then throws; any exception is only logged.
     */
    @Override
    protected final void resetSelection() {
        try {
            betCount = 0;
            updateBetCount(false);

            getChoosePart().clearAll();
        } catch (Exception e) {
            Log.e("iws", "cleanChooseNum e:" + e);
        }
    }

    /**
     * Builds a fresh BuyChoosePartView for the new play code and swaps it into chooseFrame: one
     * part for the any-pick, 01-01 and group plays, two or three for the positional plays, and two
     * (dan, tuo) for the dan-tuo plays. Tools and the chase setting are applied after the panel is
     * built and before it is shown.
     */
    @Override
    protected final void onPlayCodeChanged(String playCode) {
        BuyChoosePartView chooseView = null;
        if (playCode.equals("xj115-02-01")) {
            chooseView = new BuyChoosePartView(context, 1);
            // Eleven balls per part; the any-pick plays share identical setBalls arguments and
            // differ only in the summary text.
            chooseView.getItem(0).setBalls(11, false, 1, null);
            chooseView.getItem(0).setTexts("", "猜中2个号 奖金6");
            chooseView.getItem(0).getBallChooseView().setChooseListener(this);
        } else if (playCode.equals("xj115-03-01")) {
            chooseView = new BuyChoosePartView(context, 1);
            chooseView.getItem(0).setBalls(11, false, 1, null);
            chooseView.getItem(0).setTexts("", "猜中3个号 奖金19");
            chooseView.getItem(0).getBallChooseView().setChooseListener(this);
        } else if (playCode.equals("xj115-04-01")) {
            chooseView = new BuyChoosePartView(context, 1);
            chooseView.getItem(0).setBalls(11, false, 1, null);
            chooseView.getItem(0).setTexts("", "猜中4个号 奖金78");
            chooseView.getItem(0).getBallChooseView().setChooseListener(this);
        } else if (playCode.equals("xj115-05-01")) {
            chooseView = new BuyChoosePartView(context, 1);
            chooseView.getItem(0).setBalls(11, false, 1, null);
            chooseView.getItem(0).setTexts("", "猜中5个号 奖金540");
            chooseView.getItem(0).getBallChooseView().setChooseListener(this);
        } else if (playCode.equals("xj115-06-01")) {
            chooseView = new BuyChoosePartView(context, 1);
            chooseView.getItem(0).setBalls(11, false, 1, null);
            chooseView.getItem(0).setTexts("", "至少选6个号 奖金90");
            chooseView.getItem(0).getBallChooseView().setChooseListener(this);
        } else if (playCode.equals("xj115-07-01")) {
            chooseView = new BuyChoosePartView(context, 1);
            chooseView.getItem(0).setBalls(11, false, 1, null);
            chooseView.getItem(0).setTexts("", "至少选7个号 奖金26");
            chooseView.getItem(0).getBallChooseView().setChooseListener(this);
        } else if (playCode.equals("xj115-08-01")) {
            chooseView = new BuyChoosePartView(context, 1);
            chooseView.getItem(0).setBalls(11, false, 1, null);
            chooseView.getItem(0).setTexts("", "至少选8个号 奖金9");
            chooseView.getItem(0).getBallChooseView().setChooseListener(this);
        } else if (playCode.equals("xj115-01-01")) {
            chooseView = new BuyChoosePartView(context, 1);
            // 01-01 is a single labeled part that gets the select-all tool below instead of the
            // dan tool.
            chooseView.getItem(0).setBalls(11, false, 1, "前一");
            chooseView.getItem(0).setTexts("", "猜前一位 奖金13");
            chooseView.getItem(0).getBallChooseView().setChooseListener(this);
        } else if (playCode.equals("xj115-09-01")) {
            // Positional 09-01 has one part per position; only part 0 carries the prize summary,
            // and every part uses this activity as listener, which lets accept compare selections
            // across parts.
            chooseView = new BuyChoosePartView(context, 2);
            chooseView.getItem(0).setBalls(11, false, 1, "前一");
            chooseView.getItem(0).setTexts("", "猜前二位 奖金130");
            chooseView.getItem(0).getBallChooseView().setChooseListener(this);

            chooseView.getItem(1).setBalls(11, false, 1, "前二");
            chooseView.getItem(1).setTexts("", "");
            chooseView.getItem(1).getBallChooseView().setChooseListener(this);
        } else if (playCode.equals("xj115-10-01")) {
            chooseView = new BuyChoosePartView(context, 3);
            chooseView.getItem(0).setBalls(11, false, 1, "前一");
            chooseView.getItem(0).setTexts("", "猜前三位 奖金1170");
            chooseView.getItem(0).getBallChooseView().setChooseListener(this);

            chooseView.getItem(1).setBalls(11, false, 1, "前二");
            chooseView.getItem(1).setTexts("", "");
            chooseView.getItem(1).getBallChooseView().setChooseListener(this);

            chooseView.getItem(2).setBalls(11, false, 1, "前三");
            chooseView.getItem(2).setTexts("", "");
            chooseView.getItem(2).getBallChooseView().setChooseListener(this);
        } else if (playCode.equals("xj115-11-01")) {
            chooseView = new BuyChoosePartView(context, 1);
            // Group plays build their part with setBallOptions instead of setBalls, yet still
            // receive the dan tool further down.
            chooseView.getItem(0).setBallOptions(11, true, false);
            chooseView.getItem(0).setTexts("", "猜前二位组合 奖金65");
            chooseView.getItem(0).getBallChooseView().setChooseListener(this);
        } else if (playCode.equals("xj115-12-01")) {
            chooseView = new BuyChoosePartView(context, 1);
            chooseView.getItem(0).setBallOptions(11, true, false);
            chooseView.getItem(0).setTexts("", "猜前三位组合 奖金195");
            chooseView.getItem(0).getBallChooseView().setChooseListener(this);
        }

        else if (playCode.equals("xj115-02-03")) {
            // Dan-tuo panels: part 0 is the dan pool and part 1 the tuo pool, the layout that
            // onDanTuoSelectionChanged, placeBet and onCurrentPlayLoaded read. Each part gets its
            // own listener object constructed with this activity rather than the activity itself,
            // so accept does not run for them.
            chooseView = new BuyChoosePartView(context, 2);
            chooseView.getItem(0).setBalls(11, false, 1, null);
            chooseView.getItem(0).setTexts("胆码", "认为必出的号码 选1个");
            chooseView.getItem(0).getBallChooseView()
                    .setChooseListener(new BuyXJ11xuan5Dan1Listener(this));

            chooseView.getItem(1).setBalls(11, false, 1, null);
            chooseView.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
            chooseView.getItem(1).getBallChooseView()
                    .setChooseListener(new Xuan5DuplicateFilterB(this));
        }

        else if (playCode.equals("xj115-03-03")) {
            // The part-0 listener class differs per dan-tuo code, alongside the dan range stated
            // in that part's text.
            chooseView = new BuyChoosePartView(context, 2);
            chooseView.getItem(0).setBalls(11, false, 1, null);
            chooseView.getItem(0).setTexts("胆码", "认为必出的号码 选1-2个");
            chooseView.getItem(0).getBallChooseView()
                    .setChooseListener(new Xuan5LimitTwoFilter(this));

            chooseView.getItem(1).setBalls(11, false, 1, null);
            chooseView.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
            chooseView.getItem(1).getBallChooseView()
                    .setChooseListener(new Xuan5DuplicateFilterC(this));
        }

        else if (playCode.equals("xj115-04-03")) {
            chooseView = new BuyChoosePartView(context, 2);
            chooseView.getItem(0).setBalls(11, false, 1, null);
            chooseView.getItem(0).setTexts("胆码", "认为必出的号码 选1-3个");
            chooseView.getItem(0).getBallChooseView()
                    .setChooseListener(new Xuan5LimitThreeFilter(this));

            chooseView.getItem(1).setBalls(11, false, 1, null);
            chooseView.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
            chooseView.getItem(1).getBallChooseView()
                    .setChooseListener(new Xuan5DuplicateFilterD(this));
        }

        else if (playCode.equals("xj115-05-03")) {
            chooseView = new BuyChoosePartView(context, 2);
            chooseView.getItem(0).setBalls(11, false, 1, null);
            chooseView.getItem(0).setTexts("胆码", "认为必出的号码 选1-4个");
            chooseView.getItem(0).getBallChooseView()
                    .setChooseListener(new Xuan5LimitFourFilter(this));

            chooseView.getItem(1).setBalls(11, false, 1, null);
            chooseView.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
            chooseView.getItem(1).getBallChooseView()
                    .setChooseListener(new Xuan5DuplicateFilterE(this));
        }

        else if (playCode.equals("xj115-06-03")) {
            chooseView = new BuyChoosePartView(context, 2);
            chooseView.getItem(0).setBalls(11, false, 1, null);
            chooseView.getItem(0).setTexts("胆码", "认为必出的号码 选1-5个");
            chooseView.getItem(0).getBallChooseView()
                    .setChooseListener(new Xuan5LimitFiveFilter(this));

            chooseView.getItem(1).setBalls(11, false, 1, null);
            chooseView.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
            chooseView.getItem(1).getBallChooseView()
                    .setChooseListener(new BuyXJ11xuan5DupOnlyListener(this));
        }

        else if (playCode.equals("xj115-07-03")) {
            chooseView = new BuyChoosePartView(context, 2);
            chooseView.getItem(0).setBalls(11, false, 1, null);
            chooseView.getItem(0).setTexts("胆码", "认为必出的号码 选1-6个");
            chooseView.getItem(0).getBallChooseView()
                    .setChooseListener(new BuyXJ11xuan5Dan6Listener(this));

            chooseView.getItem(1).setBalls(11, false, 1, null);
            chooseView.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
            chooseView.getItem(1).getBallChooseView()
                    .setChooseListener(new BuyXJ11xuan5DragDupListener(this));
        }

        else if (playCode.equals("xj115-08-03")) {
            chooseView = new BuyChoosePartView(context, 2);
            chooseView.getItem(0).setBalls(11, false, 1, null);
            chooseView.getItem(0).setTexts("胆码", "认为必出的号码 选1-7个");
            chooseView.getItem(0).getBallChooseView()
                    .setChooseListener(new BuyXJ11xuan5Dan7Listener(this));

            chooseView.getItem(1).setBalls(11, false, 1, null);
            chooseView.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
            chooseView.getItem(1).getBallChooseView()
                    .setChooseListener(new BuyXJ11xuan5DupCheckListener(this));
        }

        else if (playCode.equals("xj115-11-03")) {
            // 11-03 and 12-03 build both parts with setBallOptions, like their non-dan group
            // counterparts 11-01 and 12-01.
            chooseView = new BuyChoosePartView(context, 2);
            chooseView.getItem(0).setBallOptions(11, true, false);
            chooseView.getItem(0).setTexts("胆码", "认为必出的号码 选1个");
            chooseView.getItem(0).getBallChooseView()
                    .setChooseListener(new BuyXJ11xuan5Dan1bListener(this));

            chooseView.getItem(1).setBallOptions(11, true, false);
            chooseView.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
            chooseView.getItem(1).getBallChooseView()
                    .setChooseListener(new BuyXJ11xuan5DupSwitchListener(this));
        }

        else if (playCode.equals("xj115-12-03")) {
            chooseView = new BuyChoosePartView(context, 2);
            chooseView.getItem(0).setBallOptions(11, true, false);
            chooseView.getItem(0).setTexts("胆码", "认为必出的号码 选1-2个");
            chooseView.getItem(0).getBallChooseView()
                    .setChooseListener(new BuyXJ11xuan5Dan2Listener(this));

            chooseView.getItem(1).setBallOptions(11, true, false);
            chooseView.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
            chooseView.getItem(1).getBallChooseView()
                    .setChooseListener(new Xuan5DuplicateFilter(this));
        }
        // The dan tool is added to each any-pick and group single-part play; accept and placeBet
        // rely on it to separate dans from tuos within the one panel.
        if (playCode.equals("xj115-02-01")
                || playCode.equals("xj115-03-01")
                || playCode.equals("xj115-04-01")
                || playCode.equals("xj115-05-01")
                || playCode.equals("xj115-06-01")
                || playCode.equals("xj115-07-01")
                || playCode.equals("xj115-08-01")
                || playCode.equals("xj115-11-01")
                || playCode.equals("xj115-12-01")) {
            chooseView.getItem(0).getBallChooseView().addDanToolDefault("设胆");
        }

        if (playCode.equals("xj115-01-01")) {
            // Only 01-01 gets this tool; the other single-part plays get the dan tool instead.
            chooseView.getItem(0).getBallChooseView().addTool("全选");
        }

        if (playCode.equals("xj115-02-03")
                || playCode.equals("xj115-03-03")
                || playCode.equals("xj115-04-03")
                || playCode.equals("xj115-05-03")
                || playCode.equals("xj115-06-03")
                || playCode.equals("xj115-07-03")
                || playCode.equals("xj115-08-03")
                || playCode.equals("xj115-11-03")
                || playCode.equals("xj115-12-03")) {
            // Dan-tuo plays switch chase off and get the "全拖" tool on the tuo part only; every
            // other code switches chase on.
            setChaseEnabled(false);
            chooseView.getItem(1).getBallChooseView().addTool("全拖");
        } else {
            setChaseEnabled(true);
        }

        // The old panel is removed before the new one is added, so the frame holds only this panel
        // afterwards.
        chooseFrame.removeAllViews();
        chooseFrame.addView(chooseView);
    }

    /**
     * Turns the current selection into a BuyListItemModel stored with setBetItem at the edited
     * position, then refreshes the list, toggles the panel and clears the selection. It reads
     * betCount as last computed by onSelectionChanged or onDanTuoSelectionChanged and never
     * recounts. A failed check shows a toast and returns early, leaving the panel and the
     * selection as they were so they can be corrected.
     */
    @Override
    protected final void placeBet() {
        try {
            int position = findEditedBetIndex();
            BuyChoosePartView chooseView = getChoosePart();

            if (currentPlayCode.equals("xj115-02-01")) {
                BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = ballChooseView.getSelectedTexts();

                // Nothing chosen, bets already listed and no entry being edited: the panel is
                // toggled and no bet is built. With an empty bet list this check does not fire, so
                // the count check below reports the empty selection instead.
                if (ballChooseView.getSelectedCount() == 0 && buyListItems.size() > 0 && position == -1) {
                    toggleChoosePanel();
                    return;
                }

                ArrayList<BallChooseItemModel> items = ballChooseView.getItems();
                boolean haveDan = false;
                ArrayList<String> dan = new ArrayList<>();
                ArrayList<String> tuo = new ArrayList<>();
                // Splits the selected number balls into dan and tuo lists; items flagged as tools
                // or as the dan tool are skipped so the toggle itself never lands in either list.
                for (BallChooseItemModel item : items) {
                    if (!item.isTools && !item.isDanTool) {
                        if (item.isSel) {
                            if (item.isDan) {
                                dan.add(item.textStr);
                                haveDan = true;
                            } else {
                                tuo.add(item.textStr);
                            }
                        }
                    }
                }
                // Without dans the selection is a plain bet over all chosen numbers, and the
                // minimum count equals the pick size, 2 here.
                if (!haveDan) {
                    if (ballChooseView.getSelectedCount() < 2) {
                        AppUtils.showCenterToast(context, "选号个数必须大于2个");
                        return;
                    }

                    String zhuma = "";
                    // Joins the selected texts with commas in the order getSelectedTexts returns
                    // them, e.g. texts a, b, c give "a,b,c".
                    for (int t = 0; t < selectedItems.size(); t++) {
                        zhuma += selectedItems.get(t);
                        if (t != selectedItems.size() - 1) zhuma += ",";
                    }

                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = zhuma;
                    item.blueNum = "";
                    item.playName = "任选2";
                    // Exactly one bet keeps the -01 code; any larger betCount switches to the -02
                    // code while the play name stays the same.
                    if (betCount == 1) {
                        item.playCode = "xj115-02-01";
                    } else {
                        item.playCode = "xj115-02-02";
                    }
                    item.zhushu = betCount;
                    // Two per bet, e.g. 6 bets cost 12.
                    item.money = betCount * 2;
                    setBetItem(position, item);
                } else {
                    // The dan path checks only betCount, not the list sizes, so the validity of a
                    // dan/tuo split is decided entirely by the count onSelectionChanged stored.
                    if (betCount <= 0) {
                        AppUtils.showCenterToast(context, "至少选择1注");
                        return;
                    }

                    String danStr = "";
                    for (int t = 0; t < dan.size(); t++) {
                        danStr += dan.get(t);
                        if (t != dan.size() - 1) danStr += ",";
                    }
                    String tuoStr = "";
                    for (int t = 0; t < tuo.size(); t++) {
                        tuoStr += tuo.get(t);
                        if (t != tuo.size() - 1) tuoStr += ",";
                    }
                    BuyListItemModel item = new BuyListItemModel();
                    // Dans and tuos are stored together as "dan@tuo", e.g. dans a and tuos b, c
                    // give "a@b,c"; onCurrentPlayLoaded splits restored strings on the same "@".
                    item.redNum = danStr + "@" + tuoStr;
                    item.blueNum = "";
                    item.playName = "任选2胆拖";
                    item.playCode = "xj115-02-03";
                    // showNum carries a separate HTML display of the two groups, while redNum
                    // keeps the plain "@" form.
                    item.showNum = "<font color=\"#d24c0a\">胆：" + danStr + "</font><br/>  "
                            + "<font color=\"#d24c0a\">拖：" + tuoStr + "</font>";
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    // Only the single-panel dan paths set orderissueattach; the two-panel dan-tuo
                    // branches further down leave it unset.
                    item.orderissueattach = "胆拖样式1";
                    setBetItem(position, item);
                }

                // Runs after either the plain or the dan path has stored its entry.
                refreshBetList();
            } else if (currentPlayCode.equals("xj115-03-01")) {
                BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = ballChooseView.getSelectedTexts();

                if (ballChooseView.getSelectedCount() == 0 && buyListItems.size() > 0 && position == -1) {
                    toggleChoosePanel();
                    return;
                }

                ArrayList<BallChooseItemModel> items = ballChooseView.getItems();
                boolean haveDan = false;
                ArrayList<String> dan = new ArrayList<>();
                ArrayList<String> tuo = new ArrayList<>();
                for (BallChooseItemModel item : items) {
                    if (!item.isTools && !item.isDanTool) {
                        if (item.isSel) {
                            if (item.isDan) {
                                dan.add(item.textStr);
                                haveDan = true;
                            } else {
                                tuo.add(item.textStr);
                            }
                        }
                    }
                }
                if (!haveDan) {
                    // Any-pick 3 without dans needs at least 3 numbers.
                    if (ballChooseView.getSelectedCount() < 3) {
                        AppUtils.showCenterToast(context, "选号个数必须大于3个");
                        return;
                    }

                    String zhuma = "";
                    for (int t = 0; t < selectedItems.size(); t++) {
                        zhuma += selectedItems.get(t);
                        if (t != selectedItems.size() - 1) zhuma += ",";
                    }

                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = zhuma;
                    item.blueNum = "";
                    item.playName = "任选3";
                    if (betCount == 1) {
                        item.playCode = "xj115-03-01";
                    } else {
                        item.playCode = "xj115-03-02";
                    }
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    setBetItem(position, item);
                } else {
                    if (betCount <= 0) {
                        AppUtils.showCenterToast(context, "至少选择1注");
                        return;
                    }

                    String danStr = "";
                    for (int t = 0; t < dan.size(); t++) {
                        danStr += dan.get(t);
                        if (t != dan.size() - 1) danStr += ",";
                    }
                    String tuoStr = "";
                    for (int t = 0; t < tuo.size(); t++) {
                        tuoStr += tuo.get(t);
                        if (t != tuo.size() - 1) tuoStr += ",";
                    }
                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = danStr + "@" + tuoStr;
                    item.blueNum = "";
                    item.playName = "任选3胆拖";
                    item.playCode = "xj115-03-03";
                    item.showNum = "<font color=\"#d24c0a\">胆：" + danStr + "</font><br/>  "
                            + "<font color=\"#d24c0a\">拖：" + tuoStr + "</font>";
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    item.orderissueattach = "胆拖样式1";
                    setBetItem(position, item);
                }

                refreshBetList();
            } else if (currentPlayCode.equals("xj115-04-01")) {
                BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = ballChooseView.getSelectedTexts();

                if (ballChooseView.getSelectedCount() == 0 && buyListItems.size() > 0 && position == -1) {
                    toggleChoosePanel();
                    return;
                }

                ArrayList<BallChooseItemModel> items = ballChooseView.getItems();
                boolean haveDan = false;
                ArrayList<String> dan = new ArrayList<>();
                ArrayList<String> tuo = new ArrayList<>();
                for (BallChooseItemModel item : items) {
                    if (!item.isTools && !item.isDanTool) {
                        if (item.isSel) {
                            if (item.isDan) {
                                dan.add(item.textStr);
                                haveDan = true;
                            } else {
                                tuo.add(item.textStr);
                            }
                        }
                    }
                }
                if (!haveDan) {
                    // Any-pick 4 without dans needs at least 4 numbers.
                    if (ballChooseView.getSelectedCount() < 4) {
                        AppUtils.showCenterToast(context, "选号个数必须大于4个");
                        return;
                    }

                    String zhuma = "";
                    for (int t = 0; t < selectedItems.size(); t++) {
                        zhuma += selectedItems.get(t);
                        if (t != selectedItems.size() - 1) zhuma += ",";
                    }

                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = zhuma;
                    item.blueNum = "";
                    item.playName = "任选4";
                    if (betCount == 1) {
                        item.playCode = "xj115-04-01";
                    } else {
                        item.playCode = "xj115-04-02";
                    }
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    setBetItem(position, item);
                } else {
                    if (betCount <= 0) {
                        AppUtils.showCenterToast(context, "至少选择1注");
                        return;
                    }

                    String danStr = "";
                    for (int t = 0; t < dan.size(); t++) {
                        danStr += dan.get(t);
                        if (t != dan.size() - 1) danStr += ",";
                    }
                    String tuoStr = "";
                    for (int t = 0; t < tuo.size(); t++) {
                        tuoStr += tuo.get(t);
                        if (t != tuo.size() - 1) tuoStr += ",";
                    }
                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = danStr + "@" + tuoStr;
                    item.blueNum = "";
                    item.playName = "任选4胆拖";
                    item.playCode = "xj115-04-03";
                    item.showNum = "<font color=\"#d24c0a\">胆：" + danStr + "</font><br/>  "
                            + "<font color=\"#d24c0a\">拖：" + tuoStr + "</font>";
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    item.orderissueattach = "胆拖样式1";
                    setBetItem(position, item);
                }

                refreshBetList();
            } else if (currentPlayCode.equals("xj115-05-01")) {
                BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = ballChooseView.getSelectedTexts();

                if (ballChooseView.getSelectedCount() == 0 && buyListItems.size() > 0 && position == -1) {
                    toggleChoosePanel();
                    return;
                }

                ArrayList<BallChooseItemModel> items = ballChooseView.getItems();
                boolean haveDan = false;
                ArrayList<String> dan = new ArrayList<>();
                ArrayList<String> tuo = new ArrayList<>();
                for (BallChooseItemModel item : items) {
                    if (!item.isTools && !item.isDanTool) {
                        if (item.isSel) {
                            if (item.isDan) {
                                dan.add(item.textStr);
                                haveDan = true;
                            } else {
                                tuo.add(item.textStr);
                            }
                        }
                    }
                }
                if (!haveDan) {
                    // Any-pick 5 without dans needs at least 5 numbers.
                    if (ballChooseView.getSelectedCount() < 5) {
                        AppUtils.showCenterToast(context, "选号个数必须大于5个");
                        return;
                    }

                    String zhuma = "";
                    for (int t = 0; t < selectedItems.size(); t++) {
                        zhuma += selectedItems.get(t);
                        if (t != selectedItems.size() - 1) zhuma += ",";
                    }

                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = zhuma;
                    item.blueNum = "";
                    item.playName = "任选5";
                    if (betCount == 1) {
                        item.playCode = "xj115-05-01";
                    } else {
                        item.playCode = "xj115-05-02";
                    }
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    setBetItem(position, item);
                } else {
                    if (betCount <= 0) {
                        AppUtils.showCenterToast(context, "至少选择1注");
                        return;
                    }

                    String danStr = "";
                    for (int t = 0; t < dan.size(); t++) {
                        danStr += dan.get(t);
                        if (t != dan.size() - 1) danStr += ",";
                    }
                    String tuoStr = "";
                    for (int t = 0; t < tuo.size(); t++) {
                        tuoStr += tuo.get(t);
                        if (t != tuo.size() - 1) tuoStr += ",";
                    }
                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = danStr + "@" + tuoStr;
                    item.blueNum = "";
                    item.playName = "任选5胆拖";
                    item.playCode = "xj115-05-03";
                    item.showNum = "<font color=\"#d24c0a\">胆：" + danStr + "</font><br/>  "
                            + "<font color=\"#d24c0a\">拖：" + tuoStr + "</font>";
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    item.orderissueattach = "胆拖样式1";
                    setBetItem(position, item);
                }

                refreshBetList();
            } else if (currentPlayCode.equals("xj115-06-01")) {
                BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = ballChooseView.getSelectedTexts();

                if (ballChooseView.getSelectedCount() == 0 && buyListItems.size() > 0 && position == -1) {
                    toggleChoosePanel();
                    return;
                }

                ArrayList<BallChooseItemModel> items = ballChooseView.getItems();
                boolean haveDan = false;
                ArrayList<String> dan = new ArrayList<>();
                ArrayList<String> tuo = new ArrayList<>();
                for (BallChooseItemModel item : items) {
                    if (!item.isTools && !item.isDanTool) {
                        if (item.isSel) {
                            if (item.isDan) {
                                dan.add(item.textStr);
                                haveDan = true;
                            } else {
                                tuo.add(item.textStr);
                            }
                        }
                    }
                }
                if (!haveDan) {
                    // Any-pick 6 without dans needs at least 6 numbers.
                    if (ballChooseView.getSelectedCount() < 6) {
                        AppUtils.showCenterToast(context, "选号个数必须大于6个");
                        return;
                    }

                    String zhuma = "";
                    for (int t = 0; t < selectedItems.size(); t++) {
                        zhuma += selectedItems.get(t);
                        if (t != selectedItems.size() - 1) zhuma += ",";
                    }

                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = zhuma;
                    item.blueNum = "";
                    item.playName = "任选6";
                    if (betCount == 1) {
                        item.playCode = "xj115-06-01";
                    } else {
                        item.playCode = "xj115-06-02";
                    }
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    setBetItem(position, item);
                } else {
                    if (betCount <= 0) {
                        AppUtils.showCenterToast(context, "至少选择1注");
                        return;
                    }

                    String danStr = "";
                    for (int t = 0; t < dan.size(); t++) {
                        danStr += dan.get(t);
                        if (t != dan.size() - 1) danStr += ",";
                    }
                    String tuoStr = "";
                    for (int t = 0; t < tuo.size(); t++) {
                        tuoStr += tuo.get(t);
                        if (t != tuo.size() - 1) tuoStr += ",";
                    }
                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = danStr + "@" + tuoStr;
                    item.blueNum = "";
                    item.playName = "任选6胆拖";
                    item.playCode = "xj115-06-03";
                    item.showNum = "<font color=\"#d24c0a\">胆：" + danStr + "</font><br/>  "
                            + "<font color=\"#d24c0a\">拖：" + tuoStr + "</font>";
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    item.orderissueattach = "胆拖样式1";
                    setBetItem(position, item);
                }

                refreshBetList();
            } else if (currentPlayCode.equals("xj115-07-01")) {
                BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = ballChooseView.getSelectedTexts();

                if (ballChooseView.getSelectedCount() == 0 && buyListItems.size() > 0 && position == -1) {
                    toggleChoosePanel();
                    return;
                }

                ArrayList<BallChooseItemModel> items = ballChooseView.getItems();
                boolean haveDan = false;
                ArrayList<String> dan = new ArrayList<>();
                ArrayList<String> tuo = new ArrayList<>();
                for (BallChooseItemModel item : items) {
                    if (!item.isTools && !item.isDanTool) {
                        if (item.isSel) {
                            if (item.isDan) {
                                dan.add(item.textStr);
                                haveDan = true;
                            } else {
                                tuo.add(item.textStr);
                            }
                        }
                    }
                }
                if (!haveDan) {
                    // Any-pick 7 without dans needs at least 7 numbers.
                    if (ballChooseView.getSelectedCount() < 7) {
                        AppUtils.showCenterToast(context, "选号个数必须大于7个");
                        return;
                    }

                    String zhuma = "";
                    for (int t = 0; t < selectedItems.size(); t++) {
                        zhuma += selectedItems.get(t);
                        if (t != selectedItems.size() - 1) zhuma += ",";
                    }

                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = zhuma;
                    item.blueNum = "";
                    item.playName = "任选7";
                    if (betCount == 1) {
                        item.playCode = "xj115-07-01";
                    } else {
                        item.playCode = "xj115-07-02";
                    }
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    setBetItem(position, item);
                } else {
                    if (betCount <= 0) {
                        AppUtils.showCenterToast(context, "至少选择1注");
                        return;
                    }

                    String danStr = "";
                    for (int t = 0; t < dan.size(); t++) {
                        danStr += dan.get(t);
                        if (t != dan.size() - 1) danStr += ",";
                    }
                    String tuoStr = "";
                    for (int t = 0; t < tuo.size(); t++) {
                        tuoStr += tuo.get(t);
                        if (t != tuo.size() - 1) tuoStr += ",";
                    }
                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = danStr + "@" + tuoStr;
                    item.blueNum = "";
                    item.playName = "任选7胆拖";
                    item.playCode = "xj115-07-03";
                    item.showNum = "<font color=\"#d24c0a\">胆：" + danStr + "</font><br/>  "
                            + "<font color=\"#d24c0a\">拖：" + tuoStr + "</font>";
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    item.orderissueattach = "胆拖样式1";
                    setBetItem(position, item);
                }

                refreshBetList();
            } else if (currentPlayCode.equals("xj115-08-01")) {
                BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = ballChooseView.getSelectedTexts();

                if (ballChooseView.getSelectedCount() == 0 && buyListItems.size() > 0 && position == -1) {
                    toggleChoosePanel();
                    return;
                }

                ArrayList<BallChooseItemModel> items = ballChooseView.getItems();
                boolean haveDan = false;
                ArrayList<String> dan = new ArrayList<>();
                ArrayList<String> tuo = new ArrayList<>();
                for (BallChooseItemModel item : items) {
                    if (!item.isTools && !item.isDanTool) {
                        if (item.isSel) {
                            if (item.isDan) {
                                dan.add(item.textStr);
                                haveDan = true;
                            } else {
                                tuo.add(item.textStr);
                            }
                        }
                    }
                }
                if (!haveDan) {
                    // Any-pick 8 without dans needs at least 8 numbers, leaving at most three of
                    // the eleven unchosen.
                    if (ballChooseView.getSelectedCount() < 8) {
                        AppUtils.showCenterToast(context, "选号个数必须大于等于8个");
                        return;
                    }

                    String zhuma = "";
                    for (int t = 0; t < selectedItems.size(); t++) {
                        zhuma += selectedItems.get(t);
                        if (t != selectedItems.size() - 1) zhuma += ",";
                    }

                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = zhuma;
                    item.blueNum = "";
                    item.playName = "任选8";
                    if (betCount == 1) {
                        item.playCode = "xj115-08-01";
                    } else {
                        item.playCode = "xj115-08-02";
                    }
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    setBetItem(position, item);
                } else {
                    if (betCount <= 0) {
                        AppUtils.showCenterToast(context, "至少选择1注");
                        return;
                    }

                    String danStr = "";
                    for (int t = 0; t < dan.size(); t++) {
                        danStr += dan.get(t);
                        if (t != dan.size() - 1) danStr += ",";
                    }
                    String tuoStr = "";
                    for (int t = 0; t < tuo.size(); t++) {
                        tuoStr += tuo.get(t);
                        if (t != tuo.size() - 1) tuoStr += ",";
                    }
                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = danStr + "@" + tuoStr;
                    item.blueNum = "";
                    item.playName = "任选8胆拖";
                    item.playCode = "xj115-08-03";
                    item.showNum = "<font color=\"#d24c0a\">胆：" + danStr + "</font><br/>  "
                            + "<font color=\"#d24c0a\">拖：" + tuoStr + "</font>";
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    item.orderissueattach = "胆拖样式1";
                    setBetItem(position, item);
                }

                refreshBetList();
            } else if (currentPlayCode.equals("xj115-01-01")) {
                BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = ballChooseView.getSelectedTexts();

                if (ballChooseView.getSelectedCount() == 0 && buyListItems.size() > 0 && position == -1) {
                    toggleChoosePanel();
                    return;
                }
                // 01-01 needs at least one number and has no dan tool, so there is no dan/tuo
                // split on this path.
                if (ballChooseView.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "选号个数必须大于1个");
                    return;
                }

                {
                    // The bare block only scopes its locals; it runs once the two checks above
                    // have passed.
                    String zhuma = "";
                    for (int t = 0; t < selectedItems.size(); t++) {
                        zhuma += selectedItems.get(t);
                        if (t != selectedItems.size() - 1) zhuma += ",";
                    }

                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = zhuma;
                    item.blueNum = "";
                    item.playName = "前1直选";
                    if (betCount == 1) {
                        item.playCode = "xj115-01-01";
                    } else {
                        item.playCode = "xj115-01-02";
                    }
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    setBetItem(position, item);

                    refreshBetList();
                }
            } else if (currentPlayCode.equals("xj115-11-01")) {
                BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = ballChooseView.getSelectedTexts();

                if (ballChooseView.getSelectedCount() == 0 && buyListItems.size() > 0 && position == -1) {
                    toggleChoosePanel();
                    return;
                }

                ArrayList<BallChooseItemModel> items = ballChooseView.getItems();
                boolean haveDan = false;
                ArrayList<String> dan = new ArrayList<>();
                ArrayList<String> tuo = new ArrayList<>();
                for (BallChooseItemModel item : items) {
                    if (!item.isTools && !item.isDanTool) {
                        if (item.isSel) {
                            if (item.isDan) {
                                dan.add(item.textStr);
                                haveDan = true;
                            } else {
                                tuo.add(item.textStr);
                            }
                        }
                    }
                }
                if (!haveDan) {
                    // Group 11-01 without dans needs at least 2 numbers, like any-pick 2.
                    if (ballChooseView.getSelectedCount() < 2) {
                        AppUtils.showCenterToast(context, "选号个数必须大于2个");
                        return;
                    }

                    String zhuma = "";
                    for (int t = 0; t < selectedItems.size(); t++) {
                        zhuma += selectedItems.get(t);
                        if (t != selectedItems.size() - 1) zhuma += ",";
                    }

                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = zhuma;
                    item.blueNum = "";
                    item.playName = "前2组选";
                    if (betCount == 1) {
                        item.playCode = "xj115-11-01";
                    } else {
                        item.playCode = "xj115-11-02";
                    }
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    setBetItem(position, item);
                } else {
                    if (betCount <= 0) {
                        AppUtils.showCenterToast(context, "至少选择1注");
                        return;
                    }

                    String danStr = "";
                    for (int t = 0; t < dan.size(); t++) {
                        danStr += dan.get(t);
                        if (t != dan.size() - 1) danStr += ",";
                    }
                    String tuoStr = "";
                    for (int t = 0; t < tuo.size(); t++) {
                        tuoStr += tuo.get(t);
                        if (t != tuo.size() - 1) tuoStr += ",";
                    }
                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = danStr + "@" + tuoStr;
                    item.blueNum = "";
                    item.playName = "前2组选胆拖";
                    item.playCode = "xj115-11-03";
                    item.showNum = "<font color=\"#d24c0a\">胆：" + danStr + "</font><br/>  "
                            + "<font color=\"#d24c0a\">拖：" + tuoStr + "</font>";
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    item.orderissueattach = "胆拖样式1";
                    setBetItem(position, item);
                }

                refreshBetList();
            } else if (currentPlayCode.equals("xj115-12-01")) {
                BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = ballChooseView.getSelectedTexts();

                if (ballChooseView.getSelectedCount() == 0 && buyListItems.size() > 0 && position == -1) {
                    toggleChoosePanel();
                    return;
                }

                ArrayList<BallChooseItemModel> items = ballChooseView.getItems();
                boolean haveDan = false;
                ArrayList<String> dan = new ArrayList<>();
                ArrayList<String> tuo = new ArrayList<>();
                for (BallChooseItemModel item : items) {
                    if (!item.isTools && !item.isDanTool) {
                        if (item.isSel) {
                            if (item.isDan) {
                                dan.add(item.textStr);
                                haveDan = true;
                            } else {
                                tuo.add(item.textStr);
                            }
                        }
                    }
                }
                if (!haveDan) {
                    // Group 12-01 without dans needs at least 3 numbers.
                    if (ballChooseView.getSelectedCount() < 3) {
                        AppUtils.showCenterToast(context, "选号个数必须大于3个");
                        return;
                    }

                    String zhuma = "";
                    for (int t = 0; t < selectedItems.size(); t++) {
                        zhuma += selectedItems.get(t);
                        if (t != selectedItems.size() - 1) zhuma += ",";
                    }

                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = zhuma;
                    item.blueNum = "";
                    item.playName = "前3组选";
                    if (betCount == 1) {
                        item.playCode = "xj115-12-01";
                    } else {
                        item.playCode = "xj115-12-02";
                    }
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    setBetItem(position, item);
                } else {
                    if (betCount <= 0) {
                        AppUtils.showCenterToast(context, "至少选择1注");
                        return;
                    }

                    String danStr = "";
                    for (int t = 0; t < dan.size(); t++) {
                        danStr += dan.get(t);
                        if (t != dan.size() - 1) danStr += ",";
                    }
                    String tuoStr = "";
                    for (int t = 0; t < tuo.size(); t++) {
                        tuoStr += tuo.get(t);
                        if (t != tuo.size() - 1) tuoStr += ",";
                    }
                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = danStr + "@" + tuoStr;
                    item.blueNum = "";
                    item.playName = "前3组选胆拖";
                    item.playCode = "xj115-12-03";
                    item.showNum = "<font color=\"#d24c0a\">胆：" + danStr + "</font><br/>  "
                            + "<font color=\"#d24c0a\">拖：" + tuoStr + "</font>";
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    item.orderissueattach = "胆拖样式1";
                    setBetItem(position, item);
                }

                refreshBetList();
            } else if (currentPlayCode.equals("xj115-09-01")) {
                BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = ballChooseView.getSelectedTexts();

                BallChooseView ballChooseView2 = chooseView.getItem(1).getBallChooseView();
                ArrayList<String> selectedItems2 = ballChooseView2.getSelectedTexts();

                // The empty-panel toggle fires only when both positions are empty; otherwise each
                // position must hold at least one number before a bet is built.
                if (ballChooseView.getSelectedCount() == 0
                        && ballChooseView2.getSelectedCount() == 0
                        && buyListItems.size() > 0
                        && position == -1) {
                    toggleChoosePanel();
                    return;
                }
                if (ballChooseView.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "前一个数必须大于1个");
                    return;
                }
                if (ballChooseView2.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "前二个数必须大于1个");
                    return;
                }

                {
                    String zhuma = "";
                    for (int t = 0; t < selectedItems.size(); t++) {
                        zhuma += selectedItems.get(t);
                        // Within a position numbers are joined by spaces, and positions by a
                        // comma: first part {01, 02} and second part {03} give "01 02,03", with
                        // betCount 2 × 1 = 2 from onSelectionChanged and therefore code 09-02.
                        if (t != selectedItems.size() - 1) zhuma += " ";
                    }
                    String zhuma2 = "";
                    for (int t = 0; t < selectedItems2.size(); t++) {
                        zhuma2 += selectedItems2.get(t);
                        if (t != selectedItems2.size() - 1) zhuma2 += " ";
                    }
                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = zhuma + "," + zhuma2;
                    item.blueNum = "";
                    item.playName = "前2直选";
                    if (betCount == 1) {
                        item.playCode = "xj115-09-01";
                    } else {
                        item.playCode = "xj115-09-02";
                    }
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    setBetItem(position, item);

                    refreshBetList();
                }
            } else if (currentPlayCode.equals("xj115-10-01")) {
                BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = ballChooseView.getSelectedTexts();

                BallChooseView ballChooseView2 = chooseView.getItem(1).getBallChooseView();
                ArrayList<String> selectedItems2 = ballChooseView2.getSelectedTexts();

                BallChooseView ballChooseView3 = chooseView.getItem(2).getBallChooseView();
                ArrayList<String> selectedItems3 = ballChooseView3.getSelectedTexts();

                if (ballChooseView.getSelectedCount() == 0
                        && ballChooseView2.getSelectedCount() == 0
                        && ballChooseView3.getSelectedCount() == 0
                        && buyListItems.size() > 0
                        && position == -1) {
                    toggleChoosePanel();
                    return;
                }
                // Each of the three positions must hold at least one number, checked in order so
                // the toast names the first empty position.
                if (ballChooseView.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "前一个数必须大于1个");
                    return;
                }
                if (ballChooseView2.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "前二个数必须大于1个");
                    return;
                }
                if (ballChooseView3.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "前三个数必须大于1个");
                    return;
                }

                {
                    String zhuma = "";
                    for (int t = 0; t < selectedItems.size(); t++) {
                        zhuma += selectedItems.get(t);
                        if (t != selectedItems.size() - 1) zhuma += " ";
                    }
                    String zhuma2 = "";
                    for (int t = 0; t < selectedItems2.size(); t++) {
                        zhuma2 += selectedItems2.get(t);
                        if (t != selectedItems2.size() - 1) zhuma2 += " ";
                    }
                    String zhuma3 = "";
                    for (int t = 0; t < selectedItems3.size(); t++) {
                        zhuma3 += selectedItems3.get(t);
                        if (t != selectedItems3.size() - 1) zhuma3 += " ";
                    }
                    BuyListItemModel item = new BuyListItemModel();
                    // Three positions joined by commas, e.g. one number in each gives "01,02,03",
                    // betCount 1 and code 10-01.
                    item.redNum = zhuma + "," + zhuma2 + "," + zhuma3;
                    item.blueNum = "";
                    item.playName = "前3直选";
                    if (betCount == 1) {
                        item.playCode = "xj115-10-01";
                    } else {
                        item.playCode = "xj115-10-02";
                    }
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    setBetItem(position, item);

                    refreshBetList();
                }
            }

            else if (currentPlayCode.equals("xj115-02-03")) {
                // Two-panel dan-tuo: part 0's selected texts become the dans and part 1's the tuos
                // directly, with no dan tool involved, and betCount comes from
                // onDanTuoSelectionChanged.
                BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = ballChooseView.getSelectedTexts();

                BallChooseView ballChooseView2 = chooseView.getItem(1).getBallChooseView();
                ArrayList<String> selectedItems2 = ballChooseView2.getSelectedTexts();

                if (ballChooseView.getSelectedCount() == 0
                        && ballChooseView2.getSelectedCount() == 0
                        && buyListItems.size() > 0
                        && position == -1) {
                    toggleChoosePanel();
                    return;
                }

                // onDanTuoSelectionChanged already forces betCount to 0 when there is no dan or
                // fewer than two tuos, so this single check enforces those rules here.
                if (betCount <= 0) {
                    AppUtils.showCenterToast(context, "至少选择1注");
                    return;
                }

                String danStr = "";
                for (int t = 0; t < selectedItems.size(); t++) {
                    danStr += selectedItems.get(t);
                    if (t != selectedItems.size() - 1) danStr += ",";
                }
                String tuoStr = "";
                for (int t = 0; t < selectedItems2.size(); t++) {
                    tuoStr += selectedItems2.get(t);
                    if (t != selectedItems2.size() - 1) tuoStr += ",";
                }
                BuyListItemModel item = new BuyListItemModel();
                item.redNum = danStr + "@" + tuoStr;
                item.blueNum = "";
                item.playName = "任选2胆拖";
                item.playCode = "xj115-02-03";
                item.showNum = "<font color=\"#d24c0a\">胆：" + danStr + "</font><br/>  "
                        + "<font color=\"#d24c0a\">拖：" + tuoStr + "</font>";
                item.zhushu = betCount;
                item.money = betCount * 2;
                // Unlike the single-panel dan path, no orderissueattach is set on this entry.
                setBetItem(position, item);

                refreshBetList();
            } else if (currentPlayCode.equals("xj115-03-03")) {
                // Same as the 02-03 branch apart from the play name and code.
                BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = ballChooseView.getSelectedTexts();

                BallChooseView ballChooseView2 = chooseView.getItem(1).getBallChooseView();
                ArrayList<String> selectedItems2 = ballChooseView2.getSelectedTexts();

                if (ballChooseView.getSelectedCount() == 0
                        && ballChooseView2.getSelectedCount() == 0
                        && buyListItems.size() > 0
                        && position == -1) {
                    toggleChoosePanel();
                    return;
                }

                if (betCount <= 0) {
                    AppUtils.showCenterToast(context, "至少选择1注");
                    return;
                }

                String danStr = "";
                for (int t = 0; t < selectedItems.size(); t++) {
                    danStr += selectedItems.get(t);
                    if (t != selectedItems.size() - 1) danStr += ",";
                }
                String tuoStr = "";
                for (int t = 0; t < selectedItems2.size(); t++) {
                    tuoStr += selectedItems2.get(t);
                    if (t != selectedItems2.size() - 1) tuoStr += ",";
                }
                BuyListItemModel item = new BuyListItemModel();
                item.redNum = danStr + "@" + tuoStr;
                item.blueNum = "";
                item.playName = "任选3胆拖";
                item.playCode = "xj115-03-03";
                item.showNum = "<font color=\"#d24c0a\">胆：" + danStr + "</font><br/>  "
                        + "<font color=\"#d24c0a\">拖：" + tuoStr + "</font>";
                item.zhushu = betCount;
                item.money = betCount * 2;
                setBetItem(position, item);

                refreshBetList();
            } else if (currentPlayCode.equals("xj115-04-03")) {
                BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = ballChooseView.getSelectedTexts();

                BallChooseView ballChooseView2 = chooseView.getItem(1).getBallChooseView();
                ArrayList<String> selectedItems2 = ballChooseView2.getSelectedTexts();

                if (ballChooseView.getSelectedCount() == 0
                        && ballChooseView2.getSelectedCount() == 0
                        && buyListItems.size() > 0
                        && position == -1) {
                    toggleChoosePanel();
                    return;
                }

                if (betCount <= 0) {
                    AppUtils.showCenterToast(context, "至少选择1注");
                    return;
                }

                String danStr = "";
                for (int t = 0; t < selectedItems.size(); t++) {
                    danStr += selectedItems.get(t);
                    if (t != selectedItems.size() - 1) danStr += ",";
                }
                String tuoStr = "";
                for (int t = 0; t < selectedItems2.size(); t++) {
                    tuoStr += selectedItems2.get(t);
                    if (t != selectedItems2.size() - 1) tuoStr += ",";
                }
                BuyListItemModel item = new BuyListItemModel();
                item.redNum = danStr + "@" + tuoStr;
                item.blueNum = "";
                item.playName = "任选4胆拖";
                item.playCode = "xj115-04-03";
                item.showNum = "<font color=\"#d24c0a\">胆：" + danStr + "</font><br/>  "
                        + "<font color=\"#d24c0a\">拖：" + tuoStr + "</font>";
                item.zhushu = betCount;
                item.money = betCount * 2;
                setBetItem(position, item);

                refreshBetList();
            } else if (currentPlayCode.equals("xj115-05-03")) {
                BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = ballChooseView.getSelectedTexts();

                BallChooseView ballChooseView2 = chooseView.getItem(1).getBallChooseView();
                ArrayList<String> selectedItems2 = ballChooseView2.getSelectedTexts();

                if (ballChooseView.getSelectedCount() == 0
                        && ballChooseView2.getSelectedCount() == 0
                        && buyListItems.size() > 0
                        && position == -1) {
                    toggleChoosePanel();
                    return;
                }

                if (betCount <= 0) {
                    AppUtils.showCenterToast(context, "至少选择1注");
                    return;
                }

                String danStr = "";
                for (int t = 0; t < selectedItems.size(); t++) {
                    danStr += selectedItems.get(t);
                    if (t != selectedItems.size() - 1) danStr += ",";
                }
                String tuoStr = "";
                for (int t = 0; t < selectedItems2.size(); t++) {
                    tuoStr += selectedItems2.get(t);
                    if (t != selectedItems2.size() - 1) tuoStr += ",";
                }
                BuyListItemModel item = new BuyListItemModel();
                item.redNum = danStr + "@" + tuoStr;
                item.blueNum = "";
                item.playName = "任选5胆拖";
                item.playCode = "xj115-05-03";
                item.showNum = "<font color=\"#d24c0a\">胆：" + danStr + "</font><br/>  "
                        + "<font color=\"#d24c0a\">拖：" + tuoStr + "</font>";
                item.zhushu = betCount;
                item.money = betCount * 2;
                setBetItem(position, item);

                refreshBetList();
            } else if (currentPlayCode.equals("xj115-06-03")) {
                BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = ballChooseView.getSelectedTexts();

                BallChooseView ballChooseView2 = chooseView.getItem(1).getBallChooseView();
                ArrayList<String> selectedItems2 = ballChooseView2.getSelectedTexts();

                if (ballChooseView.getSelectedCount() == 0
                        && ballChooseView2.getSelectedCount() == 0
                        && buyListItems.size() > 0
                        && position == -1) {
                    toggleChoosePanel();
                    return;
                }

                if (betCount <= 0) {
                    AppUtils.showCenterToast(context, "至少选择1注");
                    return;
                }

                String danStr = "";
                for (int t = 0; t < selectedItems.size(); t++) {
                    danStr += selectedItems.get(t);
                    if (t != selectedItems.size() - 1) danStr += ",";
                }
                String tuoStr = "";
                for (int t = 0; t < selectedItems2.size(); t++) {
                    tuoStr += selectedItems2.get(t);
                    if (t != selectedItems2.size() - 1) tuoStr += ",";
                }
                BuyListItemModel item = new BuyListItemModel();
                item.redNum = danStr + "@" + tuoStr;
                item.blueNum = "";
                item.playName = "任选6胆拖";
                item.playCode = "xj115-06-03";
                item.showNum = "<font color=\"#d24c0a\">胆：" + danStr + "</font><br/>  "
                        + "<font color=\"#d24c0a\">拖：" + tuoStr + "</font>";
                item.zhushu = betCount;
                item.money = betCount * 2;
                setBetItem(position, item);

                refreshBetList();
            } else if (currentPlayCode.equals("xj115-07-03")) {
                BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = ballChooseView.getSelectedTexts();

                BallChooseView ballChooseView2 = chooseView.getItem(1).getBallChooseView();
                ArrayList<String> selectedItems2 = ballChooseView2.getSelectedTexts();

                if (ballChooseView.getSelectedCount() == 0
                        && ballChooseView2.getSelectedCount() == 0
                        && buyListItems.size() > 0
                        && position == -1) {
                    toggleChoosePanel();
                    return;
                }

                if (betCount <= 0) {
                    AppUtils.showCenterToast(context, "至少选择1注");
                    return;
                }

                String danStr = "";
                for (int t = 0; t < selectedItems.size(); t++) {
                    danStr += selectedItems.get(t);
                    if (t != selectedItems.size() - 1) danStr += ",";
                }
                String tuoStr = "";
                for (int t = 0; t < selectedItems2.size(); t++) {
                    tuoStr += selectedItems2.get(t);
                    if (t != selectedItems2.size() - 1) tuoStr += ",";
                }
                BuyListItemModel item = new BuyListItemModel();
                item.redNum = danStr + "@" + tuoStr;
                item.blueNum = "";
                item.playName = "任选7胆拖";
                item.playCode = "xj115-07-03";
                item.showNum = "<font color=\"#d24c0a\">胆：" + danStr + "</font><br/>  "
                        + "<font color=\"#d24c0a\">拖：" + tuoStr + "</font>";
                item.zhushu = betCount;
                item.money = betCount * 2;
                setBetItem(position, item);

                refreshBetList();
            } else if (currentPlayCode.equals("xj115-08-03")) {
                BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = ballChooseView.getSelectedTexts();

                BallChooseView ballChooseView2 = chooseView.getItem(1).getBallChooseView();
                ArrayList<String> selectedItems2 = ballChooseView2.getSelectedTexts();

                if (ballChooseView.getSelectedCount() == 0
                        && ballChooseView2.getSelectedCount() == 0
                        && buyListItems.size() > 0
                        && position == -1) {
                    toggleChoosePanel();
                    return;
                }

                if (betCount <= 0) {
                    AppUtils.showCenterToast(context, "至少选择1注");
                    return;
                }

                String danStr = "";
                for (int t = 0; t < selectedItems.size(); t++) {
                    danStr += selectedItems.get(t);
                    if (t != selectedItems.size() - 1) danStr += ",";
                }
                String tuoStr = "";
                for (int t = 0; t < selectedItems2.size(); t++) {
                    tuoStr += selectedItems2.get(t);
                    if (t != selectedItems2.size() - 1) tuoStr += ",";
                }
                BuyListItemModel item = new BuyListItemModel();
                item.redNum = danStr + "@" + tuoStr;
                item.blueNum = "";
                item.playName = "任选8胆拖";
                item.playCode = "xj115-08-03";
                item.showNum = "<font color=\"#d24c0a\">胆：" + danStr + "</font><br/>  "
                        + "<font color=\"#d24c0a\">拖：" + tuoStr + "</font>";
                item.zhushu = betCount;
                item.money = betCount * 2;
                setBetItem(position, item);

                refreshBetList();
            } else if (currentPlayCode.equals("xj115-11-03")) {
                // Group dan-tuo 11-03 follows the same two-panel pattern under its own play name
                // and code.
                BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = ballChooseView.getSelectedTexts();

                BallChooseView ballChooseView2 = chooseView.getItem(1).getBallChooseView();
                ArrayList<String> selectedItems2 = ballChooseView2.getSelectedTexts();

                if (ballChooseView.getSelectedCount() == 0
                        && ballChooseView2.getSelectedCount() == 0
                        && buyListItems.size() > 0
                        && position == -1) {
                    toggleChoosePanel();
                    return;
                }

                if (betCount <= 0) {
                    AppUtils.showCenterToast(context, "至少选择1注");
                    return;
                }

                String danStr = "";
                for (int t = 0; t < selectedItems.size(); t++) {
                    danStr += selectedItems.get(t);
                    if (t != selectedItems.size() - 1) danStr += ",";
                }
                String tuoStr = "";
                for (int t = 0; t < selectedItems2.size(); t++) {
                    tuoStr += selectedItems2.get(t);
                    if (t != selectedItems2.size() - 1) tuoStr += ",";
                }
                BuyListItemModel item = new BuyListItemModel();
                item.redNum = danStr + "@" + tuoStr;
                item.blueNum = "";
                item.playName = "前2组选胆拖";
                item.playCode = "xj115-11-03";
                item.showNum = "<font color=\"#d24c0a\">胆：" + danStr + "</font><br/>  "
                        + "<font color=\"#d24c0a\">拖：" + tuoStr + "</font>";
                item.zhushu = betCount;
                item.money = betCount * 2;
                setBetItem(position, item);

                refreshBetList();
            } else if (currentPlayCode.equals("xj115-12-03")) {
                BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();
                ArrayList<String> selectedItems = ballChooseView.getSelectedTexts();

                BallChooseView ballChooseView2 = chooseView.getItem(1).getBallChooseView();
                ArrayList<String> selectedItems2 = ballChooseView2.getSelectedTexts();

                if (ballChooseView.getSelectedCount() == 0
                        && ballChooseView2.getSelectedCount() == 0
                        && buyListItems.size() > 0
                        && position == -1) {
                    toggleChoosePanel();
                    return;
                }

                if (betCount <= 0) {
                    AppUtils.showCenterToast(context, "至少选择1注");
                    return;
                }

                String danStr = "";
                for (int t = 0; t < selectedItems.size(); t++) {
                    danStr += selectedItems.get(t);
                    if (t != selectedItems.size() - 1) danStr += ",";
                }
                String tuoStr = "";
                for (int t = 0; t < selectedItems2.size(); t++) {
                    tuoStr += selectedItems2.get(t);
                    if (t != selectedItems2.size() - 1) tuoStr += ",";
                }
                BuyListItemModel item = new BuyListItemModel();
                item.redNum = danStr + "@" + tuoStr;
                item.blueNum = "";
                item.playName = "前3组选胆拖";
                item.playCode = "xj115-12-03";
                item.showNum = "<font color=\"#d24c0a\">胆：" + danStr + "</font><br/>  "
                        + "<font color=\"#d24c0a\">拖：" + tuoStr + "</font>";
                item.zhushu = betCount;
                item.money = betCount * 2;
                setBetItem(position, item);

                refreshBetList();
            }

            // Reached after any branch that did not return early, and also when currentPlayCode
            // matched no branch, so the panel is toggled and the selection cleared without a new
            // entry in that case.
            toggleChoosePanel();
            resetSelection();

        } catch (Exception e) {
            Log.e("iws", "chooseDone e:" + e);
        }
    }

    /**
     * Cuts the omission string into per-ball values with AppUtils.splitSubRange and hands each
     * window to the matching part through setLostValues, then sets the parts' icon state to 1. Any
     * exception is logged and the icon update is skipped.
     */
    @Override
    protected final void loadOmissionForIssue(String data) {
        try {
            // An empty string is replaced by AppUtils.buildDashSeparator(66); 66 is one more than
            // the highest window end used below (65).
            if (data.equals("")) data = AppUtils.buildDashSeparator(66);

            // Defaults are the window used by the any-pick and dan-tuo plays, 55 to 65 with width
            // argument 5; the single-position and positional branches overwrite all three values.
            int startPos = 55;
            int endPos = 65;
            int maxWidth = 5;

            if (currentPlayCode.equals("xj115-02-01") ||
                    currentPlayCode.equals("xj115-03-01") ||
                    currentPlayCode.equals("xj115-04-01") ||
                    currentPlayCode.equals("xj115-05-01") ||
                    currentPlayCode.equals("xj115-06-01") ||
                    currentPlayCode.equals("xj115-07-01") ||
                    currentPlayCode.equals("xj115-08-01")) {
                BallChooseView chooseView = getChoosePart().getItem(0).getBallChooseView();
                String[] array = AppUtils.splitSubRange(data, startPos, endPos);
                chooseView.setLostValues(array, maxWidth);
            } else if (currentPlayCode.equals("xj115-01-01")) {
                // 01-01 reads the window 0 to 10 with width argument 30.
                startPos = 0;
                endPos = 10;
                maxWidth = 30;

                BallChooseView chooseView = getChoosePart().getItem(0).getBallChooseView();
                String[] array = AppUtils.splitSubRange(data, startPos, endPos);
                chooseView.setLostValues(array, maxWidth);
            } else if (currentPlayCode.equals("xj115-09-01")) {
                startPos = 0;
                endPos = 10;
                maxWidth = 30;

                BallChooseView chooseView = getChoosePart().getItem(0).getBallChooseView();
                String[] array = AppUtils.splitSubRange(data, startPos, endPos);
                chooseView.setLostValues(array, maxWidth);

                // Each later position reads the next window, 11 further on: 11 to 21 for the
                // second and, in 10-01, 22 to 32 for the third.
                startPos = 11;
                endPos = 21;
                maxWidth = 30;
                BallChooseView chooseView2 = getChoosePart().getItem(1).getBallChooseView();
                String[] array2 = AppUtils.splitSubRange(data, startPos, endPos);
                chooseView2.setLostValues(array2, maxWidth);
            } else if (currentPlayCode.equals("xj115-10-01")) {
                startPos = 0;
                endPos = 10;
                maxWidth = 30;

                BallChooseView chooseView = getChoosePart().getItem(0).getBallChooseView();
                String[] array = AppUtils.splitSubRange(data, startPos, endPos);
                chooseView.setLostValues(array, maxWidth);

                startPos = 11;
                endPos = 21;
                maxWidth = 30;
                BallChooseView chooseView2 = getChoosePart().getItem(1).getBallChooseView();
                String[] array2 = AppUtils.splitSubRange(data, startPos, endPos);
                chooseView2.setLostValues(array2, maxWidth);

                startPos = 22;
                endPos = 32;
                maxWidth = 30;
                BallChooseView chooseView3 = getChoosePart().getItem(2).getBallChooseView();
                String[] array3 = AppUtils.splitSubRange(data, startPos, endPos);
                chooseView3.setLostValues(array3, maxWidth);
            } else
                if (currentPlayCode.equals("xj115-02-03")
                        || currentPlayCode.equals("xj115-03-03")
                        || currentPlayCode.equals("xj115-04-03")
                        || currentPlayCode.equals("xj115-05-03")
                        || currentPlayCode.equals("xj115-06-03")
                        || currentPlayCode.equals("xj115-07-03")
                        || currentPlayCode.equals("xj115-08-03")) {
                    // Dan and tuo parts both receive the same 55 to 65 window, so each number
                    // shows the same value in both panels.
                    BallChooseView chooseView = getChoosePart().getItem(0).getBallChooseView();
                    String[] array = AppUtils.splitSubRange(data, startPos, endPos);
                    chooseView.setLostValues(array, maxWidth);

                    BallChooseView chooseView2 = getChoosePart().getItem(1).getBallChooseView();
                    String[] array2 = AppUtils.splitSubRange(data, startPos, endPos);
                    chooseView2.setLostValues(array2, maxWidth);
                }
            // Runs even for codes that got no window above (11-01, 12-01, 11-03, 12-03).
            getChoosePart().setIconVisibility(1);
        } catch (Exception e) {
            Log.e("iws", "showOmission e:" + e);
        }
    }

    /**
     * Recomputes betCount for the single-part and positional plays after a selection change and
     * passes the cost to updatePrizeText. Dan-tuo codes match no branch here, so betCount keeps
     * its last value and only updatePrizeText runs, with selLen and danLen 0.
     */
    @Override
    public final void onSelectionChanged() {
        // selLen and danLen stay 0 except in the any-pick branches, which pass the selection size
        // and dan count on to updatePrizeText.
        int selLen = 0;
        int danLen = 0;

        if (this.currentPlayCode.equals("xj115-02-01")) {
            BuyChoosePartView chooseView = getChoosePart();
            BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();

            int danCount = 0;
            int tuoCount = 0;
            ArrayList<BallChooseItemModel> items = ballChooseView.getItems();
            for (BallChooseItemModel item : items) {
                // Counts selected items not flagged isTools, splitting them into dan and tuo by
                // isDan.
                if (!item.isTools && item.isSel) {
                    if (item.isDan) {
                        danCount++;
                    } else {
                        tuoCount++;
                    }
                }
            }
            // Dans are part of every bet, so the remaining 2 - danCount places come from the tuos:
            // one dan and four tuos call combinations(1, 4), while no dans and three selected call
            // combinations(2, 3).
            this.betCount = combinations(2 - danCount, tuoCount);

            selLen = ballChooseView.getSelectedCount();
            danLen = danCount;

            updateBetCount(ballChooseView.getSelectedCount() > 0);
        } else if (this.currentPlayCode.equals("xj115-03-01")) {
            BuyChoosePartView chooseView = getChoosePart();
            BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();

            int danCount = 0;
            int tuoCount = 0;
            ArrayList<BallChooseItemModel> items = ballChooseView.getItems();
            for (BallChooseItemModel item : items) {
                if (!item.isTools && item.isSel) {
                    if (item.isDan) {
                        danCount++;
                    } else {
                        tuoCount++;
                    }
                }
            }
            // Same count with pick size 3: two dans and three tuos call combinations(1, 3).
            this.betCount = combinations(3 - danCount, tuoCount);

            selLen = ballChooseView.getSelectedCount();
            danLen = danCount;

            updateBetCount(ballChooseView.getSelectedCount() > 0);
        } else if (this.currentPlayCode.equals("xj115-04-01")) {
            BuyChoosePartView chooseView = getChoosePart();
            BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();

            int danCount = 0;
            int tuoCount = 0;
            ArrayList<BallChooseItemModel> items = ballChooseView.getItems();
            for (BallChooseItemModel item : items) {
                if (!item.isTools && item.isSel) {
                    if (item.isDan) {
                        danCount++;
                    } else {
                        tuoCount++;
                    }
                }
            }
            // Pick size 4: one dan and five tuos call combinations(3, 5).
            this.betCount = combinations(4 - danCount, tuoCount);

            selLen = ballChooseView.getSelectedCount();
            danLen = danCount;

            updateBetCount(ballChooseView.getSelectedCount() > 0);
        } else if (this.currentPlayCode.equals("xj115-05-01")) {
            BuyChoosePartView chooseView = getChoosePart();
            BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();

            int danCount = 0;
            int tuoCount = 0;
            ArrayList<BallChooseItemModel> items = ballChooseView.getItems();
            for (BallChooseItemModel item : items) {
                if (!item.isTools && item.isSel) {
                    if (item.isDan) {
                        danCount++;
                    } else {
                        tuoCount++;
                    }
                }
            }
            // Pick size 5: no dans and six selected call combinations(5, 6).
            this.betCount = combinations(5 - danCount, tuoCount);

            selLen = ballChooseView.getSelectedCount();
            danLen = danCount;

            updateBetCount(ballChooseView.getSelectedCount() > 0);
        } else if (this.currentPlayCode.equals("xj115-06-01")) {
            BuyChoosePartView chooseView = getChoosePart();
            BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();

            int danCount = 0;
            int tuoCount = 0;
            ArrayList<BallChooseItemModel> items = ballChooseView.getItems();
            for (BallChooseItemModel item : items) {
                if (!item.isTools && item.isSel) {
                    if (item.isDan) {
                        danCount++;
                    } else {
                        tuoCount++;
                    }
                }
            }
            // Pick size 6, so up to five dans leave at least one place for tuos.
            this.betCount = combinations(6 - danCount, tuoCount);

            selLen = ballChooseView.getSelectedCount();
            danLen = danCount;

            updateBetCount(ballChooseView.getSelectedCount() > 0);
        } else if (this.currentPlayCode.equals("xj115-07-01")) {
            BuyChoosePartView chooseView = getChoosePart();
            BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();

            int danCount = 0;
            int tuoCount = 0;
            ArrayList<BallChooseItemModel> items = ballChooseView.getItems();
            for (BallChooseItemModel item : items) {
                if (!item.isTools && item.isSel) {
                    if (item.isDan) {
                        danCount++;
                    } else {
                        tuoCount++;
                    }
                }
            }
            // Pick size 7: three dans and five tuos call combinations(4, 5).
            this.betCount = combinations(7 - danCount, tuoCount);

            selLen = ballChooseView.getSelectedCount();
            danLen = danCount;

            updateBetCount(ballChooseView.getSelectedCount() > 0);
        } else if (this.currentPlayCode.equals("xj115-08-01")) {
            BuyChoosePartView chooseView = getChoosePart();
            BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();

            int danCount = 0;
            int tuoCount = 0;
            ArrayList<BallChooseItemModel> items = ballChooseView.getItems();
            for (BallChooseItemModel item : items) {
                if (!item.isTools && item.isSel) {
                    if (item.isDan) {
                        danCount++;
                    } else {
                        tuoCount++;
                    }
                }
            }
            // Pick size 8: no dans and nine selected call combinations(8, 9).
            this.betCount = combinations(8 - danCount, tuoCount);

            selLen = ballChooseView.getSelectedCount();
            danLen = danCount;

            updateBetCount(ballChooseView.getSelectedCount() > 0);
        } else if (this.currentPlayCode.equals("xj115-01-01")) {
            BuyChoosePartView chooseView = getChoosePart();
            BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();

            // Single-position count from combinations(1, n), with n the number of selected balls.
            this.betCount = combinations(1, ballChooseView.getSelectedCount());

            selLen = 0;
            danLen = 0;

            updateBetCount(ballChooseView.getSelectedCount() > 0);
        } else if (this.currentPlayCode.equals("xj115-11-01")) {
            BuyChoosePartView chooseView = getChoosePart();
            BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();

            int danCount = 0;
            int tuoCount = 0;
            ArrayList<BallChooseItemModel> items = ballChooseView.getItems();
            for (BallChooseItemModel item : items) {
                if (!item.isTools && item.isSel) {
                    if (item.isDan) {
                        danCount++;
                    } else {
                        tuoCount++;
                    }
                }
            }
            // Group 11-01 counts like any-pick 2 but passes 0 for selLen and danLen to
            // updatePrizeText.
            this.betCount = combinations(2 - danCount, tuoCount);

            selLen = 0;
            danLen = 0;

            updateBetCount(ballChooseView.getSelectedCount() > 0);
        } else if (this.currentPlayCode.equals("xj115-12-01")) {
            BuyChoosePartView chooseView = getChoosePart();
            BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();

            int danCount = 0;
            int tuoCount = 0;
            ArrayList<BallChooseItemModel> items = ballChooseView.getItems();
            for (BallChooseItemModel item : items) {
                if (!item.isTools && item.isSel) {
                    if (item.isDan) {
                        danCount++;
                    } else {
                        tuoCount++;
                    }
                }
            }
            this.betCount = combinations(3 - danCount, tuoCount);

            selLen = 0;
            danLen = 0;

            updateBetCount(ballChooseView.getSelectedCount() > 0);
        } else if (this.currentPlayCode.equals("xj115-09-01")) {
            BuyChoosePartView chooseView = getChoosePart();
            BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();
            BallChooseView ballChooseView2 = chooseView.getItem(1).getBallChooseView();

            // Positional bets multiply: 2 numbers in the first position and 3 in the second give 6
            // bets costing 12; accept keeps the positions free of shared numbers.
            this.betCount = ballChooseView.getSelectedCount() * ballChooseView2.getSelectedCount();

            selLen = 0;
            danLen = 0;

            updateBetCount(ballChooseView.getSelectedCount() + ballChooseView2.getSelectedCount() > 0);
        } else if (this.currentPlayCode.equals("xj115-10-01")) {
            BuyChoosePartView chooseView = getChoosePart();
            BallChooseView ballChooseView = chooseView.getItem(0).getBallChooseView();
            BallChooseView ballChooseView2 = chooseView.getItem(1).getBallChooseView();
            BallChooseView ballChooseView3 = chooseView.getItem(2).getBallChooseView();

            // e.g. 2 × 2 × 3 = 12 bets, so updatePrizeText receives 24; an empty position makes
            // the product 0.
            this.betCount = ballChooseView.getSelectedCount() * ballChooseView2.getSelectedCount() * ballChooseView3.getSelectedCount();

            selLen = 0;
            danLen = 0;

            updateBetCount(ballChooseView.getSelectedCount() +
                    ballChooseView2.getSelectedCount() +
                    ballChooseView3.getSelectedCount() > 0);
        }

        // Cost at 2 per bet, with the selection size and dan count set by the branch that ran.
        updatePrizeText(this.betCount * 2, this.currentPlayCode, selLen, danLen);
    }

    /**
     * Restores a stored number string into the panel: blank input changes nothing, otherwise every
     * part is cleared and refilled in the format of the current play. An exception, such as a
     * segment for a part that does not exist, is logged and leaves the parts already filled as
     * they are.
     */
    @Override
    protected final void onCurrentPlayLoaded(String zhuma) {
        try {
            if (!TextUtil.isBlank(zhuma)) {
                for (int p = 0; p < getChoosePart().getItemCount(); p++) {
                    BallChooseView chooseView = getChoosePart().getItem(p).getBallChooseView();
                    chooseView.clearSelection();
                }
                // Positional format: one "|"-separated segment per part in order, numbers inside a
                // segment separated by commas, e.g. "01,02|03" selects 01 and 02 in part 0 and 03
                // in part 1. Empty segments leave their part cleared.
                if (currentPlayCode.equals("xj115-09-01") || currentPlayCode.equals("xj115-10-01")) {
                    String[] singleStr = zhuma.split("\\|");

                    if (singleStr != null) {
                        Log.e("iws", singleStr.length + "");
                        for (int i = 0; i < singleStr.length; i++) {
                            if (singleStr[i] != null && !singleStr[i].equals("")) {
                                String[] sp = singleStr[i].split(",");
                                // split returns an empty array for a segment made only of commas;
                                // the raw segment is then passed as the single value.
                                if (sp == null || sp.length == 0) {
                                    sp = new String[1];
                                    sp[0] = singleStr[i];
                                }
                                // Segment i goes to part i, so more segments than parts throws,
                                // after the earlier parts have been filled.
                                getChoosePart().getItem(i).getBallChooseView().selectNumbers(sp);
                            }
                        }
                    }
                } else {
                    // "@" marks the dan@tuo form written by placeBet: a single-part panel (with
                    // dan tool) receives tuos and dans in that order through setSelected, while a
                    // two-part panel gets the dans in part 0 and the tuos in part 1.
                    if (zhuma.indexOf("@") != -1) {
                        // A string ending in "@" splits into one element, so the tuoArray[1] reads
                        // below throw and the catch logs it.
                        String[] tuoArray = zhuma.split("@");

                        if (getChoosePart().getItemCount() == 1) {
                            getChoosePart().getItem(0).getBallChooseView()
                                    .setSelected(tuoArray[1].split(","), tuoArray[0].split(","));
                        } else if (getChoosePart().getItemCount() == 2) {
                            getChoosePart().getItem(0).getBallChooseView()
                                    .selectNumbers(tuoArray[0].split(","));
                            getChoosePart().getItem(1).getBallChooseView()
                                    .selectNumbers(tuoArray[1].split(","));
                        }
                    } else {
                        // Plain comma list, e.g. "01,05,07", selected entirely in part 0.
                        String[] singleStr = zhuma.split(",");

                        getChoosePart().getItem(0).getBallChooseView()
                                .selectNumbers(singleStr);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("iws", "numberChoose e:" + e);
        }
    }

    /**
     * Converts each BetDataInnerModel in buyList into a bet-list entry, taking number, play code
     * and bet count from it, then refreshes the list, toggles the panel and clears the selection.
     * Any exception is logged and stops the conversion partway.
     */
    @Override
    protected final void onChartReady() {
        try {
            for (int i = 0; i < buyList.size(); i++) {
                BetDataInnerModel bi = buyList.get(i);

                BuyListItemModel item = new BuyListItemModel();
                // showNum and orderissueattach are not set here, unlike entries built by placeBet.
                item.redNum = bi.number;
                item.blueNum = "";
                item.playCode = bi.pc;
                item.zhushu = bi.bets;
                // Two per bet, e.g. 3 bets give money 6.
                item.money = bi.bets * 2;

                // The -01 and -02 codes of a play share one name, and each -03 code gets its
                // dan-tuo name; a code not listed leaves playName unset.
                if (bi.pc.equals("xj115-02-01") || bi.pc.equals("xj115-02-02")) {
                    item.playName = "任选2";
                } else if (bi.pc.equals("xj115-03-01") || bi.pc.equals("xj115-03-02")) {
                    item.playName = "任选3";
                } else if (bi.pc.equals("xj115-04-01") || bi.pc.equals("xj115-04-02")) {
                    item.playName = "任选4";
                } else if (bi.pc.equals("xj115-05-01") || bi.pc.equals("xj115-05-02")) {
                    item.playName = "任选5";
                } else if (bi.pc.equals("xj115-06-01") || bi.pc.equals("xj115-06-02")) {
                    item.playName = "任选6";
                } else if (bi.pc.equals("xj115-07-01") || bi.pc.equals("xj115-07-02")) {
                    item.playName = "任选7";
                } else if (bi.pc.equals("xj115-08-01") || bi.pc.equals("xj115-08-02")) {
                    item.playName = "任选8";
                } else if (bi.pc.equals("xj115-01-01") || bi.pc.equals("xj115-01-02")) {
                    item.playName = "前1直选";
                } else if (bi.pc.equals("xj115-11-01") || bi.pc.equals("xj115-11-02")) {
                    item.playName = "前2组选";
                } else if (bi.pc.equals("xj115-12-01") || bi.pc.equals("xj115-12-02")) {
                    item.playName = "前3组选";
                } else if (bi.pc.equals("xj115-09-01") || bi.pc.equals("xj115-09-02")) {
                    item.playName = "前2直选";
                } else if (bi.pc.equals("xj115-10-01") || bi.pc.equals("xj115-10-02")) {
                    item.playName = "前3直选";
                } else if (bi.pc.equals("xj115-02-03")) {
                    item.playName = "任选2胆拖";
                } else if (bi.pc.equals("xj115-03-03")) {
                    item.playName = "任选3胆拖";
                } else if (bi.pc.equals("xj115-04-03")) {
                    item.playName = "任选4胆拖";
                } else if (bi.pc.equals("xj115-05-03")) {
                    item.playName = "任选5胆拖";
                } else if (bi.pc.equals("xj115-06-03")) {
                    item.playName = "任选6胆拖";
                } else if (bi.pc.equals("xj115-07-03")) {
                    item.playName = "任选7胆拖";
                } else if (bi.pc.equals("xj115-08-03")) {
                    item.playName = "任选8胆拖";
                } else if (bi.pc.equals("xj115-11-03")) {
                    item.playName = "前2组选胆拖";
                } else if (bi.pc.equals("xj115-12-03")) {
                    item.playName = "前3组选胆拖";
                }
                // Inserting at index 0 reverses the order and puts restored bets ahead of existing
                // ones: buyList [A, B, C] ends as C, B, A at the front.
                buyListItems.add(0, item);
            }
            refreshBetList();
            toggleChoosePanel();
            resetSelection();
        } catch (Exception e) {
            Log.e("iws", "rebuy e:" + e);
        }
    }
}
