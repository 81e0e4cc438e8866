/*
 * Static helpers for dp/px conversion using ServiceManager.screenDensity, number parsing that
 * falls back to 0, date formatting and parsing, hex/byte conversion and phone-number cleanup. The
 * methods keep no state; hexToBytes depends on charToByte, and the rest stand alone.
 */
package com.syrovio.app.student.util;

import android.content.Context;

import com.syrovio.app.student.image.ServiceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
	
	/**
	 * The context argument is unused. Adding 0.5 before truncating rounds to the nearest pixel,
	 * e.g. 10dp at density 3 gives (int)(30 + 0.5) = 30.
	 */
	public static int dpToPx(Context context, float dp) {
		return (int) (dp * ServiceManager.screenDensity + 0.5f);
	}
	
	/**
	 * At a density of exactly 4 or 3 the factor is raised by 0.6 or 0.3, so 10dp at density 3
	 * becomes (int)(33 + 0.5) = 33 instead of 30; other densities are used unchanged.
	 */
	public static int dpToPxAdjusted(Context context, float dp) {
		float density = ServiceManager.screenDensity;
		if (ServiceManager.screenDensity == 4f) {
			density += 0.6f;
		} else if (ServiceManager.screenDensity == 3f) {
			density += 0.3f;			
		}
		return (int) (dp * density + 0.5f);
	}
	
	public static int pxToDp(Context context, float px) {
		return (int) (px / ServiceManager.screenDensity + 0.5f);
	}

	/**
	 * Null or non-numeric input yields 0, so a real 0 cannot be told apart from a failed parse.
	 */
	public static int parseInt(String str) {
		
		int result = 0;
		if (str != null) {
			try { 
				result = Integer.parseInt(str);
			} catch (NumberFormatException e) { 
				//continue regardless to default value 0
			}
		}
		return result;
	}
	
	public static long parseLong(String str) {
		
		long result = 0;
		if (str != null) {
			try { 
				result = Long.parseLong(str);
			} catch (NumberFormatException e) { 
				//continue regardless to default value 0
			}
		}
		return result;
	}
	
	/**
	 * Zero or negative millis return an empty string rather than an epoch date; a new
	 * SimpleDateFormat is built on each call with the given pattern.
	 */
	public static String formatMillis(long millis, String format) {
		String result = "";
		if (millis <= 0) {
			return result;
		}
		
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(millis);
		SimpleDateFormat sdFormat = new SimpleDateFormat(format);
		result = sdFormat.format(c.getTime());
		
		return result;
	}
	
	/**
	 * Expects the pattern "yyyy-MM-dd HH:mm". On a parse failure the trace is printed and null is
	 * returned.
	 */
	public static Date parseDateTime(String dateTime) {
		Date result = null;
		SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		
		try {
			result = sdFormat.parse(dateTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	public static boolean isAlphanumeric(String str) {
		String expr = "[a-zA-Z0-9]*";  
	    Pattern pattern = Pattern.compile(expr);
	    Matcher matcher = pattern.matcher(str);
		return matcher.matches();		
	}
	
	/**
	 * Upper-cases the input, then reads it two characters per byte, so odd-length input drops its
	 * last character, and "1a" gives 0x1A; null or empty input gives null.
	 */
	public static byte[] hexToBytes(String str){
	    if(str==null || str.equals("")){
	        return null;
	    }
	    str = str.toUpperCase();
	    int length = str.length()/2;
	    char[] hexChars = str.toCharArray();
	    byte[] d = new byte[length];
	    for(int i=0 ; i<length; i++){
	        int pos = i*2;
	        d[i] = (byte)(charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos+1]));
	    }
	    return d;
	}
	 
	/**
	 * Returns the digit's index 0–15, or -1 for a character outside 0-9 and A-F.
	 */
	private static byte charToByte(char c){
	    return (byte)"0123456789ABCDEF".indexOf(c);
	}
	
	/**
	 * Each byte is masked to 0–255 and written as two lower-case digits, with a leading zero where
	 * needed, e.g. 0x0A becomes "0a". Null or empty input returns null, not "".
	 */
	public static String bytesToHex(byte[] bytes){
	    String result = "";
	    String hex = "";
	    if(bytes != null && bytes.length > 0) {
	        for(int i = 0; i < bytes.length; i++){
	            hex = Integer.toHexString(0xFF & bytes[i]);
	            if(hex.length() < 2){
	                result += 0;
	            }
	            result += hex;
	        }
	    }else{
	        return null;
	    }
	    return result;
	}
	
	/**
	 * Expects year, month and day in values[0..2]. A month or day below 10 gets a leading zero, so
	 * 3 and 7 become "03" and "07".
	 */
	public static String formatDate(int... values) {
		String month = values[1] < 10 ? "0" + values[1] : values[1] + "";
		String day = values[2] < 10 ? "0" + values[2] : values[2] + "";
		
		return values[0] + "-" + month + "-" + day;
	}
	
	/**
	 * Removes every "+86", then every character in the class: ASCII and full-width punctuation,
	 * the A-Z and a-z letter ranges, and spaces. Digits are kept.
	 */
	public static String cleanNumber(String number) {
		if (number == null) return null;
		
		String cleanNumber = number.replaceAll("\\+86", "");		
		String regEx = "[`~!@#$%^&*()=|{}':;[A-Z][a-z]',\\[\\].<>/?~！@#￥%……& amp;*（）——|{}【】‘；：”“’。，、？|-]";  
        Pattern pattern = Pattern.compile(regEx);  
        return pattern.matcher(cleanNumber).replaceAll(""); 
	}
	
}
