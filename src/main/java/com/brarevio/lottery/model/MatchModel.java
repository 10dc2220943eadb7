/*
 * League entry; the constructor boxes the int id, so matchId is never null, while matchIcon is
 * passed through and may be null.
 */
package com.brarevio.lottery.model;

public class MatchModel {

	public Integer matchId;
	public String matchName;
	public Integer matchIcon;
	public String country;
	public String continent;

	public MatchModel(int matchId, String matchName, Integer matchIcon, String country, String continent) {
		this.matchId = matchId;
		this.matchName = matchName;
		this.matchIcon = matchIcon;
		this.country = country;
		this.continent = continent;
	}
}
