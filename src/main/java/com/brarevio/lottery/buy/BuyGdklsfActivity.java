/*
 * Turns ball selections for the plays coded 025-xx-yy into bet list items, with money always set
 * to two per bet. onPlayCodeChanged builds the choose area for a code; for 025-02-01 it inflates a
 * single toggle layout instead. accept vetoes picks that break a play's rule, and
 * onSelectionChanged or updateDanTuoBetCount recompute betCount; placeBet validates that count and
 * stores the bet. loadOmissionForIssue and onColdHotLoaded push per-number data into the same
 * panels, onChaseToggled adds random picks, and onCurrentPlayLoaded and onChartReady refill panels
 * or the list from saved numbers. The fields currentPlayCode, betCount, buyListItems and
 * chooseFrame are shared, so a method that branches on currentPlayCode expects the panels
 * onPlayCodeChanged built for that code.
 */
package com.brarevio.lottery.buy;

import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.R;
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
 * Passes itself to setChooseListener on the panels of every play except 025-02-01 and the five
 * dan-tuo codes, which get the BuyGdklsf listener objects instead; accept is the BallChooseFilter
 * hook that can refuse a pick.
 */
public class BuyGdklsfActivity extends BuyBaseActivity implements BallChooseFilter
{
    /**
     * Toggle button of the 025-02-01 layout. It stays null until onPlayCodeChanged inflates that
     * layout, and loadIssueList dereferences it without a check, so that method must only run
     * after the 025-02-01 layout is in place.
     */
    private Button			danButton		= null;
    /**
     * Holds the single per-play value shown for 025-02-01; it is bound with danButton, and only
     * the 025-02-01 branches of onColdHotLoaded and loadOmissionForIssue write to it.
     */
    private TextView			omissionText	= null;
    /**
     * Made visible by the 025-02-01 branches of onColdHotLoaded and loadOmissionForIssue, both of
     * which skip it while it is null.
     */
    private LinearLayout	hotColdLayout;
    /**
     * Labels of the hot/cold switch in the 025-02-01 layout. onPlayCodeChanged orders them from
     * chartMode: 1 puts 遗漏 on the left and 冷热 on the right, 2 swaps them, and any other value
     * keeps the inflated texts.
     */
    TextView				leftLabel;
    TextView		  		rightLabel;

    /**
     * True while the 025-02-01 bet is chosen. loadIssueList flips it and sets betCount to 1 or 0
     * to match, resetSelection clears it, and placeBet refuses to store that bet while it is
     * false.
     */
    private boolean			danSelected		= false;

    // Recounts the bets of the dan-tuo plays from the selected dan and tuo numbers.
    final void updateDanTuoBetCount()
    {
        // Item 0 is read as the dan panel and item 1 as the tuo panel, the two-panel layout
        // onPlayCodeChanged builds for 025-03-03 and 025-05-03 to 025-08-03; this method assumes
        // that layout is current.
        BallChooseView danView = getChoosePart().getItem(0).getBallChooseView();
        BallChooseView tuoView = getChoosePart().getItem(1).getBallChooseView();
        // Numbers per bet for each dan-tuo play: 2 for 025-03-03 and 025-05-03, then 3, 4 and 5
        // for 025-06-03, 025-07-03 and 025-08-03. Any other code yields 0.
        int pickCount = "025-03-03".equals(currentPlayCode) || "025-05-03".equals(currentPlayCode) ? 2
                : "025-06-03".equals(currentPlayCode) ? 3 : "025-07-03".equals(currentPlayCode) ? 4
                : "025-08-03".equals(currentPlayCode) ? 5 : 0;
        // combinations takes the count still to be filled first and the pool second, as in
        // onSelectionChanged: every dan sits in each bet and the tuo numbers fill the remaining
        // places. For 025-06-03 with 1 dan and 4 tuo numbers this asks for combinations(3 - 1, 4),
        // that is combinations(2, 4).
        betCount = combinations(pickCount - danView.getSelectedCount(), tuoView.getSelectedCount());
        // A bet needs at least one dan and at least two tuo numbers. Either shortfall forces 0
        // whatever combinations returned, and placeBet then stops with its 至少选择1注 toast.
        if (danView.getSelectedCount() == 0 || tuoView.getSelectedCount() <= 1)
        {
            betCount = 0;
        }
        // The flag tells updateBetCount whether anything is picked in either panel, so a
        // half-finished pick still counts as started while betCount is 0.
        updateBetCount(danView.getSelectedCount() + tuoView.getSelectedCount() > 0);
        // Money is betCount * 2, the two-per-bet price used on every list item. The tuo count goes
        // before the dan count, the same order as the call at the end of onSelectionChanged.
        updatePrizeText(betCount * 2, currentPlayCode, tuoView.getSelectedCount(), danView.getSelectedCount());
    }

    /**
     * Fills playCodes from the first list PlayCodeUtil returns for this game and wires the play
     * grid, then selects the play AppUtils saved for the game code, or position 9 when nothing is
     * saved. Selecting a play is what leads to onPlayCodeChanged building the panels.
     */
    @Override
    protected final void setupGame()
    {
        // A fresh list on every call, so repeated setup does not append plays twice.
        playCodes = new ArrayList<PlayCodeModel>();
        ArrayList<ArrayList<PlayCodeModel>> pickPlayLists = PlayCodeUtil.getPickPlayLists(game.gameCode, true);
        // Only the first of the returned lists is used. The adapter is attached only when that
        // list holds more than one play, so with a single play numberGrid gets no adapter here.
        playCodes.addAll(pickPlayLists.get(0));
        if(playCodes.size() > 1)
        {
            playCodeAdapter = new PlayCodeAdapter(context, playCodes);
            numberGrid.setAdapter(playCodeAdapter);
        }

        // Three columns are set whether or not an adapter was attached above.
        numberGrid.setNumColumns(3);

        // An empty string means no earlier choice was saved for this game code.
        String gamePlayCode = AppUtils.getGamePlayCode(context, game.gameCode);
        if(!gamePlayCode.equals(""))
        {
            int playPos = 0;
            // Linear search for the saved code; the first match wins. A saved code no longer in
            // playCodes leaves playPos at 0, so that case falls back to position 0, not 9.
            for(int i = 0; i < playCodes.size(); i++)
            {
                if(playCodes.get(i).playCode.equals(gamePlayCode))
                {
                    playPos = i;
                    break;
                }
            }
            selectPlayCode(playPos);
        }
        else
        {
            // Position 9 is chosen without a size check, so this path relies on playCodes holding
            // at least ten entries.
            selectPlayCode(9);
        }

        // Both inherited views are shown for every play of this game, whichever play was selected.
        infoIcon.setVisibility(View.VISIBLE);
        allOmissionTab.setVisibility(View.VISIBLE);
   }

    /**
     * Pushes hot/cold data from model.list into the current play's panels. Index 2 colours the
     * panels of the choose-N plays and their dan-tuo codes, index 0 feeds setLostData for
     * 025-01-01, and the first value of index 1 becomes the 025-02-01 text. Any exception, such as
     * a missing index or a wrong element type, is only logged.
     */
    @Override
    protected final void onColdHotLoaded(ColdHotModel model)
    {
        try
        {
            // A raw list, so every element is cast where it is used; which index holds which data
            // is fixed by the branches below.
            ArrayList list = model.list;
            // 025-03-01, 025-03-03, 025-04-01, 025-09-01 and 025-10-01 match no branch, so their
            // panels get no data here, though the icon state further down is still set for them.
            if ("025-05-01".equals(currentPlayCode) || "025-06-01".equals(currentPlayCode) || "025-07-01".equals(currentPlayCode)
                    || "025-08-01".equals(currentPlayCode))
            {
                // The same two extra arguments, 30 and 10, go with every coloured panel in this
                // method.
                getChoosePart().getItem(0).getBallChooseView().setColorData((ArrayList) list.get(2), 30, 10);
            }
            else if ("025-05-03".equals(currentPlayCode) || "025-06-03".equals(currentPlayCode) || "025-07-03".equals(currentPlayCode)
                    || "025-08-03".equals(currentPlayCode))
            {
                // Both dan and tuo panels receive the same index-2 list, since both offer the same
                // 20 numbers.
                getChoosePart().getItem(0).getBallChooseView().setColorData((ArrayList) list.get(2), 30, 10);
                getChoosePart().getItem(1).getBallChooseView().setColorData((ArrayList) list.get(2), 30, 10);
            }
            else if ("025-01-01".equals(currentPlayCode))
            {
                // setLostData takes the index-0 list with 6 as its second argument, unlike the
                // colour calls above.
                getChoosePart().getItem(0).getBallChooseView().setLostData((ArrayList) list.get(0), 6);
            }
            else if ("025-02-01".equals(currentPlayCode))
            {
                // Starts as the dash shown when the value is missing or is not an Integer.
                String red = "-";
                try
                {
                    // A value of 6 or more is wrapped in a font tag with the highlight colour used
                    // throughout this class, so 7 is highlighted and 4 shown plainly. A failed
                    // cast or a missing element falls into the inner catch and leaves the dash.
                    if (((Integer) ((ArrayList) list.get(1)).get(0)) >= 6)
                    {
                        red = "<font color=\"#d24c0a\">" + ((ArrayList) list.get(1)).get(0) + "</font>";
                    }
                    else
                    {
                        red = "" + ((ArrayList) list.get(1)).get(0);
                    }
                }
                catch (Exception ex)
                {
                    red = "-";
                }
                // Html.fromHtml is needed because red may carry a font tag. omissionText is only
                // non-null once the 025-02-01 layout has been inflated.
                omissionText.setText(Html.fromHtml(red));
            }

            // 025-02-01 has no choose part, so it reveals its own layout; every other play sets
            // the panel icon state to 2, where loadOmissionForIssue sets 1.
            if ("025-02-01".equals(currentPlayCode))
            {
                if (hotColdLayout != null)
                {
                    hotColdLayout.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                getChoosePart().setIconVisibility(2);
            }
        }
        catch (Exception e)
        {
            // Failures are only logged, so panels keep whatever data they held before this call.
            Log.e("iws", "showColdhot e:" + e);
        }
    }

    /**
     * Ignores the issue value and only reloads game from the application's shared map under the
     * key klsf.
     */
    @Override
    protected final void onIssueLoaded(String issue)
    {
        game = CbbApplication.gameModels.get("klsf");
    }

    /**
     * Appends the first matching bonus to panel 0's summary as highlighted HTML. The match is a
     * substring test of the entry's play inside currentPlayCode, so when several entries match,
     * the list order decides which one is shown.
     */
    @Override
    protected final void onBonusPlusLoaded(ArrayList<BonusPlusModel> list)
    {
        try
        {
            for (int i = 0; i < list.size(); i++)
            {
                // contains, not equals: an entry matches when its play text appears anywhere
                // inside the current code.
                if (currentPlayCode.contains(list.get(i).play))
                {
                    // The summary is read back from panel 0, the text onPlayCodeChanged set
                    // through setTexts, and rewritten there as HTML.
                    String buyBtnText = getChoosePart().getItem(0).getSummary();
                    // A trailing 元 is dropped before the bonus goes on, so a summary ending in 8元
                    // with bonus 5 becomes the text ending in 8 followed by a highlighted +5.
                    if(buyBtnText.endsWith("元")) {buyBtnText = buyBtnText.substring(0, buyBtnText.length() - 1);}
                    buyBtnText = buyBtnText + "<font color=\"#d24c0a\">+" + list.get(i).bonus + "</font>";
                    getChoosePart().getItem(0).setSummaryHtml(buyBtnText);
                    // Only one bonus is ever appended per call; later matching entries are
                    // ignored.
                    break;
                }
            }
        }
        catch (Exception e)
        {
            // A null list or any failure in the panel calls ends here after logging.
            Log.e("iws", "playBonusPlus e:" + e);
        }
    }

    /**
     * Generates multipleValue random picks for the current play. With isChecked false, each pick
     * becomes a one-bet list item inserted at the edited position. With isChecked true, the pick
     * is selected in the panels instead.
     */
    @Override
    protected final void onChaseToggled(boolean isChecked)
    {
        try
        {
            // Position of the bet being edited in buyListItems, or -1 when none. It is read once
            // because the inserts below shift the list and the same index is used again for the
            // removal at the end.
            int editBetIndex = findEditedBetIndex();
            // 025-02-01 in list mode also takes this branch, so its random bets are stored as
            // 025-01-01 single-number items; with isChecked true it matches no branch and nothing
            // is generated.
            if (currentPlayCode.equals("025-01-01") || (currentPlayCode.equals("025-02-01") && !isChecked))
            {
                // One iteration per requested pick; a multipleValue of 0 or less generates
                // nothing, although list mode still refreshes afterwards.
                for (int i = 0; i < multipleValue; i++)
                {
                    // The pool size 18 matches the 18 balls onPlayCodeChanged gives 025-01-01.
                    int num = randomInt(18, false);
                    if (!isChecked)
                    {
                        // Each random pick is exactly one bet at two units, the same price
                        // placeBet uses with betCount * 2.
                        BuyListItemModel item = new BuyListItemModel();
                        item.redNum = AppUtils.padTwoDigits(num) + "";
                        item.blueNum = "";
                        item.playName = "选一数投";
                        item.playCode = "025-01-01";
                        item.zhushu = 1;
                        item.money = 1 * 2;
                        insertBetItem(editBetIndex, item);
                    }
                    else
                    {
                        // Panel mode selects the raw number text, without the padTwoDigits
                        // formatting the list item uses.
                        getChoosePart().getItem(0).getBallChooseView().selectNumbers(new String[] { num + "" });
                    }
                }
            }
            else if (currentPlayCode.equals("025-03-01") || (currentPlayCode.equals("025-03-03") && !isChecked))
            {
                // 025-03-03 is handled only in list mode here and produces plain 025-03-01 items;
                // the choose-N branches below treat 025-05-03 to 025-08-03 the same way.
                for (int i = 0; i < multipleValue; i++)
                {
                    ArrayList<Integer> nums = new ArrayList<Integer>();
                    // Rejection sampling: a draw already in nums is discarded and drawn again, so
                    // the loop ends only once two distinct values exist. It relies on the
                    // generator being able to yield at least that many different numbers.
                    while (nums.size() < 2)
                    {
                        int num = randomInt(20, false);
                        boolean isNumExist = false;
                        for (int j = 0; j < nums.size(); j++)
                        {
                            if (num == nums.get(j))
                            {
                                isNumExist = true;
                                break;
                            }
                        }
                        if (!isNumExist)
                        {
                            nums.add(num);
                        }
                    }
                    // Sorted because this play ignores order, so the same pair always gives the
                    // same text; draws 14 then 3 become [3, 14] before formatting.
                    Collections.sort(nums);

                    // Builds the comma-separated text, both the stored redNum and, split again,
                    // the panel selection in panel mode.
                    String numbers = "";
                    for (int j = 0; j < nums.size(); j++)
                    {
                        numbers += AppUtils.padTwoDigits(nums.get(j));
                        if (j != nums.size() - 1)
                        {
                            numbers += ",";
                        }
                    }

                    if (!isChecked)
                    {
                        BuyListItemModel item = new BuyListItemModel();
                        item.redNum = numbers;
                        item.blueNum = "";
                        item.playName = "选二连组";
                        item.playCode = "025-03-01";
                        item.zhushu = 1;
                        item.money = 1 * 2;
                        insertBetItem(editBetIndex, item);
                    }
                    else
                    {
                        // Splitting the joined text gives the same numbers back as an array, in
                        // sorted order, for selection in the single panel.
                        getChoosePart().getItem(0).getBallChooseView().selectNumbers(numbers.split(","));
                    }
                }
            }
            else if (currentPlayCode.equals("025-04-01"))
            {
                // 025-04-01 is positional, so its two distinct draws keep their draw order: the
                // first belongs to the front panel and the second to the back panel.
                for (int i = 0; i < multipleValue; i++)
                {
                    ArrayList<Integer> nums = new ArrayList<Integer>();
                    while (nums.size() < 2)
                    {
                        int num = randomInt(20, false);
                        boolean isNumExist = false;
                        for (int k = 0; k < nums.size(); k++)
                        {
                            if (num == nums.get(k))
                            {
                                isNumExist = true;
                                break;
                            }
                        }
                        if (!isNumExist)
                        {
                            nums.add(num);
                        }
                    }

                    if (!isChecked)
                    {
                        BuyListItemModel item = new BuyListItemModel();
                        // Comma between the two positions with one number each, the same shape
                        // placeBet produces for a single-bet 025-04-01 pick.
                        item.redNum = AppUtils.padTwoDigits(nums.get(0)) + "," + AppUtils.padTwoDigits(nums.get(1));
                        item.blueNum = "";
                        item.playName = "选二连直";
                        item.playCode = "025-04-01";
                        item.zhushu = 1;
                        item.money = 1 * 2;
                        insertBetItem(editBetIndex, item);
                    }
                    else
                    {
                        // The draws are distinct, so the two panels never receive the same number,
                        // which is the rule accept enforces on taps for this play.
                        BallChooseView ballchooseqianwei = getChoosePart().getItem(0).getBallChooseView();
                        BallChooseView ballchooseHouwei = getChoosePart().getItem(1).getBallChooseView();
                        ballchooseqianwei.selectNumbers(new String[] { nums.get(0) + "" });
                        ballchooseHouwei.selectNumbers(new String[] { nums.get(1) + "" });
                    }
                }
            }
            else if (currentPlayCode.equals("025-10-01"))
            {
                // 025-10-01 ignores order, so its three distinct draws are sorted and joined like
                // the two-number group play above.
                for (int i = 0; i < multipleValue; i++)
                {
                    ArrayList<Integer> nums = new ArrayList<Integer>();
                    while (nums.size() < 3)
                    {
                        int num = randomInt(20, false);
                        boolean isNumExist = false;
                        for (int j = 0; j < nums.size(); j++)
                        {
                            if (num == nums.get(j))
                            {
                                isNumExist = true;
                                break;
                            }
                        }
                        if (!isNumExist)
                        {
                            nums.add(num);
                        }
                    }
                    Collections.sort(nums);

                    String numbers = "";
                    for (int j = 0; j < nums.size(); j++)
                    {
                        numbers += AppUtils.padTwoDigits(nums.get(j));
                        if (j != nums.size() - 1)
                        {
                            numbers += ",";
                        }
                    }

                    if (!isChecked)
                    {
                        BuyListItemModel item = new BuyListItemModel();
                        item.redNum = numbers;
                        item.blueNum = "";
                        item.playName = "选三前组";
                        item.playCode = "025-10-01";
                        item.zhushu = 1;
                        item.money = 1 * 2;
                        insertBetItem(editBetIndex, item);
                    }
                    else
                    {
                        getChoosePart().getItem(0).getBallChooseView().selectNumbers(numbers.split(","));
                    }
                }
            }
            else if (currentPlayCode.equals("025-09-01"))
            {
                // 025-09-01 is positional: three distinct draws keep their draw order and go to
                // the first, second and third panels.
                for (int i = 0; i < multipleValue; i++)
                {
                    ArrayList<Integer> nums = new ArrayList<Integer>();
                    while (nums.size() < 3)
                    {
                        int num = randomInt(20, false);
                        boolean isNumExist = false;
                        for (int k = 0; k < nums.size(); k++)
                        {
                            if (num == nums.get(k))
                            {
                                isNumExist = true;
                                break;
                            }
                        }
                        if (!isNumExist)
                        {
                            nums.add(num);
                        }
                    }

                    if (!isChecked)
                    {
                        BuyListItemModel item = new BuyListItemModel();
                        // Positions joined by commas in draw order, one number each, so the stored
                        // text matches the panel each number would go to.
                        item.redNum = AppUtils.padTwoDigits(nums.get(0)) + "," + AppUtils.padTwoDigits(nums.get(1)) + ","
                                + AppUtils.padTwoDigits(nums.get(2));
                        item.blueNum = "";
                        item.playName = "选三前直";
                        item.playCode = "025-09-01";
                        item.zhushu = 1;
                        item.money = 1 * 2;
                        insertBetItem(editBetIndex, item);
                    }
                    else
                    {
                        // Being distinct, the three draws obey the same cross-panel rule that
                        // accept applies to taps for this play.
                        BallChooseView ballchooseBaiWei = getChoosePart().getItem(0).getBallChooseView();
                        BallChooseView ballchooseShiWei = getChoosePart().getItem(1).getBallChooseView();
                        BallChooseView ballchooseGeWei = getChoosePart().getItem(2).getBallChooseView();

                        ballchooseBaiWei.selectNumbers(new String[] { nums.get(0) + "" });
                        ballchooseShiWei.selectNumbers(new String[] { nums.get(1) + "" });
                        ballchooseGeWei.selectNumbers(new String[] { nums.get(2) + "" });
                    }
                }
            }
            else if (currentPlayCode.equals("025-05-01") || (currentPlayCode.equals("025-05-03") && !isChecked))
            {
                // The choose-N plays draw with randomIndex(20) rather than randomInt, then sort
                // and format exactly like the other group plays.
                for (int i = 0; i < multipleValue; i++)
                {
                    ArrayList<Integer> nums = new ArrayList<Integer>();
                    while (nums.size() < 2)
                    {
                        int num = randomIndex(20);
                        boolean isNumExist = false;
                        for (int j = 0; j < nums.size(); j++)
                        {
                            if (num == nums.get(j))
                            {
                                isNumExist = true;
                                break;
                            }
                        }
                        if (!isNumExist)
                        {
                            nums.add(num);
                        }
                    }
                    Collections.sort(nums);

                    String numbers = "";
                    for (int j = 0; j < nums.size(); j++)
                    {
                        numbers += AppUtils.padTwoDigits(nums.get(j));
                        if (j != nums.size() - 1)
                        {
                            numbers += ",";
                        }
                    }
                    if (!isChecked)
                    {
                        BuyListItemModel item = new BuyListItemModel();
                        item.redNum = numbers;
                        item.blueNum = "";
                        item.playName = "任选2";
                        item.playCode = "025-05-01";
                        item.zhushu = 1;
                        item.money = 1 * 2;
                        insertBetItem(editBetIndex, item);
                    }
                    else
                    {
                        getChoosePart().getItem(0).getBallChooseView().selectNumbers(numbers.split(","));
                    }
                }
            }
            else if (currentPlayCode.equals("025-06-01") || (currentPlayCode.equals("025-06-03") && !isChecked))
            {
                // Three distinct numbers for 025-06-01, or for 025-06-03 in list mode, which
                // stores them as a plain 025-06-01 bet.
                for (int i = 0; i < multipleValue; i++)
                {
                    ArrayList<Integer> nums = new ArrayList<Integer>();
                    while (nums.size() < 3)
                    {
                        int num = randomIndex(20);
                        boolean isNumExist = false;
                        for (int j = 0; j < nums.size(); j++)
                        {
                            if (num == nums.get(j))
                            {
                                isNumExist = true;
                                break;
                            }
                        }
                        if (!isNumExist)
                        {
                            nums.add(num);
                        }
                    }
                    Collections.sort(nums);

                    String numbers = "";
                    for (int j = 0; j < nums.size(); j++)
                    {
                        numbers += AppUtils.padTwoDigits(nums.get(j));
                        if (j != nums.size() - 1)
                        {
                            numbers += ",";
                        }
                    }
                    if (!isChecked)
                    {
                        BuyListItemModel item = new BuyListItemModel();
                        item.redNum = numbers;
                        item.blueNum = "";
                        item.playName = "任选3";
                        item.playCode = "025-06-01";
                        item.zhushu = 1;
                        item.money = 1 * 2;
                        insertBetItem(editBetIndex, item);
                    }
                    else
                    {
                        getChoosePart().getItem(0).getBallChooseView().selectNumbers(numbers.split(","));
                    }
                }
            }
            else if (currentPlayCode.equals("025-07-01") || (currentPlayCode.equals("025-07-03") && !isChecked))
            {
                // Four distinct numbers for 025-07-01, or for 025-07-03 in list mode, stored as
                // 025-07-01 bets.
                for (int i = 0; i < multipleValue; i++)
                {
                    ArrayList<Integer> nums = new ArrayList<Integer>();
                    while (nums.size() < 4)
                    {
                        int num = randomIndex(20);
                        boolean isNumExist = false;
                        for (int j = 0; j < nums.size(); j++)
                        {
                            if (num == nums.get(j))
                            {
                                isNumExist = true;
                                break;
                            }
                        }
                        if (!isNumExist)
                        {
                            nums.add(num);
                        }
                    }
                    Collections.sort(nums);

                    String numbers = "";
                    for (int j = 0; j < nums.size(); j++)
                    {
                        numbers += AppUtils.padTwoDigits(nums.get(j));
                        if (j != nums.size() - 1)
                        {
                            numbers += ",";
                        }
                    }
                    if (!isChecked)
                    {
                        BuyListItemModel item = new BuyListItemModel();
                        item.redNum = numbers;
                        item.blueNum = "";
                        item.playName = "任选4";
                        item.playCode = "025-07-01";
                        item.zhushu = 1;
                        item.money = 1 * 2;
                        insertBetItem(editBetIndex, item);
                    }
                    else
                    {
                        getChoosePart().getItem(0).getBallChooseView().selectNumbers(numbers.split(","));
                    }
                }
            }
            else if (currentPlayCode.equals("025-08-01") || (currentPlayCode.equals("025-08-03") && !isChecked))
            {
                // Five distinct numbers for 025-08-01, or for 025-08-03 in list mode, stored as
                // 025-08-01 bets.
                for (int i = 0; i < multipleValue; i++)
                {
                    ArrayList<Integer> nums = new ArrayList<Integer>();
                    while (nums.size() < 5)
                    {
                        int num = randomIndex(20);
                        boolean isNumExist = false;
                        for (int j = 0; j < nums.size(); j++)
                        {
                            if (num == nums.get(j))
                            {
                                isNumExist = true;
                                break;
                            }
                        }
                        if (!isNumExist)
                        {
                            nums.add(num);
                        }
                    }
                    Collections.sort(nums);

                    String numbers = "";
                    for (int j = 0; j < nums.size(); j++)
                    {
                        numbers += AppUtils.padTwoDigits(nums.get(j));
                        if (j != nums.size() - 1)
                        {
                            numbers += ",";
                        }
                    }
                    if (!isChecked)
                    {
                        BuyListItemModel item = new BuyListItemModel();
                        item.redNum = numbers;
                        item.blueNum = "";
                        item.playName = "任选5";
                        item.playCode = "025-08-01";
                        item.zhushu = 1;
                        item.money = 1 * 2;
                        insertBetItem(editBetIndex, item);
                    }
                    else
                    {
                        getChoosePart().getItem(0).getBallChooseView().selectNumbers(numbers.split(","));
                    }
                }
            }

            // Only list mode changes buyListItems, so only list mode refreshes the list.
            if (!isChecked)
            {
                if (editBetIndex != -1)
                {
                    // The edited bet is removed at editBetIndex plus multipleValue, which is the
                    // number of items inserted at editBetIndex in this call. The offset holds only
                    // if each insert pushes the existing entry one place down.
                    buyListItems.remove(multipleValue + editBetIndex);
                }
                refreshBetList();
            }

        }
        catch (Exception e)
        {
            // An exception ends the call after logging. In list mode the removal and refresh are
            // then skipped, so any items already inserted stay in buyListItems.
            Log.e("iws", "addAutoNum e:" + e);
        }
    }

    /**
     * Returns false, with a centred toast, when a pick would break the current play's rule, and
     * true otherwise. Every rule below requires item.isSel to be false, so taking a number away is
     * never refused.
     */
    @Override
    public final boolean accept(BallChooseItemModel item)
    {
        boolean isNumAvailable = true;
        
        if (currentPlayCode.equals("025-04-01"))
        {
            // 判断两个面板的数字不能重复；
            BallChooseView ballchooseqianwei = getChoosePart().getItem(0).getBallChooseView();
            BallChooseView ballchooseHouwei = getChoosePart().getItem(1).getBallChooseView();
            ArrayList<String> qianweilist = ballchooseqianwei.getSelectedTexts();
            ArrayList<String> housuoyiweilist = ballchooseHouwei.getSelectedTexts();
            // Compared by text across both panels, so with 07 chosen as the front number, picking
            // 07 in the back panel is refused.
            if (!item.isSel && (qianweilist.contains(item.textStr) || housuoyiweilist.contains(item.textStr)))
            {
                AppUtils.showCenterToast(context, "不能选择重复号码");
                isNumAvailable = false;
            }
        }
        else if (currentPlayCode.equals("025-09-01"))
        {
            BallChooseView ballchooseBaiWei = getChoosePart().getItem(0).getBallChooseView();
            BallChooseView ballchooseShiWei = getChoosePart().getItem(1).getBallChooseView();
            BallChooseView ballchooseGeWei = getChoosePart().getItem(2).getBallChooseView();
            ArrayList<String> baiWeiList = ballchooseBaiWei.getSelectedTexts();
            ArrayList<String> shiWeiList = ballchooseShiWei.getSelectedTexts();
            ArrayList<String> geWeiList = ballchooseGeWei.getSelectedTexts();
            // The same rule over three positions for 025-09-01: a number chosen in any position
            // cannot be picked again in another.
            if (!item.isSel && (baiWeiList.contains(item.textStr) || shiWeiList.contains(item.textStr) || geWeiList.contains(item.textStr)))
            {
                AppUtils.showCenterToast(context, "不能选择重复号码");
                isNumAvailable = false;
            }
        }
        else if (currentPlayCode.equals("025-05-01"))
        {
            // onPlayCodeChanged appends the 设胆 tool to this panel for 025-03-01 and 025-05-01 to
            // 025-08-01, and it is read here as the last item.
            ArrayList<BallChooseItemModel> items = getChoosePart().getItem(0).getBallChooseView().getItems();
            BallChooseItemModel dantool = items.get(items.size() - 1);
            // The limit applies only while that tool is switched on; with it off, any number of
            // picks is allowed.
            if (dantool.isTools && dantool.isDanTool && dantool.isDanToolSel) // 是否开启了胆码；
            {
                // Counts items already both selected and marked as dan; the loop passes over the
                // tool item too, which counts only if it carries both flags.
                int danToolSelCount = 0;
                for (BallChooseItemModel ball : items)
                {
                    if (ball.isSel && ball.isDan)
                    {
                        danToolSelCount++;
                    }
                }

                // At most one dan for 025-05-01: each bet holds two numbers, so at least one must
                // come from the non-dan picks, matching the 2 - dans split in onSelectionChanged.
                if (danToolSelCount > 0 && !item.isSel)
                {
                    AppUtils.showCenterToast(context, "胆码最多只能选择1个");
                    isNumAvailable = false;
                }
            }
        }
        else if (currentPlayCode.equals("025-06-01"))
        {
            ArrayList<BallChooseItemModel> items = getChoosePart().getItem(0).getBallChooseView().getItems();
            BallChooseItemModel dantool = items.get(items.size() - 1);
            if (dantool.isTools && dantool.isDanTool && dantool.isDanToolSel) // 是否开启了胆码；
            {
                int danToolSelCount = 0;
                for (BallChooseItemModel ball : items)
                {
                    if (ball.isSel && ball.isDan)
                    {
                        danToolSelCount++;
                    }
                }

                // The limit grows with the numbers per bet: 2 for this three-number play, always
                // one less than the bet size.
                if (danToolSelCount >= 2 && !item.isSel)
                {
                    AppUtils.showCenterToast(context, "胆码最多只能选择2个");
                    isNumAvailable = false;
                }
            }
        }
        else if (currentPlayCode.equals("025-07-01"))
        {
            ArrayList<BallChooseItemModel> items = getChoosePart().getItem(0).getBallChooseView().getItems();
            BallChooseItemModel dantool = items.get(items.size() - 1);
            if (dantool.isTools && dantool.isDanTool && dantool.isDanToolSel) // 是否开启了胆码；
            {
                int danToolSelCount = 0;
                for (BallChooseItemModel ball : items)
                {
                    if (ball.isSel && ball.isDan)
                    {
                        danToolSelCount++;
                    }
                }

                // Four numbers per bet, so at most 3 dans; a fourth dan pick is refused.
                if (danToolSelCount >= 3 && !item.isSel)
                {
                    AppUtils.showCenterToast(context, "胆码最多只能选择3个");
                    isNumAvailable = false;
                }
            }
        }
        else if (currentPlayCode.equals("025-08-01"))
        {
            ArrayList<BallChooseItemModel> items = getChoosePart().getItem(0).getBallChooseView().getItems();
            BallChooseItemModel dantool = items.get(items.size() - 1);
            if (dantool.isTools && dantool.isDanTool && dantool.isDanToolSel) // 是否开启了胆码；
            {
                int danToolSelCount = 0;
                for (BallChooseItemModel ball : items)
                {
                    if (ball.isSel && ball.isDan)
                    {
                        danToolSelCount++;
                    }
                }

                // Five numbers per bet, so at most 4 dans.
                if (danToolSelCount >= 4 && !item.isSel)
                {
                    AppUtils.showCenterToast(context, "胆码最多只能选择4个");
                    isNumAvailable = false;
                }
            }
        }
        else if (currentPlayCode.equals("025-03-01"))
        {
            ArrayList<BallChooseItemModel> items = getChoosePart().getItem(0).getBallChooseView().getItems();
            BallChooseItemModel dantool = items.get(items.size() - 1);
            if (dantool.isTools && dantool.isDanTool && dantool.isDanToolSel) // 是否开启了胆码；
            {
                int danToolSelCount = 0;
                for (BallChooseItemModel ball : items)
                {
                    if (ball.isSel && ball.isDan)
                    {
                        danToolSelCount++;
                    }
                }

                // 025-03-01 also forms two-number bets, so it shares the one-dan limit of
                // 025-05-01.
                if (danToolSelCount > 0 && !item.isSel)
                {
                    AppUtils.showCenterToast(context, "胆码最多只能选择1个");
                    isNumAvailable = false;
                }
            }
        }
        // Any code without a branch above, including 025-01-01 and 025-10-01, returns true.
        return isNumAvailable;
    }

    /**
     * Returns the screen to an empty pick: betCount is zeroed and announced first, then either the
     * 025-02-01 toggle is switched off or every panel of the choose part is cleared. placeBet and
     * onChartReady call it after toggling the choose panel.
     */
    @Override
    protected final void resetSelection()
    {
        try
        {
            betCount = 0;
            updateBetCount(false);

            // 025-02-01 has no choose part; its state lives in danSelected and the button's look,
            // which this branch sets to the same off state loadIssueList uses.
            if (currentPlayCode.equals("025-02-01"))
            {
                danSelected = false;
                danButton.setBackgroundResource(R.drawable.clearselection_bg);
                danButton.setTextColor(getResources().getColor(R.color.game_icon_text_color));
                // betCount is 0 here, so the prize is shown for zero money.
                showPrizeForPlay(betCount * 2, "025-02-01");
            }
            else
            {
                // The other plays keep their state in the panels, so clearing them is the whole
                // reset.
                getChoosePart().clearAll();
            }
        }
        catch (Exception e)
        {
            // Failures are only logged; betCount is already 0 by then.
            Log.e("iws", "cleanChooseNum e:" + e);
        }
    }

    /**
     * Builds the choose area for playCode: a BuyChoosePartView with one, two or three panels of 20
     * balls (18 for 025-01-01), or for 025-02-01 a separately inflated layout. It then adds dan
     * tools, sets whether chase is allowed and swaps the new view into chooseFrame. Panel count
     * and order set here are what the other methods index with getItem.
     */
    @Override
    protected final void onPlayCodeChanged(String playCode)
    {
        // Stays null for 025-02-01 and for any unlisted code, in which case chooseFrame is not
        // replaced at the end.
        BuyChoosePartView buyChoosePart = null;
        
        if (playCode.equals("025-01-01"))
        {
            buyChoosePart = new BuyChoosePartView(context, 1);
            // One panel of 18 balls; the third setBalls argument is 1 here, as for the choose-N
            // plays, and 2 for the group and positional plays.
            buyChoosePart.getItem(0).setBalls(18, false, 1, null);
            buyChoosePart.getItem(0).setTexts("", "至少选1个号码奖金25元");
            buyChoosePart.getItem(0).getBallChooseView().setChooseListener(this);
        }
        else if (playCode.equals("025-02-01"))
        {
            // 025-02-01 replaces the frame content right away and never creates a
            // BuyChoosePartView; placeBet, resetSelection and the 025-02-01 branches of the data
            // handlers do not call getChoosePart for this play.
            View inflate = LayoutInflater.from(context).inflate(R.layout.buy_omission_layout5, null);
            chooseFrame.removeAllViews();
            chooseFrame.addView(inflate);
            
            // These fields are bound only here, so loadIssueList and the 025-02-01 branches
            // elsewhere need this layout to have been inflated first.
            danButton = (Button) inflate.findViewById(R.id.dantool);
            omissionText = (TextView) inflate.findViewById(R.id.omissionText);
            LinearLayout hotColdSwitch = (LinearLayout) inflate.findViewById(R.id.hotcoldlayout1);
            leftLabel = (TextView) inflate.findViewById(R.id.hotcoldlayout_left_label);
            rightLabel = (TextView) inflate.findViewById(R.id.hotcoldlayout_right_label);
            // chartMode picks which label sits on which side; values other than 1 and 2 leave the
            // inflated texts.
            if(chartMode == 1)
            {
                leftLabel.setText("遗漏");
                rightLabel.setText("冷热");
            }
            else if(chartMode == 2)
            {
                leftLabel.setText("冷热");
                rightLabel.setText("遗漏");
            }
            
            danButton.setOnClickListener(new BuyGdklsfRefreshClickListener(this));
            hotColdSwitch.setOnClickListener(new BuyGdklsfHotColdToggleListener(this));
        }
        else if (playCode.equals("025-03-01"))
        {
            // One group panel of 20 balls; a dan tool is added further down.
            buyChoosePart = new BuyChoosePartView(context, 1);
            buyChoosePart.getItem(0).setBalls(20, false, 2, null);
            buyChoosePart.getItem(0).setTexts("", "至少选2个号码奖金31元");
            buyChoosePart.getItem(0).getBallChooseView().setChooseListener(this);
        }
        else if (playCode.equals("025-04-01"))
        {
            // Two positional panels, front and back, each of 20 balls; accept forbids the same
            // number in both, and onSelectionChanged multiplies their counts.
            buyChoosePart = new BuyChoosePartView(context, 2);
            buyChoosePart.getItem(0).setBalls(20, false, 2, null);
            buyChoosePart.getItem(0).setTexts("前位", "每位至少选1个奖金62");
            buyChoosePart.getItem(0).getBallChooseView().setChooseListener(this);
            buyChoosePart.getItem(1).setBalls(20, false, 2, null);
            buyChoosePart.getItem(1).setTexts("后位", "");
            buyChoosePart.getItem(1).getBallChooseView().setChooseListener(this);
        }
        else if (playCode.equals("025-10-01"))
        {
            // One panel of 20 balls whose bets are three-number subsets of the pick.
            buyChoosePart = new BuyChoosePartView(context, 1);
            buyChoosePart.getItem(0).setBalls(20, false, 2, null);
            buyChoosePart.getItem(0).setTexts("", "至少选3个 猜中奖金1300");
            buyChoosePart.getItem(0).getBallChooseView().setChooseListener(this);
        }
        else if (playCode.equals("025-09-01"))
        {
            // Three positional panels in order first, second, third; placeBet joins them in that
            // order and accept keeps their numbers apart.
            buyChoosePart = new BuyChoosePartView(context, 3);
            buyChoosePart.getItem(0).setBalls(20, false, 2, null);
            buyChoosePart.getItem(0).setTexts("第一", "每位至少选1个奖金8000");
            buyChoosePart.getItem(0).getBallChooseView().setChooseListener(this);
            buyChoosePart.getItem(1).setBalls(20, false, 2, null);
            buyChoosePart.getItem(1).setTexts("第二", "");
            buyChoosePart.getItem(1).getBallChooseView().setChooseListener(this);
            buyChoosePart.getItem(2).setBalls(20, false, 2, null);
            buyChoosePart.getItem(2).setTexts("第三", "");
            buyChoosePart.getItem(2).getBallChooseView().setChooseListener(this);
        }
        else if (playCode.equals("025-05-01"))
        {
            // The choose-N plays from 025-05-01 to 025-08-01 share this single-panel setup and
            // differ only in their hint texts and the dan tool rules.
            buyChoosePart = new BuyChoosePartView(context, 1);
            buyChoosePart.getItem(0).setBalls(20, false, 1, null);
            buyChoosePart.getItem(0).setTexts("", "至少选2个号码奖金8元");
            buyChoosePart.getItem(0).getBallChooseView().setChooseListener(this);
        }
        else if (playCode.equals("025-06-01"))
        {
            buyChoosePart = new BuyChoosePartView(context, 1);
            buyChoosePart.getItem(0).setBalls(20, false, 1, null);
            buyChoosePart.getItem(0).setTexts("", "至少选3个号码奖金24元");
            buyChoosePart.getItem(0).getBallChooseView().setChooseListener(this);
        }
        else if (playCode.equals("025-07-01"))
        {
            buyChoosePart = new BuyChoosePartView(context, 1);
            buyChoosePart.getItem(0).setBalls(20, false, 1, null);
            buyChoosePart.getItem(0).setTexts("", "至少选4个号码奖金80元");
            buyChoosePart.getItem(0).getBallChooseView().setChooseListener(this);
        }
        else if (playCode.equals("025-08-01"))
        {
            buyChoosePart = new BuyChoosePartView(context, 1);
            buyChoosePart.getItem(0).setBalls(20, false, 1, null);
            buyChoosePart.getItem(0).setTexts("", "至少选5个号码奖金320元");
            buyChoosePart.getItem(0).getBallChooseView().setChooseListener(this);
        }
        else if ("025-03-03".equals(playCode) || "025-05-03".equals(playCode) || "025-06-03".equals(playCode) || "025-07-03".equals(playCode)
                || "025-08-03".equals(playCode))
        {
            // bonusLimit is only the third setBalls argument: 2 for 025-03-03, as for 025-03-01,
            // and 1 for the choose-N dan-tuo plays, as for 025-05-01 to 025-08-01.
            int bonusLimit;
            if ("025-03-03".equals(playCode))
            {
                bonusLimit = 2;
            }
            else
            {
                bonusLimit = 1;
            }

            // playType is the value given to BuyGdklsfMaxCountListener and shown in the dan hint:
            // 1 for the two-number plays, then 2, 3 and 4, one less than the numbers per bet used
            // in updateDanTuoBetCount.
            int playType;
            if ("025-05-03".equals(playCode) || "025-03-03".equals(playCode))
            {
                playType = 1;
            }
            else if ("025-06-03".equals(playCode))
            {
                playType = 2;
            }
            else if ("025-07-03".equals(playCode))
            {
                playType = 3;
            }
            else if ("025-08-03".equals(playCode))
            {
                playType = 4;
            }
            else
            {
                playType = -1;
            }
            
            // The enclosing test admits only the five codes handled above, so playType is 1 to 4
            // here and this block always runs.
            if (playType != -1)
            {
                buyChoosePart = new BuyChoosePartView(context, 2);
                buyChoosePart.getItem(0).setBalls(20, false, bonusLimit, null);
                // For playType 1 the hint reads 选1个; otherwise it gives a range, so 025-07-03
                // shows 选1-3个.
                buyChoosePart.getItem(0).setTexts("胆码", "认为必出的号码 选" + (playType == 1 ? "1" : "1-" + playType) + "个");
                buyChoosePart.getItem(0).getBallChooseView().setChooseListener(new BuyGdklsfMaxCountListener(this, playType));
                buyChoosePart.getItem(1).setBalls(20, false, bonusLimit, null);
                buyChoosePart.getItem(1).setTexts("拖码", "认为可能出的号码 至少选2个");
                // Panel 0 holds dans and panel 1 tuo numbers, the order updateDanTuoBetCount,
                // placeBet and onCurrentPlayLoaded all rely on.
                buyChoosePart.getItem(1).getBallChooseView().setChooseListener(new BuyGdklsfNoDuplicateListener(this));
            }
        }
        
        // Adds the 设胆 tool to panel 0 of the single-panel plays that can mark dans; accept reads
        // it as the last item. buyChoosePart is non-null here because each of these codes built
        // one above.
        if (playCode.equals("025-05-01") || playCode.equals("025-06-01") || playCode.equals("025-07-01") || playCode.equals("025-08-01") || playCode.equals("025-03-01"))
        {
            buyChoosePart.getItem(0).getBallChooseView().addDanToolDefault("设胆");
        }

        // Chase is switched off for 025-02-01 and the five dan-tuo codes, the same codes
        // onChaseToggled handles only when isChecked is false.
        if (!playCode.equals("025-02-01") && !"025-03-03".equals(playCode) && !"025-05-03".equals(playCode) && !"025-06-03".equals(playCode)
                && !"025-07-03".equals(playCode) && !"025-08-03".equals(playCode))
        {
            super.setChaseEnabled(true);
        }
        else
        {
            super.setChaseEnabled(false);
        }
        
        // Skipped for 025-02-01, whose layout is already in chooseFrame, and for unlisted codes,
        // which keep the previous view.
        if(buyChoosePart != null)
        {
            // 设置拖码的全部按钮
            if ("025-05-03".equals(playCode) || "025-06-03".equals(playCode) || "025-07-03".equals(playCode) || "025-08-03".equals(playCode) || "025-03-03".equals(playCode))
            {
                // 全拖 goes only onto the tuo panel of the dan-tuo plays, after that panel was
                // configured above.
                buyChoosePart.getItem(1).getBallChooseView().addTool("全拖");
            }
            // Clearing first keeps exactly one choose view in the frame.
            chooseFrame.removeAllViews();
            chooseFrame.addView(buyChoosePart);
        }
    }

    /**
     * Turns the current selection into one validated BuyListItemModel, stores it with setBetItem
     * at editBetIndex and refreshes the list, then toggles the choose panel and resets the
     * selection. A failed check returns early with a toast and keeps the pick; an empty pick, with
     * bets already listed and no edit in progress, only toggles the panel.
     */
    @Override
    protected final void placeBet()
    {
        try
        {
            // Passed to setBetItem so an edited bet is written back at its position; -1 means no
            // bet is being edited.
            int editBetIndex = findEditedBetIndex();
            
            BuyChoosePartView buyChoosePart = null;
            // 025-02-01 has no choose part, so buyChoosePart stays null and only that branch runs
            // without it.
            if (!currentPlayCode.equals("025-02-01"))
            {
                buyChoosePart = getChoosePart();
            }
            if (currentPlayCode.equals("025-01-01"))
            {
                BallChooseView ballchoose = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> nums = ballchoose.getSelectedTexts();

                // 如果选号为空；就直接关闭选号面板====起；
                if (ballchoose.getSelectedCount() == 0 && buyListItems.size() > 0 && editBetIndex == -1)
                {
                    toggleChoosePanel();
                    return;
                }
                // ===========================止；

                if (ballchoose.getSelectedCount() <= 0)
                {
                    AppUtils.showCenterToast(context, "选号个数必须大于1个");
                    return;
                }

                // Joins the selected texts with commas, so picks 03 and 11 give 03,11.
                String numbers = "";
                for (int i = 0; i < nums.size(); i++)
                {
                    numbers += nums.get(i);
                    if (i != nums.size() - 1)
                    {
                        numbers += ",";
                    }
                }

                // Every branch builds its item the same way: redNum holds the numbers, blueNum
                // stays empty, zhushu is betCount and money is betCount * 2.
                BuyListItemModel item = new BuyListItemModel();
                item.redNum = numbers;
                item.blueNum = "";
                item.playName = "选一数投";
                // A single bet keeps the -01 code and several bets switch to the -02 code of the
                // same play; onChartReady maps both back to one name.
                if (betCount == 1)
                {
                    item.playCode = "025-01-01";
                }
                else
                {
                    item.playCode = "025-01-02";
                }
                item.zhushu = betCount;
                item.money = betCount * 2;
                // setBetItem receives editBetIndex, so the same call serves both adding a bet and
                // replacing the one being edited.
                setBetItem(editBetIndex, item);
                refreshBetList();
            }
            else if (currentPlayCode.equals("025-02-01"))
            {
                // 如果选号为空；就直接关闭选号面板====起；
                if (!danSelected && buyListItems.size() > 0 && editBetIndex == -1)
                {
                    toggleChoosePanel();
                    return;
                }
                // ===========================止；

                if (!danSelected)
                {
                    AppUtils.showCenterToast(context, "您未选择投注内容");
                    return;
                }

                // The 025-02-01 bet always carries the fixed text 19,20; onCurrentPlayLoaded looks
                // for 19 or 20 when restoring the toggle.
                String numbers = "19,20";

                BuyListItemModel item = new BuyListItemModel();
                item.redNum = numbers;
                item.blueNum = "";
                item.playName = "选一红投";
                item.playCode = "025-02-01";
                // betCount was set to 1 by loadIssueList when it switched danSelected on.
                item.zhushu = betCount;
                item.money = betCount * 2;
                setBetItem(editBetIndex, item);
                refreshBetList();
            }
            else if (currentPlayCode.equals("025-03-01"))
            {
                BallChooseView ballchoose = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> nums = ballchoose.getSelectedTexts();

                // 如果选号为空；就直接关闭选号面板====起；
                if (ballchoose.getSelectedCount() == 0 && buyListItems.size() > 0 && editBetIndex == -1)
                {
                    toggleChoosePanel();
                    return;
                }
                // ===========================止；

                ArrayList<BallChooseItemModel> items = ballchoose.getItems();
                // Splits the selected numbers by their dan mark, skipping tool items. With no dan
                // marked this is a plain group bet; otherwise it becomes a dan-tuo bet stored
                // under 025-03-03.
                ArrayList<String> danList = new ArrayList<String>();
                ArrayList<String> tuoList = new ArrayList<String>();
                boolean hasDans = false;
                for (BallChooseItemModel ball : items)
                {
                    if (!ball.isTools && !ball.isDanTool)
                    {
                        if (ball.isSel)
                        {
                            if (ball.isDan)
                            {
                                hasDans = true;
                                danList.add(ball.textStr);
                            }
                            else
                            {
                                tuoList.add(ball.textStr);
                            }
                        }
                    }
                }

                // hasDans is true only when a selected number carries the dan mark, not merely
                // when the dan tool is switched on.
                if (!hasDans)
                {
                    // A plain group bet needs at least two numbers; betCount came from
                    // onSelectionChanged.
                    if (ballchoose.getSelectedCount() < 2)
                    {
                        AppUtils.showCenterToast(context, "选号个数必须大于2个");
                        return;
                    }

                    String numbers = "";
                    for (int i = 0; i < nums.size(); i++)
                    {
                        numbers += nums.get(i);
                        if (i != nums.size() - 1)
                        {
                            numbers += ",";
                        }
                    }

                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = numbers;
                    item.blueNum = "";
                    item.playName = "选二连组";
                    if (betCount == 1)
                    {
                        item.playCode = "025-03-01";
                    }
                    else
                    {
                        item.playCode = "025-03-02";
                    }
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    setBetItem(editBetIndex, item);
                }
                else
                {
                    // With dans marked, validity rests on betCount alone, which onSelectionChanged
                    // computed from the dan and non-dan counts.
                    if (betCount <= 0)
                    {
                        AppUtils.showCenterToast(context, "至少选择1注");
                        return;
                    }

                    String danNumber = "";
                    for (int i = 0; i < danList.size(); i++)
                    {
                        danNumber += danList.get(i);
                        if (i != danList.size() - 1)
                        {
                            danNumber += ",";
                        }
                    }
                    String tuoNumber = "";
                    for (int i = 0; i < tuoList.size(); i++)
                    {
                        tuoNumber += tuoList.get(i);
                        if (i != tuoList.size() - 1)
                        {
                            tuoNumber += ",";
                        }
                    }

                    BuyListItemModel item = new BuyListItemModel();
                    // Dans go before the @ and tuo numbers after it, so dan 03 with tuo 05 and 07
                    // gives 03@05,07; onCurrentPlayLoaded splits on the same @ to restore the
                    // pick.
                    item.redNum = danNumber + "@" + tuoNumber;
                    item.blueNum = "";
                    item.playName = "选二连组胆拖";
                    item.playCode = "025-03-03";
                    // 设置应该显示的号码；
                    item.showNum = "<font color=\"#d24c0a\">胆：" + danNumber + "</font><br/>" + "  <font color=\"#d24c0a\">拖：" + tuoNumber
                            + "</font>";
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    // Only the dan branches of the single-panel plays set orderissueattach; the
                    // two-panel dan-tuo branch near the end of this method leaves it unset.
                    item.orderissueattach = "胆拖样式1";
                    setBetItem(editBetIndex, item);
                }

                refreshBetList();
            }
            else if (currentPlayCode.equals("025-04-01"))
            {
                // Reads the front and back panels; both need at least one pick, and betCount is
                // their product from onSelectionChanged.
                BallChooseView ballchooseqianwei = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> qianweilist = ballchooseqianwei.getSelectedTexts();
                BallChooseView ballchooseDingWei = buyChoosePart.getItem(1).getBallChooseView();
                ArrayList<String> housuoyiweilist = ballchooseDingWei.getSelectedTexts();

                // 如果选号为空；就直接关闭选号面板====起；
                if (ballchooseqianwei.getSelectedCount() == 0 && ballchooseDingWei.getSelectedCount() == 0 && buyListItems.size() > 0 && editBetIndex == -1)
                {
                    toggleChoosePanel();
                    return;
                }
                // ===========================止；

                if (ballchooseqianwei.getSelectedCount() <= 0)
                {
                    AppUtils.showCenterToast(context, "前位个数必须大于1个");
                    return;
                }

                if (ballchooseDingWei.getSelectedCount() <= 0)
                {
                    AppUtils.showCenterToast(context, "后位个数必须大于1个");
                    return;
                }

                // Numbers inside one position are separated by spaces and the positions by a
                // comma, so front 01 02 with back 05 gives 01 02,05.
                String numbers = "";
                for (int i = 0; i < qianweilist.size(); i++)
                {
                    numbers += qianweilist.get(i);
                    if (i != qianweilist.size() - 1)
                    {
                        numbers += " ";
                    }
                }

                String numbersDingWei = "";
                for (int i = 0; i < housuoyiweilist.size(); i++)
                {
                    numbersDingWei += housuoyiweilist.get(i);
                    if (i != housuoyiweilist.size() - 1)
                    {
                        numbersDingWei += " ";
                    }
                }

                BuyListItemModel item = new BuyListItemModel();
                item.redNum = numbers + "," + numbersDingWei;
                item.blueNum = "";
                item.playName = "选二连直";
                if (betCount == 1)
                {
                    item.playCode = "025-04-01";
                }
                else
                {
                    item.playCode = "025-04-02";
                }
                item.zhushu = betCount;
                item.money = betCount * 2;

                setBetItem(editBetIndex, item);
                refreshBetList();
            }
            else if (currentPlayCode.equals("025-10-01"))
            {
                // 025-10-01 needs at least three numbers; betCount is combinations(3, count) from
                // onSelectionChanged.
                BallChooseView ballchoose = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> nums = ballchoose.getSelectedTexts();

                // 如果选号为空；就直接关闭选号面板====起；
                if (ballchoose.getSelectedCount() == 0 && buyListItems.size() > 0 && editBetIndex == -1)
                {
                    toggleChoosePanel();
                    return;
                }
                // ===========================止；

                if (ballchoose.getSelectedCount() < 3)
                {
                    AppUtils.showCenterToast(context, "选号个数必须大于3个");
                    return;
                }

                String numbers = "";
                for (int i = 0; i < nums.size(); i++)
                {
                    numbers += nums.get(i);
                    if (i != nums.size() - 1)
                    {
                        numbers += ",";
                    }
                }

                BuyListItemModel item = new BuyListItemModel();
                item.redNum = numbers;
                item.blueNum = "";
                item.playName = "选三前组";
                if (betCount == 1)
                {
                    item.playCode = "025-10-01";
                }
                else
                {
                    item.playCode = "025-10-02";
                }
                item.zhushu = betCount;
                item.money = betCount * 2;
                setBetItem(editBetIndex, item);
                refreshBetList();
            }
            else if (currentPlayCode.equals("025-09-01"))
            {
                // Three positional panels, each of which needs at least one pick; betCount is the
                // product of their counts.
                BallChooseView ballchooseBaiWei = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> BaiWeiList = ballchooseBaiWei.getSelectedTexts();
                BallChooseView ballchooseShiWei = buyChoosePart.getItem(1).getBallChooseView();
                ArrayList<String> ShiWeiList = ballchooseShiWei.getSelectedTexts();
                BallChooseView ballchooseGeWei = buyChoosePart.getItem(2).getBallChooseView();
                ArrayList<String> GeWeiList = ballchooseGeWei.getSelectedTexts();

                // 如果选号为空；就直接关闭选号面板====起；
                if (ballchooseBaiWei.getSelectedCount() == 0 && ballchooseShiWei.getSelectedCount() == 0 && ballchooseGeWei.getSelectedCount() == 0 && buyListItems.size() > 0
                        && editBetIndex == -1)
                {
                    toggleChoosePanel();
                    return;
                }
                // ===========================止；

                if (ballchooseBaiWei.getSelectedCount() <= 0)
                {
                    AppUtils.showCenterToast(context, "第一位个数必须大于1个");
                    return;
                }

                if (ballchooseShiWei.getSelectedCount() <= 0)
                {
                    AppUtils.showCenterToast(context, "第二位个数必须大于1个");
                    return;
                }

                if (ballchooseGeWei.getSelectedCount() <= 0)
                {
                    AppUtils.showCenterToast(context, "第三位个数必须大于1个");
                    return;
                }

                String numbers = "";
                for (int i = 0; i < BaiWeiList.size(); i++)
                {
                    numbers += BaiWeiList.get(i);
                    if (i != BaiWeiList.size() - 1)
                    {
                        numbers += " ";
                    }
                }

                String numbersGeWei = "";
                for (int i = 0; i < ShiWeiList.size(); i++)
                {
                    numbersGeWei += ShiWeiList.get(i);
                    if (i != ShiWeiList.size() - 1)
                    {
                        numbersGeWei += " ";
                    }
                }

                String numbersSwWei = "";
                for (int i = 0; i < GeWeiList.size(); i++)
                {
                    numbersSwWei += GeWeiList.get(i);
                    if (i != GeWeiList.size() - 1)
                    {
                        numbersSwWei += " ";
                    }
                }

                BuyListItemModel item = new BuyListItemModel();
                // Positions are joined in panel order, first, second, third, so 01, then 02 03,
                // then 04 give 01,02 03,04.
                item.redNum = numbers + "," + numbersGeWei + "," + numbersSwWei;
                item.blueNum = "";
                item.playName = "选三前直";
                if (betCount == 1)
                {
                    item.playCode = "025-09-01";
                }
                else
                {
                    item.playCode = "025-09-02";
                }
                item.zhushu = betCount;
                item.money = betCount * 2;
                setBetItem(editBetIndex, item);
                refreshBetList();
            }
            else if (currentPlayCode.equals("025-05-01"))
            {
                // Same structure as 025-03-01: a dan mark turns the pick into a dan-tuo bet, here
                // under 025-05-03.
                BallChooseView ballchoose = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> nums = ballchoose.getSelectedTexts();

                // 如果选号为空；就直接关闭选号面板====起；
                if (ballchoose.getSelectedCount() == 0 && buyListItems.size() > 0 && editBetIndex == -1)
                {
                    toggleChoosePanel();
                    return;
                }
                // ===========================止；

                ArrayList<BallChooseItemModel> items = ballchoose.getItems();
                ArrayList<String> danList = new ArrayList<String>();
                ArrayList<String> tuoList = new ArrayList<String>();
                boolean hasDans = false;
                for (BallChooseItemModel ball : items)
                {
                    if (!ball.isTools && !ball.isDanTool)
                    {
                        if (ball.isSel)
                        {
                            if (ball.isDan)
                            {
                                hasDans = true;
                                danList.add(ball.textStr);
                            }
                            else
                            {
                                tuoList.add(ball.textStr);
                            }
                        }
                    }
                }

                // Without dans this is a plain 任选2 bet needing two or more numbers; with dans it
                // is stored under 025-05-03, the code the two-panel dan-tuo layout also uses.
                if (!hasDans)
                {
                    if (ballchoose.getSelectedCount() < 2)
                    {
                        AppUtils.showCenterToast(context, "选号个数必须大于2个");
                        return;
                    }

                    String numbers = "";
                    for (int i = 0; i < nums.size(); i++)
                    {
                        numbers += nums.get(i);
                        if (i != nums.size() - 1)
                        {
                            numbers += ",";
                        }
                    }

                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = numbers;
                    item.blueNum = "";
                    item.playName = "任选2";
                    if (betCount == 1)
                    {
                        item.playCode = "025-05-01";
                    }
                    else
                    {
                        item.playCode = "025-05-02";
                    }
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    setBetItem(editBetIndex, item);
                }
                else
                {
                    // With dans marked, betCount comes from combinations(2 - dans, others) in
                    // onSelectionChanged and must be positive.
                    if (betCount <= 0)
                    {
                        AppUtils.showCenterToast(context, "至少选择1注");
                        return;
                    }

                    String danNumber = "";
                    for (int i = 0; i < danList.size(); i++)
                    {
                        danNumber += danList.get(i);
                        if (i != danList.size() - 1)
                        {
                            danNumber += ",";
                        }
                    }

                    String tuoNumber = "";
                    for (int i = 0; i < tuoList.size(); i++)
                    {
                        tuoNumber += tuoList.get(i);
                        if (i != tuoList.size() - 1)
                        {
                            tuoNumber += ",";
                        }
                    }

                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = danNumber + "@" + tuoNumber;
                    item.blueNum = "";
                    item.playName = "任选2胆拖";
                    item.playCode = "025-05-03";
                    // 设置应该显示的号码；
                    item.showNum = "<font color=\"#d24c0a\">胆：" + danNumber + "</font><br/>" + "  <font color=\"#d24c0a\">拖：" + tuoNumber
                            + "</font>";
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    item.orderissueattach = "胆拖样式1";
                    setBetItem(editBetIndex, item);
                }

                refreshBetList();
            }
            else if (currentPlayCode.equals("025-06-01"))
            {
                BallChooseView ballchoose = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> nums = ballchoose.getSelectedTexts();

                // 如果选号为空；就直接关闭选号面板====起；
                if (ballchoose.getSelectedCount() == 0 && buyListItems.size() > 0 && editBetIndex == -1)
                {
                    toggleChoosePanel();
                    return;
                }
                // ===========================止；

                ArrayList<BallChooseItemModel> items = ballchoose.getItems();
                ArrayList<String> danList = new ArrayList<String>();
                ArrayList<String> tuoList = new ArrayList<String>();
                boolean hasDans = false;
                for (BallChooseItemModel ball : items)
                {
                    if (!ball.isTools && !ball.isDanTool)
                    {
                        if (ball.isSel)
                        {
                            if (ball.isDan)
                            {
                                hasDans = true;
                                danList.add(ball.textStr);
                            }
                            else
                            {
                                tuoList.add(ball.textStr);
                            }
                        }
                    }
                }

                // 任选3 without dans needs at least three numbers; with dans the bet is stored as
                // 025-06-03.
                if (!hasDans)
                {
                    if (ballchoose.getSelectedCount() < 3)
                    {
                        AppUtils.showCenterToast(context, "选号个数必须大于3个");
                        return;
                    }

                    String numbers = "";
                    for (int i = 0; i < nums.size(); i++)
                    {
                        numbers += nums.get(i);
                        if (i != nums.size() - 1)
                        {
                            numbers += ",";
                        }
                    }

                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = numbers;
                    item.blueNum = "";
                    item.playName = "任选3";
                    if (betCount == 1)
                    {
                        item.playCode = "025-06-01";
                    }
                    else
                    {
                        item.playCode = "025-06-02";
                    }
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    setBetItem(editBetIndex, item);
                }
                else
                {
                    if (betCount <= 0)
                    {
                        AppUtils.showCenterToast(context, "至少选择1注");
                        return;
                    }

                    String danNumber = "";
                    for (int i = 0; i < danList.size(); i++)
                    {
                        danNumber += danList.get(i);
                        if (i != danList.size() - 1)
                        {
                            danNumber += ",";
                        }
                    }
                    String tuoNumber = "";
                    for (int i = 0; i < tuoList.size(); i++)
                    {
                        tuoNumber += tuoList.get(i);
                        if (i != tuoList.size() - 1)
                        {
                            tuoNumber += ",";
                        }
                    }

                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = danNumber + "@" + tuoNumber;
                    item.blueNum = "";
                    item.playName = "任选3胆拖";
                    item.playCode = "025-06-03";
                    // 设置应该显示的号码；
                    item.showNum = "<font color=\"#d24c0a\">胆：" + danNumber + "</font><br/>" + "  <font color=\"#d24c0a\">拖：" + tuoNumber
                            + "</font>";
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    item.orderissueattach = "胆拖样式1";
                    setBetItem(editBetIndex, item);
                }

                refreshBetList();
            }
            else if (currentPlayCode.equals("025-07-01"))
            {
                BallChooseView ballchoose = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> nums = ballchoose.getSelectedTexts();

                // 如果选号为空；就直接关闭选号面板====起；
                if (ballchoose.getSelectedCount() == 0 && buyListItems.size() > 0 && editBetIndex == -1)
                {
                    toggleChoosePanel();
                    return;
                }
                // ===========================止；

                ArrayList<BallChooseItemModel> items = ballchoose.getItems();
                ArrayList<String> danList = new ArrayList<String>();
                ArrayList<String> tuoList = new ArrayList<String>();
                boolean hasDans = false;
                for (BallChooseItemModel ball : items)
                {
                    if (!ball.isTools && !ball.isDanTool)
                    {
                        if (ball.isSel)
                        {
                            if (ball.isDan)
                            {
                                hasDans = true;
                                danList.add(ball.textStr);
                            }
                            else
                            {
                                tuoList.add(ball.textStr);
                            }
                        }
                    }
                }

                // 任选4 without dans needs at least four numbers; with dans the bet is stored as
                // 025-07-03.
                if (!hasDans)
                {
                    if (ballchoose.getSelectedCount() < 4)
                    {
                        AppUtils.showCenterToast(context, "选号个数必须大于4个");
                        return;
                    }

                    String numbers = "";
                    for (int i = 0; i < nums.size(); i++)
                    {
                        numbers += nums.get(i);
                        if (i != nums.size() - 1)
                        {
                            numbers += ",";
                        }
                    }

                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = numbers;
                    item.blueNum = "";
                    item.playName = "任选4";
                    if (betCount == 1)
                    {
                        item.playCode = "025-07-01";
                    }
                    else
                    {
                        item.playCode = "025-07-02";
                    }
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    setBetItem(editBetIndex, item);
                }
                else
                {
                    if (betCount <= 0)
                    {
                        AppUtils.showCenterToast(context, "至少选择1注");
                        return;
                    }

                    String danNumber = "";
                    for (int i = 0; i < danList.size(); i++)
                    {
                        danNumber += danList.get(i);
                        if (i != danList.size() - 1)
                        {
                            danNumber += ",";
                        }
                    }

                    String tuoNumber = "";
                    for (int i = 0; i < tuoList.size(); i++)
                    {
                        tuoNumber += tuoList.get(i);
                        if (i != tuoList.size() - 1)
                        {
                            tuoNumber += ",";
                        }
                    }

                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = danNumber + "@" + tuoNumber;
                    item.blueNum = "";
                    item.playName = "任选4胆拖";
                    item.playCode = "025-07-03";
                    // 设置应该显示的号码；
                    item.showNum = "<font color=\"#d24c0a\">胆：" + danNumber + "</font><br/>" + "  <font color=\"#d24c0a\">拖：" + tuoNumber
                            + "</font>";
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    item.orderissueattach = "胆拖样式1";
                    setBetItem(editBetIndex, item);
                }

                refreshBetList();
            }
            else if (currentPlayCode.equals("025-08-01"))
            {
                BallChooseView ballchoose = buyChoosePart.getItem(0).getBallChooseView();
                ArrayList<String> nums = ballchoose.getSelectedTexts();

                // 如果选号为空；就直接关闭选号面板====起；
                if (ballchoose.getSelectedCount() == 0 && buyListItems.size() > 0 && editBetIndex == -1)
                {
                    toggleChoosePanel();
                    return;
                }
                // ===========================止；

                ArrayList<BallChooseItemModel> items = ballchoose.getItems();
                ArrayList<String> danList = new ArrayList<String>();
                ArrayList<String> tuoList = new ArrayList<String>();
                boolean hasDans = false;
                for (BallChooseItemModel ball : items)
                {
                    if (!ball.isTools && !ball.isDanTool)
                    {
                        if (ball.isSel)
                        {
                            if (ball.isDan)
                            {
                                hasDans = true;
                                danList.add(ball.textStr);
                            }
                            else
                            {
                                tuoList.add(ball.textStr);
                            }
                        }
                    }
                }

                // 任选5 without dans needs at least five numbers; with dans the bet is stored as
                // 025-08-03.
                if (!hasDans)
                {
                    if (ballchoose.getSelectedCount() < 5)
                    {
                        AppUtils.showCenterToast(context, "选号个数必须大于5个");
                        return;
                    }

                    String numbers = "";
                    for (int i = 0; i < nums.size(); i++)
                    {
                        numbers += nums.get(i);
                        if (i != nums.size() - 1)
                        {
                            numbers += ",";
                        }
                    }

                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = numbers;
                    item.blueNum = "";
                    item.playName = "任选5";
                    if (betCount == 1)
                    {
                        item.playCode = "025-08-01";
                    }
                    else
                    {
                        item.playCode = "025-08-02";
                    }
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    setBetItem(editBetIndex, item);
                }
                else
                {
                    if (betCount <= 0)
                    {
                        AppUtils.showCenterToast(context, "至少选择1注");
                        return;
                    }

                    String danNumber = "";
                    for (int i = 0; i < danList.size(); i++)
                    {
                        danNumber += danList.get(i);
                        if (i != danList.size() - 1)
                        {
                            danNumber += ",";
                        }
                    }

                    String tuoNumber = "";
                    for (int i = 0; i < tuoList.size(); i++)
                    {
                        tuoNumber += tuoList.get(i);
                        if (i != tuoList.size() - 1)
                        {
                            tuoNumber += ",";
                        }
                    }

                    BuyListItemModel item = new BuyListItemModel();
                    item.redNum = danNumber + "@" + tuoNumber;
                    item.blueNum = "";
                    item.playName = "任选5胆拖";
                    item.playCode = "025-08-03";
                    // 设置应该显示的号码；
                    item.showNum = "<font color=\"#d24c0a\">胆：" + danNumber + "</font><br/>" + "  <font color=\"#d24c0a\">拖：" + tuoNumber
                            + "</font>";
                    item.zhushu = betCount;
                    item.money = betCount * 2;
                    item.orderissueattach = "胆拖样式1";
                    setBetItem(editBetIndex, item);
                }

                refreshBetList();
            }
            else if ("025-03-03".equals(currentPlayCode) || "025-05-03".equals(currentPlayCode) || "025-06-03".equals(currentPlayCode)
                    || "025-07-03".equals(currentPlayCode) || "025-08-03".equals(currentPlayCode))
            {
                // Each of the five codes admitted by this branch maps to its own play name.
                String playName = "025-03-03".equals(currentPlayCode) ? "选二连组胆拖" : "025-05-03"
                        .equals(currentPlayCode) ? "任选2胆拖" : "025-06-03".equals(currentPlayCode) ? "任选3胆拖" : "025-07-03".equals(currentPlayCode) ? "任选4胆拖"
                                : "025-08-03".equals(currentPlayCode) ? "任选5胆拖" : "";
                
                // Panel 0 holds dans and panel 1 tuo numbers. Validity rests on betCount from
                // updateDanTuoBetCount, which is 0 unless there is at least one dan and at least
                // two tuo numbers.
                BallChooseView ballchoosedan = buyChoosePart.getItem(0).getBallChooseView();
                BallChooseView ballchooseTuo = buyChoosePart.getItem(1).getBallChooseView();
                ArrayList<String> danlist = ballchoosedan.getSelectedTexts();
                ArrayList<String> tuolist = ballchooseTuo.getSelectedTexts();

                // 如果选号为空；就直接关闭选号面板====起；
                if (ballchoosedan.getSelectedCount() == 0 && ballchooseTuo.getSelectedCount() == 0 && buyListItems.size() > 0 && editBetIndex == -1)
                {
                    toggleChoosePanel();
                    return;
                }
                // ===========================止；

                if (betCount <= 0)
                {
                    AppUtils.showCenterToast(context, "至少选择1注");
                    return;
                }

                String danNumber = "";
                for (int i = 0; i < danlist.size(); i++)
                {
                    danNumber += danlist.get(i);
                    if (i != danlist.size() - 1)
                    {
                        danNumber += ",";
                    }
                }

                String tuoNumber = "";
                for (int i = 0; i < tuolist.size(); i++)
                {
                    tuoNumber += tuolist.get(i);
                    if (i != tuolist.size() - 1)
                    {
                        tuoNumber += ",";
                    }
                }

                BuyListItemModel item = new BuyListItemModel();
                // Uses the same dan@tuo layout as the single-panel dan bets, and the current code
                // is stored unchanged since only dan-tuo codes reach this branch.
                item.redNum = danNumber + "@" + tuoNumber;
                item.blueNum = "";
                item.playName = playName;
                item.playCode = currentPlayCode;
                // 设置应该显示的号码；
                item.showNum = "<font color=\"#d24c0a\">胆：" + danNumber + "</font><br/>" + "  <font color=\"#d24c0a\">拖：" + tuoNumber
                        + "</font>";
                item.zhushu = betCount;
                item.money = betCount * 2;
                setBetItem(editBetIndex, item);
                refreshBetList();
            }

            // Reached after any branch that stored a bet, and also when currentPlayCode matches no
            // branch; the early returns above skip both calls.
            toggleChoosePanel();
            resetSelection();
        }
        catch (Exception e)
        {
            // An exception skips toggleChoosePanel and resetSelection, so the pick stays in place.
            Log.e("iws", "chooseDone e:" + e);
        }
    }

    /**
     * Slices the omission string issue with AppUtils.splitSubRange and hands each panel the slice
     * for its numbers: 0 to 17 for 025-01-01, 18 and 19 for 025-02-01, three blocks from 0 to 59
     * for 025-09-01 and 025-10-01, and 160 to 179 for 025-03-01, 025-04-01, the choose-N plays and
     * the dan-tuo plays.
     */
    @Override
    protected final void loadOmissionForIssue(String issue)
    {
        try
        {
            // A blank issue is replaced by AppUtils.buildDashSeparator(180), so the same slicing
            // still runs on a string of that built shape.
            if (TextUtil.isBlank(issue))
            {
                issue = AppUtils.buildDashSeparator(180);
            }

            if ("025-01-01".equals(currentPlayCode))
            {
                // 18 values for the 18 balls of 025-01-01, with 50 as the second argument.
                getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 0, 17), 50);
            }
            else if ("025-02-01".equals(currentPlayCode))
            {
                // Reads the two values at 18 and 19 and shows the smaller; 12 and 7 give 7, and a
                // tie keeps the value from 19.
                String[] redNumberLack = AppUtils.splitSubRange(issue, 18, 19);

                String shownum = "-";
                try
                {
                    if (Integer.valueOf(redNumberLack[0]) < Integer.valueOf(redNumberLack[1]))
                    {
                        shownum = redNumberLack[0];
                    }
                    else
                    {
                        shownum = redNumberLack[1];
                    }
                    // Values of 50 or more are highlighted. A non-numeric entry makes
                    // Integer.valueOf throw, and the text falls back to a dash.
                    if (Integer.valueOf(shownum) >= 50)
                    {
                        shownum = "<font color=\"#d24c0a\">" + shownum + "</font>";
                    }
                }
                catch (Exception ex)
                {
                    shownum = "-";
                }
                omissionText.setText(Html.fromHtml(shownum));
            }
            else if ("025-04-01".equals(currentPlayCode))
            {
                // Both positional panels of 025-04-01 get the same 160 to 179 slice, unlike
                // 025-09-01, which gives each position its own block.
                getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 160, 179), 10);
                getChoosePart().getItem(1).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 160, 179), 10);
            }
            else if ("025-03-01".equals(currentPlayCode) || "025-05-01".equals(currentPlayCode) || "025-06-01".equals(currentPlayCode)
                    || "025-07-01".equals(currentPlayCode) || "025-08-01".equals(currentPlayCode))
            {
                getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 160, 179), 10);
            }
            else if ("025-10-01".equals(currentPlayCode))
            {
                // 025-10-01 has one panel but reads three positional blocks, so each ball shows
                // the smallest of its three values.
                String[] wan = AppUtils.splitSubRange(issue, 0, 19);
                String[] qian = AppUtils.splitSubRange(issue, 20, 39);
                String[] bai = AppUtils.splitSubRange(issue, 40, 59);

                // Twenty slots, one per ball of the 20-ball panel; each is filled below or set to
                // a dash.
                String[] min = new String[20];
                for (int i = 0; i < wan.length; i++)
                {
                    try
                    {
                        Integer wanInt = Integer.valueOf(wan[i]);
                        Integer qianInt = Integer.valueOf(qian[i]);
                        Integer baiInt = Integer.valueOf(bai[i]);
                        // Takes the minimum, with ties going to wan first and then to bai over
                        // qian: values 5, 3, 3 give bai's 3, and 2, 2, 4 give wan's 2.
                        min[i] = wanInt.intValue() <= qianInt.intValue() && wanInt.intValue() <= baiInt.intValue() ? wan[i]
                                : qianInt.intValue() < baiInt.intValue() ? qian[i] : bai[i];
                    }
                    catch (Exception e)
                    {
                        // An entry that does not parse turns only that ball's value into a dash.
                        min[i] = "-";
                    }
                }
                getChoosePart().getItem(0).getBallChooseView().setLostValues(min, 30);
            }
            else if ("025-09-01".equals(currentPlayCode))
            {
                // Each position of 025-09-01 reads its own 20-value block: 0 to 19, 20 to 39 and
                // 40 to 59.
                getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 0, 19), 100);
                getChoosePart().getItem(1).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 20, 39), 100);
                getChoosePart().getItem(2).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 40, 59), 100);
            }
            else if ("025-03-03".equals(currentPlayCode) || "025-05-03".equals(currentPlayCode) || "025-06-03".equals(currentPlayCode)
                    || "025-07-03".equals(currentPlayCode) || "025-08-03".equals(currentPlayCode))
            {
                // Dan and tuo panels share the same slice, just as they share the hot/cold list in
                // onColdHotLoaded.
                getChoosePart().getItem(0).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 160, 179), 10);
                getChoosePart().getItem(1).getBallChooseView().setLostValues(AppUtils.splitSubRange(issue, 160, 179), 10);
            }

            // 025-02-01 again shows its own layout; other plays set the icon state to 1, where
            // onColdHotLoaded sets 2.
            if ("025-02-01".equals(currentPlayCode))
            {
                if (hotColdLayout != null)
                {
                    hotColdLayout.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                getChoosePart().setIconVisibility(1);
            }
        }
        catch (Exception e)
        {
            Log.e("iws", "showOmission e:" + e);
        }
    }

    /**
     * Recomputes betCount from the panels of the current play, then refreshes the count flag and
     * prize text. dan1 and tuo1 carry play-dependent counts into updatePrizeText: the selected
     * count for single-panel plays, the two panel counts for 025-04-01, and dan and non-dan counts
     * for plays with a dan tool.
     */
    @Override
    public final void onSelectionChanged()
    {
        int zhuShu = 0;
        int dan1 = 0;
        int tuo1 = 0;

        if (currentPlayCode.equals("025-01-01"))
        {
            BallChooseView ballGroup0 = getChoosePart().getItem(0).getBallChooseView();
            // Every number in 025-01-01 is its own bet, so three picks mean three bets.
            zhuShu = ballGroup0.getSelectedCount();
            tuo1 = ballGroup0.getSelectedCount();
            betCount = zhuShu;
            updateBetCount(ballGroup0.getSelectedCount() > 0);
        }
        else if (currentPlayCode.equals("025-04-01"))
        {
            BallChooseView ballGroup0 = getChoosePart().getItem(0).getBallChooseView();
            BallChooseView ballGroup1 = getChoosePart().getItem(1).getBallChooseView();
            // Front count times back count: 2 front and 3 back numbers make 6 bets, and accept
            // keeps the panels apart, so each pair has two different numbers.
            zhuShu = ballGroup0.getSelectedCount() * ballGroup1.getSelectedCount();
            dan1 = ballGroup0.getSelectedCount();
            tuo1 = ballGroup1.getSelectedCount();
            betCount = zhuShu;
            updateBetCount(ballGroup0.getSelectedCount() + ballGroup1.getSelectedCount() > 0);
        }
        else if (currentPlayCode.equals("025-09-01"))
        {
            BallChooseView ballGroup0 = getChoosePart().getItem(0).getBallChooseView();
            BallChooseView ballGroup1 = getChoosePart().getItem(1).getBallChooseView();
            BallChooseView ballGroup2 = getChoosePart().getItem(2).getBallChooseView();
            // Product of the three positions, so 2, 1 and 3 numbers give 6 bets; dan1 and tuo1
            // stay 0 for this play.
            zhuShu = ballGroup0.getSelectedCount() * ballGroup1.getSelectedCount() * ballGroup2.getSelectedCount();
            betCount = zhuShu;
            updateBetCount(ballGroup0.getSelectedCount() + ballGroup1.getSelectedCount() + ballGroup2.getSelectedCount() > 0);
        }
        else if (currentPlayCode.equals("025-10-01"))
        {
            BallChooseView ballGroup0 = getChoosePart().getItem(0).getBallChooseView();
            // One bet per three-number subset of the pick; with 5 numbers this asks for
            // combinations(3, 5).
            zhuShu = combinations(3, ballGroup0.getSelectedCount());
            tuo1 = ballGroup0.getSelectedCount();
            betCount = zhuShu;
            updateBetCount(ballGroup0.getSelectedCount() > 0);
        }
        else if (currentPlayCode.equals("025-05-01"))
        {
            BallChooseView ballGroup0 = getChoosePart().getItem(0).getBallChooseView();

            // Counts selected non-tool items by their dan mark; the update flag below still uses
            // getSelectedCount.
            int danSelCount = 0;
            int tuoSelCount = 0;
            ArrayList<BallChooseItemModel> items = ballGroup0.getItems();
            for (BallChooseItemModel item : items)
            {
                if (!item.isTools && item.isSel)
                {
                    if (item.isDan)
                    {
                        danSelCount++;
                    }
                    else
                    {
                        tuoSelCount++;
                    }
                }
            }

            dan1 = danSelCount;
            tuo1 = tuoSelCount;

            zhuShu = combinations(2, ballGroup0.getSelectedCount());
            // Each bet holds every dan plus enough other numbers to reach two, so 1 dan and 3
            // others ask for combinations(1, 3); with no dans it is combinations(2, count).
            betCount = combinations(2 - danSelCount, tuoSelCount);
            updateBetCount(ballGroup0.getSelectedCount() > 0);
        }
        else if (currentPlayCode.equals("025-06-01"))
        {
            BallChooseView ballGroup0 = getChoosePart().getItem(0).getBallChooseView();

            int danSelCount = 0;
            int tuoSelCount = 0;
            ArrayList<BallChooseItemModel> items = ballGroup0.getItems();
            for (BallChooseItemModel item : items)
            {
                if (!item.isTools && item.isSel)
                {
                    if (item.isDan)
                    {
                        danSelCount++;
                    }
                    else
                    {
                        tuoSelCount++;
                    }
                }
            }

            dan1 = danSelCount;
            tuo1 = tuoSelCount;

            // Same rule for three numbers per bet: 2 dans and 4 others give combinations(1, 4),
            // while no dans and 5 numbers give combinations(3, 5).
            betCount = combinations(3 - danSelCount, tuoSelCount);
            updateBetCount(ballGroup0.getSelectedCount() > 0);
        }
        else if (currentPlayCode.equals("025-07-01"))
        {
            BallChooseView ballGroup0 = getChoosePart().getItem(0).getBallChooseView();

            int danSelCount = 0;
            int tuoSelCount = 0;
            ArrayList<BallChooseItemModel> items = ballGroup0.getItems();
            for (BallChooseItemModel item : items)
            {
                if (!item.isTools && item.isSel)
                {
                    if (item.isDan)
                    {
                        danSelCount++;
                    }
                    else
                    {
                        tuoSelCount++;
                    }
                }
            }

            dan1 = danSelCount;
            tuo1 = tuoSelCount;

            // Four numbers per bet, so 1 dan and 5 others ask for combinations(3, 5).
            betCount = combinations(4 - danSelCount, tuoSelCount);
            updateBetCount(ballGroup0.getSelectedCount() > 0);
        }
        else if (currentPlayCode.equals("025-08-01"))
        {
            BallChooseView ballGroup0 = getChoosePart().getItem(0).getBallChooseView();

            int danSelCount = 0;
            int tuoSelCount = 0;
            ArrayList<BallChooseItemModel> items = ballGroup0.getItems();
            for (BallChooseItemModel item : items)
            {
                if (!item.isTools && item.isSel)
                {
                    if (item.isDan)
                    {
                        danSelCount++;
                    }
                    else
                    {
                        tuoSelCount++;
                    }
                }
            }

            dan1 = danSelCount;
            tuo1 = tuoSelCount;

            // Five numbers per bet, so 4 dans and 3 others ask for combinations(1, 3).
            betCount = combinations(5 - danSelCount, tuoSelCount);
            updateBetCount(ballGroup0.getSelectedCount() > 0);
        }
        else if (currentPlayCode.equals("025-03-01"))
        {
            int danSelCount = 0;
            int tuoSelCount = 0;
            BallChooseView ballGroup0 = getChoosePart().getItem(0).getBallChooseView();
            ArrayList<BallChooseItemModel> items = ballGroup0.getItems();
            for (BallChooseItemModel item : items)
            {
                if (!item.isTools && item.isSel)
                {
                    if (item.isDan)
                    {
                        danSelCount++;
                    }
                    else
                    {
                        tuoSelCount++;
                    }
                }
            }

            dan1 = danSelCount;
            tuo1 = tuoSelCount;

            betCount = combinations(2, ballGroup0.getSelectedCount());
            // 025-03-01 forms two-number bets like 025-05-01, so its count uses the same 2 - dans
            // split; this second assignment is the value kept.
            betCount = combinations(2 - danSelCount, tuoSelCount);
            updateBetCount(ballGroup0.getSelectedCount() > 0);
        }

        // Runs for every code; codes without a branch above keep betCount as it was and pass zero
        // counts.
        updatePrizeText(betCount * 2, currentPlayCode, tuo1, dan1);
    }
    
    /**
     * Restores a saved number string into the current panels. Codes accepted by isPickTwoStraight
     * or isPickThreeStraight use | between panels and commas within one, the isPickOneRed play
     * sets its toggle, dan strings use dan@tuo, and anything else is a comma list for panel 0.
     * Failures are only logged.
     */
    @Override
    protected final void onCurrentPlayLoaded(String numbers)
    {
        try
        {
            if (!TextUtil.isBlank(numbers))
            {
                // Panels are cleared first so the restored numbers replace the current pick; the
                // isPickOneRed play is left out since its branch below touches no panel.
                if (!PlayCodeUtil.isPickOneRed(currentPlayCode))
                {
                    for (int i = 0; i < getChoosePart().getItemCount(); i++)
                    {
                        getChoosePart().getItem(i).getBallChooseView().clearSelection();
                    }
                }
                
                if(PlayCodeUtil.isPickTwoStraight(currentPlayCode) || PlayCodeUtil.isPickThreeStraight(currentPlayCode))
                {
                    // Each |-separated part goes to the panel with the same index, so the string
                    // must not hold more parts than the layout has panels.
                    String[] splits = numbers.split("\\|");
                    if(TextUtil.isNotEmptyArray(splits))
                    {
                        for(int i=0;i<splits.length;i++)
                        {
                            if(TextUtil.isNotBlank(splits[i]))
                            {
                                // 选二连直需要特殊处理；如果没有逗号进行单独处理；
                                String[] items = splits[i].split(",");
                                
                                // 如果不包含逗号；则直接赋值；
                                if(items == null || items.length == 0)
                                {
                                    items = new String[]{splits[i]};
                                }
                                
                                getChoosePart().getItem(i).getBallChooseView().selectNumbers(items);
                            }
                        }
                    }
                }
                else if (PlayCodeUtil.isPickOneRed(currentPlayCode))
                {
                    // loadIssueList flips the flag, so it is first set to the opposite of the
                    // wanted end state: a string containing 19 or 20 ends with the toggle on and
                    // betCount 1, any other string with it off and betCount 0. contains is a
                    // substring test.
                    danSelected = true;
                    if (numbers.contains("19") || numbers.contains("20"))
                    {
                        danSelected = false;
                    }
                    loadIssueList();
                }
                else if(numbers.indexOf("@") != -1)
                {
                    // split[0] holds dans and split[1] tuo numbers, the layout placeBet writes.
                    String[] split = numbers.split("@");
                    if(getChoosePart().getItemCount() == 1)
                    {
                        // In the single-panel dan tool layout, setSelected takes the tuo list
                        // first and the dan list second.
                        getChoosePart().getItem(0).getBallChooseView().setSelected(split[1].split(","), split[0].split(","));
                    }
                    else if(getChoosePart().getItemCount() == 2)
                    {
                        // In the two-panel dan-tuo layout, dans go to panel 0 and tuo numbers to
                        // panel 1.
                        getChoosePart().getItem(0).getBallChooseView().selectNumbers(split[0].split(","));
                        getChoosePart().getItem(1).getBallChooseView().selectNumbers(split[1].split(","));
                    }
                }
                else
                {
                    // Plain comma list, selected in panel 0 only.
                    String[] splits = numbers.split(",");
                    getChoosePart().getItem(0).getBallChooseView().selectNumbers(splits);
                }
            }
        }
        catch (Exception e)
        {
            Log.e("iws", "numberChoose e:" + e);
        }
    }
    
    /**
     * Rebuilds list items from the inherited buyList, naming each by its play code, then refreshes
     * the list, toggles the choose panel and clears the selection. The single and multiple codes
     * of a play (-01 and -02) share one name, and an unknown code leaves playName unset.
     */
    @Override
    protected final void onChartReady()
    {
        try
        {
            for (int i = 0; i < buyList.size(); i++)
            {
                BetDataInnerModel betData = buyList.get(i);
                BuyListItemModel item = new BuyListItemModel();
                item.redNum = betData.number;
                item.blueNum = "";
                // The stored code is kept as given, so a -02 multiple bet stays -02 in the list.
                item.playCode = betData.pc;
                item.zhushu = betData.bets;
                // Money is recomputed as bets * 2 rather than read from betData.
                item.money = betData.bets * 2;

                if (betData.pc.equals("025-01-01") || betData.pc.equals("025-01-02"))
                {
                    item.playName = "选一数投";
                }
                else if (betData.pc.equals("025-02-01"))
                {
                    item.playName = "选一红投";
                }
                else if (betData.pc.equals("025-03-01") || betData.pc.equals("025-03-02"))
                {
                    item.playName = "选二连组";
                }
                else if (betData.pc.equals("025-04-01") || betData.pc.equals("025-04-02"))
                {
                    item.playName = "选二连直";
                }
                else if (betData.pc.equals("025-10-01") || betData.pc.equals("025-10-02"))
                {
                    item.playName = "选三前组";
                }
                else if (betData.pc.equals("025-09-01") || betData.pc.equals("025-09-02"))
                {
                    item.playName = "选三前直";
                }
                else if (betData.pc.equals("025-05-01") || betData.pc.equals("025-05-02"))
                {
                    item.playName = "任选2";
                }
                else if (betData.pc.equals("025-06-01") || betData.pc.equals("025-06-02"))
                {
                    item.playName = "任选3";
                }
                else if (betData.pc.equals("025-07-01") || betData.pc.equals("025-07-02"))
                {
                    item.playName = "任选4";
                }
                else if (betData.pc.equals("025-08-01") || betData.pc.equals("025-08-02"))
                {
                    item.playName = "任选5";
                }
                else if (betData.pc.equals("025-03-03"))
                {
                    item.playName = "选二连组胆拖";
                }
                else if (betData.pc.equals("025-05-03"))
                {
                    item.playName = "任选2胆拖";
                }
                else if (betData.pc.equals("025-06-03"))
                {
                    item.playName = "任选3胆拖";
                }
                else if (betData.pc.equals("025-07-03"))
                {
                    item.playName = "任选4胆拖";
                }
                else if (betData.pc.equals("025-08-03"))
                {
                    item.playName = "任选5胆拖";
                }
                // Inserting at 0 puts each item ahead of the ones added before it, so buyList
                // order ends up reversed, in front of any items already listed.
                buyListItems.add(0, item);
            }
            refreshBetList();

            // The same closing pair placeBet uses after storing a bet.
            toggleChoosePanel();
            resetSelection();
        }
        catch (Exception e)
        {
            Log.e("iws", "rebuy e:" + e);
        }
    }

    /**
     * Flips the 025-02-01 toggle. Switching it on sets betCount to 1 and the on background,
     * switching it off sets 0 and the cleared look, and the bet count and prize text follow.
     * danButton must already be bound by onPlayCodeChanged.
     */
    public final void loadIssueList()
    {
        int zhushu = 1;
        // The current flag decides the direction, so two calls in a row return the toggle to where
        // it started.
        if (danSelected)
        {
            danSelected = false;
            danButton.setBackgroundResource(R.drawable.clearselection_bg);
            danButton.setTextColor(getResources().getColor(R.color.game_icon_text_color));
            zhushu = 0;
        }
        else
        {
            danSelected = true;
            danButton.setBackgroundResource(R.drawable.dantool_bg_on);
            danButton.setTextColor(getResources().getColor(R.color.white));
            zhushu = 1;
        }

        // betCount is 0 or 1, so the prize is shown for 0 or 2 money.
        betCount = zhushu;
        updateBetCount(zhushu > 0);
        showPrizeForPlay(betCount * 2, "025-02-01");
    }
}
