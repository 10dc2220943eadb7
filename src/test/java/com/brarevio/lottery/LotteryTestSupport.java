/*
 * Base for the Robolectric UI tests, run with the looper paused so nothing on the main thread
 * happens until a test lets it. Each test gets a fresh LotteryServer with the app's ApiUrls
 * pointed at it and the static session in CbbApplication cleared. After the test, open screens are
 * torn down, background AsyncTasks are drained and the server stops. Tests move the app on with
 * waitFor and settle, and read the screen only through seen, so hidden or clipped text never
 * counts; the text, search and dialog helpers all rest on that check.
 */
package com.brarevio.lottery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserModel;
import com.brarevio.lottery.stub.LotteryServer;
import com.brarevio.lottery.stub.State;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.HttpClientHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the stand-in lottery server on a free port of 127.0.0.1 for each test and points the app at it, the way the
 * app's own start is pointed at it; helpers to wait for the app's background requests and to read what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class LotteryTestSupport {
	/**
	 * The seeded account's credentials, used by signIn and by tests that type into the login
	 * screen.
	 */
	public static final String MOBILE = "13800138000";
	public static final String PASSWORD = "123456";

	protected LotteryServer server;

	@Before
	public final void startServer() throws Exception {
		server = new LotteryServer();
		// Port 0 lets the server take any free port. The URLs it ends up on are read back by
		// pointAppAt.
		server.start(0);
		pointAppAt(server);
		// The session lives in static fields, which outlast one test in the same class loader.
		CbbApplication.token = "";
		CbbApplication.balance = 0F;
		CbbApplication.points = 0;
		CbbApplication.userModel = new UserModel();
		CbbApplication.activityStack.clear();
	}

	@After
	public final void stopServer() throws Exception {
		// The screens still open stop their timers and threads as they do when closed: left running, they would post
		// into the next test's looper. (The main screen's closing ends the process, as the app's exit.)
		for (Activity screen : new ArrayList<Activity>(CbbApplication.activityStack)) {
			if (screen instanceof BaseActivity && !(screen instanceof MainActivity)) {
				((BaseActivity) screen).Destroy();
			}
		}
		// A background request still running would post its result into the next test's looper: let the app's
		// AsyncTasks finish against this server first (their results are dropped with this test's looper).
		if (AsyncTask.THREAD_POOL_EXECUTOR instanceof ThreadPoolExecutor) {
			ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
			long end = System.currentTimeMillis() + 5000;
			while (pool.getActiveCount() > 0 && System.currentTimeMillis() < end) {
				Thread.sleep(10);
			}
		}
		server.stop();
	}

	/** Restarts the stand-in server on a clock that runs later[0] ms ahead of now (a test may move it on). */
	protected final void restartOnAClock(final long[] later) throws Exception {
		server.stop();
		// The clock reports UTC, ignores withZone and reads later[0] on every instant(). A test
		// that changes the array therefore moves the server's time without another restart.
		server = new LotteryServer(new State(new Clock() {
			public ZoneId getZone() {
				return ZoneOffset.UTC;
			}

			public Clock withZone(ZoneId zone) {
				return this;
			}

			public Instant instant() {
				return Instant.now().plusMillis(later[0]);
			}
		}));
		server.start(0);
		// The new server listens on a new port, so the app must be pointed at it again.
		pointAppAt(server);
	}

	/** The setting that points the app at a server: the base URLs of ApiUrls. */
	public static void pointAppAt(LotteryServer server) {
		ApiUrls.apiUrl = server.apiUrl();
		ApiUrls.dataApiUrl = server.dataApiUrl();
		ApiUrls.updateApiUrl = server.updateApiUrl();
		ApiUrls.newsBaseUrl = server.newsBaseUrl();
		ApiUrls.newsApiUrl = server.newsApiUrl();
	}

	/**
	 * Runs the main looper, letting background requests finish and the app's clock move on (50 ms a step, so delayed
	 * messages come due), until the condition holds (20 s of real time at most).
	 */
	public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			// idleFor advances the paused looper's clock by 50 ms and runs the messages that come
			// due, while the real sleep below gives background threads time to deliver. For
			// example, a message posted 300 ms ahead runs on about the sixth pass.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			// Boolean.TRUE.equals treats a null result as not yet.
			if (Boolean.TRUE.equals(condition.call())) {
				return;
			}
			// The deadline is tested after the condition, so every pass, the last included, gets
			// one check before the timeout.
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			Thread.sleep(20);
		}
	}

	/** Lets the main looper and background work run for a while of real time, the app's clock moving with it. */
	public static void settle(long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			// There is no exit condition here. The app's clock moves up to 50 ms for each pass of
			// at least 20 ms, so settle(300) may advance it by as much as about 750 ms.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
	}

	/** Signs the seeded account in through the app's own login request and session store. */
	public static void signIn() {
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("user", MOBILE);
		param.put("password", PASSWORD);
		// The post returns its reply on the test thread, so the session is stored before the test
		// opens any screen.
		String reply = HttpClientHelper.getInstance(RuntimeEnvironment.getApplication()).post(ApiUrls.getLoginUrl(), param);
		BaseDataModel<UserModel> data = new Gson().fromJson(reply, new TypeToken<BaseDataModel<UserModel>>() {}.getType());
		AppUtils.saveSession(data.addition.token, data.addition.money, data.addition.points);
		CbbApplication.userModel = data.model;
	}

	/** The texts of the TextViews a user sees (buttons and edit fields too) under the view, one a line. */
	public static String visibleText(View view) {
		StringBuilder sb = new StringBuilder();
		collect(view, sb);
		return sb.toString();
	}

	/**
	 * Whether a user sees the view: shown up its parents, with a width and a height, and inside its window, as the window
	 * lays it out at the screen's size (480x800, robolectric.properties).
	 */
	public static boolean seen(View view) {
		// isShown is false when the view or any ancestor is not visible or the view is not
		// attached to a window.
		if (view == null || !view.isShown()) {
			return false;
		}
		View root = view.getRootView();
		// A window never laid out, with zero width, is left alone, as it has no size to measure
		// against.
		if (root.isLayoutRequested() && root.getWidth() > 0) { // a change not laid out yet: lay it out as the next frame would
			root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
			root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
		}
		// getGlobalVisibleRect is false when the view is clipped away entirely, for example
		// scrolled past a scroll view's edge or outside the window.
		return view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect());
	}

	/** Scrolls the scroll views that hold the view until it is on screen, as a finger would. */
	public static void reveal(View view) {
		// The first seen lays out pending changes so the rectangle uses current sizes. The second
		// lays out the scroll the request caused.
		seen(view);
		view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
		seen(view);
	}

	/** Row position (of the list's own adapter, headers counted) as the list shows it, scrolled to as a finger would. */
	public static View rowOnScreen(AdapterView<?> list, int position) {
		seen(list);
		// Scrolls only when the row lies outside the visible range. setSelection with a layout
		// pass brings it into range before the child is looked up.
		if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
			list.setSelection(position);
			list.requestLayout();
			seen(list);
		}
		// A list's children are only the rows on screen, so the child index is the position minus
		// the first visible one: position 7 with first visible 3 is child 4.
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		if (!seen(row)) {
			throw new AssertionError("row " + position + " is not on screen");
		}
		return row;
	}

	private static void collect(View view, StringBuilder sb) {
		// A hidden or clipped view is skipped together with all its children.
		if (!seen(view)) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			// Text that is only whitespace is dropped, and the rest is trimmed and put on its own
			// line.
			if (text != null && text.toString().trim().length() > 0) {
				sb.append(text.toString().trim()).append('\n');
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), sb);
			}
		}
	}

	/** The activity that the given one started last, built and resumed as Android would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T openStarted(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			throw new AssertionError("nothing was started from " + from);
		}
		// The class comes from the started component, so the caller's type parameter must match it
		// or the assignment fails with a ClassCastException.
		Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Draws the activity's window into a PNG (with GraphicsMode NATIVE). */
	public static File screenshot(Activity activity, String path) throws Exception {
		View v = activity.getWindow().getDecorView();
		// Measured and laid out at 480x800 explicitly, the screen size that seen assumes, before
		// drawing.
		v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 480, 800);
		Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		File file = new File(path);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		try {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
		return file;
	}

	/** The TextView a user sees under the view whose text is that one, or null. */
	public static View find(View view, String text) {
		if (!seen(view)) {
			return null;
		}
		// The trimmed text must match exactly, not as a substring, and the first match in
		// depth-first order wins.
		if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public static String toast() {
		String text = ShadowToast.getTextOfLatestToast();
		// No toast yet reads as an empty string, so callers can compare or call contains without a
		// null check.
		return text == null ? "" : text;
	}

	public static void waitToast(final String text) throws Exception {
		try {
			waitFor("toast " + text, () -> toast().contains(text));
		} catch (AssertionError e) {
			// The rethrown message adds the latest toast and dialog text, to show what the screen
			// did instead.
			throw new AssertionError(e.getMessage() + "; the last toast: " + toast() + "; the dialog: " + dialogText());
		}
	}

	/** The text of the dialog shown last, "" when none is showing. */
	public static String dialogText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dismissed dialog can still be the latest one, so isShowing decides, and a dismissed
		// dialog reads as empty.
		return dialog == null || !dialog.isShowing() ? "" : visibleText(dialog.getWindow().getDecorView());
	}

	/** Clicks the visible view with that text in the dialog shown last. */
	public static void clickDialog(String text) {
		// Only the latest dialog is searched, and only a view seen on screen can match.
		View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
		if (v == null) {
			throw new AssertionError("no \"" + text + "\" in the dialog: " + dialogText());
		}
		// performClick runs the view's click listener directly, without touch events.
		v.performClick();
	}
}
