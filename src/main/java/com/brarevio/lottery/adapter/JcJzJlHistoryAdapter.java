/*
 * Feeds an expandable list of match results in which each group is a title string and its children
 * are LotteryOpenJcJzJlModel rows. getChildView turns each model's raw text fields into display
 * values. It parses the full score, the concede value and the match time, then derives the result,
 * the handicap result, the total and the odds of each play type. Group and child rows both keep
 * their looked-up views in a JcJzJlViewHolder stored as the row's tag, and they take it back from
 * the tag when a row view is reused.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.LotteryOpenJcJzJlModel;
import com.brarevio.lottery.model.LotteryOpenJcJzJlModel.LotteryOpenJcJzJlBetModel;
import com.brarevio.lottery.uitl.TextUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 竞彩开奖历史记录适配器
 *
 */
public final class JcJzJlHistoryAdapter extends BaseExpandableListAdapter {
	/**
	 * groupNames and childItems run in parallel: childItems.get(i) holds the rows of group i, so
	 * both lists need the same size. The constructor replaces these empty lists with the caller's
	 * lists.
	 */
	private List<String> groupNames = new ArrayList<String>();
	private List<List<LotteryOpenJcJzJlModel>> childItems = new ArrayList<List<LotteryOpenJcJzJlModel>>();
	private LayoutInflater inflater;
	private Context context;
	
	public JcJzJlHistoryAdapter(Context context, List<String> groupNames, List<List<LotteryOpenJcJzJlModel>> childItems) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.groupNames = groupNames;
		this.childItems = childItems;
	}
	
	public Object getChild(int groupPosition, int childPosition) {
		return childItems.get(groupPosition).get(childPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		JcJzJlViewHolder viewHolder = null ;

		// Only a new row inflates its layout and looks up its views; a reused row gets them back
		// from its tag, so every field below must be set on each call to replace old values.
		if (convertView == null) {
			viewHolder = new JcJzJlViewHolder() ;
			
			convertView = inflater.inflate(R.layout.lottery_open_history_item_jcjl, null);
			
			viewHolder.firstRow = (LinearLayout) convertView.findViewById(R.id.firstRow);
			viewHolder.leagueText = (TextView) convertView.findViewById(R.id.leagueText);
			viewHolder.issueText = (TextView) convertView.findViewById(R.id.issueText);
			viewHolder.timeText = (TextView) convertView.findViewById(R.id.timeText);
			
			viewHolder.secondRow = (LinearLayout) convertView.findViewById(R.id.secondRow);
			viewHolder.homeText = (TextView) convertView.findViewById(R.id.homeText);
			viewHolder.scoreText = (TextView) convertView.findViewById(R.id.scoreText);
			viewHolder.guestText = (TextView) convertView.findViewById(R.id.guestText);
			
			viewHolder.thirdRow = (LinearLayout) convertView.findViewById(R.id.thirdRow);
			viewHolder.resultText = (TextView) convertView.findViewById(R.id.resultText);
			viewHolder.handicapResultText = (TextView) convertView.findViewById(R.id.handicapResultText);
			viewHolder.fullScoreText = (TextView) convertView.findViewById(R.id.fullScoreText);
			viewHolder.totalText = (TextView) convertView.findViewById(R.id.totalText);
			
			viewHolder.fourthRow = (LinearLayout) convertView.findViewById(R.id.fourthRow);
			viewHolder.sp320Text = (TextView) convertView.findViewById(R.id.sp320Text);
			viewHolder.sp301Text = (TextView) convertView.findViewById(R.id.sp301Text);
			viewHolder.sp302Text = (TextView) convertView.findViewById(R.id.sp302Text);
			viewHolder.sp303Text = (TextView) convertView.findViewById(R.id.sp303Text);
			convertView.setTag(viewHolder) ;
		} else {
			viewHolder = (JcJzJlViewHolder) convertView.getTag() ;
		}
		
		LotteryOpenJcJzJlModel model = childItems.get(groupPosition).get(childPosition);
		boolean isCancel = false;
		BigDecimal home = null;
		BigDecimal guest = null;
		//解析全场比分
		if(TextUtil.isNotBlank(model.FullScore) && "取消".equals(model.FullScore.trim().replace(" ", ""))){//有取消赛事
			isCancel = true;
		}else{
			// A score such as "2:1" gives home 2 and guest 1. A null, blank or colon-less score
			// throws, is logged and leaves both values null, so only the raw score cell is filled
			// later.
			try {
				home = new BigDecimal(model.FullScore.split(":")[0].trim());
				guest = new BigDecimal(model.FullScore.split(":")[1].trim());
			} catch (Exception e) {
				Log.e("iws", "lotteryOpenHistory jcjl fullScore Format exception e:" + e);
				home = null;
				guest = null;
			}
		}
		//解析让球数
		BigDecimal concede = null;
		// A concede such as "-1.5" parses to a signed number. If it is null or not numeric,
		// concede stays null: the home name gets no suffix, the handicap result stays empty and
		// sp301 keeps "--".
		try {
			concede = new BigDecimal(model.Concede.trim());
		} catch (Exception e) {
			Log.e("iws", "lotteryOpenHistory jcjl fullScore concede exception e:" + e);
		}
		String matchTimeStr = "";
		// Keeps the text between the 'T' and the last colon, so a value ending in T19:35:00 shows
		// 19:35. Without a 'T' the cut starts at the beginning; without a colon it throws and the
		// time stays empty.
		try {
			int start = model.MatchTime.indexOf("T");
			int end = model.MatchTime.lastIndexOf(":");
			matchTimeStr = model.MatchTime.substring(start + 1, end);
		} catch(Exception e) {
			Log.e("iws", "lotteryOpenHistory jcjl matchTime Format exception e:" + e);
		}
		
		//填充第一行
		viewHolder.leagueText.setText(model.LeagueName);
		viewHolder.issueText.setText(model.IssueShort);
		viewHolder.timeText.setText(matchTimeStr);
		
		//填充第二行
		String homeNameHtml = model.HomeTeamName;
		// A positive concede is appended as "(+1.5)" in one color and a negative one keeps its own
		// minus sign, as "(-1.5)", in another; zero adds nothing.
		if (concede != null) {
			if (concede.compareTo(BigDecimal.ZERO) > 0) {
				homeNameHtml += "<font color=\"#d24c0a\">(+" + model.Concede + ")</font>";
			} else if (concede.compareTo(BigDecimal.ZERO) < 0) {
				homeNameHtml += "<font color=\"#429a12\">(" + model.Concede + ")</font>";
			}
		}
		viewHolder.homeText.setText(Html.fromHtml(homeNameHtml));
		// The raw full score is shown whether or not it parsed.
		viewHolder.scoreText.setText(Html.fromHtml("<font color=\"#d24c0a\">" + model.FullScore + "</font>"));
		viewHolder.guestText.setText(model.GuestTeamName);
		
		//比赛结果、让球结果、全场比分、总分、各玩法赔率
		String resultText = "";
		String handicapResultText = "";
		String fullScoreText = "";
		String totalText = "";
		String sp320 = "";
		String sp301 = "";
		String sp302 = "";
		String sp303 = "";
		if (isCancel) {
			resultText = model.FullScore;
			handicapResultText = model.FullScore;
			fullScoreText = model.FullScore;
			totalText = model.FullScore;
			sp320 = model.FullScore;
			sp301 = model.FullScore;
			sp302 = model.FullScore;
			sp303 = model.FullScore;
		} else {
			// The derived cells are filled only when both scores parsed; otherwise they stay empty
			// strings.
			if (home != null && guest != null) {
				//比赛结果
				if (home.compareTo(guest) > 0) {
					resultText = context.getResources().getString(R.string.jcjl_home);
				} else if (home.compareTo(guest) < 0) {
					resultText = context.getResources().getString(R.string.jcjl_guest);
				} else {
					resultText = context.getResources().getString(R.string.jcjl_equal);
				}
				//让球结果
				if (concede != null) {
					// The concede is added to the home score before comparing: home 2, concede
					// -1.5 and guest 1 give 0.5 against 1, so the guest side takes the handicap
					// result.
					if (home.add(concede).compareTo(guest) > 0) {
						handicapResultText = context.getResources().getString(R.string.jcjl_handicap_home);
					} else if (home.add(concede).compareTo(guest) < 0) {
						handicapResultText = context.getResources().getString(R.string.jcjl_handicap_guest);
					} else {
						handicapResultText = context.getResources().getString(R.string.jcjl_handicap_equal);
					}
				}
				//全场比分
				fullScoreText = model.FullScore;
				//总分
				totalText = context.getResources().getString(R.string.jcjl_total, home.add(guest));
				//各玩法赔率
				sp320 = sp301 = sp302 = "--";
				sp303 = "--";
				String finalSp = "";
				String gameName = "";
				// Bets are matched by their trimmed GameName. A later bet with the same name
				// overwrites an earlier one, a blank FinalSp shows the jcjl_empty_sp text, and two
				// different names both feed sp303. sp301 is filled only when the concede parsed.
				for (LotteryOpenJcJzJlBetModel bet : model.list) {
					finalSp = TextUtil.isNotBlank(bet.FinalSp) ? bet.FinalSp : context.getResources().getString(R.string.jcjl_empty_sp);
					gameName = TextUtil.isNotBlank(bet.GameName) ? bet.GameName.trim() : "";
					if ("Sporttrey320".equals(gameName)) {
						sp320 = finalSp;
					} else if ("Sporttrey301".equals(gameName)) {
						if (concede != null) {
							sp301 = finalSp;
						}
					} else if ("Sporttrey302".equals(gameName)) {
						sp302 = finalSp;
					} else if ("Sporttrey303".equals(gameName) || "Sporttrey305_dg2".equals(gameName)) {
						sp303 = finalSp;
					}
				}
			}
		}
		viewHolder.resultText.setText(resultText);
		viewHolder.handicapResultText.setText(handicapResultText);
		viewHolder.fullScoreText.setText(fullScoreText);
		viewHolder.totalText.setText(totalText);
		
		viewHolder.sp320Text.setText(sp320);
		viewHolder.sp301Text.setText(sp301);
		viewHolder.sp302Text.setText(sp302);
		viewHolder.sp303Text.setText(sp303);
		return convertView;
	}

	public int getChildrenCount(int groupPosition) {
		return childItems.get(groupPosition).size();
	}

	public Object getGroup(int groupPosition) {
		return groupNames.get(groupPosition);
	}

	public int getGroupCount() {
		return groupNames.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Group rows use their own layout and fill only the root, title and arrow fields of the
	 * holder; the arrow image follows the expanded state on each bind.
	 */
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		JcJzJlViewHolder viewHolder = null ;

		if (convertView == null) {
			viewHolder = new JcJzJlViewHolder() ;
			convertView = inflater.inflate(R.layout.lottery_open_history_item_jcjl_group, null);
			viewHolder.root = (RelativeLayout) convertView.findViewById(R.id.root);
			viewHolder.titleText = (TextView) convertView.findViewById(R.id.titleText);
			viewHolder.arrowView = (ImageView) convertView.findViewById(R.id.arrowView);
			convertView.setTag(viewHolder) ;
		} else {
			viewHolder = (JcJzJlViewHolder) convertView.getTag() ;
		}
		
		String groupName = groupNames.get(groupPosition);
		viewHolder.titleText.setText(groupName);
		if (isExpanded) {
			viewHolder.arrowView.setImageResource(R.drawable.lottery_open_jcjl_group_arrow2);
		} else {
			viewHolder.arrowView.setImageResource(R.drawable.lottery_open_jcjl_group_arrow1);
		}
		return convertView;
	}

	/**
	 * The ids are plain positions, so they do not stay the same when the data changes.
	 */
	public boolean hasStableIds() {
		return false;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
