/*
 * Counts non-overlapping occurrences of target in text by recursing on the remainder after each
 * match, tallying into a shared static count; pass reset true on the outer call so earlier totals
 * don't carry over.
 */
package com.brarevio.lottery.uitl;

public final class BonusCounter {
    private static int count = 0;

    public static int countOccurrences(String text, String target, boolean reset) {
        if (reset) {
            count = 0;
        }

        if (text.indexOf(target) == -1) {
            return 0;
        }

        if (text.indexOf(target) != -1) {
            count++;
            // An empty target never shortens the text, so the recursion continues until the stack
            // overflows.
            String nextText = text.substring(text.indexOf(target) + target.length());
            countOccurrences(nextText, target, false);
        }

        return count;
    }
}
