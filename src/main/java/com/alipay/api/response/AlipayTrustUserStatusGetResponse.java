/*
 * Holds the reply to alipay.trust.user.status.get: the authorization status string plus three
 * timestamps (auth_time, over_time, request_time) that the @ApiField mapping binds to
 * java.util.Date fields.
 */
package com.alipay.api.response;

import com.alipay.api.AlipayResponse;
import com.alipay.api.internal.mapping.ApiField;

import java.util.Date;

/**
 * ALIPAY API: alipay.trust.user.status.get response.
 */
public class AlipayTrustUserStatusGetResponse extends AlipayResponse {

	private static final long serialVersionUID = 2214527869311594365L;

	/** 
	 * 授权时间
	 */
	@ApiField("auth_time")
	private Date authTime;

	/** 
	 * 授权过期时间
	 */
	@ApiField("over_time")
	private Date overTime;

	/** 
	 * 发起请求时间
	 */
	@ApiField("request_time")
	private Date requestTime;

	/** 
	 * 授权状态
	 */
	@ApiField("status")
	private String status;

	/**
	 * The getters hand out the stored Date objects themselves, so a caller that calls setTime on a
	 * returned value also changes this response.
	 */
	public Date getAuthTime() {
		return this.authTime;
	}
	public void setAuthTime(Date authTime) {
		this.authTime = authTime;
	}

	public Date getOverTime() {
		return this.overTime;
	}
	public void setOverTime(Date overTime) {
		this.overTime = overTime;
	}

	public Date getRequestTime() {
		return this.requestTime;
	}
	public void setRequestTime(Date requestTime) {
		this.requestTime = requestTime;
	}

	public String getStatus() {
		return this.status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

}
