/*
 * Serializable play option: code and name, empty by default, bonus text and two flags.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;

public class PlayCodeModel implements Serializable {

	public String playCode = "";
	public String playName = "";
	public String bonusStr;
	public boolean isSelected;
	public boolean isBonusPlus;
}
