/*
 * Sends form and multipart POST requests to the app's server and returns the reply body as a
 * string, empty when the request fails or the status is not 200. One lazily created instance keeps
 * the Context from its first getInstance call and shares one Gson and one last-status model across
 * calls. Both senders pass the parameter map through addToken, read the body line by line, then
 * parse it as a BaseStatusModel. Only upload acts on status 103, by clearing the session globals
 * and broadcasting into_usercenter.
 */
package com.brarevio.lottery.uitl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.model.BaseStatusModel;
import com.brarevio.lottery.model.UserModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public final class HttpClientHelper {
	/**
	 * Created on the first getInstance call; later calls return it and ignore their Context
	 * argument.
	 */
	protected static HttpClientHelper instance;
	protected ConnectivityManager connectivityManager = null;
	protected Context context = null;
	private Gson gson = null;

	/**
	 * Replaced by the parsed status of every request; it becomes null when the body is empty.
	 */
	private BaseStatusModel statusModel = new BaseStatusModel();

	public static HttpClientHelper getInstance(Context context) {
		if (instance == null) {
			instance = new HttpClientHelper(context);
		}
		return instance;
	}

	private HttpClientHelper(Context context) {
		this.context = context;
	}

	/**
	 * Sends params as text parts and, when fileName is non-null, the whole of fstream as a part
	 * named file, then closes fstream. fstream is read only in that case.
	 */
	public String upload(String RequestURL, Map<String, String> params,
			String fileName, InputStream fstream) {
		StringBuilder backstr = new StringBuilder("");

		// A fresh random boundary per request keeps part separators from matching content.
		String BOUNDARY = UUID.randomUUID().toString(); // 边界标识
															// 随机生成字符串
		String PREFIX = "--";
		String LINE_END = "\r\n";
		String CONTENT_TYPE = "multipart/form-data"; // 内容类型
		String CHARSET = "UTF-8";
		HttpURLConnection conn = null;
		try {
			URL url = new URL(RequestURL);
			conn = (HttpURLConnection) url.openConnection();
			// Only a 5 s read timeout is set here; the connect timeout is left at the connection's
			// default.
			conn.setReadTimeout(5 * 1000);
			conn.setDoInput(true);// 允许输入流
			conn.setDoOutput(true);// 允许输出流
			conn.setUseCaches(false); // 不允许使用缓存
			conn.setRequestMethod("POST");
			conn.setRequestProperty("connection", "keep-alive");
			conn.setRequestProperty("Charsert", CHARSET);
			conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary="
					+ BOUNDARY);
			conn.setRequestProperty("User-agent", CbbApplication.userAgent
					+ " Cai88Android/" + CbbApplication.versionName);

			StringBuilder builder = new StringBuilder();

			// addToken may insert token into the caller's own map, so that map is changed by this
			// call.
			Iterator iter = addToken(params).entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				builder.append(PREFIX);
				builder.append(BOUNDARY);
				builder.append(LINE_END);
				// Each text part is: --boundary, Content-Disposition with the key, type and
				// encoding headers, a blank line, the value, then CRLF.
				builder.append("Content-Disposition: form-data; name=\""
						+ (String) entry.getKey() + "\"" + LINE_END);
				builder.append("Content-Type: text/plain; charset=" + CHARSET
						+ LINE_END);
				builder.append("Content-Transfer-Encoding: 8bit" + LINE_END);
				builder.append(LINE_END);
				builder.append((String) entry.getValue());
				builder.append(LINE_END);
			}

			DataOutputStream outStream = new DataOutputStream(
					conn.getOutputStream());
			outStream.write(builder.toString().getBytes());
			if (fileName != null) {
				StringBuilder sb = new StringBuilder();
				sb.append(PREFIX);
				sb.append(BOUNDARY);
				sb.append(LINE_END);

				/**
				 * 这里重点注意： name里面的值为服务器端需要key 只有这个key 才可以得到对应的文件
				 * filename是文件的名字，包含后缀名的 比如:abc.png
				 */
				sb.append("Content-Disposition: form-data; name=\"" + "file"
						+ "\"; filename=\"" + fileName + "\"" + LINE_END);
				sb.append("Content-Type: multipart/form-data; charset="
						+ CHARSET + LINE_END);
				sb.append(LINE_END);
				outStream.write(sb.toString().getBytes());

				int len = 0;
				byte[] buffer = new byte[1024];
				while ((len = fstream.read(buffer)) != -1) {
					outStream.write(buffer, 0, len);
				}
				fstream.close();

				outStream.write(LINE_END.getBytes());
			}
			// The closing delimiter is --boundary-- followed by CRLF, which multipart requires to
			// mark the end of the body.
			byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes();
			outStream.write(end_data);
			outStream.flush();
			int res = conn.getResponseCode();
			// The body is read only for 200; any other status, or an exception before reading,
			// leaves backstr empty and "" is returned.
			if (res == 200) {
				InputStream mInStream = conn.getInputStream();
				InputStreamReader inributstream = new InputStreamReader(
						mInStream);
				BufferedReader buffreadin = new BufferedReader(inributstream);
				for (String linestr = buffreadin.readLine(); linestr != null; linestr = buffreadin
						.readLine())
					backstr.append(linestr);
				mInStream.close();
				outStream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (conn != null)
				conn.disconnect();
		}
		// A body that is not valid JSON throws here and is only logged; the raw string is still
		// returned.
		try {
			if (gson == null)
				gson = new GsonBuilder().disableHtmlEscaping().create(); 
			 statusModel=gson.fromJson( backstr.toString(), new TypeToken<BaseStatusModel>(){}.getType());
			 // 103: 登录失效，清除登录信息并进入用户中心
			 if(statusModel!=null&&statusModel.status==103){
				 CbbApplication.token="";
				 CbbApplication.balance = 0;
				 CbbApplication.points = 0;
				 CbbApplication.userModel = new UserModel();
				 AppUtils.sendMsgBroadcast(context, "into_usercenter");
			 }
		}
		catch(Exception e){
			 Log.e("iws", "BaseStatusModel e:"+ e);	
		}
		return backstr.toString();
	}
	
	/**
	 * A null map is replaced by a new one. The global token is added only when it is non-empty and
	 * the caller has not set token, e.g. {a:1} with token t gives {a:1, token:t}, while {token:x}
	 * is left as is. CbbApplication.token must not be null.
	 */
	private static Map<String, String> addToken(Map<String, String> postparam) {
		if (postparam == null)
			postparam = new HashMap<String, String>();
		if (!CbbApplication.token.equals("")
				&& !postparam.containsKey("token"))
			postparam.put("token", CbbApplication.token);
		return postparam;
	}


	/**
	 * Delegates with a 20000 ms connect timeout.
	 */
	public String post(String url, Map<String, String> params) {

		return postWithTimeout(url, params, 20000);
	}


	/**
	 * timeout applies only to connecting; no read timeout is set.
	 */
	public String postWithTimeout(String urlpath, Map<String, String> params,
			int timeout) {
		StringBuilder backstr = new StringBuilder("");
		byte[] postData = null;
		int STATUS_OK = 200;
		HttpURLConnection conn = null;
		try {
			StringBuilder strbulid = new StringBuilder("");
			
			params = addToken(params);
			// The body is key=encodedValue pairs joined by & in map iteration order, keys not
			// encoded, e.g. {b:"x y"} gives b=x+y. A null value throws, which is logged and yields
			// "".
			if (params != null && !params.isEmpty()) {
				Iterator iter = params.entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry entry = (Map.Entry) iter.next();
					strbulid.append((String) entry.getKey());
					strbulid.append('=');
					strbulid.append(URLEncoder.encode((String) entry.getValue()
							, "UTF-8"));
					strbulid.append('&');
				}

				// 去掉最后一个&
				strbulid.deleteCharAt(strbulid.length() - 1);
			}
			postData = strbulid.toString().getBytes();
			URL url = new URL(urlpath);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setUseCaches(false);
			conn.setConnectTimeout(timeout);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");// 模拟表单提交
			conn.setRequestProperty("User-agent", CbbApplication.userAgent
					+ " Cai88Android/" + CbbApplication.versionName);// 客户端信息
			OutputStream outStream = conn.getOutputStream();
			outStream.write(postData);
			outStream.flush();
			outStream.close();
			int res = conn.getResponseCode();
			if (res == STATUS_OK) {
				InputStreamReader inributstream = new InputStreamReader(
						conn.getInputStream());
				BufferedReader buffreadin = new BufferedReader(inributstream);
				for (String linestr = buffreadin.readLine(); linestr != null; linestr = buffreadin
						.readLine())
					backstr.append(linestr);

				inributstream.close();
			}
		} catch (Exception e) {
			Log.e("iws", "post e:"+ e);	
		} finally {
			if (conn != null)
				conn.disconnect();
		}
		try {

			if (gson == null)
				gson = new GsonBuilder().disableHtmlEscaping().create(); 
			 // The status is stored, but unlike upload, code 103 is not acted on here.
			 statusModel=gson.fromJson( backstr.toString(), new TypeToken<BaseStatusModel>(){}.getType());
				
		}
		catch(Exception e){
			 Log.e("iws", "BaseStatusModel e:"+ e);	
		}
		return backstr.toString();
	}
}
