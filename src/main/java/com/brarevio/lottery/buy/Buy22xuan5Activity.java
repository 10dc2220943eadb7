/*
 * BuyBaseActivity drives this screen through the hooks overridden here. onIssueLoaded sets game,
 * ballCount and pickCount, setupGame registers the one play code, onPlayCodeChanged builds a
 * single ball-choose part, and onSelectionChanged keeps betCount in step with the picks. placeBet
 * turns the picks into one bet-list entry, onChaseToggled adds random entries, and onChartReady
 * rebuilds entries from the buyList of an earlier order. singleCode reads game, so game must be
 * set before any hook that compares play codes runs.
 */
package com.brarevio.lottery.buy;

import android.util.Log;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.adapter.PlayCodeAdapter;
import com.brarevio.lottery.model.BallChooseItemModel;
import com.brarevio.lottery.model.BetDataInnerModel;
import com.brarevio.lottery.model.BonusPlusModel;
import com.brarevio.lottery.model.BuyListItemModel;
import com.brarevio.lottery.model.ColdHotModel;
import com.brarevio.lottery.model.PlayCodeModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;
import com.brarevio.lottery.view.BuyChoosePartView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Betting screen of the two single-group pick games registered to this class: 22选5 (game 225,
 * five of 1-22) and 12选2 (game ShiErXuanEr, two of 1-12). A bet picks at least pickCount
 * distinct numbers; n numbers make combinations(pickCount, n) bets.
 */
public class Buy22xuan5Activity extends BuyBaseActivity implements BallChooseFilter {

    // Set with game in onIssueLoaded: 22 balls / pick 5, or 12 balls / pick 2.
    private int ballCount = 22;
    /**
     * pickCount is both the fewest numbers a bet accepts and the size of each random entry;
     * ballCount sizes the grid and is the bound passed to randomIndex.
     */
    private int pickCount = 5;

    /** "<game>-00-01" for a single bet, "<game>-00-02" for several, as 七乐彩 uses 003-00-0x. */
    private String singleCode() {
        // For a gameCode G these give G-00-01 and G-00-02; only the -01 code is ever current,
        // since setupGame registers nothing else.
        return game.gameCode + "-00-01";
    }

    private String multipleCode() {
        return game.gameCode + "-00-02";
    }

    @Override
    protected void onColdHotLoaded(ColdHotModel coldHotModel) {

    }

    /**
     * The gamecode extra picks the game (the hall passes it for 12选2); without it the screen opens
     * 22选5.
     */
    @Override
    protected void onIssueLoaded(String gameCode) {
        // Any other value, including null, opens 22选5; calling equals on the literal keeps a null
        // gameCode from throwing.
        if ("ShiErXuanEr".equals(gameCode)) {
            game = CbbApplication.gameModels.get("ShiErXuanEr");
            ballCount = 12;
            pickCount = 2;
        } else {
            game = CbbApplication.gameModels.get("225");
            ballCount = 22;
            pickCount = 5;
        }
    }

    @Override
    protected void setupGame() {
        // Rebuilt on every call, so codes from an earlier game are dropped.
        playCodes = new ArrayList<>();

        PlayCodeModel model = new PlayCodeModel();
        model.playCode = singleCode();
        model.playName = "普通";
        playCodes.add(model);
        if (playCodes.size() > 1) {
            playCodeAdapter = new PlayCodeAdapter(context, playCodes);
            numberGrid.setAdapter(playCodeAdapter);
        }
        selectPlayCode(0);
    }

    @Override
    protected void onBonusPlusLoaded(ArrayList<BonusPlusModel> list) {
    }

    /**
     * With enabled false, adds multipleValue random pickCount-number bets. With enabled true,
     * writes each draw into the single choose view. Exceptions are swallowed.
     */
    @Override
    protected void onChaseToggled(boolean enabled) {
        try {
            // findEditedBetIndex gives -1 when no entry is being edited, which skips the removal
            // below.
            int editIndex = findEditedBetIndex();
            if (currentPlayCode.equals(singleCode())) {
                // One pass per requested entry; with multipleValue 3 and enabled false, three
                // random entries are inserted.
                for (int index = 0; index < multipleValue; index++) {
                    ArrayList<Integer> nums = new ArrayList<>();
                    // Draws repeat until pickCount distinct values are collected.
                    while (nums.size() < pickCount) {
                        // Duplicates are discarded and drawn again, so 22选5 needs at least five
                        // draws, and more whenever values repeat.
                        int num = randomIndex(ballCount);
                        if (!nums.contains(num)) {
                            nums.add(num);
                        }
                    }
                    // Sorted so the string lists numbers in ascending order; draws 17, 3, 9 come
                    // out in the order 3, 9, 17.
                    Collections.sort(nums);

                    String num = "";
                    for (int x = 0; x < nums.size(); x++) {
                        // Joined with commas and no trailing comma, the same format placeBet
                        // builds and selectNumbers reads back after split.
                        num += (AppUtils.padTwoDigits(nums.get(x)));
                        if (x != nums.size() - 1) {
                            num += (",");
                        }
                    }

                    if (!enabled) {
                        BuyListItemModel buyItem = new BuyListItemModel();
                        buyItem.redNum = num;
                        buyItem.blueNum = "";
                        buyItem.playName = "普通";
                        buyItem.playCode = singleCode();
                        // A random entry is exactly pickCount numbers, one bet costing 2.
                        buyItem.zhushu = 1;
                        buyItem.money = 1 * 2;

                        insertBetItem(editIndex, buyItem);
                    } else {
                        BallChooseView ballView = getChoosePart().getItem(0).getBallChooseView();
                        ballView.selectNumbers(num.split(","));
                    }
                }
            }
            // The entry that was at editIndex now sits multipleValue places later.
            if (!enabled) {
                if (editIndex != -1)
                    buyListItems.remove(multipleValue + editIndex);
                // Runs only when entries were inserted; with enabled true the bet list is left
                // alone.
                refreshBetList();
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public boolean accept(BallChooseItemModel ballChooseItemModel) {
        // Every ball is accepted.
        return true;
    }

    @Override
    protected void resetSelection() {
        try {
            // Zeroed before updateBetCount so the shown count matches the cleared picks.
            betCount = 0;
            updateBetCount(false);
            getChoosePart().clearAll();
        } catch (Exception ex) {
            Log.e("iws", "cleanChooseNum e:" + ex);
        }
    }

    @Override
    protected void onPlayCodeChanged(String playCode) {

        BuyChoosePartView choosePart = null;
        if (playCode.equals(singleCode())) {
            choosePart = new BuyChoosePartView(context, 1);
            // Sized from ballCount, so the grid has 22 or 12 balls depending on what onIssueLoaded
            // chose.
            choosePart.getItem(0).setBallOptions(ballCount, true, false);
            choosePart.getItem(0).setTexts("", "至少选择" + pickCount + "个号码");
            // The activity is passed as the BallChooseFilter, whose accept allows every ball.
            choosePart.getItem(0).getBallChooseView().setChooseListener(this);
        }
        chooseFrame.removeAllViews();
        chooseFrame.addView(choosePart);
        setChaseEnabled(true);
    }

    @Override
    protected void placeBet() {
        try {
            // -1 means no entry is being edited; the index is handed to setBetItem.
            int editIndex = findEditedBetIndex();
            BuyChoosePartView choosePart = getChoosePart();
            if (currentPlayCode.equals(singleCode())) {
                BallChooseView view = choosePart.getItem(0).getBallChooseView();
                ArrayList<String> nums = view.getSelectedTexts();
                //选号提示
                if (view.getSelectedCount() == 0) {
                    // With nothing picked, entries already listed and no edit running, the tap
                    // only closes the panel; otherwise an empty pick fails the check below.
                    if (buyListItems.size() > 0 && editIndex == -1) {
                        toggleChoosePanel();
                        return;
                    }
                }
                // Too few picks show the toast and return, leaving the panel open and the picks in
                // place.
                if (view.getSelectedCount() < pickCount) {
                    AppUtils.showCenterToast(context, "选号个数必须大于" + pickCount + "个");
                    return;
                }
                String num = "";
                for (int i = 0; i < nums.size(); i++) {
                    num += nums.get(i);
                    if (i != nums.size() - 1) {
                        num += ",";
                    }
                }

                BuyListItemModel buyItem = new BuyListItemModel();
                buyItem.redNum = num;
                buyItem.blueNum = "";
                buyItem.playName = "普通";
                // A single bet keeps the -01 code; several bets are sent as -02.
                if (betCount == 1) {
                    buyItem.playCode = singleCode();
                } else {
                    buyItem.playCode = multipleCode();
                }

                buyItem.zhushu = betCount;
                // Each bet costs 2, so 7 numbers for pickCount 5 give betCount 21, money 42 and
                // the -02 code.
                buyItem.money = betCount * 2;

                setBetItem(editIndex, buyItem);
                refreshBetList();
            }
            // Reached for every play code, so the panel closes and the picks clear after each
            // entry.
            toggleChoosePanel();
            resetSelection();
        } catch (Exception ex) {
            Log.e("iws", "chooseDone e:" + ex);
        }
    }

    @Override
    protected void loadOmissionForIssue(String issue) {

    }

    @Override
    public void onSelectionChanged() {

        // Only the single play updates betCount; for any other code it keeps its last value.
        if (currentPlayCode.equals(singleCode())) {
            BallChooseView view = getChoosePart().getItem(0).getBallChooseView();
            // With pickCount 5, five picks give 1 bet and six picks give 6.
            betCount = combinations(pickCount, view.getSelectedCount());
            // The flag says whether anything is picked, not whether the pick is complete.
            updateBetCount(view.getSelectedCount() > 0);
        }
    }

    @Override
    protected void onCurrentPlayLoaded(String numbers) {
        try {
            if (!TextUtil.isBlank(numbers)) {
                // Every item is cleared, though only item 0 is filled below.
                for (int i = 0; i < getChoosePart().getItemCount(); i++) {
                    getChoosePart().getItem(i).getBallChooseView().clearSelection();
                }
                // The one item takes the numbers before any '|'.
                String[] numberArr = numbers.split("\\|")[0].split(",");
                getChoosePart().getItem(0).getBallChooseView().selectNumbers(numberArr);
            }
        } catch (Exception ex) {
            Log.e("iws", "numberChoose e:" + ex);
        }
    }

    @Override
    protected void onChartReady() {
        try {
            // Each entry is inserted at index 0, so buyList's entries end up in reverse order,
            // above anything already listed.
            for (int i = 0; i < buyList.size(); i++) {
                BetDataInnerModel bet = buyList.get(i);
                BuyListItemModel buyItem = new BuyListItemModel();
                buyItem.redNum = bet.number;
                buyItem.blueNum = "";
                // The stored pc and bets are kept as sent, instead of being derived from betCount
                // as placeBet does.
                buyItem.playCode = bet.pc;
                buyItem.zhushu = bet.bets;
                // Two per bet again, so bets 6 gives money 12.
                buyItem.money = bet.bets * 2;
                buyItem.playName = "普通";
                buyListItems.add(0, buyItem);
            }
            refreshBetList();
            toggleChoosePanel();
            resetSelection();
        } catch (Exception ex) {
            Log.e("iws", "rebuy e:" + ex);
        }
    }
}
