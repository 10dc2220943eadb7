package com.brarevio.lottery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class P1ShotsTest extends P1Support {
	static void dump(View v, String indent, StringBuilder sb) {
		Rect r = new Rect();
		boolean g = v.getGlobalVisibleRect(r);
		String id = "";
		try { id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { }
		sb.append(indent).append(v.getClass().getSimpleName()).append(" id=").append(id)
			.append(" vis=").append(v.getVisibility()).append(" ").append(v.getWidth()).append("x").append(v.getHeight()).append(" g=").append(g).append(r)
			.append(v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "").append('\n');
		if (v instanceof ViewGroup && indent.length() < 60) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ", sb);
	}
	static void shot(Activity a, String name) throws Exception {
		screenshot(a, "/tmp/shots-p1/" + name + ".png");
		StringBuilder sb = new StringBuilder();
		dump(a.getWindow().getDecorView(), "", sb);
		java.nio.file.Files.write(java.nio.file.Paths.get("/tmp/shots-p1/" + name + ".txt"), sb.toString().getBytes("UTF-8"));
	}

	@Test
	public void returnCharge() throws Exception {
		signInWithCard();
		final ReturnChargeActivity a = Robolectric.buildActivity(ReturnChargeActivity.class).setup().get();
		waitFor("the card and balance", () -> a.bankMode && a.isLoading && a.maxchange > 0);
		settle(300);
		shot(a, "returncharge");
		PassWordActivity p = Robolectric.buildActivity(PassWordActivity.class, new Intent().putExtra("igval", false)).setup().get();
		shot(p, "password");
	}

	@Test
	public void many() throws Exception {
		com.brarevio.lottery.stub.Account acc = server.state().accountByMobile(MOBILE);
		acc.points = 6000;
		signInWithCard();
		com.brarevio.lottery.stub.UserActions.recordRecharge(server.state(), acc, 50, true);
		final JifenActivity j = Robolectric.buildActivity(JifenActivity.class).setup().get();
		settle(500); shot(j, "jifen");
		AccountDeatilActivity ad = Robolectric.buildActivity(AccountDeatilActivity.class, new Intent().putExtra("type", 1)).setup().get();
		settle(500); shot(ad, "accountdetail");
		Activity mu = Robolectric.buildActivity(com.brarevio.lottery.usercenter.MyUserCenterActivity.class).setup().get();
		settle(500); shot(mu, "myusercenter");
		NewGuyHelpActivity ng = Robolectric.buildActivity(NewGuyHelpActivity.class).setup().get();
		settle(500); shot(ng, "newguyhelp");
		shot(Robolectric.buildActivity(AboutOptimizeActivity.class).setup().get(), "aboutopt");
		shot(Robolectric.buildActivity(AboutActivity.class).setup().get(), "about");
		shot(Robolectric.buildActivity(InfosPushSettingNew.class).setup().get(), "pushnew");
		UserInfoActivity ui = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		settle(500); shot(ui, "userinfo");
		EditBankCardNewActivity eb = Robolectric.buildActivity(EditBankCardNewActivity.class).setup().get();
		settle(500); shot(eb, "editbank");
		FeedbackActivity fb = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		settle(500); shot(fb, "feedback");
	}

	@Test
	public void branch() throws Exception {
		signInWithCard();
		java.util.HashMap<String, String> p = new java.util.HashMap<String, String>();
		p.put("bankcardid", "4");
		p.put("bankno", "6216610000000000001");
		p.put("type", "card");
		p.put("setDefault", "1");
		com.brarevio.lottery.uitl.HttpClientHelper.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).post(com.brarevio.lottery.uitl.ApiUrls.getGetBankBindUrl(), p);
		final ReturnChargeActivity a = Robolectric.buildActivity(ReturnChargeActivity.class).setup().get();
		waitFor("the card and balance", () -> a.bankMode && a.isLoading && a.maxchange > 0);
		settle(300);
		a.findViewById(R.id.returncharge_province_spinner).performClick();
		((android.widget.ListView) org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_lv)).performItemClick(null, 5, 5);
		settle(200);
		shot(a, "returncharge-province");
		a.findViewById(R.id.returncharge_city_spinner).performClick();
		((android.widget.ListView) org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_lv)).performItemClick(null, 0, 0);
		settle(500);
		a.findViewById(R.id.returncharge_distinct_spinner).performClick();
		((android.widget.ListView) org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_lv)).performItemClick(null, 0, 0);
		settle(200);
		shot(a, "returncharge-branch");
	}

	@Test
	public void chat() throws Exception {
		signIn();
		FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		settle(500);
		((android.widget.EditText) a.findViewById(R.id.feedback_content_tv)).setText("提款什么时候到账？");
		a.findViewById(R.id.feedback_send_btn).performClick();
		settle(800);
		java.io.File image = java.io.File.createTempFile("chat", ".jpg");
		java.io.FileOutputStream out = new java.io.FileOutputStream(image);
		android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(80, 60, android.graphics.Bitmap.Config.ARGB_8888);
		bm.eraseColor(0xff3366cc);
		bm.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
		out.close();
		a.findViewById(R.id.feedback_select_photo).performClick();
		Intent pick = org.robolectric.Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
		org.robolectric.Shadows.shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image)));
		settle(1500);
		shot(a, "chat-sent");
		FeedbackActivity again = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		settle(1500);
		shot(again, "chat-reloaded");
		Activity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		settle(800);
		shot(reg, "register");
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		shot(login, "login");
		ui();
	}

	void ui() throws Exception {
		UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		settle(500);
		java.io.File image = java.io.File.createTempFile("avatar", ".jpg");
		java.io.FileOutputStream out = new java.io.FileOutputStream(image);
		android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(60, 60, android.graphics.Bitmap.Config.ARGB_8888);
		bm.eraseColor(0xffcc3366);
		bm.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
		out.close();
		a.findViewById(R.id.avatar_layout).performClick();
		Intent pick = org.robolectric.Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
		org.robolectric.Shadows.shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image)));
		settle(1500);
		shot(a, "userinfo-avatar");
	}
}
