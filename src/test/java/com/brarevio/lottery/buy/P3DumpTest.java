package com.brarevio.lottery.buy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.buy.klpk3.BuyKlpk3Activity;
import com.brarevio.lottery.buy.kuai3.NewBuyKuai3Activity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class P3DumpTest extends BuyScreenTestSupport {
	static void both(Activity a, String name) throws Exception {
		screenshot(a, "/tmp/shots-p3/" + name + ".png");
		P3Dump.write(name + ".txt", a.getWindow().getDecorView());
	}

	static void dialog(String name) throws Exception {
		View v = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		v.measure(View.MeasureSpec.makeMeasureSpec(440, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
		v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
		Bitmap b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		b.eraseColor(0xff888888);
		v.draw(new Canvas(b));
		FileOutputStream out = new FileOutputStream("/tmp/shots-p3/" + name + ".png");
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	@Test
	public void ssq() throws Exception {
		signIn();
		BuySsqActivity a = open("ssq");
		both(a, "ssq-board");
		toggleDraws(a);
		both(a, "ssq-draws");
		toggleDraws(a);
		pick(a, 0, 0, 1, 2, 3, 4, 5);
		pick(a, 1, 0);
		tap(a, 2131165361);
		waitFor("stat", () -> dialogText().contains("截至"));
		dialog("ssq-stat");
		clickDialog("关闭");
		tap(a, 2131165277); // 清空 the picks
		tap(a, 2131165277);
		tap(a, 2131165381);
		both(a, "ssq-list");
		tap(a, 2131165383);
		both(a, "ssq-cleared");
	}

	@Test
	public void quick() throws Exception {
		signIn();
		com.brarevio.lottery.MainActivity main = org.robolectric.Robolectric.buildActivity(com.brarevio.lottery.MainActivity.class).setup().get();
		View hall = main.getWindow().getDecorView();
		waitFor("the hall's quick picks", () -> find(hall, "赢500万") != null);
		tapText(hall, "赢500万");
		View buy = main.findViewById(R.id.chase_button);
		Canvas c = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		waitFor("scroll", () -> { hall.draw(c); return seen(buy); });
		screenshot(main, "/tmp/shots-p3/hall-ssq.png");
		buy.performClick();
		BuySsqActivity a = openStarted(main);
		waitFor("the bet list", () -> seen(a.betListLayout) && a.countdown > 0);
		both(a, "quick-list");
		tap(a, 2131165259);
		waitFor("dlg", () -> dialogText().contains("支付金额"));
		dialog("quick-confirm");
	}

	@Test
	public void k3() throws Exception {
		NewBuyKuai3Activity a = open("024");
		both(a, "k3");
		toggleDraws(a);
		both(a, "k3-draws");
	}

	@Test
	public void poker() throws Exception {
		BuyKlpk3Activity a = open("poker3");
		both(a, "poker");
		toggleDraws(a);
		both(a, "poker-draws");
	}

	@Test
	public void x11() throws Exception {
		BuyBaseActivity a = open("106");
		waitFor("the omission of the last draws", () -> a.omissionData.model != null);
		toggleDraws(a);
		both(a, "x11-draws");
	}

	@Test
	public void ssc() throws Exception {
		BuyBaseActivity a = open("018");
		toggleDraws(a);
		both(a, "ssc-draws");
	}

	@Test
	public void ssqList() throws Exception {
		signIn();
		BuySsqActivity a = open("ssq");
		tap(a, 2131165277);
		settle(1500);
		both(a, "ssq-guide");
		tap(a, 2131165381);
		settle(7000);
		both(a, "ssq-list");
		tap(a, 2131165383);
		both(a, "ssq-cleared");
		tap(a, 2131165259);
		waitFor("dlg", () -> dialogText().contains("支付金额"));
		dialog("cleared-confirm");
	}

	static void scan(View v, String path, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE) return;
		String name = "";
		try { name = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { name = "" + v.getId(); }
		String here = path + "/" + v.getClass().getSimpleName() + (name.isEmpty() ? "" : "#" + name);
		boolean zero = v.getWidth() == 0 || v.getHeight() == 0;
		boolean text = v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().trim().length() > 0;
		boolean button = v instanceof android.widget.Button && !text && !zero;
		if ((zero && (v.isClickable() || text)) || button) {
			sb.append(zero ? "ZERO " : "NOWORD ").append(here).append(text ? " '" + ((android.widget.TextView) v).getText() + "'" : "").append(v.isClickable() ? " clickable" : "").append('\n');
		}
		if (v instanceof android.view.ViewGroup && !(v instanceof android.widget.AdapterView && ((android.view.ViewGroup) v).getChildCount() > 3)) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) scan(((android.view.ViewGroup) v).getChildAt(i), here.length() > 400 ? "..." : here, sb);
		} else if (v instanceof android.widget.AdapterView) {
			for (int i = 0; i < 2; i++) scan(((android.view.ViewGroup) v).getChildAt(i), here, sb);
		}
	}

	@Test
	public void scanAll() throws Exception {
		signIn();
		StringBuilder sb = new StringBuilder();
		for (String code : new String[] {"ssq", "ChaoJiDaLeTou", "3d", "PaiLieSan", "PaiLieWu", "307", "QiXingCai", "225", "ShiErXuanEr", "bozhong31", "106", "107", "sh115", "xj115", "018", "006", "klsf", "cqklsf", "024", "poker3"}) {
			BuyBaseActivity a = open(code);
			View d = a.getWindow().getDecorView();
			screenshot(a, "/tmp/shots-p3/scan-" + code + ".png");
			sb.append("== " + code + " board\n");
			scan(d, "", sb);
			tap(a, 2131165277);
			settle(300);
			if (a.findViewById(2131165377).getVisibility() == View.VISIBLE) { tap(a, 2131165381); }
			settle(300);
			screenshot(a, "/tmp/shots-p3/scan-" + code + "-list.png");
			sb.append("== " + code + " list\n");
			scan(d, "", sb);
			tap(a.topBar, R.id.top_view_header_layout);
		}
		java.nio.file.Files.write(java.nio.file.Paths.get("/tmp/shots-p3/scan.txt"), sb.toString().getBytes("UTF-8"));
	}
}
