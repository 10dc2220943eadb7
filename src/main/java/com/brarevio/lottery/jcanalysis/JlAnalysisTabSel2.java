/*
 * Shows a list tab whose header row has only two columns, labelled home-loss and home-win. Its
 * data is requested once, through the host activity's doAsync. Callers set scheduleId and then
 * call ensureLoaded. The context passed to the constructor must be a BaseActivity, because
 * loadData casts it.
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
import com.brarevio.lottery.R;
import com.brarevio.lottery.listener.StartListener;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.StandardModel;

import java.util.HashMap;

public class JlAnalysisTabSel2 extends LinearLayout implements View.OnClickListener {

	StartListener listener;
	Context context = null;
	private LayoutInflater inflater = null;
	ListView listView = null;
	private TextView leftHeader = null;
	private TextView middleHeader = null;
	private TextView rightHeader = null;

	/**
	 * This defaults to an empty string, which is what gets sent if setScheduleId was never called.
	 */
	String scheduleId = "";
	BaseDataModel<StandardModel> standardData;

	public JlAnalysisTabSel2(Context context) {
		super(context);
		this.context = context;
		this.initViews();
	}

	public JlAnalysisTabSel2(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.initViews();
	}
	
	private void initViews() {
		this.inflater = LayoutInflater.from(context);
		View view = this.inflater.inflate(R.layout.jl_analysis_tab_sel2, this);
		this.listView = (ListView) view.findViewById(R.id.listView);
		this.leftHeader = (TextView) view.findViewById(R.id.leftHeader);
		this.middleHeader = (TextView) view.findViewById(R.id.middleHeader);
		this.rightHeader = (TextView) view.findViewById(R.id.rightHeader);
		// The middle column is hidden, so this tab shows only the left and right labels.
		leftHeader.setText("主负");
		middleHeader.setVisibility(View.GONE);
		rightHeader.setText("主胜");
	}
	
	boolean loaded = false;
	/**
	 * loaded is set before the request is sent, so a failed request is not retried through this
	 * method. Calling loadData directly sends a new request.
	 */
	public final void ensureLoaded() {
		if(!loaded) {
			loaded = true;
			this.loadData();
		}
	}
	
	public final void setListener(StartListener listener) {
		this.listener = listener;
	}
	
	public final void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
	}

	/**
	 * Builds a fresh parameter map on each call and passes three objects, each built with this
	 * view, to doAsync. The second of them also gets the map.
	 */
	public final void loadData() {
		HashMap<String, Object> htParams = new HashMap<>();
		htParams.put("scheduleId", scheduleId);
		htParams.put("gameName", "Sporttrey307");

		((BaseActivity)this.context).doAsync(
				new TabTwoEmptyCallback(this),
				new TabTwoRequest(this, htParams),
				new TabTwoLoadCallback(this)
				);
	}
	
	//region listener
	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		
		}
	}
	
	//endregion
}
