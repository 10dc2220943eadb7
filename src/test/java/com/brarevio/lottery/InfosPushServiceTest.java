/*
 * Checks the paths that start, feed and stop InfosPushService. These are a poll against the local
 * server that turns a drawn order into a notification, the login screen starting the service, and
 * the push and boot receivers. The first test seeds an order whose draw time has just passed so
 * the poll has something to report, then runs the looper until notification 1 appears. The
 * notification's pending intent is read back through Robolectric to see which screen it opens.
 */
package com.brarevio.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.brarevio.lottery.model.InfoPushSettingCache;
import com.brarevio.lottery.service.BootReceiver;
import com.brarevio.lottery.service.InfosPushService;
import com.brarevio.lottery.stub.Account;
import com.brarevio.lottery.stub.Order;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

public class InfosPushServiceTest extends P1Support {

	@Test
	public void pollsThePushAndNotifiesWithTheChatScreen() throws Exception {
		signIn();
		Account account = server.state().accountByMobile(MOBILE);
		long now = server.state().now();
		// The order is placed an hour before now, and its drawTime is set one second before now,
		// so it is already past its draw when the service polls.
		Order order = new Order(server.state().newOrderId(), account, "ssq", "双色球", "2014001", "101-01-01",
				"01,02,03,04,05,06|07", 1, 2, 1, now - 3600000);
		order.drawTime = now - 1000;
		server.state().addOrder(order);

		// no night-time quiet hours, so the poll runs whatever the hour
		new InfoPushSettingCache(RuntimeEnvironment.getApplication()).setYejian(false);
		// startCommand(0, 1) passes no flags and start id 1. The 1 the test waits on below is the
		// notification id, a separate number.
		Robolectric.buildService(InfosPushService.class).create().startCommand(0, 1);
		final ShadowNotificationManager nm = Shadows.shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE));
		waitFor("the notification", () -> nm.getNotification(1) != null);
		Notification n = nm.getNotification(1);
		assertNotNull(n.tickerText);
		Intent opens = Shadows.shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(FeedbackActivity.class.getName(), opens.getComponent().getClassName());
	}

	@Test
	public void loginStartsThePushService() throws Exception {
		final LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(a.getWindow().getDecorView(), R.id.mobile_edit_text, MOBILE);
		type(a.getWindow().getDecorView(), R.id.password_edit_text, PASSWORD);
		tap(a, R.id.login_button);
		waitFor("login", () -> a.isFinishing());
		Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(InfosPushService.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void getuiPayloadOpensTheAppAndBootOnlyStopsTheService() {
		// The action and payload extras mirror a push broadcast. The payload arrives as bytes and
		// is expected back as the same text in CbbApplication.pushPayload.
		Intent push = new Intent().putExtra("action", 10001).putExtra("payload", "开奖通知".getBytes());
		new PushReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
		Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("开奖通知", CbbApplication.pushPayload);

		// The boot broadcast is expected to stop the service rather than start it, which is read
		// from the application's stopped-service record.
		new BootReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals(InfosPushService.class.getName(),
				Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
	}
}
