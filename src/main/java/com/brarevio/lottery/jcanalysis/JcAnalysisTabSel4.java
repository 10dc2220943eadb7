/*
 * A league standings page. Three tabs choose rankType, which is sent with each async request that
 * the hosting BaseActivity runs. Once teamList is filled, showRanking picks a layout. Seasons
 * containing "|" are grouped by their suffix, and only the group that holds the first team is
 * shown. Any other list goes to renderRanking, which can filter the rows down to the two match
 * teams and appends a colour legend built from levelcolor. setTeamIds redraws when data is already
 * present. The expand button toggles a detail text.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.gaopin.R;
import com.brarevio.lottery.listener.StartListener;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.SclassTeamRakinglModel;
import com.brarevio.lottery.model.SclassTeamRakinglModel.TeamRakinglModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

public  class JcAnalysisTabSel4 extends LinearLayout implements View.OnClickListener {
	Context context = null;
	private LayoutInflater inflater = null;
	
	private LinearLayout listLayout = null;
	protected ScrollView scrollView;
	protected View topView;
	protected View bottomView;
	TextView tabATitle = null;
	private TextView headerText = null;
	private CheckBox filterCheckBox = null;

	private TextView[] tabs = new TextView[3];
	private View expandButton = null;
	private ImageView expandIcon = null;

	TextView detailView = null;

	private String scheduleId = "";

	StartListener listener;

	boolean loaded = false;
	BaseDataModel<SclassTeamRakinglModel> rankingData;
	/**
	 * 0 means unset. renderRanking applies its two-team filter only when both ids are non-zero.
	 */
	public int firstTeamId;
	public int secondTeamId;

	/**
	 * Sent as the "type" request parameter. initView sets it to 0 through selectTab.
	 */
	private int rankType = 0;
	/**
	 * Null until assigned from outside; showRanking draws nothing while it is null or empty.
	 */
	public ArrayList<TeamRakinglModel> teamList;
	
	public JcAnalysisTabSel4(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	public JcAnalysisTabSel4(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	/**
	 * Stores the index as rankType and restyles all three tabs: the chosen tab is white on the
	 * selected background, and the others are grey 0xff404141 on the unselected one.
	 */
	private void selectTab(int i) {
		rankType = i;
		for (int j = 0; j < tabs.length; j++) {
			if (j == rankType) {
				tabs[j]
						.setBackgroundResource(R.drawable.jc_type_tab_selected);
				tabs[j].setTextColor(Color.WHITE);
			} else {
				tabs[j]
						.setBackgroundResource(R.drawable.jc_type_tab_unselected);
				tabs[j].setTextColor(0xff404141);
			}
		}
	}

	private void initView() {
		inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.jc_analysis_user_tab4, this);
		
		listLayout = (LinearLayout) view.findViewById(R.id.jc_ranking_list_layout);
		scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
		topView = view.findViewById(R.id.race_ranking_top_view);
		bottomView = view.findViewById(R.id.race_ranking_bottom_view);
		
		// Gives the same result as view.findViewById, because inflate with a parent returns that
		// parent.
		tabs[0] = (TextView) findViewById(R.id.jc_standard_odds_tab);
		tabs[1] = (TextView) findViewById(R.id.jc_std_win_draw_lose_tab);
		tabs[2] = (TextView) findViewById(R.id.jc_std_goal_tab);
		
		tabATitle = (TextView) view.findViewById(R.id.jc_analysis_team_ranking_title);
		
		expandButton = view.findViewById(R.id.expand_button);
		expandIcon = (ImageView) view.findViewById(R.id.expand_icon);
		detailView = (TextView) view.findViewById(R.id.jc_ranking_detail_text);
		
		headerText = (TextView) view.findViewById(R.id.ranking_header);
		filterCheckBox = (CheckBox) view.findViewById(R.id.ranking_filter);
		
		expandButton.setOnClickListener(this);
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setOnClickListener(this);
		}
		
		filterCheckBox.setOnCheckedChangeListener(new TabSel4CheckedListener(this));
		// rankType is already 0, so this call only applies the first tab's selected styling.
		selectTab(0);
	}

	/**
	 * Rebuilds listLayout from teamList, which must be non-null. It shows the full table unless
	 * the filter box is checked and both team ids are set. In that case only rows whose teamid
	 * matches either team remain, so a 20-row table shrinks to 2. A colour legend follows.
	 */
	private void renderRanking() {
    	if (!filterCheckBox.isChecked()) {
        	listLayout.removeAllViews();
        	TeamRankingTableView rankingTableView = new TeamRankingTableView(context, teamList, firstTeamId, secondTeamId, 0);
        	listLayout.addView(rankingTableView);
		} else {
			if (firstTeamId != 0 && secondTeamId != 0) {
				ArrayList<TeamRakinglModel> teamList2 = new ArrayList<TeamRakinglModel>();
				for(int i = 0; i < teamList.size(); i++) {
					TeamRakinglModel ranking = teamList.get(i);
					if (ranking.teamid == firstTeamId || ranking.teamid == secondTeamId) {
						teamList2.add(ranking);
					}
				}
	        	listLayout.removeAllViews();
	        	TeamRankingTableView rankingTableView = new TeamRankingTableView(context, teamList2, firstTeamId, secondTeamId, 0);
	        	listLayout.addView(rankingTableView);
			} else {
				listLayout.removeAllViews();
	        	TeamRankingTableView rankingTableView = new TeamRankingTableView(context, teamList, firstTeamId, secondTeamId, 0);
	        	listLayout.addView(rankingTableView);
			}
		}
    	
		// The legend is keyed by label, so rows that share a label produce one entry and the last
		// one wins. HashMap order also means legend order need not follow table order.
		HashMap<String, SelectedItem> selectedMap = new HashMap<String, SelectedItem>();
		for (TeamRakinglModel team : teamList) {
			String s = team.levelcolor;
			if (s == null || s.length() <= 0) {
				continue;
			}
			try {
				// levelcolor is a "#color,label" pair
				int start = s.indexOf("#");
				// For "#FF0000,Promotion", start is 0 and end is 7, giving the colour "#FF0000"
				// and the label "Promotion". A missing '#' or comma makes substring throw, and
				// parseColor throws on a bad colour. Both cases are caught, and that row is
				// skipped.
				int end = s.indexOf(",");

				String color = s.substring(start, end);
				String str = s.substring(s.indexOf(",") + 1);

				SelectedItem item = new SelectedItem(this);
				// position holds the parsed colour int, which is used later as the swatch
				// background.
				item.position = Color.parseColor(color);
				item.label = str;
				selectedMap.put(item.label, item);
			} catch (Exception e) {
				e.printStackTrace();
				continue;
			}
		}

		// The legend appears only when at least one row parsed. It is a 1-pixel 0xffdadada divider
		// followed by a padded PredicateLayout of swatch-and-label items.
		if (selectedMap.size() > 0) {
			LinearLayout imageLayout = new LinearLayout(context);
			LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 1);
			imageLayout.setLayoutParams(lineLayoutParams);
			imageLayout.setBackgroundColor(0xffdadada);

			listLayout.addView(imageLayout);

			LinearLayout layout = new LinearLayout(context);
			// 5 dp converted to pixels; at density 2.0 this gives 10 px of padding on every side.
			int padding = (int) (5 * AppUtils.getDensity(context));
			layout.setPadding(padding, padding, padding, padding);
			PredicateLayout predicateLayout = new PredicateLayout(context);

			for (String key : selectedMap.keySet()) {
				SelectedItem item = selectedMap.get(key);
				View view = View.inflate(context, R.layout.color_desc_item,
						null);
				ImageView img = (ImageView) view.findViewById(R.id.color);
				TextView text = (TextView) view.findViewById(R.id.desc);
				img.setBackgroundColor(item.position);
				text.setText(item.label);
				predicateLayout.addView(view);
			}
			layout.addView(predicateLayout);
			listLayout.addView(layout);
		}
	}
	
	/**
	 * The first row's season decides the mode for the whole list, and it must be non-null. In
	 * grouped mode the key is the text after the last "|", so "X|Group A" goes under "Group A".
	 * TreeMap visits keys in sorted order, and the first group containing firstTeamId is sorted by
	 * MatchPointComparator and drawn in mode 1. If no group contains it, the cleared list stays
	 * empty.
	 */
	public final void showRanking() {
		if (teamList != null && teamList.size() > 0) {
			if (teamList.get(0).season.contains("|")) {
				topView.setVisibility(View.GONE);
				bottomView.setVisibility(View.GONE); 
				
				TreeMap<String, ArrayList<TeamRakinglModel>> map = new TreeMap<String, ArrayList<TeamRakinglModel>>();
				for(int i = 0; i < teamList.size(); i++) {
					TeamRakinglModel ranking = teamList.get(i);
					String key = ranking.season.substring(ranking.season.lastIndexOf("|")+1);
					if (map.containsKey(key)) {
						map.get(key).add(ranking);
					} else {
						ArrayList<TeamRakinglModel> list = new ArrayList<TeamRakinglModel>();
						list.add(ranking);
						map.put(key, list);
					}
				}
				
				listLayout.removeAllViews();
				ArrayList<TeamRakinglModel> dispList = null;
				for(String key : map.keySet()) {
					ArrayList<TeamRakinglModel> list = map.get(key);
					// Sorts only the per-group list, which holds the same row objects; teamList's
					// own order is unchanged.
					Collections.sort(list, new MatchPointComparator(this));
					boolean isTeamA = false;
					for (Iterator<TeamRakinglModel> i = list.iterator(); i.hasNext(); ) {  
						TeamRakinglModel r = i.next();  
						if (r.teamid == firstTeamId) {  
							isTeamA = true;
		                }  
		            } 
			        if (isTeamA) {
		        		dispList = list;
		        		break;
					}
				}
				if (dispList != null) {
					TeamRankingTableView rankingTableView = new TeamRankingTableView(context, dispList, firstTeamId, secondTeamId, 1);
					listLayout.addView(rankingTableView);
				}
			} else {
				topView.setVisibility(View.VISIBLE);
				bottomView.setVisibility(View.VISIBLE); 
				
				renderRanking();
			}
			
		}
	}
	
	public final void setTitle(String leagueName) {
		headerText.setText(leagueName + "积分榜");
	}
	
	/**
	 * Redraws at once if data is already here; otherwise it only stores the ids for a later
	 * showRanking.
	 */
	public final void setTeamIds(int homeTeamId, int awayTeamId) {
		this.firstTeamId = homeTeamId;
		this.secondTeamId = awayTeamId;
		
		if (teamList != null) {
			showRanking();
		}
	}
	
	public final void setListener(StartListener listener) {
		this.listener = listener;
	}

	public final void ensureLoaded() {
		if (!loaded) {
			loaded = true;
			requestData();
		}
	}

	public final void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
	}
	
	/**
	 * rankType is sent as text, so the second tab sends "1".
	 */
	public final void requestData() {
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("scheduleId", scheduleId);
		hashMap.put("type", rankType+"");
		((BaseActivity)context).doAsync(new TabSel4Callback(this), new TabSel4Request(this, hashMap),
				new RankingCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		// Each tab clears the current table before requesting, so old standings are not shown
		// while the new request is pending. Clicking the tab that is already selected does
		// nothing.
		switch (v.getId()) {
		case R.id.jc_standard_odds_tab:
			if (rankType != 0) {
				selectTab(0);
				listLayout.removeAllViews();
				requestData();
			}
			break;
		case R.id.jc_std_win_draw_lose_tab:
			if (rankType != 1) {
				selectTab(1);
				listLayout.removeAllViews();
				requestData();
			}
			break;
		case R.id.jc_std_goal_tab:
			if (rankType != 2) {
				selectTab(2);
				listLayout.removeAllViews();
				requestData();
			}
			break;
		case R.id.expand_button:
			// Collapsing hides the detail and flips the icon down. Expanding shows the detail,
			// flips the icon up, and posts an empty message to TabSel4ScrollHandler, with the
			// clicked view, 100 ms later.
			if (detailView.getVisibility() == View.VISIBLE) {
				expandIcon.setImageResource(R.drawable.advstatistics_down);
				detailView.setVisibility(View.GONE);
			} else {
				detailView.setVisibility(View.VISIBLE);
				expandIcon.setImageResource(R.drawable.advstatistics_up);
				
				TabSel4ScrollHandler action = new TabSel4ScrollHandler(this, v);
				action.sendEmptyMessageDelayed(0, 100);
			}
			break;
		}
	}
}
