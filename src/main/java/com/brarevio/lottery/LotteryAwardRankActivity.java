/*
 * Award ranking screen: three swipeable pages sit under a tab bar labelled latest, yesterday and
 * monthly. ViewInit builds one AwardRankView per tab, each with its own int argument (-1, 0 or 1).
 * All three pages share one detail overlay and one reload listener. DataInit shows a progress
 * dialog and loads only the first page. Tab clicks, page swipes and pull-to-refresh go to helper
 * listeners that receive this activity, and through it they reach rankViews, currentIndex and the
 * views held in fields.
 */
package com.brarevio.lottery;

import android.view.View;
import android.widget.RelativeLayout;

import com.brarevio.lottery.view.AwardRankView;
import com.brarevio.lottery.view.LotteryAwardDetailView;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.brarevio.lottery.view.PullToRefreshViewForViewPaper;
import com.brarevio.lottery.view.ScrollLayout;
import com.brarevio.lottery.view.TabView;
import com.brarevio.lottery.view.TopView;

/**
 * 中奖排行
 * 
 */
public class LotteryAwardRankActivity extends BaseActivity {
    private TopView topView;
    PullToRefreshViewForViewPaper refreshView;
    TabView tabView;
    ScrollLayout scrollLayout;
    /**
     * The array is indexed in tab order, and the setup loop gives page i the tag i so the shared
     * reload listener can tell the pages apart.
     */
    AwardRankView rankViews[] = new AwardRankView[3];

    /**
     * Starts at 0, matching the first screen selected by setToScreen(0) in DataInit.
     */
    int currentIndex = 0;

    @Override
    protected void AppInit() {
        setContentView(R.layout.award_rank);
    }

    @Override
    protected void ViewInit() {

        topView = (TopView) findViewById(R.id.top_view);
        refreshView = (PullToRefreshViewForViewPaper) findViewById(R.id.reflresh_view);
        tabView = (TabView) findViewById(R.id.tabview);
        scrollLayout = (ScrollLayout) findViewById(R.id.viewLayout);
        
        topView.setTitle("中奖榜");
        topView.resetLeftText();
        
        tabView.changeTabbg(R.drawable.lottery_main_bg);
        tabView.setData(new String[] { "最新", "昨日", "月榜" });


        //详情layout
        LotteryAwardDetailView lotteryAwardDetailView = new LotteryAwardDetailView(context);
        rankViews[0] = new AwardRankView(this, -1, lotteryAwardDetailView);
        rankViews[1] = new AwardRankView(this, 0, lotteryAwardDetailView);
        rankViews[2] = new AwardRankView(this, 1, lotteryAwardDetailView);
        AwardRankReloadListener listener = new AwardRankReloadListener(this);
        for (int i = 0; i < rankViews.length; i++) {
            rankViews[i].setTag(i);
            rankViews[i].setListener(listener);
            scrollLayout.addView(rankViews[i]);
        }
        // The shared detail view is added over the whole content at full size and stays hidden
        // until something sets it visible.
        addContentView(lotteryAwardDetailView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
        lotteryAwardDetailView.setVisibility(View.GONE);
    }

    @Override
    protected void DataInit() {
        // pgView is an inherited field. Only page 0 is loaded here; the other two pages are not
        // loaded in this method.
        pgView = ProgressDialogUtil.showProgress(context);
        rankViews[0].loadData();
        scrollLayout.setToScreen(0);
    }

    @Override
    protected void ViewListen() {
        tabView.setMyClickListener(new AwardRankTabClickListener(this));
        scrollLayout.setPageListener(new AwardRankTabSelectListener(this));
        refreshView.setOnRefreshListener(new AwardRankRefreshListener(this));
    }

    @Override
    protected void Destroy() {
        
    }

}
