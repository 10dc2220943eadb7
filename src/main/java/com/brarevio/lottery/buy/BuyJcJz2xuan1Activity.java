/*
 * Football two-choose-one (2选1) screen. It sets game code SporttreyErxuanyi and turns on
 * filterHandicap, builds the play list through the base initPlayCodeList, and hides the play
 * switch in both headers. The match list is a JcBetListAdapter2 constructed with gameCode. The
 * filter, reset, refresh and summary hooks forward to that adapter, so they require
 * initPlaySelector to have run.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.adapter.ChartLayoutState;
import com.brarevio.lottery.adapter.JcBetListAdapter2;

import java.util.ArrayList;

public class BuyJcJz2xuan1Activity extends BuyJcBaseActivity {
	private JcBetListAdapter2 adapter;

	@Override
	protected final void initOther() {
		gameCode = "SporttreyErxuanyi";
		// Set together with gameCode, before the list is built.
		filterHandicap = true;
	}

	@Override
	protected final void handleNumberCodes(ArrayList<String> _numberCodes) {
		adapter.setLeagueFilter(_numberCodes);
	}

	@Override
	protected final void initOddsView() {
		topView.setTitle("2选1");
		topView.setToggleListener(new Jz2xuan1RefreshListener(this));
		
		super.initPlayCodeList();
		addTopView.setSubtitle("2选1");
		// Both headers hide the switcher, so the play list from initPlayCodeList is not offered
		// for switching here.
		topView.hidePlaySwitch();
		addTopView.hidePlaySwitch();
	}

	@Override
	protected final void initPlaySelector() {
		adapter = new JcBetListAdapter2(context, matchItems, gameCode);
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
		adapter.notifyDataSetChanged();
	}

	@Override
	protected final void collapseSelectionView() {
		adapter.notifyDataSetChanged();
	}

	@Override
	protected final ChartLayoutState createSelectionResult() {
		// The summary is read through getSelectionSummary, this adapter's equivalent of
		// summarizeSelection.
		return adapter.getSelectionSummary();
	}
}
