/*
 * Deprecated list of zhuiqi records of one type, with tappable rows, pull to refresh and a
 * load-more footer. initView binds the shared record-list layout and wires listeners that each get
 * this view. loadData fills params and passes a prepare callback, a request task and a per-page
 * response handler to TaskRunner.execute.
 */
package com.brarevio.lottery.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.ZhuiqiAdapter;
import com.brarevio.lottery.callback.TaskRunner;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.ZhuiqiItemModel;
import com.brarevio.lottery.model.ZhuiqiListModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

@Deprecated
public class RecordListViewForZhuiqi extends LinearLayout {
    MyListView listView;
    TextView emptyView;
    LoadMoreView loadMoreView;
    ZhuiqiAdapter adapter;
    
    ProgressDialog progressDialog;
    
    Context context = null;
    private LayoutInflater inflater = null;
    /**
     * Sent as the type parameter; it stays "all" unless the String constructor sets another value.
     */
    private String type = "all";
    
    int pageNumber = 1;
    int pageStart = 1;
    ArrayList<ZhuiqiItemModel> items = new ArrayList<ZhuiqiItemModel>();
    BaseDataModel<ZhuiqiListModel> result = new BaseDataModel<ZhuiqiListModel>();
    HashMap<String, String> params = new HashMap<String, String>();
    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private boolean loading = false;
    
    public RecordListViewForZhuiqi(Context context, AttributeSet as){
        super(context, as);
        this.context = context;
        initView();
    }
    
    public RecordListViewForZhuiqi(Context context, String type) {
        super(context);
        this.context = context;
        this.type = type;
        initView();
    }
    
    private void initView() {
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_record_list, this);
        listView = (MyListView) findViewById(R.id.record_list);
        emptyView = (TextView) findViewById(R.id.empty_result_textview2);
        adapter = new ZhuiqiAdapter(context, items);
        listView.setAdapterWithTime(adapter);
        loadMoreView = new LoadMoreView(context);
        // The footer starts hidden, with its click handler attached just below.
        loadMoreView.toggleVisible(false);
        
        loadMoreView.setOnClickListener(new ZhuiqiLoadMoreClick(this));
        
        listView.setOnItemClickListener(new ZhuiqiItemClickListener(this));
        
        listView.setRefreshListener(new ZhuiqiRefreshListener(this));
        
    }
    
    public final void loadData(final int p) {
        loading = true;
        // Old keys are cleared first, so page 1 of the default type sends exactly type=all and
        // pn=1.
        params.clear();
        params.put("type", type);
        params.put("pn", (p) + "");
        TaskRunner.execute(new ZhuiqiPrepareCallback(this), new ZhuiqiRequestTask(this),
                new ZhuiqiResponseHandler(this, p));
        
    }
    
    /**
     * Becomes true on the first loadData call; this class never sets it back to false.
     */
    public final boolean isLoading() {
        return loading;
    }
    
}
