/*
 * Binds each LeagueMatchArcherItemModel in the supplied list to an item_archer row showing rank,
 * team name, player name, total score and penalty. The adapter keeps the list by reference, and
 * getItemId is simply the position. Rows are reused: the ViewFinder made for a new row is stored
 * as its tag and fetched again when Android hands the row back as convertView.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.LeagueMatchArcherListModel.LeagueMatchArcherItemModel;

import java.util.List;

public final class ArcherAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<LeagueMatchArcherItemModel> items;

	public ArcherAdapter(Context context,
			List<LeagueMatchArcherItemModel> items) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return (long) position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewFinder finder = null;
		if (convertView == null) {
			int id = R.layout.item_archer;
			convertView = inflater.inflate(id, null);
			finder = new ViewFinder(convertView);
			convertView.setTag(finder);
		} else {
			finder = (ViewFinder) convertView.getTag();
		}

		LeagueMatchArcherItemModel item = items.get(position);

		TextView tvRank = (TextView) finder.findView(R.id.tv_rank);
		TextView tvTeamName = (TextView) finder.findView(R.id.tv_team_name);
		TextView tvPlayerName = (TextView) finder.findView(R.id.tv_player_name);
		TextView tvScore = (TextView) finder.findView(R.id.tv_score);
		TextView tvPenalty = (TextView) finder.findView(R.id.tv_penalty);

		// Values are turned into Strings before setText because the int overload of
		// TextView.setText treats its argument as a resource id, not as text to show.
		tvRank.setText(new StringBuilder(String.valueOf(item.raking))
				.toString());
		tvTeamName.setText(item.teamname);
		tvPlayerName.setText(item.playname);
		tvScore.setText(new StringBuilder(String.valueOf(item.totalscore))
				.toString());
		tvPenalty.setText(new StringBuilder(String.valueOf(item.penalty))
				.toString());
		return convertView;
	}
}
