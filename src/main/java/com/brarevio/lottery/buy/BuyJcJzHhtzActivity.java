/*
 * Configures the shared football betting screen for mixed betting under the game code initOther
 * sets. Matches are listed through a JcBetHhtzAdapter, and a detail panel shows up to four option
 * views for the tapped match. showMatch stores the tapped match as originalItem and keeps a copy
 * in backupItem. clearCurrentChoices then empties that item's chooseStr, passes the item through
 * the four option views' static helpers and refreshes the match list and the confirm list. No
 * at-least-one-match prompt is set here.
 */
package com.brarevio.lottery.buy;

import android.view.View;

import com.brarevio.lottery.adapter.ChartLayoutState;
import com.brarevio.lottery.adapter.JcBetHhtzAdapter;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.view.JcBet35opt;
import com.brarevio.lottery.view.JcBet7opt;
import com.brarevio.lottery.view.JcBet8opt;
import com.brarevio.lottery.view.JcBet9opt;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 混合投注界面 - 竞彩足球
 *
 */
public class BuyJcJzHhtzActivity extends BuyJcBaseActivity {
    /** 比赛列表适配器 */
    private JcBetHhtzAdapter adapter;

    @Override
    protected final void initOther() {
        // Passed to the adapter constructor in initPlaySelector, so it must be set before that
        // runs.
        this.gameCode = "Sporttrey305";
    }

    @Override
    protected final void handleNumberCodes(ArrayList<String> numbers) {
        // Needs the adapter built by initPlaySelector.
        this.adapter.setLeagueFilter(numbers);
    }

    @Override
    protected final void initOddsView() {
        this.topView.setTitle("混合投注");
        this.topView.setToggleListener(new HhtzRefreshListener(this));
        super.initPlayCodeList();
        this.addTopView.setSubtitle("混合投注");
        this.topView.showDetail("混合投注");
        this.addTopView.show();
    }

    protected final void showMatch(JcListItemNewModel model) {
        try {
            // On a copy failure the exception is only printed; backupItem keeps its old value and
            // the panel opens anyway.
            this.backupItem = (JcListItemNewModel) model.copy();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e2) {
            e2.printStackTrace();
        }
        this.detailPanel.setVisibility(View.VISIBLE);
        this.mainOddsText.setText(model.host);
        this.arrowIcon.setVisibility(View.VISIBLE);
        this.oddsIcon.setVisibility(View.VISIBLE);
        this.oddsValueText.setText(model.guest);
        // "0" hides the extra text. Any other value is shown in brackets, for example "-2" as
        // "(-2)" in the first colour and "2" as "(2)" in the second, chosen only by whether the
        // string contains "-".
        if (!model.pankouStr.equals("0")) {
            this.subOddsText.setVisibility(View.VISIBLE);
            this.subOddsText.setText("("+model.pankouStr+")");
            if (model.pankouStr.contains("-")) {
                this.subOddsText.setTextColor(-15105791);
            } else {
                this.subOddsText.setTextColor(-1553408);
            }
        } else {
            this.subOddsText.setVisibility(View.GONE);
        }
        this.bet35Option.setVisibility(View.VISIBLE);
        this.bet7Option.setVisibility(View.VISIBLE);
        this.bet8Option.setVisibility(View.VISIBLE);
        // With oddList5 null or holding fewer than nine entries, bet9Option is hidden and gets no
        // data; nine or more shows and fills it.
        if (model.oddList5 == null || model.oddList5.size() < 9) {
            this.bet9Option.setVisibility(View.GONE);
        } else {
            this.bet9Option.setVisibility(View.VISIBLE);
            this.bet9Option.setData5(model);
        }
        this.bet35Option.hideExtraRows();
        this.bet8Option.showHint();
        this.bet7Option.hideHhtz();
        this.bet7Option.setData(model);
        this.bet35Option.setData(model);
        this.bet8Option.setData(model);
        this.originalItem = model;
        this.detailPanel.startAnimation(this.fadeInAnim);
    }

    @Override
    protected final void initPlaySelector() {
        this.adapter = new JcBetHhtzAdapter(this.context, this.matchItems, this.gameCode);
        this.adapter.setItems(this.matchItems);
        this.adapter.setListener(new HhtzItemSelectListener(this));
        // The adapter receives both the mode-specific listener and the shared selectionListener,
        // in that order.
        this.adapter.setListener(this.selectionListener);
        this.playListView.setAdapter(this.adapter);
        this.betConfirmAdapter.setListener(new HhtzItemRemoveListener(this));
    }

    @Override
    protected final void resetChoiceState() {
        this.adapter.rebuild();
    }

    @Override
    protected final void clearCurrentChoices() {
        // Requires showMatch to have set originalItem; chooseStr is emptied before the four
        // helpers run on it in a fixed order.
        this.originalItem.chooseStr = "";
        JcBet7opt.appendChooseText(this.originalItem);
        JcBet35opt.appendChooseStr(this.originalItem);
        JcBet8opt.appendChooseText(this.originalItem);
        JcBet9opt.appendChooseStr5(this.originalItem);
        this.adapter.notifyDataSetChanged();
        this.betConfirmAdapter.notifyDataSetChanged();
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
