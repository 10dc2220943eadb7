/*
 * Shows historical matches with the same odds for one selected company, plus a side list of
 * companies to switch between. AppInit reads the intent extras and marks which company entry is
 * selected. ViewInit binds either a StandardAdapter or a LetgoalSelectAdapter to that list,
 * depending on flag. DataInit fills the header and starts the first request using the selected
 * entry's Flag. The button and the filter panel both toggle the list, which slides slidePanel and
 * the list with translate animations built on first use.
 */
package com.brarevio.lottery.jcanalysis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LetgoalModel.LetgoalInfo;
import com.brarevio.lottery.model.SameHistroyOddsModel;
import com.brarevio.lottery.model.StandardModel.StandardInfo;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.PullToRefreshView;
import com.brarevio.lottery.view.TopView;

import java.util.ArrayList;

/**
 * 历史同赔
 *
 */
public class SameHistroyJlOddsActivity extends BaseActivity implements
		View.OnClickListener {

	private TopView topView;
	private View filterButton;
	TextView nameText;
	TextView headerText;
	private TextView resultLabel;
	TextView hintView;
	View filterPanel;
	View slidePanel;
	private ListView listView;

	PullToRefreshView refreshView;
	ListView detailList;

	private TranslateAnimation panelEnterAnim;
	private TranslateAnimation panelExitAnim;
	private TranslateAnimation panelLeaveAnim;
	private TranslateAnimation listEnterAnim;
	/**
	 * Slide distance in pixels, 120 dp times screen density. It stays 0 until DataInit runs, and
	 * the animations keep whatever value it had when they were first built.
	 */
	private float slideWidth;

	LetgoalSelectAdapter oddsAdapter;
	StandardAdapter standardAdapter;

	private String title = "历史同赔";
	BaseDataModel<SameHistroyOddsModel> dataModel = new BaseDataModel<SameHistroyOddsModel>();
	String name = "";
	ArrayList<LetgoalInfo> letgoalInfos;
	ArrayList<StandardInfo> standardInfos;

	String oddsId = "";

	int flag;
	int companyId;

	/**
	 * Flag of the entry whose CompanyId equals companyId, sent as the flag request parameter. It
	 * stays 0 when no entry matches, and the last match wins if several do.
	 */
	int selectedFlag;

	/**
	 * Opens the list when filterPanel is not visible and otherwise delegates to hideFilterPanel.
	 * Opening makes filterPanel visible and shifts slidePanel left by slideWidth, holding it there
	 * with fill-after. At the same time the list slides in from slideWidth to its resting place.
	 */
	private void toggleFilterPanel() {
		if (filterPanel.getVisibility() == View.VISIBLE) {
			hideFilterPanel();
		} else {

			// One null check guards both animations because they are always created together.
			// Since they capture slideWidth at creation, the first toggle must come after DataInit
			// has set it.
			if (panelExitAnim == null) {
				panelExitAnim = new TranslateAnimation(0, -slideWidth, 0, 0);

				panelExitAnim.setAnimationListener(new NoopAnimationListener(this));
				panelExitAnim.setDuration(300);
				panelExitAnim.setFillAfter(true);

				listEnterAnim = new TranslateAnimation(slideWidth, 0, 0, 0);
				listEnterAnim.setAnimationListener(new NoopAnimationListener2(this));
				listEnterAnim.setDuration(300);
			}
			filterPanel.setVisibility(View.VISIBLE);
			slidePanel.startAnimation(panelExitAnim);
			listView.startAnimation(listEnterAnim);
		}
	}

	/**
	 * Reverses the opening: slidePanel moves from -slideWidth back to 0 and filterPanel slides
	 * right by slideWidth. filterPanel's visibility is not changed here, so toggleFilterPanel
	 * still sees it as visible until something else hides it.
	 */
	public final void hideFilterPanel() {
		if (panelEnterAnim == null) {
			panelEnterAnim = new TranslateAnimation(-slideWidth, 0, 0, 0);

			panelEnterAnim.setAnimationListener(new ScrollResetAnimationListener3(this));
			panelEnterAnim.setDuration(300);

			panelLeaveAnim = new TranslateAnimation(0, slideWidth, 0, 0);
			panelLeaveAnim.setAnimationListener(new HideAnimationListener3(this));
			panelLeaveAnim.setDuration(300);
		}
		slidePanel.startAnimation(panelEnterAnim);
		filterPanel.startAnimation(panelLeaveAnim);
	}

	/**
	 * Clears the shared param map first so no key from an earlier request is sent again. The fixed
	 * values for pn and ps are 1 and 200.
	 */
	final void loadData() {
		hintView.setVisibility(View.GONE);
		param.clear();
		param.put("oddsId", oddsId);
		param.put("flag", selectedFlag + "");
		param.put("pn", "1");
		param.put("ps", "200");

		doAsync(new StartCallback(this), new OddsDataLoader(this),
				new OddsResponseHandler(this));
	}

	@Override
	protected void AppInit() {
		setContentView(R.layout.same_histroy_odds);

		Intent intent = this.getIntent();
		if (intent != null) {
			Bundle bun = intent.getExtras();
			if (bun != null) {
				oddsId = bun.getString("oddsId");
				flag = bun.getInt("flag");
				companyId = bun.getInt("companyId");
				name = bun.getString("Name");

				// flag picks the type stored in the infos extra: 1 reads StandardInfo, and any
				// other value reads LetgoalInfo. The branches for 2 and for other values do
				// identical work here.
				if (flag == 1) {
					@SuppressWarnings("unchecked")
					ArrayList<StandardInfo> infos = (ArrayList<StandardInfo>) bun
							.getSerializable("infos");
					// Copies the list and drops its first entry before marking the selection, so
					// the extra must hold at least one item. The adapter shows only the remaining
					// entries.
					standardInfos = new ArrayList<StandardInfo>();
					standardInfos.addAll(infos);
					standardInfos.remove(0);
					for (StandardInfo info : standardInfos) {
						if (companyId == info.CompanyId) {
							info.isSel = true;
							selectedFlag = info.Flag;
						} else {
							info.isSel = false;
						}
					}
				}else if (flag == 2){
					@SuppressWarnings("unchecked")
					ArrayList<LetgoalInfo> infos = (ArrayList<LetgoalInfo>) bun
							.getSerializable("infos");
					// Uses the deserialized list itself, so isSel is set on the same objects the
					// adapter later shows.
					letgoalInfos = infos;

					for (LetgoalInfo info : letgoalInfos) {
						if (companyId == info.CompanyId) {
							info.isSel = true;
							selectedFlag = info.Flag;
						} else {
							info.isSel = false;
						}
					}
				}

				else {
					@SuppressWarnings("unchecked")
					ArrayList<LetgoalInfo> infos = (ArrayList<LetgoalInfo>) bun
							.getSerializable("infos");
					letgoalInfos = infos;

					for (LetgoalInfo info : letgoalInfos) {
						if (companyId == info.CompanyId) {
							info.isSel = true;
							selectedFlag = info.Flag;
						} else {
							info.isSel = false;
						}
					}
				}

			}
		}
	}

	@Override
	protected void DataInit() {
		topView.setTitle(title);
		topView.setDefaultBackground();
		topView.resetLeftText();
		nameText.setText(name);

		// loadData runs before slideWidth is set; that is fine because the request does not use
		// slideWidth.
		loadData();

		slideWidth = 120 * AppUtils.getDensity(this);
	}

	@Override
	protected void Destroy() {
	}

	@Override
	protected void ViewInit() {
		topView = (TopView) this.findViewById(R.id.topView);
		filterButton = this.findViewById(R.id.languageFlingButton);
		nameText = (TextView) this.findViewById(R.id.reportHeadText);
		headerText = (TextView) this.findViewById(R.id.reportText1);
		resultLabel = (TextView) this.findViewById(R.id.reportText2);
		hintView = (TextView) this.findViewById(R.id.reportHint);
		filterPanel = this.findViewById(R.id.filterPanel);
		listView = (ListView) this.findViewById(R.id.listView);
		slidePanel = this.findViewById(R.id.languageFlingPanel);

		refreshView = (PullToRefreshView) this.findViewById(R.id.refreshView);
		detailList = (ListView) this.findViewById(R.id.detailList);

		// Relies on AppInit having already set flag and the matching list. For flag 2 and other
		// values, only the click listener class differs.
		if (flag == 1) {
			resultLabel.setText("胜负");

			standardAdapter = new StandardAdapter(
					SameHistroyJlOddsActivity.this, standardInfos);
			listView.setAdapter(standardAdapter);
			listView.setOnItemClickListener(new JlStandardItemClickListener(
					SameHistroyJlOddsActivity.this));
		} else if (flag == 2){
			resultLabel.setText("盘路");

			oddsAdapter = new LetgoalSelectAdapter(
					SameHistroyJlOddsActivity.this, letgoalInfos);
			listView.setAdapter(oddsAdapter);
			listView.setOnItemClickListener(new JlLetgoalItemClickListener(
					SameHistroyJlOddsActivity.this));
		}
		else {
			resultLabel.setText("盘路");

			oddsAdapter = new LetgoalSelectAdapter(
					SameHistroyJlOddsActivity.this, letgoalInfos);
			listView.setAdapter(oddsAdapter);
			listView.setOnItemClickListener(new JlLetgoalItemClickListener2(
					SameHistroyJlOddsActivity.this));
		}

		refreshView.setOnHeaderRefreshListener(new RefreshCallback2(this));
	}

	@Override
	protected void ViewListen() {
		filterButton.setOnClickListener(this);
		filterPanel.setOnClickListener(this);
	}

	@Override
	public void onClick(View fromView) {

		// The button and the open panel itself both route to toggleFilterPanel, so tapping the
		// visible panel closes it.
		switch (fromView.getId()) {
		case R.id.languageFlingButton:
			toggleFilterPanel();
			break;
		case R.id.filterPanel:
			toggleFilterPanel();
			break;
		default:
			break;
		}
	}

}
