package com.brarevio.lottery;

import android.app.Activity;
import android.content.Intent;
import java.util.LinkedHashSet;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ScratchStartTest extends P2Support {
	@Test
	public void scratch() throws Exception {
		signIn();
		for (String n : System.getProperty("names", "ZuiqiActivity").split(",")) {
			Class<? extends Activity> cls = Class.forName("com.brarevio.lottery." + n).asSubclass(Activity.class);
			try {
				Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup();
				System.err.println("SCRATCH OK " + n);
			} catch (Throwable t) {
				LinkedHashSet<String> frames = new LinkedHashSet<String>();
				for (StackTraceElement e : t.getStackTrace()) if (e.getClassName().startsWith("com.brarevio")) frames.add(e.toString());
				System.err.println("SCRATCH " + n + " " + t + "\n  " + String.join("\n  ", frames));
			}
		}
	}
}
