package com.igexin.sdk;

/**
 * Stand-in for the Getui push SDK's tag (com.igexin.sdk.Tag), which no registry serves: a named tag
 * given to PushManager.setTag.
 */
public class Tag {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
