/*
 * A serializable record of one image item: id, t, image, url, position, and start and end strings.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;

public class HuodongImgModel implements Serializable {

	public int id;
	public String t;
	public String img;
	public String url;
	/** Where it is shown: 启动页, 系统公告, 新用户充值, 文字链广告 ... */
	public String position;
	public String start;
	public String end;
}
