/*
 * Shows one league's detail pages in a ScrollLayout with three tab pages, picking football or
 * basketball tab views by the league id passed in the launching Intent. AppInit reads the id and
 * name and sets sportType. ViewInit builds the three matching tab views, adds them to pageLayout
 * and gives them a shared refresh listener. DataInit starts loading all three. Page swipes, tab
 * clicks and pull-to-refresh go to listener classes that receive this activity, and
 * loadCurrentPage reloads only the visible page, skipping it while it is already loading.
 */
package com.brarevio.lottery.leauge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.view.PullToRefreshViewForViewPaper;
import com.brarevio.lottery.view.ScrollLayout;
import com.brarevio.lottery.view.TabView;
import com.brarevio.lottery.view.TopView;

public class LeagueMatchDetailActivity extends BaseActivity  {

	private TopView titleView;
	PullToRefreshViewForViewPaper refreshView;
	TabView tabView;
	ScrollLayout pageLayout;
	LeagueMatchTab1 pointsTab;
	LeagueMatchTab2 scheduleTab;
	LeagueMatchTab3 rankingTab;
	BasketballMatchTab1 basketballPointsTab;
	BasketballMatchTab2 basketballScheduleTab;
	BasketballMatchTab3 basketballDataTab;
	String leagueClassId;
	private String leagueName;
	int sportType = -1;//0足球，1篮球
	int selectedTab = 0;
	
	// Loads the data of the page currently shown, unless it has already started loading
	static void loadCurrentPage(LeagueMatchDetailActivity activity) {
		// getCurrentScreen gives the index of the visible page, so childAt is one of the three tab
		// views added in ViewInit; a child that matches none of the types below is left alone.
		View childAt = activity.pageLayout.getChildAt(activity.pageLayout.getCurrentScreen());
		if (childAt instanceof LeagueMatchTab1) {
			if (!((LeagueMatchTab1) childAt).isLoading()) {
				((LeagueMatchTab1) childAt).requestData();
			}
		} else if (childAt instanceof LeagueMatchTab2) {
			// The schedule and ranking tabs take the league id on every call, while
			// LeagueMatchTab1 received it once through setLeague in DataInit.
			if (!((LeagueMatchTab2) childAt).isLoading()) {
				((LeagueMatchTab2) childAt).requestData(activity.leagueClassId);
			}
		} else if (childAt instanceof LeagueMatchTab3) {
			if (!((LeagueMatchTab3) childAt).isLoading()) {
				((LeagueMatchTab3) childAt).requestData(activity.leagueClassId);
			}
		} else if (childAt instanceof BasketballMatchTab1) {
			// Basketball tabs load with no arguments because their league id was set on them in
			// ViewInit.
			if (!((BasketballMatchTab1) childAt).isLoading()) {
				((BasketballMatchTab1) childAt).loadData();
			}
		} else if (childAt instanceof BasketballMatchTab2) {
			if (!((BasketballMatchTab2) childAt).isLoading()) {
				((BasketballMatchTab2) childAt).loadMatches();
			}
		} else if (childAt instanceof BasketballMatchTab3 && !((BasketballMatchTab3) childAt).isLoading()) {
			((BasketballMatchTab3) childAt).loadPlayers();
		}
	}
	
	@Override
	protected void AppInit() {
		setContentView(R.layout.activity_league_match_detail);
		Intent intent = getIntent();
		if(intent != null){
			Bundle bundle = intent.getExtras();
			if(bundle != null){
				leagueClassId = bundle.getString("sclassId");
				leagueName = bundle.getString("leagueMatchName");
			}
		}
		
		// Only the exact string "1" selects basketball; any other id, or null when the Intent has
		// no extras, falls to football, so sportType never stays at -1 after AppInit.
		if("1".equals(leagueClassId)){
			sportType = 1;
		}else{
			sportType = 0;
		}
	}
	
	@Override
	protected void DataInit() {
		// Uses the tabs created in ViewInit, which are null before it runs. All three pages load
		// at once, so loadCurrentPage only acts on a tab whose isLoading() is still false.
		if(sportType == 0){
			pointsTab.setLeague(leagueClassId, leagueName);
			pointsTab.requestData();
			scheduleTab.requestData(leagueClassId);
			rankingTab.requestData(leagueClassId);
		}else if(sportType == 1){
			basketballPointsTab.loadData();    
			basketballScheduleTab.loadMatches();
			basketballDataTab.loadPlayers();
		}
	}
	
	@Override
	protected void ViewInit() {
		titleView = (TopView)findViewById(R.id.topView);
		refreshView = (PullToRefreshViewForViewPaper) findViewById(R.id.refreshView);
		tabView = (TabView)findViewById(R.id.tabView);
		pageLayout = (ScrollLayout) findViewById(R.id.scrollLayout);
		titleView.setTitle(leagueName);
		titleView.setDefaultBackground();
		tabView.changeTabbg(R.color.num_white);

		if(sportType == 0){
			tabView.setData(new String[] { "积分", "赛程", "射手榜" });	
			pointsTab = new LeagueMatchTab1(context);
			scheduleTab = new LeagueMatchTab2(context);
			rankingTab = new LeagueMatchTab3(context);	
			pageLayout.addView(pointsTab);
			pageLayout.addView(scheduleTab);
			pageLayout.addView(rankingTab);
		}else if(sportType == 1){
			tabView.setData(new String[] { "积分", "赛程", "数据" });	
			basketballPointsTab = new BasketballMatchTab1(context);
			// Reached only when leagueClassId equals "1", so Integer.valueOf yields 1 here and
			// cannot throw.
			basketballPointsTab.setRankInfo(leagueName,Integer.valueOf(leagueClassId));
			basketballScheduleTab = new BasketballMatchTab2(context);
			basketballScheduleTab.setSclassId(Integer.valueOf(leagueClassId));
			basketballDataTab = new BasketballMatchTab3(context);
			basketballDataTab.setSclassId(Integer.valueOf(leagueClassId));
			pageLayout.addView(basketballPointsTab);			
			pageLayout.addView(basketballScheduleTab);
			pageLayout.addView(basketballDataTab);
		}
		
		LeagueDetailRefreshListener refreshListener = new LeagueDetailRefreshListener(this);
		// On the football branch the refresh listener is set on scheduleTab and rankingTab; on the
		// basketball branch it is set on all three tabs.
		if(sportType == 0){
			scheduleTab.setListener(refreshListener);
			rankingTab.setListener(refreshListener);
		}else if(sportType == 1){
			basketballPointsTab.setListener(refreshListener);
			basketballScheduleTab.setListener(refreshListener);
			basketballDataTab.setListener(refreshListener);
		}
		
		
	}
	
	@Override
	protected void Destroy() {
		
	}

	@Override
	protected void ViewListen() {
		titleView.resetLeftText();
		// Swipes, tab clicks and pull-to-refresh each get their own listener class, all built from
		// this activity.
		pageLayout.setPageListener(new LeagueDetailTabSelectListener(this));
		tabView.setMyClickListener(new LeagueDetailTagClickListener(this));
		refreshView.setOnRefreshListener(new LeagueDetailRefreshDispatcher(this));
	}



	
}
