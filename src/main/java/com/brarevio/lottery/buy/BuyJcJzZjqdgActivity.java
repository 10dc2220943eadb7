/*
 * Configures the shared football betting screen for the single-match play whose game code
 * initOther sets. Matches are listed through a JcBetListAdapter, and a detail panel fills only
 * bet8Option for a tapped match. The confirm list gets a remove listener built on this activity.
 * showMatch records the tapped match as originalItem. clearCurrentChoices empties that item's
 * chooseStr, passes the item to the bet8 helper and refreshes both lists.
 */
package com.brarevio.lottery.buy;

import android.view.View;

import com.brarevio.lottery.adapter.ChartLayoutState;
import com.brarevio.lottery.adapter.JcBetListAdapter;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.view.JcBet8opt;

import java.io.IOException;
import java.util.ArrayList;

public class BuyJcJzZjqdgActivity extends BuyJcBaseActivity {
    /** 比赛列表适配器 */
    private JcBetListAdapter adapter;

    @Override
    protected final void initOther() {
        // Handed to the adapter constructor in initPlaySelector, so it must already be set when
        // that runs.
        this.gameCode = "Sporttrey305_dg2";
    }

    @Override
    protected final void initPlaySelector() {
        this.adapter = new JcBetListAdapter(this.context, this.matchItems, this.gameCode);
        this.adapter.setItems(this.matchItems);
        this.adapter.setListener(this.selectionListener);
        this.playListView.setAdapter(this.adapter);
        this.betConfirmAdapter.setListener(new ZjqdgItemRemoveListener(this));
    }

    @Override
    protected final void initOddsView() {
        this.topView.setTitle("总进球单关");
        this.topView.setToggleListener(new ZjqdgRefreshListener(this));
        super.initPlayCodeList();
        this.addTopView.setSubtitle("总进球单关");
        this.topView.showDetail("总进球单关");
        this.addTopView.show();
        // Prompt telling the user that at least one match must be picked in this mode.
        this.playTypeText.setText("至少选择1场");
    }

    protected final void showMatch(JcListItemNewModel model) {
        try {
            // If the copy fails, the error is printed and backupItem keeps its previous value.
            this.backupItem = (JcListItemNewModel) model.copy();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e2) {
            e2.printStackTrace();
        }
        this.detailPanel.setVisibility(View.VISIBLE);
        this.mainOddsText.setText(model.host);
        this.oddsIcon.setVisibility(View.VISIBLE);
        this.arrowIcon.setVisibility(View.VISIBLE);
        this.oddsValueText.setText(model.guest);
        // Only bet8Option is shown and filled; bet35Option and bet7Option are hidden and
        // bet9Option is left untouched.
        this.bet35Option.setVisibility(View.GONE);
        this.bet7Option.setVisibility(View.GONE);
        this.bet8Option.setVisibility(View.VISIBLE);
        this.bet8Option.setData(model);
        this.originalItem = model;
        this.detailPanel.startAnimation(this.fadeInAnim);
    }

    @Override
    protected final void resetChoiceState() {
        this.adapter.rebuild();
    }

    @Override
    protected final void clearCurrentChoices() {
        // Needs originalItem from showMatch; chooseStr is emptied before the bet8 helper runs on
        // the item.
        this.originalItem.chooseStr = "";
        JcBet8opt.appendChooseText(this.originalItem);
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

    @Override
    protected final void handleNumberCodes(ArrayList<String> numbers) {
        // Relies on initPlaySelector having created the adapter.
        this.adapter.setLeagueFilter(numbers);
    }
}
