package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

public class SettingActivityTest extends P1Support {

	private static String next(ShadowActivity s) {
		Intent i = s.getNextStartedActivity();
		return i.getComponent() != null ? i.getComponent().getClassName() : i.getAction();
	}

	@Test
	public void opensItsScreensSharesAndLogsOut() throws Exception {
		signIn();
		SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
		ShadowActivity s = Shadows.shadowOf(a);
		a.findViewById(R.id.checkUpdateLayout).performClick();
		settle(300);
		assertEquals(View.GONE, a.findViewById(R.id.updateBadge).getVisibility());
		a.findViewById(R.id.shareLayout).performClick();
		Intent share = s.getNextStartedActivity();
		assertTrue(share.toString(), String.valueOf(share.getExtras()).contains("好运通")
				|| String.valueOf(share.getParcelableExtra(Intent.EXTRA_INTENT)).contains("SEND"));
		a.findViewById(R.id.pushSettingLayout).performClick();
		assertEquals(InfosPushSetting.class.getName(), next(s));
		a.findViewById(R.id.pushSettingNewLayout).performClick();
		assertEquals(InfosPushSettingNew.class.getName(), next(s));
		a.findViewById(R.id.aboutLayout).performClick();
		AboutActivity about = openStarted(a);
		assertTrue(visibleText(about.getWindow().getDecorView()).contains("关于我们"));
		about.findViewById(R.id.contactRow).performClick();
		assertEquals("tel:4000-000-000", Shadows.shadowOf(about).getNextStartedActivity().getDataString());

		a.findViewById(R.id.logoutButton).performClick();
		assertEquals("注销成功", toast());
		assertEquals("", CbbApplication.pendingMessage);
		assertEquals(LoginActivity.class.getName(), next(s));
		assertTrue(a.isFinishing());
	}

	@Test
	public void theLogoutButtonShowsOnlyWhenSignedIn() {
		SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals(View.GONE, a.findViewById(R.id.logoutButton).getVisibility());
	}

	@Test
	public void bonusOptimisationPageShowsItsTitle() {
		AboutOptimizeActivity a = Robolectric.buildActivity(AboutOptimizeActivity.class).setup().get();
		assertTrue(visibleText(a.getWindow().getDecorView()).contains("奖金优化"));
	}
}
