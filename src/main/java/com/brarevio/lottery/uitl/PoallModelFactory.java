/*
 * Maps a play code string to a newly built PoallModel by testing the code against an ordered chain
 * of conditions and returning the model from the first one that matches. The early branches ask
 * PlayCodeUtil predicates, often pairing a Primary and a Dan variant so both get the same model.
 * The later branches compare against literal codes grouped by prefix, such as k3, 022 to 024,
 * poker3, 025 and cqklsf. Each branch passes a leading int, an int array and a trailing int to the
 * PoallModel constructor. No state is kept between calls.
 */
package com.brarevio.lottery.uitl;

import com.brarevio.lottery.model.PoallModel;

public final class PoallModelFactory {

    /**
     * Returns the PoallModel for the given play code, or null if the code is not known.
     */
    public static PoallModel createPoallModel(String playCode) {
        // Stays null unless some branch below matches, which is how an unknown code ends up as a
        // null result.
        PoallModel poallModel = null;
        // Order matters: a code accepted by an earlier predicate never reaches a later branch, so
        // moving a branch can change which model a code gets.
        if (PlayCodeUtil.isPrimary01(playCode)) {
            poallModel = new PoallModel(7, new int[]{11}, 1);
        } else if (PlayCodeUtil.isPrimary09(playCode)) {
            poallModel = new PoallModel(8, new int[]{21}, 2);
        } else if (PlayCodeUtil.isPrimary11(playCode) || PlayCodeUtil.isDan11(playCode)) {
            poallModel = new PoallModel(10, new int[]{22}, 2);
        } else if (PlayCodeUtil.isPrimary10(playCode)) {
            poallModel = new PoallModel(9, new int[]{31}, 3);
        } else if (PlayCodeUtil.isPrimary12(playCode) || PlayCodeUtil.isDan12(playCode)) {
            poallModel = new PoallModel(11, new int[]{32}, 3);
        } else if (PlayCodeUtil.isPrimary02(playCode) || PlayCodeUtil.isDan02(playCode)) {
            poallModel = new PoallModel(0, new int[]{2, 3, 4}, 2);
        } else if (PlayCodeUtil.isPrimary03(playCode) || PlayCodeUtil.isDan03(playCode)) {
            poallModel = new PoallModel(1, new int[]{3, 4, 5}, 3);
        } else if (PlayCodeUtil.isPrimary04(playCode) || PlayCodeUtil.isDan04(playCode)) {
            poallModel = new PoallModel(2, new int[]{4, 5, 6, 7}, 4);
        } else if (PlayCodeUtil.isPrimary05(playCode) || PlayCodeUtil.isDan05(playCode)) {
            poallModel = new PoallModel(3, new int[]{5, 6, 7, 8, 9}, 5);
        } else if (PlayCodeUtil.isPrimary06(playCode) || PlayCodeUtil.isDan06(playCode)) {
            poallModel = new PoallModel(4, new int[]{6, 7, 8, 9}, 6);
        } else if (PlayCodeUtil.isPrimary07(playCode) || PlayCodeUtil.isDan07(playCode)) {
            poallModel = new PoallModel(5, new int[]{7, 8, 9}, 7);
        } else if (PlayCodeUtil.isPrimary08(playCode) || PlayCodeUtil.isDan08(playCode)) {
            poallModel = new PoallModel(6, new int[]{8}, 8);
        } else if (PlayCodeUtil.isSumPlay(playCode)) {
            poallModel = new PoallModel(0, new int[]{0, 1, 2}, 1);
        } else if (playCode.equals("024-02-01") || playCode.equals("024-02-02") ||
                playCode.equals("023-02-01") || playCode.equals("023-02-02") ||
                playCode.equals("022-02-01") || playCode.equals("022-02-02") ||
                playCode.equals("k3-02-01") || playCode.equals("k3-02-02")) {
            // Array elements are passed in the listed order, so this branch and the next differ
            // only by {4, 3} versus {3, 4}; the 06 and 07 groups likewise differ only by {4, 5, 6}
            // versus {5, 4, 6}.
            poallModel = new PoallModel(1, new int[]{4, 3}, 1);
        } else if (playCode.equals("024-03-01") || playCode.equals("023-03-01") ||
                playCode.equals("022-03-01") || playCode.equals("k3-03-01")) {
            poallModel = new PoallModel(1, new int[]{3, 4}, 1);
        } else if (PlayCodeUtil.isPlayCode05(playCode)) {
            poallModel = new PoallModel(3, new int[]{8, 9, 10, 0}, 3);
        } else if (playCode.equals("024-04-01") || playCode.equals("023-04-01") ||
                playCode.equals("022-04-01") || playCode.equals("k3-04-01")) {
            poallModel = new PoallModel(5, new int[]{3}, 1);
        } else if (playCode.equals("024-06-01") || playCode.equals("024-06-02") ||
                playCode.equals("023-06-01") || playCode.equals("023-06-02") ||
                playCode.equals("022-06-01") || playCode.equals("022-06-02") ||
                playCode.equals("k3-06-01") || playCode.equals("k3-06-02")) {
            poallModel = new PoallModel(2, new int[]{4, 5, 6}, 1);
        } else if (playCode.equals("024-07-01") || playCode.equals("024-07-02") ||
                playCode.equals("023-07-01") || playCode.equals("023-07-02") ||
                playCode.equals("022-07-01") || playCode.equals("022-07-02") ||
                playCode.equals("k3-07-01") || playCode.equals("k3-07-02")) {
            poallModel = new PoallModel(2, new int[]{5, 4, 6}, 1);
        } else if (playCode.equals("024-08-01") || playCode.equals("024-08-02") ||
                playCode.equals("023-08-01") || playCode.equals("023-08-02") ||
                playCode.equals("022-08-01") || playCode.equals("022-08-02") ||
                playCode.equals("k3-08-01") || playCode.equals("k3-08-02")) {
            poallModel = new PoallModel(4, new int[]{7, 8}, 2);
        } else if ("poker3-01-01".equals(playCode) || "poker3-01-02".equals(playCode)) {
            poallModel = new PoallModel(0, new int[]{0, 1, 2}, 1);
        } else if ("poker3-02-01".equals(playCode) || "poker3-02-02".equals(playCode)) {
            poallModel = new PoallModel(1, new int[]{1, 2, 3}, 2);
        } else if ("poker3-03-01".equals(playCode) || "poker3-03-02".equals(playCode)) {
            poallModel = new PoallModel(2, new int[]{2, 3, 4}, 3);
        } else if ("poker3-04-01".equals(playCode) || "poker3-04-02".equals(playCode)) {
            poallModel = new PoallModel(3, new int[]{3, 4, 5}, 4);
        } else if ("poker3-05-01".equals(playCode) || "poker3-05-02".equals(playCode)) {
            poallModel = new PoallModel(4, new int[]{4, 5, 6}, 5);
        } else if ("poker3-06-01".equals(playCode) || "poker3-06-02".equals(playCode)) {
            poallModel = new PoallModel(5, new int[]{5, 6, 7}, 6);
        } else if ("poker3-07-01".equals(playCode) || "poker3-07-02".equals(playCode)) {
            // For poker3 07 through 12 the pattern changes to (n-1, {n+1}, 1); for example, 12
            // gives (11, {13}, 1).
            poallModel = new PoallModel(6, new int[]{8}, 1);
        } else if ("poker3-08-01".equals(playCode) || "poker3-08-02".equals(playCode)) {
            poallModel = new PoallModel(7, new int[]{9}, 1);
        } else if ("poker3-09-01".equals(playCode) || "poker3-09-02".equals(playCode)) {
            poallModel = new PoallModel(8, new int[]{10}, 1);
        } else if ("poker3-10-01".equals(playCode) || "poker3-10-02".equals(playCode)) {
            poallModel = new PoallModel(9, new int[]{11}, 1);
        } else if ("poker3-11-01".equals(playCode) || "poker3-11-02".equals(playCode)) {
            poallModel = new PoallModel(10, new int[]{12}, 1);
        } else if ("poker3-12-01".equals(playCode) || "poker3-12-02".equals(playCode)) {
            poallModel = new PoallModel(11, new int[]{13}, 1);
        } else if ("025-01-01".equals(playCode) || "025-01-02".equals(playCode)) {
            poallModel = new PoallModel(0, new int[]{0}, 1);
        } else if ("025-02-01".equals(playCode)) {
            poallModel = new PoallModel(1, new int[]{1}, 1);
        } else if ("025-04-01".equals(playCode) || "025-04-02".equals(playCode)) {
            poallModel = new PoallModel(3, new int[]{3}, 2);
        } else if ("025-03-01".equals(playCode) || "025-03-02".equals(playCode) || "025-03-03".equals(playCode)) {
            poallModel = new PoallModel(2, new int[]{2}, 2);
        } else if ("025-10-01".equals(playCode) || "025-10-02".equals(playCode)) {
            poallModel = new PoallModel(4, new int[]{4}, 3);
        } else if ("025-09-01".equals(playCode) || "025-09-02".equals(playCode)) {
            poallModel = new PoallModel(5, new int[]{5}, 3);
        } else if ("025-05-01".equals(playCode) || "025-05-02".equals(playCode) || "025-05-03".equals(playCode)) {
            poallModel = new PoallModel(6, new int[]{6, 7, 8}, 2);
        } else if ("025-06-01".equals(playCode) || "025-06-02".equals(playCode) || "025-06-03".equals(playCode)) {
            poallModel = new PoallModel(7, new int[]{7}, 3);
        } else if ("025-07-01".equals(playCode) || "025-07-02".equals(playCode) || "025-07-03".equals(playCode)) {
            poallModel = new PoallModel(8, new int[]{8}, 4);
        } else if ("025-08-01".equals(playCode) || "025-08-02".equals(playCode) || "025-08-03".equals(playCode)) {
            poallModel = new PoallModel(9, new int[]{9}, 5);
        } else if ("cqklsf-01-01".equals(playCode) || "cqklsf-01-02".equals(playCode)) {
            poallModel = new PoallModel(0, new int[]{0}, 1);
        } else if ("cqklsf-02-01".equals(playCode)) {
            poallModel = new PoallModel(1, new int[]{1}, 1);
        } else if ("cqklsf-03-01".equals(playCode) || "cqklsf-03-02".equals(playCode) || "cqklsf-03-03".equals(playCode)) {
            poallModel = new PoallModel(2, new int[]{2}, 2);
        } else if ("cqklsf-04-01".equals(playCode) || "cqklsf-04-02".equals(playCode)) {
            poallModel = new PoallModel(3, new int[]{3}, 2);
        } else if ("cqklsf-05-01".equals(playCode) || "cqklsf-05-02".equals(playCode) || "cqklsf-05-03".equals(playCode)) {
            poallModel = new PoallModel(6, new int[]{6, 7, 8}, 2);
        } else if ("cqklsf-06-01".equals(playCode) || "cqklsf-06-02".equals(playCode) || "cqklsf-06-03".equals(playCode)) {
            poallModel = new PoallModel(7, new int[]{7}, 3);
        } else if ("cqklsf-07-01".equals(playCode) || "cqklsf-07-02".equals(playCode) || "cqklsf-07-03".equals(playCode)) {
            poallModel = new PoallModel(8, new int[]{8}, 4);
        } else if ("cqklsf-08-01".equals(playCode) || "cqklsf-08-02".equals(playCode) || "cqklsf-08-03".equals(playCode)) {
            poallModel = new PoallModel(9, new int[]{9}, 5);
        }
        // Returns either a PoallModel built during this call or null, so callers must handle null
        // for codes that no branch recognises.
        return poallModel;
    }
}
