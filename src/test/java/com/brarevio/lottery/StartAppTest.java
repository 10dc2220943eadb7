/*
 * Starts MainActivity, waits for the splash to hide and the hall to list 双色球, then prints the
 * visible text and saves a PNG. The "screen" system property chooses a second screen. A key of
 * CbbApplication.gameModels opens that game through AppUtils.startGameActivity, and any other
 * value is treated as an activity class name. Screenshots go under the "buildDir" property, or
 * "target" when it is unset.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The app's start as the README runs it: `mvn -B -ntp test -Dtest=StartAppTest [-Dscreen=ssq|LoginActivity|...]`.
 * Opens MainActivity as Android would, against the stand-in server, prints what the main screen shows and saves a
 * screenshot under target/; with -Dscreen, opens that game's buy screen (a gamecode) or that activity the same way.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends LotteryTestSupport {

	/** Frames only as the app's clock moves: a buy screen's top-bar arrow animation restarts itself without end. */
	@Before
	public void framesFollowTheClock() {
		// With the choreographer paused, frames run only when the clock moves, so an animation
		// that restarts itself cannot keep the main looper busy.
		ShadowChoreographer.setPaused(true);
	}

	@Test
	public void startsOnTheHallWithTheServersGames() throws Exception {
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor("the splash to end", () -> main.splashView.getVisibility() != View.VISIBLE);
		waitFor("the hall's games", () -> visibleText(main.buyHallView).contains("双色球"));
		show(main, "main screen", "start");

		String screen = System.getProperty("screen", "");
		if (screen.length() > 0) {
			GameModel game = CbbApplication.gameModels.get(screen);
			Activity opened;
			if (game != null) {
				AppUtils.startGameActivity(main, game, null);
				opened = openStarted(main);
			} else {
				// A value with a dot is taken as fully qualified; "LoginActivity" becomes
				// com.brarevio.lottery.LoginActivity.
				String name = screen.contains(".") ? screen : "com.brarevio.lottery." + screen;
				opened = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
						new Intent(main, Class.forName(name))).setup().get();
			}
			// Gives the opened screen time to load before it is captured.
			settle(3000);
			show(opened, screen, "screen-" + screen);
		}
	}

	private static void show(Activity activity, String title, String file) throws Exception {
		String text = visibleText(activity.getWindow().getDecorView());
		// A screen without any visible text fails here rather than yielding an empty capture.
		assertTrue(title + " shows nothing", text.length() > 0);
		File shot = screenshot(activity, System.getProperty("buildDir", "target") + "/" + file + ".png");
		System.out.println("==== " + title + " (" + activity.getClass().getSimpleName() + ") ====\n" + text
				+ "==== screenshot: " + shot + " ====");
	}
}
