/*
 * Enumerates every way to pick combinationSize entries from an option array, storing each as a
 * comma-joined string. generate starts a BitSet mask at the lowest k bits and advances it with
 * advanceSelection until no next mask exists.
 */
package com.brarevio.lottery.uitl.betcode;

import java.util.ArrayList;
import java.util.BitSet;

public final class CombinationBuilder {
    /**
     * Never cleared, so repeated generate calls on one instance append to the same list, which
     * getResults returns directly.
     */
    private ArrayList<String> results = new ArrayList<String>();

    private void appendSelection(String[] options, BitSet selection) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < options.length; i++) {
            if (selection.get(i)) {
                sb.append(options[i]).append(',');
            }
        }
        // Removes the trailing comma; at least one bit must be set, since an empty buffer would
        // make this setLength(-1) and throw.
        sb.setLength(sb.length() - 1);
        results.add(sb.toString());
    }

    // 生成下一个组合：把第一个“10”换成“01”，其前面的 1 移到最左；没有下一个组合时返回 false
    private static boolean advanceSelection(BitSet selection, int total) {
        int ones = 0;

        int firstOne = -1;
        while (++firstOne < total) {
            if (selection.get(firstOne)) {
                break;
            }
        }
        if (firstOne >= total) {
            return ones != 0;
        }
        int nextZero = firstOne;
        while (++nextZero < total) {
            if (!selection.get(nextZero)) {
                break;
            }
        }
        if (nextZero >= total) {
            return ones != 0;
        }

        // Example with total 4, bits listed from index 0: 1100 becomes 1010, then 0110, 1001, 0101
        // and 0011. After that the run of ones reaches the end, false is returned, and 6 masks
        // have been produced.
        for (int i = firstOne; i < nextZero; i++) {
            selection.set(i, false);
        }
        for (; ones < nextZero - firstOne - 1; ones++) {
            selection.set(ones);
        }
        selection.set(nextZero);
        return true;
    }

    public final ArrayList<String> getResults() {
        return results;
    }

    public final void generate(String[] selectedOptions, int combinationSize) {
        int total = selectedOptions.length;
        if (total < combinationSize) {
            throw new IllegalArgumentException("Error   m   <   n");
        }
        BitSet bits = new BitSet(total);

        for (int i = 0; i < combinationSize; i++) {
            bits.set(i, true);
        }
        // The do-while records the starting mask before the first advance.
        do {
            appendSelection(selectedOptions, bits);
        } while (advanceSelection(bits, total));
    }
}
