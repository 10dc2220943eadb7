package com.brarevio.lottery.buy;

import android.app.Activity;
import android.view.View;

import com.brarevio.lottery.buy.klpk3.BuyKlpk3Activity;
import com.brarevio.lottery.buy.kuai3.NewBuyKuai3Activity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

//@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class P3DumpTest extends BuyScreenTestSupport {
	static void both(Activity a, String name) throws Exception {
		screenshot(a, "/tmp/shots-p3/" + name + ".png");
		P3Dump.write(name + ".txt", a.getWindow().getDecorView());
	}

	@Test
	public void k3() throws Exception {
		NewBuyKuai3Activity a = open("024");
		both(a, "k3");
	}

	@Test
	public void poker() throws Exception {
		BuyKlpk3Activity a = open("poker3");
		both(a, "poker");
	}

	@Test
	public void x11() throws Exception {
		BuyBaseActivity a = open("106");
		waitFor("the omission of the last draws", () -> a.omissionData.model != null);
		both(a, "x11");
	}

	@Test
	public void ssqDan() throws Exception {
		signIn();
		BuySsqActivity a = open("ssq");
		pick(a, 0, 0, 1, 2, 3, 4, 5, 6, 7);
		pick(a, 1, 0);
		confirm(a);
		System.out.println("SEL0 " + area(a, 0).getSelectedCount() + " " + a.choosePanel.getVisibility() + " " + a.betListLayout.getVisibility());
		tap(a, 2131165309); // 添加: back to picking
		System.out.println("SEL1 " + area(a, 0).getSelectedCount() + " " + a.choosePanel.getVisibility() + " " + a.betListLayout.getVisibility());
		try {
			pick(a, 0, 33, 0, 1, 33);
		} finally {
			both(a, "ssqdan");
		}
	}

	@Test
	public void ssqStat() throws Exception {
		BuySsqActivity a = open("ssq");
		pick(a, 0, 0, 1, 2, 3, 4, 5);
		pick(a, 1, 0);
		tap(a, 2131165361);
		settle(2000);
		both(a, "ssqstat");
		P3Dump.write("ssqstat-dialog.txt", ShadowDialog.getLatestDialog().getWindow().getDecorView());
		System.out.println("TOAST " + toast());
	}

	@Test
	public void hall() throws Exception {
		signIn();
		com.brarevio.lottery.MainActivity main = org.robolectric.Robolectric.buildActivity(com.brarevio.lottery.MainActivity.class).setup().get();
		settle(5000);
		both(main, "hall");
		View buy = main.findViewById(com.brarevio.lottery.R.id.chase_button);
		System.out.println("BUY " + buy + " " + (buy == null ? "" : buy.isShown() + " " + buy.getWidth() + "x" + buy.getHeight()));
	}

	@Test
	public void oldK3() throws Exception {
		BuyBaseActivity a = openWithCode(BuyKuai3Activity.class, "024");
		both(a, "oldk3");
	}

	@Test
	public void shake() throws Exception {
		NewBuyKuai3Activity a = open("k3");
		System.out.println("SHK0 " + a.chaseEnabled + " " + a.menuOpen + " " + a.currentPlayCode);
		android.hardware.Sensor sensor = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER);
		a.shakeListener.onSensorChanged(org.robolectric.shadows.SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {0, 0, 0}).build());
		Thread.sleep(100);
		a.shakeListener.onSensorChanged(org.robolectric.shadows.SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {40, 40, 40}).build());
		View window = a.getWindow().getDecorView();
		android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 40; i++) {
			seen(window);
			window.draw(canvas);
			settle(100);
			if (i % 10 == 0) { both(a, "shake" + i); }
		}
		System.out.println("SHK1 " + a.betCount + " " + a.menuOpen);
	}

	@Test
	public void shake2() throws Exception {
		NewBuyKuai3Activity a = open("k3");
		android.hardware.Sensor sensor = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER);
		a.shakeListener.onSensorChanged(org.robolectric.shadows.SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {0, 0, 0}).build());
		Thread.sleep(100);
		a.shakeListener.onSensorChanged(org.robolectric.shadows.SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {40, 40, 40}).build());
		View window = a.getWindow().getDecorView();
		android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888));
		final long start = System.currentTimeMillis();
		try {
		waitFor("the dice to settle on a sum", () -> {
			window.invalidate();
			View roll = a.findViewById(com.brarevio.lottery.R.id.rollLayout);
			android.graphics.Rect r = new android.graphics.Rect();
			View d = a.findViewById(com.brarevio.lottery.R.id.dice1View);
			System.out.println("SHK " + (System.currentTimeMillis() - start) + " " + roll.getVisibility() + " " + d.getGlobalVisibleRect(r) + r + " " + d.getAnimation() + " " + a.betCount + " " + android.os.SystemClock.uptimeMillis() + " " + window.getDrawingTime());
			return a.betCount == 1;
		});
		} finally { both(a, "shake2"); }
	}
}
