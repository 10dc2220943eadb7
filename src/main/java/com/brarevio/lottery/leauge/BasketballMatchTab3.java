/*
 * A player-ranking panel that shows grouped players in an expandable list for one league id and a
 * type value. initViews creates the group key list and the per-group player lists and hands both
 * to the expandable adapter, and loadPlayers sends sclassId and type to a background load.
 * setSclassId resets type to -1 and passes the id to the adapter, so it should run before
 * loadPlayers.
 */
package com.brarevio.lottery.leauge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.BasketballRankExpandableAdapter;
import com.brarevio.lottery.listener.StartListener;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BasketballPlayerModel;
import com.brarevio.lottery.model.SingleListModel;
import com.brarevio.lottery.callback.TaskRunner;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class BasketballMatchTab3 extends LinearLayout {
    public BasketballMatchTab3(Context context) {
        super(context);
        this.context = context;
        this.initViews();
    }

    public BasketballMatchTab3(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initViews();
    }

	Context context;
    private LayoutInflater inflater;
    ExpandableListView listView;
    BasketballRankExpandableAdapter adapter;
    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    BaseDataModel<SingleListModel<BasketballPlayerModel>> playerData;
    private int type;
    private int sclassId;
    StartListener listener;
    /**
     * These same list objects are passed to the adapter in initViews.
     */
    ArrayList<ArrayList<BasketballPlayerModel>> groupedPlayers;
    ArrayList<Integer> groupKeys;
    /**
     * A LinkedHashMap keeps keys in insertion order, so iterating it yields the groups in the
     * order they were first added.
     */
    LinkedHashMap<Integer, ArrayList<BasketballPlayerModel>> playersByGroup;
    TextView titleView;
    private boolean loading;
	HashMap<String, String> params;
	private void initViews() {
        // -1 is the starting type, and setSclassId restores it whenever the league changes.
        this.type = -1;
        this.loading = false;
        this.params = new HashMap<String, String>();
        this.groupedPlayers = new ArrayList<ArrayList<BasketballPlayerModel>>();
        this.groupKeys = new ArrayList<Integer>();
        this.playersByGroup = new LinkedHashMap<Integer, ArrayList<BasketballPlayerModel>>();
        this.playerData = new BaseDataModel<SingleListModel<BasketballPlayerModel>>();
        this.inflater = LayoutInflater.from(this.context);
        View rootView = this.inflater.inflate(R.layout.view_basketball_match_tab3, this);
        this.listView = (ExpandableListView)rootView.findViewById(R.id.common_list_view);
        this.titleView = (TextView)rootView.findViewById(R.id.common_title_text);
        this.adapter = new BasketballRankExpandableAdapter(this.context, this.groupKeys, this.groupedPlayers);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnGroupClickListener(new NoCollapseGroupClickListener(this));
    }

    public final void loadPlayers() {
        this.params.clear();
        this.params.put("sclassId", "" + this.sclassId);
        // type is sent as its raw value, including -1 right after setSclassId.
        this.params.put("type", "" + this.type);
        this.loading = true;
        TaskRunner.execute(new PlayerPreLoadCallback(this), new PlayerDataSupplier(this), new PlayerLoadCallback(this));
    }

    public final void setSclassId(int sclassId) {
        this.type = -1;
        this.sclassId = sclassId;
        this.adapter.setSclassId(this.sclassId);
    }

    public final void setListener(StartListener listener) {
        this.listener = listener;
    }

    /**
     * loading is cleared and then set again by loadPlayers, so this just issues a fresh request.
     */
    public final void reload() {
        this.loading = false;
        this.loadPlayers();
    }

    public final boolean isLoading() {
        boolean flg = this.loading;
        return flg;
    }
}
