/*
 * Inflates chart_11xuan5_view into this layout and binds its two rows, header text, eleven cells
 * and footer text to fields. All the work happens in init(), which both constructors call. No
 * other method reads or changes these views, so their content comes from the layout.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;

/**
 * 11选5 第一个图案
 * 
 * 
 */
public class Chart11xuan5View extends LinearLayout {

	private Context context = null;
	private LayoutInflater inflater = null;

	private LinearLayout topRow, bottomRow;
	private TextView header;
	/**
	 * cell1 to cell11 map in order to the ids a1 to a11.
	 */
	private TextView cell1, cell2, cell3, cell4, cell5, cell6, cell7, cell8, cell9, cell10, cell11;
	private TextView footer;

	public Chart11xuan5View(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public Chart11xuan5View(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();

	}

	/**
	 * init method
	 */
	private void init() {
		inflater = LayoutInflater.from(context);
		// Attaching to this as root makes the inflated children part of this view, so the lookups
		// below search them.
		View view = inflater.inflate(R.layout.chart_11xuan5_view, this);
		topRow = (LinearLayout) view.findViewById(R.id.top_row);
		bottomRow = (LinearLayout) view.findViewById(R.id.bottom_row);
		header = (TextView) view.findViewById(R.id.gunchobtn);
		cell1 = (TextView) view.findViewById(R.id.a1);
		cell2 = (TextView) view.findViewById(R.id.a2);
		cell3 = (TextView) view.findViewById(R.id.a3);
		cell4 = (TextView) view.findViewById(R.id.a4);
		cell5 = (TextView) view.findViewById(R.id.a5);
		cell6 = (TextView) view.findViewById(R.id.a6);
		cell7 = (TextView) view.findViewById(R.id.a7);
		cell8 = (TextView) view.findViewById(R.id.a8);
		cell9 = (TextView) view.findViewById(R.id.a9);
		cell10 = (TextView) view.findViewById(R.id.a10);
		cell11 = (TextView) view.findViewById(R.id.a11);
		footer = (TextView) view.findViewById(R.id.gunbobtn);
	}

}
