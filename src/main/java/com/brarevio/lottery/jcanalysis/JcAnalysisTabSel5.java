/*
 * A match timeline page. showStatus either shows a status text or replaces it with rows built
 * through TimelineAdapter from detailInfos. Data loads once through ensureLoaded, which runs an
 * async request on the hosting BaseActivity with the schedule id. The callback classes receive
 * this page.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.gaopin.R;
import com.brarevio.lottery.listener.StartListener;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BifenzhiboJzDetailInfoModel;
import com.brarevio.lottery.model.BifenzhiboJzDetailModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public  class JcAnalysisTabSel5 extends LinearLayout implements View.OnClickListener {
	Context context = null;
	private LayoutInflater inflater = null;
	
	LinearLayout listLayout = null;
	TextView statusText = null;

	StartListener listener;

	boolean loaded = false;
	/**
	 * Null until assigned from outside; while it is null, showStatus only updates the status text.
	 */
	public ArrayList<BifenzhiboJzDetailInfoModel> detailInfos;
	/**
	 * Passed to TimelineAdapter on each redraw.
	 */
	public boolean finished = false;
	BaseDataModel<BifenzhiboJzDetailModel> detailData;
	private String scheduleId = "";
	
	public JcAnalysisTabSel5(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	public JcAnalysisTabSel5(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	private void initView() {
		inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.jc_analysis_user_tab5, this);

		listLayout = (LinearLayout) view.findViewById(R.id.jc_ranking_list_layout);
		statusText = (TextView) view.findViewById(R.id.jz_status_text);
	}

	public final void ensureLoaded() {
		if (!loaded) {
			loaded = true;
			requestData();
		}
	}
	
	public final void setListener(StartListener listener) {
		this.listener = listener;
	}

	public final void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
	}
	
	/**
	 * s must be non-null. For "未开场", a countdown measured from AppUtils.serverDate (not the
	 * current time) replaces the text. "已结束" sets finished, which this method never clears. "加时"
	 * changes nothing.
	 */
	public final void  showStatus(String s, String matchDate) {
		if (s.equals("未开场")) {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(s);
			try {
				// The match date must match this pattern. For diff = 93,600,000 ms, days is 1 and
				// hours is (93,600,000 − 86,400,000) / 3,600,000 = 2, giving "…1天2小时" with
				// leftover minutes dropped. A past date yields zero or negative numbers. A parse
				// failure, or a null serverDate, is caught and leaves the plain status text.
				SimpleDateFormat dateFormatDateTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
				Date endDate = dateFormatDateTime.parse(matchDate);
				long diff = endDate.getTime()-AppUtils.serverDate.getTime();  
				long days = diff / (1000 * 60 * 60 * 24);  
				long hours = (diff-days*(1000 * 60 * 60 * 24))/(1000* 60 * 60);  
				s = "距离比赛开始还有：" + days + "天" + hours + "小时";
				statusText.setText(s);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(s.equals("已结束")) {
			finished = true;
		} else if(s.equals("加时")) {
		} else {
			// If the first two characters parse as an integer, such as "45", the status text is
			// left untouched. Any other text, including strings shorter than two characters, which
			// make substring throw, is shown as is.
			try {
				Integer.parseInt(s.substring(0, 2));
			} catch (Exception e) {
				statusText.setVisibility(View.VISIBLE);
				statusText.setText(s);
			}
		}
		
		// When detailInfos is present, the status is hidden and the timeline is rebuilt from
		// scratch, one getView call per row with no recycled view. Any exception is swallowed,
		// which can leave the layout partly filled.
		try {
			if (detailInfos != null) {
				statusText.setVisibility(View.GONE);
				TimelineAdapter timelineAdapter = new TimelineAdapter(this.context, this.detailInfos, finished);
				listLayout.removeAllViews();
				for(int i = 0; i < timelineAdapter.getCount(); i++) {
					View view = timelineAdapter.getView(i, null, null);
					listLayout.addView(view);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Sends the scheduleId as it stands when called. The cast requires a BaseActivity context.
	 */
	public final void requestData() {
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("scheduleId", scheduleId);
		((BaseActivity)context).doAsync(new EmptyStringCallbackTabSel5(this), new TabSel5DataTask(this, hashMap),
				new JzDetailCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}
}
