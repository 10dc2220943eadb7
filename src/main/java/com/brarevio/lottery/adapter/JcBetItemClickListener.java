/*
 * Callback that JcBetSfcAdapter gets through setClickListener; SfcRowClickListener calls it with a
 * row's model when that row's choice box is tapped.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.model.JcListItemNewModel;

public interface JcBetItemClickListener
{
	void onItemClick(JcListItemNewModel model);
}
