/*
 * Mutable record for one bet option; its two apply methods rewrite description as the label,
 * prefixed with a signed bonus.
 */
package com.brarevio.lottery.uitl;

public final class BetOption {
	public String								label;
	public String								description;
	public float								odds;
	public float								rebate;
	public String								name;
	public String								value;
	public String								extra;
	public String								tag;
	public String								prefix;
	public int									count;
	final BetBuilder						last;
	
	public BetOption(BetBuilder betBuilder) {
		this.last = betBuilder;
		this.prefix = "";
	}
	
	/**
	 * The bonus is truncated to int before printing, so 3.7 with label "x" gives "+3 x" and -2.5
	 * gives "-2 x". 0.4 gives "+0 x" because only an exact 0 skips the prefix.
	 */
	public final void applyIntBonus(float bonus, String label) {
		this.description = label;
		
		if (bonus != 0) {
			if (bonus < 0) {
				this.description = (new StringBuilder(String.valueOf((int) bonus))).append(" ").append(this.description).toString();
			} else {
        //正数前面加+号
				this.description = (new StringBuilder("+")).append((int) bonus).append(" ").append(this.description).toString();
			}
		}
	}
	
	/**
	 * Same as applyIntBonus but keeps the float text: 1.5 gives "+1.5 x", and 2 gives "+2.0 x".
	 */
	public final void applyFloatBonus(float bonus,String label) {
		this.description=(label);
		if (bonus!=0) {
			if (bonus<0) {
				this.description=(new StringBuilder(String.valueOf(bonus))).append(" ")
						.append(this.description).toString(); 
			}else {
				this.description=(new StringBuilder("+")).append(bonus).append(" ")
						.append(this.description).toString();
			}
		}
	}
}
