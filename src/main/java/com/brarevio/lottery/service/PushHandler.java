/*
 * Carries out the actions the service schedules. Message 2 tries auto-login. Message 1 turns the
 * latest polled pushData into a stored message token, an optional in-app broadcast and a
 * status-bar notification that opens the feedback screen.
 */
package com.brarevio.lottery.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.FeedbackActivity;
import com.brarevio.lottery.uitl.AppUtils;

final class PushHandler
	extends Handler
{
	final InfosPushService service;

	PushHandler(InfosPushService infospushservice)
	{
		service = infospushservice;
	}

	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
		case 2: // '\002'
			// Auto-login runs only when CbbApplication.token is empty.
			if (CbbApplication.token.equals(""))
				AppUtils.autoLogin(service.context);
			break;

		case 1: // '\001'
			// Requires a model with info, a non-empty msgtoken, status 0 and model style 6; the
			// token is saved before the preference checks, so the next poll sends it even when the
			// notification is suppressed.
			if ((service.pushData.model != null && service.pushData.model.info != null) && !service.pushData.model.msgtoken.equals("") && service.pushData.status == 0 && service.pushData.model.style == 6)
			{
				AppUtils.putPreference(service.context, "msgtoken", service.pushData.model.msgtoken);
				// Info style 1 passes only when the kaijian setting is on, and style 4 only when
				// zhuihao is on; every other info style passes both tests.
				if ((service.settingCache.kaijian || service.pushData.model.info.style != 1) && (service.settingCache.zhuihao || service.pushData.model.info.style != 4))
				{
					// Only info style 2 also gets an in-app "actionpushinfo" broadcast, and the
					// notification below is still shown.
					if (service.pushData.model.info.style == 2)
					{
						Bundle bundle = new Bundle();
						bundle.putInt("style", service.pushData.model.style);
						bundle.putString("title", service.pushData.model.info.title);
						bundle.putString("content", service.pushData.model.info.content);
						AppUtils.sendPushBroadcast(service.context, "actionpushinfo", bundle);
					}
					NotificationManager notificationmanager = (NotificationManager)service.context.getSystemService("notification");
					Intent intent = new Intent(service.context, FeedbackActivity.class);
					// NEW_TASK with CLEAR_TOP is needed to start an activity from a service
					// context; FLAG_UPDATE_CURRENT on the PendingIntent below updates an existing
					// one instead of making another.
					intent.setFlags(0x14000000);
					PendingIntent pendingintent = PendingIntent.getActivity(service.context, 0, intent, 0x8000000);
					Notification notification = new Notification();
					notification.icon = 0x7f02027d;
					
					notification.tickerText = service.pushData.model.info.title;
					notification.when = System.currentTimeMillis();
					// FLAG_AUTO_CANCEL removes the notification once the user taps it.
					notification.flags |= 0x10;
					Uri.parse("android.resource://com.brarevio.lottery/raw/notify");
					notification.vibrate = (new long[] {
						1000L, 1000L
					});
					notification.setLatestEventInfo(service.context, service.pushData.model.info.title, service.pushData.model.info.content, pendingintent);
					// Fixed id 1 means each new message replaces the previous notification rather
					// than stacking.
					notificationmanager.notify(1, notification);
					
					// Set to 1 rather than incremented, so several pushes still count as one
					// unread item.
					CbbApplication.unreadFeedbackCount = 1;
				}
			}
			break;
		}
		super.handleMessage(message);
	}
}
