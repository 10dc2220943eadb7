/*
 * Holds a list of task items plus the four ints l, Record, pn and pages.
 */
package com.brarevio.lottery.model;

import java.util.List;

public class UserTaskListModel
{
    public List<UserTaskItemModel> list;
    public int l;
    public int Record;
    public int pn;
    public int pages;
}
