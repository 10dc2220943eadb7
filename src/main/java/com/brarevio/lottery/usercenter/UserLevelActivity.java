package com.brarevio.lottery.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.model.PrivilegeModel;
import com.brarevio.lottery.view.TopView;

import java.util.ArrayList;

/**
 * Level explanation screen. The level comes from the "level" extra and stays 0 when the extra is
 * absent; the privileges obtained are counted from the "privilegeList" extra.
 */
public class UserLevelActivity extends BaseActivity {

	private TopView topView;

	private ImageView levelIcon;
	private TextView levelText;
	private TextView privilegeText;

	/**
	 * Indexed by level; entry 0 is never read because ViewInit hides the icon at level 0, and
	 * levels above 8 fall outside the array.
	 */
	private int[] levelIcons;

	private int level = 0;
	/**
	 * Stays 0 when the extra holds no list; it counts whatever list the caller passed, which from
	 * the member center has at most four entries.
	 */
	private int privilegeCount = 0;

	@Override
	protected void AppInit() {
		setContentView(R.layout.level_layout);

		// ViewInit reads level and privilegeCount, so this reading has to happen before it.
		Intent intent = getIntent();
		if (null != intent) {
			Bundle bundle = intent.getExtras();
			if (null != bundle) {
				level = bundle.getInt("level");
				// Counted as UserPrivilegeActivity does: a privilege whose index is at or below the level.
				ArrayList<PrivilegeModel> privileges = (ArrayList<PrivilegeModel>) bundle.getSerializable("privilegeList");
				// For example, indexes 1, 3 and 4 at level 3 give a count of 2.
				if (null != privileges) {
					for (PrivilegeModel item : privileges) {
						if (item.index <= level) {
							privilegeCount++;
						}
					}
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
		privilegeText = (TextView) findViewById(R.id.nextLevelText);
		topView.setTitle("等级说明");
		// Level 0 gets a text that names the level itself and no icon; other levels get the
		// shorter text followed by the icon from levelIcons.
		if (level == 0) {
			levelText.setText("当前等级为V0 ");
			levelIcon.setVisibility(View.GONE);
		} else {
			levelText.setText("当前等级为");
			levelIcon.setVisibility(View.VISIBLE);
			levelIcon.setImageResource(levelIcons[level]);
		}
		// Html.fromHtml renders the font tag, so only the count is drawn in that color.
		privilegeText.setText(Html.fromHtml("已获得特权<font color=\"#d24c0a\">" + privilegeCount + "</font>个"));
	}

	@Override
	protected void ViewListen() {
		topView.resetLeftText();
	}
}
