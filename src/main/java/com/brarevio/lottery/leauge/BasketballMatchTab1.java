/*
 * A league standings panel that lists teams in titled groups and lets the user switch grouping and
 * sort order. Two type tabs pick the grouping: index 0 splits teams in two by location, and index
 * 1 splits them into six groups by matchaddrid. Three sort tabs pick one of three comparators;
 * renderList sorts every group with it and inflates each row through a TeamOrderAdapter straight
 * into a LinearLayout. Changing the type clears the rows and reloads through loadData, while
 * changing the sort only re-renders the teams already held. setRankInfo should run before
 * loadData, since it stores the sclassId that the request parameters carry.
 */
package com.brarevio.lottery.leauge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.jcanalysis.TeamOrderAdapter;
import com.brarevio.lottery.listener.StartListener;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LanQiuTeamOrderListModel;
import com.brarevio.lottery.model.LanQiuTeamOrderMldel;
import com.brarevio.lottery.callback.TaskRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class BasketballMatchTab1 extends LinearLayout implements View.OnClickListener {
    BaseDataModel<LanQiuTeamOrderListModel> orderData;
    Context context = null;
    private LayoutInflater inflater = null;
    private int sclassId;
    StartListener listener;
    private LinearLayout rankPanel = null;
    private LinearLayout listContainer = null;
    /**
     * Despite the name this is the common_title_text view; setRankInfo shows it only when sclassId
     * is neither 1 nor 2.
     */
    TextView emptyView = null;
    private TextView rankTitle = null;
    /**
     * sortTabs and sortIcons are parallel: position i of each belongs to the same sort column, and
     * selectSortTab relies on both having three entries.
     */
    private LinearLayout[] sortTabs = new LinearLayout[3];
    private ImageView[] sortIcons = new ImageView[3];
    /**
     * Positions 0 and 1 match the typeIndex values that renderList uses to choose the grouping.
     */
    private TextView[] typeTabs = new TextView[2];
    private int typeIndex = 0;
    private int sortIndex = 0;
    HashMap<String, String> params =new HashMap<>();
    /**
     * Null until something assigns it; renderList dereferences it without a check, so callers must
     * test for null first, as onClick does.
     */
    public ArrayList<LanQiuTeamOrderMldel> teams;
    /**
     * Set to true by loadData; reload clears it only for the moment before loadData sets it again.
     */
    private boolean loading = false;
    public BasketballMatchTab1(Context context) {
        super(context);
        this.context = context;
        this.initViews();
    }

    public BasketballMatchTab1(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initViews();
    }
    
    /**
     * Gives the tab at idx the selected background and white text (-1 is opaque white as an ARGB
     * int) and every other tab the normal background and the other fixed color; it only restyles
     * and stores the index, it does not reload.
     */
    private void selectTypeTab(int idx) {
        this.typeIndex = idx;
        for (int i = 0; i < this.typeTabs.length; ++i) {
            if (i == this.typeIndex) {
                this.typeTabs[i].setBackgroundResource(R.drawable.toggle_button_selected);
                this.typeTabs[i].setTextColor(-1);
                continue;
            }
            this.typeTabs[i].setBackgroundResource(R.drawable.toggle_button_normal);
            this.typeTabs[i].setTextColor(-12566207);
        }
    }
    /**
     * Turns on the icon of the chosen sort tab and turns off all the others; like selectTypeTab it
     * only records sortIndex and does not re-render.
     */
    private void selectSortTab(int idx) {
        this.sortIndex = idx;
        for (int i = 0; i < this.sortTabs.length; ++i) {
            if (i == this.sortIndex) {
                this.sortIcons[i].setImageResource(R.drawable.sort_icon_on);
                continue;
            }
            this.sortIcons[i].setImageResource(R.drawable.sort_icon_off);
        }
    }
    
    private void initViews() {
        this.inflater = LayoutInflater.from(this.context);
        // Passing this as root attaches the inflated layout to this panel and returns it, so
        // lookups on view and on this find the same children.
        View view = this.inflater.inflate(R.layout.view_basketball_match_tab1, this);
        this.rankPanel = (LinearLayout)view.findViewById(R.id.rank_panel);
        this.listContainer = (LinearLayout)view.findViewById(R.id.basketball_match_tab1_list_container);
        this.typeTabs[0] = (TextView)this.findViewById(R.id.type_tabs0);
        this.typeTabs[1] = (TextView)this.findViewById(R.id.type_tabs1);
        this.emptyView = (TextView)view.findViewById(R.id.common_title_text);
        this.rankTitle = (TextView)view.findViewById(R.id.rank_title);
        this.sortTabs[0] = (LinearLayout)view.findViewById(R.id.sort_tabs0);
        this.sortTabs[1] = (LinearLayout)view.findViewById(R.id.sort_tabs1);
        this.sortTabs[2] = (LinearLayout)view.findViewById(R.id.sort_tabs2);
        this.sortIcons[0] = (ImageView)view.findViewById(R.id.sort_icons0);
        this.sortIcons[1] = (ImageView)view.findViewById(R.id.sort_icons1);
        this.sortIcons[2] = (ImageView)view.findViewById(R.id.sort_icons2);
        // Every type and sort tab reports to this class's onClick, which tells them apart by view
        // id.
        TextView[] typeTabArray = this.typeTabs;
        int typeTabCount = typeTabArray.length;
        int typeTabPos = 0;
        while (typeTabPos < typeTabCount) {
            TextView tabView = typeTabArray[typeTabPos];
            tabView.setOnClickListener(this);
            ++typeTabPos;
        }
        LinearLayout[] sortTabArray = this.sortTabs;
        int sortTabCount = sortTabArray.length;
        int sortTabPos = 0;
        while (sortTabPos < sortTabCount) {
            LinearLayout tabView = sortTabArray[sortTabPos];
            tabView.setOnClickListener(this);
            ++sortTabPos;
        }
        // The initial state is grouping 0 and sort 0, matching the field defaults, so the first
        // render uses the first comparator.
        this.selectTypeTab(0);
        this.selectSortTab(0);
    }
    
    /**
     * Rebuilds the whole list from teams for the current typeIndex and sortIndex; teams must be
     * non-null. Each group is sorted in place and then turned into rows, and the container is
     * cleared on every call, so repeated calls do not stack rows.
     */
    public final void renderList() {
        if (this.typeIndex == 0) {
            int groupCount;
            int groupIndex;
            View view;
            ArrayList<ArrayList<LanQiuTeamOrderMldel>> groupsToSort;
            LanQiuTeamOrderMldel team;
            ArrayList<LanQiuTeamOrderMldel> group;
            String title;
            int i;
            ArrayList<ArrayList<LanQiuTeamOrderMldel>> groups = new ArrayList<>();
            groups.add(new ArrayList());
            groups.add(new ArrayList());
            for (i = 0; i < this.teams.size(); ++i) {
                team = this.teams.get(i);
                // Teams with location 1 go to the first group and every other value goes to the
                // second, so no team is dropped in this grouping.
                if (team.location == 1) {
                    groups.get(0).add(team);
                    continue;
                }
                groups.get(1).add(team);
            }
            // sortColumn tells TeamOrderAdapter which column the order is based on. It mirrors
            // sortIndex, and if sortIndex were outside 0..2 it would stay 0 while the groups keep
            // their list order.
            int sortColumn = 0;
            if (this.sortIndex == 0) {
                groupsToSort = groups;
                groupCount = groupsToSort.size();
                for (groupIndex = 0; groupIndex < groupCount; ++groupIndex) {
                    group = groupsToSort.get(groupIndex);
                    // A new comparator instance is created for each group, and each one receives
                    // this tab.
                    Collections.sort(group, new WinScaleComparator(this));
                }
                sortColumn = 0;
            } else if (this.sortIndex == 1) {
                groupsToSort = groups;
                groupCount = groupsToSort.size();
                for (groupIndex = 0; groupIndex < groupCount; ++groupIndex) {
                    group = groupsToSort.get(groupIndex);
                    Collections.sort(group, new HomeWinScaleComparator(this));
                }
                sortColumn = 1;
            } else if (this.sortIndex == 2) {
                groupsToSort = groups;
                groupCount = groupsToSort.size();
                for (groupIndex = 0; groupIndex < groupCount; ++groupIndex) {
                    group = groupsToSort.get(groupIndex);
                    Collections.sort(group, new GuestWinScaleComparator(this));
                }
                sortColumn = 2;
            }
            // The container is cleared only after sorting, so the old rows stay until the new ones
            // are added in the same call.
            this.listContainer.removeAllViews();
            int section = 0;
            while (section < groups.size()) {
                // The first group gets the first fixed title and the second group gets the other;
                // the titles are hard-coded here, not taken from the data.
                title = section == 0 ? "\u4e1c\u90e8\u8054\u76df" : "\u897f\u90e8\u8054\u76df";
                TeamOrderAdapter adapter = new TeamOrderAdapter(this.context, title, sortColumn, groups.get(section));
                int j = 0;
                while (j < adapter.getCount()) {
                    // Each row is built fresh with no recycled view or parent and added straight
                    // to the container, so all rows of every group are inflated at once instead of
                    // being recycled by a list view.
                    view = adapter.getView(j, null, null);
                    this.listContainer.addView(view);
                    ++j;
                }
                ++section;
            }
        } else {
            int groupCount;
            View view;
            ArrayList<ArrayList<LanQiuTeamOrderMldel>> groupsToSort;
            LanQiuTeamOrderMldel team;
            ArrayList<LanQiuTeamOrderMldel> group;
            String title;
            int i;
            ArrayList<ArrayList<LanQiuTeamOrderMldel>> groups = new ArrayList<>();
            groups.add(new ArrayList());
            groups.add(new ArrayList());
            groups.add(new ArrayList());
            groups.add(new ArrayList());
            groups.add(new ArrayList());
            groups.add(new ArrayList());
            for (i = 0; i < this.teams.size(); ++i) {
                team = this.teams.get(i);
                // Teams are placed by matchaddrid 1 to 6 into groups 0 to 5; any other value
                // matches no branch and is left out, e.g. a team with matchaddrid 0 or 7 is not
                // shown.
                if (team.matchaddrid == 1) {
                    groups.get(0).add(team);
                    continue;
                }
                if (team.matchaddrid == 2) {
                    groups.get(1).add(team);
                    continue;
                }
                if (team.matchaddrid == 3) {
                    groups.get(2).add(team);
                    continue;
                }
                if (team.matchaddrid == 4) {
                    groups.get(3).add(team);
                    continue;
                }
                if (team.matchaddrid == 5) {
                    groups.get(4).add(team);
                    continue;
                }
                if (team.matchaddrid != 6) continue;
                groups.get(5).add(team);
            }
            int sortColumn = 0;
            if (this.sortIndex == 0) {
                groupsToSort = groups;
                groupCount = groupsToSort.size();
                for (int j = 0; j < groupCount; ++j) {
                    group = groupsToSort.get(j);
                    Collections.sort(group, new WinScaleComparator(this));
                }
                sortColumn = 0;
            } else if (this.sortIndex == 1) {
                groupsToSort = groups;
                groupCount = groupsToSort.size();
                for (int j = 0; j < groupCount; ++j) {
                    group = groupsToSort.get(j);
                    Collections.sort(group, new HomeWinScaleComparator(this));
                }
                sortColumn = 1;
            } else if (this.sortIndex == 2) {
                groupsToSort = groups;
                groupCount = groupsToSort.size();
                for (int j = 0; j < groupCount; ++j) {
                    group = groupsToSort.get(j);
                    Collections.sort(group, new GuestWinScaleComparator(this));
                }
                sortColumn = 2;
            }
            this.listContainer.removeAllViews();
            int section = 0;
            while (section < groups.size()) {
                // The six titles follow the six groups in order; the trailing empty string is
                // never reached because groups.size() is always 6 in this branch.
                title = section == 0 ? "\u5927\u897f\u6d0b\u8d5b\u533a" : (section == 1 ? "\u4e2d\u592e\u8d5b\u533a" : (section == 2 ? "\u4e1c\u5357\u8d5b\u533a" : (section == 3 ? "\u592a\u5e73\u6d0b\u8d5b\u533a" : (section == 4 ? "\u897f\u5317\u8d5b\u533a" : (section == 5 ? "\u897f\u5357\u8d5b\u533a" : "")))));
                TeamOrderAdapter adapter = new TeamOrderAdapter(this.context, title, sortColumn, groups.get(section));
                int j = 0;
                while (j < adapter.getCount()) {
                    view = adapter.getView(j, null, null);
                    this.listContainer.addView(view);
                    ++j;
                }
                ++section;
            }
        }
    }
    
    public final void setListener(StartListener listener)
    {
    	this.listener = listener;
    }
    
    /**
     * Sets the league id and the heading, then adapts the panel: sclassId 1 shows the second type
     * tab, 2 hides it, and any other id hides the whole ranking panel and shows the title view
     * instead. typeIndex is left unchanged.
     */
    public final void setRankInfo(String name, int sclassId) {
        this.sclassId = sclassId;
        this.rankTitle.setText(String.valueOf(name) + "\u79ef\u5206\u699c");
        if (sclassId == 1) {
            this.typeTabs[1].setVisibility(View.VISIBLE);
        } else if (sclassId == 2) {
            this.typeTabs[1].setVisibility(View.GONE);
        } else {
            this.rankPanel.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }
    
    public final void loadData()
    {
        this.params.clear();
        // Only sclassId is sent; the chosen grouping and sort are not part of the request.
        this.params.put("sclassId", ""+this.sclassId);
        // Set before the task starts, so isLoading already reports true while it runs.
        loading = true;
        TaskRunner.execute(new EmptyBasketballStartCallback(this), new BasketballRequest(this), new BasketballRankingCallback(this));
    }

    /**
     * Clearing loading here is followed at once by loadData setting it back to true, so the net
     * effect is a fresh request.
     */
    public final void reload() {
        loading = false;
		loadData();
	}
    
    public final boolean isLoading() {
        return loading;
	}
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
        case R.id.type_tabs0: {
            // Clicking the tab that is already selected does nothing, so no duplicate request is
            // made. Clearing the rows first means no rows of the old grouping remain while the new
            // data loads.
            if (this.typeIndex == 0) break;
            this.selectTypeTab(0);
            this.listContainer.removeAllViews();
            loadData();
            break;
        }
        case R.id.type_tabs1: {
            if (this.typeIndex == 1) break;
            this.selectTypeTab(1);
            this.listContainer.removeAllViews();
            loadData();
            break;
        }
        case R.id.sort_tabs0: {
            // Sort changes make no request: they re-render the teams already held, but only once
            // teams has arrived; otherwise the stored index takes effect at the next renderList.
            if (this.sortIndex == 0) break;
            this.sortIndex = 0;
            this.selectSortTab(0);
            if (this.teams != null) this.renderList();
            break;
        }
        case R.id.sort_tabs1: {
            if (this.sortIndex == 1) break;
            this.sortIndex = 1;
            this.selectSortTab(1);
            if (this.teams != null) this.renderList();
            break;
        }
        case R.id.sort_tabs2: {
            if (this.sortIndex == 2) break;
            this.sortIndex = 2;
            this.selectSortTab(2);
            if (this.teams != null) this.renderList();
            break;
        }
        }
	}
}
