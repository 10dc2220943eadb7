/*
 * Sets up the single-match win/draw/lose play for the JC games: the game code is RQSPFu, and the
 * play grid lists two codes with the first one preselected. A JcBetSpfAdapter lists the matches,
 * and the base class's hooks pass filtering, rebuilding and selection counting on to it.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.adapter.ChartLayoutState;
import com.brarevio.lottery.adapter.JcBetSpfAdapter;
import com.brarevio.lottery.adapter.PlayCodeAdapter;
import com.brarevio.lottery.model.PlayCodeModel;

import java.util.ArrayList;

public class BuyJcBdSpfActivity extends BuyJcBaseActivity {
    private JcBetSpfAdapter spfAdapter;

    @Override
    protected final void initOther() {
        // Matches the first play code below, so the grid preselects position 0.
        gameCode = "RQSPFu";
    }

    @Override
    protected final void handleNumberCodes(ArrayList<String> nums) {
        // Forwards the chosen filter codes to the adapter, which narrows the listed matches.
        this.spfAdapter.setLeagueFilter(nums);
    }

    @Override
    protected final void initOddsView() {
        topView.setTitle("单场胜平负");
        topView.setToggleListener(new BuyJcBdSpfRefreshCallback(this));
        playCodes = new ArrayList<>();

        PlayCodeModel spfModel = new PlayCodeModel();
        spfModel.playCode = "RQSPFu";
        spfModel.playName = "单场胜平负";
        playCodes.add(spfModel);

        PlayCodeModel scoreModel = new PlayCodeModel();
        scoreModel.playCode = "RQBIFEN";
        scoreModel.playName = "单场比分";
        playCodes.add(scoreModel);

        playCodeAdapter = new PlayCodeAdapter(context, playCodes);
        playCodeGrid.setAdapter(playCodeAdapter);
        playCodeGrid.setNumColumns(2);
        // Position 0 is RQSPFu in the list above.
        playCodeAdapter.setSelectedPosition(0);
        playCodeGrid.setOnItemClickListener(new BuyJcBdSpfItemListener(this));

        addTopView.setSubtitle("单场胜平负");
        topView.showDetail("单场胜平负");
        addTopView.show();
        playTypeText.setText("至少选择1场");
        hideOptimizeButton();
    }

    @Override
    protected final void initPlaySelector() {
        this.spfAdapter = new JcBetSpfAdapter(this.context, this.matchItems, this.gameCode);
        this.spfAdapter.setItems(this.matchItems);
        // The base class's selectionListener receives each pick made in the list.
        this.spfAdapter.setListener(selectionListener);
        this.playListView.setAdapter(this.spfAdapter);
    }

    @Override
    protected final void resetChoiceState() {
        // Rebuilds the adapter's choice state from scratch.
        this.spfAdapter.rebuild();
    }

    @Override
    protected final void clearCurrentChoices() {
    }

    @Override
    protected final void collapseSelectionView() {
        this.spfAdapter.notifyDataSetChanged();
    }

    @Override
    protected final ChartLayoutState createSelectionResult() {
        // The selection state comes straight from the adapter's count.
        return this.spfAdapter.getSelectedCount();
    }
}
