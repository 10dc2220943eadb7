/*
 * Settings screen: rows for sharing, help, two push settings, sorting, update check, environment
 * switch and about, plus a logout button, all handled by one onClick switch on the view id.
 * initViews wires every row and sets visibility from the test-build flag and the login token. The
 * XML constructor also starts a background update check, and setUpdateBadge shows or hides the
 * badge on the update row. Logout resets the global user state and stored credentials, sends
 * broadcasts and hands over to the login screen.
 */
package com.brarevio.lottery.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.AboutActivity;
import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.InfosPushSetting;
import com.brarevio.lottery.InfosPushSettingNew;
import com.brarevio.lottery.LoginActivity;
import com.brarevio.lottery.NewGuyHelpActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.TaskRunner;
import com.brarevio.lottery.model.CheackUpdateModel;
import com.brarevio.lottery.model.UserModel;
import com.brarevio.lottery.uitl.AppUtils;

import java.util.HashMap;

public class MoreView extends LinearLayout implements View.OnClickListener {
	private TopView topView;
	Context context = null;
	private LayoutInflater inflater = null;
	/**
	 * Request map filled by checkUpdate; MoreDataTask is given the whole view rather than this
	 * map.
	 */
	HashMap<String, String> requestParams = new HashMap<String, String>();
	CheackUpdateModel updateModel = new CheackUpdateModel();
	ProgressDialog progressDialog;
	private RelativeLayout shareLayout, helpLayout, aboutLayout,
			checkUpdateLayout, sortLayout, pushSettingLayout, pushSettingNewLayout,
			environmentLayout;
	private TextView environmentText;
	private Button logoutButton;
	private ImageView updateBadge;
	private boolean checkOnStart = true;

	public MoreView(Context context) {
		super(context);
		this.context = context;
		this.initViews();
	}

	/**
	 * Only this constructor, which is used when the view is inflated from XML, starts a background
	 * update check; the one-argument constructor does not.
	 */
	public MoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.initViews();
		this.checkUpdate(true);
	}

	private void initViews() {
		inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.layout_more, this);

		{
			topView = (TopView) v.findViewById(R.id.topView);
			topView.setTitle("设置");
			topView.resetLeftText();
		}

		checkUpdateLayout = (RelativeLayout) v
				.findViewById(R.id.checkUpdateLayout);
		checkUpdateLayout.setOnClickListener(this);
		updateBadge = (ImageView) v.findViewById(R.id.updateBadge);
		// 检查更新
		shareLayout = (RelativeLayout) v.findViewById(R.id.shareLayout);
		shareLayout.setOnClickListener(this);// 推荐
		pushSettingNewLayout = (RelativeLayout) v.findViewById(R.id.pushSettingNewLayout);
		pushSettingNewLayout.setOnClickListener(this);// 推送新
		pushSettingLayout = (RelativeLayout) v
				.findViewById(R.id.pushSettingLayout);
		pushSettingLayout.setOnClickListener(this);// 推送示设置
		sortLayout = (RelativeLayout) v.findViewById(R.id.sortLayout);
		sortLayout.setOnClickListener(this);
		environmentLayout = (RelativeLayout) v
				.findViewById(R.id.environmentLayout);
		environmentLayout.setOnClickListener(this);// 环境设置
		environmentText = (TextView) v.findViewById(R.id.environmentText);
		helpLayout = (RelativeLayout) v.findViewById(R.id.helpLayout);
		helpLayout.setOnClickListener(this);// 帮助
		aboutLayout = (RelativeLayout) v.findViewById(R.id.aboutLayout);
		aboutLayout.setOnClickListener(this);
		logoutButton = (Button) this.findViewById(R.id.logoutButton);
		logoutButton.setOnClickListener(this);

		// The environment row appears only when testBuild is set. A stored preference of
		// "1" means the internal test environment and anything else means production.
		if (CbbApplication.testBuild) {
			// 测试版本支持两种环境
			environmentLayout.setVisibility(View.VISIBLE);
			// equals is called on the stored value itself, so getPreference must return a non-null
			// string for this key.
			if (AppUtils.getPreference(context,
					"cache_systemenvironment").equals("1")) {
				environmentText.setText("内部测试环境");
			} else {
				environmentText.setText("正式环境");
			}
		} else {
			environmentLayout.setVisibility(View.GONE);
		}

		// An empty token is treated as logged out and hides the logout button. This is
		// checked once, at inflation.
		if (CbbApplication.token.equals("")) {
			// 未登录
			logoutButton.setVisibility(View.GONE);
		} else {
			// 已登录
			logoutButton.setVisibility(View.VISIBLE);
		}
	}

	private void checkUpdate(boolean isInBackground) {
		// The map is a field, so it is cleared first to drop keys left by an earlier call, then
		// refilled with request type 1 and the current version name. isInBackground is passed to
		// both callbacks: true for the constructor's check and false when the update row is
		// tapped.
		this.requestParams.clear();
		this.requestParams.put("type", "1");
		this.requestParams.put("upversion", CbbApplication.versionName);
		TaskRunner.execute(new MoreLoadCallback(this, isInBackground),
				new MoreDataTask(this), new UpdateCheckCallback2(this,
						isInBackground));
	}

	public final void setUpdateBadge(boolean isVisiable) {
		if (isVisiable) {
			updateBadge.setVisibility(View.VISIBLE);
		} else {
			updateBadge.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		Bundle bundle;
		switch (v.getId()) {
		case R.id.shareLayout:
			AppUtils.shareApp(context, "我正在使用好运通客户端，手机上就能轻松选号投注，查开奖号码，太方便了！首次充值40元得128元。免费下载：http://app.example/ @好运通");
			break;
		case R.id.helpLayout:
			// 新手帮助
			AppUtils.startActivity(context, NewGuyHelpActivity.class, null);
			break;
		case R.id.pushSettingNewLayout:
			// 消息推送设置
			AppUtils.startActivity(context, InfosPushSettingNew.class, null);
			break;
		case R.id.pushSettingLayout:
			// 消息推送设置
			bundle = new Bundle();
			bundle.putInt("type", 1);
			AppUtils.startActivity(context, InfosPushSetting.class, bundle);
			break;
		case R.id.environmentLayout:
			// 环境设置
			String systemenvironment = AppUtils.getPreference(context,
					"cache_systemenvironment");
			// The checked item follows the stored value: "1" preselects the test environment at
			// index 1, and anything else preselects production at index 0. The choice goes to
			// EnvSwitchClickListener, and the negative button only closes the dialog.
			new AlertDialog.Builder(context)
					.setTitle("请选择")
					.setIcon(android.R.drawable.ic_dialog_info)
					.setSingleChoiceItems(
							new String[] { "正式环境", "内部测试环境" },
							systemenvironment.equals("1") ? 1 : 0,
							new EnvSwitchClickListener(this))
					.setNegativeButton("取消", null).show();
			break;
		case R.id.sortLayout:
			// 排序方式
			AppUtils.sendMsgBroadcast(context, "actionsort");
			break;
		case R.id.checkUpdateLayout:
			// 检查更新
			this.checkUpdate(false);
			break;
		case R.id.aboutLayout:
			AppUtils.startActivity(context, AboutActivity.class, null);
			break;
		case R.id.logoutButton:// 注销
			// The server is notified while the token is still set. Then the global token, balance,
			// points and user model are reset, and the stored password and third-party login
			// entries are removed.
			AppUtils.notifyServerLogout(context);
			CbbApplication.token = "";
			CbbApplication.balance = 0f;
			CbbApplication.points = 0;
			CbbApplication.userModel = new UserModel();
			AppUtils.removePreference(context, "cache_password");
			AppUtils.removePreference(context, "cache_otherloginid");
			AppUtils.removePreference(context,
					"cache_otherloginfrom");

			// These two broadcasts go out after the global state is reset and before the login
			// screen opens.
			AppUtils.sendMsgBroadcast(context, "usercenter_initrecordstatus");
			AppUtils.sendMsgBroadcast(context, "into_buyhall");

			AppUtils.startActivity(context, LoginActivity.class, null);
			AppUtils.showCenterToast(context, "注销成功");
			// 重置session
			CbbApplication.startPushService();
			((Activity) context).finish();
			break;
		default:
			break;
		}
	}
}
