/*
 * A plain holder of one string array, which is null until it is assigned.
 */
package com.brarevio.lottery.model;

public class AdressModel {

	public String[] list;
}
