/*
 * Plain state of one coin item: its texts, all non-null by default, plus choose and red flags.
 */
package com.brarevio.lottery.model;

public class CoinViewModel {

	public String num = "";
	public String betNum = "";
	public String info = "";
	public String infoHtml = "";
	public String data = "";
	public boolean isChoose;
	public boolean isred;
}
