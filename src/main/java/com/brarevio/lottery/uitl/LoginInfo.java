/*
 * Plain data holder of a name and a float weight, without behavior.
 */
package com.brarevio.lottery.uitl;

public final class LoginInfo {
	public float				weight;
	public String				name;
}
