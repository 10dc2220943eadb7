/*
 * Date parsing and display helpers. formatDateTime and the weekday lookups reuse shared
 * SimpleDateFormat fields in the device's default time zone, while formatDate and parseDate build
 * a new formatter per call. The parse methods never throw on bad text; they fall back to the
 * current time. The three countdown formatters turn a remaining duration into text, showing
 * "获取中.." when it is zero or negative.
 */
package com.brarevio.lottery.uitl;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class TimeUtil {
	/** 日期时间显示格式：yyyy-MM-dd HH:mm:ss */
	private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	/** 日期显示格式：yyyy/MM/dd */
	private static SimpleDateFormat slashDateFormat = new SimpleDateFormat("yyyy/MM/dd");
	
	/** 日期显示格式：yyyyMMdd */
	private static SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd");
	
	/**
	 * 日期对象转为指定格式文字串
	 * @param date 日期对象
	 * @return yyyy-MM-dd HH:mm:ss 格式的日期文字串
	 */
	public static String formatDateTime(Date date) {
		return dateTimeFormat.format(date);
	}
	
	/**
	 * 日期格式化（GMT+8 时区）
	 */
	public static String formatDate(Date date, String format) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		// Output is in GMT+8 whatever the device zone, unlike formatDateTime, which uses the
		// default zone.
		simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		return simpleDateFormat.format(date);
	}
	
	public static Date parseDate(String dateText, String format) {
		Date date = new Date();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		try {
			// On a ParseException the initial new Date() is kept, so a failed parse returns the
			// current time and callers cannot tell it apart from real input.
			date = simpleDateFormat.parse(dateText);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	
	/**
	 * 将 UTC（国际标准时间）文字串转为 Date 对象，并保存到 AppUtils.serverDate
	 * @param str UTC（国际标准时间）文字串
	 * @return 解析得到的时间，失败时为当前时间
	 */
	public static Date parseUtcString(final String str) {
		Date date = new Date();
		try {
			// Reads fixed character positions: year 0-3, month 5-6, day 8-9, hour 11-12, minute
			// 14-15, seconds 17-18, milliseconds 20-22. The separators are never checked. Text
			// shorter than 23 characters, or non-digits, throws; the exception is caught, the
			// current time is returned and serverDate is left untouched.
			String year = str.substring(0, 4);
			String month = str.substring(5, 7);
			String day = str.substring(8, 10);
			String hour = str.substring(11, 13);
			String minute = str.substring(14, 16);
			String seconds = str.substring(17, 19);
			String milliseconds = str.substring(20, 23);
			
			// Month is reduced by one because Calendar months count from zero.
			GregorianCalendar calendar = new GregorianCalendar(Integer.valueOf(year), Integer.valueOf(month)-1, Integer.valueOf(day), Integer.valueOf(hour), Integer.valueOf(minute), Integer.valueOf(seconds));
			calendar.set(Calendar.MILLISECOND, Integer.valueOf(milliseconds));
            // The zone is set before getTimeInMillis first turns the fields into an instant, so
            // the fields are read as UTC.
            calendar.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
            date = new Date(calendar.getTimeInMillis());
            AppUtils.serverDate = date;
		} catch (Exception e) {
			Log.e("iws","getUTCStringToDate e:" + e);
		}
		return date;
	}
	
	/**
	 * 剩余秒数转时间格式,超过一天时带天数
	 */
	public static String formatRemainTime(long remainSeconds) {
		long millisecond = remainSeconds * 1000;
		String strRemainTime = "获取中..";
		try {
			if (millisecond > 0) {
				// Example: 90061 seconds gives 1 day, 1 hour, 1 minute, 1 second and returns
				// "1天1:01:01"; hours are not padded and are left out when zero, while minutes and
				// seconds always take two digits.
				long days = millisecond / 1000 / 60 / 60 / 24;
				long hours = millisecond / 1000 / 60 / 60 % 24;
				long mi = millisecond / 1000 / 60 % 60;
				long seconds = millisecond / 1000 % 60;
				String sDays = days > 0 ? days + "天" : "";
				String sHours = hours > 0 ? hours+ ":" : "";
				String sMinutes = mi >= 10 ? mi + ":" : ("0" + mi) + ":";
				String sSeconds = seconds >= 10 ? seconds + "" : ("0" + seconds);
				strRemainTime = sDays + sHours + sMinutes	+ sSeconds;
			}
		} catch (Exception e) {
			Log.e("iws", "GetRemainTime e:" + e);
		}

		return strRemainTime;
	}
	
	/**
	 * 剩余秒数转HTML格式,如果不少于1小时,直接输出指定文字
	 * @param remainSeconds 剩余秒数
	 * @param message 不少于1小时时输出的文字
	 */
	public static String formatCountdownHtml(long remainSeconds, String message) {
		String textColor = "#898989";
		long millisecond = remainSeconds * 1000;
		String sRemainTime = "获取中..";
		try {
			if (millisecond > 0) {
				long days = millisecond / 1000 / 60 / 60 / 24;
				long hours = millisecond / 1000 / 60 / 60 % 24;
				long minutes = millisecond / 1000 / 60 % 60;
				long seconds = millisecond / 1000 % 60;
				// Under one hour the caller's message is replaced by an mm:ss countdown: 125
				// seconds gives "02:05 后开奖"; from one hour up the given message is shown
				// unchanged.
				if(days <= 0 && hours <= 0) {
					String sMinutes = minutes >= 10 ? minutes + "" : "0"+ minutes;
					String sSeconds = seconds >= 10 ? seconds + "" : "0"+ seconds;
					message =  sMinutes + ":" + sSeconds + " 后开奖";
				}					
				sRemainTime = message;
			}
		} catch (Exception e) {
			Log.e("iws", "GetRemainTime e:" + e);
		}
		// Every result, including the 获取中.. fallback, is wrapped in the grey font tag.
		return "<font color=\""+textColor+"\">" + sRemainTime + "</font>";
	}
	
	/**
	 * 毫秒转时间格式,小时数不按天折算
	 */
	public static String formatRemainTimeMaxHour(long millisecond) {
		String strRemainTime = "获取中..";
		try {
			// Example: 90061000 ms gives 25 hours and "25:01:01"; 500 ms is positive and gives
			// "00:00".
			if (millisecond > 0) {
				long days = millisecond / 1000 / 60 / 60 / 24;
				long hours = millisecond / 1000 / 60 / 60 % 24;
				long mi = millisecond / 1000 / 60 % 60;
				long seconds = millisecond / 1000 % 60;
				String sHours = (days * 24 + hours) > 0 ? (days * 24 + hours) + ":" : "";
				String sMinutes = mi >= 10 ? mi + ":" : ("0" + mi) + ":";
				String sSeconds = seconds >= 10 ? seconds + "" : ("0" + seconds);
				strRemainTime = sHours + sMinutes + sSeconds;
			}
		} catch (Exception e) {
			Log.e("iws", "GetRemainTime4MaxHour e:" + e);
		}

		return strRemainTime;
	}
	
	/**
	 * 日期转为中文星期
	 * @param dateString 日期文字串（yyyy/MM/dd）
	 * @return 星期文字串
	 */
	public static String getChineseWeekday(String dateString) {
		String weekday = "";
		try {
			Date date = slashDateFormat.parse(dateString);
			// Date.getDay numbers days from 0 for Sunday to 6 for Saturday in the default zone;
			// text that fails to parse returns "".
			switch(date.getDay()) {
			case 0:
				weekday = "星期日";
				break;
			case 1:
				weekday = "星期一";
				break;
			case 2:
				weekday = "星期二";
				break;
			case 3:
				weekday = "星期三";
				break;
			case 4:
				weekday = "星期四";
				break;
			case 5:
				weekday = "星期五";
				break;
			case 6:
				weekday = "星期六";
				break;
			default:
				break;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return weekday;
	}
	
	/**
	 * 日期转为中文星期 - 短格式
	 * @param dateString 日期文字串（yyyy/MM/dd）
	 * @return 星期文字串
	 */
	public static String getChineseWeekdayShort(String dateString) {
		String weekday = "";
		try {
			Date date = slashDateFormat.parse(dateString);
			// Same 0-to-6 mapping as getChineseWeekday, with the short 周 labels.
			switch(date.getDay()) {
			case 0:
				weekday = "周日";
				break;
			case 1:
				weekday = "周一";
				break;
			case 2:
				weekday = "周二";
				break;
			case 3:
				weekday = "周三";
				break;
			case 4:
				weekday = "周四";
				break;
			case 5:
				weekday = "周五";
				break;
			case 6:
				weekday = "周六";
				break;
			default:
				break;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return weekday;
	}
}
