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
}
