/*
 * Drives a seven-number bet screen on top of BuyBaseActivity with a single choose row. Each
 * selection change sets betCount through combinations with 7 and the selected count, and placeBet
 * requires at least seven numbers and stores them comma-joined in a BuyListItemModel.
 * onChaseToggled either adds random seven-number bets to the list or fills the row with one random
 * pick. onCurrentPlayLoaded restores the row from a '|' and ',' separated string, onChartReady
 * rebuilds list entries from buyList, and omission data is not shown.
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
 * Passed as the row's choose listener in onPlayCodeChanged, so selection changes call back into
 * onSelectionChanged.
 */
public class BuyQilecaiActivity extends BuyBaseActivity implements BallChooseFilter {

    @Override
    protected void onColdHotLoaded(ColdHotModel coldHotModel) {

    }

    @Override
    protected void onIssueLoaded(String s) {
        // The issue string is not used; only the game model stored under the key "307" is looked
        // up.
        game = CbbApplication.gameModels.get("307");
    }

    @Override
    protected void setupGame() {
        // Only one play mode is registered, so no play-code adapter is attached and
        // selectPlayCode(0) picks it.
        playCodes = new ArrayList<>();

        PlayCodeModel model = new PlayCodeModel();
        model.playCode = "003-00-01";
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
     * With enabled false, adds multipleValue random seven-number bets. With enabled true, writes
     * each draw into the single choose view. Exceptions are swallowed.
     */
    @Override
    protected void onChaseToggled(boolean enabled) {
        try{
            // -1 means no list entry is being edited; the removal after the loop depends on it.
            int editIndex = findEditedBetIndex();
            if(currentPlayCode.equals("003-00-01")){
                for(int index = 0; index < multipleValue; index++) {
                    ArrayList<Integer> nums = new ArrayList<>();
                    // Draws until seven distinct values are collected; a repeated draw, e.g. 5
                    // after 12 and 5, is dropped by the linear scan and another value is drawn.
                    while (nums.size() < 7) {
                        int num = randomIndex(30);
                        boolean find = false;
                        for (int z = 0; z < nums.size(); z++) {
                            if (num == nums.get(z)) {
                                find = true;
                                break;
                            }
                        }
                        if (!find) {
                            nums.add(num);
                        }
                    }
                    // Sorted ascending before formatting, so draws 17, 3, 9 are written in the
                    // order 3, 9, 17, each passed through padTwoDigits and joined with commas.
                    Collections.sort(nums);

                    String num = "";
                    for (int x = 0; x < nums.size(); x++) {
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
                        buyItem.playCode = "003-00-01";
                        buyItem.zhushu = 1;
                        // One random ticket is exactly one bet at a price of 2.
                        buyItem.money = 1 * 2;

                        insertBetItem(editIndex, buyItem);
                    } else {
                        BallChooseView ballView = getChoosePart().getItem(0).getBallChooseView();
                        // The comma-joined string is split back into single numbers for the row.
                        ballView.selectNumbers(num.split(","));
                    }
                }
            }
            // The entry that was at editIndex now sits multipleValue places later, after the
            // inserts above.
            if(!enabled){
                if(editIndex != -1)
                    buyListItems.remove(multipleValue+editIndex);
                refreshBetList();
            }
        }catch(Exception ex){}
    }

    @Override
    public boolean accept(BallChooseItemModel ballChooseItemModel) {
        // Every ball passes this filter.
        return true;
    }

    @Override
    protected void resetSelection() {
        try {
            // betCount is zeroed before updateBetCount so the display matches the row that
            // clearAll empties next.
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
        if(playCode.equals("003-00-01")){
            // One row with no position label; the hint text asks for at least seven numbers.
            choosePart = new BuyChoosePartView(context, 1);
            choosePart.getItem(0).setBallOptions(30, true, false);
            choosePart.getItem(0).setTexts("", "至少选择7个号码");
            choosePart.getItem(0).getBallChooseView().setChooseListener(this);
        }
        chooseFrame.removeAllViews();
        chooseFrame.addView(choosePart);
        setChaseEnabled(true);
    }

    @Override
    protected void placeBet() {
        try {
            int editIndex = findEditedBetIndex();
            BuyChoosePartView choosePart = getChoosePart();
            if (currentPlayCode.equals("003-00-01")) {
                BallChooseView view = choosePart.getItem(0).getBallChooseView();
                ArrayList<String> nums = view.getSelectedTexts();
                //选号提示
                if (view.getSelectedCount() == 0) {
                    // An empty row with an existing list and no edit in progress closes the panel
                    // instead of warning.
                    if (buyListItems.size() > 0 && editIndex == -1) {
                        toggleChoosePanel();
                        return;
                    }
                }
                // Fewer than seven picks, including zero when the shortcut above did not apply,
                // shows a toast and keeps the current selection.
                if (view.getSelectedCount() < 7) {
                    AppUtils.showCenterToast(context, "选号个数必须大于7个");
                    return;
                }
                // Numbers are comma-joined in the order getSelectedTexts returns them.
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
                // A single combination keeps code 003-00-01; more than one is tagged 003-00-02.
                if (betCount == 1) {
                    buyItem.playCode = "003-00-01";
                } else {
                    buyItem.playCode = "003-00-02";
                }

                buyItem.zhushu = betCount;
                buyItem.money = betCount * 2;

                setBetItem(editIndex, buyItem);
                refreshBetList();
            }
            // Also reached for other play codes, closing the panel and clearing the row without
            // adding anything.
            toggleChoosePanel();
            resetSelection();
        } catch (Exception ex) {
            Log.e("iws", "chooseDone e:" + ex);
        }
    }

    /**
     * No omission values are shown for this game; the issue is ignored.
     */
    @Override
    protected void loadOmissionForIssue(String issue) {

    }

    @Override
    public void onSelectionChanged() {

        if (currentPlayCode.equals("003-00-01")) {
            BallChooseView view = getChoosePart().getItem(0).getBallChooseView();
            // betCount comes from combinations with 7 and the current count, and updateBetCount is
            // told whether anything is selected at all.
            betCount = combinations(7, view.getSelectedCount());
            updateBetCount(view.getSelectedCount() > 0);
        }
    }

    @Override
    protected void onCurrentPlayLoaded(String money) {
        try {
            if (!TextUtil.isBlank(money)) {
                for (int i = 0; i < getChoosePart().getItemCount(); i++) {
                    getChoosePart().getItem(i).getBallChooseView().clearSelection();
                }
                // Both the single-bet and multi-bet codes take the '|'-segment path, where segment
                // i goes to row i.
                boolean isNormalPlay = "003-00-01".equals(currentPlayCode) ||
                                "003-00-02".equals(currentPlayCode);

                if(isNormalPlay) {
                    String[] tmp = money.split("\\|");
                    for (int i = 0; i < tmp.length; i++) {
                        if (TextUtil.isNotBlank(tmp[i])) {
                            String[] secondCharArr = tmp[i].split(",");
                            // String.split never returns null; an all-comma segment gives an empty
                            // array, and then the whole segment is passed as one value.
                            if (secondCharArr != null && secondCharArr.length != 0) {
                            } else {
                                secondCharArr = new String[1];
                                secondCharArr[0] = tmp[i];
                            }
                            getChoosePart().getItem(i).getBallChooseView().selectNumbers(secondCharArr);
                        }
                    }
                }else {
                    // Any other play code splits the whole string on commas into the first row.
                    String[] secondCharArr = money.split(",");
                    if (secondCharArr != null && secondCharArr.length != 0) {
                    } else {
                        secondCharArr = new String[1];
                        secondCharArr[0] = money;
                    }
                    getChoosePart().getItem(0).getBallChooseView().selectNumbers(secondCharArr);
                }
            }
        } catch (Exception ex) {
            Log.e("iws", "numberChoose e:" + ex);
        }
    }

    @Override
    protected void onChartReady() {
        try {
            // Each entry is inserted at index 0, so the list ends up in reverse order of buyList.
            for(int i=0; i<buyList.size(); i++) {
                BetDataInnerModel bet = buyList.get(i);
                BuyListItemModel buyItem = new BuyListItemModel();
                buyItem.redNum = bet.number;
                buyItem.blueNum = "";
                buyItem.playCode = bet.pc;
                buyItem.zhushu = bet.bets;
                // Amount is bets * 2, the same per-bet price placeBet uses.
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
