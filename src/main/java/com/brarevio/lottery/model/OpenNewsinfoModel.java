/*
 * A news link of a draw page: its id and title.
 */
package com.brarevio.lottery.model;

public class OpenNewsinfoModel {

	public int id;
	public String title;
}
