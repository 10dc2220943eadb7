/*
 * A named option holding an int array, a play code and a selected flag; the constructor stores the
 * array reference as given.
 */
package com.brarevio.lottery.model;

public class JcChuanModel {

	public String name;
	public int[] selectArr;
	public String playCode;
	public boolean isSelected;

	public JcChuanModel(String name, int[] selectArr, String playCode) {
		this.name = name;
		this.selectArr = selectArr;
		this.playCode = playCode;
	}
}
