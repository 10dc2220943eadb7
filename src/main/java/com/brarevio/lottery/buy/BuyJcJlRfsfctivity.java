/*
 * Screen for basketball handicap win/lose (让分胜负). It supplies the base activity with game code
 * Sporttrey306, a six-entry play switcher highlighting position 1, and a JcBetSfAdapter list. The
 * adapter receives gameCode at construction, so initOther must set it before initPlaySelector.
 * Filtering, resetting, refreshing and the selection summary all delegate to that adapter. There
 * is no detail panel here, and clearing choices does nothing.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.adapter.ChartLayoutState;
import com.brarevio.lottery.adapter.JcBetSfAdapter;
import com.brarevio.lottery.adapter.PlayCodeAdapter;
import com.brarevio.lottery.model.PlayCodeModel;

import java.util.ArrayList;

//让分胜负
public class BuyJcJlRfsfctivity extends BuyJcBaseActivity {
	/**
	 * Assigned only in initPlaySelector, which the filter, reset, refresh and summary hooks rely
	 * on.
	 */
	private JcBetSfAdapter adapter;

	@Override
	protected final void initOther() {
		// Same code as the 让分胜负 entry at index 1 of playCodes.
		gameCode = "Sporttrey306";
	}

	@Override
	protected final void handleNumberCodes(ArrayList<String> _numberCodes) {
		adapter.setLeagueFilter(_numberCodes);
	}

	@Override
	protected final void initOddsView() {
		topView.setTitle("让分胜负");
		topView.setToggleListener(new RfsfctivityRefreshListener(this));
		topView.showDetail("让分胜负");
		
		// Fixed order shared by all basketball screens. Index 1 is the 让分胜负 entry.
		playCodes = new ArrayList<PlayCodeModel>();
		PlayCodeModel sfPlay = new PlayCodeModel();
		sfPlay.playCode = "Sporttrey307";
		sfPlay.playName = "胜负";
		playCodes.add(sfPlay);
		PlayCodeModel rFSFPlay = new PlayCodeModel();
		rFSFPlay.playCode = "Sporttrey306";
		rFSFPlay.playName = "让分胜负";
		playCodes.add(rFSFPlay);
		PlayCodeModel sfcPlay = new PlayCodeModel();
		sfcPlay.playCode = "Sporttrey308";
		sfcPlay.playName = "胜分差";
		playCodes.add(sfcPlay);
		PlayCodeModel dxfPlay = new PlayCodeModel();
		dxfPlay.playCode = "Sporttrey309";
		dxfPlay.playName = "大小分";
		playCodes.add(dxfPlay);

		PlayCodeModel hhtzPlay = new PlayCodeModel();
		hhtzPlay.playCode = "Sporttrey310";
		hhtzPlay.playName = "混合投注";
		playCodes.add(hhtzPlay);

		PlayCodeModel dgPlay = new PlayCodeModel();
		dgPlay.playCode = "Sporttrey310_dg";
		dgPlay.playName = "竞篮单关";
		playCodes.add(dgPlay);

		playCodeAdapter = new PlayCodeAdapter(context,playCodes);
		playCodeGrid.setAdapter(playCodeAdapter);
		playCodeGrid.setNumColumns(2);
		// Must point at rFSFPlay. Reordering the list requires updating this index.
		playCodeAdapter.setSelectedPosition(1);
		playCodeGrid.setOnItemClickListener(new RfsfctivityNavClickListener(this));

		addTopView.setSubtitle("让分胜负");
	}

	@Override
	protected final void initPlaySelector() {
		// The same adapter class as the 胜负 screen. Only gameCode tells the two apart.
		adapter = new JcBetSfAdapter(context, matchItems, gameCode);
		adapter.setItems(matchItems);
		adapter.setListener(selectionListener);
		playListView.setAdapter(adapter);
	}

	@Override
	protected final void resetChoiceState() {
		adapter.rebuild();
	}

	@Override
	protected final void clearCurrentChoices() {
	}

	@Override
	protected final void collapseSelectionView() {
		adapter.notifyDataSetChanged();
	}

	@Override
	protected final ChartLayoutState createSelectionResult() {
		return adapter.summarizeSelection();
	}
}
