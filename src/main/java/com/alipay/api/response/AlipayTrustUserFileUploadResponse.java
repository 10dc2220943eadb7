/*
 * Holds the reply to alipay.trust.user.file.upload; the @ApiField mapping binds the response key
 * file_identity to fileIdentity, which the accessor pair reads and replaces.
 */
package com.alipay.api.response;

import com.alipay.api.AlipayResponse;
import com.alipay.api.internal.mapping.ApiField;

/**
 * ALIPAY API: alipay.trust.user.file.upload response.
 */
public class AlipayTrustUserFileUploadResponse extends AlipayResponse {

	private static final long serialVersionUID = 2283424557135557878L;

	/** 
	 * 文件标识
	 */
	@ApiField("file_identity")
	private String fileIdentity;
	
	public String getFileIdentity() {
		return this.fileIdentity;
	}
	public void setFileIdentity(String fileIdentity) {
		this.fileIdentity = fileIdentity;
	}
	

}
