/*
 * Generic wrapper holding one list of any element type T.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class SingleListModel<T> {

    public ArrayList<T> list;
}
