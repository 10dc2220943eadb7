/*
 * Shows the user's order list for one secondType, optionally limited to one game, and combines
 * paging, a type filter, an empty-state hint and an edit mode whose selection becomes delete ids.
 * loadData fills params from type, secondType, gameName and the page, then passes a start
 * callback, a supplier and a per-page callback built around this view to TaskRunner.execute.
 * Paging is tracked by pageNumber and nextPage. A nextPage of -1 stops loadMore, and reset or
 * clearItems set both counters back to 1.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.OrderListAdapter2;
import com.brarevio.lottery.callback.TaskRunner;
import com.brarevio.lottery.listener.SizeListener;
import com.brarevio.lottery.listener.StartListener;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.OrderDeleteIdsModel;
import com.brarevio.lottery.model.OrderItemModel;
import com.brarevio.lottery.model.OrderListModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class RecordListViewForMainOrder extends LinearLayout {
    MyListView listView;
    TextView emptyText;
    LinearLayout emptyLayout;
    private Button retryButton;
    private TextView hintText;
    OrderListAdapter2 adapter;
    
    private StartListener finishListener;
    public SizeListener listener;
    StartListener noMoreListener;
    
    Context context = null;
    private LayoutInflater inflater = null;
    /**
     * Order kind used by filterByType and sent as the type parameter; setType changes it and
     * empties the list.
     */
    String type = "all";
    private String secondType = "all";
    private String gameName = "";
    
    int pageNumber = 1;
    /**
     * Page that loadMore requests next; -1 means no further page, and loadMore then shows a toast
     * instead of loading.
     */
    int nextPage = 1;
    boolean hasMore = true;
    ArrayList<OrderItemModel> items = new ArrayList<OrderItemModel>();
    BaseDataModel<OrderListModel> result = new BaseDataModel<OrderListModel>();
    /**
     * Emptied at the start of every load in which type and secondType are both all.
     */
    ArrayList<OrderItemModel> allItems = new ArrayList<OrderItemModel>();
    HashMap<String, String> params = new HashMap<String, String>();
    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private boolean loading = false;
    
    RecordListStateListener clickListener = null;
    RecordListLongClickListener longClickListener = null;
    boolean editMode = false;
    /**
     * -1 means no saved scroll spot; loadMore stores the row after the first visible one before
     * fetching.
     */
    int position = -1;
    
    public RecordListViewForMainOrder(Context context, AttributeSet as) {
        super(context, as);
        this.context = context;
        initView();
    }
    
    public RecordListViewForMainOrder(Context context, String secondType) {
        super(context);
        this.context = context;
        this.secondType = secondType;
        initView();
    }
    
    public RecordListViewForMainOrder(Context context, String secondType,
            String gameName) {
        super(context);
        this.context = context;
        this.secondType = secondType;
        this.gameName = gameName;
        initView();
    }
    
    // Keeps only the orders whose type label matches the current type filter.
    static ArrayList filterByType(RecordListViewForMainOrder order, ArrayList list) {
        // Raw list types are used, so each element is cast to OrderItemModel and any other element
        // throws ClassCastException. With type coop, only models whose label equals the coop label
        // string are kept. Type all copies every model, and a type outside the four checked
        // returns an empty list.
        ArrayList filtered = new ArrayList<>();
        for (int index = 0; index < list.size(); index++) {
            OrderItemModel model = (OrderItemModel) list.get(index);
            if (order.type.equals("self")) {
                if (model.type.equals("\u81ea\u8d2d")) {
                    filtered.add(model);
                }
            } else if (order.type.equals("issueamount")) {
                if (model.type.equals("\u8ffd\u671f")) {
                    filtered.add(model);
                }
            } else if (order.type.equals("coop")) {
                if (model.type.equals("\u5408\u4e70")) {
                    filtered.add(model);
                }
            } else if (order.type.equals("all")) {
                filtered.add(model);
            }
        }
        return filtered;
    }
    
    private void initView() {
        inflater = LayoutInflater.from(context);
        // inflate with this as the root returns this view, so view.findViewById searches the
        // inflated children.
        View view = inflater.inflate(R.layout.view_record_list, this);
        listView = (MyListView) view.findViewById(R.id.record_list);
        emptyText = (TextView) view.findViewById(R.id.empty_result_textview2);
        emptyLayout = (LinearLayout) view.findViewById(R.id.order_list_undata_layout);
        retryButton = (Button) view.findViewById(R.id.btn_connect_retry);
        hintText = (TextView) view.findViewById(R.id.txt_order_list_hint);
        
        adapter = new OrderListAdapter2(context, items);
        listView.setAdapterWithTime(adapter);
        // The empty-state hint depends on secondType; any value other than the three checked keeps
        // the text the layout sets.
        if ("all".equals(secondType)) {
            hintText.setText("\u6700\u8fd1\u6ca1\u6709\u6295\u6ce8\u8bb0\u5f55\n\u4f60\u7684\u5e78\u8fd0\u65e5\u6216\u8bb8\u5728\u4eca\u5929\n(\u53ea\u663e\u793a\u8fd13\u4e2a\u6708\u5185\u8bb0\u5f55)");
        } else if ("lotted".equals(secondType)) {
            hintText.setText("\u6700\u8fd1\u6ca1\u6709\u4e2d\u5956\u8bb0\u5f55\n\u522b\u7070\u5fc3\uff0c\u5927\u5956\u8d35\u5728\u575a\u6301\n(\u53ea\u663e\u793a\u8fd13\u4e2a\u6708\u5185\u8bb0\u5f55)");
        } else if ("unfinished".equals(secondType)){
            hintText.setText("\u6700\u8fd1\u6ca1\u6709\u7b49\u5f85\u8bb0\u5f55\n\u5927\u5956\u5728\u7b49\u5f85\u4f60\u7684\u5f00\u542f\n(\u53ea\u663e\u793a\u8fd13\u4e2a\u6708\u5185\u8bb0\u5f55)");
        }
        
        listView.setOnItemClickListener(new RecordListItemClickListener2(this));
        listView.setOnItemLongClickListener(new RecordListItemLongClickListener(this));
        retryButton.setOnClickListener(new RecordListBackClickListener(this));
    }
    
    /**
     * Static so same-package helpers can mark the end of data; in this class only reset sets
     * hasMore back to true.
     */
    static void markNoMore(RecordListViewForMainOrder order) {
        order.hasMore = false;
    }
    
    /**
     * Clears the shown items, every paging counter and the saved position before asking for page
     * 1, so the list restarts from the top.
     */
    public final void reset() {
        position = -1;
        pageNumber = 1;
        nextPage = 1;
        hasMore = true;
        items.clear();
        loadData(1);
    }
    
    public final void loadData(final int p) {
        loading = true;
        params.clear();
        params.put("type", type);
        params.put("secondType", secondType);
        // gameName is sent only when not blank, so the constructors without a game send no
        // gameName key.
        if (TextUtil.isNotBlank(gameName)) {
            params.put("gameName", gameName);
        }
        params.put("pn", (p) + "");
        // For the all/all view, every load empties allItems, and only page 1 also asks for unpaid
        // orders. Page 1 sends isUnpay=1 and page 2 does not.
        if (type.equals("all") && secondType.equals("all")) {
            allItems.clear();
            if (p == 1) {
                params.put("isUnpay", "1");
            }
        }
        
        TaskRunner.execute(new RecordListStartCallback(this), new RecordListSupplier(this), new RecordListCallback(this, p));
    }
    public final void setFinishListener(StartListener finishListener) {
        this.finishListener = finishListener;
    }
    
    public final void setListener(SizeListener listener) {
        this.listener = listener;
        // The same SizeListener is also given to the list as its pull listener, so both objects
        // hold it.
        listView.setPullListener(listener);
    }
    
    public final void setItemClickListener(RecordListStateListener clickListener) {
        this.clickListener = clickListener;
    }
    
    public final void setItemLongClickListener(RecordListLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
    
    /**
     * Only clears state and paging; nothing is fetched until loadData or reset is called.
     */
    public final void setType(String type) {
        this.type = type;
        clearItems();
    }
    
    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
        adapter.setEditMode(editMode);
    }
    
    public final void loadMore() {
        // When nextPage is -1, no request is made and the optional no-more listener runs after the
        // toast. Otherwise position becomes the first visible row plus one, for example 7 when row
        // 6 is at the top, and nextPage is fetched.
        if (nextPage == -1) {
            AppUtils.showCenterToast(context, "只显示近3个月内记录，没有更多了");
            if (noMoreListener != null) {
                noMoreListener.onStart();
            }
        } else {
            position = listView.getFirstVisiblePosition() + 1;
            loadData(nextPage);
        }
    }
    
    public final void setNoMoreListener(StartListener noMoreListener) {
        this.noMoreListener = noMoreListener;
    }
    
    public final boolean isLoading() {
        return loading;
    }
    
    /**
     * The unpaid orders of the list, of the type filter's kind, that the shown rows do not hold yet.
     */
    final ArrayList<OrderItemModel> GetPending(ArrayList<OrderItemModel> list) {
        ArrayList<OrderItemModel> pending = new ArrayList<OrderItemModel>();
        // The type filter runs first. contains relies on OrderItemModel's equals, so an unpaid
        // model equal to one already shown is left out.
        for (OrderItemModel model : (ArrayList<OrderItemModel>) filterByType(this, list)) {
            if (model.isUnpay && !items.contains(model)) {
                pending.add(model);
            }
        }
        return pending;
    }
    
    public final void clearItems() {
        // Unlike reset, this leaves position and hasMore alone and starts no load, but it does
        // clear the loading flag, so isLoading returns false afterwards.
        loading = false;
        pageNumber = 1;
        nextPage = 1;
        items.clear();
    }
    
    public final OrderDeleteIdsModel getDeleteIds() {
        // Delete ids come from the adapter, not from the items held in this view.
        return adapter.buildDeleteIds();
    }
    
}
