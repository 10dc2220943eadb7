/*
 * Football half/full-time (半全场) screen on game code Sporttrey304. It mirrors the correct-score
 * screen but binds the bet9Option grid instead. showMatch snapshots the tapped match into
 * backupItem, binds host and guest, shows the grid and fades the panel in. clearCurrentChoices
 * writes the grid's choices onto originalItem and refreshes the match list and betConfirmAdapter.
 * Confirm-list removals go to BqcItemRemoveListener.
 */
package com.brarevio.lottery.buy;

import android.view.View;

import com.brarevio.lottery.adapter.ChartLayoutState;
import com.brarevio.lottery.adapter.JcBetAdapter;
import com.brarevio.lottery.model.JcListItemNewModel;

import java.io.IOException;
import java.util.ArrayList;

//半全场
public class BuyJcJzBqcActivity extends BuyJcBaseActivity {
	private JcBetAdapter adapter;

	@Override
	protected final void initOther() {
		// Code for 半全场, handed to JcBetAdapter when the list is built.
		gameCode = "Sporttrey304";
	}

	@Override
	protected final void handleNumberCodes(ArrayList<String> _numberCodes) {
		adapter.setLeagueFilter(_numberCodes);
	}

	@Override
	protected final void initOddsView() {
		topView.setTitle("半全场");
		topView.setToggleListener(new BqcRefreshListener(this));
		
		super.initPlayCodeList();
		addTopView.setSubtitle("半全场");
		topView.hidePlaySwitch();
		addTopView.hidePlaySwitch();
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

		mainOddsText.setText(_item.host);
		oddsIcon.setVisibility(View.VISIBLE);
		arrowIcon.setVisibility(View.VISIBLE);
		oddsValueText.setText(_item.guest);

		// Unlike the score screen, this panel does not hide bet7Option or bet8Option. Only
		// bet9Option is made visible and bound.
		bet9Option.setVisibility(View.VISIBLE);
		bet9Option.setData(_item);

		originalItem = _item;
		// The fade-in starts only after the panel has its data.
		detailPanel.startAnimation(fadeInAnim);
	}

	@Override
	protected final void initPlaySelector() {
		adapter = new JcBetAdapter(context, matchItems, gameCode);
		adapter.setItems(matchItems);
		adapter.setListener(new BqcItemAddListener(this));
		adapter.setListener(selectionListener);
		playListView.setAdapter(adapter);
		// Removals in the confirm list are routed to BqcItemRemoveListener.
		betConfirmAdapter.setListener(new BqcItemRemoveListener(this));
	}

	@Override
	protected final void resetChoiceState() {
		adapter.rebuild();
	}

	@Override
	protected final void clearCurrentChoices() {
		// Copies the nine-option grid's selection onto the opened match before both lists redraw.
		// This relies on showMatch having set originalItem.
		originalItem.chooseStr = bet9Option.getChooseOptStr();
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
