/*
 * Shows historical matches with the same odds for one company, with a slide-in company list for
 * switching. For oddsType 2 with companyId -1, it instead sends a scheduleId-keyed request and
 * shows a company panel in the header. AppInit reads the extras and marks the selected entry, and
 * ViewInit binds an adapter chosen by oddsType. DataInit fills the header and calls loadData,
 * which picks the request. The button and the filter panel both open or close the list with
 * translate animations created on first use.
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
import com.brarevio.lottery.model.LetgoalModel.LetgoalInfo;
import com.brarevio.lottery.model.StandardModel.StandardInfo;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.PullToRefreshView;
import com.brarevio.lottery.view.TopView;

import java.util.ArrayList;

/**
 * 历史同赔
 *
 */
public class SameHistroyOddsActivity extends BaseActivity implements
		View.OnClickListener {

	private TopView topView;
	private View filterButton;
	TextView nameText;
	TextView emptyText;
	private TextView resultLabel;
	TextView hintView;
	View filterPanel;
	View slidePanel;
	private ListView listView;

	TextView initialHomeView;
	TextView initialDrawView;
	TextView initialAwayView;
	TextView currentHomeView;
	TextView currentDrawView;
	TextView currentAwayView;
	TextView oddsHeaderView;
	TextView oddsValueView;
	TextView oddsSubView;
	TextView oddsExtraView;

	PullToRefreshView refreshView;
	ListView detailList;

	private TranslateAnimation panelEnterAnim;
	private TranslateAnimation panelExitAnim;
	private TranslateAnimation panelLeaveAnim;
	private TranslateAnimation listEnterAnim;
	/**
	 * Slide distance in pixels, 120 dp times density, set in DataInit. For example, density 2
	 * gives 240 px. The animations capture the value when first built.
	 */
	private float slideWidth;

	LetgoalSelectAdapter letgoalAdapter;
	StandardAdapter standardAdapter;

	private String title = "历史同赔";
	private String scheduleId = "";
	String name = "";
	String oddsId = "";

	private View companyPanel;
	ArrayList<LetgoalInfo> letgoalInfos;
	ArrayList<StandardInfo> standardInfos;
	int oddsType;
	int companyId;

	/**
	 * Flag of the entry whose CompanyId equals companyId, sent as flag by loadOdds. It stays 0
	 * when no entry matches, and the last match wins if several do.
	 */
	int selectedFlag;

	/**
	 * When filterPanel is visible, this delegates to hideFilterPanel. Otherwise it shows
	 * filterPanel, moves slidePanel left by slideWidth and keeps it there, and slides the list in
	 * from the right.
	 */
	private void toggleFilterPanel() {
		if (filterPanel.getVisibility() == View.VISIBLE) {
			hideFilterPanel();
		} else {

			// A single null check covers both animations since they are built together. Because
			// they keep the slideWidth of that moment, the first toggle must follow DataInit.
			if (panelExitAnim == null) {
				panelExitAnim = new TranslateAnimation(0, -slideWidth, 0, 0);

				panelExitAnim.setAnimationListener(new FilterExitListener2(this));
				panelExitAnim.setDuration(300);
				panelExitAnim.setFillAfter(true);

				listEnterAnim = new TranslateAnimation(slideWidth, 0, 0, 0);
				listEnterAnim.setAnimationListener(new ListEnterListener2(this));
				listEnterAnim.setDuration(300);
			}
			filterPanel.setVisibility(View.VISIBLE);
			slidePanel.startAnimation(panelExitAnim);
			listView.startAnimation(listEnterAnim);
		}
	}

	/**
	 * Moves slidePanel from -slideWidth back to 0 and slides filterPanel right by slideWidth.
	 * Visibility is not changed here, so toggleFilterPanel keeps treating the panel as open until
	 * something else hides it.
	 */
	public final void hideFilterPanel() {
		if (panelEnterAnim == null) {
			panelEnterAnim = new TranslateAnimation(-slideWidth, 0, 0, 0);

			panelEnterAnim.setAnimationListener(new PanelEnterListener2(this));
			panelEnterAnim.setDuration(300);

			panelLeaveAnim = new TranslateAnimation(0, slideWidth, 0, 0);
			panelLeaveAnim.setAnimationListener(new PanelLeaveListener2(this));
			panelLeaveAnim.setDuration(300);
		}
		slidePanel.startAnimation(panelEnterAnim);
		filterPanel.startAnimation(panelLeaveAnim);
	}

	/**
	 * Chooses between two requests. oddsType 2 with companyId -1 sends only scheduleId, and every
	 * other combination goes through loadOdds. For example, oddsType 2 with companyId 5 uses
	 * loadOdds, and so does oddsType 1 with companyId -1.
	 */
	public final void loadData() {
		if (oddsType == 2) {
			if (companyId == -1) {
				hintView.setVisibility(View.GONE);
				// Clearing first keeps oddsId, flag, pn and ps from an earlier loadOdds out of
				// this request.
				param.clear();
				param.put("scheduleId", scheduleId);

				doAsync(new ProgressShowCallback(this),
						new SameOddsRequest(this), new SameOddsJcHandler(this));
			} else {
				loadOdds();
			}
		} else {
			loadOdds();
		}
	}

	/**
	 * Sends oddsId with the selected entry's Flag, and the fixed values 1 and 200 for pn and ps.
	 * param is cleared first so a scheduleId key from the other request is not sent along.
	 */
	private void loadOdds() {
		hintView.setVisibility(View.GONE);
		param.clear();
		param.put("oddsId", oddsId);
		param.put("flag", selectedFlag + "");
		param.put("pn", "1");
		param.put("ps", "200");

		doAsync(new SameOddsProgressShow(this),
				new SameOddsJcRequest(this),
				new SameOddsDataHandler(this));
	}

	@Override
	protected void AppInit() {
		setContentView(R.layout.same_histroy_odds);

		Intent intent = this.getIntent();
		if (intent != null) {
			Bundle bun = intent.getExtras();
			if (bun != null) {
				scheduleId = bun.getString("scheduleId");
				oddsId = bun.getString("oddsId");
				oddsType = bun.getInt("flag");
				companyId = bun.getInt("companyId");
				name = bun.getString("Name");
				// oddsType 2 means the infos extra holds StandardInfo entries; every other value
				// reads LetgoalInfo.
				if (oddsType == 2) {
					@SuppressWarnings("unchecked")
					ArrayList<StandardInfo> infos = (ArrayList<StandardInfo>) bun
							.getSerializable("infos");
					// Copies the list and removes its first entry, so the extra must hold at least
					// one item. The adapter shows only the rest.
					standardInfos = new ArrayList<StandardInfo>();
					standardInfos.addAll(infos);
					standardInfos.remove(0);
					// If no CompanyId equals companyId, every entry ends up unselected and
					// selectedFlag keeps its earlier value, 0 on a fresh activity. This happens,
					// for example, with companyId -1 when no entry carries -1.
					for (StandardInfo info : standardInfos) {
						if (companyId == info.CompanyId) {
							info.isSel = true;
							selectedFlag = info.Flag;
						} else {
							info.isSel = false;
						}
					}
				} else {
					@SuppressWarnings("unchecked")
					ArrayList<LetgoalInfo> infos = (ArrayList<LetgoalInfo>) bun
							.getSerializable("infos");
					// Uses the deserialized list directly, so isSel changes land on the objects
					// the adapter displays.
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

		// loadData runs before slideWidth is set; neither request depends on it.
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
		emptyText = (TextView) this.findViewById(R.id.reportText1);
		resultLabel = (TextView) this.findViewById(R.id.reportText2);
		hintView = (TextView) this.findViewById(R.id.reportHint);
		filterPanel = this.findViewById(R.id.filterPanel);
		listView = (ListView) this.findViewById(R.id.listView);

		companyPanel = this.findViewById(R.id.companyPanel);
		initialHomeView = (TextView) this.findViewById(R.id.initialHomeView);
		initialDrawView = (TextView) this.findViewById(R.id.initialDrawView);
		initialAwayView = (TextView) this.findViewById(R.id.initialAwayView);
		currentHomeView = (TextView) this.findViewById(R.id.currentHomeView);
		currentDrawView = (TextView) this.findViewById(R.id.currentDrawView);
		currentAwayView = (TextView) this.findViewById(R.id.currentAwayView);
		oddsHeaderView = (TextView) this.findViewById(R.id.oddsHeaderView);
		oddsValueView = (TextView) this.findViewById(R.id.oddsValueView);
		oddsSubView = (TextView) this.findViewById(R.id.oddsSubView);
		oddsExtraView = (TextView) this.findViewById(R.id.oddsExtraView);
		slidePanel = this.findViewById(R.id.languageFlingPanel);

		refreshView = (PullToRefreshView) this.findViewById(R.id.refreshView);
		detailList = (ListView) this.findViewById(R.id.detailList);

		// Depends on AppInit having set oddsType and the lists. updateHeaderVisibility needs
		// companyPanel and emptyText, which are looked up above.
		if (oddsType == 2) {
			updateHeaderVisibility();

			resultLabel.setText("胜负");

			standardAdapter = new StandardAdapter(SameHistroyOddsActivity.this,
					standardInfos);
			listView.setAdapter(standardAdapter);
			listView.setOnItemClickListener(new StandardItemClickListener2(
					SameHistroyOddsActivity.this));
		} else {
			resultLabel.setText("盘路");

			letgoalAdapter = new LetgoalSelectAdapter(
					SameHistroyOddsActivity.this, letgoalInfos);
			listView.setAdapter(letgoalAdapter);
			listView.setOnItemClickListener(new OddsItemClickListener(
					SameHistroyOddsActivity.this));
		}

		refreshView.setOnHeaderRefreshListener(new ReloadCallback2(this));
	}

	@Override
	protected void ViewListen() {
		filterButton.setOnClickListener(this);
		filterPanel.setOnClickListener(this);
	}

	@Override
	public void onClick(View fromView) {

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

	/**
	 * Shows companyPanel in place of emptyText only for the scheduleId request (oddsType 2 with
	 * companyId -1), and the reverse for any other company. For other oddsType values it leaves
	 * both views alone.
	 */
	public final void updateHeaderVisibility() {
		if (oddsType == 2) {
			if (companyId == -1) {
				companyPanel.setVisibility(View.VISIBLE);
				emptyText.setVisibility(View.GONE);
			} else {
				companyPanel.setVisibility(View.GONE);
				emptyText.setVisibility(View.VISIBLE);
			}
		}
	}
}
