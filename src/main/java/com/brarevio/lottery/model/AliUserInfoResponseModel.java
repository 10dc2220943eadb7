/*
 * Mirrors an Alipay user-info reply: the share fields are all strings, nested in UserInfoShare,
 * next to a sign string.
 */
package com.brarevio.lottery.model;

public class AliUserInfoResponseModel {

	public static class UserInfoShare {
		public String user_type_value;
		public String is_licence_auth;
		public String is_certified;
		public String is_student_certified;
		public String is_bank_auth;
		public String is_mobile_auth;
		public String user_id;
		public String cert_no;
		public String user_status;
		public String real_name;
		public String mobile;
	}

	/**
	 * Starts as an empty UserInfoShare rather than null, so its fields can be read before anything
	 * is assigned.
	 */
	public UserInfoShare alipay_user_userinfo_share_response = new UserInfoShare();
	public String sign;
}
