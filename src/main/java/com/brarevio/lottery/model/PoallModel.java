/*
 * Groups two ints and an int array, all set together by the one constructor.
 */
package com.brarevio.lottery.model;

public class PoallModel {
	public int pc;
	public int[] list;
	public int standardMa;
	/**
	 * Stores the array reference as given, so later edits by the caller show through here.
	 */
	public PoallModel(int pc,int[] list,int standardMa){
		this.pc = pc;
		this.list = list;
		this.standardMa = standardMa;
	}
}
