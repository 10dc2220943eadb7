/*
 * Shows the detail screen for one scheme, identified by the "id" intent extra. From the same
 * screen the user can buy shares, pay when the "isUnpay" extra is set, or add a guarantee amount.
 * AppInit sets the layout, reads the extras and builds the two list adapters. ViewInit then looks
 * up views, attaches those adapters and fills placeholder labels, and ViewListen wires the clicks.
 * DataInit starts the network loads. Requests go through doAsync with a loading, request and
 * response object each, and the results are kept in the BaseDataModel fields. A java.util.Timer,
 * kept in countdownTimer, drives the per-second countdown until Destroy cancels it.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.adapter.GenDanRenShuAdapter;
import com.brarevio.lottery.adapter.ZhuiqiDetailAdapter;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetDataForJcModel;
import com.brarevio.lottery.model.BetDataForNumModel;
import com.brarevio.lottery.model.BetDataInnerForJcModel;
import com.brarevio.lottery.model.GenDanRenShuModel.GenDanRenShuModelItem;
import com.brarevio.lottery.model.HemaiDetailModel;
import com.brarevio.lottery.model.ZhuiqiDetailItemModel;
import com.brarevio.lottery.uitl.TimeUtil;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.DrawJcOrderDetailView;
import com.brarevio.lottery.view.LoadMoreView;
import com.brarevio.lottery.view.MessageDialog2;
import com.brarevio.lottery.view.NoScrollListView;
import com.brarevio.lottery.view.NumberSelectView;
import com.brarevio.lottery.view.PullToRefreshView;
import com.brarevio.lottery.view.TopView;
import com.brarevio.lottery.view.ZhanjiLevelView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class HemaiDetailActivity extends BaseActivity implements
		View.OnClickListener {
	TopView topView;

	ImageView schemeImg, arrowImg, tagImg;
	private ImageView betNumberArrowImg, detailArrowImg, handleImage, detailImage;
	TextView unionLabelTxt, schemeLabelTxt, numberLabelTxt1, userNameTxt,
			userTypeTxt, activityTypeTxt, recommendTxt, numberTxt1, numberTxt2,
			buyAmountTip, buyAmountTxt, amountTxt, stateTxt, totalLabelTxt,
			percentTxt, endHour, endMinute, guaranteeBtn, timeLabelTxt2,
			numberTxt4, numberTxt5, numberTxt6, requestBtn, collectBtn,
			followBtn, shareBtn, betNumberSwitchTxt, zhuihaoTxt,
			jcdetailSwitchTxt;
	private TextView numberLabelTxt2, numberLabelTxt3, numberLabelTxt4, tfTxt;
	TextView viewOrderTxt, reportTxt;
	RelativeLayout buyAmountLayout, submitLayout;
	private RelativeLayout dijinLayout;
	NumberSelectView amountCounter;
	private NumberSelectView dijinCounter;
	private Button submitBtn;
	LinearLayout progressLayout, stateLayout, moreDetailLayout, moreLayout,
			zhuiqiLayout, zhuihaoBtn, zhuinumberLayout, progressLayout2;
	private LinearLayout endtimeLayout, betNumberSwitchBtn,
			jcdetailSwitchBtn, jcdetailLayout;
	LinearLayout betNumberLayout;
	ZhanjiLevelView percentProgressBar;
	LinearLayout.LayoutParams jcDetailParams;
	DrawJcOrderDetailView jcOrderDetailView;
	NoScrollListView zhuihaoNumberListView, nolotteryDetailListView;
	private TextView dijinTip;
	private Button dijinCancelBtn, dijinSubmitBtn, kaijiangWanfaBtn;
	Button joinButton, yijiantousuBtn;
	LoadMoreView zhuihaoLoadMore, detailLoadMore;
	PullToRefreshView pullRefreshView;
	ZhuiqiDetailAdapter zhuiqiAdapter;
	GenDanRenShuAdapter genDanAdapter;
	/**
	 * The same map instance is handed to ZhuiqiDetailAdapter in AppInit, so entries put here are
	 * visible to that adapter.
	 */
	Map<String, Object> zhuiqiExtra = new HashMap<String, Object>();
	/**
	 * Backing list for genDanAdapter; the adapter gets this instance in AppInit.
	 */
	ArrayList<GenDanRenShuModelItem> genDanItems = new ArrayList<GenDanRenShuModelItem>();
	/**
	 * Backing list for zhuiqiAdapter; the adapter gets this instance in AppInit.
	 */
	ArrayList<ZhuiqiDetailItemModel> zhuiqiItems = new ArrayList<ZhuiqiDetailItemModel>();

	BaseDataModel<HemaiDetailModel<BetDataForNumModel>> numDetailResult = new BaseDataModel<HemaiDetailModel<BetDataForNumModel>>();
	BaseDataModel<HemaiDetailModel<BetDataForJcModel>> jcDetailResult = new BaseDataModel<HemaiDetailModel<BetDataForJcModel>>();
	BaseDataModel<HashMap<String, Object>> mapResult = new BaseDataModel<HashMap<String, Object>>();
	
	/**
	 * Starts at 0; markRefreshFlag is the only shown code that sets it, to 1.
	 */
	int refreshFlag = 0;
	int darkRedColor = 0xffb00000;
	int orangeColor = 0xfff56108;

	String hemaiId = "";

	String lotteryCode = "";

	/** 是否待支付 */
	Boolean isUnpay = false;

	boolean myOrderMode = false;
	/** 保底相关。。。。。 */
	int maxGuarantee, guaranteeValue;

	BaseDataModel<Object> actionResult = new BaseDataModel<Object>();
	/** 每份金额 */
	float sharePrice = 1;
	/**
	 * Always two decimals and no forced leading digit, e.g. 5 gives "5.00" and 0.5 gives ".50".
	 */
	private DecimalFormat moneyFormat = new DecimalFormat("#.00");

	/**
	 * One-based page numbers; detailPage is sent as "pn" by DataInit.
	 */
	int recordPage = 1, detailPage = 1;
	String extraInfo;
	String periodText = "", periodCode = "";
	/**
	 * Sent as "pn" by loadGenDanList.
	 */
	int genDanPage = 1;
	HashMap<String, String> genDanParam = new HashMap<String, String>();
	BaseDataModel<Object> genDanResult = new BaseDataModel<Object>();

	private boolean betNumberExpanded = false;
	/**
	 * Gates toggleBetNumber; it stays false until enableBetNumberToggle is called, so earlier taps
	 * on the switch do nothing.
	 */
	boolean betNumberReady = false;

	String schemeCode;

	private boolean firstLoad = true;
	/** 距离截止的剩余毫秒数 */
	long remainingMillis = 0L;
	Timer countdownTimer = null;
	private boolean stopped = false;
	private long lastTime = 0L;
	/**
	 * The handler is built with this activity.
	 */
	Handler handler = new HemaiDetailHandler(this);

	/** 倒计时每秒走一次 */
	static void tickCountdown(HemaiDetailActivity activity) {
		// Each tick removes one second, e.g. 3,600,500 becomes 3,599,500, which is then formatted.
		// Once the value reaches zero or below, the label is pinned to 00:00:00 while the field
		// keeps decreasing.
		activity.remainingMillis -= 1000L;
		if (activity.remainingMillis > 0L) {
			activity.numberLabelTxt1.setText(TimeUtil.formatRemainTimeMaxHour(activity.remainingMillis));
		} else {
			activity.numberLabelTxt1.setText("00:00:00");
		}
	}

	/**
	 * bets is only sent when positive, so a call with 0 sends just id and type. The same type
	 * string is also given to the response object.
	 */
	static void submitOrderAction(HemaiDetailActivity activity, String type, int bets) {
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("id", activity.hemaiId);
		if (bets > 0) {
			param.put("bets", String.valueOf(bets));
		}
		param.put("type", type);
		activity.doAsync(new HemaiDetailFollowLoading(activity),
				new HemaiDetailFollowRequest(activity, param),
				new HemaiDetailFollowResponse(activity, type));
	}

	static void startCountdownTimer(HemaiDetailActivity activity) {
		// Delay 0 and period 1000 ms, so the first tick runs at once. The Timer is stored in the
		// field so Destroy can cancel it.
		activity.countdownTimer = new Timer();
		activity.countdownTimer.schedule(new HemaiDetailRefreshTimerTask(activity), 0L, 1000L);
	}

	static void enableBetNumberToggle(HemaiDetailActivity activity) {
		activity.betNumberReady = true;
	}

	static void updateBuyAmountText(HemaiDetailActivity activity) {
		// Share count times the price per share, truncated to whole yuan. For example, 3 shares at
		// 2.5 give 7.5, shown as 共7元. A total of zero or less clears the text.
		float total = activity.amountCounter.getValue() * activity.sharePrice;
		if (total > 0.0F) {
			String html = "共<font color=\"#d24c0a\">" + (int) total + "</font>元";
			activity.buyAmountTxt.setText(Html.fromHtml(html));
		} else {
			activity.buyAmountTxt.setText("");
		}
	}

	static void markRefreshFlag(HemaiDetailActivity activity) {
		activity.refreshFlag = 1;
	}

	/**
	 * genDanParam is a field reused on every call, so each key is overwritten rather than added
	 * again. Bump genDanPage before calling to fetch the next page.
	 */
	final void loadGenDanList() {
		genDanParam.put("pn", String.valueOf(genDanPage));
		genDanParam.put("showall", "false");
		genDanParam.put("id", hemaiId);
		doAsync(new HemaiDetailEmptyCallback(this), new HemaiDetailDataSupplier(this), new HemaiDetailResponseListener(this));
	}

	/** 点击投注号码 切换 切换方法 */
	final void toggleBetNumber() {
		if (!betNumberReady) {
			return;
		}

		// Flips betNumberExpanded, the arrow icon and the layout visibility together, so the three
		// stay in step.
		if (betNumberExpanded) {
			betNumberExpanded = false;
			betNumberArrowImg.setImageResource(R.drawable.handle_arrow);
			betNumberLayout.setVisibility(View.GONE);
		} else {
			betNumberExpanded = true;
			betNumberArrowImg.setImageResource(R.drawable.expand_arrow_right);
			betNumberLayout.setVisibility(View.VISIBLE);
		}
		if (jcBetItems != null) {
			jcBetItems.size();
		}
	}
	ArrayList<BetDataInnerForJcModel> jcBetItems;


	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.gameView);
		schemeImg = (ImageView) findViewById(R.id.schemeImg);
		unionLabelTxt = (TextView) findViewById(R.id.unionLabelTxt);
		schemeLabelTxt = (TextView) findViewById(R.id.schemeLabelTxt);
		numberLabelTxt1 = (TextView) findViewById(R.id.numberLabelTxt1);
		numberLabelTxt2 = (TextView) findViewById(R.id.numberLabelTxt2);
		userNameTxt = (TextView) findViewById(R.id.userNameTxt);
		userTypeTxt = (TextView) findViewById(R.id.userTypeTxt);
		activityTypeTxt = (TextView) findViewById(R.id.activityTypeTxt);
		recommendTxt = (TextView) findViewById(R.id.recommendTxt);
		numberTxt1 = (TextView) findViewById(R.id.numberTxt1);
		numberLabelTxt3 = (TextView) findViewById(R.id.numberLabelTxt3);
		numberTxt2 = (TextView) findViewById(R.id.numberTxt2);
		numberLabelTxt4 = (TextView) findViewById(R.id.numberLabelTxt4);
		buyAmountLayout = (RelativeLayout) findViewById(R.id.buyAmountLayout);
		submitLayout = (RelativeLayout) findViewById(R.id.submitLayout);
		amountCounter = (NumberSelectView) findViewById(R.id.amountCounter);
		buyAmountTip = (TextView) findViewById(R.id.buyAmountTip);
		buyAmountTxt = (TextView) findViewById(R.id.buyAmountTxt);
		submitBtn = (Button) findViewById(R.id.submitBtn);
		tfTxt = (TextView) findViewById(R.id.tfTxt);
		amountTxt = (TextView) findViewById(R.id.amountTxt);
		stateLayout = (LinearLayout) findViewById(R.id.stateLayout);
		stateTxt = (TextView) findViewById(R.id.stateTxt);
		progressLayout = (LinearLayout) findViewById(R.id.progressLayout);
		totalLabelTxt = (TextView) findViewById(R.id.totalLabelTxt);
		percentProgressBar = (ZhanjiLevelView) findViewById(R.id.percentProgressBar);
		percentTxt = (TextView) findViewById(R.id.percentTxt);
		endtimeLayout = (LinearLayout) findViewById(R.id.endtimeLayout);
		endHour = (TextView) findViewById(R.id.endHour);
		endMinute = (TextView) findViewById(R.id.endMinute);
		guaranteeBtn = (TextView) findViewById(R.id.guaranteeBtn);
		timeLabelTxt2 = (TextView) findViewById(R.id.timeLabelTxt2);
		numberTxt4 = (TextView) findViewById(R.id.numberTxt4);
		numberTxt5 = (TextView) findViewById(R.id.numberTxt5);
		numberTxt6 = (TextView) findViewById(R.id.numberTxt6);
		moreDetailLayout = (LinearLayout) findViewById(R.id.moreDetailLayout);
		arrowImg = (ImageView) findViewById(R.id.arrowImg);
		moreLayout = (LinearLayout) findViewById(R.id.moreLayout);
		requestBtn = (TextView) findViewById(R.id.requestBtn);
		collectBtn = (TextView) findViewById(R.id.collectBtn);
		followBtn = (TextView) findViewById(R.id.followBtn);
		shareBtn = (TextView) findViewById(R.id.shareBtn);
		betNumberSwitchBtn = (LinearLayout) findViewById(R.id.betNumberSwitchBtn);
		betNumberSwitchTxt = (TextView) findViewById(R.id.betNumberSwitchTxt);
		betNumberArrowImg = (ImageView) findViewById(R.id.betNumberArrowImg);
		betNumberLayout = (LinearLayout) findViewById(R.id.betNumberLayout);
		zhuiqiLayout = (LinearLayout) findViewById(R.id.zhuiqiLayout);
		zhuihaoBtn = (LinearLayout) findViewById(R.id.zhuihaoBtn);
		zhuihaoTxt = (TextView) findViewById(R.id.zhuihaoTxt);
		zhuinumberLayout = (LinearLayout) findViewById(R.id.zhuinumberLayout);
		zhuihaoNumberListView = (NoScrollListView) findViewById(R.id.zhuihaoNumberListView);
		jcdetailSwitchBtn = (LinearLayout) findViewById(R.id.jcdetailSwitchBtn);
		jcdetailSwitchTxt = (TextView) findViewById(R.id.jcdetailSwitchTxt);
		detailArrowImg = (ImageView) findViewById(R.id.detailArrowImg);
		jcdetailLayout = (LinearLayout) findViewById(R.id.jcdetailLayout);
		nolotteryDetailListView = (NoScrollListView) findViewById(R.id.nolotteryDetailListView);
		handleImage = (ImageView) findViewById(R.id.handleImage);
		detailImage = (ImageView) findViewById(R.id.detailImage);
		dijinLayout = (RelativeLayout) findViewById(R.id.dijinLayout);
		dijinCounter = (NumberSelectView) findViewById(R.id.dijinCounter);
		dijinCounter.setUnitType(0);
		dijinTip = (TextView) findViewById(R.id.dijinTip);
		dijinCancelBtn = (Button) findViewById(R.id.dijinCancelBtn);
		dijinSubmitBtn = (Button) findViewById(R.id.dijinSubmitBtn);
		viewOrderTxt = (TextView) findViewById(R.id.viewOrderTxt);
		reportTxt = (TextView) findViewById(R.id.reportTxt);
		progressLayout2 = (LinearLayout) findViewById(R.id.progressLayout2);
		tagImg = (ImageView) findViewById(R.id.tagImg);
		kaijiangWanfaBtn = (Button) findViewById(R.id.kaijiangWanfa);
		joinButton = (Button) findViewById(R.id.joinButton);
		yijiantousuBtn = (Button) findViewById(R.id.yijiantousu);

		// Both load-more footers start hidden and are added to their lists before the adapters are
		// set.
		zhuihaoLoadMore = new LoadMoreView(context);
		zhuihaoLoadMore.toggleVisible(false);
		detailLoadMore = new LoadMoreView(context);
		detailLoadMore.toggleVisible(false);

		zhuihaoNumberListView.addFooterView(zhuihaoLoadMore);
		nolotteryDetailListView.addFooterView(detailLoadMore);

		zhuihaoNumberListView.setAdapter(zhuiqiAdapter);
		nolotteryDetailListView.setAdapter(genDanAdapter);

		amountCounter.setUnitType(3);
		// In order mode ("fuc" extra) the countdown area is hidden and the labels describe the
		// user's own share and prize. Otherwise they show the total amount and the time left
		// before the deadline.
		if (myOrderMode) {
			endtimeLayout.setVisibility(View.GONE);
			numberTxt1.setText("- -");
			numberTxt2.setText("");
			numberLabelTxt3.setText("我的认购");
			numberLabelTxt4.setText("订单状态");
			numberLabelTxt1.setText("- -");
			numberLabelTxt2.setText("我的奖金");
			moreDetailLayout.setVisibility(View.VISIBLE);
			moreLayout.setVisibility(View.VISIBLE);
		} else {
			endtimeLayout.setVisibility(View.VISIBLE);
			numberTxt1.setText("- -");
			numberTxt2.setText("- -");
			numberLabelTxt3.setText("总金额");
			numberLabelTxt4.setText("我的认购");
			numberLabelTxt1.setText("");
			numberLabelTxt2.setText("距离截止");
		}

		pullRefreshView = (PullToRefreshView)findViewById(R.id.pull_refresh_view);
		// 设置监听器
		pullRefreshView.setOnHeaderRefreshListener(new HemaiDetailRefreshListener(this));

		jcOrderDetailView = new DrawJcOrderDetailView(context);
		// Full width and a fixed height of 100, in pixels as LayoutParams takes them.
		jcDetailParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 100);
	}


	/**
	 * Sends only the scheme id.
	 */
	protected final void loadOrderState() {
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("id", hemaiId);
		doAsync(new HemaiDetailPlainLoading(this), new HemaiDetailPlainRequest(this, param), new HemaiDetailBuyNowResponse(this));
	}

	@Override
	protected void ViewListen() {
		betNumberSwitchBtn.setOnClickListener(this);
		submitBtn.setOnClickListener(this);

		guaranteeBtn.setOnClickListener(this);

		dijinLayout.setOnClickListener(this);
		dijinCancelBtn.setOnClickListener(this);
		dijinSubmitBtn.setOnClickListener(this);
		amountCounter.setSelectListener(new HemaiDetailItemClick(this));

		kaijiangWanfaBtn.setOnClickListener(new HemaiDetailOpenWanfa(this));
		joinButton.setOnClickListener(new HemaiDetailDeleteClick(this));

		zhuihaoLoadMore.setOnClickListener(new HemaiDetailRefreshClick(this));
		yijiantousuBtn.setOnClickListener(new HemaiDetailOpenFeedback(this));
		jcdetailSwitchBtn.setOnClickListener(this);
		detailLoadMore.setOnClickListener(new HemaiDetailReloadClick(this));

		reportTxt.setOnClickListener(new HemaiDetailOpenScore(this));

		viewOrderTxt.setOnClickListener(new HemaiDetailOrderClickListener(this));
		tfTxt.setOnClickListener(new HemaiDetailRefreshClickListener(this));
		moreDetailLayout.setOnClickListener(new HemaiDetailToggleClickListener(this));
		zhuihaoNumberListView.setOnItemClickListener(new HemaiDetailIssueClickListener(this));
	}

	/**
	 * setContentView runs first so the later findViewById calls can find the views. A missing
	 * intent or bundle leaves hemaiId as "" and both flags false.
	 */
	@Override
	protected void AppInit() {
		setContentView(R.layout.activity_hemai_detail);
		
		Intent hmdiIntent = getIntent();
		if (hmdiIntent != null) {
			Bundle bundle = hmdiIntent.getExtras();
			if (bundle != null) {

				// Defaults to "" when absent; DataInit skips the detail request for an empty id.
				hemaiId = bundle.getString("id", "");
				myOrderMode = bundle.getBoolean("fuc");

				isUnpay = bundle.getBoolean("isUnpay");
			}
		}
		zhuiqiAdapter = new ZhuiqiDetailAdapter(context, zhuiqiItems, zhuiqiExtra);

		genDanAdapter = new GenDanRenShuAdapter(context, genDanItems);

	
	}

	@Override
	protected void DataInit() {
		// For an unpaid order the follower list is not loaded and its switch and images are
		// hidden.
		if (!isUnpay) {
			loadGenDanList();
			handleImage.setVisibility(View.VISIBLE);
			jcdetailSwitchBtn.setVisibility(View.VISIBLE);
			detailImage.setVisibility(View.VISIBLE);
		} else {
			handleImage.setVisibility(View.GONE);
			jcdetailSwitchBtn.setVisibility(View.GONE);
			detailImage.setVisibility(View.GONE);
		}
		topView.setTitle("合买详情");
		topView.resetLeftText();
		// Unpaid orders send only the id. Otherwise the request carries page, showall=false and
		// the scheme id under the key "type".
		if (!hemaiId.equals("")) {
			if (isUnpay) {
				param.put("id", hemaiId);
			} else {
				param.put("pn", String.valueOf(detailPage));
				param.put("showall", "false");
				param.put("type", hemaiId);
			}
			doAsync(new HemaiDetailLoadingCallback(this), new HemaiDetailPagingSupplier(this), new HemaiDetailResultHandler(this));
			// The balance tip is only set when an id is present.
			buyAmountTip.setText(Html.fromHtml("账户 <font color=\"#d24c0a\">" + CbbApplication.balance + "</font>"));
		}
	}

	@Override
	protected void Destroy() {
		try {
			if (countdownTimer != null) {
				countdownTimer.cancel();
				countdownTimer = null;
			}
			System.gc();
		} catch (Exception e) {
			Log.e("iws", "BuyBaseActivity Destroy e:" + e);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.betNumberSwitchBtn:
			toggleBetNumber();
			break;
		// Toggles purely on the layout's current visibility, with no readiness flag, unlike the
		// bet-number switch.
		case R.id.jcdetailSwitchBtn:
			if (jcdetailLayout.getVisibility() == View.VISIBLE) {
				detailArrowImg.setImageResource(R.drawable.handle_arrow);
				jcdetailLayout.setVisibility(View.GONE);
			} else {
				detailArrowImg.setImageResource(R.drawable.expand_arrow_right);
				jcdetailLayout.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.submitBtn:
			// An empty token is treated as not logged in. In that case the login screen
			// opens and nothing is submitted.
			if (CbbApplication.token.equals("")) {
				AppUtils.startActivity(context,
						LoginActivity.class, null);
				AppUtils.showCenterToast(context, "你还没有登录 ，请先登录");
				return;
			} else {
				// Unpaid orders ask to confirm payment. Otherwise the share count is read from the
				// counter at tap time and passed to the confirm handler.
				if (isUnpay) {
					MessageDialog2.show(
							context,
							"提示",
							"确定支付?",
							new HemaiDetailConfirmClick(this))
							.show();
				} else {
					int buyCount = amountCounter.getValue();
					MessageDialog2
							.show(context,
									"提示",
									"确定要认购" + buyCount + "份?",
									new HemaiDetailFollowConfirm(this,
											buyCount)).show();
				}
			}
			break;
		// The upper limit is only applied when maxGuarantee is positive. The counter is reset to 1
		// on every opening, and the tip shows maxGuarantee even when it is 0.
		case R.id.guaranteeBtn:
			dijinLayout.setVisibility(View.VISIBLE);
			if (maxGuarantee > 0) {
				dijinCounter.setMaxValue(maxGuarantee);
			}
			dijinCounter.setValue(1);
			dijinTip.setText("(最多保底" + maxGuarantee + "元)");
			break;
		case R.id.dijinCancelBtn:
			dijinLayout.setVisibility(View.GONE);
			break;
		case R.id.dijinSubmitBtn: // 追加保底
			// Only a positive amount is sent, as bets with type AddFloor. Zero shows a toast and
			// sends nothing.
			int amount = dijinCounter.getValue();
			if (amount > 0) {
				HashMap<String, String> param = new HashMap<String, String>();
				param.put("id", hemaiId);
				param.put("bets", new StringBuilder(String.valueOf(amount))
						.toString());
				param.put("type", "AddFloor");
				doAsync(new HemaiDetailFloorAddLoading(this), 
						new HemaiDetailFloorAddRequest(this, param),
						new HemaiDetailFloorAddResponse(this));
			} else {
				AppUtils.showCenterToast(context,
						"追加保底金额必须大于0");
			}
			break;
		}
	}
}
