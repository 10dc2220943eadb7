/*
 * Shows the ticket-issue details of one order. AppInit reads the orderId extra, and ViewInit finds
 * the title bar, list and empty-text views and puts an OrderIssueAdapter over issueItems. DataInit
 * needs those views already bound: it sets the title and starts the detail request.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.brarevio.lottery.adapter.OrderIssueAdapter;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.OrderIssueListModel;
import com.brarevio.lottery.view.MyListView;
import com.brarevio.lottery.view.TopView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 出票明细
 */
public class OrderIssueDetailActivity extends BaseActivity{
	private TopView topView;
	private MyListView listView;
	OrderIssueAdapter issueAdapter;
	/**
	 * Request parameters for the detail call; DataInit puts the orderId key here just before
	 * starting it.
	 */
	HashMap<String, String> requestParams = new HashMap<String, String>();
	BaseDataModel<OrderIssueListModel> issueData = new BaseDataModel<OrderIssueListModel>();
	ArrayList<OrderIssueListModel.OrderIssueItemModel> issueItems = new ArrayList<OrderIssueListModel.OrderIssueItemModel>();
	private String orderId;//订单id
	TextView emptyText;

	@Override
	protected void AppInit() {
		setContentView(R.layout.orderissuedetail);
		Intent intent = getIntent();
		if(intent!=null){
			Bundle bundle = intent.getExtras();
			if(bundle!=null){
				// orderId stays null when the intent has no extras or no orderId key.
				orderId = bundle.getString("orderId");
			}
		}
	}

	@Override
	protected void Destroy() {
	}

	@Override
	protected void DataInit() {
		topView.setTitle("出票明细");
		topView.resetLeftText();
		// An empty id starts no request, so the list keeps whatever issueItems already holds.
		if(!orderId.equals("")){
    		requestParams.put("orderId", orderId);
            doAsync(new OrderIssueDetailStartCallback(this), new OrderIssueDetailRequest(this), new OrderIssueDetailResultHandler(this));
    	}
	}

	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.topview);
		listView = (MyListView) findViewById(R.id.orderissuedetail_listview);
		emptyText = (TextView) findViewById(R.id.orderissuedetail_empty);
		
		issueAdapter = new OrderIssueAdapter(context, issueItems);
		listView.setAdapterWithTime(issueAdapter);
	}

	@Override
	protected void ViewListen() {
	}

}
