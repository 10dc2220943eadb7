/*
 * Builds a trend chart screen for one game and play. AppInit reads the extras and the stored chart
 * settings, then sizes cells from density and screen width. DataInit selects the first tab, sends
 * the history request and the current-issue request, and starts a one-second timer that runs the
 * countdown and the polling. refreshChart() clears the ball panel, lets the subclass draw the
 * current tab, and scrolls to the newest rows once the layout is done. While drawing a tab, a
 * subclass calls resetLayout and addHeaders for the header row. It then calls setColumnCount,
 * recordOmission for each cell and calcStatistics for the statistics rows, and fillBallArea for
 * each pick row.
 */
package com.brarevio.lottery.chart;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.CurrentGameData;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.model.LotteryOpenModel;
import com.brarevio.lottery.model.OmissionModel;
import com.brarevio.lottery.model.ProxyModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.IssueUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.uitl.TimeUtil;
import com.brarevio.lottery.view.DrawTrendChartsView;
import com.brarevio.lottery.view.HorizontalScrollView4Cai88;
import com.brarevio.lottery.view.TopView;
import com.brarevio.lottery.view.VerticalScrollView;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

/**
 * Base of the per-game trend charts. It loads the omission and draw history (proxy.action) and the
 * current issue (getgame.action), polls both, lays out the header, the issue column, the chart and
 * the ball rows, and keeps the statistics rows. A subclass names its tabs (initColumnTitles), draws
 * one tab (refreshChart(int)) and broadcasts the picked numbers (sendBallChoose).
 * Extras: gamecode, playcode.
 */
public abstract class TrendChartsActivity extends BaseActivity implements View.OnClickListener {

	// 彩种与玩法
	protected GameModel gameInfo;
	/** The play code the chart was opened for. */
	protected String lotteryId = "";
	/**
	 * Filled by the subclass in initColumnTitles. ViewInit sizes the tab grid from it, and
	 * selectItem rejects indexes outside it.
	 */
	protected String[] tabTitles;
	/**
	 * Index into tabTitles that refreshChart() draws; it changes only through selectItem.
	 */
	protected int currentTab = 0;

	// 数据
	BaseDataModel<ProxyModel> proxyData;
	BaseDataModel<CurrentGameData> currentGameData;
	/**
	 * The last entry is taken as the newest draw, both by refreshChart() for lastCode and by
	 * hasPendingIssue.
	 */
	protected ArrayList<OmissionModel> omissionList = new ArrayList<OmissionModel>();
	ArrayList<LotteryOpenModel> openHistory = new ArrayList<LotteryOpenModel>();
	protected ArrayList<ProxyModel.DetailsListItemModel> details = new ArrayList<ProxyModel.DetailsListItemModel>();
	/**
	 * Row labels of the chart. refreshChart() bases its scroll decision on them, and
	 * scrollToNewest copies the last screenful into shownRows.
	 */
	protected ArrayList<String> issueLabels = new ArrayList<String>();
	/** The issue on sale; the one before it is the draw still awaited. */
	protected String currentIssue = "";
	protected String lastIssue = "";
	/** Code of the latest draw shown. */
	protected String lastCode = "";
	/**
	 * Seconds left in the sale period. reloadData lowers it by one per tick, never below zero, and
	 * shows it as text and on the progress bar.
	 */
	long remainTicks = 0;

	// 选号
	protected ArrayList<String[]> selectedNumbers = new ArrayList<String[]>();
	/**
	 * Parallel by index with selectedNumbers and ballItems: one entry per ball row, one string per
	 * ball. In selectedNumbers a blank string means not picked and "-1" means a disabled ball.
	 */
	protected ArrayList<String[]> cellNumbers = new ArrayList<String[]>();
	protected ArrayList<BallItem[]> ballItems = new ArrayList<BallItem[]>();
	protected boolean isFirstLoad = true;

	// 统计：出现次数、平均遗漏、最大遗漏、最大连出
	protected ArrayList<ArrayList<Integer>> statisticsList = new ArrayList<ArrayList<Integer>>();
	/**
	 * Per column, in the order of the statistics rows: hit count (or -1 to leave the column out),
	 * average omission, largest omission and longest run of hits.
	 */
	protected ArrayList<Integer> gapA = new ArrayList<Integer>();
	protected ArrayList<Integer> gapB = new ArrayList<Integer>();
	protected ArrayList<Integer> gapC = new ArrayList<Integer>();
	protected ArrayList<Integer> gapD = new ArrayList<Integer>();
	/**
	 * Per column, the count of numeric cells seen and the current run of consecutive hits. Both
	 * are sized by setColumnCount together with the gap lists.
	 */
	private int[] rowsCounted = new int[0];
	private int[] runLength = new int[0];

	// 设置
	int chartPeriod;
	protected boolean showLine;
	protected boolean showMissNumber;
	protected boolean showAnalysis;

	// 尺寸
	protected int cellWidth;
	protected int rowHeight;
	protected int titleWidth;
	protected LinearLayout.LayoutParams titleParams;
	protected FrameLayout.LayoutParams headerParams;
	protected FrameLayout.LayoutParams chartParams;
	protected LinearLayout.LayoutParams sideParams;
	protected FrameLayout.LayoutParams ballLayoutParams;

	// 颜色
	protected int textColor = 0xff333333;
	protected int omissionTextColor = 0xff999999;
	protected int hitBg = 0xffd24c0a;
	protected int currentBallBg = 0xffe53935;
	protected int repeatBallBg = 0xfff08a1c;
	protected int ballBgDefault = 0xffe53935;
	protected int ballBgPosition1 = 0xff2f7ad8;
	protected int ballBgPosition2 = 0xff3aa657;
	protected String firstPosLabel = "第一位";
	protected String secondPosLabel = "第二位";
	protected String thirdPosLabel = "第三位";
	protected String numberLabel = "形态分布";
	protected String shapeLabel = "开奖号码";

	// 视图
	TopView topView;
	GridView tabGrid;
	protected LinearLayout headerLayout;
	protected DrawTrendChartsView chartView;
	protected DrawTrendChartsView sideView;
	protected LinearLayout ballLayout;
	/** The panel holding the ball rows; hidden where a tab has nothing to pick. */
	protected LinearLayout legendView;
	protected TextView positionTitle;
	View errorView;
	TextView issueTipText;
	TextView remainTimeText;
	ProgressBar countdownBar;
	HorizontalScrollView4Cai88 headerScroll;
	HorizontalScrollView4Cai88 bodyScroll;
	HorizontalScrollView4Cai88 footerScroll;
	VerticalScrollView contentScroll;
	/**
	 * Same list object as issueLabels, not a copy, so it always holds issueLabels' current
	 * contents.
	 */
	ArrayList<String> allRows = issueLabels;
	ArrayList<String> shownRows = new ArrayList<String>();

	// 轮询
	Handler handler = new TrendChartsHandler(this);
	private Timer timer;
	/**
	 * refreshDelay is in milliseconds while the timer ticks once a second, so with 5000 reloadData
	 * refetches the current issue every fifth tick.
	 */
	int refreshDelay = 5000;
	long pollInterval = 5000;
	long lastPollTime = 0;
	boolean pollReady = false;
	boolean loading = false;
	boolean dataReady = false;
	boolean dataLoading = false;
	boolean currentGameReady = false;
	boolean currentGameLoading = false;
	/** The tab the next redraw after new data draws. */
	int pendingData = 0;
	/**
	 * Ticks since the last loadCurrentGame. It is reset there, so the refetch interval counts from
	 * the latest request.
	 */
	private int ticksSinceFetch = 0;

	/** Names the tabs (tabTitles). */
	protected abstract void initColumnTitles();

	/** Draws the tab at index. */
	protected abstract void refreshChart(int index);

	/** Broadcasts the picked numbers for the play code. */
	protected abstract void sendBallChoose(String playCode);

	@Override
	protected void AppInit() {
		setContentView(R.layout.activity_trend_charts);
		Bundle bundle = getIntent().getExtras();
		String gameCode = bundle != null ? bundle.getString("gamecode") : null;
		// A missing bundle or playcode leaves lotteryId empty, never null.
		lotteryId = bundle != null && bundle.getString("playcode") != null ? bundle.getString("playcode") : "";
		gameInfo = CbbApplication.gameModels != null && gameCode != null ? CbbApplication.gameModels.get(gameCode) : null;
		// An unknown game code still gets a model holding only the code, so gameInfo is never null
		// afterwards. Its gameName then stays null, which ViewInit allows for.
		if (gameInfo == null) {
			gameInfo = new GameModel();
			gameInfo.gameCode = gameCode;
		}
		chartPeriod = AppUtils.getChartPeriod(context);
		showLine = AppUtils.isChartShowLine(context);
		showMissNumber = AppUtils.isChartShowMissNumber(context);
		showAnalysis = AppUtils.isChartShowAnalysis(context);
		float density = AppUtils.getDensity(context);
		rowHeight = (int) (30 * density);
		titleWidth = (int) (70 * density);
		// Eleven equal cells share the width left of the title column. For example, a 1080 px
		// screen at density 2 gives titleWidth 140 and cellWidth (1080 - 140) / 11 = 85 by integer
		// division.
		cellWidth = (AppUtils.getScreenWidth(context) - titleWidth) / 11;
		titleParams = new LinearLayout.LayoutParams(cellWidth, rowHeight);
		headerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, rowHeight);
		chartParams = new FrameLayout.LayoutParams(0, 0);
		sideParams = new LinearLayout.LayoutParams(titleWidth, 0);
		ballLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (35 * density));
		// Called last, so a subclass can already read the sizes and settings set above.
		initColumnTitles();
	}

	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.trend_top_view);
		topView.setTitle((gameInfo.gameName != null ? gameInfo.gameName : "") + "走势图");
		topView.setSubmitButton("完成", new FinishCallback(this));
		topView.setToggleListener(new RefreshCallback(this));
		tabGrid = (GridView) findViewById(R.id.trend_tab_grid);
		headerLayout = (LinearLayout) findViewById(R.id.trend_header_layout);
		chartView = (DrawTrendChartsView) findViewById(R.id.trend_chart_view);
		sideView = (DrawTrendChartsView) findViewById(R.id.trend_side_view);
		ballLayout = (LinearLayout) findViewById(R.id.trend_ball_layout);
		legendView = (LinearLayout) findViewById(R.id.trend_ball_panel);
		positionTitle = (TextView) findViewById(R.id.trend_position_title);
		errorView = findViewById(R.id.trend_error_view);
		issueTipText = (TextView) findViewById(R.id.trend_issue_tip);
		remainTimeText = (TextView) findViewById(R.id.trend_remain_time);
		countdownBar = (ProgressBar) findViewById(R.id.trend_countdown_bar);
		headerScroll = (HorizontalScrollView4Cai88) findViewById(R.id.trend_header_scroll);
		bodyScroll = (HorizontalScrollView4Cai88) findViewById(R.id.trend_body_scroll);
		footerScroll = (HorizontalScrollView4Cai88) findViewById(R.id.trend_footer_scroll);
		contentScroll = (VerticalScrollView) findViewById(R.id.trend_content_scroll);
		findViewById(R.id.trend_corner_view).setLayoutParams(new LinearLayout.LayoutParams(titleWidth, rowHeight));
		positionTitle.setLayoutParams(new LinearLayout.LayoutParams(titleWidth, ViewGroup.LayoutParams.MATCH_PARENT));
		// Depends on tabTitles from initColumnTitles. With no titles the grid gets one column and
		// an empty adapter instead of failing.
		tabGrid.setNumColumns(tabTitles != null && tabTitles.length > 0 ? tabTitles.length : 1);
		tabGrid.setAdapter(new ArrayAdapter<String>(this, R.layout.trend_chart_tab_item, tabTitles != null ? tabTitles : new String[0]));
	}

	@Override
	protected void ViewListen() {
		tabGrid.setOnItemClickListener(new ItemClickListener(this));
		headerScroll.setScrollListener(new ScrollSyncListener(this));
		bodyScroll.setScrollListener(new HorizontalScrollListener2(this));
		footerScroll.setScrollListener(new HorizontalScrollListener(this));
		findViewById(R.id.trend_setting_btn).setOnClickListener(this);
		findViewById(R.id.trend_tip_btn).setOnClickListener(this);
		errorView.setOnClickListener(this);
	}

	@Override
	protected void DataInit() {
		// Selects tab 0 before any data arrives, so currentTab and pendingData start in range.
		selectItem(0, true);
		loadOmissionData();
		loadCurrentGame();
		// The guard keeps a second DataInit from starting a second timer. Both tasks share the one
		// Timer thread, first firing after one second and then every second.
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new CountdownTask(this), 1000, 1000);
			timer.schedule(new PollTask(this), 1000, 1000);
		}
	}

	@Override
	protected void Destroy() {
		if (timer != null) {
			// Stops further ticks. The timer is nulled so that DataInit would start a fresh one,
			// and the handler then drops any queued messages.
			timer.cancel();
			timer = null;
		}
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.trend_setting_btn) {
			ChartDialog.createConfirmDialog(context, gameInfo.gameCode, new SettingsConfirmListener(this),
					new NoOpClickListener(this)).show();
		} else if (id == R.id.trend_tip_btn) {
			new ShowTipCallback(this).onDataLoaded();
		} else if (id == R.id.trend_error_view) {
			// Tapping the error view retries both requests.
			loadOmissionData();
			loadCurrentGame();
		}
	}

	// ======================================================================
	// 请求
	// ======================================================================

	/**
	 * Asks proxy.action for the omission rows and the draw history of the chosen period (0 = today
	 * or this year), plus the 3D details.
	 */
	final void loadOmissionData() {
		// All sub-requests travel in one JSON object, sent as the string parameter actions, each
		// under its own key.
		JsonObject actions = new JsonObject();
		JsonObject omission = new JsonObject();
		omission.addProperty("action", "OmissionList");
		omission.addProperty("gamename", gameInfo.gameCode);
		omission.addProperty("playcode", lotteryId);
		omission.addProperty("size", chartPeriod);
		actions.add("omissionList", omission);
		JsonObject history = new JsonObject();
		history.addProperty("action", "LotteryOpenHistory");
		history.addProperty("gamename", gameInfo.gameCode);
		history.addProperty("size", chartPeriod);
		actions.add("lotteryOpenHistoryList", history);
		// Only game code "3d" adds the DetailsList request.
		if ("3d".equals(gameInfo.gameCode)) {
			JsonObject detail = new JsonObject();
			detail.addProperty("action", "DetailsList");
			detail.addProperty("gamename", gameInfo.gameCode);
			detail.addProperty("size", chartPeriod);
			actions.add("detailsList", detail);
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("actions", actions.toString());
		doAsync(new ShowLoadingCallback(this), new DataRequestTask(this, params), new DataInitCallback(this));
	}

	final void loadCurrentGame() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", gameInfo.gameCode);
		// Marked loading before the request so checkPollReady sees it in flight. ticksSinceFetch
		// restarts, so reloadData waits a full refreshDelay before fetching again.
		currentGameLoading = true;
		ticksSinceFetch = 0;
		doAsync(new LoadStartListener(this), new RequestDataSupplier(this, params), new CurrentGameCallback(this));
	}

	/**
	 * Reads the session fields a reply carries, as every reply of the server does.
	 */
	final void checkRedirect(String json) {
		// Blank replies, and text that does not parse as a reply object, are ignored, so this
		// never throws. Only a reply with an addition block saves token, money and points.
		if (TextUtil.isBlank(json)) {
			return;
		}
		try {
			BaseDataModel<?> reply = gson.fromJson(json, BaseDataModel.class);
			if (reply != null && reply.addition != null) {
				AppUtils.saveSession(reply.addition.token, reply.addition.money, reply.addition.points);
			}
		} catch (Exception e) {
			// not a reply object
		}
	}

	/** The server sent more rows than the period asks for. */
	final boolean hasExtraRow() {
		// With period 0 there is no limit, so this is never true then. For example, period 30 with
		// 31 rows gives true.
		return chartPeriod > 0 && omissionList.size() > chartPeriod;
	}

	/** A row for a draw that has no omission entry: issue and code only. */
	static OmissionModel createOmission(String gameCode, LotteryOpenModel openModel) {
		OmissionModel model = new OmissionModel();
		model.issue = openModel.issue;
		model.code = openModel.code;
		model.c = "";
		return model;
	}

	// ======================================================================
	// 轮询
	// ======================================================================

	/** Ready to poll when the period has closed or a draw is still awaited. */
	final boolean checkPollReady() {
		// Besides answering, it refreshes loading from both in-flight flags and resets
		// pollInterval to refreshDelay.
		loading = dataLoading || currentGameLoading;
		pollInterval = refreshDelay;
		// True once the countdown reaches zero, or while a drawn issue is still missing from the
		// rows.
		return remainTicks <= 0 || hasPendingIssue();
	}

	final void pollOnce() {
		// History is refetched only while a draw is awaited; the current issue is always
		// refetched.
		if (hasPendingIssue()) {
			loadOmissionData();
		}
		loadCurrentGame();
	}

	/** New omission data: redraw the tab. */
	final void refreshCurrentData(int tab) {
		// Passing true also recolors the tab row, so the tab drawn is marked even when the user
		// did not pick it.
		selectItem(tab, true);
		refreshChart();
	}

	/**
	 * One second of the countdown; every refreshDelay the current issue is fetched again.
	 */
	final void reloadData() {
		// Clamped: once zero, remainTicks stays zero until something sets it again.
		if (remainTicks > 0) {
			remainTicks--;
		}
		ticksSinceFetch++;
		// Status 4 leaves the countdown text as it is; hasPendingIssue also answers false for that
		// status.
		if (gameInfo.st != 4) {
			remainTimeText.setText(Html.fromHtml(TimeUtil.formatRemainTime(remainTicks)));
		}
		countdownBar.setProgress((int) remainTicks);
		// Trace with refreshDelay 5000: ticks 1 to 4 give 1000 to 4000 ms and only mark
		// currentGameReady, and tick 5 gives 5000 and fetches, which resets the counter. At zero
		// remaining, every tick fetches.
		if (remainTicks <= 0 || ticksSinceFetch * 1000L >= refreshDelay) {
			loadCurrentGame();
		} else {
			currentGameReady = true;
		}
	}

	// ======================================================================
	// 布局
	// ======================================================================

	/** Selects the tab at position; highlight marks it in the tab row. */
	final void selectItem(int position, boolean highlight) {
		// An out-of-range position, or no tabs at all, changes nothing.
		if (tabTitles == null || position < 0 || position >= tabTitles.length) {
			return;
		}
		currentTab = position;
		pendingData = position;
		if (highlight) {
			// Only the child views the grid has already created are recolored: red for the chosen
			// tab, gray for the rest.
			for (int i = 0; i < tabGrid.getChildCount(); i++) {
				View child = tabGrid.getChildAt(i);
				if (child instanceof TextView) {
					((TextView) child).setTextColor(i == position ? 0xffe53935 : 0xff666666);
				}
			}
		}
	}

	/** Redraws the current tab: the ball panel is rebuilt by the tab, then scrolled to the newest rows. */
	final void refreshChart() {
		// Cleared and shown before the tab draws, so each tab adds its own ball rows and may hide
		// the panel. Doing this after the tab draws would wipe the tab's rows.
		ballLayout.removeAllViews();
		legendView.setVisibility(View.VISIBLE);
		refreshChart(currentTab);
		if (!omissionList.isEmpty()) {
			// lastCode follows the last row, taken as the newest draw.
			lastCode = omissionList.get(omissionList.size() - 1).code;
		}
		// Only another tab or other rows scroll to the newest: a poll bringing the same rows leaves them where the user is.
		if (!(currentTab + " " + issueLabels).equals(scrolledFor)) {
			// The key joins the tab index and the label list text; for example, tab 1 with labels
			// 101 and 102 gives "1 [101, 102]". A change to either schedules a new scroll.
			scrolledFor = currentTab + " " + issueLabels;
			contentScroll.post(scrollToNewest);
		}
	}

	private String scrolledFor = "";

	/** Counted after the layout pass: the tab may have shown or hidden the ball rows below the chart. */
	private final Runnable scrollToNewest = new Runnable() {
		@Override
		public void run() {
			shownRows.clear();
			// Rows that fit on screen. For example, a height of 600 px with rowHeight 60 gives 10,
			// so of 25 labels indexes 15 to 24 are kept. Math.max guards against division by zero.
			int visible = contentScroll.getHeight() / Math.max(1, rowHeight);
			for (int i = Math.max(0, issueLabels.size() - visible); i < issueLabels.size(); i++) {
				shownRows.add(issueLabels.get(i));
			}
			new ScrollRunnable(TrendChartsActivity.this).run();
		}
	};

	protected final void resetLayout() {
		headerLayout.removeAllViews();
		headerLayout.setVisibility(View.VISIBLE);
		// Clears the statistics along with the header, so each tab starts from nothing.
		statisticsList.clear();
	}

	/** Appends one header cell per title, sized by params; null titles add nothing. */
	protected final void addHeaders(String[] titles, LinearLayout.LayoutParams params) {
		if (titles == null) {
			return;
		}
		for (String title : titles) {
			TextView cell = new TextView(this);
			cell.setText(title);
			cell.setGravity(Gravity.CENTER);
			cell.setTextColor(0xff666666);
			cell.setTextSize(13);
			// Only params.width is used; every header cell is rowHeight tall.
			headerLayout.addView(cell, new LinearLayout.LayoutParams(params.width, rowHeight));
		}
		// The width sums all children, including those added by earlier calls, so segments of
		// different widths add up. For example, two titles at 140 then ten at 85 give 280 + 850 =
		// 1130.
		int width = 0;
		for (int i = 0; i < headerLayout.getChildCount(); i++) {
			width += headerLayout.getChildAt(i).getLayoutParams().width;
		}
		headerParams.width = width;
		headerLayout.setLayoutParams(headerParams);
	}

	protected final void addHeaders(String[] titles, int width) {
		addHeaders(titles, new LinearLayout.LayoutParams(width, rowHeight));
	}

	/** Starts the statistics of count columns. */
	protected final void setColumnCount(int count) {
		gapA.clear();
		gapB.clear();
		gapC.clear();
		gapD.clear();
		for (int i = 0; i < count; i++) {
			gapA.add(0);
			gapB.add(0);
			gapC.add(0);
			gapD.add(0);
		}
		// Reallocated with the lists, so all six per-column stores have count entries.
		// recordOmission checks col only against gapA.
		rowsCounted = new int[count];
		runLength = new int[count];
	}

	/**
	 * Counts one cell of column col: "0" is a hit (its run goes on when the row before hit too),
	 * any other number an omission. Columns marked -1 are left out.
	 */
	protected final void recordOmission(String value, String previous, int col) {
		if (col < 0 || col >= gapA.size() || gapA.get(col) == -1) {
			return;
		}
		int omission;
		try {
			// Non-numeric cells are skipped without being counted, so they do not change the
			// average omission.
			omission = Integer.parseInt(value);
		} catch (Exception e) {
			return;
		}
		rowsCounted[col]++;
		if (omission == 0) {
			gapA.set(col, gapA.get(col) + 1);
			// The run continues only when previous is "0". Cells 0, 0, 3, 0 give runs 1, 2, 0, 1,
			// so gapA becomes 3, gapC 3 and gapD 2.
			runLength[col] = "0".equals(previous) ? runLength[col] + 1 : 1;
			if (runLength[col] > gapD.get(col)) {
				gapD.set(col, runLength[col]);
			}
		} else {
			runLength[col] = 0;
			if (omission > gapC.get(col)) {
				gapC.set(col, omission);
			}
		}
	}

	/** Fills the four statistics rows from what recordOmission counted. */
	protected final void calcStatistics() {
		statisticsList.clear();
		for (int col = 0; col < gapA.size(); col++) {
			int hits = gapA.get(col);
			// Average omission is misses divided by the gaps around the hits, in integer division:
			// 30 rows with 5 hits give (30 - 5) / 6 = 4. An excluded column (-1) stays -1.
			gapB.set(col, hits < 0 ? -1 : (rowsCounted[col] - hits) / (hits + 1));
		}
		// Copies are stored, so later changes to the working lists leave the finished rows
		// unchanged.
		statisticsList.add(new ArrayList<Integer>(gapA));
		statisticsList.add(new ArrayList<Integer>(gapB));
		statisticsList.add(new ArrayList<Integer>(gapC));
		statisticsList.add(new ArrayList<Integer>(gapD));
	}

	/** The options DrawTrendChartsView.setData reads. */
	protected final JSONObject createDrawConfig(boolean drawLeft, boolean showLine, boolean showOpeningTips,
			boolean showMissNumber) {
		JSONObject param = new JSONObject();
		try {
			param.put("drawLeft", drawLeft);
			param.put("showLine", showLine);
			param.put("showOpeningTips", showOpeningTips);
			param.put("showMissNumber", showMissNumber);
			// showAnalysis comes from the stored setting, not from a parameter.
			param.put("showAnalysis", showAnalysis);
			param.put("gameCode", gameInfo.gameCode);
			param.put("playCode", lotteryId);
			param.put("height", rowHeight);
			// The side column is drawn at titleWidth; the chart is drawn at cellWidth per column.
			param.put("width", drawLeft ? titleWidth : cellWidth);
			param.put("drawHeadLineSingle", false);
			param.put("openingTipString", "");
		} catch (JSONException e) {
		}
		// After a JSONException the object is returned with whatever keys were put before it.
		return param;
	}

	/**
	 * True while the issue before the one on sale has no draw in the data yet (an opening row is
	 * shown for it). Before a day's (a year's) first issue there is none: "…00" is no issue.
	 */
	protected final boolean hasPendingIssue() {
		if (gameInfo.st == 4 || TextUtil.isBlank(currentIssue) || omissionList.isEmpty()) {
			return false;
		}
		try {
			// Trace: with 1052 on sale, 1051 is awaited. If the last row is 1050, the issue is
			// pending when IssueUtils.parseIssueNumber gives a positive number for 1051. If the
			// last row is 1051, it is not pending.
			long awaited = Long.parseLong(currentIssue) - 1;
			long latest = Long.parseLong(omissionList.get(omissionList.size() - 1).issue);
			return latest < awaited && IssueUtils.parseIssueNumber(String.valueOf(awaited), gameInfo.gameCode) > 0;
		} catch (NumberFormatException e) {
			// Issues that are not plain numbers give false.
			return false;
		}
	}

	/** An empty selection of count numbers. */
	protected final String[] createSelection(int count) {
		String[] selection = new String[count];
		for (int i = 0; i < count; i++) {
			// Blank marks an unpicked ball; fillBallArea and updateSelection treat "-1" as
			// disabled instead.
			selection[i] = "";
		}
		return selection;
	}

	/**
	 * Concatenates the arrays in order; for example, {a, b} and {c} give {a, b, c}.
	 */
	protected final String[] mergeArrays(String[][] arrays) {
		int length = 0;
		for (String[] array : arrays) {
			length += array.length;
		}
		String[] merged = new String[length];
		int pos = 0;
		for (String[] array : arrays) {
			System.arraycopy(array, 0, merged, pos, array.length);
			pos += array.length;
		}
		return merged;
	}

	// ======================================================================
	// 选号区
	// ======================================================================

	/**
	 * Adds the ball row of selection idx, each ball width wide; exclusive keeps a number to one
	 * row per column.
	 */
	protected final void fillBallArea(int idx, int width, boolean exclusive) {
		if (idx < 0 || idx >= selectedNumbers.size() || idx >= cellNumbers.size()) {
			return;
		}
		String[] values = cellNumbers.get(idx);
		String[] selected = selectedNumbers.get(idx);
		// Uses the stored array for this row when there is one, so the new BallItems replace the
		// old ones and updateSelection reaches the new views.
		BallItem[] items = idx < ballItems.size() ? ballItems.get(idx) : new BallItem[values.length];
		LinearLayout row = new LinearLayout(this);
		row.setOrientation(LinearLayout.HORIZONTAL);
		int ballHeight = (int) (35 * AppUtils.getDensity(context));
		// Stops at the shorter of values and selected.
		for (int c = 0; c < values.length && c < selected.length; c++) {
			TextView ball = new TextView(this);
			ball.setGravity(Gravity.CENTER);
			ball.setText(values[c]);
			BallItem item = new BallItem(ball, values[c]);
			if (c < items.length) {
				items[c] = item;
			}
			// A "-1" ball is drawn gray and never marked picked, though it still gets a click
			// listener.
			if ("-1".equals(selected[c])) {
				ball.setTextColor(0xffcccccc);
			} else {
				setBallSelected(item, TextUtil.isNotBlank(selected[c]));
			}
			ball.setOnClickListener(new CellClickListener(this, idx, c, item, exclusive));
			row.addView(ball, new LinearLayout.LayoutParams(width, ballHeight));
		}
		ballLayout.addView(row);
	}

	final void setBallSelected(BallItem item, boolean selected) {
		if (item == null) {
			return;
		}
		item.selected = selected;
		if (selected) {
			// Picked balls get a red oval with white text; unpicked ones lose the background.
			GradientDrawable circle = new GradientDrawable();
			circle.setShape(GradientDrawable.OVAL);
			circle.setColor(0xffe53935);
			item.view.setBackgroundDrawable(circle);
			item.view.setTextColor(Color.WHITE);
		} else {
			item.view.setBackgroundDrawable(null);
			item.view.setTextColor(0xff333333);
		}
	}

	/** Shows the selection on every ball and the count on the done button. */
	final void updateSelection() {
		int count = 0;
		for (int i = 0; i < selectedNumbers.size(); i++) {
			String[] row = selectedNumbers.get(i);
			for (int c = 0; c < row.length; c++) {
				// Counts only non-blank entries other than "-1"; for example, {"01", "", "-1"}
				// counts 1.
				boolean on = TextUtil.isNotBlank(row[c]) && !"-1".equals(row[c]);
				if (on) {
					count++;
				}
				// Disabled balls are left alone so they stay gray, and missing or null BallItems
				// are skipped.
				if (i < ballItems.size() && c < ballItems.get(i).length && ballItems.get(i)[c] != null
						&& !"-1".equals(row[c])) {
					setBallSelected(ballItems.get(i)[c], on);
				}
			}
		}
		// The submit button is set again with a fresh FinishCallback, showing for example 完成(3)
		// for three picks.
		topView.setSubmitButton(count > 0 ? "完成(" + count + ")" : "完成", new FinishCallback(this));
	}

	/** Hands the picked numbers of the play code back to the buy screen. */
	final void saveSelection(String playCode) {
		sendBallChoose(playCode);
	}
}
