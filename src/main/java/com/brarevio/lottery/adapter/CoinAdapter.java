/*
 * Renders CoinViewModel entries as selectable cells from the item_text layout, with a
 * CoinViewHolder kept in each row's tag so recycled rows skip the view lookups. For each entry it
 * fills the number text, picks HTML info over plain info, shows or removes the data line, and
 * colours the cell by isChoose. The entries' isChoose and isred flags drive all of the styling, so
 * callers change those flags and refresh the adapter to change how cells look.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.CoinViewModel;
import com.brarevio.lottery.uitl.TextUtil;

import java.util.ArrayList;

/**
 * 硬币适配器
 */
public final class CoinAdapter extends BaseAdapter
{
	private Context context;
	private LayoutInflater inflater;

	private ArrayList<CoinViewModel> items;

	/**
	 * Colours for the data line only, picked per entry by its isred flag.
	 */
	private int redColor = 0xffd3bf3a;
	private int grayColor = 0xffb0e1ca;

	private int selectedTextColor = 0xffd3bf3a;
	private int normalTextColor = 0xffb0e1ca;

	private int infoTextColor = 0xffb0e1ca;

	/**
	 * Drawable resource ids for the cell background, swapped according to isChoose.
	 */
	private int selectedBackground = R.drawable.buy_ball_item_selected_bg;
	private int normalBackground = R.drawable.buy_ball_item_normal_bg;

	public CoinAdapter(Context context, ArrayList<CoinViewModel> items)
	{
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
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
		CoinViewHolder holder;
		if (convertView == null)
		{
			holder = new CoinViewHolder();

			convertView = inflater.inflate(R.layout.item_text, null);

			holder.layout = (LinearLayout) convertView.findViewById(R.id.item_layout);
			holder.numText = (TextView) convertView.findViewById(R.id.item_numText);
			holder.infoText = (TextView) convertView.findViewById(R.id.item_infoText);
			holder.dataText = (TextView) convertView.findViewById(R.id.item_coin_dataText);

			// Default styling for a freshly inflated row; the isChoose block at the end of getView
			// sets these again on every bind.
			holder.layout.setBackgroundResource(normalBackground);
			holder.numText.setTextColor(normalTextColor);
			holder.infoText.setTextColor(infoTextColor);

			convertView.setTag(holder);
		}
		else
		{
			holder = (CoinViewHolder) convertView.getTag();
		}

		CoinViewModel model = this.items.get(position);

		holder.numText.setText(model.num);

		// infoHtml takes priority over info: an entry with both shows only the parsed HTML, and an
		// entry with neither gets empty info text.
		if (TextUtil.isNotBlank(model.infoHtml))
		{
			holder.infoText.setVisibility(View.VISIBLE);
			holder.infoText.setText(Html.fromHtml(model.infoHtml));
		}
		else if (TextUtil.isNotBlank(model.info))
		{
			holder.infoText.setVisibility(View.VISIBLE);
			holder.infoText.setText(model.info);
		}
		else
		{
			holder.infoText.setText("");
		}

		// Blank data sets the line to GONE, so it takes no space and the cell shrinks instead of
		// keeping an empty gap.
		if (TextUtil.isNotBlank(model.data))
		{
			holder.dataText.setVisibility(View.VISIBLE);
			holder.dataText.setText(model.data);
			if (model.isred)
			{
				holder.dataText.setTextColor(redColor);
			}
			else
			{
				holder.dataText.setTextColor(grayColor);
			}
		}
		else
		{
			holder.dataText.setVisibility(View.GONE);
		}
		// Selection styling comes last so it replaces the default colours set when the row was
		// inflated.
		if (model.isChoose)
		{
			holder.layout.setBackgroundResource(selectedBackground);
			holder.numText.setTextColor(selectedTextColor);
			holder.infoText.setTextColor(selectedTextColor);
		}
		else
		{
			holder.layout.setBackgroundResource(normalBackground);
			holder.numText.setTextColor(normalTextColor);
			holder.infoText.setTextColor(infoTextColor);
		}
		return convertView;

	}
}
