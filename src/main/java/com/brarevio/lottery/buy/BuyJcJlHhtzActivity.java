/*
 * Screen for basketball mixed betting (混合投注). It fills the base activity's hooks with its own game
 * code, a six-entry play switcher, a JcHhtzAdapter-backed match list and a detail panel for one
 * match. The adapter is built with gameCode, so gameCode must be set before initPlaySelector runs.
 * Filtering, resetting, refreshing and summarising all forward to that adapter. showMatch
 * deep-copies the tapped match into backupItem before binding the panel, and keeps the live item
 * in originalItem.
 */
package com.brarevio.lottery.buy;

import android.view.View;
import android.widget.LinearLayout;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.ChartLayoutState;
import com.brarevio.lottery.adapter.JcHhtzAdapter;
import com.brarevio.lottery.adapter.PlayCodeAdapter;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.model.PlayCodeModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.io.IOException;
import java.util.ArrayList;

//混合投注
public class BuyJcJlHhtzActivity extends BuyJcBaseActivity {
	/**
	 * Created only in initPlaySelector. Every later hook dereferences it, so calling any of them
	 * before the list is built throws NullPointerException.
	 */
	private JcHhtzAdapter adapter;

	@Override
	protected final void initOther() {
		// This is the same code as the 混合投注 entry at index 4 of playCodes, which initOddsView
		// marks as selected.
		gameCode = "Sporttrey310";
	}

	@Override
	protected final void handleNumberCodes(ArrayList<String> _numberCodes) {
		adapter.setLeagueFilter(_numberCodes);
	}

	@Override
	protected final void initOddsView() {
		topView.setTitle("混合投注");
		topView.setToggleListener(new BuyJcJlHhtzRefreshCallback(this));
		topView.showDetail("混合投注");
		
		// The list is rebuilt on each call in a fixed order: 胜负, 让分胜负, 胜分差, 大小分, 混合投注, 竞篮单关. Every
		// basketball screen's selected position indexes into this same order.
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
		// Two columns lay the six entries out as three rows.
		playCodeGrid.setNumColumns(2);
		// Position 4 is the 混合投注 entry added above, matching gameCode. Reordering the list means
		// changing this index.
		playCodeAdapter.setSelectedPosition(4);
		playCodeGrid.setOnItemClickListener(new BuyJcJlHhtzItemListener(this));
		
		addTopView.setSubtitle("混合投注");
	}

	protected final void showMatch(JcListItemNewModel _item) {
		try {
			// Snapshot taken before the panel can change the item. If the copy fails, the
			// exception is only printed and backupItem keeps whatever it held before.
			backupItem = (JcListItemNewModel)_item.copy();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		detailPanel.setVisibility(View.VISIBLE);

		// Margins are recomputed on each call: spcing_3 for top and bottom, spacing for left and
		// right.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		int marginTopBottom = context.getResources().getDimensionPixelOffset(R.dimen.spcing_3);
		int marginLeftRight = context.getResources().getDimensionPixelOffset(R.dimen.spacing);
		layoutParams.topMargin = marginTopBottom;
		layoutParams.bottomMargin = marginTopBottom;
		layoutParams.leftMargin = marginLeftRight;
		layoutParams.rightMargin = marginLeftRight;
		confirmPanel.setLayoutParams(layoutParams);

		// The guest team goes in the main text and the host in the value text, the reverse of the
		// football screens.
		mainOddsText.setText(_item.guest);
		oddsIcon.setVisibility(View.VISIBLE);
		arrowIcon.setVisibility(View.VISIBLE);
		oddsIcon.setImageResource(R.drawable.team_rate_up_fs);
		arrowIcon.setImageResource(R.drawable.room_s_tip_home);
		oddsValueText.setText(_item.host);
		// An empty or "0" pankouStr counts as no handicap and hides rateText. A null value would
		// throw here. For example, "-3.5" is shown green as "(-3.5)", while "3.5" gets an explicit
		// plus and orange, as "(+3.5)".
		if (!_item.pankouStr.equals("") && !_item.pankouStr.equals("0")) {
			rateText.setVisibility(View.VISIBLE);
			if (_item.pankouStr.contains("-")) {
				rateText.setTextColor(0xff198101);
				rateText.setText("(" + _item.pankouStr + ")");
			} else {
				rateText.setTextColor(0xffe84c00);
				rateText.setText("(+" + _item.pankouStr + ")");
			}
		} else {
			rateText.setVisibility(View.GONE);
		}

		// The two-way rows get indexes 2, 1 and 3. bet12Option is always shown here, unlike the
		// single-match screen, where it depends on oddList4.
		bet2OptionA.setVisibility(View.VISIBLE);
		bet2OptionA.setData(_item, 2);
		bet2OptionB.setVisibility(View.VISIBLE);
		bet2OptionB.setData(_item, 1);
		bet12Option.setVisibility(View.VISIBLE);
		bet12Option.bindData(_item);
		bet2OptionC.setVisibility(View.VISIBLE);
		bet2OptionC.setData(_item, 3);
		
		// The third oddList3 entry labels the preset total. When oddList3 is null or shorter than
		// three, the hint is left untouched and keeps its state from any earlier call.
		if(_item.oddList3!=null&&_item.oddList3.size()>=3){
			selectHintText.setVisibility(View.VISIBLE);
			selectHintText.setText("预设总分 "+_item.oddList3.get(2));
		}

		originalItem = _item;
	}

	@Override
	protected final void initPlaySelector() {
		// Runs only while the cache_hasshowbriefingdata preference is not "1": the first match
		// gets briefingShowType 2 and the flag is stored. An empty matchItems would throw on
		// get(0) here.
		if (!AppUtils.getPreference(context, "cache_hasshowbriefingdata").equals("1")) {
			matchItems.get(0).briefingShowType = 2;
			AppUtils.putPreference(context, "cache_hasshowbriefingdata", "1");
		}
		adapter = new JcHhtzAdapter(context, matchItems, gameCode);
		adapter.setItems(matchItems);
		// Row taps go to BuyJcJlHhtzRowCallback, while the shared selectionListener is registered
		// separately.
		adapter.setChoiceListener(new BuyJcJlHhtzRowCallback(this));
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
		// This adapter produces its summary through countSelected, whereas most sibling screens
		// call summarizeSelection.
		return adapter.countSelected();
	}
}
