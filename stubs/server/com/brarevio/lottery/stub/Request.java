package com.brarevio.lottery.stub;

import java.util.Map;

/**
 * One request to the lottery server stand-in (see LotteryServer): the action, the base path it came
 * on ("api", "data", "news" or "update"), the query and form parameters together, the uploaded files
 * (multipart "file" parts, by field name) and the shared state.
 */
public final class Request {
	public final String host;
	public final String action;
	public final Map<String, String> params;
	public final Map<String, byte[]> files;
	public final State state;

	Request(String host, String action, Map<String, String> params, Map<String, byte[]> files, State state) {
		this.host = host;
		this.action = action;
		this.params = params;
		this.files = files;
		this.state = state;
	}

	/** The parameter's value, or "" when absent. */
	public String param(String name) {
		String value = params.get(name);
		return value == null ? "" : value;
	}

	public int intParam(String name, int defaultValue) {
		try {
			return Integer.parseInt(param(name).trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/** The signed-in account of the request's "token", or null. */
	public Account account() {
		return state.accountByToken(param("token"));
	}
}
