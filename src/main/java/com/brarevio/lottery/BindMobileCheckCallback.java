/*
 * Handles the server's JSON reply in the bind-mobile flow. It closes the progress dialog and
 * parses a map model. On status 0 with a positive "id", it stores that id on the activity and
 * starts the status query. Every other outcome, thrown exceptions included, resets the send-code
 * button to its prompt text and enables it.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

final class BindMobileCheckCallback
implements ResultCallback
{
	final BindMobileActivity activity;

	BindMobileCheckCallback(BindMobileActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public final void onResult(Object result)
	{
		String json=(String)result;
		ProgressDialogUtil.dismissProgress(activity.pgView);

		try{
			// A null result fails here with an exception, which the outer catch turns into a
			// button reset; an empty string gets its own toast.
			if(json.equals(""))
			{
				AppUtils.showCenterToast(activity.context,activity.context.getResources().getString(R.string.fanhui_null_db));
				activity.sendCodeButton.setText("点击获取验证码");
				activity.sendCodeButton.setEnabled(true);
				return;
			}

			AppUtils.debugLog(json);

			BaseDataModel<Map<String,Object>> mapc=new BaseDataModel<Map<String,Object>>();
			try
			{
				// On a syntax error the pre-built empty model stays assigned, so the null check
				// below catches only a null returned by Gson itself.
				mapc=activity.gson.fromJson(json,new MapResultTypeToken(this).getType());
			}
			catch(JsonSyntaxException jse)
			{
				Log.e("applog","GetBackPassword ForgetPwdCheck json转换错误 e:"+jse);
			}

			if(mapc==null)
			{
				AppUtils.showCenterToast(activity.context,"请求检测账号接口异常");
				activity.sendCodeButton.setText("点击获取验证码");
				activity.sendCodeButton.setEnabled(true);
				return;
			}

			if(mapc.status==0)
			{
				// Gson turns JSON numbers inside an Object-valued map into Double, which is why
				// the id is read as one.
				Double smsIdDouble=(Double)mapc.model.get("id");
				if(smsIdDouble>0)
				{
					// Takes the whole-number part before making text, e.g. 12345.0 gives
					// "12345".
					String smsId=""+smsIdDouble.longValue();
					if(smsId.contains(".")) smsId=smsId.substring(0,smsId.indexOf("."));
					activity.smsId = smsId;
					//查询状态是否可以使用
					activity.queryVerifyStatus(smsId);
				}
				else
				{
					activity.sendCodeButton.setText("点击获取验证码");
					activity.sendCodeButton.setEnabled(true);
					AppUtils.showCenterToast(activity.context,"请求检测账号接口异常");
				}
			}
			else
			{
				activity.sendCodeButton.setText("点击获取验证码");
				activity.sendCodeButton.setEnabled(true);

				AppUtils.showCenterToast(activity.context,mapc.msg);
			}
		}
		catch(Exception e)
		{
			Log.e("applog","GetBackPassword e:"+e);

			activity.sendCodeButton.setText("点击获取验证码");
			activity.sendCodeButton.setEnabled(true);
		}
	}
}
