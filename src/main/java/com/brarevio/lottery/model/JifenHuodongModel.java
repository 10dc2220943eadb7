/*
 * Serializable holder for one points event, read through its public fields.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;

public class JifenHuodongModel implements Serializable {

	/** Points collected and needed for the current points event, and its page. */
	public float cur;
	public float need;
	public String url;
}
