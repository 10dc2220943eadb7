/*
 * Configures the shared football betting screen for the play whose game code initOther sets,
 * listing matches through a JcBetAdapter and filling the detail panel from bet9Option alone.
 * initPlaySelector hands that game code to the adapter, so the code has to be set before the
 * adapter is built. showMatch records the tapped match as originalItem and keeps a serialized copy
 * in backupItem. clearCurrentChoices later writes bet9Option's choice string back into that same
 * item and refreshes both the match list and the confirm list.
 */
package com.brarevio.lottery.buy;

import android.view.View;

import com.brarevio.lottery.adapter.ChartLayoutState;
import com.brarevio.lottery.adapter.JcBetAdapter;
import com.brarevio.lottery.model.JcListItemNewModel;

import java.io.IOException;
import java.util.ArrayList;

public class BuyJcJzBqcDGActivity extends BuyJcBaseActivity {
    private JcBetAdapter adapter;

    @Override
    protected final void initOther() {
        // Read by the JcBetAdapter constructor in initPlaySelector, so it has to be set before
        // that method runs.
        this.gameCode = "Sporttrey304_dg";
        }

    @Override
    protected final void handleNumberCodes(ArrayList<String> numbers) {
        // Relies on initPlaySelector having built the adapter first.
        this.adapter.setLeagueFilter(numbers);
        }

    @Override
    protected final void initOddsView() {
        this.topView.setTitle("半全场单关");
        this.topView.setToggleListener(new BqcDGRefreshListener(this));
        super.initPlayCodeList();
        this.addTopView.setSubtitle("半全场单关");
        this.topView.showDetail("半全场单关");
        this.addTopView.show();
        this.playTypeText.setText("至少选择1场");
        }

    protected final void showMatch(JcListItemNewModel model) {
        try {
            // A failed copy is only printed, so backupItem keeps its previous value while the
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
        this.bet9Option.setVisibility(View.VISIBLE);
        this.bet9Option.setData5(model);
        this.originalItem = model;
        this.detailPanel.startAnimation(this.fadeInAnim);
        }

    @Override
    protected final void initPlaySelector() {
        this.adapter = new JcBetAdapter(this.context, this.matchItems, this.gameCode);
        this.adapter.setItems(this.matchItems);
        // The adapter receives two listeners: a mode-specific one built on this activity, then the
        // shared selectionListener.
        this.adapter.setListener(new BqcDGItemAddListener(this));
        this.adapter.setListener(this.selectionListener);
        this.playListView.setAdapter(this.adapter);
        this.betConfirmAdapter.setListener(new BqcDGItemRemoveListener(this));
        }

    @Override
    protected final void resetChoiceState() {
        this.adapter.rebuild();
        }

    @Override
    protected final void clearCurrentChoices() {
        // Works on the item recorded by showMatch, so showMatch must have run first; the option
        // view's current choice string replaces chooseStr outright rather than being rebuilt.
        this.originalItem.chooseStr = this.bet9Option.getChooseOptStr();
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
