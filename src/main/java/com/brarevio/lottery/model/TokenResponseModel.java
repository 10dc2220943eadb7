/*
 * Holds a token response: the token part and a sign string.
 */
package com.brarevio.lottery.model;

public class TokenResponseModel {

	public class TokenModel {
		public String access_token;
		public String alipay_user_id;
		public String expires_in;
		public String refresh_token;
		public String re_expires_in;

	}

	/**
	 * Created eagerly, so this field is not null unless something later sets it so.
	 */
	public TokenModel alipay_system_oauth_token_response = new TokenModel();
	public String sign;

}
