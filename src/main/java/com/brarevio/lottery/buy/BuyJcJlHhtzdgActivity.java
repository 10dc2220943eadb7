/*
 * Screen for basketball single-match mixed betting (竞篮单关). It mirrors the mixed-bet screen but
 * runs on its own game code and a JcBetHhtzAdapter2 list. The adapter is built with gameCode, so
 * initOther must have set it before initPlaySelector runs. Every later hook forwards to that
 * adapter. showMatch snapshots the tapped match into backupItem, binds the detail panel and stores
 * the live item in originalItem. The main difference in the panel is that the bet12Option row
 * appears only when the match has oddList4 data.
 */
package com.brarevio.lottery.buy;

import android.view.View;
import android.widget.LinearLayout;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.ChartLayoutState;
import com.brarevio.lottery.adapter.JcBetHhtzAdapter2;
import com.brarevio.lottery.adapter.PlayCodeAdapter;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.model.PlayCodeModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.io.IOException;
import java.util.ArrayList;

//混合投注(单关)
public class BuyJcJlHhtzdgActivity extends BuyJcBaseActivity {
	/**
	 * Assigned only in initPlaySelector. Filter, reset, refresh and summary hooks all dereference
	 * it and fail if called earlier.
	 */
	private JcBetHhtzAdapter2 adapter;

	@Override
	protected final void initOther() {
		// Matches the 竞篮单关 entry at index 5 of playCodes, the one selected in the switcher.
		gameCode = "Sporttrey310_dg";
	}

	@Override
	protected final void handleNumberCodes(ArrayList<String> _numberCodes) {
		adapter.setLeagueFilter(_numberCodes);
	}

	@Override
	protected final void initOddsView() {
		topView.setTitle("竞篮单关");
		topView.setToggleListener(new BuyJcJlHhtzdgRefreshCallback(this));
		topView.showDetail("竞篮单关");
		
		// Same six-entry order as the other basketball screens, so position 5 below is the last
		// entry, 竞篮单关.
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
		// Index 5 must track the position of the dgPlay entry. Changing the list order without
		// changing this highlights the wrong play.
		playCodeAdapter.setSelectedPosition(5);
		playCodeGrid.setOnItemClickListener(new HhtzdgNavClickListener(this));

		addTopView.setSubtitle("竞篮单关");
		// Hint text for the minimum of one match, which this screen sets on top of the mixed-bet
		// layout.
		playTypeText.setText("至少选择1场");
	}

	protected final void showMatch(JcListItemNewModel _item) {
		try {
			// On IOException or ClassNotFoundException the copy is skipped, the trace is printed
			// and backupItem is left as before.
			backupItem = (JcListItemNewModel)_item.copy();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		detailPanel.setVisibility(View.VISIBLE);

		// The confirm panel's margins come from two dimension resources and are reapplied on each
		// call.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		int marginTopBottom = context.getResources().getDimensionPixelOffset(R.dimen.spcing_3);
		int marginLeftRight = context.getResources().getDimensionPixelOffset(R.dimen.spacing);
		layoutParams.topMargin = marginTopBottom;
		layoutParams.bottomMargin = marginTopBottom;
		layoutParams.leftMargin = marginLeftRight;
		layoutParams.rightMargin = marginLeftRight;
		confirmPanel.setLayoutParams(layoutParams);
		
		mainOddsText.setText(_item.guest);
		oddsIcon.setVisibility(View.VISIBLE);
		arrowIcon.setVisibility(View.VISIBLE);
		oddsIcon.setImageResource(R.drawable.team_rate_up_fs);
		arrowIcon.setImageResource(R.drawable.room_s_tip_home);
		oddsValueText.setText(_item.host);
		// Empty or "0" hides the handicap. For example, "-2.5" is shown green as "(-2.5)", and
		// "2.5" becomes orange "(+2.5)".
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

		bet2OptionA.setVisibility(View.VISIBLE);
		bet2OptionA.setData(_item, 2);
		bet2OptionB.setVisibility(View.VISIBLE);
		bet2OptionB.setData(_item, 1);
		// Without oddList4 the row is hidden rather than bound, so bindData never sees a match
		// lacking that list.
		if(_item.oddList4!=null){
			bet12Option.setVisibility(View.VISIBLE);
			bet12Option.bindData(_item);
		}else{
			bet12Option.setVisibility(View.GONE);			
		}
		bet2OptionC.setVisibility(View.VISIBLE);
		bet2OptionC.setData(_item, 3);
		// Reads index 2 only when at least three entries exist. Otherwise the hint keeps its
		// earlier visibility and text.
		if(_item.oddList3!=null&&_item.oddList3.size()>=3){
			selectHintText.setVisibility(View.VISIBLE);
			selectHintText.setText("预设总分 "+_item.oddList3.get(2));
		}

		originalItem = _item;
	}

	@Override
	protected final void initPlaySelector() {
		// This one-time flag is shared with the mixed-bet screen, so whichever screen builds its
		// list first consumes it. get(0) assumes matchItems is non-empty.
		if (!AppUtils.getPreference(context, "cache_hasshowbriefingdata").equals("1")) {
			matchItems.get(0).briefingShowType = 2;
			AppUtils.putPreference(context, "cache_hasshowbriefingdata", "1");
		}
		adapter = new JcBetHhtzAdapter2(context, matchItems, gameCode);
		adapter.setItems(matchItems);
		// Item clicks go to HhtzdgItemListener through setClickListener, separately from the
		// selectionListener set next.
		adapter.setClickListener(new HhtzdgItemListener(this));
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
		return adapter.summarizeSelection();
	}
}
