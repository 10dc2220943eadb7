/*
 * Holds the reply to alipay.trust.user.nontoken.riskidentify.get: an AliTrustRiskIdentify object
 * under ali_trust_risk_identify, plus this class's own code and msg fields mapped from the keys
 * code and msg.
 */
package com.alipay.api.response;

import com.alipay.api.AlipayResponse;
import com.alipay.api.domain.AliTrustRiskIdentify;
import com.alipay.api.internal.mapping.ApiField;

/**
 * ALIPAY API: alipay.trust.user.nontoken.riskidentify.get response.
 */
public class AlipayTrustUserNontokenRiskidentifyGetResponse extends AlipayResponse {

	private static final long serialVersionUID = 2576167611421216915L;

	/** 
	 * 风险识别信息
	 */
	@ApiField("ali_trust_risk_identify")
	private AliTrustRiskIdentify aliTrustRiskIdentify;

	/** 
	 * 错误码
	 */
	@ApiField("code")
	private String code;

	/** 
	 * 错误信息
	 */
	@ApiField("msg")
	private String msg;

	public AliTrustRiskIdentify getAliTrustRiskIdentify() {
		return this.aliTrustRiskIdentify;
	}
	public void setAliTrustRiskIdentify(AliTrustRiskIdentify aliTrustRiskIdentify) {
		this.aliTrustRiskIdentify = aliTrustRiskIdentify;
	}

	/**
	 * This overrides the AlipayResponse accessor, like getMsg below.
	 */
	@Override
	public String getCode() {
		return this.code;
	}
	/**
	 * These accessors override AlipayResponse's, so code read through any AlipayResponse reference
	 * to this object comes from this class's field, and setCode here is what such callers see.
	 */
	@Override
	public void setCode(String code) {
		this.code = code;
	}

	@Override
	public String getMsg() {
		return this.msg;
	}
	@Override
	public void setMsg(String msg) {
		this.msg = msg;
	}

}
