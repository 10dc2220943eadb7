/*
 * Holds a date, a level with its name, a count and a winning number string.
 */
package com.brarevio.lottery.model;

public class WinningStatisticModel {
    public String date;
    public int level;
    public String levelname;
    public int count;
    public String winnumber;
}
