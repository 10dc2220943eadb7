/*
 * Builds every k-element subset of a list by stepping an array of k increasing positions. For each
 * step it copies the items at those positions into a new list, so the result holds C(n, k) lists.
 */
package com.brarevio.lottery.uitl;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks of k elements out of a list, each kept in list order.
 */
public final class CombinationUtil {

	private CombinationUtil() {
	}

	/**
	 * Every combination of k elements of items, in lexicographic order of positions. k = 0 gives
	 * one empty combination; k below 0 or above items.size() gives none. For example [a, b, c]
	 * with k = 2 gives [a, b], [a, c], [b, c].
	 */
	public static <T> List<List<T>> combine(List<T> items, int k) {
		List<List<T>> result = new ArrayList<List<T>>();
		int n = items.size();
		if (k < 0 || k > n) {
			return result;
		}
		// index always holds strictly increasing positions, starting at 0..k-1, which is the first
		// pick.
		int[] index = new int[k];
		for (int i = 0; i < k; i++) {
			index[i] = i;
		}
		while (true) {
			List<T> pick = new ArrayList<T>(k);
			for (int i = 0; i < k; i++) {
				pick.add(items.get(index[i]));
			}
			result.add(pick);
			// Moves the rightmost index that can still advance, then resets the ones after it.
			int pos = k - 1;
			// Position pos can reach at most n - k + pos, which leaves room for the later
			// positions. For [a, b, c] with k = 2: [0, 1] becomes [0, 2]. Then index 1 is at its
			// limit 2, so index 0 moves to 1 and index 1 resets to 2, giving [1, 2]. After that
			// both are at their limits and pos falls to -1.
			while (pos >= 0 && index[pos] == n - k + pos) {
				pos--;
			}
			if (pos < 0) {
				return result;
			}
			index[pos]++;
			for (int i = pos + 1; i < k; i++) {
				index[i] = index[i - 1] + 1;
			}
		}
	}
}
