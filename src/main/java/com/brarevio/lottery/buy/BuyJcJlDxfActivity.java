/*
 * Sets up the total-points play (Sporttrey309) for the basketball JC games. The play grid lists
 * six play codes, and the fourth one is preselected because it matches the game code. A
 * JcDxfAdapter lists the matches and carries the filter, rebuild and selection-count work the base
 * class asks for.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.adapter.ChartLayoutState;
import com.brarevio.lottery.adapter.JcDxfAdapter;
import com.brarevio.lottery.adapter.PlayCodeAdapter;
import com.brarevio.lottery.model.PlayCodeModel;

import java.util.ArrayList;

public class BuyJcJlDxfActivity extends BuyJcBaseActivity {
    private JcDxfAdapter sizeAdapter;

    @Override
    protected final void initOther() {
        // Equal to the fourth play code below, which is why the grid preselects position 3.
        gameCode = "Sporttrey309";
    }

    @Override
    protected final void handleNumberCodes(ArrayList<String> nums) {
        // Forwards the chosen filter codes to the adapter, which narrows the listed matches.
        this.sizeAdapter.setLeagueFilter(nums);
    }

    @Override
    protected final void initOddsView() {
        this.topView.setTitle("大小分");
        this.topView.setToggleListener(new BuyJcJlDxfRefreshCallback(this));
        this.topView.showDetail("大小分");
        // The order of this list fixes the grid positions, from Sporttrey307 at position 0 to
        // Sporttrey310_dg at position 5. The grid uses two columns, so six codes make three rows.
        this.playCodes = new ArrayList<>();

        PlayCodeModel winLoseModel = new PlayCodeModel();
        winLoseModel.playCode = "Sporttrey307";
        winLoseModel.playName = "胜负";
        this.playCodes.add(winLoseModel);

        PlayCodeModel handicapModel = new PlayCodeModel();
        handicapModel.playCode = "Sporttrey306";
        handicapModel.playName = "让分胜负";
        this.playCodes.add(handicapModel);

        PlayCodeModel marginModel = new PlayCodeModel();
        marginModel.playCode = "Sporttrey308";
        marginModel.playName = "胜分差";
        this.playCodes.add(marginModel);

        PlayCodeModel totalModel = new PlayCodeModel();
        totalModel.playCode = "Sporttrey309";
        totalModel.playName = "大小分";
        this.playCodes.add(totalModel);

        PlayCodeModel mixedModel = new PlayCodeModel();
        mixedModel.playCode = "Sporttrey310";
        mixedModel.playName = "混合投注";
        this.playCodes.add(mixedModel);

        PlayCodeModel singleModel = new PlayCodeModel();
        singleModel.playCode = "Sporttrey310_dg";
        singleModel.playName = "竞篮单关";
        this.playCodes.add(singleModel);

        this.playCodeAdapter = new PlayCodeAdapter(this.context, this.playCodes);
        this.playCodeGrid.setAdapter(this.playCodeAdapter);
        this.playCodeGrid.setNumColumns(2);
        // Position 3 is Sporttrey309, the code set in initOther.
        this.playCodeAdapter.setSelectedPosition(3);
        // Taps on the other codes go to BuyJcJlDxfItemListener, which receives this activity.
        this.playCodeGrid.setOnItemClickListener(new BuyJcJlDxfItemListener(this));

        this.addTopView.setSubtitle("大小分");
    }

    @Override
    protected final void initPlaySelector() {
        this.sizeAdapter = new JcDxfAdapter(this.context, this.matchItems, this.gameCode);
        this.sizeAdapter.setItems(this.matchItems);
        // The base class's selectionListener receives each pick made in the list.
        this.sizeAdapter.setListener(this.selectionListener);
        this.playListView.setAdapter(this.sizeAdapter);
    }

    @Override
    protected final void resetChoiceState() {
        // Rebuilds the adapter's choice state from scratch.
        this.sizeAdapter.rebuild();
    }

    @Override
    protected final void clearCurrentChoices() {
    }

    @Override
    protected final void collapseSelectionView() {
        this.sizeAdapter.notifyDataSetChanged();
    }

    @Override
    protected final ChartLayoutState createSelectionResult() {
        // Unlike the other JC screens, the count comes from the adapter's countSelected instead of
        // getSelectedCount.
        return this.sizeAdapter.countSelected();
    }
}
