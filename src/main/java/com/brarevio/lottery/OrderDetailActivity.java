/*
 * Self-purchase order detail screen. AppInit reads the order id and unpaid flag, and ViewInit
 * binds the shared order-detail layout, choosing the pay bar or the bottom bar. ViewInit also
 * prepares a competitive-lottery detail view and item layout params. DataInit requests the order
 * by id when one is present, and loadOrderDetail sends a second request built from its own map.
 * Outside listener and callback classes share state with the activity through package fields: the
 * model holders, pageState, refreshing and refreshHandler, plus the static helpers.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetDataForJcModel;
import com.brarevio.lottery.model.BetDataForNumModel;
import com.brarevio.lottery.model.BetDataInnerForJcModel;
import com.brarevio.lottery.model.GouRecordModel;
import com.brarevio.lottery.view.DrawJcOrderDetailView;
import com.brarevio.lottery.view.PullToRefreshView;
import com.brarevio.lottery.view.TopView;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderDetailActivity extends BaseActivity {

    String orderId = "";
    String orderViewType;

    Button buyButton; // 购买，或者游戏大厅
    Button buyHallButton; // 购买，或者游戏大厅
    Button wanfaButton; // 玩法
    Button extraButton;
    Button feedbackButton; // 反馈
    LinearLayout bottomLayout; // 底部条

    RelativeLayout unpayLayout; // 未支付提示条
    TextView refundText;
    TextView noticeText; // 提示
    private Button payButton; // 未支付提示条的支付按钮

    View headerView; // 顶部视图
    ImageView statusImage; // 状态
    TextView titleText; // 彩种
    TextView subtitleText;
    LinearLayout infoLayout; // 文本条
    TextView ticketText;
    TextView infoText;
    TextView amountText; // 价格
    TextView issueText; // 期号
    TextView tagLink;
    TextView statusText; // 状态
    TextView timeText; // 时间
    TextView numberText; // 号码
    LinearLayout rowLayout;
    TextView rowText;
    TextView moneyText; // 金额
    LinearLayout progressLayout;
    TextView row1Text; // 盈利/和
    LinearLayout recordLayout;

    PullToRefreshView detailScroll; // 整个内容滚动视图
    LinearLayout detailLayout;
    LinearLayout headerSection; // 头部视图
    private LinearLayout expandLayout; // 展开折叠层视图
    LinearLayout tagLayout; // 中奖标签
    ImageView tagIcon; // 中奖标签图标
    private TextView tagText; // 中奖标签文字
    private TextView tagSubText; // 子项标签文字
    ImageView expandArrow; // 投注项展开箭头
    TextView expandText; // 投注项展开文本

    /**
     * Holds the result shaped as number-lottery bet records; jcOrderModel below holds the
     * competitive-lottery shape of the same kind of record.
     */
    BaseDataModel<GouRecordModel<BetDataForNumModel>> numOrderModel = new BaseDataModel<GouRecordModel<BetDataForNumModel>>(); // 订单信息

    String tempText = ""; // 通知文字
    boolean firstLoad = true; // 首次加载
    boolean refreshing = false; // 是否刷新过

    private View refreshButton; // 刷新
    private TopView topView;
    LinearLayout.LayoutParams itemLayoutParams; // 投注项条目布局
    Boolean unpay = false; // 未支付
    String payCode;

    String otherPeopleJoinBet = "";
    DrawJcOrderDetailView jcDetailView;
    Handler refreshHandler;
    ArrayList<BetDataInnerForJcModel> betDetails;
    BaseDataModel<GouRecordModel<BetDataForJcModel>> jcOrderModel = new BaseDataModel<GouRecordModel<BetDataForJcModel>>(); // 订单信息
    /**
     * Holds order detail as a loose string-to-object map.
     */
    BaseDataModel<HashMap<String, Object>> detailModel = new BaseDataModel<HashMap<String, Object>>(); // 订单信息详情
    /**
     * Starts at 0; updatePageState is the only shown code that changes it, setting it to 1.
     */
    int pageState = 0;
    BaseDataModel<Object> orderModel  = new BaseDataModel<Object>(); // 订单信息

    // 展开或收起投注内容
    static void toggleExpand(OrderDetailActivity activity) {
        // The header section's visibility decides the toggle, and the detail layout and header
        // section are always shown or hidden together with the arrow icon to match.
        if (activity.headerSection.getVisibility() == View.GONE) {
            activity.detailLayout.setVisibility(View.VISIBLE);
            activity.headerSection.setVisibility(View.VISIBLE);
            activity.expandArrow.setImageResource(R.drawable.arrow_collapse_up);
        } else {
            activity.detailLayout.setVisibility(View.GONE);
            activity.headerSection.setVisibility(View.GONE);
            activity.expandArrow.setImageResource(R.drawable.arrow_expand_down);
        }
    }

    /**
     * Static, so code holding only the activity reference can change the page state.
     */
    static void updatePageState(OrderDetailActivity activity) {
        activity.pageState = 1;
    }

    static void markRefreshing(OrderDetailActivity activity) {
        activity.refreshing = true;
    }

    @Override
    protected void AppInit() {
        setContentView(R.layout.order_detail_layout);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A missing "id" becomes an empty string, so DataInit skips the request.
                orderId = bundle.getString("id", "");
                // Bundle.getBoolean returns false when the key is missing, so the unpaid bar stays
                // hidden by default.
                unpay = bundle.getBoolean("isUnpay");
            }

        }

    }



    @Override
    protected void DataInit() {
        // Each run clears the refreshing flag before a new request starts; markRefreshing sets it
        // to true again.
        refreshing = false;
        topView.setTitle("自购详情");
        topView.resetLeftText();
        // If the intent had no bundle, orderId keeps its "" initializer and no request is sent.
        if (!orderId.equals("")) {
            // The id goes into the shared param map, which the request provider reads when doAsync
            // runs it.
            param.put("id", orderId);

            doAsync(new OrderDetailStartCallback(this),
                    new OrderDetailRequestProvider(this),
                    new OrderDetailLoadCallback(this));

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
        ticketText = (TextView) findViewById(R.id.ticket_text);
        infoText = (TextView) findViewById(R.id.lottery_header_info_text);
        amountText = (TextView) findViewById(R.id.lottery_header_price_text);

        issueText = (TextView) findViewById(R.id.lottery_header_issue_text);
        tagLink = (TextView) findViewById(R.id.tag_link);
        statusText = (TextView) findViewById(R.id.lottery_header_draw_text);

        timeText = (TextView) findViewById(R.id.lottery_header_topay_text);
        numberText = (TextView) findViewById(R.id.lottery_header_ticket_text);

        rowLayout = (LinearLayout) findViewById(R.id.row_layout);
        rowText = (TextView) findViewById(R.id.row_text);
        moneyText = (TextView) findViewById(R.id.lottery_header_prize_text);
        progressLayout = (LinearLayout) findViewById(R.id.lottery_header_daigou_content);
        row1Text = (TextView) findViewById(R.id.lottery_header_split_text);
        recordLayout = (LinearLayout) findViewById(R.id.lottery_header_daigou_record);

        detailLayout = (LinearLayout) findViewById(R.id.lottery_detail_layout);

        expandLayout = (LinearLayout) findViewById(R.id.lottery_detail_expand_layout);
        expandArrow = (ImageView) findViewById(R.id.lottery_detail_expand_icon);
        expandText = (TextView) findViewById(R.id.lottery_detail_expand_text);
        headerSection = (LinearLayout) findViewById(R.id.lottery_detail_top_layout);

        tagText = (TextView) findViewById(R.id.lottery_detail_tag_text);
        tagSubText = (TextView) findViewById(R.id.lottery_detail_tag_text_sub);
        tagLayout = (LinearLayout) findViewById(R.id.lottery_detail_tag);
        tagIcon = (ImageView) findViewById(R.id.lottery_detail_tag_icon);

        bottomLayout = (LinearLayout) findViewById(R.id.lottery_detail_bottom_layout);
        buyButton = (Button) findViewById(R.id.lottery_detail_bottom_do_button);
        buyHallButton = (Button) findViewById(R.id.buy_hall_button);
        wanfaButton = (Button) findViewById(R.id.lottery_detail_bottom_help_button);
        extraButton = (Button) findViewById(R.id.lottery_detail_bottom_extra_button);
        feedbackButton = (Button) findViewById(R.id.lottery_detail_bottom_feedback_button);

        unpayLayout = (RelativeLayout) findViewById(R.id.lottery_detail_pay_bar);
        refundText = (TextView) findViewById(R.id.lottery_detail_pay_tip_big);
        noticeText = (TextView) findViewById(R.id.lottery_detail_pay_tip_small);
        payButton = (Button) findViewById(R.id.lottery_detail_pay_button);
        // The unpaid flag comes from AppInit, which must run first; it swaps the pay bar in for
        // the bottom button bar.
        if (unpay) { // 待支付标志
            unpayLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        }

        detailScroll = (PullToRefreshView) findViewById(R.id.lottery_detail_scroll);
        // Pulling down on the scroll view calls OrderDetailDataInitListener with this activity.
        detailScroll.setOnHeaderRefreshListener(new OrderDetailDataInitListener(this));

        // 竞彩详情
        jcDetailView = new DrawJcOrderDetailView(context);
        // Items fill the parent's width and get a fixed height of 100 pixels, since LayoutParams
        // sizes are in pixels.
        itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100);
    }




    @Override
    protected void ViewListen() {
        buyButton.setOnClickListener(new OrderDetailBuyListener(this));
        buyHallButton.setOnClickListener(new OrderDetailBuyHallListener(this));
        wanfaButton.setOnClickListener(new OrderDetailWanfaListener(this));
        // The extra button gets the delete listener, and its visibility is left to the layout or
        // to the callbacks.
        extraButton.setOnClickListener(new OrderDetailDeleteListener(this));
        feedbackButton.setOnClickListener(new OrderDetailFeedbackListener(this));



        tagSubText.setOnClickListener(new OrderDetailScoreListener(this));
        tagText.setOnClickListener(new OrderDetailIssueListener(this));

        expandLayout.setOnClickListener(new OrderDetailRefreshListener2(this));
        payButton.setOnClickListener(new OrderDetailPayClickListener(this));
        // refreshHandler is null until ViewListen runs, so anything posting to it must come after
        // this point.
        refreshHandler = new OrderDetailShareHandler(this);
        refreshButton.setOnClickListener(new OrderDetailRefreshClickListener(this));
    }


    /**
     * 显示订单详情请求
     */
    protected final void loadOrderDetail() {
        // A fresh raw map carries only the order id and goes straight to the request, so this call
        // does not use or change the shared param map.
        final HashMap entry = new HashMap();
        entry.put("id", orderId);
        doAsync(new PgViewInitializer(this),
                new OrderDetailRequest(this, entry),
                new BuyNowCallback(this));
    }

}
