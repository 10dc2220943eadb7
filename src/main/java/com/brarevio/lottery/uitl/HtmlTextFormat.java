/*
 * Turns server text into HTML for display. colorizeTags maps red and blue pseudo-tags to font
 * colors, and formatNumberText replaces commas and &amp; separators in bet numbers with
 * non-breaking spaces, adding a bar for the listed play codes.
 */
package com.brarevio.lottery.uitl;

/**
 * 文本html标签显示
 * 
 * 
 */
public final class HtmlTextFormat {

	/**
	 * Blank or null text is returned as is; otherwise, e.g., "<red>5</red>" becomes "<font
	 * color=\"#d24c0a\">5</font>".
	 */
	public static String colorizeTags(String text) {
		if (TextUtil.isNotBlank(text)) {
			text = text.replace("<red>", "<font color=\"#d24c0a\">")
					.replace("</red>", "</font>")
					.replace("<blue>", "<font color=\"#0a6dd2\">").replace("</blue>", "</font>");
		}
		return text;
	}

	/**
	 * text must not be null, since replace is called on it for every code.
	 */
	public static String formatNumberText(String text,String code) {
		// 定位胆 显示
		if ("110-00-01".equals(code) || "110-00-02".equals(code)
				|| "002-01-01".equals(code) || "002-01-02".equals(code)
				|| "108-01-01".equals(code) || "108-01-02".equals(code)
				|| "109-00-01".equals(code) || "109-00-02".equals(code)
				|| PlayCodeUtil.isPrimary09(code)
				|| PlayCodeUtil.isPrimary10(code)
				|| "cqklsf-04-01".equals(code) || "cqklsf-04-02".equals(code)
				|| "cqklsf-09-01".equals(code) || "cqklsf-09-02".equals(code)
				|| "025-04-01".equals(code) || "025-04-02".equals(code)
				|| "025-09-01".equals(code) || "025-09-02".equals(code)
				|| "018-13-01".equals(code) 
				|| "018-13-02".equals(code)
				|| "018-05-01".equals(code)
				|| "018-05-02".equals(code)
				|| "018-03-01".equals(code)
				|| "018-03-02".equals(code)
				|| "018-02-01".equals(code)
				|| "018-02-02".equals(code)
				|| "006-13-01".equals(code) 
				|| "006-13-02".equals(code)
				|| "006-05-01".equals(code)
				|| "006-05-02".equals(code)
				|| "006-03-01".equals(code)
				|| "006-03-02".equals(code)
				|| "006-02-01".equals(code)
				|| "006-02-02".equals(code)) {
			// This must run before the plain comma replace. For the listed codes "1,2" becomes
			// "1&nbsp;|&nbsp;2"; otherwise it becomes "1&nbsp;2".
			text = text.replace(",", "&nbsp;|&nbsp;");
		}

		text = text.replace(",", "&nbsp;");// 数字缩紧
		// "a&amp;b" becomes "a&nbsp;&&nbsp;b".
		text = text.replace("&amp;", "&nbsp;&&nbsp;");// 分隔符缩紧

		return text;
	}
}
