/*
 * Push settings screen whose four switches are stored on the server in a PushMessageConfigModel.
 * onResume clears param and reloads the config through PushSettingStart, PushSettingLoadTask and
 * PushSettingLoadResult. This reload runs every time the screen returns to the front, including
 * after the dipin screen or LoginActivity. Each switch click first needs a non-empty
 * CbbApplication.token, then flips one flag in pushConfig, repaints its button and calls
 * uploadConfig, which posts all seven flags. Tapping the dipin row opens InfosPushDipinSetting
 * instead of toggling anything.
 */
package com.brarevio.lottery;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PushMessageConfigModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog2;
import com.brarevio.lottery.view.TopView;

import java.util.HashMap;

public class InfosPushSettingNew extends BaseActivity implements View.OnClickListener{
	
	private TopView topView;
	
	Button highResultButton;
	Button matchResultButton;
	Button issuePushButton;
	Button dontDisturbButton;
	RelativeLayout dipinLayout;
	
	BaseDataModel<PushMessageConfigModel> dataModel = new BaseDataModel<PushMessageConfigModel>();
	/**
	 * The one object the switches read and write. onClick flips its flags and uploadConfig
	 * serialises it.
	 */
	PushMessageConfigModel pushConfig = new PushMessageConfigModel();
	
	@Override
	protected void AppInit() {
		setContentView(R.layout.pushsetting_layout_new);
	}

	@Override
	protected void DataInit() {
		topView.setTitle("\u63a8\u9001\u8bbe\u7f6e");
		topView.resetLeftText();
	}

	@Override
	protected void Destroy() {
		
	}

	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.topView);
		highResultButton = (Button) findViewById(R.id.highresult_open);
		matchResultButton = (Button) findViewById(R.id.matchresult_open);
		// These ids reuse names from the older settings layout: zhuihao_open is the issue-push
		// switch, yejian_open is the do-not-disturb switch, and kaijian_item_layout is the row
		// that opens the dipin screen.
		issuePushButton = (Button) findViewById(R.id.zhuihao_open);
		dontDisturbButton = (Button) findViewById(R.id.yejian_open);
		dipinLayout = (RelativeLayout) findViewById(R.id.kaijian_item_layout);
	}

	@Override
	protected void ViewListen() {
		highResultButton.setOnClickListener(this);
		matchResultButton.setOnClickListener(this);
		issuePushButton.setOnClickListener(this);
		dontDisturbButton.setOnClickListener(this);
		dipinLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.kaijian_item_layout:
			
			AppUtils.startActivity(context, InfosPushDipinSetting.class, null);
			
			break;
		case R.id.zhuihao_open:
			// While token is empty, the toggle is refused: LoginActivity opens and the
			// flag is left unchanged.
			if (CbbApplication.token.equals("")) {
				AppUtils.startActivity(context, LoginActivity.class, null);
				AppUtils.showCenterToast(context, "\u4f60\u8fd8\u6ca1\u6709\u767b\u5f55 \uff0c\u8bf7\u5148\u767b\u5f55");
				return;
			}
			
			if (pushConfig.isissuepush) {
				issuePushButton.setBackgroundResource(R.drawable.dipin_unchecked);
			} else {
				issuePushButton.setBackgroundResource(R.drawable.dipin_checked);
			}

			pushConfig.isissuepush = !pushConfig.isissuepush;
			uploadConfig();
			break;
			
		case R.id.yejian_open:
			// Same login guard as the zhuihao_open case: the flag is unchanged and nothing is
			// uploaded.
			if (CbbApplication.token.equals("")) {
				AppUtils.startActivity(context, LoginActivity.class, null);
				AppUtils.showCenterToast(context, "\u4f60\u8fd8\u6ca1\u6709\u767b\u5f55 \uff0c\u8bf7\u5148\u767b\u5f55");
				return;
			}
			
			if (pushConfig.isdontdisturb) {
				dontDisturbButton.setBackgroundResource(R.drawable.dipin_unchecked);
			} else {
				dontDisturbButton.setBackgroundResource(R.drawable.dipin_checked);
			}

			pushConfig.isdontdisturb = !pushConfig.isdontdisturb;
			uploadConfig();
			break;
			
		case R.id.highresult_open:
			if (CbbApplication.token.equals("")) {
				AppUtils.startActivity(context, LoginActivity.class, null);
				AppUtils.showCenterToast(context, "\u4f60\u8fd8\u6ca1\u6709\u767b\u5f55 \uff0c\u8bf7\u5148\u767b\u5f55");
				return;
			}
			
			// Turning highresult off takes effect at once. Turning it on only opens a confirm
			// dialog and returns, so in this path the flag, the button and the upload are all left
			// untouched. The dialog's two listeners receive this activity.
			if (pushConfig.highresult) {
				highResultButton.setBackgroundResource(R.drawable.dipin_unchecked);
			} else {
				MessageDialog2.showWithTitle(context, "", "\u9ad8\u9891\u5f00\u5956\u9891\u7e41\uff0c\u786e\u5b9a\u8981\u5f00\u542f\uff1f", "\u786e\u5b9a", new PushSettingToggleClick(this), "\u53d6\u6d88", new PushSettingDismissClick(this)).show();
				
				return;
			}

			pushConfig.highresult = !pushConfig.highresult;
			uploadConfig();
			break;
			
		case R.id.matchresult_open:
			if (CbbApplication.token.equals("")) {
				AppUtils.startActivity(context, LoginActivity.class, null);
				AppUtils.showCenterToast(context, "\u4f60\u8fd8\u6ca1\u6709\u767b\u5f55 \uff0c\u8bf7\u5148\u767b\u5f55");
				return;
			}
			
			if (pushConfig.matchresult) {
				matchResultButton.setBackgroundResource(R.drawable.dipin_unchecked);
			} else {
				matchResultButton.setBackgroundResource(R.drawable.dipin_checked);
			}

			pushConfig.matchresult = !pushConfig.matchresult;
			uploadConfig();
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * Posts all seven flags as "1" or "0". This includes _default, isopen and isbonuscodepush,
	 * which no button here changes, so they are sent with whatever values pushConfig already
	 * holds. The method is public final, so classes holding this activity can call it.
	 */
	public final void uploadConfig(){
		HashMap<String, String> map = new HashMap<>();
		map.put("_default", pushConfig._default ? "1" : "0");
		map.put("isopen", pushConfig.isopen ? "1" : "0");
		map.put("isbonuscodepush", pushConfig.isbonuscodepush ? "1" : "0");
		map.put("highresult", pushConfig.highresult ? "1" : "0");
		map.put("matchresult", pushConfig.matchresult ? "1" : "0");
		map.put("isissuepush", pushConfig.isissuepush ? "1" : "0");
		map.put("isdontdisturb", pushConfig.isdontdisturb ? "1" : "0");
		
		// The save result is only logged: the flag and button were changed before the request.
		doAsync(new PushSettingEmptyStart(this), new PushSettingSaveTask(this, map), new PushSettingSaveResult(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// param is cleared first, so entries left from an earlier request are not passed with this
		// load.
		param.clear();
		doAsync(new PushSettingStart(this), new PushSettingLoadTask(this), new PushSettingLoadResult(this));
	}
}
