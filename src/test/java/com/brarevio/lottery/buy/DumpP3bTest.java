package com.brarevio.lottery.buy;

import android.app.Activity;
import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.uitl.AppUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DumpP3bTest extends BuyScreenTestSupport {
	static void state(String when, BuyBaseActivity a) throws Exception {
		Object d = a.menuDrawer;
		StringBuilder sb = new StringBuilder(when + " " + d.getClass().getName());
		for (Class<?> c = d.getClass(); c != null && c != android.view.ViewGroup.class; c = c.getSuperclass())
			for (java.lang.reflect.Field f : c.getDeclaredFields()) {
				String n = f.getName();
				if (n.contains("Offset") || n.contains("State") || n.contains("MenuSize") || n.contains("Overlay") || n.contains("Visible")) {
					f.setAccessible(true);
					sb.append(" ").append(n).append("=").append(f.get(d));
				}
			}
		System.out.println("DUMP " + sb);
	}
	@Test
	public void k3() throws Exception {
		Activity hall = Robolectric.buildActivity(Activity.class).setup().get();
		AppUtils.startGameActivity(hall, CbbApplication.gameModels.get(System.getProperty("gc", "024")), null);
		android.content.Intent i = shadowOf(hall).getNextStartedActivity();
		BuyBaseActivity a = (BuyBaseActivity) Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
		state("start", a);
		for (int k = 0; k < 6; k++) { settle(500); state("t" + k, a); }
		screenshot(a, "/tmp/shots-p3b/" + System.getProperty("shot.tag", "x") + "-first-" + System.getProperty("gc", "024") + ".png");
	}
}
