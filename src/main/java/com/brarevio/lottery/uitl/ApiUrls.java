/*
 * Builds server addresses in two ways: web page URLs on a host picked from the build flag and a
 * saved preference, and API request URLs on four bases. The page URL fields are computed during
 * class initialization, so getBaseUrl's choice is fixed once the class has loaded, and later
 * preference changes are not seen. Each getter instead assembles its URL on every call. It appends
 * an action path to apiUrl, newsApiUrl, updateApiUrl or dataApiUrl. It then adds the same six
 * query parameters: a millisecond timestamp r, fixed version and tyid values, and tid, clientver
 * and imei read live from CbbApplication.
 */
package com.brarevio.lottery.uitl;

import com.brarevio.lottery.CbbApplication;

/**
 * 集中管理API地址
 */
public final class ApiUrls {
	/**
	 * Base for most action URLs. It is public, static and not final, and the getters read it at
	 * call time, so assigning a new value redirects every URL built after that. Strings already
	 * returned keep the old host. Nothing in this class assigns it.
	 */
	public static String apiUrl = "http://lottery.example/api/";
	/**
	 * Returns the host root for the page URL fields and is called only from their initializers, so
	 * its result is fixed for the life of the loaded class. Both choices end with a slash, so page
	 * paths are appended without one.
	 */
	static String getBaseUrl() {
		// The && short-circuits: when testBuild is false the preference is never read, so no
		// context is needed then. In a test build, appContext must already be set when ApiUrls
		// first loads. Only the stored value "1" picks the mock host; any other value gives the
		// regular host.
		if(CbbApplication.testBuild && AppUtils.getPreference(CbbApplication.appContext, "cache_systemenvironment").equals("1")) {
			// 模拟数据 mock2014
		    return "http://mock2014.m.lottery.example/";
		}else {
		    // 正式数据
		    return "http://m.lottery.example/";
		}
	}
	public static String chartPageUrl = getBaseUrl() + "chart/index.html";
	public static String worldCupPageUrl = getBaseUrl() + "worldcup/";
	public static String sportteryDataPageUrl = getBaseUrl() + "res/sportterydata.html";
	public static String basketballDataPageUrl = getBaseUrl() + "common/basketballdata.html";
	public static String pointsPageUrl = getBaseUrl() + "user/points.html";
	public static String ssqPageUrl = getBaseUrl() + "package/ssq.html";
	public static String dltPageUrl = getBaseUrl() + "package/dlt.html";
	public static String allMissingPageUrl = getBaseUrl() + "common/allmissing.html";
	public static String newsDetailPageUrl = getBaseUrl() + "news/detail.html";
    public static String amatchPageUrl = getBaseUrl() + "amatch/index.html";
    /**
     * Unlike the other page fields, this one already carries a query string, so any parameter
     * appended to it needs & rather than ?.
     */
    public static String helpDetailPageUrl = getBaseUrl() + "help/detail.html?nid=24157";
    public static String coopRecordPageUrl = getBaseUrl() + "coop/record.html";
    public static String followRecordPageUrl = getBaseUrl() + "user/followRecord.html";
    public static String worldCupScorePageUrl = getBaseUrl() + "worldcup/bifen.html";
    public static String faxianPageUrl = getBaseUrl() + "common/faxian.html";
    
    /**
     * Root of the news host. newsApiUrl below copies its value once at class initialization, so
     * reassigning this field later does not change newsApiUrl.
     */
    public static String newsBaseUrl = "http://news.lottery.example/";
    /**
     * In this class only getGetDetailsActionUrl builds on this base.
     */
    public static String newsApiUrl = newsBaseUrl + "api/";
    /**
     * Base for the match data getters. Like apiUrl it is read on every call, so reassigning it
     * takes effect on the next URL built.
     */
    public static String dataApiUrl = "http://data.lottery.example/api/";
    /**
     * Used only by getVersionUrl, so reassigning apiUrl never moves the version check.
     */
    public static String updateApiUrl = "http://update.lottery.example/api/";
    /**
     * These three are complete addresses that do not go through getBaseUrl, so the test-build mock
     * switch never changes them. That includes knackShareUrl, which sits on the same host as the
     * regular page root.
     */
    public static String newsList19Url = "http://news.lottery.example/list_19_1.html";
    public static String newsList27Url = "http://news.lottery.example/list_27_1.html";
    public static String knackShareUrl = "http://m.lottery.example/knack/share.html";
	
	public static String getRegisterUrl() {
		return  apiUrl + "register.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1" 
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9" 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;	
	}
	/**
	 * Uses the NewsList path on apiUrl, not on newsApiUrl. Only getGetDetailsActionUrl goes to the
	 * news host.
	 */
	public static String getGetNewsListUrl() {
		return  apiUrl + "NewsList.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1"  
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9"  
				+ "&clientver=" +  CbbApplication.versionName 
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * Two calls in the same millisecond give identical strings, because r is the only part that
	 * varies while the CbbApplication fields stay unchanged.
	 */
	public static String getLoginUrl() {
		return  apiUrl + "login.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1"  
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9"  
				+ "&clientver=" +  CbbApplication.versionName 
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * Appends BankCityList.action to whatever apiUrl holds at the moment of the call.
	 */
	public static String getBankCityListUrl() {
		return  apiUrl + "BankCityList.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1"  
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9"  
				+ "&clientver=" +  CbbApplication.versionName 
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * Same template with BankModifyBranch. The result ends with the imei value, so any extra
	 * parameter a caller adds must start with &.
	 */
	public static String getBankModifyBranchUrl() {
		return apiUrl + "BankModifyBranch.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1"  
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9"  
				+ "&clientver=" +  CbbApplication.versionName 
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * The request path comes only from the literal, here BankBranchList, never from the method
	 * name.
	 */
	public static String getGetBankBranchListUrl() {
		return  apiUrl + "BankBranchList.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1"  
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9"  
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * BankProvinceList path on apiUrl. clientver is read from CbbApplication.versionName on each
	 * call, so a value set after startup shows up at once.
	 */
	public static String getGetBankProvinceListUrl() {
		return apiUrl + "BankProvinceList.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1"  
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9"  
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * BonusRaking path on apiUrl. A channelId assigned after startup is reflected in tid from the
	 * next call on.
	 */
	public static String getGetBonusRakingUrl() {
		return apiUrl + "BonusRaking.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1" 
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9" 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * LottedRator path on apiUrl, with the same six query parameters in the same order as every
	 * other getter.
	 */
	public static String getGetLottedRatorUrl() {
		return  apiUrl + "LottedRator.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1" 
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9" 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * CancelReturnCharge path on apiUrl. tid carries CbbApplication.channelId exactly as stored,
	 * with no encoding.
	 */
	public static String getGetCancelReturnChargeUrl() {
		return  apiUrl + "CancelReturnCharge.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1" 
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9" 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * PassAssert path on apiUrl, built fresh on each call rather than cached.
	 */
	public static String getGetPassAssertUrl() {
		return  apiUrl + "PassAssert.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1" 
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9" 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * RecentRechargeHistory path appended to the current apiUrl.
	 */
	public static String  getGetRecentRechargeHistoryUrl() {
		return  apiUrl + "RecentRechargeHistory.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1" 
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9" 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * SearchBankForYiLian path on apiUrl.
	 */
	public static String getGetSearchBankForYiLianUrl() {
		return  apiUrl + "SearchBankForYiLian.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1" 
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9" 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * SportteryDetail path on apiUrl, not on dataApiUrl, so moving the data host leaves it
	 * unchanged.
	 */
	public static String  getGetSportteryDetailUrl() {
		return  apiUrl + "SportteryDetail.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1" 
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9" 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * RegistNeedSms path on apiUrl. The imei parameter is whatever CbbApplication.imei holds when
	 * this is called.
	 */
	public static String getGetRegistNeedSmsUrl() {
		return  apiUrl + "RegistNeedSms.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1" 
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9" 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * SportteryPrize path on apiUrl.
	 */
	public static String getSportteryPrizeUrl() {
		return  apiUrl + "SportteryPrize.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1"  
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9"  
				+ "&clientver=" +  CbbApplication.versionName 
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * SinglePrize path on apiUrl.
	 */
	public static String getGetSinglePrizeUrl() {
		return apiUrl + "SinglePrize.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1" 
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9" 
				+ "&clientver=" +  CbbApplication.versionName 
				+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * GiftCenter path on apiUrl.
	 */
	public static String getGetGiftCenterUrl() {
		return  apiUrl + "GiftCenter.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1" 
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9" 
				+ "&clientver=" +  CbbApplication.versionName 
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * The path is lowercase push, distinct from the PushList, PushBinding and push config paths
	 * further down.
	 */
	public static String getGetPushUrl() {
		return  apiUrl + "push.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1" 
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9" 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * StopIssueAmount path on apiUrl.
	 */
	public static String  getGetStopIssueAmountUrl() {
		return  apiUrl + "StopIssueAmount.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1" 
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9" 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * OrderIssue path. getOrderIssueListUrl further down uses the separate OrderIssueList path.
	 */
	public static String getGetOrderIssueUrl() {
		return  apiUrl + "OrderIssue.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1" 
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9" 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * Bind path on apiUrl. bankbind further down is a separate path.
	 */
	public static String getGetBindUrl() {
		return apiUrl + "Bind.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1" 
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9" 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * The only getter built on newsApiUrl. It shares the details.action path with getGetDetailsUrl
	 * below but targets the news host, so the two URLs are not interchangeable.
	 */
	public static String getGetDetailsActionUrl() {
		return newsApiUrl + "details.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1" 
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9" 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * Same details.action path as getGetDetailsActionUrl, but built on apiUrl.
	 */
	public static String getGetDetailsUrl() {
		return apiUrl + "details.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1" 
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9" 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * Omission path. OmissionData and OmissionSingle further down are separate paths on the same
	 * base.
	 */
	public static String getGetOmissionUrl() {
		return apiUrl + "Omission.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1" 
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9" 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * PartnerLogin path on apiUrl, separate from the login path above.
	 */
	public static String getGetPartnerLoginUrl() {
		return apiUrl + "PartnerLogin.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1" 
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9" 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * MemberCreditCard path on apiUrl.
	 */
	public static String getGetMemberCreditCardUrl() {
		return apiUrl + "MemberCreditCard.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1" 
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9" 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * The lowercase modifypassword path is written directly on apiUrl.
	 */
	public static String getGetModifyPasswordUrl(){
		return  apiUrl + "modifypassword.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1" 
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9" 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * modifynickname path on apiUrl.
	 */
	public static String getGetModifyNicknameUrl(){
		return apiUrl + "modifynickname.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1" 
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9" 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei;
	} 
	/**
	 * getuserdetail path on apiUrl. The get prefix is part of the path literal, not a parameter.
	 */
	public static String getGetUserDetailUrl(){
		return apiUrl + "getuserdetail.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1" 
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9" 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * identityconfirm path on apiUrl.
	 */
	public static String getGetIdentityConfirmUrl(){
		return apiUrl + "identityconfirm.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1" 
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9" 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * bankbind path on apiUrl, separate from the Bind path above.
	 */
	public static String getGetBankBindUrl(){
		return apiUrl + "bankbind.action?r=" + System.currentTimeMillis() 
				+ "&version=1.1" 
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9" 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * moneylist path. The next two getters use rechargelist and withdrawlist on the same base.
	 */
	public static String getGetMoneyListUrl(){
		return  apiUrl + "moneylist.action?r=" + System.currentTimeMillis()       
				+ "&version=1.1"            
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9"                 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * rechargelist path on apiUrl. Recharge further down is a different path.
	 */
	public static String getGetRechargeListUrl(){
		return  apiUrl + "rechargelist.action?r=" + System.currentTimeMillis()       
				+ "&version=1.1"            
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9"                 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * withdrawlist path on apiUrl.
	 */
	public static String getGetWithdrawListUrl(){
		return  apiUrl + "withdrawlist.action?r=" + System.currentTimeMillis()       
				+ "&version=1.1"            
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9"                 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;		
	}
	/**
	 * Plain list.action on apiUrl, distinct from the named list paths around it.
	 */
	public static String getGetListUrl(){
		return  apiUrl + "list.action?r=" + System.currentTimeMillis()       
				+ "&version=1.1"            
				+ "&tid=" + CbbApplication.channelId 
				+ "&tyid=9"                 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ; 	
	}
	/**
	 * clientportal path on apiUrl.
	 */
	public static String getClientPortalUrl(){
		return  apiUrl + "clientportal.action?r=" + System.currentTimeMillis()       
				+ "&version=1.1"            
				+ "&tid=" + CbbApplication.channelId
				+ "&tyid=9"                 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;
	}
	/**
	 * pay path on apiUrl.
	 */
	public static String getPayUrl(){
		return  apiUrl + "pay.action?r=" + System.currentTimeMillis()       
				+ "&version=1.1"            
				+ "&tid=" + CbbApplication.channelId
				+ "&tyid=9"                 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ; 		
	}
	/**
	 * getgame path on apiUrl.
	 */
	public static String getGameUrl(){
		return  apiUrl + "getgame.action?r=" + System.currentTimeMillis()       
				+ "&version=1.1"            
				+ "&tid=" + CbbApplication.channelId
				+ "&tyid=9"                 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ; 			
	}
	/**
	 * bet path on apiUrl.
	 */
	public static String getBetUrl(){
		return  apiUrl + "bet.action?r=" + System.currentTimeMillis()       
				+ "&version=1.1"            
				+ "&tid=" + CbbApplication.channelId
				+ "&tyid=9"                 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;  		
	}
	/**
	 * returncharge2 path. The trailing 2 belongs to the literal, as it does in order2, coop2 and
	 * Banks2 below.
	 */
	public static String getReturnCharge2Url(){
		return  apiUrl + "returncharge2.action?r=" + System.currentTimeMillis()       
				+ "&version=1.1"            
				+ "&tid=" + CbbApplication.channelId
				+ "&tyid=9"                 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;  		
	}
	/**
	 * Reply path on apiUrl.
	 */
	public static String getReplyUrl(){
		return  apiUrl + "Reply.action?r=" + System.currentTimeMillis()       
				+ "&version=1.1"            
				+ "&tid=" + CbbApplication.channelId
				+ "&tyid=9"                 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;  		
	}
	/**
	 * PushList path on apiUrl.
	 */
	public static String getPushListUrl(){
		return  apiUrl + "PushList.action?r=" + System.currentTimeMillis()       
				+ "&version=1.1"            
				+ "&tid=" + CbbApplication.channelId
				+ "&tyid=9"                 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;  		
	}
	/**
	 * inroom path. It pairs with outroom in the next getter on the same base.
	 */
	public static String getInRoomUrl(){
		return  apiUrl + "inroom.action?r=" + System.currentTimeMillis()       
				+ "&version=1.1"            
				+ "&tid=" + CbbApplication.channelId
				+ "&tyid=9"                 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;  		
	}
	/**
	 * outroom path on apiUrl.
	 */
	public static String getOutRoomUrl(){
		return  apiUrl + "outroom.action?r=" + System.currentTimeMillis()       
				+ "&version=1.1"            
				+ "&tid=" + CbbApplication.channelId
				+ "&tyid=9"                 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei ;  		
	}
	/**
	 * The only getter built on updateApiUrl, so reassigning apiUrl does not move it.
	 */
	public static String getVersionUrl(){
		return  updateApiUrl + "version.action?r=" + System.currentTimeMillis()       
				+ "&version=1.1"            
				+ "&tid=" + CbbApplication.channelId
				+ "&tyid=9"                 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei;		
	}
	/**
	 * issueamountlist path. The next getter uses issueamount without the list suffix.
	 */
	public static String getIssueAmountListUrl(){
		return  apiUrl + "issueamountlist.action?r=" + System.currentTimeMillis()       
				+ "&version=1.1"            
				+ "&tid=" + CbbApplication.channelId
				+ "&tyid=9"                 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei;		
	}
	/**
	 * issueamount path on apiUrl.
	 */
	public static String getIssueAmountUrl(){
		return  apiUrl + "issueamount.action?r=" + System.currentTimeMillis()       
				+ "&version=1.1"            
				+ "&tid=" + CbbApplication.channelId
				+ "&tyid=9"                 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei;		
	}
	/**
	 * points path on apiUrl. pointsPageUrl above is a page address on the getBaseUrl host, whereas
	 * this URL is built on apiUrl.
	 */
	public static String getPointsUrl(){
		return  apiUrl + "points.action?r=" + System.currentTimeMillis()       
				+ "&version=1.1"            
				+ "&tid=" + CbbApplication.channelId
				+ "&tyid=9"                 
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei;		
	}
	/**
	 * First getter built on dataApiUrl. The request uses the path literal SprotteryTakingonData,
	 * regardless of the method name.
	 */
	public static String getSportteryTakingonDataUrl() {
		return dataApiUrl + "SprotteryTakingonData.action?r=" + System.currentTimeMillis()
				+ "&version=1.1"
				+ "&tid=" + CbbApplication.channelId
				+ "&tyid=9"
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * Letgoal path on dataApiUrl.
	 */
	public static String getLetgoalUrl() {
		return dataApiUrl + "Letgoal.action?r=" + System.currentTimeMillis()
			+ "&version=1.1"
			+ "&tid=" + CbbApplication.channelId
			+ "&tyid=9"
			+ "&clientver=" +  CbbApplication.versionName
			+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * LanQiuLetgoal path on dataApiUrl, the LanQiu counterpart of the Letgoal path above.
	 */
	public static String getLanQiuLetgoalUrl() {
		return dataApiUrl + "LanQiuLetgoal.action?r=" + System.currentTimeMillis()
			+ "&version=1.1"
			+ "&tid=" + CbbApplication.channelId
			+ "&tyid=9"
			+ "&clientver=" +  CbbApplication.versionName
			+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * LanQiuTotalScore path on dataApiUrl.
	 */
	public static String getLanQiuTotalScoreUrl() {
		return dataApiUrl + "LanQiuTotalScore.action?r=" + System.currentTimeMillis()
			+ "&version=1.1"
			+ "&tid=" + CbbApplication.channelId
			+ "&tyid=9"
			+ "&clientver=" +  CbbApplication.versionName
			+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * Standard path on dataApiUrl.
	 */
	public static String getStandardUrl() {
		return dataApiUrl + "Standard.action?r=" + System.currentTimeMillis()
			+ "&version=1.1"
			+ "&tid=" + CbbApplication.channelId
			+ "&tyid=9"
			+ "&clientver=" +  CbbApplication.versionName
			+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * LanQiuStandard path on dataApiUrl.
	 */
	public static String getLanQiuStandardUrl() {
		return dataApiUrl + "LanQiuStandard.action?r=" + System.currentTimeMillis()
			+ "&version=1.1"
			+ "&tid=" + CbbApplication.channelId
			+ "&tyid=9"
			+ "&clientver=" +  CbbApplication.versionName
			+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * ZuQiuSameHistroyOdds path on dataApiUrl.
	 */
	public static String getZuQiuSameHistroyOddsUrl() {
		return dataApiUrl + "ZuQiuSameHistroyOdds.action?r=" + System.currentTimeMillis()
			+ "&version=1.1"
			+ "&tid=" + CbbApplication.channelId
			+ "&tyid=9"
			+ "&clientver=" +  CbbApplication.versionName
			+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * The path literal SprotterySameOdds is appended to dataApiUrl.
	 */
	public static String getSportterySameOddsUrl() {
		return dataApiUrl + "SprotterySameOdds.action?r=" + System.currentTimeMillis()
			+ "&version=1.1"
			+ "&tid=" + CbbApplication.channelId
			+ "&tyid=9"
			+ "&clientver=" +  CbbApplication.versionName
			+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * LanQiuSameHistroyOdds path on dataApiUrl.
	 */
	public static String getLanQiuSameHistroyOddsUrl() {
		return dataApiUrl + "LanQiuSameHistroyOdds.action?r=" + System.currentTimeMillis()
			+ "&version=1.1"
			+ "&tid=" + CbbApplication.channelId
			+ "&tyid=9"
			+ "&clientver=" +  CbbApplication.versionName
			+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * ZuQiuOddsChange path on dataApiUrl.
	 */
	public static String getZuQiuOddsChangeUrl() {
		return dataApiUrl + "ZuQiuOddsChange.action?r=" + System.currentTimeMillis()
			+ "&version=1.1"
			+ "&tid=" + CbbApplication.channelId
			+ "&tyid=9"
			+ "&clientver=" +  CbbApplication.versionName
			+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * LanQiuOddsChange path on dataApiUrl.
	 */
	public static String getLanQiuOddsChangeUrl() {
		return dataApiUrl + "LanQiuOddsChange.action?r=" + System.currentTimeMillis()
			+ "&version=1.1"
			+ "&tid=" + CbbApplication.channelId
			+ "&tyid=9"
			+ "&clientver=" +  CbbApplication.versionName
			+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * LanQiuSprotteryTakingonData path. Reassigning dataApiUrl affects this and every other data
	 * getter on their next call.
	 */
	public static String getLanQiuSportteryTakingonDataUrl() {
		return dataApiUrl + "LanQiuSprotteryTakingonData.action?r=" + System.currentTimeMillis()
			+ "&version=1.1"
			+ "&tid=" + CbbApplication.channelId
			+ "&tyid=9"
			+ "&clientver=" +  CbbApplication.versionName
			+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * ScheduleList path on dataApiUrl.
	 */
	public static String getScheduleListUrl() {
		return dataApiUrl + "ScheduleList.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * Here LanQiu is a suffix in the path literal (ScheduleListLanQiu), unlike the LanQiu-prefixed
	 * paths elsewhere.
	 */
	public static String getLanQiuScheduleListUrl() {
		return dataApiUrl + "ScheduleListLanQiu.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * Back on apiUrl: AddSportteryMatchAttention.
	 */
	public static String getAddSportteryMatchAttentionUrl() {
		return apiUrl + "AddSportteryMatchAttention.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * MemberAttention path on apiUrl.
	 */
	public static String getMemberAttentionUrl() {
		return apiUrl + "MemberAttention.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;		
	}
	/**
	 * ScheduleDetail path on dataApiUrl. The LanQiu variant follows further down.
	 */
	public static String getScheduleDetailUrl() {
		return dataApiUrl + "ScheduleDetail.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;	
	}
	/**
	 * SportteryMatchPoint path on apiUrl rather than dataApiUrl.
	 */
	public static String getSportteryMatchPointUrl() {
		return apiUrl + "SportteryMatchPoint.action?r=" + System.currentTimeMillis()
				+ "&version=1.1"
				+ "&tid=" + CbbApplication.channelId
				+ "&tyid=9"
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei;	
	}
	/**
	 * CoopIssue path on apiUrl.
	 */
	public static String getCoopIssueUrl() {
		return  apiUrl + "CoopIssue.action?r=" + System.currentTimeMillis()
				+ "&version=1.1"
				+ "&tid=" + CbbApplication.channelId
				+ "&tyid=9"
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * OrderIssueList path on apiUrl.
	 */
	public static String getOrderIssueListUrl() {
		return  apiUrl + "OrderIssueList.action?r=" + System.currentTimeMillis()
				+ "&version=1.1"
				+ "&tid=" + CbbApplication.channelId
				+ "&tyid=9"
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei;	
	}
	/**
	 * CoopStarList path on apiUrl.
	 */
	public static String getCoopStarListUrl() {
		return  apiUrl + "CoopStarList.action?r=" + System.currentTimeMillis()
				+ "&version=1.1"
				+ "&tid=" + CbbApplication.channelId
				+ "&tyid=9"
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei;	
	}
	/**
	 * CoopFollowList path. coopfollow further down is a separate lowercase path.
	 */
	public static String getCoopFollowListUrl() {
		return  apiUrl + "CoopFollowList.action?r=" + System.currentTimeMillis()
				+ "&version=1.1"
				+ "&tid=" + CbbApplication.channelId
				+ "&tyid=9"
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * OrderUnpay path on apiUrl. OrderUnpayBet follows in the next getter.
	 */
	public static String getOrderUnpayUrl() {
		return  apiUrl + "OrderUnpay.action?r=" + System.currentTimeMillis()
				+ "&version=1.1"
				+ "&tid=" + CbbApplication.channelId
				+ "&tyid=9"
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei;
		
	}
	/**
	 * OrderUnpayBet path on apiUrl.
	 */
	public static String getOrderUnpayBetUrl() {
		return  apiUrl + "OrderUnpayBet.action?r=" + System.currentTimeMillis()
				+ "&version=1.1"
				+ "&tid=" + CbbApplication.channelId
				+ "&tyid=9"
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * LanQiuTechnic path on dataApiUrl.
	 */
	public static String getLanQiuTechnicUrl() {
		return dataApiUrl + "LanQiuTechnic.action?r=" + System.currentTimeMillis()
				+ "&version=1.1"
				+ "&tid=" + CbbApplication.channelId
				+ "&tyid=9"
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * LanQiuScheduleDetail path on dataApiUrl.
	 */
	public static String getLanQiuScheduleDetailUrl() {
		return dataApiUrl + "LanQiuScheduleDetail.action?r=" + System.currentTimeMillis()
				+ "&version=1.1"
				+ "&tid=" + CbbApplication.channelId
				+ "&tyid=9"
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * SclassTeamRakingTable path on dataApiUrl.
	 */
	public static String getSclassTeamRakingTableUrl() {
		return dataApiUrl + "SclassTeamRakingTable.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * LanQiuTeamOrderList path on dataApiUrl.
	 */
	public static String getLanQiuTeamOrderListUrl() {
		return dataApiUrl + "LanQiuTeamOrderList.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * ZuQiuHistory path on dataApiUrl.
	 */
	public static String getZuQiuHistoryUrl() {
		return dataApiUrl + "ZuQiuHistory.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * LanQiuPlayerRaking path on dataApiUrl.
	 */
	public static String getLanQiuPlayerRakingUrl() {
		return dataApiUrl + "LanQiuPlayerRaking.action?r=" + System.currentTimeMillis()
				+ "&version=1.1"
				+ "&tid=" + CbbApplication.channelId
				+ "&tyid=9"
				+ "&clientver=" +  CbbApplication.versionName
				+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * ZuQiuConfirntation path on dataApiUrl.
	 */
	public static String getZuQiuConfirntationUrl() {
		return dataApiUrl + "ZuQiuConfirntation.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * Archer path on dataApiUrl.
	 */
	public static String getArcherUrl() {
		return dataApiUrl + "Archer.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * SclassScheduleList path on dataApiUrl.
	 */
	public static String getSclassScheduleListUrl() {
		return dataApiUrl + "SclassScheduleList.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * LanQiuTakingon path. This is the last getter built on dataApiUrl.
	 */
	public static String getLanQiuTakingonUrl() {
		return dataApiUrl + "LanQiuTakingon.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * GrowIndex path on apiUrl. Every getter from here to the end builds on apiUrl.
	 */
	public static String getGrowIndexUrl() {
		return apiUrl + "GrowIndex.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * GrowRecord path on apiUrl.
	 */
	public static String getGrowRecordUrl() {
		return apiUrl + "GrowRecord.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * UploadPicJson path. Only the address is built here, with no parameters beyond the six common
	 * ones.
	 */
	public static String getUploadPicJsonUrl() {
		return apiUrl + "UploadPicJson.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * ClientPushConfig path. SetClientPushConfig in the next getter is a separate path.
	 */
	public static String getClientPushConfigUrl() {
		return apiUrl + "ClientPushConfig.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * SetClientPushConfig path on apiUrl.
	 */
	public static String getSetClientPushConfigUrl() {
		return apiUrl + "SetClientPushConfig.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * SetPushMessageConfig path on apiUrl.
	 */
	public static String getSetPushMessageConfigUrl() {
		return apiUrl + "SetPushMessageConfig.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * The path literal is GetPushMessageConfig while the method name omits Get. The literal
	 * decides the request.
	 */
	public static String getPushMessageConfigUrl() {
		return apiUrl + "GetPushMessageConfig.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * Exit path on apiUrl.
	 */
	public static String getExitUrl() {
		return apiUrl + "Exit.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * PushBinding path on apiUrl.
	 */
	public static String getPushBindingUrl() {
		return apiUrl + "PushBinding.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * BankDelete path on apiUrl.
	 */
	public static String getBankDeleteUrl() {
		return apiUrl + "BankDelete.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * BankToDefault path on apiUrl.
	 */
	public static String getBankToDefaultUrl() {
		return apiUrl + "BankToDefault.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * Banks2 path on apiUrl.
	 */
	public static String getBanks2Url() {
		return  apiUrl + "Banks2.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * ColdHotCode path on apiUrl.
	 */
	public static String getColdHotCodeUrl() {
		return apiUrl + "ColdHotCode.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * order2 path on apiUrl. orderlist further down is a different path.
	 */
	public static String getOrder2Url() {
		return  apiUrl + "order2.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * coopadd path on apiUrl. CoopFloorAdd in the next getter is a separate path.
	 */
	public static String getCoopAddUrl() {
		return  apiUrl + "coopadd.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * CoopFloorAdd path on apiUrl.
	 */
	public static String getCoopFloorAddUrl() {
		return  apiUrl + "CoopFloorAdd.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * coopfollow path on apiUrl.
	 */
	public static String getCoopFollowUrl() {
		return  apiUrl + "coopfollow.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * coop2 path on apiUrl.
	 */
	public static String getCoop2Url() {
		return apiUrl + "coop2.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * coophall path on apiUrl.
	 */
	public static String getCoopHallUrl() {
		return apiUrl + "coophall.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * orderlist path on apiUrl.
	 */
	public static String getOrderListUrl() {
		return  apiUrl + "orderlist.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * winningstatistic path on apiUrl.
	 */
	public static String getWinningStatisticUrl() {
		return  apiUrl + "winningstatistic.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * Recharge path on apiUrl.
	 */
	public static String getRechargeUrl() {
		return  apiUrl + "Recharge.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * CreditCardDelete path on apiUrl.
	 */
	public static String getCreditCardDeleteUrl() {
		return  apiUrl + "CreditCardDelete.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * hideorderwithbatch path on apiUrl.
	 */
	public static String getHideOrderWithBatchUrl() {
		return  apiUrl + "hideorderwithbatch.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * OmissionData path on apiUrl.
	 */
	public static String getOmissionDataUrl() {
		return  apiUrl + "OmissionData.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * OmissionSingle path on apiUrl.
	 */
	public static String getOmissionSingleUrl() {
		return apiUrl + "OmissionSingle.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * proxy path on apiUrl.
	 */
	public static String getProxyUrl() {
		return  apiUrl + "proxy.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * disccounthall path on apiUrl.
	 */
	public static String getDisccountHallUrl() {
		return  apiUrl + "disccounthall.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	
	/**
	 * DrawableAccount path on apiUrl.
	 */
	public static String getDrawableAccountUrl() {
		return  apiUrl + "DrawableAccount.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	
	/**
	 * ForgetPwdCheck path on apiUrl. ForgetPwdNew is the final getter below.
	 */
	public static String getForgetPwdCheckUrl() {
		return apiUrl + "ForgetPwdCheck.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * ValiCodeIndex path on apiUrl.
	 */
	public static String getValiCodeIndexUrl() {
		return  apiUrl + "ValiCodeIndex.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * SendValiCode path on apiUrl.
	 */
	public static String getSendValiCodeUrl() {
		return  apiUrl + "SendValiCode.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * ValiCodeAssert path on apiUrl.
	 */
	public static String getValiCodeAssertUrl() {
		return  apiUrl + "ValiCodeAssert.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}
	/**
	 * ForgetPwdNew path on apiUrl. Like every getter here, the result ends with the imei value and
	 * has no trailing &.
	 */
	public static String getForgetPwdNewUrl() {
		return apiUrl + "ForgetPwdNew.action?r=" + System.currentTimeMillis()
		+ "&version=1.1"
		+ "&tid=" + CbbApplication.channelId
		+ "&tyid=9"
		+ "&clientver=" +  CbbApplication.versionName
		+ "&imei=" +  CbbApplication.imei;
	}

}
