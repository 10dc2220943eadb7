/*
 * Holds a psid string with an integer status.
 */
package com.brarevio.lottery.model;

public class PsidModel {
	public String psid;
	public int status;
	
}
