package com.brarevio.lottery.buy;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.brarevio.lottery.CbbApplication;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class P4ShotsTest extends SportsBuyTestSupport {
	static void dump(View v, String indent, StringBuilder sb) {
		Rect r = new Rect();
		boolean g = v.getGlobalVisibleRect(r);
		String name = "";
		try { name = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { name = "" + v.getId(); }
		sb.append(indent).append(v.getClass().getSimpleName()).append(" id=").append(name)
			.append(" vis=").append(v.getVisibility()).append(" ").append(v.getWidth()).append("x").append(v.getHeight()).append(" g=").append(g).append(r)
			.append(v.isClickable() ? " CLICK" : "")
			.append(v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "").append('\n');
		if (v instanceof ViewGroup && indent.length() < 80) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ", sb);
	}
	static void shot(Activity a, String name) throws Exception {
		screenshot(a, "/tmp/shots-p4/" + name + ".png");
		View v = a.getWindow().getDecorView();
		seen(v);
		StringBuilder sb = new StringBuilder();
		dump(v, "", sb);
		java.nio.file.Files.write(java.nio.file.Paths.get("/tmp/shots-p4/" + name + ".txt"), sb.toString().getBytes("UTF-8"));
	}
	@Test
	public void confirm() throws Exception {
		if (System.getProperty("p4confirm") == null) return;
		signIn();
		BuyJcJzSpfActivity a = open("Sporttrey320");
		a.topView.findViewById(com.brarevio.lottery.R.id.top_view_menu_layout).performClick();
		settle(200);
		shot(a, "league");
		a.findViewById(com.brarevio.lottery.R.id.confirm_btn3).performClick();
		row(a.playListView, 0).findViewById(com.brarevio.lottery.R.id.ll_jcbet_3opt_home).performClick();
		row(a.playListView, 1).findViewById(com.brarevio.lottery.R.id.ll_jcbet_3opt_handicap).performClick();
		row(a.playListView, 2).findViewById(com.brarevio.lottery.R.id.ll_jcbet_3opt_guest).performClick();
		settle(200);
		shot(a, "spf-picked");
		a.findViewById(com.brarevio.lottery.R.id.stop_filter_btn).performClick();
		settle(500);
		shot(a, "confirm");
		a.findViewById(com.brarevio.lottery.R.id.more_chuan_label).performClick();
		settle(200);
		shot(a, "confirm-more");
		a.findViewById(com.brarevio.lottery.R.id.tv_optimization).performClick();
		android.app.Activity o = openStarted(a);
		settle(300);
		shot(o, "optimize");
	}
	@Test
	public void details() throws Exception {
		if (System.getProperty("p4details") == null) return;
		BuyJcJzBfActivity a = open("Sporttrey302");
		row(a.playListView, 0).findViewById(com.brarevio.lottery.R.id.tv_choose).performClick();
		settle(300);
		shot(a, "bf-detail");
		BuyJcJzHhtzActivity h = open("Sporttrey305");
		row(h.playListView, 0).findViewById(com.brarevio.lottery.R.id.ll_jcbet_7opt_hhtz).performClick();
		settle(300);
		shot(h, "hhtz-detail");
		BuyJcJlSfcActivity s = open("Sporttrey308");
		row(s.playListView, 0).findViewById(com.brarevio.lottery.R.id.chooseLayout).performClick();
		settle(300);
		shot(s, "sfc-detail");
		BuyJcBdBfActivity b = open("RQBIFEN");
		row(b.playListView, 0).findViewById(com.brarevio.lottery.R.id.tv_choose).performClick();
		settle(300);
		shot(b, "bdbf-detail");
		BuyJcJlHhtzActivity jh = open("Sporttrey310");
		row(jh.playListView, 0).findViewById(com.brarevio.lottery.R.id.hhtz_layout).performClick();
		settle(300);
		shot(jh, "jlhhtz-detail");
	}
	@Test
	public void lists() throws Exception {
		String codes = System.getProperty("p4codes", "Sporttrey320");
		for (String code : codes.split(",")) {
			Activity a = open(code);
			settle(300);
			shot(a, code);
		}
	}
}
