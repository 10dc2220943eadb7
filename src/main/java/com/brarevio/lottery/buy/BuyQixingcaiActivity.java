/*
 * Drives the buy screen for a seven-position digit game by filling in the hooks of
 * BuyBaseActivity. setupGame registers one play code, onPlayCodeChanged builds a seven-row chooser
 * with this activity listening to every row, and onSelectionChanged keeps betCount as the product
 * of the per-row selection counts. placeBet reads that betCount and the selected texts to build a
 * BuyListItemModel and write it into the shared buyListItems list. onChaseToggled either appends
 * random single bets or marks random numbers in the chooser. onCurrentPlayLoaded and onChartReady
 * refill the chooser or the bet list from loaded data.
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
import com.brarevio.lottery.uitl.PlayCodeUtil;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.BallChooseFilter;
import com.brarevio.lottery.view.BallChooseView;
import com.brarevio.lottery.view.BuyChoosePartView;

import java.util.ArrayList;

/**
 * Also serves as the BallChooseFilter and chooser listener for all seven rows, so every selection
 * change in any row comes back to this class.
 */
public class BuyQixingcaiActivity extends BuyBaseActivity implements BallChooseFilter {

    @Override
    protected final void setupGame() {
        // The list is rebuilt on each call, so any play codes from an earlier setup are dropped.
        playCodes = new ArrayList<>();

        PlayCodeModel playCodeModel = new PlayCodeModel();
        playCodeModel.playCode = "110-00-01";
        playCodeModel.playName = "普通";
        playCodes.add(playCodeModel);

        // Only one play code is added just above, so this branch does not run and no play-code
        // adapter is attached to numberGrid.
        if (playCodes.size() > 1) {
            playCodeAdapter = new PlayCodeAdapter(context, playCodes);
            numberGrid.setAdapter(playCodeAdapter);
        }

        // Picks the first and only play code in playCodes.
        selectPlayCode(0);
    }

    @Override
    protected final void onIssueLoaded(String issue) {
        // The issue argument is not used; the game model is looked up by a fixed key in the
        // application-wide map each time an issue loads.
        game = CbbApplication.gameModels.get("QiXingCai");
    }

    @Override
    protected final void onBonusPlusLoaded(ArrayList<BonusPlusModel> bonusPlus) {
    }

    @Override
    protected final void onColdHotLoaded(ColdHotModel model) {
    }

    @Override
    protected final void onPlayCodeChanged(String playCode) {
        BuyChoosePartView buyCopyChoosePartView = null;
        // Only "110-00-01" builds a chooser. The seven rows are filled in the same way and differ
        // only in their position label, from the millions place down to the units place.
        if (playCode.equals("110-00-01")) {
            // One row of digits 0-9 for each of the seven positions
            buyCopyChoosePartView = new BuyChoosePartView(context, 7);
            buyCopyChoosePartView.getItem(0).setBallOptions(9, true, true);
            buyCopyChoosePartView.getItem(0).setTexts("百万位", "");
            // Registering this activity as the listener lets onSelectionChanged recompute betCount
            // whenever this row changes.
            buyCopyChoosePartView.getItem(0).getBallChooseView().setChooseListener(this);

            buyCopyChoosePartView.getItem(1).setBallOptions(9, true, true);
            buyCopyChoosePartView.getItem(1).setTexts("十万位", "");
            buyCopyChoosePartView.getItem(1).getBallChooseView().setChooseListener(this);

            buyCopyChoosePartView.getItem(2).setBallOptions(9, true, true);
            buyCopyChoosePartView.getItem(2).setTexts("万位", "");
            buyCopyChoosePartView.getItem(2).getBallChooseView().setChooseListener(this);

            buyCopyChoosePartView.getItem(3).setBallOptions(9, true, true);
            buyCopyChoosePartView.getItem(3).setTexts("千位", "");
            buyCopyChoosePartView.getItem(3).getBallChooseView().setChooseListener(this);

            buyCopyChoosePartView.getItem(4).setBallOptions(9, true, true);
            buyCopyChoosePartView.getItem(4).setTexts("百位", "");
            buyCopyChoosePartView.getItem(4).getBallChooseView().setChooseListener(this);

            buyCopyChoosePartView.getItem(5).setBallOptions(9, true, true);
            buyCopyChoosePartView.getItem(5).setTexts("十位", "");
            buyCopyChoosePartView.getItem(5).getBallChooseView().setChooseListener(this);

            buyCopyChoosePartView.getItem(6).setBallOptions(9, true, true);
            buyCopyChoosePartView.getItem(6).setTexts("个位", "");
            buyCopyChoosePartView.getItem(6).getBallChooseView().setChooseListener(this);
        }

        // Any chooser left from an earlier play code is removed before the new one is added, so
        // only one chooser is shown at a time.
        chooseFrame.removeAllViews();
        chooseFrame.addView(buyCopyChoosePartView);

        // Turns chase on for this play code. onChaseToggled handles the flag that results.
        setChaseEnabled(true);
    }

    @Override
    protected final void onChaseToggled(boolean check) {
        try {
            // Looked up once before the loop. Each random bet is inserted at this same index,
            // which is why the edited bet later sits multipleValue places further down.
            int editIndex = findEditedBetIndex();
            if (currentPlayCode.equals("110-00-01")) {
                // Runs once for each unit of multipleValue. With check false, each pass adds one
                // separate random bet. For example, multipleValue 3 adds three bets worth 1 bet
                // and 2 money each.
                for (int i = 0; i < multipleValue; i++) {
                    // Draws one random value for each of the seven positions, using the same
                    // arguments as the digit range set on each chooser row.
                    int index1 = randomInt(9, true);
                    int index2 = randomInt(9, true);
                    int index3 = randomInt(9, true);
                    int index4 = randomInt(9, true);
                    int index5 = randomInt(9, true);
                    int index6 = randomInt(9, true);
                    int index7 = randomInt(9, true);

                    if (!check) {
                        // Add the random numbers directly as a single bet
                        BuyListItemModel curBet = new BuyListItemModel();
                        // Positions are joined with commas and hold one digit each, so this is
                        // always a single combination, and that matches zhushu 1 and money 2.
                        curBet.redNum = index1 + "," + index2 + "," + index3 + "," + index4 + "," + index5 + "," + index6 + "," + index7;
                        curBet.blueNum = "";
                        curBet.playName = "普通";
                        curBet.playCode = "110-00-01";
                        curBet.zhushu = 1;
                        curBet.money = 2;
                        insertBetItem(editIndex, curBet);
                    } else {
                        // Mark the random numbers in the choose panel instead
                        BallChooseView bcv1 = getChoosePart().getItem(0).getBallChooseView();
                        BallChooseView bcv2 = getChoosePart().getItem(1).getBallChooseView();
                        BallChooseView bcv3 = getChoosePart().getItem(2).getBallChooseView();
                        BallChooseView bcv4 = getChoosePart().getItem(3).getBallChooseView();
                        BallChooseView bcv5 = getChoosePart().getItem(4).getBallChooseView();
                        BallChooseView bcv6 = getChoosePart().getItem(5).getBallChooseView();
                        BallChooseView bcv7 = getChoosePart().getItem(6).getBallChooseView();

                        // Each position is given a one-element array holding its random digit as
                        // text. When multipleValue is above 1, every pass calls selectNumbers
                        // again on the same rows.
                        bcv1.selectNumbers(new String[]{index1 + ""});
                        bcv2.selectNumbers(new String[]{index2 + ""});
                        bcv3.selectNumbers(new String[]{index3 + ""});
                        bcv4.selectNumbers(new String[]{index4 + ""});
                        bcv5.selectNumbers(new String[]{index5 + ""});
                        bcv6.selectNumbers(new String[]{index6 + ""});
                        bcv7.selectNumbers(new String[]{index7 + ""});
                    }
                }
            }

            // When an existing bet was being edited, the random bets were inserted ahead of it, so
            // its index moved down by multipleValue. For example, edit index 2 with 3 random bets
            // removes index 5.
            if (!check) {
                if (editIndex != -1) {
                    buyListItems.remove(editIndex + multipleValue);
                }
                refreshBetList();
            }

        } catch (Exception e) {

        }

    }

    /**
     * Every ball item passes this filter, so no numbers are ever hidden or blocked in any row.
     */
    @Override
    public final boolean accept(BallChooseItemModel item) {
        return true;
    }

    @Override
    protected final void loadOmissionForIssue(String issue) {
    }

    /**
     * Validates the chooser, turns it into one bet entry, then closes the panel and clears the
     * selection. Any exception is logged, and the panel and selection are then left as they were.
     */
    @Override
    protected final void placeBet() {
        try {
            int editIndex = findEditedBetIndex();
            BuyChoosePartView choosePart = getChoosePart();
            if (currentPlayCode.equals("110-00-01")) {
                BallChooseView bcv1 = choosePart.getItem(0).getBallChooseView();
                ArrayList<String> selectedNums1 = bcv1.getSelectedTexts();

                BallChooseView bcv2 = choosePart.getItem(1).getBallChooseView();
                ArrayList<String> selectedNums2 = bcv2.getSelectedTexts();

                BallChooseView bcv3 = choosePart.getItem(2).getBallChooseView();
                ArrayList<String> selectedNums3 = bcv3.getSelectedTexts();

                BallChooseView bcv4 = choosePart.getItem(3).getBallChooseView();
                ArrayList<String> selectedNums4 = bcv4.getSelectedTexts();

                BallChooseView bcv5 = choosePart.getItem(4).getBallChooseView();
                ArrayList<String> selectedNums5 = bcv5.getSelectedTexts();

                BallChooseView bcv6 = choosePart.getItem(5).getBallChooseView();
                ArrayList<String> selectedNums6 = bcv6.getSelectedTexts();

                BallChooseView bcv7 = choosePart.getItem(6).getBallChooseView();
                ArrayList<String> selectedNums7 = bcv7.getSelectedTexts();

                // With nothing selected, at least one bet already listed and no bet being edited,
                // the button only toggles the panel and adds nothing.
                if (bcv1.getSelectedCount() == 0
                        && bcv2.getSelectedCount() == 0
                        && bcv3.getSelectedCount() == 0
                        && bcv4.getSelectedCount() == 0
                        && bcv5.getSelectedCount() == 0
                        && bcv6.getSelectedCount() == 0
                        && bcv7.getSelectedCount() == 0
                        && buyListItems.size() > 0
                        && editIndex == -1) {
                    toggleChoosePanel();
                    return;
                }

                // Checks run from the highest position down, and only the first empty position is
                // reported before returning. Any row with zero selections would make betCount
                // zero.
                if (bcv1.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "百万位个数必须大于1个");
                    return;
                }

                if (bcv2.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "十万位个数必须大于1个");
                    return;
                }

                if (bcv3.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "万位个数必须大于1个");
                    return;
                }

                if (bcv4.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "千位个数必须大于1个");
                    return;
                }

                if (bcv5.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "百位个数必须大于1个");
                    return;
                }

                if (bcv6.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "十位个数必须大于1个");
                    return;
                }

                if (bcv7.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "个位个数必须大于1个");
                    return;
                }

                // Numbers chosen in one position are joined with spaces, and the seven position
                // strings are then joined with commas. For example, picking 1 and 3 in the first
                // row and one digit in each other row gives "1 3,5,0,2,8,4,9".
                String zu1 = "";
                for (int i = 0; i < selectedNums1.size(); i++) {
                    zu1 = zu1 + selectedNums1.get(i);
                    if (i != selectedNums1.size() - 1) {
                        zu1 += " ";
                    }
                }

                String zu2 = "";
                for (int i = 0; i < selectedNums2.size(); i++) {
                    zu2 = zu2 + selectedNums2.get(i);
                    if (i != selectedNums2.size() - 1) {
                        zu2 += " ";
                    }
                }

                String zu3 = "";
                for (int i = 0; i < selectedNums3.size(); i++) {
                    zu3 = zu3 + selectedNums3.get(i);
                    if (i != selectedNums3.size() - 1) {
                        zu3 += " ";
                    }
                }

                String zu4 = "";
                for (int i = 0; i < selectedNums4.size(); i++) {
                    zu4 = zu4 + selectedNums4.get(i);
                    if (i != selectedNums4.size() - 1) {
                        zu4 += " ";
                    }
                }

                String zu5 = "";
                for (int i = 0; i < selectedNums5.size(); i++) {
                    zu5 = zu5 + selectedNums5.get(i);
                    if (i != selectedNums5.size() - 1) {
                        zu5 += " ";
                    }
                }

                String zu6 = "";
                for (int i = 0; i < selectedNums6.size(); i++) {
                    zu6 = zu6 + selectedNums6.get(i);
                    if (i != selectedNums6.size() - 1) {
                        zu6 += " ";
                    }
                }

                String zu7 = "";
                for (int i = 0; i < selectedNums7.size(); i++) {
                    zu7 = zu7 + selectedNums7.get(i);
                    if (i != selectedNums7.size() - 1) {
                        zu7 += " ";
                    }
                }

                BuyListItemModel curBet = new BuyListItemModel();
                curBet.redNum = zu1 + "," + zu2 + "," + zu3 + "," + zu4 + "," + zu5 + "," + zu6 + "," + zu7;
                curBet.blueNum = "";
                curBet.playName = "普通";
                // A single combination is a plain bet, more than one is a multiple bet
                if (betCount == 1) {
                    curBet.playCode = "110-00-01";
                } else {
                    curBet.playCode = "110-00-02";
                }
                curBet.zhushu = betCount;
                curBet.money = betCount * 2;
                // editIndex is passed on together with the new bet, so the same call covers both
                // adding a new bet and editing an existing one.
                setBetItem(editIndex, curBet);
                refreshBetList();
            }
            // Runs for every play code, not only "110-00-01", once the bet is stored.
            toggleChoosePanel();
            resetSelection();
        } catch (Exception e) {
            Log.e("iws", "chooseDone e:" + e);
        }
    }

    @Override
    public final void onSelectionChanged() {
        if (currentPlayCode.equals("110-00-01")) {
            BallChooseView bcv1 = getChoosePart().getItem(0).getBallChooseView();
            BallChooseView bcv2 = getChoosePart().getItem(1).getBallChooseView();
            BallChooseView bcv3 = getChoosePart().getItem(2).getBallChooseView();
            BallChooseView bcv4 = getChoosePart().getItem(3).getBallChooseView();
            BallChooseView bcv5 = getChoosePart().getItem(4).getBallChooseView();
            BallChooseView bcv6 = getChoosePart().getItem(5).getBallChooseView();
            BallChooseView bcv7 = getChoosePart().getItem(6).getBallChooseView();

            // The number of combinations is the product of the counts in all rows. For example,
            // counts 2,1,3,1,1,1,1 give 6, and a single empty row makes the product 0.
            betCount = bcv1.getSelectedCount() * bcv2.getSelectedCount() * bcv3.getSelectedCount() *
                    bcv4.getSelectedCount() * bcv5.getSelectedCount() * bcv6.getSelectedCount() * bcv7.getSelectedCount();

            // The flag uses the sum of the counts, not the product, so it is true as soon as any
            // row has a selection, even while betCount is still 0.
            updateBetCount((bcv1.getSelectedCount() + bcv2.getSelectedCount()
                    + bcv3.getSelectedCount() + bcv4.getSelectedCount() + bcv5.getSelectedCount()
                    + bcv6.getSelectedCount() + bcv7.getSelectedCount()) > 0 ? true : false);
        }
    }

    @Override
    protected final void resetSelection() {
        try {
            // betCount is cleared before the panel so a stale count cannot be used by a later
            // placeBet.
            betCount = 0;
            updateBetCount(false);
            getChoosePart().clearAll();
        } catch (Exception e) {
            Log.e("iws", "cleanChooseNum e:" + e);
        }
    }

    @Override
    protected final void onCurrentPlayLoaded(String number) {
        try {
            // Blank input leaves the chooser and its popups as they are.
            if (TextUtil.isBlank(number)) {
                return;
            }

            // Closes any open popup on every row before new numbers are selected.
            for (int i = 0; i < getChoosePart().getItemCount(); i++) {
                getChoosePart().getItem(i).getBallChooseView().dismissPopup();
            }

            if (PlayCodeUtil.isPlay110(currentPlayCode)) {
                // Positions are separated by "|", numbers within a position by ","
                String[] builds = number.split("\\|");
                for (int i = 0; i < builds.length; i++) {
                    if (TextUtil.isNotBlank(builds[i])) {
                        String[] split = builds[i].split(",");
                        if (split == null || split.length == 0) {
                            split = new String[]{builds[i]};
                        }
                        getChoosePart().getItem(i).getBallChooseView().selectNumbers(split);
                    }
                }
            } else {
                // For any play code that is not a 110 code, the whole string is treated as a
                // comma-separated list for the first row only.
                String[] split = number.split(",");
                if (split == null || split.length == 0) {
                    split = new String[]{number};
                }
                getChoosePart().getItem(0).getBallChooseView().selectNumbers(split);
            }
        } catch (Exception e) {
            Log.e("iws", "numberChoose e:" + e);
        }
    }

    @Override
    protected final void onChartReady() {
        try {
            // Each loaded bet becomes a list item whose money is bets×2 and whose play name is
            // "普通", whatever its pc value is. For example, 5 bets gives money 10.
            for (int i = 0; i < buyList.size(); i++) {
                BetDataInnerModel betData = buyList.get(i);
                BuyListItemModel betItem = new BuyListItemModel();
                betItem.redNum = betData.number;
                betItem.blueNum = "";
                betItem.playCode = betData.pc;
                betItem.zhushu = betData.bets;
                betItem.money = betData.bets * 2;
                betItem.playName = "普通";
                // Inserting at index 0 reverses the order, so the last entry of buyList ends up
                // first in buyListItems.
                buyListItems.add(0, betItem);
            }
            // The list is refreshed once after all items are added, then the panel is toggled and
            // the selection cleared, in the same order placeBet uses.
            refreshBetList();
            toggleChoosePanel();
            resetSelection();
        } catch (Exception e) {
            Log.e("iws", "rebuy e:" + e);
        }
    }
}
