/*
 * Member-center screen that binds the header, task list and privilege grid, then loads the growth
 * overview through TaskRunner with ShowProgressCallback, UserCenterRequest and
 * UserCenterResponseHandler. The handler writes straight into this activity's package-private
 * fields and views, so views and adapters must be bound before a response arrives. taskList and
 * privilegeList are the instances the adapters were built over, so they are cleared and refilled
 * in place, not replaced. The level set by each response is read by the listeners that open the
 * detail screens, and pull-to-refresh reruns DataInit.
 */
package com.brarevio.lottery.usercenter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.PrivilegeAdapter;
import com.brarevio.lottery.adapter.UserTaskAdapter;
import com.brarevio.lottery.callback.TaskRunner;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PrivilegeModel;
import com.brarevio.lottery.model.UserGrowModel;
import com.brarevio.lottery.model.UserTaskItemModel;
import com.brarevio.lottery.view.NoScrollGridView;
import com.brarevio.lottery.view.NoScrollListView;
import com.brarevio.lottery.view.PullToRefreshView;
import com.brarevio.lottery.view.TopView;
import com.brarevio.lottery.view.VerticalScrollView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

public class MyUserCenterActivity extends BaseActivity {

	private TopView topView;

	ImageView levelIcon;
	ImageView prevLevelIcon;
	ImageView nextLevelIcon;
	TextView userNameText;
	TextView currentLevelText;
	TextView nextLevelText;

	TextView todayPointText;
	private TextView growthRecordButton;

	TextView privilegeCountText;

	private TextView privilegeButton;
	TextView growPointText;
	ProgressBar progressBar;

	private NoScrollListView taskListView;
	private NoScrollGridView privilegeGridView;
	PullToRefreshView refreshView;
	VerticalScrollView scrollView;
	UserTaskAdapter taskAdapter;
	PrivilegeAdapter privilegeAdapter;

	/**
	 * Shared with UserCenterResponseHandler, which parses each overview response with it.
	 */
	Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	/**
	 * Starts as an empty model and is replaced by each parsed response; PrivilegeClickListener
	 * reads model.mp from it.
	 */
	BaseDataModel<UserGrowModel> growData = new BaseDataModel<UserGrowModel>();
	ArrayList<UserTaskItemModel> taskList = new ArrayList<UserTaskItemModel>();
	ArrayList<PrivilegeModel> privilegeList = new ArrayList<PrivilegeModel>();

	// Icon resources per level, indexed as [level][variant]
	int[][] levelIconIds;
	/**
	 * Set from element 0 of AppUtils.getRedPacketLevel's result; until a response arrives it stays
	 * 0, and that is what the listeners pass on.
	 */
	int level = 0;
	int growPoint = 0;
	/**
	 * Element 1 of that result; it is the progress bar's maximum and the right side of the
	 * "growPoint / levelUpPoint" text.
	 */
	int levelUpPoint = 0;

	@Override
	protected void AppInit() {
		setContentView(R.layout.my_usercenter_layout);
		// Nine rows cover levels 0 to 8; the handler uses column 2 for the main icon and column 1
		// for the previous and next icons, reading row level + 1 for the next one.
		levelIconIds = new int[][] { { -1, R.drawable.hy_dj_0_0, R.drawable.hy_dj_0_1 }, { R.drawable.hy_dj_1_0, R.drawable.hy_dj_1_1, R.drawable.hy_dj_1_2 }, { R.drawable.hy_dj_2_0, R.drawable.hy_dj_2_1, R.drawable.hy_dj_2_2 },
				{ R.drawable.hy_dj_3_0, R.drawable.hy_dj_3_1, R.drawable.hy_dj_3_2 }, { R.drawable.hy_dj_4_0, R.drawable.hy_dj_4_1, R.drawable.hy_dj_4_2 },
				{ R.drawable.hy_dj_5_0, R.drawable.hy_dj_5_1, R.drawable.hy_dj_5_2 }, { R.drawable.hy_dj_6_0, R.drawable.hy_dj_6_1, R.drawable.hy_dj_6_2 },
				{ R.drawable.hy_dj_7_0, R.drawable.hy_dj_7_1, R.drawable.hy_dj_7_2 }, { R.drawable.hy_dj_8_0, R.drawable.hy_dj_8_1, R.drawable.hy_dj_8_2 } };
	}

	@Override
	protected void Destroy() {

	}

	@Override
	protected void DataInit() {
		// Each run shows a progress dialog, posts to the grow index URL and hands the result to a
		// new handler; pull-to-refresh uses the same path.
		TaskRunner.execute(new ShowProgressCallback(this), new UserCenterRequest(this), new UserCenterResponseHandler(this));
	}

	@Override
	protected void ViewInit() {
		topView = (TopView) findViewById(R.id.topView);

		levelIcon = (ImageView) findViewById(R.id.userLevelIcon);
		prevLevelIcon = (ImageView) findViewById(R.id.prevLevelIcon);
		nextLevelIcon = (ImageView) findViewById(R.id.nextLevelIcon);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		userNameText = (TextView) findViewById(R.id.usernameText);
		currentLevelText = (TextView) findViewById(R.id.currentLevelText);
		nextLevelText = (TextView) findViewById(R.id.nextLevelText);
		todayPointText = (TextView) findViewById(R.id.todayPoint);
		growthRecordButton = (TextView) findViewById(R.id.growthRecord);
		privilegeCountText = (TextView) findViewById(R.id.privilegeCountText);
		privilegeButton = (TextView) findViewById(R.id.privilegeButton);
		growPointText = (TextView) findViewById(R.id.growPoint);
		taskListView = (NoScrollListView) findViewById(R.id.listView);
		refreshView = (PullToRefreshView) findViewById(R.id.refreshView);
		scrollView = (VerticalScrollView) findViewById(R.id.scrollview);
		privilegeGridView = (NoScrollGridView) findViewById(R.id.privilegeGridView);

		taskAdapter = new UserTaskAdapter(context, taskList);
		taskListView.setAdapter(taskAdapter);
		// Built with level 0 here; the handler calls setLevel once a response gives the parsed
		// level.
		privilegeAdapter = new PrivilegeAdapter(context, privilegeList, level);
		privilegeAdapter.setType("index");
		privilegeGridView.setAdapter(privilegeAdapter);
		topView.setTitle("会员中心");
	}

	@Override
	protected void ViewListen() {
		topView.resetLeftText();

		topView.setSubmitButton("等级说明", new LevelExplainListener(this));
		growthRecordButton.setOnClickListener(new GrowthRecordClickListener(this));
		privilegeButton.setOnClickListener(new PrivilegeClickListener(this));
		refreshView.setOnHeaderRefreshListener(new RefreshListener(this));
	}
}
