/*
 * Screen for basketball winning margin (胜分差). It uses game code Sporttrey308, the shared play
 * switcher at position 2, a JcBetSfcAdapter list and a detail panel showing only the bet12Option
 * grid. A match is opened with showMatch, which snapshots it into backupItem and keeps the live
 * item in originalItem. clearCurrentChoices then writes the grid's chosen options back into that
 * originalItem and redraws the list, so it depends on showMatch having run first. The adapter is
 * built with gameCode, so initOther must set it before initPlaySelector.
 */
package com.brarevio.lottery.buy;

import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.ChartLayoutState;
import com.brarevio.lottery.adapter.JcBetSfcAdapter;
import com.brarevio.lottery.adapter.PlayCodeAdapter;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.model.PlayCodeModel;

import java.io.IOException;
import java.util.ArrayList;

//胜分差
public class BuyJcJlSfcActivity extends BuyJcBaseActivity {
	/**
	 * Created in initPlaySelector. The filter, reset, refresh and summary hooks all need it.
	 */
	private JcBetSfcAdapter adapter;

	@Override
	protected final void initOther() {
		// Matches the 胜分差 entry at index 2 of playCodes.
		gameCode = "Sporttrey308";
	}

	@Override
	protected final void handleNumberCodes(ArrayList<String> _numberCodes) {
		adapter.setLeagueFilter(_numberCodes);
	}

	@Override
	protected final void initOddsView() {
		topView.setTitle("胜分差");
		topView.setToggleListener(new SfcRefreshListener(this));
		topView.showDetail("胜分差");
		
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
		// Index 2 is sfcPlay in the shared order, so the highlight follows this screen's gameCode.
		playCodeAdapter.setSelectedPosition(2);
		playCodeGrid.setOnItemClickListener(new SfcNavClickListener(this));

		addTopView.setSubtitle("胜分差");
		// Sets the minimum-selection hint to one match.
		playTypeText.setText("至少选择1场");
	}

	protected final void showMatch(JcListItemNewModel _item) {
		try {
			// A failed copy is only printed, leaving backupItem unchanged.
			backupItem = (JcListItemNewModel)_item.copy();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		detailPanel.setVisibility(View.VISIBLE);

		// Guest first, host second, as on the other basketball screens. No handicap or margin
		// changes are made here.
		mainOddsText.setText(_item.guest);
		oddsIcon.setVisibility(View.VISIBLE);
		arrowIcon.setVisibility(View.VISIBLE);
		oddsIcon.setImageResource(R.drawable.team_rate_up_fs);
		arrowIcon.setImageResource(R.drawable.room_s_tip_home);
		oddsValueText.setText(_item.host);

		// The only option grid on this panel. Its selections are read back in clearCurrentChoices.
		bet12Option.setVisibility(View.VISIBLE);
		bet12Option.bindData(_item);

		originalItem = _item;
	}

	@Override
	protected final void initPlaySelector() {
		adapter = new JcBetSfcAdapter(context, matchItems, gameCode);
		adapter.setItems(matchItems);
		// Taps on rows go to SfcItemSelectListener, separately from the shared selectionListener.
		adapter.setClickListener(new SfcItemSelectListener(this));
		adapter.setListener(selectionListener);
		playListView.setAdapter(adapter);
	}

	@Override
	protected final void resetChoiceState() {
		adapter.rebuild();
	}

	@Override
	protected final void clearCurrentChoices() {
		// Copies the grid's chosen options onto the item opened in showMatch, then redraws the
		// list. If no match has been opened yet, originalItem may still be null.
		originalItem.chooseStr = bet12Option.getChosenOptions();
		adapter.notifyDataSetChanged();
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
