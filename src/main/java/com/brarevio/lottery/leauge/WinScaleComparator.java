/*
 * Sorts LanQiuTeamOrderMldel by winscale using right minus left truncated to int: right 60.5
 * against left 40.0 gives 20, so left sorts after right.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.model.LanQiuTeamOrderMldel;

import java.util.Comparator;

// Orders teams by win scale, highest first.
final class WinScaleComparator implements Comparator {

	@Override
	public final int compare(Object left, Object right) {
		return (int) (((LanQiuTeamOrderMldel) right).winscale - ((LanQiuTeamOrderMldel) left).winscale);
	}

	WinScaleComparator(BasketballMatchTab1 basketballmatchtab1) {
		tab = basketballmatchtab1;
	}

    final BasketballMatchTab1 tab;
}
