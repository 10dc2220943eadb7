/*
 * Handles the string from an update check. An empty string means there is no update. Otherwise
 * Gson parses it into the FindView's update model, and non-empty content shows an upgrade dialog
 * whose positive button opens the apk.
 */
package com.brarevio.lottery.view;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.CheackUpdateModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

final class UpdateCheckCallback implements ResultCallback {
	@Override
	public final void onResult(Object result) {
		String s = (String) result;
		try {
			// A null result throws here and is logged by the outer catch.
			if (s.equals(""))
			{
				// The constructor always sets silent to true, so this toast is not shown.
				if (silent == false)
					AppUtils.showCenterToast(view.context, "当前已是最新版本");
			}
			else {
				try {
					Gson gson = (new GsonBuilder()) .disableHtmlEscaping().create();
					// On a JSON error the previous updateModel stays in place; if it is null, the
					// content check below throws and the outer catch logs it.
					view.updateModel = (CheackUpdateModel)gson.fromJson(s, (new UpdateModelTypeToken(this)).getType());
				} catch (JsonSyntaxException jsonsyntaxexception) {
					Log.e("iws", (new StringBuilder("CheackUpdate json转换错误 e:")).append(jsonsyntaxexception).toString());
				}
				
				if (!view.updateModel.content.equals("")){
					// The empty title is not displayed. The subtitle "我们变强了" left-aligns the
					// message, and the null negative listener makes "暂不升级" only dismiss.
					MessageDialog2.showFull(view.context, "", view.updateModel.content, "升级软件", new ApkInstallClickListener(this), "暂不升级", null, "我们变强了", false).show();
				}
			}

		} catch (Exception exception) {
			Log.e("iws", (new StringBuilder("CheackUpdate e:")).append(exception).toString());
		}
	}

	private final boolean silent;
	final FindView view;

	UpdateCheckCallback(FindView findview) {
		super();
		view = findview;
		silent = true;
	}
}
