/*
 * Builds the first analysis tab for one match as a LinearLayout that inflates its own layout,
 * holding three collapsible result sections, two collapsible odds sections and three sub-tab
 * panels. Callers hand it data through setDataModel, setListItem, setScheduleId and setSclassId.
 * The load methods then fill sections lazily, each behind a one-shot flag, when a header is
 * expanded or when loadExtraData runs. updateProbabilityBarFromList maps a filter choice,
 * identified by a view type from 0 to 5, to request parameters and starts an async load through
 * the hosting BaseActivity. formatSummary and formatRecentSummary turn record lists into coloured
 * HTML text, and updateProbabilityBar sizes the win/draw/loss bar.
 */
package com.brarevio.lottery.jcanalysis;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.listener.StartListener;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.JcBetBriefingDataModel;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.model.SportteryDetailModel;
import com.brarevio.lottery.model.SportteryDetailModel.RQSPFSportteryDetailModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.SelectionDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Acts as its own click listener for every sub-tab label, section header and filter button, and
 * onClick dispatches on the view id.
 */
public class JcAnalysisTabSel1 extends LinearLayout implements View.OnClickListener {
    /**
     * Must be set before initViews runs, because inflation uses it. Every load method casts it to
     * BaseActivity, so any other Context type makes those loads throw a ClassCastException.
     */
    Context context = null;
    private LayoutInflater inflater = null;
    protected ScrollView  scrollView;
    private JcListItemNewModel    listItem;
    private BriefingChartView briefingView;
    JcBriefingChartView homeRecordView;
    JcBriefingChartView guestRecordView;
    /**
     * Current confrontation filter choices, fed into the section's SelectionDialog as its starting
     * state. They are package-private, so classes in this package can read or change them.
     */
    int confrontCompanyFilter;
    View             confrontEmpty;
    LinearLayout             confrontList;
    TextView         confrontGuestText;
    TextView         confrontHomeText;
    int confrontCountFilter;
    int confrontTypeFilter;
    private View             confrontFilterBar;
    private View             confrontFilterButton;
    /**
     * Parallel arrays for the three collapsible result sections: index i of the header, arrow,
     * divider and body arrays all belong to the same section (0 confrontation, 1 recent history, 2
     * future matches).
     */
    private RelativeLayout[] sectionHeaders   = new RelativeLayout[3];
    private ImageView[]      sectionArrows    = new ImageView[3];
    private View[]           sectionDividers  = new View[3];
    private LinearLayout[]   sectionBodies    = new LinearLayout[3];
    /**
     * Filter choices for the schedule odds list opened from oddsFilterBar1. refreshAll passes them
     * positionally into loadSchedule.
     */
    int futureCompanyFilter;
    int futureCountFilter;
    private LinearLayout       futureGuestList;
    private LinearLayout       futureHomeList;
    int       futureTypeFilter;
    /**
     * The home and guest choices seed the dialogs for view types 1 and 2. The odds and handicap
     * choices seed view types 4 and 5, and refreshAll reuses them for its two loadOdds calls.
     */
    int homeTypeFilter;
    int homeCountFilter;
    int homeCompanyFilter;
    int guestTypeFilter;
    int guestCountFilter;
    int guestCompanyFilter;
    int oddsTypeFilter;
    int oddsCountFilter;
    int oddsCompanyFilter;
    int handicapTypeFilter;
    int handicapCountFilter;
    int handicapCompanyFilter;
    TextView       guestHistoryEmpty;
    private View             guestHistoryFilter;
    LinearLayout             guestHistoryList;
    TextView         guestHistoryText;
    private View             guestHistorySection;
    TextView       guestTeamName;
    /**
     * Every loader reads dataModel.model. loadConfrontation and loadHistoryTabs dereference it
     * without a null check, so it has to be set before they are called directly.
     */
    BaseDataModel<JcBetBriefingDataModel> dataModel;
    /**
     * One-shot flags. Each load method sets its flag before doing any work, so later calls return
     * at once, even when the first call found no data.
     */
    boolean          confrontLoaded = false;
    int         futureExtraFilter = 0;
    boolean          historyLoaded = false;
    boolean          futureLoaded = false;
    boolean          extraLoaded = false;
    TextView                 homeHistoryEmpty;
    private View             homeHistoryFilter;
    LinearLayout             homeHistoryList;
    TextView         homeHistoryText;
    private View             homeHistorySection;
    TextView       homeTeamName;
    /**
     * When this is non-null, its model is pushed into the home and guest chart views and read by
     * updateConcede. When it is null, those steps are skipped.
     */
    BaseDataModel<SportteryDetailModel> oddsModel;
    int         oddsExtraFilter   = 0;
    View                     oddsFilterBar3;
    private View             oddsFilterBar4;
    private View             oddsFilterBar5;
    private View             oddsFilterBar1;
    LinearLayout             oddsList3;
    LinearLayout             oddsList4;
    LinearLayout             oddsList5;
    private View             oddsSection4Header;
    private View             oddsSection5Header;
    TextView         oddsText4;
    TextView         oddsText5;
    TextView         oddsText6;
    TextView       oddsTitle4;
    TextView       oddsTitle5;
    TextView       oddsTitle6;
    /**
     * Sent as the scheduleId parameter by the confrontation, schedule and detail requests. It is
     * null until setScheduleId is called.
     */
    private String   scheduleId;
    private View             probabilityBar;
    private View             probabilitySection;
    private LinearLayout probabilityList;
    /**
     * Sent as the sclass parameter only when a caller's sclass option is non-zero. The option
     * works as an on/off switch and this field supplies the actual value.
     */
    private int            sclassId = 0;
    private View             recentSection;
    TextView       recentGuestText;
    TextView       recentHomeText;
    private TextView         concedeText;
    private TextView         drawPercentText;
    private TextView         losePercentText;
    private TextView         winPercentText;
    /**
     * Three sub-tabs. onClick shows the panel at the clicked label's index and hides the other
     * two.
     */
    private TextView[]       tabLabels         = new TextView[3];
    private View[]           tabPanels         = new View[3];
    /**
     * Same header, arrow, divider and body pattern as the section arrays, here for the two odds
     * sections.
     */
    private RelativeLayout[] oddsHeaders       = new RelativeLayout[2];
    private ImageView[]      oddsArrows        = new ImageView[2];
    private View[]           oddsDividers      = new View[2];
    private LinearLayout[]   oddsBodies        = new LinearLayout[2];
    protected ProgressDialog progressDialog;
    int   handicapExtraFilter   = 0;
    private StartListener    listener;

    /**
     * Constructor for creating the view in code. It stores the context first, because initViews
     * inflates with it.
     */
    public JcAnalysisTabSel1(Context c) {
        super(c);
        context = c;
        this.initViews();
    }

    /**
     * Constructor used when the view is inflated from XML; it does the same setup as the
     * one-argument form.
     */
    public JcAnalysisTabSel1(Context c, AttributeSet attrs) {
        super(c, attrs);
        context = c;
        this.initViews();
    }

    /**
     * Inflates the layout, caches the child views, wires up clicks and sets the start state.
     * Because inflate is given this as the root, rootView and this are the same object, so
     * findViewById called on either searches the same tree.
     */
    private void initViews() {
        this.inflater = LayoutInflater.from(context);
        View rootView = this.inflater.inflate(R.layout.jc_analysis_tab_sel1, this);

        // scrollView
        this.scrollView = (ScrollView) rootView.findViewById(R.id.analysisOneScrollView);

        // 综合数据排版
        this.sectionHeaders[0] = (RelativeLayout) rootView.findViewById(R.id.listview_id_1);
        this.sectionHeaders[1] = (RelativeLayout) rootView.findViewById(R.id.listview_id_2);
        this.sectionHeaders[2] = (RelativeLayout) rootView.findViewById(R.id.listview_id_3);
        this.sectionArrows[0] = (ImageView) rootView.findViewById(R.id.sanjiao_id_1);
        this.sectionArrows[1] = (ImageView) rootView.findViewById(R.id.sanjiao_id_2);
        this.sectionArrows[2] = (ImageView) rootView.findViewById(R.id.sanjiao_id_3);
        this.sectionDividers[0] = rootView.findViewById(R.id.line_id_1);
        this.sectionDividers[1] = rootView.findViewById(R.id.line_id_2);
        this.sectionDividers[2] = rootView.findViewById(R.id.line_id_3);
        this.sectionBodies[0] = (LinearLayout) rootView.findViewById(R.id.analysissection1);
        this.sectionBodies[1] = (LinearLayout) rootView.findViewById(R.id.analysissection2);
        this.sectionBodies[2] = (LinearLayout) rootView.findViewById(R.id.analysissection3);

        // section 1: 交战记录
        this.confrontFilterBar = rootView.findViewById(R.id.confrontFilterBar);
        this.confrontHomeText = (TextView) rootView.findViewById(R.id.confrontHomeText);
        this.confrontGuestText = (TextView) rootView.findViewById(R.id.confrontGuestText);
        this.confrontFilterButton = rootView.findViewById(R.id.confrontFilterButton);
        this.confrontEmpty = rootView.findViewById(R.id.confrontEmpty);
        this.probabilitySection = rootView.findViewById(R.id.probabilitySection);
        this.confrontList = (LinearLayout) rootView.findViewById(R.id.confrontList);
        this.winPercentText = (TextView) rootView.findViewById(R.id.winPercentText);
        this.drawPercentText = (TextView) rootView.findViewById(R.id.drawPercentText);
        this.losePercentText = (TextView) rootView.findViewById(R.id.losePercentText);
        this.probabilityBar = rootView.findViewById(R.id.probabilityBar);
        this.probabilityList = (LinearLayout) rootView.findViewById(R.id.probabilityList);
        this.homeHistorySection = rootView.findViewById(R.id.homeHistorySection);
        this.homeTeamName = (TextView) rootView.findViewById(R.id.homeTeamName);
        this.homeHistoryText = (TextView) rootView.findViewById(R.id.homeHistoryText);
        this.homeHistoryFilter = rootView.findViewById(R.id.homeHistoryFilter);
        this.homeHistoryEmpty = (TextView) rootView.findViewById(R.id.homeHistoryEmpty);
        this.homeHistoryList = (LinearLayout) rootView.findViewById(R.id.homeHistoryList);
        this.guestHistorySection = rootView.findViewById(R.id.guestHistorySection);
        this.guestTeamName = (TextView) rootView.findViewById(R.id.guestTeamName);
        this.guestHistoryText = (TextView) rootView.findViewById(R.id.guestHistoryText);
        this.guestHistoryFilter = rootView.findViewById(R.id.guestHistoryFilter);
        this.guestHistoryEmpty = (TextView) rootView.findViewById(R.id.guestHistoryEmpty);
        this.guestHistoryList = (LinearLayout) rootView.findViewById(R.id.guestHistoryList);
        // Only the three result-section filter buttons get listeners here; the headers and tab
        // labels are wired in the loops below.
        this.confrontFilterButton.setOnClickListener(this);
        this.homeHistoryFilter.setOnClickListener(this);
        this.guestHistoryFilter.setOnClickListener(this);

        // sub-tabs
        this.tabLabels[0] = (TextView) findViewById(R.id.tabLabel1);
        this.tabLabels[1] = (TextView) findViewById(R.id.tabLabel2);
        this.tabLabels[2] = (TextView) findViewById(R.id.tabLabel3);
        this.tabPanels[0] = findViewById(R.id.tabPanel1);
        this.tabPanels[1] = findViewById(R.id.tabPanel2);
        this.tabPanels[2] = findViewById(R.id.tabPanel3);
        // Start state: only the first sub-tab panel is visible.
        this.tabPanels[0].setVisibility(View.VISIBLE);
        this.tabPanels[1].setVisibility(View.GONE);
        this.tabPanels[2].setVisibility(View.GONE);

        // 可折叠的 headers/bodies
        this.oddsHeaders[0] = (RelativeLayout) rootView.findViewById(R.id.oddsHeader1);
        this.oddsHeaders[1] = (RelativeLayout) rootView.findViewById(R.id.oddsHeader2);
        this.oddsArrows[0] = (ImageView) rootView.findViewById(R.id.oddsArrow1);
        this.oddsArrows[1] = (ImageView) rootView.findViewById(R.id.oddsArrow2);
        this.oddsDividers[0] = rootView.findViewById(R.id.oddsDivider1);
        this.oddsDividers[1] = rootView.findViewById(R.id.oddsDivider2);
        this.oddsBodies[0] = (LinearLayout) rootView.findViewById(R.id.oddsBody1);
        this.oddsBodies[1] = (LinearLayout) rootView.findViewById(R.id.oddsBody2);
        this.recentSection = rootView.findViewById(R.id.recentSection);
        this.recentHomeText = (TextView) rootView.findViewById(R.id.recentHomeText);
        this.recentGuestText = (TextView) rootView.findViewById(R.id.recentGuestText);
        this.oddsFilterBar1 = rootView.findViewById(R.id.oddsFilterBar1);
        this.oddsFilterBar3 = rootView.findViewById(R.id.oddsFilterBar3);
        this.oddsList3 = (LinearLayout) rootView.findViewById(R.id.oddsList3);
        this.oddsSection4Header = rootView.findViewById(R.id.oddsSection4Header);
        this.oddsTitle4 = (TextView) rootView.findViewById(R.id.oddsTitle4);
        this.oddsText4 = (TextView) rootView.findViewById(R.id.oddsText4);
        this.oddsFilterBar4 = rootView.findViewById(R.id.oddsFilterBar4);
        this.oddsTitle5 = (TextView) rootView.findViewById(R.id.oddsTitle5);
        this.oddsList4 = (LinearLayout) rootView.findViewById(R.id.oddsList4);
        this.oddsSection5Header = rootView.findViewById(R.id.oddsSection5Header);
        this.oddsTitle6 = (TextView) rootView.findViewById(R.id.oddsTitle6);
        this.oddsText5 = (TextView) rootView.findViewById(R.id.oddsText5);
        this.oddsFilterBar5 = rootView.findViewById(R.id.oddsFilterBar5);
        this.oddsText6 = (TextView) rootView.findViewById(R.id.oddsText6);
        this.oddsList5 = (LinearLayout) rootView.findViewById(R.id.oddsList5);
        this.futureHomeList = (LinearLayout) rootView.findViewById(R.id.futureHomeList);
        this.futureGuestList = (LinearLayout) rootView.findViewById(R.id.futureGuestList);
        this.concedeText = (TextView) rootView.findViewById(R.id.concedeText);

        // Filter bars 1, 4 and 5 open dialogs. oddsFilterBar3 is cached but never gets a listener.
        this.oddsFilterBar1.setOnClickListener(this);
        this.oddsFilterBar4.setOnClickListener(this);
        this.oddsFilterBar5.setOnClickListener(this);

        int i;
        for (i = 0; i < this.tabLabels.length; i++) {
            this.tabLabels[i].setOnClickListener(this);
        }
        for (i = 0; i < this.sectionHeaders.length; i++) {
            this.sectionHeaders[i].setOnClickListener(this);
            // Result bodies start collapsed. Expanding one in onClick is what triggers its lazy
            // loader.
            this.sectionBodies[i].setVisibility(View.GONE);
        }
        for (i = 0; i < this.oddsHeaders.length; i++) {
            this.oddsHeaders[i].setOnClickListener(this);
            // Odds bodies also start collapsed. Expanding them loads nothing; it only changes
            // visibility.
            this.oddsBodies[i].setVisibility(View.GONE);
        }
    }

    /**
     * 第一部分-最近一次交战数据
     */
    public final void loadConfrontation() {
        // Builds the confrontation section once. The flag is set even when the list is empty, so
        // later calls leave the section as it is. A non-empty list shows the filter bar, the bar,
        // the table and recentSection, and hides the placeholder. An empty list does the reverse.
        if (!this.confrontLoaded) {
            this.confrontLoaded = true;
            if (dataModel.model.Confrontation.size() > 0) {
                this.confrontFilterBar.setVisibility(View.VISIBLE);
                this.probabilityBar.setVisibility(View.VISIBLE);
                this.confrontEmpty.setVisibility(View.GONE);
                this.confrontList.setVisibility(View.VISIBLE);
                this.confrontHomeText
                        .setText(dataModel.model.HomeTeamName.trim()
                                + "vs" + dataModel.model.GuestTeamName.trim());
                // Calling formatSummary with isTwoTeam true also redraws the probability bar from
                // this list's counts, taken from the home team's side. confrontCountFilter is
                // passed as matchFlag, so a value of 1 or 2 adds the home or away tag to the text.
                this.confrontGuestText
                        .setText(Html
                                .fromHtml(formatSummary(true, dataModel.model.HomeTeamId,
                                        dataModel.model.Confrontation, this.confrontCountFilter)));
                // The list is cleared before adding, so it holds a single table. The fifth
                // argument is 0 here and in the history tables, but 1 for the future-match tables.
                this.confrontList.removeAllViews();
                MatchResultTableView table = new MatchResultTableView(this.context,
                        dataModel.model.HomeTeamName.trim(), dataModel.model.HomeTeamId,
                        dataModel.model.GuestTeamName.trim(), dataModel.model.GuestTeamId, 0,
                        dataModel.model.MatchTime, dataModel.model.Confrontation);
                this.confrontList.addView(table);
                this.recentSection.setVisibility(View.VISIBLE);
            } else {
                this.confrontFilterBar.setVisibility(View.GONE);
                this.probabilityBar.setVisibility(View.GONE);
                this.confrontList.setVisibility(View.GONE);
                this.confrontEmpty.setVisibility(View.VISIBLE);
                this.recentSection.setVisibility(View.GONE);
            }
        }
    }

    public final void setSclassId(int value) {
        this.sclassId = value;
    }

    public final void setListener(StartListener value) {
        this.listener = value;
    }

    /**
     * This only stores the reference; nothing is drawn until a loader or refreshAll runs.
     */
    public final void setDataModel(BaseDataModel<JcBetBriefingDataModel> value) {
        this.dataModel = value;
    }

    /**
     * Each call appends new chart views and never removes earlier ones. If briefingData is null,
     * no chart is created, but the sections below are still expanded.
     */
    public final void setListItem(JcListItemNewModel item) {
        this.listItem = item;
        if (item.briefingData != null) {
            this.briefingView = new BriefingChartView(this.context, item);
            this.probabilityList.addView(this.briefingView);
            // Seeds the bar from the item's precomputed confrontation counts instead of counting
            // records.
            updateProbabilityBar(item.briefingData.ConfrointationResultCount.win,
                    item.briefingData.ConfrointationResultCount.standoff,
                    item.briefingData.ConfrointationResultCount.lose);
        }
        if (item.briefingData != null) {
            this.homeRecordView = new JcBriefingChartView(this.context, item, 0);
            this.futureHomeList.addView(this.homeRecordView);
            // oddsModel may still be null at this point. refreshAll pushes it into these views
            // later if it is set by then.
            if (oddsModel != null) {
                this.homeRecordView.setDetailModel(oddsModel.model);
            }
            this.guestRecordView = new JcBriefingChartView(this.context, item, 1);
            this.futureGuestList.addView(this.guestRecordView);
            if (oddsModel != null) {
                this.guestRecordView.setDetailModel(oddsModel.model);
                // updateConcede reads oddsModel, so it only runs inside this non-null check.
                updateConcede();
            }
        }
        // These bodies are made visible directly rather than through onClick, so the lazy loaders
        // for these sections are not triggered here.
        this.sectionBodies[0].setVisibility(View.VISIBLE);
        this.sectionArrows[0].setImageResource(R.drawable.arrow_down);
        this.sectionBodies[1].setVisibility(View.VISIBLE);
        this.sectionArrows[1].setImageResource(R.drawable.arrow_down);
        this.sectionBodies[2].setVisibility(View.VISIBLE);
        this.sectionArrows[2].setImageResource(R.drawable.arrow_down);
        this.recentSection.setVisibility(View.VISIBLE);
        this.oddsBodies[0].setVisibility(View.VISIBLE);
        this.oddsArrows[0].setImageResource(R.drawable.arrow_down);
    }

    public final void setScheduleId(String value) {
        this.scheduleId = value;
    }

    /**
     * Routes a filter choice by view type: 0 is confrontation, 1 and 2 are home or guest history,
     * 3 is schedule odds, and 4 and 5 are home or guest odds; any other type does nothing. The
     * arguments are passed on by position: value is the sclass switch, count becomes the type
     * parameter, matchCount is the count index and company is the company index.
     */
    public final void updateProbabilityBarFromList(int viewType, int value, int count, int matchCount,
                                                   int company) {
        HashMap<String, String> params;
        if (viewType == 0) {
            // 最后交战数据 (section 1 filter)
            params = new HashMap<String, String>();
            params.put("scheduleId", this.scheduleId);
            // When value is 0, the sclass parameter is left out.
            if (value != 0) {
                params.put("sclass", this.sclassId + "");
            }
            params.put("type", count + "");
            // Count index 0 maps to 10, 1 to 20 and 2 to 30. Any other index sends no count
            // parameter at all.
            if (matchCount == 0) {
                params.put("count", "10");
            } else if (matchCount == 1) {
                params.put("count", "20");
            } else if (matchCount == 2) {
                params.put("count", "30");
            }
            ((BaseActivity) context).doAsync(
                    new TabOneLoadCallback(this),
                    new JcAnalysisRequest(this, params),
                    new JcAnalysisLoadCallback(this));
        } else if (viewType == 1) {
            loadHistory(viewType, value, count, matchCount);
        } else if (viewType == 2) {
            loadHistory(viewType, value, count, matchCount);
        } else if (viewType == 3) {
            loadSchedule(value, count, matchCount, company, true);
        } else if (viewType == 4) {
            loadOdds(viewType, value, count, matchCount, company, true);
        } else if (viewType == 5) {
            loadOdds(viewType, value, count, matchCount, company, true);
        }
    }

    /**
     * 加载主/客队历史战绩
     */
    private void loadHistory(int TeamType, int sclass, int matchType, int count) {
        // Requests one team's recent matches. TeamType 1 sends the home team id, 2 sends the guest
        // id, and any other value sends no teamId. AnalysisTabCallback receives TeamType along
        // with this view.
        HashMap<String, String> params = new HashMap<String, String>();
        if (TeamType == 1) {
            params.put("teamId", dataModel.model.HomeTeamId + "");
        } else if (TeamType == 2) {
            params.put("teamId", dataModel.model.GuestTeamId + "");
        }
        if (sclass != 0) {
            params.put("sclass", this.sclassId + "");
        }
        params.put("type", matchType + "");
        // Same 0/1/2 to 10/20/30 count mapping as the confrontation request.
        if (count == 0) {
            params.put("count", "10");
        } else if (count == 1) {
            params.put("count", "20");
        } else if (count == 2) {
            params.put("count", "30");
        }
        ((BaseActivity) context).doAsync(
                new TabSel1LoadCallback(this),
                new TabSel1DataTask(this, params),
                new AnalysisTabCallback(this, TeamType));
    }

    /**
     * 按公司加载主/客队赔率
     */
    private void loadOdds(int TeamType, int sclass, int matchType, int count, int companyFilter, boolean showProgress) {
        // Here TeamType is 4 for home and 5 for guest, matching view types 4 and 5 rather than 1
        // and 2 as in loadHistory. showProgress is passed to ConditionalProgressShow; refreshAll
        // passes false and filter changes pass true.
        HashMap<String, String> params = new HashMap<String, String>();
        if (TeamType == 4) {
            params.put("teamId", dataModel.model.HomeTeamId + "");
        } else if (TeamType == 5) {
            params.put("teamId", dataModel.model.GuestTeamId + "");
        }
        if (sclass != 0) {
            params.put("sclass", this.sclassId + "");
        }
        // Company index 0 sends companyId 1, index 1 sends 4 and index 2 sends 8. Any other index
        // sends no companyId.
        if (companyFilter == 0) {
            params.put("companyId", "1");
        } else if (companyFilter == 1) {
            params.put("companyId", "4");
        } else if (companyFilter == 2) {
            params.put("companyId", "8");
        }
        params.put("type", matchType + "");
        if (count == 0) {
            params.put("count", "10");
        } else if (count == 1) {
            params.put("count", "20");
        } else if (count == 2) {
            params.put("count", "30");
        }
        ((BaseActivity) context).doAsync(
                new ConditionalProgressShow(this, showProgress),
                new BriefingDataLoader(this, params),
                new TeamMatchListCallback(this, TeamType));
    }

    /**
     * 按比赛加载数据
     */
    private void loadSchedule(int sclass, int matchType, int count, int companyFilter, boolean showProgress) {
        // Keyed by scheduleId instead of a team id. It sends the same sclass, type, count and
        // companyId parameters as the odds request, and the results go to SummaryListCallback.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("scheduleId", this.scheduleId);
        if (sclass != 0) {
            params.put("sclass", this.sclassId + "");
        }
        params.put("type", matchType + "");
        if (count == 0) {
            params.put("count", "10");
        } else if (count == 1) {
            params.put("count", "20");
        } else if (count == 2) {
            params.put("count", "30");
        }
        if (companyFilter == 0) {
            params.put("companyId", "1");
        } else if (companyFilter == 1) {
            params.put("companyId", "4");
        } else if (companyFilter == 2) {
            // (8) + "" produces "8", the same string loadOdds sends for company index 2.
            params.put("companyId", (8) + "");
        }
        ((BaseActivity) context).doAsync(
                new LoadingStartCallback(this, showProgress),
                new FormDataLoader(this, params),
                new SummaryListCallback(this));
    }

    /**
     * Schedule a delayed scroll-to-visible for the given view.
     */
    private void scheduleScrollDelayed(View view) {
        // Posts message 0 after 100 ms to a handler holding this view and the clicked header. The
        // delay lets the just-shown body go through layout before the handler acts.
        Handler handler = new ScrollToVisibleHandler(this, view);
        handler.sendEmptyMessageDelayed(0, 100);
    }

    /**
     * 胜平负百分比及比例条
     */
    private void updateProbabilityBar(int WinCount, int FairWinCount, int FailCount) {
        // Writes whole-number percentages into the three labels. Each label's width is set to its
        // share of a bar whose width is the screen width minus 10 times the density value from
        // AppUtils.
        float dWinCount = 0.0f;
        float dFairWinCount = 0.0f;
        float dFailCount = 0.0f;
        int WinPercent = 0;
        int FairWinPercent = 0;
        int FailPercent = 0;
        int iTotal = WinCount + FairWinCount + FailCount;
        // When the total is 0, every percentage and width stays 0, so nothing is divided by zero.
        if (iTotal != 0) {
            // Percentages are truncated, so they need not add up to 100. For example, counts of 1,
            // 1 and 1 give 33% each, which is 99% in total.
            WinPercent = (int) (WinCount / (float) iTotal * 100.0f);
            FairWinPercent = (int) (FairWinCount / (float) iTotal * 100.0f);
            FailPercent = (int) (FailCount / (float) iTotal * 100.0f);
            // Widths add 1 to each count and 3 to the total, so a zero count still gets some width
            // and the three shares sum to 1. Example: counts 3, 1, 1 give a total of 5 and shares
            // 4/8, 2/8, 2/8 (0.5, 0.25, 0.25), while the labels read 60%, 20%, 20%.
            dWinCount = (WinCount + 1) / (float) (iTotal + 3);
            dFairWinCount = (FairWinCount + 1) / (float) (iTotal + 3);
            dFailCount = (FailCount + 1) / (float) (iTotal + 3);
        }
        this.winPercentText.setText(WinPercent + "%");
        this.drawPercentText.setText(FairWinPercent + "%");
        this.losePercentText.setText(FailPercent + "%");
        int barWidth = (int) (AppUtils.getScreenWidth(context) - 10.0f * AppUtils.getDensity(context));
        android.view.ViewGroup.LayoutParams params = this.winPercentText.getLayoutParams();
        // The int cast truncates, so the three widths can add up to a few pixels less than
        // barWidth.
        params.width = (int) (dWinCount * barWidth);
        this.winPercentText.setLayoutParams(params);
        params = this.drawPercentText.getLayoutParams();
        params.width = (int) (dFairWinCount * barWidth);
        this.drawPercentText.setLayoutParams(params);
        params = this.losePercentText.getLayoutParams();
        params.width = (int) (dFailCount * barWidth);
        this.losePercentText.setLayoutParams(params);
    }

    /**
     * 按让球统计赢/走/输，返回HTML摘要（跳过没有胜负赔率的记录）
     *
     * @param isTwoTeam 是否是双队(true 双方交战 false 单队取战绩)
     * @param teamId    本队队伍Id
     * @param list      要统计的列表
     * @param matchFlag 1 主场 2 客场 其他 不限
     */
    public static String formatRecentSummary(boolean isTwoTeam, int teamId,
                                      ArrayList<JcBetBriefingDataModel.Record> list, int matchFlag) {
        // Counts handicap results from teamId's side by comparing each record's goal difference
        // (home minus guest) with its Goal value. count is list.size(), so records skipped for a
        // zero HomeWin or GuestWin still count toward the match total shown.
        int win = 0;
        int face = 0;
        int lose = 0;
        int count = 0;
        String matchTag = "";
        if (matchFlag == 1) matchTag = "主场";
        else if (matchFlag == 2) matchTag = "客场";
        if (list != null && list.size() > 0) {
            count = list.size();
            Iterator<JcBetBriefingDataModel.Record> it = list.iterator();
            while (it.hasNext()) {
                JcBetBriefingDataModel.Record item = it.next();
                if (item.HomeWin != 0.0f && item.GuestWin != 0.0f) {
                    // When teamId is the home team, a difference above Goal is a win and an equal
                    // difference is a push. When teamId is not the home team, win and loss swap.
                    // Example for the home team: 2-0 with Goal 1 gives 2 > 1, a win; with Goal 2
                    // it is a push.
                    if (teamId == item.HomeTeamId) {
                        if (item.HomeScore - item.GuestScore > item.Goal) win++;
                        else if (item.HomeScore - item.GuestScore == item.Goal) face++;
                        else lose++;
                    } else {
                        if (item.HomeScore - item.GuestScore > item.Goal) lose++;
                        else if (item.HomeScore - item.GuestScore == item.Goal) face++;
                        else win++;
                    }
                }
            }
        }
        // isTwoTeam only changes the wording between head-to-head and matches. Unlike
        // formatSummary, this method never touches the probability bar.
        if (isTwoTeam) {
            return "<font color=\"#404141\">近</font><font color=\"#404141\">" + count
                    + "</font><font color=\"#404141\">场" + matchTag
                    + "交战 </font><font color=\"#d24c0a\">" + win
                    + "</font><font color=\"#d24c0a\">赢</font><font color=\"#429a12\">" + face
                    + "</font><font color=\"#429a12\">走</font><font color=\"#0a6dd2\">" + lose
                    + "</font><font color=\"#0a6dd2\">输 </font>";
        }
        return "<font color=\"#404141\">近</font><font color=\"#404141\">" + count
                + "</font><font color=\"#404141\">场" + matchTag
                + "比赛 </font><font color=\"#d24c0a\">" + win
                + "</font><font color=\"#d24c0a\">赢</font><font color=\"#429a12\">" + face
                + "</font><font color=\"#429a12\">走</font><font color=\"#0a6dd2\">" + lose
                + "</font><font color=\"#0a6dd2\">输 </font>";
    }

    /**
     * 统计胜/平/负及进失球，返回HTML摘要；双队时同时刷新比例条
     */
    public final String formatSummary(boolean isTwoTeam, int teamId,
                                      ArrayList<JcBetBriefingDataModel.Record> list, int matchFlag) {
        // Counts wins, draws and losses by plain score from teamId's side, plus goals scored and
        // conceded. Every record counts, with no odds check. Example with teamId as the guest: a
        // 1-3 score adds a win, 3 goals scored and 1 conceded.
        int win = 0;
        int draw = 0;
        int lose = 0;
        int goals = 0;
        int conceded = 0;
        int count = 0;
        String matchTag = "";
        if (matchFlag == 1) matchTag = "主场";
        else if (matchFlag == 2) matchTag = "客场";
        if (list != null && list.size() > 0) {
            count = list.size();
            for (JcBetBriefingDataModel.Record item : list) {
                // Any record whose HomeTeamId is not teamId is counted as teamId playing away,
                // even if teamId is not in that match at all.
                if (teamId == item.HomeTeamId) {
                    if (item.HomeScore > item.GuestScore) win++;
                    else if (item.HomeScore < item.GuestScore) lose++;
                    else draw++;
                    goals += item.HomeScore;
                    conceded += item.GuestScore;
                } else {
                    if (item.GuestScore > item.HomeScore) win++;
                    else if (item.GuestScore < item.HomeScore) lose++;
                    else draw++;
                    goals += item.GuestScore;
                    conceded += item.HomeScore;
                }
            }
        }
        if (isTwoTeam) {
            // This is a side effect: the bar is resized from these counts, overwriting whatever
            // setListItem or refreshAll last put there.
            updateProbabilityBar(win, draw, lose);
            return "<font color=\"#404141\">近</font><font color=\"#404141\">" + count
                    + "</font><font color=\"#404141\">场" + matchTag
                    + "交战 </font><font color=\"#d24c0a\">" + win
                    + "</font><font color=\"#d24c0a\">胜</font><font color=\"#429a12\">" + draw
                    + "</font><font color=\"#429a12\">平</font><font color=\"#0a6dd2\">" + lose
                    + "</font><font color=\"#0a6dd2\">负 </font><font color=\"#404141\">进</font><font color=\"#404141\">"
                    + goals + "</font><font color=\"#404141\">球失</font><font color=\"#404141\">" + conceded
                    + "</font><font color=\"#404141\">球</font>";
        }
        return "<font color=\"#404141\">近</font><font color=\"#404141\">" + count
                + "</font><font color=\"#404141\">场" + matchTag
                + "比赛 </font><font color=\"#d24c0a\">" + win
                + "</font><font color=\"#d24c0a\">胜</font><font color=\"#429a12\">" + draw
                + "</font><font color=\"#429a12\">平</font><font color=\"#0a6dd2\">" + lose
                + "</font><font color=\"#0a6dd2\">负 </font><font color=\"#404141\">进</font><font color=\"#404141\">"
                + goals + "</font><font color=\"#404141\">球失</font><font color=\"#404141\">" + conceded
                + "</font><font color=\"#404141\">球</font>";
    }

    /**
     * 第二部分-主客队最近战绩
     */
    public final void loadHistoryTabs() {
        // Builds the home and guest recent-result tables once. Each team is handled on its own, so
        // one side can show a table while the other shows its no-record text. Both summaries use
        // isTwoTeam false, so the probability bar is left alone.
        if (!this.historyLoaded) {
            this.historyLoaded = true;
            if (dataModel.model.History.HomeTeam.size() > 0) {
                this.homeHistorySection.setVisibility(View.VISIBLE);
                this.homeHistoryList.setVisibility(View.VISIBLE);
                this.homeHistoryEmpty.setVisibility(View.GONE);
                this.homeTeamName.setText(dataModel.model.HomeTeamName.trim());
                // homeCountFilter is passed as matchFlag, so a value of 1 or 2 adds the home or
                // away tag to the summary.
                this.homeHistoryText
                        .setText(Html
                                .fromHtml(formatSummary(false, dataModel.model.HomeTeamId,
                                        dataModel.model.History.HomeTeam, this.homeCountFilter)));
                this.homeHistoryList.removeAllViews();
                MatchResultTableView table = new MatchResultTableView(this.context,
                        dataModel.model.HomeTeamName.trim(), dataModel.model.HomeTeamId,
                        dataModel.model.GuestTeamName.trim(), dataModel.model.GuestTeamId, 0,
                        dataModel.model.MatchTime, dataModel.model.History.HomeTeam);
                this.homeHistoryList.addView(table);
            } else {
                this.homeHistorySection.setVisibility(View.GONE);
                this.homeHistoryList.setVisibility(View.GONE);
                this.homeHistoryEmpty.setVisibility(View.VISIBLE);
                // This message shows only when the home list is empty. The home filter row, which
                // lives in homeHistorySection, is hidden along with the table.
                this.homeHistoryEmpty.setText(dataModel.model.HomeTeamName.trim()
                        + " 暂无最近战绩记录");
            }
            if (dataModel.model.History.GuestTeam.size() > 0) {
                this.guestHistorySection.setVisibility(View.VISIBLE);
                this.guestHistoryList.setVisibility(View.VISIBLE);
                this.guestHistoryEmpty.setVisibility(View.GONE);
                this.guestTeamName.setText(dataModel.model.GuestTeamName.trim());
                this.guestHistoryText
                        .setText(Html
                                .fromHtml(formatSummary(false, dataModel.model.GuestTeamId,
                                        dataModel.model.History.GuestTeam, this.guestCountFilter)));
                this.guestHistoryList.removeAllViews();
                // For the guest table the team arguments are swapped, so the guest team comes
                // first as the subject team.
                MatchResultTableView table = new MatchResultTableView(this.context,
                        dataModel.model.GuestTeamName.trim(), dataModel.model.GuestTeamId,
                        dataModel.model.HomeTeamName.trim(), dataModel.model.HomeTeamId, 0,
                        dataModel.model.MatchTime, dataModel.model.History.GuestTeam);
                this.guestHistoryList.addView(table);
            } else {
                this.guestHistorySection.setVisibility(View.GONE);
                this.guestHistoryList.setVisibility(View.GONE);
                this.guestHistoryEmpty.setVisibility(View.VISIBLE);
                this.guestHistoryEmpty
                        .setText(dataModel.model.GuestTeamName.trim()
                                + " 暂无最近战绩记录");
            }
        }
    }

    /**
     * Fills the third section once with two future-fixture tables, home first and then guest. The
     * flag is set before any check, so a null dataModel or two empty lists still end further
     * attempts. The body is rebuilt only when its first child is a TextView; otherwise it is left
     * unchanged.
     */
    public final void loadFutureMatches() {
        if (!this.futureLoaded) {
            this.futureLoaded = true;
            if ((dataModel != null)
                    && ((dataModel.model.Futrue.HomeTeam
                    .size() > 0) || (dataModel.model.Futrue.GuestTeam.size() > 0))) {
                if ((this.sectionBodies[2].getChildAt(0) instanceof TextView)) {
                    this.sectionBodies[2].removeAllViews();
                    // The fifth argument is 1 here, against 0 in the result tables.
                    MatchResultTableView resultTable = new MatchResultTableView(this.context,
                            dataModel.model.HomeTeamName.trim(), dataModel.model.HomeTeamId,
                            dataModel.model.GuestTeamName.trim(), dataModel.model.GuestTeamId, 1,
                            dataModel.model.MatchTime, dataModel.model.Futrue.HomeTeam);
                    this.sectionBodies[2].addView(resultTable);
                    resultTable = new MatchResultTableView(this.context,
                            dataModel.model.GuestTeamName.trim(), dataModel.model.GuestTeamId,
                            dataModel.model.HomeTeamName.trim(), dataModel.model.HomeTeamId, 1,
                            dataModel.model.MatchTime, dataModel.model.Futrue.GuestTeam);
                    this.sectionBodies[2].addView(resultTable);
                }
            }
        }
    }

    /**
     * Pushes the current dataModel into the three chart views, creating any that setListItem did
     * not. It then posts three timed handler messages and reissues the schedule request and both
     * odds requests with the saved filters and no progress display. It does nothing when dataModel
     * is null.
     */
    public final void refreshAll() {
        if (dataModel != null) {
            if (this.briefingView != null) {
                this.briefingView.setBriefing(dataModel.model);
            } else {
                // Without a list item, a JcListItemNewModel is built from dataModel so the chart
                // view gets team names and briefing data.
                JcListItemNewModel tempItem = new JcListItemNewModel();
                tempItem.host = dataModel.model.HomeTeamName;
                tempItem.guest = dataModel.model.GuestTeamName;
                tempItem.briefingData = new JcBetBriefingDataModel(dataModel.model);
                this.briefingView = new BriefingChartView(this.context, tempItem);
                this.probabilityList.addView(this.briefingView);
                if (dataModel != null) {
                    this.briefingView.setBriefing(dataModel.model);
                }
                // The bar is re-seeded only in this creation branch. When the view already exists,
                // the bar keeps its earlier values.
                updateProbabilityBar(tempItem.briefingData.ConfrointationResultCount.win,
                        tempItem.briefingData.ConfrointationResultCount.standoff,
                        tempItem.briefingData.ConfrointationResultCount.lose);
            }
            if (this.homeRecordView != null) {
                this.homeRecordView.setBriefingData(dataModel.model);
                if (oddsModel != null) {
                    this.homeRecordView.setDetailModel(oddsModel.model);
                }
            } else {
                // Same creation path as for the briefing chart, using mode 0 for the home record
                // view.
                JcListItemNewModel tempHome = new JcListItemNewModel();
                tempHome.host = dataModel.model.HomeTeamName;
                tempHome.guest = dataModel.model.GuestTeamName;
                tempHome.briefingData = new JcBetBriefingDataModel(dataModel.model);
                this.homeRecordView = new JcBriefingChartView(this.context, tempHome, 0);
                this.futureHomeList.addView(this.homeRecordView);
                if (dataModel != null) {
                    this.homeRecordView.setBriefingData(dataModel.model);
                }
                if (oddsModel != null) {
                    this.homeRecordView.setDetailModel(oddsModel.model);
                }
            }
            if (this.guestRecordView != null) {
                this.guestRecordView.setBriefingData(dataModel.model);
                if (oddsModel != null) {
                    this.guestRecordView.setDetailModel(oddsModel.model);
                }
            } else {
                // Mode 1 marks the guest record view. updateConcede runs only here, when the guest
                // view is created and oddsModel is set.
                JcListItemNewModel tempGuest = new JcListItemNewModel();
                tempGuest.host = dataModel.model.HomeTeamName;
                tempGuest.guest = dataModel.model.GuestTeamName;
                tempGuest.briefingData = new JcBetBriefingDataModel(dataModel.model);
                this.guestRecordView = new JcBriefingChartView(this.context, tempGuest, 1);
                this.futureGuestList.addView(this.guestRecordView);
                if (dataModel != null) {
                    this.guestRecordView.setBriefingData(dataModel.model);
                }
                if (oddsModel != null) {
                    this.guestRecordView.setDetailModel(oddsModel.model);
                    updateConcede();
                }
            }
            // TabSel1Handler receives messages 0, 1 and 2 at 0, 500 and 1000 ms, which spaces out
            // whatever it does for each one.
            Handler handler = new TabSel1Handler(this);
            handler.sendEmptyMessageDelayed(0, 0);
            handler.sendEmptyMessageDelayed(1, 500);
            handler.sendEmptyMessageDelayed(2, 1000);
            // Filter fields are passed by position. loadSchedule takes (sclass, matchType, count,
            // companyFilter), so futureTypeFilter becomes the sclass switch and futureExtraFilter
            // becomes the company index.
            loadSchedule(this.futureTypeFilter, this.futureCountFilter, this.futureCompanyFilter, this.futureExtraFilter, false);
            // The first argument, 4 or 5, makes loadOdds send the home or the guest team id.
            loadOdds(4, this.oddsTypeFilter, this.oddsCountFilter, this.oddsCompanyFilter, this.oddsExtraFilter, false);
            loadOdds(5, this.handicapTypeFilter, this.handicapCountFilter, this.handicapCompanyFilter, this.handicapExtraFilter, false);
        }
    }

    /**
     * Shows the handicap of the first Sporttrey301 entry: positive values get a plus sign, zero
     * and negatives print as parsed, and each case gets its own colour. Example: "1" shows "
     * (+1)" and "-1" shows "    (-1)". A null oddsModel, no matching entry or a non-numeric value
     * is caught and printed, and the previous text is kept.
     */
    public final void updateConcede() {
        try {
            Iterator<RQSPFSportteryDetailModel> it = this.oddsModel.model.list.iterator();
            RQSPFSportteryDetailModel item = null;
            while (it.hasNext()) {
                RQSPFSportteryDetailModel next = it.next();
                // The loop stops at the first match, so later entries with the same gamename are
                // ignored.
                if (next.gamename.equals("Sporttrey301")) {
                    item = next;
                    break;
                }
            }
            int i = Integer.parseInt(item.concede);
            if (i > 0) {
                this.concedeText.setText("    (+" + i + ")");
                // Both colours are ARGB ints passed straight to setTextColor.
                this.concedeText.setTextColor(-2995190);
            } else {
                this.concedeText.setText("    (" + i + ")");
                this.concedeText.setTextColor(-12412398);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * 刷新全部数据并加载竞彩详情
     */
    public final void loadExtraData() {
        // Runs once, even if refreshAll finds no dataModel. It refreshes every view and then asks
        // for detail data for both game names in a single request, with the result going to
        // DetailLoadCallback.
        if (!this.extraLoaded) {
            this.extraLoaded = true;
            refreshAll();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("scheduleId", this.scheduleId);
            params.put("gameName", "Sporttrey320,Sporttrey301");
            ((BaseActivity) context).doAsync(
                    new IdleStartCallback(this),
                    new RankingDataLoader(this, params),
                    new DetailLoadCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        // Tab labels switch panels. Filter buttons open a SelectionDialog whose second argument
        // matches the view type in updateProbabilityBarFromList, seeded with that section's
        // current filters. Headers toggle their body.
        switch (v.getId()) {
            case R.id.tabLabel1:
                // The selected label gets the selected background and colour -1, which is
                // 0xFFFFFFFF as ARGB. The other two labels get the normal style.
                this.tabLabels[0].setBackgroundResource(R.drawable.tab_selected);
                this.tabLabels[0].setTextColor(-1);
                this.tabLabels[1].setBackgroundResource(R.drawable.tab_normal);
                this.tabLabels[1].setTextColor(-12566207);
                this.tabLabels[2].setBackgroundResource(R.drawable.tab_normal);
                this.tabLabels[2].setTextColor(-12566207);
                this.tabPanels[0].setVisibility(View.VISIBLE);
                this.tabPanels[1].setVisibility(View.GONE);
                this.tabPanels[2].setVisibility(View.GONE);
                break;
            case R.id.confrontFilterButton:
                // A sixth argument of -1 is used for the dialogs that have no extra filter. Only
                // types 3, 4 and 5 pass a stored extra value.
                SelectionDialog filterDialog2 = new SelectionDialog(
                        this.context, 0, this.confrontTypeFilter,
                        this.confrontCountFilter, this.confrontCompanyFilter, -1,
                        new TabSel1ValueListener(this));
                filterDialog2.show();
                break;
            case R.id.homeHistoryFilter:
                SelectionDialog filterDialog3 = new SelectionDialog(
                        this.context, 1, this.homeTypeFilter, this.homeCountFilter,
                        this.homeCompanyFilter, -1, new FirstTableListener(this));
                filterDialog3.show();
                break;
            case R.id.guestHistoryFilter:
                SelectionDialog filterDialog4 = new SelectionDialog(
                        this.context, 2, this.guestTypeFilter, this.guestCountFilter,
                        this.guestCompanyFilter, -1, new SecondTableListener(this));
                filterDialog4.show();
                break;
            case R.id.oddsFilterBar1:
                SelectionDialog filterDialog6 = new SelectionDialog(
                        this.context, 3, this.futureTypeFilter, this.futureCountFilter,
                        this.futureCompanyFilter, this.futureExtraFilter, new ThirdTableListener(this));
                filterDialog6.show();
                break;
            case R.id.oddsFilterBar4:
                SelectionDialog filterDialog7 = new SelectionDialog(
                        this.context, 4, this.oddsTypeFilter, this.oddsCountFilter,
                        this.oddsCompanyFilter, this.oddsExtraFilter, new FourthTableListener(this));
                filterDialog7.show();
                break;
            case R.id.listview_id_1:
                // Collapsing only hides the body. Expanding runs the section's loader only when
                // dataModel is set, and the loader's flag stops repeat expansions from rebuilding
                // it.
                if (this.sectionBodies[0].getVisibility() == View.VISIBLE) {
                    this.sectionBodies[0].setVisibility(View.GONE);
                    this.sectionArrows[0].setImageResource(R.drawable.arrow_right);
                } else {
                    this.sectionBodies[0].setVisibility(View.VISIBLE);
                    this.sectionArrows[0].setImageResource(R.drawable.arrow_down);
                    if (dataModel != null) {
                        loadConfrontation();
                    }
                    // Scrolling is scheduled only on expansion, after the body has been made
                    // visible.
                    scheduleScrollDelayed(v);
                }
                break;
            case R.id.listview_id_2:
                if (this.sectionBodies[1].getVisibility() == View.VISIBLE) {
                    this.sectionBodies[1].setVisibility(View.GONE);
                    this.sectionArrows[1].setImageResource(R.drawable.arrow_right);
                } else {
                    this.sectionBodies[1].setVisibility(View.VISIBLE);
                    this.sectionArrows[1].setImageResource(R.drawable.arrow_down);
                    if (dataModel != null) {
                        loadHistoryTabs();
                    }
                    scheduleScrollDelayed(v);
                }
                break;
            case R.id.listview_id_3:
                if (this.sectionBodies[2].getVisibility() == View.VISIBLE) {
                    this.sectionBodies[2].setVisibility(View.GONE);
                    this.sectionArrows[2].setImageResource(R.drawable.arrow_right);
                } else {
                    this.sectionBodies[2].setVisibility(View.VISIBLE);
                    this.sectionArrows[2].setImageResource(R.drawable.arrow_down);
                    if (dataModel != null) {
                        loadFutureMatches();
                    }
                    scheduleScrollDelayed(v);
                }
                break;
            case R.id.oddsFilterBar5:
                // The handicap filter uses view type 5, which loadOdds turns into a guest-team
                // odds request.
                SelectionDialog filterDialog5 = new SelectionDialog(
                        this.context, 5, this.handicapTypeFilter, this.handicapCountFilter,
                        this.handicapCompanyFilter, this.handicapExtraFilter,
                        new TabSelectionListener(this));
                filterDialog5.show();
                break;
            case R.id.oddsHeader1:
                if (this.oddsBodies[0].getVisibility() == View.VISIBLE) {
                    this.oddsBodies[0].setVisibility(View.GONE);
                    this.oddsArrows[0].setImageResource(R.drawable.arrow_right);
                } else {
                    this.oddsBodies[0].setVisibility(View.VISIBLE);
                    this.oddsArrows[0].setImageResource(R.drawable.arrow_down);
                    scheduleScrollDelayed(v);
                }
                break;
            case R.id.oddsHeader2:
                if (this.oddsBodies[1].getVisibility() == View.VISIBLE) {
                    this.oddsBodies[1].setVisibility(View.GONE);
                    this.oddsArrows[1].setImageResource(R.drawable.arrow_right);
                } else {
                    // Expanding the second odds body also forces both of its sub-headers visible.
                    // Collapsing leaves them as they were.
                    this.oddsSection4Header.setVisibility(View.VISIBLE);
                    this.oddsSection5Header.setVisibility(View.VISIBLE);
                    this.oddsBodies[1].setVisibility(View.VISIBLE);
                    this.oddsArrows[1].setImageResource(R.drawable.arrow_down);
                    scheduleScrollDelayed(v);
                }
                break;
            case R.id.tabLabel2:
                // Same styling pattern as tabLabel1, with index 1 selected and panels 0 and 2
                // hidden.
                this.tabLabels[1].setBackgroundResource(R.drawable.tab_selected);
                this.tabLabels[1].setTextColor(-1);
                this.tabLabels[0].setBackgroundResource(R.drawable.tab_normal);
                this.tabLabels[0].setTextColor(-12566207);
                this.tabLabels[2].setBackgroundResource(R.drawable.tab_normal);
                this.tabLabels[2].setTextColor(-12566207);
                this.tabPanels[1].setVisibility(View.VISIBLE);
                this.tabPanels[0].setVisibility(View.GONE);
                this.tabPanels[2].setVisibility(View.GONE);
                break;
            case R.id.tabLabel3:
                this.tabLabels[2].setBackgroundResource(R.drawable.tab_selected);
                this.tabLabels[2].setTextColor(-1);
                this.tabLabels[1].setBackgroundResource(R.drawable.tab_normal);
                this.tabLabels[1].setTextColor(-12566207);
                this.tabLabels[0].setBackgroundResource(R.drawable.tab_normal);
                this.tabLabels[0].setTextColor(-12566207);
                this.tabPanels[2].setVisibility(View.VISIBLE);
                this.tabPanels[1].setVisibility(View.GONE);
                this.tabPanels[0].setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
