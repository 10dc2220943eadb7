/*
 * Match result history for one game, shown as an expandable list of group titles with their match
 * rows, plus a slide-in panel for choosing an issue. AppInit reads the game code and name from the
 * intent, loads the show and hide animations, and builds the expandable adapter over groupTitles
 * and groupItems, which ViewInit then attaches. loadHistory is the request path: it resets the
 * inherited param map to the single issue key and starts the async load through helpers that
 * receive this activity. toggleFilterPanel flips the panel. The filter button, panel taps, filter
 * list items and pull-to-refresh all go to helper listeners built around this activity.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.brarevio.lottery.adapter.JcjlSummaryAdapter;
import com.brarevio.lottery.jcanalysis.IssueAdapter;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LotteryOpenJcJzJlHistoryListModel;
import com.brarevio.lottery.model.LotteryOpenJcJzJlModel;
import com.brarevio.lottery.view.PullToRefreshView;
import com.brarevio.lottery.view.TopView;

import java.util.ArrayList;
import java.util.List;

public class LotteryOpenJcBdHistoryActivity extends BaseActivity {
    private TopView topView;
    PullToRefreshView refreshView;
    ExpandableListView expandableList;
    private LinearLayout bettingLayout;
    private Button betButton;
    private ImageView filterButton;
    RelativeLayout filterPanel;
    ListView filterList;
    LinearLayout filterContainer;

    private Animation showAnimation;
    private Animation hideAnimation;

    JcjlSummaryAdapter expandAdapter;
    IssueAdapter analysisAdapter;

    String gameCode = ""; // 彩种
    private String gameName = ""; // 彩种名字

    ArrayList<String> issues = new ArrayList<String>();
    /**
     * Starts empty, so the first loadHistory call sends the empty initial value as issue.
     */
    String issue = ""; // 选择的期次

    //一级列表
    List<String> groupTitles = new ArrayList<String>();
    //多级子列表
    List<List<LotteryOpenJcJzJlModel>> groupItems = new ArrayList<List<LotteryOpenJcJzJlModel>>();

    BaseDataModel<LotteryOpenJcJzJlHistoryListModel> dataModel = new BaseDataModel<LotteryOpenJcJzJlHistoryListModel>();

    @Override
    protected void AppInit() {
        setContentView(R.layout.jcbd_history);

        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                gameCode = extras.getString("gamecode");
                gameName = extras.getString("gamename");
            }
        }

        // 设置动画
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.top_in);
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.top_out);

        // The titles and item lists are passed together, so index i of groupItems holds the match
        // rows for title i.
        expandAdapter = new JcjlSummaryAdapter(context, groupTitles, groupItems);
    }

    @Override
    protected void ViewInit() {
        topView = (TopView) findViewById(R.id.top_view);
        refreshView = (PullToRefreshView) findViewById(R.id.reflresh_view);
        expandableList = (ExpandableListView) findViewById(R.id.list_view);
        bettingLayout = (LinearLayout) findViewById(R.id.betting_layout);
        betButton = (Button) findViewById(R.id.bet_button);
        filterPanel = (RelativeLayout) findViewById(R.id.filter_panel);
        filterList = (ListView) findViewById(R.id.filter_list);
        filterButton = (ImageView) findViewById(R.id.filter);
        filterContainer = (LinearLayout) findViewById(R.id.filter_container);

        expandableList.setAdapter(expandAdapter);

        // Unlike the other history screens, this one shows the betting bar for every game code.
        // The button reads the game name followed by the history string resource.
        bettingLayout.setVisibility(View.VISIBLE);
        betButton.setText(new StringBuilder().append(gameName)
                .append(getResources().getString(R.string.history)).toString());

        filterList.setOnItemClickListener(new JcBdHistoryItemClickListener(
                this));

        refreshView.setOnHeaderRefreshListener(new JcBdHistoryRefreshListener(this));
    }

    @Override
    protected void DataInit() {
        topView.setTitle(gameName);
        topView.resetLeftText();
        loadHistory();
    }

    @Override
    protected void ViewListen() {

        betButton.setOnClickListener(new BdHistoryBuyClickListener(this));
        filterButton.setOnClickListener(new BdHistoryRefreshClickListener(this));

        filterPanel.setOnClickListener(new BdHistoryHideClickListener(this));
    }

    /**
     * A visible panel animates out and is set GONE; any other state animates in and is set
     * VISIBLE.
     */
    public final void toggleFilterPanel() {
        if (filterPanel.getVisibility() == View.VISIBLE) {
            filterPanel.startAnimation(hideAnimation);
            filterPanel.setVisibility(View.GONE);
        } else {
            filterPanel.startAnimation(showAnimation);
            filterPanel.setVisibility(View.VISIBLE);
        }
    }

    final void loadHistory() {
        // param is cleared first so that only issue is sent; gameCode is not part of this request.
        param.clear();
        param.put("issue", issue);

        // The load starts asynchronously, and its result is handled by BdHistoryResponseCallback
        // rather than here.
        doAsync(new BdHistoryLoadStartCallback(this), new BdHistoryRequestTask(this), new BdHistoryResponseCallback(this));
    }

    @Override
    protected void Destroy() {

    }
}
