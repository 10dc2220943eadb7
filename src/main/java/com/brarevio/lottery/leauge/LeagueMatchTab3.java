/*
 * Shows a league's archer list in a ListView backed by ArcherAdapter. requestData stores sclassId
 * in the shared params map, marks the tab as loading and runs ArcherRequest through TaskRunner
 * with an empty start step and ArcherDataCallback. reload clears the shown list first and then
 * requests again.
 */
package com.brarevio.lottery.leauge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.ArcherAdapter;
import com.brarevio.lottery.callback.TaskRunner;
import com.brarevio.lottery.listener.StartListener;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LeagueMatchArcherListModel;
import com.brarevio.lottery.model.LeagueMatchArcherListModel.LeagueMatchArcherItemModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 射手榜
 * 
 * @ClassName: LeagueMatchTab3
 *
 */
public class LeagueMatchTab3 extends LinearLayout {
    private ListView listView;
    Context context;
    TextView emptyView;
    ArcherAdapter adapter;
    StartListener listener;
    private LayoutInflater inflater = null;
    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Backing list of the ArcherAdapter, bound once in initViews, so updates must change this list
     * in place.
     */
    List<LeagueMatchArcherItemModel> archers = new ArrayList<LeagueMatchArcherItemModel>();
    HashMap<String, String> params = new HashMap<String, String>();
    BaseDataModel<LeagueMatchArcherListModel> archerData = new BaseDataModel<LeagueMatchArcherListModel>();

    public LeagueMatchTab3(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public LeagueMatchTab3(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.layout_tab_archer, this);
        listView = (ListView) layout.findViewById(R.id.listView);
        emptyView = (TextView) layout.findViewById(R.id.emptyView);
        adapter = new ArcherAdapter(context, archers);
        listView.setAdapter(adapter);
    }

    public final void setListener(StartListener listener) {
        this.listener = listener;
    }

    public final void requestData(String sclassId) {
        // params is a field reused by every request; clearing it drops earlier values before
        // sclassId is set.
        params.clear();
        params.put("sclassId", sclassId);
        loading = true;

        TaskRunner.execute(new EmptyArcherStartCallback(this), new ArcherRequest(this),
                new ArcherDataCallback(this));
    }

    private boolean loading = false;

    public final boolean isLoading() {
        return loading;
    }

    public final void reload(String sclassId) {
        loading = false;
        archers.clear();
        // Notifying after the clear shows an empty list until the new data arrives.
        adapter.notifyDataSetChanged();
        requestData(sclassId);
    }
}
