/*
 * Prices lottery plays and estimates payout ranges from static, stateless methods. getOddsByPlay
 * turns a play code into a fixed odds figure, first through PlayCodeUtil family checks and then
 * through exact literal comparisons. getBonusForPlay reads an extra bonus from a list of
 * BonusPlusModel entries. calcBonusValues picks a minimum hit count for a code and hands off to
 * calcBonusPair or calcSpecialBonus, each of which returns a two-element {low, high} array built
 * from stake and AppUtils.combination counts.
 */
package com.brarevio.lottery.uitl;

import android.util.Log;

import com.brarevio.lottery.model.BonusPlusModel;

import java.util.ArrayList;

public final class BonusCalculator {
    // Maps a play code to its base odds; unknown codes yield 0.
    public static int getOddsByPlay(String playCode) {
        int oddsByPlay = 5;

        // The family checks run before the literal codes, so a code accepted by a PlayCodeUtil
        // predicate takes that branch's odds even if it also appears in a later literal list.
        if (PlayCodeUtil.isPrimary01(playCode)) {
            oddsByPlay = 13;
        } else if (PlayCodeUtil.isPrimary09(playCode)) {
            oddsByPlay = 130;
        } else if (PlayCodeUtil.isPrimary11(playCode) || PlayCodeUtil.isDan11(playCode)) {
            oddsByPlay = 65;
        } else if (PlayCodeUtil.isPrimary10(playCode)) {
            oddsByPlay = 1170;
        } else if (PlayCodeUtil.isPrimary12(playCode) || PlayCodeUtil.isDan12(playCode)) {
            oddsByPlay = 195;
        } else if (PlayCodeUtil.isPrimary02(playCode) || PlayCodeUtil.isDan02(playCode)) {
            oddsByPlay = 6;
        } else if (PlayCodeUtil.isPrimary03(playCode) || PlayCodeUtil.isDan03(playCode)) {
            oddsByPlay = 19;
        } else if (PlayCodeUtil.isPrimary04(playCode) || PlayCodeUtil.isDan04(playCode)) {
            oddsByPlay = 78;
        } else if (PlayCodeUtil.isPrimary05(playCode) || PlayCodeUtil.isDan05(playCode)) {
            oddsByPlay = 540;
        } else if (PlayCodeUtil.isPrimary06(playCode) || PlayCodeUtil.isDan06(playCode)) {
            oddsByPlay = 90;
        } else if (PlayCodeUtil.isPrimary07(playCode) || PlayCodeUtil.isDan07(playCode)) {
            oddsByPlay = 26;
        } else if (PlayCodeUtil.isPrimary08(playCode) || PlayCodeUtil.isDan08(playCode)) {
            oddsByPlay = 9;
        } else if (playCode.equals("002-01-01") || playCode.equals("002-01-02")) {
            oddsByPlay = 1040;
        } else if (playCode.equals("002-02-01") || playCode.equals("002-02-02")) {
            oddsByPlay = 346;
        } else if (playCode.equals("002-03-01") || playCode.equals("002-03-02")) {
            oddsByPlay = 173;
        } else if (playCode.equals("108-01-01") || playCode.equals("108-01-02")) {
            oddsByPlay = 1040;
        } else if (playCode.equals("108-03-01") || playCode.equals("108-03-02")) {
            oddsByPlay = 346;
        } else if (playCode.equals("108-04-01") || playCode.equals("108-04-02")) {
            oddsByPlay = 173;
        } else if (playCode.equals("109-00-01") || playCode.equals("109-00-02")) {
            oddsByPlay = 100000;
        } else if (playCode.equals("018-01-01") || playCode.equals("018-01-02")) {
            oddsByPlay = 10;
        } else if (playCode.equals("018-02-01") || playCode.equals("018-02-02")) {
            oddsByPlay = 100;
        } else if (playCode.equals("018-06-01") || playCode.equals("018-06-02")) {
            oddsByPlay = 50;
        } else if (playCode.equals("018-03-01") || playCode.equals("018-03-02")) {
            oddsByPlay = 1000;
        } else if (playCode.equals("018-07-01") || playCode.equals("018-07-02")) {
            oddsByPlay = 320;
        } else if (playCode.equals("018-08-01") || playCode.equals("018-08-02")) {
            oddsByPlay = 160;
        } else if (playCode.equals("018-05-01") || playCode.equals("018-05-02")) {
            oddsByPlay = 100000;
        } else if (playCode.equals("018-23-01") || playCode.equals("006-23-01")) {
            oddsByPlay = 4;
        } else if (playCode.equals("006-01-01") || playCode.equals("006-01-02")) {
            oddsByPlay = 11;
        } else if (playCode.equals("006-02-01") || playCode.equals("006-02-02")) {
            oddsByPlay = 116;
        } else if (playCode.equals("006-06-01") || playCode.equals("006-06-01")
                || playCode.equals("006-06-02") || playCode.equals("006-06-02")) {
            oddsByPlay = 58;
        } else if (playCode.equals("006-03-01") || playCode.equals("006-03-02")) {
            oddsByPlay = 1160;
        } else if (playCode.equals("006-07-01") || playCode.equals("006-07-02")) {
            oddsByPlay = 385;
        } else if (playCode.equals("006-08-01") || playCode.equals("006-08-02")) {
            oddsByPlay = 190;
        } else if (playCode.equals("006-05-01") || playCode.equals("006-05-02")) {
            oddsByPlay = 116000;
        } else if (playCode.equals("025-01-01") || playCode.equals("cqklsf-01-01")
                || playCode.equals("025-01-02") || playCode.equals("cqklsf-01-02")) {
            oddsByPlay = 25;
        } else if (playCode.equals("025-02-01") || playCode.equals("cqklsf-02-01")) {
            // Only the -01 suffix is listed for this pair, so 025-02-02 reaches the final else and
            // yields 0 unless a PlayCodeUtil check claims it first.
            oddsByPlay = 5;
        } else if (playCode.equals("025-03-01") || playCode.equals("025-03-02") || playCode.equals("025-03-03")||playCode.equals("cqklsf-03-01") || playCode.equals("cqklsf-03-02") || playCode.equals("cqklsf-03-03")) {
            oddsByPlay = 31;
        } else if (playCode.equals("025-04-01") || playCode.equals("cqklsf-04-01") || playCode.equals("025-04-02") || playCode.equals("cqklsf-04-02")) {
            oddsByPlay = 62;
        } else if (playCode.equals("025-05-01") || playCode.equals("cqklsf-05-01")|| playCode.equals("025-05-02") || playCode.equals("cqklsf-05-02")|| playCode.equals("025-05-03") || playCode.equals("cqklsf-05-03")) {
            oddsByPlay = 8;
        } else if (playCode.equals("025-06-01") || playCode.equals("cqklsf-06-01")|| playCode.equals("025-06-02") || playCode.equals("cqklsf-06-02")|| playCode.equals("025-06-03") || playCode.equals("cqklsf-06-03")) {
            oddsByPlay = 24;
        } else if (playCode.equals("025-07-01") || playCode.equals("cqklsf-07-01")|| playCode.equals("025-07-02") || playCode.equals("cqklsf-07-02")|| playCode.equals("025-07-03") || playCode.equals("cqklsf-07-03")) {
            oddsByPlay = 80;
        } else if (playCode.equals("025-08-01") || playCode.equals("cqklsf-08-01")|| playCode.equals("025-08-02") || playCode.equals("cqklsf-08-02")|| playCode.equals("025-08-03") || playCode.equals("cqklsf-08-03")) {
            oddsByPlay = 320;
        } else if (playCode.equals("024-02-01") || playCode.equals("024-02-02")
                || playCode.equals("023-02-01") || playCode.equals("023-02-02")
                || playCode.equals("022-02-01") || playCode.equals("022-02-02")
                || playCode.equals("k3-02-01") || playCode.equals("k3-02-02")) {
            oddsByPlay = 240;
        } else if (playCode.equals("024-03-01") || playCode.equals("023-03-01")||playCode.equals("022-03-01") || playCode.equals("k3-03-01")) {
            oddsByPlay = 40;
        } else if (playCode.equals("024-05-01")
                || playCode.equals("024-05-02")
                || playCode.equals("023-05-01")
                || playCode.equals("023-05-02")
                || playCode.equals("022-05-01")
                || playCode.equals("022-05-02")
                || playCode.equals("k3-05-01")
                || playCode.equals("k3-05-02")) {
            oddsByPlay = 40;
        } else if (playCode.equals("024-04-01") || playCode.equals("023-04-01")|| playCode.equals("022-04-01") || playCode.equals("k3-04-01")) {
            oddsByPlay = 10;
        } else if (playCode.equals("024-06-01")
                || playCode.equals("024-06-02")
                || playCode.equals("023-06-01")
                || playCode.equals("023-06-02")
                || playCode.equals("022-06-01")
                || playCode.equals("022-06-02")
                || playCode.equals("k3-06-01")
                || playCode.equals("k3-06-02")) {
            oddsByPlay = 80;
        } else if (playCode.equals("024-07-01")
                || playCode.equals("024-07-02")
                || playCode.equals("023-07-01")
                || playCode.equals("023-07-02")
                || playCode.equals("022-07-01")
                || playCode.equals("022-07-02")
                || playCode.equals("k3-07-01")
                || playCode.equals("k3-07-02")) {
            oddsByPlay = 15;
        } else if (playCode.equals("024-08-01")
                || playCode.equals("024-08-02")
                || playCode.equals("023-08-01")
                || playCode.equals("023-08-02")
                || playCode.equals("022-08-01")
                || playCode.equals("022-08-02")
                || playCode.equals("k3-08-01")
                || playCode.equals("k3-08-02")) {
            oddsByPlay = 8;
        } else if (playCode.equals("025-10-01")
                || playCode.equals("025-10-02")
                || playCode.equals("cqklsf-10-01")
                || playCode.equals("cqklsf-10-02")) {
            oddsByPlay = 1300;
        } else if (playCode.equals("025-09-01")
                || playCode.equals("025-09-02")
                || playCode.equals("cqklsf-09-01")
                || playCode.equals("cqklsf-09-02")) {
            oddsByPlay = 8000;
        } else if (playCode.equals("poker3-01-01")
                || playCode.equals("poker3-01-02")) {
            oddsByPlay = 5;
        } else if (playCode.equals("poker3-02-01")
                || playCode.equals("poker3-02-02")) {
            oddsByPlay = 33;
        } else if (playCode.equals("poker3-03-01")
                || playCode.equals("poker3-03-02")) {
            oddsByPlay = 116;
        } else if (playCode.equals("poker3-04-01")
                || playCode.equals("poker3-04-02")) {
            oddsByPlay = 46;
        } else if (playCode.equals("poker3-05-01")
                || playCode.equals("poker3-05-02")) {
            oddsByPlay = 22;
        } else if (playCode.equals("poker3-06-01")
                || playCode.equals("poker3-06-02")) {
            oddsByPlay = 12;
        } else if (playCode.equals("poker3-11-01")
                || playCode.equals("poker3-11-02")) {
            oddsByPlay = 88;
        } else if (playCode.equals("poker3-10-01")
                || playCode.equals("poker3-10-02")) {
            oddsByPlay = 6400;
        } else if (playCode.equals("poker3-07-01")
                || playCode.equals("poker3-07-02")) {
            oddsByPlay = 90;
        } else if (playCode.equals("poker3-09-01")
                || playCode.equals("poker3-09-02")) {
            oddsByPlay = 400;
        } else if (playCode.equals("poker3-08-01")
                || playCode.equals("poker3-08-02")) {
            oddsByPlay = 2150;
        } else {
            return 0;
        }

        return oddsByPlay;
    }

    /**
     * Scans the list in order and returns the parsed bonus of the first entry whose play text
     * occurs anywhere inside pPlay, so an earlier entry with a shorter play string can shadow a
     * longer, more specific one. A null list or no match gives 0.
     */
    public static int getBonusForPlay(ArrayList<BonusPlusModel> pBonusPlusList, String pPlay) {
        if (pBonusPlusList != null) {
            try {
                for (int i = 0; i < pBonusPlusList.size(); i++) {
                    // Substring match, not equality: with entries "001" then "001-02" and pPlay
                    // "001-02-01", the first entry wins; an entry with an empty play matches every
                    // pPlay.
                    if (pPlay.contains(pBonusPlusList.get(i).play)) {
                        return Integer.parseInt(pBonusPlusList.get(i).bonus);
                    }
                }
            } catch (Exception e) {
                // A null pPlay or entry play, or a bonus that is not an integer, throws inside the
                // loop; the failure is logged, the scan stops without trying later entries, and 0
                // is returned.
                Log.e("iws", "getBonusPlus e:" + e);
            }
        }
        return 0;
    }

    /**
     * Returns {min, max}, both multiples of stake. When hitMin is above 5 the counts use arguments
     * shifted down by 5; otherwise oddsPerUnit sets max when hitMax is at most 5, and combination
     * counts are used when hitMax is larger. An outerUnit of 0 selects the plain counts, while a
     * nonzero outerUnit is subtracted from the combination arguments.
     */
    private static int[] calcBonusPair(int oddsPerUnit, int stake, int hitMin, int hitMax, int outerUnit) {
        int min, max;
        if (hitMin > 5) {
            int c = AppUtils.combination(hitMin - 5, hitMax - 5);
            // With outerUnit 0 the range collapses to one value, stake times c, for both ends.
            if (outerUnit == 0) {
                min = stake * c;
                max = min;
            } else {
                // The shifted count can come out below one, so min is floored at a single stake
                // just after.
                min = stake * AppUtils.combination(hitMin - 5 - outerUnit, hitMax - 5 - outerUnit);
                if (min < stake) {
                    min = stake;
                }
                // Only an outerUnit above 5 recomputes max with arguments not shifted by 5;
                // otherwise max reuses c.
                if (outerUnit > 5) {
                    max = stake * AppUtils.combination(hitMin - outerUnit, hitMax - outerUnit);
                } else {
                    max = stake * c;
                }
            }
        } else {
            // divisor only feeds max in the hitMax above 5 path below.
            int divisor = outerUnit == 0
                    ? AppUtils.combination(hitMin, 5)
                    : AppUtils.combination(hitMin - outerUnit, 5 - outerUnit);
            // Example: oddsPerUnit 6, stake 2, hitMin 2, hitMax 4 gives max 12 and min 2;
            // oddsPerUnit is read only on this path.
            if (hitMax <= 5) {
                max = stake * oddsPerUnit;
                min = stake;
            } else {
                // Example: hitMin 3 and hitMax 9 meet 9 >= 8, so with outerUnit 0 min is stake
                // times combination(3, 3); with hitMax 7, 7 >= 8 fails and min is one stake.
                if (hitMax >= 11 - hitMin) {
                    min = stake * (outerUnit == 0
                            ? AppUtils.combination(hitMin, 5 - (11 - hitMax))
                            : AppUtils.combination(hitMin - outerUnit, 5 - (11 - hitMax) - outerUnit));
                    // Keeps min at least one stake when the count is zero.
                    if (min < stake) {
                        min = stake;
                    }
                } else {
                    min = stake;
                }
                max = stake * divisor;
            }
        }
        return new int[]{min, max};
    }

    /**
     * Returns null when odds is not positive, as with the 0 getOddsByPlay gives for an unknown
     * code, or when play fits none of the branches, so callers must handle null. A code accepted
     * only by PlayCodeUtil checks not listed here, such as isPrimary09, also gives null. The
     * PlayCodeUtil families 02 to 08 pass hitMin equal to their number to calcBonusPair together
     * with odds; the listed 025 and cqklsf codes go to calcSpecialBonus, which does not take odds.
     */
    public static int[] calcBonusValues(String play, int odds, int stake, int hitMax, int outerUnit) {
        int[] bonus = null;
        if (odds > 0) {
            int hitMin;

            if (PlayCodeUtil.isPrimary02(play) || PlayCodeUtil.isDan02(play)) {
                hitMin = 2;
                bonus = calcBonusPair(odds, stake, hitMin, hitMax, outerUnit);
            } else if (PlayCodeUtil.isPrimary03(play) || PlayCodeUtil.isDan03(play)) {
                hitMin = 3;
                bonus = calcBonusPair(odds, stake, hitMin, hitMax, outerUnit);
            } else if (PlayCodeUtil.isPrimary04(play) || PlayCodeUtil.isDan04(play)) {
                hitMin = 4;
                bonus = calcBonusPair(odds, stake, hitMin, hitMax, outerUnit);
            } else if (PlayCodeUtil.isPrimary05(play) || PlayCodeUtil.isDan05(play)) {
                hitMin = 5;
                bonus = calcBonusPair(odds, stake, hitMin, hitMax, outerUnit);
            } else if (PlayCodeUtil.isPrimary06(play) || PlayCodeUtil.isDan06(play)) {
                hitMin = 6;
                bonus = calcBonusPair(odds, stake, hitMin, hitMax, outerUnit);
            } else if (PlayCodeUtil.isPrimary07(play) || PlayCodeUtil.isDan07(play)) {
                hitMin = 7;
                bonus = calcBonusPair(odds, stake, hitMin, hitMax, outerUnit);
            } else if (PlayCodeUtil.isPrimary08(play) || PlayCodeUtil.isDan08(play)) {
                hitMin = 8;
                bonus = calcBonusPair(odds, stake, hitMin, hitMax, outerUnit);
            } else if (play.equals("025-03-01") || play.equals("025-03-02") || play.equals("025-03-03")
                    || play.equals("cqklsf-03-01") || play.equals("cqklsf-03-02") || play.equals("cqklsf-03-03")) {
                // All six 03 codes share hitMin 2, but calcSpecialBonus gives its fixed-rule
                // branch only to the -01 and -02 codes, so 025-03-03 and cqklsf-03-03 take its
                // combination branch.
                hitMin = 2;
                bonus = calcSpecialBonus(play, stake, hitMin, hitMax, outerUnit);
            } else if (play.equals("025-05-01") || play.equals("cqklsf-05-01") || play.equals("025-05-02")
                    || play.equals("cqklsf-05-02") || play.equals("025-05-03") || play.equals("cqklsf-05-03")) {
                hitMin = 2;
                bonus = calcSpecialBonus(play, stake, hitMin, hitMax, outerUnit);
            } else if (play.equals("025-06-01") || play.equals("cqklsf-06-01") || play.equals("025-06-02")
                    || play.equals("cqklsf-06-02") || play.equals("025-06-03") || play.equals("cqklsf-06-03")) {
                // The 06, 07 and 08 groups map to hitMin 3, 4 and 5.
                hitMin = 3;
                bonus = calcSpecialBonus(play, stake, hitMin, hitMax, outerUnit);
            } else if (play.equals("025-07-01") || play.equals("cqklsf-07-01") || play.equals("025-07-02")
                    || play.equals("cqklsf-07-02") || play.equals("025-07-03") || play.equals("cqklsf-07-03")) {
                hitMin = 4;
                bonus = calcSpecialBonus(play, stake, hitMin, hitMax, outerUnit);
            } else if (play.equals("025-08-01") || play.equals("cqklsf-08-01") || play.equals("025-08-02")
                    || play.equals("cqklsf-08-02") || play.equals("025-08-03") || play.equals("cqklsf-08-03")) {
                hitMin = 5;
                bonus = calcSpecialBonus(play, stake, hitMin, hitMax, outerUnit);
            }
        }
        return bonus;
    }

    /**
     * Returns {hitLow, hitHigh}. The -01 and -02 codes of the 03 group use fixed rules; every
     * other code reaching here, including the -03 codes of that group, uses combination counts
     * scaled by stake.
     */
    private static int[] calcSpecialBonus(String play, int stake, int hitMin, int hitMax, int outerUnit) {
        int[] bonus;
        if (play.equals("025-03-01") || play.equals("025-03-02") || play.equals("cqklsf-03-01") || play.equals("cqklsf-03-02")) {
            // The starting 31 stays as hitLow on the nonzero outerUnit paths, which set only
            // hitHigh unless hitMax is 0 or less.
            int hitLow = 31;
            int hitHigh;
            if (outerUnit == 0) {
                // With outerUnit 0, hitLow depends on how far hitMax falls below 20: a gap of 2
                // gives 3 stakes, 1 gives 5, 0 gives 7, any other gap one stake. hitHigh is stake
                // times hitMax minus one, with hitMax capped at 8; stake 2 and hitMax 19 give
                // hitLow 10 and hitHigh 14.
                hitLow = 20 - hitMax == 2 ? stake * 3
                        : 20 - hitMax == 1 ? stake * 5
                        : 20 - hitMax == 0 ? stake * 7 : stake;
                hitHigh = ((hitMax > 8 ? 8 : hitMax) - 1) * stake;
            } else if (!play.equals("cqklsf-03-03") && !play.equals("cqklsf-03-03")) {
                // These figures are fixed amounts, not multiplied by stake; hitMax 0 or below
                // zeroes both ends.
                if (hitMax == 1) {
                    hitHigh = 31;
                } else if (hitMax > 1) {
                    hitHigh = 62;
                } else {
                    hitHigh = 0;
                    hitLow = 0;
                }
            } else if (outerUnit != 0) {
                if (hitMax == 1) {
                    hitHigh = 31;
                } else if (hitMax > 1) {
                    hitHigh = 62;
                } else {
                    hitHigh = 0;
                    hitLow = 0;
                }
            } else {
                hitHigh = 0;
                hitLow = 0;
            }
            bonus = new int[]{hitLow, hitHigh};
        } else {
            // hitLow reads hitMax before the clamp on the next line, so these two statements must
            // stay in this order. Example: hitMin 3, outerUnit 0, hitMax 18 gives 2 < 5, so hitLow
            // is combination(3, 6) times stake; hitMax 10 gives 10 < 5 false and hitLow is one
            // stake.
            int hitLow = (20 - hitMax - outerUnit) < (8 - hitMin)
                    ? AppUtils.combination(hitMin - outerUnit, 8 - (20 - hitMax)) * stake
                    : stake;
            // Caps hitMax at 8 minus outerUnit: hitMax 18 with outerUnit 1 becomes 7, and hitHigh
            // is then stake times combination(hitMin - 1, 7).
            hitMax = hitMax > (8 - outerUnit) ? (8 - outerUnit) : hitMax;
            int hitHigh = stake * (outerUnit == 0
                    ? AppUtils.combination(hitMin, hitMax)
                    : AppUtils.combination(hitMin - outerUnit, hitMax));
            bonus = new int[]{hitLow, hitHigh};
        }
        return bonus;
    }
}
