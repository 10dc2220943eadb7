/*
 * A serializable ranking entry holding a display nickname, a bonus string, a picture field and an
 * int.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;

public class BonusRakingModel implements Serializable {

	public String DisNickName;
	public String Bonus;
	public int gp;
	public String pic;
}
