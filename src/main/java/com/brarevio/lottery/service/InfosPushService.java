/*
 * Background service that polls for push messages: a Timer runs the polling task every
 * intervalSeconds after an 8 second delay. The task stores the parsed reply in pushData and
 * signals the handler, which builds the notification on the handler's thread. The running flag
 * stops polls from overlapping, and both classes read the user's push settings from settingCache.
 * onDestroy cancels the timer and, unless a forced update is under way, starts the service again.
 */
package com.brarevio.lottery.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.InfoPushModel;
import com.brarevio.lottery.model.InfoPushSettingCache;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class InfosPushService extends Service {

	InfoPushSettingCache settingCache;
	Calendar calendar;

	private Timer timer = new Timer();
	private int intervalSeconds = 180;// 时钟的时间间隔默认为3分钟
	Context context = null;
	boolean running = false;
	BaseDataModel<InfoPushModel> pushData = new BaseDataModel<InfoPushModel>();
	Gson gson = (new GsonBuilder()).disableHtmlEscaping().create();
	private int retryTimes = 5;
	private long lastRequestTime = 0L;

	Handler handler = new PushHandler(this);

	TimerTask pushTask = new PushTimerTask(this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		context = this;

		// 180 seconds gives a period of 180000 ms; settingCache is created below, but well before
		// the first run at 8000 ms reads it.
		timer.schedule(pushTask, 8000, intervalSeconds * 1000);
		handler.sendEmptyMessageDelayed(2, 5000);// 延迟5秒自动登录

		settingCache = new InfoPushSettingCache(context);

	}

	@Override
	public void onDestroy() {

		if (pushTask != null) {
			pushTask.cancel();
			pushTask = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}

		super.onDestroy();

		if (!CbbApplication.forceUpdate) {
			// 重新启动一个服务,保证服务不会关闭
			Intent i = new Intent();
			i.setClass(this, InfosPushService.class);
			startService(i);
		}
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

}
