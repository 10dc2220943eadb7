/*
 * Handles the reply to a send-code request and first closes the progress dialog. On status 0 it
 * keeps the button disabled, starts a repeating timer task on a new Timer stored on the activity,
 * and confirms by toast. Empty, unparsable, non-zero-status or throwing replies re-enable the
 * button with its prompt text.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.util.Map;
import java.util.Timer;

final class BindMobileSendCodeCallback
implements ResultCallback
{
	final BindMobileActivity activity;

	BindMobileSendCodeCallback(BindMobileActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public final void onResult(Object result)
	{
		String json = (String)result;
		ProgressDialogUtil.dismissProgress(activity.pgView);
		try
		{
			if(json.equals(""))
			{
				AppUtils.showCenterToast(activity.context,activity.context.getResources().getString(R.string.fanhui_null_db));
				activity.sendCodeButton.setText("点击获取验证码");
				activity.sendCodeButton.setEnabled(true);
				return;
			}

			AppUtils.debugLog(json);
			BaseDataModel<Map<String, Object>> map = new BaseDataModel<Map<String, Object>>();
			try
			{
				// A syntax error clears the model, so it gets the null branch below.
				map = activity.gson.fromJson(json,new MapResultTypeToken2(this).getType());
			}
			catch(JsonSyntaxException e)
			{
				Log.e("applog","GetBackPassword ForgetPwdCheck json转换错误 e:"+e);
				map = null;
			}



			if(map == null)
			{
				AppUtils.showCenterToast(activity.context,"请求检测账号接口异常");
				activity.sendCodeButton.setText("点击获取验证码");
				activity.sendCodeButton.setEnabled(true);
			}
			else
			{
				if(map.status == 0)
				{
					activity.sendCodeButton.setEnabled(false);
					activity.timer = new Timer();
					// Delay 0 makes the first run immediate, and the 1000 ms period repeats it
					// each second until the Timer is cancelled.
					activity.timer.schedule(new RefreshTimerTask(this),0,1000);
					AppUtils.showCenterToast(activity.context,"验证码发送成功！");
				}
				else
				{
					AppUtils.showCenterToast(activity.context,map.msg);
					activity.sendCodeButton.setText("点击获取验证码");
					activity.sendCodeButton.setEnabled(true);
				}
			}
		}
		catch(Exception e)
		{
			// Any exception ends here and re-enables the button, including a null result failing
			// the equals call.
			Log.e("applog","GetBackPassword e:"+e);
			activity.sendCodeButton.setText("点击获取验证码");
			activity.sendCodeButton.setEnabled(true);
		}
	}
}
