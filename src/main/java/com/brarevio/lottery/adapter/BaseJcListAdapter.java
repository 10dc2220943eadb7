/*
 * Base for list adapters over match items, keeping two lists. allItems is the full set from
 * setItems, and filteredItems is the list shown, which filterByDate and setLeagueFilter refill
 * from allItems. Subclasses call bindBriefing, which colours the row header and, at
 * briefingShowType 2, loads the briefing from the item's cached briefingData or through TaskRunner
 * with three helper classes. Those helpers read this adapter's context, gameName, gson and
 * briefingResult fields directly. setItems must run before filtering, since both filters start
 * from allItems.
 */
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

public abstract class BaseJcListAdapter extends BaseAdapter {
	protected final int colorDefault = 0xffffffff;
	protected final int colorBlue = 0xff625e5b;
	protected final int colorGrey = 0xff414345;
	protected final int colorMuted = 0xff9c9c9c;
	protected final int colorRed = 0xffae946f;
	protected Context context;
	protected LayoutInflater inflater;
	protected Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	protected int selectedCount = 0;
	/**
	 * This is the caller's list reference. The filters clear and refill it in place, so the
	 * caller's list changes with them.
	 */
	protected ArrayList<JcListItemNewModel> filteredItems;
	protected ArrayList<JcListItemNewModel> allItems = new ArrayList<JcListItemNewModel>();
	protected ChuanGuanListener listener;
	/**
	 * An empty league filter lets every league through.
	 */
	protected ArrayList<String> leagueFilter;
	/**
	 * Dates in this list are collapsed by filterByDate. Calling it again with the same day removes
	 * the date again.
	 */
	protected ArrayList<String> dateFilter;
	protected boolean showAll = false;

	protected String gameName = "";
	/**
	 * One result field is shared by all items. Each load replaces it, and the response callback
	 * overwrites it with the parsed reply.
	 */
	protected BaseDataModel<JcBetBriefingDataModel> briefingResult;

	public BaseJcListAdapter(Context context,
			ArrayList<JcListItemNewModel> filteredItems, String gameName) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.filteredItems = filteredItems;
		this.gameName = gameName;
		this.leagueFilter = new ArrayList<String>();
		this.dateFilter = new ArrayList<String>();
	}

	public int getCount() {
		return this.filteredItems.size();
	}

	public Object getItem(int position) {
		return this.filteredItems.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Replaces every selection array with a fresh all-false one of fixed length (32, 3, 3, 32, 12,
	 * 9) and clears the choice string and both flags.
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

	final void loadBriefing(final JcListItemNewModel item,
			JcBetBriefingData briefingView) {
		if (item.briefingData != null) {
			briefingView.setDataWithType(
					item, gameName);
		} else {
			// With no cached data, the request is sent. The load callback sets a loading text, the
			// request task posts these params, and the response callback parses the reply and
			// caches it on the item.
			briefingResult = new BaseDataModel<JcBetBriefingDataModel>();

			final Map<String, String> params = new HashMap<String, String>();
			params.put("scheduleId",
					new StringBuilder(String
							.valueOf(item.scheduleId))
							.toString());
			params.put("briefing", "true");
			params.put("gameName", gameName);

			TaskRunner.execute(
					new BriefingLoadCallback(this,
							briefingView),
					new BriefingRequestTask(this, params),
					new BriefingResponseCallback(this,
							briefingView, item));
		}
	}
 

	/**
	 * Only items now in filteredItems are reset. Items hidden by a filter keep their selections.
	 */
	public final void rebuild() {
		if (this.filteredItems != null) {
			for (int i = 0; i < this.filteredItems.size(); i++) {

				JcListItemNewModel item = this.filteredItems
						.get(i);

				resetChooseState(item);
			}
			notifyDataSetChanged();
		}
	}

	public final void setListener(
			ChuanGuanListener chuanGuanListener) {
		this.listener = chuanGuanListener;
	}

	protected final void bindBriefing(JcListItemNewModel item,
			JcBetBriefingData briefingView,
			TextView identityText, TextView leagueText,
			TextView matchTimeText, ImageView arrowIcon,
			LinearLayout toggleLayout) {
		// Type 0 shows muted text, a right arrow and a hidden panel, with no toggle listener, so
		// the row cannot expand. Any other type gets red text and a toggle listener. Type 1 hides
		// and clears the panel, and type 2 shows it and loads the briefing.
		if (item.briefingShowType == 0) {
			identityText.setTextColor(colorMuted);
			leagueText.setTextColor(colorMuted);
			matchTimeText.setTextColor(colorMuted);

			arrowIcon.setVisibility(View.VISIBLE);
			arrowIcon.setImageResource(R.drawable.triangle_right);

			briefingView.setVisibility(View.GONE);
			toggleLayout.setOnClickListener(null);
		} else {
			identityText.setTextColor(colorRed);
			leagueText.setTextColor(colorRed);
			matchTimeText.setTextColor(colorRed);

			arrowIcon.setVisibility(View.VISIBLE);
			arrowIcon.setImageResource(R.drawable.triangle_left);

			if (item.briefingShowType == 1) {
				arrowIcon.setImageResource(R.drawable.triangle_right);

				briefingView.setVisibility(View.GONE);
				briefingView.clearViews();
			} else if (item.briefingShowType == 2) {
				arrowIcon.setImageResource(R.drawable.triangle_left);
				arrowIcon.setVisibility(View.VISIBLE);
				briefingView.setVisibility(View.VISIBLE);

				loadBriefing(item, briefingView);
			}

			// A new listener is attached on every bind, so it always refers to the item now shown
			// in this row.
			toggleLayout.setOnClickListener(new BriefingClickListener(
					this, item, briefingView));
		}
	}

	/**
	 * An empty dayName clears every collapsed date and shows all items, ignoring the league
	 * filter. Otherwise it toggles dayName in dateFilter and walks allItems. Example: dates A, A,
	 * B with A collapsed give two rows, the first A and then B.
	 */
	protected final void filterByDate(String dayName) {
		this.filteredItems.clear();

		if (!dayName.equals("")) {
			if (this.dateFilter.contains(dayName)) {
				this.dateFilter.remove(dayName);
			} else {
				this.dateFilter.add(dayName);
			}

			String lastDateStr = "";

			for (int i = 0; i < this.allItems.size(); i++) {

				JcListItemNewModel item = this.allItems
						.get(i);

				if (!this.leagueFilter.contains(item.leagueStr)
						&& this.leagueFilter.size() != 0) {
					continue;
				}
				// a collapsed date keeps only its first item
				if (!this.dateFilter.contains(item.dateStr)) {
					this.filteredItems.add(item);
				} else if (!lastDateStr
						.equals(item.dateStr)) {
					this.filteredItems.add(item);
				}
				// lastDateStr moves only on items that pass the league test, so keeping one item
				// per date relies on allItems keeping each date's items adjacent. Each separate
				// run of a collapsed date keeps its own first item.
				lastDateStr = item.dateStr;
			}
		} else {
			this.dateFilter.clear();
			for (int i = 0; i < this.allItems.size(); i++) {
				JcListItemNewModel item = this.allItems
						.get(i);

				this.filteredItems.add(item);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * The adapter keeps a copy of the list, while the items in it are shared with the caller.
	 */
	public final void setItems(ArrayList<JcListItemNewModel> items) {
		this.allItems = new ArrayList<JcListItemNewModel>(items);
	}

	/**
	 * rebuild first resets the selections of the rows now shown. The list is then refilled by
	 * league only, so any collapsed dates are shown in full again.
	 */
	public final void setLeagueFilter(ArrayList<String> leagues) {
		this.leagueFilter.clear();
		this.leagueFilter.addAll(leagues);
		rebuild();

		this.filteredItems.clear();
		for (int i = 0; i < this.allItems.size(); i++) {
			JcListItemNewModel item = this.allItems.get(i);

			if (!this.leagueFilter.contains(item.leagueStr)
					&& this.leagueFilter.size() != 0) {
				continue;
			}
			this.filteredItems.add(item);
		}
		notifyDataSetChanged();
	}

}
