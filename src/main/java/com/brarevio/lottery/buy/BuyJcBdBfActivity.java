/*
 * Sets up the single-match score play for the JC games: the game code is RQBIFEN, and the play
 * grid shows two codes with the second one, the score play, preselected. Match rows come from a
 * JcBetAdapter, and tapping a match opens a detail panel with a score option view. The choices
 * made there are written back to the match row the panel was opened for.
 */
package com.brarevio.lottery.buy;

import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.ChartLayoutState;
import com.brarevio.lottery.adapter.JcBetAdapter;
import com.brarevio.lottery.adapter.PlayCodeAdapter;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.model.PlayCodeModel;

import java.io.IOException;
import java.util.ArrayList;

public class BuyJcBdBfActivity extends BuyJcBaseActivity {
    private JcBetAdapter scoreAdapter;

    @Override
    protected final void initOther() {
        // Matches the second play code below, which is why the grid preselects position 1.
        gameCode = "RQBIFEN";
    }

    @Override
    protected final void handleNumberCodes(ArrayList<String> nums) {
        this.scoreAdapter.setLeagueFilter(nums);
    }

    @Override
    protected final void initOddsView() {
        this.topView.setTitle("单场比分");
        // The refresh callback and item listener are separate classes that receive this activity.
        this.topView.setToggleListener(new BuyJcBdBfRefreshCallback(this));
        this.playCodes = new ArrayList<>();

        PlayCodeModel spfModel = new PlayCodeModel();
        spfModel.playCode = "RQSPFu";
        spfModel.playName = "单场胜平负";
        this.playCodes.add(spfModel);

        PlayCodeModel bdBfModel = new PlayCodeModel();
        bdBfModel.playCode = "RQBIFEN";
        bdBfModel.playName = "单场比分";
        this.playCodes.add(bdBfModel);

        this.playCodeAdapter = new PlayCodeAdapter(this.context, this.playCodes);
        this.playCodeGrid.setAdapter(this.playCodeAdapter);
        this.playCodeGrid.setNumColumns(2);
        // Position 1 is RQBIFEN in the list above.
        this.playCodeAdapter.setSelectedPosition(1);
        this.playCodeGrid.setOnItemClickListener(new BuyJcBdBfItemListener(this));

        this.addTopView.setSubtitle("单场比分");
        this.topView.showDetail("单场比分");
        this.addTopView.show();
        this.playTypeText.setText("至少选择1场");
        this.hideOptimizeButton();
    }

    /**
     * Opens the detail panel for one match. The match is copied into backupItem before anything is
     * shown. If the copy throws, the stack trace is printed, backupItem keeps its previous value,
     * and the panel still opens.
     */
    protected final void showMatch(JcListItemNewModel match) {
        try {
            this.backupItem = (JcListItemNewModel) match.copy();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        detailPanel.setVisibility(View.VISIBLE);
        mainOddsText.setText(match.host);
        oddsIcon.setImageResource(R.drawable.bd_bf_detail_icon);
        oddsValueText.setText(match.guest);
        // Of the four option views only bet25Option is shown for this play, filled from the same
        // match.
        bet7Option.setVisibility(View.GONE);
        bet35Option.setVisibility(View.GONE);
        bet8Option.setVisibility(View.GONE);
        bet25Option.setVisibility(View.VISIBLE);
        bet25Option.setData(match);
        // Remembered so that clearCurrentChoices can write the panel's picks back to this same
        // row.
        originalItem = match;
        detailPanel.startAnimation(fadeInAnim);
    }

    @Override
    protected final void initPlaySelector() {
        this.scoreAdapter = new JcBetAdapter(this.context, this.matchItems,
                this.gameCode);
        this.scoreAdapter.setItems(this.matchItems);
        this.scoreAdapter.setListener(new BuyJcBdBfRowCallback(this));
        this.scoreAdapter.setListener(this.selectionListener);
        this.playListView.setAdapter(this.scoreAdapter);
        this.betConfirmAdapter.setListener(new BuyJcBdBfRowListener(this));
    }

    @Override
    protected final void resetChoiceState() {
        this.scoreAdapter.rebuild();
    }

    @Override
    protected final void clearCurrentChoices() {
        // Writes bet25Option's chosen options into the match's chooseStr. Both adapters are then
        // told to redraw, so the list row and the confirm list show the new picks.
        originalItem.chooseStr = bet25Option.getChosenOptions();
        this.scoreAdapter.notifyDataSetChanged();
        this.betConfirmAdapter.notifyDataSetChanged();
    }

    @Override
    protected final void collapseSelectionView() {
        this.scoreAdapter.notifyDataSetChanged();
    }

    @Override
    protected final ChartLayoutState createSelectionResult() {
        // The selection state comes straight from the adapter's count.
        return this.scoreAdapter.getSelectedCount();
    }
}
