/*
 * Lists LanQiuTeamOrderMldel teams as a ranked table whose first row also shows a header with the
 * given title. Each row shows the 1-based rank, team name, wins, losses, a win rate, average
 * points scored and conceded per game, and a streak. mode picks which record fields feed these: 0
 * combines home and guest games, 1 uses home games only and 2 uses guest games only. Views are
 * found once per inflated row and reused through a TeamOrderHolder tag, and the team list is held
 * by reference.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.LanQiuTeamOrderMldel;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class TeamOrderAdapter extends BaseAdapter {
	
	private Context context;
	/**
	 * Only 0, 1 and 2 fill the statistics; any other value sets just the header, rank and name,
	 * leaving the other views as inflated or last bound.
	 */
	private int mode;
	private String title;
	private LayoutInflater inflater;
	private ArrayList<LanQiuTeamOrderMldel> teams;
	/**
	 * One decimal place, used for the win rate and both averages; DecimalFormat rounds half-even
	 * by default, so 2.25 becomes "2.2".
	 */
	DecimalFormat format = new DecimalFormat("0.0");
	public TeamOrderAdapter(Context context, String title, int mode, ArrayList<LanQiuTeamOrderMldel> teams) {
		this.context = context;
		this.teams = teams;
		this.mode = mode;
		this.title = title;
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return teams.size();
	}
	
	@Override
	public Object getItem(int position) {
		return teams.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TeamOrderHolder holder;
		
		if (convertView == null) {
			holder = new TeamOrderHolder();
			
			convertView = inflater.inflate(R.layout.team_order_item, null);
			
			holder.headerView = convertView.findViewById(R.id.header);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			
			holder.indexView = (TextView) convertView.findViewById(R.id.price);
			holder.teamView = (TextView) convertView.findViewById(R.id.num);
			holder.winView = (TextView) convertView.findViewById(R.id.guestTeamView);
			holder.lossView = (TextView) convertView.findViewById(R.id.resultView);
			holder.winRateView = (TextView) convertView.findViewById(R.id.firstHomeWinView);
			holder.avgScoreView = (TextView) convertView.findViewById(R.id.firstClosPanView);
			holder.avgLossView = (TextView) convertView.findViewById(R.id.firstGuestWinView);
			holder.streakView = (TextView) convertView.findViewById(R.id.homeWinView);
			
			convertView.setTag(holder);
		} else {
			holder = (TeamOrderHolder) convertView.getTag();
		}
		
		// Only the first row shows the header, and the GONE branch hides it again when that view
		// is recycled further down.
		if (position == 0) {
			holder.headerView.setVisibility(View.VISIBLE);
			holder.titleView.setText(title);
		} else {
			holder.headerView.setVisibility(View.GONE);
		}
		
		LanQiuTeamOrderMldel team = teams.get(position);
		
		holder.indexView.setText((position + 1) + "");
		holder.teamView.setText(team.teamname);
		
		if (mode == 0) {
			// Mode 0 adds the home and guest figures, e.g. 6 home wins and 4 guest wins give 10.
			int winNum = team.homewin + team.guestwin;
			int lossNum =team.homeloss + team.guestloss;
			
			int totalScore = team.homescore + team.guestscore;
			int totalGiveScore = team.homelossscore + team.guestlossscore;
			
			holder.winView.setText(winNum+"");
			holder.lossView.setText(lossNum+"");
			// The win rate is taken as stored in winscale, not computed from winNum and lossNum.
			holder.winRateView.setText(format.format(team.winscale)+"");
			
			// Averages divide by games played (wins plus losses) using float division: 1531 points
			// over 15 games is 102.066… and prints as "102.1". A team with no games shows "0"
			// instead of dividing by zero.
			if (winNum + lossNum > 0) {
				holder.avgScoreView.setText(format.format((float)totalScore / (winNum + lossNum)) + "");
				holder.avgLossView.setText(format.format((float)totalGiveScore / (winNum + lossNum)) + "");
			} else {
				holder.avgScoreView.setText("0");
				holder.avgLossView.setText("0");
			}
			
			// The streak count gets one of two colors, with the suffix 连胜 when stateiswin is true
			// and 连败 otherwise.
			if (team.stateiswin) {
				holder.streakView.setTextColor(0xffd24c0a);
				holder.streakView.setText(team.state+"连胜");
			} else {
				holder.streakView.setTextColor(0xff0a6dd2);
				holder.streakView.setText(team.state+"连败");
			}
			
		} else if (mode == 1) {
			// Mode 1 uses the home-only counters, rate and streak fields.
			int winNum = team.homewin;
			int lossNum =team.homeloss;
			
			int totalScore = team.homescore;
			int totalGiveScore = team.homelossscore;
			
			holder.winView.setText(winNum+"");
			holder.lossView.setText(lossNum+"");
			holder.winRateView.setText(format.format(team.homewinscale)+"");
			
			if (winNum + lossNum > 0) {
				holder.avgScoreView.setText(format.format((float)totalScore / (winNum + lossNum)) + "");
				holder.avgLossView.setText(format.format((float)totalGiveScore / (winNum + lossNum)) + "");
			} else {
				holder.avgScoreView.setText("0");
				holder.avgLossView.setText("0");
			}
			
			if (team.homestateiswin) {
				holder.streakView.setTextColor(0xffd24c0a);
				holder.streakView.setText(team.homestate+"连胜");
			} else {
				holder.streakView.setTextColor(0xff0a6dd2);
				holder.streakView.setText(team.homestate+"连败");
			}
			
		} else if (mode == 2) {
			// Mode 2 mirrors mode 1 with the guest-only fields.
			int winNum = team.guestwin;
			int lossNum =team.guestloss;
			
			int totalScore = team.guestscore;
			int totalGiveScore = team.guestlossscore;
			
			holder.winView.setText(winNum+"");
			holder.lossView.setText(lossNum+"");
			holder.winRateView.setText(format.format(team.guestwinscale)+"");
			if (winNum + lossNum > 0) {
				holder.avgScoreView.setText(format.format((float)totalScore / (winNum + lossNum)) + "");
				holder.avgLossView.setText(format.format((float)totalGiveScore / (winNum + lossNum)) + "");
			} else {
				holder.avgScoreView.setText("0");
				holder.avgLossView.setText("0");
			}
			
			if (team.gueststateiswin) {
				holder.streakView.setTextColor(0xffd24c0a);
				holder.streakView.setText(team.gueststate+"连胜");
			} else {
				holder.streakView.setTextColor(0xff0a6dd2);
				holder.streakView.setText(team.gueststate+"连败");
			}
		}
		
		return convertView;
	}
	
}
