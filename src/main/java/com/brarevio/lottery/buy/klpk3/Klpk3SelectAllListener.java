/*
 * Toggles each select-all entry in specialList, repainting the tile and recounting after each
 * toggle; bindConfig adds that entry only when select-all is enabled.
 */
package com.brarevio.lottery.buy.klpk3;

import android.view.View;

import com.brarevio.lottery.model.CoinViewModel;

final class Klpk3SelectAllListener
	implements View.OnClickListener
{
	final Klpk3PlayView owner;

	Klpk3SelectAllListener(Klpk3PlayView playView)
	{
		this.owner = playView;
	}

	@Override
	public final void onClick(View v)
	{
		for (CoinViewModel model : this.owner.specialList)
		{
			model.isChoose = (!model.isChoose);
			this.owner.setSelectAllBackground(model.isChoose);
			this.owner.updateCounts();
		}
	}
}
