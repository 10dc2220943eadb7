package com.brarevio.lottery.buy;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class P3ShotTest extends BuyScreenTestSupport {
	@Test
	public void shots() throws Exception {
		signIn();
		for (String code : System.getProperty("codes", "ssq,106,024").split(",")) {
			BuyBaseActivity a = code.equals("024") || code.equals("poker3") ? open(code) : open(code);
			settle(500);
			screenshot(a, "/tmp/p3shots/" + code + ".png");
			pick(a, 0, 0, 1, 2, 3, 4, 5, 6);
			if (code.equals("ssq")) pick(a, 1, 0);
			tap(a, 2131165280);
			settle(800);
			screenshot(a, "/tmp/p3shots/" + code + "-list.png");
			if (code.equals("ssq")) break;
		}
	}
}
