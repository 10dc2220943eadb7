/*
 * Reaches an Android view tree the way a user sees it: by the text it shows, by what is visible,
 * and by list rows in adapter order. find walks visible views depth-first, and click climbs from
 * the match to something clickable. showTab clicks a tab and then renders frames until the page
 * reaches the window's left edge. The list helpers unwrap header and footer adapters, so positions
 * and counts belong to the list's own data. rows and shown flatten a tree into newline-separated
 * text that tests search with contains, startsWith and regular expressions.
 */
package com.brarevio.lottery.jcanalysis;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevio.lottery.LotteryTestSupport;

/** Finding and clicking views by what they show, as a user does; the rows of lists as the lists show them. */
public final class Views {
	private Views() {
	}

	/** The first visible TextView under root showing exactly the text. */
	public static TextView find(View root, String text) {
		// A view that is not seen hides its whole subtree, so text under a hidden view is never
		// found.
		if (!LotteryTestSupport.seen(root)) {
			return null;
		}
		// The match is on the whole trimmed text, so "500元" does not match "2000元" or a longer
		// label that contains it.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				TextView found = find(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Clicks the view showing the text, or its nearest clickable parent. */
	public static void click(View root, String text) {
		View v = find(root, text);
		if (v == null) {
			throw new AssertionError("no view shows " + text);
		}
		// A row's TextView is often not clickable itself. The climb stops at the top View, whose
		// parent is not a View, and that view is clicked even if it is not clickable.
		while (!v.isClickable() && v.getParent() instanceof View) {
			ViewParent parent = v.getParent();
			v = (View) parent;
		}
		v.performClick();
	}

	/** Taps the tab showing the text and draws frames, as the screen does, until the page has slid fully onto it. */
	public static void showTab(View tabs, String text, final View page) throws Exception {
		click(tabs, text);
		// Each poll draws the whole window once into an off-screen 480x800 bitmap, as a screen
		// frame would, so the tab's slide can move on between checks.
		final Canvas frame = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		LotteryTestSupport.waitFor("the page " + text, () -> {
			page.getRootView().draw(frame);
			int[] at = new int[2];
			page.getLocationInWindow(at);
			// A page still sliding in sits to the right of x 0, so an x of exactly 0 means the
			// slide has ended.
			return LotteryTestSupport.seen(page) && at[0] == 0;
		});
	}

	/** The list's own adapter, without the header and footer rows a ListView wraps it in. */
	public static ListAdapter adapter(ListView list) {
		ListAdapter adapter = list.getAdapter();
		// ListView wraps its adapter once headers or footers are added. Unwrapping keeps header
		// rows out of counts and positions.
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	/** The number of rows a list holds. */
	public static int count(ListView list) {
		// A list with no adapter yet counts as 0, so a wait for count > 0 keeps polling until data
		// is set.
		return adapter(list) == null ? 0 : adapter(list).getCount();
	}

	/** The row of the list's own adapter at the position, as the list shows it. */
	public static View row(ListView list, int position) {
		// Shifts past the headers: with one header view, position 0 becomes list position 1.
		return LotteryTestSupport.rowOnScreen(list, position + list.getHeaderViewsCount());
	}

	/** The texts of all rows of a list, one row a line. */
	public static String rows(ListView list) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count(list); i++) {
			// Newlines inside a row become spaces, so each row takes exactly one line and callers
			// can split the result on '\n'.
			sb.append(LotteryTestSupport.visibleText(row(list, i)).replace('\n', ' ')).append('\n');
		}
		return sb.toString();
	}

	/** What the view shows, with the rows of the lists under it, one row a line. */
	public static String shown(View root) {
		StringBuilder sb = new StringBuilder();
		shown(root, sb);
		return sb.toString();
	}

	private static void shown(View view, StringBuilder sb) {
		if (!LotteryTestSupport.seen(view)) {
			return;
		}
		// A list's text comes from its adapter rows through rows(). It returns at once, so its
		// child views are not read a second time.
		if (view instanceof ListView) {
			sb.append(rows((ListView) view));
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.toString().trim().length() > 0) {
				sb.append(text.toString().trim()).append('\n');
			}
		}
		// Other AdapterViews, such as grids, are not walked, so their cells do not appear in the
		// text.
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				shown(group.getChildAt(i), sb);
			}
		}
	}

	/** A finger dragging down over the view, from its middle. */
	public static void pullDown(View view) {
		long t = android.os.SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		float y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Twenty moves, 20 px and 20 ms apart, drag the finger 400 px down before it lifts at 500
		// ms.
		for (int d = 20; d <= 400; d += 20) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + d, MotionEvent.ACTION_MOVE, x, y + d, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y + 400, 0));
	}

	/** A finger dragging up over the view, from low on it: the screen's header folds into the title bar. */
	public static void pushUp(View view) throws Exception {
		long t = android.os.SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		float y = view.getHeight() * 3 / 4f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Fifteen moves of 20 px drag the finger 300 px up, starting three quarters of the way
		// down the view.
		for (int d = 20; d <= 300; d += 20) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + d, MotionEvent.ACTION_MOVE, x, y - d, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y - 300, 0));
		// Waits a second after lifting so the header has time to finish folding before the caller
		// measures it.
		LotteryTestSupport.settle(1000);
	}

	/** The view's top in its window, as a user sees it. */
	public static int top(View view) {
		LotteryTestSupport.seen(view);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		return at[1];
	}
}
