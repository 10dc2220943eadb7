/*
 * A plain holder of one int, retcode, which is 0 until it is set.
 */
package com.brarevio.lottery.model;

public class BetResultModel {

	public int retcode;
}
