/*
 * Sorts LanQiuTeamOrderMldel entries by homewinscale, turning the float difference into an int
 * comparison result.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.model.LanQiuTeamOrderMldel;

import java.util.Comparator;

// Orders teams by home win scale, highest first.
final class HomeWinScaleComparator implements Comparator {

	@Override
	public final int compare(Object left, Object right) {
		// Right minus left gives descending order: right 0.75 and left 0.60 give 150, so left
		// sorts after right; gaps below 0.001 truncate to 0 and compare as equal.
		return (int) (1000F * (((LanQiuTeamOrderMldel) right).homewinscale - ((LanQiuTeamOrderMldel) left).homewinscale));
	}

	HomeWinScaleComparator(BasketballMatchTab1 basketballmatchtab1) {
		tab = basketballmatchtab1;
	}

    final BasketballMatchTab1 tab;
}
