/*
 * Drives a five-position digit bet screen on top of BuyBaseActivity. onPlayCodeChanged builds five
 * choose rows, each selection change recomputes betCount as the product of the per-row counts, and
 * placeBet turns the rows into a BuyListItemModel whose number string joins rows with commas and
 * digits within a row with spaces. onChaseToggled either adds random one-digit-per-row bets to the
 * list or fills the rows with a random pick. loadOmissionForIssue slices one issue string into
 * five omission ranges, onCurrentPlayLoaded restores rows from a '|'-separated string, and
 * onChartReady rebuilds list entries from buyList. The handlers share betCount, currentPlayCode
 * and buyListItems, and most of them read rows 0 to 4 through getChoosePart, relying on the
 * five-row layout built for play code 109-00-01.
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
 * Passed as the choose listener of every row in onPlayCodeChanged, so row selection changes call
 * back into onSelectionChanged here.
 */
public class BuyPaiLie5Activity extends BuyBaseActivity implements BallChooseFilter {

    /**
     * Cold/hot data is ignored for this game.
     */
    @Override
    protected void onColdHotLoaded(ColdHotModel coldHotModel) {

    }

    @Override
    protected void onIssueLoaded(String s) {
        // The issue string is not used; only the game model stored under the key PaiLieWu is
        // looked up.
        game = CbbApplication.gameModels.get("PaiLieWu");
    }

    @Override
    protected void setupGame() {
        // Only one play mode is registered, so the size check below never passes and no play-code
        // adapter is attached; selectPlayCode(0) then picks that single mode.
        playCodes = new ArrayList<>();

        PlayCodeModel model = new PlayCodeModel();
        model.playCode = "109-00-01";
        model.playName = "直选";
        playCodes.add(model);
        if (playCodes.size() > 1) {
            playCodeAdapter = new PlayCodeAdapter(context, playCodes);
            numberGrid.setAdapter(playCodeAdapter);
        }
        selectPlayCode(0);
    }

    /**
     * Bonus data is ignored for this game.
     */
    @Override
    protected void onBonusPlusLoaded(ArrayList<BonusPlusModel> list) {
    }

    /**
     * With enabled false, adds multipleValue one-digit-per-position bets to the list. With
     * enabled true, writes each random draw into the five choose views instead. Any exception is
     * swallowed without logging.
     */
    @Override
    protected void onChaseToggled(boolean enabled) {
        try{
            // -1 means no list entry is being edited; both the insert path and the removal after
            // the loop depend on this value.
            int editIndex = findEditedBetIndex();
            if(currentPlayCode.equals("109-00-01")){
                for(int index = 0; index < multipleValue; index++) {
                    // Five independent draws, one per position, are made on every iteration
                    // whether the result goes into the list or into the rows.
                    int wanwei = randomInt(9, true);
                    int qianwei = randomInt(9, true);
                    int baiwei = randomInt(9, true);
                    int shiwei = randomInt(9, true);
                    int gewei = randomInt(9, true);

                    if (!enabled) {
                        BuyListItemModel buyItem = new BuyListItemModel();
                        buyItem.redNum = "" + wanwei + "," + qianwei + "," + baiwei + "," + shiwei + "," + gewei;
                        buyItem.blueNum = "";
                        buyItem.playName = "直选";
                        buyItem.playCode = "109-00-01";
                        buyItem.zhushu = 1;
                        // A one-digit-per-position ticket is exactly one bet, priced at 2, the
                        // same per-bet price as betCount * 2 in placeBet.
                        buyItem.money = 1 * 2;

                        insertBetItem(editIndex, buyItem);
                    } else {
                        // Rows 0 to 4 are ten-thousands down to units, in the order
                        // onPlayCodeChanged builds them.
                        BallChooseView wanwei_ballView = getChoosePart().getItem(0).getBallChooseView();
                        BallChooseView qianwei_ballView = getChoosePart().getItem(1).getBallChooseView();
                        BallChooseView baiwei_ballView = getChoosePart().getItem(2).getBallChooseView();
                        BallChooseView shiwei_ballView = getChoosePart().getItem(3).getBallChooseView();
                        BallChooseView gewei_ballView = getChoosePart().getItem(4).getBallChooseView();

                        wanwei_ballView.selectNumbers(new String[]{"" + wanwei});
                        qianwei_ballView.selectNumbers(new String[]{"" + qianwei});
                        baiwei_ballView.selectNumbers(new String[]{"" + baiwei});
                        shiwei_ballView.selectNumbers(new String[]{"" + shiwei});
                        gewei_ballView.selectNumbers(new String[]{"" + gewei});
                    }
                }
            }
            // After inserting multipleValue items, the entry found at editIndex is offset by that
            // many. This removes it at editIndex + multipleValue.
            if(!enabled){
                if(editIndex != -1)
                    buyListItems.remove(editIndex+multipleValue);
                // The list is only refreshed on the path that changed it.
                refreshBetList();
            }
        }catch(Exception ex){}
    }

    @Override
    public boolean accept(BallChooseItemModel ballChooseItemModel) {
        // Every ball passes this filter, so no number is ever excluded from selection.
        return true;
    }

    @Override
    protected void resetSelection() {
        try {
            // betCount is zeroed before updateBetCount so the displayed count matches the rows
            // that clearAll empties next.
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
        if(playCode.equals("109-00-01")){
            // Five rows, one per digit position; only the first row gets the hint tool, whose text
            // says at least one must be chosen per position, and every row reports back to this
            // activity.
            choosePart = new BuyChoosePartView(context, 5);
            choosePart.getItem(0).setBallOptions(9, true, true);//第一个位置(万位)
            choosePart.getItem(0).getBallChooseView().addDanToolDefault("每位至少选1个 ");
            choosePart.getItem(0).setTexts("万位", "");
            choosePart.getItem(0).getBallChooseView().setChooseListener(this);
            choosePart.getItem(1).setBallOptions(9, true, true);//第二个位置(千位)
            choosePart.getItem(1).setTexts("千位", "");
            choosePart.getItem(1).getBallChooseView().setChooseListener(this);
            choosePart.getItem(2).setBallOptions(9, true, true);//第三个位置(百位)
            choosePart.getItem(2).setTexts("百位", "");
            choosePart.getItem(2).getBallChooseView().setChooseListener(this);
            choosePart.getItem(3).setBallOptions(9, true, true);//第四个位置(十位)
            choosePart.getItem(3).setTexts("十位", "");
            choosePart.getItem(3).getBallChooseView().setChooseListener(this);
            choosePart.getItem(4).setBallOptions(9, true, true);//第五个位置(个位)
            choosePart.getItem(4).setTexts("个位", "");
            choosePart.getItem(4).getBallChooseView().setChooseListener(this);
        }
        // Any earlier choose part is removed before the new one is added.
        chooseFrame.removeAllViews();
        chooseFrame.addView(choosePart);
        setChaseEnabled(true);
    }

    @Override
    protected void placeBet() {
        try {
            // -1 here means a new entry rather than an edit of an existing one.
            int editIndex = findEditedBetIndex();
            BuyChoosePartView choosePart = getChoosePart();
            if (currentPlayCode.equals("109-00-01")) {
                BallChooseView wanwei = choosePart.getItem(0).getBallChooseView();
                ArrayList<String> wanwei_nums = wanwei.getSelectedTexts();
                BallChooseView qianwei = choosePart.getItem(1).getBallChooseView();
                ArrayList<String> qianwei_nums = qianwei.getSelectedTexts();
                BallChooseView baiwei = choosePart.getItem(2).getBallChooseView();
                ArrayList<String> baiwei_nums = baiwei.getSelectedTexts();
                BallChooseView shiwei = choosePart.getItem(3).getBallChooseView();
                ArrayList<String> shiwei_nums = shiwei.getSelectedTexts();
                BallChooseView gewei = choosePart.getItem(4).getBallChooseView();
                ArrayList<String> gewei_nums = gewei.getSelectedTexts();
                //选号提示
                if (wanwei.getSelectedCount() == 0 && qianwei.getSelectedCount() == 0 && baiwei.getSelectedCount() == 0 && shiwei.getSelectedCount() == 0 && gewei.getSelectedCount() == 0) {
                    // When every row is empty, the list already has entries and nothing is being
                    // edited, confirming just closes the panel; in any other empty case the checks
                    // below show a toast for the first empty row, from ten-thousands down to
                    // units.
                    if (buyListItems.size() > 0 && editIndex == -1) {
                        toggleChoosePanel();
                        return;
                    }
                }
                // Each row needs at least one pick; the first empty row stops the bet and leaves
                // the selection untouched.
                if (wanwei.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "万位个数必须大于1个");
                    return;
                } else if (qianwei.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "千位个数必须大于1个");
                    return;
                } else if (baiwei.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "百位个数必须大于1个");
                    return;
                } else if (shiwei.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "十位个数必须大于1个");
                    return;
                } else if (gewei.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "个位个数必须大于1个");
                    return;
                }
                // Each row's digits are joined with single spaces, e.g. picks 1 and 3 give "1 3".
                String wanwei_num = "";
                for (int i = 0; i < wanwei_nums.size(); i++) {
                    wanwei_num += wanwei_nums.get(i);
                    if (i != wanwei_nums.size() - 1) {
                        wanwei_num += " ";
                    }
                }

                String qianwei_num = "";
                for (int i = 0; i < qianwei_nums.size(); i++) {
                    qianwei_num += qianwei_nums.get(i);
                    if (i != qianwei_nums.size() - 1) {
                        qianwei_num += " ";
                    }
                }

                String baiwei_num = "";
                for (int i = 0; i < baiwei_nums.size(); i++) {
                    baiwei_num += baiwei_nums.get(i);
                    if (i != baiwei_nums.size() - 1) {
                        baiwei_num += " ";
                    }
                }

                String shiwei_num = "";
                for (int i = 0; i < shiwei_nums.size(); i++) {
                    shiwei_num += shiwei_nums.get(i);
                    if (i != shiwei_nums.size() - 1) {
                        shiwei_num += " ";
                    }
                }

                String gewei_num = "";
                for (int i = 0; i < gewei_nums.size(); i++) {
                    gewei_num += gewei_nums.get(i);
                    if (i != gewei_nums.size() - 1) {
                        gewei_num += " ";
                    }
                }

                BuyListItemModel buyItem = new BuyListItemModel();
                // Rows are joined with commas, e.g. "1 3,2,5,7,9" for two picks in the first row
                // and one in each other row, which onSelectionChanged counts as 2 bets.
                buyItem.redNum = wanwei_num + "," + qianwei_num + "," + baiwei_num + "," + shiwei_num + "," + gewei_num;
                buyItem.blueNum = "";
                buyItem.playName = "直选";
                // A single combination keeps code 109-00-01; more than one is tagged 109-00-02.
                if (betCount == 1) {
                    buyItem.playCode = "109-00-01";
                } else {
                    buyItem.playCode = "109-00-02";
                }

                buyItem.zhushu = betCount;
                // betCount was already computed by onSelectionChanged; 2 bets cost 4.
                buyItem.money = betCount * 2;

                // editIndex decides whether this item is written for an entry being edited (-1
                // means none).
                setBetItem(editIndex, buyItem);
                refreshBetList();
            }
            // Also reached when the play code is not 109-00-01, closing the panel and clearing the
            // rows without adding anything.
            toggleChoosePanel();
            resetSelection();
        } catch (Exception ex) {
            Log.e("iws", "chooseDone e:" + ex);
        }
    }

    @Override
    protected void loadOmissionForIssue(String issue) {
        try {
            // Only an empty string is replaced; null skips this and falls through to the branch
            // that clears omission values.
            if (issue != null && issue.equals("")) {
                // Built from 10 * 5, ten slots for each of five rows, matching the index ranges
                // 0-9 through 40-49 used below.
                issue = AppUtils.buildDashSeparator(10 * 5);
            }
            if (currentPlayCode.equals("109-00-01")) {
                if (issue != null) {
                    // Each row gets its own ten-entry slice: row 0 takes indices 0 to 9, row 1
                    // takes 10 to 19, up to row 4 with 40 to 49.
                    getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 0, 9), 20);
                    getChoosePart().getItem(1).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 10, 19), 20);
                    getChoosePart().getItem(2).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 20, 29), 20);
                    getChoosePart().getItem(3).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 30, 39), 20);
                    getChoosePart().getItem(4).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 40, 49), 20);
                } else {
                    // With no issue data each row's omission values are cleared by passing a null
                    // array and 0.
                    getChoosePart().getItem(0).getBallChooseView().setLostValues((String[]) null, 0);
                    getChoosePart().getItem(1).getBallChooseView().setLostValues((String[]) null, 0);
                    getChoosePart().getItem(2).getBallChooseView().setLostValues((String[]) null, 0);
                    getChoosePart().getItem(3).getBallChooseView().setLostValues((String[]) null, 0);
                    getChoosePart().getItem(4).getBallChooseView().setLostValues((String[]) null, 0);
                }
            }
        } catch (Exception ex) {
            Log.e("iws", "showOmission e:" + ex);
        }
    }

    @Override
    public void onSelectionChanged() {
        if (currentPlayCode.equals("109-00-01")) {
            BallChooseView wanwei = getChoosePart().getItem(0).getBallChooseView();
            BallChooseView qianwei = getChoosePart().getItem(1).getBallChooseView();
            BallChooseView baiwei = getChoosePart().getItem(2).getBallChooseView();
            BallChooseView shiwei = getChoosePart().getItem(3).getBallChooseView();
            BallChooseView gewei = getChoosePart().getItem(4).getBallChooseView();
            // Product of per-row counts: picks of 2, 1, 1, 1 and 3 give 6 bets, and any empty row
            // makes it 0.
            betCount = wanwei.getSelectedCount() * qianwei.getSelectedCount() * baiwei.getSelectedCount() * shiwei.getSelectedCount() * gewei.getSelectedCount();
            // The flag is whether any row has a pick at all, so it can be true while betCount is
            // still 0.
            updateBetCount((wanwei.getSelectedCount() + qianwei.getSelectedCount() + baiwei.getSelectedCount() + shiwei.getSelectedCount() + gewei.getSelectedCount()) > 0);
        }
        // Runs for every play code, using betCount * 2 as the amount, e.g. 6 bets give 12.
        showPrizeForPlay(betCount * 2, currentPlayCode);
    }


    @Override
    protected void onCurrentPlayLoaded(String money) {
        try {
            if (!TextUtil.isBlank(money)) {
                // All rows are cleared first so they start empty before the restored numbers are
                // applied.
                for (int i = 0; i < getChoosePart().getItemCount(); i++) {
                    getChoosePart().getItem(i).getBallChooseView().clearSelection();
                }
                if(PlayCodeUtil.isPlay109(currentPlayCode)) {
                    // Segment m of the '|'-split string goes to row m; "1,2|3|4|5|6" selects 1 and
                    // 2 in the first row and one digit in each other row.
                    String[] tmp = money.split("\\|");
                    for (int m = 0; m < tmp.length; m++) {
                        if (TextUtil.isNotBlank(tmp[m])) {
                            String[] secondCharArr = tmp[m].split(",");
                            // String.split never returns null; the array is empty only when the
                            // segment holds nothing but commas, and then the whole segment is
                            // passed as one value.
                            if (secondCharArr != null && secondCharArr.length != 0) {
                            } else {
                                secondCharArr = new String[1];
                                secondCharArr[0] = tmp[m];
                            }
                            getChoosePart().getItem(m).getBallChooseView().selectNumbers(secondCharArr);
                        }
                    }
                }else {
                    // Without a 109 play code the whole string is split on commas and goes to the
                    // first row only.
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
            // Each entry is inserted at index 0, so the list ends up in reverse order of buyList:
            // entries A then B show as B then A.
            for(int i=0; i<buyList.size(); i++) {
                BetDataInnerModel bet = buyList.get(i);
                BuyListItemModel buyItem = new BuyListItemModel();
                buyItem.redNum = bet.number;
                buyItem.blueNum = "";
                buyItem.playCode = bet.pc;
                buyItem.zhushu = bet.bets;
                // Amount uses the same price of 2 per bet as placeBet.
                buyItem.money = bet.bets * 2;
                buyItem.playName = "直选";
                buyListItems.add(0, buyItem);
            }
            refreshBetList();
            // After rebuilding the list the panel is toggled and the rows are cleared, the same
            // closing steps placeBet takes.
            toggleChoosePanel();
            resetSelection();
        } catch (Exception ex) {
            Log.e("iws", "rebuy e:" + ex);
        }
    }
}
