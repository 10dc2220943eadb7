/*
 * Builds one comma-separated bet string from a list of match items by scoring two mirrored
 * candidate groups per match and keeping the higher-scoring one. Each group parses odds only for
 * flagged choices: one winLoseChoices entry, the better of two total-goal odds, and six pairings
 * of a halfFullChoices odd with a handicap odd picked by where data.handicap falls among fixed
 * thresholds. The best pairing's sum is added to the other two values to give the group's score.
 * Each winning group's fragments are appended to a shared buffer, and the trailing comma is
 * trimmed at the end.
 */
package com.brarevio.lottery.uitl.betcode;

import java.util.List;

/**
 * 按让分区间为每场比赛拼接两组投注串，取总赔率较高的一组
 */
public final class OddsStringBuilder {
    /**
     * Returns "" for an empty list. Every item needs halfFullChoices of length at least 12 and
     * winLoseChoices, totalGoalChoices and handicapChoices of length at least 2, because those
     * flags are read on every pass. An odds string is parsed only when its flag is true, so an
     * unparseable or null string throws only for a chosen entry.
     */
    public static String buildOddsString(List<BetItem> datas) {
        // Collects the winning group's fragments for every item in list order; each fragment
        // carries its own trailing comma.
        StringBuffer strCodes = new StringBuffer();
        for (BetItem data : datas) {
            // Slot 0 holds the first group's score and string, slot 1 the second's; they are
            // compared after both groups are built.
            float[] scores = new float[2];
            String[] codes = new String[2];
            StringBuffer betCodeSB = null;
            // Compared as a float against integer thresholds, so a value such as -25.5 falls into
            // the strict-inequality branches, not the closed middle ranges.
            float my_concede = data.handicap;
            float v;
            float v2;

            ///////////////////////////////////////////
            //第一组
            betCodeSB = new StringBuffer();

            //胜负
            float win_lose_odds = 0.0f;
            // Unlike the other odds, this value is not clamped to zero, so a parsed negative value
            // flows into the score and the bet string.
            if (data.winLoseChoices[0]) {
                win_lose_odds += Float.parseFloat(data.oddsList2[0]);
            }
            //总进球
            float total_goal_odds = 0.0f;
            // A non-positive parse is reset to 0, and the second odd replaces it only when larger,
            // so the result is never negative. For example, 3.2 and 4.1 give 4.1, and NaN fails
            // both comparisons and ends at 0.
            if (data.totalGoalChoices[0]) {
                total_goal_odds = Float.parseFloat(data.oddsList3[0]);
                if (!(0.0f < total_goal_odds)) {
                    total_goal_odds = 0.0f;
                }
            }
            if (data.totalGoalChoices[1]) {
                v = Float.parseFloat(data.oddsList3[1]);
                if (total_goal_odds < v) {
                    total_goal_odds = v;
                }
            }

            // In this group halfFullChoices 5,4,3,2,1,0 map to oddsList4 11,10,9,8,7,6. The
            // oddsorg values are parsed without clamping.
            float win_win_oddsorg = 0.0f;
            if (data.halfFullChoices[5]) {
                win_win_oddsorg = Float.parseFloat(data.oddsList4[11]);
            }
            float win_win_odds = 0.0f;
            // Above -26 only handicap slot 0 counts, and only a positive value is kept. At -26 or
            // below the larger of the two flagged slots is taken.
            if (my_concede > -26) {
                if (data.handicapChoices[0]) {
                    v = Float.parseFloat(data.oddsList1[0]);
                    if (0.0f < v) {
                        win_win_odds = v;
                    }
                }
            } else {
                // Slot 0 is clamped to at least 0 and slot 1 wins only if strictly larger, so the
                // result is at least 0. For example, slot 0 = -1 and slot 1 = 1.9 give 1.9.
                v = 0.0f;
                if (data.handicapChoices[0]) {
                    v = Float.parseFloat(data.oddsList1[0]);
                    if (!(0.0f < v)) {
                        v = 0.0f;
                    }
                }
                win_win_odds = v;
                if (data.handicapChoices[1]) {
                    v2 = Float.parseFloat(data.oddsList1[1]);
                    if (v < v2) {
                        win_win_odds = v2;
                    }
                }
            }

            float win_flat_oddsorg = 0.0f;
            if (data.halfFullChoices[4]) {
                win_flat_oddsorg = Float.parseFloat(data.oddsList4[10]);
            }
            float win_flat_odds = 0.0f;
            // Above -21 slot 0 is used and below -25 slot 1. The closed band from -25 to -21 takes
            // the max of both. For -25.5, the first test fails and -25.5 < -25 holds, so slot 1 is
            // used.
            if (my_concede > -21) {
                if (data.handicapChoices[0]) {
                    v = Float.parseFloat(data.oddsList1[0]);
                    if (0.0f < v) {
                        win_flat_odds = v;
                    }
                }
            }
            else if (my_concede < -25) {
                if (data.handicapChoices[1]) {
                    v = Float.parseFloat(data.oddsList1[1]);
                    if (0.0f < v) {
                        win_flat_odds = v;
                    }
                }
            }
            else {
                // The middle band uses the same clamp-then-compare pattern as the win_win
                // fallback, so the result is not negative.
                v = 0.0f;
                if (data.handicapChoices[0]) {
                    v = Float.parseFloat(data.oddsList1[0]);
                    if (!(0.0f < v)) {
                        v = 0.0f;
                    }
                }
                win_flat_odds = v;
                if (data.handicapChoices[1]) {
                    v2 = Float.parseFloat(data.oddsList1[1]);
                    if (v < v2) {
                        win_flat_odds = v2;
                    }
                }
            }

            float win_neg_oddsorg = 0.0f;
            if (data.halfFullChoices[3]) {
                win_neg_oddsorg = Float.parseFloat(data.oddsList4[9]);
            }
            float win_neg_odds = 0.0f;
            // The thresholds shift by 5 per pairing. Here it is slot 0 above -16, slot 1 below
            // -20, and the max of both in the band from -20 to -16.
            if (my_concede > -16) {
                if (data.handicapChoices[0]) {
                    v = Float.parseFloat(data.oddsList1[0]);
                    if (0.0f < v) {
                        win_neg_odds = v;
                    }
                }
            }
            else if (my_concede < -20) {
                if (data.handicapChoices[1]) {
                    v = Float.parseFloat(data.oddsList1[1]);
                    if (0.0f < v) {
                        win_neg_odds = v;
                    }
                }
            }
            else {
                v = 0.0f;
                if (data.handicapChoices[0]) {
                    v = Float.parseFloat(data.oddsList1[0]);
                    if (!(0.0f < v)) {
                        v = 0.0f;
                    }
                }
                win_neg_odds = v;
                if (data.handicapChoices[1]) {
                    v2 = Float.parseFloat(data.oddsList1[1]);
                    if (v < v2) {
                        win_neg_odds = v2;
                    }
                }
            }

            float flat_win_oddsorg = 0.0f;
            if (data.halfFullChoices[2]) {
                flat_win_oddsorg = Float.parseFloat(data.oddsList4[8]);
            }
            float flat_win_odds = 0.0f;
            // Slot 0 above -11, slot 1 below -15, and the max of both from -15 to -11.
            if (my_concede > -11) {
                if (data.handicapChoices[0]) {
                    v = Float.parseFloat(data.oddsList1[0]);
                    if (0.0f < v) {
                        flat_win_odds = v;
                    }
                }
            }
            else if (my_concede < -15) {
                if (data.handicapChoices[1]) {
                    v = Float.parseFloat(data.oddsList1[1]);
                    if (0.0f < v) {
                        flat_win_odds = v;
                    }
                }
            }
            else {
                v = 0.0f;
                if (data.handicapChoices[0]) {
                    v = Float.parseFloat(data.oddsList1[0]);
                    if (!(0.0f < v)) {
                        v = 0.0f;
                    }
                }
                flat_win_odds = v;
                if (data.handicapChoices[1]) {
                    v2 = Float.parseFloat(data.oddsList1[1]);
                    if (v < v2) {
                        flat_win_odds = v2;
                    }
                }
            }

            float lose_lose_oddsorg = 0.0f;
            if (data.halfFullChoices[1]) {
                lose_lose_oddsorg = Float.parseFloat(data.oddsList4[7]);
            }
            float lose_lose_odds = 0.0f;
            // Slot 0 above -6, slot 1 below -10, and the max of both from -10 to -6.
            if (my_concede > -6) {
                if (data.handicapChoices[0]) {
                    v = Float.parseFloat(data.oddsList1[0]);
                    if (0.0f < v) {
                        lose_lose_odds = v;
                    }
                }
            }
            else if (my_concede < -10) {
                if (data.handicapChoices[1]) {
                    v = Float.parseFloat(data.oddsList1[1]);
                    if (0.0f < v) {
                        lose_lose_odds = v;
                    }
                }
            }
            else {
                v = 0.0f;
                if (data.handicapChoices[0]) {
                    v = Float.parseFloat(data.oddsList1[0]);
                    if (!(0.0f < v)) {
                        v = 0.0f;
                    }
                }
                lose_lose_odds = v;
                if (data.handicapChoices[1]) {
                    v2 = Float.parseFloat(data.oddsList1[1]);
                    if (v < v2) {
                        lose_lose_odds = v2;
                    }
                }
            }

            float lose_flat_oddsorg = 0.0f;
            if (data.halfFullChoices[0]) {
                lose_flat_oddsorg = Float.parseFloat(data.oddsList4[6]);
            }
            float lose_flat_odds = 0.0f;
            // Slot 0 above -1, slot 1 below -5, and the max of both from -5 to -1. Tracing -3
            // through group 1: win_win, win_flat, win_neg, flat_win and lose_lose all take slot 0,
            // and only this pairing compares both slots.
            if (my_concede > -1) {
                if (data.handicapChoices[0]) {
                    v = Float.parseFloat(data.oddsList1[0]);
                    if (0.0f < v) {
                        lose_flat_odds = v;
                    }
                }
            }
            else if (my_concede < -5) {
                if (data.handicapChoices[1]) {
                    v = Float.parseFloat(data.oddsList1[1]);
                    if (0.0f < v) {
                        lose_flat_odds = v;
                    }
                }
            }
            else {
                v = 0.0f;
                if (data.handicapChoices[0]) {
                    v = Float.parseFloat(data.oddsList1[0]);
                    if (!(0.0f < v)) {
                        v = 0.0f;
                    }
                }
                lose_flat_odds = v;
                if (data.handicapChoices[1]) {
                    v2 = Float.parseFloat(data.oddsList1[1]);
                    if (v < v2) {
                        lose_flat_odds = v2;
                    }
                }
            }

            // 取六种组合中总赔率最高的一种
            float win_win_total = win_win_oddsorg + win_win_odds;
            // Each pairing's total is its halfFull odd plus its handicap odd. An unflagged part
            // contributes 0.
            float win_flat_total = win_flat_oddsorg + win_flat_odds;
            float win_neg_total = win_neg_oddsorg + win_neg_odds;
            float flat_win_total = flat_win_oddsorg + flat_win_odds;
            float lose_lose_total = lose_lose_oddsorg + lose_lose_odds;
            float lose_flat_total = lose_flat_oddsorg + lose_flat_odds;

            // Scanning is strict, so a tie keeps the earlier pairing. Totals 3.1, 4.5, 4.5, 2.0,
            // 0, 0 give index 1 and score 4.5. If no total is positive, the index stays 0 and
            // maxScore stays 0.
            int maxIndex = 0;
            float maxScore = 0.0f;
            if (0.0f < win_win_total) {
                maxScore = win_win_total;
            }
            if (maxScore < win_flat_total) {
                maxScore = win_flat_total;
                maxIndex = 1;
            }
            if (maxScore < win_neg_total) {
                maxScore = win_neg_total;
                maxIndex = 2;
            }
            if (maxScore < flat_win_total) {
                maxScore = flat_win_total;
                maxIndex = 3;
            }
            if (maxScore < lose_lose_total) {
                maxScore = lose_lose_total;
                maxIndex = 4;
            }
            if (maxScore < lose_flat_total) {
                maxScore = lose_flat_total;
                maxIndex = 5;
            }

            // Each fragment is a prefix, the match id, "-" and the float's string form, then a
            // comma. A match id of 1001 with odds 2.5 gives "307.1001-2.5,". A zero value is
            // omitted.
            if (win_lose_odds != 0) {
                betCodeSB.append("307.").append(data.matchId).append("-" + win_lose_odds).append(",");
            }
            if (total_goal_odds != 0) {
                betCodeSB.append("309.").append(data.matchId).append("-" + total_goal_odds).append(",");
            }

            // Only the two parts of the chosen pairing are written, halfFull part first. A zero
            // part is skipped, so a pairing may contribute one fragment or none.
            if (maxIndex == 0) {
                if (win_win_oddsorg != 0) {
                    betCodeSB.append("308.").append(data.matchId).append("-" + win_win_oddsorg).append(",");
                }
                if (win_win_odds != 0) {
                    betCodeSB.append("306.").append(data.matchId).append("-" + win_win_odds).append(",");
                }
            }
            else if (maxIndex == 1) {
                if (win_flat_oddsorg != 0) {
                    betCodeSB.append("308.").append(data.matchId).append("-" + win_flat_oddsorg).append(",");
                }
                if (win_flat_odds != 0) {
                    betCodeSB.append("306.").append(data.matchId).append("-" + win_flat_odds).append(",");
                }
            }
            else if (maxIndex == 2) {
                if (win_neg_oddsorg != 0) {
                    betCodeSB.append("308.").append(data.matchId).append("-" + win_neg_oddsorg).append(",");
                }
                if (win_neg_odds != 0) {
                    betCodeSB.append("306.").append(data.matchId).append("-" + win_neg_odds).append(",");
                }
            }
            else if (maxIndex == 3) {
                if (flat_win_oddsorg != 0) {
                    betCodeSB.append("308.").append(data.matchId).append("-" + flat_win_oddsorg).append(",");
                }
                if (flat_win_odds != 0) {
                    betCodeSB.append("306.").append(data.matchId).append("-" + flat_win_odds).append(",");
                }
            }
            else if (maxIndex == 4) {
                if (lose_lose_oddsorg != 0) {
                    betCodeSB.append("308.").append(data.matchId).append("-" + lose_lose_oddsorg).append(",");
                }
                if (lose_lose_odds != 0) {
                    betCodeSB.append("306.").append(data.matchId).append("-" + lose_lose_odds).append(",");
                }
            }
            else if (maxIndex == 5) {
                if (lose_flat_oddsorg != 0) {
                    betCodeSB.append("308.").append(data.matchId).append("-" + lose_flat_oddsorg).append(",");
                }
                if (lose_flat_odds != 0) {
                    betCodeSB.append("306.").append(data.matchId).append("-" + lose_flat_odds).append(",");
                }
            }

            // maxScore is 0 when no pairing total was positive, so the score then rests on the
            // win/lose and total-goal values alone.
            scores[0] = win_lose_odds + maxScore + total_goal_odds;
            codes[0] = betCodeSB.toString();
            ///////////////////////////////////////////
            //第一组 end

            ///////////////////////////////////////////
            //第二组 start
            betCodeSB = new StringBuffer();

            //胜负
            win_lose_odds = 0.0f;
            // The second group reuses the same locals and reads winLoseChoices slot 1 instead of
            // slot 0. Every other variable is reassigned below before use, so nothing from group 1
            // leaks in.
            if (data.winLoseChoices[1]) {
                win_lose_odds += Float.parseFloat(data.oddsList2[1]);
            }
            //总进球
            total_goal_odds = 0.0f;
            // The total-goal odds are recomputed from the same two flags as in group 1, so both
            // groups carry an identical value here.
            if (data.totalGoalChoices[0]) {
                total_goal_odds = Float.parseFloat(data.oddsList3[0]);
                if (!(0.0f < total_goal_odds)) {
                    total_goal_odds = 0.0f;
                }
            }
            if (data.totalGoalChoices[1]) {
                v = Float.parseFloat(data.oddsList3[1]);
                if (total_goal_odds < v) {
                    total_goal_odds = v;
                }
            }

            // The mapping is mirrored for this group: halfFullChoices 11,10,9,8,7,6 map to
            // oddsList4 5,4,3,2,1,0.
            win_win_oddsorg = 0.0f;
            if (data.halfFullChoices[11]) {
                win_win_oddsorg = Float.parseFloat(data.oddsList4[5]);
            }
            win_win_odds = 0.0f;
            // The handicap slots swap and the thresholds flip sign. Below 26 only slot 1 counts,
            // and only a positive value is kept. At 26 or above the max of both is taken.
            if (my_concede < 26) {
                if (data.handicapChoices[1]) {
                    v = Float.parseFloat(data.oddsList1[1]);
                    if (0.0f < v) {
                        win_win_odds = v;
                    }
                }
            } else {
                v = 0.0f;
                if (data.handicapChoices[0]) {
                    v = Float.parseFloat(data.oddsList1[0]);
                    if (!(0.0f < v)) {
                        v = 0.0f;
                    }
                }
                win_win_odds = v;
                if (data.handicapChoices[1]) {
                    v2 = Float.parseFloat(data.oddsList1[1]);
                    if (v < v2) {
                        win_win_odds = v2;
                    }
                }
            }

            win_flat_oddsorg = 0.0f;
            if (data.halfFullChoices[10]) {
                win_flat_oddsorg = Float.parseFloat(data.oddsList4[4]);
            }
            win_flat_odds = 0.0f;
            // Slot 1 below 21, slot 0 above 25, and the max of both in the closed band from 21 to
            // 25.
            if (my_concede < 21) {
                if (data.handicapChoices[1]) {
                    v = Float.parseFloat(data.oddsList1[1]);
                    if (0.0f < v) {
                        win_flat_odds = v;
                    }
                }
            }
            else if (my_concede > 25) {
                if (data.handicapChoices[0]) {
                    v = Float.parseFloat(data.oddsList1[0]);
                    if (0.0f < v) {
                        win_flat_odds = v;
                    }
                }
            }
            else {
                v = 0.0f;
                if (data.handicapChoices[0]) {
                    v = Float.parseFloat(data.oddsList1[0]);
                    if (!(0.0f < v)) {
                        v = 0.0f;
                    }
                }
                win_flat_odds = v;
                if (data.handicapChoices[1]) {
                    v2 = Float.parseFloat(data.oddsList1[1]);
                    if (v < v2) {
                        win_flat_odds = v2;
                    }
                }
            }

            win_neg_oddsorg = 0.0f;
            if (data.halfFullChoices[9]) {
                win_neg_oddsorg = Float.parseFloat(data.oddsList4[3]);
            }
            win_neg_odds = 0.0f;
            // Slot 1 below 16, slot 0 above 20, and the max of both from 16 to 20.
            if (my_concede < 16) {
                if (data.handicapChoices[1]) {
                    v = Float.parseFloat(data.oddsList1[1]);
                    if (0.0f < v) {
                        win_neg_odds = v;
                    }
                }
            }
            else if (my_concede > 20) {
                if (data.handicapChoices[0]) {
                    v = Float.parseFloat(data.oddsList1[0]);
                    if (0.0f < v) {
                        win_neg_odds = v;
                    }
                }
            }
            else {
                v = 0.0f;
                if (data.handicapChoices[0]) {
                    v = Float.parseFloat(data.oddsList1[0]);
                    if (!(0.0f < v)) {
                        v = 0.0f;
                    }
                }
                win_neg_odds = v;
                if (data.handicapChoices[1]) {
                    v2 = Float.parseFloat(data.oddsList1[1]);
                    if (v < v2) {
                        win_neg_odds = v2;
                    }
                }
            }

            flat_win_oddsorg = 0.0f;
            if (data.halfFullChoices[8]) {
                flat_win_oddsorg = Float.parseFloat(data.oddsList4[2]);
            }
            flat_win_odds = 0.0f;
            // Slot 1 below 11, slot 0 above 15, and the max of both from 11 to 15.
            if (my_concede < 11) {
                if (data.handicapChoices[1]) {
                    v = Float.parseFloat(data.oddsList1[1]);
                    if (0.0f < v) {
                        flat_win_odds = v;
                    }
                }
            }
            else if (my_concede > 15) {
                if (data.handicapChoices[0]) {
                    v = Float.parseFloat(data.oddsList1[0]);
                    if (0.0f < v) {
                        flat_win_odds = v;
                    }
                }
            }
            else {
                v = 0.0f;
                if (data.handicapChoices[0]) {
                    v = Float.parseFloat(data.oddsList1[0]);
                    if (!(0.0f < v)) {
                        v = 0.0f;
                    }
                }
                flat_win_odds = v;
                if (data.handicapChoices[1]) {
                    v2 = Float.parseFloat(data.oddsList1[1]);
                    if (v < v2) {
                        flat_win_odds = v2;
                    }
                }
            }

            lose_lose_oddsorg = 0.0f;
            if (data.halfFullChoices[7]) {
                lose_lose_oddsorg = Float.parseFloat(data.oddsList4[1]);
            }
            lose_lose_odds = 0.0f;
            // Slot 1 below 6, slot 0 above 10, and the max of both from 6 to 10.
            if (my_concede < 6) {
                if (data.handicapChoices[1]) {
                    v = Float.parseFloat(data.oddsList1[1]);
                    if (0.0f < v) {
                        lose_lose_odds = v;
                    }
                }
            }
            else if (my_concede > 10) {
                if (data.handicapChoices[0]) {
                    v = Float.parseFloat(data.oddsList1[0]);
                    if (0.0f < v) {
                        lose_lose_odds = v;
                    }
                }
            }
            else {
                v = 0.0f;
                if (data.handicapChoices[0]) {
                    v = Float.parseFloat(data.oddsList1[0]);
                    if (!(0.0f < v)) {
                        v = 0.0f;
                    }
                }
                lose_lose_odds = v;
                if (data.handicapChoices[1]) {
                    v2 = Float.parseFloat(data.oddsList1[1]);
                    if (v < v2) {
                        lose_lose_odds = v2;
                    }
                }
            }

            lose_flat_oddsorg = 0.0f;
            if (data.halfFullChoices[6]) {
                lose_flat_oddsorg = Float.parseFloat(data.oddsList4[0]);
            }
            lose_flat_odds = 0.0f;
            // Slot 1 below 1, slot 0 above 5, and the max of both from 1 to 5. For handicap 0,
            // every group-2 pairing reads only slot 1, mirroring how group 1 reads only slot 0
            // there.
            if (my_concede < 1) {
                if (data.handicapChoices[1]) {
                    v = Float.parseFloat(data.oddsList1[1]);
                    if (0.0f < v) {
                        lose_flat_odds = v;
                    }
                }
            }
            else if (my_concede > 5) {
                if (data.handicapChoices[0]) {
                    v = Float.parseFloat(data.oddsList1[0]);
                    if (0.0f < v) {
                        lose_flat_odds = v;
                    }
                }
            }
            else {
                v = 0.0f;
                if (data.handicapChoices[0]) {
                    v = Float.parseFloat(data.oddsList1[0]);
                    if (!(0.0f < v)) {
                        v = 0.0f;
                    }
                }
                lose_flat_odds = v;
                if (data.handicapChoices[1]) {
                    v2 = Float.parseFloat(data.oddsList1[1]);
                    if (v < v2) {
                        lose_flat_odds = v2;
                    }
                }
            }

            // 取六种组合中总赔率最高的一种
            win_win_total = win_win_oddsorg + win_win_odds;
            // These totals are summed from the same pairing layout as group 1, so index 0..5
            // selects the matching pair in the switch below.
            win_flat_total = win_flat_oddsorg + win_flat_odds;
            win_neg_total = win_neg_oddsorg + win_neg_odds;
            flat_win_total = flat_win_oddsorg + flat_win_odds;
            lose_lose_total = lose_lose_oddsorg + lose_lose_odds;
            lose_flat_total = lose_flat_oddsorg + lose_flat_odds;

            // Both values must be reset here. Otherwise group 1's best score would carry over and
            // could block a lower but valid group-2 pairing.
            maxIndex = 0;
            maxScore = 0.0f;
            if (0.0f < win_win_total) {
                maxScore = win_win_total;
            }
            if (maxScore < win_flat_total) {
                maxScore = win_flat_total;
                maxIndex = 1;
            }
            if (maxScore < win_neg_total) {
                maxScore = win_neg_total;
                maxIndex = 2;
            }
            if (maxScore < flat_win_total) {
                maxScore = flat_win_total;
                maxIndex = 3;
            }
            if (maxScore < lose_lose_total) {
                maxScore = lose_lose_total;
                maxIndex = 4;
            }
            if (maxScore < lose_flat_total) {
                maxScore = lose_flat_total;
                maxIndex = 5;
            }

            // The fragment format is identical to group 1. Only the odds values differ, so the two
            // candidate strings share prefixes and match id.
            if (win_lose_odds != 0) {
                betCodeSB.append("307.").append(data.matchId).append("-" + win_lose_odds).append(",");
            }
            if (total_goal_odds != 0) {
                betCodeSB.append("309.").append(data.matchId).append("-" + total_goal_odds).append(",");
            }

            // Index 0 is also the fallback when no total was positive, in which case the win_win
            // pair's nonzero parts are still written.
            if (maxIndex == 0) {
                if (win_win_oddsorg != 0) {
                    betCodeSB.append("308.").append(data.matchId).append("-" + win_win_oddsorg).append(",");
                }
                if (win_win_odds != 0) {
                    betCodeSB.append("306.").append(data.matchId).append("-" + win_win_odds).append(",");
                }
            }
            else if (maxIndex == 1) {
                if (win_flat_oddsorg != 0) {
                    betCodeSB.append("308.").append(data.matchId).append("-" + win_flat_oddsorg).append(",");
                }
                if (win_flat_odds != 0) {
                    betCodeSB.append("306.").append(data.matchId).append("-" + win_flat_odds).append(",");
                }
            }
            else if (maxIndex == 2) {
                if (win_neg_oddsorg != 0) {
                    betCodeSB.append("308.").append(data.matchId).append("-" + win_neg_oddsorg).append(",");
                }
                if (win_neg_odds != 0) {
                    betCodeSB.append("306.").append(data.matchId).append("-" + win_neg_odds).append(",");
                }
            }
            else if (maxIndex == 3) {
                if (flat_win_oddsorg != 0) {
                    betCodeSB.append("308.").append(data.matchId).append("-" + flat_win_oddsorg).append(",");
                }
                if (flat_win_odds != 0) {
                    betCodeSB.append("306.").append(data.matchId).append("-" + flat_win_odds).append(",");
                }
            }
            else if (maxIndex == 4) {
                if (lose_lose_oddsorg != 0) {
                    betCodeSB.append("308.").append(data.matchId).append("-" + lose_lose_oddsorg).append(",");
                }
                if (lose_lose_odds != 0) {
                    betCodeSB.append("306.").append(data.matchId).append("-" + lose_lose_odds).append(",");
                }
            }
            else if (maxIndex == 5) {
                if (lose_flat_oddsorg != 0) {
                    betCodeSB.append("308.").append(data.matchId).append("-" + lose_flat_oddsorg).append(",");
                }
                if (lose_flat_odds != 0) {
                    betCodeSB.append("306.").append(data.matchId).append("-" + lose_flat_odds).append(",");
                }
            }

            // This is the same sum as scores[0], in a different operand order.
            scores[1] = maxScore + win_lose_odds + total_goal_odds;
            codes[1] = betCodeSB.toString();
            ///////////////////////////////////////////////
            //获取有效赔率组
            String betCode;
            // A non-positive first score is replaced by 0 with an empty string, so group 2 must
            // then score above 0 to be used.
            if (0.0f < scores[0]) {
                betCode = codes[0];
            } else {
                scores[0] = 0.0f;
                betCode = "";
            }
            // The comparison is strict, so a tie keeps group 1. Scores 5.2 and 5.2 keep codes[0],
            // while -1 and 0 leave the empty string.
            if (scores[0] < scores[1]) {
                betCode = codes[1];
            }
            // An item whose groups both fail appends "", adding nothing to the result.
            strCodes.append(betCode);
        }
        // Every non-empty fragment ends in a comma, so the last character here is always a comma
        // and removing it leaves clean separators.
        if (strCodes.length() > 0) {
            strCodes.delete(strCodes.length() - 1, strCodes.length());
        }
        // The result is "" when no item produced a fragment.
        return strCodes.toString();

    }
}
