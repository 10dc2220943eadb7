package com.brarevio.lottery.buy;

import com.brarevio.lottery.buy.kuai3.NewBuyKuai3Activity;
import com.brarevio.lottery.buy.klpk3.BuyKlpk3Activity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotsP3bTest extends BuyScreenTestSupport {
	static String tag() { return System.getProperty("shot.tag", "x"); }

	@Test
	public void boards() throws Exception {
		for (String gc : new String[] {"ssq", "ChaoJiDaLeTou", "3d", "307", "106"}) {
			BuyBaseActivity a = open(gc);
			pick(a, 0, 0, 2, 4);
			if (a.getChoosePart().getItemCount() > 1) pick(a, 1, 1);
			settle(3000);
			screenshot(a, "/tmp/shots-p3b/" + tag() + "-" + gc + ".png");
		}
	}

	@Test
	public void kuai3() throws Exception {
		NewBuyKuai3Activity a = openWithCode(NewBuyKuai3Activity.class, "024");
		settle(3000);
		toggleDraws(a);
		settle(1000);
		screenshot(a, "/tmp/shots-p3b/" + tag() + "-k3.png");
	}

	@Test
	public void klpk3() throws Exception {
		BuyKlpk3Activity a = openWithCode(BuyKlpk3Activity.class, "poker3");
		settle(3000);
		tapCells((android.widget.AdapterView<?>) a.chooseFrame.findViewById(com.brarevio.lottery.R.id.play_gridview), 0, 1);
		settle(300);
		screenshot(a, "/tmp/shots-p3b/" + tag() + "-klpk3.png");
		for (int p : new int[] {6, 7, 8, 9, 10, 11}) {
			play(a, p);
			settle(500);
			tapCells((android.widget.AdapterView<?>) a.chooseFrame.findViewById(com.brarevio.lottery.R.id.play_gridview), 1);
			settle(300);
			screenshot(a, "/tmp/shots-p3b/" + tag() + "-klpk3-" + p + ".png");
		}
	}
}
