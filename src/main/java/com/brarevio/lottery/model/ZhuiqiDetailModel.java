/*
 * Pairs one ZhuiqiItemModel header with a list of ZhuiqiDetailItemModel rows.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class ZhuiqiDetailModel {
    public ZhuiqiItemModel info;

    public ArrayList<ZhuiqiDetailItemModel> list;
}
