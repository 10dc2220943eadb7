/*
 * Shows a basketball standings panel: two tab labels choose how teams are grouped, three sort
 * headers choose the ordering, and the rows are built from the team orders held in teamOrders.
 * showTitle must run before loading, because it sets sclassId, which decides both which tabs are
 * shown and whether loadData sends a request. For sclassId 1 or 2, loadData passes scheduleId and
 * sclassId to the host BaseActivity's doAsync; any other value only calls listener.onStart.
 * refreshList then splits teamOrders into groups for the current tab, sorts each group with the
 * comparator picked by sortIndex, and adds every row straight into listContainer.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.listener.StartListener;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LanQiuTeamOrderListModel;
import com.brarevio.lottery.model.LanQiuTeamOrderMldel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * A LinearLayout that inflates its own layout into itself, so it can be built from code or from
 * XML, and handles all of its own tab and sort clicks.
 */
public class JlAnalysisTabSel5 extends LinearLayout implements View.OnClickListener {
    BaseDataModel<LanQiuTeamOrderListModel> orderData;

    StartListener listener;

    public int groupId;
    public int typeId;

    Context context = null;
    private LayoutInflater inflater = null;
    private LinearLayout headerLayout = null;
    private LinearLayout listContainer = null;
    TextView emptyText = null;

    private TextView titleText = null;
    private LinearLayout[] sortLayouts = new LinearLayout[3];
    private ImageView[] sortIcons = new ImageView[3];

    private TextView[] tabTexts = new TextView[2];

    /**
     * Read by refreshList without a null check, so it must be filled before refreshList runs;
     * setFilter and the sort clicks check it first.
     */
    public ArrayList<LanQiuTeamOrderMldel> teamOrders;

    private String scheduleId = "";
    /**
     * 0 groups teams by location into two blocks; 1 groups them by matchaddrid into six blocks.
     */
    private int tabIndex = 0;
    /**
     * Index of the active sort header, 0 to 2; selectSort only ever stores these three values.
     */
    private int sortIndex = 0;
    private int sclassId;

    /**
     * Set by loadOnce so that only the first call triggers a fetch; direct loadData calls are not
     * gated by it.
     */
    boolean loaded = false;

    public JlAnalysisTabSel5(Context c) {
        super(c);
        context = c;
        initViews();
    }

    public JlAnalysisTabSel5(Context c, AttributeSet attrs) {
        super(c, attrs);
        context = c;
        initViews();
    }

    /**
     * The context must be a BaseActivity, because loadData casts it to send its request.
     */
    private void initViews() {
        inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout to this view, so view and this
        // resolve the same IDs.
        View view = inflater.inflate(R.layout.jl_analysis_tab5, this);

        headerLayout = (LinearLayout) view.findViewById(R.id.header_layout);
        listContainer = (LinearLayout) view.findViewById(R.id.list_container);
        tabTexts[0] = (TextView) findViewById(R.id.tab1);
        tabTexts[1] = (TextView) findViewById(R.id.tab2);

        emptyText = (TextView) view.findViewById(R.id.empty_text);

        titleText = (TextView) view.findViewById(R.id.title_text);
        sortLayouts[0] = (LinearLayout) view.findViewById(R.id.r_1);
        sortLayouts[1] = (LinearLayout) view.findViewById(R.id.r_2);
        sortLayouts[2] = (LinearLayout) view.findViewById(R.id.r_3);

        sortIcons[0] = (ImageView) view.findViewById(R.id.rank_icon0);
        sortIcons[1] = (ImageView) view.findViewById(R.id.rank_icon1);
        sortIcons[2] = (ImageView) view.findViewById(R.id.rank_icon2);

        for (int i = 0; i < tabTexts.length; i++) {
            tabTexts[i].setOnClickListener(this);
        }
        for (int i = 0; i < sortLayouts.length; i++) {
            sortLayouts[i].setOnClickListener(this);
        }

        // Defaults to the first tab and first sort before any data arrives, so the first
        // refreshList has valid indexes.
        selectTab(0);
        selectSort(0);
    }

    /**
     * Highlights only the chosen tab and resets the other to the unselected background and the
     * fixed grey text color; it changes state but reloads nothing.
     */
    private void selectTab(int index) {
        tabIndex = index;
        for (int i = 0; i < tabTexts.length; i++) {
            if (i == tabIndex) {
                tabTexts[i].setBackgroundResource(R.drawable.combine_tab_sel0);
                tabTexts[i].setTextColor(Color.WHITE);
            } else {
                tabTexts[i].setBackgroundResource(R.drawable.combine_tab_sel1);
                tabTexts[i].setTextColor(0xff404141);
            }
        }
    }

    /**
     * Only the icon under the chosen header gets the selected image; the other two are greyed.
     */
    private void selectSort(int index) {
        sortIndex = index;
        for (int i = 0; i < sortLayouts.length; i++) {
            if (i == sortIndex) {
                sortIcons[i].setImageResource(R.drawable.filter_icon_sel0);
            } else {
                sortIcons[i].setImageResource(R.drawable.filter_icon_gray);
            }
        }
    }

    /**
     * Rebuilds the whole list from teamOrders. Every row is created through the adapter's getView
     * with no recycled view and no parent, so the cost grows with the number of teams.
     */
    public final void refreshList() {
        if (tabIndex == 0) {
            int sortId = 0;
            ArrayList<ArrayList<LanQiuTeamOrderMldel>> teams = new ArrayList<ArrayList<LanQiuTeamOrderMldel>>();
            teams.add(new ArrayList<LanQiuTeamOrderMldel>());
            teams.add(new ArrayList<LanQiuTeamOrderMldel>());

            // Only location == 1 goes to the first block; any other value, including 0, falls into
            // the second. For locations 1, 2, 1 the first block gets two teams and the second gets
            // one.
            for (int i = 0; i < teamOrders.size(); i++) {
                LanQiuTeamOrderMldel lqTeamOrder = teamOrders.get(i);
                if (lqTeamOrder.location == 1) {
                    teams.get(0).add(lqTeamOrder);
                } else {
                    teams.get(1).add(lqTeamOrder);
                }
            }
            // sortId repeats sortIndex so the adapter knows which column the list is sorted by;
            // each block is sorted on its own, never across blocks.
            if (sortIndex == 0) {
                for (ArrayList<LanQiuTeamOrderMldel> l : teams) {
                    Collections.sort(l, new WinScaleComparator(this));
                }
                sortId = 0;
            } else if (sortIndex == 1) {
                for (ArrayList<LanQiuTeamOrderMldel> l : teams) {
                    Collections.sort(l, new HomeWinScaleComparator(this));
                }
                sortId = 1;
            } else if (sortIndex == 2) {
                for (ArrayList<LanQiuTeamOrderMldel> l : teams) {
                    Collections.sort(l, new GuestWinScaleComparator(this));
                }
                sortId = 2;
            }
            // Old rows are cleared before the new blocks are added, so repeated refreshes do not
            // stack up.
            listContainer.removeAllViews();
            for (int i = 0; i < teams.size(); i++) {
                String title;
                if (i == 0) {
                    // Block 0 (location 1) takes the first conference title, and block 1 takes the
                    // second.
                    title = "东部联盟";
                } else {
                    title = "西部联盟";
                }
                // One adapter per block; its rows are added in block order, so all of block 0
                // comes before block 1.
                TeamOrderAdapter adapter = new TeamOrderAdapter(context, title, sortId, teams.get(i));
                for (int j = 0; j < adapter.getCount(); j++) {
                    listContainer.addView(adapter.getView(j, null, null));
                }
            }
        } else {
            int sortId = 0;

            // Six blocks, one for each matchaddrid value from 1 to 6.
            ArrayList<ArrayList<LanQiuTeamOrderMldel>> teams = new ArrayList<ArrayList<LanQiuTeamOrderMldel>>();
            teams.add(new ArrayList<LanQiuTeamOrderMldel>());
            teams.add(new ArrayList<LanQiuTeamOrderMldel>());
            teams.add(new ArrayList<LanQiuTeamOrderMldel>());
            teams.add(new ArrayList<LanQiuTeamOrderMldel>());
            teams.add(new ArrayList<LanQiuTeamOrderMldel>());
            teams.add(new ArrayList<LanQiuTeamOrderMldel>());

            for (int i = 0; i < teamOrders.size(); i++) {
                LanQiuTeamOrderMldel lqTeamOrder = teamOrders.get(i);
                // A team whose matchaddrid is outside 1 to 6 goes into no block and is not shown
                // on this tab.
                if (lqTeamOrder.matchaddrid == 1) {
                    teams.get(0).add(lqTeamOrder);
                } else if (lqTeamOrder.matchaddrid == 2) {
                    teams.get(1).add(lqTeamOrder);
                } else if (lqTeamOrder.matchaddrid == 3) {
                    teams.get(2).add(lqTeamOrder);
                } else if (lqTeamOrder.matchaddrid == 4) {
                    teams.get(3).add(lqTeamOrder);
                } else if (lqTeamOrder.matchaddrid == 5) {
                    teams.get(4).add(lqTeamOrder);
                } else if (lqTeamOrder.matchaddrid == 6) {
                    teams.get(5).add(lqTeamOrder);
                }
            }

            if (sortIndex == 0) {
                for (ArrayList<LanQiuTeamOrderMldel> l : teams) {
                    Collections.sort(l, new WinScaleComparator(this));
                }
                sortId = 0;
            } else if (sortIndex == 1) {
                for (ArrayList<LanQiuTeamOrderMldel> l : teams) {
                    Collections.sort(l, new HomeWinScaleComparator(this));
                }
                sortId = 1;
            } else if (sortIndex == 2) {
                for (ArrayList<LanQiuTeamOrderMldel> l : teams) {
                    Collections.sort(l, new GuestWinScaleComparator(this));
                }
                sortId = 2;
            }
            listContainer.removeAllViews();
            // Block index i matches matchaddrid i + 1, so the six titles must stay in the same
            // order as the grouping above.
            for (int i = 0; i < teams.size(); i++) {
                String title = "";
                if (i == 0) {
                    title = "大西洋赛区";
                } else if (i == 1) {
                    title = "中央赛区";
                } else if (i == 2) {
                    title = "东南赛区";
                } else if (i == 3) {
                    title = "太平洋赛区";
                } else if (i == 4) {
                    title = "西北赛区";
                } else if (i == 5) {
                    title = "西南赛区";
                }
                TeamOrderAdapter adapter = new TeamOrderAdapter(context, title, sortId, teams.get(i));
                for (int j = 0; j < adapter.getCount(); j++) {
                    listContainer.addView(adapter.getView(j, null, null));
                }
            }
        }
    }

    /**
     * Stores the group and type IDs and rebuilds at once if data is already loaded; before the
     * first load it only stores them.
     */
    public final void setFilter(int group, int type) {
        groupId = group;
        typeId = type;
        if (teamOrders != null) {
            refreshList();
        }
    }

    public final void setListener(StartListener l) {
        listener = l;
    }

    public final void setScheduleId(String id) {
        scheduleId = id;
    }

    /**
     * Sets the title from the league name and stores sclassId. For 1 both tabs are shown, for 2
     * the second tab is hidden, and any other value hides the header and shows the empty text.
     */
    public final void showTitle(String leagueName, int id) {
        sclassId = id;
        titleText.setText(leagueName + "积分榜");

        if (sclassId == 1) {

            tabTexts[1].setVisibility(View.VISIBLE);
        } else if (sclassId == 2) {

            tabTexts[1].setVisibility(View.GONE);
        } else {
            headerLayout.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lets callers run this on every display while the request goes out only once.
     */
    public final void loadOnce() {
        if (!loaded) {
            loaded = true;
            loadData();
        }
    }

    public final void loadData() {
        // Only the two supported sclassId values make a network request; for others the listener's
        // onStart is called so the caller is still told loading has begun.
        if (sclassId == 1 || sclassId == 2) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("scheduleId", scheduleId);
            // sclassId is sent as its decimal string, for example "1".
            params.put("sclassId", "" + sclassId);
            ((BaseActivity) context).doAsync(new TabFiveEmptyCallback(this), new TabFiveRequest(this, params), new TabFiveOrderCallback(this));
        } else {
            if (listener != null) {
                listener.onStart();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab1:
                // Switching tabs clears the rows and fetches again through loadData rather than
                // regrouping the cached teamOrders; clicking the tab that is already active does
                // nothing.
                if (tabIndex != 0) {
                    selectTab(0);
                    listContainer.removeAllViews();
                    loadData();
                }
                break;
            case R.id.tab2:
                if (tabIndex != 1) {
                    selectTab(1);
                    listContainer.removeAllViews();
                    loadData();
                }
                break;
            case R.id.r_1:
                // Switching sort rebuilds from the cached teamOrders with no new request; if
                // nothing has loaded yet, only the icons change.
                if (sortIndex != 0) {
                    sortIndex = 0;
                    selectSort(0);
                    if (teamOrders != null) {
                        refreshList();
                    }
                }
                break;
            case R.id.r_2:
                if (sortIndex != 1) {
                    sortIndex = 1;
                    selectSort(1);
                    if (teamOrders != null) {
                        refreshList();
                    }
                }
                break;
            case R.id.r_3:
                if (sortIndex != 2) {
                    sortIndex = 2;
                    selectSort(2);
                    if (teamOrders != null) {
                        refreshList();
                    }
                }
                break;
        }
    }
}
