/*
 * Converts LotteryOpenModel draw results into Klpk3ChartModel rows once, in the constructor, and
 * renders each row as an issue label, three Klpk3BallView cards and a pattern text. Parsing trims
 * the issue and splits the comma-separated code. Only a code of exactly three parts is stored,
 * with AppUtils.getPokerPattern supplying its pattern; other rows are still added, but without
 * code or type. Only the first row shows the header layout, so the header scrolls with the list.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.buy.klpk3.Klpk3BallView;
import com.brarevio.lottery.model.Klpk3ChartModel;
import com.brarevio.lottery.model.LotteryOpenModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;

import java.util.ArrayList;

public final class Klpk3ChartAdapter extends BaseAdapter
{
	private Context context;

	private LayoutInflater inflater;

	private ArrayList<Klpk3ChartModel> items;

	public Klpk3ChartAdapter(Context context, ArrayList<LotteryOpenModel> items)
	{
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		parseData(items);
	}

	private void parseData(ArrayList<LotteryOpenModel> data)
	{
		// A new list is built here, so later changes to the caller's list are not seen; if parsing
		// throws part way through, the rows parsed before the failing one are kept and the rest
		// are dropped.
		this.items = new ArrayList<Klpk3ChartModel>();
		try
		{
			for (int i = 0; i < data.size(); i++)
			{
				Klpk3ChartModel model = new Klpk3ChartModel();

				// Drops the first six characters of the issue; an issue shorter than six
				// characters throws and ends parsing at this row.
				model.issue = data.get(i).issue.substring(6);
				String[] codes = data.get(i).code.split(",");
				// A code with, for example, two parts leaves code and type unset, and getView then
				// draws three blank cards for that row.
				if (codes != null && codes.length == 3)
				{
					model.code = codes;
					model.type = AppUtils.getPokerPattern(data.get(i).code);
				}

				items.add(model);
			}
		}
		catch (Exception e)
		{
			Log.e("iws", "chartkuai3adapter parsedata e:" + e);
		}
	}

	public int getCount()
	{
		return this.items.size();
	}

	public Object getItem(int position)
	{
		return this.items.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		Klpk3ChartViewHolder holder;
		if (convertView == null)
		{
			holder = new Klpk3ChartViewHolder();

			convertView = inflater.inflate(R.layout.c_chart_item_klpk3, null);

			holder.headerLayout = (LinearLayout) convertView.findViewById(R.id.c_chart_item_klpk3_title);
			holder.rowLayout = (LinearLayout) convertView.findViewById(R.id.c_chart_item_klpk3_rows);
			holder.issueText = (TextView) convertView.findViewById(R.id.c_chart_item_klpk3_issue);
			holder.ballLayout = (LinearLayout) convertView.findViewById(R.id.c_chart_item_klpk3_balllayout);
			holder.typeText = (TextView) convertView.findViewById(R.id.c_chart_item_klpk3_type);

			convertView.setTag(holder);
		}
		else
		{
			holder = (Klpk3ChartViewHolder) convertView.getTag();
		}

		Klpk3ChartModel model = items.get(position);

		// Header visibility is set on every bind because a recycled row may earlier have been
		// position 0.
		if (position == 0)
			holder.headerLayout.setVisibility(View.VISIBLE);
		else
			holder.headerLayout.setVisibility(View.GONE);

		holder.issueText.setText(model.issue + "期");
		// Cards are rebuilt on each bind, and clearing the container first stops cards from piling
		// up in a recycled row.
		holder.ballLayout.removeAllViews();
		if (TextUtil.isNotEmptyArray(model.code))
		{
			for (String temp : model.code)
			{
				Klpk3BallView ballView = new Klpk3BallView(context);
				// Each code string is split into its first character and the remainder, passed as
				// bindBall(remainder, first character); for a three-character code the remainder
				// is its last two characters.
				ballView.bindBall(temp.substring(1), temp.substring(0, 1));
				holder.ballLayout.addView(ballView);
			}
		}
		else
		{
			// Without a parsed code, three cards bound with nulls keep the same card count as a
			// parsed row.
			for (int i = 0; i < 3; i++)
			{
				Klpk3BallView ballView = new Klpk3BallView(context);
				ballView.bindBall(null, null);
				holder.ballLayout.addView(ballView);
			}
		}
		holder.typeText.setText(model.type);

		return convertView;

	}
}
