/*
 * Shows a list of basketball players for one match type and league id passed in the launching
 * intent. AppInit sets the layout and reads "type" and "sclassId" from the extras, ViewInit wires
 * the top bar and binds an adapter over the players list, and DataInit starts a background load
 * with those two values as request parameters.
 */
package com.brarevio.lottery.leauge;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.adapter.BasketballPlayerAdapter;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BasketballPlayerModel;
import com.brarevio.lottery.model.SingleListModel;
import com.brarevio.lottery.callback.TaskRunner;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.TopView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class BasketballMatchPlayerActivity extends BaseActivity {
    BasketballPlayerAdapter adapter;
    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    ArrayList<BasketballPlayerModel> players = new ArrayList<>();
    BaseDataModel<SingleListModel<BasketballPlayerModel>> playerData = new BaseDataModel<>();
    int matchType;
    private int sclassId;
    private ListView listView;
    HashMap<String, String> params = new HashMap<>();
    private TopView topView;
    TextView titleView;

    @Override
    protected void DataInit() {
        // params is cleared first so a repeated DataInit sends only the current type and sclassId.
        this.params.clear();
        this.params.put("type", String.valueOf(this.matchType));
        this.params.put("sclassId", String.valueOf(this.sclassId));
        TaskRunner.execute(new BasketballPlayerLoadCallback(this), new PlayerRequest(this), new PlayerDataCallback(this));
    }

    @Override
    protected void Destroy() {
    }

    @Override
    protected void ViewInit() {
        this.topView = (TopView) findViewById(R.id.basketball_match_player_top_view);
        this.listView = (ListView) findViewById(R.id.common_list_view);
        this.titleView = (TextView) findViewById(R.id.common_title_text);
        // The title depends on matchType, so AppInit must have read the extras before this runs;
        // otherwise the default 0 is used.
        this.topView.setTitle(AppUtils.getRankingTitle(this.matchType));
        this.topView.setDefaultBackground();
        this.adapter = new BasketballPlayerAdapter(this.context, this.players);
        this.listView.setAdapter(this.adapter);
    }

    @Override
    protected void ViewListen() {
        this.topView.resetLeftText();
    }

    @Override
    protected void AppInit() {
        // The layout must be set here before ViewInit, since every findViewById there looks in
        // this content view.
        setContentView(R.layout.activity_basketball_match_player);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Bundle.getInt returns 0 for a missing key, so an intent without these extras
                // leaves both values at 0.
                this.matchType = bundle.getInt("type");
                this.sclassId = bundle.getInt("sclassId");
            }
        }
    }
}
