/*
 * Classifies lottery play codes and builds the play menus for several game families. A play code
 * is a string of the form prefix-play-variant, such as "107-05-01" or "31-05-D-01". Each is*
 * predicate compares its argument with fixed literals, so it returns false for null or for any
 * code it does not list. The get*PlayLists builders choose a table of {code, name[, bonus]} rows
 * by game code and pass it through toPlayModels, which always yields a pair of lists: main plays
 * first, dan-tuo plays second. normalizeDanCode maps a dan-tuo code to the plain code that
 * getPlayCodeLists shows for the same play in its main list; all methods are static and need no
 * call order.
 */
package com.brarevio.lottery.uitl;

import com.brarevio.lottery.model.PlayCodeModel;

import java.util.ArrayList;

/**
 * Final and stateless: every member is a static method, and none reads or writes shared data, so
 * calls can come in any order.
 */
public final class PlayCodeUtil {
    /**
     * True for the plain 任选5 codes of the five prefixes that getPlayCodeLists covers ("31", 107,
     * sh115, 106, xj115): the S and M forms for "31" and variants 01 and 02 for the rest. The
     * menus list only the S form and variant 01; the dan-tuo codes belong to isDan05.
     */
    public static boolean isPrimary05(String s) {
        if("31-05-S-01".equals(s) || "31-05-M-01".equals(s) || "107-05-01".equals(s)||"107-05-02".equals(s)
                ||"sh115-05-01".equals(s)||"sh115-05-02".equals(s)|| "106-05-01".equals(s)||"106-05-02".equals(s)
                || "xj115-05-01".equals(s)||"xj115-05-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Dan-tuo side of isPrimary05, with one code per prefix: the D form for "31" and variant 03
     * elsewhere. These are the 任选5胆拖 rows in index 1 of getPlayCodeLists.
     */
    public static boolean isDan05(String s) {

        if("31-05-D-01".equals(s) || "107-05-03".equals(s) || "sh115-05-03".equals(s) || "106-05-03".equals(s)
                || "xj115-05-03".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Same pattern as isPrimary05 for play 06, which getPlayCodeLists lists as 任选6.
     */
    public static boolean isPrimary06(String s) {
        if("31-06-S-01".equals(s) || "31-06-M-01".equals(s) || "107-06-01".equals(s)||"107-06-02".equals(s)
                ||"sh115-06-01".equals(s)||"sh115-06-02".equals(s)|| "106-06-01".equals(s)||"106-06-02".equals(s)
                || "xj115-06-01".equals(s)||"xj115-06-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Dan-tuo codes of play 06 (任选6胆拖); normalizeDanCode turns each into a code that isPrimary06
     * accepts.
     */
    public static boolean isDan06(String s) {

        if("31-06-D-01".equals(s) || "107-06-03".equals(s) || "sh115-06-03".equals(s) || "106-06-03".equals(s)
                || "xj115-06-03".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Same pattern as isPrimary05 for play 07 (任选7).
     */
    public static boolean isPrimary07(String s) {
        if("31-07-S-01".equals(s) || "31-07-M-01".equals(s) || "107-07-01".equals(s)||"107-07-02".equals(s)
                ||"sh115-07-01".equals(s)||"sh115-07-02".equals(s)|| "106-07-01".equals(s)||"106-07-02".equals(s)
                || "xj115-07-01".equals(s)||"xj115-07-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Dan-tuo codes of play 07 (任选7胆拖), one per prefix.
     */
    public static boolean isDan07(String s) {

        if("31-07-D-01".equals(s) || "107-07-03".equals(s) || "sh115-07-03".equals(s) || "106-07-03".equals(s)
                || "xj115-07-03".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Same pattern as isPrimary05 for play 08, the last 任选 play in getPlayCodeLists (任选8).
     */
    public static boolean isPrimary08(String s) {
        if("31-08-S-01".equals(s) || "31-08-M-01".equals(s) || "107-08-01".equals(s)||"107-08-02".equals(s)
                ||"sh115-08-01".equals(s)||"sh115-08-02".equals(s)|| "106-08-01".equals(s)||"106-08-02".equals(s)
                || "xj115-08-01".equals(s)||"xj115-08-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Dan-tuo codes of play 08 (任选8胆拖); "31-08-D-01" normalizes to "31-08-S-01".
     */
    public static boolean isDan08(String s) {

        if("31-08-D-01".equals(s) || "107-08-03".equals(s) || "sh115-08-03".equals(s) || "106-08-03".equals(s)
                || "xj115-08-03".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 五星直选 (play 05) of the "018" and "006" prefixes in variants 01 and 02;
     * getStarPlayLists lists only variant 01.
     */
    public static boolean isFiveStarDirect(String s) {

        if("018-05-01".equals(s) || "018-05-02".equals(s) || "006-05-01".equals(s) || "006-05-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 五星通选, play 13 of the "018" and "006" prefixes.
     */
    public static boolean isFiveStarPass(String s) {

        if("018-13-01".equals(s) || "018-13-02".equals(s) || "006-13-01".equals(s) || "006-13-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 三星直选, play 03 of the star prefixes.
     */
    public static boolean isThreeStarDirect(String s) {

        if("018-03-01".equals(s) || "018-03-02".equals(s) || "006-03-01".equals(s) || "006-03-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 三星组三, play 07 of the star prefixes.
     */
    public static boolean isThreeStarGroup3(String s) {

        if("018-07-01".equals(s) || "018-07-02".equals(s) || "006-07-01".equals(s) || "006-07-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 三星组六, play 08. The dan-tuo code 08-03 is not accepted here. It must first pass
     * through normalizeDanCode, which maps it to 08-01 when AppUtils.isShishicaiGame accepts the
     * lottery id.
     */
    public static boolean isThreeStarGroup6(String s) {

        if("018-08-01".equals(s) || "018-08-02".equals(s) || "006-08-01".equals(s) || "006-08-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 二星直选, play 02 of the star prefixes.
     */
    public static boolean isTwoStarDirect(String s) {

        if("018-02-01".equals(s) || "018-02-02".equals(s) || "006-02-01".equals(s) || "006-02-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches play 06, which getStarPlayLists lists as 二星组选.
     */
    public static boolean isTwoStarGroup6(String s) {

        if("018-06-01".equals(s) || "018-06-02".equals(s) || "006-06-01".equals(s) || "006-06-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 一星, play 01 of the star prefixes.
     */
    public static boolean isOneStar(String s) {

        if("018-01-01".equals(s) || "018-01-02".equals(s) || "006-01-01".equals(s) || "006-01-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 大小单双 (play 23), and only in variant 01.
     */
    public static boolean isBigSmallOddEven(String s) {

        if("018-23-01".equals(s) || "006-23-01".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 选一数投 (play 01) for both pick games: prefix 025, which getPickPlayLists uses for
     * "klsf", and prefix cqklsf.
     */
    public static boolean isPickOneNumber(String s) {

        if("025-01-01".equals(s) || "025-01-02".equals(s) || "cqklsf-01-01".equals(s) || "cqklsf-01-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 选一红投 (play 02), and only in variant 01.
     */
    public static boolean isPickOneRed(String s) {

        if("025-02-01".equals(s) || "cqklsf-02-01".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 选二连直, play 04 of the pick prefixes.
     */
    public static boolean isPickTwoStraight(String s) {

        if("025-04-01".equals(s) || "025-04-02".equals(s) || "cqklsf-04-01".equals(s) || "cqklsf-04-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 选二连组 (play 03). Its dan-tuo code 03-03 is accepted only after normalizeDanCode turns
     * it into 03-01.
     */
    public static boolean isPickTwoGroup(String s) {

        if("025-03-01".equals(s) || "025-03-02".equals(s) || "cqklsf-03-01".equals(s) || "cqklsf-03-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 选三前直 (play 09). It also accepts cqklsf-09 codes, although getPickPlayLists lists
     * this play only for "klsf".
     */
    public static boolean isPickThreeStraight(String s) {

        if("025-09-01".equals(s) || "025-09-02".equals(s) || "cqklsf-09-01".equals(s) || "cqklsf-09-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 选三前组 (play 10); like play 09, getPickPlayLists lists it only for "klsf".
     */
    public static boolean isPickThreeGroup(String s) {

        if("025-10-01".equals(s) || "025-10-02".equals(s) || "cqklsf-10-01".equals(s) || "cqklsf-10-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Plays 05 to 08 are 任选2 to 任选5, as getPickPlayLists lists them.
     */
    public static boolean isPickAnyTwo(String s) {

        // Only variants 01 and 02 match. The 任选2胆拖 code 05-03 becomes 05-01 only after
        // normalizeDanCode runs with "klsf" or "cqklsf".
        if("025-05-01".equals(s) || "025-05-02".equals(s) || "cqklsf-05-01".equals(s) || "cqklsf-05-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 任选3, play 06 of the pick prefixes.
     */
    public static boolean isPickAnyThree(String s) {

        if("025-06-01".equals(s) || "025-06-02".equals(s) || "cqklsf-06-01".equals(s) || "cqklsf-06-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 任选4, play 07 of the pick prefixes.
     */
    public static boolean isPickAnyFour(String s) {

        if("025-07-01".equals(s) || "025-07-02".equals(s) || "cqklsf-07-01".equals(s) || "cqklsf-07-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Maps a dan-tuo play code of the given lottery to its plain counterpart.
     */
    public static String normalizeDanCode(String lotteryid, String playCode) {
        // The method branches on lotteryid first and then runs an if-else chain on playCode, so at
        // most one reassignment happens. Any code that is not listed, or any lotteryid that no
        // branch accepts, comes back unchanged. A null lotteryid throws NullPointerException at
        // this first test, because String.endsWith rejects a null argument.
        if("bozhong31".endsWith(lotteryid)){
            // For "31" codes, only the D segment becomes S; the play number and final segment
            // stay. So "31-05-D-01" becomes "31-05-S-01" (任选5), and "31-02-D-02" becomes
            // "31-02-S-02", the 前2组选 entry of getPlayCodeLists.
            if ("31-02-D-01".equals(playCode)) playCode = "31-02-S-01";
            else if ("31-03-D-01".equals(playCode)) playCode = "31-03-S-01";
            else if ("31-04-D-01".equals(playCode)) playCode = "31-04-S-01";
            else if ("31-05-D-01".equals(playCode)) playCode = "31-05-S-01";
            else if ("31-06-D-01".equals(playCode)) playCode = "31-06-S-01";
            else if ("31-07-D-01".equals(playCode)) playCode = "31-07-S-01";
            else if ("31-08-D-01".equals(playCode)) playCode = "31-08-S-01";
            else if ("31-02-D-02".equals(playCode)) playCode = "31-02-S-02";
            else if ("31-03-D-02".equals(playCode)) playCode = "31-03-S-02";
        }else if("sh115".equals(lotteryid)){
            // Variant 03 becomes 01 for plays 02 to 08, 11 and 12, so "sh115-05-03" becomes
            // "sh115-05-01". A code with a different prefix, such as "107-05-03" under lotteryid
            // "sh115", is returned unchanged.
            if ("sh115-02-03".equals(playCode)) playCode = "sh115-02-01"; else
            if ("sh115-03-03".equals(playCode)) playCode = "sh115-03-01"; else
            if ("sh115-04-03".equals(playCode)) playCode = "sh115-04-01"; else
            if ("sh115-05-03".equals(playCode)) playCode = "sh115-05-01"; else
            if ("sh115-06-03".equals(playCode)) playCode = "sh115-06-01"; else
            if ("sh115-07-03".equals(playCode)) playCode = "sh115-07-01"; else
            if ("sh115-08-03".equals(playCode)) playCode = "sh115-08-01"; else
            if ("sh115-11-03".equals(playCode)) playCode = "sh115-11-01"; else
            if ("sh115-12-03".equals(playCode)) playCode = "sh115-12-01";
        }else if("107".equals(lotteryid)){
            // Same mapping as the sh115 branch; only codes starting with "107-" are rewritten.
            if ("107-02-03".equals(playCode)) playCode = "107-02-01"; else
            if ("107-03-03".equals(playCode)) playCode = "107-03-01"; else
            if ("107-04-03".equals(playCode)) playCode = "107-04-01"; else
            if ("107-05-03".equals(playCode)) playCode = "107-05-01"; else
            if ("107-06-03".equals(playCode)) playCode = "107-06-01"; else
            if ("107-07-03".equals(playCode)) playCode = "107-07-01"; else
            if ("107-08-03".equals(playCode)) playCode = "107-08-01"; else
            if ("107-11-03".equals(playCode)) playCode = "107-11-01"; else
            if ("107-12-03".equals(playCode)) playCode = "107-12-01";
        }else if("106".equals(lotteryid)){
            if ("106-02-03".equals(playCode)) playCode = "106-02-01"; else
            if ("106-03-03".equals(playCode)) playCode = "106-03-01"; else
            if ("106-04-03".equals(playCode)) playCode = "106-04-01"; else
            if ("106-05-03".equals(playCode)) playCode = "106-05-01"; else
            if ("106-06-03".equals(playCode)) playCode = "106-06-01"; else
            if ("106-07-03".equals(playCode)) playCode = "106-07-01"; else
            if ("106-08-03".equals(playCode)) playCode = "106-08-01"; else
            if ("106-11-03".equals(playCode)) playCode = "106-11-01"; else
            if ("106-12-03".equals(playCode)) playCode = "106-12-01";
        }else if("xj115".equals(lotteryid)){
            // Same mapping for prefix xj115; plays 01, 09 and 10 have no dan form, so their codes
            // pass through unchanged.
            if ("xj115-02-03".equals(playCode)) playCode = "xj115-02-01"; else
            if ("xj115-03-03".equals(playCode)) playCode = "xj115-03-01"; else
            if ("xj115-04-03".equals(playCode)) playCode = "xj115-04-01"; else
            if ("xj115-05-03".equals(playCode)) playCode = "xj115-05-01"; else
            if ("xj115-06-03".equals(playCode)) playCode = "xj115-06-01"; else
            if ("xj115-07-03".equals(playCode)) playCode = "xj115-07-01"; else
            if ("xj115-08-03".equals(playCode)) playCode = "xj115-08-01"; else
            if ("xj115-11-03".equals(playCode)) playCode = "xj115-11-01"; else
            if ("xj115-12-03".equals(playCode)) playCode = "xj115-12-01";
        }else if("ssq".equals(lotteryid)){
            // Under "ssq" only the single code 001-00-03 is rewritten, to 001-00-01.
            if ("001-00-03".equals(playCode)) playCode = "001-00-01";
        }else if("ChaoJiDaLeTou".equals(lotteryid)){
            // Under "ChaoJiDaLeTou" only 113-00-03 is rewritten, to 113-00-01.
            if ("113-00-03".equals(playCode)) playCode = "113-00-01";
        }else if(AppUtils.isShishicaiGame(lotteryid)){
            // This branch runs only when no earlier branch matched and AppUtils.isShishicaiGame
            // accepts the id. It maps the 三星组六 dan code of "018" or "006" to its 01 variant, which
            // isThreeStarGroup6 matches.
            if ("018-08-03".equals(playCode)) playCode = "018-08-01"; else
            if ("006-08-03".equals(playCode)) playCode = "006-08-01";
        }else if("klsf".equals(lotteryid)){
            // Covers the five dan plays that getPickPlayLists shows for "klsf" (03 and 05 to 08).
            // For example, "025-06-03" becomes "025-06-01", which isPickAnyThree matches.
            if ("025-03-03".equals(playCode)) playCode = "025-03-01"; else
            if ("025-05-03".equals(playCode)) playCode = "025-05-01"; else
            if ("025-06-03".equals(playCode)) playCode = "025-06-01"; else
            if ("025-07-03".equals(playCode)) playCode = "025-07-01"; else
            if ("025-08-03".equals(playCode)) playCode = "025-08-01";
        }else if("cqklsf".equals(lotteryid)){
            // Same five plays as the klsf branch, but only for codes with the cqklsf prefix.
            if ("cqklsf-03-03".equals(playCode)) playCode = "cqklsf-03-01"; else
            if ("cqklsf-05-03".equals(playCode)) playCode = "cqklsf-05-01"; else
            if ("cqklsf-06-03".equals(playCode)) playCode = "cqklsf-06-01"; else
            if ("cqklsf-07-03".equals(playCode)) playCode = "cqklsf-07-01"; else
            if ("cqklsf-08-03".equals(playCode)) playCode = "cqklsf-08-01";
        }
        // Reassigning the parameter changes only this method's local reference, so callers must
        // use the returned value.
        return playCode;
    }


    /**
     * Builds the menu for "bozhong31", sh115, 107, 106 and xj115. Index 0 holds 12 plain plays:
     * 任选2 to 任选8, then 前1直选, 前2/前3直选 and 前2/前3组选. Index 1 holds 9 dan-tuo plays when hasDan is
     * true and is empty otherwise. An unknown gameCode, null included, leaves both tables null, so
     * both lists are empty.
     */
    public static ArrayList<ArrayList<PlayCodeModel>> getPlayCodeLists(String gameCode, boolean hasDan) {
        // Both tables start null, and the branches below fill them. toPlayModels turns a table
        // that stays null into an empty list rather than a null entry.
        String mainLists[][] = null,danLists[][]=null;
        if("bozhong31".equals(gameCode)){
            // The "31" codes keep the play count in the second segment and use the third and
            // fourth segments for the kind. So 前2直选 is "31-02-S-03" (matched by isPrimary09) and
            // 前2组选 is "31-02-S-02" (matched by isPrimary11).
            mainLists =new String[][]{
                    {"31-02-S-01","任选2"},{"31-03-S-01","任选3"},{"31-04-S-01","任选4"},{"31-05-S-01","任选5"},
                    {"31-06-S-01","任选6"},{"31-07-S-01","任选7"},{"31-08-S-01","任选8"},
                    {"31-01-M-01","前1直选"},{"31-02-S-03","前2直选"},{"31-03-S-03","前3直选"},{"31-02-S-02","前2组选"},{"31-03-S-02","前3组选"},
            };
            // Without hasDan, danLists stays null and index 1 of the result is an empty list.
            if (hasDan) {
                // Each entry maps back to a main-list code through normalizeDanCode with lotteryid
                // "bozhong31". For example, "31-03-D-02" (前3组选胆拖) becomes "31-03-S-02" (前3组选).
                danLists =new String[][]{
                        {"31-02-D-01","任选2胆拖"},{"31-03-D-01","任选3胆拖"},{"31-04-D-01","任选4胆拖"},{"31-05-D-01","任选5胆拖"},
                        {"31-06-D-01","任选6胆拖"},{"31-07-D-01","任选7胆拖"},{"31-08-D-01","任选8胆拖"},
                        {"31-02-D-02","前2组选胆拖"},{"31-03-D-02","前3组选胆拖"},
                };
            }
        }else if("sh115".equals(gameCode)){
            // Play numbers line up with the predicates: 01 is isPrimary01, 02 to 08 are
            // isPrimary02 to isPrimary08, and 09 to 12 are isPrimary09 to isPrimary12.
            mainLists =new String[][]{
                    {"sh115-02-01","任选2"},{"sh115-03-01","任选3"},{"sh115-04-01","任选4"},{"sh115-05-01","任选5"},
                    {"sh115-06-01","任选6"},{"sh115-07-01","任选7"},{"sh115-08-01","任选8"},
                    {"sh115-01-01","前1直选"},{"sh115-09-01","前2直选"},{"sh115-10-01","前3直选"},{"sh115-11-01","前2组选"},{"sh115-12-01","前3组选"},
            };
            if (hasDan) {
                // Dan-tuo codes use variant 03 of plays 02 to 08, 11 and 12, which matches the set
                // normalizeDanCode rewrites for sh115.
                danLists =new String[][]{
                        {"sh115-02-03","任选2胆拖"},{"sh115-03-03","任选3胆拖"},{"sh115-04-03","任选4胆拖"},{"sh115-05-03","任选5胆拖"},
                        {"sh115-06-03","任选6胆拖"},{"sh115-07-03","任选7胆拖"},{"sh115-08-03","任选8胆拖"},
                        {"sh115-11-03","前2组选胆拖"},{"sh115-12-03","前3组选胆拖"},
                };
            }
        }else if("107".equals(gameCode)){
            // Same layout as the sh115 table, with prefix 107.
            mainLists =new String[][]{
                    {"107-02-01","任选2"},{"107-03-01","任选3"},{"107-04-01","任选4"},{"107-05-01","任选5"},
                    {"107-06-01","任选6"},{"107-07-01","任选7"},{"107-08-01","任选8"},
                    {"107-01-01","前1直选"},{"107-09-01","前2直选"},{"107-10-01","前3直选"},{"107-11-01","前2组选"},{"107-12-01","前3组选"},
            };
            if (hasDan) {
                danLists =new String[][]{
                        {"107-02-03","任选2胆拖"},{"107-03-03","任选3胆拖"},{"107-04-03","任选4胆拖"},{"107-05-03","任选5胆拖"},
                        {"107-06-03","任选6胆拖"},{"107-07-03","任选7胆拖"},{"107-08-03","任选8胆拖"},
                        {"107-11-03","前2组选胆拖"},{"107-12-03","前3组选胆拖"},
                };
            }
        }else if("106".equals(gameCode)){
            mainLists =new String[][]{
                    {"106-02-01","任选2"},{"106-03-01","任选3"},{"106-04-01","任选4"},{"106-05-01","任选5"},
                    {"106-06-01","任选6"},{"106-07-01","任选7"},{"106-08-01","任选8"},
                    {"106-01-01","前1直选"},{"106-09-01","前2直选"},{"106-10-01","前3直选"},{"106-11-01","前2组选"},{"106-12-01","前3组选"},
            };
            if (hasDan) {
                danLists =new String[][]{
                        {"106-02-03","任选2胆拖"},{"106-03-03","任选3胆拖"},{"106-04-03","任选4胆拖"},{"106-05-03","任选5胆拖"},
                        {"106-06-03","任选6胆拖"},{"106-07-03","任选7胆拖"},{"106-08-03","任选8胆拖"},
                        {"106-11-03","前2组选胆拖"},{"106-12-03","前3组选胆拖"},
                };
            }
        }else if("xj115".equals(gameCode)){
            // Same layout as the sh115 table, with prefix xj115.
            mainLists =new String[][]{
                    {"xj115-02-01","任选2"},{"xj115-03-01","任选3"},{"xj115-04-01","任选4"},{"xj115-05-01","任选5"},
                    {"xj115-06-01","任选6"},{"xj115-07-01","任选7"},{"xj115-08-01","任选8"},
                    {"xj115-01-01","前1直选"},{"xj115-09-01","前2直选"},{"xj115-10-01","前3直选"},{"xj115-11-01","前2组选"},{"xj115-12-01","前3组选"},
            };
            if (hasDan) {
                danLists =new String[][]{
                        {"xj115-02-03","任选2胆拖"},{"xj115-03-03","任选3胆拖"},{"xj115-04-03","任选4胆拖"},{"xj115-05-03","任选5胆拖"},
                        {"xj115-06-03","任选6胆拖"},{"xj115-07-03","任选7胆拖"},{"xj115-08-03","任选8胆拖"},
                        {"xj115-11-03","前2组选胆拖"},{"xj115-12-03","前3组选胆拖"},
                };
            }
        }
        // The outer list always has exactly two entries, main first and dan second, so indexes 0
        // and 1 are always present.
        ArrayList<ArrayList<PlayCodeModel>> playCodeLists=new ArrayList<>();
        playCodeLists.add(toPlayModels(mainLists));
        playCodeLists.add(toPlayModels(danLists));
        return playCodeLists;
    }

    /**
     * Turns each row into a PlayCodeModel: element 0 becomes playCode, element 1 playName, and an
     * optional element 2 bonusStr. Rows keep their table order. A null or empty table gives an
     * empty list, and a row with fewer than two elements throws ArrayIndexOutOfBoundsException.
     */
    private static ArrayList<PlayCodeModel> toPlayModels(String[][] lists) {
        ArrayList<PlayCodeModel> cells=new ArrayList<>();
        PlayCodeModel playlist = new PlayCodeModel();
        if(lists!=null&&lists.length>0){
            for (String[] ls : lists) {
                // A new model per row, so every list entry is a separate object.
                playlist=new PlayCodeModel();
                playlist.playCode=ls[0];
                playlist.playName=ls[1];
                // Only the draw and poker3 tables carry a third element; for two-element rows
                // bonusStr is not assigned here.
                if(ls.length>=3){
                    playlist.bonusStr=ls[2];
                }
                cells.add(playlist);
            }
        }
        return cells;
    }

    /**
     * Matches 和值 (play 01) of the four games that getDrawPlayLists covers: prefixes 024, 023, 022
     * and k3, in variants 01 and 02.
     */
    public static boolean isSumPlay(String s) {
        if("024-01-01".equals(s) || "024-01-02".equals(s)
                || "023-01-01".equals(s) || "023-01-02".equals(s)
                || "022-01-01".equals(s) || "022-01-02".equals(s)
                || "k3-01-01".equals(s) || "k3-01-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 任选5 (play 08) of the pick prefixes; its dan-tuo code 08-03 matches only after
     * normalizeDanCode.
     */
    public static boolean isPickAnyFive(String s) {
        if("025-08-01".equals(s) || "025-08-02".equals(s) || "cqklsf-08-01".equals(s) || "cqklsf-08-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches poker3 play 01, which getPoker3PlayLists lists as 任选1, in variants 01 and 02.
     */
    public static boolean isPoker3Play01(String s) {
        if("poker3-01-01".equals(s) || "poker3-01-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches poker3 play 02 (任选2).
     */
    public static boolean isPoker3Play02(String s) {
        if("poker3-02-01".equals(s) || "poker3-02-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches poker3 play 03 (任选3).
     */
    public static boolean isPoker3Play03(String s) {
        if("poker3-03-01".equals(s) || "poker3-03-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches poker3 play 04 (任选4).
     */
    public static boolean isPoker3Play04(String s) {
        if("poker3-04-01".equals(s) || "poker3-04-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches poker3 play 05 (任选5).
     */
    public static boolean isPoker3Play05(String s) {
        if("poker3-05-01".equals(s) || "poker3-05-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches poker3 play 06 (任选6).
     */
    public static boolean isPoker3Play06(String s) {
        if("poker3-06-01".equals(s) || "poker3-06-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches poker3 play 09, which getPoker3PlayLists lists as 猜顺子.
     */
    public static boolean isPoker3Play09(String s) {
        if("poker3-09-01".equals(s) || "poker3-09-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 108-01 in variants 01 and 02; isPositionalGroupPlay delegates here.
     */
    public static boolean isPlay108(String s) {
        if("108-01-01".equals(s) || "108-01-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 109-00 in variants 01 and 02; used by isPositionalPlay.
     */
    public static boolean isPlay109(String s) {
        if("109-00-01".equals(s) || "109-00-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 110-00 in variants 01 and 02; used by isPositionalPlay.
     */
    public static boolean isPlay110(String s) {
        if("110-00-01".equals(s) || "110-00-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Returns a two-element array, main code then dan code, and the two are equal for the four
     * draw games: "024" gives {"024-04-01", "024-04-01"}. For any other game code, null included,
     * both entries keep their initial value. Each code returned here is one that isPlayCode04
     * accepts.
     */
    public static String[] getDefaultPlayCodes(String s) {
        String mainPlCode="", danPlCode="";
        if("024".equals(s)) {
            // The chained assignment gives both variables the same literal.
            mainPlCode = danPlCode = "024-04-01";
        }
        else if("022".equals(s)) {
            mainPlCode = danPlCode = "022-04-01";
        }
        else if("023".equals(s)) {
            mainPlCode = danPlCode = "023-04-01";
        }
        else if("k3".equals(s)) {
            mainPlCode = danPlCode = "k3-04-01";
        }
        return new String[]{mainPlCode,danPlCode};
    }

    /**
     * Same two-list shape as getPlayCodeLists, for "018" and "006". Index 0 holds 9 plain plays;
     * with hasDan, index 1 holds the single 三星组六胆拖 entry. Play 01 maps to isOneStar, 02 to
     * isTwoStarDirect, 06 to isTwoStarGroup6, 03 to isThreeStarDirect, 07 to isThreeStarGroup3, 08
     * to isThreeStarGroup6, 05 to isFiveStarDirect, 13 to isFiveStarPass and 23 to
     * isBigSmallOddEven.
     */
    public static ArrayList<ArrayList<PlayCodeModel>> getStarPlayLists(String gameCode, boolean hasDan) {
        String mainLists[][] = null,danLists[][]=null;
        if("018".equals(gameCode)){
            mainLists =new String[][]{
                    {"018-01-01","一星"},{"018-02-01","二星直选"},{"018-06-01","二星组选"},{"018-03-01","三星直选"},
                    {"018-07-01","三星组三"},{"018-08-01","三星组六"},{"018-05-01","五星直选"},{"018-13-01","五星通选"},{"018-23-01","大小单双"},
            };
            if (hasDan) {
                // 08-03 is the only dan code; normalizeDanCode turns it into 08-01 when
                // AppUtils.isShishicaiGame accepts the lottery id.
                danLists =new String[][]{
                        {"018-08-03","三星组六胆拖"},
                };
            }
        }else if("006".equals(gameCode)){
            mainLists =new String[][]{
                    {"006-01-01","一星"},{"006-02-01","二星直选"},{"006-06-01","二星组选"},{"006-03-01","三星直选"},
                    {"006-07-01","三星组三"},{"006-08-01","三星组六"},{"006-05-01","五星直选"},{"006-13-01","五星通选"},{"006-23-01","大小单双"},
            };
            if (hasDan) {
                danLists =new String[][]{
                        {"006-08-03","三星组六胆拖"},
                };
            }
        }
        // As in getPlayCodeLists, the result always has two entries, even for an unknown gameCode.
        ArrayList<ArrayList<PlayCodeModel>> playCodeLists=new ArrayList<>();
        playCodeLists.add(toPlayModels(mainLists));
        playCodeLists.add(toPlayModels(danLists));
        return playCodeLists;
    }

    /**
     * Matches 二不同号 (play 08) of the four draw prefixes, in variants 01 and 02.
     */
    public static boolean isPlayCode08(String s) {
        if("024-08-01".equals(s) || "024-08-02".equals(s)
                || "023-08-01".equals(s) || "023-08-02".equals(s)
                || "022-08-01".equals(s) || "022-08-02".equals(s)
                || "k3-08-01".equals(s) || "k3-08-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * "klsf" (prefix 025) gets 10 plain plays and "cqklsf" gets 8, lacking 选三前组 and 选三前直. With
     * hasDan, both get the same five dan plays (03 and 05 to 08, variant 03). An unknown game code
     * gives two empty lists.
     */
    public static ArrayList<ArrayList<PlayCodeModel>> getPickPlayLists(String gameCode, boolean hasDan) {
        String mainLists[][] = null,danLists[][]=null;
        if("klsf".equals(gameCode)) {
            // Play 01 maps to isPickOneNumber, 02 to isPickOneRed, 03 to isPickTwoGroup, 04 to
            // isPickTwoStraight, 10 to isPickThreeGroup, 09 to isPickThreeStraight, and 05 to 08
            // to isPickAnyTwo through isPickAnyFive.
            mainLists =new String[][]{
                    {"025-01-01","选一数投"},{"025-02-01","选一红投"},{"025-03-01","选二连组"},{"025-04-01","选二连直"},{"025-10-01","选三前组"},
                    {"025-09-01","选三前直"},{"025-05-01","任选2"},{"025-06-01","任选3"},{"025-07-01","任选4"},{"025-08-01","任选5"},
            };
            if (hasDan) {
                // Each dan code maps to its 01 form through normalizeDanCode with lotteryid
                // "klsf"; for example, "025-03-03" becomes "025-03-01".
                danLists =new String[][]{
                        {"025-03-03","选二连组胆拖"},
                        {"025-05-03","任选2胆拖"},
                        {"025-06-03","任选3胆拖"},
                        {"025-07-03","任选4胆拖"},
                        {"025-08-03","任选5胆拖"},
                };
            }
        }else if("cqklsf".equals(gameCode)) {
            mainLists =new String[][]{
                    {"cqklsf-01-01","选一数投"},{"cqklsf-02-01","选一红投"},{"cqklsf-03-01","选二连组"},{"cqklsf-04-01","选二连直"},
                    {"cqklsf-05-01","任选2"},{"cqklsf-06-01","任选3"},{"cqklsf-07-01","任选4"},{"cqklsf-08-01","任选5"},
            };
            if (hasDan) {
                // Each dan code maps to its 01 form through normalizeDanCode with lotteryid
                // "cqklsf".
                danLists =new String[][]{
                        {"cqklsf-03-03","选二连组胆拖"},
                        {"cqklsf-05-03","任选2胆拖"},
                        {"cqklsf-06-03","任选3胆拖"},
                        {"cqklsf-07-03","任选4胆拖"},
                        {"cqklsf-08-03","任选5胆拖"},
                };
            }
        }
        ArrayList<ArrayList<PlayCodeModel>> playCodeLists=new ArrayList<>();
        playCodeLists.add(toPlayModels(mainLists));
        playCodeLists.add(toPlayModels(danLists));
        return playCodeLists;
    }

    /**
     * Matches 二同号单选 (play 06) of the four draw prefixes.
     */
    public static boolean isPlayCode06(String s) {
        if("024-06-01".equals(s) || "024-06-02".equals(s)
                || "023-06-01".equals(s) || "023-06-02".equals(s)
                || "022-06-01".equals(s) || "022-06-02".equals(s)
                || "k3-06-01".equals(s) || "k3-06-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 二同号复选 (play 07) of the four draw prefixes.
     */
    public static boolean isPlayCode07(String s) {
        if("024-07-01".equals(s) || "024-07-02".equals(s)
                || "023-07-01".equals(s) || "023-07-02".equals(s)
                || "022-07-01".equals(s) || "022-07-02".equals(s)
                || "k3-07-01".equals(s) || "k3-07-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 三同号 (play 02) of the four draw prefixes.
     */
    public static boolean isPlayCode02(String s) {
        if("024-02-01".equals(s) || "024-02-02".equals(s)
                || "023-02-01".equals(s) || "023-02-02".equals(s)
                || "022-02-01".equals(s) || "022-02-02".equals(s)
                || "k3-02-01".equals(s) || "k3-02-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 三不同号 (play 05) of the four draw prefixes.
     */
    public static boolean isPlayCode05(String s) {
        if("024-05-01".equals(s) || "024-05-02".equals(s)
                || "023-05-01".equals(s) || "023-05-02".equals(s)
                || "022-05-01".equals(s) || "022-05-02".equals(s)
                || "k3-05-01".equals(s) || "k3-05-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches play 04 in variant 01 only, the code that getDefaultPlayCodes returns for each draw
     * game.
     */
    public static boolean isPlayCode04(String s) {
        if("024-04-01".equals(s) || "023-04-01".equals(s) || "022-04-01".equals(s) || "k3-04-01".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 通选 (play 03), and only in variant 01.
     */
    public static boolean isPlayCode03(String s) {
        if("024-03-01".equals(s) || "023-03-01".equals(s) || "022-03-01".equals(s) || "k3-03-01".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 一石二鸟 (play 09), and only in variant 01.
     */
    public static boolean isPlayCode09(String s) {
        if("024-09-01".equals(s) || "023-09-01".equals(s) || "022-09-01".equals(s) || "k3-09-01".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Rows carry a third element, the bonus text, which toPlayModels copies into bonusStr. All
     * four games list the same eight plays in the same order and differ only in prefix. There is
     * no dan table, so index 1 is always empty.
     */
    public static  ArrayList<ArrayList<PlayCodeModel>> getDrawPlayLists(String gameCode) {
        String mainLists[][] = null;
        if("024".equals(gameCode)) {
            mainLists = new String[][]{
                    {"024-01-01","和值","奖金9-240元"},{"024-08-01","二不同号","奖金8元"},{"024-05-01","三不同号","奖金40元"},{"024-06-01","二同号单选","奖金80元"},
                    {"024-07-01","二同号复选","奖金15元"},{"024-02-01","三同号","奖金240元"},{"024-03-01","通选","奖金10-40元"},{"024-09-01","一石二鸟","奖金8-240"},
            };
        }else if("023".equals(gameCode)) {
            mainLists = new String[][]{
                    {"023-01-01","和值","奖金9-240元"},{"023-08-01","二不同号","奖金8元"},{"023-05-01","三不同号","奖金40元"},{"023-06-01","二同号单选","奖金80元"},
                    {"023-07-01","二同号复选","奖金15元"},{"023-02-01","三同号","奖金240元"},{"023-03-01","通选","奖金10-40元"},{"023-09-01","一石二鸟","奖金8-240"},
            };
        }else if("k3".equals(gameCode)) {
            mainLists = new String[][]{
                    {"k3-01-01","和值","奖金9-240元"},{"k3-08-01","二不同号","奖金8元"},{"k3-05-01","三不同号","奖金40元"},{"k3-06-01","二同号单选","奖金80元"},
                    {"k3-07-01","二同号复选","奖金15元"},{"k3-02-01","三同号","奖金240元"},{"k3-03-01","通选","奖金10-40元"},{"k3-09-01","一石二鸟","奖金8-240"},
            };
        }else if("022".equals(gameCode)) {
            mainLists = new String[][]{
                    {"022-01-01","和值","奖金9-240元"},{"022-08-01","二不同号","奖金8元"},{"022-05-01","三不同号","奖金40元"},{"022-06-01","二同号单选","奖金80元"},
                    {"022-07-01","二同号复选","奖金15元"},{"022-02-01","三同号","奖金240元"},{"022-03-01","通选","奖金10-40元"},{"022-09-01","一石二鸟","奖金8-240"},
            };
        }
        ArrayList<ArrayList<PlayCodeModel>> playCodeLists=new ArrayList<>();
        playCodeLists.add(toPlayModels(mainLists));
        // The null table yields an empty list, which keeps the two-entry shape the other builders
        // return.
        playCodeLists.add(toPlayModels((String[][])null));
        return playCodeLists;
    }

    /**
     * Only "poker3" fills the table, with 12 plays that each carry a bonus label; any other code
     * gives two empty lists.
     */
    public static  ArrayList<ArrayList<PlayCodeModel>> getPoker3PlayLists(String gameCode) {
        String mainLists[][] = null;
        if("poker3".equals(gameCode)) {
            mainLists = new String[][]{
                    {"poker3-01-01","任选1","最高奖5元"},{"poker3-02-01","任选2","最高奖33元"},{"poker3-03-01","任选3","最高奖116元"},{"poker3-04-01","任选4","最高奖46元"},
                    {"poker3-05-01","任选5","最高奖22元"},{"poker3-06-01","任选6","最高奖12元"},{"poker3-07-01","猜同花","最高奖90元"},{"poker3-08-01","猜同花顺","最高奖2150元"},
                    {"poker3-09-01","猜顺子","最高奖400元"},{"poker3-10-01","猜豹子","最高奖6400元"},{"poker3-11-01","猜对子","最高奖88元"},{"poker3-12-01","包号","最高奖535元"},
            };
        }
        ArrayList<ArrayList<PlayCodeModel>> playCodeLists=new ArrayList<>();
        playCodeLists.add(toPlayModels(mainLists));
        playCodeLists.add(toPlayModels((String[][])null));
        return playCodeLists;
    }

    /**
     * Game code "3d" maps to codes with prefix 002: three plays without bonus labels, so bonusStr
     * is left unassigned.
     */
    public static  ArrayList<ArrayList<PlayCodeModel>> get3dPlayLists(String gameCode) {
        String mainLists[][] = null;
        if("3d".equals(gameCode)) {
            mainLists = new String[][]{
                    {"002-01-01","直选"},{"002-02-01","组三"},{"002-03-01","组六"},
            };
        }
        ArrayList<ArrayList<PlayCodeModel>> playCodeLists=new ArrayList<>();
        playCodeLists.add(toPlayModels(mainLists));
        playCodeLists.add(toPlayModels((String[][])null));
        return playCodeLists;
    }

    /**
     * Matches 前1直选 for the five prefixes; the "31" form is "31-01-M-01", as getPlayCodeLists lists
     * it.
     */
    public static boolean isPrimary01(String s) {
        if("107-01-01".equals(s) || "107-01-02".equals(s) ||"31-01-M-01".equals(s) ||"31-01-M-01".equals(s)
                || "sh115-01-01".equals(s) || "sh115-01-02".equals(s) ||"106-01-01".equals(s) || "106-01-02".equals(s)
                ||"xj115-01-01".equals(s) || "xj115-01-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 前2直选. The numeric prefixes, sh115 and xj115 use play 09, while the "31" codes keep
     * play count 02 with final segment 03, in an S form and a P form.
     */
    public static boolean isPrimary09(String s) {
        if("107-09-01".equals(s) || "107-09-02".equals(s) ||"31-02-S-03".equals(s) ||"31-02-P-03".equals(s)
                || "sh115-09-01".equals(s) || "sh115-09-02".equals(s) ||"106-09-01".equals(s) || "106-09-02".equals(s)
                ||"xj115-09-01".equals(s) || "xj115-09-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 前3直选: play 10, or "31-03-S-03" and its P form.
     */
    public static boolean isPrimary10(String s) {
        if("107-10-01".equals(s) || "107-10-02".equals(s) ||"31-03-S-03".equals(s) ||"31-03-P-03".equals(s)
                || "sh115-10-01".equals(s) || "sh115-10-02".equals(s) ||"106-10-01".equals(s) || "106-10-02".equals(s)
                ||"xj115-10-01".equals(s) || "xj115-10-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 前2组选: play 11, or "31-02-S-02" and its M form.
     */
    public static boolean isPrimary11(String s) {
        if("107-11-01".equals(s) || "107-11-02".equals(s) ||"31-02-S-02".equals(s) ||"31-02-M-02".equals(s)
                || "sh115-11-01".equals(s) || "sh115-11-02".equals(s) ||"106-11-01".equals(s) || "106-11-02".equals(s)
                ||"xj115-11-01".equals(s) || "xj115-11-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 前2组选胆拖: variant 03 of play 11, or "31-02-D-02"; normalizeDanCode maps each to a code
     * that isPrimary11 accepts.
     */
    public static boolean isDan11(String s) {

        if("107-11-03".equals(s) || "31-02-D-02".equals(s) || "sh115-11-03".equals(s) || "106-11-03".equals(s)
                || "xj115-11-03".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 前3组选: play 12, or "31-03-S-02" and its M form.
     */
    public static boolean isPrimary12(String s) {
        if("107-12-01".equals(s) || "107-12-02".equals(s) ||"31-03-S-02".equals(s) ||"31-03-M-02".equals(s)
                || "sh115-12-01".equals(s) || "sh115-12-02".equals(s) ||"106-12-01".equals(s) || "106-12-02".equals(s)
                ||"xj115-12-01".equals(s) || "xj115-12-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 前3组选胆拖: variant 03 of play 12, or "31-03-D-02".
     */
    public static boolean isDan12(String s) {

        if("107-12-03".equals(s) || "31-03-D-02".equals(s) || "sh115-12-03".equals(s) || "106-12-03".equals(s)
                || "xj115-12-03".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * True for the plain 任选2 to 任选8 codes, by chaining isPrimary02 to isPrimary08 and stopping at
     * the first match. 前N直选/组选 codes and every dan code give false. For example, "sh115-05-01"
     * gives true, while "sh115-05-03" gives false until normalizeDanCode turns it into the 01
     * form.
     */
    public static boolean isPrimaryPlayCode(String s) {
        if(isPrimary02(s) || isPrimary03(s) || isPrimary04(s) || isPrimary05(s) || isPrimary06(s) || isPrimary07(s)
                || isPrimary08(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 任选2 (play 02) for the five prefixes of getPlayCodeLists.
     */
    public static boolean isPrimary02(String s) {
        if("31-02-S-01".equals(s) || "31-02-M-01".equals(s) || "107-02-01".equals(s)||"107-02-02".equals(s)
                ||"sh115-02-01".equals(s)||"sh115-02-02".equals(s)|| "106-02-01".equals(s)||"106-02-02".equals(s)
                || "xj115-02-01".equals(s)||"xj115-02-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 任选2胆拖: "31-02-D-01", or variant 03 of play 02.
     */
    public static boolean isDan02(String s) {

        if("31-02-D-01".equals(s) || "107-02-03".equals(s) || "sh115-02-03".equals(s) || "106-02-03".equals(s)
                || "xj115-02-03".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 任选3 (play 03) for the five prefixes.
     */
    public static boolean isPrimary03(String s) {
        if("31-03-S-01".equals(s) || "31-03-M-01".equals(s) || "107-03-01".equals(s)||"107-03-02".equals(s)
                ||"sh115-03-01".equals(s)||"sh115-03-02".equals(s)|| "106-03-01".equals(s)||"106-03-02".equals(s)
                ||"xj115-03-01".equals(s)||"xj115-03-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 任选3胆拖: "31-03-D-01", or variant 03 of play 03.
     */
    public static boolean isDan03(String s) {

        if("31-03-D-01".equals(s) || "107-03-03".equals(s) || "sh115-03-03".equals(s) || "106-03-03".equals(s)
                || "xj115-03-03".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 任选4 (play 04) for the five prefixes.
     */
    public static boolean isPrimary04(String s) {
        if("31-04-S-01".equals(s) || "31-04-M-01".equals(s) || "107-04-01".equals(s)||"107-04-02".equals(s)
                ||"sh115-04-01".equals(s)||"sh115-04-02".equals(s)|| "106-04-01".equals(s)||"106-04-02".equals(s)
                || "xj115-04-01".equals(s)||"xj115-04-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Matches 任选4胆拖: "31-04-D-01", or variant 03 of play 04.
     */
    public static boolean isDan04(String s) {

        if("31-04-D-01".equals(s) || "107-04-03".equals(s) || "sh115-04-03".equals(s) || "106-04-03".equals(s)
                || "xj115-04-03".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * 五星直选 and 五星通选: both take one digit set per position.
     */
    public static boolean isFiveStarPlay(String s) {
        // Either delegate is enough: together they accept the 018 and 006 codes of plays 05 and
        // 13, in variants 01 and 02.
        if(isFiveStarDirect(s) || isFiveStarPass(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * 四星直选 is play 04 of the "018" and "006" prefixes, the number getStarPlayLists skips.
     */
    public static boolean isFourStarPlay(String s) {

        // Accepts variants 01 and 02 only, like the other star predicates.
        if("018-04-01".equals(s) || "018-04-02".equals(s) || "006-04-01".equals(s) || "006-04-02".equals(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * 排列五 (109) and 七星彩 (110): one digit set per position.
     */
    public static boolean isPositionalPlay(String s) {
        // Accepts the union of the 109-00 and 110-00 codes, in variants 01 and 02.
        if(isPlay109(s) || isPlay110(s)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * 排列三直选 (108-01): the three positions are chosen together, one digit set each.
     */
    public static boolean isPositionalGroupPlay(String s) {
        // Accepts exactly the same set as isPlay108.
        if(isPlay108(s)) {
            return true;
        }else {
            return false;
        }
    }
}
