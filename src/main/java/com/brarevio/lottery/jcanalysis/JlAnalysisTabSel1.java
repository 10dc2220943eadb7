/*
 * Builds a collapsible match-analysis panel with three sections from one briefing model:
 * head-to-head results, each team's recent results, and each team's upcoming fixtures. Callers
 * hand it data with setBriefingData and then call ensureLoaded, which runs populateViews once.
 * populateViews and onClick share the confrontationLoaded and historyLoaded flags, so the
 * head-to-head and recent-results sections are filled at most once, by whichever of the two runs
 * first with data present. The upcoming-fixtures section has no flag and is rebuilt each time it
 * is filled. Expanding a section also posts a delayed message through scheduleRefresh.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.listener.StartListener;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.JcBetBriefingDataModel;
import com.brarevio.lottery.model.JcBetBriefingDataModel.Record;
import com.brarevio.lottery.model.JcListItemNewModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class JlAnalysisTabSel1 extends LinearLayout implements View.OnClickListener{

	private StartListener listener;
	Context context = null;
	private LayoutInflater inflater = null;
	protected ScrollView scrollView;
	/**
	 * The three arrays below line up by index: clicking headerLayouts[i] shows or hides
	 * contentLayouts[i] and swaps arrowIcons[i] between the up and down drawables.
	 */
	private RelativeLayout[] headerLayouts = new RelativeLayout[3];
	private ImageView[] arrowIcons = new ImageView[3];
	/**
	 * Only slots 0 to 2 are filled in initViews, and onClick makes only slots 0 and 1 visible.
	 */
	private View[] detailViews = new View[4];
	private LinearLayout[] contentLayouts = new LinearLayout[3];
	/**
	 * The confrontation widgets belong to section 0, and noConfrontationView replaces them when
	 * the head-to-head list is empty.
	 */
	private View confrontationContainer;
	private TextView confrontationTitle;
	private TextView confrontationStats;
	private View confrontationDivider;
	private View noConfrontationView;
	private LinearLayout confrontationList;
	/**
	 * The home and guest history widgets belong to section 1, and each side has an empty-text view
	 * that is shown when its list has no records.
	 */
	private View homeHistorySection;
	private TextView homeTeamName;
	private TextView homeHistoryStats;
	private View homeHistoryDivider;
	private TextView homeEmptyText;
	private LinearLayout homeHistoryList;
	private View guestHistorySection;
	private TextView guestTeamName;
	private TextView guestHistoryStats;
	private View guestHistoryDivider;
	private TextView guestEmptyText;
	private LinearLayout guestHistoryList;
	/**
	 * The future widgets belong to section 2, and futureEmptyText is shown when neither team has
	 * an upcoming match.
	 */
	private TextView futureEmptyText;
	private LinearLayout futureList;

	public JlAnalysisTabSel1(Context context) {
		super(context);
		this.context = context;
		this.initViews();
	}
	public JlAnalysisTabSel1(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.initViews();
	}
	
	/**
	 * This is the only data source for every section. It is null until setBriefingData is called,
	 * and every fill path checks it before reading model.
	 */
	private BaseDataModel<JcBetBriefingDataModel> briefingData;
	private JcListItemNewModel matchItem;
	private String scheduleId;
	/**
	 * Each flag is set before its section is built, so a section that was filled once, even with
	 * its empty state, is never rebuilt by populateViews or onClick.
	 */
	boolean confrontationLoaded = false;
	boolean historyLoaded = false;
	
	/**
	 * Counts wins and losses from the point of view of homeTeamId and returns coloured HTML for
	 * Html.fromHtml. Every caller first checks that records is non-empty, so total is never zero
	 * here.
	 */
	private static String buildSummaryHtml(boolean confrontation, String teamName, int homeTeamId, ArrayList<Record> records) {
		DecimalFormat df = new DecimalFormat("0.0");
		
		int win = 0, lost = 0;
		for (Record r : records) {
			// If the team was the home side in this record, its score is HomeScore. Any record
			// with a different HomeTeamId is scored as if the team were the guest side.
			if (homeTeamId == r.HomeTeamId) {
				//主队id相同，按比分算
				if (r.HomeScore > r.GuestScore) {
					win++;
				} else {
					// Ties are not wins, so an equal score is counted in lost.
					lost++;
				}
			} else {
				//主队客队相反，reverse
				if (r.GuestScore > r.HomeScore) {
					win++;
				} else {
					lost++;
				}
			}
		}
		int total = records.size();
		// Float division keeps the fraction. For example, 2 wins in 3 records gives 66.666…, which
		// df prints as "66.7", and 3 wins in 5 gives "60.0".
		float rate = (float) win / (float) total * 100;
		String summaryHtml = String.format("<font color=\"#404141\">近</font><font color=\"#d24c0a\">%s</font><font color=\"#404141\">场比赛 </font><font color=\"#d24c0a\">%s</font><font color=\"#404141\">胜</font><font color=\"#d24c0a\">%s</font><font color=\"#404141\">负 </font><font color=\"#404141\"> 胜率</font><font color=\"#d24c0a\">%s</font><font color=\"#404141\">%%</font>", total, win, lost, df.format(rate));
		// The head-to-head variant shows the team name in place of the "last N games" prefix,
		// because the confrontation title already shows the count.
		if(confrontation) {
			summaryHtml = String.format("<font color=\"#404141\">%s</font><font color=\"#d24c0a\">%s</font><font color=\"#404141\">胜</font><font color=\"#d24c0a\">%s</font><font color=\"#404141\">负 </font><font color=\"#404141\"> 胜率</font><font color=\"#d24c0a\">%s</font><font color=\"#404141\">%%</font>", teamName, win, lost, df.format(rate));
		}
		return summaryHtml;
	}
	
	/**
	 * Posts an empty message with what 0 to a handler built with this panel and the clicked
	 * header, and Handler delivers it 100 ms later.
	 */
	private void scheduleRefresh(View view) {
		new TabOneScrollHandler(this, view).sendEmptyMessageDelayed(0,100);
	}
	
	/**
	 * Inflates the layout into this view and caches every widget. Both constructors call this
	 * method, so the fields are set before any setter or ensureLoaded runs.
	 */
	private void initViews() {
		this.inflater = LayoutInflater.from(context);
		View view = this.inflater.inflate(R.layout.l_market_analysis_item, this);
		scrollView = (ScrollView) view.findViewById(R.id.sv);
		headerLayouts[0] = (RelativeLayout) view.findViewById(R.id.rlHeader1);
        headerLayouts[1] = (RelativeLayout) view.findViewById(R.id.rlHeader2);
        headerLayouts[2] = (RelativeLayout) view.findViewById(R.id.rlHeader3);
        arrowIcons[0] = (ImageView) view.findViewById(R.id.ivArrow1);
        arrowIcons[1] = (ImageView) view.findViewById(R.id.ivArrow2);
        arrowIcons[2] = (ImageView) view.findViewById(R.id.ivArrow3);
        detailViews[0] = view.findViewById(R.id.detail1);
        detailViews[1] = view.findViewById(R.id.detail2);
        detailViews[2] = view.findViewById(R.id.detail3);
        contentLayouts[0] = (LinearLayout) view.findViewById(R.id.ll1);
        contentLayouts[1] = (LinearLayout) view.findViewById(R.id.ll2);
        contentLayouts[2] = (LinearLayout) view.findViewById(R.id.ll3);
		
        confrontationContainer = view.findViewById(R.id.confrontationContainer);
        confrontationTitle = (TextView) view.findViewById(R.id.confrontationTitle);
        confrontationStats = (TextView) view.findViewById(R.id.confrontationStats);
        confrontationDivider = view.findViewById(R.id.confrontationDivider);
        noConfrontationView = view.findViewById(R.id.tvNoConfrontation);
        confrontationList = (LinearLayout) view.findViewById(R.id.confrontationList);
        homeHistorySection = view.findViewById(R.id.homeHistorySection);
        homeTeamName = (TextView) view.findViewById(R.id.homeTeamName);
        homeHistoryStats = (TextView) view.findViewById(R.id.homeHistoryStats);
        homeHistoryDivider = view.findViewById(R.id.homeHistoryDivider);
        homeEmptyText = (TextView) view.findViewById(R.id.tvHomeHistoryEmpty);
        homeHistoryList = (LinearLayout) view.findViewById(R.id.homeHistoryList);
        guestHistorySection = view.findViewById(R.id.guestHistorySection);
        guestTeamName = (TextView) view.findViewById(R.id.guestTeamName);
        guestHistoryStats = (TextView) view.findViewById(R.id.guestHistoryStats);
        guestHistoryDivider = view.findViewById(R.id.guestHistoryDivider);
        guestEmptyText = (TextView) view.findViewById(R.id.tvGuestHistoryEmpty);
        guestHistoryList = (LinearLayout) view.findViewById(R.id.guestHistoryList);
        futureEmptyText = (TextView) view.findViewById(R.id.tvFutureEmpty);
        futureList = (LinearLayout) view.findViewById(R.id.futureList);
        
        // Every section starts expanded, so the first click on any header collapses it.
        for (int i = 0; i < headerLayouts.length; i++) {
            headerLayouts[i].setOnClickListener(this);
            contentLayouts[i].setVisibility(View.VISIBLE);
        }
        // Only the first arrow is set to the up drawable here. The other two keep whatever their
        // layout specifies until their header is clicked.
        arrowIcons[0].setImageResource(R.drawable.jl_market_analysis_up_arrow);
	}
	
	boolean initialized = false;
	/**
	 * This runs populateViews at most once. initialized is set even when briefingData is still
	 * null, so setBriefingData must come before the first call, or the sections fill only when
	 * their headers are expanded later.
	 */
	public final void ensureLoaded() {
		if(!initialized) {
			initialized = true;
			this.populateViews();
		}
	}
	
	public final void setListener(StartListener listener) {
		this.listener = listener;
	}
	
	public final void setBriefingData(BaseDataModel<JcBetBriefingDataModel> briefingData) {
		this.briefingData = briefingData;
	}
	
	public final void setMatchItem(JcListItemNewModel matchItem) {
		this.matchItem = matchItem;
	}
	
	public final void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
	}
	
	/**
	 * Fills the three sections in order: head-to-head, then home and guest history, then future.
	 * Only briefingData itself is null-checked, so its model and the lists inside it must be
	 * non-null.
	 */
	public final void populateViews() {
		if(briefingData == null) {
			return;
		}
		if(briefingData != null && !confrontationLoaded) {
			confrontationLoaded=true;
			// Checking for a non-empty list here protects buildSummaryHtml from a zero total.
			if(briefingData.model.Confrontation.size() > 0) {
				confrontationContainer.setVisibility(View.VISIBLE);
				confrontationDivider.setVisibility(View.GONE);
				noConfrontationView.setVisibility(View.GONE);
				confrontationList.setVisibility(View.VISIBLE);
				confrontationTitle.setText("近"+briefingData.model.Confrontation.size()+"场交战");
				confrontationStats.setText(Html.fromHtml(buildSummaryHtml(true, briefingData.model.HomeTeamName.trim(), briefingData.model.HomeTeamId, briefingData.model.Confrontation)));
				// Any table already in the container is cleared first, so a rebuild never stacks a
				// second table.
				confrontationList.removeAllViews();
				// History and confrontation tables pass 0 as the fifth argument, and the future
				// tables pass 1.
				MatchDateTableView homeTable = new MatchDateTableView(context,
						briefingData.model.HomeTeamName.trim(), briefingData.model.HomeTeamId,
						briefingData.model.GuestTeamName.trim(), briefingData.model.GuestTeamId,
						0, briefingData.model.MatchTime, briefingData.model.Confrontation);
				confrontationList.addView(homeTable);
			}
			else {
				confrontationContainer.setVisibility(View.GONE);
				confrontationDivider.setVisibility(View.GONE);
				confrontationList.setVisibility(View.GONE);
				noConfrontationView.setVisibility(View.VISIBLE);
			}
		}
		
		if(briefingData != null && !historyLoaded) {
			historyLoaded=true;
			// The home and guest halves are decided independently, so one team can show its table
			// while the other shows its empty text.
			if(briefingData.model.History.HomeTeam.size() > 0) {
				homeHistorySection.setVisibility(View.VISIBLE);
				homeHistoryDivider.setVisibility(View.GONE);
				homeEmptyText.setVisibility(View.GONE);
				homeTeamName.setText(briefingData.model.HomeTeamName.trim());
				homeHistoryStats.setText(Html.fromHtml(buildSummaryHtml(false, briefingData.model.HomeTeamName.trim(), briefingData.model.HomeTeamId, briefingData.model.History.HomeTeam)));
				homeHistoryList.removeAllViews();
				MatchDateTableView homeTable = new MatchDateTableView(context,
						briefingData.model.HomeTeamName.trim(), briefingData.model.HomeTeamId,
						briefingData.model.GuestTeamName.trim(), briefingData.model.GuestTeamId,
						0, briefingData.model.MatchTime, briefingData.model.History.HomeTeam);
				homeHistoryList.addView(homeTable);
			} else {
				homeHistorySection.setVisibility(View.GONE);
				homeHistoryList.setVisibility(View.GONE);
				homeEmptyText.setVisibility(View.VISIBLE);
				// The empty message is the trimmed team name followed by a fixed suffix.
				homeEmptyText.setText(briefingData.model.HomeTeamName.trim() + " 暂无最近战绩记录");
			}
			
			if(briefingData.model.History.GuestTeam.size() > 0) {
				guestHistorySection.setVisibility(View.VISIBLE);
				guestHistoryDivider.setVisibility(View.GONE);
				guestEmptyText.setVisibility(View.GONE);
				guestTeamName.setText(briefingData.model.GuestTeamName.trim());
				guestHistoryStats.setText(Html.fromHtml(buildSummaryHtml(false, briefingData.model.GuestTeamName.trim(), briefingData.model.GuestTeamId, briefingData.model.History.GuestTeam)));
				guestHistoryList.removeAllViews();
				// The guest table passes the guest team first and the home team second, which is
				// the reverse of the home table's order. The guest summary above is likewise
				// counted against GuestTeamId.
				MatchDateTableView guestTable = new MatchDateTableView(context,
						briefingData.model.GuestTeamName.trim(), briefingData.model.GuestTeamId,
						briefingData.model.HomeTeamName.trim(), briefingData.model.HomeTeamId,
						0, briefingData.model.MatchTime, briefingData.model.History.GuestTeam);
				guestHistoryList.addView(guestTable);
			} else {
				guestHistorySection.setVisibility(View.GONE);
				guestHistoryList.setVisibility(View.GONE);
				guestEmptyText.setVisibility(View.VISIBLE);
				guestEmptyText.setText(briefingData.model.GuestTeamName.trim() + " 暂无最近战绩记录");
			}
		}
		
		// Two tables are built when either team has an upcoming match, and one of them may come
		// from an empty list. No flag guards this block, so it runs on every populateViews call
		// and on every expansion of the third header.
		if(briefingData != null && (briefingData.model.Futrue.HomeTeam.size() > 0 || briefingData.model.Futrue.GuestTeam.size() > 0)) {
			futureEmptyText.setVisibility(View.GONE);
			futureList.setVisibility(View.VISIBLE); 
			futureList.removeAllViews();
			MatchDateTableView futureHomeTable = new MatchDateTableView(this.context,
					this.briefingData.model.HomeTeamName.trim(), this.briefingData.model.HomeTeamId,
					this.briefingData.model.GuestTeamName.trim(), this.briefingData.model.GuestTeamId,
					1, this.briefingData.model.MatchTime, this.briefingData.model.Futrue.HomeTeam);
			futureList.addView(futureHomeTable);
			// The second future table repeats the first with the teams swapped and the guest
			// team's fixture list.
			MatchDateTableView futureGuestTable = new MatchDateTableView(this.context,
					this.briefingData.model.GuestTeamName.trim(), this.briefingData.model.GuestTeamId,
					this.briefingData.model.HomeTeamName.trim(), this.briefingData.model.HomeTeamId,
					1, this.briefingData.model.MatchTime, this.briefingData.model.Futrue.GuestTeam);
			futureList.addView(futureGuestTable);
		} else {
			futureEmptyText.setVisibility(View.VISIBLE);
			futureList.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.rlHeader1:
            if (contentLayouts[0].getVisibility() == View.VISIBLE) {
                contentLayouts[0].setVisibility(View.GONE);
                arrowIcons[0].setImageResource(R.drawable.jl_market_analysis_down_arrow);
            } else {
                contentLayouts[0].setVisibility(View.VISIBLE);
                detailViews[0].setVisibility(View.VISIBLE);
                arrowIcons[0].setImageResource(R.drawable.jl_market_analysis_up_arrow);
                
                // This is the same fill as in populateViews under the same flag, so whichever runs
                // first with data present does the work and the other skips it.
                if(briefingData != null && !confrontationLoaded) {
            		confrontationLoaded=true;
            		if(briefingData.model.Confrontation.size() > 0) {
            			confrontationContainer.setVisibility(View.VISIBLE);
            			confrontationDivider.setVisibility(View.GONE);
            			noConfrontationView.setVisibility(View.GONE);
            			confrontationList.setVisibility(View.VISIBLE);
            			confrontationTitle.setText("近"+briefingData.model.Confrontation.size()+"场交战");
            			confrontationStats.setText(Html.fromHtml(buildSummaryHtml(true, briefingData.model.HomeTeamName.trim(), briefingData.model.HomeTeamId, briefingData.model.Confrontation)));
            			confrontationList.removeAllViews();
            			MatchDateTableView homeTable = new MatchDateTableView(context,
            					briefingData.model.HomeTeamName.trim(), briefingData.model.HomeTeamId,
            					briefingData.model.GuestTeamName.trim(), briefingData.model.GuestTeamId,
            					0, briefingData.model.MatchTime, briefingData.model.Confrontation);
            			confrontationList.addView(homeTable);
            		}
            		else {
            			confrontationContainer.setVisibility(View.GONE);
            			confrontationDivider.setVisibility(View.GONE);
            			confrontationList.setVisibility(View.GONE);
            			noConfrontationView.setVisibility(View.VISIBLE);
            		}
            	}
                // scheduleRefresh runs only on expansion, after the section's content has been set
                // visible and filled.
                scheduleRefresh(v);
            }
			break;
		case R.id.rlHeader2:
            if (contentLayouts[1].getVisibility() == View.VISIBLE) {
                contentLayouts[1].setVisibility(View.GONE);
                arrowIcons[1].setImageResource(R.drawable.jl_market_analysis_down_arrow);
            } else {
                contentLayouts[1].setVisibility(View.VISIBLE);
                detailViews[1].setVisibility(View.VISIBLE);
                arrowIcons[1].setImageResource(R.drawable.jl_market_analysis_up_arrow);
                
                // Both halves of the history section are filled together under one flag, matching
                // the order and checks in populateViews.
                if(briefingData != null && !historyLoaded) {
                	historyLoaded=true;
                	if(briefingData.model.History.HomeTeam.size() > 0) {
                		homeHistorySection.setVisibility(View.VISIBLE);
                		homeHistoryDivider.setVisibility(View.GONE);
                		homeEmptyText.setVisibility(View.GONE);
                		homeTeamName.setText(briefingData.model.HomeTeamName.trim());
                		homeHistoryStats.setText(Html.fromHtml(buildSummaryHtml(false, briefingData.model.HomeTeamName.trim(), briefingData.model.HomeTeamId, briefingData.model.History.HomeTeam)));
                		homeHistoryList.removeAllViews();
                		MatchDateTableView homeTable = new MatchDateTableView(context,
                				briefingData.model.HomeTeamName.trim(), briefingData.model.HomeTeamId,
                				briefingData.model.GuestTeamName.trim(), briefingData.model.GuestTeamId,
                				0, briefingData.model.MatchTime, briefingData.model.History.HomeTeam);
                		homeHistoryList.addView(homeTable);
                	} else {
                		homeHistorySection.setVisibility(View.GONE);
                		homeHistoryList.setVisibility(View.GONE);
                		homeEmptyText.setVisibility(View.VISIBLE);
                		homeEmptyText.setText(briefingData.model.HomeTeamName.trim() + " 暂无最近战绩记录");
                	}
                	
                	if(briefingData.model.History.GuestTeam.size() > 0) {
                		guestHistorySection.setVisibility(View.VISIBLE);
                		guestHistoryDivider.setVisibility(View.GONE);
                		guestEmptyText.setVisibility(View.GONE);
                		guestTeamName.setText(briefingData.model.GuestTeamName.trim());
                		guestHistoryStats.setText(Html.fromHtml(buildSummaryHtml(false, briefingData.model.GuestTeamName.trim(), briefingData.model.GuestTeamId, briefingData.model.History.GuestTeam)));
                		guestHistoryList.removeAllViews();
                		MatchDateTableView guestTable = new MatchDateTableView(context,
                				briefingData.model.GuestTeamName.trim(), briefingData.model.GuestTeamId,
                				briefingData.model.HomeTeamName.trim(), briefingData.model.HomeTeamId,
                				0, briefingData.model.MatchTime, briefingData.model.History.GuestTeam);
                		guestHistoryList.addView(guestTable);
                	} else {
                		guestHistorySection.setVisibility(View.GONE);
                		guestHistoryList.setVisibility(View.GONE);
                		guestEmptyText.setVisibility(View.VISIBLE);
                		guestEmptyText.setText(briefingData.model.GuestTeamName.trim() + " 暂无最近战绩记录");
                	}
                }
                scheduleRefresh(v);
            }
			break;
		case R.id.rlHeader3:
            if (contentLayouts[2].getVisibility() == View.VISIBLE) {
                contentLayouts[2].setVisibility(View.GONE);
                arrowIcons[2].setImageResource(R.drawable.jl_market_analysis_down_arrow);
            } else {
                contentLayouts[2].setVisibility(View.VISIBLE);
                arrowIcons[2].setImageResource(R.drawable.jl_market_analysis_up_arrow);
                
                // Unlike the other two sections, the future tables are rebuilt on every expansion,
                // and removeAllViews keeps the list from collecting duplicate tables.
                if(briefingData != null && (briefingData.model.Futrue.HomeTeam.size() > 0 || briefingData.model.Futrue.GuestTeam.size() > 0)) {
        			futureEmptyText.setVisibility(View.GONE);
        			futureList.setVisibility(View.VISIBLE); 
        			futureList.removeAllViews();
        			MatchDateTableView futureHomeTable = new MatchDateTableView(this.context,
        					this.briefingData.model.HomeTeamName.trim(), this.briefingData.model.HomeTeamId,
        					this.briefingData.model.GuestTeamName.trim(), this.briefingData.model.GuestTeamId,
        					1, this.briefingData.model.MatchTime, this.briefingData.model.Futrue.HomeTeam);
        			futureList.addView(futureHomeTable);
        			MatchDateTableView futureGuestTable = new MatchDateTableView(this.context,
        					this.briefingData.model.GuestTeamName.trim(), this.briefingData.model.GuestTeamId,
        					this.briefingData.model.HomeTeamName.trim(), this.briefingData.model.HomeTeamId,
        					1, this.briefingData.model.MatchTime, this.briefingData.model.Futrue.GuestTeam);
        			futureList.addView(futureGuestTable);
        		} else {
        			futureEmptyText.setVisibility(View.VISIBLE);
        			futureList.setVisibility(View.GONE);
        		}
                scheduleRefresh(v);
            }
			break;
		}
	}
}
