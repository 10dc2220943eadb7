/*
 * Splits a payment SDK result string into its resultStatus and memo values, and turns the status
 * into a message for the user. The constructor does all the parsing. Both fields start as empty
 * strings, so a null input or a missing part leaves them empty and the getters still return
 * non-null text.
 */
package com.brarevio.lottery.model;

public class AlipayResultModel {

	private String resultStatus = "";
	private String memo = "";

	/** Parses the SDK's "resultStatus={9000};memo={...};result={...}". */
	public AlipayResultModel(String sdkResult) {
		if (sdkResult == null) {
			return;
		}
		String[] parts = sdkResult.split(";");
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i];
			// Parts are matched by prefix, and a later part with the same key overwrites an
			// earlier one; parts with any other key are skipped.
			if (part.startsWith("resultStatus")) {
				resultStatus = valueOf(part, "resultStatus");
			} else if (part.startsWith("memo")) {
				memo = valueOf(part, "memo");
			}
		}
	}

	private static String valueOf(String part, String key) {
		String prefix = key + "={";
		// The last "}" ends the value; for example, "memo={a}b}" gives "a}b".
		int end = part.lastIndexOf("}");
		// A part that starts with the key but not with the key followed by "={", or one with no
		// closing brace after the prefix, gives "".
		if (!part.startsWith(prefix) || end < prefix.length()) {
			return "";
		}
		return part.substring(prefix.length(), end);
	}

	public String getResultStatus() {
		return resultStatus;
	}

	/** The SDK's memo, or the text of the status code when the memo is empty. */
	public String getResultInfo() {
		if (memo.length() > 0) {
			return memo;
		}
		// With no memo, the text comes from the status code: each of the five known codes has its
		// own text, and any other code falls through to the last return.
		if ("9000".equals(resultStatus)) {
			return "支付成功";
		} else if ("8000".equals(resultStatus)) {
			return "正在处理中";
		} else if ("4000".equals(resultStatus)) {
			return "订单支付失败";
		} else if ("6001".equals(resultStatus)) {
			return "用户中途取消";
		} else if ("6002".equals(resultStatus)) {
			return "网络连接出错";
		}
		return "支付失败";
	}
}
