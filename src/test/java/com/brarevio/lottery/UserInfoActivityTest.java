/*
 * Checks a signed-in user's profile screen. It waits for the mobile to show, then answers the
 * avatar row's pick request with a temporary 8×8 JPEG. The test checks that the server's
 * Account.pic now holds a URL on the test server and that the screen shows that picture. Last, the
 * 昵称 row opens NickNameActivity, where saving a new nickname must finish the screen and update the
 * server's account.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.brarevio.lottery.jcanalysis.Views;

import com.brarevio.lottery.stub.Account;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class UserInfoActivityTest extends P1Support {

	@Test
	public void showsTheDetailsUploadsAnAvatarAndChangesTheNickname() throws Exception {
		signIn();
		final UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		waitFor("the details", () -> visibleText(a.getWindow().getDecorView()).contains(MOBILE));
		assertTrue(visibleText(a.getWindow().getDecorView()).contains("修改密码"));

		// avatar: the picked image goes up to the server
		File image = File.createTempFile("avatar", ".jpg");
		FileOutputStream out = new FileOutputStream(image);
		// An 8×8 size lets the later check recognise this exact image when it comes back from the
		// server.
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
		out.close();
		Views.click(a.getWindow().getDecorView(), "头像");
		Intent pick = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
		// Delivers the file URI as the picker's result, which makes the screen upload the image.
		Shadows.shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
		final Account account = server.state().accountByMobile(MOBILE);
		waitFor("the avatar on the server", () -> account.pic.length() > 0);
		// the profile shows the picture the server now serves at the avatar's URL
		final ImageView avatar = (ImageView) a.findViewById(R.id.avatar_image);
		// Waiting for a bitmap 8 wide confirms the screen shows the uploaded image.
		waitFor("the avatar shown", () -> avatar.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 8);
		assertTrue(account.pic.startsWith(server.baseUrl()));

		// nickname
		Views.click(a.getWindow().getDecorView(), "昵称");
		final NickNameActivity nick = openStarted(a);
		type(nick.getWindow().getDecorView(), R.id.nickname_edit, "好运来");
		Views.click(nick.getWindow().getDecorView(), "保存");
		waitFor("the nickname", () -> nick.isFinishing());
		assertEquals("好运来", account.nickname);
	}
}
