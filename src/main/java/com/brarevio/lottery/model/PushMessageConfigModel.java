package com.brarevio.lottery.model;

public class PushMessageConfigModel
{
	/**
	 * The leading underscore is needed because default is a Java keyword.
	 */
	public boolean _default;
	public boolean isissuepush;//开奖推送
	public boolean isbonuscodepush;//中奖推送
	public boolean matchresult;//比赛赛果推送
	public boolean highresult;//焦点赛果推送
	public boolean isopen;//忽略消息推送
	public boolean isdontdisturb;//勿扰时间
}
