/*
 * Works with issue numbers per game code. getIssueCount gives the per-code wrap limit, and
 * nextIssue advances an issue number and wraps to 1 past that limit. parseIssueNumber cuts the
 * numeric part out of a full issue string at a code-specific position. formatIssue zero-pads that
 * number to three or two digits and appends 期. Unknown codes get a limit of 0 and a parsed number
 * of 1.
 */
package com.brarevio.lottery.uitl;

import android.util.Log;

public final class IssueUtils {
	public static int nextIssue(int currentIssue, String code) {
		// nextIssue(78, "022") computes 79, which exceeds 78, so it returns 1. An unknown code has
		// limit 0 and never wraps.
		int nextIssue = currentIssue + 1;
		
		try {
			int maxIssueCount = getIssueCount(code);
			
			if (maxIssueCount > 0 && nextIssue > maxIssueCount) {
				nextIssue = 1;
			}
		}catch(Exception e) {
			Log.e("iws", "getNextIssue e:" + e);
		}
		
		return nextIssue;
	}
	
	public static int getIssueCount(String code) {
		// Every branch assigns, so the starting 78 is never returned; unlisted codes return 0, and
		// a null code throws.
		int issueCount = 78;
		
		if(code.equals("024")){
			issueCount = 80;
		}
		else if(code.equals("022")){
			issueCount = 78;
		}
		else if(code.equals("k3")){
			issueCount = 82;
		}
		else if(code.equals("023")){
			issueCount = 79;
		}
		else if(code.equals("018")){
			issueCount = 120;
		}
		else if(code.equals("006")){
			issueCount = 84;
		}
		else if(code.equals("ssq")){
			issueCount = 153;
		}
		else if(code.equals("307")){
			issueCount = 153;
		}
		else if(code.equals("3d")){
			issueCount = 358;
		}
		else if(code.equals("bozhong31")){
			issueCount = 84;
		}
		else if(code.equals("106")){
			issueCount = 78;
		}
		else if(code.equals("107")){
			issueCount = 78;
		}
		else if(code.equals("sh115")){
			issueCount = 90;
		}
		else if(code.equals("xj115")){
			issueCount = 78;
		}
		else if(code.equals("ChaoJiDaLeTou")){
			issueCount = 154;
		}
		else if(code.equals("QiXingCai")){
			issueCount = 153;
		}
		else if(code.equals("PaiLieSan")){
			issueCount = 358;
		}
		else if(code.equals("PaiLieWu")){
			issueCount = 358;
		}
		else if(code.equals("klsf")){
			issueCount = 84;
		}
		else if(code.equals("cqklsf")){
			issueCount = 97;
		}
		else if(code.equals("poker3")){
			issueCount = 79;
		}
		else{
			issueCount = 0;
		}
		
		return issueCount;
	}
	
	public static int parseIssueNumber(String issue, String code) {
		// Stays 1 whenever parsing fails. An unlisted code leaves the string empty so
		// Integer.parseInt throws, and a too-short issue makes substring throw; both are logged.
		int shortIssue = 1;
		
		try { 			
			String shortIssueStr = "";
			
			if (code.equals("024")) {
				// substring indexes are 0-based and end-exclusive, so (8, 10) takes the 9th and
				// 10th characters.
				shortIssueStr = issue.substring(8, 10);
			} else if (code.equals("k3") || code.equals("023")) {
				shortIssueStr = issue.substring(7, 9);
			} else if (code.equals("022")) {
				shortIssueStr = issue.substring(9, 11);
			} else if (code.equals("018")) {
				// For 018 the three digits start at index 6, or at index 8 when the issue is
				// longer than 9 characters; an 11-character issue yields indexes 8 to 10.
				int plus = 2;
				if(issue.length() > 9){
					plus = 4;	
				}
				int start = 4 + plus;
				int end = start + 3;
				
				shortIssueStr = issue.substring(start, end);
			} else if (code.equals("006")) {
				shortIssueStr = issue.substring(7, 9);
			} else if (code.equals("ssq")) {
				shortIssueStr = issue.substring(4, 7);
			} else if (code.equals("3d")) {
				shortIssueStr = issue.substring(4, 7);
			} else if (code.equals("307") || code.equals("225") || code.equals("ShiErXuanEr")) {
				shortIssueStr = issue.substring(4, 7);
			} else if (code.equals("bozhong31")) {
				shortIssueStr = issue.substring(8, 10);
			} else if (code.equals("106")) {
				shortIssueStr = issue.substring(8, 10);
			} else if (code.equals("107")) {
				shortIssueStr = issue.substring(6, 8);
			} else if (code.equals("sh115")) {
				shortIssueStr = issue.substring(8, 10);
			} else if (code.equals("xj115")) {
				shortIssueStr = issue.substring(8, 10);
			} else if (code.equals("ChaoJiDaLeTou")) {
				shortIssueStr = issue.substring(2, 5);	
			} else if (code.equals("QiXingCai")) {
				shortIssueStr = issue.substring(2, 5);	
			} else if (code.equals("PaiLieSan")) {
				shortIssueStr = issue.substring(2, 5);	
			} else if (code.equals("PaiLieWu")) {
				shortIssueStr = issue.substring(2, 5);	
			} else if (code.equals("klsf")) {
				shortIssueStr = issue.substring(8, 10);	
			} else if (code.equals("cqklsf")) {
				shortIssueStr = issue.substring(7, 9);	
			} else if (code.equals("poker3")) {
				// poker3 takes everything from index 6 to the end.
				shortIssueStr = issue.substring(6);	
			}
		
			// parseInt accepts leading zeros, so "07" gives 7.
			shortIssue = Integer.parseInt(shortIssueStr);
	
		} catch (Exception e) {
			Log.e("iws", "shortIssue e:" + e);
		}
		
		return shortIssue;
	}
	
	public static String formatIssue(String innerIssue, String code) {
		// Parse failures arrive here as 1, so a bad issue formats as "001期" or "01期".
		int numberPart = parseIssueNumber(innerIssue, code);
		
		String issueStr = "";
		
		// Codes in this list, plus those AppUtils.isShishicaiGame accepts, get three digits: 7
		// becomes "007期" and 45 becomes "045期". All others get two digits, so 7 becomes "07期",
		// while 123 stays "123期".
		if("ssq".equals(code) || "ChaoJiDaLeTou".equals(code) || AppUtils.isShishicaiGame(code)
		 ||"023".equals(code) ||"k3".equals(code)||"022".equals(code)||"3d".equals(code)
		 ||"PaiLieSan".equals(code) || "PaiLieWu".equals(code)||"307".equals(code) || "QiXingCai".equals(code) || "225".equals(code) || "ShiErXuanEr".equals(code)){
			//他们的期数规则：001  002  003 ... ... 098  099  100 
			issueStr = (numberPart < 10 ? "00" : (numberPart > 9 && numberPart < 100 ? "0" : "")) + numberPart + "期";
		}
		else{
			//其他的期数规则:01  02  03  04  05  06 ... ... 97  98  99
			issueStr = (numberPart < 10 ? "0" + numberPart : numberPart) + "期";
		}
		
		return issueStr;
	}
}
