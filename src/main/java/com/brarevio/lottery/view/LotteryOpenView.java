/*
 * Results screen: a title bar with a push-setting button, a vertical rolling banner, a
 * pull-to-refresh list backed by LotteryOpenAdapter, and an error view with a retry action.
 * loadData packs two server actions into a single request. It hands the request to TaskRunner
 * together with a start callback, the task and a result callback, and each of these receives this
 * view, whose package-private fields (data, openList, nowList, lastLoadTime) they can reach.
 * refreshIfExpired is the throttled entry point: it reloads only after the interval has passed.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.LotteryOpenAdapter;
import com.brarevio.lottery.callback.TaskRunner;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LotteryOpenAllModel;
import com.brarevio.lottery.model.LotteryOpenModel;
import com.brarevio.lottery.model.LotteryOpenNowModel;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

public class LotteryOpenView extends LinearLayout {

	Context context = null;
	private LayoutInflater inflater = null;
	public LotteryOpenAdapter adapter;
	private TopView topView;
	PullToRefreshView refreshView;
	ListView listView;
	NetworkWrongView errorView;
	public BaseDataModel<LotteryOpenAllModel> data = new BaseDataModel<LotteryOpenAllModel>();
	ArrayList<LotteryOpenModel> openList = new ArrayList<LotteryOpenModel>();
	ArrayList<LotteryOpenNowModel> nowList = new ArrayList<LotteryOpenNowModel>();
	protected VerticalRollView rollView;
	long lastLoadTime = 0;
	private int refreshInterval = 600000; // 刷新时间10分钟

	public LotteryOpenView(Context context) {
		super(context);
		this.context = context;
		this.initViews();
	}

	public LotteryOpenView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.initViews();
	}

	private void initViews() {
		inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.layout_lotteryopen, this);
		topView = (TopView) v.findViewById(R.id.topView);
		topView.setTitle("开奖大厅");
		topView.setSubmitButton("开奖推送", new OpenDipinListener(this));
		refreshView = (PullToRefreshView) v.findViewById(R.id.refreshView);
		rollView = (VerticalRollView) findViewById(R.id.rollView);
		listView = (ListView) v.findViewById(R.id.listView);
		errorView = (NetworkWrongView) findViewById(R.id.errorView);
		adapter = new LotteryOpenAdapter(context);
		listView.setAdapter(adapter);
		errorView.setRetryListener(new OpenHideListener(this));
		rollView.setOnClickListener(new AwardRankClickListener(this));
		refreshView.setOnHeaderRefreshListener(new OpenRefreshListener(this));
	}

	final void loadData() {
		HashMap<String, String> rParams = new HashMap<String, String>();
		JsonObject actions = new JsonObject();
		JsonObject LottedRator = new JsonObject();
		LottedRator.addProperty("action", "LottedRator");
		LottedRator.addProperty("c", 4);
		actions.add("LottedRator", LottedRator);

		JsonObject prizecenter = new JsonObject();
		prizecenter.addProperty("action", "prizecenter");
		prizecenter.addProperty("withjc", 1);
		actions.add("prizecenter", prizecenter);

		// Both actions are sent as one JSON string under the "actions" key, each keyed by its own
		// action name, e.g.
		// {"LottedRator":{"action":"LottedRator","c":4},"prizecenter":{"action":"prizecenter","withjc":1}}.
		rParams.put("actions", actions.toString());
		TaskRunner.execute(new OpenEmptyCallback(this), new OpenDataTask(this,
				rParams), new OpenDataCallback(this));
	}

	public final void refreshIfExpired() {
		long currentTime = System.currentTimeMillis();
		// lastLoadTime starts at 0, so the first call always loads. After that, a call reloads
		// only if lastLoadTime is at least 600000 ms old: with a load at time t, a call at
		// t+300000 does nothing. This method itself leaves lastLoadTime unchanged.
		if (currentTime - lastLoadTime >= refreshInterval) {
			loadData();
		}
	}
}
