/*
 * Binds OddStandard records to rows like the football variant, but builds the score from the
 * numeric HomeScore and GuestScore, shows both the first and the current three odds values, and
 * judges the result in one of two ways chosen by type. With type 2 the row reads 胜, 平 or 负 from
 * the home side; with any other type the two handicap columns are rewritten through
 * OddsChangeAdapter.getHandicapText and the row reads 赢盘, 走盘 or 输盘. Views are looked up once per
 * inflated row and reused through an OddsHolder tag, and the record list is held by reference.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.SameHistroyOddsModel.OddStandard;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class SameHistroyOddsAdapter extends BaseAdapter {
	
	private Context context;
	/**
	 * Chosen once at construction; only the value 2 selects the win/draw/loss reading, and every
	 * other value selects the handicap reading.
	 */
	private int type;
	private LayoutInflater inflater;
	private ArrayList<OddStandard> odds;
	
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd");

	public SameHistroyOddsAdapter(Context context, int type, ArrayList<OddStandard> odds) {
		this.context = context;
		this.odds = odds;
		this.type = type;
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return odds.size();
	}
	
	@Override
	public Object getItem(int position) {
		return odds.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OddsHolder holder;
		
		if (convertView == null) {
			holder = new OddsHolder();
			
			convertView = inflater.inflate(R.layout.same_histroy_odds_item, null);
			holder.homeTeamView = (TextView) convertView.findViewById(R.id.price);
			holder.scoreView = (TextView) convertView.findViewById(R.id.num);
			holder.guestTeamView = (TextView) convertView.findViewById(R.id.guestTeamView);
			holder.resultView = (TextView) convertView.findViewById(R.id.resultView);
			holder.firstHomeWinView = (TextView) convertView.findViewById(R.id.firstHomeWinView);
			holder.firstScoreView = (TextView) convertView.findViewById(R.id.firstClosPanView);
			holder.firstGuestWinView = (TextView) convertView.findViewById(R.id.firstGuestWinView);
			holder.homeWinView = (TextView) convertView.findViewById(R.id.homeWinView);
			holder.scoreOddsView = (TextView) convertView.findViewById(R.id.scoreOddsView);
			holder.guestWinView = (TextView) convertView.findViewById(R.id.guestWinView);
			holder.leagueView = (TextView) convertView.findViewById(R.id.leagueView);
			holder.indexView = (TextView) convertView.findViewById(R.id.indexView);
			holder.dateView = (TextView) convertView.findViewById(R.id.dateView);
			holder.dividerView = convertView.findViewById(R.id.dividerView);
			
			convertView.setTag(holder);
		} else {
			holder = (OddsHolder) convertView.getTag();
		}
		// Transparent on even positions and an opaque tint on odd ones; set on every call because
		// recycled rows keep their last color.
		if (position % 2 == 0) {
			convertView.setBackgroundColor(0x00ffffff);
		} else {
			convertView.setBackgroundColor(0xffeeeef0);
		}
		// The divider is visible on the final row only, and is hidden again on recycled rows that
		// are no longer last.
		if (position == odds.size() - 1) {
			holder.dividerView.setVisibility(View.VISIBLE);
		} else {
			holder.dividerView.setVisibility(View.GONE);
		}
		OddStandard odd = odds.get(position);
		holder.homeTeamView.setText(odd.HomeTeam.trim() + "");
		// Joins the two numbers with a colon, e.g. 3 and 1 give "3:1".
		holder.scoreView.setText(odd.HomeScore + ":" + odd.GuestScore);
		holder.guestTeamView.setText(odd.GuestTeam.trim()+"");
		holder.firstHomeWinView.setText(odd.FirstHomeWin+"");
		// In the handicap mode these two plain values are replaced further down by the
		// getHandicapText form, so this text only remains when type is 2.
		holder.firstScoreView.setText(odd.FirstScore+"");
		holder.firstGuestWinView.setText(odd.FirstGuestWin+"");
		holder.homeWinView.setText(odd.HomeWin+"");
		holder.scoreOddsView.setText(odd.Score+"");
		holder.guestWinView.setText(odd.GuestWin+"");
		
		holder.leagueView.setText(odd.SclassName.trim()+"");
		// row number padded to three digits
		String indexString = position + 1 + "";
		// The number is 1-based and zero-padded to three characters: position 0 shows "001",
		// position 11 shows "012", and numbers of three or more digits are unchanged.
		if (indexString.length() == 1) {
			holder.indexView.setText("00" + indexString);
		} else if (indexString.length() == 2) {
			holder.indexView.setText("0" + indexString);
		} else {
			holder.indexView.setText(indexString + "");
		}
		
		// the match time carries epoch millis between parentheses
		try {
			// Parses the number between the first parentheses as epoch milliseconds; any failure
			// is ignored and leaves the previous date text.
			Date time = new Date(Long.parseLong(odd.MatchTime.substring(odd.MatchTime.indexOf("(") + 1, odd.MatchTime.indexOf(")"))));
			holder.dateView.setText(dateFormat.format(time));
		} catch (Exception e) {
		}
		if (type == 2) {
			// A home score above the guest score gives 胜, equal scores give 平, and anything else
			// gives 负.
			if (odd.HomeScore > odd.GuestScore) {
				holder.resultView.setText("胜");
			} else if (odd.HomeScore == odd.GuestScore) {
				holder.resultView.setText("平");
			} else {
				holder.resultView.setText("负");
			}
		} else {
			// Score is scaled by 100 and cast to int, which truncates toward zero, so 0.75 is
			// passed as 75 and -0.5 as -50.
			holder.firstScoreView.setText(OddsChangeAdapter.getHandicapText((int) (odd.FirstScore * 100)));
			holder.scoreOddsView.setText(OddsChangeAdapter.getHandicapText((int) (odd.Score * 100)));
			// The margin must beat Score strictly. A 3:1 score against a Score of 1.5 gives 赢盘,
			// and a margin equal to Score gives 走盘.
			if (odd.HomeScore - odd.GuestScore > (odd.Score)) {
				holder.resultView.setText("赢盘");
			} else if (odd.HomeScore - odd.GuestScore == odd.Score) {
				holder.resultView.setText("走盘");
			} else {
				holder.resultView.setText("输盘");
			}
		}
		
		
		return convertView;
	}
}
