/*
 * Shows the analysis screen for one scheduled match, built from the scheduleId, title, tabIndex
 * and gameModel extras in the starting intent. AppInit reads those extras, ViewInit uses them to
 * build six tab pages that sit side by side in a ScrollLayout, and DataInit fills the header and
 * starts the first request, so the hooks must run in that order. As the pull-to-refresh view
 * scrolls, updateHeaderAnimation moves and recolours the team names and fades the title between an
 * expanded and a collapsed state. A bottom panel slides in and out through onClick, hidePanel and
 * the back key. Each onResume issues a separate request keyed by the same scheduleId.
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
 * 竞彩分析 篮彩分析
 *
 */
public class JingjicaiAnalysisJLActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Measured once in ViewInit; its height becomes headerHeight, the scroll distance over which
     * the header collapses.
     */
    private LinearLayout headerLayout;
    TextView statusView;
    TextView bottomInfoView;
    TextView hostNameView;
    TextView guestNameView;
    TextView matchTimeView;
    PullToRefreshViewForViewPaper pullRefreshView;
    private MyFramelayout contentFrame;
    LinearLayout menuOverlay;
    LinearLayout closeLayout;
    ImageView toggleIcon;
    RelativeLayout toggleLayout;
    LinearLayout toggleButton;
    TextView toggleTextView;
    LinearLayout panelLayout;
    TabView tabView;
    ScrollLayout scrollLayout;
    View bettingView;
    TextView titleView;
    TextView subtitleView;
    LinearLayout backLayout;
    ImageView titleIcon;
    TextView leagueView;
    ImageView hostLogo;
    ImageView guestLogo;
    /**
     * Read from the intent extras; DataInit reads its fields directly, so the starting intent has
     * to carry it.
     */
    private JcListItemNewModel gameModel;
    FinalBitmap imageLoader;
    LinearLayout leftInfoLayout;
    LinearLayout hostInfoLayout;
    ListView listView;

    JlAnalysisTabSel1 analysisTab1;
    JlAnalysisTabSel2 analysisTab2;
    JlAnalysisTabSel3 analysisTab3;
    JlAnalysisTabSel4 analysisTab4;
    JlAnalysisTabSel5 analysisTab5;
    JlAnalysisTabSel6 analysisTab6;

    /**
     * tabViews and tabViewArray hold the same six pages, and a page's index here equals its tag
     * and its position in scrollLayout.
     */
    private ArrayList<View> tabViews = new ArrayList<View>();
    private View[] tabViewArray = new View[6];
    private String scheduleId = "";
    private String title = "";
    /**
     * Selected page, taken from the extra with a default of 0; refreshCurrentTab acts only for the
     * values 0 to 5.
     */
    int tabIndex = 0;
    BaseDataModel<JcBetBriefingDataModel> briefingData = new BaseDataModel<JcBetBriefingDataModel>();
    public boolean dataLoaded = false;
    boolean firstLoad = true;
    /**
     * Set to true before the opening slide starts and cleared at the start of hidePanel; the
     * toggle and the back key both branch on it.
     */
    boolean panelOpen = false;
    int headerHeight = 0;
    /**
     * Last range passed to updateHeaderAnimation; it starts at headerHeight once ViewInit has
     * measured the header.
     */
    int scrollOffset = 0;
    /**
     * Start value for the next title fade, so each AlphaAnimation picks up from the opacity the
     * previous one left behind.
     */
    float lastAlpha = 0.0f;
    /**
     * Returned to the caller as the "needLoadData" extra in finish; it stays 0 unless other code
     * sets it.
     */
    int needLoadData = 0;
    Handler handler;


    /**
     * Reuses the inherited param map, clearing it first so keys from an earlier request are not
     * resent, then passes the request and its two callbacks to doAsync.
     */
    final void loadBriefing() {
        param.clear();
        param.put("scheduleId", this.scheduleId);
        param.put("gameName", "Sporttrey307");
        doAsync(new RetryCallback(this), new ActivityDataRequest(this), new JlLoadCallback(
                this));

    }

    /**
     * Only starts a 300 ms slide from its place down by one screen height and leaves the end of
     * the hide to JlHideListener. The flag is cleared at once, so a toggle tap during the slide
     * takes the opening branch.
     */
    private void hidePanel() {
        panelOpen = false;
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0,
                AppUtils.getScreenHeight(context));
        animation.setAnimationListener(new JlHideListener(this));
        animation.setDuration(300);
        panelLayout.startAnimation(animation);
    }

    /**
     * Leaves the fields at their defaults when there is no intent or no extras; a missing string
     * key yields null rather than the empty-string default.
     */
    protected void AppInit() {
        setContentView(R.layout.activity_jingjicai_analysis_jl);

        // 参数
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                scheduleId = bundle.getString("scheduleId");
                title = bundle.getString("title");
                tabIndex = bundle.getInt("tabIndex", 0);
                gameModel = (JcListItemNewModel) bundle.getSerializable(
                        "gameModel");
            }
        }
        // The image loader receives the same default logo drawable through both a and b before any
        // team logo is requested.
        imageLoader = FinalBitmap.create(this.context);
        imageLoader.a(R.drawable.team_logo_default);
        imageLoader.b(R.drawable.team_logo_default);
    }

    /**
     * Finds every view, wires the click, scroll, refresh and page listeners, then builds the six
     * tab pages and selects the starting one.
     */
    protected void ViewInit() {
        this.backLayout = (LinearLayout) this.findViewById(R.id.backLayout);
        this.titleView = (TextView) this.findViewById(R.id.titleView);
        this.subtitleView = (TextView) this.findViewById(R.id.subTitleView);
        this.bettingView = this.findViewById(R.id.bettingView);
        this.titleIcon = (ImageView) findViewById(R.id.titileIconView);
        headerLayout = (LinearLayout) this.findViewById(R.id.headerLayout);
        this.pullRefreshView = (PullToRefreshViewForViewPaper) this
                .findViewById(R.id.pullRefreshView);
        contentFrame = (MyFramelayout) this.findViewById(R.id.contentFrame);
        this.guestNameView = (TextView) findViewById(R.id.guestTeamView);
        this.guestLogo = (ImageView) findViewById(R.id.guestLogo);
        this.matchTimeView = (TextView) findViewById(R.id.matchTimeView);
        this.hostNameView = (TextView) this.findViewById(R.id.hostTeamView);
        this.hostLogo = (ImageView) findViewById(R.id.hostLogo);
        this.leagueView = (TextView) findViewById(R.id.leagueView);
        this.statusView = (TextView) findViewById(R.id.statusView);
        bottomInfoView = (TextView) findViewById(R.id.bottomInfoView);
        tabView = (TabView) this.findViewById(R.id.tabView);
        scrollLayout = (ScrollLayout) this.findViewById(R.id.scrollLayout);
        leftInfoLayout = (LinearLayout) this.findViewById(R.id.leftInfoLayout);
        hostInfoLayout = (LinearLayout) this.findViewById(R.id.hostInfoLayout);
        toggleLayout = (RelativeLayout) this.findViewById(R.id.toggleLayout);
        toggleTextView = (TextView) this.findViewById(R.id.toggleTitleView);
        toggleButton = (LinearLayout) this.findViewById(R.id.toggleButton);
        toggleIcon = (ImageView) this.findViewById(R.id.toggleIcon);
        panelLayout = (LinearLayout) this.findViewById(R.id.panelLayout);
        menuOverlay = (LinearLayout) this.findViewById(R.id.menuOverlay);
        listView = (ListView) this.findViewById(R.id.listView);
        closeLayout = (LinearLayout) this.findViewById(R.id.closeLayout);

        toggleLayout.setOnClickListener(this);
        toggleButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        menuOverlay.setOnClickListener(this);
        this.closeLayout.setOnClickListener(this);

        this.bettingView.setOnClickListener(this);
        // Label order must match the page order in tabViewArray, because the tab strip and
        // scrollLayout are kept in step by index.
        String[] titles = {"分析", "欧赔", "让分", "大小分", "积分", "实况"};
        tabView.changeTheme("saishifenxi");
        tabView.setData(titles);
        tabView.setMyClickListener(new TabClickListener3(this));

        // Measuring with two UNSPECIFIED specs of size 0 gives the header's natural height before
        // any layout pass; that height sets the pull view's offset and the starting scrollOffset.
        int widthMeasureSpec = View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        headerLayout.measure(widthMeasureSpec, heightMeasureSpec);
        int height = headerLayout.getMeasuredHeight();
        int width = headerLayout.getMeasuredWidth();
        headerHeight = height;

        handler = new ActivityMessageHandler(this);
        pullRefreshView.setOnScrollListener(new TabSwitchCallback(this));
        pullRefreshView.setHeaderOffset(headerHeight);
        pullRefreshView.setOnRefreshListener(new TabRefreshCallback(this));
        scrollOffset = headerHeight;
        contentFrame.setReloadCallback(new ReloadCallback(this));

        // A single callback instance is shared by all six pages.
        ListRefreshCallback listRefreshCallback = new ListRefreshCallback(this);
        // 分析
        analysisTab1 = new JlAnalysisTabSel1(this);
        analysisTab1.setScheduleId(this.scheduleId);
        analysisTab1.setMatchItem(gameModel);
        analysisTab1.setListener(listRefreshCallback);
        tabViewArray[0] = (View) analysisTab1;
        tabViews.add(tabViewArray[0]);

        // 欧赔
        analysisTab2 = new JlAnalysisTabSel2(context);
        analysisTab2.setScheduleId(this.scheduleId);
        analysisTab2.setListener(listRefreshCallback);
        tabViewArray[1] = analysisTab2;
        tabViews.add(tabViewArray[1]);

        // 让分
        analysisTab3 = new JlAnalysisTabSel3(context);
        analysisTab3.setScheduleId(this.scheduleId);
        analysisTab3.setListener(listRefreshCallback);
        tabViewArray[2] = analysisTab3;
        tabViews.add(tabViewArray[2]);


        // 大小分
        analysisTab4 = new JlAnalysisTabSel4(context);
        analysisTab4.setScheduleId(this.scheduleId);
        analysisTab4.setListener(listRefreshCallback);
        tabViewArray[3] = analysisTab4;
        tabViews.add(tabViewArray[3]);

        // 积分
        analysisTab5 = new JlAnalysisTabSel5(context);
        analysisTab5.setScheduleId(this.scheduleId);
        analysisTab5.setListener(listRefreshCallback);
        tabViewArray[4] = analysisTab5;
        tabViews.add(tabViewArray[4]);


        // 实况
        analysisTab6 = new JlAnalysisTabSel6(context);
        analysisTab6.setScheduleId(this.scheduleId);
        analysisTab6.setListener(listRefreshCallback);
        // This page receives the header's bottomInfoView and statusView, so it can write into the
        // header as well as into its own page.
        analysisTab6.setFirstTab(this.bottomInfoView);
        analysisTab6.setSecondTab(this.statusView);
        tabViewArray[5] = analysisTab6;
        tabViews.add(tabViewArray[5]);


        // 添加子View
        tabViewArray[0].setTag(0);
        tabViewArray[1].setTag(1);
        tabViewArray[2].setTag(2);
        tabViewArray[3].setTag(3);
        tabViewArray[4].setTag(4);
        tabViewArray[5].setTag(5);
        for (int i = 0; i < tabViewArray.length; i++)
            scrollLayout.addView(tabViewArray[i]);

        // 监听页面滑动事件
        scrollLayout.setPageListener(new TabSelectCallback(this));
        this.tabIndex = this.tabIndex;
        // The tab strip and the page are both set to tabIndex so they open showing the same tab.
        this.tabView.setSelected(this.tabIndex);
        scrollLayout.setToScreen(this.tabIndex);
    }

    /**
     * Tab 0 calls populateViews instead of loadData; every other index reloads its page, and an
     * index outside 0 to 5 does nothing.
     */
    public final void refreshCurrentTab() {
        if (tabIndex == 0) {
            analysisTab1.populateViews();
        } else if (tabIndex == 1) {
            analysisTab2.loadData();
        } else if (tabIndex == 2) {
            analysisTab3.loadData();
        } else if (tabIndex == 3) {
            analysisTab4.loadData();
        } else if (tabIndex == 4) {
            analysisTab5.loadData();
        } else if (tabIndex == 5) {
            analysisTab6.loadData();
        }
    }

    /**
     * Takes one of three paths by range. From 0 down to just above -headerHeight it interpolates
     * with alpha = |range| / headerHeight. Above 0 it pins the range-0 layout. At -headerHeight or
     * below it keeps the collapsed layout and shifts it by the extra scroll. With headerHeight 200
     * and range -50, alpha is 0.25 and the grey level is (int)(255 * 0.75) = 191, which is hex
     * "bf", giving "#bfbfbf".
     */
    public final void updateHeaderAnimation(int range) {
        scrollOffset = range;
        if (range <= 0 && range > -headerHeight) {
            int absRange = Math.abs(range);
            float density = AppUtils.getDensity(context);
            int width = AppUtils.getScreenWidth(context);
            float alpha = ((float) absRange) / headerHeight;
            // 透明度
            String colorStr = Integer.toHexString((int) (255 * (1 - alpha)));
            // A value below 16 gives a single hex digit, for example 10 gives "a"; it is padded to
            // "0a" so the colour string keeps six digits.
            if (colorStr.length() == 1) {
                colorStr = "0" + colorStr;
            }
            // Repeating the same two digits three times makes a fully opaque grey. It runs from
            // white at range 0 (alpha 0) to black at full collapse (alpha 1).
            int color = Color.parseColor("#" + colorStr + colorStr + colorStr);

            // 客队
            int guestNameWidth = guestNameView.getWidth();
            int guestNameHeight = guestNameView.getHeight();
            int guestLeft = 0;
            int targetGuestTop = (int) (headerHeight - 10 * density + guestNameHeight / 2);
            // With width 720 and a name 120 wide: 240 - 120 - (120 - 60) + 30 = 90. The guest
            // name's left edge moves from 150 at range 0 to 60 at full collapse, where it is
            // centred in the first sixth of the screen.
            int targetGuestLeft = width / 3 - guestNameWidth
                    - (width / 6 - guestNameWidth / 2) + width / 24;
            guestLeft = (int) (width / 6 - guestNameWidth / 2 + targetGuestLeft
                    * (1 - alpha));
            // At range 0 this works out to about backLayout height minus 1.5 name heights. At full
            // collapse it is backLayout height + headerHeight - nameHeight - 10dp, the position
            // the last branch starts from.
            int guestTop = (int) (backLayout.getHeight() + headerHeight
                    - guestNameHeight - 10 * density - targetGuestTop
                    * (1 - alpha));
            int bottom = guestTop + guestNameHeight;
            guestNameView.layout(guestLeft, guestTop, guestLeft
                    + guestNameWidth, bottom);
            guestNameView.setTextColor(color);

            // 主队
            int hostNameWidth = hostNameView.getWidth();
            int hostNameHeight = hostNameView.getHeight();
            int hostLeft = 0;
            int targetHostTop = (int) (headerHeight - 10 * density + hostNameHeight / 2);
            // Mirrors the guest case. With width 720 and a name 120 wide the offset is 600 - 60 -
            // 480 + 30 = 90, so the host name's left edge moves from 450 to 540 and ends centred
            // in the last sixth.
            int targetHostLeft = width / 6 * 5 - hostNameWidth / 2
                    - width / 6 * 4 + width / 24;
            hostLeft = (int) (width / 6 * 5 - hostNameWidth / 2 - targetHostLeft
                    * (1 - alpha));
            int hostTop = (int) (backLayout.getHeight() + headerHeight
                    - hostNameHeight - (10 * density) - targetHostTop
                    * (1 - alpha));
            int hostBottom = hostTop + hostNameHeight;
            hostNameView.layout(hostLeft, hostTop, hostLeft + hostNameWidth,
                    hostBottom);
            hostNameView.setTextColor(color);

            int bottomInfoWidth = bottomInfoView.getWidth();
            int bottomInfoHeight = bottomInfoView.getHeight();
            int targetLeftInfoLeft = 0;
            // Vertical travel of the info line. At full collapse its top sits 5dp below backLayout
            // plus statusView, and it always spans the full screen width.
            int tragetLeftInfoTop = (int) (statusView.getHeight()
                    + backLayout.getHeight() / 2 + 5 * density + bottomInfoHeight
                    / 2);
            targetLeftInfoLeft = 0;
            int leftInfoTop = (int) (backLayout.getHeight()
                    + statusView.getHeight() + 5 * density - tragetLeftInfoTop
                    * (1 - alpha));
            int leftInfoBottom = leftInfoTop + bottomInfoHeight;
            bottomInfoView.layout(targetLeftInfoLeft, leftInfoTop, width,
                    leftInfoBottom);
            bottomInfoView.setTextColor(color);

            // 标题
            AlphaAnimation animation = new AlphaAnimation(lastAlpha, alpha);
            animation.setFillAfter(true);
            lastAlpha = alpha;
            titleView.startAnimation(animation);
            subtitleView.startAnimation(animation);
            headerLayout.startAnimation(animation);
        } else if (range > 0) {
            int absRange = Math.abs(range);
            float density = AppUtils.getDensity(context);
            int width = AppUtils.getScreenWidth(context);
            float alpha = 1f;
            // 透明度
            String colorStr = Integer.toHexString((int) (255 * (alpha)));
            if (colorStr.length() == 1) {
                colorStr = "0" + colorStr;
            }
            int color = Color.parseColor("#" + colorStr + colorStr + colorStr);

            // 客队
            int guestNameWidth = guestNameView.getWidth();
            int guestNameHeight = guestNameView.getHeight();
            int guestLeft = 0;
            int targetGuestTop = (int) (headerHeight - 10 * density + guestNameHeight / 2);
            int targetGuestLeft = width / 3 - guestNameWidth
                    - (width / 6 - guestNameWidth / 2) + width / 24;
            guestLeft = (int) (width / 6 - guestNameWidth / 2 + targetGuestLeft
                    * (alpha));
            int guestTop = (int) (backLayout.getHeight() + headerHeight
                    - guestNameHeight - 10 * density - targetGuestTop * (alpha));
            int bottom = guestTop + guestNameHeight;
            guestNameView.layout(guestLeft, guestTop, guestLeft
                    + guestNameWidth, bottom);
            guestNameView.setTextColor(color);

            // 主队
            int hostNameWidth = hostNameView.getWidth();
            int hostNameHeight = hostNameView.getHeight();
            int hostLeft = 0;
            int targetHostTop = (int) (headerHeight - 10 * density + hostNameHeight / 2);
            int targetHostLeft = width / 6 * 5 - hostNameWidth / 2
                    - width / 6 * 4 + width / 24;
            hostLeft = (int) (width / 6 * 5 - hostNameWidth / 2 - targetHostLeft
                    * (alpha));
            int hostTop = (int) (backLayout.getHeight() + headerHeight
                    - hostNameHeight - (10 * density) - targetHostTop
                    * (alpha));
            int hostBottom = hostTop + hostNameHeight;
            hostNameView.layout(hostLeft, hostTop, hostLeft + hostNameWidth,
                    hostBottom);
            hostNameView.setTextColor(color);

            int bottomInfoWidth = bottomInfoView.getWidth();
            int bottomInfoHeight = bottomInfoView.getHeight();
            int targetLeftInfoLeft = 0;
            int tragetLeftInfoTop = (int) (statusView.getHeight()
                    + backLayout.getHeight() / 2 + 5 * density + bottomInfoHeight
                    / 2);
            targetLeftInfoLeft = 0;
            int leftInfoTop = (int) (backLayout.getHeight()
                    + statusView.getHeight() + 5 * density - tragetLeftInfoTop
                    * (alpha));
            int leftInfoBottom = leftInfoTop + bottomInfoHeight;
            bottomInfoView.layout(targetLeftInfoLeft, leftInfoTop, width,
                    leftInfoBottom);
            bottomInfoView.setTextColor(color);

            // 标题
            AlphaAnimation animation = new AlphaAnimation(lastAlpha, 0);
            animation.setFillAfter(true);
            lastAlpha = 0;
            titleView.startAnimation(animation);
            subtitleView.startAnimation(animation);
            headerLayout.startAnimation(animation);
        } else {
            int width = AppUtils.getScreenWidth(context);
            float density = AppUtils.getDensity(context);

            int absRange = Math.abs(range);

            // 客队信息
            int guestNameWidth = guestNameView.getWidth();
            int guestNameHeight = guestNameView.getHeight();
            int guestLeft = width / 6 - guestNameWidth / 2;
            int guestBottom = guestLeft + guestNameWidth;
            int guestTop = (int) (backLayout.getHeight() + headerHeight
                    - guestNameHeight - 10 * density + absRange - headerHeight);
            int guestBottomTop = guestTop + guestNameHeight;
            guestNameView.layout(guestLeft, guestTop, guestBottom,
                    guestBottomTop);
            guestNameView.setTextColor(0xff000000);

            // 主队信息
            int hostNameWidth = hostNameView.getWidth();
            int hostNameHeight = hostNameView.getHeight();
            int hostLeft = width / 6 * 5 - hostNameWidth / 2;
            int hostRight = hostLeft + hostNameWidth;
            int hostTop = (int) (backLayout.getHeight() + headerHeight
                    - hostNameHeight - 10 * density + absRange - headerHeight);
            int hostBottom = hostTop + hostNameHeight;
            hostNameView.layout(hostLeft, hostTop, hostRight, hostBottom);
            hostNameView.setTextColor(0xff000000);

            int bottomInfoWidth = bottomInfoView.getWidth();
            int bottomInfoHeight = bottomInfoView.getHeight();
            int bottomInfoLeft = 0;
            int bottomInfoTop = (int) (5 * density + (backLayout.getHeight()
                    + statusView.getHeight()) + absRange - headerHeight);
            int bottomInfoRight = width;
            int bottomInfoBottom = bottomInfoTop + bottomInfoHeight;
            bottomInfoView.layout(bottomInfoLeft, bottomInfoTop,
                    bottomInfoRight, bottomInfoBottom);
            bottomInfoView.setTextColor(0xff000000);

            // Clearing the animations drops the filled opacity, so these views show at their own
            // opacity while fully collapsed.
            titleView.clearAnimation();
            subtitleView.clearAnimation();
            headerLayout.clearAnimation();
        }

    }

    protected void ViewListen() {
    }

    /**
     * The last tab's timer is stopped before finishing. The caller receives result code 1000002
     * with needLoadData in the "needLoadData" extra.
     */
    @Override
    public void finish() {
        analysisTab6.stopTimer();
        Intent intent = new Intent();
        intent.putExtra("needLoadData", needLoadData);
        setResult(1000002, intent);
        super.finish();
    }

    /**
     * Fills the header from gameModel and hands the team names to the last tab before the briefing
     * request starts.
     */
    protected void DataInit() {
        this.guestNameView.setText(gameModel.guest);
        try {
            String matchTime = gameModel.matchTime;
            // Keeps the text between the first '-' and the last ':'. With no '-' the start becomes
            // 0. With no ':', or one placed before the '-', substring throws and the catch shows
            // the raw string; a null matchTime also lands in the catch.
            String formatedMatchTime = matchTime.substring(
                    matchTime.indexOf("-") + 1, matchTime.lastIndexOf(":"));
            this.matchTimeView.setText(formatedMatchTime);
        } catch (Exception e) {
            this.matchTimeView.setText(gameModel.matchTime);
        }
        this.hostNameView.setText(gameModel.host);
        this.leagueView.setText(gameModel.leagueStr);

        // The guest is passed as the first team and the host as the second, the same order the
        // header places them left and right.
        this.analysisTab6.setFirstTeamName(gameModel.guest);
        this.analysisTab6.setSecondTeamName(gameModel.host);
        loadBriefing();
    }

    protected void Destroy() {
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toggleLayout:
            case R.id.toggleButton: {
                // Opening sets the flag first, shows the overlay, and slides the panel up from one
                // screen height below to its place over 300 ms.
                if (panelOpen) {
                    this.hidePanel();
                } else {
                    panelOpen = true;
                    this.menuOverlay.setVisibility(View.VISIBLE);
                    TranslateAnimation animation = new TranslateAnimation(0, 0,
                            AppUtils.getScreenHeight(context), 0);
                    animation.setDuration(300);
                    panelLayout.startAnimation(animation);
                }
                break;
            }
            case R.id.backLayout:
                this.finish();
                break;
            // Taps on the overlay outside the panel or on the close control both hide the panel.
            case R.id.menuOverlay:
            case R.id.closeLayout:
                hidePanel();
                break;
            case R.id.bettingView:
                // An empty token sends the user to login with a toast instead of sending
                // the request.
                if (CbbApplication.token.equals("")) {
                    AppUtils.startActivity(context, LoginActivity.class, null);
                    AppUtils.showCenterToast(context, "你还没有登录 ，请先登录");
                } else {
                    // Uses a local map instead of the inherited param, so loadBriefing's shared
                    // map is left untouched. It sends the same gameName as onResume does.
                    HashMap<String, String> param = new HashMap<String, String>();
                    param.clear();
                    param.put("scheduleId", "" + this.scheduleId);
                    param.put("gameName", "Sporttrey306");
                    doAsync(new JlLoadStartCallback(this), new JlSummaryRequest(
                            this, param), new FollowToggleCallback(this));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the panel is open, any key closes it and the event is consumed; otherwise the key
        // goes to the default handling.
        boolean result = false;
        if (panelOpen) {
            hidePanel();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Sent on every return to the foreground, with its own map, so the state shown follows
        // changes made elsewhere, such as after the login screen opened from the betting view.
        HashMap<String, String> param = new HashMap<String, String>();
        param.clear();
        param.put("scheduleId", "" + this.scheduleId);
        param.put("gameName", "Sporttrey306");
        doAsync(new EmptyStringCallback(this), new ParamsRequest(this, param),
                new AttentionStateCallback(this));

    }
}
