/*
 * Paged growth record list: DataInit posts the page in nextPage, RecordResponseHandler appends
 * each page to recordList and moves the counters, the footer loads the next page on click, and
 * pull-to-refresh restarts from page 1.
 */
package com.brarevio.lottery.usercenter;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.TaskAdapter;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserTaskItemModel;
import com.brarevio.lottery.model.UserTaskListModel;
import com.brarevio.lottery.view.LoadMoreView;
import com.brarevio.lottery.view.MyListView;
import com.brarevio.lottery.view.TopView;

import java.util.ArrayList;
import java.util.List;

public class UserGrowthRecordActivity extends BaseActivity {

	private TopView topView;

	MyListView recordListView;
	LoadMoreView loadMoreView;
	TaskAdapter recordAdapter;

	BaseDataModel<UserTaskListModel> recordData = new BaseDataModel<UserTaskListModel>();
	/**
	 * Shared with recordAdapter, so it is only added to or cleared, never reassigned.
	 */
	List<UserTaskItemModel> recordList = new ArrayList<UserTaskItemModel>();
	int currentPage = 1;
	int nextPage = 1;

	@Override
	protected void AppInit() {
		setContentView(R.layout.growth_record_layout);
	}

	@Override
	protected void Destroy() {

	}

	@Override
	protected void DataInit() {
		// Written as a string into the inherited param map that RecordRequest posts, e.g. "2"
		// after a page 1 response with l above 0.
		param.put("pn", nextPage + "");
		doAsync(new RecordStartCallback(this), new RecordRequest(this), new RecordResponseHandler(this));
	}

	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.topView);
		recordListView = (MyListView) findViewById(R.id.listView);
		recordAdapter = new TaskAdapter(context, recordList);
		recordListView.setAdapterWithTime(recordAdapter);
		loadMoreView = new LoadMoreView(context);
		// Hidden until a response with l above 0 shows it.
		loadMoreView.toggleVisible(false);

		recordListView.addFooterView(loadMoreView);
		topView.setTitle("成长记录");
	}

	@Override
	protected void ViewListen() {
		topView.resetLeftText();
		recordListView.setRefreshListener(new RecordRefreshListener(this));
		loadMoreView.setOnClickListener(new LoadMoreClickListener(this));
	}
}
