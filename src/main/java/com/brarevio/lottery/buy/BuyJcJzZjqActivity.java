/*
 * Configures the shared football betting screen for the play whose game code initOther sets,
 * listing matches through a JcBetListAdapter. The detail panel for a tapped match fills only
 * bet8Option. showMatch stores that match as originalItem, and clearCurrentChoices resets the
 * item's chooseStr, passes it to the bet8 helper and refreshes the match list and the confirm
 * list. The confirm list gets a remove listener built on this activity.
 */
package com.brarevio.lottery.buy;

import android.view.View;

import com.brarevio.lottery.adapter.ChartLayoutState;
import com.brarevio.lottery.adapter.JcBetListAdapter;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.view.JcBet8opt;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 总进球数界面 - 竞彩足球
 * 竞彩足球总进球数投注界面
 *
 */
public class BuyJcJzZjqActivity extends BuyJcBaseActivity{
    /** 比赛列表适配器 */
    private JcBetListAdapter adapter;

    @Override
    protected final void initOther() {
        // The adapter built in initPlaySelector reads this code, so it must be set before that
        // call.
        this.gameCode = "Sporttrey303";
    }

    @Override
    protected final void initPlaySelector() {
        this.adapter = new JcBetListAdapter(this.context, this.matchItems, this.gameCode);
        this.adapter.setItems(this.matchItems);
        this.adapter.setListener(this.selectionListener);
        this.playListView.setAdapter(this.adapter);
        this.betConfirmAdapter.setListener(new ZjqItemRemoveListener(this));
    }

    @Override
    protected final void initOddsView() {
        this.topView.setTitle("总进球");
        this.topView.setToggleListener(new ZjqRefreshListener(this));
        super.initPlayCodeList();
        this.addTopView.setSubtitle("总进球");
        this.topView.showDetail("总进球");
        this.addTopView.show();
    }

    protected final void showMatch(JcListItemNewModel model) {
        try {
            // Copy failures are only printed; backupItem then keeps its earlier value and the
            // panel still opens.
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
        // bet35Option and bet7Option are hidden and only bet8Option is filled; bet9Option's
        // visibility is left as it was.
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
        // Depends on showMatch having set originalItem; chooseStr starts empty before the bet8
        // helper runs on the item.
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
        // Needs the adapter created in initPlaySelector.
        this.adapter.setLeagueFilter(numbers);
    }
}
