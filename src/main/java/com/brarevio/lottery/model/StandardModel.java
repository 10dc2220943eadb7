/*
 * Holds a list of per-company odds rows, each with current and first win, draw and loss odds,
 * modify and create times, a selection flag and a Flag int.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;
import java.util.ArrayList;

public class StandardModel implements Serializable
{
	public class StandardInfo implements Serializable
	{
		public int OddsId;
		public int CompanyId;
		public String Name;//名称
		public String Country;
		public float Win;
		public float Standoff;
		public float Lose;
		public float FirstWin;
		public float FirstStandoff;
		public float FirstLose;
		public String ModifyTime;
		public String CreateTime;
		/**
		 * A plain boolean, so it starts false until set.
		 */
		public boolean isSel;
		public int Flag;
	}
	
	public ArrayList<StandardInfo> List; 
}
