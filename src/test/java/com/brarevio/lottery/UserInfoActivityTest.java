package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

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
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
		out.close();
		a.findViewById(R.id.avatar_layout).performClick();
		Intent pick = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
		Shadows.shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
		final Account account = server.state().accountByMobile(MOBILE);
		waitFor("the avatar on the server", () -> account.pic.length() > 0);

		// nickname
		a.findViewById(R.id.nickname_layout).performClick();
		final NickNameActivity nick = openStarted(a);
		type(nick.getWindow().getDecorView(), R.id.nickname_edit, "好运来");
		nick.findViewById(R.id.reg_submit).performClick();
		waitFor("the nickname", () -> nick.isFinishing());
		assertEquals("好运来", account.nickname);
	}
}
