/*
 * A plain holder of update text content, non-null by default, and an apk string.
 */
package com.brarevio.lottery.model;

public class CheackUpdateModel {

	public String content = "";
	public String apk;
}
