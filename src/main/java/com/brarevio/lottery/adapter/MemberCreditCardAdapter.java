/*
 * Lists MemberCreditCardModel entries as rows that show each card text with an icon. The icon
 * follows a single showCard flag shared by the whole adapter. Flipping the flag through
 * setShowCard swaps the icon on every row at once by forcing a redraw, and the card text is bound
 * the same way in either state.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.MemberCreditCardModel;

import java.util.ArrayList;

public final class MemberCreditCardAdapter extends BaseAdapter
{
	private Context context;

	private LayoutInflater inflater;

	private ArrayList<MemberCreditCardModel> items;

	public MemberCreditCardAdapter(Context context, ArrayList<MemberCreditCardModel> items)
	{
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
	}

	/**
	 * Shared by all rows and false by default, so rows start with the hide icon.
	 */
	private boolean showCard = false;

	public void setShowCard(boolean showCard)
	{
		this.showCard = showCard;
		// Without this refresh, the rows on screen would keep their old icon until they were next
		// rebound.
		notifyDataSetChanged();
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
		BankItemHolder holder;
		if (convertView == null)
		{
			holder = new BankItemHolder(this, (byte) 0);

			convertView = inflater.inflate(R.layout.item_bank, null);

			holder.text = (TextView) convertView.findViewById(R.id.item_bank_text);
			holder.icon = (ImageView) convertView.findViewById(R.id.item_bank_arror);

			convertView.setTag(holder);
		}
		else
		{
			holder = (BankItemHolder) convertView.getTag();
		}

		holder.text.setText(items.get(position).card);
		
		if (showCard)
		{
			holder.icon.setImageResource(R.drawable.iconfont_show_24);
		}
		else
		{
			holder.icon.setImageResource(R.drawable.iconfont_hide_24);
		}

		return convertView;

	}


}
