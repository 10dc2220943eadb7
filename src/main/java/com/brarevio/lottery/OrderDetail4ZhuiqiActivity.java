/*
 * Detail screen for a recurring-issue order. AppInit reads the order id, issue, source and unpaid
 * flag from the intent. ViewInit binds the shared order-detail layout and, for unpaid orders,
 * shows the pay bar instead of the bottom buttons. DataInit chooses the request keys by source and
 * starts the async load, whose callbacks fill orderModel and the header views. Listener and
 * callback classes change the activity's state through its package fields and the static helpers
 * here.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetDataForNumModel;
import com.brarevio.lottery.model.BetDataInnerForJcModel;
import com.brarevio.lottery.model.GouRecordModel;
import com.brarevio.lottery.view.PullToRefreshView;
import com.brarevio.lottery.view.TopView;

import java.util.ArrayList;

public class OrderDetail4ZhuiqiActivity extends BaseActivity {

    String orderId = "";
    String orderViewType;

    Button buyButton; // 购买，或者游戏大厅
    Button buyHallButton; // 购买，或者游戏大厅
    Button wanfaButton; // 玩法
    Button extraButton;
    Button feedbackButton; // 反馈
    LinearLayout bottomLayout; // 底部条

    RelativeLayout unpayLayout; // 未支付提示条

    View headerView; // 顶部视图
    ImageView statusImage; // 状态
    TextView titleText; // 彩种
    TextView subtitleText;
    LinearLayout infoLayout; // 文本条
    TextView infoText;
    TextView amountText; // 价格
    TextView issueText; // 期号
    TextView statusText; // 状态
    TextView timeText; // 时间
    TextView numberText; // 号码
    TextView moneyText; // 金额
    LinearLayout progressLayout;
    TextView row1Text; // 盈利/和
    LinearLayout recordLayout;
    TextView bonusLabel; // 奖金说明
    View loadingLayout; // 加载中

    PullToRefreshView detailScroll; // 整个内容滚动视图
    LinearLayout detailLayout;
    LinearLayout headerSection; // 头部视图
    private LinearLayout expandLayout;
    ImageView expandArrow; // 投注项展开箭头
    TextView expandText; // 投注项展开文本

    /**
     * Holds the order data as number-lottery bet records, inside a GouRecordModel wrapped in a
     * BaseDataModel.
     */
    BaseDataModel<GouRecordModel<BetDataForNumModel>> orderModel = new BaseDataModel<GouRecordModel<BetDataForNumModel>>(); // 订单信息

    String tempText = ""; // 通知文字
    /**
     * Starts true; clearFirstLoad is the only shown code that sets it to false.
     */
    boolean firstLoad = true; // 首次加载
    /**
     * DataInit resets this to false on every run, and markRefreshing is the only shown code that
     * sets it to true.
     */
    boolean refreshing = false; // 是否刷新过

    private View refreshButton; // 刷新
    private String issue = "";
    private TopView topView;
    String from;
    /**
     * A Boolean object; Bundle.getBoolean returns false when the "isUnpay" key is absent.
     */
    Boolean unpay = false; // 未支付

    Handler refreshHandler;
    private String style;
    ArrayList<BetDataInnerForJcModel> betDetails;

    /**
     * Static so helper classes holding the activity can change this package field.
     */
    static void clearFirstLoad(OrderDetail4ZhuiqiActivity activity) {
        activity.firstLoad = false;
    }

    // 展开或收起投注内容
    static void toggleExpand(OrderDetail4ZhuiqiActivity activity) {
        // The header section's visibility serves as the expanded state: when it is GONE, a tap
        // shows it and sets the collapse arrow, and otherwise a tap hides it and sets the expand
        // arrow.
        if (activity.headerSection.getVisibility() == View.GONE) {
            activity.headerSection.setVisibility(View.VISIBLE);
            activity.expandArrow.setImageResource(R.drawable.arrow_collapse_up);
        } else {
            activity.headerSection.setVisibility(View.GONE);
            activity.expandArrow.setImageResource(R.drawable.arrow_expand_down);
        }
    }

    static void markRefreshing(OrderDetail4ZhuiqiActivity activity) {
        activity.refreshing = true;
    }

    @Override
    protected void AppInit() {
        // Extras are read here, before ViewInit runs, because ViewInit already uses unpay to pick
        // which bar to show.
        setContentView(R.layout.order_detail_layout);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                orderId = bundle.getString("id");
                // Reading a missing String key gives null, while a missing boolean gives false.
                unpay = bundle.getBoolean("isUnpay");
                issue = bundle.getString("issue");
                style = bundle.getString("style");
                from = bundle.getString("from");
            }

        }

    }



    @Override
    protected void DataInit() {
        refreshing = false;
        topView.setTitle("追期明细");
        topView.resetLeftText();
        // No request is sent when the order id is empty.
        if (!orderId.equals("")) {
            // The unpaid case comes first, so an unpaid order sends only "id" whatever its source;
            // for example, a paid order from "zhuiqi" sends "orderId" and "issue".
            if(unpay){
                param.put("id", orderId);
            }else if("hemai".equals(from)){
                param.put("coopid", orderId);
                param.put("issue", issue);
            }else if("zhuiqi".equals(from)){
                param.put("orderId", orderId);
                param.put("issue", issue);
            }else{
                // Any other source returns early, so no request is made and the views keep their
                // layout state.
                return;
            }
            doAsync(new OrderDetail4ZhuiqiStartCallback(this),
                    new OrderDetailLoadTask(this),
                    new OrderDetail4ZhuiqiLoadCallback(this));
        }
    }

    @Override
    protected void Destroy() {

    }

    @Override
    protected void ViewInit() {
        topView = (TopView) findViewById(R.id.top);
        headerView = findViewById(R.id.lottery_header_container);
        refreshButton = findViewById(R.id.big_top_refresh_button);
        statusImage = (ImageView) findViewById(R.id.lottery_header_result);
        titleText = (TextView) findViewById(R.id.lottery_header_lotteryname_text);
        subtitleText = (TextView) findViewById(R.id.lottery_header_lotteryissue_text);
        infoLayout = (LinearLayout) findViewById(R.id.lottery_header_info);
        infoText = (TextView) findViewById(R.id.lottery_header_info_text);
        amountText = (TextView) findViewById(R.id.lottery_header_price_text);

        issueText = (TextView) findViewById(R.id.lottery_header_issue_text);
        statusText = (TextView) findViewById(R.id.lottery_header_draw_text);

        timeText = (TextView) findViewById(R.id.lottery_header_topay_text);
        numberText = (TextView) findViewById(R.id.lottery_header_ticket_text);
        moneyText = (TextView) findViewById(R.id.lottery_header_prize_text);

        progressLayout = (LinearLayout) findViewById(R.id.lottery_header_daigou_content);
        row1Text = (TextView) findViewById(R.id.lottery_header_split_text);
        recordLayout = (LinearLayout) findViewById(R.id.lottery_header_daigou_record);
        bonusLabel = (TextView) findViewById(R.id.tag_link);
        loadingLayout = findViewById(R.id.lottery_detail_loading);

        detailLayout = (LinearLayout) findViewById(R.id.lottery_detail_layout);

        headerSection = (LinearLayout) findViewById(R.id.lottery_detail_top_layout);
        expandLayout = (LinearLayout) findViewById(R.id.lottery_detail_expand_layout);
        expandArrow = (ImageView) findViewById(R.id.lottery_detail_expand_icon);
        expandText = (TextView) findViewById(R.id.lottery_detail_expand_text);

        bottomLayout = (LinearLayout) findViewById(R.id.lottery_detail_bottom_layout);
        buyButton = (Button) findViewById(R.id.lottery_detail_bottom_do_button);
        buyHallButton = (Button) findViewById(R.id.buy_hall_button);
        wanfaButton = (Button) findViewById(R.id.lottery_detail_bottom_help_button);
        extraButton = (Button) findViewById(R.id.lottery_detail_bottom_extra_button);
        feedbackButton = (Button) findViewById(R.id.lottery_detail_bottom_feedback_button);

        unpayLayout = (RelativeLayout) findViewById(R.id.lottery_detail_pay_bar);
        // An unpaid order shows the pay bar and hides the normal bottom bar; when paid, both keep
        // their layout visibility.
        if (unpay) {
            unpayLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        }

        detailScroll = (PullToRefreshView) findViewById(R.id.lottery_detail_scroll);
        // Pulling down on the scroll view calls OrderDetailRefreshListener with this activity.
        detailScroll.setOnHeaderRefreshListener(new OrderDetailRefreshListener(this));
    }




    @Override
    protected void ViewListen() {
        buyButton.setOnClickListener(new OrderDetail4ZhuiqiBuyClickListener(this));
        buyHallButton.setOnClickListener(new OrderDetail4ZhuiqiBuyHallClickListener(this));
        wanfaButton.setOnClickListener(new OrderDetail4ZhuiqiWanfaClickListener(this));
        feedbackButton.setOnClickListener(new OrderDetail4ZhuiqiFeedbackClickListener(this));
        expandLayout.setOnClickListener(new OrderDetail4ZhuiqiExpandClickListener(this));
        // refreshHandler stays null until this line runs, so nothing may post to it earlier.
        refreshHandler = new OrderDetail4ZhuiqiShareHandler(this);
        refreshButton.setOnClickListener(new OrderDetail4ZhuiqiRefreshClickListener(this));
    }

}
