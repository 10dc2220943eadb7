/*
 * A plain holder of one boolean, which is false until it is set.
 */
package com.brarevio.lottery.model;

public class AttentionModel {

	public boolean ishave;
}
