/*
 * Paged draw history for one game. AppInit builds the adapter over openModels, so the list view
 * shows rows from that list. ViewInit attaches the adapter, adds a hidden load-more footer and
 * registers a refresh listener. DataInit shows the draw schedule for known game codes and requests
 * page 1. loadPage is the single request path: it sets type and pn in the inherited param map and
 * starts the async load, whose helpers receive this activity and can reach openModels, the
 * adapter, currentPage and lastPage. The footer, the bet button and item taps each go to their own
 * helper listener.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.adapter.LotteryOpenHistoryAdapter;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LotteryOpenHistoryListModel;
import com.brarevio.lottery.model.LotteryOpenModel;
import com.brarevio.lottery.view.LoadMoreView;
import com.brarevio.lottery.view.MyListView;
import com.brarevio.lottery.view.TopView;

import java.util.ArrayList;

public class LotteryOpenHistoryActivity extends BaseActivity {
    private TopView topView;
    private TextView drawTimeText;

    MyListView historyList;
    private LinearLayout bettingLayout;
    private Button betButton;
    LoadMoreView loadMoreView;

    LotteryOpenHistoryAdapter historyAdapter;

    String gameCode = "";
    String gameName = "";
    /**
     * This is the backing list handed to the adapter in AppInit; the rows shown come from it.
     */
    ArrayList<LotteryOpenModel> openModels = new ArrayList<LotteryOpenModel>();

    BaseDataModel<LotteryOpenHistoryListModel> dataModel = new BaseDataModel<LotteryOpenHistoryListModel>();

    /**
     * Both start at page 1, the same page DataInit requests first.
     */
    int currentPage = 1;
    int lastPage = 1;

    @Override
    protected void AppInit() {
        setContentView(R.layout.lottery_history);
        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                gameCode = extras.getString("gamecode");
                gameName = extras.getString("gamename");
            }
        }
        historyAdapter = new LotteryOpenHistoryAdapter(context, openModels);
    }

    @Override
    protected void ViewInit() {
        topView = (TopView) findViewById(R.id.top_view);
        drawTimeText = (TextView) findViewById(R.id.draw_time);
        historyList = (MyListView) findViewById(R.id.list_view);
        bettingLayout = (LinearLayout) findViewById(R.id.betting_layout);

        historyList.setAdapterWithTime(historyAdapter);
        loadMoreView = new LoadMoreView(context);
        // The footer is added once here and starts hidden; this class never shows it again.
        loadMoreView.toggleVisible(false);
        historyList.addFooterView(loadMoreView);
        // 足彩14场、9场以外显示投注栏
        if (!gameCode.equals("ZuCai14") && !gameCode.equals("ZuCai9")) {
            bettingLayout.setVisibility(View.VISIBLE);
        }
        betButton = (Button) findViewById(R.id.bet_button);
        betButton.setText(new StringBuilder().append(gameName).append("投注").toString());

        historyList.setRefreshListener(new OpenHistoryRefreshListener(this));
    }

    @Override
    protected void DataInit() {
        topView.setTitle(gameName);
        topView.resetLeftText();

        // Only the codes listed here get a schedule line, and PaiLieSan and PaiLieWu share the
        // text used for 3d. For any other code the draw-time text keeps the visibility set in the
        // layout.
        if (gameCode.equals("ssq")) {
            drawTimeText.setVisibility(View.VISIBLE);
            drawTimeText.setText("周二、四、日晚21:15开奖");
        } else if (gameCode.equals("ChaoJiDaLeTou")) {
            drawTimeText.setVisibility(View.VISIBLE);
            drawTimeText.setText("周一、三、六晚20:30开奖");
        } else if (gameCode.equals("3d")) {
            drawTimeText.setVisibility(View.VISIBLE);
            drawTimeText.setText("每天20:30开奖");
        } else if (gameCode.equals("PaiLieSan") || gameCode.equals("PaiLieWu")) {
            drawTimeText.setVisibility(View.VISIBLE);
            drawTimeText.setText("每天20:30开奖");
        } else if (gameCode.equals("307")) {
            drawTimeText.setVisibility(View.VISIBLE);
            drawTimeText.setText("周一、三、五晚21:15开奖");
        } else if (gameCode.equals("QiXingCai")) {
            drawTimeText.setVisibility(View.VISIBLE);
            drawTimeText.setText("周二、五、日晚20:30开奖");
        }
        // DataInit always requests the first page, whatever currentPage holds.
        loadPage(1);
    }

    @Override
    protected void ViewListen() {
        loadMoreView.setOnClickListener(new OpenHistoryReloadClickListener(this));
        betButton.setOnClickListener(new OpenHistoryBuyClickListener(this));

        // 设置条目点击监听
        historyList.setOnItemClickListener(new OpenHistoryItemClickListener(this));
    }

    /**
     * Takes a 1-based page number sent as text; loadPage(2) sets pn to "2". Both keys are put
     * again on each call and other keys in param are not cleared.
     */
    final void loadPage(int pageNumber) {
        // 添加参数
        param.put("type", gameCode);
        param.put("pn", String.valueOf(pageNumber));

        doAsync(new OpenHistoryLoadingCallback(this), new OpenHistoryRequest(this),
                new OpenHistoryResponseHandler(this));
    }

    @Override
    protected void Destroy() {

    }
}
