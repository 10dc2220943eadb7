/*
 * Configures the shared football betting screen for the single-match play whose game code
 * initOther sets, using a JcBetHhtzAdapter list and a detail panel made of four option views.
 * Besides setting the titles, initOddsView can preload one match passed in the launching intent.
 * It builds the list for that match straight away and goes on to validation with an amount derived
 * from the passed money. showMatch remembers the tapped match as originalItem. clearCurrentChoices
 * empties that item's chooseStr, hands the item to the option views' static helpers and refreshes
 * both lists.
 */
package com.brarevio.lottery.buy;

import android.content.Intent;
import android.os.Bundle;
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

public class BuyJcJzDgActivity extends BuyJcBaseActivity {
    private JcBetHhtzAdapter adapter;
    /**
     * Match handed in through the "model" extra; it stays null when the screen is opened without
     * one.
     */
    private JcListItemNewModel selectedItem;
    /**
     * Value of the "money" extra; Bundle.getInt gives 0 when that key is missing.
     */
    private int money;

    @Override
    protected final void initOther() {
        this.gameCode = "Sporttrey_dg";
        }

    @Override
    protected final void handleNumberCodes(ArrayList<String> numbers) {
        this.adapter.setLeagueFilter(numbers);
        }

    @Override
    protected final void initOddsView() {
        this.topView.setTitle("单关");
        this.topView.setToggleListener(new DgRefreshListener(this));
        super.initPlayCodeList();
        this.addTopView.setSubtitle("单关");
        this.topView.showDetail("单关");
        this.addTopView.show();
        this.playTypeText.setText("至少选择1场");
        // Without an intent, extras or a "model" entry, setup ends after the titles and
        // initPlaySelector is not called from here.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                this.selectedItem = (JcListItemNewModel) bundle.getSerializable("model");
                this.money = bundle.getInt("money");
                if (this.selectedItem != null) {
                    this.matchItems.add(this.selectedItem);
                    // Builds the adapter at once, so the preloaded match is listed and the calls
                    // below have an adapter to use.
                    initPlaySelector();
                    if (this.selectedItem != null) {
                        this.adapter.getSelectedCount();
                        // Integer half of the passed amount: money 10 gives 5, and an odd 7 gives
                        // 3.
                        setNumberSelection(this.money/2);
                        isDataLoading = true;
                        validateAndConfirm();
                    }
                }
            }
        }
    }

    protected final void showMatch(JcListItemNewModel model) {
        try {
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
        // A pankouStr of "0" hides the extra text. Any other value is shown in brackets, so "-1"
        // appears as "(-1)" in the first colour and "1" as "(1)" in the second. The colour depends
        // only on whether the string contains a minus sign.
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
        // bet9Option is filled only when oddList5 has at least nine entries; with null or fewer
        // entries it is hidden and setData5 is skipped.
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
        this.adapter.setListener(new DgItemSelectListener(this));
        this.adapter.setListener(this.selectionListener);
        this.playListView.setAdapter(this.adapter);
        this.betConfirmAdapter.setListener(new DgItemRemoveListener(this));
        }

    @Override
    protected final void resetChoiceState() {
        this.adapter.rebuild();
        }

    @Override
    protected final void clearCurrentChoices() {
        // chooseStr is emptied first, so the four helpers below all start from an empty string on
        // the item recorded by showMatch.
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
