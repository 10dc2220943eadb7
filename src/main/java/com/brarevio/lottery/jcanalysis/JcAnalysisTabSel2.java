/*
 * A tab page that inflates a list of odds rows backed by StandardOddsAdapter, with three tab
 * buttons above it. A tab click restyles the buttons and passes the chosen index to the adapter,
 * which then decides what the rows show. Data is fetched at most once through ensureLoaded, which
 * runs an async request on the hosting BaseActivity keyed by the current schedule id.
 * setScheduleId should be called before loading, because requestData reads the field at call time.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.gaopin.R;
import com.brarevio.lottery.listener.StartListener;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.JcBetBriefingDataModel;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.model.StandardModel;

import java.util.HashMap;

/**
 * The context must be a BaseActivity, because requestData casts it in order to run the request.
 */
public  class JcAnalysisTabSel2 extends LinearLayout implements View.OnClickListener {
	Context context = null;
	private LayoutInflater inflater = null;

	ListView listView = null;
	StandardOddsAdapter adapter;
	
	private View emptyView = null;
	private View headerView = null;
	private View footerView = null;

	/**
	 * A button's array position is the same value stored in selectedIndex and passed to
	 * adapter.setSelectedPosition.
	 */
	private TextView[] tabButtons = new TextView[3];

	private View contentView = null;
	private View bottomView = null;

	/**
	 * Starts at 0, so a click on the first tab does nothing until another tab has been chosen.
	 */
	private int selectedIndex = 0;
	/**
	 * Empty until setScheduleId runs, so the adapter is first built with this empty value and is
	 * updated later.
	 */
	private String scheduleId = "";
	
	StartListener listener;

	/**
	 * Guards ensureLoaded only; requestData itself never checks this flag and can be called
	 * repeatedly.
	 */
	boolean loaded = false;
	BaseDataModel<StandardModel> standardData;
	private BaseDataModel<JcBetBriefingDataModel> briefingData;
	public JcAnalysisTabSel2(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	public JcAnalysisTabSel2(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	/**
	 * Records the index, then restyles every button: the chosen one gets the selected background
	 * and white text, and the rest get the unselected background and opaque grey 0xff404141. It
	 * does not touch the adapter or any visibility.
	 */
	private void selectTab(int i) {
		selectedIndex = i;
		for (int j = 0; j < tabButtons.length; j++) {
			if (j == selectedIndex) {
				tabButtons[j]
						.setBackgroundResource(R.drawable.jc_type_tab_selected);
				tabButtons[j].setTextColor(Color.WHITE);
			} else {
				tabButtons[j]
						.setBackgroundResource(R.drawable.jc_type_tab_unselected);
				tabButtons[j].setTextColor(0xff404141);
			}
		}
	}

	private void initView() {
		inflater = LayoutInflater.from(context);
		// Passing this as the parent attaches the inflated layout to this view, so the lookups
		// below search this page's own children.
		View view = inflater.inflate(R.layout.jc_analysis_user_tab2, this);

		listView = (ListView) view.findViewById(R.id.jc_analysis_list);
		adapter = new StandardOddsAdapter(context, scheduleId);
		listView.setAdapter(adapter);
		
		headerView = view.findViewById(R.id.jc_standard_header);
		footerView = view.findViewById(R.id.jc_standard_footer);
		headerView.setVisibility(View.VISIBLE);
		footerView.setVisibility(View.VISIBLE);

		emptyView = view.findViewById(R.id.jc_analysis_tab2_empty);
		emptyView.setVisibility(View.VISIBLE);
		
		tabButtons[0] = (TextView) view.findViewById(R.id.jc_standard_odds_tab);
		tabButtons[1] = (TextView) view.findViewById(R.id.jc_std_win_draw_lose_tab);
		tabButtons[2] = (TextView) view.findViewById(R.id.jc_std_goal_tab);

		for (int i = 0; i < tabButtons.length; i++) {
			tabButtons[i].setOnClickListener(this);
		}

		contentView = view.findViewById(R.id.jc_analysis_tab2_content);
		bottomView = view.findViewById(R.id.jc_standard_bet_layout);
		
		listView.setVisibility(View.VISIBLE);
	}

	/**
	 * Marks the page as loaded before requesting, so a second call issues no further request even
	 * if the first one is still running.
	 */
	public final void ensureLoaded() {
		if (!loaded) {
			loaded = true;
			requestData();
		}
	}
	public final void setListener(StartListener listener) {
		this.listener = listener;
	}

	public final void setBriefingData(BaseDataModel<JcBetBriefingDataModel> data){
		this.briefingData = data;
	}
	
	private JcListItemNewModel listItem;
	public final void setListItem(JcListItemNewModel listItem){
		this.listItem = listItem;
	}
	
	/**
	 * Keeps the adapter's schedule id in step with the one requestData sends.
	 */
	public final void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
		adapter.setScheduleId(scheduleId);
	}
	
	/**
	 * Sends only the current scheduleId. If the context is not a BaseActivity, the cast throws
	 * ClassCastException. All three helper objects receive this page.
	 */
	public final void requestData() {
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("scheduleId", scheduleId);
		((BaseActivity)context).doAsync(new TabSel2Callback(this), new TabSel2Request(this, hashMap),
				new TabSel2ResponseHandler(this));
	}
	
	@Override
	public void onClick(View v) {
		// In each case, a click on the tab that is already selected is ignored. Otherwise the
		// click restyles the tabs, shows the content, bet bar and list, and hands the new index to
		// the adapter.
		switch (v.getId()) {
		case R.id.jc_standard_odds_tab:
			if (selectedIndex != 0) {
				selectTab(0);
				contentView.setVisibility(View.VISIBLE);
				bottomView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.VISIBLE);
				
				if (adapter != null) {
					adapter.setSelectedPosition(selectedIndex);
				}
			}
			break;
		case R.id.jc_std_win_draw_lose_tab:
			if (selectedIndex != 1) {
				selectTab(1);
				contentView.setVisibility(View.VISIBLE);
				bottomView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.VISIBLE);
				
				if (adapter != null) {
					adapter.setSelectedPosition(selectedIndex);
				}
			}
			break;
		case R.id.jc_std_goal_tab:
			if (selectedIndex != 2) {
				selectTab(2);
				contentView.setVisibility(View.VISIBLE);
				bottomView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.VISIBLE);

				if (adapter != null) {
					adapter.setSelectedPosition(selectedIndex);
				}
			}
			break;
		}
	}
}
