/*
 * Shows the analysis screen for one match: a header with the two teams, match time and league,
 * above five tab pages held in a ScrollLayout. AppInit reads the match and starting tab from the
 * launching intent, ViewInit finds the views, builds the five tabs and selects the starting page,
 * and DataInit fills the header and requests the briefing that backs the first tab.
 * updateHeaderOffset maps a scroll offset to positions, text colours and fades that move the team
 * names and label into the title bar as the header collapses. A panel slides in from the bottom of
 * the screen, and finish returns needLoadData to the caller.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.LoginActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.JcBetBriefingDataModel;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MyFramelayout;
import com.brarevio.lottery.view.PullToRefreshViewForViewPaper;
import com.brarevio.lottery.view.ScrollLayout;
import com.brarevio.lottery.view.TabView;

import java.util.ArrayList;
import java.util.HashMap;

import net.tsz.afinal.FinalBitmap;

/**
 * The activity is its own click listener for the title bar, the follow button, the panel toggles
 * and the panel's mask layers; onClick tells them apart by view id.
 */
public class JingjicaiAnalysisActivity extends BaseActivity implements
		View.OnClickListener {

	ImageView titleBackIcon;
	TextView titleRightText;
	TextView titleLeftText;

	LinearLayout titleBarLayout;
	LinearLayout headerLayout;

	TextView hostTeamView;
	ImageView hostLogoView;
	TextView matchTimeView;
	ImageView guestLogoView;
	TextView guestTeamView;
	TextView leagueView;
	TextView middleLabelView;
	TextView bottomLabelView;

	TabView tabView;
	ScrollLayout scrollLayout;

	/**
	 * Each tab is kept both in its own typed field, for calls such as requestData, and in tabs,
	 * where its array index matches the tag set in ViewInit.
	 */
	JcAnalysisTabSel1 tabSel1;
	JcAnalysisTabSel2 tabSel2;
	JcAnalysisTabSel3 tabSel3;
	JcAnalysisTabSel4 tabSel4;
	JcAnalysisTabSel5 tabSel5;

	View submitButton;
	private MyFramelayout gestureFrameLayout;

	private ArrayList<View> tabViews = new ArrayList<View>();
	private View[] tabs = new View[5];

	private String scheduleId = "";
	private String title = "";

	/**
	 * Index of the selected page, 0 to 4; reloadCurrentTab and loadCurrentTab use it to pick the
	 * tab that needs work, and any other value makes both do nothing.
	 */
	int tabIndex = 0;

	private JcListItemNewModel gameModel;

	private LinearLayout headerContainer;

	PullToRefreshViewForViewPaper pullToRefreshView;

	boolean firstLoad = true;

	LinearLayout bottomTabLayout;
	RelativeLayout drawerToggleLayout;
	TextView toggleText;
	LinearLayout toggleLayout;
	ImageView toggleArrowIcon;
	LinearLayout slidingPanel;
	LinearLayout drawerMaskLayout;
	LinearLayout overlayLayout;
	ListView listView;
	/**
	 * Set to true as soon as the panel starts sliding in and back to false as soon as it starts
	 * sliding out, so it tracks what was last asked for, not the end of the animation.
	 */
	boolean panelOpen = false;

	/**
	 * Natural height of the header container, measured once in ViewInit; it is the length of the
	 * collapse range in updateHeaderOffset.
	 */
	int headerHeight = 0;
	int scrollOffset = 0;
	Handler handler;
	BaseDataModel<JcBetBriefingDataModel> briefingData;

	FinalBitmap imageLoader;

	/**
	 * Opacity the title texts and header container were last faded to, used as the start value of
	 * the next fade so the fades join up between calls.
	 */
	float lastAlpha = 0;

	int needLoadData = 0;

	public boolean loading;

	@Override
	protected void AppInit() {
		setContentView(R.layout.fragment_jingjicai_jcanalysis_main1);

		// When there are no extras, scheduleId and title keep their empty defaults, tabIndex stays
		// 0 and gameModel stays null; DataInit and ViewInit both read gameModel, so the caller is
		// expected to pass it.
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				scheduleId = bundle.getString("scheduleId");
				title = bundle.getString("title");
				tabIndex = bundle.getInt("tabIndex", 0);
				gameModel = (JcListItemNewModel) bundle
						.getSerializable("gameModel");
			}
		}

		imageLoader = FinalBitmap.create(context);
		imageLoader.a(R.drawable.default_head);
		imageLoader.b(R.drawable.default_head);
	}

	private void requestBriefing() {
		// param is shared with other requests, so it is cleared first to make sure only scheduleId
		// goes with this request.
		param.clear();
		param.put("scheduleId", scheduleId);
		doAsync(new LoadCompleteListener(this),
				new ParamRequest(this), new AnalysisLoadCallback(this));
	}

	@Override
	protected void DataInit() {
		hostTeamView.setText(gameModel.host);
		try {
			String matchTime = gameModel.matchTime;
			// For a time in the form yyyy-MM-dd HH:mm:ss, this keeps the text from after the first
			// dash up to the last colon, giving MM-dd HH:mm. If there is no dash or no colon, the
			// end index falls before the start, substring throws, and the catch shows the full
			// text instead.
			String shortTime = matchTime.substring(
					matchTime.indexOf("-")+1,
					matchTime.lastIndexOf(":"));
			matchTimeView.setText(shortTime);
		} catch (Exception e) {
			matchTimeView.setText(gameModel.matchTime);
		}
		guestTeamView.setText(gameModel.guest);
		leagueView.setText(gameModel.leagueStr);
		// The first tab has no requestData of its own here; its data comes from this
		// activity-level request, which reloadCurrentTab repeats for index 0.
		requestBriefing();
	}

	@Override
	protected void ViewInit() {
		titleBarLayout = (LinearLayout) findViewById(R.id.title_bar_layout);
		titleLeftText = (TextView) findViewById(R.id.title_left_text);
		titleRightText = (TextView) findViewById(R.id.title_right_text);
		submitButton = findViewById(R.id.title_right_button);
		titleBackIcon = (ImageView) findViewById(R.id.title_back_icon);
		headerContainer = (LinearLayout) findViewById(R.id.header_container);
		pullToRefreshView = (PullToRefreshViewForViewPaper) findViewById(R.id.main_pull_refresh_view);
		gestureFrameLayout = (MyFramelayout) findViewById(R.id.gesture_framelayout);

		hostTeamView = (TextView) findViewById(R.id.host_team_view);
		hostLogoView = (ImageView) findViewById(R.id.host_logo);
		matchTimeView = (TextView) findViewById(R.id.match_time_text);
		guestLogoView = (ImageView) findViewById(R.id.guest_logo);
		guestTeamView = (TextView) findViewById(R.id.guest_team_view);
		leagueView = (TextView) findViewById(R.id.league_view);
		middleLabelView = (TextView) findViewById(R.id.middle_label_view);
		bottomLabelView = (TextView) findViewById(R.id.bottom_label_view);

		tabView = (TabView) findViewById(R.id.tab_view);
		scrollLayout = (ScrollLayout) findViewById(R.id.scroll_layout);

		headerLayout = (LinearLayout) findViewById(R.id.header_layout);

		bottomTabLayout = (LinearLayout) findViewById(R.id.bottom_tab_layout);
		drawerToggleLayout = (RelativeLayout) findViewById(R.id.drawer_toggle_layout);
		toggleText = (TextView) findViewById(R.id.toggle_text);
		toggleLayout = (LinearLayout) findViewById(R.id.toggle_layout);
		toggleArrowIcon = (ImageView) findViewById(R.id.toggle_arrow_icon);
		slidingPanel = (LinearLayout) findViewById(R.id.sliding_panel);
		drawerMaskLayout = (LinearLayout) findViewById(R.id.drawer_mask_layout);
		listView = (ListView) findViewById(R.id.list);
		overlayLayout = (LinearLayout) findViewById(R.id.overlay_layout);

		drawerToggleLayout.setOnClickListener(this);
		toggleLayout.setOnClickListener(this);
		titleBarLayout.setOnClickListener(this);
		drawerMaskLayout.setOnClickListener(this);
		overlayLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		String[] data = { "分析", "欧赔", "亚盘", "积分", "实况", };
		tabView.changeTheme("saishifenxi");
		tabView.setData(data);
		tabView.setMyClickListener(new TabClickListener2(this));

		// init header
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		headerContainer.measure(w, h);
		headerHeight = headerContainer.getMeasuredHeight();
		int headerWidth = headerContainer.getMeasuredWidth();

		handler = new AnalysisHandler(this);
		pullToRefreshView.setOnRefreshListener(new ActivityRefreshListener(this));
		// Listening before the offset is set, so the resting scroll (-headerHeight) lays the header
		// out fully shown, as the basketball screen does.
		pullToRefreshView.setOnScrollListener(new DelayedSelectListener(this));
		pullToRefreshView.setHeaderOffset(headerHeight);

		// At rest the header is fully shown, so the saved offset starts at the full header height.
		scrollOffset = headerHeight;

		gestureFrameLayout.setReloadCallback(new DefaultSelectListener(this));

		ReloadListener reloadListener = new ReloadListener(this);

		// Only the first tab is built with the activity itself; the others get context. Only the
		// first two get the match model; all five share one reload listener.
		tabSel1 = new JcAnalysisTabSel1(this);
		tabSel1.setScheduleId(scheduleId);
		tabSel1.setListItem(gameModel);
		tabSel1.setListener(reloadListener);
		tabs[0] = tabSel1;
		tabViews.add(tabs[0]);

		tabSel2 = new JcAnalysisTabSel2(context);
		tabSel2.setScheduleId(scheduleId);
		tabSel2.setListItem(gameModel);
		tabSel2.setListener(reloadListener);
		tabs[1] = tabSel2;
		tabViews.add(tabs[1]);

		tabSel3 = new JcAnalysisTabSel3(context);
		tabSel3.setScheduleId(scheduleId);
		tabSel3.setListener(reloadListener);
		tabs[2] = tabSel3;
		tabViews.add(tabs[2]);

		tabSel4 = new JcAnalysisTabSel4(context);
		tabSel4.setScheduleId(scheduleId);
		tabSel4.setListener(reloadListener);
		tabs[3] = tabSel4;
		tabViews.add(tabs[3]);

		tabSel5 = new JcAnalysisTabSel5(context);
		tabSel5.setScheduleId(scheduleId);
		tabSel5.setListener(reloadListener);
		tabs[4] = tabSel5;
		tabViews.add(tabs[4]);

		tabs[0].setTag(0);
		tabs[1].setTag(1);
		tabs[2].setTag(2);
		tabs[3].setTag(3);
		tabs[4].setTag(4);

		for (int i = 0; i < tabs.length; i++) {
			scrollLayout.addView(tabs[i]);
		}

		scrollLayout.setPageListener(new ActivityTabSelectListener(this));

		// The page is switched before loadCurrentTab, which picks its tab from tabIndex, so a tab
		// passed in the intent gets its data without a page change.
		scrollLayout.setToScreen(tabIndex);
		loadCurrentTab();
	}

	@Override
	protected void ViewListen() {

	}

	@Override
	protected void Destroy() {

	}

	public final void reloadCurrentTab() {
		// Index 0 goes through requestBriefing rather than the tab, and indexes 1 to 4 ask their
		// own tab to fetch again.
		if (tabIndex == 0) {
			requestBriefing();
		} else if (tabIndex == 1) {
			tabSel2.requestData();
		} else if (tabIndex == 2) {
			tabSel3.requestData();
		} else if (tabIndex == 3) {
			tabSel4.requestData();
		} else if (tabIndex == 4) {
			tabSel5.requestData();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the panel is open, every key press, not only back, closes it and is consumed;
		// otherwise the key goes to the default handling.
		if (panelOpen) {
			hideSlidingPanel();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	private void hideSlidingPanel() {
		// The flag drops before the slide starts, so a toggle click during the 300 ms slide-out
		// opens the panel again.
		panelOpen = false;
		// Moves the panel from its place down by one full screen height, which carries it off the
		// bottom edge.
		TranslateAnimation animation = new TranslateAnimation(0, 0, 0,
				AppUtils.getScreenHeight(context));
		animation.setAnimationListener(new AnalysisHideListener(this));
		animation.setDuration(300);
		slidingPanel.startAnimation(animation);
	}

	/**
	 * Lays out the team names and label of the header for the given scroll offset.
	 */
	public final void updateHeaderOffset(int dis) {
		scrollOffset = dis;

		// Three cases: between 0 and minus headerHeight the header is part-way collapsed and
		// everything is interpolated; above 0 the layout is held at the dis equal to 0 state; at
		// or below minus headerHeight the items sit at their rest places and move down by the
		// extra distance.
		if (dis <= 0 && dis > -headerHeight) {

			int offset = Math.abs(dis);
			float density = AppUtils.getDensity(context);

			int width = AppUtils.getScreenWidth(context);

			// a is the collapsed fraction: with headerHeight 200 and dis -50, a is 0.25; since dis
			// stays above minus headerHeight, a stays below 1.
			float a = (float) offset / headerHeight;

			// The grey level falls as a grows: a of 0.25 gives 255 times 0.75, cast to 191, hex
			// bf, so the colour is opaque #bfbfbf. Values under 16 give one hex digit, such as c,
			// and are padded to 0c so the colour string keeps six digits.
			String alpha = Integer.toHexString((int) (255 * (1 - a)));
			if (alpha.length() == 1)
				alpha = "0" + alpha;
			int color = Color.parseColor("#" + alpha + alpha + alpha);
			int left = 0;
			int top = 0;
			int tempW = 0;
			int tempH = 0;

			tempW = hostTeamView.getWidth();
			tempH = hostTeamView.getHeight();
			int leftHostTeamViewL = width / 6 - tempW / 2;// 主队名字左侧X
			int dis2Add = (int) (headerHeight - 10 * density + tempH / 2);
			int dis2W = width / 3 - tempW - (width / 6 - tempW / 2) + width
					/ 24;
			// At a of 0 the name is shifted right by dis2W; at a close to 1 it is back at its rest
			// place. With width 720 and name width 120, rest left is 60, dis2W is 90, so left runs
			// from 150 down towards 60.
			left = (int) (leftHostTeamViewL + dis2W * (1 - a));// 主队名字范围的X
			// dis2Add is the rise at a of 0: the top becomes the title bar height minus one and a
			// half name heights, so with a 96 pixel bar and 40 pixel name it sits at 36, inside
			// the title bar.
			top = (int) (titleBarLayout.getHeight() + headerHeight - 10
					* density - tempH - dis2Add * (1 - a));// 主队名字范围的Y
			hostTeamView.layout(left, top, left + tempW, top + tempH);
			hostTeamView.setTextColor(color);

			tempW = guestTeamView.getWidth();
			tempH = guestTeamView.getHeight();

			// Mirrors the host name: with width 720 and name width 120 it rests at 540 and, with
			// dis2W of 90, moves left to 450 at a of 0, leaving 150 pixels of margin on the right,
			// matching the host side.
			int rightGuesTeamViewR = width / 6 * 5 - tempW / 2;
			dis2Add = (int) (headerHeight - 10 * density + tempH / 2);
			dis2W = width / 6 * 5 - tempW / 2 - width / 6 * 4 + width / 24;

			left = (int) (rightGuesTeamViewR - dis2W * (1 - a));
			top = (int) (titleBarLayout.getHeight() + headerHeight - 10
					* density - tempH - dis2Add * (1 - a));// 客队名字范围的Y
			guestTeamView.layout(left, top, left + tempW, top + tempH);
			guestTeamView.setTextColor(color);

			tempW = bottomLabelView.getWidth();
			tempH = bottomLabelView.getHeight();
			// At a of 0 this puts the label top at half the title bar height minus half its own
			// height, which centres it vertically in the title bar.
			dis2Add = (int) (titleBarLayout.getHeight() / 2
					+ middleLabelView.getHeight() + 5 * density + tempH / 2);
			left = 0;
			top = (int) (titleBarLayout.getHeight() + middleLabelView
					.getHeight() + 5 * density - dis2Add * (1 - a));
			bottomLabelView.layout(left, top, left + width, top + tempH);
			bottomLabelView.setTextColor(color);

			// FillAfter keeps the faded opacity once the short animation ends. The title texts and
			// header container get opacity a, so they are hidden at the top of the range and
			// almost fully shown near the bottom.
			AlphaAnimation alpha1 = new AlphaAnimation(lastAlpha, a);
			alpha1.setFillAfter(true);
			lastAlpha = a;
			titleLeftText.startAnimation(alpha1);
			titleRightText.startAnimation(alpha1);
			headerContainer.startAnimation(alpha1);
		} else if (dis > 0) {
			int offset = Math.abs(dis);
			float density = AppUtils.getDensity(context);

			int width = AppUtils.getScreenWidth(context);

			// With a fixed at 1, every position and the white colour equal those of the first
			// branch at dis 0, so scrolling past the top leaves the collapsed layout in place.
			float a = 1;
			String alpha = Integer.toHexString(255);
			if (alpha.length() == 1)
				alpha = "0" + alpha;
			int color = Color.parseColor("#" + alpha + alpha + alpha);
			int left = 0;
			int top = 0;
			int tempW = 0;
			int tempH = 0;

			tempW = hostTeamView.getWidth();
			tempH = hostTeamView.getHeight();
			int leftHostTeamViewL = width / 6 - tempW / 2;// 主队名字左侧X
			int dis2Add = (int) (headerHeight - 10 * density + tempH / 2);
			int dis2W = width / 3 - tempW - (width / 6 - tempW / 2) + width
					/ 24;
			left = (int) (leftHostTeamViewL + dis2W * a);// 主队名字范围的X
			top = (int) (titleBarLayout.getHeight() + headerHeight - 10
					* density - tempH - dis2Add * a);// 主队名字范围的Y
			hostTeamView.layout(left, top, left + tempW, top + tempH);
			hostTeamView.setTextColor(color);

			tempW = guestTeamView.getWidth();
			tempH = guestTeamView.getHeight();

			int rightGuesTeamViewR = width / 6 * 5 - tempW / 2;
			dis2Add = (int) (headerHeight - 10 * density + tempH / 2);
			dis2W = width / 6 * 5 - tempW / 2 - width / 6 * 4 + width / 24;

			left = (int) (rightGuesTeamViewR - dis2W * a);
			top = (int) (titleBarLayout.getHeight() + headerHeight - 10
					* density - tempH - dis2Add * a);// 客队名字范围的Y
			guestTeamView.layout(left, top, left + tempW, top + tempH);
			guestTeamView.setTextColor(color);

			tempW = bottomLabelView.getWidth();
			tempH = bottomLabelView.getHeight();
			dis2Add = (int) (titleBarLayout.getHeight() / 2
					+ middleLabelView.getHeight() + 5 * density + tempH / 2);
			left = 0;
			top = (int) (titleBarLayout.getHeight() + middleLabelView
					.getHeight() + 5 * density - dis2Add * a);
			bottomLabelView.layout(left, top, left + width, top + tempH);
			bottomLabelView.setTextColor(color);

			AlphaAnimation alpha1 = new AlphaAnimation(lastAlpha, 0);
			alpha1.setFillAfter(true);
			lastAlpha = 0;
			titleLeftText.startAnimation(alpha1);
			titleRightText.startAnimation(alpha1);
			headerContainer.startAnimation(alpha1);
		} else {

			int width = AppUtils.getScreenWidth(context);
			float density = AppUtils.getDensity(context);

			// Here dis is at most minus headerHeight, so offset minus headerHeight is 0 or more
			// and moves each item down by how far the scroll went beyond the full header.
			int offset = Math.abs(dis);

			int left = 0;
			int top = 0;
			int tempW = 0;
			int tempH = 0;

			tempW = hostTeamView.getWidth();
			tempH = hostTeamView.getHeight();
			left = width / 6 - tempW / 2;
			top = (int) (titleBarLayout.getHeight() + headerHeight - 10
					* density - tempH + offset - headerHeight);
			hostTeamView.layout(left, top, left + tempW, top + tempH);
			hostTeamView.setTextColor(Color.BLACK);

			tempW = guestTeamView.getWidth();
			tempH = guestTeamView.getHeight();
			left = width / 6 * 5 - tempW / 2;
			top = (int) (titleBarLayout.getHeight() + headerHeight - 10
					* density - tempH + offset - headerHeight);
			guestTeamView.layout(left, top, left + tempW, top + tempH);
			guestTeamView.setTextColor(Color.BLACK);

			tempW = bottomLabelView.getWidth();
			tempH = bottomLabelView.getHeight();
			left = 0;
			top = (int) (titleBarLayout.getHeight() + middleLabelView
					.getHeight() + 5 * density + offset - headerHeight);
			bottomLabelView.layout(left, top, left + width, top + tempH);
			bottomLabelView.setTextColor(Color.BLACK);

			// Clearing the fades brings the title texts and header container back to their normal
			// opacity.
			titleLeftText.clearAnimation();
			titleRightText.clearAnimation();
			headerContainer.clearAnimation();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// A fresh map is built each time, so the follow status is requested again on every resume,
		// not only on first start.
		HashMap<String, String> map = new HashMap<String, String>();
		map.clear();
		map.put("scheduleId", scheduleId + "");
		map.put("gameName", "Sporttrey301");
		doAsync(new FollowStartCallback(this),
				new HistoryRequest(this, map), new FollowStatusCallback(this));
	}

	public final void loadCurrentTab() {
		// Index 0 calls loadExtraData and indexes 1 to 4 call ensureLoaded; out-of-range values
		// load nothing.
		if (tabIndex == 0) {
			tabSel1.loadExtraData();
		} else if (tabIndex == 1) {
			tabSel2.ensureLoaded();
		} else if (tabIndex == 2) {
			tabSel3.ensureLoaded();
		} else if (tabIndex == 3) {
			tabSel4.ensureLoaded();
		} else if (tabIndex == 4) {
			tabSel5.ensureLoaded();
		}
	}

	@Override
	public void finish() {
		// Every way of closing the screen goes through here, so the caller always gets result code
		// 1000002 with the current needLoadData.
		Intent data = new Intent();
		data.putExtra("needLoadData", needLoadData);
		this.setResult(1000002, data);
		super.finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_layout:
			finish();
			break;
		case R.id.title_right_button:
			// An empty token is treated as not logged in: the login screen opens and no
			// request is sent.
			if (CbbApplication.token.equals("")) {
				AppUtils.startActivity(context, LoginActivity.class, null);
				AppUtils.showCenterToast(context, "你还没有登录 ，请先登录");
				return;
			}
			// A local map is used here instead of the shared param field, so this request leaves
			// the fields of other requests alone.
			HashMap<String, String> param = new HashMap<String, String>();
			param.clear();
			param.put("scheduleId", "" + scheduleId);
			param.put("gameName", "Sporttrey301");
			doAsync(new LoadStartCallback(this),
					new SummaryRequest(this, param), new FollowCallback(this));
			break;
		case R.id.toggle_layout:
		case R.id.drawer_toggle_layout: {
			if (panelOpen) {
				hideSlidingPanel();
			} else {
				// The mask is made visible before the slide starts so it can catch taps, and its
				// click then closes the panel.
				panelOpen = true;
				drawerMaskLayout.setVisibility(View.VISIBLE);
				// Starts one screen height below its place and slides up to it over 300 ms, the
				// reverse of the slide-out in hideSlidingPanel.
				TranslateAnimation animation = new TranslateAnimation(0, 0, AppUtils.getScreenHeight(context), 0);
				animation.setDuration(300);
				slidingPanel.startAnimation(animation);
			}
		}
			break;
		// Taps on the mask and on the overlay both close the panel.
		case R.id.drawer_mask_layout:
		case R.id.overlay_layout:
			hideSlidingPanel();
			break;
		default:
			break;
		}
	}

}
