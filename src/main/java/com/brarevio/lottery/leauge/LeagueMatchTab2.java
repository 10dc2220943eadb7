/*
 * Shows a league's match schedule one round at a time in a ListView. requestData stores sclassId
 * in the shared params map and runs ScheduleRequest through TaskRunner with ScheduleDataCallback.
 * groupMatchesByRound splits a match list into per-round lists, builds the round spinner rows and
 * loads the current round into matches, the list the ScheduleAdapter displays. matches,
 * roundMatches and roundItems are shared with the round spinner's click listener.
 */
package com.brarevio.lottery.leauge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.ScheduleAdapter;
import com.brarevio.lottery.callback.TaskRunner;
import com.brarevio.lottery.listener.StartListener;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.SclassScheduleListModel;
import com.brarevio.lottery.model.SclassScheduleListModel.SclassScheduleItemModel;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.MySpinnerButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 赛程
 * 
 * @ClassName: LeagueMatchTab2
 *
 */
public class LeagueMatchTab2 extends LinearLayout {
    Context context;
    private LayoutInflater inflater = null;
    TextView emptyView;
    private ListView listView;
    private List<View> views = new ArrayList<View>();
    ScheduleAdapter adapter;
    StartListener listener;
    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    HashMap<String, String> params = new HashMap<String, String>();
    /**
     * Round key mapped to its matches, kept in first-seen order.
     */
    Map<String, List<SclassScheduleItemModel>> roundMatches = new LinkedHashMap<String, List<SclassScheduleItemModel>>();
    /**
     * Backing list of the ScheduleAdapter; it is changed in place so that the adapter keeps seeing
     * the same list.
     */
    List<SclassScheduleItemModel> matches = new ArrayList<SclassScheduleItemModel>();
    BaseDataModel<SclassScheduleListModel> scheduleData = new BaseDataModel<SclassScheduleListModel>();

    /**
     * Key of the round on display; it stays empty until grouping runs.
     */
    String currentRound = "";
    SeasonAdapter spinnerAdapter;
    private RelativeLayout headerLayout;
    MySpinnerButton roundSpinner;
    ImageView spinnerArrow;
    /**
     * Spinner rows as {round key, label, date range}, one per round, in roundMatches order.
     */
    List<String[]> roundItems = new ArrayList<String[]>();

    public LeagueMatchTab2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();

    }

    public LeagueMatchTab2(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    // Groups the matches by round, builds the round spinner items and shows the current round
    static void groupMatchesByRound(LeagueMatchTab2 tab, List list) {
        tab.matches.clear();
        tab.roundMatches.clear();
        tab.roundItems.clear();
        // Starts from the server's currentround, trimmed; a blank value gives the empty key.
        tab.currentRound = TextUtil.isNotBlank(tab.scheduleData.model.currentround)
                ? tab.scheduleData.model.currentround.trim() : "";
        if (list != null && list.size() > 0) {
            for (SclassScheduleItemModel model : (List<SclassScheduleItemModel>) list) {
                String round;
                if (TextUtil.isNotBlank(model.round)) {
                    // Rounds that are blank group under the empty key.
                    round = model.round.trim();
                } else {
                    round = "";
                }
                if (tab.roundMatches.containsKey(round)) {
                    tab.roundMatches.get(round).add(model);
                    continue;
                }
                List<SclassScheduleItemModel> items = new ArrayList<SclassScheduleItemModel>();
                items.add(model);
                tab.roundMatches.put(round, items);
            }
            for (Map.Entry<String, List<SclassScheduleItemModel>> entry : tab.roundMatches.entrySet()) {
                String dateRange = "";
                try {
                    // The date range is built from characters 2 to 9 of the first and last match
                    // times in the round, joined by a fixed separator; a time that is too short or
                    // null leaves the range empty.
                    dateRange = entry.getValue().get(0).matchtime.substring(2, 10) + "至"
                            + entry.getValue().get(tab.roundMatches.get(entry.getKey()).size() - 1).matchtime.substring(2, 10);
                } catch (Exception e) {
                }
                String label = entry.getKey();
                try {
                    // Numeric keys get a formatted label and lose leading zeros, so "05" becomes
                    // 第5轮; any other key is used as the label unchanged.
                    label = "第" + Integer.valueOf(entry.getKey()) + "轮";
                } catch (Exception e) {
                    // not a numbered round, keep the raw key
                }
                String[] item = {entry.getKey(), label, dateRange};
                tab.roundItems.add(item);
            }
            // If the server's round is not in the data, the first round in data order is shown
            // instead.
            if (!tab.roundMatches.containsKey(tab.currentRound)) {
                tab.currentRound = tab.roundItems.get(0)[0];
            }
            if (tab.roundItems.size() > 0) {
                // matches receives only the current round's games.
                tab.matches.addAll(tab.roundMatches.get(tab.currentRound));
            }
            for (String[] item : tab.roundItems) {
                // Sets the spinner text to the label of the round now shown.
                if (tab.currentRound.equals(item[0])) {
                    tab.roundSpinner.setText(item[1]);
                    return;
                }
            }
        }
    }

    private void initViews() {
        inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.layout_tab_schedule, this);
        listView = (ListView) layout.findViewById(R.id.listView);
        headerLayout = (RelativeLayout) layout.findViewById(R.id.listHeader);
        roundSpinner = (MySpinnerButton) layout.findViewById(R.id.listSpinnerButton);
        spinnerArrow = (ImageView) layout.findViewById(R.id.spinnerImage);
        emptyView = (TextView) layout.findViewById(R.id.emptyView);
        // The adapter is bound to matches once, so later updates must change that list in place.
        adapter = new ScheduleAdapter(context, matches);
        listView.setAdapter(adapter);

        spinnerAdapter = new SeasonAdapter(context);
        roundSpinner.setItemAdapter(spinnerAdapter);
        roundSpinner.setItemClickListener(new SeasonItemClickListener(this));
        roundSpinner.setSelectListener(new ImageStateListener(this));
    }

    public final void setListener(StartListener listener) {
        this.listener = listener;
    }

    public final void requestData(String sclassId) {
        // params is a field reused by every request; clearing it drops the previous values before
        // sclassId is set.
        params.clear();
        params.put("sclassId", sclassId);
        // Set before the task starts; reload resets it to false before requesting again.
        loading = true;

        TaskRunner.execute(new EmptyStartCallback(this), new ScheduleRequest(this),
                new ScheduleDataCallback(this));
    }

    private boolean loading = false;

    public final boolean isLoading() {
        return loading;
    }

    public final void scrollToVs() {
        for (int i = 0; i < matches.size(); i++) {
            // Selects the first match whose score is exactly "VS"; if no match has that score, the
            // list position is left unchanged.
            if ("VS".equals(matches.get(i).score)) {
                listView.setSelection(i);
                break;
            }
        }
    }

    public final void reload(String sclassId) {
        loading = false;
        matches.clear();
        // Notifying right after the clear empties the visible list before the new request returns.
        adapter.notifyDataSetChanged();
        roundMatches.clear();
        requestData(sclassId);
    }

}
