/*
 * A list layout for matches. It inflates layout_match_list, puts a MatchListAdapter into a
 * MyListView, and hands row, detail, refresh, pull and footer events to small listener classes
 * that read its package-level fields. setMatches stores the caller's list, and removeMatch edits
 * that list in place before it slides the row out or refreshes. A rotating loading image marks
 * pending loads: startRotating animates it only while it is visible, and stopRotating also ends
 * the list's refresh state.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.brarevio.lottery.R;
import com.brarevio.lottery.jcanalysis.MatchListAdapter;
import com.brarevio.lottery.listener.FinishListener;
import com.brarevio.lottery.model.BifenzhiboMatchModel;
import com.brarevio.lottery.model.PushMessageConfigModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.ArrayList;

/** 赛事列表 **/
public final class MatchListView extends RelativeLayout {
	Context context = null;
	private LayoutInflater inflater = null;

	protected MyListView listView;
	protected View emptyView, loadingView;

	MatchListAdapter adapter = null;
	public OnClickListener adapterClickListener, footerClickListener, groupClickListener;
	public PushMessageConfigModel pushConfig;
	/**
	 * Chosen once in the constructor: 1 hides row separators, 2 shows follow buttons, and any
	 * other value keeps the adapter defaults.
	 */
	public int mode = 0;
	/**
	 * Chooses which team-name fields and which analysis activity MatchItemClickListener uses.
	 */
	public boolean autoLoad = true;
	public FinishListener loadMoreListener;

	ArrayList<BifenzhiboMatchModel> matchList = new ArrayList<BifenzhiboMatchModel>();		//赛事列表
	/**
	 * Spins about the view's own centre (0.5 of its width and height); the constructor sets it to
	 * 100 ms per turn, repeating forever.
	 */
	private RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
			Animation.RELATIVE_TO_SELF, 0.5f);
	private TranslateAnimation slideAnimation;

	public MatchListView(Context context, int mode, boolean isMainAnalysis, FinishListener loadMoreListener)
	{
		super(context);
		this.context = context;
		this.mode = mode;
		this.autoLoad = isMainAnalysis;
		this.loadMoreListener = loadMoreListener;
		inflater = LayoutInflater.from(this.context);
		// The inflated layout is attached to this view, which is why the findViewById calls below
		// find its children.
		inflater.inflate(R.layout.layout_match_list, this);

		listView = (MyListView) findViewById(R.id.listview_match_list);
		emptyView = findViewById(R.id.empty_textview);
		loadingView = findViewById(R.id.loading_imageview);
		
		adapter = new MatchListAdapter(this.context);
		listView.setAdapterWithTime(adapter);
		
		listView.setRefreshListener(new MatchListRefreshListener(this));
		listView.setPullListener(new MatchListVisibilityListener(this));
		adapter.setRowClickListener(new MatchItemClickListener(this));
		adapter.setDetailClickListener(new MatchItemForwardClickListener(this));
		
		if(this.mode == 1)
			adapter.hideSeparator();
		
		if(this.mode == 2)
		{
			adapter.showFollowButtons();
		}
		
		rotateAnimation.setDuration(100);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		
		// Moves from x 0 to one full screen width, so the row leaves past the right edge over 400
		// ms.
		slideAnimation = new TranslateAnimation(0, AppUtils.getScreenWidth(this.context), 0, 0);
		slideAnimation.setDuration(400);
		slideAnimation.setAnimationListener(new MatchListAnimationListener(this));
	}

	public final void startRotating()
	{
		// The spinner only starts while the loading view is visible; MatchListVisibilityListener
		// makes it visible when a pull is released.
		if (loadingView.getVisibility() == View.VISIBLE)
		{
			loadingView.startAnimation(rotateAnimation);
		}
	}

	public final void stopRotating()
	{
		loadingView.clearAnimation();
		// Besides stopping the spinner, this ends the pull-to-refresh state of the list.
		listView.onRefreshComplete();
	}

	public final void showEmptyView()
	{
		emptyView.setVisibility(View.VISIBLE);
	}

	/** 移除赛事(带从左往右滑出的动画) **/
	public final void removeMatch(long scheduleId)
	{
		// When the view is not shown, nothing happens and matchList keeps the match.
		if(this.isShown())
		{
			//1. 从matchList中移除
			for(BifenzhiboMatchModel m : matchList)
			{
				if(m.ScheduleId == scheduleId)
				{
					// The break right after remove stops the for-each loop before its iterator
					// steps past the changed list.
					matchList.remove(m);
					break;
				}
			}
			
			//2. 执行从左往右滑动离开动画
			View v = listView.findViewWithTag(scheduleId);
			// A row found by its schedule-id tag slides out, and MatchListAnimationListener
			// refreshes the list when the slide ends.
			if(v != null)
			{
				v.startAnimation(slideAnimation);
			}
			else
			{
				// With no row on screen, the list is refreshed at once and the empty view is shown
				// if that was the last match.
				refreshList();
				if(matchList.isEmpty())
				{
					showEmptyView();
				}
			}
		}
	}
	
	public final void setAdapterClickListener(OnClickListener listener)
	{
		adapterClickListener = listener;
		adapter.setToggleListener(listener);
	}
	
	public final void setPushConfig(PushMessageConfigModel config)
	{
		pushConfig = config;
		adapter.setPushConfig(config);
	}
	
	public final void setMatches(ArrayList<BifenzhiboMatchModel> matchList)
	{
		// The caller's list is stored itself, not copied, so a later removeMatch changes the
		// caller's list in place.
		this.matchList = matchList;
		adapter.setMatches(matchList);
		
		if(matchList.size() > 0)
		{
			emptyView.setVisibility(View.GONE);
		}
		else
		{
			emptyView.setVisibility(View.VISIBLE);
		}
		
	}
	
	public final void setAutoLoad(boolean autoLoad)
	{
		this.autoLoad = autoLoad;
		adapter.setHomeLeft(autoLoad);
	}

	public final void resetAdapter()
	{
		adapter.toggleArrow();
	}

	/** 刷新比分 **/
	public final void refreshList()
	{
		adapter.notifyDataSetChanged();
	}
	
	public final void setFooterClickListener(OnClickListener listener)
	{
		footerClickListener = listener;
		// Clicks on the loading view start the spinner before they reach the listener stored
		// above.
		loadingView.setOnClickListener(new MatchListFooterClickListener(this));
	}

	public final void setGroupClickListener(OnClickListener listener)
	{
		groupClickListener = listener;
	}

}
