/*
 * One poll cycle, run on the Timer's thread. Unless a poll is already running, it reloads push
 * settings, skips night hours when yejian is on, posts the stored msgtoken to the push URL and
 * parses the JSON reply into the service's pushData. Session fields from addition are saved,
 * status 103 triggers auto-login, and a non-null reply signals the handler with message 1.
 */
package com.brarevio.lottery.service;

import android.util.Log;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.InfoPushModel;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.TimerTask;

final class PushTimerTask
	extends TimerTask
{
	final InfosPushService service;

	PushTimerTask(InfosPushService infospushservice)
	{
		service = infospushservice;
	}

	public final void run()
	{
		if (!service.running)
		{
			Thread.yield();
			try
			{
				service.settingCache.initCache();
				if (service.settingCache.yejian)
				{
					// 夜间（23点到次日7点）不请求推送
					service.calendar = Calendar.getInstance();
					// Field 11 is HOUR_OF_DAY, so hours 23 and 0 through 7 are skipped; for
					// example 07:45 gives 7 and returns, while 08:00 goes on.
					int i = service.calendar.get(11);
					if (i >= 23 || i <= 7)
						return;
				}
				// Set only after the night check; the finally block clears it on every exit,
				// including early returns and exceptions.
				service.running = true;
				HashMap<String, String> hashmap = new HashMap<String, String>();
				hashmap.put("msgtoken", AppUtils.getPreference(service.context, "msgtoken"));
				// Uses a 300000 ms timeout; an empty reply resets pushData to an empty model and
				// sends the handler no message.
				String s = HttpClientHelper.getInstance(service.context).postWithTimeout(ApiUrls.getGetPushUrl(), hashmap, 300000);
				if (s.equals(""))
				{
					service.pushData = new BaseDataModel<InfoPushModel>();
				} else
				{
					service.pushData = service.gson.fromJson(s, (new PushDataTypeToken(service)).getType());
					if (service.pushData != null && service.pushData.addition != null && !service.pushData.addition.token.equals(""))
						AppUtils.saveSession(service.pushData.addition.token, service.pushData.addition.money, service.pushData.addition.points);
					if (service.pushData != null && service.pushData.status == 103)
						AppUtils.autoLogin(service.context);
					if (service.pushData != null)
						service.handler.sendEmptyMessage(1);
				}
			}
			catch (Exception exception)
			{
				Log.e("iws", (new StringBuilder("NewsPush e:")).append(exception).toString());
			}
			finally
			{
				service.running = false;
			}
		}
	}
}
