/*
 * Holds a list of bet options with a multiplier and derives two figures from their odds: a payout
 * and a plain sum.
 */
package com.brarevio.lottery.uitl;

import java.util.ArrayList;

public final class BetGroup {
	final BetBuilder									last;
	public ArrayList<BetOption>				items;
	public int												multiple;
	public boolean										enabled;
	
	public BetGroup(BetBuilder betBuilder) {
		this.last = betBuilder;
		this.items = new ArrayList<BetOption>();
		this.multiple = 1;
		this.enabled = true;
	}
	
	/**
	 * Payout is 2 times the product of all odds times multiple: odds 1.5 and 2.0 with multiple 3
	 * give 2*1.5*2.0*3 = 18, and an empty group gives 2*multiple.
	 */
	public final float getPayout() {
		float payout = 2;
		
		for (int i = 0; i < this.items.size(); i++) {
			payout *= this.items.get(i).odds;
		}
		
		return payout * this.multiple;		
	}
	
	public final float getOddsSum() {
		float sum = 0;
		
		for (int i = 0; i < this.items.size(); i++) {
			sum += this.items.get(i).odds;
		}
		
		return sum;
	}
}
