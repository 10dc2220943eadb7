/*
 * Shows one chase plan and its per-issue orders. AppInit reads the plan id and unpaid flag and
 * builds the adapter. ViewInit binds views, swaps the bottom bar for the pay bar when the plan is
 * unpaid, and wires pull-to-refresh. ViewListen attaches listener classes that each receive this
 * activity, and DataInit fills the inherited param map and starts the detail request through
 * doAsync. Most fields are package-private, which lets those same-package helpers share the
 * activity's state.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarevio.lottery.adapter.ZhuiqiDetailAdapter;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.ZhuiqiDetailItemModel;
import com.brarevio.lottery.model.ZhuiqiDetailModel;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.LoadMoreView;
import com.brarevio.lottery.view.NoScrollListView;
import com.brarevio.lottery.view.PullToRefreshView;
import com.brarevio.lottery.view.TabView;
import com.brarevio.lottery.view.TopView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ZhuiqiDetailActivity extends BaseActivity {

	private TopView topView;
	View headerView;
	View footerView;
	ImageView iconView;
	TextView issueView;
	TextView statusView;
	TextView timesView;
	TextView moneyView;
	TextView winView;
	TextView profitView;
	TextView countView;
	TextView totalView;
	TextView stopView;
	TextView planView;

	ZhuiqiDetailAdapter adapter;
	LoadMoreView loadMoreView;

	ScrollView scrollView;
	LinearLayout headerLayout;
	ImageView checkIconView;
	ImageView statusIconView;
	ImageView flagView;
	LinearLayout listLayout;
	NoScrollListView listView;
	TabView tabView;

	private LinearLayout toggleLayout;
	TextView toggleTextView;
	ImageView toggleImageView;
	LinearLayout detailLayout;

	TextView tipView;
	TextView priceView;

	LinearLayout bottomLayout;
	private Button chaseButton;
	Button payButton;

	Button pauseButton;
	Button stopButton;
	Button cancelButton;
	RelativeLayout payLayout;

	PullToRefreshView refreshView;
	private Button payActionButton;


	String zhuiqiId;
	String lastTime;
	String lastId;


	/**
	 * Read with Bundle.getBoolean, which gives false when the key is absent; true changes both the
	 * layout and the request parameters.
	 */
	Boolean isUnpay = false;
	/**
	 * Starts false, so the toggleDetailVisibility call in ViewInit opens the detail section.
	 */
	boolean expanded = false;
	Map<String, Object> params = new HashMap<String, Object>();
	ArrayList<ZhuiqiDetailItemModel> itemList = new ArrayList<ZhuiqiDetailItemModel>(); //订单数据
	BaseDataModel<ZhuiqiDetailModel> detailData = new BaseDataModel<ZhuiqiDetailModel>(); //详情数据
	BaseDataModel<Object> resultData = new BaseDataModel<Object>();
	BaseDataModel<HashMap<String,Object>> mapData = new BaseDataModel<HashMap<String,Object>>();
	BaseDataModel<Object> payData = new BaseDataModel<Object>();

	Handler handler;

	/**
	 * Paging starts at page 1, and DataInit sends pageIndex as the "pn" parameter, so page 1 goes
	 * out as "1".
	 */
	int totalPages = 1; //总页数
	int pageIndex = 1; //当前页

	String filter = "";
	/**
	 * Sent as the "style" parameter of the request for plans that are not unpaid.
	 */
	String style = "normal";

	boolean loaded = false;
	boolean refreshing = false;

	@Override
	protected void AppInit() {
		setContentView(R.layout.activity_zhuiqi_detail);

		Intent intent = this.getIntent();
		if (intent != null) {
			Bundle bl = intent.getExtras();
			if (bl != null) {
				zhuiqiId = bl.getString("id");
				isUnpay = bl.getBoolean("isUnpay");

			}
		}

		// Built here because ViewInit sets it on the list view, so AppInit must run before
		// ViewInit.
		adapter = new ZhuiqiDetailAdapter(context, itemList, params);

	}

	@Override
	protected void Destroy() {
	}

	@Override
	protected void ViewInit() {

		topView = (TopView) findViewById(R.id.topView);

		headerView= findViewById(R.id.headerView);
		footerView=  findViewById(R.id.footerView);

		iconView = (ImageView)findViewById(R.id.iconView);
		issueView = (TextView)findViewById(R.id.issueView);
		moneyView = (TextView)findViewById(R.id.moneyView);
		statusView = (TextView)findViewById(R.id.statusView);
		timesView = (TextView)findViewById(R.id.timesView);
		winView = (TextView)findViewById(R.id.winView);
		profitView = (TextView)findViewById(R.id.profitView);
		countView = (TextView)findViewById(R.id.countView);
		totalView = (TextView)findViewById(R.id.totalView);
		stopView = (TextView)findViewById(R.id.stopView);
		planView = (TextView)findViewById(R.id.planView);
		scrollView = (ScrollView)findViewById(R.id.scrollView);
		headerLayout = (LinearLayout)findViewById(R.id.headerLayout);
		checkIconView  =  (ImageView)findViewById(R.id.checkIconView);
		statusIconView = (ImageView)findViewById(R.id.statusIconView);
		flagView = (ImageView)findViewById(R.id.flagView);
		listLayout = (LinearLayout)findViewById(R.id.listLayout);
		listView = (NoScrollListView)findViewById(R.id.listView);

		toggleLayout = (LinearLayout)findViewById(R.id.toggleLayout);
		toggleTextView  = (TextView)findViewById(R.id.toggleTextView);
		toggleImageView = (ImageView)findViewById(R.id.toggleImageView);
		detailLayout = (LinearLayout)findViewById(R.id.detailLayout);
		tabView = (TabView)findViewById(R.id.tabView);
		tabView.changeTabbg(R.drawable.bg_tab_normal);
		// Two tabs: index 0 for all records and index 1 for records not yet chased.
		tabView.setData(new String[]{"全部记录","未追记录"});

		bottomLayout = (LinearLayout)findViewById(R.id.bottomLayout);
		chaseButton = (Button)findViewById(R.id.chaseButton);
		payButton = (Button)findViewById(R.id.payButton);

		payLayout  = (RelativeLayout)findViewById(R.id.payLayout);
		tipView = (TextView)findViewById(R.id.tipView);
		priceView  = (TextView)findViewById(R.id.priceView);
		payActionButton  = (Button)findViewById(R.id.payActionButton);

		pauseButton = (Button)findViewById(R.id.pauseButton);
		stopButton  = (Button)findViewById(R.id.stopButton);
		cancelButton  = (Button)findViewById(R.id.cancelButton);

		loadMoreView = new LoadMoreView(context);
		loadMoreView.setLoading(false);
		// The footer is added before setAdapter, which ListView requires on older Android
		// versions.
		listView.addFooterView(loadMoreView);
		listView.setAdapter(adapter);
		// With expanded still false, this first call opens the detail section and flips expanded
		// to true.
		toggleDetailVisibility();



		// Unpaid plans show the pay bar in place of the regular bottom bar, and the same flag
		// later makes DataInit send only the id.
		if (isUnpay) {
			payLayout.setVisibility(View.VISIBLE);

			bottomLayout.setVisibility(View.GONE);
		}


		// 刷新的时候的监听事件,实现该接口就可以完成下拉刷新
		refreshView = (PullToRefreshView)findViewById(R.id.refreshView);
		refreshView.setOnHeaderRefreshListener(new ZhuiqiResetCallback(this));

	}

	@Override
	protected void ViewListen() {

		toggleLayout.setOnClickListener(new ZhuiqiDetailActionClickListener(this));
		chaseButton.setOnClickListener(new ZhuiqiToBuyListClickListener(this));
		payButton.setOnClickListener(new ZhuiqiToBuyHallClickListener(this));
		pauseButton.setOnClickListener(new OpenWanfaClickListener(this));
		stopButton.setOnClickListener(new DeleteOrderClickListener(this));
		loadMoreView.setOnClickListener(new RefreshClickListener(this));
		cancelButton.setOnClickListener(new OpenFeedbackClickListener(this));
		tabView.setMyClickListener(new OrderStatusTabClickListener(this));
		headerLayout.setOnClickListener(new ToggleDetailClickListener(this));
		payActionButton.setOnClickListener(new PayClickListener(this));
		listView.setOnItemClickListener(new ZhuiqiOrderItemClickListener(this));
		handler = new ShareImageHandler(this);
		footerView.setOnClickListener(new ZhuiqiDetailRetryClickListener(this));
	}

	/**
	 * Flips expanded and shows or hides detailLayout with the matching arrow image; only when
	 * opening does it scroll the ScrollView, to the arrow's own scroll offset.
	 */
	final void toggleDetailVisibility(){
		if(expanded){
			expanded = false;
			toggleImageView.setImageResource(R.drawable.ic_zhuiqi_detail_btn_down_n);
			detailLayout.setVisibility(View.GONE);
		}else{
			expanded = true;
			toggleImageView.setImageResource(R.drawable.ic_zhuiqi_detail_btn_down_up_n);
			detailLayout.setVisibility(View.VISIBLE);
			scrollView.smoothScrollTo(0, toggleImageView.getScrollY());
		}

	}

	@Override
	protected void DataInit() {

		refreshing = false;
		topView.setTitle("追期详情");
		topView.resetLeftText();

		// A blank id sends no request, which leaves the views as laid out.
		if(!TextUtil.isBlank(zhuiqiId)){
			// Unpaid plans are fetched by id alone. Others send the page, a fixed showall, the id
			// under "type" and the style, for example pn "1", showall "false", type set to the id
			// and style "normal".
			if(isUnpay){
				param.put("id", zhuiqiId);
			}else{
				param.put("pn", String.valueOf(pageIndex));
				param.put("showall", "false");
				param.put("type", zhuiqiId);
				param.put("style", style);
			}
			// Hands a start callback, a request task and a response handler, each given this
			// activity, to doAsync.
			doAsync(new ZhuiqiDetailStartCallback(this),
					new ZhuiqiDetailRequestTask(this),
					new ZhuiqiDetailResponseHandler(this)
					);
		}
	}

	/**
	 * Builds a fresh map holding only the id and passes it straight to the request task, leaving
	 * the shared param map untouched.
	 */
	protected final void requestDetail()
	{
		HashMap<String,Object> map = new HashMap<String,Object>();
		map.put("id", zhuiqiId);
		doAsync(new ZhuiqiDetailBuyStartCallback(this),
				new ZhuiqiDetailBuyRequestTask(this, map),
				new ZhuiqiDetailBuyResponseHandler(this)
		);
	}




}
