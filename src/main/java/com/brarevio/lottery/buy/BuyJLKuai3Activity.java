/*
 * Runs the betting screen for game key "023" as a subclass of BuyBaseActivity, with five play
 * codes set up in setupGame. Each callback looks at currentPlayCode and talks only to the matching
 * selection view. That view is created lazily in onPlayCodeChanged and kept for later switches.
 * Hot numbers, bonus texts and miss counts flow from the callbacks into the view. Picks flow back
 * through onSelectionChanged, which updates the shared betCount used by placeBet. Three paths
 * prepend BuyListItemModel entries to buyListItems and call refreshBetList: placeBet,
 * onChaseToggled and onChartReady. Nearly every callback wraps its work in a catch that logs under
 * the "iws" tag.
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
public class BuyJLKuai3Activity extends BuyBaseActivity implements SelectionChangeListener {
    
    /**
     * The five views start null and are filled in one by one as their play codes are first shown.
     * That is why every method checks the relevant field before use.
     */
    private BuyKuai3HezhiView hezhiView;
    private BuyKuai3SanTongView sanTongView;
    private BuyKuai3ErTongView erTongView;
    private BuyKuai3SanBuTongView sanBuTongView;
    private BuyKuai3ErBuTongView erBuTongView;
    
    /**
     * Builds the five play codes in display order, attaches them to numberGrid through a
     * PlayCodeAdapter, then calls selectPlayCode(0) so "023-01-01" is the starting play. Only
     * after that are infoIcon and allOmissionTab made visible.
     */
    @Override
    protected final void setupGame()
    {
        playCodes = new ArrayList<PlayCodeModel>();
        PlayCodeModel a = new PlayCodeModel();
        a.playCode = "023-01-01";
        a.playName = "和值";
        playCodes.add(a);
        PlayCodeModel b = new PlayCodeModel();
        b.playCode = "023-02-01";
        b.playName = "三同号";
        playCodes.add(b);
        PlayCodeModel c = new PlayCodeModel();
        c.playCode = "023-06-01";
        c.playName = "二同号单选";
        playCodes.add(c);
        PlayCodeModel d = new PlayCodeModel();
        d.playCode = "023-05-01";
        d.playName = "三不同号";
        playCodes.add(d);
        PlayCodeModel e = new PlayCodeModel();
        e.playCode = "023-08-01";
        e.playName = "二不同号";
        playCodes.add(e);
        
        // Always true here because five entries were just added. With a single entry, numberGrid
        // would get no adapter.
        if (playCodes.size() > 1)
        {
            playCodeAdapter = new PlayCodeAdapter(
                    context, playCodes);
            numberGrid.setAdapter(playCodeAdapter);
        }
        selectPlayCode(0);
        
        infoIcon.setVisibility(View.VISIBLE);
        allOmissionTab.setVisibility(View.VISIBLE);
        
    }
    
    /**
     * Chooses which inner list of model.list feeds the shown view. "023-01-01" uses index 0,
     * "023-02-01" index 3, "023-06-01" index 2, and "023-05-01" and "023-08-01" both index 1. A
     * null model, or a model.list shorter than the index needed, throws inside the try and is only
     * logged.
     */
    @Override
    protected final void onColdHotLoaded(ColdHotModel model)
    {
        try
        {
            ArrayList<ArrayList<Integer>> list = model.list;
            
            if (currentPlayCode.equals("023-01-01"))
            {
                if (hezhiView != null)
                {
                    hezhiView.setHotNumbers(list.get(0));
                }
            }
            else if (currentPlayCode.equals("023-02-01"))
            {
                if (sanTongView != null)
                {
                    sanTongView.setHeatNumbers(list.get(3));
                }
            }
            else if (currentPlayCode.equals("023-06-01"))
            {
                if (erTongView != null)
                {
                    erTongView.setHotNumbers(list.get(2));
                }
            }
            else if (currentPlayCode.equals("023-05-01"))
            {
                if (sanBuTongView != null)
                {
                    sanBuTongView.setHotNumbers(list.get(1));
                }
            }
            else if (currentPlayCode.equals("023-08-01"))
            {
                if (erBuTongView != null)
                {
                    erBuTongView.setHotNumbers(list.get(1));
                }
            }
        }
        catch (Exception e)
        {
            Log.e("iws", "kuai3 showColdhot e:" + e);
        }
    }
    
    /**
     * curIssue is not used. The method only sets the inherited game field to the "023" entry of
     * CbbApplication.gameModels.
     */
    @Override
    protected final void onIssueLoaded(String curIssue)
    {
        game = CbbApplication.gameModels.get("023");
    }
    
    /**
     * Walks the bonus list and hands each bonus to the view for its play. Some views take two:
     * sanTongView also gets "023-03-01", erTongView also gets "023-07-01" and sanBuTongView also
     * gets "023-04-01". A view that is still null misses its bonus. A null play throws, so the
     * entries after it are never handled.
     */
    @Override
    protected final void onBonusPlusLoaded(ArrayList<BonusPlusModel> list)
    {
        try
        {
            for (int i = 0; i < list.size(); i++)
            {
                // contains is called on the literal with play as the argument. Any substring of
                // "023-01-01", such as "023-01", matches this first branch before later ones are
                // tried.
                if ("023-01-01".contains(list.get(i).play))
                {
                    if (hezhiView != null)
                    {
                        hezhiView.addBonusText(list.get(i).bonus);
                    }
                }
                else if ("023-02-01".contains(list.get(i).play))
                {
                    if (sanTongView != null)
                    {
                        sanTongView.appendHeatTip(list.get(i).bonus);
                    }
                }
                else if ("023-03-01".contains(list.get(i).play))
                {
                    if (sanTongView != null)
                    {
                        sanTongView.appendMissTip(list.get(i).bonus);
                    }
                }
                else if ("023-06-01".contains(list.get(i).play))
                {
                    if (erTongView != null)
                    {
                        erTongView.showBonus(list.get(i).bonus);
                    }
                }
                else if ("023-07-01".contains(list.get(i).play))
                {
                    if (erTongView != null)
                    {
                        erTongView.showBonusTwo(list.get(i).bonus);
                    }
                }
                else if ("023-05-01".contains(list.get(i).play))
                {
                    if (sanBuTongView != null)
                    {
                        sanBuTongView.addBonusText(list.get(i).bonus);
                    }
                }
                else if ("023-04-01".contains(list.get(i).play))
                {
                    if (sanBuTongView != null)
                    {
                        sanBuTongView.addBonusTextAlt(list.get(i).bonus);
                    }
                }
                else if ("023-08-01".contains(list.get(i).play))
                {
                    if (erBuTongView != null)
                    {
                        erBuTongView.showBonus(list.get(i).bonus);
                    }
                }
            }
        }
        catch (Exception e)
        {
            Log.e("iws", "playBonusPlus e:" + e);
        }
    }
    
    /**
     * When an exception occurs, the loop stops and the error is logged. Models already inserted
     * before it remain in buyListItems.
     */
    @Override
    protected final void onChaseToggled(boolean checked)
    {
        try
        {
            // The visible view is asked for a model multipleValue times whatever checked is, but
            // models are stored only when checked is false. Insertion at index 0 leaves the last
            // generated model first.
            for (int i = 0; i < multipleValue; i++)
            {
                // Remains null if the shown view has not been built or no code matches, and in
                // that case this round inserts nothing.
                BuyListItemModel model = null;
                if (currentPlayCode.equals("023-01-01"))
                {
                    if (hezhiView != null)
                    {
                        model = hezhiView.createBetModel(checked);
                    }
                }
                else if (currentPlayCode.equals("023-02-01"))
                {
                    if (sanTongView != null)
                    {
                        model = sanTongView.pickOrBuildModel(checked);
                    }
                }
                else if (currentPlayCode.equals("023-06-01"))
                {
                    if (erTongView != null)
                    {
                        model = erTongView.randomPick(checked);
                    }
                }
                else if (currentPlayCode.equals("023-05-01"))
                {
                    if (sanBuTongView != null)
                    {
                        model = sanBuTongView.createBetModel(checked);
                    }
                }
                else if (currentPlayCode.equals("023-08-01"))
                {
                    if (erBuTongView != null)
                    {
                        model = erBuTongView.randomPick(checked);
                    }
                }
                
                // refreshBetList runs after every single insert. With multipleValue 2 and two
                // models produced, the list is redrawn twice in the loop and once more after it.
                if (checked == false && model != null)
                {
                    buyListItems.add(0,model);
                    refreshBetList();
                }
            }
            // Runs even when the loop inserted nothing, for example with multipleValue 0.
            if(checked == false)
            {
            	refreshBetList();
            }
        }
        catch (Exception e)
        {
            Log.e("iws", "BuyKuai3Activity addAutoNum e:" + e);
        }
    }
    
    /**
     * Only the view for currentPlayCode is cleared; other views keep their picks. Failures are
     * logged and not rethrown.
     */
    @Override
    protected final void resetSelection()
    {
        try
        {
            if (currentPlayCode.equals("023-01-01"))
            {
                if (hezhiView != null)
                {
                    hezhiView.clearSelection();
                }
            }
            else if (currentPlayCode.equals("023-02-01"))
            {
                if (sanTongView != null)
                {
                    sanTongView.resetSelection();
                }
            }
            else if (currentPlayCode.equals("023-06-01"))
            {
                if (erTongView != null)
                {
                    erTongView.clearSelection();
                }
            }
            else if (currentPlayCode.equals("023-05-01"))
            {
                if (sanBuTongView != null)
                {
                    sanBuTongView.clearSelection();
                }
            }
            else if (currentPlayCode.equals("023-08-01"))
            {
                if (erBuTongView != null)
                {
                    erBuTongView.clearSelection();
                }
            }
        }
        catch (Exception e)
        {
            Log.e("iws", "BuyKuai3Activity cleanChooseNum e:" + e);
        }
    }
    
    /**
     * Puts the view for playCode into chooseFrame, building it and setting this activity as its
     * listener only when the field is still null. Later switches reuse that same instance. The
     * frame is emptied first so only one view is attached. An unknown code changes nothing.
     */
    @Override
    protected final void onPlayCodeChanged(String playCode)
    {
        if (playCode.equals("023-01-01"))
        {
            if (hezhiView == null)
            {
                hezhiView = new BuyKuai3HezhiView(context);
                hezhiView.setListener(this);
            }
            chooseFrame.removeAllViews();
            chooseFrame.addView(hezhiView);
        }
        else if (playCode.equals("023-02-01"))
        {
            if (sanTongView == null)
            {
                sanTongView = new BuyKuai3SanTongView(context);
                sanTongView.setSelectionListener(this);
            }
            chooseFrame.removeAllViews();
            chooseFrame.addView(sanTongView);
        }
        else if (playCode.equals("023-06-01"))
        {
            if (erTongView == null)
            {
                erTongView = new BuyKuai3ErTongView(context);
                erTongView.setListener(this);
            }
            chooseFrame.removeAllViews();
            chooseFrame.addView(erTongView);
        }
        else if (playCode.equals("023-05-01"))
        {
            if (sanBuTongView == null)
            {
                sanBuTongView = new BuyKuai3SanBuTongView(context);
                sanBuTongView.setListener(this);
            }
            chooseFrame.removeAllViews();
            chooseFrame.addView(sanBuTongView);
        }
        else if (playCode.equals("023-08-01"))
        {
            if (erBuTongView == null)
            {
                erBuTongView = new BuyKuai3ErBuTongView(context);
                erBuTongView.setListener(this);
            }
            chooseFrame.removeAllViews();
            chooseFrame.addView(erBuTongView);
        }
    }
    
    /**
     * Gathers the shown view's bets into newData. When newData is not null it is prepended to
     * buyListItems, the list is redrawn, the choose panel is toggled, and the picks are cleared.
     * If the current view was never built, newData stays null and the call ends with no effect.
     */
    @Override
    protected final void placeBet()
    {
        try
        {
            ArrayList<BuyListItemModel> newData = null;
            
            // If nothing is picked but buyListItems already has bets, the list panel opens and
            // nothing is added.
            if (currentPlayCode.equals("023-01-01"))
            {
                if (hezhiView != null)
                {
                    newData = hezhiView.collectBets();
                    // betCount holds whatever onSelectionChanged last stored, so this test
                    // reflects that callback's most recent run.
                    if (betCount == 0 && buyListItems.size() > 0)
                    {
                        toggleChoosePanel();
                        return;
                    }
                }
            }
            else if (currentPlayCode.equals("023-02-01"))
            {
                if (sanTongView != null)
                {
                    newData = sanTongView.getBetList();
                    if (betCount == 0 && buyListItems.size() > 0)
                    {
                        toggleChoosePanel();
                        return;
                    }
                }
            }
            else if (currentPlayCode.equals("023-06-01"))
            {
                if (erTongView != null)
                {
                    newData = erTongView.getBetItems();
                    if (betCount == 0 && buyListItems.size() > 0)
                    {
                        toggleChoosePanel();
                        return;
                    }
                }
            }
            else if (currentPlayCode.equals("023-05-01"))
            {
                if (sanBuTongView != null)
                {
                    newData = sanBuTongView.collectBets();
                    if (betCount == 0 && buyListItems.size() > 0)
                    {
                        toggleChoosePanel();
                        return;
                    }
                }
            }
            else if (currentPlayCode.equals("023-08-01"))
            {
                if (erBuTongView != null)
                {
                    newData = erBuTongView.getBetItems();
                    // This play checks countSelected() on the view rather than betCount, the same
                    // value onSelectionChanged uses to decide what it passes to updateBetCount.
                    if (erBuTongView.countSelected() == 0 && buyListItems.size() > 0)
                    {
                        toggleChoosePanel();
                        return;
                    }
                }
            }
            
            // When nothing is picked and buyListItems is empty, this branch still runs with the
            // view's result. The selection is cleared only after its bets are in buyListItems.
            if (newData != null)
            {
                // addAll at index 0 keeps newData in its own order ahead of older entries.
                // Existing [X] with newData [A, B] becomes [A, B, X].
                buyListItems.addAll(0,newData);
                refreshBetList();
                toggleChoosePanel();
                resetSelection();
            }
        }
        catch (Exception e)
        {
            Log.e("iws", "BuyKuai3Activity chooseDone e:" + e);
        }
    }
    
    /**
     * Splits issueNo with AppUtils.splitSubRange using a fixed start and end per play and passes
     * the result to the shown view as miss data. "023-05-01" and "023-08-01" use the same range,
     * 16 to 21. Errors are caught and logged.
     */
    @Override
    protected final void loadOmissionForIssue(final String issueNo)
    {
        try
        {
            // A null or "" issueNo makes the whole method a no-op.
            if (issueNo != null && !issueNo.equals(""))
            {
                if (currentPlayCode.equals("023-01-01"))
                {
                    if (hezhiView != null)
                    {
                        hezhiView.setMissCounts(AppUtils.splitSubRange(issueNo,0,15));
                    }
                }
                else if (currentPlayCode.equals("023-02-01"))
                {
                    if (sanTongView != null)
                    {
                        sanTongView.setMissNumbers(AppUtils.splitSubRange(issueNo,28,33));
                    }
                }
                else if (currentPlayCode.equals("023-06-01"))
                {
                    if (erTongView != null)
                    {
                        erTongView.setMissValues(AppUtils.splitSubRange(issueNo,22,27));
                    }
                }
                else if (currentPlayCode.equals("023-05-01"))
                {
                    if (sanBuTongView != null)
                    {
                        sanBuTongView.setMissCounts(AppUtils.splitSubRange(issueNo,16,21));
                    }
                }
                else if (currentPlayCode.equals("023-08-01"))
                {
                    if (erBuTongView != null)
                    {
                        erBuTongView.setMissValues(AppUtils.splitSubRange(issueNo,16,21));
                    }
                }
            }
        }
        catch (Exception e)
        {
            Log.e("iws", "kuai3 omission e:" + e);
        }
    }
    
    // 选号视图选中变化统一处理
    @Override
    public final void onSelectionChanged()
    {
        // Runs whenever a selection view reports a change. It reads the shown view's count into
        // betCount, which placeBet checks later, and calls updateBetCount with whether that count
        // is above zero. Each view names its count differently: getSelectedCount, getBetCount or
        // getComboCount.
        if (currentPlayCode.equals("023-01-01"))
        {
            if (hezhiView != null)
            {
                betCount = hezhiView.getSelectedCount();
                updateBetCount(betCount > 0);
            }
        }
        else if (currentPlayCode.equals("023-02-01"))
        {
            if (sanTongView != null)
            {
                betCount = sanTongView.getSelectedCount();
                updateBetCount(betCount > 0);
            }
        }
        else if (currentPlayCode.equals("023-06-01"))
        {
            if (erTongView != null)
            {
                betCount = erTongView.getBetCount();
                updateBetCount(betCount > 0);
            }
        }
        else if (currentPlayCode.equals("023-05-01"))
        {
            if (sanBuTongView != null)
            {
                betCount = sanBuTongView.getComboCount();
                updateBetCount(betCount > 0);
            }
        }
        else if (currentPlayCode.equals("023-08-01"))
        {
            if (erBuTongView != null)
            {
                betCount = erBuTongView.getBetCount();
                // For this play the flag passed to updateBetCount comes from countSelected(), not
                // from betCount, so the stored betCount may disagree with it.
                updateBetCount(erBuTongView.countSelected() > 0);
            }
        }
    }
    
    /**
     * Empty body, so nothing happens here when the current play is loaded.
     */
    @Override
    protected final void onCurrentPlayLoaded(String currentPlay)
    {
        
    }
    
    /**
     * Converts every BetDataInnerModel in buyList to a BuyListItemModel and inserts each at index
     * 0, which reverses buyList's order. buyList [A, B, C] leaves buyListItems starting C, B, A
     * before any older entries. Refresh, panel toggle and pick clearing then happen once after the
     * loop.
     */
    @Override
    protected final void onChartReady()
    {
        try
        {
            for (int i=0;i<buyList.size();i++)
            {
                BetDataInnerModel model = buyList.get(i);
                
                BuyListItemModel b = new BuyListItemModel();
                b.redNum = model.number;
                b.blueNum = "";
                b.playCode = model.pc;
                b.zhushu = model.bets;
                // Money is bets times two, so 4 bets give money 8.
                b.money = model.bets*2;
                
                // The -01 and -02 forms get the same name. A pc matching no branch leaves playName
                // unset. A null pc throws on equals, which stops the loop with earlier items
                // already inserted and skips the refresh.
                if (model.pc.equals("023-08-01") || model.pc.equals("023-08-02"))
                {
                    b.playName = "二不同号";
                }
                else if (model.pc.equals("023-07-01") || model.pc.equals("023-07-02"))
                {
                    b.playName = "二同号复选";
                }
                else if (model.pc.equals("023-06-01") || model.pc.equals("023-06-02"))
                {
                    b.playName = "二同号单选";
                }
                else if (model.pc.equals("023-01-01") || model.pc.equals("023-01-02"))
                {
                    b.playName = "和值";
                }
                else if (model.pc.equals("023-04-01"))
                {
                    // This code and "023-03-01" are the only ones that also set showNum, copying
                    // the play name into it.
                    b.playName = "三连号通选";
                    b.showNum = b.playName;
                }
                else if (model.pc.equals("023-05-01") || model.pc.equals("023-05-02"))
                {
                    b.playName = "三不同号";
                }
                else if (model.pc.equals("023-03-01"))
                {
                    b.playName = "三同号通选";
                    b.showNum = b.playName;
                }
                else if (model.pc.equals("023-02-01") || model.pc.equals("023-02-02"))
                {
                    b.playName = "三同号";
                }
                buyListItems.add(0,b);
            }
            
            // Runs once after all items are in place, redrawing the list, toggling the choose
            // panel and clearing the shown view's picks.
            refreshBetList();
            toggleChoosePanel();
            resetSelection();
            
        }
        catch (Exception e)
        {
            Log.e("iws", "rebuy e:" + e);
        }
        
    }
    
}
