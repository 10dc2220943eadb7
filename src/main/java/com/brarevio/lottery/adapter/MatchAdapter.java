/*
 * Shows leagues by name, optionally with icons, and opens the tapped league's detail. The
 * three-argument constructor with "hot" switches to the item_hot_match layout and also binds each
 * item's icon resource. Any other value, or the two-argument constructor, uses item_match with
 * names only. Because listType is fixed for an adapter, recycled rows always come from the same
 * layout.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.MatchModel;

import java.util.ArrayList;
import java.util.List;

public final class MatchAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	List<MatchModel> matches = new ArrayList<MatchModel>();
	private String listType = "";

	public MatchAdapter(Context context, List<MatchModel> list) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		matches = list;
	}

	public MatchAdapter(Context context, List<MatchModel> list, String s) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		matches = list;
		listType = s;
	}

	@Override
	public final int getCount() {
		return matches.size();
	}

	@Override
	public final Object getItem(int position) {
		return matches.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return (long) position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		ViewFinder finder = null;

		if (view == null) {
			int id = R.layout.item_match;
			if ("hot".equals(listType))
				id = R.layout.item_hot_match;
			// Inflating with parent and false applies the parent's layout params without attaching
			// the row; the list view attaches it itself.
			view = inflater.inflate(id, parent, false);
			finder = new ViewFinder(view);
			view.setTag(finder);
		} else {
			finder = (ViewFinder) view.getTag();
		}

		RelativeLayout rlLayout = (RelativeLayout) finder
				.findView(R.id.match_item_layout);
		TextView tvName = (TextView) finder.findView(R.id.match_tv_name);
		View vLine = finder.findView(R.id.v_line);

		tvName.setText(matches.get(position).matchName);

		if ("hot".equals(listType)) {
			ImageView ivIcon = (ImageView) finder.findView(R.id.iv_icon);
			ivIcon.setImageResource(matches.get(position).matchIcon);
		}

		// Every fourth row hides its line: position 3 gives (3+1)%4 = 0, so INVISIBLE, which keeps
		// the line's space, while positions 0 to 2 show it.
		if ((position + 1) % 4 == 0) {
			vLine.setVisibility(View.INVISIBLE);
		} else {
			vLine.setVisibility(View.VISIBLE);
		}

		// The listener stores the position, not the model.
		rlLayout.setOnClickListener(new MatchClickListener(this, position));
		return view;
	}
}
