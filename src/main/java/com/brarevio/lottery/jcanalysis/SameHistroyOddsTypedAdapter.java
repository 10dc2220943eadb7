/*
 * Binds OddStandard records to rows whose content depends on type, with every mode placing the
 * guest team first, the home team last and the score as guest:home. Type 1 hides the two handicap
 * columns, swaps the first and current win odds between sides, and reads 胜 or 负. Type 2 shows both
 * handicaps with their sign flipped, swaps the odds, and reads 赢盘 or 输盘. Type 3 shows the total
 * line and the odds unswapped and reads 大分 or 小分. Inflation, holder tagging, striping, the
 * last-row divider, the row number and the date follow the same pattern as the other history
 * adapters, and the record list is held by reference.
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

public final class SameHistroyOddsTypedAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Only 1, 2 and 3 fill the team, score, result and odds views; for any other value getView
	 * sets only the league, number, date, stripe and divider, so those views keep their inflated
	 * or previously bound text.
	 */
	private int type;
	private LayoutInflater inflater;
	private ArrayList<OddStandard> odds;

	private SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd");

	public SameHistroyOddsTypedAdapter(Context context, int type,
			ArrayList<OddStandard> odds) {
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
		// Alternating stripes, reset on each call so recycled rows pick up the right color.
		if (position % 2 == 0) {
			convertView.setBackgroundColor(0x00ffffff);
		} else {
			convertView.setBackgroundColor(0xffeeeef0);
		}
		if (position == odds.size() - 1) {
			holder.dividerView.setVisibility(View.VISIBLE);
		} else {
			holder.dividerView.setVisibility(View.GONE);
		}
		OddStandard odd = odds.get(position);
		
		holder.leagueView.setText(odd.SclassName.trim()+"");
		// row number padded to three digits
		String indexString = position + 1 + "";
		if (indexString.length() == 1) {
			holder.indexView.setText("00" + indexString);
		} else if (indexString.length() == 2) {
			holder.indexView.setText("0" + indexString);
		} else {
			holder.indexView.setText(indexString + "");
		}
		
		// the match time carries epoch millis between parentheses
		try {
			// If "(" is absent, indexOf gives -1 and the substring starts at index 0; a missing
			// ")" throws, and the catch leaves the date text unchanged.
			Date time = new Date(Long.parseLong(odd.MatchTime.substring(odd.MatchTime
					.indexOf("(") + 1, odd.MatchTime.indexOf(")"))));
			holder.dateView.setText(dateFormat.format(time));
		} catch (Exception e) {
		}
		
		if (type == 1) {
			// Type 1 has no handicap, so both handicap columns are removed from the layout rather
			// than left blank.
			holder.firstScoreView.setVisibility(View.GONE);
			holder.scoreOddsView.setVisibility(View.GONE);
			
			holder.homeTeamView.setText(odd.GuestTeam.trim() + "");
			holder.scoreView.setText(odd.GuestScore+":"+odd.HomeScore);
			holder.guestTeamView.setText(odd.HomeTeam.trim()+"");
			
			// The result uses the stored HomeScore and GuestScore, not the swapped display order:
			// stored 3 and 1 show as "1:3" with 胜. There is no draw branch, so equal scores read
			// 负.
			if (odd.HomeScore > odd.GuestScore) {
				holder.resultView.setText("胜");
			} else {
				holder.resultView.setText("负");
			}
			
			holder.firstHomeWinView.setText(odd.FirstGuestWin+"");
			holder.firstGuestWinView.setText(odd.FirstHomeWin+"");
			
			holder.homeWinView.setText(odd.GuestWin+"");
			holder.guestWinView.setText(odd.HomeWin+"");
			
		} else if (type == 2){
			holder.firstScoreView.setVisibility(View.VISIBLE);
			holder.scoreOddsView.setVisibility(View.VISIBLE);
			
			holder.homeTeamView.setText(odd.GuestTeam.trim() + "");
			holder.scoreView.setText(odd.GuestScore+":"+odd.HomeScore);
			holder.guestTeamView.setText(odd.HomeTeam.trim()+"");
			
			// With stored HomeScore 100 and GuestScore 95, a Score of 3.5 leaves the home side
			// adjusted to 96.5, which beats 95 and reads 赢盘. A Score of 5 leaves an adjusted 95
			// that only ties, and a tie falls to 输盘.
			if (odd.HomeScore - odd.Score > odd.GuestScore) {
				holder.resultView.setText("赢盘");
			} else {
				holder.resultView.setText("输盘");
			}
			
			holder.firstHomeWinView.setText(odd.FirstGuestWin + "");
			// Both handicap values are negated as well as moved, so a Score of 3.5 is shown as
			// "-3.5".
			holder.firstScoreView.setText(-odd.FirstScore + "");
			
			holder.firstGuestWinView.setText(odd.FirstHomeWin + "");
			holder.homeWinView.setText(odd.GuestWin + "");
			holder.scoreOddsView.setText(-odd.Score + "");
			
			holder.guestWinView.setText(odd.HomeWin+"");
			
		} else if (type == 3) {
			holder.firstScoreView.setVisibility(View.VISIBLE);
			holder.scoreOddsView.setVisibility(View.VISIBLE);
			
			holder.homeTeamView.setText(odd.GuestTeam.trim() + "");
			holder.scoreView.setText(odd.GuestScore + ":" + odd.HomeScore);
			holder.guestTeamView.setText(odd.HomeTeam.trim() + "");
			
			// The total of both scores is compared with Score: 100 + 95 = 195 against 190.5 gives
			// 大分, and a total equal to Score gives 小分.
			if (odd.HomeScore + odd.GuestScore > odd.Score) {
				holder.resultView.setText("大分");
			} else {
				holder.resultView.setText("小分");
			}
			
			// Unlike types 1 and 2, this mode keeps the home and guest odds in their own columns
			// even though the team names are swapped.
			holder.firstHomeWinView.setText(odd.FirstHomeWin + "");
			holder.firstScoreView.setText(odd.FirstScore + "");
			
			holder.firstGuestWinView.setText(odd.FirstGuestWin + "");
			holder.homeWinView.setText(odd.HomeWin+"");
			holder.scoreOddsView.setText(odd.Score+"");
			
			holder.guestWinView.setText(odd.GuestWin+"");
			
		}
		
		return convertView;
	}
}
