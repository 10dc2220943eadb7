/*
 * Deprecated list of the user's coop orders of one sub-type, with tappable rows, pull to refresh
 * and a load-more footer. initView binds the shared record-list layout and attaches listeners that
 * each get this view. loadData fills params and passes a progress callback, a supplier and a
 * per-page callback to TaskRunner.execute.
 */
package com.brarevio.lottery.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.OrderAdapter;
import com.brarevio.lottery.callback.TaskRunner;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.OrderItemModel;
import com.brarevio.lottery.model.OrderListModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

@Deprecated
public class RecordListViewForHemai extends LinearLayout {
    MyListView listView;
    TextView emptyView;
    LoadMoreView loadMoreView;
    OrderAdapter adapter;
    
    ProgressDialog progressDialog;
    
    Context context = null;
    private LayoutInflater inflater = null;
    /**
     * Sent as secondType; it stays "all" unless the String constructor sets another value.
     */
    private String orderType = "all";
    
    int pageNumber = 1;
    int pageStart = 1;
    ArrayList<OrderItemModel> items = new ArrayList<OrderItemModel>();
    BaseDataModel<OrderListModel> result = new BaseDataModel<OrderListModel>();
    HashMap<String, String> params = new HashMap<String, String>();
    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private boolean loading = false;
    
    public RecordListViewForHemai(Context context, AttributeSet as){
        super(context, as);
        this.context = context;
        initView();
    }
    
    public RecordListViewForHemai(Context context, String orderType) {
        super(context);
        this.context = context;
        this.orderType = orderType;
        initView();
    }
    
    private void initView() {
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_record_list, this);
        listView = (MyListView) findViewById(R.id.record_list);
        emptyView = (TextView) findViewById(R.id.empty_result_textview2);
        adapter = new OrderAdapter(context, items);
        listView.setAdapterWithTime(adapter);
        loadMoreView = new LoadMoreView(context);
        // The footer starts hidden; its click handler is still attached below.
        loadMoreView.toggleVisible(false);
        
        loadMoreView.setOnClickListener(new HemaiRecordListRetryListener(this));
        
        listView.setOnItemClickListener(new HemaiRecordListItemClickListener(this));
        
        listView.setRefreshListener(new HemaiRecordListRefreshListener(this));
        
    }
    
    public final void loadData(final int p) {
        loading = true;
        // Previous keys are cleared first. type is always coop here, so page 2 of the default
        // sub-type sends type=coop, secondType=all and pn=2.
        params.clear();
        params.put("type", "coop");
        params.put("secondType", orderType);
        params.put("pn", (p) + "");
        TaskRunner.execute(new HemaiRecordListProgressCallback(this), new HemaiRecordSupplier(this),
                new HemaiRecordCallback(this, p));
        
    }
    
    /**
     * True from the first loadData call on; this class never resets it.
     */
    public final boolean isLoading() {
        return loading;
    }
    
}
