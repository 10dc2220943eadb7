/*
 * Drives the chat feedback screen against the stub server state. It signs in, waits for the
 * welcome message and for the account to enter the room, sends a text, and then sends an 8x8 JPEG
 * picked through a result intent. It checks both what the screen lists and what the server
 * recorded. The static helpers read the screen's messages field and list rows so that waitFor
 * conditions can poll them, and picture relies on shows8x8 to tell the sent image apart from any
 * other. Paging is driven by calling the pull view's private header listener through reflection.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.brarevio.lottery.jcanalysis.Views;

import com.brarevio.lottery.listener.FinishListener;
import com.brarevio.lottery.model.MsgModel;
import com.brarevio.lottery.stub.Account;
import com.brarevio.lottery.stub.UserActions;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;
import com.brarevio.lottery.view.PullToRefreshViewForFeedBack;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

public class FeedbackActivityTest extends P1Support {

	/**
	 * Ends every message's content with a newline, so a check such as contains("问题2\n") matches
	 * that whole message and not the start of 问题12.
	 */
	private static String texts(FeedbackActivity a) {
		StringBuilder sb = new StringBuilder();
		for (MsgModel m : a.messages) {
			sb.append(m.info.content).append('\n');
		}
		return sb.toString();
	}

	private static Object content(Map<String, Object> message) {
		// Each server message is a map whose "info" entry is itself a map. The cast throws
		// ClassCastException for any other shape, and a missing "info" ends in a
		// NullPointerException on get.
		return ((Map<?, ?>) message.get("info")).get("content");
	}

	private static boolean shows8x8(ImageView image) {
		// Only a BitmapDrawable counts. Its width of 8 matches the bitmap this class encodes, so
		// images of any other width are not taken for the sent picture.
		return image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 8;
	}

	/** The last chat picture a user sees in the list, when it shows the 8x8 picture sent. */
	private static View picture(FeedbackActivity a) {
		// found is overwritten on every match, so the last matching row wins; null means no row
		// shows the picture yet, which keeps the waitFor conditions polling.
		ImageView found = null;
		for (int i = 0; i < Views.count(a.messageList); i++) {
			ImageView image = (ImageView) Views.row(a.messageList, i).findViewById(R.id.masterImageView);
			if (seen(image) && shows8x8(image)) {
				found = image;
			}
		}
		return found;
	}

	@Test
	public void loadsSendsTextAndImageAndEntersAndLeavesTheRoom() throws Exception {
		signIn();
		final Account account = server.state().accountByMobile(MOBILE);
		// setup() runs create, start and resume, so loading and room entry begin with no further
		// calls; the controller is kept so the screen can be paused at the end.
		ActivityController<FeedbackActivity> c = Robolectric.buildActivity(FeedbackActivity.class).setup();
		final FeedbackActivity a = c.get();
		waitFor("the welcome", () -> texts(a).contains("您好，请问有什么可以帮助您的"));
		// Room membership is read from the server state for this account, which is why the account
		// is looked up first.
		waitFor("entering the room", () -> UserActions.inRoom(server.state(), account));

		type(a.getWindow().getDecorView(), R.id.feedback_content_tv, "提款什么时候到账？");
		Views.click(a.getWindow().getDecorView(), "发送");
		// At least three messages means the welcome, the question and a reply; the content check
		// alone would pass before any reply arrived.
		waitFor("the auto reply", () -> texts(a).contains("提款什么时候到账？") && a.messages.size() >= 3);
		List<Map<String, Object>> sent = UserActions.messages(server.state(), account);
		// The typed text is the account's first recorded message, so the welcome is not among the
		// messages the account sent.
		assertEquals("提款什么时候到账？", content(sent.get(0)));

		// A known 8x8 size lets shows8x8 recognise this picture later, both in the chat and in the
		// viewer.
		File image = File.createTempFile("chat", ".jpg");
		FileOutputStream out = new FileOutputStream(image);
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
		out.close();
		Views.click(a.getWindow().getDecorView(), "＋");
		// the panel's 20 faces and the delete key all sit on the screen
		assertTrue(seen(a.findViewById(R.id.face_container)));
		assertTrue(seen(((android.view.ViewGroup) a.findViewById(R.id.gridview)).getChildAt(20)));
		Views.click(a.getWindow().getDecorView(), "图片");
		// The picture button starts an activity for result; its intent is answered with RESULT_OK
		// and the file URI as data, as a user's pick would be.
		Intent pick = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
		Shadows.shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
		// Two server messages now: the earlier text and the picture, whose content is recorded as
		// the label checked next.
		waitFor("the image on the server", () -> UserActions.messages(server.state(), account).size() == 2);
		assertEquals("[图片]", content(UserActions.messages(server.state(), account).get(1)));
		// the sender's own picture shows from the local file, and from the server's URL once the chat reloads
		waitFor("the picture in the chat", () -> picture(a) != null);
		final FeedbackActivity again = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		waitFor("the served picture", () -> picture(again) != null);
		// Tapping the reloaded picture starts TouchImageViewActivity, and openStarted returns that
		// screen; its img view must end up with the same 8x8 bitmap.
		picture(again).performClick();
		final TouchImageViewActivity viewer = openStarted(again);
		waitFor("the viewer's picture", () -> shows8x8((ImageView) viewer.findViewById(R.id.img)));

		// Pausing the first screen's controller must take the account out of the room on the
		// server.
		c.pause();
		waitFor("leaving the room", () -> !UserActions.inRoom(server.state(), account));
	}

	@Test
	public void pullingLoadsOlderPagesUntilThereAreNoMore() throws Exception {
		signIn();
		// Twelve questions are posted through the HTTP helper before the screen opens; the first
		// page shows 问题12 but not 问题2, so at least one older page remains.
		for (int i = 1; i <= 12; i++) {
			HashMap<String, String> p = new HashMap<String, String>();
			p.put("content", "问题" + i);
			HttpClientHelper.getInstance(RuntimeEnvironment.getApplication()).post(ApiUrls.getReplyUrl(), p);
		}
		final FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		waitFor("page 1", () -> texts(a).contains("问题12"));
		assertFalse(texts(a).contains("问题2\n"));
		// The pull listener is private, so reflection reads it off the refresh view and onFinish
		// is called as a finished pull would call it; renaming that field breaks this step.
		Field f = PullToRefreshViewForFeedBack.class.getDeclaredField("headerRefreshListener");
		f.setAccessible(true);
		FinishListener pull = (FinishListener) f.get(a.refreshView);
		pull.onFinish();
		// The older page is put in front, so the list text then starts with the oldest question,
		// 问题1.
		waitFor("page 2", () -> texts(a).startsWith("问题1\n"));
		// the rows moved down for the older page each show their own message only, whichever message they showed before
		for (String row : Views.rows(a.messageList).split("\n")) {
			// Splitting with limit -1 gives one more piece than there are markers: "问题3" gives 2
			// pieces, while "问题3问题1" gives 3, which marks a row showing two messages.
			assertFalse(row, row.split("问题\\d+|您好", -1).length > 2);
		}
		// A second pull finds nothing older and must say so with a toast.
		pull.onFinish();
		assertEquals("没有更多了！", toast());
	}

	@Test
	public void theTopBarsCallIconDialsTheHotline() {
		// No sign-in is needed; the action and data are joined into one string so a single
		// assertion shows both.
		FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		tap(a, R.id.right_small_icon1);
		Intent dial = Shadows.shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL + " tel:4000-000-000", dial.getAction() + " " + dial.getData());
	}

	@Test
	public void anEmptyQuestionIsRefused() {
		FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		// Sending from the untouched input must be refused with a toast instead of a post.
		Views.click(a.getWindow().getDecorView(), "发送");
		assertEquals("请输入您的问题", toast());
	}
}
