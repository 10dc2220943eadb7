/*
 * Turns a list of bet items into one comma-separated bet string by choosing, for each item, the
 * candidate combination with the highest total odds. For every item, buildBetString scores one
 * candidate itself and gets two more from buildRestBets and buildOtherBets. Each candidate pairs
 * one win/lose odds with the best of several fixed groups. A group is the sum of one half-full,
 * one total-goal, one score and one handicap odds value, taken at fixed positions in the item's
 * parallel choice-flag and odds-string arrays. Candidates come back as two-element string arrays
 * of total odds and code, the highest strictly positive total wins, and its entries are appended.
 * Nothing is kept between calls; the item's fields are the only input.
 */
package com.brarevio.lottery.uitl.betcode;

import java.util.List;

/**
 * Holds only static methods and no fields, so separate calls share nothing but the BetItem they
 * read. Choice flags are read at fixed indexes, up to 30 in halfFullChoices, 8 in scoreChoices, 7
 * in totalGoalChoices and 2 in winLoseChoices and handicapChoices; a shorter array throws
 * ArrayIndexOutOfBoundsException when such an index is reached. An odds array is indexed and
 * parsed only where its flag is true, so odds strings for unchosen entries are never touched and
 * may hold anything.
 */
public final class BetCodeBuilder {
    /**
     * Builds one code per item and joins them in list order. Each item gets three candidates: the
     * one computed here from win/lose entry 0 and half-full entries 0 to 12, one from
     * buildRestBets and one from buildOtherBets. The candidate with the largest strictly positive
     * total wins, and ties go to the earlier of the three. An empty list yields an empty string
     * and a null list throws NullPointerException. A malformed odds string makes Float.parseFloat
     * throw NumberFormatException, which abandons the whole result, not just that item.
     */
    public static String buildBetString(List<BetItem> items) {
        // Collects the winning code of every item. Each non-empty code ends with a comma, which is
        // why the last character is trimmed after the loop.
        StringBuffer result = new StringBuffer();

        for (BetItem item : items) {
            // Whole-number handicap that every handicap rule below branches on. If handicap holds
            // a fraction, the cast truncates toward zero, so -1.5 becomes -1 and takes the d == -1
            // branches rather than the d == -2 ones.
            int d = (int) item.handicap;
            // Created fresh for each item, so entries from one item never carry into the next;
            // only the win/lose entry and the winning group's entries are written here.
            StringBuffer finalCode = new StringBuffer();
            // Win/lose odds for this candidate, from entry 0 when that flag is set. It is not
            // clamped: it is added to the best group total and written as its own 320 entry
            // whenever it is non-zero, whichever group wins.
            float spfCount = 0.0F;
            if (item.winLoseChoices[0]) {
                spfCount = 0.0F + Float.parseFloat(item.oddsList2[0]);
            }

            hasMarkedEntry(item);

            // Group 0 of thirteen. Every group below has the same four parts: a half-full odds, a
            // total-goal odds, the best chosen score odds and a handicap odds, each left at zero
            // when not chosen. Half-full and goal values are used as parsed, with no clamp, while
            // score and handicap values are floored at zero.
            float halfFull0 = 0.0F;
            float goals0 = 0.0F;
            float handicapOdds0 = 0.0F;
            // Group 0 reads half-full entry 0 and total-goal entry 7. Group 12 reads the same goal
            // entry, so a chosen goal 7 raises both group totals equally.
            if (item.halfFullChoices[0]) {
                halfFull0 = Float.parseFloat(item.oddsList4[0]);
            }

            if (item.totalGoalChoices[7]) {
                goals0 = Float.parseFloat(item.oddsList3[7]);
            }

            // The score part is the largest chosen value among score entries 0, 3 and 6, never
            // below zero. Entry 0 seeds it only if positive, and each later entry replaces it only
            // when strictly larger. For example, with entries 0 and 6 chosen at 7.5 and 9.0 and
            // entry 3 unchosen, the seed is 7.5 and score0 becomes 9.0; with nothing chosen it
            // stays 0 and no 304 entry is written.
            float scorePart0;
            if (item.scoreChoices[0]) {
                scorePart0 = Float.parseFloat(item.oddsList5[0]);
                if (!(scorePart0 > 0.0F)) {
                    scorePart0 = 0.0F;
                }
            } else {
                scorePart0 = 0.0F;
            }

            // A non-positive candidate can never replace the part, because the seed is already at
            // least zero; a NaN candidate is skipped too, as every comparison with NaN is false.
            if (item.scoreChoices[3]) {
                float candidate = Float.parseFloat(item.oddsList5[3]);
                if (scorePart0 < candidate) {
                    scorePart0 = candidate;
                }
            }

            float score0;
            if (item.scoreChoices[6]) {
                score0 = Float.parseFloat(item.oddsList5[6]);
                // The negated test keeps the earlier value both when entry 6 is not larger and
                // when it parses as NaN, so score0 never ends up NaN or negative.
                if (!(scorePart0 < score0)) {
                    score0 = scorePart0;
                }
            } else {
                score0 = scorePart0;
            }

            // Group 0's handicap takes two shapes. For d up to 1, only handicap entry 0 counts,
            // kept when chosen and positive. For d of 2 or more, the largest chosen value among
            // entries 0, 1 and 2 is used, floored at zero; for example, d = 2 with entries 0 and 2
            // chosen at 1.5 and 2.5 gives 2.5.
            if (d <= 1) {
                if (item.handicapChoices[0]) {
                    float candidate = Float.parseFloat(item.oddsList1[0]);
                    // Only a positive value is taken, so a chosen entry 0 whose odds parse as 0 or
                    // less leaves the handicap part at its initial zero, and no 301 entry is
                    // written for it.
                    if (candidate > 0.0F) {
                        handicapOdds0 = candidate;
                    }
                }
            } else {
                float handicapPart0;
                if (item.handicapChoices[0]) {
                    handicapPart0 = Float.parseFloat(item.oddsList1[0]);
                    if (!(handicapPart0 > 0.0F)) {
                        handicapPart0 = 0.0F;
                    }
                } else {
                    handicapPart0 = 0.0F;
                }

                // Entry 1 replaces the running part only when strictly larger, which also skips it
                // when it parses as NaN.
                if (item.handicapChoices[1]) {
                    float candidate = Float.parseFloat(item.oddsList1[1]);
                    if (handicapPart0 < candidate) {
                        handicapPart0 = candidate;
                    }
                }

                if (item.handicapChoices[2]) {
                    // Entry 2 is compared last. On a tie the earlier value is kept, but the two
                    // are equal, so the written odds do not change.
                    handicapOdds0 = Float.parseFloat(item.oddsList1[2]);
                    if (!(handicapPart0 < handicapOdds0)) {
                        handicapOdds0 = handicapPart0;
                    }
                } else {
                    handicapOdds0 = handicapPart0;
                }
            }

            // Group 1 reads half-full entry 1 and total-goal entry 1.
            float halfFull1 = 0.0F;
            float goals1 = 0.0F;
            if (item.halfFullChoices[1]) {
                halfFull1 = Float.parseFloat(item.oddsList4[1]);
            }

            if (item.totalGoalChoices[1]) {
                goals1 = Float.parseFloat(item.oddsList3[1]);
            }

            // Groups 1, 2, 4, 7 and 10 take their score part only from entries 0 and 3, kept as
            // the larger chosen positive value; the other eight groups also consider entry 6.
            float scorePart1;
            if (item.scoreChoices[0]) {
                scorePart1 = Float.parseFloat(item.oddsList5[0]);
                if (!(scorePart1 > 0.0F)) {
                    scorePart1 = 0.0F;
                }
            } else {
                scorePart1 = 0.0F;
            }

            float score1;
            if (item.scoreChoices[3]) {
                score1 = Float.parseFloat(item.oddsList5[3]);
                if (!(scorePart1 < score1)) {
                    score1 = scorePart1;
                }
            } else {
                score1 = scorePart1;
            }

            // Groups 1, 3 and 6 share this handicap rule. A positive d uses handicap entry 0, d of
            // exactly -1 uses entry 1, and d of 0 or -2 and below use entry 2. So d = 0 falls
            // through both tests to entry 2, as does d = -3. The selected value is kept only when
            // its flag is set and it is positive.
            float handicapOdds1;
            if (d > 0) {
                if (item.handicapChoices[0]) {
                    handicapOdds1 = Float.parseFloat(item.oddsList1[0]);
                    if (!(handicapOdds1 > 0.0F)) {
                        handicapOdds1 = 0.0F;
                    }
                } else {
                    handicapOdds1 = 0.0F;
                }
            } else if (d == -1) {
                if (item.handicapChoices[1]) {
                    handicapOdds1 = Float.parseFloat(item.oddsList1[1]);
                    if (!(handicapOdds1 > 0.0F)) {
                        handicapOdds1 = 0.0F;
                    }
                } else {
                    handicapOdds1 = 0.0F;
                }
            } else if (item.handicapChoices[2]) {
                handicapOdds1 = Float.parseFloat(item.oddsList1[2]);
                if (!(handicapOdds1 > 0.0F)) {
                    handicapOdds1 = 0.0F;
                }
            } else {
                handicapOdds1 = 0.0F;
            }

            // Group 2 reads half-full entry 2 and total-goal entry 2.
            float halfFull2 = 0.0F;
            float goals2 = 0.0F;
            if (item.halfFullChoices[2]) {
                halfFull2 = Float.parseFloat(item.oddsList4[2]);
            }

            if (item.totalGoalChoices[2]) {
                goals2 = Float.parseFloat(item.oddsList3[2]);
            }

            float scorePart2;
            if (item.scoreChoices[0]) {
                scorePart2 = Float.parseFloat(item.oddsList5[0]);
                if (!(scorePart2 > 0.0F)) {
                    scorePart2 = 0.0F;
                }
            } else {
                scorePart2 = 0.0F;
            }

            float score2;
            if (item.scoreChoices[3]) {
                score2 = Float.parseFloat(item.oddsList5[3]);
                if (!(scorePart2 < score2)) {
                    score2 = scorePart2;
                }
            } else {
                score2 = scorePart2;
            }

            // Groups 2, 5 and 9 use entry 0 for d of -1 or more, entry 1 for d of exactly -2, and
            // entry 2 only for d of -3 and below. For example, d = -2 reads handicap entry 1 and
            // ignores the flags of the other two.
            float handicapOdds2;
            if (d >= -1) {
                if (item.handicapChoices[0]) {
                    handicapOdds2 = Float.parseFloat(item.oddsList1[0]);
                    if (!(handicapOdds2 > 0.0F)) {
                        handicapOdds2 = 0.0F;
                    }
                } else {
                    handicapOdds2 = 0.0F;
                }
            } else if (d == -2) {
                if (item.handicapChoices[1]) {
                    handicapOdds2 = Float.parseFloat(item.oddsList1[1]);
                    if (!(handicapOdds2 > 0.0F)) {
                        handicapOdds2 = 0.0F;
                    }
                } else {
                    handicapOdds2 = 0.0F;
                }
            } else if (item.handicapChoices[2]) {
                handicapOdds2 = Float.parseFloat(item.oddsList1[2]);
                if (!(handicapOdds2 > 0.0F)) {
                    handicapOdds2 = 0.0F;
                }
            } else {
                handicapOdds2 = 0.0F;
            }

            // Group 3 reads half-full entry 3 and total-goal entry 3, with the three-entry score
            // part and the same handicap rule as group 1.
            float halfFull3 = 0.0F;
            float goals3 = 0.0F;
            if (item.halfFullChoices[3]) {
                halfFull3 = Float.parseFloat(item.oddsList4[3]);
            }

            if (item.totalGoalChoices[3]) {
                goals3 = Float.parseFloat(item.oddsList3[3]);
            }

            float scorePart3;
            if (item.scoreChoices[0]) {
                scorePart3 = Float.parseFloat(item.oddsList5[0]);
                if (!(scorePart3 > 0.0F)) {
                    scorePart3 = 0.0F;
                }
            } else {
                scorePart3 = 0.0F;
            }

            if (item.scoreChoices[3]) {
                float candidate = Float.parseFloat(item.oddsList5[3]);
                if (scorePart3 < candidate) {
                    scorePart3 = candidate;
                }
            }

            float score3;
            if (item.scoreChoices[6]) {
                score3 = Float.parseFloat(item.oddsList5[6]);
                if (!(scorePart3 < score3)) {
                    score3 = scorePart3;
                }
            } else {
                score3 = scorePart3;
            }

            float handicapOdds3;
            if (d > 0) {
                if (item.handicapChoices[0]) {
                    handicapOdds3 = Float.parseFloat(item.oddsList1[0]);
                    if (!(handicapOdds3 > 0.0F)) {
                        handicapOdds3 = 0.0F;
                    }
                } else {
                    handicapOdds3 = 0.0F;
                }
            } else if (d == -1) {
                if (item.handicapChoices[1]) {
                    handicapOdds3 = Float.parseFloat(item.oddsList1[1]);
                    if (!(handicapOdds3 > 0.0F)) {
                        handicapOdds3 = 0.0F;
                    }
                } else {
                    handicapOdds3 = 0.0F;
                }
            } else if (item.handicapChoices[2]) {
                handicapOdds3 = Float.parseFloat(item.oddsList1[2]);
                if (!(handicapOdds3 > 0.0F)) {
                    handicapOdds3 = 0.0F;
                }
            } else {
                handicapOdds3 = 0.0F;
            }

            // Group 4 reads half-full entry 4 but the same total-goal entry 3 as group 3, so the
            // two groups differ only in their half-full, score and handicap parts.
            float halfFull4 = 0.0F;
            float goals4 = 0.0F;
            if (item.halfFullChoices[4]) {
                halfFull4 = Float.parseFloat(item.oddsList4[4]);
            }

            if (item.totalGoalChoices[3]) {
                goals4 = Float.parseFloat(item.oddsList3[3]);
            }

            float scorePart4;
            if (item.scoreChoices[0]) {
                scorePart4 = Float.parseFloat(item.oddsList5[0]);
                if (!(scorePart4 > 0.0F)) {
                    scorePart4 = 0.0F;
                }
            } else {
                scorePart4 = 0.0F;
            }

            float score4;
            if (item.scoreChoices[3]) {
                score4 = Float.parseFloat(item.oddsList5[3]);
                if (!(scorePart4 < score4)) {
                    score4 = scorePart4;
                }
            } else {
                score4 = scorePart4;
            }

            // Groups 4, 8 and 12 move the thresholds down one step: entry 0 for d of -2 or more,
            // entry 1 for exactly -3, and entry 2 below that. For example, d = -4 reads entry 2.
            float handicapOdds4;
            if (d >= -2) {
                if (item.handicapChoices[0]) {
                    handicapOdds4 = Float.parseFloat(item.oddsList1[0]);
                    if (!(handicapOdds4 > 0.0F)) {
                        handicapOdds4 = 0.0F;
                    }
                } else {
                    handicapOdds4 = 0.0F;
                }
            } else if (d == -3) {
                if (item.handicapChoices[1]) {
                    handicapOdds4 = Float.parseFloat(item.oddsList1[1]);
                    if (!(handicapOdds4 > 0.0F)) {
                        handicapOdds4 = 0.0F;
                    }
                } else {
                    handicapOdds4 = 0.0F;
                }
            } else if (item.handicapChoices[2]) {
                handicapOdds4 = Float.parseFloat(item.oddsList1[2]);
                if (!(handicapOdds4 > 0.0F)) {
                    handicapOdds4 = 0.0F;
                }
            } else {
                handicapOdds4 = 0.0F;
            }

            // Group 5 reads half-full entry 5 and total-goal entry 4.
            float halfFull5 = 0.0F;
            float goals5 = 0.0F;
            if (item.halfFullChoices[5]) {
                halfFull5 = Float.parseFloat(item.oddsList4[5]);
            }

            if (item.totalGoalChoices[4]) {
                goals5 = Float.parseFloat(item.oddsList3[4]);
            }

            float scorePart5;
            if (item.scoreChoices[0]) {
                scorePart5 = Float.parseFloat(item.oddsList5[0]);
                if (!(scorePart5 > 0.0F)) {
                    scorePart5 = 0.0F;
                }
            } else {
                scorePart5 = 0.0F;
            }

            if (item.scoreChoices[3]) {
                float candidate = Float.parseFloat(item.oddsList5[3]);
                if (scorePart5 < candidate) {
                    scorePart5 = candidate;
                }
            }

            float score5;
            if (item.scoreChoices[6]) {
                score5 = Float.parseFloat(item.oddsList5[6]);
                if (!(scorePart5 < score5)) {
                    score5 = scorePart5;
                }
            } else {
                score5 = scorePart5;
            }

            // Same handicap selection as groups 2 and 9: entry 0 down to d = -1, entry 1 at -2,
            // entry 2 below.
            float handicapOdds5;
            if (d >= -1) {
                if (item.handicapChoices[0]) {
                    handicapOdds5 = Float.parseFloat(item.oddsList1[0]);
                    if (!(handicapOdds5 > 0.0F)) {
                        handicapOdds5 = 0.0F;
                    }
                } else {
                    handicapOdds5 = 0.0F;
                }
            } else if (d == -2) {
                if (item.handicapChoices[1]) {
                    handicapOdds5 = Float.parseFloat(item.oddsList1[1]);
                    if (!(handicapOdds5 > 0.0F)) {
                        handicapOdds5 = 0.0F;
                    }
                } else {
                    handicapOdds5 = 0.0F;
                }
            } else if (item.handicapChoices[2]) {
                handicapOdds5 = Float.parseFloat(item.oddsList1[2]);
                if (!(handicapOdds5 > 0.0F)) {
                    handicapOdds5 = 0.0F;
                }
            } else {
                handicapOdds5 = 0.0F;
            }

            // Group 6 reads half-full entry 6 and total-goal entry 5.
            float halfFull6 = 0.0F;
            float goals6 = 0.0F;
            if (item.halfFullChoices[6]) {
                halfFull6 = Float.parseFloat(item.oddsList4[6]);
            }

            if (item.totalGoalChoices[5]) {
                goals6 = Float.parseFloat(item.oddsList3[5]);
            }

            float scorePart6;
            if (item.scoreChoices[0]) {
                scorePart6 = Float.parseFloat(item.oddsList5[0]);
                if (!(scorePart6 > 0.0F)) {
                    scorePart6 = 0.0F;
                }
            } else {
                scorePart6 = 0.0F;
            }

            if (item.scoreChoices[3]) {
                float candidate = Float.parseFloat(item.oddsList5[3]);
                if (scorePart6 < candidate) {
                    scorePart6 = candidate;
                }
            }

            float score6;
            if (item.scoreChoices[6]) {
                score6 = Float.parseFloat(item.oddsList5[6]);
                if (!(scorePart6 < score6)) {
                    score6 = scorePart6;
                }
            } else {
                score6 = scorePart6;
            }

            // Same handicap selection as groups 1 and 3, where entry 0 is used only for a positive
            // d.
            float handicapOdds6;
            if (d > 0) {
                if (item.handicapChoices[0]) {
                    handicapOdds6 = Float.parseFloat(item.oddsList1[0]);
                    if (!(handicapOdds6 > 0.0F)) {
                        handicapOdds6 = 0.0F;
                    }
                } else {
                    handicapOdds6 = 0.0F;
                }
            } else if (d == -1) {
                if (item.handicapChoices[1]) {
                    handicapOdds6 = Float.parseFloat(item.oddsList1[1]);
                    if (!(handicapOdds6 > 0.0F)) {
                        handicapOdds6 = 0.0F;
                    }
                } else {
                    handicapOdds6 = 0.0F;
                }
            } else if (item.handicapChoices[2]) {
                handicapOdds6 = Float.parseFloat(item.oddsList1[2]);
                if (!(handicapOdds6 > 0.0F)) {
                    handicapOdds6 = 0.0F;
                }
            } else {
                handicapOdds6 = 0.0F;
            }

            // Group 7 reads half-full entry 7 and total-goal entry 4, the goal entry that group 5
            // also uses.
            float halfFull7 = 0.0F;
            float goals7 = 0.0F;
            if (item.halfFullChoices[7]) {
                halfFull7 = Float.parseFloat(item.oddsList4[7]);
            }

            if (item.totalGoalChoices[4]) {
                goals7 = Float.parseFloat(item.oddsList3[4]);
            }

            float scorePart7;
            if (item.scoreChoices[0]) {
                scorePart7 = Float.parseFloat(item.oddsList5[0]);
                if (!(scorePart7 > 0.0F)) {
                    scorePart7 = 0.0F;
                }
            } else {
                scorePart7 = 0.0F;
            }

            float score7;
            if (item.scoreChoices[3]) {
                score7 = Float.parseFloat(item.oddsList5[3]);
                if (!(scorePart7 < score7)) {
                    score7 = scorePart7;
                }
            } else {
                score7 = scorePart7;
            }

            float handicapOdds7;
            // Groups 7 and 11 use entry 0 for d of -3 or more, entry 1 for exactly -4, and entry 2
            // below that, so d = -5 reads entry 2.
            if (d >= -3) {
                if (item.handicapChoices[0]) {
                    handicapOdds7 = Float.parseFloat(item.oddsList1[0]);
                    if (!(handicapOdds7 > 0.0F)) {
                        handicapOdds7 = 0.0F;
                    }
                } else {
                    handicapOdds7 = 0.0F;
                }
            } else if (d == -4) {
                if (item.handicapChoices[1]) {
                    handicapOdds7 = Float.parseFloat(item.oddsList1[1]);
                    if (!(handicapOdds7 > 0.0F)) {
                        handicapOdds7 = 0.0F;
                    }
                } else {
                    handicapOdds7 = 0.0F;
                }
            } else if (item.handicapChoices[2]) {
                handicapOdds7 = Float.parseFloat(item.oddsList1[2]);
                if (!(handicapOdds7 > 0.0F)) {
                    handicapOdds7 = 0.0F;
                }
            } else {
                handicapOdds7 = 0.0F;
            }

            // Group 8 reads half-full entry 8 and total-goal entry 5.
            float halfFull8 = 0.0F;
            float goals8 = 0.0F;
            if (item.halfFullChoices[8]) {
                halfFull8 = Float.parseFloat(item.oddsList4[8]);
            }

            if (item.totalGoalChoices[5]) {
                goals8 = Float.parseFloat(item.oddsList3[5]);
            }

            float scorePart8;
            if (item.scoreChoices[0]) {
                scorePart8 = Float.parseFloat(item.oddsList5[0]);
                if (!(scorePart8 > 0.0F)) {
                    scorePart8 = 0.0F;
                }
            } else {
                scorePart8 = 0.0F;
            }

            if (item.scoreChoices[3]) {
                float candidate = Float.parseFloat(item.oddsList5[3]);
                if (scorePart8 < candidate) {
                    scorePart8 = candidate;
                }
            }

            float score8;
            if (item.scoreChoices[6]) {
                score8 = Float.parseFloat(item.oddsList5[6]);
                if (!(scorePart8 < score8)) {
                    score8 = scorePart8;
                }
            } else {
                score8 = scorePart8;
            }

            float handicapOdds8;
            // Same handicap selection as groups 4 and 12.
            if (d >= -2) {
                if (item.handicapChoices[0]) {
                    handicapOdds8 = Float.parseFloat(item.oddsList1[0]);
                    if (!(handicapOdds8 > 0.0F)) {
                        handicapOdds8 = 0.0F;
                    }
                } else {
                    handicapOdds8 = 0.0F;
                }
            } else if (d == -3) {
                if (item.handicapChoices[1]) {
                    handicapOdds8 = Float.parseFloat(item.oddsList1[1]);
                    if (!(handicapOdds8 > 0.0F)) {
                        handicapOdds8 = 0.0F;
                    }
                } else {
                    handicapOdds8 = 0.0F;
                }
            } else if (item.handicapChoices[2]) {
                handicapOdds8 = Float.parseFloat(item.oddsList1[2]);
                if (!(handicapOdds8 > 0.0F)) {
                    handicapOdds8 = 0.0F;
                }
            } else {
                handicapOdds8 = 0.0F;
            }

            // Group 9 reads half-full entry 9 and total-goal entry 6.
            float halfFull9 = 0.0F;
            float goals9 = 0.0F;
            if (item.halfFullChoices[9]) {
                halfFull9 = Float.parseFloat(item.oddsList4[9]);
            }

            if (item.totalGoalChoices[6]) {
                goals9 = Float.parseFloat(item.oddsList3[6]);
            }

            float scorePart9;
            if (item.scoreChoices[0]) {
                scorePart9 = Float.parseFloat(item.oddsList5[0]);
                if (!(scorePart9 > 0.0F)) {
                    scorePart9 = 0.0F;
                }
            } else {
                scorePart9 = 0.0F;
            }

            if (item.scoreChoices[3]) {
                float candidate = Float.parseFloat(item.oddsList5[3]);
                if (scorePart9 < candidate) {
                    scorePart9 = candidate;
                }
            }

            float score9;
            if (item.scoreChoices[6]) {
                score9 = Float.parseFloat(item.oddsList5[6]);
                if (!(scorePart9 < score9)) {
                    score9 = scorePart9;
                }
            } else {
                score9 = scorePart9;
            }

            float handicapOdds9;
            // Same handicap selection as groups 2 and 5.
            if (d >= -1) {
                if (item.handicapChoices[0]) {
                    handicapOdds9 = Float.parseFloat(item.oddsList1[0]);
                    if (!(handicapOdds9 > 0.0F)) {
                        handicapOdds9 = 0.0F;
                    }
                } else {
                    handicapOdds9 = 0.0F;
                }
            } else if (d == -2) {
                if (item.handicapChoices[1]) {
                    handicapOdds9 = Float.parseFloat(item.oddsList1[1]);
                    if (!(handicapOdds9 > 0.0F)) {
                        handicapOdds9 = 0.0F;
                    }
                } else {
                    handicapOdds9 = 0.0F;
                }
            } else if (item.handicapChoices[2]) {
                handicapOdds9 = Float.parseFloat(item.oddsList1[2]);
                if (!(handicapOdds9 > 0.0F)) {
                    handicapOdds9 = 0.0F;
                }
            } else {
                handicapOdds9 = 0.0F;
            }

            // Group 10 reads half-full entry 10 and total-goal entry 5, the third group here to
            // use that goal entry after groups 6 and 8.
            float halfFull10 = 0.0F;
            float goals10 = 0.0F;
            if (item.halfFullChoices[10]) {
                halfFull10 = Float.parseFloat(item.oddsList4[10]);
            }

            if (item.totalGoalChoices[5]) {
                goals10 = Float.parseFloat(item.oddsList3[5]);
            }

            float scorePart10;
            if (item.scoreChoices[0]) {
                scorePart10 = Float.parseFloat(item.oddsList5[0]);
                if (!(scorePart10 > 0.0F)) {
                    scorePart10 = 0.0F;
                }
            } else {
                scorePart10 = 0.0F;
            }

            float score10;
            if (item.scoreChoices[3]) {
                score10 = Float.parseFloat(item.oddsList5[3]);
                if (!(scorePart10 < score10)) {
                    score10 = scorePart10;
                }
            } else {
                score10 = scorePart10;
            }

            float handicapOdds10;
            // Group 10 has the lowest thresholds in this method: entry 0 for d of -4 or more,
            // entry 1 for exactly -5, and entry 2 only for -6 and below.
            if (d >= -4) {
                if (item.handicapChoices[0]) {
                    handicapOdds10 = Float.parseFloat(item.oddsList1[0]);
                    if (!(handicapOdds10 > 0.0F)) {
                        handicapOdds10 = 0.0F;
                    }
                } else {
                    handicapOdds10 = 0.0F;
                }
            } else if (d == -5) {
                if (item.handicapChoices[1]) {
                    handicapOdds10 = Float.parseFloat(item.oddsList1[1]);
                    if (!(handicapOdds10 > 0.0F)) {
                        handicapOdds10 = 0.0F;
                    }
                } else {
                    handicapOdds10 = 0.0F;
                }
            } else if (item.handicapChoices[2]) {
                handicapOdds10 = Float.parseFloat(item.oddsList1[2]);
                if (!(handicapOdds10 > 0.0F)) {
                    handicapOdds10 = 0.0F;
                }
            } else {
                handicapOdds10 = 0.0F;
            }

            // Group 11 reads half-full entry 11 and total-goal entry 6.
            float halfFull11 = 0.0F;
            float goals11 = 0.0F;
            if (item.halfFullChoices[11]) {
                halfFull11 = Float.parseFloat(item.oddsList4[11]);
            }

            if (item.totalGoalChoices[6]) {
                goals11 = Float.parseFloat(item.oddsList3[6]);
            }

            float scorePart11;
            if (item.scoreChoices[0]) {
                scorePart11 = Float.parseFloat(item.oddsList5[0]);
                if (!(scorePart11 > 0.0F)) {
                    scorePart11 = 0.0F;
                }
            } else {
                scorePart11 = 0.0F;
            }

            if (item.scoreChoices[3]) {
                float candidate = Float.parseFloat(item.oddsList5[3]);
                if (scorePart11 < candidate) {
                    scorePart11 = candidate;
                }
            }

            float score11;
            if (item.scoreChoices[6]) {
                score11 = Float.parseFloat(item.oddsList5[6]);
                if (!(scorePart11 < score11)) {
                    score11 = scorePart11;
                }
            } else {
                score11 = scorePart11;
            }

            float handicapOdds11;
            // Same handicap selection as group 7.
            if (d >= -3) {
                if (item.handicapChoices[0]) {
                    handicapOdds11 = Float.parseFloat(item.oddsList1[0]);
                    if (!(handicapOdds11 > 0.0F)) {
                        handicapOdds11 = 0.0F;
                    }
                } else {
                    handicapOdds11 = 0.0F;
                }
            } else if (d == -4) {
                if (item.handicapChoices[1]) {
                    handicapOdds11 = Float.parseFloat(item.oddsList1[1]);
                    if (!(handicapOdds11 > 0.0F)) {
                        handicapOdds11 = 0.0F;
                    }
                } else {
                    handicapOdds11 = 0.0F;
                }
            } else if (item.handicapChoices[2]) {
                handicapOdds11 = Float.parseFloat(item.oddsList1[2]);
                if (!(handicapOdds11 > 0.0F)) {
                    handicapOdds11 = 0.0F;
                }
            } else {
                handicapOdds11 = 0.0F;
            }

            // Group 12 reads half-full entry 12 and total-goal entry 7, like group 0.
            float halfFull12 = 0.0F;
            float goals12 = 0.0F;
            if (item.halfFullChoices[12]) {
                halfFull12 = Float.parseFloat(item.oddsList4[12]);
            }

            if (item.totalGoalChoices[7]) {
                goals12 = Float.parseFloat(item.oddsList3[7]);
            }

            float scorePart12;
            if (item.scoreChoices[0]) {
                scorePart12 = Float.parseFloat(item.oddsList5[0]);
                if (!(scorePart12 > 0.0F)) {
                    scorePart12 = 0.0F;
                }
            } else {
                scorePart12 = 0.0F;
            }

            if (item.scoreChoices[3]) {
                float candidate = Float.parseFloat(item.oddsList5[3]);
                if (scorePart12 < candidate) {
                    scorePart12 = candidate;
                }
            }

            float score12;
            if (item.scoreChoices[6]) {
                score12 = Float.parseFloat(item.oddsList5[6]);
                if (!(scorePart12 < score12)) {
                    score12 = scorePart12;
                }
            } else {
                score12 = scorePart12;
            }

            float handicapOdds12;
            // Same handicap selection as groups 4 and 8.
            if (d >= -2) {
                if (item.handicapChoices[0]) {
                    handicapOdds12 = Float.parseFloat(item.oddsList1[0]);
                    if (!(handicapOdds12 > 0.0F)) {
                        handicapOdds12 = 0.0F;
                    }
                } else {
                    handicapOdds12 = 0.0F;
                }
            } else if (d == -3) {
                if (item.handicapChoices[1]) {
                    handicapOdds12 = Float.parseFloat(item.oddsList1[1]);
                    if (!(handicapOdds12 > 0.0F)) {
                        handicapOdds12 = 0.0F;
                    }
                } else {
                    handicapOdds12 = 0.0F;
                }
            } else if (item.handicapChoices[2]) {
                handicapOdds12 = Float.parseFloat(item.oddsList1[2]);
                if (!(handicapOdds12 > 0.0F)) {
                    handicapOdds12 = 0.0F;
                }
            } else {
                handicapOdds12 = 0.0F;
            }

            // Each group total is the plain sum of its four parts, and a group whose parts are all
            // unchosen sums to 0. Half-full and goal values are not floored, so a negative parsed
            // odds lowers the total it is part of.
            float sum0 = halfFull0 + goals0 + score0 + handicapOdds0;
            float sum1 = halfFull1 + goals1 + score1 + handicapOdds1;
            float sum2 = halfFull2 + goals2 + score2 + handicapOdds2;
            float sum3 = halfFull3 + goals3 + score3 + handicapOdds3;
            float sum4 = halfFull4 + goals4 + score4 + handicapOdds4;
            float sum5 = halfFull5 + goals5 + score5 + handicapOdds5;
            float sum6 = halfFull6 + goals6 + score6 + handicapOdds6;
            float sum7 = halfFull7 + goals7 + score7 + handicapOdds7;
            float sum8 = halfFull8 + goals8 + score8 + handicapOdds8;
            float sum9 = halfFull9 + goals9 + score9 + handicapOdds9;
            float sum10 = halfFull10 + goals10 + score10 + handicapOdds10;
            float sum11 = halfFull11 + goals11 + score11 + handicapOdds11;
            float sum12 = halfFull12 + goals12 + score12 + handicapOdds12;
            // Flooring the first total at zero, NaN included, means a later group must be strictly
            // positive to win. An item with no positive group keeps index 0 and a carried maximum
            // of 0.
            if (!(sum0 > 0.0F)) {
                sum0 = 0.0F;
            }

            // pick the group with the highest total odds; the running maximum ends up in sum12
            int index;
            // The scan moves only on a strict increase, so the earliest of tied groups is kept.
            // For example, totals of 3.0, 5.0, 5.0 and 4.0 for groups 0 to 3, with the rest at 0,
            // leave index at 1 and the carried maximum at 5.0.
            if (sum0 < sum1) {
                index = 1;
            } else {
                // Copying the larger total forward lets each later test compare against the best
                // so far rather than only against its neighbour.
                sum1 = sum0;
                index = 0;
            }

            // On the else branch index keeps whatever an earlier test set, so it always names the
            // group that first reached the current maximum.
            if (sum1 < sum2) {
                index = 2;
            } else {
                sum2 = sum1;
            }

            if (sum2 < sum3) {
                index = 3;
            } else {
                sum3 = sum2;
            }

            if (sum3 < sum4) {
                index = 4;
            } else {
                sum4 = sum3;
            }

            if (sum4 < sum5) {
                index = 5;
            } else {
                sum5 = sum4;
            }

            if (sum5 < sum6) {
                index = 6;
            } else {
                sum6 = sum5;
            }

            if (sum6 < sum7) {
                index = 7;
            } else {
                sum7 = sum6;
            }

            if (sum7 < sum8) {
                index = 8;
            } else {
                sum8 = sum7;
            }

            if (sum8 < sum9) {
                index = 9;
            } else {
                sum9 = sum8;
            }

            if (sum9 < sum10) {
                index = 10;
            } else {
                sum10 = sum9;
            }

            if (sum10 < sum11) {
                index = 11;
            } else {
                sum11 = sum10;
            }

            if (sum11 < sum12) {
                index = 12;
            } else {
                sum12 = sum11;
            }

            // The win/lose entry comes first and is written whenever its odds are non-zero. Each
            // entry has the form prefix, dot, matchId, dash, odds, comma; for instance, a matchId
            // that prints as 1024 with odds 1.85 gives 320.1024-1.85 followed by a comma.
            if (spfCount != 0.0F) {
                finalCode.append("320.");
                finalCode.append(item.matchId);
                // The odds go through Float.toString, so 2.0 prints as 2.0 and values below 0.001
                // or from 10 million up switch to exponent notation.
                finalCode.append("-" + spfCount);
                finalCode.append(",");
            }

            // Only the winning group's parts are written, in the fixed order half-full (302),
            // goals (303), score (304) and handicap (301), and a zero part is skipped. A winning
            // group with only a score chosen therefore adds a single 304 entry.
            if (index == 0) {
                if (halfFull0 != 0.0F) {
                    finalCode.append("302.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + halfFull0);
                    finalCode.append(",");
                }

                if (goals0 != 0.0F) {
                    finalCode.append("303.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + goals0);
                    finalCode.append(",");
                }

                if (score0 != 0.0F) {
                    finalCode.append("304.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + score0);
                    finalCode.append(",");
                }

                // The handicap entry is written last of the four even though its prefix sorts
                // first; later branches keep the same order.
                if (handicapOdds0 != 0.0F) {
                    finalCode.append("301.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + handicapOdds0);
                    finalCode.append(",");
                }
            } else if (index == 1) {
                if (halfFull1 != 0.0F) {
                    finalCode.append("302.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + halfFull1);
                    finalCode.append(",");
                }

                if (goals1 != 0.0F) {
                    finalCode.append("303.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + goals1);
                    finalCode.append(",");
                }

                if (score1 != 0.0F) {
                    finalCode.append("304.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + score1);
                    finalCode.append(",");
                }

                if (handicapOdds1 != 0.0F) {
                    finalCode.append("301.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + handicapOdds1);
                    finalCode.append(",");
                }
            } else if (index == 2) {
                if (halfFull2 != 0.0F) {
                    finalCode.append("302.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + halfFull2);
                    finalCode.append(",");
                }

                if (goals2 != 0.0F) {
                    finalCode.append("303.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + goals2);
                    finalCode.append(",");
                }

                if (score2 != 0.0F) {
                    finalCode.append("304.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + score2);
                    finalCode.append(",");
                }

                if (handicapOdds2 != 0.0F) {
                    finalCode.append("301.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + handicapOdds2);
                    finalCode.append(",");
                }
            } else if (index == 3) {
                if (halfFull3 != 0.0F) {
                    finalCode.append("302.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + halfFull3);
                    finalCode.append(",");
                }

                if (goals3 != 0.0F) {
                    finalCode.append("303.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + goals3);
                    finalCode.append(",");
                }

                if (score3 != 0.0F) {
                    finalCode.append("304.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + score3);
                    finalCode.append(",");
                }

                if (handicapOdds3 != 0.0F) {
                    finalCode.append("301.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + handicapOdds3);
                    finalCode.append(",");
                }
            } else if (index == 4) {
                if (halfFull4 != 0.0F) {
                    finalCode.append("302.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + halfFull4);
                    finalCode.append(",");
                }

                if (goals4 != 0.0F) {
                    finalCode.append("303.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + goals4);
                    finalCode.append(",");
                }

                if (score4 != 0.0F) {
                    finalCode.append("304.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + score4);
                    finalCode.append(",");
                }

                if (handicapOdds4 != 0.0F) {
                    finalCode.append("301.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + handicapOdds4);
                    finalCode.append(",");
                }
            } else if (index == 5) {
                if (halfFull5 != 0.0F) {
                    finalCode.append("302.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + halfFull5);
                    finalCode.append(",");
                }

                if (goals5 != 0.0F) {
                    finalCode.append("303.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + goals5);
                    finalCode.append(",");
                }

                if (score5 != 0.0F) {
                    finalCode.append("304.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + score5);
                    finalCode.append(",");
                }

                if (handicapOdds5 != 0.0F) {
                    finalCode.append("301.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + handicapOdds5);
                    finalCode.append(",");
                }
            } else if (index == 6) {
                if (halfFull6 != 0.0F) {
                    finalCode.append("302.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + halfFull6);
                    finalCode.append(",");
                }

                if (goals6 != 0.0F) {
                    finalCode.append("303.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + goals6);
                    finalCode.append(",");
                }

                if (score6 != 0.0F) {
                    finalCode.append("304.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + score6);
                    finalCode.append(",");
                }

                if (handicapOdds6 != 0.0F) {
                    finalCode.append("301.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + handicapOdds6);
                    finalCode.append(",");
                }
            } else if (index == 7) {
                if (halfFull7 != 0.0F) {
                    finalCode.append("302.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + halfFull7);
                    finalCode.append(",");
                }

                if (goals7 != 0.0F) {
                    finalCode.append("303.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + goals7);
                    finalCode.append(",");
                }

                if (score7 != 0.0F) {
                    finalCode.append("304.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + score7);
                    finalCode.append(",");
                }

                if (handicapOdds7 != 0.0F) {
                    finalCode.append("301.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + handicapOdds7);
                    finalCode.append(",");
                }
            } else if (index == 8) {
                if (halfFull8 != 0.0F) {
                    finalCode.append("302.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + halfFull8);
                    finalCode.append(",");
                }

                if (goals8 != 0.0F) {
                    finalCode.append("303.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + goals8);
                    finalCode.append(",");
                }

                if (score8 != 0.0F) {
                    finalCode.append("304.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + score8);
                    finalCode.append(",");
                }

                if (handicapOdds8 != 0.0F) {
                    finalCode.append("301.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + handicapOdds8);
                    finalCode.append(",");
                }
            } else if (index == 9) {
                if (halfFull9 != 0.0F) {
                    finalCode.append("302.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + halfFull9);
                    finalCode.append(",");
                }

                if (goals9 != 0.0F) {
                    finalCode.append("303.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + goals9);
                    finalCode.append(",");
                }

                if (score9 != 0.0F) {
                    finalCode.append("304.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + score9);
                    finalCode.append(",");
                }

                if (handicapOdds9 != 0.0F) {
                    finalCode.append("301.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + handicapOdds9);
                    finalCode.append(",");
                }
            } else if (index == 10) {
                if (halfFull10 != 0.0F) {
                    finalCode.append("302.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + halfFull10);
                    finalCode.append(",");
                }

                if (goals10 != 0.0F) {
                    finalCode.append("303.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + goals10);
                    finalCode.append(",");
                }

                if (score10 != 0.0F) {
                    finalCode.append("304.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + score10);
                    finalCode.append(",");
                }

                if (handicapOdds10 != 0.0F) {
                    finalCode.append("301.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + handicapOdds10);
                    finalCode.append(",");
                }
            } else if (index == 11) {
                if (halfFull11 != 0.0F) {
                    finalCode.append("302.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + halfFull11);
                    finalCode.append(",");
                }

                if (goals11 != 0.0F) {
                    finalCode.append("303.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + goals11);
                    finalCode.append(",");
                }

                if (score11 != 0.0F) {
                    finalCode.append("304.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + score11);
                    finalCode.append(",");
                }

                if (handicapOdds11 != 0.0F) {
                    finalCode.append("301.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + handicapOdds11);
                    finalCode.append(",");
                }
            } else if (index == 12) {
                if (halfFull12 != 0.0F) {
                    finalCode.append("302.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + halfFull12);
                    finalCode.append(",");
                }

                if (goals12 != 0.0F) {
                    finalCode.append("303.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + goals12);
                    finalCode.append(",");
                }

                if (score12 != 0.0F) {
                    finalCode.append("304.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + score12);
                    finalCode.append(",");
                }

                if (handicapOdds12 != 0.0F) {
                    finalCode.append("301.");
                    finalCode.append(item.matchId);
                    finalCode.append("-" + handicapOdds12);
                    finalCode.append(",");
                }
            }

            // The candidate total is the win/lose odds plus the best group total, packed with its
            // code as a string pair so all three candidates share one shape. For example, 1.5 plus
            // 4.25 is stored as 5.75. Float.toString followed by Float.parseFloat returns the same
            // float, so the comparisons below see the exact sum.
            String[] pair = new String[]{ spfCount + sum12 + "", finalCode.toString() };
            float diffOdds = Float.parseFloat(pair[0]);
            String diffCode = pair[1];
            // The second candidate uses win/lose entry 1 and half-full entries 13 to 17.
            String[] yesPair = buildRestBets(item);
            float yesOdds = Float.parseFloat(yesPair[0]);
            String yesCode = yesPair[1];
            // The third candidate uses win/lose entry 2 and half-full entries 18 to 30, so the
            // three candidates read disjoint win/lose and half-full entries.
            String[] spfPair = buildOtherBets(item);
            float spfOdds = Float.parseFloat(spfPair[0]);
            String spfCode = spfPair[1];
            String BetCode = "";
            // A non-positive own total is reset to zero with an empty code. The other candidates
            // can then win only with a positive total, and an item with no positive candidate adds
            // nothing to the result.
            if (diffOdds > 0.0F) {
                BetCode = diffCode;
            } else {
                diffOdds = 0.0F;
                BetCode = "";
            }

            // The strict comparison keeps the own candidate on a tie. Updating diffOdds makes the
            // third candidate compete against the better of the first two; for example, totals
            // 5.0, 6.0 and 6.0 pick the second.
            if (diffOdds < yesOdds) {
                BetCode = yesCode;
                diffOdds = yesOdds;
            }
            // diffOdds is not updated here because no comparison follows; a tie again keeps the
            // earlier code.
            if (diffOdds < spfOdds) {
                BetCode = spfCode;
            }

            // A non-empty code carries its own trailing comma, so codes from successive items join
            // into one comma-separated list.
            result.append(BetCode);
        }

        // Removes the single trailing comma left by the last non-empty code. For two items coded
        // 320.7-1.5, and 301.8-2.1, the result is 320.7-1.5,301.8-2.1. When every item produced an
        // empty code the buffer is empty and this step is skipped.
        if (result.length() > 0) {
            result.delete(result.length() - 1, result.length());
        }

        return result.toString();
    }

    /**
     * Scores the second candidate for buildBetString and returns it as {total odds, code}. It
     * follows the same group scan with five groups instead of thirteen, using win/lose entry 1,
     * half-full entries 13 to 17 and score entries 1, 4 and 7. Element 0 is a Float.toString
     * string that the caller parses back.
     */
    private static String[] buildRestBets(BetItem item) {
        // Truncated handicap; in this method it only decides between handicap entries 0 and 2.
        int d = (int) item.handicap;
        float spfCount = 0.0F;
        // Adding to zero just stores the parsed value, with no clamp. An odds string that parses
        // as 0 therefore leads to no 320 entry, even though the flag is set.
        if (item.winLoseChoices[1]) {
            spfCount += Float.parseFloat(item.oddsList2[1]);
        }

        hasMarkedEntry(item);

        float halfFull0 = 0.0F;
        float goals0 = 0.0F;
        // Group 0 reads half-full entry 13 and total-goal entry 7.
        if (item.halfFullChoices[13]) {
            halfFull0 = Float.parseFloat(item.oddsList4[13]);
        }

        if (item.totalGoalChoices[7]) {
            goals0 = Float.parseFloat(item.oddsList3[7]);
        }

        // The score part is the largest chosen value among entries 1, 4 and 7, floored at zero;
        // for example, entries 1 and 4 chosen at 6.0 and 5.5 give 6.0.
        float scorePart0;
        if (item.scoreChoices[1]) {
            scorePart0 = Float.parseFloat(item.oddsList5[1]);
            if (!(scorePart0 > 0.0F)) {
                scorePart0 = 0.0F;
            }
        } else {
            scorePart0 = 0.0F;
        }

        if (item.scoreChoices[4]) {
            float candidate = Float.parseFloat(item.oddsList5[4]);
            if (scorePart0 < candidate) {
                scorePart0 = candidate;
            }
        }

        float score0;
        if (item.scoreChoices[7]) {
            score0 = Float.parseFloat(item.oddsList5[7]);
            if (!(scorePart0 < score0)) {
                score0 = scorePart0;
            }
        } else {
            score0 = scorePart0;
        }

        // All five groups in this method share one handicap rule: entry 0 for a positive d,
        // otherwise entry 2. Entry 1 is never read here, and d = 0 and every negative d both use
        // entry 2.
        float handicapOdds0;
        if (d > 0) {
            if (item.handicapChoices[0]) {
                handicapOdds0 = Float.parseFloat(item.oddsList1[0]);
                if (!(handicapOdds0 > 0.0F)) {
                    handicapOdds0 = 0.0F;
                }
            } else {
                handicapOdds0 = 0.0F;
            }
        } else if (item.handicapChoices[2]) {
            handicapOdds0 = Float.parseFloat(item.oddsList1[2]);
            if (!(handicapOdds0 > 0.0F)) {
                handicapOdds0 = 0.0F;
            }
        } else {
            handicapOdds0 = 0.0F;
        }

        // Group 1 reads half-full entry 14 and total-goal entry 0, the only group in the class
        // that reads goal entry 0.
        float halfFull1 = 0.0F;
        float goals1 = 0.0F;
        if (item.halfFullChoices[14]) {
            halfFull1 = Float.parseFloat(item.oddsList4[14]);
        }

        if (item.totalGoalChoices[0]) {
            goals1 = Float.parseFloat(item.oddsList3[0]);
        }

        // Unlike the other groups here, group 1's score part considers only entry 4, kept when
        // chosen and positive.
        float score1;
        if (item.scoreChoices[4]) {
            score1 = Float.parseFloat(item.oddsList5[4]);
            if (!(score1 > 0.0F)) {
                score1 = 0.0F;
            }
        } else {
            score1 = 0.0F;
        }

        float handicapOdds1;
        if (d > 0) {
            if (item.handicapChoices[0]) {
                handicapOdds1 = Float.parseFloat(item.oddsList1[0]);
                if (!(handicapOdds1 > 0.0F)) {
                    handicapOdds1 = 0.0F;
                }
            } else {
                handicapOdds1 = 0.0F;
            }
        } else if (item.handicapChoices[2]) {
            handicapOdds1 = Float.parseFloat(item.oddsList1[2]);
            if (!(handicapOdds1 > 0.0F)) {
                handicapOdds1 = 0.0F;
            }
        } else {
            handicapOdds1 = 0.0F;
        }

        // Group 2 reads half-full entry 15 and total-goal entry 2.
        float halfFull2 = 0.0F;
        float goals2 = 0.0F;
        if (item.halfFullChoices[15]) {
            halfFull2 = Float.parseFloat(item.oddsList4[15]);
        }

        if (item.totalGoalChoices[2]) {
            goals2 = Float.parseFloat(item.oddsList3[2]);
        }

        float scorePart2;
        if (item.scoreChoices[1]) {
            scorePart2 = Float.parseFloat(item.oddsList5[1]);
            if (!(scorePart2 > 0.0F)) {
                scorePart2 = 0.0F;
            }
        } else {
            scorePart2 = 0.0F;
        }

        if (item.scoreChoices[4]) {
            float candidate = Float.parseFloat(item.oddsList5[4]);
            if (scorePart2 < candidate) {
                scorePart2 = candidate;
            }
        }

        float score2;
        if (item.scoreChoices[7]) {
            score2 = Float.parseFloat(item.oddsList5[7]);
            if (!(scorePart2 < score2)) {
                score2 = scorePart2;
            }
        } else {
            score2 = scorePart2;
        }

        float handicapOdds2;
        if (d > 0) {
            if (item.handicapChoices[0]) {
                handicapOdds2 = Float.parseFloat(item.oddsList1[0]);
                if (!(handicapOdds2 > 0.0F)) {
                    handicapOdds2 = 0.0F;
                }
            } else {
                handicapOdds2 = 0.0F;
            }
        } else if (item.handicapChoices[2]) {
            handicapOdds2 = Float.parseFloat(item.oddsList1[2]);
            if (!(handicapOdds2 > 0.0F)) {
                handicapOdds2 = 0.0F;
            }
        } else {
            handicapOdds2 = 0.0F;
        }

        // Group 3 reads half-full entry 16 and total-goal entry 4.
        float halfFull3 = 0.0F;
        float goals3 = 0.0F;
        if (item.halfFullChoices[16]) {
            halfFull3 = Float.parseFloat(item.oddsList4[16]);
        }

        if (item.totalGoalChoices[4]) {
            goals3 = Float.parseFloat(item.oddsList3[4]);
        }

        float scorePart3;
        if (item.scoreChoices[1]) {
            scorePart3 = Float.parseFloat(item.oddsList5[1]);
            if (!(scorePart3 > 0.0F)) {
                scorePart3 = 0.0F;
            }
        } else {
            scorePart3 = 0.0F;
        }

        if (item.scoreChoices[4]) {
            float candidate = Float.parseFloat(item.oddsList5[4]);
            if (scorePart3 < candidate) {
                scorePart3 = candidate;
            }
        }

        float score3;
        if (item.scoreChoices[7]) {
            score3 = Float.parseFloat(item.oddsList5[7]);
            if (!(scorePart3 < score3)) {
                score3 = scorePart3;
            }
        } else {
            score3 = scorePart3;
        }

        float handicapOdds3;
        if (d > 0) {
            if (item.handicapChoices[0]) {
                handicapOdds3 = Float.parseFloat(item.oddsList1[0]);
                if (!(handicapOdds3 > 0.0F)) {
                    handicapOdds3 = 0.0F;
                }
            } else {
                handicapOdds3 = 0.0F;
            }
        } else if (item.handicapChoices[2]) {
            handicapOdds3 = Float.parseFloat(item.oddsList1[2]);
            if (!(handicapOdds3 > 0.0F)) {
                handicapOdds3 = 0.0F;
            }
        } else {
            handicapOdds3 = 0.0F;
        }

        // Group 4 reads half-full entry 17 and total-goal entry 6.
        float halfFull4 = 0.0F;
        float goals4 = 0.0F;
        if (item.halfFullChoices[17]) {
            halfFull4 = Float.parseFloat(item.oddsList4[17]);
        }

        if (item.totalGoalChoices[6]) {
            goals4 = Float.parseFloat(item.oddsList3[6]);
        }

        float scorePart4;
        if (item.scoreChoices[1]) {
            scorePart4 = Float.parseFloat(item.oddsList5[1]);
            if (!(scorePart4 > 0.0F)) {
                scorePart4 = 0.0F;
            }
        } else {
            scorePart4 = 0.0F;
        }

        if (item.scoreChoices[4]) {
            float candidate = Float.parseFloat(item.oddsList5[4]);
            if (scorePart4 < candidate) {
                scorePart4 = candidate;
            }
        }

        float score4;
        if (item.scoreChoices[7]) {
            score4 = Float.parseFloat(item.oddsList5[7]);
            if (!(scorePart4 < score4)) {
                score4 = scorePart4;
            }
        } else {
            score4 = scorePart4;
        }

        float handicapOdds4;
        if (d > 0) {
            if (item.handicapChoices[0]) {
                handicapOdds4 = Float.parseFloat(item.oddsList1[0]);
                if (!(handicapOdds4 > 0.0F)) {
                    handicapOdds4 = 0.0F;
                }
            } else {
                handicapOdds4 = 0.0F;
            }
        } else if (item.handicapChoices[2]) {
            handicapOdds4 = Float.parseFloat(item.oddsList1[2]);
            if (!(handicapOdds4 > 0.0F)) {
                handicapOdds4 = 0.0F;
            }
        } else {
            handicapOdds4 = 0.0F;
        }

        // Group totals are plain sums of the four parts, computed the same way as in
        // buildBetString.
        float diffOdds_0 = halfFull0 + goals0 + score0 + handicapOdds0;
        float diffOdds_1 = halfFull1 + goals1 + score1 + handicapOdds1;
        float diffOdds_2 = halfFull2 + goals2 + score2 + handicapOdds2;
        float diffOdds_3 = halfFull3 + goals3 + score3 + handicapOdds3;
        float diffOdds_4 = halfFull4 + goals4 + score4 + handicapOdds4;
        // Starts at group 0, which stays the answer when no later total beats the floored first
        // total.
        int diffOddsIndex = 0;
        StringBuffer finalCode = new StringBuffer();
        // The else branch floors a non-positive or NaN first total at zero, so only a strictly
        // positive later total moves the index.
        if (diffOdds_0 > 0.0F) {
            diffOddsIndex = 0;
        } else {
            diffOdds_0 = 0.0F;
        }

        // A running maximum with strict comparison: the earliest of tied groups wins, and each
        // diffOdds value carries the best total so far. For example, totals 0, 2.0, 3.5, 3.5 and
        // 1.0 end with index 2 and diffOdds_4 at 3.5.
        if (diffOdds_0 < diffOdds_1) {
            diffOddsIndex = 1;
        } else {
            diffOdds_1 = diffOdds_0;
        }

        if (diffOdds_1 < diffOdds_2) {
            diffOddsIndex = 2;
        } else {
            diffOdds_2 = diffOdds_1;
        }

        if (diffOdds_2 < diffOdds_3) {
            diffOddsIndex = 3;
        } else {
            diffOdds_3 = diffOdds_2;
        }

        if (diffOdds_3 < diffOdds_4) {
            diffOddsIndex = 4;
        } else {
            diffOdds_4 = diffOdds_3;
        }

        // The same 320 win/lose entry as in the first candidate, written before the group entries
        // when non-zero.
        if (spfCount != 0.0F) {
            finalCode.append("320.");
            finalCode.append(item.matchId);
            finalCode.append("-" + spfCount);
            finalCode.append(",");
        }

        // Writes the chosen group's non-zero parts in the order 302, 303, 304, 301, matching
        // buildBetString, so the caller can append any candidate's code unchanged.
        if (diffOddsIndex == 0) {
            if (halfFull0 != 0.0F) {
                finalCode.append("302.");
                finalCode.append(item.matchId);
                finalCode.append("-" + halfFull0);
                finalCode.append(",");
            }

            if (goals0 != 0.0F) {
                finalCode.append("303.");
                finalCode.append(item.matchId);
                finalCode.append("-" + goals0);
                finalCode.append(",");
            }

            if (score0 != 0.0F) {
                finalCode.append("304.");
                finalCode.append(item.matchId);
                finalCode.append("-" + score0);
                finalCode.append(",");
            }

            if (handicapOdds0 != 0.0F) {
                finalCode.append("301.");
                finalCode.append(item.matchId);
                finalCode.append("-" + handicapOdds0);
                finalCode.append(",");
            }
        } else if (diffOddsIndex == 1) {
            if (halfFull1 != 0.0F) {
                finalCode.append("302.");
                finalCode.append(item.matchId);
                finalCode.append("-" + halfFull1);
                finalCode.append(",");
            }

            if (goals1 != 0.0F) {
                finalCode.append("303.");
                finalCode.append(item.matchId);
                finalCode.append("-" + goals1);
                finalCode.append(",");
            }

            if (score1 != 0.0F) {
                finalCode.append("304.");
                finalCode.append(item.matchId);
                finalCode.append("-" + score1);
                finalCode.append(",");
            }

            if (handicapOdds1 != 0.0F) {
                finalCode.append("301.");
                finalCode.append(item.matchId);
                finalCode.append("-" + handicapOdds1);
                finalCode.append(",");
            }
        } else if (diffOddsIndex == 2) {
            if (halfFull2 != 0.0F) {
                finalCode.append("302.");
                finalCode.append(item.matchId);
                finalCode.append("-" + halfFull2);
                finalCode.append(",");
            }

            if (goals2 != 0.0F) {
                finalCode.append("303.");
                finalCode.append(item.matchId);
                finalCode.append("-" + goals2);
                finalCode.append(",");
            }

            if (score2 != 0.0F) {
                finalCode.append("304.");
                finalCode.append(item.matchId);
                finalCode.append("-" + score2);
                finalCode.append(",");
            }

            if (handicapOdds2 != 0.0F) {
                finalCode.append("301.");
                finalCode.append(item.matchId);
                finalCode.append("-" + handicapOdds2);
                finalCode.append(",");
            }
        } else if (diffOddsIndex == 3) {
            if (halfFull3 != 0.0F) {
                finalCode.append("302.");
                finalCode.append(item.matchId);
                finalCode.append("-" + halfFull3);
                finalCode.append(",");
            }

            if (goals3 != 0.0F) {
                finalCode.append("303.");
                finalCode.append(item.matchId);
                finalCode.append("-" + goals3);
                finalCode.append(",");
            }

            if (score3 != 0.0F) {
                finalCode.append("304.");
                finalCode.append(item.matchId);
                finalCode.append("-" + score3);
                finalCode.append(",");
            }

            if (handicapOdds3 != 0.0F) {
                finalCode.append("301.");
                finalCode.append(item.matchId);
                finalCode.append("-" + handicapOdds3);
                finalCode.append(",");
            }
        } else if (diffOddsIndex == 4) {
            if (halfFull4 != 0.0F) {
                finalCode.append("302.");
                finalCode.append(item.matchId);
                finalCode.append("-" + halfFull4);
                finalCode.append(",");
            }

            if (goals4 != 0.0F) {
                finalCode.append("303.");
                finalCode.append(item.matchId);
                finalCode.append("-" + goals4);
                finalCode.append(",");
            }

            if (score4 != 0.0F) {
                finalCode.append("304.");
                finalCode.append(item.matchId);
                finalCode.append("-" + score4);
                finalCode.append(",");
            }

            if (handicapOdds4 != 0.0F) {
                finalCode.append("301.");
                finalCode.append(item.matchId);
                finalCode.append("-" + handicapOdds4);
                finalCode.append(",");
            }
        }

        // The total is the win/lose odds plus the best group total; for example, 3.0 plus 4.5
        // gives 7.5. When nothing is chosen it is 0.0 with an empty code, which never beats the
        // caller's floored total of zero.
        float odds = spfCount + diffOdds_4;
        String[] pair = new String[]{ odds + "", finalCode.toString() };
        return pair;
    }

    /**
     * Scores the third candidate in the same pair shape as buildRestBets, but over thirteen groups
     * like buildBetString. It uses win/lose entry 2, half-full entries 18 to 30 and score entries
     * 2, 5 and 8. Its handicap thresholds sit at non-negative values of d, from 1 up to 6, with
     * group 0 split at -1.
     */
    private static String[] buildOtherBets(BetItem item) {
        int d = (int) item.handicap;
        float spfCount = 0.0F;
        // Win/lose entry 2 supplies this candidate's 320 entry.
        if (item.winLoseChoices[2]) {
            spfCount += Float.parseFloat(item.oddsList2[2]);
        }

        hasMarkedEntry(item);

        float halfFull0 = 0.0F;
        float goals0 = 0.0F;
        float handicapOdds0 = 0.0F;
        // Group 0 reads half-full entry 18 and total-goal entry 7.
        if (item.halfFullChoices[18]) {
            halfFull0 = Float.parseFloat(item.oddsList4[18]);
        }

        if (item.totalGoalChoices[7]) {
            goals0 = Float.parseFloat(item.oddsList3[7]);
        }

        // The score part is the largest chosen value among entries 2, 5 and 8, floored at zero.
        // Groups 1, 2, 4, 7 and 10 of this method consider only entries 5 and 8.
        float scorePart0;
        if (item.scoreChoices[2]) {
            scorePart0 = Float.parseFloat(item.oddsList5[2]);
            if (!(scorePart0 > 0.0F)) {
                scorePart0 = 0.0F;
            }
        } else {
            scorePart0 = 0.0F;
        }

        if (item.scoreChoices[5]) {
            float candidate = Float.parseFloat(item.oddsList5[5]);
            if (scorePart0 < candidate) {
                scorePart0 = candidate;
            }
        }

        float score0;
        if (item.scoreChoices[8]) {
            score0 = Float.parseFloat(item.oddsList5[8]);
            if (!(scorePart0 < score0)) {
                score0 = scorePart0;
            }
        } else {
            score0 = scorePart0;
        }

        // Group 0's handicap: for d of -1 or more only entry 2 counts, kept when chosen and
        // positive. For d of -2 and below, the largest chosen value among entries 0, 1 and 2 is
        // used, floored at zero; for example, d = -3 with entries 0 and 1 chosen at 2.5 and 1.5
        // gives 2.5.
        if (d >= -1) {
            if (item.handicapChoices[2]) {
                float candidate = Float.parseFloat(item.oddsList1[2]);
                if (candidate > 0.0F) {
                    handicapOdds0 = candidate;
                }
            }
        } else {
            float handicapPart0;
            if (item.handicapChoices[0]) {
                handicapPart0 = Float.parseFloat(item.oddsList1[0]);
                if (!(handicapPart0 > 0.0F)) {
                    handicapPart0 = 0.0F;
                }
            } else {
                handicapPart0 = 0.0F;
            }

            if (item.handicapChoices[1]) {
                float candidate = Float.parseFloat(item.oddsList1[1]);
                if (handicapPart0 < candidate) {
                    handicapPart0 = candidate;
                }
            }

            if (item.handicapChoices[2]) {
                handicapOdds0 = Float.parseFloat(item.oddsList1[2]);
                if (!(handicapPart0 < handicapOdds0)) {
                    handicapOdds0 = handicapPart0;
                }
            } else {
                handicapOdds0 = handicapPart0;
            }
        }

        // Group 1 reads half-full entry 19 and total-goal entry 1.
        float halfFull1 = 0.0F;
        float goals1 = 0.0F;
        if (item.halfFullChoices[19]) {
            halfFull1 = Float.parseFloat(item.oddsList4[19]);
        }

        if (item.totalGoalChoices[1]) {
            goals1 = Float.parseFloat(item.oddsList3[1]);
        }

        // The score part comes from entries 5 and 8 only: entry 5 seeds it when positive, and
        // entry 8 replaces it when strictly larger.
        float scorePart1;
        if (item.scoreChoices[5]) {
            scorePart1 = Float.parseFloat(item.oddsList5[5]);
            if (!(scorePart1 > 0.0F)) {
                scorePart1 = 0.0F;
            }
        } else {
            scorePart1 = 0.0F;
        }

        float score1;
        if (item.scoreChoices[8]) {
            score1 = Float.parseFloat(item.oddsList5[8]);
            if (!(scorePart1 < score1)) {
                score1 = scorePart1;
            }
        } else {
            score1 = scorePart1;
        }

        // Groups 1, 3 and 6 use entry 0 for d of 2 or more, entry 1 for exactly 1, and entry 2 for
        // d of 0 or below. For example, d = 1 reads handicap entry 1 and d = -1 reads entry 2.
        float handicapOdds1;
        if (d >= 2) {
            if (item.handicapChoices[0]) {
                handicapOdds1 = Float.parseFloat(item.oddsList1[0]);
                if (!(handicapOdds1 > 0.0F)) {
                    handicapOdds1 = 0.0F;
                }
            } else {
                handicapOdds1 = 0.0F;
            }
        } else if (d == 1) {
            if (item.handicapChoices[1]) {
                handicapOdds1 = Float.parseFloat(item.oddsList1[1]);
                if (!(handicapOdds1 > 0.0F)) {
                    handicapOdds1 = 0.0F;
                }
            } else {
                handicapOdds1 = 0.0F;
            }
        } else if (item.handicapChoices[2]) {
            handicapOdds1 = Float.parseFloat(item.oddsList1[2]);
            if (!(handicapOdds1 > 0.0F)) {
                handicapOdds1 = 0.0F;
            }
        } else {
            handicapOdds1 = 0.0F;
        }

        // Group 2 reads half-full entry 20 and total-goal entry 2.
        float halfFull2 = 0.0F;
        float goals2 = 0.0F;
        if (item.halfFullChoices[20]) {
            halfFull2 = Float.parseFloat(item.oddsList4[20]);
        }

        if (item.totalGoalChoices[2]) {
            goals2 = Float.parseFloat(item.oddsList3[2]);
        }

        float scorePart2;
        if (item.scoreChoices[5]) {
            scorePart2 = Float.parseFloat(item.oddsList5[5]);
            if (!(scorePart2 > 0.0F)) {
                scorePart2 = 0.0F;
            }
        } else {
            scorePart2 = 0.0F;
        }

        float score2;
        if (item.scoreChoices[8]) {
            score2 = Float.parseFloat(item.oddsList5[8]);
            if (!(scorePart2 < score2)) {
                score2 = scorePart2;
            }
        } else {
            score2 = scorePart2;
        }

        float handicapOdds2;
        // Groups 2, 5 and 9 move up one step: entry 0 for d of 3 or more, entry 1 for exactly 2,
        // and entry 2 below that.
        if (d >= 3) {
            if (item.handicapChoices[0]) {
                handicapOdds2 = Float.parseFloat(item.oddsList1[0]);
                if (!(handicapOdds2 > 0.0F)) {
                    handicapOdds2 = 0.0F;
                }
            } else {
                handicapOdds2 = 0.0F;
            }
        } else if (d == 2) {
            if (item.handicapChoices[1]) {
                handicapOdds2 = Float.parseFloat(item.oddsList1[1]);
                if (!(handicapOdds2 > 0.0F)) {
                    handicapOdds2 = 0.0F;
                }
            } else {
                handicapOdds2 = 0.0F;
            }
        } else if (item.handicapChoices[2]) {
            handicapOdds2 = Float.parseFloat(item.oddsList1[2]);
            if (!(handicapOdds2 > 0.0F)) {
                handicapOdds2 = 0.0F;
            }
        } else {
            handicapOdds2 = 0.0F;
        }

        // Group 3 reads half-full entry 21 and total-goal entry 3.
        float halfFull3 = 0.0F;
        float goals3 = 0.0F;
        if (item.halfFullChoices[21]) {
            halfFull3 = Float.parseFloat(item.oddsList4[21]);
        }

        if (item.totalGoalChoices[3]) {
            goals3 = Float.parseFloat(item.oddsList3[3]);
        }

        float scorePart3;
        if (item.scoreChoices[2]) {
            scorePart3 = Float.parseFloat(item.oddsList5[2]);
            if (!(scorePart3 > 0.0F)) {
                scorePart3 = 0.0F;
            }
        } else {
            scorePart3 = 0.0F;
        }

        if (item.scoreChoices[5]) {
            float candidate = Float.parseFloat(item.oddsList5[5]);
            if (scorePart3 < candidate) {
                scorePart3 = candidate;
            }
        }

        float score3;
        if (item.scoreChoices[8]) {
            score3 = Float.parseFloat(item.oddsList5[8]);
            if (!(scorePart3 < score3)) {
                score3 = scorePart3;
            }
        } else {
            score3 = scorePart3;
        }

        // Same handicap selection as group 1.
        float handicapOdds3;
        if (d >= 2) {
            if (item.handicapChoices[0]) {
                handicapOdds3 = Float.parseFloat(item.oddsList1[0]);
                if (!(handicapOdds3 > 0.0F)) {
                    handicapOdds3 = 0.0F;
                }
            } else {
                handicapOdds3 = 0.0F;
            }
        } else if (d == 1) {
            if (item.handicapChoices[1]) {
                handicapOdds3 = Float.parseFloat(item.oddsList1[1]);
                if (!(handicapOdds3 > 0.0F)) {
                    handicapOdds3 = 0.0F;
                }
            } else {
                handicapOdds3 = 0.0F;
            }
        } else if (item.handicapChoices[2]) {
            handicapOdds3 = Float.parseFloat(item.oddsList1[2]);
            if (!(handicapOdds3 > 0.0F)) {
                handicapOdds3 = 0.0F;
            }
        } else {
            handicapOdds3 = 0.0F;
        }

        // Group 4 reads half-full entry 22 and, like group 3, total-goal entry 3.
        float halfFull4 = 0.0F;
        float goals4 = 0.0F;
        if (item.halfFullChoices[22]) {
            halfFull4 = Float.parseFloat(item.oddsList4[22]);
        }

        if (item.totalGoalChoices[3]) {
            goals4 = Float.parseFloat(item.oddsList3[3]);
        }

        float scorePart4;
        if (item.scoreChoices[5]) {
            scorePart4 = Float.parseFloat(item.oddsList5[5]);
            if (!(scorePart4 > 0.0F)) {
                scorePart4 = 0.0F;
            }
        } else {
            scorePart4 = 0.0F;
        }

        float score4;
        if (item.scoreChoices[8]) {
            score4 = Float.parseFloat(item.oddsList5[8]);
            if (!(scorePart4 < score4)) {
                score4 = scorePart4;
            }
        } else {
            score4 = scorePart4;
        }

        float handicapOdds4;
        // Groups 4, 8 and 12 use entry 0 for d of 4 or more, entry 1 for exactly 3, and entry 2
        // below that.
        if (d >= 4) {
            if (item.handicapChoices[0]) {
                handicapOdds4 = Float.parseFloat(item.oddsList1[0]);
                if (!(handicapOdds4 > 0.0F)) {
                    handicapOdds4 = 0.0F;
                }
            } else {
                handicapOdds4 = 0.0F;
            }
        } else if (d == 3) {
            if (item.handicapChoices[1]) {
                handicapOdds4 = Float.parseFloat(item.oddsList1[1]);
                if (!(handicapOdds4 > 0.0F)) {
                    handicapOdds4 = 0.0F;
                }
            } else {
                handicapOdds4 = 0.0F;
            }
        } else if (item.handicapChoices[2]) {
            handicapOdds4 = Float.parseFloat(item.oddsList1[2]);
            if (!(handicapOdds4 > 0.0F)) {
                handicapOdds4 = 0.0F;
            }
        } else {
            handicapOdds4 = 0.0F;
        }

        // Group 5 reads half-full entry 23 and total-goal entry 4.
        float halfFull5 = 0.0F;
        float goals5 = 0.0F;
        if (item.halfFullChoices[23]) {
            halfFull5 = Float.parseFloat(item.oddsList4[23]);
        }

        if (item.totalGoalChoices[4]) {
            goals5 = Float.parseFloat(item.oddsList3[4]);
        }

        float scorePart5;
        if (item.scoreChoices[2]) {
            scorePart5 = Float.parseFloat(item.oddsList5[2]);
            if (!(scorePart5 > 0.0F)) {
                scorePart5 = 0.0F;
            }
        } else {
            scorePart5 = 0.0F;
        }

        if (item.scoreChoices[5]) {
            float candidate = Float.parseFloat(item.oddsList5[5]);
            if (scorePart5 < candidate) {
                scorePart5 = candidate;
            }
        }

        float score5;
        if (item.scoreChoices[8]) {
            score5 = Float.parseFloat(item.oddsList5[8]);
            if (!(scorePart5 < score5)) {
                score5 = scorePart5;
            }
        } else {
            score5 = scorePart5;
        }

        float handicapOdds5;
        // Same handicap selection as groups 2 and 9.
        if (d >= 3) {
            if (item.handicapChoices[0]) {
                handicapOdds5 = Float.parseFloat(item.oddsList1[0]);
                if (!(handicapOdds5 > 0.0F)) {
                    handicapOdds5 = 0.0F;
                }
            } else {
                handicapOdds5 = 0.0F;
            }
        } else if (d == 2) {
            if (item.handicapChoices[1]) {
                handicapOdds5 = Float.parseFloat(item.oddsList1[1]);
                if (!(handicapOdds5 > 0.0F)) {
                    handicapOdds5 = 0.0F;
                }
            } else {
                handicapOdds5 = 0.0F;
            }
        } else if (item.handicapChoices[2]) {
            handicapOdds5 = Float.parseFloat(item.oddsList1[2]);
            if (!(handicapOdds5 > 0.0F)) {
                handicapOdds5 = 0.0F;
            }
        } else {
            handicapOdds5 = 0.0F;
        }

        // Group 6 reads half-full entry 24 and total-goal entry 5.
        float halfFull6 = 0.0F;
        float goals6 = 0.0F;
        if (item.halfFullChoices[24]) {
            halfFull6 = Float.parseFloat(item.oddsList4[24]);
        }

        if (item.totalGoalChoices[5]) {
            goals6 = Float.parseFloat(item.oddsList3[5]);
        }

        float scorePart6;
        if (item.scoreChoices[2]) {
            scorePart6 = Float.parseFloat(item.oddsList5[2]);
            if (!(scorePart6 > 0.0F)) {
                scorePart6 = 0.0F;
            }
        } else {
            scorePart6 = 0.0F;
        }

        if (item.scoreChoices[5]) {
            float candidate = Float.parseFloat(item.oddsList5[5]);
            if (scorePart6 < candidate) {
                scorePart6 = candidate;
            }
        }

        float score6;
        if (item.scoreChoices[8]) {
            score6 = Float.parseFloat(item.oddsList5[8]);
            if (!(scorePart6 < score6)) {
                score6 = scorePart6;
            }
        } else {
            score6 = scorePart6;
        }

        float handicapOdds6;
        // Same handicap selection as groups 1 and 3.
        if (d >= 2) {
            if (item.handicapChoices[0]) {
                handicapOdds6 = Float.parseFloat(item.oddsList1[0]);
                if (!(handicapOdds6 > 0.0F)) {
                    handicapOdds6 = 0.0F;
                }
            } else {
                handicapOdds6 = 0.0F;
            }
        } else if (d == 1) {
            if (item.handicapChoices[1]) {
                handicapOdds6 = Float.parseFloat(item.oddsList1[1]);
                if (!(handicapOdds6 > 0.0F)) {
                    handicapOdds6 = 0.0F;
                }
            } else {
                handicapOdds6 = 0.0F;
            }
        } else if (item.handicapChoices[2]) {
            handicapOdds6 = Float.parseFloat(item.oddsList1[2]);
            if (!(handicapOdds6 > 0.0F)) {
                handicapOdds6 = 0.0F;
            }
        } else {
            handicapOdds6 = 0.0F;
        }

        // Group 7 reads half-full entry 25 and total-goal entry 4.
        float halfFull7 = 0.0F;
        float goals7 = 0.0F;
        if (item.halfFullChoices[25]) {
            halfFull7 = Float.parseFloat(item.oddsList4[25]);
        }

        if (item.totalGoalChoices[4]) {
            goals7 = Float.parseFloat(item.oddsList3[4]);
        }

        float scorePart7;
        if (item.scoreChoices[5]) {
            scorePart7 = Float.parseFloat(item.oddsList5[5]);
            if (!(scorePart7 > 0.0F)) {
                scorePart7 = 0.0F;
            }
        } else {
            scorePart7 = 0.0F;
        }

        float score7;
        if (item.scoreChoices[8]) {
            score7 = Float.parseFloat(item.oddsList5[8]);
            if (!(scorePart7 < score7)) {
                score7 = scorePart7;
            }
        } else {
            score7 = scorePart7;
        }

        float handicapOdds7;
        // Groups 7 and 11 use entry 0 for d of 5 or more, entry 1 for exactly 4, and entry 2 below
        // that.
        if (d >= 5) {
            if (item.handicapChoices[0]) {
                handicapOdds7 = Float.parseFloat(item.oddsList1[0]);
                if (!(handicapOdds7 > 0.0F)) {
                    handicapOdds7 = 0.0F;
                }
            } else {
                handicapOdds7 = 0.0F;
            }
        } else if (d == 4) {
            if (item.handicapChoices[1]) {
                handicapOdds7 = Float.parseFloat(item.oddsList1[1]);
                if (!(handicapOdds7 > 0.0F)) {
                    handicapOdds7 = 0.0F;
                }
            } else {
                handicapOdds7 = 0.0F;
            }
        } else if (item.handicapChoices[2]) {
            handicapOdds7 = Float.parseFloat(item.oddsList1[2]);
            if (!(handicapOdds7 > 0.0F)) {
                handicapOdds7 = 0.0F;
            }
        } else {
            handicapOdds7 = 0.0F;
        }

        // Group 8 reads half-full entry 26 and total-goal entry 5.
        float halfFull8 = 0.0F;
        float goals8 = 0.0F;
        if (item.halfFullChoices[26]) {
            halfFull8 = Float.parseFloat(item.oddsList4[26]);
        }

        if (item.totalGoalChoices[5]) {
            goals8 = Float.parseFloat(item.oddsList3[5]);
        }

        float scorePart8;
        if (item.scoreChoices[2]) {
            scorePart8 = Float.parseFloat(item.oddsList5[2]);
            if (!(scorePart8 > 0.0F)) {
                scorePart8 = 0.0F;
            }
        } else {
            scorePart8 = 0.0F;
        }

        if (item.scoreChoices[5]) {
            float candidate = Float.parseFloat(item.oddsList5[5]);
            if (scorePart8 < candidate) {
                scorePart8 = candidate;
            }
        }

        float score8;
        if (item.scoreChoices[8]) {
            score8 = Float.parseFloat(item.oddsList5[8]);
            if (!(scorePart8 < score8)) {
                score8 = scorePart8;
            }
        } else {
            score8 = scorePart8;
        }

        float handicapOdds8;
        // Same handicap selection as groups 4 and 12.
        if (d >= 4) {
            if (item.handicapChoices[0]) {
                handicapOdds8 = Float.parseFloat(item.oddsList1[0]);
                if (!(handicapOdds8 > 0.0F)) {
                    handicapOdds8 = 0.0F;
                }
            } else {
                handicapOdds8 = 0.0F;
            }
        } else if (d == 3) {
            if (item.handicapChoices[1]) {
                handicapOdds8 = Float.parseFloat(item.oddsList1[1]);
                if (!(handicapOdds8 > 0.0F)) {
                    handicapOdds8 = 0.0F;
                }
            } else {
                handicapOdds8 = 0.0F;
            }
        } else if (item.handicapChoices[2]) {
            handicapOdds8 = Float.parseFloat(item.oddsList1[2]);
            if (!(handicapOdds8 > 0.0F)) {
                handicapOdds8 = 0.0F;
            }
        } else {
            handicapOdds8 = 0.0F;
        }

        // Group 9 reads half-full entry 27 and total-goal entry 6.
        float halfFull9 = 0.0F;
        float goals9 = 0.0F;
        if (item.halfFullChoices[27]) {
            halfFull9 = Float.parseFloat(item.oddsList4[27]);
        }

        if (item.totalGoalChoices[6]) {
            goals9 = Float.parseFloat(item.oddsList3[6]);
        }

        float scorePart9;
        if (item.scoreChoices[2]) {
            scorePart9 = Float.parseFloat(item.oddsList5[2]);
            if (!(scorePart9 > 0.0F)) {
                scorePart9 = 0.0F;
            }
        } else {
            scorePart9 = 0.0F;
        }

        if (item.scoreChoices[5]) {
            float candidate = Float.parseFloat(item.oddsList5[5]);
            if (scorePart9 < candidate) {
                scorePart9 = candidate;
            }
        }

        float score9;
        if (item.scoreChoices[8]) {
            score9 = Float.parseFloat(item.oddsList5[8]);
            if (!(scorePart9 < score9)) {
                score9 = scorePart9;
            }
        } else {
            score9 = scorePart9;
        }

        float handicapOdds9;
        // Same handicap selection as groups 2 and 5.
        if (d >= 3) {
            if (item.handicapChoices[0]) {
                handicapOdds9 = Float.parseFloat(item.oddsList1[0]);
                if (!(handicapOdds9 > 0.0F)) {
                    handicapOdds9 = 0.0F;
                }
            } else {
                handicapOdds9 = 0.0F;
            }
        } else if (d == 2) {
            if (item.handicapChoices[1]) {
                handicapOdds9 = Float.parseFloat(item.oddsList1[1]);
                if (!(handicapOdds9 > 0.0F)) {
                    handicapOdds9 = 0.0F;
                }
            } else {
                handicapOdds9 = 0.0F;
            }
        } else if (item.handicapChoices[2]) {
            handicapOdds9 = Float.parseFloat(item.oddsList1[2]);
            if (!(handicapOdds9 > 0.0F)) {
                handicapOdds9 = 0.0F;
            }
        } else {
            handicapOdds9 = 0.0F;
        }

        // Group 10 reads half-full entry 28 and total-goal entry 5.
        float halfFull10 = 0.0F;
        float goals10 = 0.0F;
        if (item.halfFullChoices[28]) {
            halfFull10 = Float.parseFloat(item.oddsList4[28]);
        }

        if (item.totalGoalChoices[5]) {
            goals10 = Float.parseFloat(item.oddsList3[5]);
        }

        float scorePart10;
        if (item.scoreChoices[5]) {
            scorePart10 = Float.parseFloat(item.oddsList5[5]);
            if (!(scorePart10 > 0.0F)) {
                scorePart10 = 0.0F;
            }
        } else {
            scorePart10 = 0.0F;
        }

        float score10;
        if (item.scoreChoices[8]) {
            score10 = Float.parseFloat(item.oddsList5[8]);
            if (!(scorePart10 < score10)) {
                score10 = scorePart10;
            }
        } else {
            score10 = scorePart10;
        }

        float handicapOdds10;
        // The highest thresholds in the class: entry 0 for d of 6 or more, entry 1 for exactly 5,
        // and entry 2 below that.
        if (d >= 6) {
            if (item.handicapChoices[0]) {
                handicapOdds10 = Float.parseFloat(item.oddsList1[0]);
                if (!(handicapOdds10 > 0.0F)) {
                    handicapOdds10 = 0.0F;
                }
            } else {
                handicapOdds10 = 0.0F;
            }
        } else if (d == 5) {
            if (item.handicapChoices[1]) {
                handicapOdds10 = Float.parseFloat(item.oddsList1[1]);
                if (!(handicapOdds10 > 0.0F)) {
                    handicapOdds10 = 0.0F;
                }
            } else {
                handicapOdds10 = 0.0F;
            }
        } else if (item.handicapChoices[2]) {
            handicapOdds10 = Float.parseFloat(item.oddsList1[2]);
            if (!(handicapOdds10 > 0.0F)) {
                handicapOdds10 = 0.0F;
            }
        } else {
            handicapOdds10 = 0.0F;
        }

        // Group 11 reads half-full entry 29 and total-goal entry 6.
        float halfFull11 = 0.0F;
        float goals11 = 0.0F;
        if (item.halfFullChoices[29]) {
            halfFull11 = Float.parseFloat(item.oddsList4[29]);
        }

        if (item.totalGoalChoices[6]) {
            goals11 = Float.parseFloat(item.oddsList3[6]);
        }

        float scorePart11;
        if (item.scoreChoices[2]) {
            scorePart11 = Float.parseFloat(item.oddsList5[2]);
            if (!(scorePart11 > 0.0F)) {
                scorePart11 = 0.0F;
            }
        } else {
            scorePart11 = 0.0F;
        }

        if (item.scoreChoices[5]) {
            float candidate = Float.parseFloat(item.oddsList5[5]);
            if (scorePart11 < candidate) {
                scorePart11 = candidate;
            }
        }

        float score11;
        if (item.scoreChoices[8]) {
            score11 = Float.parseFloat(item.oddsList5[8]);
            if (!(scorePart11 < score11)) {
                score11 = scorePart11;
            }
        } else {
            score11 = scorePart11;
        }

        float handicapOdds11;
        // Same handicap selection as group 7.
        if (d >= 5) {
            if (item.handicapChoices[0]) {
                handicapOdds11 = Float.parseFloat(item.oddsList1[0]);
                if (!(handicapOdds11 > 0.0F)) {
                    handicapOdds11 = 0.0F;
                }
            } else {
                handicapOdds11 = 0.0F;
            }
        } else if (d == 4) {
            if (item.handicapChoices[1]) {
                handicapOdds11 = Float.parseFloat(item.oddsList1[1]);
                if (!(handicapOdds11 > 0.0F)) {
                    handicapOdds11 = 0.0F;
                }
            } else {
                handicapOdds11 = 0.0F;
            }
        } else if (item.handicapChoices[2]) {
            handicapOdds11 = Float.parseFloat(item.oddsList1[2]);
            if (!(handicapOdds11 > 0.0F)) {
                handicapOdds11 = 0.0F;
            }
        } else {
            handicapOdds11 = 0.0F;
        }

        // Group 12 reads half-full entry 30, the highest fixed half-full index in the class, and
        // total-goal entry 7.
        float halfFull12 = 0.0F;
        float goals12 = 0.0F;
        if (item.halfFullChoices[30]) {
            halfFull12 = Float.parseFloat(item.oddsList4[30]);
        }

        if (item.totalGoalChoices[7]) {
            goals12 = Float.parseFloat(item.oddsList3[7]);
        }

        float scorePart12;
        if (item.scoreChoices[2]) {
            scorePart12 = Float.parseFloat(item.oddsList5[2]);
            if (!(scorePart12 > 0.0F)) {
                scorePart12 = 0.0F;
            }
        } else {
            scorePart12 = 0.0F;
        }

        if (item.scoreChoices[5]) {
            float candidate = Float.parseFloat(item.oddsList5[5]);
            if (scorePart12 < candidate) {
                scorePart12 = candidate;
            }
        }

        float score12;
        if (item.scoreChoices[8]) {
            score12 = Float.parseFloat(item.oddsList5[8]);
            if (!(scorePart12 < score12)) {
                score12 = scorePart12;
            }
        } else {
            score12 = scorePart12;
        }

        float handicapOdds12;
        // Same handicap selection as groups 4 and 8.
        if (d >= 4) {
            if (item.handicapChoices[0]) {
                handicapOdds12 = Float.parseFloat(item.oddsList1[0]);
                if (!(handicapOdds12 > 0.0F)) {
                    handicapOdds12 = 0.0F;
                }
            } else {
                handicapOdds12 = 0.0F;
            }
        } else if (d == 3) {
            if (item.handicapChoices[1]) {
                handicapOdds12 = Float.parseFloat(item.oddsList1[1]);
                if (!(handicapOdds12 > 0.0F)) {
                    handicapOdds12 = 0.0F;
                }
            } else {
                handicapOdds12 = 0.0F;
            }
        } else if (item.handicapChoices[2]) {
            handicapOdds12 = Float.parseFloat(item.oddsList1[2]);
            if (!(handicapOdds12 > 0.0F)) {
                handicapOdds12 = 0.0F;
            }
        } else {
            handicapOdds12 = 0.0F;
        }

        // Group totals, summed the same way as in the other two builders.
        float diffOdds_0 = halfFull0 + goals0 + score0 + handicapOdds0;
        float diffOdds_1 = halfFull1 + goals1 + score1 + handicapOdds1;
        float diffOdds_2 = halfFull2 + goals2 + score2 + handicapOdds2;
        float diffOdds_3 = halfFull3 + goals3 + score3 + handicapOdds3;
        float diffOdds_4 = halfFull4 + goals4 + score4 + handicapOdds4;
        float diffOdds_5 = halfFull5 + goals5 + score5 + handicapOdds5;
        float diffOdds_6 = halfFull6 + goals6 + score6 + handicapOdds6;
        float diffOdds_7 = halfFull7 + goals7 + score7 + handicapOdds7;
        float diffOdds_8 = halfFull8 + goals8 + score8 + handicapOdds8;
        float diffOdds_9 = halfFull9 + goals9 + score9 + handicapOdds9;
        float diffOdds_10 = halfFull10 + goals10 + score10 + handicapOdds10;
        float diffOdds_11 = halfFull11 + goals11 + score11 + handicapOdds11;
        float diffOdds_12 = halfFull12 + goals12 + score12 + handicapOdds12;
        int diffOddsIndex = 0;
        StringBuffer finalCode = new StringBuffer();
        // Floors the first total at zero, so only a strictly positive later total can move the
        // index off group 0.
        if (diffOdds_0 > 0.0F) {
            diffOddsIndex = 0;
        } else {
            diffOdds_0 = 0.0F;
        }

        // The same strict running-maximum scan as in buildRestBets, extended to thirteen groups;
        // diffOdds_12 ends up holding the best total.
        if (diffOdds_0 < diffOdds_1) {
            diffOddsIndex = 1;
        } else {
            diffOdds_1 = diffOdds_0;
        }

        if (diffOdds_1 < diffOdds_2) {
            diffOddsIndex = 2;
        } else {
            diffOdds_2 = diffOdds_1;
        }

        if (diffOdds_2 < diffOdds_3) {
            diffOddsIndex = 3;
        } else {
            diffOdds_3 = diffOdds_2;
        }

        if (diffOdds_3 < diffOdds_4) {
            diffOddsIndex = 4;
        } else {
            diffOdds_4 = diffOdds_3;
        }

        if (diffOdds_4 < diffOdds_5) {
            diffOddsIndex = 5;
        } else {
            diffOdds_5 = diffOdds_4;
        }

        if (diffOdds_5 < diffOdds_6) {
            diffOddsIndex = 6;
        } else {
            diffOdds_6 = diffOdds_5;
        }

        if (diffOdds_6 < diffOdds_7) {
            diffOddsIndex = 7;
        } else {
            diffOdds_7 = diffOdds_6;
        }

        if (diffOdds_7 < diffOdds_8) {
            diffOddsIndex = 8;
        } else {
            diffOdds_8 = diffOdds_7;
        }

        if (diffOdds_8 < diffOdds_9) {
            diffOddsIndex = 9;
        } else {
            diffOdds_9 = diffOdds_8;
        }

        if (diffOdds_9 < diffOdds_10) {
            diffOddsIndex = 10;
        } else {
            diffOdds_10 = diffOdds_9;
        }

        if (diffOdds_10 < diffOdds_11) {
            diffOddsIndex = 11;
        } else {
            diffOdds_11 = diffOdds_10;
        }

        if (diffOdds_11 < diffOdds_12) {
            diffOddsIndex = 12;
        } else {
            diffOdds_12 = diffOdds_11;
        }

        // The win/lose entry goes first, then the chosen group's entries below.
        if (spfCount != 0.0F) {
            finalCode.append("320.");
            finalCode.append(item.matchId);
            finalCode.append("-" + spfCount);
            finalCode.append(",");
        }

        // Exactly one branch runs, because diffOddsIndex holds a single value from 0 to 12.
        if (diffOddsIndex == 0) {
            if (halfFull0 != 0.0F) {
                finalCode.append("302.");
                finalCode.append(item.matchId);
                finalCode.append("-" + halfFull0);
                finalCode.append(",");
            }

            if (goals0 != 0.0F) {
                finalCode.append("303.");
                finalCode.append(item.matchId);
                finalCode.append("-" + goals0);
                finalCode.append(",");
            }

            if (score0 != 0.0F) {
                finalCode.append("304.");
                finalCode.append(item.matchId);
                finalCode.append("-" + score0);
                finalCode.append(",");
            }

            if (handicapOdds0 != 0.0F) {
                finalCode.append("301.");
                finalCode.append(item.matchId);
                finalCode.append("-" + handicapOdds0);
                finalCode.append(",");
            }
        } else if (diffOddsIndex == 1) {
            if (halfFull1 != 0.0F) {
                finalCode.append("302.");
                finalCode.append(item.matchId);
                finalCode.append("-" + halfFull1);
                finalCode.append(",");
            }

            if (goals1 != 0.0F) {
                finalCode.append("303.");
                finalCode.append(item.matchId);
                finalCode.append("-" + goals1);
                finalCode.append(",");
            }

            if (score1 != 0.0F) {
                finalCode.append("304.");
                finalCode.append(item.matchId);
                finalCode.append("-" + score1);
                finalCode.append(",");
            }

            if (handicapOdds1 != 0.0F) {
                finalCode.append("301.");
                finalCode.append(item.matchId);
                finalCode.append("-" + handicapOdds1);
                finalCode.append(",");
            }
        } else if (diffOddsIndex == 2) {
            if (halfFull2 != 0.0F) {
                finalCode.append("302.");
                finalCode.append(item.matchId);
                finalCode.append("-" + halfFull2);
                finalCode.append(",");
            }

            if (goals2 != 0.0F) {
                finalCode.append("303.");
                finalCode.append(item.matchId);
                finalCode.append("-" + goals2);
                finalCode.append(",");
            }

            if (score2 != 0.0F) {
                finalCode.append("304.");
                finalCode.append(item.matchId);
                finalCode.append("-" + score2);
                finalCode.append(",");
            }

            if (handicapOdds2 != 0.0F) {
                finalCode.append("301.");
                finalCode.append(item.matchId);
                finalCode.append("-" + handicapOdds2);
                finalCode.append(",");
            }
        } else if (diffOddsIndex == 3) {
            if (halfFull3 != 0.0F) {
                finalCode.append("302.");
                finalCode.append(item.matchId);
                finalCode.append("-" + halfFull3);
                finalCode.append(",");
            }

            if (goals3 != 0.0F) {
                finalCode.append("303.");
                finalCode.append(item.matchId);
                finalCode.append("-" + goals3);
                finalCode.append(",");
            }

            if (score3 != 0.0F) {
                finalCode.append("304.");
                finalCode.append(item.matchId);
                finalCode.append("-" + score3);
                finalCode.append(",");
            }

            if (handicapOdds3 != 0.0F) {
                finalCode.append("301.");
                finalCode.append(item.matchId);
                finalCode.append("-" + handicapOdds3);
                finalCode.append(",");
            }
        } else if (diffOddsIndex == 4) {
            if (halfFull4 != 0.0F) {
                finalCode.append("302.");
                finalCode.append(item.matchId);
                finalCode.append("-" + halfFull4);
                finalCode.append(",");
            }

            if (goals4 != 0.0F) {
                finalCode.append("303.");
                finalCode.append(item.matchId);
                finalCode.append("-" + goals4);
                finalCode.append(",");
            }

            if (score4 != 0.0F) {
                finalCode.append("304.");
                finalCode.append(item.matchId);
                finalCode.append("-" + score4);
                finalCode.append(",");
            }

            if (handicapOdds4 != 0.0F) {
                finalCode.append("301.");
                finalCode.append(item.matchId);
                finalCode.append("-" + handicapOdds4);
                finalCode.append(",");
            }
        } else if (diffOddsIndex == 5) {
            if (halfFull5 != 0.0F) {
                finalCode.append("302.");
                finalCode.append(item.matchId);
                finalCode.append("-" + halfFull5);
                finalCode.append(",");
            }

            if (goals5 != 0.0F) {
                finalCode.append("303.");
                finalCode.append(item.matchId);
                finalCode.append("-" + goals5);
                finalCode.append(",");
            }

            if (score5 != 0.0F) {
                finalCode.append("304.");
                finalCode.append(item.matchId);
                finalCode.append("-" + score5);
                finalCode.append(",");
            }

            if (handicapOdds5 != 0.0F) {
                finalCode.append("301.");
                finalCode.append(item.matchId);
                finalCode.append("-" + handicapOdds5);
                finalCode.append(",");
            }
        } else if (diffOddsIndex == 6) {
            if (halfFull6 != 0.0F) {
                finalCode.append("302.");
                finalCode.append(item.matchId);
                finalCode.append("-" + halfFull6);
                finalCode.append(",");
            }

            if (goals6 != 0.0F) {
                finalCode.append("303.");
                finalCode.append(item.matchId);
                finalCode.append("-" + goals6);
                finalCode.append(",");
            }

            if (score6 != 0.0F) {
                finalCode.append("304.");
                finalCode.append(item.matchId);
                finalCode.append("-" + score6);
                finalCode.append(",");
            }

            if (handicapOdds6 != 0.0F) {
                finalCode.append("301.");
                finalCode.append(item.matchId);
                finalCode.append("-" + handicapOdds6);
                finalCode.append(",");
            }
        } else if (diffOddsIndex == 7) {
            if (halfFull7 != 0.0F) {
                finalCode.append("302.");
                finalCode.append(item.matchId);
                finalCode.append("-" + halfFull7);
                finalCode.append(",");
            }

            if (goals7 != 0.0F) {
                finalCode.append("303.");
                finalCode.append(item.matchId);
                finalCode.append("-" + goals7);
                finalCode.append(",");
            }

            if (score7 != 0.0F) {
                finalCode.append("304.");
                finalCode.append(item.matchId);
                finalCode.append("-" + score7);
                finalCode.append(",");
            }

            if (handicapOdds7 != 0.0F) {
                finalCode.append("301.");
                finalCode.append(item.matchId);
                finalCode.append("-" + handicapOdds7);
                finalCode.append(",");
            }
        } else if (diffOddsIndex == 8) {
            if (halfFull8 != 0.0F) {
                finalCode.append("302.");
                finalCode.append(item.matchId);
                finalCode.append("-" + halfFull8);
                finalCode.append(",");
            }

            if (goals8 != 0.0F) {
                finalCode.append("303.");
                finalCode.append(item.matchId);
                finalCode.append("-" + goals8);
                finalCode.append(",");
            }

            if (score8 != 0.0F) {
                finalCode.append("304.");
                finalCode.append(item.matchId);
                finalCode.append("-" + score8);
                finalCode.append(",");
            }

            if (handicapOdds8 != 0.0F) {
                finalCode.append("301.");
                finalCode.append(item.matchId);
                finalCode.append("-" + handicapOdds8);
                finalCode.append(",");
            }
        } else if (diffOddsIndex == 9) {
            if (halfFull9 != 0.0F) {
                finalCode.append("302.");
                finalCode.append(item.matchId);
                finalCode.append("-" + halfFull9);
                finalCode.append(",");
            }

            if (goals9 != 0.0F) {
                finalCode.append("303.");
                finalCode.append(item.matchId);
                finalCode.append("-" + goals9);
                finalCode.append(",");
            }

            if (score9 != 0.0F) {
                finalCode.append("304.");
                finalCode.append(item.matchId);
                finalCode.append("-" + score9);
                finalCode.append(",");
            }

            if (handicapOdds9 != 0.0F) {
                finalCode.append("301.");
                finalCode.append(item.matchId);
                finalCode.append("-" + handicapOdds9);
                finalCode.append(",");
            }
        } else if (diffOddsIndex == 10) {
            if (halfFull10 != 0.0F) {
                finalCode.append("302.");
                finalCode.append(item.matchId);
                finalCode.append("-" + halfFull10);
                finalCode.append(",");
            }

            if (goals10 != 0.0F) {
                finalCode.append("303.");
                finalCode.append(item.matchId);
                finalCode.append("-" + goals10);
                finalCode.append(",");
            }

            if (score10 != 0.0F) {
                finalCode.append("304.");
                finalCode.append(item.matchId);
                finalCode.append("-" + score10);
                finalCode.append(",");
            }

            if (handicapOdds10 != 0.0F) {
                finalCode.append("301.");
                finalCode.append(item.matchId);
                finalCode.append("-" + handicapOdds10);
                finalCode.append(",");
            }
        } else if (diffOddsIndex == 11) {
            if (halfFull11 != 0.0F) {
                finalCode.append("302.");
                finalCode.append(item.matchId);
                finalCode.append("-" + halfFull11);
                finalCode.append(",");
            }

            if (goals11 != 0.0F) {
                finalCode.append("303.");
                finalCode.append(item.matchId);
                finalCode.append("-" + goals11);
                finalCode.append(",");
            }

            if (score11 != 0.0F) {
                finalCode.append("304.");
                finalCode.append(item.matchId);
                finalCode.append("-" + score11);
                finalCode.append(",");
            }

            if (handicapOdds11 != 0.0F) {
                finalCode.append("301.");
                finalCode.append(item.matchId);
                finalCode.append("-" + handicapOdds11);
                finalCode.append(",");
            }
        } else if (diffOddsIndex == 12) {
            if (halfFull12 != 0.0F) {
                finalCode.append("302.");
                finalCode.append(item.matchId);
                finalCode.append("-" + halfFull12);
                finalCode.append(",");
            }

            if (goals12 != 0.0F) {
                finalCode.append("303.");
                finalCode.append(item.matchId);
                finalCode.append("-" + goals12);
                finalCode.append(",");
            }

            if (score12 != 0.0F) {
                finalCode.append("304.");
                finalCode.append(item.matchId);
                finalCode.append("-" + score12);
                finalCode.append(",");
            }

            if (handicapOdds12 != 0.0F) {
                finalCode.append("301.");
                finalCode.append(item.matchId);
                finalCode.append("-" + handicapOdds12);
                finalCode.append(",");
            }
        }

        // This total feeds the last comparison in buildBetString, which takes this code only when
        // the total is strictly larger than the best of the first two candidates.
        float odds = spfCount + diffOdds_12;
        String[] pair = new String[]{ odds + "", finalCode.toString() };
        return pair;
    }

    /**
     * Reports whether any half-full flag is set, stopping at the first true one. An empty array
     * gives false, and a null array throws NullPointerException when its length is read.
     */
    private static boolean hasMarkedEntry(BetItem item) {
        boolean hasAny = false;
        boolean[] choices = item.halfFullChoices;
        int length = choices.length;

        // Breaking at the first set flag skips the rest of the array, since one true flag already
        // decides the result.
        for (int i = 0; i < length; i++) {
            if (choices[i]) {
                hasAny = true;
                break;
            }
        }
        return hasAny;
    }
}
