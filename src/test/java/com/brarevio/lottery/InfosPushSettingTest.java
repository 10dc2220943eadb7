/*
 * Covers the two push-setting screens. InfosPushSetting keeps its switches locally in
 * InfoPushSettingCache and shows rows depending on the type extra. InfosPushSettingNew, with its
 * sub-screen InfosPushDipinSetting, saves its switches to the server's account and so needs a
 * signed-in user. Server-side results are read with UserActions.pushSettings, polled until the
 * saved flag changes.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.brarevio.lottery.model.InfoPushSettingCache;
import com.brarevio.lottery.stub.Account;
import com.brarevio.lottery.stub.UserActions;

import com.brarevio.lottery.jcanalysis.Views;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class InfosPushSettingTest extends P1Support {

	@Test
	public void localSettingsAreKept() {
		InfosPushSetting a = Robolectric.buildActivity(InfosPushSetting.class, new Intent().putExtra("type", 0)).setup().get();
		assertEquals(View.GONE, a.findViewById(R.id.voice_item).getVisibility());
		// The cache is read before the tap so the test assumes no stored default. A second cache
		// instance reloads the value after the tap, and that value must be the opposite.
		InfoPushSettingCache before = new InfoPushSettingCache(a);
		before.initCache();
		tap(a, R.id.kaijian_open);
		InfoPushSettingCache cache = new InfoPushSettingCache(a);
		cache.initCache();
		assertEquals(!before.kaijian, cache.kaijian);

		InfosPushSetting sound = Robolectric.buildActivity(InfosPushSetting.class, new Intent().putExtra("type", 1)).setup().get();
		assertEquals(View.VISIBLE, sound.findViewById(R.id.voice_item).getVisibility());
		assertEquals(View.GONE, sound.findViewById(R.id.kaijian_item_layout).getVisibility());
	}

	@Test
	public void serverSettingsLoadAndToggle() throws Exception {
		signIn();
		final Account account = server.state().accountByMobile(MOBILE);
		InfosPushSettingNew a = Robolectric.buildActivity(InfosPushSettingNew.class).setup().get();
		// Lets the screen load the account's current settings first, so each tap toggles from the
		// loaded state rather than from the layout's default.
		settle(300);
		tap(a, R.id.matchresult_open);
		waitFor("the saved flag", () -> !UserActions.pushSettings(server.state(), account).get("matchresult"));
		// turning high-frequency draws on asks first
		tap(a, R.id.highresult_open);
		waitFor("the question", () -> dialogText().contains("高频开奖频繁，确定要开启？"));
		clickDialog("确定");
		waitFor("high-frequency on", () -> UserActions.pushSettings(server.state(), account).get("highresult"));

		Views.click(a.getWindow().getDecorView(), "开奖推送设置 >");
		InfosPushDipinSetting dipin = openStarted(a);
		settle(300);
		tap(dipin, R.id.ssq_open);
		waitFor("ssq draws off", () -> !UserActions.pushSettings(server.state(), account).get("ssq"));
		// Turning one game's draws off must leave another game's flag on.
		assertTrue(UserActions.pushSettings(server.state(), account).get("PaiLieWu"));
	}

	@Test
	public void serverSettingsNeedLogin() throws Exception {
		InfosPushSettingNew a = Robolectric.buildActivity(InfosPushSettingNew.class).setup().get();
		settle(200);
		// Without a sign-in, a server-backed switch shows a login prompt and starts LoginActivity
		// instead of saving.
		tap(a, R.id.zhuihao_open);
		assertEquals("你还没有登录 ，请先登录", toast());
		assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
