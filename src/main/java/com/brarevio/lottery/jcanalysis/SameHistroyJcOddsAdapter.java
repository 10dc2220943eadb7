/*
 * Binds a list of OddStandardJc records to rows of an Android list, one row per record, showing
 * the two teams, the score text, a remark, three odds values, the league, a three-digit row
 * number, a short date and a 胜/平/负 outcome. getView inflates the row layout only when no recycled
 * view is offered, and keeps the looked-up child views in an OddsJcHolder set as the view's tag,
 * so later calls fetch them with getTag instead of searching again. The record list is shared by
 * reference with the caller and read on every getCount and getView call.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.SameHistroyOddsJcModel.OddStandardJc;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class SameHistroyJcOddsAdapter extends BaseAdapter {
	
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<OddStandardJc> odds;
	
	/**
	 * Two digits each for year, month and day, in the default locale and time zone; one instance
	 * is reused for every row.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd");
	
	public SameHistroyJcOddsAdapter(Context context, ArrayList<OddStandardJc> odds) {
		this.context = context;
		this.odds = odds;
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
		OddsJcHolder holder;
		
		// convertView is null only when the list has no recycled row to offer; otherwise its tag
		// already holds the holder built in this branch.
		if (convertView == null) {
			holder = new OddsJcHolder();
			
			convertView = inflater.inflate(R.layout.same_histroy_odds_item_jc, null);
			holder.homeTeamView = (TextView) convertView.findViewById(R.id.price);
			holder.scoreView = (TextView) convertView.findViewById(R.id.num);
			holder.guestTeamView = (TextView) convertView.findViewById(R.id.guestTeamView);
			holder.outcomeView = (TextView) convertView.findViewById(R.id.resultView);
			holder.remarkView = (TextView) convertView.findViewById(R.id.firstHomeWinView);
			holder.firstScoreView = (TextView) convertView.findViewById(R.id.firstClosPanView);
			holder.firstGuestWinView = (TextView) convertView.findViewById(R.id.firstGuestWinView);
			holder.winView = (TextView) convertView.findViewById(R.id.homeWinView);
			holder.standOffView = (TextView) convertView.findViewById(R.id.scoreOddsView);
			holder.loseView = (TextView) convertView.findViewById(R.id.guestWinView);
			holder.leagueView = (TextView) convertView.findViewById(R.id.leagueView);
			holder.indexView = (TextView) convertView.findViewById(R.id.indexView);
			holder.dateView = (TextView) convertView.findViewById(R.id.dateView);
			holder.dividerView = convertView.findViewById(R.id.dividerView);
			
			convertView.setTag(holder);
		} else {
			holder = (OddsJcHolder) convertView.getTag();
		}
		// Even positions get a fully transparent background (alpha 00) and odd positions an opaque
		// tint, giving alternating stripes; both branches are needed because a recycled view keeps
		// the color of its last row.
		if (position % 2 == 0) {
			convertView.setBackgroundColor(0x00ffffff);
		} else {
			convertView.setBackgroundColor(0xffeeeef0);
		}
		// Only the last row shows the divider, e.g. with 5 records only position 4; the GONE
		// branch hides it again when a former last row is recycled.
		if (position == odds.size() - 1) {
			holder.dividerView.setVisibility(View.VISIBLE);
		} else {
			holder.dividerView.setVisibility(View.GONE);
		}
		OddStandardJc odd = odds.get(position);
		holder.homeTeamView.setText(odd.home.trim() + "");
		holder.scoreView.setText( odd.result+"");
		holder.guestTeamView.setText(odd.guest.trim()+"");
		holder.remarkView.setText(odd.remark+"");
		holder.winView.setText(odd.win+"");
		holder.standOffView.setText(odd.standOff+"");
		holder.loseView.setText(odd.lose+"");
		
		holder.leagueView.setText(odd.league.trim()+"");
		// row number padded to three digits
		String indexString = position + 1 + "";
		// Position 6 becomes "7" and then "007", position 41 becomes "042", and from position 99
		// onward the number is shown unpadded, e.g. "100".
		if (indexString.length() == 1) {
			holder.indexView.setText("00" + indexString);
		} else if (indexString.length() == 2) {
			holder.indexView.setText("0" + indexString);
		} else {
			holder.indexView.setText(indexString + "");
		}
		
		// the match time carries epoch millis between parentheses
		try {
			// The text between the first "(" and the first ")" is parsed as a long; if ")" is
			// missing or the text is not a number, the exception is swallowed and dateView keeps
			// whatever it showed before.
			Date time = new Date(Long.parseLong(odd.time.substring(odd.time.indexOf("(") + 1, odd.time.indexOf(")"))));
			holder.dateView.setText(dateFormat.format(time));
		} catch (Exception e) {
		}
		
		// Both scores start at 0, so a result that does not split into two integers, such as an
		// empty or one-sided string, leaves 0:0 and is shown as 平.
		int hometeamScore = 0;
		int awayteamScore = 0;
		try {
			// For " 2 : 1 " the parts are trimmed to 2 and 1, which yields 胜 below.
			String[] scores = odd.result.split(":");
			hometeamScore = Integer.parseInt(scores[0].trim());
			awayteamScore = Integer.parseInt(scores[1].trim());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (hometeamScore > awayteamScore) {
			holder.outcomeView.setText("胜");
		} else if (hometeamScore == awayteamScore) {
			holder.outcomeView.setText("平");
		} else {
			holder.outcomeView.setText("负");
		}
		
		return convertView;
	}
}
