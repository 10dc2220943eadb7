/*
 * Shows one of three odds-change kinds chosen by the Intent flag. Flag 1 uses a StandardInfo
 * bookmaker list with two header columns, flag 2 a LetgoalInfo list with handicap headers, and any
 * other value a LetgoalInfo list with total-score headers. AppInit parses the extras and marks the
 * bookmaker that matches companyId. ViewInit sets the headers and the drawer adapter for that kind
 * and wires taps to reselect a bookmaker, close the drawer and reload. DataInit sets the titles
 * and starts the first load, and loadData rebuilds param and starts the request through doAsync.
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

public class OddsChangeJlActivity extends BaseActivity implements View.OnClickListener {


    private TopView topBar;
    private View menuButton;
    View content;
    View drawer;
    PullToRefreshView refreshView;
    ListView secondListView;
    private ListView listView;
    TextView titleView;
    private TextView leftHeader;
    private TextView middleHeader;
    private TextView rightHeader;
    TextView extraHeader;
    BaseDataModel<ArrayList<OddsChangeModel>> oddsData = new BaseDataModel<>();
    int companyId;
    /**
     * A value of 1, 2 or anything else picks one of three list kinds. AppInit and ViewInit branch
     * on it the same three ways.
     */
    int flag;
    private String scheduleId = "";
    private String pageTitle = "";
    String matchName = "";
    /**
     * The Flag of the marked bookmaker row, sent as the request's flag. It stays 0 when no row
     * matches companyId.
     */
    int selectedFlag;

    ArrayList<StandardModel.StandardInfo> standardInfos;
    ArrayList<LetgoalModel.LetgoalInfo> letgoalInfos;
    StandardAdapter standardAdapter;
    LetgoalSelectAdapter listAdapter;
    private TranslateAnimation contentShowAnim, contentHideAnim, drawerShowAnim, drawerHideAnim;
    /**
     * Density-scaled slide offset, set in DataInit and captured by the drawer animations when they
     * are first built.
     */
    private float slideDistance;


    @Override
    protected void AppInit() {
        setContentView(R.layout.activity_odds_change);

        Intent i = getIntent();
        if (i != null) {
            Bundle args = i.getExtras();
            if (args != null) {
                scheduleId = args.getString("scheduleId");
                companyId = args.getInt("companyId");
                flag = args.getInt("flag");
                matchName = args.getString("Name");

                // Flag 1 copies the list and drops its first entry. The list must not be empty,
                // because remove(0) throws on an empty list.
                if (flag == 1) {
                    pageTitle = "欧赔变化";
                    ArrayList<StandardModel.StandardInfo> infos = (ArrayList<StandardModel.StandardInfo>) args.getSerializable("infos");
                    standardInfos = new ArrayList<>();
                    standardInfos.addAll(infos);
                    standardInfos.remove(0);

                    // Marks rows whose CompanyId equals companyId and unmarks the others. With no
                    // match, selectedFlag keeps its default of 0.
                    for (StandardModel.StandardInfo info : standardInfos) {
                        if (companyId == info.CompanyId) {
                            info.isSel = true;
                            selectedFlag = info.Flag;
                        } else {
                            info.isSel = false;
                        }
                    }
                } else if (flag == 2) {
                    pageTitle = "让分变化";
                    // Flag 2 and the fallback treat the LetgoalInfo list the same way. Only the
                    // title here and the header labels in ViewInit differ between them.
                    letgoalInfos = (ArrayList<LetgoalModel.LetgoalInfo>) args.getSerializable("infos");
                    for (LetgoalModel.LetgoalInfo info : letgoalInfos) {
                        if (companyId == info.CompanyId) {
                            info.isSel = true;
                            selectedFlag = info.Flag;
                        } else {
                            info.isSel = false;
                        }
                    }
                } else {
                    pageTitle = "大小分变化";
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
        // Writes to views assigned in ViewInit, so it must run after ViewInit.
        topBar.setTitle(pageTitle);
        topBar.setDefaultBackground();
        topBar.resetLeftText();
        titleView.setText(matchName);

        loadData();
        // The first open of the drawer builds its animations from this value.
        slideDistance = 120f * AppUtils.getDensity(this);
    }

    @Override
    protected void Destroy() {

    }

    /**
     * Depends on flag and the lists from AppInit, so AppInit must have run. The header labels and
     * the adapter follow the same three-way branch.
     */
    @Override
    protected void ViewInit() {
        topBar = (TopView) findViewById(R.id.topBar);
        titleView = (TextView) findViewById(R.id.titleView);
        leftHeader = (TextView) findViewById(R.id.leftHeader);
        middleHeader = (TextView) findViewById(R.id.middleHeader);
        rightHeader = (TextView) findViewById(R.id.rightHeader);
        extraHeader = (TextView) findViewById(R.id.extraHeader);

        menuButton = findViewById(R.id.menuButton);
        drawer = findViewById(R.id.drawer);
        listView = (ListView) findViewById(R.id.listView);
        content = findViewById(R.id.content);
        refreshView = (PullToRefreshView) findViewById(R.id.refreshView);

        secondListView = (ListView) findViewById(R.id.secondListView);

        if (flag == 1) {
            leftHeader.setText("主负");
            // The standard list uses only the two outer header columns, so the middle one is
            // removed from the layout.
            middleHeader.setVisibility(View.GONE);
            rightHeader.setText("主胜");

            standardAdapter = new StandardAdapter(this, standardInfos);
            listView.setAdapter(standardAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Marks only the tapped row and copies its Flag and CompanyId into the fields
                    // that loadData sends. The adapter is then refreshed to show the mark.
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
                    standardAdapter.notifyDataSetChanged();
                    hideDrawer();
                    loadData();
                }
            });
        } else if (flag == 2) {
            leftHeader.setText("主负");
            middleHeader.setText("让分");
            rightHeader.setText("主胜");

            listAdapter = new LetgoalSelectAdapter(this, letgoalInfos);
            listView.setAdapter(listAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Exactly one row ends up selected. selectedFlag and companyId follow the
                    // tapped row.
                    for (int i = 0; i < parent.getCount(); i++) {
                        final LetgoalModel.LetgoalInfo item = (LetgoalModel.LetgoalInfo) parent.getAdapter().getItem(i);
                        if (position == i) {
                            item.isSel = true;
                            selectedFlag = item.Flag;
                            companyId = item.CompanyId;
                        } else {
                            item.isSel = false;
                        }
                    }
                    // Redraws the rows with the new mark, starts closing the drawer and reloads
                    // for the newly chosen bookmaker.
                    listAdapter.notifyDataSetChanged();
                    hideDrawer();
                    loadData();
                }
            });
        } else {
            leftHeader.setText("大分");
            middleHeader.setText("总分");
            rightHeader.setText("小分");

            // listAdapter is assigned in exactly one of the two LetgoalInfo branches, so each
            // click handler refreshes the adapter that is actually bound to listView.
            listAdapter = new LetgoalSelectAdapter(this, letgoalInfos);
            listView.setAdapter(listAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    for (int i = 0; i < parent.getCount(); i++) {
                        final LetgoalModel.LetgoalInfo item = (LetgoalModel.LetgoalInfo) parent.getAdapter().getItem(i);
                        if (position == i) {
                            item.isSel = true;
                            // loadData sends selectedFlag, not the Intent's flag, as the request's
                            // flag.
                            selectedFlag = item.Flag;
                            companyId = item.CompanyId;
                        } else {
                            item.isSel = false;
                        }
                    }
                    listAdapter.notifyDataSetChanged();
                    hideDrawer();
                    loadData();
                }
            });
        }

        // Pull-down refresh goes to a callback that holds this activity.
        refreshView.setOnHeaderRefreshListener(new RefreshCallback(this));

    }

    @Override
    protected void ViewListen() {
        menuButton.setOnClickListener(this);
        drawer.setOnClickListener(this);
    }

    /**
     * Opens or closes the drawer based only on whether it is VISIBLE. Despite its name,
     * drawerHideAnim is the animation that slides content left by slideDistance and holds it there
     * with fillAfter. drawerShowAnim slides the list in from the right. Both are built together on
     * the first open, using the slideDistance set in DataInit, which is 240 px at density 2.
     */
    private void toggleDrawer() {
        if (drawer.getVisibility() == View.VISIBLE) {
            hideDrawer();
        } else {
            if (drawerHideAnim == null) {
                drawerHideAnim = new TranslateAnimation(0, -slideDistance, 0, 0);
                drawerHideAnim.setAnimationListener(new BlankAnimationListener2(this));
                drawerHideAnim.setDuration(300);
                drawerHideAnim.setFillAfter(true);
                drawerShowAnim = new TranslateAnimation(slideDistance, 0, 0, 0);
                drawerShowAnim.setAnimationListener(new BlankAnimationListener22(this));
                drawerShowAnim.setDuration(300);
            }
            drawer.setVisibility(View.VISIBLE);
            content.startAnimation(drawerHideAnim);
            listView.startAnimation(drawerShowAnim);
        }
    }

    /**
     * Despite its name, contentHideAnim slides the drawer right by slideDistance, while
     * contentShowAnim brings content back from -slideDistance. Both are built together on the
     * first close. Visibility is left as it was, and toggleDrawer closes the drawer only while it
     * is VISIBLE.
     */
    public final void hideDrawer() {
        if (contentShowAnim == null) {
            contentShowAnim = new TranslateAnimation(-slideDistance, 0, 0, 0);
            contentShowAnim.setAnimationListener(new ScrollResetAnimationListener2(this));
            contentShowAnim.setDuration(300);
            contentHideAnim = new TranslateAnimation(0, slideDistance, 0, 0);
            contentHideAnim.setAnimationListener(new HideAnimationListener2(this));
            contentHideAnim.setDuration(300);
        }
        content.startAnimation(contentShowAnim);
        drawer.startAnimation(contentHideAnim);
    }

    /**
     * Hides extraHeader, then rebuilds param from scratch with scheduleId, companyId and
     * selectedFlag. The three callbacks given to doAsync each hold this activity.
     */
    final void loadData() {
        extraHeader.setVisibility(View.GONE);
        param.clear();
        param.put("scheduleId", scheduleId);
        param.put("companyId", companyId + "");
        param.put("flag", selectedFlag + "");
        doAsync(
                new ProgressViewCallback(this),
                new OddsChangeDataFetcher(this),
                new OddsChangeResponseHandler(this));
    }

    /**
     * The menu button and the drawer area both toggle the drawer, so tapping the drawer area while
     * it is open closes it.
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
