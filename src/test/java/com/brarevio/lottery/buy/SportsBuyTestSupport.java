/*
 * Opens sports-lottery buy screens as the hall does and taps them as a finger would. For
 * BuyJcBaseActivity screens, open waits until the match list is filled. Outside category 4 it also
 * waits until the first match's rank has arrived, so tests read complete rows. All taps go through
 * one private tap, which scrolls the view in, requires it on screen and passes the click to the
 * nearest clickable ancestor.
 */
package com.brarevio.lottery.buy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.uitl.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Opens the sports-lottery buy screens from the hall with their game code and reads their lists. */
public abstract class SportsBuyTestSupport extends LotteryTestSupport {

	/** The game's screen as the hall opens it (AppUtils.startGameActivity), once its first reply is shown. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T open(String gameCode) throws Exception {
		Activity hall = Robolectric.buildActivity(Activity.class).setup().get();
		AppUtils.startGameActivity(hall, CbbApplication.gameModels.get(gameCode), null);
		Intent intent = shadowOf(hall).getNextStartedActivity();
		// The class named in the intent is built with that same intent, so the extras the hall set
		// reach the screen.
		T screen = (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
		// Only BuyJcBaseActivity screens are waited on; any other screen returns as soon as setup
		// ends.
		if (screen instanceof BuyJcBaseActivity) {
			final BuyJcBaseActivity jc = (BuyJcBaseActivity) screen;
			// The team ranks (ScheduleList) follow the list for 竞足 and 北单.
			waitFor("the match list", () -> jc.playListView.getAdapter() != null && jc.playListView.getAdapter().getCount() > 0
					&& (AppUtils.getGameCategory(jc.gameCode) == 4 || jc.matchItems.get(0).homeorder != null));
		}
		return screen;
	}

	/** Row i of a list as the list draws it. */
	protected static View row(AdapterView<?> list, int i) {
		return rowOnScreen(list, i);
	}

	/** Clicks the view of that id as a finger would: scrolled onto the screen, and seen there. */
	protected static void tap(Activity activity, int id) {
		tap(activity.findViewById(id));
	}

	protected static void tap(View root, int id) {
		tap(root.findViewById(id));
	}

	/** A finger on the view: the nearest clickable view holding it takes the click. */
	private static void tap(View view) {
		reveal(view);
		if (!seen(view)) {
			throw new AssertionError(view + " is not on screen");
		}
		// A child such as a label gets the click through its clickable parent; the climb stops at
		// the topmost view.
		while (!view.isClickable() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		view.performClick();
	}

	/** Clicks item i of a grid or list as a finger would. */
	protected static void tapItem(AdapterView<?> list, int i) {
		// The adapter's own item id is passed, not the position.
		list.performItemClick(row(list, i), i, list.getAdapter().getItemId(i));
	}

	/** Clicks the view a user sees showing exactly that text under root. */
	protected static void tapText(View root, String text) {
		View view = find(root, text);
		if (view == null) {
			// The visible text is included so a failure shows what was on screen.
			throw new AssertionError("no \"" + text + "\" on screen: " + visibleText(root));
		}
		tap(view);
	}

	/** Presses 确定 in the dialog shown last, once it is on screen. */
	protected static void pressOk() throws Exception {
		// Waits until 确定 is present in the newest dialog before clicking it.
		waitFor("the dialog", () -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
		clickDialog("确定");
	}
}
