package com.brarevio.lottery.buy;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

final class P3Dump extends BuyScreenTestSupport {
	static void dump(View v, String indent, StringBuilder sb) {
		Rect r = new Rect();
		boolean g = v.getGlobalVisibleRect(r);
		String name = "";
		try { name = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { name = "" + v.getId(); }
		sb.append(indent).append(v.getClass().getSimpleName()).append(" id=").append(name)
			.append(" vis=").append(v.getVisibility()).append(" ").append(v.getWidth()).append("x").append(v.getHeight()).append(" g=").append(g).append(r)
			.append(v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "").append('\n');
		if (v instanceof ViewGroup && indent.length() < 80) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ", sb);
	}
	static void write(String file, View v) throws Exception {
		seen(v);
		StringBuilder sb = new StringBuilder();
		dump(v, "", sb);
		java.nio.file.Files.write(java.nio.file.Paths.get("/tmp/shots-p3/" + file), sb.toString().getBytes("UTF-8"));
	}
}
