/*
 * Drives the bet-picking screen for game 018. It builds a choose panel for the selected play code,
 * keeps a running bet count as balls are toggled, and turns a finished selection into a bet-list
 * entry. It also fills the panels from random picks, saved selections, omission strings and
 * cold/hot data. onPlayCodeChanged decides how many rows exist and which listener each row reports
 * to, and every other method reaches those rows by position through getChoosePart().getItem(i), so
 * it must run for the current play code before them. onSelectionChanged writes betCount, which
 * placeBet copies into zhushu and doubles into money; inherited fields such as currentPlayCode,
 * betCount, multipleValue and buyListItems are the state these methods share.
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
 * The activity is passed as the choose listener of most rows in onPlayCodeChanged, so accept, from
 * BallChooseFilter, can refuse a ball tap by returning false before the selection changes.
 */
public class BuyCqshishicaiActivity extends BuyBaseActivity implements BallChooseFilter {

    // Bet count for the dan/tuo layout: needs at least one dan and two tuo numbers
    void refreshDanTuoBetCount() {
        // Row 0 holds the dan numbers and row 1 the tuo numbers, the same two-row layout
        // onPlayCodeChanged builds for 018-08-03 and placeBet reads back.
        BallChooseView danView = getChoosePart().getItem(0).getBallChooseView();
        BallChooseView tuoView = getChoosePart().getItem(1).getBallChooseView();
        // The first argument is 3 minus the dan count only while the current play is 018-08-03;
        // for any other play it is 0 minus the dan count. The argument order matches the group-six
        // count in onSelectionChanged: with 1 dan and 4 tuo selected under 018-08-03 the call is
        // combinations(2, 4).
        betCount = combinations(("018-08-03".equals(currentPlayCode) ? 3 : 0) - danView.getSelectedCount(), tuoView.getSelectedCount());
        // Whatever combinations returned is overridden when the pick is incomplete: no dan at all,
        // or fewer than two tuo numbers, always gives zero bets.
        if (danView.getSelectedCount() == 0 || tuoView.getSelectedCount() <= 1) {
            betCount = 0;
        }
        // The flag passed is whether any ball is selected in either row, so the count display can
        // react to a partial pick even when betCount is zero.
        updateBetCount(danView.getSelectedCount() + tuoView.getSelectedCount() > 0);
        // Each bet is priced at 2, the same factor placeBet uses for money, so 3 bets are shown as
        // 6.
        showPrizeForPlay(betCount * 2, currentPlayCode);
    }

    @Override
    protected void setupGame() {
        // playCodes is rebuilt on every call, so a list from an earlier call is dropped.
        playCodes = new ArrayList<PlayCodeModel>();

        // Only the first group returned by PlayCodeUtil.getStarPlayLists for this game is offered;
        // any further groups are not read here.
        ArrayList<ArrayList<PlayCodeModel>> list = PlayCodeUtil.getStarPlayLists(game.gameCode, true);
        playCodes.addAll(list.get(0));
        // The play-code grid gets an adapter only when there is more than one play to choose from;
        // with a single play code no adapter is set here.
        if (playCodes.size() > 1) {
            playCodeAdapter = new PlayCodeAdapter(context, playCodes);
            numberGrid.setAdapter(playCodeAdapter);
        }

        // The grid is laid out in three columns whether or not an adapter was set above.
        numberGrid.setNumColumns(3);

        // A play code stored earlier for this game is restored when one exists.
        String gamePlayCode = AppUtils.getGamePlayCode(context, game.gameCode);
        if (!gamePlayCode.equals("")) {
            // If the stored code is not found in playCodes, index stays 0 and the first play is
            // selected instead.
            int index = 0;
            for (int i = 0; i < playCodes.size(); i++) {
                if (playCodes.get(i).playCode.equals(gamePlayCode)) {
                    index = i;
                    break;
                }
            }
            selectPlayCode(index);
        } else {
            // With no stored code, the play at position 5 of playCodes is selected, so the first
            // group needs at least six entries for this default.
            selectPlayCode(5);
        }
        // The info icon is shown for every play code of this game.
        infoIcon.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onColdHotLoaded(ColdHotModel coldhot) {
        try {
            // coldhot.list is read as one list per digit position, indices 0 to 4 running from the
            // first position to the last.
            ArrayList<ArrayList<Integer>> list = coldhot.list;

            // Both five-position plays map list i straight onto row i.
            if (currentPlayCode.equals("018-05-01") || currentPlayCode.equals("018-13-01")) {
                getChoosePart().getItem(0).getBallChooseView().setLostData(list.get(0), 50);
                getChoosePart().getItem(1).getBallChooseView().setLostData(list.get(1), 50);
                getChoosePart().getItem(2).getBallChooseView().setLostData(list.get(2), 50);
                getChoosePart().getItem(3).getBallChooseView().setLostData(list.get(3), 50);
                getChoosePart().getItem(4).getBallChooseView().setLostData(list.get(4), 50);
            } else if (currentPlayCode.equals("018-03-01")) {
                // Three-star direct covers only the last three positions, so its rows 0 to 2 take
                // lists 2 to 4.
                getChoosePart().getItem(0).getBallChooseView().setLostData(list.get(2), 50);
                getChoosePart().getItem(1).getBallChooseView().setLostData(list.get(3), 50);
                getChoosePart().getItem(2).getBallChooseView().setLostData(list.get(4), 50);
            }
            else if(currentPlayCode.equals("018-02-01"))
            {
                // Two-star direct takes the last two lists, 3 and 4, for its two rows.
                getChoosePart().getItem(0).getBallChooseView().setLostData(list.get(3), 50);
                getChoosePart().getItem(1).getBallChooseView().setLostData(list.get(4), 50);
            }
            else if(currentPlayCode.equals("018-01-01"))
            {
                // One-star takes only the last list, index 4.
                getChoosePart().getItem(0).getBallChooseView().setLostData(list.get(4), 50);
            }
            // Runs for every play code, including the group and big/small/odd/even plays that get
            // no cold/hot data above; loadOmissionForIssue sets state 1 instead.
            getChoosePart().setIconVisibility(2);
        } catch (Exception e) {
            // An out-of-range list index or a null list ends here: the exception is logged and any
            // rows already filled keep their new data.
            Log.e("iws", "showOmission e:" + e);
        }
    }

    @Override
    protected void onIssueLoaded(String issue) {
        // The issue argument is not read; the game model is fetched again from
        // CbbApplication.gameModels under key 018.
        this.game = CbbApplication.gameModels.get("018");
    }

    @Override
    protected void onBonusPlusLoaded(ArrayList<BonusPlusModel> list) {
        try {
            // Entries are scanned in list order, and the match is by substring rather than
            // equality, so a play value such as 018-03 also matches the code 018-03-01.
            for (int i = 0; i < list.size(); i++) {
                if (currentPlayCode.contains(list.get(i).play)) {
                    // Only row 0's summary is changed, the row onPlayCodeChanged gives the prize
                    // text.
                    String origin = getChoosePart().getItem(0).getSummary();
                    // A trailing 元 is cut so the bonus lands right after the number: 奖金1000元
                    // becomes 奖金1000 followed by the coloured +bonus.
                    if (origin.endsWith("元")) {
                        origin = origin.substring(0, origin.length() - 1);
                    }
                    // The bonus is wrapped in an HTML font tag, which is why the summary is set
                    // through setSummaryHtml.
                    String newstr = origin + "<font color=\"#d24c0a\">+" + list.get(i).bonus + "</font>";
                    getChoosePart().getItem(0).setSummaryHtml(newstr);
                    // At most one bonus is appended per call; later matching entries are ignored,
                    // and with no match the summary stays as it was.
                    return;
                }
            }
        } catch (Exception e) {
            Log.e("iws", "playBonusPlus e:" + e);
        }
    }

    /**
     * Produces multipleValue random picks for the current play. With isChase false, each pick becomes a
     * one-bet list entry inserted at editPos; otherwise the picks are applied to the choose rows.
     * Any exception is swallowed without a log.
     */
    @Override
    protected void onChaseToggled(boolean isChase) {
        try {
            // The index of the entry being edited, or -1 when none; it is passed to every
            // insertBetItem call below and used for the removal after the loops.
            int editPos = findEditedBetIndex();

            if (currentPlayCode.equals("018-05-01")) {
                for (int i = 0; i < multipleValue; i++) {
                    // Five independent draws from randomInt(9, true); nothing stops the same value
                    // appearing in several positions, for example 3,3,0,7,3.
                    int num1 = randomInt(9, true);
                    int num2 = randomInt(9, true);
                    int num3 = randomInt(9, true);
                    int num4 = randomInt(9, true);
                    int num5 = randomInt(9, true);

                    if (!isChase) {
                        BuyListItemModel bm = new BuyListItemModel();
                        // One value per position, comma-joined, so each random entry is exactly
                        // one bet costing 2.
                        bm.redNum = num1 + "," + num2 + "," + num3 + "," + num4 + "," + num5;
                        bm.blueNum = "";
                        bm.playName = "五星直选";
                        bm.playCode = "018-05-01";
                        bm.zhushu = 1;
                        bm.money = 1 * 2;

                        insertBetItem(editPos, bm);
                    } else {
                        // In chase mode no list entry is made; each row is given its drawn value
                        // instead, and every pass of the loop draws and selects fresh values.
                        BallChooseView ballChooseView1 = getChoosePart().getItem(0).getBallChooseView();
                        BallChooseView ballChooseView2 = getChoosePart().getItem(1).getBallChooseView();
                        BallChooseView ballChooseView3 = getChoosePart().getItem(2).getBallChooseView();
                        BallChooseView ballChooseView4 = getChoosePart().getItem(3).getBallChooseView();
                        BallChooseView ballChooseView5 = getChoosePart().getItem(4).getBallChooseView();

                        ballChooseView1.selectNumbers(new String[]{"" + num1});
                        ballChooseView2.selectNumbers(new String[]{"" + num2});
                        ballChooseView3.selectNumbers(new String[]{"" + num3});
                        ballChooseView4.selectNumbers(new String[]{"" + num4});
                        ballChooseView5.selectNumbers(new String[]{"" + num5});
                    }
                }
            } else if (currentPlayCode.equals("018-13-01")) {
                for (int i = 0; i < multipleValue; i++) {
                    // Five-star group draws the same way as five-star direct: one independent
                    // value per position.
                    int num1 = randomInt(9, true);
                    int num2 = randomInt(9, true);
                    int num3 = randomInt(9, true);
                    int num4 = randomInt(9, true);
                    int num5 = randomInt(9, true);

                    if (!isChase) {
                        // Filed under 018-13-01 with the 五星通选 name, one bet at money 2.
                        BuyListItemModel bm = new BuyListItemModel();
                        bm.redNum = num1 + "," + num2 + "," + num3 + "," + num4 + "," + num5;
                        bm.blueNum = "";
                        bm.playName = "五星通选";
                        bm.playCode = "018-13-01";
                        bm.zhushu = 1;
                        bm.money = 1 * 2;
                        insertBetItem(editPos, bm);
                    } else {
                        // As in the five-star direct branch, the chase path selects one value in
                        // each of the five rows.
                        BallChooseView ballChooseView1 = getChoosePart().getItem(0).getBallChooseView();
                        BallChooseView ballChooseView2 = getChoosePart().getItem(1).getBallChooseView();
                        BallChooseView ballChooseView3 = getChoosePart().getItem(2).getBallChooseView();
                        BallChooseView ballChooseView4 = getChoosePart().getItem(3).getBallChooseView();
                        BallChooseView ballChooseView5 = getChoosePart().getItem(4).getBallChooseView();

                        ballChooseView1.selectNumbers(new String[]{"" + num1});
                        ballChooseView2.selectNumbers(new String[]{"" + num2});
                        ballChooseView3.selectNumbers(new String[]{"" + num3});
                        ballChooseView4.selectNumbers(new String[]{"" + num4});
                        ballChooseView5.selectNumbers(new String[]{"" + num5});
                    }
                }
            } else if (currentPlayCode.equals("018-03-01")) {

                for (int i = 0; i < multipleValue; i++) {
                    // Three independent draws, one per position of three-star direct.
                    int num1 = randomInt(9, true);
                    int num2 = randomInt(9, true);
                    int num3 = randomInt(9, true);

                    if (!isChase) {
                        BuyListItemModel bm = new BuyListItemModel();
                        // Three values comma-joined, matching the three-row layout of this play.
                        bm.redNum = num1 + "," + num2 + "," + num3;
                        bm.blueNum = "";
                        bm.playName = "三星直选";
                        bm.playCode = "018-03-01";
                        bm.zhushu = 1;
                        bm.money = 1 * 2;
                        insertBetItem(editPos, bm);
                    } else {
                        // The three rows receive the drawn values in position order.
                        BallChooseView ballChooseView1 = getChoosePart().getItem(0).getBallChooseView();
                        BallChooseView ballChooseView2 = getChoosePart().getItem(1).getBallChooseView();
                        BallChooseView ballChooseView3 = getChoosePart().getItem(2).getBallChooseView();

                        ballChooseView1.selectNumbers(new String[]{"" + num1});
                        ballChooseView2.selectNumbers(new String[]{"" + num2});
                        ballChooseView3.selectNumbers(new String[]{"" + num3});
                    }
                }
            } else if (currentPlayCode.equals("018-07-01")) {
                for (int i = 0; i < multipleValue; i++) {
                    ArrayList<Integer> favorList = new ArrayList<Integer>();
                    // Draws repeat until two different values are collected, so a random
                    // group-three pick never contains a duplicate.
                    while (favorList.size() < 2) {
                        int favor = randomInt(9, true);
                        boolean contains = false;
                        for (int j = 0; j < favorList.size(); j++) {
                            if (favor == favorList.get(j)) {
                                contains = true;
                                break;
                            }
                        }
                        if (!contains) {
                            favorList.add(favor);
                        }
                    }

                    // Sorted so the text is in ascending order; draws 7 then 2 become 2,7.
                    Collections.sort(favorList);

                    // The sorted values are comma-joined, the same separator placeBet uses for
                    // pool plays.
                    String nums = "";
                    for (int j = 0; j < favorList.size(); j++) {
                        nums += favorList.get(j);
                        if (j != favorList.size() - 1) {
                            nums += ",";
                        }
                    }
                    if (!isChase) {
                        BuyListItemModel bm = new BuyListItemModel();
                        bm.redNum = nums;
                        bm.blueNum = "";
                        bm.playName = "三星组三";
                        // Filed under 018-07-02 with 2 bets and money 4, in line with the
                        // times-two factor onSelectionChanged applies to group-three counts.
                        bm.playCode = "018-07-02";
                        bm.zhushu = 2;
                        bm.money = 2 * 2;
                        insertBetItem(editPos, bm);
                    } else {
                        BallChooseView ballChooseView = getChoosePart().getItem(0).getBallChooseView();
                        // nums is split back into strings so the single pool row receives both
                        // drawn values.
                        ballChooseView.selectNumbers(nums.split(","));
                    }
                }
            } else if (currentPlayCode.equals("018-08-01") || ("018-08-03").equals(currentPlayCode) && !isChase) {
                for (int i = 0; i < multipleValue; i++) {
                    ArrayList<Integer> favorList = new ArrayList<Integer>();
                    // Three distinct values, the size of a group-six pick.
                    while (favorList.size() < 3) {
                        int favor = randomInt(9, true);
                        boolean contains = false;
                        for (int j = 0; j < favorList.size(); j++) {
                            if (favor == favorList.get(j)) {
                                contains = true;
                                break;
                            }
                        }
                        if (!contains) {
                            favorList.add(favor);
                        }
                    }

                    // Sorting gives ascending text, so draws 8, 1, 4 produce 1,4,8.
                    Collections.sort(favorList);

                    String nums = "";
                    for (int j = 0; j < favorList.size(); j++) {
                        nums += favorList.get(j);
                        if (j != favorList.size() - 1) {
                            nums += ",";
                        }
                    }
                    if (!isChase) {
                        BuyListItemModel bm = new BuyListItemModel();
                        bm.redNum = nums;
                        bm.blueNum = "";
                        bm.playName = "三星组六";
                        // Entries are always filed as plain group six under 018-08-01, even when
                        // the current play is the 018-08-03 dan/tuo play.
                        bm.playCode = "018-08-01";
                        bm.zhushu = 1;
                        bm.money = 1 * 2;
                        insertBetItem(editPos, bm);
                    } else {
                        // In chase mode all three values are selected together in the one pool
                        // row.
                        BallChooseView ballChooseView = getChoosePart().getItem(0).getBallChooseView();
                        ballChooseView.selectNumbers(nums.split(","));
                    }
                }
            } else if (currentPlayCode.equals("018-02-01")) {
                for (int i = 0; i < multipleValue; i++) {
                    // Two independent draws, one for each two-star position.
                    int num1 = randomInt(9, true);
                    int num2 = randomInt(9, true);

                    if (!isChase) {
                        BuyListItemModel bm = new BuyListItemModel();
                        // Two values comma-joined, one per position, for a single bet.
                        bm.redNum = num1 + "," + num2;
                        bm.blueNum = "";
                        bm.playName = "二星直选";
                        bm.playCode = "018-02-01";
                        bm.zhushu = 1;
                        bm.money = 1 * 2;
                        insertBetItem(editPos, bm);
                    } else {
                        // The tens row gets num1 and the units row num2.
                        BallChooseView ballChooseView1 = getChoosePart().getItem(0).getBallChooseView();
                        BallChooseView ballChooseView2 = getChoosePart().getItem(1).getBallChooseView();

                        ballChooseView1.selectNumbers(new String[]{"" + num1});
                        ballChooseView2.selectNumbers(new String[]{"" + num2});
                    }
                }
            } else if (currentPlayCode.equals("018-06-01")) {
                for (int i = 0; i < multipleValue; i++) {
                    ArrayList<Integer> favorList = new ArrayList<Integer>();
                    // Two distinct values for two-star group, sorted and comma-joined like the
                    // group-three pick.
                    while (favorList.size() < 2) {
                        int favor = randomInt(9, true);
                        boolean contains = false;
                        for (int j = 0; j < favorList.size(); j++) {
                            if (favor == favorList.get(j)) {
                                contains = true;
                                break;
                            }
                        }
                        if (!contains) {
                            favorList.add(favor);
                        }
                    }

                    Collections.sort(favorList);

                    String nums = "";
                    for (int j = 0; j < favorList.size(); j++) {
                        nums += favorList.get(j);
                        if (j != favorList.size() - 1) {
                            nums += ",";
                        }
                    }
                    if (!isChase) {
                        BuyListItemModel bm = new BuyListItemModel();
                        bm.redNum = nums;
                        bm.blueNum = "";
                        bm.playName = "二星组选";
                        // Unlike group three, this play files a random pair as a single bet under
                        // its own -01 code.
                        bm.playCode = "018-06-01";
                        bm.zhushu = 1;
                        bm.money = 1 * 2;
                        insertBetItem(editPos, bm);
                    } else {
                        BallChooseView ballChooseView = getChoosePart().getItem(0).getBallChooseView();
                        ballChooseView.selectNumbers(nums.split(","));
                    }
                }
            } else if (currentPlayCode.equals("018-01-01")) {
                for (int i = 0; i < multipleValue; i++) {
                    // One draw per entry; one-star has a single row.
                    int num = randomInt(9, true);

                    if (!isChase) {
                        BuyListItemModel bm = new BuyListItemModel();
                        // The value alone becomes the number text, with no separators.
                        bm.redNum = num + "";
                        bm.blueNum = "";
                        bm.playName = "一星";
                        bm.playCode = "018-01-01";
                        bm.zhushu = 1;
                        bm.money = 1 * 2;
                        insertBetItem(editPos, bm);
                    } else {
                        BallChooseView ballChooseView1 = getChoosePart().getItem(0).getBallChooseView();
                        ballChooseView1.selectNumbers(new String[]{"" + num});
                    }
                }
            } else if (currentPlayCode.equals("018-23-01")) {
                for (int i = 0; i < multipleValue; i++) {

                    // randomInt(4, false) draws a value for each of the two rows of the
                    // big/small/odd/even play.
                    int num1 = randomInt(4, false);
                    int num2 = randomInt(4, false);

                    if (!isChase) {
                        BuyListItemModel bm = new BuyListItemModel();
                        // The list entry shows labels from AppUtils.getBigSmallOddEvenLabel, while
                        // the chase branch below selects the raw numbers as strings, the numeric
                        // form onCurrentPlayLoaded also converts saved labels into.
                        bm.redNum = AppUtils.getBigSmallOddEvenLabel(num1) + "," + AppUtils.getBigSmallOddEvenLabel(num2);
                        bm.blueNum = "";
                        bm.playName = "大小单双";
                        bm.playCode = "018-23-01";
                        bm.zhushu = 1;
                        bm.money = 1 * 2;
                        insertBetItem(editPos, bm);
                    } else {
                        // Row 0 is the tens row and row 1 the units row, as set up in
                        // onPlayCodeChanged.
                        BallChooseView ballChooseView1 = getChoosePart().getItem(0).getBallChooseView();
                        BallChooseView ballChooseView2 = getChoosePart().getItem(1).getBallChooseView();

                        ballChooseView1.selectNumbers(new String[]{"" + num1});
                        ballChooseView2.selectNumbers(new String[]{"" + num2});
                    }
                }
            }


            // Only the list path touches buyListItems; chase mode leaves the list unchanged and
            // only alters the rows.
            if (!isChase) {
                if (editPos != -1) {
                    // After multipleValue inserts at editPos, the entry being edited has moved down by
                    // multipleValue places, so it is removed at multipleValue + editPos. This relies on
                    // every insert landing at editPos, ahead of that entry.
                    buyListItems.remove(multipleValue + editPos);
                }
                // Redraws the list once after all inserts and the removal, not once per entry.
                refreshBetList();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean accept(BallChooseItemModel item) {
        // Two-star group caps its single pool row at seven numbers.
        if (currentPlayCode.equals("018-06-01")) {
            BallChooseView ballView = getChoosePart().getItem(0).getBallChooseView();

            // The limit applies only when the tapped item is not yet selected, so tapping a
            // selected ball to drop it is always allowed, even with a full row.
            if (!item.isSel) {
                // With seven already chosen, an eighth is refused with a toast and the row stays
                // at seven.
                if (ballView.getSelectedCount() >= 7) {
                    AppUtils.showCenterToast(context, "选择号码不能大于7个");
                    return false;
                }
            }
        } else if (currentPlayCode.equals("018-08-01")) {
            // Group six enforces a dan limit instead of a pool limit.
            BallChooseView ballChooseView = getChoosePart().getItem(0).getBallChooseView();
            ArrayList<BallChooseItemModel> items = ballChooseView.getItems();
            // The last item of the row is checked as the tool item; onPlayCodeChanged appends the
            // dan tool with addDanToolDefault for this play.
            BallChooseItemModel toolItem = items.get(items.size() - 1);

            // The cap applies only while that tool is present and switched on; otherwise taps
            // select ordinary numbers without a limit here.
            if (toolItem.isTools && toolItem.isDanTool && toolItem.isDanToolSel) {
                int danCount = 0;
                // Counts the balls already selected and flagged as dan across the whole row.
                for (BallChooseItemModel item2 : items) {
                    if (item2.isSel && item2.isDan) {
                        danCount++;
                    }
                }
                // At two dan numbers, any further unselected ball is refused while dan mode is on,
                // which keeps 3 minus the dan count at least 1 in the group-six count of
                // onSelectionChanged.
                if (danCount >= 2 && !item.isSel) {
                    AppUtils.showCenterToast(context, "胆码最多只能选择2个");
                    return false;
                }
            }
        }
        // Every other play code, and every tap that passes the checks above, is accepted.
        return true;
    }

    @Override
    protected void resetSelection() {
        try {
            // betCount is zeroed before updateBetCount so the display shows zero bets, then every
            // row is cleared.
            betCount = 0;
            updateBetCount(false);
            getChoosePart().clearAll();
        } catch (Exception e) {
            // Any failure is logged and swallowed, so callers such as placeBet and onChartReady
            // carry on.
            Log.e("iws", "cleanChooseNum e:" + e);
        }
    }

    @Override
    protected void onPlayCodeChanged(String playCode) {
        // Stays null for a play code with no branch below, in which case the current panel is left
        // in place.
        BuyChoosePartView nchoosePart = null;

        if (playCode.equals("018-05-01")) {
            // Five positional rows; setBalls takes the position label as its last argument, and
            // only row 0 carries the prize text.
            nchoosePart = new BuyChoosePartView(context, 5);
            nchoosePart.getItem(0).setBalls(9, true, 1, "万位");
            nchoosePart.getItem(0).setTexts("", "奖金100000元");
            // Each row reports to this activity, so accept filters its taps.
            nchoosePart.getItem(0).getBallChooseView().setChooseListener(this);
            nchoosePart.getItem(1).setBalls(9, true, 1, "千位");
            nchoosePart.getItem(1).setTexts("", "");
            nchoosePart.getItem(1).getBallChooseView().setChooseListener(this);
            nchoosePart.getItem(2).setBalls(9, true, 1, "百位");
            nchoosePart.getItem(2).setTexts("", "");
            nchoosePart.getItem(2).getBallChooseView().setChooseListener(this);
            nchoosePart.getItem(3).setBalls(9, true, 1, "十位");
            nchoosePart.getItem(3).setTexts("", "");
            nchoosePart.getItem(3).getBallChooseView().setChooseListener(this);
            nchoosePart.getItem(4).setBalls(9, true, 1, "个位");
            nchoosePart.getItem(4).setTexts("", "");
            nchoosePart.getItem(4).getBallChooseView().setChooseListener(this);
        } else if (playCode.equals("018-13-01")) {
            // Same five positional rows as five-star direct, differing only in the prize text on
            // row 0.
            nchoosePart = new BuyChoosePartView(context, 5);
            nchoosePart.getItem(0).setBalls(9, true, 1, "万位");
            nchoosePart.getItem(0).setTexts("", "奖金20440元");
            nchoosePart.getItem(0).getBallChooseView().setChooseListener(this);
            nchoosePart.getItem(1).setBalls(9, true, 1, "千位");
            nchoosePart.getItem(1).setTexts("", "");
            nchoosePart.getItem(1).getBallChooseView().setChooseListener(this);
            nchoosePart.getItem(2).setBalls(9, true, 1, "百位");
            nchoosePart.getItem(2).setTexts("", "");
            nchoosePart.getItem(2).getBallChooseView().setChooseListener(this);
            nchoosePart.getItem(3).setBalls(9, true, 1, "十位");
            nchoosePart.getItem(3).setTexts("", "");
            nchoosePart.getItem(3).getBallChooseView().setChooseListener(this);
            nchoosePart.getItem(4).setBalls(9, true, 1, "个位");
            nchoosePart.getItem(4).setTexts("", "");
            nchoosePart.getItem(4).getBallChooseView().setChooseListener(this);
        } else if (playCode.equals("018-03-01")) {
            // Three-star direct uses only the hundreds, tens and units rows.
            nchoosePart = new BuyChoosePartView(context, 3);
            nchoosePart.getItem(0).setBalls(9, true, 1, "百位");
            nchoosePart.getItem(0).setTexts("", "奖金1000元");
            nchoosePart.getItem(0).getBallChooseView().setChooseListener(this);
            nchoosePart.getItem(1).setBalls(9, true, 1, "十位");
            nchoosePart.getItem(1).setTexts("", "");
            nchoosePart.getItem(1).getBallChooseView().setChooseListener(this);
            nchoosePart.getItem(2).setBalls(9, true, 1, "个位");
            nchoosePart.getItem(2).setTexts("", "");
            nchoosePart.getItem(2).getBallChooseView().setChooseListener(this);
        } else if (playCode.equals("018-07-01")) {
            nchoosePart = new BuyChoosePartView(context, 1);
            // Group plays use one pool row set up with setBallOptions instead of positional rows.
            nchoosePart.getItem(0).setBallOptions(9, true, true);
            nchoosePart.getItem(0).setTexts("", "至少选2个 奖金320");
            nchoosePart.getItem(0).getBallChooseView().setChooseListener(this);
        } else if (playCode.equals("018-08-01")) {
            nchoosePart = new BuyChoosePartView(context, 1);
            nchoosePart.getItem(0).setBallOptions(9, true, true);
            nchoosePart.getItem(0).setTexts("", "至少选3个 奖金160");
            nchoosePart.getItem(0).getBallChooseView().setChooseListener(this);
        } else if (playCode.equals("018-02-01")) {
            // Two-star direct has a tens row and a units row.
            nchoosePart = new BuyChoosePartView(context, 2);
            nchoosePart.getItem(0).setBalls(9, true, 1, "十位");
            nchoosePart.getItem(0).setTexts("", "奖金100元");
            nchoosePart.getItem(0).getBallChooseView().setChooseListener(this);
            nchoosePart.getItem(1).setBalls(9, true, 1, "个位");
            nchoosePart.getItem(1).setTexts("", "");
            nchoosePart.getItem(1).getBallChooseView().setChooseListener(this);
        } else if (playCode.equals("018-06-01")) {
            nchoosePart = new BuyChoosePartView(context, 1);
            nchoosePart.getItem(0).setBallOptions(9, true, true);
            nchoosePart.getItem(0).setTexts("", "至少选2个 奖金50");
            nchoosePart.getItem(0).getBallChooseView().setChooseListener(this);
        } else if (playCode.equals("018-01-01")) {
            // One-star has a single units row.
            nchoosePart = new BuyChoosePartView(context, 1);
            nchoosePart.getItem(0).setBalls(9, true, 1, "个位");
            nchoosePart.getItem(0).setTexts("", "奖金10元");
            nchoosePart.getItem(0).getBallChooseView().setChooseListener(this);
        } else if (playCode.equals("018-23-01")) {
            nchoosePart = new BuyChoosePartView(context, 2);
            // The two rows offer the four labels 大, 小, 单, 双 instead of digits; onCurrentPlayLoaded
            // maps saved values for this play onto 1 to 4.
            nchoosePart.getItem(0).setBallNumbers(new String[]{"大", "小", "单", "双"});
            nchoosePart.getItem(0).setTexts("十位", "奖金4元");
            // These rows are given CqshishicaiSingleBallRule and CqshishicaiSecondZoneRule, each
            // built with this activity, in place of the activity itself.
            nchoosePart.getItem(0).getBallChooseView().setChooseListener(new CqshishicaiSingleBallRule(this));
            nchoosePart.getItem(1).setBallNumbers(new String[]{"大", "小", "单", "双"});
            nchoosePart.getItem(1).setTexts("个位", "");
            nchoosePart.getItem(1).getBallChooseView().setChooseListener(new CqshishicaiSecondZoneRule(this));
        } else if (("018-08-03").equals(playCode)) {
            // Row 0 is the dan row and row 1 the tuo row, the order refreshDanTuoBetCount,
            // placeBet and onCurrentPlayLoaded all assume.
            nchoosePart = new BuyChoosePartView(context, 2);
            nchoosePart.getItem(0).setBallOptions(9, true, true);
            nchoosePart.getItem(0).setTexts("胆码", "认为必出的号码 选1-2个");
            // The dan row gets CqshishicaiDanMaxTwoRule and the tuo row CqshishicaiDuplicateRule,
            // both built with this activity.
            nchoosePart.getItem(0).getBallChooseView().setChooseListener(new CqshishicaiDanMaxTwoRule(this));
            nchoosePart.getItem(1).setBallOptions(9, true, true);
            nchoosePart.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
            nchoosePart.getItem(1).getBallChooseView().setChooseListener(new CqshishicaiDuplicateRule(this));
            // Only the tuo row gets the extra tool labelled 全拖.
            nchoosePart.getItem(1).getBallChooseView().addTool("全拖");
        }

        // The frame is emptied only when a new panel was built, so an unknown play code leaves the
        // previous panel showing.
        if (nchoosePart != null) {
            chooseFrame.removeAllViews();
            chooseFrame.addView(nchoosePart);
        }

        // The dan tool is added after the panel is placed in the frame; accept relies on it being
        // the row's last item.
        if (playCode.equals("018-08-01")) {
            nchoosePart.getItem(0).getBallChooseView().addDanToolDefault("设胆");
        }

        // Chase is enabled for every play except 018-08-03, the one play onChaseToggled has no
        // chase path for.
        if (("018-08-03").equals(playCode)) {
            super.setChaseEnabled(false);
        } else {
            super.setChaseEnabled(true);
        }
    }

    @Override
    protected void placeBet() {
        try {
            // -1 means no entry is being edited; either value is passed on to setBetItem and also
            // decides the early close below.
            int editPos = findEditedBetIndex();
            // The panel is read once and reused by every branch.
            BuyChoosePartView ncpv = getChoosePart();

            if (currentPlayCode.equals("018-05-01")) {

                BallChooseView ballChooseView1 = ncpv.getItem(0).getBallChooseView();
                ArrayList<String> list1 = ballChooseView1.getSelectedTexts();
                BallChooseView ballChooseView2 = ncpv.getItem(1).getBallChooseView();
                ArrayList<String> list2 = ballChooseView2.getSelectedTexts();
                BallChooseView ballChooseView3 = ncpv.getItem(2).getBallChooseView();
                ArrayList<String> list3 = ballChooseView3.getSelectedTexts();
                BallChooseView ballChooseView4 = ncpv.getItem(3).getBallChooseView();
                ArrayList<String> list4 = ballChooseView4.getSelectedTexts();
                BallChooseView ballChooseView5 = ncpv.getItem(4).getBallChooseView();
                ArrayList<String> list5 = ballChooseView5.getSelectedTexts();

                // With nothing selected, an existing list and no edit in progress, pressing done
                // only closes the panel. If the list is empty or an entry is being edited, the
                // per-row checks below run instead and report the first empty row.
                if (ballChooseView1.getSelectedCount() == 0
                        && ballChooseView2.getSelectedCount() == 0
                        && ballChooseView3.getSelectedCount() == 0
                        && ballChooseView4.getSelectedCount() == 0
                        && ballChooseView5.getSelectedCount() == 0) {

                    if (buyListItems.size() > 0 && editPos == -1) {
                        toggleChoosePanel();
                        return;
                    }
                }

                // Rows are checked in position order and only the first empty row is reported;
                // each row needs at least one ball.
                if (ballChooseView1.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "万位个数必须大于1个");
                    return;
                }
                if (ballChooseView2.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "千位个数必须大于1个");
                    return;
                }
                if (ballChooseView3.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "百位个数必须大于1个");
                    return;
                }
                if (ballChooseView4.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "十位个数必须大于1个");
                    return;
                }
                if (ballChooseView5.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "个位个数必须大于1个");
                    return;
                }

                // Within a position the choices are joined by spaces, and positions are then
                // joined by commas, so 1 and 3 in the first row with one ball elsewhere gives 1
                // 3,5,7,2,9.
                String strr1 = "";
                for (int i = 0; i < list1.size(); i++) {
                    strr1 += list1.get(i);
                    if (i != list1.size() - 1) {
                        strr1 += " ";
                    }
                }

                String strr2 = "";
                for (int i = 0; i < list2.size(); i++) {
                    strr2 += list2.get(i);
                    if (i != list2.size() - 1) {
                        strr2 += " ";
                    }
                }

                String strr3 = "";
                for (int i = 0; i < list3.size(); i++) {
                    strr3 += list3.get(i);
                    if (i != list3.size() - 1) {
                        strr3 += " ";
                    }
                }

                String strr4 = "";
                for (int i = 0; i < list4.size(); i++) {
                    strr4 += list4.get(i);
                    if (i != list4.size() - 1) {
                        strr4 += " ";
                    }
                }

                String strr5 = "";
                for (int i = 0; i < list5.size(); i++) {
                    strr5 += list5.get(i);
                    if (i != list5.size() - 1) {
                        strr5 += " ";
                    }
                }

                BuyListItemModel bm = new BuyListItemModel();
                bm.redNum = strr1 + "," + strr2 + "," + strr3 + "," + strr4 + "," + strr5;
                bm.blueNum = "";
                bm.playName = "五星直选";
                // One bet keeps the -01 code and any larger count is filed under -02. betCount
                // comes from onSelectionChanged as the product of the row counts, so 2*1*1*1*1 = 2
                // selects 018-05-02.
                if (betCount == 1) {
                    bm.playCode = "018-05-01";
                } else {
                    bm.playCode = "018-05-02";
                }
                bm.zhushu = betCount;
                // Money is always 2 per bet.
                bm.money = betCount * 2;

                // The entry goes to setBetItem with the edit index found at the start, then the
                // list view is redrawn.
                setBetItem(editPos, bm);
                refreshBetList();

            } else if (currentPlayCode.equals("018-13-01")) {

                BallChooseView ballChooseView1 = ncpv.getItem(0).getBallChooseView();
                ArrayList<String> list1 = ballChooseView1.getSelectedTexts();
                BallChooseView ballChooseView2 = ncpv.getItem(1).getBallChooseView();
                ArrayList<String> list2 = ballChooseView2.getSelectedTexts();
                BallChooseView ballChooseView3 = ncpv.getItem(2).getBallChooseView();
                ArrayList<String> list3 = ballChooseView3.getSelectedTexts();
                BallChooseView ballChooseView4 = ncpv.getItem(3).getBallChooseView();
                ArrayList<String> list4 = ballChooseView4.getSelectedTexts();
                BallChooseView ballChooseView5 = ncpv.getItem(4).getBallChooseView();
                ArrayList<String> list5 = ballChooseView5.getSelectedTexts();

                // Five-star group repeats the five-star direct checks and text format exactly.
                if (ballChooseView1.getSelectedCount() == 0
                        && ballChooseView2.getSelectedCount() == 0
                        && ballChooseView3.getSelectedCount() == 0
                        && ballChooseView4.getSelectedCount() == 0
                        && ballChooseView5.getSelectedCount() == 0) {

                    if (buyListItems.size() > 0 && editPos == -1) {
                        toggleChoosePanel();
                        return;
                    }
                }

                if (ballChooseView1.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "万位个数必须大于1个");
                    return;
                }
                if (ballChooseView2.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "千位个数必须大于1个");
                    return;
                }
                if (ballChooseView3.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "百位个数必须大于1个");
                    return;
                }
                if (ballChooseView4.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "十位个数必须大于1个");
                    return;
                }
                if (ballChooseView5.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "个位个数必须大于1个");
                    return;
                }

                String strr1 = "";
                for (int i = 0; i < list1.size(); i++) {
                    strr1 += list1.get(i);
                    if (i != list1.size() - 1) {
                        strr1 += " ";
                    }
                }

                String strr2 = "";
                for (int i = 0; i < list2.size(); i++) {
                    strr2 += list2.get(i);
                    if (i != list2.size() - 1) {
                        strr2 += " ";
                    }
                }

                String strr3 = "";
                for (int i = 0; i < list3.size(); i++) {
                    strr3 += list3.get(i);
                    if (i != list3.size() - 1) {
                        strr3 += " ";
                    }
                }

                String strr4 = "";
                for (int i = 0; i < list4.size(); i++) {
                    strr4 += list4.get(i);
                    if (i != list4.size() - 1) {
                        strr4 += " ";
                    }
                }

                String strr5 = "";
                for (int i = 0; i < list5.size(); i++) {
                    strr5 += list5.get(i);
                    if (i != list5.size() - 1) {
                        strr5 += " ";
                    }
                }

                BuyListItemModel bm = new BuyListItemModel();
                bm.redNum = strr1 + "," + strr2 + "," + strr3 + "," + strr4 + "," + strr5;
                bm.blueNum = "";
                bm.playName = "五星通选";
                // The same single/multiple split as five-star direct: 018-13-01 for exactly one
                // bet, 018-13-02 otherwise.
                if (betCount == 1) {
                    bm.playCode = "018-13-01";
                } else {
                    bm.playCode = "018-13-02";
                }
                bm.zhushu = betCount;
                bm.money = betCount * 2;

                setBetItem(editPos, bm);
                refreshBetList();
            } else if (currentPlayCode.equals("018-03-01")) {

                BallChooseView ballChooseView1 = ncpv.getItem(0).getBallChooseView();
                ArrayList<String> list1 = ballChooseView1.getSelectedTexts();
                BallChooseView ballChooseView2 = ncpv.getItem(1).getBallChooseView();
                ArrayList<String> list2 = ballChooseView2.getSelectedTexts();
                BallChooseView ballChooseView3 = ncpv.getItem(2).getBallChooseView();
                ArrayList<String> list3 = ballChooseView3.getSelectedTexts();

                // Three-star direct needs a ball in each of its three rows once the early close
                // has been ruled out.
                if (ballChooseView1.getSelectedCount() == 0
                        && ballChooseView2.getSelectedCount() == 0
                        && ballChooseView3.getSelectedCount() == 0) {

                    if (buyListItems.size() > 0 && editPos == -1) {
                        toggleChoosePanel();
                        return;
                    }
                }

                if (ballChooseView1.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "百位个数必须大于1个");
                    return;
                }
                if (ballChooseView2.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "十位个数必须大于1个");
                    return;
                }
                if (ballChooseView3.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "个位个数必须大于1个");
                    return;
                }

                String strr1 = "";
                for (int i = 0; i < list1.size(); i++) {
                    strr1 += list1.get(i);
                    if (i != list1.size() - 1) {
                        strr1 += " ";
                    }
                }

                String strr2 = "";
                for (int i = 0; i < list2.size(); i++) {
                    strr2 += list2.get(i);
                    if (i != list2.size() - 1) {
                        strr2 += " ";
                    }
                }

                String strr3 = "";
                for (int i = 0; i < list3.size(); i++) {
                    strr3 += list3.get(i);
                    if (i != list3.size() - 1) {
                        strr3 += " ";
                    }
                }

                BuyListItemModel bm = new BuyListItemModel();
                // Three positions joined like the five-star plays, spaces within a row and commas
                // between rows.
                bm.redNum = strr1 + "," + strr2 + "," + strr3;
                bm.blueNum = "";
                bm.playName = "三星直选";
                if (betCount == 1) {
                    bm.playCode = "018-03-01";
                } else {
                    bm.playCode = "018-03-02";
                }
                bm.zhushu = betCount;
                bm.money = betCount * 2;

                setBetItem(editPos, bm);
                refreshBetList();
            } else if (currentPlayCode.equals("018-07-01")) {

                BallChooseView ballChooseView = ncpv.getItem(0).getBallChooseView();
                ArrayList<String> list = ballChooseView.getSelectedTexts();

                // Single-row plays use the same early close when the row is empty.
                if (ballChooseView.getSelectedCount() == 0) {
                    if (buyListItems.size() > 0 && editPos == -1) {
                        toggleChoosePanel();
                        return;
                    }
                }

                // Group three needs at least two numbers; unlike the positional plays, its pool is
                // joined with commas.
                if (ballChooseView.getSelectedCount() < 2) {
                    AppUtils.showCenterToast(context, "选号个数必须大于两个");
                    return;
                }

                String strr = "";
                for (int i = 0; i < list.size(); i++) {
                    strr += list.get(i);
                    if (i != list.size() - 1) {
                        strr += ",";
                    }
                }

                BuyListItemModel bm = new BuyListItemModel();
                bm.redNum = strr;
                bm.blueNum = "";
                bm.playName = "三星组三";
                if (betCount == 1) {
                    bm.playCode = "018-07-01";
                } else {
                    bm.playCode = "018-07-02";
                }
                // betCount here already carries the doubling onSelectionChanged applies to group
                // three.
                bm.zhushu = betCount;
                bm.money = betCount * 2;

                setBetItem(editPos, bm);
                refreshBetList();

            } else if (currentPlayCode.equals("018-08-01")) {

                BallChooseView ballChooseView1 = ncpv.getItem(0).getBallChooseView();
                ArrayList<String> list1 = ballChooseView1.getSelectedTexts();

                if (ballChooseView1.getSelectedCount() == 0) {
                    if (buyListItems.size() > 0 && editPos == -1) {
                        toggleChoosePanel();
                        return;
                    }
                }

                // At least three numbers, dan and tuo together, are required before the split
                // below.
                if (ballChooseView1.getSelectedCount() < 3) {
                    AppUtils.showCenterToast(context, "选号个数必须大于3个");
                    return;
                }

                // Ordinary balls are split by their dan flag; tool items and the dan tool are
                // skipped so they never reach the bet text.
                ArrayList<BallChooseItemModel> items = ballChooseView1.getItems();
                boolean hasDan = false;
                ArrayList<String> danlist = new ArrayList<String>();
                ArrayList<String> tuolist = new ArrayList<String>();
                for (BallChooseItemModel item : items) {
                    if (!item.isTools && !item.isDanTool && item.isSel) {
                        if (item.isDan) {
                            hasDan = true;
                            danlist.add(item.textStr);
                        } else {
                            tuolist.add(item.textStr);
                        }
                    }
                }

                // Without any dan the pick is filed as plain group six, comma-joined like the
                // other pool plays.
                if (!hasDan) {
                    if (ballChooseView1.getSelectedCount() < 3) {
                        AppUtils.showCenterToast(context, "选号个数必须大于3个");
                        return;
                    }

                    String strr1 = "";
                    for (int i = 0; i < list1.size(); i++) {
                        strr1 += list1.get(i);
                        if (i != list1.size() - 1) {
                            strr1 += ",";
                        }
                    }

                    BuyListItemModel bm = new BuyListItemModel();
                    bm.redNum = strr1;
                    bm.blueNum = "";
                    bm.playName = "三星组六";
                    if (betCount == 1) {
                        bm.playCode = "018-08-01";
                    } else {
                        bm.playCode = "018-08-02";
                    }
                    bm.zhushu = betCount;
                    bm.money = betCount * 2;

                    setBetItem(editPos, bm);
                } else {
                    // With dan numbers, betCount must be positive; onSelectionChanged computes it
                    // as combinations(3 - dan count, tuo count).
                    if (betCount <= 0) {
                        AppUtils.showCenterToast(context, "至少选择1注");
                        return;
                    }

                    String strr1 = "";
                    for (int i = 0; i < danlist.size(); i++) {
                        strr1 += danlist.get(i);
                        if (i != danlist.size() - 1) {
                            strr1 += ",";
                        }
                    }

                    String strr2 = "";
                    for (int i = 0; i < tuolist.size(); i++) {
                        strr2 += tuolist.get(i);
                        if (i != tuolist.size() - 1) {
                            strr2 += ",";
                        }
                    }
                    BuyListItemModel bm = new BuyListItemModel();
                    // Dan and tuo are stored as dan@tuo, for example 3@5,7,8; onCurrentPlayLoaded
                    // splits on @ to restore them and, for a one-row panel, passes the tuo part
                    // first.
                    bm.redNum = strr1 + "@" + strr2;
                    bm.blueNum = "";
                    bm.playName = "三星组六胆拖";
                    bm.playCode = "018-08-03";
                    // showNum carries a two-line HTML display of the dan and tuo numbers for the
                    // bet list.
                    bm.showNum = "<font color=\"#d24c0a\">胆：" + strr1 + "</font><br/>  <font color=\"#d24c0a\">拖：" + strr2 + "</font>";
                    bm.zhushu = betCount;
                    bm.money = betCount * 2;
                    bm.orderissueattach = "胆拖样式1";

                    setBetItem(editPos, bm);
                }

                // One redraw covers both the plain and dan/tuo outcomes.
                refreshBetList();

            } else if (currentPlayCode.equals("018-02-01")) {

                BallChooseView ballChooseView1 = ncpv.getItem(0).getBallChooseView();
                ArrayList<String> list1 = ballChooseView1.getSelectedTexts();
                BallChooseView ballChooseView2 = ncpv.getItem(1).getBallChooseView();
                ArrayList<String> list2 = ballChooseView2.getSelectedTexts();

                if (ballChooseView1.getSelectedCount() == 0
                        && ballChooseView2.getSelectedCount() == 0) {

                    if (buyListItems.size() > 0 && editPos == -1) {
                        toggleChoosePanel();
                        return;
                    }
                }

                // Each two-star position must have a ball before the entry is built.
                if (ballChooseView1.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "十位个数必须大于1个");
                    return;
                }
                if (ballChooseView2.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "个位个数必须大于1个");
                    return;
                }

                String strr1 = "";
                for (int i = 0; i < list1.size(); i++) {
                    strr1 += list1.get(i);
                    if (i != list1.size() - 1) {
                        strr1 += " ";
                    }
                }

                String strr2 = "";
                for (int i = 0; i < list2.size(); i++) {
                    strr2 += list2.get(i);
                    if (i != list2.size() - 1) {
                        strr2 += " ";
                    }
                }

                BuyListItemModel bm = new BuyListItemModel();
                // Spaces within a row and one comma between the tens and units rows.
                bm.redNum = strr1 + "," + strr2;
                bm.blueNum = "";
                bm.playName = "二星直选";
                if (betCount == 1) {
                    bm.playCode = "018-02-01";
                } else {
                    bm.playCode = "018-02-02";
                }
                bm.zhushu = betCount;
                bm.money = betCount * 2;

                setBetItem(editPos, bm);
                refreshBetList();
            } else if (currentPlayCode.equals("018-06-01")) {

                BallChooseView ballChooseView = ncpv.getItem(0).getBallChooseView();
                ArrayList<String> list = ballChooseView.getSelectedTexts();

                if (ballChooseView.getSelectedCount() == 0) {
                    if (buyListItems.size() > 0 && editPos == -1) {
                        toggleChoosePanel();
                        return;
                    }
                }

                // Two-star group needs at least two numbers in its pool row.
                if (ballChooseView.getSelectedCount() < 2) {
                    AppUtils.showCenterToast(context, "选号个数必须大于2个");
                    return;
                }

                String strr = "";
                for (int i = 0; i < list.size(); i++) {
                    strr += list.get(i);
                    if (i != list.size() - 1) {
                        strr += ",";
                    }
                }

                BuyListItemModel bm = new BuyListItemModel();
                bm.redNum = strr;
                bm.blueNum = "";
                bm.playName = "二星组选";
                if (betCount == 1) {
                    bm.playCode = "018-06-01";
                } else {
                    bm.playCode = "018-06-02";
                }
                bm.zhushu = betCount;
                bm.money = betCount * 2;

                setBetItem(editPos, bm);
                refreshBetList();

            } else if (currentPlayCode.equals("018-01-01")) {

                BallChooseView ballChooseView = ncpv.getItem(0).getBallChooseView();
                ArrayList<String> list = ballChooseView.getSelectedTexts();

                if (ballChooseView.getSelectedCount() == 0) {
                    if (buyListItems.size() > 0 && editPos == -1) {
                        toggleChoosePanel();
                        return;
                    }
                }

                // One-star needs at least one ball; each selected ball is a bet, so betCount
                // equals the selection size.
                if (ballChooseView.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "选号个数必须大于1个");
                    return;
                }

                String strr = "";
                for (int i = 0; i < list.size(); i++) {
                    strr += list.get(i);
                    if (i != list.size() - 1) {
                        strr += ",";
                    }
                }

                BuyListItemModel bm = new BuyListItemModel();
                bm.redNum = strr;
                bm.blueNum = "";
                bm.playName = "一星";
                if (betCount == 1) {
                    bm.playCode = "018-01-01";
                } else {
                    bm.playCode = "018-01-02";
                }
                bm.zhushu = betCount;
                bm.money = betCount * 2;

                setBetItem(editPos, bm);
                refreshBetList();

            } else if (currentPlayCode.equals("018-23-01")) {

                BallChooseView ballChooseView1 = ncpv.getItem(0).getBallChooseView();
                ArrayList<String> list1 = ballChooseView1.getSelectedTexts();
                BallChooseView ballChooseView2 = ncpv.getItem(1).getBallChooseView();
                ArrayList<String> list2 = ballChooseView2.getSelectedTexts();

                // Big/small/odd/even uses the same early close and per-row checks as the
                // positional plays.
                if (ballChooseView1.getSelectedCount() == 0
                        && ballChooseView2.getSelectedCount() == 0) {
                    if (buyListItems.size() > 0 && editPos == -1) {
                        toggleChoosePanel();
                        return;
                    }
                }

                if (ballChooseView1.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "十位个数必须大于1个");
                    return;
                }
                if (ballChooseView2.getSelectedCount() <= 0) {
                    AppUtils.showCenterToast(context, "个位个数必须大于1个");
                    return;
                }

                BuyListItemModel bm = new BuyListItemModel();
                // Only the first selected label of each row is used, so the entry holds one label
                // per position, for example 大,单.
                bm.redNum = list1.get(0) + "," + list2.get(0);
                bm.blueNum = "";
                bm.playName = "大小单双";
                // This play always keeps the -01 code, with no single/multiple split.
                bm.playCode = "018-23-01";
                bm.zhushu = betCount;
                bm.money = betCount * 2;

                setBetItem(editPos, bm);
                refreshBetList();
            } else if (("018-08-03").equals(currentPlayCode)) {
                BallChooseView ballChooseView1 = ncpv.getItem(0).getBallChooseView();
                BallChooseView ballChooseView2 = ncpv.getItem(1).getBallChooseView();

                ArrayList<String> list1 = ballChooseView1.getSelectedTexts();
                ArrayList<String> list2 = ballChooseView2.getSelectedTexts();

                // An empty two-row panel closes early under the same conditions as the other
                // plays.
                if (ballChooseView1.getSelectedCount() == 0
                        && ballChooseView2.getSelectedCount() == 0) {
                    if (buyListItems.size() > 0 && editPos == -1) {
                        toggleChoosePanel();
                        return;
                    }
                }

                // betCount is the only validation here: computed as in refreshDanTuoBetCount, a
                // zero count covers both a missing dan and too few tuo numbers.
                if (betCount <= 0) {
                    AppUtils.showCenterToast(context, "至少选择1注");
                    return;
                }

                String strr1 = "";
                for (int i = 0; i < list1.size(); i++) {
                    strr1 += list1.get(i);
                    if (i != list1.size() - 1) {
                        strr1 += ",";
                    }
                }

                String strr2 = "";
                for (int i = 0; i < list2.size(); i++) {
                    strr2 += list2.get(i);
                    if (i != list2.size() - 1) {
                        strr2 += ",";
                    }
                }

                BuyListItemModel bm = new BuyListItemModel();
                // The same dan@tuo text as the one-row dan variant, but read from two separate
                // rows.
                bm.redNum = strr1 + "@" + strr2;
                bm.blueNum = "";
                bm.playName = "三星组六胆拖";
                // playCode is taken from currentPlayCode, which in this branch is 018-08-03.
                bm.playCode = currentPlayCode;
                bm.showNum = "<font color=\"#d24c0a\">胆：" + strr1 + "</font><br/>  <font color=\"#d24c0a\">拖：" + strr2 + "</font>";
                bm.zhushu = betCount;
                bm.money = betCount * 2;

                setBetItem(editPos, bm);
                refreshBetList();
            }

            //关闭选择区
            toggleChoosePanel();
            // Reached after any branch that did not return early, including when currentPlayCode
            // matched no branch, so the panel is closed and the rows and count cleared either way.
            resetSelection();

        } catch (Exception e) {
            Log.e("iws", "chooseDone e:" + e);
        }
    }

    @Override
    protected void loadOmissionForIssue(String omissionStr) {
        try {
            // defaultStr and singleStr start as the same string and are sliced the same way below.
            String defaultStr = omissionStr;
            String singleStr = omissionStr;

            // An empty omission string is replaced with AppUtils.buildDashSeparator(60), so the
            // slicing below always has input.
            if (omissionStr.equals("")) {
                defaultStr = AppUtils.buildDashSeparator(60);
                singleStr = AppUtils.buildDashSeparator(60);
            }
            // The string is cut into five ten-entry blocks, 0-9 through 40-49, one per position;
            // both five-position plays use all of them in order.
            if (currentPlayCode.equals("018-05-01") || currentPlayCode.equals("018-13-01")) {
                getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(defaultStr, 0, 9), 20);
                getChoosePart().getItem(1).getBallChooseView().setLostValues(AppUtils.splitSubRange(defaultStr, 10, 19), 20);
                getChoosePart().getItem(2).getBallChooseView().setLostValues(AppUtils.splitSubRange(defaultStr, 20, 29), 20);
                getChoosePart().getItem(3).getBallChooseView().setLostValues(AppUtils.splitSubRange(defaultStr, 30, 39), 20);
                getChoosePart().getItem(4).getBallChooseView().setLostValues(AppUtils.splitSubRange(defaultStr, 40, 49), 20);

            } else if (currentPlayCode.equals("018-03-01")) {
                // Three-star rows take the last three blocks, 20-29 to 40-49, the same
                // trailing-position mapping onColdHotLoaded uses for the cold/hot lists.
                getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(singleStr, 20, 29), 20);
                getChoosePart().getItem(1).getBallChooseView().setLostValues(AppUtils.splitSubRange(singleStr, 30, 39), 20);
                getChoosePart().getItem(2).getBallChooseView().setLostValues(AppUtils.splitSubRange(singleStr, 40, 49), 20);

            } else if (currentPlayCode.equals("018-02-01")) {
                // Two-star rows take the last two blocks.
                getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(singleStr, 30, 39), 20);
                getChoosePart().getItem(1).getBallChooseView().setLostValues(AppUtils.splitSubRange(singleStr, 40, 49), 20);

            } else if (currentPlayCode.equals("018-01-01")) {
                // One-star takes only the last block.
                getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(singleStr, 40, 49), 20);

            }
            // Icon state 1 is set for every play code, including those with no branch above;
            // onColdHotLoaded sets state 2.
            getChoosePart().setIconVisibility(1);
        } catch (Exception e) {
            Log.e("iws", "showOmission e:" + e);
        }
    }

    @Override
    public void onSelectionChanged() {
        if (currentPlayCode.equals("018-05-01")) {
            BallChooseView ballChooseView1 = getChoosePart().getItem(0).getBallChooseView();
            BallChooseView ballChooseView2 = getChoosePart().getItem(1).getBallChooseView();
            BallChooseView ballChooseView3 = getChoosePart().getItem(2).getBallChooseView();
            BallChooseView ballChooseView4 = getChoosePart().getItem(3).getBallChooseView();
            BallChooseView ballChooseView5 = getChoosePart().getItem(4).getBallChooseView();

            // Direct plays count bets as the product of the selections per position: 2, 1, 1, 3
            // and 1 balls give 6 bets, and any empty row makes the count 0.
            betCount = ballChooseView1.getSelectedCount()
                    * ballChooseView2.getSelectedCount()
                    * ballChooseView3.getSelectedCount()
                    * ballChooseView4.getSelectedCount()
                    * ballChooseView5.getSelectedCount();
            // The flag is whether any row has a selection, regardless of whether the bet count is
            // zero.
            updateBetCount(ballChooseView1.getSelectedCount() + ballChooseView2.getSelectedCount() + ballChooseView3.getSelectedCount() + ballChooseView4.getSelectedCount() + ballChooseView5.getSelectedCount() > 0);

        } else if (currentPlayCode.equals("018-13-01")) {
            BallChooseView ballChooseView1 = getChoosePart().getItem(0).getBallChooseView();
            BallChooseView ballChooseView2 = getChoosePart().getItem(1).getBallChooseView();
            BallChooseView ballChooseView3 = getChoosePart().getItem(2).getBallChooseView();
            BallChooseView ballChooseView4 = getChoosePart().getItem(3).getBallChooseView();
            BallChooseView ballChooseView5 = getChoosePart().getItem(4).getBallChooseView();

            betCount = ballChooseView1.getSelectedCount()
                    * ballChooseView2.getSelectedCount()
                    * ballChooseView3.getSelectedCount()
                    * ballChooseView4.getSelectedCount()
                    * ballChooseView5.getSelectedCount();
            updateBetCount(ballChooseView1.getSelectedCount() + ballChooseView2.getSelectedCount() + ballChooseView3.getSelectedCount() + ballChooseView4.getSelectedCount() + ballChooseView5.getSelectedCount() > 0);

        } else if (currentPlayCode.equals("018-03-01")) {
            BallChooseView ballChooseView1 = getChoosePart().getItem(0).getBallChooseView();
            BallChooseView ballChooseView2 = getChoosePart().getItem(1).getBallChooseView();
            BallChooseView ballChooseView3 = getChoosePart().getItem(2).getBallChooseView();

            // Three-star direct uses the same product over its three rows.
            betCount = ballChooseView1.getSelectedCount()
                    * ballChooseView2.getSelectedCount()
                    * ballChooseView3.getSelectedCount();
            updateBetCount(ballChooseView1.getSelectedCount() + ballChooseView2.getSelectedCount() + ballChooseView3.getSelectedCount() > 0);

        } else if (currentPlayCode.equals("018-07-01")) {
            BallChooseView ballChooseView = getChoosePart().getItem(0).getBallChooseView();
            // Group three counts combinations(2, n) and doubles it; the random pick path also
            // files a two-number pick as 2 bets.
            betCount = combinations(2, ballChooseView.getSelectedCount()) * 2;
            updateBetCount(ballChooseView.getSelectedCount() > 0);

        } else if (currentPlayCode.equals("018-08-01")) {
            BallChooseView ballChooseView = getChoosePart().getItem(0).getBallChooseView();
            ArrayList<BallChooseItemModel> items = ballChooseView.getItems();
            // reodcount collects ordinary selected balls and bluecount dan balls; tool items are
            // excluded.
            int reodcount = 0, bluecount = 0;
            for (BallChooseItemModel item : items) {
                if (!item.isTools && item.isSel) {
                    if (item.isDan) {
                        bluecount++;
                    } else {
                        reodcount++;
                    }
                }
            }
            // With no dan this is combinations(3, n) for a plain pick; with 2 dan and 4 others it
            // is combinations(1, 4). accept keeps bluecount at 2 or below while the dan tool is
            // on.
            betCount = combinations(3 - bluecount, reodcount);
            updateBetCount(ballChooseView.getSelectedCount() > 0);

        } else if (currentPlayCode.equals("018-02-01")) {
            BallChooseView ballChooseView1 = getChoosePart().getItem(0).getBallChooseView();
            BallChooseView ballChooseView2 = getChoosePart().getItem(1).getBallChooseView();

            // Two-star direct multiplies its two row counts, so 3 tens and 2 units give 6 bets.
            betCount = ballChooseView1.getSelectedCount()
                    * ballChooseView2.getSelectedCount();
            updateBetCount(ballChooseView1.getSelectedCount() + ballChooseView2.getSelectedCount() > 0);

        } else if (currentPlayCode.equals("018-06-01")) {
            BallChooseView ballChooseView = getChoosePart().getItem(0).getBallChooseView();
            // Two-star group counts combinations(2, n) with no doubling.
            betCount = combinations(2, ballChooseView.getSelectedCount());
            updateBetCount(ballChooseView.getSelectedCount() > 0);

        } else if (currentPlayCode.equals("018-01-01")) {
            BallChooseView ballChooseView = getChoosePart().getItem(0).getBallChooseView();
            // One-star: each selected ball is one bet.
            betCount = ballChooseView.getSelectedCount();
            updateBetCount(ballChooseView.getSelectedCount() > 0);

        }
        // Runs for every play; for play codes without a branch above, betCount is left as it was
        // and still shown.
        showPrizeForPlay(betCount * 2, currentPlayCode);
    }

    @Override
    protected void onCurrentPlayLoaded(String currentPlay) {

        try {
            // A blank saved selection leaves the rows untouched.
            if (TextUtil.isBlank(currentPlay)) {
                return;
            }

            // All rows are cleared first, so the restored selection replaces what was there rather
            // than adding to it.
            for (int i = 0; i < getChoosePart().getItemCount(); i++) {
                getChoosePart().getItem(i).getBallChooseView().clearSelection();
            }
            // Text containing @ is a dan/tuo pick in the dan@tuo form placeBet writes.
            if (currentPlay.indexOf("@") != -1) {
                String[] numstrs = currentPlay.split("@");
                if (getChoosePart().getItemCount() == 1) {
                    // On a one-row panel, setSelected gets the tuo part first and the dan part
                    // second, so 3@5,7,8 passes {5,7,8} then {3}.
                    getChoosePart().getItem(0).getBallChooseView().setSelected(numstrs[1].split(","), numstrs[0].split(","));
                } else if (getChoosePart().getItemCount() == 2) {
                    // On the two-row 018-08-03 panel the dan part fills row 0 and the tuo part row
                    // 1; with any other row count nothing is restored.
                    getChoosePart().getItem(0).getBallChooseView().selectNumbers(numstrs[0].split(","));
                    getChoosePart().getItem(1).getBallChooseView().selectNumbers(numstrs[1].split(","));
                }

                return;
            } else if (currentPlay.indexOf("@") == -1) {
                // Otherwise | separates positions and segment i fills row i, so 1,3|5|7|2|9
                // selects 1 and 3 in row 0 and one ball in each later row. More segments than rows
                // throws and is logged below.
                String[] numstrs = currentPlay.split("\\|");

                for (int i = 0; i < numstrs.length; i++) {
                    // A blank segment is skipped but still uses its index, so the following
                    // segment keeps its own row.
                    if (!TextUtil.isNotBlank(numstrs[i])) {
                        continue;
                    }
                    String[] items = numstrs[i].split(",");
                    // If the comma split gives an empty array, the whole segment is used as one
                    // value.
                    if (TextUtil.isEmptyArray(items)) {
                        items = new String[]{numstrs[i]};
                    }
                    // Big/small/odd/even values may arrive as 00 to 03 or as labels and are mapped
                    // to 1 to 4, so 大|单 selects 1 in row 0 and 3 in row 1; any other value is
                    // passed through unchanged.
                    if (("018-23-01").equals(currentPlayCode)) {
                        for (int j = 0; j < items.length; j++) {
                            if ("00".equals(items[j]) || "大".equals(items[j])) {
                                items[j] = "1";
                            } else if ("01".equals(items[j]) || "小".equals(items[j])) {
                                items[j] = "2";
                            } else if ("02".equals(items[j]) || "单".equals(items[j])) {
                                items[j] = "3";
                            } else if ("03".equals(items[j]) || "双".equals(items[j])) {
                                items[j] = "4";
                            }
                        }
                    }

                    // Each segment's values are selected in the row with the same index.
                    getChoosePart().getItem(i).getBallChooseView().selectNumbers(items);
                }

                return;
            }

            String[] numstrs = currentPlay.split(",");
            getChoosePart().getItem(0).getBallChooseView().selectNumbers(numstrs);
        } catch (Exception e) {
            Log.e("iws", "numberChoose e:" + e);
        }
    }

    @Override
    protected void onChartReady() {
        try {
            // Rebuilds the bet list from buyList, one list item per entry.
            for (int i = 0; i < buyList.size(); i++) {
                BetDataInnerModel bdm = buyList.get(i);

                BuyListItemModel bm = new BuyListItemModel();
                if (bdm.pc.equals("018-23-01")) {
                    // Big/small/odd/even numbers are turned into Chinese labels by
                    // AppUtils.digitsToChinese; every other play has each occurrence of _, removed
                    // from its number text.
                    bm.redNum = AppUtils.digitsToChinese(bdm.number);
                } else {
                    bm.redNum = bdm.number.replace("_,", "");
                }

                bm.blueNum = "";
                bm.playCode = bdm.pc;
                // bets becomes zhushu, and money is 2 per bet as everywhere else.
                bm.zhushu = bdm.bets;
                bm.money = bdm.bets * 2;

                // The -01 single and -02 multiple codes share a display name; a pc not listed here
                // leaves playName unset.
                if (bdm.pc.equals("018-05-01") || bdm.pc.equals("018-05-02")) {
                    bm.playName = "五星直选";
                } else if (bdm.pc.equals("018-13-01") || bdm.pc.equals("018-13-02")) {
                    bm.playName = "五星通选";
                } else if (bdm.pc.equals("018-03-01") || bdm.pc.equals("018-03-02")) {
                    bm.playName = "三星直选";
                } else if (bdm.pc.equals("018-07-01") || bdm.pc.equals("018-07-02")) {
                    bm.playName = "三星组三";
                } else if (bdm.pc.equals("018-08-01") || bdm.pc.equals("018-08-02")) {
                    bm.playName = "三星组六";
                } else if (bdm.pc.equals("018-02-01") || bdm.pc.equals("018-02-02")) {
                    bm.playName = "二星直选";
                } else if (bdm.pc.equals("018-06-01") || bdm.pc.equals("018-06-02")) {
                    bm.playName = "二星组选";
                } else if (bdm.pc.equals("018-01-01") || bdm.pc.equals("018-01-02")) {
                    bm.playName = "一星";
                } else if (bdm.pc.equals("018-23-01")) {
                    bm.playName = "大小单双";
                } else if (bdm.pc.equals("018-08-03")) {
                    // The dan/tuo play has a single code with no -02 variant.
                    bm.playName = "三星组六胆拖";
                }

                // Each entry goes to the front, so the list ends up in the reverse of buyList
                // order.
                buyListItems.add(0, bm);
            }
            // Once every entry is added, the list is redrawn, the panel toggled and the selection
            // cleared, the same closing steps placeBet ends with.
            refreshBetList();
            toggleChoosePanel();
            resetSelection();


        } catch (Exception e) {
            Log.e("iws", "rebuy e:" + e);
        }
    }
}
