/*
 * Renders a league's team ranking tab as a custom LinearLayout. requestData posts sclassId and the
 * selected sub-tab index. groupTeamsBySeason splits a team list into per-season lists and spinner
 * rows. refreshList draws teamList either as grouped tables or as one table with a color legend.
 * teamList, teamsBySeason and seasonItems are shared with the season spinner listener, which swaps
 * in one season's teams and calls refreshList. setLeague must run before requestData so that
 * sclassId is set, and the Context must be a BaseActivity.
 */
package com.brarevio.lottery.leauge;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.listener.StartListener;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.SclassTeamRakinglModel;
import com.brarevio.lottery.model.SclassTeamRakinglModel.TeamRakinglModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MySpinnerButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LeagueMatchTab1 extends LinearLayout implements View.OnClickListener {
    protected ScrollView scrollView;
    protected View rankHeader;
    protected View rankFooter;
    /**
     * Cell size passed to every TeamRankingAdapter this class creates; it is read at render time,
     * so it must be set before refreshList runs.
     */
    public int itemWidth;
    public int itemHeight;
    private LayoutInflater inflater = null;
    private LinearLayout contentContainer;
    /**
     * Three sub-tab buttons; a button's array index is the value sent as the request's type
     * parameter.
     */
    private TextView[] tabViews = new TextView[3];
    private int selectedTab = 0;
    /**
     * Teams currently rendered; the spinner listener replaces its contents in place, and
     * groupTeamsBySeason and reset clear it.
     */
    public ArrayList<TeamRakinglModel> teamList = new ArrayList<>();
    private boolean loading = false;
    TextView emptyView;
    Context context;
    TextView expandableText;
    private View expandHeader;
    private ImageView expandArrow;
    private String sclassId;
    private String leagueName;
    private TextView scoreTitleView;
    private CheckBox filterCheckBox;

    BaseDataModel<SclassTeamRakinglModel> teamRankingData;
    private RelativeLayout seasonLayout;
    MySpinnerButton seasonSpinner;
    SeasonAdapter spinnerAdapter;
    String selectedSeason = "";
    ImageView spinnerArrow;
    /**
     * Spinner rows as {key, label, extra}; the position the season spinner reports on click
     * indexes this list directly.
     */
    List<String[]> seasonItems = new ArrayList<String[]>();
    StartListener listener;
    /**
     * Season key mapped to its teams, kept in first-seen order because the map is a LinkedHashMap.
     */
    Map<String, List<TeamRakinglModel>> teamsBySeason = new LinkedHashMap<String, List<TeamRakinglModel>>();

    public LeagueMatchTab1(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public LeagueMatchTab1(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Highlights tab i and greys the others; it updates only styling and selectedTab and does not
     * request data.
     */
    private void selectTab(int i) {
        selectedTab = i;
        for (int j = 0; j < tabViews.length; j++) {
            if (j == selectedTab) {
                tabViews[j].setBackgroundResource(R.drawable.bg_league_on);
                tabViews[j].setTextColor(Color.WHITE);
            } else {
                tabViews[j].setBackgroundResource(R.drawable.bg_league_off);
                tabViews[j].setTextColor(0xFF404141);
            }
        }
    }

    // Groups the teams by the third part of their season and builds the season spinner items
    static void groupTeamsBySeason(LeagueMatchTab1 tab, List list) {
        // All three collections are cleared first, so a null or empty list leaves no teams and no
        // seasons; teamList is cleared here but not refilled.
        tab.teamList.clear();
        tab.teamsBySeason.clear();
        tab.seasonItems.clear();
        if (list != null && list.size() > 0) {
            for (TeamRakinglModel model : (List<TeamRakinglModel>) list) {
                // The key is the third '|'-separated part, trimmed: a season of 'a|b|c' groups
                // under 'c', and a season with fewer than three parts falls under the empty key.
                String[] parts = model.season.trim().split("\\|");
                String season;
                if (parts.length >= 3) {
                    season = parts[2].trim();
                } else {
                    season = "";
                }
                if (tab.teamsBySeason.containsKey(season)) {
                    tab.teamsBySeason.get(season).add(model);
                    continue;
                }
                List<TeamRakinglModel> items = new ArrayList<TeamRakinglModel>();
                items.add(model);
                tab.teamsBySeason.put(season, items);
                // A spinner row is added only when a key is first seen, so seasonItems and
                // teamsBySeason hold the same keys in the same order; the label equals the key and
                // the third slot is empty.
                tab.seasonItems.add(new String[]{season, season, ""});
            }
        }
    }

    private void initViews() {
        inflater = LayoutInflater.from(context);
        // Inflating with this view as the root attaches the layout directly, which is why the tab
        // buttons can be found with the view's own findViewById.
        View layout = inflater.inflate(R.layout.layout_tab_teamranking, this);
        contentContainer = (LinearLayout) layout.findViewById(R.id.contentContainer);
        scrollView = (ScrollView) layout.findViewById(R.id.scroll);
        rankHeader = layout.findViewById(R.id.rankHeader);
        rankFooter = layout.findViewById(R.id.rankFooter);
        tabViews[0] = (TextView) findViewById(R.id.tab1);
        tabViews[1] = (TextView) findViewById(R.id.tab2);
        tabViews[2] = (TextView) findViewById(R.id.tab3);
        emptyView = (TextView) layout.findViewById(R.id.emptyView);
        expandHeader = layout.findViewById(R.id.expandHeader);
        expandArrow = (ImageView) layout.findViewById(R.id.ivExpand);
        expandableText = (TextView) layout.findViewById(R.id.textView);
        scoreTitleView = (TextView) layout.findViewById(R.id.tvScoreLabel);
        filterCheckBox = (CheckBox) layout.findViewById(R.id.cb);
        // The filter checkbox is hidden here and this class never shows it.
        filterCheckBox.setVisibility(View.GONE);
        seasonLayout = (RelativeLayout) layout.findViewById(R.id.llyt);
        seasonSpinner = (MySpinnerButton) layout.findViewById(R.id.listSpinnerButton);
        spinnerArrow = (ImageView) layout.findViewById(R.id.spinnerImage);

        expandHeader.setOnClickListener(LeagueMatchTab1.this);
        for (TextView tv : tabViews) {
            tv.setOnClickListener(LeagueMatchTab1.this);
        }
        // Highlights tab 0 at start, to match the initial selectedTab.
        selectTab(0);
        spinnerAdapter = new SeasonAdapter(context);
        seasonSpinner.setItemAdapter(spinnerAdapter);
        seasonSpinner.setItemClickListener(new LeagueTab1ItemClickListener(this));
        seasonSpinner.setSelectListener(new LeagueTab1ArrowListener(this));
    }

    private void renderRanking() {
        // The last argument is 0 here, while the grouped path in refreshList passes 1.
        TeamRankingAdapter adapter = new TeamRankingAdapter(context, teamList, itemWidth, itemHeight, 0);
        contentContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            contentContainer.addView(adapter.getView(i, null, null));
        }

        // Legend entries are keyed by label, so teams sharing a label produce one swatch, and the
        // last parsed color for that label wins.
        Map<String, TabState> tabMap = new HashMap<String, TabState>();
        for (TeamRakinglModel model : teamList) {
            String levelcolor = model.levelcolor;
            if (levelcolor != null && levelcolor.length() > 0) {
                try {
                    //  #FF0000,欧冠资格赛
                    String color = (levelcolor.substring(levelcolor.indexOf("#"), levelcolor.indexOf(",")));
                    String label = levelcolor.substring(levelcolor.indexOf(",") + 1);
                    TabState tabState = new TabState(this);
                    // The index field holds the parsed ARGB color int that is used for the swatch.
                    tabState.index = Color.parseColor(color);
                    tabState.label = label;

                    tabMap.put(label, tabState);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // The divider and the legend are added only when at least one levelcolor parsed.
        if (tabMap.size() > 0) {
            LinearLayout divider = new LinearLayout(context);
            divider.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, 1));
            divider.setBackgroundColor(0xFFDADADA);
            contentContainer.addView(divider);
            LinearLayout llChoose = new LinearLayout(context);

            // Converts 5 density-independent pixels to pixels; for example, a density of 2.0 gives
            // 10.
            int dp_5 = (int) (5 * AppUtils.getDensity(context));
            llChoose.setPadding(dp_5, dp_5, dp_5, dp_5);
            PredicateLayout myLayout = new PredicateLayout(context);
            // HashMap iteration order is unspecified, so the legend order need not follow the team
            // order.
            for (String k : tabMap.keySet()) {
                TabState tabState = tabMap.get(k);
                View item = View.inflate(context, R.layout.layout_team_remap, null);
                ImageView ivColor = (ImageView) item.findViewById(R.id.ivTiem);
                TextView tvLabel = (TextView) item.findViewById(R.id.tvTag);
                ivColor.setBackgroundColor(tabState.index);
                tvLabel.setText(tabState.label);
                myLayout.addView(item);
            }
            llChoose.addView(myLayout);
            contentContainer.addView(llChoose);
        }
    }

    public final void refreshList() {
        // When teamList is null or empty, nothing is drawn and the rows already shown stay in
        // place.
        if (teamList == null || teamList.size() <= 0) {
            return;
        }
        // Only the first team's season decides the layout: a '|' in it selects grouped tables,
        // with the header and footer hidden.
        if (teamList.get(0).season.contains("|")) {
            // The season picker is shown only when there is more than one season to choose.
            if (seasonItems != null && seasonItems.size() > 1) {
                seasonLayout.setVisibility(View.VISIBLE);
            } else {
                seasonLayout.setVisibility(View.GONE);
            }
            rankHeader.setVisibility(View.GONE);
            rankFooter.setVisibility(View.GONE);

            TreeMap<String, ArrayList<TeamRakinglModel>> mapResult = new TreeMap<String, ArrayList<TeamRakinglModel>>();
            for (int i = 0; i < teamList.size(); i++) {
                TeamRakinglModel team = teamList.get(i);
                // Groups by the second '|' part, so 'a|b|c' goes under 'b'. The TreeMap draws
                // groups in ascending string order of that key, so "10" comes before "9".
                String season = team.season.split("\\|")[1];
                if (mapResult.containsKey(season)) {
                    mapResult.get(season).add(team);
                } else {
                    ArrayList<TeamRakinglModel> items = new ArrayList<TeamRakinglModel>();
                    items.add(team);
                    mapResult.put(season, items);
                }
            }
            contentContainer.removeAllViews();
            for (String k : mapResult.keySet()) {
                ArrayList<TeamRakinglModel> teams = mapResult.get(k);
                // Each group is sorted in place with MatchPointComparator before its rows are
                // added.
                Collections.sort(teams, new MatchPointComparator(this));

                TeamRankingAdapter adapter = new TeamRankingAdapter(context, teams, itemWidth, itemHeight,
                        1);
                for (int i = 0; i < adapter.getCount(); i++) {
                    contentContainer.addView(adapter.getView(i, null, null));
                }
            }
            return;
        }
        // Flat layout: the header and footer are shown and the season picker is hidden, while
        // renderRanking draws the rows plus the color legend.
        rankHeader.setVisibility(View.VISIBLE);
        rankFooter.setVisibility(View.VISIBLE);
        seasonLayout.setVisibility(View.GONE);
        renderRanking();
    }

    public final void setLeague(String sclassId, String leagueName) {
        this.sclassId = sclassId;
        this.leagueName = leagueName;
        // The title is the league name followed by a fixed suffix.
        scoreTitleView.setText(leagueName + "积分榜");
    }

    public final void requestData() {
        // The request runs through the hosting activity's doAsync with a no-op pre step, a task
        // that posts these params, and RankingDataCallback for the result.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("sclassId", sclassId);
        // type carries the selected sub-tab index as a string, for example "2" for the third tab.
        params.put("type", selectedTab + "");
        ((BaseActivity)context).doAsync(new LeagueTab1EmptyCallback(this),
                new LeagueTab1RequestTask(this, params),
                new RankingDataCallback(this));
    }

    public final boolean isLoading() {
        return loading;
    }

    public final void reset() {
        loading = false;
        teamList.clear();
        // Re-applies the current tab's highlight, then requests that tab's data again after the
        // rows are cleared.
        selectTab(selectedTab);
        contentContainer.removeAllViews();
        requestData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab1:
                // Clicking the tab that is already selected does nothing; a different tab clears
                // the rows and requests data for the new index.
                if (selectedTab != 0) {
                    selectTab(0);
                    contentContainer.removeAllViews();
                    requestData();
                }
                break;
            case R.id.tab2:
                if (selectedTab != 1) {
                    selectTab(1);
                    contentContainer.removeAllViews();
                    requestData();
                }
                break;
            case R.id.tab3:
                if (selectedTab != 2) {
                    selectTab(2);
                    contentContainer.removeAllViews();
                    requestData();
                }
                break;
            case R.id.expandHeader: {
                // Toggles the text's visibility and swaps the arrow to match: right when
                // collapsed, down when expanded.
                if (expandableText.getVisibility() == View.VISIBLE) {
                    expandArrow.setImageResource(R.drawable.arrow_r);
                    expandableText.setVisibility(View.GONE);
                } else {
                    expandArrow.setImageResource(R.drawable.arrow_d);
                    expandableText.setVisibility(View.VISIBLE);
                }
            }
            break;
        }
    }
}
