/*
 * Opens SettingActivity and follows each row through the Intents Robolectric records. Sharing, the
 * sound and push settings, and the about page with its logo and phone link are covered. Logging
 * out clears the token and returns to LoginActivity. next reads one recorded Intent at a time, so
 * its calls follow the clicks in order. The update check briefly lowers the static
 * CbbApplication.versionName below the server's 1.0 so that an update is offered.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.brarevio.lottery.jcanalysis.Views;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

public class SettingActivityTest extends P1Support {

	/**
	 * Each call consumes one recorded Intent. An implicit Intent has no component, so its action
	 * is returned instead.
	 */
	private static String next(ShadowActivity s) {
		Intent i = s.getNextStartedActivity();
		return i.getComponent() != null ? i.getComponent().getClassName() : i.getAction();
	}

	@Test
	public void opensItsScreensSharesAndLogsOut() throws Exception {
		signIn();
		SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
		ShadowActivity s = Shadows.shadowOf(a);
		View root = a.getWindow().getDecorView();
		Views.click(root, "推荐给好友");
		Intent share = s.getNextStartedActivity();
		// The share may be a direct Intent carrying the text in its extras, or a chooser wrapping
		// a SEND Intent in EXTRA_INTENT; either passes.
		assertTrue(share.toString(), String.valueOf(share.getExtras()).contains("好运通")
				|| String.valueOf(share.getParcelableExtra(Intent.EXTRA_INTENT)).contains("SEND"));
		Views.click(root, "音效设置");
		assertEquals(InfosPushSetting.class.getName(), next(s));
		Views.click(root, "推送设置");
		assertEquals(InfosPushSettingNew.class.getName(), next(s));
		Views.click(root, "关于我们");
		AboutActivity about = openStarted(a);
		assertTrue(visibleText(about.getWindow().getDecorView()).contains("关于我们"));
		// the app's logo shows above the version
		ImageView logo = (ImageView) about.findViewById(R.id.cai88Image);
		assertTrue(seen(logo) && logo.getDrawable() != null);
		Views.click(about.getWindow().getDecorView(), "客服电话：4000-000-000");
		// Tapping the phone row starts an Intent whose data is a tel: URI built from the number
		// shown.
		assertEquals("tel:4000-000-000", Shadows.shadowOf(about).getNextStartedActivity().getDataString());

		Views.click(root, "注销登录");
		assertEquals("注销成功", toast());
		assertEquals("", CbbApplication.token);
		assertEquals(LoginActivity.class.getName(), next(s));
		assertTrue(a.isFinishing());
	}

	@Test
	public void theUpdateCheckComparesTheVersions() throws Exception {
		SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
		Views.click(a.getWindow().getDecorView(), "检查更新");
		waitToast("当前已是最新版本");
		// Equal versions leave the update badge hidden.
		assertEquals(View.GONE, a.findViewById(R.id.updateBadge).getVisibility());
		// an older build is offered the newer version
		String version = CbbApplication.versionName;
		CbbApplication.versionName = "0.9";
		try {
			Views.click(a.getWindow().getDecorView(), "检查更新");
			waitFor("the update dialog", () -> dialogText().contains("新版本1.0"));
			assertEquals(View.VISIBLE, a.findViewById(R.id.updateBadge).getVisibility());
		} finally {
			// Restoring the version in finally keeps the lowered static value out of later tests,
			// even if the wait fails.
			CbbApplication.versionName = version;
		}
	}

	@Test
	public void theLogoutButtonShowsOnlyWhenSignedIn() {
		SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// No signIn here, so the logout button must stay GONE.
		assertEquals(View.GONE, a.findViewById(R.id.logoutButton).getVisibility());
	}

	@Test
	public void bonusOptimisationPageShowsItsTitle() {
		AboutOptimizeActivity a = Robolectric.buildActivity(AboutOptimizeActivity.class).setup().get();
		assertTrue(visibleText(a.getWindow().getDecorView()).contains("奖金优化"));
		assertTrue(visibleText(a.getWindow().getDecorView()).contains("博冷优化"));
	}
}
