/*
 * Expands or collapses the recent-chart panel of one omission list row when the row is clicked. It
 * switches the panel between GONE and VISIBLE and swaps the arrow drawable to match. It also
 * writes the new state into that row model's showChart flag, which OmissionAdapter.getView reads
 * to restore the panel when a recycled row is bound again.
 */
package com.brarevio.lottery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarevio.lottery.R;
import com.brarevio.lottery.view.DrawOmissionRecentChartView;

final class ChartToggleListener implements View.OnClickListener
{
	final OmissionAdapter adapter;
	private final DrawOmissionRecentChartView chartView;
	private final RelativeLayout chartLayout;
	private final ImageView arrowView;
	private final int position;

	ChartToggleListener(OmissionAdapter adapter, DrawOmissionRecentChartView chartView, RelativeLayout chartLayout, ImageView arrowView, int position)
	{
		this.adapter = adapter;
		this.chartView = chartView;
		this.chartLayout = chartLayout;
		this.arrowView = arrowView;
		this.position = position;
	}

	@Override
	public void onClick(View view)
	{
		// The chart is invalidated on every click. It is posted for redraw again when the panel
		// opens, so it draws at its now-visible size.
		chartView.invalidate();
		if (chartLayout.getVisibility() == View.GONE)
		{
			chartLayout.setVisibility(View.VISIBLE);
			chartView.postInvalidate();
			arrowView.setBackgroundResource(R.drawable.down_arrow_52x26);
			// position is fixed when the row is bound, so the flag is written to the item the row
			// showed at that time.
			adapter.omissions.get(position).showChart = true;
		}
		else
		{
			chartLayout.setVisibility(View.GONE);
			arrowView.setBackgroundResource(R.drawable.left_arrow);
			adapter.omissions.get(position).showChart = false;
		}
	}
}
