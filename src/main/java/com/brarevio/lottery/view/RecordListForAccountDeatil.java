/*
 * Shows one kind of account record list, chosen by a type string, in a pull-to-refresh list with a
 * load-more footer. The type picks the endpoint URL, the divider style and the request parameters.
 * loadData fills params and hands a progress callback, a request and a per-page response callback,
 * each built around this view, to TaskRunner.execute. The fields are package-private, so
 * same-package helpers that receive this view can reach the list, adapter, paging and result
 * state.
 */
package com.brarevio.lottery.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.AccountRecordAdapter;
import com.brarevio.lottery.callback.TaskRunner;
import com.brarevio.lottery.model.AccountRecordItemModel;
import com.brarevio.lottery.model.AccountRecordListModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.ApiUrls;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class RecordListForAccountDeatil extends LinearLayout {
    MyListView listView;
    TextView emptyView;
    LoadMoreView loadMoreView;
    AccountRecordAdapter adapter;
    
    ProgressDialog progressDialog;
    
    Context context = null;
    private LayoutInflater inflater = null;
    /**
     * Default used by the XML constructor; the String constructor replaces it.
     */
    private String type = "record_zijin";
    
    int pageNumber = 1;
    int pageStart = 1;
    ArrayList<AccountRecordItemModel> items = new ArrayList<AccountRecordItemModel>();
    BaseDataModel<AccountRecordListModel> result = new BaseDataModel<AccountRecordListModel>();
    HashMap<String, String> params = new HashMap<String, String>();
    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private boolean loading = false;
    String url;
    
    public RecordListForAccountDeatil(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        initView();
    }
    
    /**
     * type must not be null because type.equals is called on it; a string other than the three
     * checked leaves url unset, and the XML constructor never sets url.
     */
    public RecordListForAccountDeatil(Context context, String type) {
        super(context);
        this.context = context;
        this.type = type;
        if(type.equals("record_zijin")){
        	url = ApiUrls.getGetMoneyListUrl();
        }else if(type.equals("record_chonzhi")){
        	url = ApiUrls.getGetRechargeListUrl();
        }else if(type.equals("record_tikuan")){
        	url = ApiUrls.getGetWithdrawListUrl();
        }
        initView();
    }
    
    private void initView() {
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_record_list, this);
        listView = (MyListView) findViewById(R.id.record_list);
        emptyView = (TextView) findViewById(R.id.empty_result_textview2);
        adapter = new AccountRecordAdapter(context, items, type);
        listView.setAdapterWithTime(adapter);
        loadMoreView = new LoadMoreView(context);
        loadMoreView.toggleVisible(false);
        // Only the zijin and chonzhi kinds get the colored divider and its height; every other
        // kind keeps the list's default divider.
        if ("record_chonzhi".equals(type) || "record_zijin".equals(type)) {
            listView.setDivider(context.getResources().getDrawable(R.color.num_divider));
            listView.setDividerHeight(context.getResources().getDimensionPixelOffset(R.dimen.record_list_divider_height));
        }
        
        loadMoreView.setOnClickListener(new AccountDetailRetryListener(this));
        
        listView.setRefreshListener(new AccountDetailRefreshListener(this));
        
    }
    
    public final void loadData(final int p) {
        // Set before the task is handed off, so isLoading reports true from this call on.
        loading = true;
        // Clearing first keeps keys from an earlier request out of this one. Only the zijin kind
        // adds type=all: page 2 of that kind sends type=all and pn=2, while other kinds send pn
        // alone.
        params.clear();
        if (type.equals("record_zijin")) {
            params.put("type", "all");
        }
        params.put("pn", (p) + "");
        TaskRunner.execute(new AccountDetailProgressCallback(this), new AccountDetailRequest(this),
                new AccountDetailResponseCallback(this, p));
        
    }
    
    public final boolean isLoading() {
        return loading;
    }
    
}
