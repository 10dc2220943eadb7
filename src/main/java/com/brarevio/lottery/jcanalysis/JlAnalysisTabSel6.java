/*
 * Shows a live basketball match panel: a score table with one column per period, team and player
 * technical stats, and a second tab holding a ListView backed by ScheduleDetailAdapter. The
 * constructor starts a Timer whose task first runs after one second and then every five, and it
 * keeps running on its own thread until stopTimer cancels it. loadData sends two requests through
 * the host BaseActivity: the match detail keyed by scheduleId, and then loadPlayers, which also
 * sends refreshIndex. fillDetail renders whatever detailData holds, and groupId and typeId pick
 * the team IDs for the two player lists. setScheduleId should come before loadOnce or loadData,
 * since both send the current scheduleId.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.listener.StartListener;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BifenzhiboJlDetailModel;
import com.brarevio.lottery.model.LanQiuScheduleDetailModel;
import com.brarevio.lottery.model.PlayerTechnicModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;

/**
 * A LinearLayout that inflates jl_analysis_tab6 into itself and switches between its two content
 * views on tab clicks.
 */
public class JlAnalysisTabSel6 extends LinearLayout implements View.OnClickListener {
    Handler handler;
    /**
     * Read by fillDetail without a null check; setFilter calls fillDetail only once this is set.
     */
    BaseDataModel<BifenzhiboJlDetailModel> detailData;
    BaseDataModel<LanQiuScheduleDetailModel> scheduleData;

    StartListener listener;

    public int groupId;
    public int typeId;

    Context context = null;
    private LayoutInflater inflater = null;

    TextView firstTab;
    TextView secondTab;
    private TextView[] tabTexts = new TextView[2];
    private View[] tabViews = new View[2];
    private TextView[] scoreTexts = new TextView[6];
    private TextView[] periodLabels = new TextView[10];
    private TextView[] guestScores = new TextView[10];
    private TextView[] homeScores = new TextView[10];

    /**
     * Adapter for the ListView on the second tab; the team-name setters pass their labels to it.
     */
    ScheduleDetailAdapter playerAdapter;
    private LinearLayout teamTechnicLayout = null;
    private LinearLayout firstTeamPlayers = null;
    private LinearLayout secondTeamPlayers = null;
    private TextView statusText = null;
    private LinearLayout headerLayout = null;

    private String scheduleId = "";
    public boolean autoRefresh = false;
    private boolean fetching = false;
    /**
     * Sent as the "index" parameter by loadPlayers; it starts at 0.
     */
    int refreshIndex = 0;
    private Timer refreshTimer;

    boolean loaded = false;

    public JlAnalysisTabSel6(Context c) {
        super(c);
        context = c;
        initViews();
    }

    public JlAnalysisTabSel6(Context c, AttributeSet attrs) {
        super(c, attrs);
        context = c;
        initViews();
    }

    /**
     * The context must be a BaseActivity, because both requests cast it to call doAsync.
     */
    private void initViews() {
        inflater = LayoutInflater.from(context);

        // Fills the parent in both directions, whichever constructor is used.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        View view = inflater.inflate(R.layout.jl_analysis_tab6, this);

        tabTexts[0] = (TextView) findViewById(R.id.tab1);
        tabTexts[1] = (TextView) findViewById(R.id.tab2);
        tabViews[0] = findViewById(R.id.playing_container);
        tabViews[1] = findViewById(R.id.playing_lv);
        // The first tab's content starts visible and the ListView starts hidden, matching a
        // first-tab-selected start.
        tabViews[0].setVisibility(View.VISIBLE);
        tabViews[1].setVisibility(View.GONE);

        ListView lv = ((ListView) tabViews[1]);
        playerAdapter = new ScheduleDetailAdapter(context);
        lv.setAdapter(playerAdapter);

        // The six labels alternate between the teams: even indexes take the first team's name and
        // odd indexes take the second's.
        scoreTexts[0] = (TextView) view.findViewById(R.id.label1);
        scoreTexts[1] = (TextView) view.findViewById(R.id.label2);
        scoreTexts[2] = (TextView) view.findViewById(R.id.label3);
        scoreTexts[3] = (TextView) view.findViewById(R.id.label4);
        scoreTexts[4] = (TextView) view.findViewById(R.id.label5);
        scoreTexts[5] = (TextView) view.findViewById(R.id.label6);
        periodLabels[0] = (TextView) view.findViewById(R.id.period1);
        periodLabels[1] = (TextView) view.findViewById(R.id.period2);
        periodLabels[2] = (TextView) view.findViewById(R.id.period3);
        periodLabels[3] = (TextView) view.findViewById(R.id.period4);
        periodLabels[4] = (TextView) view.findViewById(R.id.add1);
        periodLabels[5] = (TextView) view.findViewById(R.id.add2);
        periodLabels[6] = (TextView) view.findViewById(R.id.add3);
        periodLabels[7] = (TextView) view.findViewById(R.id.add4);
        periodLabels[8] = (TextView) view.findViewById(R.id.add5);
        // Index 9 of the period, guest and home arrays is the total column; 4 to 8 are the five
        // extra periods.
        periodLabels[9] = (TextView) view.findViewById(R.id.total);
        guestScores[0] = (TextView) view.findViewById(R.id.guest_1);
        guestScores[1] = (TextView) view.findViewById(R.id.guest_2);
        guestScores[2] = (TextView) view.findViewById(R.id.guest_3);
        guestScores[3] = (TextView) view.findViewById(R.id.guest_4);
        guestScores[4] = (TextView) view.findViewById(R.id.guest_add1);
        guestScores[5] = (TextView) view.findViewById(R.id.guest_add2);
        guestScores[6] = (TextView) view.findViewById(R.id.guest_add3);
        guestScores[7] = (TextView) view.findViewById(R.id.guest_add4);
        guestScores[8] = (TextView) view.findViewById(R.id.guest_add5);
        guestScores[9] = (TextView) view.findViewById(R.id.guest_total);
        homeScores[0] = (TextView) view.findViewById(R.id.home_1);
        homeScores[1] = (TextView) view.findViewById(R.id.home_2);
        homeScores[2] = (TextView) view.findViewById(R.id.home_3);
        homeScores[3] = (TextView) view.findViewById(R.id.home_4);
        homeScores[4] = (TextView) view.findViewById(R.id.home_add1);
        homeScores[5] = (TextView) view.findViewById(R.id.home_add2);
        homeScores[6] = (TextView) view.findViewById(R.id.home_add3);
        homeScores[7] = (TextView) view.findViewById(R.id.home_add4);
        homeScores[8] = (TextView) view.findViewById(R.id.home_add5);
        homeScores[9] = (TextView) view.findViewById(R.id.home_total);
        teamTechnicLayout = (LinearLayout) view.findViewById(R.id.team_technic_layout);
        firstTeamPlayers = (LinearLayout) view.findViewById(R.id.first_team_players);
        secondTeamPlayers = (LinearLayout) view.findViewById(R.id.second_team_players);
        headerLayout = (LinearLayout) view.findViewById(R.id.header_layout);
        statusText = (TextView) view.findViewById(R.id.status_text);

        for (int i = 0; i < tabTexts.length; i++) {
            tabTexts[i].setOnClickListener(this);
        }

        // periodic refresh: first run after 1 s, then every 5 s
        handler = new RefreshHandler2(this);
        refreshTimer = new Timer();
        refreshTimer.schedule(new RefreshTimerTask2(this), 1000, 5000);
    }

    /**
     * Cancels the periodic task and drops the Timer. Call it only once, because a second call
     * would dereference null.
     */
    public final void stopTimer() {
        refreshTimer.cancel();
        refreshTimer = null;
    }

    /**
     * groupId selects which TeamID fills secondTeamPlayers and typeId which fills
     * firstTeamPlayers; a value of 0 leaves that list untouched.
     */
    public final void setFilter(int groupId, int typeId) {
        this.groupId = groupId;
        this.typeId = typeId;
        if (detailData != null) {
            fillDetail();
        }
    }

    public final void setFirstTab(TextView v) {
        firstTab = v;
    }

    public final void setListener(StartListener l) {
        listener = l;
    }

    /**
     * Writes the name into scoreTexts 0, 2 and 4 and uses it as the adapter's guest label.
     */
    public final void setFirstTeamName(String s) {
        for (int i = 0; i < scoreTexts.length; i++) {
            if (i % 2 == 0) {
                scoreTexts[i].setText(s);
            }
        }
        playerAdapter.setGuestLabel(s);
    }

    /**
     * Redraws every score cell and rebuilds the player and team stat lists from detailData, so it
     * can be called again after each refresh.
     */
    public final void fillDetail() {
        BifenzhiboJlDetailModel lqDetail = detailData.model;

        guestScores[0].setText("" + lqDetail.GuestOne);
        guestScores[1].setText("" + lqDetail.GuestTwo);
        guestScores[2].setText("" + lqDetail.GuestThree);
        guestScores[3].setText("" + lqDetail.GuestFour);
        guestScores[4].setText("" + lqDetail.GuestAddTime1);
        guestScores[5].setText("" + lqDetail.GuestAddTime2);
        guestScores[6].setText("" + lqDetail.GuestAddTime3);
        guestScores[7].setText("" + lqDetail.GuestAddTime4);
        guestScores[8].setText("" + lqDetail.GuestAddTime5);
        // The total is the sum of the four quarters and five extra periods. Quarters of 20, 25, 22
        // and 30 with no extra time give 97.
        guestScores[9].setText("" + (lqDetail.GuestOne + lqDetail.GuestTwo + lqDetail.GuestThree + lqDetail.GuestFour + lqDetail.GuestAddTime1 + lqDetail.GuestAddTime2 + lqDetail.GuestAddTime3 + lqDetail.GuestAddTime4 + lqDetail.GuestAddTime5));
        homeScores[0].setText("" + lqDetail.HomeOne);
        homeScores[1].setText("" + lqDetail.HomeTwo);
        homeScores[2].setText("" + lqDetail.HomeThree);
        homeScores[3].setText("" + lqDetail.HomeFour);
        homeScores[4].setText("" + lqDetail.HomeAddTime1);
        homeScores[5].setText("" + lqDetail.HomeAddTime2);
        homeScores[6].setText("" + lqDetail.HomeAddTime3);
        homeScores[7].setText("" + lqDetail.HomeAddTime4);
        homeScores[8].setText("" + lqDetail.HomeAddTime5);
        homeScores[9].setText("" + (lqDetail.HomeOne + lqDetail.HomeTwo + lqDetail.HomeThree + lqDetail.HomeFour + lqDetail.HomeAddTime1 + lqDetail.HomeAddTime2 + lqDetail.HomeAddTime3 + lqDetail.HomeAddTime4 + lqDetail.HomeAddTime5));

        // An extra-period column is shown only when either side scored in that period. Nothing
        // here hides it again, so once shown it stays visible.
        if (lqDetail.HomeAddTime1 > 0 || lqDetail.GuestAddTime1 > 0) {
            periodLabels[4].setVisibility(View.VISIBLE);
            guestScores[4].setVisibility(View.VISIBLE);
            homeScores[4].setVisibility(View.VISIBLE);
        }
        if (lqDetail.HomeAddTime2 > 0 || lqDetail.GuestAddTime2 > 0) {
            periodLabels[5].setVisibility(View.VISIBLE);
            guestScores[5].setVisibility(View.VISIBLE);
            homeScores[5].setVisibility(View.VISIBLE);
        }
        if (lqDetail.HomeAddTime3 > 0 || lqDetail.GuestAddTime3 > 0) {
            periodLabels[6].setVisibility(View.VISIBLE);
            guestScores[6].setVisibility(View.VISIBLE);
            homeScores[6].setVisibility(View.VISIBLE);
        }
        if (lqDetail.HomeAddTime4 > 0 || lqDetail.GuestAddTime4 > 0) {
            periodLabels[7].setVisibility(View.VISIBLE);
            guestScores[7].setVisibility(View.VISIBLE);
            homeScores[7].setVisibility(View.VISIBLE);
        }
        if (lqDetail.HomeAddTime5 > 0 || lqDetail.GuestAddTime5 > 0) {
            periodLabels[8].setVisibility(View.VISIBLE);
            guestScores[8].setVisibility(View.VISIBLE);
            homeScores[8].setVisibility(View.VISIBLE);
        }

        PlayerTechnicComparator playerComparator = new PlayerTechnicComparator(this);
        // Filters the full player list down to one team, then appends two placeholder rows: type 1
        // named for total points and type 2 for total shooting percentage. Their final position is
        // decided by the comparator.
        if (groupId != 0) {
            ArrayList<PlayerTechnicModel> players = new ArrayList<PlayerTechnicModel>();
            for (PlayerTechnicModel ptModel : detailData.model.playerList) {
                if (groupId == ptModel.TeamID) {
                    players.add(ptModel);
                }
            }
            PlayerTechnicModel totalPoint = new PlayerTechnicModel();
            totalPoint.type = 1;
            totalPoint.Name = "总分";
            players.add(totalPoint);
            PlayerTechnicModel totalRate = new PlayerTechnicModel();
            totalRate.type = 2;
            totalRate.Name = "总命中率";
            players.add(totalRate);
            Collections.sort(players, playerComparator);
            // This local adapter is separate from the playerAdapter field that backs the ListView.
            PlayerTechnicAdapter playerAdapter = new PlayerTechnicAdapter(context, players);
            // Old rows are removed first, so each refresh replaces the list instead of adding to
            // it.
            secondTeamPlayers.removeAllViews();
            for (int i = 0; i < playerAdapter.getCount(); i++) {
                secondTeamPlayers.addView(playerAdapter.getView(i, null, null));
            }
        }

        if (typeId != 0) {
            ArrayList<PlayerTechnicModel> players = new ArrayList<PlayerTechnicModel>();
            for (PlayerTechnicModel ptModel : detailData.model.playerList) {
                if (typeId == ptModel.TeamID) {
                    players.add(ptModel);
                }
            }
            PlayerTechnicModel totalPoint = new PlayerTechnicModel();
            totalPoint.type = 1;
            totalPoint.Name = "总分";
            players.add(totalPoint);
            PlayerTechnicModel totalRate = new PlayerTechnicModel();
            totalRate.type = 2;
            totalRate.Name = "总命中率";
            players.add(totalRate);
            Collections.sort(players, playerComparator);
            PlayerTechnicAdapter playerAdapter = new PlayerTechnicAdapter(context, players);
            firstTeamPlayers.removeAllViews();
            for (int i = 0; i < playerAdapter.getCount(); i++) {
                firstTeamPlayers.addView(playerAdapter.getView(i, null, null));
            }
        }

        // The home list is passed before the guest list; the adapter builds every row, and all
        // rows are re-added after clearing.
        TeamTechnicAdapter adapter = new TeamTechnicAdapter(context, lqDetail.homeTeamTechnic, lqDetail.guestTeamTechnic);
        teamTechnicLayout.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            teamTechnicLayout.addView(adapter.getView(i, null, null));
        }
    }

    public final void setSecondTab(TextView v) {
        secondTab = v;
    }

    /**
     * Mirrors setFirstTeamName on the odd label indexes and sets the adapter's home label.
     */
    public final void setSecondTeamName(String s) {
        for (int i = 0; i < scoreTexts.length; i++) {
            if (i % 2 == 1) {
                scoreTexts[i].setText(s);
            }
        }
        playerAdapter.setHomeLabel(s);
    }

    /**
     * Only the first call fetches; later updates come from loadData or loadPlayers being called
     * again.
     */
    public final void loadOnce() {
        if (!loaded) {
            loaded = true;
            loadData();
        }
    }

    public final void setScheduleId(String id) {
        scheduleId = id;
    }

    /**
     * Both requests go out together, and the order of their replies is not fixed, so neither reply
     * handler can rely on the other having run.
     */
    public final void loadData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("scheduleId", scheduleId);
        ((BaseActivity) context).doAsync(new NoOpCallback(this), new JlAnalysisTabRequest(this, params), new JlDetailResponseHandler(this));
        loadPlayers();
    }

    public final void loadPlayers() {
        HashMap<String, String> params2 = new HashMap<String, String>();
        // The current refreshIndex is sent as a decimal string, "0" at first.
        params2.put("index", refreshIndex + "");
        params2.put("scheduleId", scheduleId);
        ((BaseActivity) context).doAsync(new NoOpStringCallback2(this), new JlAnalysisExtraRequest(this, params2), new ScheduleDetailResponseHandler(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tab clicks only swap highlights and visibility between the score container and the
            // player ListView; no data is reloaded.
            case R.id.tab1:
                tabTexts[0].setBackgroundResource(R.drawable.combine_tab_sel0);
                tabTexts[0].setTextColor(Color.WHITE);
                tabTexts[1].setBackgroundResource(R.drawable.combine_tab_sel1);
                tabTexts[1].setTextColor(0xff404141);
                tabViews[0].setVisibility(View.VISIBLE);
                tabViews[1].setVisibility(View.GONE);
                break;
            case R.id.tab2:
                tabTexts[1].setBackgroundResource(R.drawable.combine_tab_sel0);
                tabTexts[1].setTextColor(Color.WHITE);
                tabTexts[0].setBackgroundResource(R.drawable.combine_tab_sel1);
                tabTexts[0].setTextColor(0xff404141);
                tabViews[1].setVisibility(View.VISIBLE);
                tabViews[0].setVisibility(View.GONE);
                break;
        }
    }
}
