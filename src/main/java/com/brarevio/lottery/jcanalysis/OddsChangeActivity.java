/*
 * Shows how one bookmaker's odds changed for a match, with a side drawer listing bookmakers to
 * switch between. AppInit reads the schedule id, company id, flag, match name and bookmaker list
 * from the launching Intent. Flag 2 selects a StandardInfo list, and any other value selects a
 * LetgoalInfo list. ViewInit binds the views and wires the drawer list so that a tap reselects a
 * bookmaker, closes the drawer and calls loadData. DataInit sets the titles and starts the first
 * load. loadData refills the inherited param map from companyId and selectedFlag and runs the
 * request through doAsync.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LetgoalModel;
import com.brarevio.lottery.model.OddsChangeModel;
import com.brarevio.lottery.model.StandardModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.PullToRefreshView;
import com.brarevio.lottery.view.TopView;

import java.util.ArrayList;

public class OddsChangeActivity extends BaseActivity implements View.OnClickListener {


    private TopView topBar;
    private View menuButton;

    View content;
    View drawer;

    PullToRefreshView refreshView;
    ListView secondListView;
    private ListView listView;

    TextView titleView;
    private TextView headerView;
    TextView extraHeader;

    BaseDataModel<ArrayList<OddsChangeModel>> oddsData = new BaseDataModel<>();

    int companyId;
    /**
     * Read once from the Intent: 2 means the StandardInfo list and anything else the LetgoalInfo
     * list. ViewInit branches on it the same way.
     */
    int flag;
    private String scheduleId = "";
    private String pageTitle = "";
    String matchName = "";
    /**
     * The Flag of the selected bookmaker row, which loadData sends as the request's flag
     * parameter. It stays 0 if no row matches companyId.
     */
    int selectedFlag;

    ArrayList<StandardModel.StandardInfo> standardInfos;
    ArrayList<LetgoalModel.LetgoalInfo> letgoalInfos;
    StandardAdapter standardAdapter;
    LetgoalSelectAdapter letgoalAdapter;
    private TranslateAnimation contentShowAnim, contentHideAnim, drawerShowAnim, drawerHideAnim;
    /**
     * Set in DataInit to 120 units scaled by density. The drawer animations capture it when they
     * are first created.
     */
    private float slideDistance;


    @Override
    protected void AppInit() {
        setContentView(R.layout.activity_odds_change);

        Intent i = getIntent();
        if (i != null) {
            Bundle args = i.getExtras();
            if (args != null) {
                // Bundle.getString returns null for a missing key, which replaces the empty
                // default. getInt returns 0 for a missing key.
                scheduleId = args.getString("scheduleId");
                companyId = args.getInt("companyId");
                flag = args.getInt("flag");
                matchName = args.getString("Name");

                if (flag == 2) {
                    pageTitle = "欧赔变化";

                    // The list is copied before its first entry is dropped, so the deserialized
                    // list keeps all its entries. It must hold at least one entry, or remove(0)
                    // throws IndexOutOfBoundsException.
                    ArrayList<StandardModel.StandardInfo> infos = (ArrayList<StandardModel.StandardInfo>) args.getSerializable("infos");
                    standardInfos = new ArrayList<>();
                    standardInfos.addAll(infos);
                    standardInfos.remove(0);

                    // Marks each row whose CompanyId equals the incoming companyId and clears the
                    // rest. If several rows match, selectedFlag ends with the last match's Flag.
                    for (StandardModel.StandardInfo info : standardInfos) {
                        if (companyId == info.CompanyId) {
                            info.isSel = true;
                            selectedFlag = info.Flag;
                        } else {
                            info.isSel = false;
                        }
                    }
                } else {
                    pageTitle = "亚盘变化";
                    // This list is used as received, with no entry removed. Its selection is
                    // marked by the same rule as the standard branch.
                    letgoalInfos = (ArrayList<LetgoalModel.LetgoalInfo>) args.getSerializable("infos");
                    for (LetgoalModel.LetgoalInfo info : letgoalInfos) {
                        if (companyId == info.CompanyId) {
                            info.isSel = true;
                            selectedFlag = info.Flag;
                        } else {
                            info.isSel = false;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void DataInit() {
        // Needs ViewInit to have run first, because topBar and titleView are assigned there.
        topBar.setTitle(pageTitle);
        topBar.setDefaultBackground();
        topBar.resetLeftText();
        titleView.setText(matchName);

        loadData();
        // slideDistance is set only after the first load is started. toggleDrawer reads it only
        // when the user opens the drawer.
        slideDistance = 120f * AppUtils.getDensity(this);
    }

    @Override
    protected void Destroy() {

    }

    /**
     * Relies on flag and the info lists that AppInit sets, so AppInit must run first. The header
     * text and the adapter follow the same flag branch.
     */
    @Override
    protected void ViewInit() {
        topBar = (TopView) findViewById(R.id.topBar);
        titleView = (TextView) findViewById(R.id.titleView);
        headerView = (TextView) findViewById(R.id.middleHeader);
        extraHeader = (TextView) findViewById(R.id.extraHeader);

        menuButton = findViewById(R.id.menuButton);
        drawer = findViewById(R.id.drawer);
        listView = (ListView) findViewById(R.id.listView);
        content = findViewById(R.id.content);
        refreshView = (PullToRefreshView) findViewById(R.id.refreshView);

        secondListView = (ListView) findViewById(R.id.secondListView);

        if (flag == 2) {
            headerView.setText("平");
            standardAdapter = new StandardAdapter(this, standardInfos);
            listView.setAdapter(standardAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Exactly one row ends up selected. selectedFlag and companyId follow the
                    // tapped row.
                    for (int i = 0; i < parent.getCount(); i++) {
                        StandardModel.StandardInfo info = (StandardModel.StandardInfo) parent.getAdapter().getItem(i);
                        if (position == i) {
                            info.isSel = true;
                            selectedFlag = info.Flag;
                            companyId = info.CompanyId;
                        } else {
                            info.isSel = false;
                        }
                    }
                    // Redraws the rows so the new isSel marks show, then closes the drawer and
                    // reloads with the updated companyId and selectedFlag.
                    standardAdapter.notifyDataSetChanged();
                    hideDrawer();
                    loadData();
                }
            });
        } else {
            headerView.setText("盘口");
            letgoalAdapter = new LetgoalSelectAdapter(this, letgoalInfos);
            listView.setAdapter(letgoalAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Marks only the tapped row and copies its Flag and CompanyId into the fields
                    // that loadData sends.
                    for (int i = 0; i < parent.getCount(); i++) {
                        LetgoalModel.LetgoalInfo info = (LetgoalModel.LetgoalInfo) parent.getAdapter().getItem(i);
                        if (position == i) {
                            info.isSel = true;
                            selectedFlag = info.Flag;
                            companyId = info.CompanyId;
                        } else {
                            info.isSel = false;
                        }
                    }
                    letgoalAdapter.notifyDataSetChanged();
                    hideDrawer();
                    loadData();
                }
            });
        }

        // Pull-down refresh is handed to a callback that holds this activity.
        refreshView.setOnHeaderRefreshListener(new ActivityRefreshCallback(this));

    }

    @Override
    protected void ViewListen() {
        menuButton.setOnClickListener(this);
        drawer.setOnClickListener(this);
    }

    /**
     * Opens the drawer unless it is already VISIBLE, in which case it closes it. The opening pair
     * is built once, on the first open. Content slides left by slideDistance and, with fillAfter,
     * stays shifted, while the list slides in from the right by the same distance, which is 360 px
     * at density 3.
     */
    private void toggleDrawer() {
        if (drawer.getVisibility() == View.VISIBLE) {
            hideDrawer();
        } else {
            if (contentHideAnim == null) {
                contentHideAnim = new TranslateAnimation(0, -slideDistance, 0, 0);
                contentHideAnim.setAnimationListener(new BlankAnimationListener(this));
                contentHideAnim.setDuration(300);
                contentHideAnim.setFillAfter(true);
                drawerShowAnim = new TranslateAnimation(slideDistance, 0, 0, 0);
                drawerShowAnim.setAnimationListener(new IdleAnimationListener(this));
                drawerShowAnim.setDuration(300);
            }
            drawer.setVisibility(View.VISIBLE);
            content.startAnimation(contentHideAnim);
            listView.startAnimation(drawerShowAnim);
        }
    }

    /**
     * Plays the reverse pair: content slides back from -slideDistance to 0, and the drawer slides
     * right by slideDistance. Visibility is not changed here, and toggleDrawer only closes the
     * drawer while it is VISIBLE.
     */
    public final void hideDrawer() {
        if (contentShowAnim == null) {
            contentShowAnim = new TranslateAnimation(-slideDistance, 0, 0, 0);
            contentShowAnim.setAnimationListener(new ScrollResetAnimationListener(this));
            contentShowAnim.setDuration(300);
            drawerHideAnim = new TranslateAnimation(0, slideDistance, 0, 0);
            drawerHideAnim.setAnimationListener(new HideOnAnimationEndListener(this));
            drawerHideAnim.setDuration(300);
        }
        content.startAnimation(contentShowAnim);
        drawer.startAnimation(drawerHideAnim);
    }

    /**
     * Hides extraHeader, then rebuilds param from scratch with scheduleId, companyId and
     * selectedFlag as the flag value, so the Intent's own flag is not sent. Each of the three
     * callbacks given to doAsync holds this activity.
     */
    final void loadData() {
        extraHeader.setVisibility(View.GONE);
        param.clear();
        param.put("scheduleId", scheduleId);
        param.put("companyId", companyId + "");
        param.put("flag", selectedFlag + "");
        doAsync(
                new ProgressViewStartCallback(this),
                new RequestDataSupplier(this),
                new OddsChangeLoadCallback(this));
    }

    /**
     * Both the menu button and the drawer area toggle the drawer, so tapping the drawer area
     * closes it when it is open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menuButton:
                toggleDrawer();
                break;
            case R.id.drawer:
                toggleDrawer();
                break;
        }
    }
}
