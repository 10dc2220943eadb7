/*
 * Backs a match list in which each row offers three options (host, vs, guest) and a dan toggle,
 * and turns the picks into counts, odds lists and bet-code strings. Clicks on a row go to the
 * listener classes. Each listener changes the item's flags and selectedItems, then calls
 * selectionListener.onComplete and notifyDataSetChanged so that getView repaints. displayItems is
 * the caller's own list. setMode, filterByInfo and DateHeaderClickListener3 rebuild it in place
 * from allItems. playType picks the counting rule (ZuCai14, ZuCai9), the text codes used in
 * buildSelectionText, and whether rows start grouped under date headers.
 */
package com.brarevio.lottery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.buy.BuyBaseActivity;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.JcBetBriefingDataModel;
import com.brarevio.lottery.model.JcListItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TimeUtil;
import com.brarevio.lottery.uitl.CombinationUtil;
import com.brarevio.lottery.view.JcBetBriefingData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BetSelectionAdapter extends BaseAdapter
{
	/**
	 * Replaced with a fresh empty model by BriefingClickListener2 before each briefing request.
	 */
	protected BaseDataModel<JcBetBriefingDataModel> briefingData;
	protected Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private final int peettyDangData = -1;
	/**
	 * Packed ARGB ints passed straight to setTextColor: gray marks unselected text, and lightWhite
	 * marks the VS placeholder and rows with no pick.
	 */
	private final int red = -10330533;
	private final int gray = -12500155;
	private final int lightWhite = -6513508;
	/**
	 * allItems is the source from which displayItems is rebuilt. selectedItems holds rows with
	 * picks in click order; the listeners add a row when an option is set and drop it when its
	 * last option is cleared.
	 */
	ArrayList<JcListItemModel> allItems = new ArrayList<JcListItemModel>();
	ArrayList<JcListItemModel> selectedItems = new ArrayList<JcListItemModel>();
	private LayoutInflater inflater;
	/**
	 * Assigned by reference from the constructor, so clearing and refilling it here also changes
	 * the caller's list.
	 */
	ArrayList<JcListItemModel> displayItems;
	Context context;
	private String playType = "";
	/**
	 * 1:对阵 list
	 * 2:选项 list
	 */
	private int viewMode = 0;
	 /**
	  * Optional; when it is set, it is notified after every change to the picks or the dan flags.
	  */
	 SimpleCallback selectionListener;
	
	/**
	 * selectedInfos holds the infoStr2 values to show, and an empty list means no filter.
	 * collapsedDates holds the dateStr values whose rows are folded.
	 */
	ArrayList<String> selectedInfos;
	ArrayList<String> collapsedDates;
	/**
	 * When true, getView attaches no VsClickListener, so the vs cell gets no new click handler.
	 */
	private boolean vsClickDisabled = false;
	/**
	 * Counts dan rows among selectedItems only. DanClickListener compares the result with 8 to cap
	 * the number of dans.
	 */
	public int countDan(){
		int danCount = 0;
		for(int j=0;j<selectedItems.size();j++){
			if(selectedItems.get(j).isdan){
				++danCount;
			}
		}
		return danCount;
	}
	/**
	 * Mode 2 shows only the picked rows. Any other mode restores every row of allItems and unfolds
	 * every date, but it does not reapply the selectedInfos filter.
	 */
	public final void setMode(int str){
		viewMode = str;
		if(viewMode == 2){
			displayItems.clear();
			// Sorting selectedItems itself (JcListItemModel must be Comparable) also changes the
			// row order later used by getBetStatistics, getOddsSummary and buildSelectionText.
			Collections.sort(selectedItems);
			displayItems.addAll(selectedItems);
		}else{
			displayItems.clear();
			collapsedDates.clear();
			for(int i=0;i<allItems.size();i++){
				JcListItemModel item = allItems.get(i);
				displayItems.add(item);
			}
		}
		notifyDataSetChanged();
	}

	public BetSelectionAdapter(Context context, ArrayList<JcListItemModel> list, String playType) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		displayItems = list;
		this.playType = playType;
		// playType must not be null, since equals is called on it. These four play types start in
		// date-grouped mode 1; all others stay in mode 0.
		if(this.playType.equals("RQSPFu") || this.playType.equals("Sporttrey320") || this.playType.equals("Sporttrey307") || this.playType.equals("Sporttrey301")){
			viewMode = 1;
		}
		selectedInfos = new ArrayList<String>();
		collapsedDates = new ArrayList<String>();
	}
	public final void setSelectionListener(SimpleCallback selectionListener) {
		this.selectionListener = selectionListener;
	}

	/**
	 * clearSelections runs before displayItems is emptied, so the flags on the rows shown until
	 * now are reset. Rows whose infoStr2 is in the list are then kept, and an empty list keeps
	 * every row of allItems.
	 */
	public final void filterByInfo(ArrayList<String> hrefNames) {
		this.selectedInfos.clear();
		this.selectedInfos.addAll(hrefNames);
		clearSelections();
		displayItems.clear();
		for(int i=0;i<allItems.size();i++){
			JcListItemModel item = allItems.get(i);
			if (selectedInfos.contains(item.infoStr2) || selectedInfos.size() == 0){
				displayItems.add(item);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns [options picked, matches with a pick, bet count]. For ZuCai14 the count is the
	 * product of the per-match option counts, and only when exactly 14 matches are picked; for
	 * example, 12 matches with one option and 2 with two options give 1×…×2×2 = 4. Play types
	 * other than ZuCai14 and ZuCai9 leave the bet count at 0.
	 */
	public final int[] getBetStatistics() {
		int total[] = new int[3];
		int oneLineBetCount[] = new int[selectedItems.size()];
		ArrayList<Integer> lst = new ArrayList<Integer>();
		ArrayList<ChoiceInfo> lst2 = new ArrayList<ChoiceInfo>();
		int danCount = 0;
		for (int i = 0; i < selectedItems.size(); i++) {
			boolean isOneLineBet = false;
			int betCount = 0;// 该场所选项数，选3 1 0时为3
			JcListItemModel item = selectedItems.get(i);
			if (item.hostSelected) {
				isOneLineBet = true;
				betCount = 1;
				++total[0];
			}
			if (item.vsSelected) {
				isOneLineBet = true;
				betCount++;
				++total[0];
			}
			if (item.guestSelected) {
				isOneLineBet = true;
				betCount++;
				++total[0];
			}
			// Rows with no pick store 0 here, and the ZuCai14 product skips those zeros.
			oneLineBetCount[i] = betCount;
			if (betCount != 0) {
				lst.add(betCount);
				// Only matches with a pick become combination candidates, so lst2 lines up with
				// the picked matches rather than with selectedItems.
				lst2.add(new ChoiceInfo(this, betCount, item.isdan));
				if(item.isdan){
					++danCount;
				}
			}
			if (isOneLineBet) {
				++total[1];
			}
		}
		if (playType.equals("ZuCai14")) {
			if (total[1] == 14) {
				int product = 1;
				for (int i = 0; i < oneLineBetCount.length; i++) {
					if (oneLineBetCount[i] != 0) {
						product *= oneLineBetCount[i];
					}
				}
				total[2] = product;
			} else {
				total[2] = 0;
			}
		} else {
			if (playType.equals("ZuCai9")) {
				// Each 9-match group from CombinationUtil.combine adds the product of its option
				// counts. When dans exist, only groups that hold every dan count. Example: 10
				// matches with one option each give 10 groups and 10 bets; if one of them is a
				// dan, only the 9 groups holding it count, giving 9 bets.
				if (total[1] >= 9) {
					// 所选场次组成几组9场的组合
					int count = 0;
					List<List<ChoiceInfo>> mic = CombinationUtil.combine(lst2, 9);
					for (List<ChoiceInfo> item : mic) {
						int productOneLine = 1;
						int currDanCount = 0;
						for (int i = 0; i < item.size(); i++) {
							productOneLine *= item.get(i).count;
							if(item.get(i).isDan){
								currDanCount++;
							}
						}
						if(danCount == 0 || danCount == currDanCount){
							count += productOneLine;
						}
					}
					total[2] = count;
				}else{
					total[2] = 0;
				}
			}
		}
		return total;
	}

	/**
	 * For each match with a pick, adds its option count and its odds in host, vs, guest order;
	 * totalSelected sums the options over all matches.
	 */
	public final SelectionSummary getOddsSummary() {
		SelectionSummary sum = new SelectionSummary(this);
		for (int i = 0; i < selectedItems.size(); i++) {
			JcListItemModel item = selectedItems.get(i);
			int betCount = 0;
			ArrayList<Float> oddsItem = new ArrayList<Float>();
			if (item.hostSelected) {
				++sum.totalSelected;
				++betCount;
				oddsItem.add(item.hostOdds);
			}
			if (item.vsSelected) {
				++sum.totalSelected;
				++betCount;
				oddsItem.add(item.vsOdds);
			}
			if (item.guestSelected) {
				++sum.totalSelected;
				++betCount;
				oddsItem.add(item.guestOdds);
			}
			if (betCount > 0) {
				sum.matchCount++;
				sum.choiceIndexes.add(betCount);
				sum.oddsLists.add(oddsItem);
			}
		}

		return sum;
	}

	/**
	 * Walks displayItems rather than selectedItems, so every shown row gets a slot, with "_" when
	 * it has no pick. Options in a slot are separated by spaces and rows by commas. A row's dan
	 * flag sends all of its options to the dan side. Example: row 1 host, row 2 host+guest as dan,
	 * row 3 nothing gives "_,3 0,_@3,_,_".
	 */
	public final String buildBetCode() {
		String normal = "";// 普通投注结果
		String dan = "";// 胆结果
		boolean hasDan = false;// 是否已经存在胆
		int i = 0;
		for (i = 0; i < displayItems.size(); i++) {
			JcListItemModel item = displayItems.get(i);

			String currDan = "";
			String currNormal = "";
			if (item.hostSelected) {
				if(!item.isdan){
					currNormal += "3 ";
				} else {
					currDan += "3 ";
					hasDan = true;
				}
			}

			if (item.vsSelected) {
				if(!item.isdan){
					currNormal += "1 ";
				} else {
					currDan += "1 ";
					hasDan = true;
				}
			}

			if (item.guestSelected) {
				if(!item.isdan){
					currNormal += "0";
				} else {
					currDan += "0";
					hasDan = true;
				}
			}
			// "_" 下划线表示没选
			if (currNormal.equals("")) {
				currNormal = "_";
			}
			// trim drops the trailing space left when a later option is not picked, so "3 1 "
			// becomes "3 1".
			normal += currNormal.trim();
			if (i != displayItems.size() - 1) {
				normal += ",";
			}

			if (currDan.equals("")) {
				currDan = "_";
			}
			dan += currDan.trim();
			if (i != displayItems.size() - 1) {
				dan += ",";
			}
		}

		// Without any dan the result is the normal part alone, with no "@".
		if (hasDan) {
			normal = dan + "@" + normal;// @左边是胆，右边是普通投注选项
		}
		return normal;
	}

	/**
	 * For each selected row, writes gameIden followed by that row's comma-joined option codes, and
	 * joins rows with "|". Example for Sporttrey320: host+guest on one row and vs on the next give
	 * "<iden>3,0|<iden>1". Sporttrey307 has no code for vs, and unknown play types give no codes,
	 * so those rows are left out.
	 */
	public final String buildSelectionText() {
		String betCodeResult = "";
		for (int i = 0; i < selectedItems.size(); i++) {
			JcListItemModel itemData = selectedItems.get(i);
			String currentItemCode = "";
			if (itemData.hostSelected) {
				if (playType.equals("Sporttrey320") || playType.equals("Sporttrey301")) {
					currentItemCode += "3,";
				} else if (playType.equals("RQSPFu")) {
					currentItemCode += "胜,";
				} else if (playType.equals("Sporttrey307")) {
					currentItemCode += "2,";
				}
			}

			if (itemData.vsSelected) {
				if (playType.equals("Sporttrey320") || playType.equals("Sporttrey301")) {
					currentItemCode += "1,";
				} else if (playType.equals("RQSPFu")) {
					currentItemCode += "平,";
				}
			}

			if (itemData.guestSelected) {
				if (playType.equals("Sporttrey320") || playType.equals("Sporttrey301")) {
					currentItemCode += "0,";
				} else if (playType.equals("RQSPFu")) {
					currentItemCode += "负,";
				} else if (playType.equals("Sporttrey307")) {
					currentItemCode += "1,";
				}
			}
			if (!currentItemCode.equals("")) {
				// Drops the trailing comma after the row's last code.
				currentItemCode = currentItemCode.substring(0, currentItemCode.length() - 1);
				betCodeResult += itemData.gameIden + currentItemCode.trim() + "|";
			}
		}

		if (!betCodeResult.equals("")) {
			// Drops the final "|"; the result stays empty when nothing is selected.
			betCodeResult = betCodeResult.substring(0, betCodeResult.length() - 1);
		}
		return betCodeResult;
	}

	/**
	 * Resets flags only on the rows now displayed, but empties all of selectedItems. When
	 * displayItems is null, nothing changes and the listener is not called.
	 */
	public final void clearSelections() {
		if (displayItems != null) {
			for(int i=0;i<displayItems.size();i++){
				JcListItemModel itemData = displayItems.get(i);
				itemData.hostSelected = false;
				itemData.vsSelected = false;
				itemData.guestSelected = false;
				itemData.isdan = false;
			}
			selectedItems.clear();
			if(selectionListener != null){
				selectionListener.onComplete();
			}
			notifyDataSetChanged();
		}
	}

	public final void randomPick() {
		clearSelections();
		if (displayItems != null) {
			// 任九：随机留出5场不选
			ArrayList<Integer> mark = new ArrayList<Integer>();
			// The loop runs until five distinct values come back from
			// BuyBaseActivity.randomInt(13, true); rows whose index matches one of them are
			// skipped.
			if (playType.equals("ZuCai9")) {
				while (mark.size() < 5) {
					int rand = BuyBaseActivity.randomInt(13, true);
					boolean hasExist = false;
					for (int j = 0; j < mark.size(); j++) {
						if (rand == mark.get(j)) {
							hasExist = true;
							break;
						}
					}
					if (!hasExist) {
						mark.add(rand);
					}
				}
			}

			// 按lowbet为每场选中一项
			for (int i = 0; i < displayItems.size(); i++) {
				if (playType.equals("ZuCai9") && mark.contains(i)) {
					continue;
				}
				JcListItemModel item = displayItems.get(i);
				
				// lowbet 1, 2 and 3 map to host, vs and guest; any other value falls back to host,
				// so every row that is not skipped gets exactly one pick.
				if (item.lowbet == 1) {
					item.hostSelected = true;
				} else if (item.lowbet == 2) {
					item.vsSelected = true;
				} else if(item.lowbet == 3){
					item.guestSelected = true;
				} else {
					item.hostSelected = true;
				}
				
				selectedItems.add(item);
			}
			if(selectionListener != null){
				selectionListener.onComplete();
			}
			notifyDataSetChanged();
		}
	}
	
	@Override
	public final int getCount() {
		return displayItems.size();
	}

	@Override
	public final Object getItem(int position) {
		return displayItems.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across the list rebuilds done by
		// filtering or folding.
		return position;
	}

	/**
	 * A new row inflates its layout and caches its child views in a holder stored as the view tag;
	 * a recycled row reuses that holder. Every visibility and colour below is set in both branches
	 * because a recycled view still carries the state of the row it last showed.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		JcDxfSecondaryHolder holder = null;

		if (convertView == null) {
			holder = new JcDxfSecondaryHolder(this, (byte) 0);
			convertView = inflater.inflate(R.layout.secondary_jcdxf_list_item_logic, null);
			holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.betdsfpl_root_linearLayout);
			
			//日期标题
			holder.dateHeader = (RelativeLayout) convertView.findViewById(R.id.jcdsfpl_dateHeaderContainer);
			holder.dateText = (TextView) convertView.findViewById(R.id.jc_date);
			holder.expandIcon = (ImageView) convertView.findViewById(R.id.jc_date_show);
			holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.jc_dsfcontent);
			
			//正文
			holder.middleLayout = (LinearLayout) convertView.findViewById(R.id.jcdxfpl_gamehost_layout);
			holder.guestText = (TextView) convertView.findViewById(R.id.gamehost);
			holder.hostText = (TextView) convertView.findViewById(R.id.gamevisit);
			holder.idenText = (TextView) convertView.findViewById(R.id.jc_dsfzytip);
			
			holder.statusIcon = (ImageView) convertView.findViewById(R.id.jcdxfpl_gamehost_arrow);
			holder.leagueLayout = (LinearLayout) convertView.findViewById(R.id.jc_numAlias);
			holder.leagueText = (TextView) convertView.findViewById(R.id.jc_numAlias_id);
			holder.matchTimeText = (TextView) convertView.findViewById(R.id.jc_spfnum);
			
			holder.oddsLayout = (LinearLayout) convertView.findViewById(R.id.jcdxf_secondary_odds_linear2);
			holder.oddsText = (TextView) convertView.findViewById(R.id.jcdxf_secondary_winlose_odds);
			holder.pankouText = (TextView) convertView.findViewById(R.id.jcdxf_secondary_rqs);
			holder.hhtzLayout = (LinearLayout) convertView.findViewById(R.id.jc_spfnum2);
			holder.hhtzText = (TextView) convertView.findViewById(R.id.jc_spfnum2_id);
			holder.hhtzTag = (TextView) convertView.findViewById(R.id.jcdxf_secondary_daxiao);
			
			holder.briefingView = (JcBetBriefingData) convertView.findViewById(R.id.jcdzf_briefingLinearLayout);
			holder.footerLayout = (LinearLayout) convertView.findViewById(R.id.jc_spftz_not);
			holder.footerText1 = (TextView) convertView.findViewById(R.id.jcdxfpl_spftz_not_text);
			holder.footerText2 = (TextView) convertView.findViewById(R.id.jcdzf_vsCom);
			holder.footerText3 = (TextView) convertView.findViewById(R.id.jcdzf_guestCon);

			convertView.setTag(holder);
		} else {
			holder = (JcDxfSecondaryHolder) convertView.getTag();
		}
		JcListItemModel itemData = displayItems.get(position);

		// The dan footer is shown only for ZuCai9.
		if(this.playType.equals("ZuCai9")){
			holder.footerLayout.setVisibility(View.VISIBLE);
		}else{
			holder.footerLayout.setVisibility(View.GONE);
		}
		
		// The header appears only on the first row of each run of equal dateStr, found by
		// comparing with the previous displayed row. Example: dates A, A, B show headers at
		// positions 0 and 2. Position 0 compares with "" and so shows a header unless its own date
		// is empty.
		if (viewMode == 1) {
			boolean isSameDateAsPrev = false;
			String prevDateStr = "";
			int prevIndex = position - 1;
			if(prevIndex >= 0){
				prevDateStr = displayItems.get(prevIndex).dateStr;
			}
			if (itemData.dateStr.equals(prevDateStr)) {
				isSameDateAsPrev = true;
			} else {
				isSameDateAsPrev = false;
			}
			if (isSameDateAsPrev) {
				holder.dateHeader.setVisibility(View.GONE);
			} else {
				holder.dateHeader.setVisibility(View.VISIBLE);
				String str = itemData.dateStr + " " + TimeUtil.getChineseWeekday(itemData.dateStr);
				holder.dateText.setText(str);
			}

			
			
			// A folded date hides the row's content but keeps its header, which then serves as the
			// fold/unfold control.
			if(collapsedDates.contains(itemData.dateStr)){
				holder.contentLayout.setVisibility(View.GONE);
				holder.expandIcon.setImageResource(R.drawable.minus);
			}else{
				holder.contentLayout.setVisibility(View.VISIBLE);
				holder.expandIcon.setImageResource(R.drawable.jian);
			}
			holder.middleLayout.setVisibility(View.VISIBLE);
		} else if(viewMode == 2){
			holder.dateHeader.setVisibility(View.GONE);
			holder.middleLayout.setVisibility(View.GONE);
			holder.contentLayout.setVisibility(View.VISIBLE);
		}else{
			holder.dateHeader.setVisibility(View.GONE);
			holder.middleLayout.setVisibility(View.VISIBLE);
			holder.contentLayout.setVisibility(View.VISIBLE);
		}

		holder.guestText.setText(itemData.infoStr1);
		// Play types in category 4 give the date header the pipei background.
		if(AppUtils.getGameCategory(playType) != 1 && AppUtils.getGameCategory(playType) == 4){
			holder.dateHeader.setBackgroundResource(R.drawable.item_background_pipei);
		}
		
		holder.hostText.setText(itemData.infoStr2);
		// infoStr3 must not be null; an empty value hides the tag view.
		if (itemData.infoStr3.equals("")) {
			holder.idenText.setVisibility(View.GONE);
		} else {
			holder.idenText.setVisibility(View.VISIBLE);
			holder.idenText.setText(itemData.infoStr3);
		}
		
			JcBetBriefingData b = holder.briefingView;
			TextView guest = holder.guestText;
			TextView host = holder.hostText;
			TextView iden = holder.idenText;
			ImageView s = holder.statusIcon;
			LinearLayout tip = holder.middleLayout;
			// briefingShowType 1 means folded and 2 means open; BriefingClickListener2 flips
			// between them, and the panel is filled only once briefingData has arrived.
			if(itemData.briefingShowType == 1){
				s.setImageResource(R.drawable.icon_right);
				b.setVisibility(View.GONE);
				b.clearViews();
			}else if(itemData.briefingShowType == 2){
				s.setImageResource(R.drawable.icon_down);
				b.setVisibility(View.VISIBLE);
				if(itemData.briefingData != null){
					b.setData(itemData);
				}
			}
			
			tip.setOnClickListener(new BriefingClickListener2(this, itemData, b));
			
			holder.leagueText.setText(itemData.hostStr1);
			holder.matchTimeText.setText(itemData.hostStr2);
			
			holder.oddsText.setText(itemData.vsStr1);
			holder.pankouText.setText(itemData.vsStr2);
			holder.hhtzText.setText(itemData.guestStr1);
			holder.hhtzTag.setText(itemData.guestStr2);
			//投注框样式	
			if (itemData.hostSelected) {
				
				holder.leagueLayout.setBackgroundResource(R.drawable.item_background_red);
				holder.leagueText.setTextColor(Color.WHITE);
				holder.matchTimeText.setTextColor(Color.WHITE);
				holder.footerText2.setTextColor(Color.WHITE);
			} else {
				holder.leagueLayout.setBackgroundResource(R.drawable.item_background_white);
				holder.leagueText.setTextColor(this.gray);
				holder.matchTimeText.setTextColor(this.gray);
				holder.footerText2.setTextColor(this.gray);
			}

			// The unselected vs text colour depends on vsStr1: the VS placeholder is dimmed, and
			// other values are coloured by whether they contain "-".
			if (itemData.vsSelected) {
				holder.oddsLayout.setBackgroundResource(R.drawable.item_background_red);
				holder.oddsText.setTextColor(Color.WHITE);
				holder.pankouText.setTextColor(Color.WHITE);
			} else {
				holder.oddsLayout.setBackgroundResource(R.drawable.item_background_white);
				if (itemData.vsStr1.equals("VS") || itemData.vsStr1.equals("vs")) {
					holder.oddsText.setTextColor(this.lightWhite);
				} else {
					if(itemData.vsStr1.contains("-")){
						holder.oddsText.setTextColor(Color.rgb(25, 129, 1));//绿色
					}else{
						holder.oddsText.setTextColor(Color.rgb(232, 76, 0));//橙色
					}
				}
				holder.pankouText.setTextColor(this.gray);
			}

			if (itemData.guestSelected) {
				holder.hhtzLayout.setBackgroundResource(R.drawable.item_background_red);
				holder.hhtzText.setTextColor(Color.WHITE);
				holder.hhtzTag.setTextColor(Color.WHITE);
				holder.footerText3.setTextColor(Color.WHITE);
			} else {
				holder.hhtzLayout.setBackgroundResource(R.drawable.item_background_white);
				holder.hhtzText.setTextColor(this.gray);
				holder.hhtzTag.setTextColor(this.gray);
				holder.footerText3.setTextColor(this.gray);
			}

		// New listeners are made on every bind so each one captures the item now shown in this
		// recycled view.
		holder.leagueLayout.setOnClickListener(new HostClickListener(this, itemData));
		if (!vsClickDisabled) {
			holder.oddsLayout.setOnClickListener(new VsClickListener(this, itemData));
		}

		holder.hhtzLayout.setOnClickListener(new GuestClickListener(this, itemData));

		// The dan footer is red for a dan row, grey-bordered for a row with no pick
		// (DanClickListener ignores clicks then), and white otherwise.
		if (itemData.isdan) {
			holder.footerLayout.setBackgroundResource(R.drawable.item_background_red);
			holder.footerText1.setTextColor(Color.WHITE);
		} else {
			if (!itemData.hostSelected && !itemData.guestSelected && !itemData.vsSelected) {
				holder.footerLayout.setBackgroundResource(R.drawable.item_background_gray_border);
				holder.footerText1.setTextColor(this.lightWhite);
			} else {
				holder.footerLayout.setBackgroundResource(R.drawable.item_background_white);
				holder.footerText1.setTextColor(this.gray);
			}
		}
		holder.footerLayout.setOnClickListener(new DanClickListener(this, itemData));
		holder.dateHeader.setOnClickListener(new DateHeaderClickListener3(this, itemData));

		// footerText2 and footerText3 are coloured above but always hidden here.
		holder.footerText2.setVisibility(View.GONE);
		holder.footerText3.setVisibility(View.GONE);
		return convertView;
	}

}
