/*
 * Shows a refreshable list of HuodongModel entries. ViewInit hands the huodongList instance to the
 * adapter and installs a refresh listener built around this activity, and DataInit, which uses
 * topView and so relies on ViewInit having run, sets the title and calls loadData. loadData starts
 * an async request with a pre task, a request and a result handler, each taking this activity.
 */
package com.brarevio.lottery;

import android.widget.TextView;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.HuodongModel;
import com.brarevio.lottery.view.MyListView;
import com.brarevio.lottery.view.TopView;

import java.util.ArrayList;
import java.util.List;

public class HuodongActivity extends BaseActivity {

    private TopView topView;
    MyListView listView;
    TextView emptyText;
    com.brarevio.lottery.adapter.ActivityAdapter adapter;
    BaseDataModel<List<HuodongModel>> dataModel = new BaseDataModel<List<HuodongModel>>();
    List<HuodongModel> huodongList = new ArrayList<HuodongModel>();
    /**
     * Starts true; finishLoading is the only code here that sets it to false.
     */
    boolean loading = true;

    final void loadData() {
        doAsync(new HuodongPreTask(this), new HuodongRequest(this), new HuodongResultHandler(this));
    }

    static void finishLoading(HuodongActivity activity) {
        activity.loading = false;
    }

    @Override
    protected void AppInit() {
        setContentView(R.layout.act_huodong);
    }

    @Override
    protected void DataInit() {
        topView.setTitle("活动专区");
        topView.resetLeftText();

        loadData();
    }

    @Override
    protected void Destroy() {
    }

    @Override
    protected void ViewInit() {
        topView = (TopView) findViewById(R.id.top);
        listView = (MyListView) findViewById(R.id.listview);
        emptyText = (TextView) findViewById(R.id.empty_text);

        adapter = new com.brarevio.lottery.adapter.ActivityAdapter(context, huodongList);
        listView.setAdapterWithTime(adapter);
        listView.setRefreshListener(new HuodongRefreshListener(this));
    }

    @Override
    protected void ViewListen() {
    }
}
