/*
 * Toggles the chosen flag of the clicked grid item, then redraws the grid and recounts, which
 * notifies the panel's callback. position matches the numberList index because the adapter is
 * built on that list.
 */
package com.brarevio.lottery.buy.klpk3;

import android.view.View;
import android.widget.AdapterView;

final class Klpk3ItemClickListener
	implements AdapterView.OnItemClickListener
{
	final Klpk3PlayView owner;

	Klpk3ItemClickListener(Klpk3PlayView playView)
	{
		this.owner = playView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		this.owner.numberList.get(position).isChoose = (!this.owner.numberList.get(position).isChoose);
		this.owner.adapter.notifyDataSetChanged();
		this.owner.updateCounts();
	}
}
