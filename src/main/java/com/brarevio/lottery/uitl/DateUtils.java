/*
 * Formats and parses with a new SimpleDateFormat on every call, using the default locale and time
 * zone. parseDate picks its pattern from the length of the text.
 */
package com.brarevio.lottery.uitl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * yyyy-MM-dd 日期文字串与 Date 之间的转换（开奖历史的日期、活动结束时间），解析失败时抛出异常由调用方处理
 */
public final class DateUtils {
	/** 日期格式：yyyy-MM-dd */
	private static final String DATE_FORMAT = "yyyy-MM-dd";
	
	/** 日期时间格式：yyyy-MM-dd HH:mm */
	private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm";
	
	private DateUtils() {
	}
	
	/**
	 * 日期对象转为 yyyy-MM-dd 文字串
	 */
	public static String format(Date date) {
		return new SimpleDateFormat(DATE_FORMAT).format(date);
	}
	
	/**
	 * 毫秒数转为 yyyy-MM-dd 文字串
	 */
	public static String formatDate(long millis) {
		return format(new Date(millis));
	}
	
	/**
	 * yyyy-MM-dd 或 yyyy-MM-dd HH:mm 文字串转为日期对象
	 * @throws ParseException 文字串不是这两种格式时
	 */
	public static Date parseDate(String text) throws ParseException {
		// Any text longer than 10 characters uses the date-time pattern, so a 16-character
		// date-time parses in full while a plain date keeps the short pattern. Null text throws
		// NullPointerException here.
		String format = text.length() > DATE_FORMAT.length() ? DATE_TIME_FORMAT : DATE_FORMAT;
		return new SimpleDateFormat(format).parse(text);
	}
	
	/**
	 * 日期加上指定天数（负数为往前）
	 */
	public static Date addDays(Date date, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar carries overflow into the month and year, so adding 1 to a month's last day
		// gives the first day of the next month.
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return calendar.getTime();
	}
}
