/*
 * Configures the shared football betting screen for the play whose game code initOther sets.
 * Matches are listed through a JcBetSpfAdapter, with no detail panel, confirm-list listener or
 * choice clearing of its own. On its first run, initPlaySelector also marks the first listed match
 * for a briefing display, and a stored preference keeps that from repeating.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.adapter.ChartLayoutState;
import com.brarevio.lottery.adapter.JcBetSpfAdapter;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

/**
 * 胜平负结果 - 竞彩足球
 * 竞彩足球胜平负的投注界面
 *
 */
public class BuyJcJzSpfActivity extends BuyJcBaseActivity {
    /** 比赛列表适配器 */
    private JcBetSpfAdapter adapter;

    @Override
    protected final void initOther() {
        this.gameCode = "Sporttrey320";
    }

    @Override
    protected final void handleNumberCodes(ArrayList<String> numbers) {
        // Guarded so that a filter arriving before initPlaySelector has built the adapter is
        // ignored instead of failing.
        if (this.adapter != null) {
            this.adapter.setLeagueFilter(numbers);
        }
    }

    @Override
    protected final void initOddsView() {
        this.topView.setTitle("胜平负");
        this.topView.setToggleListener(new SpfRefreshListener(this));
        super.initPlayCodeList();
        this.addTopView.setSubtitle("胜平负");
        this.topView.showDetail("胜平负");
        this.addTopView.show();
    }

    @Override
    protected final void initPlaySelector() {
        // Runs only while the stored flag is not "1": the first match gets briefingShowType 2 and
        // the flag is saved, so later builds skip this step. The step needs at least one entry in
        // matchItems.
        if (!AppUtils.getPreference(this.context, "cache_hasshowbriefingdata").equals("1")) {
            this.matchItems.get(0).briefingShowType = 2;
            AppUtils.putPreference(this.context, "cache_hasshowbriefingdata", "1");
        }
        this.adapter = new JcBetSpfAdapter(this.context, this.matchItems, this.gameCode);
        this.adapter.setItems(this.matchItems);
        this.adapter.setListener(this.selectionListener);
        this.playListView.setAdapter(this.adapter);
    }

    @Override
    protected final void resetChoiceState() {
        this.adapter.rebuild();
    }

    @Override
    protected final void clearCurrentChoices() {
    }

    @Override
    protected final void collapseSelectionView() {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected final ChartLayoutState createSelectionResult() {
        return this.adapter.getSelectedCount();
    }
}
