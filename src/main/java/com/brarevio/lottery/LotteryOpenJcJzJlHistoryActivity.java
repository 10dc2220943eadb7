/*
 * Shows past results for a football or basketball game, grouped by date in an expandable list,
 * with a slide-in panel listing the seven most recent dates. AppInit reads the game code, name and
 * end time from the launching intent, works out gameType and builds the matching adapter over
 * dateList and resultGroups. ViewInit attaches that adapter, so it relies on AppInit having run
 * first. DataInit requests the day before the end date up to the end time through loadHistory,
 * whose async callbacks receive the data, while helper listener classes handle pull-to-refresh and
 * the taps on the title, toggle and filter.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.brarevio.lottery.adapter.JcJzJlHistoryAdapter;
import com.brarevio.lottery.adapter.JcjlDetailAdapter;
import com.brarevio.lottery.jcanalysis.IssueAdapter;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LotteryOpenJcJzJlHistoryListModel;
import com.brarevio.lottery.model.LotteryOpenJcJzJlModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.DateUtils;
import com.brarevio.lottery.view.PullToRefreshView;
import com.brarevio.lottery.view.TopView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LotteryOpenJcJzJlHistoryActivity extends BaseActivity
{
	private TopView topView;
	PullToRefreshView refreshView;
	ExpandableListView expandableListView;
	private LinearLayout headerLayout;
	private Button titleButton;
	private LinearLayout footerLayout;
	private ImageView toggleImage;
	LinearLayout contentLayout;
	private Animation showAnimation;
	private Animation hideAnimation;
	RelativeLayout filterLayout;
	private ListView itemListView;
	private int selectedColor = 0xffe84c00;
	private int normalColor = 0xff625e5b;

	// 3 is football, anything else basketball
	int gameType;
	/**
	 * Stays empty only when no extras arrive; otherwise AppInit replaces it with the "gamecode"
	 * extra.
	 */
	String gameCode = "";
	private Date endDate;
	String startDate;
	String endTime;
	private String gameName = "";

	/**
	 * Handed, with resultGroups, to whichever adapter AppInit builds, as its group labels and
	 * rows.
	 */
	List<String> dateList = new ArrayList<String>();
	List<List<LotteryOpenJcJzJlModel>> resultGroups = new ArrayList<List<LotteryOpenJcJzJlModel>>();

	JcJzJlHistoryAdapter footballAdapter;
	JcjlDetailAdapter basketballAdapter;
	ArrayList<String> recentDates = new ArrayList<String>();
	IssueAdapter dateSelectAdapter;
	String selectedDate = "";

	/**
	 * Puts the range and sport into the inherited param map, then runs the load in three steps: a
	 * start callback, a request task and a response callback, each given this activity. The sport
	 * comes from gameCode again, so it agrees with gameType: category 3 sends "football" and any
	 * other sends "basketball".
	 */
	final void loadHistory(String start, String end)
	{
		param.put("start", start);
		param.put("end", end);
		String type = "football";
		if (AppUtils.getGameCategory(gameCode) != 3)
		{
			type = "basketball";
		}

		param.put("type", type);
		doAsync(new JzJlHistoryLoadStartCallback(this), new JzJlHistoryRequestTask(this), new JzJlHistoryResponseCallback(this));
	}

	/**
	 * With an end day D the list becomes D, D-1 … D-6 as formatted strings, newest first, and D
	 * starts selected. When endDate is null nothing is built, no click listener is set and
	 * dateSelectAdapter stays null.
	 */
	private void initDateList()
	{
		if(endDate == null)
		{
			return;
		}
		itemListView.setOnItemClickListener(new JzJlHistoryItemClickListener(this));
		for (int i = 0; i < 7; i++)
		{
			Date date = DateUtils.addDays(endDate, -i);
			String dateStr = DateUtils.formatDate(date.getTime());
			recentDates.add(dateStr);
		}
		selectedDate = recentDates.get(0);
		dateSelectAdapter = new IssueAdapter(context, selectedDate, recentDates);
		dateSelectAdapter.enablePeriodSuffix();
		itemListView.setAdapter(dateSelectAdapter);
	}

	BaseDataModel<LotteryOpenJcJzJlHistoryListModel> historyData = new BaseDataModel<LotteryOpenJcJzJlHistoryListModel>();

	@Override
	protected void AppInit()
	{
		setContentView(R.layout.activity_openjczjhistory);

		Intent intent = getIntent();
		if (intent != null)
		{
			Bundle bundle = intent.getExtras();
			if (bundle != null)
			{
				gameCode = bundle.getString("gamecode");
				gameName = bundle.getString("gamename");
				endTime = bundle.getString("endTime");

				// An end time that cannot be parsed falls back to the current moment instead of
				// leaving endDate null.
				try
				{
					endDate = DateUtils.parseDate(endTime);
				}
				catch (ParseException e)
				{
					Log.e("iws", "LotteryOpenJcJzJlHistoryActivity  AppInit 日期转换错误 e:" + e);
					endDate = new Date();
				}

				// Without extras gameType keeps its default of 0, which takes the basketball path
				// below.
				gameType = AppUtils.getGameCategory(gameCode);
			}
		}

		showAnimation = AnimationUtils.loadAnimation(context, R.anim.option_anim_in);
		hideAnimation = AnimationUtils.loadAnimation(context, R.anim.option_anim_out);

		if (gameType == 3)
		{
			footballAdapter = new JcJzJlHistoryAdapter(context, dateList, resultGroups);
		}
		else
		{
			basketballAdapter = new JcjlDetailAdapter(context, dateList, resultGroups);
		}
	}

	@Override
	protected void DataInit()
	{
		topView.setTitle(gameName);
		topView.resetLeftText();
		startDate = "";
		if(endDate != null)
		{
			// An end day D gives a start of D-1; the end sent is the raw endTime string, not a
			// reformatted date.
			startDate = DateUtils.formatDate(DateUtils.addDays(endDate, -1).getTime());
		}
		loadHistory(startDate, endTime);// 调转来源只传了结束日期，开始日期在里面默认算好
	}

	@Override
	protected void Destroy()
	{
	}

	@Override
	protected void ViewInit()
	{
		topView = (TopView) findViewById(R.id.topview);
		refreshView = (PullToRefreshView) findViewById(R.id.refresh_view);
		expandableListView = (ExpandableListView) findViewById(R.id.openjc_expandablelistview);

		headerLayout = (LinearLayout) findViewById(R.id.header_layout);
		titleButton = (Button) findViewById(R.id.title_button);
		footerLayout = (LinearLayout) findViewById(R.id.footer_layout);

		filterLayout = (RelativeLayout) findViewById(R.id.Filter_layout);
		itemListView = (ListView) findViewById(R.id.item_listview);
		toggleImage = (ImageView) findViewById(R.id.toggl_image);
		contentLayout = (LinearLayout) findViewById(R.id.content_layout);

		// Must follow the same test as AppInit, since only the adapter chosen there was created.
		if (gameType == 3)
		{
			expandableListView.setAdapter(footballAdapter);
		}
		else
		{
			expandableListView.setAdapter(basketballAdapter);
		}

		headerLayout.setVisibility(View.VISIBLE);
		titleButton.setText(String.valueOf(gameName) + getResources().getString(R.string.openjczj_gather_title));

		initDateList();

		refreshView.setOnHeaderRefreshListener(new JzJlHistoryReloadListener(this));
	}

	@Override
	protected void ViewListen()
	{
		titleButton.setOnClickListener(new JzJlHistoryBuyClickListener(this));
		toggleImage.setOnClickListener(new JzJlHistoryRefreshClickListener(this));
		filterLayout.setOnClickListener(new JzJlHistoryHideClickListener(this));
	}

	/**
	 * Flips the date panel between visible and gone, starting the matching out or in animation on
	 * it first.
	 */
	public final void ToggleFilter()
	{
		if (filterLayout.getVisibility() == View.VISIBLE)
		{
			filterLayout.startAnimation(hideAnimation);
			filterLayout.setVisibility(View.GONE);
		}
		else
		{
			filterLayout.startAnimation(showAnimation);
			filterLayout.setVisibility(View.VISIBLE);
		}
	}

}
