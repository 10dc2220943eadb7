/*
 * A date-browsing panel of basketball matches for one league id. initViews builds eight month
 * labels, each with its own list of day labels, preselects the reference month and day from
 * AppUtils.serverDate, and binds the two spinners to those lists; bindSpinners then attaches
 * listeners to both spinners. loadMatches turns the selected month and day into a date parameter
 * and starts a background load. scrollToUnstarted moves the list to the first match whose state
 * equals a fixed string. setSclassId should be called before loadMatches, since sclassId is sent
 * with every request.
 */
package com.brarevio.lottery.leauge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.LanQiuTakingonAdapter;
import com.brarevio.lottery.listener.StartListener;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LanQiuTakingonModel;
import com.brarevio.lottery.model.SingleListModel;
import com.brarevio.lottery.callback.TaskRunner;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TimeUtil;
import com.brarevio.lottery.view.MySpinnerButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class BasketballMatchTab2 extends LinearLayout {
    public BasketballMatchTab2(Context context) {
        super(context);
        this.context = context;
        this.initViews();
        this.bindSpinners();
    }

    public BasketballMatchTab2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initViews();
        this.bindSpinners();
    }

    Context context;
    MySpinnerButton monthSpinner;
    MySpinnerButton daySpinner;
    ImageView monthArrow;
    ImageView dayArrow;
    LanQiuTakingonAdapter adapter;
    private ListView listView;
    /**
     * dayLists is parallel to monthLabels: dayLists.get(m) holds the day labels of month m, so
     * both are indexed by monthIndex.
     */
    ArrayList<ArrayList<String>> dayLists;
    ArrayList<String> monthLabels;
    ArrayList<LanQiuTakingonModel> matches;
    /**
     * Both indexes start at -1 and are set in initViews; loadMatches reads them directly, so they
     * must stay within the current lists.
     */
    int monthIndex;
    int dayIndex;
    SelectableStringAdapter monthAdapter;
    SelectableStringAdapter dayAdapter;
    StartListener listener;
    private boolean loading;
    BaseDataModel<SingleListModel<LanQiuTakingonModel>> takingonData;
    HashMap<String, String> params;
    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private int sclassId;
    TextView titleView;
    private LayoutInflater inflater;
    
    private void initViews() {
        this.loading = false;
        this.takingonData = new BaseDataModel<>();
        this.params = new HashMap<>();
        this.dayLists = new ArrayList<>();
        this.monthLabels = new ArrayList<>();
        this.matches = new ArrayList<>();
        this.monthIndex = -1;
        this.dayIndex = -1;
        this.inflater = LayoutInflater.from(this.context);
        View view = this.inflater.inflate(R.layout.view_basketball_match_tab2, this);
        this.listView = (ListView)view.findViewById(R.id.common_list_view);
        this.monthSpinner = (MySpinnerButton)view.findViewById(R.id.month_spinner);
        this.daySpinner = (MySpinnerButton)view.findViewById(R.id.day_spinner);
        this.monthArrow = (ImageView)view.findViewById(R.id.month_arrow);
        this.dayArrow = (ImageView)view.findViewById(R.id.day_arrow);
        this.titleView = (TextView)view.findViewById(R.id.common_title_text);
        this.monthLabels.clear();
        this.dayLists.clear();
        Date serverDate = AppUtils.serverDate;
        Calendar cal = Calendar.getInstance();
        cal.setTime(serverDate);
        // Calendar field 2 is MONTH, so the end point is two months after serverDate; the loop
        // below counts back from it.
        cal.add(2, 2);
        Date offsetDate = cal.getTime();
        // Eight months ending two months after the reference date, each with its list of day labels.
        int cnt = 7;
        while (cnt >= 0) {
            Calendar monthCal = Calendar.getInstance();
            monthCal.setTime(offsetDate);
            monthCal.add(2, -cnt);
            Date monthDate = monthCal.getTime();
            Calendar startCal = Calendar.getInstance();
            startCal.setTime(monthDate);
            // Fields 5, 11, 12, 13 and 14 are DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND and
            // MILLISECOND, so this is the first instant of the month and startDay is always 1.
            startCal.set(5, 1);
            startCal.set(11, 0);
            startCal.set(12, 0);
            startCal.set(13, 0);
            startCal.set(14, 0);
            Integer startDay = Integer.valueOf(TimeUtil.formatDate(startCal.getTime(), "dd"));
            Integer endDay = 0;
            // The last month, two months ahead, is cut off at its own day of the month. Every
            // other month runs to its last day, found by stepping to the first of the next month
            // and back one day; e.g. a 30-day month yields labels 1 through 30.
            if (cnt == 0) {
                endDay = Integer.valueOf(TimeUtil.formatDate(monthDate, "dd"));
            } else {
                Calendar endCal = Calendar.getInstance();
                endCal.setTime(monthDate);
                endCal.add(2, 1);
                endCal.set(5, 1);
                endCal.add(5, -1);
                endCal.set(11, 23);
                endCal.set(12, 59);
                endCal.set(13, 59);
                endCal.set(14, 999);
                endDay = Integer.valueOf(TimeUtil.formatDate(endCal.getTime(), "dd"));
            }
            this.monthLabels.add(TimeUtil.formatDate(monthDate, "yyyy\u5e74MM\u6708"));
            ArrayList<String> days = new ArrayList<>();
            int d = startDay;
            while (d <= endDay) {
                days.add(String.valueOf(d) + "\u65e5");
                ++d;
            }
            this.dayLists.add(days);
            --cnt;
        }
        Calendar todayCal = Calendar.getInstance();
        todayCal.setTime(serverDate);
        // The list has 8 entries and the last one is two months ahead, so size minus 3, index 5,
        // is the month of serverDate.
        this.monthIndex = this.monthLabels.size() - 3;
        // Day lists start at 1, so day-of-month minus 1 is the matching index; e.g. day 15 gives
        // index 14.
        this.dayIndex = todayCal.get(5) - 1;
        this.adapter = new LanQiuTakingonAdapter(this.context, this.matches);
        this.listView.setAdapter(this.adapter);
        this.monthAdapter = new SelectableStringAdapter(this.context);
        this.monthSpinner.setItemAdapter(this.monthAdapter);
        this.monthAdapter.setItems(this.monthLabels, this.monthIndex);
        this.monthSpinner.setText(this.monthLabels.get(this.monthIndex));
        this.dayAdapter = new SelectableStringAdapter(this.context);
        this.daySpinner.setItemAdapter(this.dayAdapter);
        this.dayAdapter.setItems(this.dayLists.get(this.monthIndex), this.dayIndex);
        this.daySpinner.setText(this.dayLists.get(this.monthIndex).get(this.dayIndex));
    }
    
    private void bindSpinners() {
        this.monthSpinner.setItemClickListener(new LeagueItemClickListener(this));
        this.daySpinner.setItemClickListener(new TeamItemClickListener(this));
        this.monthSpinner.setSelectListener(new FirstToggleListener(this));
        this.daySpinner.setSelectListener(new SecondToggleListener(this));
    }
    
    public final void loadMatches() {
        this.params.clear();
        this.params.put("sclassId", "" + this.sclassId);
        // The two separator characters that the label format puts after year and month become
        // hyphens, and the day suffix is dropped, so the date is sent as year-month-day with no
        // leading zero on the day.
        this.params.put("date", this.monthLabels.get(this.monthIndex).replace("\u5e74", "-").replace("\u6708", "-") + this.dayLists.get(this.monthIndex).get(this.dayIndex).replace("\u65e5", ""));
        // Set before starting so that isLoading reports true during the load.
        this.loading = true;
        TaskRunner.execute(new PreLoadCallback(this), new TeamOrderDataSupplier(this), new TeamOrderLoadCallback(this));
    }

    public final void setSclassId(int sclassId) {
        this.sclassId = sclassId;
    }

    public final void setListener(StartListener listener) {
        this.listener = listener;
    }

    /**
     * loading is cleared and then set again by loadMatches, so this just issues a fresh request.
     */
    public final void reload() {
        this.loading = false;
        this.loadMatches();
    }

    public final boolean isLoading() {
        boolean flg = this.loading;
        return flg;
    }

    /**
     * Scans matches in order and selects the first one whose state equals the fixed string; if
     * none matches, the list position is left unchanged.
     */
    public final void scrollToUnstarted() {
        int i = 0;
        while (i < this.matches.size()) {
            if ("\u672a\u5f00\u573a".equals(this.matches.get(i).state)) {
                this.listView.setSelection(i);
                break;
            }
            ++i;
        }
    }
}
