/*
 * A serializable pair of strings: a play and its bonus text.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;

public class BonusPlusModel implements Serializable {

	public String play;
	public String bonus;
}
