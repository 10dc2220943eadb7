/*
 * A ball and its omission count, both kept as strings.
 */
package com.brarevio.lottery.model;

public class OpenOmssionballsModel {

	public String Ball;
	public String Count;
}
