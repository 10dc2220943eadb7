/*
 * Profile screen. It lays out the account rows, sends each row tap to the screen that edits it,
 * and reloads in onResume through two async requests, where the card request's pre step starts the
 * detail request. The helper classes named in startUserInfoRequest, onResume and onActivityResult
 * read and write the package-private views, models and flags declared here. Picking an avatar goes
 * through the system image picker, then an upload request.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.lottery.model.Bank3Model;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserDetailInfoModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.usercenter.MyUserCenterActivity;
import com.brarevio.lottery.view.TopView;

import net.tsz.afinal.FinalBitmap;

import java.io.File;
import java.util.ArrayList;

/**
 * 个人信息: mobile, nickname, password, real name, ID card, bank card and avatar, with a security
 * level derived from what is bound. The details and the card count are reloaded each time the
 * screen comes back to the front, except on return from the image picker.
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
	private TopView topView;

	/**
	 * Package-private so the response handlers can fill these rows.
	 */
	ImageView avatarView;
	TextView mobileText;
	TextView userNameText;
	TextView passwordText;
	TextView vipLevelText;

	/**
	 * Identity block; realNameText also supplies the bindName extra sent to the bank card editor.
	 */
	View addIdentityView;
	View identityInfoLayout;
	View identityInfoLine;
	View realNameLayout;
	View idCardLayout;
	TextView realNameText;
	TextView idCardText;

	/**
	 * Bank block: the add row opens IdentityActivity with type 1, and bankInfoLayout opens the
	 * card editor.
	 */
	View addBankView;
	View addBankIcon;
	View addBankText;
	View bankInfoLayout;
	View bankInfoLine;
	TextView bankInfoText;
	TextView bankCountText;

	/**
	 * The three bars and the label display the security level.
	 */
	View securityBar1;
	View securityBar2;
	View securityBar3;
	TextView securityLevelText;

	private View avatarLayout;
	private View nickNameLayout;
	private View passwordLayout;

	/**
	 * One colour each for the low, medium and high levels.
	 */
	int lowSecurityColor = 0xffd24c0a;
	int mediumSecurityColor = 0xfff5a623;
	int highSecurityColor = 0xff48a22f;

	/**
	 * Built in AppInit with the default user icon passed to both its a and b settings.
	 */
	FinalBitmap imageLoader;

	BaseDataModel<UserDetailInfoModel> userInfoData = new BaseDataModel<UserDetailInfoModel>();
	BaseDataModel<ArrayList<Bank3Model>> bankListData = new BaseDataModel<ArrayList<Bank3Model>>();

	/** False only while the image picker is open, so returning from it does not reload. */
	boolean needLoad = true;
	/** From regist.igval: the account has no login password yet. */
	boolean needSetPassword = false;
	boolean hasAvatar = false;

	/**
	 * Posts the user detail request; UserInfoLoadCallback shows the dialog before calling this.
	 */
	static void startUserInfoRequest(UserInfoActivity activity) {
		// Cleared so that no entry left by an earlier request, such as the card count request, is
		// posted along.
		activity.param.clear();
		activity.doAsync(new UserInfoEmptyCallback(activity), new UserInfoRequestTask(activity),
				new UserInfoResponseHandler(activity));
	}

	@Override
	protected void AppInit() {
		setContentView(R.layout.user_info_layout);
		// Created in AppInit, so it exists before any request started in onResume can deliver a
		// result.
		imageLoader = FinalBitmap.create(context);
		imageLoader.b(R.drawable.my_default_user_icon);
		imageLoader.a(R.drawable.my_default_user_icon);
	}

	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.topview);
		avatarView = (ImageView) findViewById(R.id.avatar_image);
		mobileText = (TextView) findViewById(R.id.mobile_text);
		userNameText = (TextView) findViewById(R.id.user_name_text);
		passwordText = (TextView) findViewById(R.id.password_text);
		vipLevelText = (TextView) findViewById(R.id.vip_level_text);

		addIdentityView = findViewById(R.id.add_identity_view);
		identityInfoLayout = findViewById(R.id.identity_info_layout);
		identityInfoLine = findViewById(R.id.identity_info_line);
		realNameLayout = findViewById(R.id.real_name_layout);
		idCardLayout = findViewById(R.id.id_card_layout);
		realNameText = (TextView) findViewById(R.id.real_name_text);
		idCardText = (TextView) findViewById(R.id.id_card_text);

		addBankView = findViewById(R.id.add_bank_view);
		addBankIcon = findViewById(R.id.add_bank_icon);
		addBankText = findViewById(R.id.add_bank_text);
		bankInfoLayout = findViewById(R.id.bank_info_layout);
		bankInfoLine = findViewById(R.id.bank_info_line);
		bankInfoText = (TextView) findViewById(R.id.bank_info_text);
		bankCountText = (TextView) findViewById(R.id.bank_count_text);

		securityBar1 = findViewById(R.id.security_bar1);
		securityBar2 = findViewById(R.id.security_bar2);
		securityBar3 = findViewById(R.id.security_bar3);
		securityLevelText = (TextView) findViewById(R.id.security_level_text);

		avatarLayout = findViewById(R.id.avatar_layout);
		nickNameLayout = findViewById(R.id.nickname_layout);
		passwordLayout = findViewById(R.id.password_layout);
	}

	@Override
	protected void ViewListen() {
		avatarLayout.setOnClickListener(this);
		nickNameLayout.setOnClickListener(this);
		passwordLayout.setOnClickListener(this);
		addIdentityView.setOnClickListener(this);
		addBankView.setOnClickListener(this);
		bankInfoLayout.setOnClickListener(this);
		findViewById(R.id.vip_level_layout).setOnClickListener(this);
	}

	@Override
	protected void DataInit() {
		// Only the title is set here. Loading lives in onResume, so it also runs again when the
		// user returns from an edit screen.
		topView.setTitle("个人信息");
		topView.resetLeftText();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The card count request's pre step shows the dialog and starts the detail request, unless
		// needLoad was cleared for the image picker (onActivityResult runs before onResume).
		doAsync(new UserInfoLoadCallback(this), new UserInfoBanksRequestTask(this),
				new BankCardListResponseHandler(this));
		// Reset so that only the resume right after a pick is skipped; later resumes reload as
		// usual.
		needLoad = true;
	}

	@Override
	protected void Destroy() {
	}

	@Override
	public void onClick(View v) {
		Bundle bundle;
		switch (v.getId()) {
		case R.id.avatar_layout: {
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			// Cleared before the picker opens; onResume reads this flag.
			needLoad = false;
			// 19 is the request code that onActivityResult checks for.
			startActivityForResult(intent, 19);
			break;
		}
		case R.id.nickname_layout:
			AppUtils.startActivity(context, NickNameActivity.class, null);
			break;
		case R.id.password_layout:
			bundle = new Bundle();
			// igval passes needSetPassword on; mobile is taken from the text currently shown, set
			// by the last detail load.
			bundle.putBoolean("igval", needSetPassword);
			bundle.putString("mobile", mobileText.getText().toString());
			AppUtils.startActivity(context, PassWordActivity.class, bundle);
			break;
		case R.id.add_identity_view:
			bundle = new Bundle();
			bundle.putInt("type", 0);
			AppUtils.startActivity(context, IdentityActivity.class, bundle);
			break;
		case R.id.add_bank_view:
			bundle = new Bundle();
			bundle.putInt("type", 1);
			AppUtils.startActivity(context, IdentityActivity.class, bundle);
			break;
		case R.id.vip_level_layout:
			// The member level row opens the member centre (level, growth points, privileges).
			AppUtils.startActivity(context, MyUserCenterActivity.class, null);
			break;
		case R.id.bank_info_layout:
			bundle = new Bundle();
			// The bank editor gets the name and mobile exactly as currently displayed.
			bundle.putString("bindName", realNameText.getText().toString());
			bundle.putString("bindMobile", mobileText.getText().toString());
			AppUtils.startActivity(context, EditBankCardNewActivity.class, bundle);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Ignores any other request code, a result with no intent, and an intent without a URI.
		if (requestCode != 19 || data == null || data.getData() == null) {
			return;
		}
		Uri uri = data.getData();
		String imgPath = null;
		// A content URI is resolved to a file path through the _data column; when the query
		// returns no cursor, the URI's own path is used, provided that file exists.
		Cursor cursor = getContentResolver().query(uri, null, null, null, null);
		if (cursor != null) {
			// No rows or no _data column leaves imgPath null, which leads to the toast below.
			if (cursor.moveToFirst() && cursor.getColumnIndex("_data") >= 0) {
				imgPath = cursor.getString(cursor.getColumnIndex("_data"));
			}
			cursor.close();
		} else if (uri.getPath() != null && new File(uri.getPath()).exists()) {
			imgPath = new File(uri.getPath()).getAbsolutePath();
		}
		// The string "null" is rejected as well as a real null.
		if (imgPath == null || imgPath.equals("null")) {
			AppUtils.showCenterToast(context, "找不到图片");
			return;
		}
		// The upload gets the file path; its own progress step and response handler update the
		// screen.
		doAsync(new UserInfoShowProgressCallback(this), new AvatarUploadTask(this, imgPath),
				new AvatarUploadResponseHandler(this));
	}
}
