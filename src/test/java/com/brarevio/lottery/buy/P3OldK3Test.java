package com.brarevio.lottery.buy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class P3OldK3Test extends BuyScreenTestSupport {
	static void grids(View v, ArrayList<AdapterView<?>> out) {
		if (v instanceof AdapterView) out.add((AdapterView<?>) v);
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) grids(((ViewGroup) v).getChildAt(i), out);
	}
	@Test
	public void explore() throws Exception {
		signIn();
		java.io.PrintStream out = new java.io.PrintStream(new java.io.FileOutputStream("/tmp/explore-oldk3.txt"), true, "UTF-8");
		ShadowLog.stream = out;
		Class<?>[] screens = {BuyKuai3Activity.class, BuyHBKuai3Activity.class, BuyJLKuai3Activity.class, BuyJSKuai3Activity.class};
		for (Class<?> c : screens) {
			@SuppressWarnings("unchecked")
			BuyBaseActivity a = openWithCode((Class<BuyBaseActivity>) c, "024");
			out.println("#### " + c.getSimpleName() + " plays=" + (a.playCodes == null ? 0 : a.playCodes.size()));
			int n = a.playCodes == null ? 1 : a.playCodes.size();
			for (int i = 0; i < n; i++) {
				try {
				if (a.playCodes != null) { out.println("## play " + a.playCodes.get(i).playCode + " " + a.playCodes.get(i).playName); play(a, i); }
				settle(100);
				ArrayList<AdapterView<?>> gs = new ArrayList<>();
				grids(a.chooseFrame, gs);
				for (AdapterView<?> g : gs) { out.print(" grid" + g.getCount()); for (int p = 0; p < Math.min(g.getCount(), 3); p++) g.performItemClick(g.getChildAt(p), p, p); break; }
				settle(100);
				int before = a.buyListItems.size();
				tap(a, 2131165280);
				out.println(" bc=" + a.betCount + " list " + before + "->" + a.buyListItems.size() + (a.buyListItems.size() > before ? " item " + a.buyListItems.get(0).playCode + " " + a.buyListItems.get(0).redNum + " z=" + a.buyListItems.get(0).zhushu : "") + " toast=" + ShadowToast.getTextOfLatestToast());
				if (a.buyListItems.size() > before) tap(a, 2131165309);
				} catch (Throwable t) { out.println("## FAIL " + t + " at " + t.getStackTrace()[0] + " " + t.getStackTrace()[1]); }
			}
		}
	}
}
