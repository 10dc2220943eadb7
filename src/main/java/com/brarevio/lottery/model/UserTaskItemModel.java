/*
 * Holds one task with name, detail and jump strings, a current and max value, a time and a money
 * amount as a double.
 */
package com.brarevio.lottery.model;

public class UserTaskItemModel {
    public int id;
    public String name;
    public String detail;
    public String jump;
    public int currentvalue;
    public int maxvalue;
    public String time;
    public double money;
}
