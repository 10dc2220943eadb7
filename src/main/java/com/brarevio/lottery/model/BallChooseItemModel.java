/*
 * Plain state of one ball item: its text, its selection and dan flags, an optional extra button
 * and the hint under it. All strings start non-null, and width starts at 0.
 */
package com.brarevio.lottery.model;

public class BallChooseItemModel {

	public String textStr = "";
	public boolean isSel;
	public boolean isTools;
	public boolean isDan;
	public boolean isDanTool;
	public boolean isDanToolSel;
	public boolean isShowOtherBtn;
	public String otherBtnStr = "";
	/** Omission or hot/cold value shown under the ball; "" shows none. */
	public String lostStr = "";
	/** 0 normal, 1 and 2 the two highlight colours of lostStr. */
	public int colorType;
	public int width;
}
