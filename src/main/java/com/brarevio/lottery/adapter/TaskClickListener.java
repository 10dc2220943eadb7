/*
 * Handles a tap on one task row by branching on the task's jump code. Codes 1 and 3 open
 * BrowserActivity with a URL and leave the current screen open. Code 2 opens UserInfoActivity,
 * code 4 sends the into_findhall broadcast, and code 0 or any other value sends into_buyhall. Each
 * of those last branches then finishes CbbApplication.screenToFinish, if set, and the adapter's
 * own screen.
 */
package com.brarevio.lottery.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.BrowserActivity;
import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.UserInfoActivity;
import com.brarevio.lottery.model.UserTaskItemModel;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;

/**
 * 任务点击
 */
final class TaskClickListener implements View.OnClickListener {
	
	/**
	 * Its context is cast to Activity in the finishing branches, so the adapter must be built with
	 * an Activity.
	 */
	final UserTaskAdapter adapter;

	 private final UserTaskItemModel task;
	 
	 /**
	  * Bound to one row, so UserTaskAdapter creates a new listener on every bind.
	  */
	 TaskClickListener(UserTaskAdapter mContext, final UserTaskItemModel row) {
		 adapter = mContext;
		 
	 this.task = row;
	 }
	 
	 @Override
	 public void onClick(View v) {
		 // The literal comes first in each comparison, so a null jump does not throw; it falls
		 // through to the final else and behaves like code 0.
		 if ("0".equals(task.jump)) {//投注
			 AppUtils.sendMsgBroadcast(adapter.context, "into_buyhall");
			// The broadcast is sent before anything closes. screenToFinish is then cleared so
			// the same Activity is not finished twice.
			if(CbbApplication.screenToFinish != null){
						((Activity)(CbbApplication.screenToFinish)).finish();
						CbbApplication.screenToFinish = null;
					}
			 ((Activity) adapter.context).finish();
		 }else if ("1".equals(task.jump)) {
			 // The "url" extra carries the base URL after AppUtils.appendUrlParams has added its
			 // parameters.
			 Bundle bundle = new Bundle();
			 bundle.putString("url",	AppUtils.appendUrlParams(ApiUrls.newsBaseUrl));
			 AppUtils.startActivity(adapter.context,BrowserActivity.class,bundle);
		 }else if ("2".equals(task.jump)) {//完善个人信息
			 	AppUtils.startActivity(adapter.context, UserInfoActivity.class,(Bundle) null);
		 		// The profile screen is started first. Then the stored screen and this one are
		 		// finished, and the static reference is cleared.
		 		if(CbbApplication.screenToFinish != null){
		 			((Activity)(CbbApplication.screenToFinish)).finish();
		 			CbbApplication.screenToFinish = null;
		 		}
		 		((Activity) adapter.context).finish();
		 }else if ("3".equals(task.jump)) {
			 Bundle bundle = new Bundle();
			 bundle.putString("url",	AppUtils.appendUrlParams(ApiUrls.knackShareUrl));
			 AppUtils.startActivity(adapter.context,BrowserActivity.class,bundle);
					
			}else if ("4".equals(task.jump)) {
				AppUtils.sendMsgBroadcast(adapter.context, "into_findhall");
				if(CbbApplication.screenToFinish != null){
					((Activity)(CbbApplication.screenToFinish)).finish();
					CbbApplication.screenToFinish = null;
				}
				((Activity) adapter.context).finish();
				
			}else{
			//其他情况同投注
			AppUtils.sendMsgBroadcast(adapter.context, "into_buyhall");
			if(CbbApplication.screenToFinish != null){
				((Activity)(CbbApplication.screenToFinish)).finish();
				CbbApplication.screenToFinish = null;
			}
			((Activity) adapter.context).finish();
			}
		 	
		}
		
   
}
