/*
 * A tab page that inflates a list backed by LetgoalInfoAdapter under a fixed "盘口" title. It loads
 * once through ensureLoaded, which runs an async request on the hosting BaseActivity with the
 * schedule id. The callback and handler objects receive this page.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.gaopin.R;
import com.brarevio.lottery.listener.StartListener;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LetgoalModel;

import java.util.HashMap;

/**
 * The context must be a BaseActivity, because requestData casts it to start the request.
 */
public class JcAnalysisTabSel3 extends LinearLayout implements View.OnClickListener {
	Context context = null;
	private LayoutInflater inflater = null;
	
	ListView listView = null;
	LetgoalInfoAdapter adapter;
	
	private TextView titleText = null;
	private String scheduleId = "";
	
	StartListener listener;

	boolean loaded = false;
	BaseDataModel<LetgoalModel> rankingData;

	public JcAnalysisTabSel3(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	public JcAnalysisTabSel3(Context context) {
		super(context);
		this.context = context;
		initView();
	}
	
	/**
	 * The adapter is created before any schedule id is known; setScheduleId passes the id to it
	 * later.
	 */
	private void initView() {
		inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.jc_analysis_user_tab3, this);
		
		listView = (ListView) view.findViewById(R.id.jc_analysis_list);

		adapter = new LetgoalInfoAdapter(context);
		listView.setAdapter(adapter);
		titleText = (TextView) view.findViewById(R.id.jc_letgoal_title);
		titleText.setText("盘口");
	}

	/**
	 * Sets loaded before requesting, so only the first call reaches requestData.
	 */
	public final void ensureLoaded() {
		if (!loaded) {
			loaded = true;
			requestData();
		}
	}
	public final void setListener(StartListener listener) {
		this.listener = listener;
	}

	/**
	 * Updates both the field that requestData sends and the adapter's copy.
	 */
	public final void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
		adapter.setScheduleId(scheduleId);
	}
	
	/**
	 * Reads scheduleId when called, so setScheduleId must come first or the request carries an
	 * empty id.
	 */
	public final void requestData() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("scheduleId", scheduleId);
		((BaseActivity)context).doAsync(new TabSel3Callback(this), new TabSel3Request(this, params),
				new TabSel3ResponseHandler(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}
}
