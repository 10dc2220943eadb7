/*
 * Inflates layout_clean_buylist into itself and keeps its wrap_layout container and title text.
 * The only constructor takes an AttributeSet, which is the one layout inflation calls.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.gaopin.R;

public class CleanBuylistView extends LinearLayout {
	private LinearLayout container;
	private TextView titleText;
	
	private Context context = null;
	private LayoutInflater inflater = null;
	public CleanBuylistView(Context context, AttributeSet attr) {
		super(context, attr);
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		View view = inflater.inflate(R.layout.layout_clean_buylist, this);
		container = (LinearLayout) view.findViewById(R.id.wrap_layout);
		titleText = (TextView) view.findViewById(R.id.title_text);
	}
}
