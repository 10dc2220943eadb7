/*
 * Splits the rows into dan rows and the rest, then asks CombinationUtil.combine for every way to
 * fill the remaining pass slots from the other rows. Each resulting row set is expanded
 * recursively with one option per row, and each finished string is appended to out. Entries list
 * the dan rows first, then the picked rows in index order.
 */
package com.brarevio.lottery.uitl;

import java.util.ArrayList;
import java.util.List;

/**
 * Expands a pass type into its single bets. Each row stands for one chosen match and has one
 * character per chosen option: '1' for a dan (banker) match, '0' otherwise, so "111" is a dan
 * match with three options.
 */
public final class ComboCalculator {

	private ComboCalculator() {
	}

	/**
	 * Adds to out one entry per single bet of the pass size passSize: every dan row plus
	 * (passSize - danCount) of the other rows, times one option of each row. An entry lists
	 * "row:option" pairs, for example "0:2,3:1". Dan rows are those whose characters are '1'.
	 * When passSize is smaller than danCount or larger than the number of rows, nothing is added.
	 */
	public static void combine(String[] rows, int passSize, ArrayList<String> out, int danCount) {
		List<Integer> danRows = new ArrayList<Integer>();
		List<Integer> otherRows = new ArrayList<Integer>();
		for (int i = 0; i < rows.length; i++) {
			// Only the first character decides. An empty row counts as non-dan, and since it has
			// no options, every row set that includes it yields no entries.
			if (rows[i].length() > 0 && rows[i].charAt(0) == '1') {
				danRows.add(i);
			} else {
				otherRows.add(i);
			}
		}
		// danCount comes from the caller, while the second check uses the counted dan rows; either
		// one exceeding passSize stops here.
		if (passSize < danCount || danRows.size() > passSize) {
			return;
		}
		// For rows ["11", "0", "00"] and passSize 2: dan row 0, others [1, 2]. The picks [1] and
		// [2] give row sets [0, 1] and [0, 2]. These expand to 0:0,1:0 and 0:1,1:0, plus four
		// entries over rows 0 and 2, six in all.
		for (List<Integer> pick : CombinationUtil.combine(otherRows, passSize - danRows.size())) {
			List<Integer> matchRows = new ArrayList<Integer>(danRows);
			matchRows.addAll(pick);
			expand(rows, matchRows, 0, "", out);
		}
	}

	private static void expand(String[] rows, List<Integer> matchRows, int pos, String prefix, ArrayList<String> out) {
		if (pos == matchRows.size()) {
			out.add(prefix);
			return;
		}
		int row = matchRows.get(pos);
		for (int option = 0; option < rows[row].length(); option++) {
			// The comma is added only after the first pair, so pos 0 starts a fresh string.
			expand(rows, matchRows, pos + 1, (pos == 0 ? "" : prefix + ",") + row + ":" + option, out);
		}
	}
}
