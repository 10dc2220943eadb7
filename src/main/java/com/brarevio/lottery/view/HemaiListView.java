/*
 * A vertical layout that shows either the coop hall list or, for list type 3, the star member
 * list, each with an empty-state text and a load-more footer. refresh resets the paging state and
 * then calls loadPage(1) or loadStarList. Each of these refills the shared params map and hands a
 * start callback, a request supplier and a result callback to TaskRunner. The supplier reads
 * params, and the result callback writes this view's package-private lists, paging fields and
 * footer, so params must be filled before execute is called.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.CoophallAdapter;
import com.brarevio.lottery.adapter.HemaiMemberAdapter;
import com.brarevio.lottery.callback.TaskRunner;
import com.brarevio.lottery.listener.StartListener;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.HemaiCoophallItemModel;
import com.brarevio.lottery.model.HemaiCoophallListModel;
import com.brarevio.lottery.model.HemaiStarListModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public final class HemaiListView extends LinearLayout{
	public HemaiListView(Context context, int listType, String sortKey) {
		super(context);
        this.context = context;
        this.listType = listType;
		this.sortKey = sortKey;
        
        inflater = LayoutInflater.from(this.context);
        // Inflating with this view as root attaches the layout to it, so the lookups below search
        // its own children.
        rootView = inflater.inflate(R.layout.hemailistview, this);
        listView = (MyListView)rootView.findViewById(R.id.hlv_list);
        emptyView = (TextView)rootView.findViewById(R.id.hlv_empty);
        loadMoreView = new LoadMoreView(this.context);
        // The footer starts hidden and unattached; HemaiListCallback attaches it once the list has
        // items.
        loadMoreView.toggleVisible(false);
        // list type 3 shows the star member list instead of the coop hall
        if (this.listType == 3) {
            memberAdapter = new HemaiMemberAdapter(this.context, memberItems);
            listView.setAdapterWithTime(memberAdapter);
        } else {
            hemaiAdapter = new CoophallAdapter(this.context, hemaiItems);
            listView.setAdapterWithTime(hemaiAdapter);
        }

        // Star member rows get no click handler; coop hall rows open a detail screen.
        if (this.listType != 3) {
            listView.setOnItemClickListener(new HemaiListItemClickListener2(this));
        }

        loadMoreView.setOnClickListener(new HemaiListLoadMoreClickListener(this));
    }	
	
	private View rootView;
	Context context = null;
	private LayoutInflater inflater = null;
	/**
	 * Backing list of hemaiAdapter; callbacks append to it and notify the adapter, so it is
	 * cleared in place and never replaced.
	 */
	ArrayList<HemaiCoophallItemModel> hemaiItems = new ArrayList<HemaiCoophallItemModel>();
	BaseDataModel<HemaiCoophallListModel> listData = new BaseDataModel<HemaiCoophallListModel>();
	HemaiMemberAdapter memberAdapter;
    CoophallAdapter hemaiAdapter;
    ArrayList<com.brarevio.lottery.model.HemaiMemberModel> memberItems = new ArrayList<com.brarevio.lottery.model.HemaiMemberModel>();
    BaseDataModel<HemaiStarListModel> starData = new BaseDataModel<HemaiStarListModel>();

    MyListView listView;
    TextView emptyView;
    LoadMoreView loadMoreView;
    private String sortKey = "progress";
    private int listType = 0;
    /**
     * lastPageNumber holds the pn of the latest page reply, and nextPageNumber the page the footer
     * will request next; reset puts both back to 1.
     */
    int lastPageNumber = 1;
    int nextPageNumber = 1;
    /**
     * Set when either load starts and set back to false only in reset; isLoading reports it.
     */
    private boolean loading = false;
    boolean hasMore = false;
    /**
     * Sent as the type parameter of coop hall requests; it stays empty until setType is called.
     */
    private String type = "";

    long lastUpdateTime = 0;
    /**
     * Request parameters shared by both load paths; each load clears and refills the map before
     * scheduling the supplier that posts it.
     */
    HashMap<String, String> params = new HashMap<String, String>();
    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    StartListener listener;
	
	public final void refresh() {
        // Clearing items and removing the footer first means the first reply builds the list from
        // empty.
        reset();

        if (listType == 3) {
            loadStarList();
        } else {
            loadPage(1);
        }
    }

    /**
     * pageIndex is sent as pn; for example, loadPage(3) posts type, sorted and pn=3. The callback
     * also keeps the index so that page 1 clears the old items.
     */
    public final void loadPage(int pageIndex) {
        params.clear();
        params.put("type", type);
        params.put("sorted", sortKey);
        params.put("pn", (new StringBuilder(String.valueOf(pageIndex))).toString());
        loading = true;
        TaskRunner.execute(new HemaiListStartCallback(this), new HemaiListParamsSupplier(this), new HemaiListCallback(this, pageIndex));
    }

    public final void setListener(StartListener listener) {
        this.listener = listener;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final boolean isLoading() {
        return loading;
    }

    public final void reset() {
        loading = false;
        lastPageNumber = 1;
        nextPageNumber = 1;
        hemaiItems.clear();
        memberItems.clear();
        // Removing the footer lets HemaiListCallback add it back once the first page has items.
        listView.removeFooterView(loadMoreView);
    }

    public final void loadStarList() {
        params.clear();
        // The star list request always sends type 1, whatever setType stored.
        params.put("type", "1");
        // Cleared here because HemaiStarListCallback2 only appends to this list.
        memberItems.clear();
        loading = true;
        TaskRunner.execute(new HemaiStarListStartCallback(this), new HemaiStarListSupplier(this), new HemaiStarListCallback2(this));
    }
}
