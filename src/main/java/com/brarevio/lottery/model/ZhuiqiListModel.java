/*
 * Holds a list of ZhuiqiItemModel records with the ints pn and l.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class ZhuiqiListModel
{
    public ArrayList<ZhuiqiItemModel> data;
    public int pn;
    public int l;
}
