/*
 * Holds a list of odds rows plus win, draw and loss totals, each kept as a float and a count. All
 * six totals start at zero, and count is set apart from list, not derived from it.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SameHistroyOddsJcModel implements Serializable {
    /**
     * Inner and non-static, so Java serialization of a row also writes its enclosing
     * SameHistroyOddsJcModel, which is Serializable too.
     */
    public class OddStandardJc implements Serializable {
        public String league = "";//SclassName,
        public String time = "";//MatchTime
        public String home = "";//HomeTeam,
        public String guest = "";//GuestTeam
        public float win;//HomeWin,
        public float standOff;//Score,
        public float lose;//GuestWin
        public String result = "";//result
        public String remark = "";//0为本场
    }

    public int count = 0;
    public ArrayList<OddStandardJc> list;

    public float homewin = 0;
    public int wincount = 0;
    public float standoff = 0;
    public int standoffcount = 0;
    public float lose = 0;
    public int losecount = 0;


}
