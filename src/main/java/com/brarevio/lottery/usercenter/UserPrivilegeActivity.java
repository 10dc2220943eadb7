/*
 * Privilege screen: it reads the level and privilege list from the launching intent's extras,
 * shows the list in a grid through PrivilegeAdapter, and shows the level icon and the number of
 * privileges whose index is at or below the level. It receives the full list from
 * PrivilegeClickListener, not the four-entry overview copy.
 */
package com.brarevio.lottery.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.PrivilegeAdapter;
import com.brarevio.lottery.model.PrivilegeModel;
import com.brarevio.lottery.view.NoScrollGridView;
import com.brarevio.lottery.view.TopView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

public class UserPrivilegeActivity extends BaseActivity {

	private TopView topView;

	private ImageView levelIcon;
	private TextView levelText;
	private TextView privilegeCountText;

	private NoScrollGridView privilegeGridView;
	private PrivilegeAdapter privilegeAdapter;

	private int[] levelIcons;
	/**
	 * Copied from the extra in AppInit and then handed to the adapter; stays empty when the extra
	 * is absent or empty.
	 */
	private ArrayList<PrivilegeModel> privilegeList = new ArrayList<PrivilegeModel>();
	private Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private int level = 0;

	@Override
	protected void AppInit() {
		setContentView(R.layout.privilege_layout);
		Intent intent = getIntent();
		if (null != intent) {
			Bundle bundle = intent.getExtras();
			if (null != bundle) {
				// Bundle.getInt yields 0 when the key is missing, so a launch without it shows the
				// level-0 layout.
				level = bundle.getInt("level");
				privilegeList.clear();
				ArrayList<PrivilegeModel> data = (ArrayList<PrivilegeModel>) bundle.getSerializable("privilegeList");
				if (null != data && data.size() > 0) {
					privilegeList.addAll(data);
				}
			}
		}
		levelIcons = new int[] { -1, R.drawable.hy_dj_1_0, R.drawable.hy_dj_2_0, R.drawable.hy_dj_3_0, R.drawable.hy_dj_4_0,
				R.drawable.hy_dj_5_0, R.drawable.hy_dj_6_0, R.drawable.hy_dj_7_0, R.drawable.hy_dj_8_0 };
	}

	@Override
	protected void Destroy() {

	}

	@Override
	protected void DataInit() {

	}

	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.topView);
		levelIcon = (ImageView) findViewById(R.id.levelIcon);
		levelText = (TextView) findViewById(R.id.currentLevelText);
		privilegeCountText = (TextView) findViewById(R.id.nextLevelText);

		privilegeGridView = (NoScrollGridView) findViewById(R.id.privilegeGridView);
		// Uses level and privilegeList from AppInit, so the extras must already be read.
		privilegeAdapter = new PrivilegeAdapter(context, privilegeList, level);
		privilegeGridView.setAdapter(privilegeAdapter);
		topView.setTitle("特权页面");

		if (level == 0) {
			levelText.setText("当前等级为V0 ");
			levelIcon.setVisibility(View.GONE);
		} else {
			levelText.setText("当前等级为");
			levelIcon.setVisibility(View.VISIBLE);
			levelIcon.setImageResource(levelIcons[level]);
		}
		// Counted over the whole received list, e.g. indexes 1, 2 and 6 at level 2 give 2.
		int showCount = 0;
		for (PrivilegeModel item : privilegeList) {
			if (item.index <= level) {
				showCount++;
			}
		}
		privilegeCountText.setText(Html.fromHtml("已获得特权<font color=\"#d24c0a\">" + showCount + "</font>个"));

	}

	@Override
	protected void ViewListen() {
		topView.resetLeftText();
	}
}
