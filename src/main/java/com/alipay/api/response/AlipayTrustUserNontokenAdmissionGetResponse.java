/*
 * Holds the reply to alipay.trust.user.nontoken.admission.get; the @ApiField mapping binds the
 * response key admission_info to the admissionInfo string, which is kept as plain text and not
 * parsed here.
 */
package com.alipay.api.response;

import com.alipay.api.AlipayResponse;
import com.alipay.api.internal.mapping.ApiField;

/**
 * ALIPAY API: alipay.trust.user.nontoken.admission.get response.
 */
public class AlipayTrustUserNontokenAdmissionGetResponse extends AlipayResponse {

	private static final long serialVersionUID = 2123145382272131861L;

	/** 
	 * 准入信息
	 */
	@ApiField("admission_info")
	private String admissionInfo;
	
	public String getAdmissionInfo() {
		return this.admissionInfo;
	}
	public void setAdmissionInfo(String admissionInfo) {
		this.admissionInfo = admissionInfo;
	}
	

}
