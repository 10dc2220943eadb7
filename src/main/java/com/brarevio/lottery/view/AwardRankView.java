/*
 * A list view with two modes, chosen by type when it is built. Type 0 or 1 shows a bonus ranking
 * through BonusRankingAdapter, and type -1 shows the latest draw results through
 * LotteryOpenAdapter2. initView fixes the adapter and the empty-state tip once, so type must be
 * set before it runs. loadData builds request parameters for the current mode and hands a
 * callback, a fetcher and a second callback, each holding this view, to TaskRunner.execute. The
 * loading flag is raised on dispatch, and reload lowers it before loading again.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.BonusRankingAdapter;
import com.brarevio.lottery.adapter.LotteryOpenAdapter2;
import com.brarevio.lottery.listener.StartListener;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BonusRakingListModel;
import com.brarevio.lottery.model.BonusRakingModel;
import com.brarevio.lottery.model.LotteryOpenNowModel;
import com.brarevio.lottery.callback.TaskRunner;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AwardRankView extends LinearLayout{
	
	Context context = null;
	private LayoutInflater inflater = null;
	
	private ListView listView;
	LotteryOpenAdapter2 openNowAdapter;
	BonusRankingAdapter bonusRankAdapter;
	Gson gson=new GsonBuilder().disableHtmlEscaping().create();
	/**
	 * Both lists are given to the adapters in initView, so reload clears them in place instead of
	 * replacing them; a new list would leave the adapter showing the old one.
	 */
	List<LotteryOpenNowModel> openNowList=new ArrayList<LotteryOpenNowModel>();
	List<BonusRakingModel> bonusRankList=new ArrayList<BonusRakingModel>();
	BaseDataModel<ArrayList<LotteryOpenNowModel>> openNowData=new BaseDataModel<ArrayList<LotteryOpenNowModel>>();
	BaseDataModel<BonusRakingListModel> bonusRankData=new BaseDataModel<BonusRakingListModel>();
	TextView tipText;
	LotteryAwardDetailView detailView;

	StartListener listener;
	private boolean loading = false;
	long lastRefreshTime = 0;
	
	/**
	 * 60000 * 10 = 600000 ms, i.e. ten minutes.
	 */
	private int refreshInterval = 60000*10;
	
	NetworkWrongView networkWrongView;
	
	/**
	 * Any value other than -1, 0 or 1 leaves the list with no adapter, the tip text empty, and
	 * loadData doing nothing.
	 */
	int type = 0;
	
	public AwardRankView(Context context,int type, LotteryAwardDetailView detailView) {
		super(context);
		this.context=context;
		// type and detailView must be assigned before initView, which branches on type.
		this.type = type;
		this.detailView = detailView;
		initView();
		initListener();
	}
	
	/**
	 * type keeps its default of 0 here, so a view inflated from XML always gets bonus ranking mode
	 * and a null detailView.
	 */
	public AwardRankView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initView();
		initListener();
	}
	
	private void initView(){
		inflater=LayoutInflater.from(context);
		View view=inflater.inflate(R.layout.view_no_selector_list, this);
		listView=(ListView) view.findViewById(R.id.listview);
		networkWrongView=(NetworkWrongView) findViewById(R.id.absNetworkWrongView);
		tipText=(TextView) findViewById(R.id.text);
		networkWrongView.setRetryListener(new AwardRankHideListener(this));
		String str = "";
		if(type==0||type==1){
			bonusRankAdapter=new BonusRankingAdapter(context,bonusRankList);
			listView.setAdapter(bonusRankAdapter);
			if(type==0){
				str = "暂无记录";
			}
			else{
				str = "暂无记录, 月榜记录按自然月计算";
			}
		}
		else if(type==-1){
			openNowAdapter=new LotteryOpenAdapter2(context,openNowList);
			listView.setAdapter(openNowAdapter);
			str = "暂无记录";
		}
		tipText.setText(str);
	}

	private void initListener(){
		listView.setOnItemClickListener(new AwardRankItemClickListener(this));
	}
	
	public final void setListener(StartListener lis){
		listener=lis;
	}
	
	public final boolean isLoading(){
		return loading;
	}
	
	/**
	 * The flag is reset and both lists are emptied before loading, so the fresh results are not
	 * appended to the old ones.
	 */
	public final void reload(){
		loading = false;
		openNowList.clear();
		bonusRankList.clear();
		loadData();
	}
	
	public final void loadData(){
		if(type==-1){
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("c", "10");
			
			// Raised before dispatch so isLoading reports an active request; this method never
			// lowers it, and reload is the only shown place that resets it.
			loading = true;

            AwardRankCallback callback1 = new AwardRankCallback(this);
            AwardRankDataFetcher supplier = new AwardRankDataFetcher(this, paramsMap);
            AwardRankCallback2 callback2 = new AwardRankCallback2(this);
            TaskRunner.execute(callback1, supplier ,callback2);
		}
		else if(type == 0 || type == 1)
		{
			HashMap<String, String> hashMap=new HashMap<String, String>();
			// The mode is sent as the string "0" or "1".
			hashMap.put("type", ""+type);
			hashMap.put("etime", "2015-04-20 00:00:00");
			hashMap.put("time", "2015-04-20 00:00:00");
			loading = true;

            AwardRankCallback3 callback1 = new AwardRankCallback3(this);
            AwardRankSupplier supplier = new AwardRankSupplier(this, hashMap);
            AwardRankResponseHandler callback2 = new AwardRankResponseHandler(this);
            TaskRunner.execute(callback1, supplier ,callback2);
		}
	}	
}
