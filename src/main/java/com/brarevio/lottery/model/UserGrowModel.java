/*
 * Holds privilege entries, task items and two growth point counts.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class UserGrowModel {
   public ArrayList<PrivilegeModel> mp;
   public ArrayList<UserTaskItemModel> list;
   public int growpoint;
   public int todaygrowpoint;
}
