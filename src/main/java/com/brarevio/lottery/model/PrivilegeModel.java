/*
 * Serializable holder of two texts, two image strings and an index.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;

public class PrivilegeModel implements Serializable{


	/**
	 * A fixed serialVersionUID lets saved instances still deserialize while the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	public String title;
	public String content;
	public String img1;
	public String img2;
	public int index;
}
