package com.brarevio.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.TaskRunner;
import com.brarevio.lottery.listener.ChuanGuanListener;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.JcBetBriefingDataModel;
import com.brarevio.lottery.model.JcListItemNewModel;
import com.brarevio.lottery.view.JcBetBriefingData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * allItems holds the full set. filteredItems is the caller's list shown by the adapter and is
 * rebuilt from allItems by the league and date filters.
 */
public abstract class BaseJcListAdapter extends BaseAdapter {
	protected final int colorDefault = 0xffffffff;
	protected final int colorBlue = 0xff625e5b;
	protected final int colorGrey = 0xff414345;
	protected final int colorMuted = 0xff9c9c9c;
	protected final int colorRed = 0xffae946f;
	protected Context context;
	protected LayoutInflater inflater;
	/**
	 * HTML escaping is disabled, so characters such as < and & are written as-is when serializing.
	 */
	protected Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	protected int selectedCount = 0;
	protected ArrayList<JcListItemNewModel> filteredItems;
	protected ArrayList<JcListItemNewModel> allItems = new ArrayList<JcListItemNewModel>();
	protected ChuanGuanListener listener;
	protected ArrayList<String> leagueFilter;
	protected ArrayList<String> dateFilter;
	protected boolean showAll = false;

	protected String gameName = "";
	protected BaseDataModel<JcBetBriefingDataModel> briefingResult;

	public BaseJcListAdapter(Context paramContext,
			ArrayList<JcListItemNewModel> filteredItems, String gameName) {
		this.context = paramContext;
		this.inflater = LayoutInflater.from(paramContext);
		this.filteredItems = filteredItems;
		this.gameName = gameName;
		this.leagueFilter = new ArrayList<String>();
		this.dateFilter = new ArrayList<String>();
	}

	public int getCount() {
		return this.filteredItems.size();
	}

	public Object getItem(int paramInt) {
		return this.filteredItems.get(paramInt);
	}

	public long getItemId(int paramInt) {
		return paramInt;
	}

	/**
	 * Replaces the choice arrays with fresh ones of sizes 32, 3, 3, 32, 12 and 9 rather than
	 * clearing them. Any other holder of the old arrays keeps the old values.
	 */
	public static void resetChooseState(JcListItemNewModel model) {
		model.chooseItemList = new boolean[32];
		model.chooseItemList1 = new boolean[3];
		model.chooseItemList2 = new boolean[3];
		model.chooseItemList3 = new boolean[32];
		model.chooseItemList4 = new boolean[12];
		model.chooseItemList5 = new boolean[9];
		model.chooseStr = "";
		model.hhtzChoose = false;
		model.isdan = false;
	}

	/**
	 * Cached briefingData is shown directly with no request. Otherwise scheduleId, briefing=true
	 * and gameName are posted.
	 */
	final void loadBriefing(final JcListItemNewModel paramScheduleItemModel,
			JcBetBriefingData paramJcBetBriefingDataView) {
		if (paramScheduleItemModel.briefingData != null) {
			paramJcBetBriefingDataView.setDataWithType(
					paramScheduleItemModel, gameName);
		} else {
			// briefingResult is a single field for the whole adapter. The response callback writes
			// it and then reads it.
			briefingResult = new BaseDataModel<JcBetBriefingDataModel>();

			final Map<String, String> localHashMap = new HashMap<String, String>();
			localHashMap.put("scheduleId",
					new StringBuilder(String
							.valueOf(paramScheduleItemModel.scheduleId))
							.toString());
			localHashMap.put("briefing", "true");
			localHashMap.put("gameName", gameName);

			TaskRunner.execute(
					new BriefingLoadCallback(this,
							paramJcBetBriefingDataView),
					new BriefingRequestTask(this, localHashMap),
					new BriefingResponseCallback(this,
							paramJcBetBriefingDataView, paramScheduleItemModel));
		}
	}
 

	/**
	 * Resets choices on the filtered items only, then refreshes. A null filteredItems does
	 * nothing.
	 */
	public final void rebuild() {
		if (this.filteredItems != null) {
			for (int i = 0; i < this.filteredItems.size(); i++) {

				JcListItemNewModel localScheduleItemModel = this.filteredItems
						.get(i);

				resetChooseState(localScheduleItemModel);
			}
			notifyDataSetChanged();
		}
	}

	public final void setListener(
			ChuanGuanListener chuanGuanListener) {
		this.listener = chuanGuanListener;
	}

	/**
	 * Type 0 shows muted text and a right arrow, and no click listener is attached. Any other type
	 * shows red text and gets the toggle listener. Type 1 hides and clears the briefing, and type
	 * 2 shows it and loads it.
	 */
	protected final void bindBriefing(JcListItemNewModel paramScheduleItemModel,
			JcBetBriefingData paramJcBetBriefingDataView,
			TextView paramTextView1, TextView paramTextView2,
			TextView paramTextView3, ImageView paramImageView,
			LinearLayout paramLinearLayout) {
		if (paramScheduleItemModel.briefingShowType == 0) {
			paramTextView1.setTextColor(colorMuted);
			paramTextView2.setTextColor(colorMuted);
			paramTextView3.setTextColor(colorMuted);

			paramImageView.setVisibility(View.VISIBLE);
			paramImageView.setImageResource(R.drawable.triangle_right);

			paramJcBetBriefingDataView.setVisibility(View.GONE);
			paramLinearLayout.setOnClickListener(null);
		} else {
			paramTextView1.setTextColor(colorRed);
			paramTextView2.setTextColor(colorRed);
			paramTextView3.setTextColor(colorRed);

			paramImageView.setVisibility(View.VISIBLE);
			paramImageView.setImageResource(R.drawable.triangle_left);

			if (paramScheduleItemModel.briefingShowType == 1) {
				paramImageView.setImageResource(R.drawable.triangle_right);

				paramJcBetBriefingDataView.setVisibility(View.GONE);
				paramJcBetBriefingDataView.clearViews();
			} else if (paramScheduleItemModel.briefingShowType == 2) {
				paramImageView.setImageResource(R.drawable.triangle_left);
				paramImageView.setVisibility(View.VISIBLE);
				paramJcBetBriefingDataView.setVisibility(View.VISIBLE);

				loadBriefing(paramScheduleItemModel, paramJcBetBriefingDataView);
			}

			paramLinearLayout.setOnClickListener(new BriefingClickListener(
					this, paramScheduleItemModel, paramJcBetBriefingDataView));
		}
	}

	/**
	 * An empty dayName clears the date filter and shows every item, ignoring the league filter.
	 */
	protected final void filterByDate(String dayName) {
		this.filteredItems.clear();

		// A non-empty dayName toggles that date in dateFilter.
		if (!dayName.equals("")) {
			if (this.dateFilter.contains(dayName)) {
				this.dateFilter.remove(dayName);
			} else {
				this.dateFilter.add(dayName);
			}

			String lastDateStr = "";

			for (int i = 0; i < this.allItems.size(); i++) {

				JcListItemNewModel localScheduleItemModel = this.allItems
						.get(i);

				// An empty league filter passes every item.
				if (!this.leagueFilter.contains(localScheduleItemModel.leagueStr)
						&& this.leagueFilter.size() != 0) {
					continue;
				}
				// a collapsed date keeps only its first item
				if (!this.dateFilter.contains(localScheduleItemModel.dateStr)) {
					this.filteredItems.add(localScheduleItemModel);
				} else if (!lastDateStr
						.equals(localScheduleItemModel.dateStr)) {
					this.filteredItems.add(localScheduleItemModel);
				}
				// Only items that pass the league filter update lastDateStr, and "first" means
				// first of each consecutive run. For dates A, A, B with A collapsed, the result is
				// A, B.
				lastDateStr = localScheduleItemModel.dateStr;
			}
		} else {
			this.dateFilter.clear();
			for (int i = 0; i < this.allItems.size(); i++) {
				JcListItemNewModel localScheduleItemModel = this.allItems
						.get(i);

				this.filteredItems.add(localScheduleItemModel);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Copies the list but does not rebuild filteredItems. That happens only on the next filter
	 * call.
	 */
	public final void setItems(ArrayList<JcListItemNewModel> items) {
		this.allItems = new ArrayList<JcListItemNewModel>(items);
	}

	public final void setLeagueFilter(ArrayList<String> leagues) {
		this.leagueFilter.clear();
		this.leagueFilter.addAll(leagues);
		// rebuild runs before the clear, so the choice resets apply to the rows shown until now.
		rebuild();

		// filteredItems is rebuilt by league only, so any date collapse is dropped, though
		// dateFilter keeps its entries.
		this.filteredItems.clear();
		for (int i = 0; i < this.allItems.size(); i++) {
			JcListItemNewModel localScheduleItemModel = this.allItems.get(i);

			if (!this.leagueFilter.contains(localScheduleItemModel.leagueStr)
					&& this.leagueFilter.size() != 0) {
				continue;
			}
			this.filteredItems.add(localScheduleItemModel);
		}
		notifyDataSetChanged();
	}

}
