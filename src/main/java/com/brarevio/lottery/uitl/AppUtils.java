/*
 * Static helpers shared across the app's screens, with no instance state. Screen width, height and
 * density are measured once and cached in static fields. Most persisted values go through
 * getPreference and putPreference into the private "caibaba" preferences file. The only exception
 * is getDeviceId, which reads the default preferences. Links are turned into screens by
 * getIntentFromUrl: it URL-decodes the link, picks an activity or broadcast from its action001
 * part, and passes web addresses through appendUrlParams, which adds session parameters only for
 * the app's own hosts. Other helpers format lottery and poker codes for display, send app
 * broadcasts, open the share dialog, and start login, logout and push-id requests through
 * TaskRunner.
 */
package com.brarevio.lottery.uitl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.brarevio.lottery.BrowserActivity;
import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.FeedbackActivity;
import com.brarevio.lottery.HemaiDetailActivity;
import com.brarevio.lottery.HuodongActivity;
import com.brarevio.lottery.LoginActivity;
import com.brarevio.lottery.LotteryOpenHistoryActivity;
import com.brarevio.lottery.MainActivity;
import com.brarevio.lottery.OrderDetailActivity;
import com.brarevio.lottery.RegisterActivity;
import com.brarevio.lottery.ZhuiqiDetailActivity;
import com.brarevio.lottery.callback.TaskRunner;
import com.brarevio.lottery.gaopin.R;
import com.brarevio.lottery.leauge.LeagueMatchActivity;
import com.brarevio.lottery.model.AdditionModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.pay.RechargeActivity;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.igexin.sdk.PushManager;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppUtils {
	
	/**
	 * Set from the device clock when the class loads. It is public and mutable, so other code may
	 * overwrite it.
	 */
	public static Date serverDate = new Date(System.currentTimeMillis());
	
	public static int getScreenWidth(Context context) {
		// A cached value of 0 means the display has not been measured yet. Once set, the width is
		// kept for the rest of the process, and nothing here resets it.
		if(screenWidthCache == 0) {
			DisplayMetrics dm = new DisplayMetrics();
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(dm);
			screenWidthCache = dm.widthPixels;
		}
		
		return screenWidthCache;
	}
	
	public static int getScreenHeight(Context context) {
		// Uses the same measure-once rule as getScreenWidth, with its own cache field.
		if(screenHeightCache == 0) {
			DisplayMetrics dm = new DisplayMetrics();
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(dm);
			screenHeightCache = dm.heightPixels;
		}

		return screenHeightCache;
	}

	public static String getVersionName(Context context) {
		// Returns "" when the package lookup fails, so callers get an empty string, never null.
		String version = "";
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			version = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}
	
	//读取manifest中的UMENG_CHANNEL渠道号
	public static String getChannelId(Context context) {
		// Reads the UMENG_CHANNEL meta-data value and strips every "cid" from it; "cid123" becomes
		// "123". A missing package yields "".
		String channel = "";
		try {
			channel = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
			channel = channel.replace("cid", "");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return channel;
	}
	
	public static String getUserAgent(Context context) {
		// Builds a throwaway WebView on every call just to read its default user agent, so it must
		// run on a thread that may create views.
		return new WebView(context).getSettings().getUserAgentString();
	}
	
	public static float getDensity(Context context) {
		// Measured once and cached like the screen size; a density of 0 means not yet read.
		if(densityCache == 0) {
			DisplayMetrics dm = new DisplayMetrics();
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(dm);
			densityCache = dm.density;
		}

		return densityCache;
	}
	
	//根据Dip值获取Pix值
	public static int dpToPx(Context context, float dp) {
		// Unlike getDensity, this reads the resources' metrics on every call. The added 0.5 rounds
		// to the nearest pixel: density 2.0 and 10.3 dp give 20.6 + 0.5 = 21.1, which truncates to
		// 21.
		return (int)(context.getResources().getDisplayMetrics().density * dp + 0.5f);
	}
	
	public static boolean isDigits(String string) {
        // The pattern uses "*", so an empty string counts as digits and returns true.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(string).matches();
	}
	
	//返回 {等级, 下一等级所需金额, 等级图标}
	public static int[] getRedPacketLevel(int money) {
		// Slots hold level, next threshold and icon id. Example: 1500 falls in [1000, 2000),
		// giving {2, 2000, hongbao_level2}. Level 8 has no next threshold, so slot 1 repeats the
		// amount. Below 500 the result is level 0 with icon -1.
		int[] result = new int[3];
		if(money >= 80000) {
			result[0] = 8;
			result[1] = money;
			result[2] = R.drawable.hongbao_level8;
		} else if(money >= 40000 && money < 80000) {
			result[0] = 7;
			result[1] = 80000;
			result[2] = R.drawable.hongbao_level7;
		} else if(money >= 20000 && money < 40000) {
			result[0] = 6;
			result[1] = 40000;
			result[2] = R.drawable.hongbao_level6;
		} else if(money >= 10000 && money < 20000) {
			result[0] = 5;
			result[1] = 20000;
			result[2] = R.drawable.hongbao_level5;
		} else if(money >= 5000 && money < 10000) {
			result[0] = 4;
			result[1] = 10000;
			result[2] = R.drawable.hongbao_level4;
		} else if(money >= 2000 && money < 5000) {
			result[0] = 3;
			result[1] = 5000;
			result[2] = R.drawable.hongbao_level3;
		} else if(money >= 1000 && money < 2000) {
			result[0] = 2;
			result[1] = 2000;
			result[2] = R.drawable.hongbao_level2;
		} else if(money >= 500 && money < 1000) {
			result[0] = 1;
			result[1] = 1000;
			result[2] = R.drawable.hongbao_level1;
		} else {
			result[0] = 0;
			result[1] = 500;
			result[2] = -1;
		}
		
		return result;
	}
	
	//获取网络类型：0-无网络或其他，1-cmwap，2-其他移动网络，3-wifi
	public static int getNetworkType(Context context) 
    {
         // Only the type name is compared for WIFI or MOBILE. A mobile network is 1 when its extra
         // info is CMWAP, 2 for any other extra info, and 0 when the extra info is null.
         int type = 0;
         try 
         {     
                ConnectivityManager mgrConn=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (mgrConn != null)
                {
                    NetworkInfo ni = mgrConn.getActiveNetworkInfo();            
                    if (ni != null)
                    {
                         String strNetworkType = ni.getTypeName();
                         if (strNetworkType.toUpperCase().equals("MOBILE")) 
                         {
                                 String extraInfo = ni.getExtraInfo();
                                 if (extraInfo != null)
                                 {
                                    if (extraInfo.toUpperCase().equals("CMWAP"))
                                    {
                                         //cmwap GPRS方式
                                         type = 1;
                                    }
                                    else
                                    {
                                         //cmnet GPRS方式
                                         type = 2;
                                    }
                                 }
                                 else
                                 {
                                     type = 0;
                                 }
                         }
                         else if (strNetworkType.toUpperCase().equals("WIFI")) 
                         {
                             type = 3;
                         }
                         else
                         {
                             type = 0;
                         }
                         
                         // A network that is not connected but is still CONNECTING drops to 0,
                         // except cmwap, which keeps 1. Any other non-connected state keeps the
                         // type found above.
                         if (ni.getState() != NetworkInfo.State.CONNECTED
                                 && (ni.getState() == NetworkInfo.State.CONNECTING && type != 1))
                         {
                             type = 0;
                         }
                    }
                    else
                    {
                        type = 0;
                    }
                }
                else
                {
                    type = 0;
                }
            } catch (Exception e) {
               e.printStackTrace();
            }
        
         // Side effect: the result is also stored in CbbApplication.networkType. After an
         // exception, that stored value is whatever type had been reached before it.
         CbbApplication.networkType = type;
         return type;
    }
	
	public static void hideKeyboard(Context context) {
		// The context must be an Activity, because the cast below fails otherwise. With no focused
		// view, nothing is hidden.
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

		Activity activity = (Activity) context;

		View v = activity.getCurrentFocus();
		if (null != v) {
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}
	
    public static int combination(int n, int m) {
    	// Either argument being 0 returns 0.
    	if(n == 0 || m == 0) {
    		return 0;
    	}
    	
        // np becomes n!, and mp becomes m·(m-1)·… over n factors, stopping if m reaches 0. Their
        // quotient is C(m, n); for example, combination(2, 5) gives 20 / 2 = 10.
        int np = 1;
        long mp = 1;

        for (int i = 1; i <= n; i++) {
            np *= i;
        }
        for (int i = 0; i < n; i++) {
            if(m > 0) {
            	mp *= m;
            	m--;
            }
        }
        return (int) (mp / np);
    }
    
    public static boolean allGreaterThan(int[] detail, int value) {
        // A null or empty array returns true. Any element less than or equal to value returns
        // false at once.
        if (detail != null) {
            for (int i = 0; i < detail.length; i++) {
                if (detail[i] <= value) {
					return false;
				}
            }
		}
        return true;
    }
    
    public static String[] fillArray(int count, String value) {
    	// Every slot holds the same string reference.
    	String[] result = new String[count];
    	for (int i = 0; i < count; i++) {
    		result[i] = value;
    	}
    	return result;
    }
    
    public static String toDigitCode(String builder){
		// Maps 大→2, 小→1, 单→5, 双→4. digitsToChinese reverses this mapping, and any of those digits
		// in the input is converted too.
		String digit = builder.replace("大","2");
		digit = digit.replace("小","1");
		digit = digit.replace("单","5");
		digit = digit.replace("双","4");
		return digit;
	}
    
    public static String digitsToChinese(String builder){
		String chinese = builder.replace("2", "大");
		chinese = chinese.replace("1", "小");
		chinese = chinese.replace("5", "单");
		chinese = chinese.replace("4", "双");
		return chinese;
	}
    
    public static String getBigSmallOddEvenLabel(int i){
    	// Uses its own numbering (1 大, 2 小, 3 单, 4 双), which is not the digit coding of
    	// toDigitCode. Any other value returns "".
    	String t = "";
    	if(i == 1){
    		t = "大";
    	}else if(i == 2){
    		t = "小";
    	}else if(i == 3){
    		t = "单";
    	}else if(i == 4){
    		t = "双";
    	}
    	return t;
    }
    
    public static String getRankingTitle(int type) {
    	// 0 to 4 map to the points, assists, rebounds, steals and blocks boards; any other type
    	// returns "".
    	String title = "";
    	if(type == 0) {
    		title = "得分榜";
    	} else if(1 == type) {
    		title = "助攻榜";
    	} else if(2 == type) {
    		title = "篮板榜";
    	} else if(3 == type) {
    		title = "抢断榜";
    	} else if(4 == type) {
    		title = "盖帽榜";
    	}
    	return title;
    }
    
    /**
	 * 获取用户id
	 */
	public static String getDeviceId(Context context) {
    	// Reads the default shared preferences, not the "caibaba" file. A missing entry comes back
    	// as defaultUserId, which triggers the device-id fallback below.
    	String id = PreferenceManager.getDefaultSharedPreferences(context).getString(AppUtils.userIdPrefKey, AppUtils.defaultUserId);
    	
    	if(defaultUserId.equals(id)) { //如果没有，则从IMEI获取
    		try {
        		// A failure here, such as a missing phone permission, is only logged, and the
        		// sentinel id is returned.
        		id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    		}
    		catch(Exception e) {
    			Log.e("iws", "getUserId e:" + e);
    		}
    	}
    	
    	return id;
    }
	
	public static String buildDashSeparator(int count) {
		// Count 3 gives "--,--,--"; count 0 or less gives "".
		String builder = "";
		for (int i = 0; i < count; i++) {
			builder += "--";
			if(i != count -1) {
				builder += ",";
			}
		}
		return builder;
	}
	
	public static void saveGamePlayCode(Context context, String gameCode, String playCode) {
		// The key includes the app version, so after an upgrade the saved play code is no longer
		// found.
		putPreference(context, "cache_gameplaycode_" + gameCode + "_" + CbbApplication.versionName, playCode);
	}
	
	public static String getGamePlayCode(Context context, String gamecode) {
		return getPreference(context, "cache_gameplaycode_" + gamecode + "_" + CbbApplication.versionName);
	}
	
	//当彩种在缓存列表中的位置不小于3时，把它移到最前面
	public static void moveGameToFront(Context context, String gameCode) {
		// The list is comma separated, and others keeps every non-matching entry followed by a
		// comma. If gameCode appears more than once, found ends at the last match.
		int index = 0;
		String[] games = getPreference(context, "cache_gamelist" + CbbApplication.versionName).split(",");
		String others = "";
		if(games != null && games.length > 0) {
			int found = 0;
			for(; index < games.length; index++) {
				if(games[index].equals(gameCode)) {
					found = index;
				}
				else {
					others += games[index] + ",";
				}
			}
			// An absent game leaves found at 0, so nothing is written.
			index = found;
		}
		
		// Example: list "a,b,c,d,e" with gameCode "d" has found = 3, so "d,a,b,c,e," is saved. The
		// trailing comma leaves no empty element when the string is split later.
		if(index >= 3) {
			String save = gameCode + "," + others;
			putPreference(context, "cache_gamelist" + CbbApplication.versionName, save);
		}
	}
	
	//取url中指定参数的值
	public static String getUrlParam(String url, String key) {
		String value = "";
		
		// Looks first for the key after "&", then after "?".
		int index = url.indexOf("&" + key);
		if(index == -1) {
			index = url.indexOf("?" + key);
		}
		
		if(index != -1) {
			// The 2 skips the leading separator and the "=". In "x?a=1&gcode=ssq&b=2" with key
			// gcode, start points at "ssq", and the next "&" ends it. With no following "&", the
			// value runs to the end of the url.
			int start = index + key.length() + 2;
			int end = url.indexOf("&", start);
			if(end > 0) {
				value = url.substring(start, end);
			}
			else {
				value = url.substring(start);
			}
		}
		
		return value;
	}
	
    private static Bundle getBundleWithParma(String url) {
    	Bundle bundle = new Bundle();
		
		try {
			// Only the text after the first "?" and before the second "=" is stored, so this fits
			// a single key=value query such as "orderdetail?id=7" → id "7". Malformed input is
			// logged and yields an empty bundle.
			String p = url.split("\\?")[1];
			
			String[] ps = p.split("=");
			bundle.putString(ps[0], ps[1]);
		}
		catch(Exception e) {
			Log.e("iws", "getBundleWithParma e:" + e);
		}
		
		return bundle;
    }
    
    private static String getUrlActionPart(String url) {
    	String actionPart = "";
		try {
			// Takes the text after "&action001=" up to the next "&". With no marker, indexing [1]
			// throws, the exception is logged, and "" is returned.
			actionPart = url.split("&action001=")[1];
			if(actionPart.indexOf("&") > 0) {
				actionPart = actionPart.substring(0, actionPart.indexOf("&"));
			}
		}
		catch(Exception e) {
			Log.e("iws", "getUrlActionPart e:" + e);
		}
		
		return actionPart;
    }
    
    /**
     * 根据url中的action001参数生成对应页面的Intent，没有该参数时用浏览器打开
     */
    public static Intent getIntentFromUrl(Context context, String url) {
    	// MainActivity is the result whenever no branch below replaces it. That includes an
    	// unknown action, a game code missing from gameModels, and the three hall and usercenter
    	// branches, which only broadcast.
    	Intent intent = new Intent(context, MainActivity.class);
    	try {
    		// The url is decoded first so that an encoded "&action001=" marker becomes visible to
    		// the checks below.
    		url = URLDecoder.decode(url, "UTF-8");
    	}
    	catch(UnsupportedEncodingException e) {
    		e.printStackTrace();
    	}
    	
    	if(!url.contains("&action001=")) {
    		intent = new Intent(context, BrowserActivity.class);
    		Bundle bundle = new Bundle();
    		bundle.putString("url", appendUrlParams(url));
    		intent.putExtras(bundle);
    	}
    	else {
    		// query is everything after the 11-character marker, including later parameters such
    		// as gcode and Issueid, which getUrlParam finds after "?" or "&".
    		String query = url.substring(url.indexOf("&action001=") + 11);
    		String action = getUrlActionPart(url);
    		// Tests use contains and the first match wins, so adding a new action means checking
    		// it against every earlier branch.
    		if(action.contains("feedback")) {
    			intent = new Intent(context, FeedbackActivity.class);
    		}
    		else if(action.contains("orderdetail?")) {
    			intent = new Intent(context, OrderDetailActivity.class);
    			intent.putExtras(getBundleWithParma(action));
    		}
    		else if(action.contains("zhuiqidetail?")) {
    			intent = new Intent(context, ZhuiqiDetailActivity.class);
    			intent.putExtras(getBundleWithParma(action));
    		}
    		else if(action.contains("hemaidetail?")) {
    			intent = new Intent(context, HemaiDetailActivity.class);
    			Bundle bundle = getBundleWithParma(action);
    			bundle.putBoolean("fuc", true);
    			intent.putExtras(bundle);
    		}
    		else if(action.contains("buy?")) {
    			String gameCode = getUrlParam(query, "gcode");
    			String issueId = getUrlParam(query, "Issueid");
    			GameModel model = CbbApplication.gameModels.get(gameCode);
    			if(model != null) {
    				intent = new Intent(context, model.cls);
    				// ZuCai9, K3 and poker3 screens receive the game code; every other game
    				// receives the issue id.
    				if(!model.gameCode.equals("ZuCai9") && !isK3Game(model.gameCode) && !isPoker3(model.gameCode)) {
    					Bundle bundle = new Bundle();
    					bundle.putString("Issueid", issueId);
    					intent.putExtras(bundle);
    				}
    				else {
    					Bundle bundle = new Bundle();
    					bundle.putString("gamecode", model.gameCode);
    					intent.putExtras(bundle);
    				}
    			}
    		}
    		else if(action.contains("lotteryopen?")) {
    			// The code after the first "=" is used as the gameModels key.
    			String[] ps = action.split("\\?")[1].split("=");
    			GameModel model = CbbApplication.gameModels.get(ps[1]);
    			if(model != null) {
    				intent = new Intent(context, LotteryOpenHistoryActivity.class);
    				Bundle bundle = new Bundle();
    				bundle.putString("gamecode", model.gameCode);
    				bundle.putString("gamename", model.gameName);
    				intent.putExtras(bundle);
    			}
    		}
    		else if(action.contains("recharge")) {
    			intent = new Intent(context, RechargeActivity.class);
    		}
    		else if(action.contains("login")) {
    			intent = new Intent(context, LoginActivity.class);
    		}
    		else if(action.contains("register")) {
    			intent = new Intent(context, RegisterActivity.class);
    		}
    		else if(action.contains("usercenter")) {
    			sendMsgBroadcast(context, "into_usercenter");
    		}
    		else if(action.contains("buyhall")) {
    			sendMsgBroadcast(context, "into_buyhall");
    		}
    		else if(action.contains("hemaihall")) {
    			sendMsgBroadcast(context, "into_hemaihall");
    		}
    		else if(action.contains("huodong")) {
    			intent = new Intent(context, HuodongActivity.class);
    		}
    		else if(action.contains("ziliaoku")) {
    			intent = new Intent(context, LeagueMatchActivity.class);
    		}
    		else if(action.startsWith("http")) {
    			intent = new Intent(context, BrowserActivity.class);
    			Bundle bundle = new Bundle();
    			bundle.putString("url", appendUrlParams(action));
    			intent.putExtras(bundle);
    		}
    	}
    	
    	return intent;
    }
    
    //给url追加客户端参数，只给本应用服务器(ApiUrls各基地址的主机及其子域名)的地址追加
    public static String appendUrlParams(String url) {
    	// A relative url has a null host, so it never counts as the app's own host.
    	String host = Uri.parse(url).getHost();
    	boolean ownHost = false;
    	for(String base : new String[] {ApiUrls.apiUrl, ApiUrls.getBaseUrl(), ApiUrls.newsBaseUrl, ApiUrls.dataApiUrl, ApiUrls.updateApiUrl}) {
    		String baseHost = Uri.parse(base).getHost();
    		// A host counts as the app's own when it equals a base host or ends with "." plus that
    		// base host, so subdomains qualify too.
    		ownHost = ownHost || host != null && (host.equals(baseHost) || host.endsWith("." + baseHost));
    	}
    	// The mediaandroid=1 check stops the parameters from being added twice when a url passes
    	// through here again.
    	if(ownHost && !url.contains("mediaandroid=1")) {
    		String result;
    		if(url.contains("?")) {
    			result = url + "&";
    		}
    		else {
    			result = url + "?";
    		}
    		
    		try {
    			// Only the token is URL-encoded; the channel id, version name and imei are
    			// appended as they are.
    			result = result + "token=" + URLEncoder.encode(CbbApplication.token, "UTF-8")
    					+ "&mediaandroid=1&version=1.1&tid=" + CbbApplication.channelId
    					+ "&tyid=9&clientver=" + CbbApplication.versionName
    					+ "&imei=" + CbbApplication.imei;
    		}
    		catch(UnsupportedEncodingException e) {
    			e.printStackTrace();
    		}
    		url = result;
    	}
    	
    	return url;
    }
	
    /**
	 * 启动器，通常用在Intent的结果返回后
	 * @param context
	 * @param targetClass
	 */
	public static void startActivityWithResult(Activity context,
			Class<?> targetClass, Bundle extras) {
		// Every launch uses request code 1000001, which is the code the caller's onActivityResult
		// receives.
		Intent intent = new Intent(context, targetClass);
		if(extras != null) {
			intent.putExtras(extras);
		}
		context.startActivityForResult(intent, 1000001);
	}
	
	public static void setIdentity(String name, String cardNum) {
		// Both values must be non-empty, or the in-memory user model is left unchanged.
		if(!name.equals("") && !cardNum.equals("")) {
			//保存到内存变量中
			CbbApplication.userModel.idenName = name;
			CbbApplication.userModel.idenCard = cardNum;
			
			Log.e("iws", "identity saved");
		}
	}
	
	public static int getChartPeriod(Context context) {
		String period = getPreference(context, "cache_chartsetting_period");
		// Defaults to 50 periods when nothing is stored. A stored value that is not a number
		// throws NumberFormatException.
		return TextUtil.isNotBlank(period) ? Integer.valueOf(period) : 50;
	}
	
	public static boolean isChartShowLine(Context context) {
		String value = getPreference(context, "cache_chartsetting_show_line");
		// Any stored text other than "true" (ignoring case) reads as false; blank defaults to
		// true. The next two settings follow the same rule.
		return TextUtil.isNotBlank(value) ? Boolean.valueOf(value) : true;
	}
	
	public static boolean isChartShowMissNumber(Context context) {
		String value = getPreference(context, "cache_chartsetting_show_missnumber");
		return TextUtil.isNotBlank(value) ? Boolean.valueOf(value) : true;
	}
	
	public static boolean isChartShowAnalysis(Context context) {
		String value = getPreference(context, "cache_chartsetting_show_analysis");
		return TextUtil.isNotBlank(value) ? Boolean.valueOf(value) : true;
	}
	
	public static boolean isPoker3(String gamecode) {
		return "poker3".equals(gamecode);
	}
	
	public static boolean isK3Game(String gamecode) {
		return "024".equals(gamecode) || "023".equals(gamecode) || "k3".equals(gamecode) || "022".equals(gamecode);
	}
	
	public static boolean isKlsf(String gamecode) {
		return "klsf".equals(gamecode) || "cqklsf".equals(gamecode);
	}
	
	public static boolean isSpecialLottery(String code) {
		return "ssq".equals(code) || "ChaoJiDaLeTou".equals(code) || "3d".equals(code) || "PaiLieSan".equals(code) || "PaiLieWu".equals(code);
	}
	
	public static boolean isShishicaiGame(String code) {
		return "018".equals(code) || "006".equals(code);
	}
	
	public static boolean is11xuan5Game(String gameCode) {
		return "bozhong31".equals(gameCode) || "106".equals(gameCode) || "107".equals(gameCode) || "sh115".equals(gameCode) || "xj115".equals(gameCode);
	}
	
	//快3的遗漏页用白色主题
	public static boolean isWhiteTheme(String gamecode) {
		return isK3Game(gamecode);
	}
	
	//快乐扑克3的遗漏页用蓝色主题
	public static boolean isBlueTheme(String gamecode) {
		return isPoker3(gamecode);
	}
	
	//11选5和快乐十分的遗漏可展开近期走势
	public static boolean supportsOmissionChart(String gamecode) {
		return is11xuan5Game(gamecode) || isKlsf(gamecode);
	}
	
	//低频彩期号按完整期号显示, as the draws list names them (OpenResultAdapter: 七星彩 "150期")
	public static boolean usesPlainIssue(String code) {
		return isSpecialLottery(code);
	}
	
	//按玩法编码返回分类，未知的返回0
	public static int getGameCategory(String code) {
		if("ZuCai14".equals(code) || "ZuCai9".equals(code)) {
			return 1;
		}
		if("RQBIFEN".equals(code) || "RQSPFu".equals(code)) {
			return 2;
		}
		if("Sporttrey302".equals(code) || "Sporttrey320".equals(code) || "Sporttrey301".equals(code)
				|| "Sporttrey303".equals(code) || "Sporttrey305".equals(code) || "SporttreyErxuanyi".equals(code)
				|| "Sporttrey305_dg".equals(code) || "Sporttrey305_dg2".equals(code) || "Sporttrey304".equals(code)
				|| "Sporttrey304_dg".equals(code) || "Sporttrey_dg".equals(code)) {
			return 3;
		}
		if("Sporttrey309".equals(code) || "Sporttrey306".equals(code) || "Sporttrey307".equals(code)
				|| "Sporttrey308".equals(code) || "Sporttrey310".equals(code) || "Sporttrey310_dg".equals(code)) {
			return 4;
		}
		if("guanjun2".equals(code) || "guanjun3".equals(code)) {
			return 5;
		}
		return 0;
	}
	
	//状态不是等待开奖、进行中、招募中时返回true
	public static boolean isIssueClosed(String status) {
		return !status.equals("等待开奖") && !status.equals("进行中") && !status.equals("招募中");
	}
	
	public static String toSuitName(String detail) {
		// The suit names contain no digits, so the order of the replacements cannot change an
		// earlier result.
		return detail.replace("1", "黑桃").replace("2", "红桃").replace("3", "梅花").replace("4", "方块");
	}
	
	public static String formatPokerHand(String detail, String gamePlaycode) {
		// The first character is the suit digit and the rest holds the number codes. Blank input,
		// or input shorter than 2 characters, is returned unchanged.
		return TextUtil.isBlank(detail) || detail.length() < 2 ? detail : toSuitName(detail.substring(0, 1)) + formatPokerNumbers(gamePlaycode, detail.substring(1));
	}
	
	public static String formatPokerNumbers(String gamePlaycode, String detail) {
		if(TextUtil.isBlank(detail)) {
			return "";
		}
		if("poker3-01-01".equals(gamePlaycode) || "poker3-01-02".equals(gamePlaycode)
				|| "poker3-02-01".equals(gamePlaycode) || "poker3-02-02".equals(gamePlaycode)
				|| "poker3-03-01".equals(gamePlaycode) || "poker3-03-02".equals(gamePlaycode)
				|| "poker3-04-01".equals(gamePlaycode) || "poker3-04-02".equals(gamePlaycode)
				|| "poker3-05-01".equals(gamePlaycode) || "poker3-05-02".equals(gamePlaycode)
				|| "poker3-06-01".equals(gamePlaycode) || "poker3-06-02".equals(gamePlaycode)) {
			// Single-card plays map two-digit codes to ranks. The pair and triple branches below
			// repeat each rank two or three times.
			detail = detail.replace("01", "A").replace("02", "2").replace("03", "3").replace("04", "4").replace("05", "5").replace("06", "6").replace("07", "7")
					.replace("08", "8").replace("09", "9").replace("10", "10").replace("11", "J").replace("12", "Q").replace("13", "K");
		} else if("poker3-11-01".equals(gamePlaycode) || "poker3-11-02".equals(gamePlaycode)) {
			detail = detail.replace("01", "AA").replace("02", "22").replace("03", "33").replace("04", "44").replace("05", "55").replace("06", "66").replace("07", "77")
					.replace("08", "88").replace("09", "99").replace("10", "1010").replace("11", "JJ").replace("12", "QQ").replace("13", "KK");
		} else if("poker3-10-01".equals(gamePlaycode) || "poker3-10-02".equals(gamePlaycode)) {
			detail = detail.replace("01", "AAA").replace("02", "222").replace("03", "333").replace("04", "444").replace("05", "555").replace("06", "666").replace("07", "777")
					.replace("08", "888").replace("09", "999").replace("10", "101010").replace("11", "JJJ").replace("12", "QQQ").replace("13", "KKK");
		} else if("poker3-09-01".equals(gamePlaycode) || "poker3-09-02".equals(gamePlaycode)) {
			// Each key becomes a three-card run with a leading comma, and keys outside 01 to 12
			// are skipped. Example: "01,12" builds ",A23,QKA", and substring(1) drops the first
			// comma.
			String[] array = detail.split(",");
			detail = "";
			for(String key : array) {
				if("01".equals(key)) {
					detail += ",A23";
				}
				else if("02".equals(key)) {
					detail += ",234";
				}
				else if("03".equals(key)) {
					detail += ",345";
				}
				else if("04".equals(key)) {
					detail += ",456";
				}
				else if("05".equals(key)) {
					detail += ",567";
				}
				else if("06".equals(key)) {
					detail += ",678";
				}
				else if("07".equals(key)) {
					detail += ",789";
				}
				else if("08".equals(key)) {
					detail += ",8910";
				}
				else if("09".equals(key)) {
					detail += ",910J";
				}
				else if("10".equals(key)) {
					detail += ",10JQ";
				}
				else if("11".equals(key)) {
					detail += ",JQK";
				}
				else if("12".equals(key)) {
					detail += ",QKA";
				}
			}
			
			detail = detail.substring(1);
		} else if("poker3-07-01".equals(gamePlaycode) || "poker3-07-02".equals(gamePlaycode)) {
			// Two-digit codes are replaced before single digits. Otherwise "01" would turn into
			// "0" followed by a suit name.
			detail = detail.replace("01", "黑桃").replace("02", "红桃").replace("03", "梅花").replace("04", "方块")
					.replace("1", "黑桃").replace("2", "红桃").replace("3", "梅花").replace("4", "方块");
		} else if("poker3-08-01".equals(gamePlaycode) || "poker3-08-02".equals(gamePlaycode)) {
			detail = detail.replace("01", "黑桃顺").replace("02", "红桃顺").replace("03", "梅花顺").replace("04", "方块顺")
					.replace("1", "黑桃顺").replace("2", "红桃顺").replace("3", "梅花顺").replace("4", "方块顺");
		} else if("poker3-12-01".equals(gamePlaycode) || "poker3-12-02".equals(gamePlaycode)) {
			detail = detail.replace("07", "同花").replace("08", "同花顺").replace("09", "顺子").replace("10", "豹子")
					.replace("11", "对子").replace("7", "同花").replace("8", "同花顺").replace("9", "顺子");
		}
		
		// Whatever the branch, the comma separators are shown as spaces.
		return detail.replace(",", " ");
	}
	
	public static String getPokerPattern(String pokerNumbers) {
		String style = "";
		// Each card is a suit character followed by its number, for example "105".
		String[] numbers = pokerNumbers.split(",");
		if(numbers != null) {
			try {
				// Any count other than three cards, or a parse failure, leaves the result "".
				if(numbers.length == 3) {
					int n0 = Integer.valueOf(numbers[0].substring(1));
					int n1 = Integer.valueOf(numbers[1].substring(1));
					int n2 = Integer.valueOf(numbers[2].substring(1));
					
					String s0 = numbers[0].substring(0, 1);
					String s1 = numbers[1].substring(0, 1);
					String s2 = numbers[2].substring(0, 1);
					
				    // Sorting is used only for the run test; the pair and triple tests compare the
				    // unsorted numbers, where order does not matter. Example: "105,106,107" shares
				    // suit 1 and has 5, 6, 7 in a row, so the result is 同花顺.
				    int[] h = new int[] { n0, n1, n2 };
				    Arrays.sort(h);
				    if (s0.equals(s1) && s1.equals(s2)) {
				        if ((h[0] + 1 == h[1]) && (h[1] + 1 == h[2])) { 
				        	style = "同花顺";
				        } else {
				        	style = "同花";
				        }
				    } else {
			    		if ((h[0] + 1 == h[1]) && (h[1] + 1 == h[2])) { 
			    			style = "顺子";
			        	} else if((n0 == n1) && (n1 == n2)) {
			        		style = "豹子";
			        	} else if((n0 != n1) && (n0 != n2) && (n1 != n2)) {
			        		style = "散牌";
			        	} else {
			        		style = "对子";
			        	}
				    }
				}
			}
			catch(Exception e) {
				Log.e("iws", "getPokerStyle e:" + e.getMessage());
			}
		}
		
		return style;
	}
	
	private static String buildColoredSplit(String text, String split) {
		// Only the first two parts are kept, the first in one font color and the second in
		// another. Commas inside them become spaces, and any further parts are dropped.
		try {
			String[] array = text.split(split);
			if(array.length > 0) {
				text = "<font color=\"#d24c0a\">" + array[0].replace(",", " ") + "</font> ";
			}
			
			try {
				if(array.length >= 2) {
					text += " <font color=\"#0a6dd2\">" + array[1].replace(",", " ") + "</font> ";
				}
			}
			catch(Exception e) {
				
			}
		}
		catch(Exception e) {
			return text;
		}
		
		return text;
	}
    
    public static String toRedBlueHtml(String text) {
    	// "+" and "|" both mark the boundary. For example, "01,02+03" colors "01 02" first and
    	// "03" second.
    	return buildColoredSplit(text.replace("+", "#").replace("|", "#"), "#");
    }
	
	/**
	 * 启动器，一般用在activity之间跳转时使用
	 * @param context
	 * @param intent
	 */
	public static void startActivity(Context context, Intent intent) {
		
		try {
			// An implicit intent has no component, so this throws. The exception is caught and the
			// intent is still started.
			if(intent.getComponent().getClassName().equals(MainActivity.class.getName())) {
				// Reorder-to-front brings an existing MainActivity forward instead of stacking a
				// new one.
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        	}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		
		context.startActivity(intent);
	}
	
	/**
	 * Starts an intent that names no activity of the app (a web page, the dialer); when no app on
	 * the phone handles it, nothing is started and the screen stays as it is.
	 */
	public static void startIntentSafely(Context context, Intent intent) {
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			Log.e("iws", "startIntentSafely e:" + e);
		}
	}
	

	
	public static void startGameActivity(Context context, GameModel model, Bundle bundle) {
		// A null model starts nothing. ZuCai9, ShiErXuanEr, K3 and poker3 screens get the game
		// code added, and a bundle is created if the caller passed none.
		if(model != null) {
			if(model.gameCode.equals("ZuCai9") || model.gameCode.equals("ShiErXuanEr") || AppUtils.isK3Game(model.gameCode) || AppUtils.isPoker3(model.gameCode)) {
				if(bundle == null) {
					bundle = new Bundle();
				}
				bundle.putString("gamecode", model.gameCode);
			}
			AppUtils.startActivity(context, model.cls, bundle);
		}
	}
	
	/**
	 * 启动器
	 * @param context
	 * @param targetClass
	 */
	public static void startActivity(Context context, Class<?> targetClass, Bundle extras) {
		    // MainActivity gets the same reorder-to-front handling as the Intent overload. Here it
		    // is matched by comparing the class's string form.
		    Intent di=new Intent(context, targetClass);
		    
		    if(extras != null) {
		    	di.putExtras(extras);
		    }
		    
	        if(targetClass.toString().equals(MainActivity.class.toString())) {
	        	di.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		        Log.v("iws", "toActivity");
	        }
	        context.startActivity(di);
	}
	
	/**
	 * 将逗号分隔的字符串拆开，取出从start到end位置的元素
	 * @param text
	 * @param start
	 * @param end
	 */
	public static String[] splitSubRange(String text, int start, int end) {
	    // The range is inclusive: "a,b,c,d" with 1 and 2 gives ["b","c"]. An index past the end is
	    // logged and leaves a partly filled array. A size below zero returns null.
	    String[] result = null;
		try {
			String[] temp = text.split(",");
			result = new String[end - start + 1];
			for(int i = start; i <= end; i++) {
				result[i - start] = temp[i];
			}
		}catch(Exception e){
			Log.e("iws", "getStrArrByPosition e:" + e);
		}
		
		return result;
	}
	
	public static String getPreference(Context context, String key) {
		// A null context or an empty key returns "" without touching storage, and a missing key
		// also reads as "".
		if(context == null || key.equals("")) {
			return "";
		}
		
		String value = "";
		
		try {
			SharedPreferences preferences = context.getSharedPreferences("caibaba", 
					Context.MODE_PRIVATE);
			value = preferences.getString(key, "");
		}
		catch(Exception ex) {
			return "";
		}
		
		return value;
	}
	
	public static boolean putPreference(Context context, String key, String value) {
		boolean result = false;
		
		if(context == null || key.equals("")) {
			return false;
		}
		
		try {
			// commit writes synchronously. The method returns true unless an exception is thrown,
			// regardless of commit's own result.
			SharedPreferences preferences = context.getSharedPreferences("caibaba", 
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(key, value);
			editor.commit();
			result = true;
		}
		catch(Exception ex) {
			result = false;
		}
		
		return result;
	}
	
	public static boolean removePreference(Context context, String key) {
		boolean result = false;
		
		if(context == null || key.equals("")) {
			return false;
		}
		
		try {
			// Uses the same "caibaba" file and synchronous commit as putPreference.
			SharedPreferences preferences = context.getSharedPreferences("caibaba", 
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.remove(key);
			editor.commit();
			result = true;
		}
		catch(Exception ex) {
			result = false;
		}
		
		return result;
	}

	public static void showCenterToast(Context context, String text) {
		if("0".equals("1")) {
			Toast toast = Toast.makeText(context, text,Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}else {
			Toast toast = Toast.makeText(context, text,Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			
			toast.show();
		}
	}
	
	public static void showCustomToast(Context context, String text) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// The layout is inflated with no parent, and the long-duration toast shows it centered
		// vertically.
		View toastRoot = inflater.inflate(R.layout.common_toast, null);
		((TextView) toastRoot.findViewById(R.id.message)).setText(text);
		
		Toast toast = new Toast(context);
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(toastRoot);
		toast.show();
	}
	
	/**
	 * 不足两位的数字前面补0
	 * @return
	 */
	public static String padTwoDigits(int number) {
    	// 7 gives "07"; 10 and above are returned as plain decimal text.
    	return number < 10 ? "0" + number : "" + number;
    }
	
	/**
     * 匹配正则
     * @param text
     * @return
     */
    public static Matcher matchRegex(String text, String regex) {
    	// The pattern is compiled on every call, and the matcher is returned before any search, so
    	// the caller must call find or matches.
    	Pattern pattern = Pattern.compile(regex);
    	
    	Matcher matcher = pattern.matcher(text);
    	return matcher;
    }
	
	//发送广播
	public static void sendMsgBroadcast(Context context, String action) {
		// Only receivers holding the MSG permission get this broadcast.
		Intent intent = new Intent();
		intent.setAction("com.brarevio.lottery.msg");
		intent.putExtra("action", action);
		context.sendBroadcast(intent, "com.brarevio.lottery.permission.MSG");
	}
	
	//发送广播
	public static void sendLocalBroadcast(Context context, String action, Bundle data) {
		// Same action and permission as sendMsgBroadcast, but with extra data. It still goes
		// through context.sendBroadcast.
		Intent intent = new Intent();
		intent.setAction("com.brarevio.lottery.msg");
		intent.putExtra("action", action);
		intent.putExtras(data);
		context.sendBroadcast(intent, "com.brarevio.lottery.permission.MSG");
	}
	
	/**
	 * 发送推送消息
	 * @param context
	 * @param action
	 */
	public static void sendPushBroadcast(Context context, String action, Bundle data) {
		// Uses a separate push action and sends without a permission.
		Intent intent = new Intent();
		intent.setAction("com.brarevio.lottery.push.msg");
		intent.putExtra("action", action);
		intent.putExtras(data);
		context.sendBroadcast(intent);
	}
	
	/**
	 * 保存会话相关的内容
	 * @param token
	 * @param balance
	 * @param points
	 */
	public static void saveSession(String token, float balance, int points) {
		// An empty token leaves the token, balance and points all unchanged.
		if(!token.equals("") ) {
			CbbApplication.token = token;
			CbbApplication.balance = balance;
			CbbApplication.points = points;
		}
	}
	
	/**
	 * 保存附加信息中的活动数据
	 * @param model
	 */
	public static void setAdditionInfo(AdditionModel model) {
		// A null model keeps the current activity data. Otherwise the stored activity is replaced,
		// even with null.
		if(model != null) {
			if(model.jifenHuodong != null) {
				CbbApplication.jifenHuodongModel = model.jifenHuodong;
			}
			else {
				CbbApplication.jifenHuodongModel = null;
			}
		}
	}
	
	//分享
	public static void share(Context context, String title, String content, String image, String url) {
		// Same as shareWithImagePath with no local image path.
		shareWithImagePath(context, title, content, image, url, null);
	}
	
	//分享
	public static void shareWithImagePath(Context context, String title, String content, String image, String url, String imagePath) {
		// The title link, the link and the site link all use the same url. Silent mode, dialog
		// mode and disabled SSO are fixed here, and failures from show are only logged.
		OnekeyShare oks = new OnekeyShare();
		 oks.setTitle(title);
		 oks.setTitleUrl(url);
		 oks.setText(content);
		 oks.setImagePath(imagePath);
		 oks.setImageUrl(image);
		 oks.setUrl(url);
		 oks.setSite(context.getString(R.string.app_name));
		 oks.setSiteUrl(url);
		 oks.setSilent(true);
		 oks.setDialogMode();
		 oks.disableSSOWhenAuthorize();
		 oks.setShareContentCustomizeCallback(new SinaWeiboShareCustomizer());
		 try {
			 oks.show(context);
		 }
		 catch(Exception e) {
			 Log.e("iws", "share e:" + e);
		 }
	}
	
	//分享
	public static void shareWithCustomLogo(Context context, String title, String content, String image, String url, String imagePath, View.OnClickListener listener) {
		// Same setup as shareWithImagePath, plus an extra entry that shows the launcher icon and
		// calls listener.
		OnekeyShare oks = new OnekeyShare();
		
		Bitmap enableLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
		oks.setCustomerLogo(enableLogo, enableLogo, "技巧之星", listener);
		
		 oks.setTitle(title);
		 oks.setTitleUrl(url);
		 oks.setText(content);
		 oks.setImagePath(imagePath);
		 oks.setImageUrl(image);
		 oks.setUrl(url);
		 
		 oks.setSite(context.getString(R.string.app_name));
		 oks.setSiteUrl(url);
		 oks.setSilent(true);
		 oks.setDialogMode();
		 oks.disableSSOWhenAuthorize();
		 oks.setShareContentCustomizeCallback(new SinaWeiboShareCustomizer());
		 try {
			 oks.show(context);
		 }
		 catch(Exception e) {
			 Log.e("iws", "share e:" + e);
		 }
	}
	
	//分享本应用
	public static void shareApp(Context context, String content) {
		// Shares fixed app title, image and page links; only the text comes from the caller.
		OnekeyShare oks = new OnekeyShare();
		 oks.setTitle("分享个不错的购彩软件");
		 oks.setTitleUrl("http://www.lotto.example/");
		 oks.setText(content);
		 oks.setImagePath(null);
		 oks.setImageUrl("http://m.lotto.example/images/app-android.png");
		 oks.setUrl("http://www.lotto.example/");
		 oks.setSite(context.getString(R.string.app_name));
		 oks.setSiteUrl("http://www.lotto.example/");
		 oks.setSilent(true);
		 oks.setDialogMode();
		 oks.disableSSOWhenAuthorize();
		 oks.setShareContentCustomizeCallback(new SinaWeiboShareCustomizer());
		 try {
			 oks.show(context);
		 }
		 catch(Exception e) {
			 Log.e("iws", "share e:" + e);
		 }
	}
	
	/**
	 * 获取drawable
	 * @param name
	 * @return
	 */
	public static int getDrawableIdByName(String name) {
		// Looks up a static field of R.drawable by name. For a static field, getInt ignores its
		// argument. An unknown name returns ks_back.
		int icon = R.drawable.ks_back;
		try {
			Field field = R.drawable.class.getField(name);
			icon =  field.getInt(field.getName());
		}
		catch(Exception e) {
			return icon;
		}
		return icon;
	}
	
	/**
	 * 获取网络数据，请求期间显示进度框
	 * @param mContext
	 */
	public static void refreshUserAndOpenRecharge(final Context mContext) {
		// Sends an empty parameter map. The progress dialog is shown before the task starts and is
		// passed to the result callback.
		HashMap<String, String> params = new HashMap<String, String>();

    	final ProgressDialog dialog = ProgressDialogUtil.showProgress(mContext);
    	TaskRunner.execute(new ProgressFetchStart(),new ProgressFetchRequest(mContext, params),
    					new ProgressFetchResult(dialog,mContext));
	}
	
	/**
	 * 获取网络数据
	 * @param mContext
	 */
	public static void notifyServerLogout(final Context mContext) {
    	TaskRunner.execute(new NoOpCallback(),
				new ConfigValueProvider(mContext),
				new ExitLogCallback());
	}
	/**
	 * 用缓存的账号自动登录，没有账号时尝试第三方登录
	 * @param context
	 */
	public static void autoLogin(Context context) {
		// Both the cached phone number and the password must be non-empty to log in with the
		// account.
		String user = AppUtils.getPreference(context, "cache_mobilenum");
		String password = AppUtils.getPreference(context, "cache_password");
		if(user.equals("") || password.equals("")) {
			String openId = AppUtils.getPreference(context, "cache_otherloginid");
			String openType = AppUtils.getPreference(context, "cache_otherloginfrom");
			// Third-party login is tried only when both its id and its source are cached. In this
			// branch the push client id is uploaded here directly.
			if(!openId.equals("") && !openType.equals("")) {
				ShareLogin.loginWithPartner(context, openId, openType, true);
			}
			AppUtils.uploadPushClientId(context);
			return;
		}
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user", user);
		params.put("password", password);

    	// The cached credentials go to the login task as the user and password parameters.
    	TaskRunner.execute(new AutoLoginStart(),new AutoLoginRequest(context, params),new AutoLoginResult(context));
	}
	
	/**
	 * 上传推送的clientid
	 * @param context
	 */
	public static void uploadPushClientId(Context context) {
		// The client id is sent as PushManager reports it at this moment.
		String clientid = PushManager.getInstance().getClientid(context);
		Log.v("Push", "cid = " + clientid);
    	TaskRunner.execute(new PushClientIdStart(), 
				new PushClientIdRequest(clientid, context),
				new PushTagCallback(context));
	}
  	
  	/**
  	 * Stays true until the preference holds exactly "1".
  	 */
  	public static boolean isFirstShowAll(Context context) {
  		//获取是否是第一次展开
  		return !"1".equals(getPreference(context, "cache_first_auto_show_all_omission_chart"));
  	}
  	
  	public static int getLastOmissionMode(Context context) {
  		// A missing or non-numeric value makes Integer.valueOf throw, so -1 is returned.
  		int result = -1;
  		try {
  			result = Integer.valueOf(getPreference(context, "cache_omission_or_coldhod_for_last"));
  		}
  		catch(Exception e) {
  			
  		}
  		
  		return result;
  	}
  	
  	/**
  	 * getDay counts 0 for Sunday to 6 for Saturday, and hours use the local clock. "Today" holds
  	 * until 21:59 on a draw day. For 双色球 the draw days are Tuesday, Thursday and Sunday; for 超级大乐透
  	 * they are Monday, Wednesday and Saturday. Example: Wednesday at 22:00 for 超级大乐透 gives 大后天开奖,
  	 * meaning Saturday.
  	 */
  	public static String getDrawHint(String lottery) {
		//判断开奖时间
		Date nd = new Date();
		if(lottery.equals("双色球")) {
			if(nd.getDay() == 1 || nd.getDay() == 3 || nd.getDay() == 6) {
				return "明天开奖";
			}
			else if(nd.getDay()== 2 || nd.getDay() == 0) {
				if(nd.getHours() <= 21) {
					return "今天开奖";
				}
				else {
					return "后天开奖";
				}
			}
			else if(nd.getDay() == 4) {
				if(nd.getHours() <= 21) {
					return "今天开奖";
				}
				else {
					return "大后天开奖";
				}
			}
			else if(nd.getDay() == 5) {
				return "后天开奖";
			}
		}
		else if(lottery.equals("超级大乐透")) {
			if(nd.getDay() == 1 || nd.getDay() == 6) {
				if(nd.getHours() <= 21) {
					return "今天开奖";
				}
				else {
					return "后天开奖";
				}
			}
			else if(nd.getDay() == 2 || nd.getDay() == 5 || nd.getDay() == 0) {
				return "明天开奖";
			}
			else if(nd.getDay() == 3) {
				if(nd.getHours() <= 21) {
					return "今天开奖";
				}
				else {
					return "大后天开奖";
				}
			}
			else if(nd.getDay() == 4) {
				return "后天开奖";
			}
		}
		
		// Any other lottery name, or a day that no branch covers, gets the waiting text.
		return "等待开奖";
	}
    
  	/**
   	 * 累加进入程序的次数
   	 * @param context
   	 */
   	public static void incrementFirstAutoAdd(Context context) {
   		// A missing or unreadable count starts from 0, so the first call stores "1".
   		String times = getPreference(context, "cache_firstautoadd");
   		int count = 0;
   		
   		try {
   			count = Integer.valueOf(times);
   		}
   		catch(Exception e){
   			count = 0;
   		}
   		
   		count++;
   		
   		putPreference(context, "cache_firstautoadd", String.valueOf(count));
   	}
   	
   	public static void debugLog(String detail) {
   		// Logs only in test builds.
   		if(CbbApplication.testBuild) {
   			Log.e("iws", detail);
   		}
   	}
	
	/**
	 * Key for the user id in the default preferences, read by getDeviceId.
	 */
	private static String userIdPrefKey = "random_user_id";
	/**
	 * Sentinel meaning no stored id; getDeviceId then tries the phone's device id.
	 */
	private static String defaultUserId = "6666666666666666";
	
	//Cache for screen width
	private static int screenWidthCache = 0;
	/**
	 * Uses the same measure-once cache as the width; 0 means not yet measured.
	 */
	private static int screenHeightCache = 0;
	
	//cache for density
	private static float densityCache = 0;
}
