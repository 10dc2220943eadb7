/*
 * A serializable pair of a game's current issue entity and its jc match data.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;

public class CurrentGameData implements Serializable {

	public CurrentGameItem entity;
	public CurrentGameJcData data;
}
