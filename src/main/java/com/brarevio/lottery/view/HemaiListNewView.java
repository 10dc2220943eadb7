/*
 * Builds a screen of four list pages, one per tab, that share a filter panel and a play-code grid.
 * initView creates the pages and registers them in statViews and in the ScrollLayout in one order.
 * It also wires listener objects that each receive this view. selectPlayCode and switchTab push
 * the chosen play code into every page, reset the pages and load the page at an index through
 * showStat. loadData resets the shared request state and hands three helper objects to TaskRunner,
 * and refreshIfExpired repeats the reset and load once refreshInterval has passed.
 */
package com.brarevio.lottery.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.PlayCodeAdapter;
import com.brarevio.lottery.callback.TaskRunner;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.HemaiMemberModel;
import com.brarevio.lottery.model.HemaiStarListModel;
import com.brarevio.lottery.model.PlayCodeModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class HemaiListNewView extends LinearLayout {
    Context context = null;
    TopView topView;
    TabView tabView;
    PullToRefreshViewForViewPaper pullToRefreshView;
    NetworkWrongView networkWrongView;
    RelativeLayout listLayout;
    FrameLayout filterLayout;
    TextView titleText;
    TextView leftText;
    TextView rightText;
    Button sendMoneyButton;
    ZhanjiLevelView levelView;
    private ImageView headerImage;
    private ImageView bgImage;
    private GridView playCodeGrid;
    private PlayCodeAdapter adapter;

    protected ProgressDialog progressDialog;
    /**
     * Starts at 0, so the first refreshIfExpired call always passes its elapsed-time check.
     */
    long lastRefreshTime = 0;
    private String selectedPlayCode = "";  //当前彩种，默认全部
    int selectedIndex = 0;    //当前彩种序列

    /**
     * The four pages built in initView; for each page, its constructor index, its tag, its slot in
     * statViews and its screen in scrollLayout are the same number from 0 to 3.
     */
    HemaiListView progressStat;
    HemaiListView levelStat;
    HemaiListView moneyStat;
    HemaiListView rankStat;

    private ScrollLayout scrollLayout;
    Animation inAnimation;
    Animation outAnimation;

    private LayoutInflater inflater = null;
    /**
     * Indexed by tab position: showStat and switchTab look pages up here, so its order has to
     * match the scrollLayout screens and the tab labels.
     */
    private ArrayList<HemaiListView> statViews = new ArrayList<HemaiListView>();

    private ArrayList<HemaiMemberModel> members = new ArrayList<HemaiMemberModel>();
    BaseDataModel<HemaiStarListModel> starListData = new BaseDataModel<HemaiStarListModel>();
    HashMap<String, String> requestParams = new HashMap<String, String>();

    Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    ArrayList<PlayCodeModel> playCodes = new ArrayList<PlayCodeModel>();

    /**
     * 3 × 60 × 1000 = 180000 ms, which refreshIfExpired compares with the time since
     * lastRefreshTime.
     */
    private int refreshInterval = 1000 * 60 * 3;// 自动刷新间隔

    public HemaiListNewView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HemaiListNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * The tab index that selectPlayCode and refreshIfExpired reload; it is package-visible, so
     * classes in this package can change it.
     */
    int currentTab = 0;

    /**
     * Pages 0 to 2 load their first page and page 3 loads the star list, each only when that page
     * is not already loading; every case shows the filter panel. A position outside 0 to 3 throws
     * from statViews.get before the switch is reached.
     */
    final void showStat(int position) {
        HemaiListView view = statViews.get(position);
        switch (position) {
            case 0:
                if (!view.isLoading()) {
                    view.loadPage(1);
                }
                filterLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (!view.isLoading()) {
                    view.loadPage(1);
                }
                filterLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (!view.isLoading()) {
                    view.loadPage(1);
                }
                filterLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                if (!view.isLoading()) {
                    view.loadStarList();
                }
                filterLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void initView() {

        // Inflating with this as root attaches the layout to this view, so lookups on the returned
        // view and on this find the same children.
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_hemai_list_new, this);

        topView = (TopView) view.findViewById(R.id.todayopen_top);
        tabView = (TabView) view.findViewById(R.id.todayopen_tab);
        pullToRefreshView = (PullToRefreshViewForViewPaper) findViewById(R.id.todayopen_pulltorefresh);
        networkWrongView = (NetworkWrongView) view.findViewById(R.id.hemai_wrong);

        listLayout = (RelativeLayout) view.findViewById(R.id.hemai_list_layout);
        playCodeGrid = (GridView) view.findViewById(R.id.play_code_grid);
        filterLayout = (FrameLayout) view.findViewById(R.id.filter_layout);
        headerImage = (ImageView) view.findViewById(R.id.hemai_header_image);
        bgImage = (ImageView) view.findViewById(R.id.hemai_bottle_background);
        titleText = (TextView) view.findViewById(R.id.hemai_bottle_title);
        levelView =  (ZhanjiLevelView) view.findViewById(R.id.hemai_bottle_level_layout);
        leftText = (TextView) view.findViewById(R.id.hemail_request_top_left);
        rightText = (TextView) view.findViewById(R.id.hemai_request_top_right);
        sendMoneyButton = (Button) view.findViewById(R.id.hemai_request_bottom);

        headerImage.setVisibility(VISIBLE);
        bgImage.setImageResource(R.drawable.hemai_list_empty_bg);
        titleText.setTextColor(0xffe84c00);

        scrollLayout = (ScrollLayout) view.findViewById(R.id.hemai_list_view_pager);

        progressStat = new HemaiListView(context, 0, "progress");
        levelStat = new HemaiListView(context, 1, "level");
        moneyStat = new HemaiListView(context, 2, "money");
        rankStat = new HemaiListView(context, 3, "");

        progressStat.setTag(0);
        levelStat.setTag(1);
        moneyStat.setTag(2);
        rankStat.setTag(3);

        // Adding the pages in the same order to statViews and scrollLayout keeps the list index
        // and the screen index equal. switchTab needs this because it passes one position to both
        // showStat and setToScreen.
        statViews.add(progressStat);
        statViews.add(levelStat);
        statViews.add(moneyStat);
        statViews.add(rankStat);

        scrollLayout.addView(progressStat);
        scrollLayout.addView(levelStat);
        scrollLayout.addView(moneyStat);
        scrollLayout.addView(rankStat);
        HemaiListRefreshListener hemaiRefreshListener = new HemaiListRefreshListener(this);
        progressStat.setListener(hemaiRefreshListener);
        levelStat.setListener(hemaiRefreshListener);
        moneyStat.setListener(hemaiRefreshListener);
        rankStat.setListener(hemaiRefreshListener);

        inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_down_in);
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up_out);

        String[] data = new String[]{"按进度", "按战绩", "按金额 ", "红人榜"};
        tabView.setData(data);

        // Both specs are size 0 in UNSPECIFIED mode, so the filter panel measures at its natural
        // size before any layout pass; that height becomes the pull-to-refresh header offset.
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);

        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);

        filterLayout.measure(height, width);

        int offset = filterLayout.getMeasuredHeight();
        filterLayout.getMeasuredWidth();

        pullToRefreshView.setHeaderOffset(offset);

        pullToRefreshView.setOnRefreshListener(new HemaiListTabRefreshListener(this));

        // Entry 0 carries the play code equal to the initial selectedPlayCode, so picking it first
        // changes nothing. selectPlayCode indexes this list by grid position, and the adapter
        // receives the list in this order.
        selectedPlayCode = "";
        playCodes.clear();
        PlayCodeModel model = new PlayCodeModel();
        model.playCode = "";
        model.playName = "全部合买";
        playCodes.add(model);
        PlayCodeModel model2 = new PlayCodeModel();
        model2.playCode = "ssq";
        model2.playName = "双色球";
        playCodes.add(model2);
        PlayCodeModel model3 = new PlayCodeModel();
        model3.playCode = "3d";
        model3.playName = "福彩3D";
        playCodes.add(model3);
        PlayCodeModel model4 = new PlayCodeModel();
        model4.playCode = "ChaoJiDaLeTou";
        model4.playName = "大乐透";
        playCodes.add(model4);
        PlayCodeModel model6 = new PlayCodeModel();
        model6.playCode = "PaiLieSan";
        model6.playName = "排列三";
        playCodes.add(model6);
        PlayCodeModel model7 = new PlayCodeModel();
        model7.playCode = "ZuCai14";
        model7.playName = "足彩";
        playCodes.add(model7);
        PlayCodeModel model8 = new PlayCodeModel();
        model8.playCode = "Sporttrey301";
        model8.playName = "竞足";
        playCodes.add(model8);
        PlayCodeModel model9 = new PlayCodeModel();
        model9.playCode = "RQSPFu";
        model9.playName = "北单";
        playCodes.add(model9);
        PlayCodeModel model10 = new PlayCodeModel();
        model10.playCode = "Sporttrey307";
        model10.playName = "竞篮";
        playCodes.add(model10);

        adapter = new PlayCodeAdapter(context, playCodes);

        playCodeGrid.setAdapter(adapter);
        topView.showDetail("全部合买");
        // Each handler below is a separate class holding this view, so it can reach the
        // package-visible fields and methods here.
        topView.setToggleListener(new HemaiListRefreshRunner(this));
        topView.setSubmitButton("我的定制", new HemaiListHelpListener(this));
        playCodeGrid.setOnItemClickListener(new HemaiListItemClickListener(this));

        listLayout.setOnClickListener(new HemaiListClickRefresher(this));
        tabView.setMyClickListener(new HemaiListTabClickListener(this));
        networkWrongView.setRetryListener(new HemaiListRetryClickListener(this));
        scrollLayout.setPageListener(new HemaiListTabSelectListener(this));
    }

    // 带动画地显示或隐藏彩种选择面板
    static void toggleListLayout(HemaiListNewView view) {
        // The current visibility picks the direction: a visible panel plays outAnimation and
        // becomes GONE, and any other state plays inAnimation and becomes VISIBLE, so two calls
        // restore the starting state.
        if (view.listLayout.getVisibility() == View.VISIBLE) {
            view.listLayout.startAnimation(view.outAnimation);
            view.listLayout.setVisibility(View.GONE);
        } else {
            view.listLayout.startAnimation(view.inAnimation);
            view.listLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both shared collections are emptied first, so the three helper objects, each given this
     * view, start from only type=1 in requestParams and an empty member list.
     */
    public final void loadData() {
        requestParams.clear();
        requestParams.put("type", "1");
        members.clear();

        TaskRunner.execute(
                new HemaiListEmptyCallback(this),
                new HemaiListRequestTask(this),
                new HemaiStarListCallback(this));

    }

    /**
     * Acts only when the play code at position differs from the current one: it stores that code,
     * shows its name in the top view and reloads the current tab with reset. Example: with entry 0
     * selected, position 1 sets selectedPlayCode to ssq, shows 双色球 and calls switchTab(currentTab,
     * true); picking position 1 again only updates selectedIndex.
     */
    protected final void selectPlayCode(int position) {
        if (playCodes != null && playCodes.size() >= position) {
            selectedIndex = position;
            if (!selectedPlayCode.equals(playCodes.get(position).playCode)) {
                selectedPlayCode = playCodes.get(position).playCode;
                topView.showDetail(playCodes.get(position).playName);
                switchTab(currentTab, true);
            }
        }
    }

    /**
     * With reset, every page first receives the selected play code through setType and is then
     * reset, all before showStat, so the load it starts comes after each page has the current
     * code. Without reset, the pages keep their state.
     */
    public final void switchTab(int position, boolean reset) {
        if (reset) {
            for (int i = 0; i < statViews.size(); i++) {
                statViews.get(i).setType(selectedPlayCode);
                statViews.get(i).reset();
            }
        }
        showStat(position);
        scrollLayout.setToScreen(position);
    }

    /**
     * Refreshes only when at least refreshInterval has passed since lastRefreshTime. Example:
     * 200000 ms elapsed is at least 180000, so it shows a progress dialog kept in progressDialog,
     * reloads the current tab with reset and calls loadData; after 100000 ms nothing happens.
     */
    public final void refreshIfExpired() {
        // 如果距离上次自动刷新时间已超过3分钟
        if ((System.currentTimeMillis() - lastRefreshTime) >= refreshInterval) {
            progressDialog = ProgressDialogUtil.showProgress(context);
            switchTab(currentTab, true);
            loadData();
        }
    }
}
