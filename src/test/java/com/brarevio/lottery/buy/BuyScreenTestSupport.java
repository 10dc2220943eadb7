/*
 * Opens buy screens the way the hall does and drives them through taps. open and openWithCode both
 * end in launch, which waits for the countdown and issue to load and closes the last-draws panel
 * if it is open, so every test starts on the board. Picking, confirming and editing go through
 * pick, confirm and confirmAndEdit. These rely on reveal and seen to scroll a view in and require
 * it to be visible before clicking. Choreographer frames stay paused in every test, so animations
 * advance only while the helpers wait.
 */
package com.brarevio.lottery.buy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.LotteryTestSupport;
import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BuyListItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.BallChooseView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** Opens a buy screen as the hall does and picks balls on it as a user taps them. */
public abstract class BuyScreenTestSupport extends LotteryTestSupport {

	/**
	 * Frames only as the app's clock moves (waitFor, settle): left to itself, Robolectric runs the frames of the top
	 * bar's arrow animation, which restarts itself until the screen stops it, one after another without end.
	 */
	@Before
	public void framesFollowTheClock() {
		ShadowChoreographer.setPaused(true);
	}

	/** The game's screen opened through AppUtils.startGameActivity, once its issue has loaded. */
	protected static <T extends BuyBaseActivity> T open(String gameCode) throws Exception {
		// A bare activity is the starting point; the intent startGameActivity starts from it is
		// read back through its shadow and launched.
		Activity hall = Robolectric.buildActivity(Activity.class).setup().get();
		AppUtils.startGameActivity(hall, CbbApplication.gameModels.get(gameCode), null);
		return launch(shadowOf(hall).getNextStartedActivity());
	}

	/** The screen of that class opened with the gamecode extra, as the hall passes it to 快3 and 快乐扑克3. */
	protected static <T extends BuyBaseActivity> T openWithCode(Class<T> cls, String gameCode) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
		intent.putExtra("gamecode", gameCode);
		return launch(intent);
	}

	@SuppressWarnings("unchecked")
	private static <T extends BuyBaseActivity> T launch(Intent intent) throws Exception {
		Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
		final T activity = Robolectric.buildActivity(cls, intent).setup().get();
		// Both must hold before this returns, so callers never tap a board whose issue has not yet
		// arrived.
		waitFor("the current issue of " + cls.getSimpleName(), () -> activity.countdown > 0 && activity.currentIssue.length() > 0);
		if (activity.menuOpen) { // a first visit shows the last draws over the board: the user closes them
			toggleDraws(activity);
		}
		return activity;
	}

	/** Taps the issue bar (快3 and 快乐扑克3: their own issue views), which opens or closes the last draws. */
	protected static void toggleDraws(BuyBaseActivity activity) throws Exception {
		// The state is read before the click, so the wait below aims at the opposite drawer state.
		final boolean open = activity.menuOpen;
		// 快3 and 快乐扑克3 screens carry their own issue views; the shared issueBar is used only when
		// neither is present.
		View bar = activity.kuai3IssueView != null ? activity.kuai3IssueView.findViewById(R.id.show_more_info_ll)
				: activity.klpk3IssueView != null ? activity.klpk3IssueView.findViewById(R.id.click_area) : activity.issueBar;
		Assert.assertTrue("the issue bar is not on screen", seen(bar));
		bar.performClick();
		waitFor("the draws to " + (open ? "close" : "open"), () -> activity.menuDrawer.getDrawerState()
				== (open ? net.simonvt.menudrawer.MenuDrawer.STATE_CLOSED : net.simonvt.menudrawer.MenuDrawer.STATE_OPEN));
	}

	/** The balls of one area of the board. */
	protected static BallChooseView area(BuyBaseActivity activity, int part) {
		return activity.getChoosePart().getItem(part).getBallChooseView();
	}

	/** Taps the balls at the given positions of one area, each scrolled onto the screen as a finger would. */
	protected static void pick(BuyBaseActivity activity, int part, int... positions) {
		tapCells((AdapterView<?>) area(activity, part).findViewById(R.id.gridView), positions);
	}

	/** Taps the cells at the given positions of a grid the screen shows whole, each scrolled onto the screen. */
	protected static void tapCells(AdapterView<?> grid, int... positions) {
		for (int p : positions) {
			// The grid is laid out again on every pass, since the previous click may have changed
			// its cells.
			seen(grid); // laid out as the next frame would, so the grid holds the cells it shows
			// A child index equals the adapter position only while the grid starts at its first
			// cell, which is why the grid must be shown whole.
			View cell = grid.getChildAt(p);
			reveal(cell);
			Assert.assertTrue("cell " + p + " is not on screen", seen(cell));
			// The position doubles as the item id.
			grid.performItemClick(cell, p, p);
		}
	}

	/** Opens the play panel from the title and chooses the play at that position. */
	protected static void play(BuyBaseActivity activity, int position) {
		// The title tap opens the play panel first; its rows come on screen only after that.
		tap(activity.topBar, R.id.top_view_toggle_layout);
		View row = rowOnScreen(activity.numberGrid, position);
		activity.numberGrid.performItemClick(row, position, position);
	}

	/** Taps 添加 on the bet list's top bar: back to the board. */
	protected static void addMore(BuyBaseActivity activity) {
		Assert.assertTrue("no 添加 on screen", tapText(activity.betListTopBar, "添加"));
	}

	/** The bet list's entry at that index, as the list shows it. */
	protected static View betRow(BuyBaseActivity activity, int index) {
		// List positions count header views, so bet index 0 sits right after them.
		return rowOnScreen(activity.listView, activity.listView.getHeaderViewsCount() + index);
	}

	/** Confirms the picks into the bet list and returns the newest entry. */
	protected static BuyListItemModel confirm(BuyBaseActivity activity) {
		int before = activity.buyListItems.size();
		tap(activity, 2131165280);
		// The message is the latest toast, so a refused confirmation shows why no entry was added.
		Assert.assertEquals(String.valueOf(ShadowToast.getTextOfLatestToast()), before + 1, activity.buyListItems.size());
		// Index 0 is read as the newest entry, so confirmed bets are expected at the head of the
		// list.
		return activity.buyListItems.get(0);
	}

	/** Taps the view with the given id, scrolled onto the screen as a finger would; it must be on screen. */
	protected static void tap(Activity activity, int id) {
		tap(activity.getWindow().getDecorView(), id);
	}

	/** Taps the view with the given id under root, scrolled onto the screen as a finger would; it must be on screen. */
	protected static void tap(View root, int id) {
		View v = root.findViewById(id);
		reveal(v);
		Assert.assertTrue(v.getResources().getResourceEntryName(id) + " is not on screen", seen(v));
		v.performClick();
	}

	/** Taps the first visible view under root that shows exactly this text (or its clickable parent). */
	protected static boolean tapText(View root, String text) {
		// An unseen root ends the search for its whole subtree.
		if (!seen(root)) {
			return false;
		}
		// Labels are compared after trimming, so padding spaces around a label don't stop a match.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
			View v = root;
			// The click goes to the nearest clickable ancestor; the climb stops at the topmost
			// view if none is clickable.
			while (!v.isClickable() && v.getParent() instanceof View) {
				v = (View) v.getParent();
			}
			v.performClick();
			return true;
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (tapText(group.getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** What the bet line (count and amount) shows. */
	protected static String betLine(BuyBaseActivity activity) {
		// For example, "共7注" and "14元" give "共7注 14元". A label that carries its own trailing space
		// would leave two spaces, which the replace collapses to one.
		return (activity.betCountText.getText() + " " + activity.priceText.getText()).replace("  ", " ").trim();
	}

	/** Confirms the picks, taps edit on the new list entry and checks the board shows the same picks. */
	protected static void confirmAndEdit(BuyBaseActivity a, String what) {
		// Selections are copied per area before confirming, so the board read after the edit tap
		// is compared with what was picked.
		List<ArrayList<String>> picked = new ArrayList<ArrayList<String>>();
		for (int i = 0; i < a.getChoosePart().getItemCount(); i++) {
			picked.add(area(a, i).getSelectedTexts());
		}
		confirm(a);
		// The new entry is at list index 0, matching what confirm returns.
		tap(betRow(a, 0), 2131166049);
		for (int i = 0; i < picked.size(); i++) {
			Assert.assertEquals(what + " area " + i, picked.get(i), area(a, i).getSelectedTexts());
		}
		tap(a, 2131165280); // saved again in place
	}
}
