/*
 * Caches one member row's rank icon, name, level view, bonus and fans texts and button so
 * HemaiMemberAdapter finds them once per inflated row.
 */
package com.brarevio.lottery.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.lottery.view.ZhanjiLevelView;

final class HemaiMemberViewHolder
{
	public ImageView rankIcon;
	public TextView nameText;
	public ZhanjiLevelView levelView;
	public TextView bonusText;
	public TextView fansText;
	public Button button;
}
