package com.brarevio.lottery.buy;

import android.app.Activity;
import android.view.View;

import com.brarevio.lottery.buy.klpk3.BuyKlpk3Activity;
import com.brarevio.lottery.buy.kuai3.NewBuyKuai3Activity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
}
