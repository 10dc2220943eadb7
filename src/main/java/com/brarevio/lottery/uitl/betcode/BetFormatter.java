/*
 * Turns the user's selected matches into bet strings in three ways. encodeMixed and encodeSingle
 * copy each JcListItemNewModel's choice flags and odds lists into a fresh BetItem, using different
 * index layouts. They then hand the list to BetCodeBuilder or OddsStringBuilder respectively.
 * splitSelections builds its strings directly by concatenation. No state is kept between calls,
 * and every choose or odds array that is read must be non-null and long enough for the indices
 * used, or the call throws.
 */
package com.brarevio.lottery.uitl.betcode;

import com.brarevio.lottery.model.JcListItemNewModel;

import java.util.ArrayList;

public final class BetFormatter {
	/**
	 * 将已选赛事的选择转为 BetItem 列表并生成投注串
	 */
	public static String encodeMixed(ArrayList<JcListItemNewModel> selected) {
		BetCodeBuilder betCodeBuilder = null;
		// One BetItem is made per model, in input order; an empty selection gives the builder an
		// empty list.
		ArrayList<BetItem> betItems = new ArrayList<BetItem>();
		for (JcListItemNewModel item : selected) {
			BetItem betItem = new BetItem();
			betItem.matchId = item.id + "";
			try {
				// Any parse failure, including a null or non-numeric pankouStr, falls back to a
				// handicap of 0.
				betItem.handicap = Float.parseFloat(item.pankouStr);
			} catch (Exception ex) {
				betItem.handicap = 0;
			}

			// Flag lists cross onto BetItem fields: chooseItemList2 to win/lose, 1 to handicap, 4
			// to total goals, 5 to score and 3 to half/full. Each source must be longer than the
			// highest index read from it.
			betItem.winLoseChoices[0] = item.chooseItemList2[0];
			betItem.winLoseChoices[1] = item.chooseItemList2[1];
			betItem.winLoseChoices[2] = item.chooseItemList2[2];

			betItem.handicapChoices[0] = item.chooseItemList1[0];
			betItem.handicapChoices[1] = item.chooseItemList1[1];
			betItem.handicapChoices[2] = item.chooseItemList1[2];

			betItem.totalGoalChoices[0] = item.chooseItemList4[0];
			betItem.totalGoalChoices[1] = item.chooseItemList4[1];
			betItem.totalGoalChoices[2] = item.chooseItemList4[2];
			betItem.totalGoalChoices[3] = item.chooseItemList4[3];
			betItem.totalGoalChoices[4] = item.chooseItemList4[4];
			betItem.totalGoalChoices[5] = item.chooseItemList4[5];
			betItem.totalGoalChoices[6] = item.chooseItemList4[6];
			betItem.totalGoalChoices[7] = item.chooseItemList4[7];
			
			betItem.scoreChoices[0] = item.chooseItemList5[0];
			betItem.scoreChoices[1] = item.chooseItemList5[1];
			betItem.scoreChoices[2] = item.chooseItemList5[2];
			betItem.scoreChoices[3] = item.chooseItemList5[3];
			betItem.scoreChoices[4] = item.chooseItemList5[4];
			betItem.scoreChoices[5] = item.chooseItemList5[5];
			betItem.scoreChoices[6] = item.chooseItemList5[6];
			betItem.scoreChoices[7] = item.chooseItemList5[7];
			betItem.scoreChoices[8] = item.chooseItemList5[8];

			// Indices 0 to 30 are copied, so chooseItemList3 needs at least 31 entries; slot 31 of
			// the 32-slot target stays false.
			betItem.halfFullChoices[0] = item.chooseItemList3[0];
			betItem.halfFullChoices[1] = item.chooseItemList3[1];
			betItem.halfFullChoices[2] = item.chooseItemList3[2];
			betItem.halfFullChoices[3] = item.chooseItemList3[3];
			betItem.halfFullChoices[4] = item.chooseItemList3[4];
			betItem.halfFullChoices[5] = item.chooseItemList3[5];
			betItem.halfFullChoices[6] = item.chooseItemList3[6];
			betItem.halfFullChoices[7] = item.chooseItemList3[7];
			betItem.halfFullChoices[8] = item.chooseItemList3[8];
			betItem.halfFullChoices[9] = item.chooseItemList3[9];
			betItem.halfFullChoices[10] = item.chooseItemList3[10];
			betItem.halfFullChoices[11] = item.chooseItemList3[11];
			betItem.halfFullChoices[12] = item.chooseItemList3[12];
			betItem.halfFullChoices[13] = item.chooseItemList3[13];
			betItem.halfFullChoices[14] = item.chooseItemList3[14];
			betItem.halfFullChoices[15] = item.chooseItemList3[15];
			betItem.halfFullChoices[16] = item.chooseItemList3[16];
			betItem.halfFullChoices[17] = item.chooseItemList3[17];
			betItem.halfFullChoices[18] = item.chooseItemList3[18];
			betItem.halfFullChoices[19] = item.chooseItemList3[19];
			betItem.halfFullChoices[20] = item.chooseItemList3[20];
			betItem.halfFullChoices[21] = item.chooseItemList3[21];
			betItem.halfFullChoices[22] = item.chooseItemList3[22];
			betItem.halfFullChoices[23] = item.chooseItemList3[23];
			betItem.halfFullChoices[24] = item.chooseItemList3[24];
			betItem.halfFullChoices[25] = item.chooseItemList3[25];
			betItem.halfFullChoices[26] = item.chooseItemList3[26];
			betItem.halfFullChoices[27] = item.chooseItemList3[27];
			betItem.halfFullChoices[28] = item.chooseItemList3[28];
			betItem.halfFullChoices[29] = item.chooseItemList3[29];
			betItem.halfFullChoices[30] = item.chooseItemList3[30];
			
			// Odds are copied only when the source has two or more entries; a null or one-entry
			// list leaves the target null. Note that oddList4 fills oddsList3 and oddList3 fills
			// oddsList4.
			if (item.oddList4 != null && item.oddList4.size() > 1) {
				betItem.oddsList3 = new String[item.oddList4.size()];
				for (int i = 0; i < item.oddList4.size(); i++) {
					betItem.oddsList3[i] = item.oddList4.get(i);
				}
			}

			if (item.oddList3 != null && item.oddList3.size() > 1) {
				betItem.oddsList4 = new String[item.oddList3.size()];
				for (int i = 0; i < item.oddList3.size(); i++) {
					betItem.oddsList4[i] = item.oddList3.get(i);
				}
			}

			if (item.oddList5 != null && item.oddList5.size() > 1) {
				betItem.oddsList5 = new String[item.oddList5.size()];
				for (int i = 0; i < item.oddList5.size(); i++) {
					betItem.oddsList5[i] = item.oddList5.get(i);
				}
			}

			if (item.oddList1 != null && item.oddList1.size() > 1) {
				betItem.oddsList1 = new String[item.oddList1.size()];
				for (int i = 0; i < item.oddList1.size(); i++) {
					betItem.oddsList1[i] = item.oddList1.get(i);
				}
			}

			if (item.oddList2 != null && item.oddList2.size() > 1) {
				betItem.oddsList2 = new String[item.oddList2.size()];
				for (int i = 0; i < item.oddList2.size(); i++) {
					betItem.oddsList2[i] = item.oddList2.get(i);
				}
			}

			betItems.add(betItem);
		}
		betCodeBuilder = new BetCodeBuilder();
		return betCodeBuilder.buildBetString(betItems);
	}

	/**
	 * 将已选赛事的选择按另一种顺序映射为 BetItem 列表并生成投注串
	 */
	public static String encodeSingle(ArrayList<JcListItemNewModel> selected) {
		OddsStringBuilder oddsBuilder = null;

		// Same per-model walk as encodeMixed, but with a different flag and odds layout and no
		// score choices, so scoreChoices stays all false.
		ArrayList<BetItem> betItems = new ArrayList<BetItem>();
		for (JcListItemNewModel item : selected) {
			BetItem betItem = new BetItem();
			betItem.matchId = item.id + "";
			try {
				betItem.handicap = Float.parseFloat(item.pankouStr);
			} catch (Exception ex) {
				betItem.handicap = 0;
			}

			// Entries 0 and 1 are swapped, and oddsList1 below is swapped the same way, so choice
			// i and odd i still pair up; winLoseChoices and oddsList2 follow the same rule.
			betItem.handicapChoices[0] = item.chooseItemList1[1];
			betItem.handicapChoices[1] = item.chooseItemList1[0];

			betItem.winLoseChoices[0] = item.chooseItemList2[1];
			betItem.winLoseChoices[1] = item.chooseItemList2[0];

			// Only the first two flags of chooseItemList3 are used, as total-goal slots 0 and 1.
			betItem.totalGoalChoices[0] = item.chooseItemList3[0];
			betItem.totalGoalChoices[1] = item.chooseItemList3[1];

			// The two halves of chooseItemList4 trade places: source 6 to 11 land in slots 0 to 5
			// and source 0 to 5 in slots 6 to 11. The source therefore needs 12 entries, and slots
			// 12 to 31 stay false.
			betItem.halfFullChoices[0] = item.chooseItemList4[6];
			betItem.halfFullChoices[1] = item.chooseItemList4[7];
			betItem.halfFullChoices[2] = item.chooseItemList4[8];

			betItem.halfFullChoices[3] = item.chooseItemList4[9];
			betItem.halfFullChoices[4] = item.chooseItemList4[10];
			betItem.halfFullChoices[5] = item.chooseItemList4[11];

			betItem.halfFullChoices[6] = item.chooseItemList4[0];
			betItem.halfFullChoices[7] = item.chooseItemList4[1];
			betItem.halfFullChoices[8] = item.chooseItemList4[2];

			betItem.halfFullChoices[9] = item.chooseItemList4[3];
			betItem.halfFullChoices[10] = item.chooseItemList4[4];
			betItem.halfFullChoices[11] = item.chooseItemList4[5];

			if (item.oddList3 != null && item.oddList3.size() > 1) {
				betItem.oddsList3 = new String[item.oddList3.size()];
				for (int i = 0; i < item.oddList3.size(); i++) {
					betItem.oddsList3[i] = item.oddList3.get(i);
				}
			}

			if (item.oddList4 != null && item.oddList4.size() > 1) {
				betItem.oddsList4 = new String[item.oddList4.size()];
				for (int i = 0; i < item.oddList4.size(); i++) {
					betItem.oddsList4[i] = item.oddList4.get(i);
				}
			}

			if (item.oddList5 != null && item.oddList5.size() > 1) {
				betItem.oddsList5 = new String[item.oddList5.size()];
				for (int i = 0; i < item.oddList5.size(); i++) {
					betItem.oddsList5[i] = item.oddList5.get(i);
				}
			}

			// The array is sized to the source but only indices 0 and 1 are written, swapped: 1.9,
			// 2.0 becomes 2.0, 1.9, and any third slot stays null.
			if (item.oddList1 != null && item.oddList1.size() > 1) {
				betItem.oddsList1 = new String[item.oddList1.size()];
				betItem.oddsList1[0] = item.oddList1.get(1);
				betItem.oddsList1[1] = item.oddList1.get(0);
			}

			if (item.oddList2 != null && item.oddList2.size() > 1) {
				betItem.oddsList2 = new String[item.oddList2.size()];
				betItem.oddsList2[0] = item.oddList2.get(1);
				betItem.oddsList2[1] = item.oddList2.get(0);
			}

			betItems.add(betItem);
		}
		oddsBuilder = new OddsStringBuilder();
		return oddsBuilder.buildOddsString(betItems);
	}

	/**
	 * 根据已选的赛事投注选择生成投注选择字符串
	 * 
	 * @return String[4]：第一项选择的 306/307/309 串，空串，第二项选择的 306/307/309 串，308 串
	 */
	public static String[] splitSelections(ArrayList<JcListItemNewModel> data) {
		// a gathers each match's first-option picks, c its second-option picks and b the 308
		// groups; d is never appended to, so it is returned empty.
		String a = "", b = "", c = "", d = "", fsb = "";
		for (JcListItemNewModel item : data) {
			fsb = item.id + "";

			// For 306, 307 and 309 in that order, flag 0 adds id-odds to a and flag 1 adds it to
			// c. A set flag needs a matching odds entry, so a null odds list throws here.
			if (item.chooseItemList2[0])
				a += "306." + fsb + "-" + item.oddList2.get(0) + ",";
			if (item.chooseItemList2[1])
				c += "306." + fsb + "-" + item.oddList2.get(1) + ",";

			if (item.chooseItemList1[0])
				a += "307." + fsb + "-" + item.oddList1.get(0) + ",";
			if (item.chooseItemList1[1])
				c += "307." + fsb + "-" + item.oddList1.get(1) + ",";

			if (item.chooseItemList3[0])
				a += "309." + fsb + "-" + item.oddList3.get(0) + ",";
			if (item.chooseItemList3[1])
				c += "309." + fsb + "-" + item.oddList3.get(1) + ",";

			// All twelve chooseItemList4 flags feed one group, each entry written as 3- plus its
			// odds, so flags 2 and 5 give 3-x,3-y.
			String middle = "";
			if (item.chooseItemList4[0])
				middle += "3-" + item.oddList4.get(0) + ",";
			if (item.chooseItemList4[1])
				middle += "3-" + item.oddList4.get(1) + ",";
			if (item.chooseItemList4[2])
				middle += "3-" + item.oddList4.get(2) + ",";
			if (item.chooseItemList4[3])
				middle += "3-" + item.oddList4.get(3) + ",";
			if (item.chooseItemList4[4])
				middle += "3-" + item.oddList4.get(4) + ",";
			if (item.chooseItemList4[5])
				middle += "3-" + item.oddList4.get(5) + ",";
			if (item.chooseItemList4[6])
				middle += "3-" + item.oddList4.get(6) + ",";
			if (item.chooseItemList4[7])
				middle += "3-" + item.oddList4.get(7) + ",";
			if (item.chooseItemList4[8])
				middle += "3-" + item.oddList4.get(8) + ",";
			if (item.chooseItemList4[9])
				middle += "3-" + item.oddList4.get(9) + ",";
			if (item.chooseItemList4[10])
				middle += "3-" + item.oddList4.get(10) + ",";
			if (item.chooseItemList4[11])
				middle += "3-" + item.oddList4.get(11) + ",";
			// A non-empty middle always holds at least 3-, one odds character and a comma, so this
			// drops only the trailing comma.
			if (middle.length() > 1)
				middle = middle.substring(0, middle.length() - 1);

			// A match with no chooseItemList4 flag adds nothing to b.
			if (middle.length() > 0)
				b += "308." + fsb + ":" + middle + "|";
		}

		// Drops the trailing | or comma. Example: match 5 with chooseItemList2[0] at odds 1.85 and
		// chooseItemList4[2] at 6.5 gives a = 306.5-1.85 and b = 308.5:3-6.5.
		if (b.length() > 1)
			b = b.substring(0, b.length() - 1);
		if (d.length() > 1)
			d = d.substring(0, d.length() - 1);
		if (a.length() > 1)
			a = a.substring(0, a.length() - 1);
		if (c.length() > 1)
			c = c.substring(0, c.length() - 1);

		// Order is a, d, c, b, so the 308 string sits at index 3 and index 1 is always empty.
		return new String[] { a, d, c, b };
	}
}
