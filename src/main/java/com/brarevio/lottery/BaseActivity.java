/*
 * Abstract base that every screen extends. It registers the activity in the application's stack,
 * runs the four setup hooks from onCreate, and offers doAsync as the one way subclasses start
 * background work: a pre step, a supplier and a UI-thread callback. The shared param map, progress
 * dialog and Gson instance are public, so the helper classes that hold an activity can read and
 * write them.
 */
package com.brarevio.lottery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.callback.TaskRunner;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

/**
 * Template for the screens: onCreate runs AppInit (content view, extras), ViewInit (findViewById),
 * ViewListen (listeners) and DataInit (requests) in that order; onDestroy runs Destroy.
 * DataInit may be called again to refresh.
 */
public abstract class BaseActivity extends Activity {
	/** This activity, for helpers that hold the activity and need a Context. */
	public Context context = this;
	/** Request parameters, cleared and refilled before each request. */
	public HashMap<String, String> param = new HashMap<String, String>();
	/**
	 * Set by pre steps and dismissed by result callbacks; only the most recently shown dialog is
	 * tracked.
	 */
	public ProgressDialog pgView;
	/**
	 * HTML escaping is off, so characters such as < and = in request JSON go out as typed rather
	 * than as unicode escapes.
	 */
	public Gson gson = new GsonBuilder().disableHtmlEscaping().create();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// MainExitDialogListener finishes the activities kept here; onDestroy removes this one.
		CbbApplication.activityStack.add(this);
		AppInit();
		ViewInit();
		ViewListen();
		// DataInit comes last because requests rely on the views and listeners set up before it.
		DataInit();
	}

	@Override
	protected void onDestroy() {
		// Destroy runs before the stack removal and the super call, so subclasses still see a live
		// activity.
		Destroy();
		CbbApplication.activityStack.remove(this);
		super.onDestroy();
	}

	/**
	 * Runs pre on the UI thread, supplier in the background and result on the UI thread.
	 */
	public void doAsync(PreExecuteCallback pre, ResultSupplier supplier, ResultCallback result) {
		TaskRunner.execute(pre, supplier, result);
	}

	protected abstract void AppInit();

	protected abstract void ViewInit();

	protected abstract void ViewListen();

	protected abstract void DataInit();

	/** Releases what the screen holds; nothing by default. */
	protected void Destroy() {
	}
}
