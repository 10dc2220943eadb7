/*
 * Holds only a status code and its message, the same two fields that BaseDataModel carries.
 */
package com.brarevio.lottery.model;

public class BaseStatusModel {

	public int status;
	public String msg;
}
