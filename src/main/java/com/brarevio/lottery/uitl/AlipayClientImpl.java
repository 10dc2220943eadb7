/*
 * Calls the Alipay open-platform gateway and turns two kinds of replies into SDK response objects.
 * execute hands the request to parseResponse, which has buildResultParams assemble the signed URL,
 * send the POST and return the raw reply together with the parameters it used. parseResponse then
 * reads the JSON by hand for the OAuth-token and user-info-share requests. The charset field is
 * shared state: it stays empty until the first request sets it to UTF-8. Requests of any other
 * class are still sent but yield null.
 */
package com.brarevio.lottery.uitl;

import android.util.Log;

import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayRequest;
import com.alipay.api.AlipayResponse;
import com.alipay.api.AlipayUploadRequest;
import com.alipay.api.FileItem;
import com.alipay.api.internal.parser.json.ObjectJsonParser;
import com.alipay.api.internal.parser.xml.ObjectXmlParser;
import com.alipay.api.internal.util.AlipayHashMap;
import com.alipay.api.internal.util.AlipaySignature;
import com.alipay.api.internal.util.AlipayUtils;
import com.alipay.api.internal.util.RequestParametersHolder;
import com.alipay.api.internal.util.StringUtils;
import com.alipay.api.internal.util.WebUtils;
import com.alipay.api.request.AlipaySystemOauthTokenRequest;
import com.alipay.api.request.AlipayUserUserinfoShareRequest;
import com.alipay.api.response.AlipaySystemOauthTokenResponse;
import com.alipay.api.response.AlipayUserUserinfoShareResponse;
import com.brarevio.lottery.model.AliUserInfoResponseModel;
import com.brarevio.lottery.model.TokenResponseModel;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Alipay API client.
 * 
 */
public final class AlipayClientImpl {
	
    /** Remote url. */
    private String gatewayUrl;
    
    /** Format of return data. */
    private String format = "json";
    
    /** Charset name. */
    private String charset;
    
    /**
     * Key given to AlipaySignature.rsaSign to sign each request; it is read only when signType is
     * "RSA".
     */
    private String privateKey;
    
    /**
     * Sent as sign_type and also picks the branch in buildResultParams, where any value other than
     * "RSA" sends an empty sign.
     */
    private String signType = "RSA";
    
    /**
     * Milliseconds; both timeouts go to every WebUtils.doPost call, 3 s to connect and 15 s to
     * read.
     */
    private int connectTimeout = 3000;
    
    private int readTimeout = 15000;

    /**
     * Sent as app_id among the protocol-required parameters of each request.
     */
    private String appId;
  
    public AlipayClientImpl(String url, String appId, String privateKey) {
        this.gatewayUrl = url;
        this.appId = appId;
        this.privateKey=privateKey;
    }
    
    /**
     * Same as the two-argument form with a null token, so no auth token value is supplied.
     */
    public final <T extends AlipayResponse> T execute(AlipayRequest<T> request) throws AlipayApiException {
        return this.execute(request, null);
    }
    
    /**
     * The returned object comes only from parseResponse; the unchecked cast is needed because
     * parseResponse is typed as AlipayResponse.
     */
    @SuppressWarnings("unchecked")
    public final <T extends AlipayResponse> T execute(AlipayRequest<T> request, String token) throws AlipayApiException {
    	if ("xml".equals(this.format)){
    		new ObjectXmlParser<T>(request.getResponseClass());
    	}else{
    		new ObjectJsonParser<T>(request.getResponseClass());
    	}
    	return (T) this.parseResponse(request, token);
    }
    
    /**
     * Builds the request, sends it and returns a map with keys rsp (raw reply body), textParams,
     * protocalMustParams, protocalOptParams and url. Business parameters go in the POST body and
     * protocol parameters in the query string. Any I/O or HTTP failure is rethrown as
     * AlipayApiException.
     */
    private <T extends AlipayResponse> Map<String, Object> buildResultParams(
            AlipayRequest<T> request, String authToken)
            throws AlipayApiException {

        Map<String, Object> result = new HashMap<String, Object>();
        
        // 构造请求参数以调用接口
        RequestParametersHolder requestHolder = new RequestParametersHolder();
        // Copied from request.getTextParams() into the holder; the same map is later posted as the
        // form body.
        AlipayHashMap appParams = new AlipayHashMap(request.getTextParams());
        requestHolder.setApplicationParams(appParams);
        
        // 添加协议级公共参数
        AlipayHashMap protocalMustParams = new AlipayHashMap();
        protocalMustParams.put("method", request.getApiMethodName());
        protocalMustParams.put("version", request.getApiVersion());
        protocalMustParams.put("app_id", this.appId);
        protocalMustParams.put("sign_type", this.signType);
        protocalMustParams.put("terminal_type", request.getTerminalType());
        protocalMustParams.put("terminal_info", request.getTerminalInfo());
        
        // The timestamp is rendered in GMT+8 whatever the device zone, e.g. epoch 0 becomes
        // "1970-01-01 08:00:00".
        Long timestamp = System.currentTimeMillis();
        DateFormat formattimestamp = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
        formattimestamp.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        protocalMustParams.put("timestamp",
        		formattimestamp.format(new Date(timestamp)));

		requestHolder.setProtocalMustParams(protocalMustParams);
		
        // 添加协议级可选参数
        AlipayHashMap protocalOptParams = new AlipayHashMap();
        protocalOptParams.put("format", this.format);
        protocalOptParams.put("auth_token", authToken);
        protocalOptParams.put("alipay_sdk", "alipay-sdk-java-dynamicVersionNo");
        protocalOptParams.put("prod_code", request.getProdCode());
        requestHolder.setProtocalOptParams(protocalOptParams);
        // 设置签名
        if(StringUtils.isEmpty(this.charset)){
            this.charset = "UTF-8";
        }
        
        if("RSA".equals(this.signType)){
        	// Signature content is taken before sign is put, so the sign value is not part of its
        	// own input; sign is then added to protocalMustParams.
        	String plainSignContent = AlipaySignature.getSignatureContent(requestHolder);
        	protocalMustParams.put("sign", AlipaySignature.rsaSign(plainSignContent, this.privateKey, this.charset));
        } else {
            protocalMustParams.put("sign", "");
        }
        
        // 获取业务API合法请求地址
        StringBuffer urlSb = new StringBuffer(gatewayUrl);
        // The URL has the shape gatewayUrl?mustQuery, plus &optQuery only when the optional query
        // is non-empty, e.g. gateway?method=m&...&sign=s&format=json.
        try {
            String sysMustQuery = WebUtils.buildQuery(requestHolder.getProtocalMustParams(), this.charset);
            String sysOptQuery = WebUtils.buildQuery(requestHolder.getProtocalOptParams(), this.charset);
            urlSb.append("?");
            urlSb.append(sysMustQuery);
            if (sysOptQuery != null && sysOptQuery.length() > 0) {
                urlSb.append("&");
                urlSb.append(sysOptQuery);
            }
        } catch (IOException e) {
            throw new AlipayApiException(e);
        }
     
        // 获取业务HTTP方法
        String rsp = null;
        try {
        	//获取response
            if (request instanceof AlipayUploadRequest) {
                // Upload requests post their file items as multipart along with the text params;
                // cleanupMap is applied to the file params first.
                AlipayUploadRequest<T> tmpRequest = (AlipayUploadRequest<T>) request;
                Map<String, FileItem> fileParams = AlipayUtils.cleanupMap(tmpRequest.getFileParams());
                rsp = WebUtils.doPost(urlSb.toString(), appParams, fileParams, this.charset, this.connectTimeout, this.readTimeout, null, 0);
            } else {
                // All other requests send appParams as a plain form POST.
                rsp = WebUtils.doPost(urlSb.toString(), appParams, this.charset, this.connectTimeout, this.readTimeout, null, 0);
            }
        } catch (Exception e) {
            throw new AlipayApiException(e);
        }
        // The parameter maps and URL are returned alongside rsp, though parseResponse reads only
        // rsp.
        result.put("rsp", rsp);
        result.put("textParams", appParams);
        result.put("protocalMustParams", protocalMustParams);
        result.put("protocalOptParams", protocalOptParams);
        result.put("url", urlSb.toString());
        
        return result;
    }
    
    /**
     * Chooses the parsing by exact request class, so subclasses of the two handled requests fall
     * through and null is returned. Each branch copies fields from the named response node into a
     * model. A missing or null field keeps the model's default, and any JSON error is logged and
     * swallowed, so a response object is still returned with whatever was read.
     */
    @SuppressWarnings("unchecked")
	private <T extends AlipayResponse> AlipayResponse parseResponse(AlipayRequest<T> request, String token)throws AlipayApiException {
    	T rsp = null;
        
        Map<String, Object> result = this.buildResultParams(request, token);
        if(null != result){
        	if(request.getClass().equals(AlipaySystemOauthTokenRequest.class)){
        		TokenResponseModel rsp1=new TokenResponseModel();
        		try
        		{
	        		String json = (String) result.get("rsp");
	        		json = new String(json.getBytes(),"utf-8");  
	        		JSONObject jb=new JSONObject(json);
	        		// The expected reply shape is
	        		// {"alipay_system_oauth_token_response":{...},"sign":"..."}; each field is
	        		// read only when it is present and not JSON null.
	        		if(!jb.isNull("alipay_system_oauth_token_response")){
	        			JSONObject json_node_user = jb.getJSONObject("alipay_system_oauth_token_response"); 
	        			if(!json_node_user.isNull("access_token"))
		        			rsp1.alipay_system_oauth_token_response.access_token = json_node_user.getString("access_token");
		        		
		        		if(!json_node_user.isNull("alipay_user_id"))
		        			rsp1.alipay_system_oauth_token_response.alipay_user_id = json_node_user.getString("alipay_user_id");
		        		
		        		if(!json_node_user.isNull("expires_in"))
		        			rsp1.alipay_system_oauth_token_response.expires_in = json_node_user.getString("expires_in");
		        		
		        		if(!json_node_user.isNull("re_expires_in"))
		        			rsp1.alipay_system_oauth_token_response.re_expires_in = json_node_user.getString("re_expires_in");
		        		
		        		if(!json_node_user.isNull("refresh_token"))
		        			rsp1.alipay_system_oauth_token_response.refresh_token = json_node_user.getString("refresh_token");
	        		}
	        		if(!jb.isNull("sign"))
	        			rsp1.sign = jb.getString("sign");
        		}catch(Exception e){
        			Log.e("iws", "GetBackPassword ForgetPwdCheck json转换错误 e:" + e);	
        		}
        		// Only access_token and alipay_user_id are copied into the SDK response; the other
        		// parsed fields stay in rsp1.
        		rsp = (T)new AlipaySystemOauthTokenResponse();
        		((AlipaySystemOauthTokenResponse)rsp).setAccessToken(rsp1.alipay_system_oauth_token_response.access_token);
        		((AlipaySystemOauthTokenResponse)rsp).setAlipayUserId(rsp1.alipay_system_oauth_token_response.alipay_user_id);
        	}
        	else if(request.getClass().equals(AlipayUserUserinfoShareRequest.class)){
        		AliUserInfoResponseModel rsp1 = new AliUserInfoResponseModel();
        		try
        		{
	        		String json = (String) result.get("rsp");
	        		json = new String(json.getBytes(),"utf-8");  
	        		JSONObject jb=new JSONObject(json);
	        		// Same scheme as the token branch, reading under
	        		// alipay_user_userinfo_share_response.
	        		if(!jb.isNull("alipay_user_userinfo_share_response")){
	        			JSONObject json_node_user = jb.getJSONObject("alipay_user_userinfo_share_response"); 
	        			if(!json_node_user.isNull("user_type_value"))
		        			rsp1.alipay_user_userinfo_share_response.user_type_value = json_node_user.getString("user_type_value");
		        		
		        		if(!json_node_user.isNull("is_licence_auth"))
		        			rsp1.alipay_user_userinfo_share_response.is_licence_auth = json_node_user.getString("is_licence_auth");
		        		
		        		if(!json_node_user.isNull("is_certified"))
		        			rsp1.alipay_user_userinfo_share_response.is_certified = json_node_user.getString("is_certified");
		        		
		        		if(!json_node_user.isNull("is_student_certified"))
		        			rsp1.alipay_user_userinfo_share_response.is_student_certified = json_node_user.getString("is_student_certified");
		        		
		        		if(!json_node_user.isNull("is_bank_auth"))
		        			rsp1.alipay_user_userinfo_share_response.is_bank_auth = json_node_user.getString("is_bank_auth");
		        		
		        		if(!json_node_user.isNull("is_mobile_auth"))
		        			rsp1.alipay_user_userinfo_share_response.is_mobile_auth = json_node_user.getString("is_mobile_auth");
		        		
		        		if(!json_node_user.isNull("user_id"))
		        			rsp1.alipay_user_userinfo_share_response.user_id = json_node_user.getString("user_id");
		        		
		        		if(!json_node_user.isNull("cert_no"))
		        			rsp1.alipay_user_userinfo_share_response.cert_no = json_node_user.getString("cert_no");
		        		
		        		if(!json_node_user.isNull("user_status"))
		        			rsp1.alipay_user_userinfo_share_response.user_status = json_node_user.getString("user_status");
		        		
		        		if(!json_node_user.isNull("real_name"))
		        			rsp1.alipay_user_userinfo_share_response.real_name = json_node_user.getString("real_name");
		        		
		        		if(!json_node_user.isNull("mobile"))
		        			rsp1.alipay_user_userinfo_share_response.mobile = json_node_user.getString("mobile");
	        		}
	        		if(!jb.isNull("sign"))
	        			rsp1.sign = jb.getString("sign");
        		}catch(Exception e){
        			Log.e("iws", "GetBackPassword ForgetPwdCheck json转换错误 e:" + e);	
        		}
        		// Only mobile and user_id reach the returned response.
        		rsp = (T)new AlipayUserUserinfoShareResponse();
        		((AlipayUserUserinfoShareResponse)rsp).setMobile(rsp1.alipay_user_userinfo_share_response.mobile);
        		((AlipayUserUserinfoShareResponse)rsp).setUserId(rsp1.alipay_user_userinfo_share_response.user_id);
        	}
        }
        return rsp;    	
    }
}
