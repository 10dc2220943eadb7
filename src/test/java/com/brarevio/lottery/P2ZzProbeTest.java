package com.brarevio.lottery;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

public class P2ZzProbeTest extends P2Support {
	@Test
	public void probe() throws Exception {
		ShadowChoreographer.setPaused(true);
		SettingActivity set = Robolectric.buildActivity(SettingActivity.class).setup().get();
		System.out.println("PROBE1 [" + visibleText(set.getWindow().getDecorView()) + "] w=" + set.getWindow().getDecorView().getWidth());
		settle(200);
		System.out.println("PROBE2 [" + visibleText(set.getWindow().getDecorView()) + "]");
	}
}
