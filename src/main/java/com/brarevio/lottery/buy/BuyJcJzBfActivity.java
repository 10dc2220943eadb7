/*
 * Football correct-score (比分) screen on game code Sporttrey302. It uses the base play list with
 * switching hidden, a JcBetAdapter match list and a detail panel showing the bet35Option grid.
 * Opening a match snapshots it into backupItem and keeps the live one in originalItem. Clearing
 * choices copies the grid's selection back onto that item and redraws both the match list and
 * betConfirmAdapter. Removals from the confirm list go to BfItemRemoveListener.
 */
package com.brarevio.lottery.buy;

import android.view.View;

import com.brarevio.lottery.adapter.ChartLayoutState;
import com.brarevio.lottery.adapter.JcBetAdapter;
import com.brarevio.lottery.model.JcListItemNewModel;

import java.io.IOException;
import java.util.ArrayList;

//比分
public class BuyJcJzBfActivity extends BuyJcBaseActivity {
	private JcBetAdapter adapter;

	@Override
	protected final void initOther() {
		// Code for 比分, passed to JcBetAdapter in initPlaySelector.
		gameCode = "Sporttrey302";
	}

	@Override
	protected final void handleNumberCodes(ArrayList<String> _numberCodes) {
		adapter.setLeagueFilter(_numberCodes);
	}

	@Override
	protected final void initOddsView() {
		topView.setTitle("比分");
		topView.setToggleListener(new BfRefreshListener(this));
		
		super.initPlayCodeList();
		addTopView.setSubtitle("比分");
		topView.hidePlaySwitch();
		addTopView.hidePlaySwitch();
		playTypeText.setText("至少选择1场");
	}

	protected final void showMatch(JcListItemNewModel _item) {
		try {
			backupItem = (JcListItemNewModel)_item.copy();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		detailPanel.setVisibility(View.VISIBLE);

		// Football puts the host first and the guest second, the reverse of the basketball panels.
		mainOddsText.setText(_item.host);
		oddsIcon.setVisibility(View.VISIBLE);
		arrowIcon.setVisibility(View.VISIBLE);
		oddsValueText.setText(_item.guest);

		// Only the score grid shows here. bet7Option and bet8Option are hidden because the panel
		// is shared with other grids.
		bet35Option.setVisibility(View.VISIBLE);
		bet7Option.setVisibility(View.GONE);
		bet8Option.setVisibility(View.GONE);
		
		bet35Option.setData(_item);

		originalItem = _item;
		// Fades the panel in after it is fully bound.
		detailPanel.startAnimation(fadeInAnim);
	}

	@Override
	protected final void initPlaySelector() {
		adapter = new JcBetAdapter(context, matchItems, gameCode);
		adapter.setItems(matchItems);
		adapter.setListener(new BfItemAddListener(this));
		adapter.setListener(selectionListener);
		playListView.setAdapter(adapter);
		// The confirm list reports removals to BfItemRemoveListener.
		betConfirmAdapter.setListener(new BfItemRemoveListener(this));
	}

	@Override
	protected final void resetChoiceState() {
		adapter.rebuild();
	}

	@Override
	protected final void clearCurrentChoices() {
		// Writes the score grid's choices into the item opened in showMatch, then refreshes both
		// the match list and the confirm list so they agree.
		originalItem.chooseStr = bet35Option.getChooseOptStr();
		adapter.notifyDataSetChanged();
		betConfirmAdapter.notifyDataSetChanged();
	}

	@Override
	protected final void collapseSelectionView() {
		adapter.notifyDataSetChanged();
	}

	@Override
	protected final ChartLayoutState createSelectionResult() {
		return adapter.getSelectedCount();
	}

}
