/*
 * The type parameter T sets the type of model, so one generic class serves every reply shape.
 */
package com.brarevio.lottery.model;

/**
 * The envelope of every server reply.
 */
public class BaseDataModel<T> {

	/** 0 = ok; otherwise msg says why (103 login expired, 104 balance too low, ...). */
	public int status;
	public String msg;
	public T model;
	public AdditionModel addition;
}
