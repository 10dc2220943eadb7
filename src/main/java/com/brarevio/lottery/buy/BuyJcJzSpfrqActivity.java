/*
 * Configures the shared football betting screen for the play whose game code initOther sets.
 * Matches are listed through a JcBetSpfAdapter, with no detail panel, confirm-list listener or
 * choice clearing of its own.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.adapter.ChartLayoutState;
import com.brarevio.lottery.adapter.JcBetSpfAdapter;

import java.util.ArrayList;

/**
 * 让球胜平负 - 竞彩足球
 * 竞彩足球让球胜平负的投注界面
 *
 */
public class BuyJcJzSpfrqActivity extends BuyJcBaseActivity {
    /** 比赛列表适配器 */
    private JcBetSpfAdapter adapter;

    @Override
    protected final void initOther() {
        // Used by the adapter constructor in initPlaySelector, so it has to be set first.
        this.gameCode = "Sporttrey301";
    }

    @Override
    protected final void handleNumberCodes(ArrayList<String> numbers) {
        // Unguarded, so it needs the adapter built by initPlaySelector before any filter arrives.
        this.adapter.setLeagueFilter(numbers);
    }

    @Override
    protected final void initOddsView() {
        this.topView.setTitle("让球胜平负");
        this.topView.setToggleListener(new SpfrqRefreshListener(this));
        super.initPlayCodeList();
        this.addTopView.setSubtitle("让球胜平负");
        this.topView.showDetail("让球胜平负");
        this.addTopView.show();
    }

    @Override
    protected final void initPlaySelector() {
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
