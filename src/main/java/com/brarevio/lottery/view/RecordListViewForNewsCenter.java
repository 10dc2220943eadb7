/*
 * Shows a news list in a pull-to-refresh view with a load-more footer, all set up in the XML
 * constructor. loadNews looks up the comma-separated id list for categoryId and builds one
 * NewsList action per id into a JSON object. It then puts that object's text, the page and the
 * page size into params and passes three helpers built around this view to TaskRunner.execute. A
 * budget of twenty items is split evenly across the ids, so pageSize is recomputed on every load.
 */
package com.brarevio.lottery.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.NewsListAdapter;
import com.brarevio.lottery.callback.TaskRunner;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.NewsListModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordListViewForNewsCenter extends LinearLayout {
    MyListView listView;
    TextView emptyText;
    NewsListAdapter adapter;
    LoadMoreView loadMoreView;
    
    ProgressDialog progressDialog;
    
    Context context = null;
    private LayoutInflater inflater = null;
    /**
     * Key that loadNews looks up in its category map.
     */
    private String categoryId = "8";
    private boolean loading = false;
    
    int pageNumber = 1;
    /**
     * Overwritten by each loadNews call with 20 divided by the number of ids.
     */
    private int pageSize = 10;
    int startPage = 1;
    List<NewsListModel.NewsItem> newsItems = new ArrayList<NewsListModel.NewsItem>();
    BaseDataModel<Map<String, NewsListModel>> result = new BaseDataModel<Map<String, NewsListModel>>();
    HashMap<String, String> params = new HashMap<String, String>();
    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    
    public RecordListViewForNewsCenter(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.view_record_list_news_center, this);
        listView = (MyListView) view.findViewById(R.id.record_list);
        emptyText = (TextView) view.findViewById(R.id.empty_result_textview2);
        adapter = new NewsListAdapter(this.context, newsItems);
        listView.setAdapterWithTime(adapter);
        loadMoreView = new LoadMoreView(this.context);
        loadMoreView.toggleVisible(false);
        loadMoreView.setOnClickListener(new NewsCenterLoadMoreClick(this));
        listView.setRefreshListener(new NewsCenterRefreshListener(this));
    }
    // 获取新闻列表
    public final void loadNews(final int p) {
        Log.e("iws", "load");
        loading = true;
        // The field params is cleared first so earlier keys do not carry over. The loop below
        // declares a local JsonObject also named params, which is why the field is later reached
        // through the qualified RecordListViewForNewsCenter.this.
        params.clear();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("hot", "8");
        map.put("ssq", "17");
        map.put("jz", "19");
        map.put("jl", "27");
        map.put("tc", "18,22");
        map.put("fc", "20");
        map.put("skill", "28,29,30,31,32");
        map.put("caishi", "41");
        JsonObject actions = new JsonObject();
        String ftp = map.get(categoryId);
        String[] ftps = ftp.split(",");
        // One request action per category id, sharing 20 items between them
        pageSize = 20 / ftps.length;
        for (int i = 0; i < ftps.length; i++) {
            JsonObject params = new JsonObject();
            params.addProperty("action", "NewsList");
            // Each id must parse as an int or Integer.valueOf throws NumberFormatException; the
            // actions are keyed NewsList1, NewsList2 and so on, in id order.
            params.addProperty("ftp", Integer.valueOf(Integer.valueOf(ftps[i]).intValue()));
            params.addProperty("pn", Integer.valueOf(p));
            params.addProperty("ps", Integer.valueOf(pageSize));
            params.addProperty("clientid", Integer.valueOf(9));
            params.addProperty("clientty", Integer.valueOf(9));
            String ac = "";
            ac += "NewsList";
            ac += (i + 1);
            actions.add(ac, params);
        }
        // The whole action set travels as one JSON string, and pn and ps are repeated at the top
        // level; ps here is the per-id size, not the total.
        RecordListViewForNewsCenter.this.params.put("actions", actions.toString());
        RecordListViewForNewsCenter.this.params.put("pn", p + "");
        RecordListViewForNewsCenter.this.params.put("ps", pageSize + "");
        TaskRunner.execute(new NewsCenterPrepareCallback(this), new NewsCenterRequestTask(this), new NewsCenterResponseHandler(this));
    }
}
