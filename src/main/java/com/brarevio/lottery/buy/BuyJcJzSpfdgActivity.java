/*
 * Configures the shared football betting screen for the single-match play whose game code
 * initOther sets, listing matches through a JcBetHhtzAdapter. Of the detail panel's four option
 * views, only bet7Option is shown for a tapped match. The list gets only the shared
 * selectionListener, while the confirm list gets a remove listener built on this activity.
 * showMatch records the tapped match as originalItem, and clearCurrentChoices resets that item's
 * chooseStr and runs it through the option helpers before refreshing both lists.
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
 * 胜平负单关界面 - 竞彩足球
 *
 */
public class BuyJcJzSpfdgActivity extends BuyJcBaseActivity {
    /** 比赛列表适配器 */
    private JcBetHhtzAdapter adapter;

    @Override
    protected final void initOther() {
        // Read by the adapter constructor in initPlaySelector, so it must be in place before that
        // call.
        this.gameCode = "Sporttrey305_dg";
    }

    @Override
    protected final void handleNumberCodes(ArrayList<String> numbers) {
        this.adapter.setLeagueFilter(numbers);
    }

    @Override
    protected final void initOddsView() {
        this.topView.setTitle("胜平负单关");
        this.topView.setToggleListener(new SpfdgRefreshListener(this));
        super.initPlayCodeList();
        this.addTopView.setSubtitle("胜平负单关");
        this.topView.showDetail("胜平负单关");
        this.addTopView.show();
        // Prompt beside the play type telling the user that at least one match must be chosen in
        // this mode.
        this.playTypeText.setText("至少选择1场");
    }

    protected final void showMatch(JcListItemNewModel model) {
        try {
            // A failed copy is printed and ignored, leaving backupItem at its previous value.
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
        // "0" hides the extra text. Other values are bracketed, as "-1" becomes "(-1)" in one
        // colour and "1" becomes "(1)" in the other, the colour picked only by a contained minus
        // sign.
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
        // Only bet7Option is made visible and filled; the other three views are hidden and receive
        // no data here.
        this.bet35Option.setVisibility(View.GONE);
        this.bet7Option.setVisibility(View.VISIBLE);
        this.bet8Option.setVisibility(View.GONE);
        this.bet9Option.setVisibility(View.GONE);
        this.bet7Option.hideHhtz();
        this.bet7Option.setData(model);
        this.originalItem = model;
        this.detailPanel.startAnimation(this.fadeInAnim);
    }

    @Override
    protected final void initPlaySelector() {
        this.adapter = new JcBetHhtzAdapter(this.context, this.matchItems, this.gameCode);
        this.adapter.setItems(this.matchItems);
        this.adapter.setListener(this.selectionListener);
        this.playListView.setAdapter(this.adapter);
        this.betConfirmAdapter.setListener(new SpfdgItemRemoveListener(this));
    }

    @Override
    protected final void resetChoiceState() {
        this.adapter.rebuild();
    }

    @Override
    protected final void clearCurrentChoices() {
        // chooseStr is emptied and the item is then passed to all four helpers, although showMatch
        // filled only bet7Option.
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
