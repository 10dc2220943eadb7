/*
 * Shows live football scores on three swipeable pages (unfinished, finished, followed) and lets
 * the user switch between two modes with the left and right tabs. Each mode has its own game name,
 * day cutoff and score-refresh request. ViewInit finds the views and builds the pages and
 * adapters, and DataInit relies on them when it applies the mode and calls loadMatches.
 * loadMatches clears the shared match and league lists and sends the schedule request.
 * filterMatches then splits allMatches into the three page lists, applying any confirmed league
 * selection. A one-second Timer runs from AppInit until Destroy cancels it.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.LeagueAdapter;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BifenzhiboMatchModel;
import com.brarevio.lottery.model.LeagueModel;
import com.brarevio.lottery.model.PushMessageConfigModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MatchListView;
import com.brarevio.lottery.view.ScrollLayout;
import com.brarevio.lottery.view.TabView;
import com.brarevio.lottery.view.TopView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;

public class JcBifenzhiboActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * View that playFlyAnimation moves from the touch point toward the followed tab.
	 */
	protected View flyView;
	protected RelativeLayout panelLayout;
	protected LinearLayout bottomLayout;
	protected Button selectAllButton;
	protected Button deselectAllButton;
	protected Button resetButton;
	protected Button confirmButton;
	protected Button clearButton;
	protected GridView leagueGrid;
	protected ListView matchList;

	/**
	 * Start point used by playFlyAnimation: x centres flyView on the touch, and y is measured
	 * relative to the bottom of the tab strip.
	 */
	protected int touchX;
	protected int touchY;

	private TopView topView;
	private TextView leftTab;
	private TextView rightTab;
	TabView tabView;
	ScrollLayout scrollLayout;
	MatchListView unfinishedPage;
	MatchListView finishedPage;
	MatchListView attentionPage;
	/**
	 * Index of the visible page, 0 to 2, matching the tab label order and the order the pages were
	 * added to scrollLayout.
	 */
	public int selectedTab = 0;

	/**
	 * True for the left-tab mode: 11:00 day cutoff, StatusRequest refresh, auto-load on the pages
	 * and the top menu shown. False gives the 15:00 cutoff and LeagueRequest.
	 */
	public boolean jcMode = true;
	private String gameName = "";

	/**
	 * Empty means no day filter, and loadMatches then sends no type or day parameters.
	 */
	String day = "";

	IssueAdapter matchAdapter = null;
	LeagueAdapter leagueAdapter = null;
	HashMap<Long, BifenzhiboMatchModel> matchById = new HashMap<Long, BifenzhiboMatchModel>();
	ArrayList<BifenzhiboMatchModel> allMatches = new ArrayList<BifenzhiboMatchModel>();
	private ArrayList<BifenzhiboMatchModel> unfinishedMatches = new ArrayList<BifenzhiboMatchModel>();

	private ArrayList<BifenzhiboMatchModel> finishedMatches = new ArrayList<BifenzhiboMatchModel>();

	private ArrayList<BifenzhiboMatchModel> attentionMatches = new ArrayList<BifenzhiboMatchModel>();
	/**
	 * Seven yyyyMMdd strings, newest first, rebuilt by loadDateList.
	 */
	ArrayList<String> dateList = new ArrayList<String>();
	private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
	private SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
			"yyyyMMdd HH:mm:ss");

	protected ArrayList<LeagueModel> leagues = new ArrayList<LeagueModel>();
	private ArrayList<String> selectedLeagues = new ArrayList<String>();

	private Animation slideInAnim;
	private Animation slideOutAnim;

	private Timer timer;

	int pendingRequests = 0;
	Handler handler;
	public boolean paused = false;
	BaseDataModel<PushMessageConfigModel> pushConfigData = new BaseDataModel<PushMessageConfigModel>();
	PushMessageConfigModel pushConfig = new PushMessageConfigModel();

	/**
	 * Stops rotation on all three pages before flipping the mode. The selected tab is drawn white
	 * with dark text and the other dark with white text.
	 */
	private void applyTabMode(boolean jcMode) {
		unfinishedPage.stopRotating();
		finishedPage.stopRotating();
		attentionPage.stopRotating();

		this.jcMode = jcMode;
		unfinishedPage.setAutoLoad(jcMode);
		finishedPage.setAutoLoad(jcMode);
		attentionPage.setAutoLoad(jcMode);

		topView.setMenuVisible(jcMode);
		if (jcMode) {
			leftTab.setBackgroundColor(0xFFFFFFFF);
			leftTab.setTextColor(0xFF404141);
			rightTab.setBackgroundColor(0xFF202022);
			rightTab.setTextColor(0xFFFFFFFF);
		} else {
			leftTab.setBackgroundColor(0xFF202022);
			leftTab.setTextColor(0xFFFFFFFF);
			rightTab.setBackgroundColor(0xFFFFFFFF);
			rightTab.setTextColor(0xFF404141);
		}

	}

	/**
	 * Exact, case-sensitive match against the confirmed league names, found by a linear scan.
	 */
	private boolean containsLeague(String name) {
		for (int i = 0; i < selectedLeagues.size(); i++) {
			if (selectedLeagues.get(i).equals(name))
				return true;
		}
		return false;
	}

	// whether the league list already holds a league with this name
	static boolean hasLeague(JcBifenzhiboActivity activity, String leagueName) {
		for (int i = 0; i < activity.leagues.size(); i++) {
			if (activity.leagues.get(i).leagueName.equals(leagueName))
				return true;
		}
		return false;
	}

	/**
	 * Shifts the start day back one day when server time is before the mode's cutoff. For example,
	 * at 09:30 on day D in either mode the list runs D-1 down to D-7. At 12:00 it is D to D-6 in
	 * the 11:00 mode, but still D-1 to D-7 in the 15:00 mode.
	 */
	private void loadDateList() {
		dateList.clear();

		Date serverDate = AppUtils.serverDate;
		Date startDate = serverDate;
		try {
			if (jcMode) {
				// 11 o'clock
				if (startDate
						.before(dateTimeFormat.parse(dayFormat
								.format(AppUtils.serverDate) + " 11:00:00")))
					startDate = new Date(startDate.getTime() - 1000 * 60 * 60
							* 24);
			} else {
				// 15 o'clock
				if (startDate
						.before(dateTimeFormat.parse(dayFormat
								.format(AppUtils.serverDate) + " 15:00:00")))
					startDate = new Date(startDate.getTime() - 1000 * 60 * 60
							* 24);
			}
		} catch (ParseException e) {
			// If the cutoff cannot be parsed, startDate stays at the server time and no shift is
			// applied.
			e.printStackTrace();
		}

		// The offset is computed in int milliseconds. The largest, for i = 6, is 518,400,000,
		// which fits. About 25 or more days back would overflow.
		for (int i = 0; i < 7; i++) {
			dateList.add(dayFormat.format(new Date(startDate.getTime()
					- 1000 * 60 * 60 * 24 * i)));
		}
	}

	@Override
	protected void AppInit() {
		setContentView(R.layout.jc_matchlive_list);
		loadDateList();
		Intent intent = getIntent();
		if (intent != null) {
			// Mode defaults to the left-tab mode when the extra is absent.
			jcMode = intent.getExtras().getBoolean("isJz", true);
			if (jcMode) {
				gameName = "";
			} else {
				gameName = "Sporttrey306";
			}
		}

		handler = new RefreshHandler(this);
		timer = new Timer();
		// Fires every 1000 ms after a 1000 ms delay until Destroy cancels the timer.
		timer.schedule(new RefreshTimerTask(this), 1000, 1000);

	}

	@Override
	protected void DataInit() {

		topView.resetLeftText();
		topView.setDefaultBackground();
		topView.setTheme("bifenzhibo");

		topView.setMenuListener(new VisibilityListener(this));
		topView.setHeaderListener(new DismissCallback(this));
		applyTabMode(jcMode);
		// Label order matches page indices 0, 1 and 2 as built in ViewInit.
		String[] items = { "未结束", "已结束", "我的关注 " };

		tabView.setData(items);
		tabView.setMyClickListener(new TabClickListener(this));

		// The animations exist only from here on, so toggleFilterPanel and hideFilterPanel must
		// not run before DataInit.
		slideInAnim = AnimationUtils.loadAnimation(context, R.anim.slide_in);
		slideOutAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out);

		loadMatches();
	}

	@Override
	protected void Destroy() {
		// Cancelling stops further ticks from reaching the activity after it is torn down.
		timer.cancel();
		timer = null;
	}

	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.topView);
		leftTab = (TextView) findViewById(R.id.leftTab);
		rightTab = (TextView) findViewById(R.id.rightTab);

		tabView = (TabView) findViewById(R.id.tabView);
		scrollLayout = (ScrollLayout) findViewById(R.id.scrollLayout);
		ListRefreshListener refreshListener = new ListRefreshListener(this);
		MatchItemClickListener itemClickListener = new MatchItemClickListener(this);
		// The page index argument matches the tab order. All three pages share one refresh
		// listener.
		unfinishedPage = new MatchListView(context, 0, jcMode,
				refreshListener);
		finishedPage = new MatchListView(context, 1, jcMode,
				refreshListener);
		attentionPage = new MatchListView(context, 2, jcMode,
				refreshListener);

		unfinishedPage.setGroupClickListener(itemClickListener);
		finishedPage.setGroupClickListener(itemClickListener);
		attentionPage.setGroupClickListener(itemClickListener);

		ListToggleClickListener toggleClickListener = new ListToggleClickListener(this);
		unfinishedPage.setFooterClickListener(toggleClickListener);
		finishedPage.setFooterClickListener(toggleClickListener);
		attentionPage.setFooterClickListener(toggleClickListener);

		// Only the followed page gets this adapter listener.
		attentionPage.setAdapterClickListener(new RefreshClickListener(this));
		scrollLayout.addView(unfinishedPage);
		scrollLayout.addView(finishedPage);
		scrollLayout.addView(attentionPage);
		scrollLayout.setPageListener(new TabSelectListener(this));

		panelLayout = (RelativeLayout) findViewById(R.id.panelLayout);
		bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
		flyView = findViewById(R.id.flyView);
		selectAllButton = (Button) findViewById(R.id.selectAllButton);
		deselectAllButton = (Button) findViewById(R.id.deselectAllButton);
		resetButton = (Button) findViewById(R.id.resetButton);
		confirmButton = (Button) findViewById(R.id.confirmButton);
		clearButton = (Button) findViewById(R.id.clearButton);
		leagueGrid = (GridView) findViewById(R.id.leagueGrid);
		matchList = (ListView) findViewById(R.id.matchList);
		// Built with the day value at this point, which is empty, and with dateList.
		matchAdapter = new IssueAdapter(this, day, dateList);

		matchList.setAdapter(matchAdapter);
		matchList.setOnItemClickListener(new IssueItemClickListener(this));

		leagueAdapter = new LeagueAdapter(context, leagues);
		leagueGrid.setAdapter(leagueAdapter);
	}

	@Override
	protected void ViewListen() {
		leftTab.setOnClickListener(this);
		rightTab.setOnClickListener(this);
		panelLayout.setOnClickListener(this);
		bottomLayout.setOnClickListener(this);
		selectAllButton.setOnClickListener(this);
		deselectAllButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
	}

	/**
	 * The panel counts as open only while it is VISIBLE, and any other state opens it with the
	 * slide-in animation.
	 */
	public final void toggleFilterPanel() {
		if (panelLayout.getVisibility() == View.VISIBLE)
			hideFilterPanel();
		else {
			panelLayout.setVisibility(View.VISIBLE);
			panelLayout.startAnimation(slideInAnim);
		}
	}

	/**
	 * The shared param map is cleared first so parameters from an earlier request do not leak into
	 * this one. The schedule id is sent as a string.
	 */
	public final void loadMatchDetail(BifenzhiboMatchModel data) {
		this.param.clear();
		this.param.put("scheduleId", "" + data.ScheduleId);
		this.param.put("gameName", gameName);

		this.doAsync(new EmptyStringCallbackBifenC(this),
				new DetailRequest(this), new AttentionResultCallback(this, data));
	}

	/**
	 * Starts the slide-out before hiding, so the animation plays on the view as it becomes GONE.
	 */
	public final void hideFilterPanel() {
		panelLayout.startAnimation(slideOutAnim);
		panelLayout.setVisibility(View.GONE);
	}

	/**
	 * Also clears the league list and the confirmed selection, so every reload drops any league
	 * filter.
	 */
	public final void loadMatches() {
		allMatches.clear();
		unfinishedMatches.clear();
		finishedMatches.clear();
		attentionMatches.clear();
		matchById.clear();
		leagues.clear();
		selectedLeagues.clear();

		this.param.clear();
		if (day != null && day.length() != 0) {
			this.param.put("type", "day");
			this.param.put("day", day);
		}
		this.param.put("gameName", gameName);

		this.doAsync(new ShowProgressCallback(this), new ScheduleRequest(this),
				new MatchListCallback(this));
	}

	/**
	 * A match with null statusData always goes to the unfinished page, even when a league filter
	 * is set, and never reaches the followed page.
	 */
	public final void filterMatches() {
		unfinishedMatches.clear();
		finishedMatches.clear();
		attentionMatches.clear();

		for (int i = 0; i < allMatches.size(); i++) {
			BifenzhiboMatchModel match = allMatches.get(i);

			if (match.statusData != null) {

				// category 1 : not started or live
				if (!match.statusData.status.equals("已结束")
						&& !match.statusData.status.equals("待定")
						&& !match.statusData.status.equals("腰斩")
						&& !match.statusData.status.equals("中断")
						&& !match.statusData.status.equals("推迟")
						&& !match.statusData.status.equals("取消")) {
					// An empty selection means no league filter; otherwise only matches whose
					// LeagueName is selected are kept.
					if (selectedLeagues.size() > 0) {
						if (containsLeague(match.LeagueName))
							unfinishedMatches.add(match);
					} else
						unfinishedMatches.add(match);
				}
				// category 2 : finished
				else {
					if (selectedLeagues.size() > 0) {
						if (containsLeague(match.LeagueName))
							finishedMatches.add(match);
					} else
						finishedMatches.add(match);
				}

				// attention
				if (match.Attention == true) {
					if (selectedLeagues.size() > 0) {
						if (containsLeague(match.LeagueName))
							attentionMatches.add(match);
					} else
						attentionMatches.add(match);
				}
			} else {
				unfinishedMatches.add(match);
			}

		}

		// attention : move finished match to end
		ArrayList<BifenzhiboMatchModel> notFinished = new ArrayList<BifenzhiboMatchModel>();
		ArrayList<BifenzhiboMatchModel> finished = new ArrayList<BifenzhiboMatchModel>();
		for (BifenzhiboMatchModel match : attentionMatches) {
			if (match.statusData == null)
				notFinished.add(match);
			else {
				if (match.statusData.status.equals("已结束"))
					finished.add(match);
				else
					notFinished.add(match);
			}
		}
		attentionMatches.clear();
		attentionMatches.addAll(notFinished);
		attentionMatches.addAll(finished);
		// finished : reverse order
		Collections.reverse(finishedMatches);

		unfinishedPage.setMatches(unfinishedMatches);
		finishedPage.setMatches(finishedMatches);
		attentionPage.setMatches(attentionMatches);

	}

	/**
	 * Returns early on an empty list; otherwise trimming the trailing comma would call substring
	 * with -1 and throw.
	 */
	public final void refreshScores() {
		if (allMatches.size() == 0)
			return;

		// Ids 101 and 102 produce "101,102," and then "101,102" after the trim.
		String ids = "";
		for (int i = 0; i < allMatches.size(); i++) {
			ids += allMatches.get(i).ScheduleId + ",";
		}
		ids = ids.substring(0, ids.length() - 1);

		// The mode picks both the request and the callback that applies the returned statuses.
		if (jcMode) {
			this.param.clear();
			this.param.put("scheduleIds", ids);
			this.doAsync(new EmptyStringCallbackBifen(this),
					new StatusRequest(this), new MatchStatusCallback(this));
		} else {
			this.param.clear();
			this.param.put("scheduleIds", ids);
			this.doAsync(new EmptyStringCallbackBifenB(this),
					new LeagueRequest(this),
					new MatchStatusRefreshCallback(this));
		}

	}

	/**
	 * Only location[1], the tab strip's top in window coordinates, is used. toX is the centre of
	 * the third of three equal tabs: for a width of 600, 600/6*5 = 500 with integer division.
	 */
	public final void playFlyAnimation() {
		int[] location = new int[4];
		tabView.getLocationInWindow(location);

		int fromX = touchX - flyView.getWidth() / 2;
		int toX = tabView.getWidth() / 6 * 5;
		int fromY = touchY - location[1] - tabView.getHeight();
		int toY = tabView.getHeight() / 2;

		TranslateAnimation anim = new TranslateAnimation(fromX, toX, fromY, toY);
		anim.setDuration(500);
		anim.setAnimationListener(new HideAnimationListener(this));

		flyView.setVisibility(View.VISIBLE);
		flyView.startAnimation(anim);
	}

	/**
	 * Sends an empty parameter map.
	 */
	public final void loadPushConfig() {
		HashMap<String, String> params = new HashMap<String, String>();
		this.doAsync(new NoOpStringCallback(this),
				new AttentionRequestTask(this, params),
				new PushConfigCallback(this));
	}

	/**
	 * Each flag is sent as "1" or "0" under its field name.
	 */
	public final void savePushConfig() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("_default", (pushConfig._default ? "1" : "0") + "");
		params.put("isopen", (pushConfig.isopen ? "1" : "0") + "");
		params.put("isbonuscodepush",
				(pushConfig.isbonuscodepush ? "1" : "0") + "");
		params.put("highresult", (pushConfig.highresult ? "1" : "0") + "");
		params.put("matchresult", (pushConfig.matchresult ? "1" : "0") + "");
		params.put("isissuepush", (pushConfig.isissuepush ? "1" : "0") + "");
		params.put("isdontdisturb", (pushConfig.isdontdisturb ? "1" : "0") + "");
		this.doAsync(new NoOpStringCallbackTwo(this),
				new PushConfigRequestTask(this, params),
				new PushConfigLogCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reloads only when the returned intent carries needLoadData = 1. It first restores the
		// tab and page to selectedTab so the view matches after the reload.
		if (data != null && data.getIntExtra("needLoadData", 0) == 1) {
			tabView.setSelected(selectedTab);
			scrollLayout.snapToScreen(selectedTab);
			loadMatches();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Acts only when leaving the other mode. It resets the game name, day list, day and page
		// to 0, then reloads. Either way the panel and bottom layout close.
		case R.id.leftTab:
			if (!jcMode) {
				applyTabMode(true);
				gameName = "";
				loadDateList();
				matchAdapter.setSelectedIssue(day);
				day = "";
				matchAdapter.notifyDataSetChanged();
				selectedTab = 0;
				tabView.setSelected(selectedTab);
				scrollLayout.snapToScreen(selectedTab);
				loadMatches();
			}

			if (panelLayout.getVisibility() == View.VISIBLE)
				hideFilterPanel();
			bottomLayout.setVisibility(View.GONE);
			break;
		// Mirror of the left tab for the other mode, with the fixed game name.
		case R.id.rightTab:
			if (jcMode) {
				applyTabMode(false);
				gameName = "Sporttrey306";
				loadDateList();
				day = "";
				matchAdapter.setSelectedIssue(day);
				matchAdapter.notifyDataSetChanged();
				selectedTab = 0;
				tabView.setSelected(selectedTab);
				scrollLayout.snapToScreen(selectedTab);
				loadMatches();
			}

			if (panelLayout.getVisibility() == View.VISIBLE)
				hideFilterPanel();
			bottomLayout.setVisibility(View.GONE);
			break;
		case R.id.panelLayout:
			hideFilterPanel();
			break;
		case R.id.bottomLayout:
			bottomLayout.setVisibility(View.GONE);
			break;
		// Select all, deselect all and reset change only the adapter's selection; nothing is
		// filtered until confirm.
		case R.id.selectAllButton:
			leagueAdapter.selectAll(true);
			break;
		case R.id.deselectAllButton:
			leagueAdapter.selectAll(false);
			break;
		case R.id.resetButton:
			leagueAdapter.selectDefaultLeagues();
			break;
		// Hides the bottom layout and asks the adapter to restore its selection, leaving
		// selectedLeagues and the pages unchanged.
		case R.id.clearButton:
			bottomLayout.setVisibility(View.GONE);
			leagueAdapter.restoreSelection();
			break;
		// Copies the adapter's selection into selectedLeagues and re-filters the loaded matches
		// locally, without a new request.
		case R.id.confirmButton:
			ArrayList<String> result = leagueAdapter.getSelectedLeagueNames();
			selectedLeagues.clear();
			selectedLeagues.addAll(result);
			filterMatches();
			bottomLayout.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back closes the activity directly instead of using the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Public flag that other code can check while the activity is in the background.
		paused = true;
	}

	@Override
	protected void onResume() {

		super.onResume();
		paused = false;
		// Push settings are fetched again on every resume, including the first.
		loadPushConfig();
	}

}
