/*
 * Converts between epoch timestamps and text for display and parsing. The formatting methods take
 * milliseconds, mostly as a decimal string, and the parsing methods return seconds. Each builds a
 * fresh SimpleDateFormat and passes it to zhuanshiqu, so it works in GMT+8 rather than the device
 * zone. The current-date getters read a default-zone Calendar instead, and getStartTime and
 * getEndTime feed that date text into the parsers. The duration helpers split an elapsed span into
 * zero-padded parts, and getNewDataHms writes its parts into the shared timeParts array.
 */
package app.cache;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {
	/**
	 * Holds hours, minutes and seconds from the latest getNewDataHms call. The same array object
	 * is returned each time, so a held result changes when the method runs again.
	 */
	public static String[] timeParts = new String[3];
	/**
	 * Builds today's date from the device-zone Calendar as unpadded text, so month 3 and day 5 end
	 * in "-3-5", which the numeric parse still accepts. It returns the GMT+8 midnight of that date
	 * as epoch seconds; a parse failure is logged and yields "".
	 */
	public static String getStartTime(){
		Calendar cd = Calendar.getInstance();
		Integer year = cd.get(Calendar.YEAR);
		Integer month=cd.get(Calendar.MONTH)+1;
		Integer day = cd.get(Calendar.DAY_OF_MONTH);

		try {
			String stappEndTime  = timeTotimeStampssss(year + "-" + month + "-" + day );
			return stappEndTime;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Goes through timeTotimeStamp, whose body matches timeTotimeStampssss, so its result equals
	 * getStartTime's: the GMT+8 midnight that begins today, in seconds.
	 */
	public static String getEndTime(){
		Calendar cd = Calendar.getInstance();
		Integer year = cd.get(Calendar.YEAR);
		Integer month=cd.get(Calendar.MONTH)+1;
		Integer day = cd.get(Calendar.DAY_OF_MONTH);

		try {
			String stappEndTime  = timeTotimeStamp(year + "-" + month + "-" + day);
			return stappEndTime;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}


	/**
	 * Reads from a Calendar in the device's default time zone; this and the field getters below do
	 * not apply the GMT+8 zone used by the formatters.
	 */
	public static int getyear(){
		Calendar cd = Calendar.getInstance();
		Integer year = cd.get(Calendar.YEAR);
		return year;
	}

	public static int getmonth(){
		Calendar cd = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so +1 gives 1 for January through 12.
		Integer month=cd.get(Calendar.MONTH)+1;
		return month;
	}

	public static int getday(){
		Calendar cd = Calendar.getInstance();
		Integer day = cd.get(Calendar.DAY_OF_MONTH);
		return day;
	}

	/**
	 * HOUR_OF_DAY gives 0–23.
	 */
	public static int getHour(){
		Calendar cd = Calendar.getInstance();
		int hour = cd.get(Calendar.HOUR_OF_DAY);
		return hour;
	}

	public static int getMinute(){
		Calendar cd = Calendar.getInstance();
		int minute=cd.get(Calendar.MINUTE);
		return minute;
	}

	/**
	 * Joins the fields without padding. Each getter makes its own Calendar, so a call that
	 * straddles midnight can mix fields from two days.
	 */
	public static String getData() {

		return getyear() +"-"+ getmonth()+ "-"+getday();
	}

	/**
	 * Takes a span in seconds and gives hours and minutes, with hours not wrapped at 24 and
	 * leftover seconds dropped. Example: 3725 → hour 1, min (3725 − 3600) / 60 = 2 → "01:02".
	 */
	public static String getDataHm(long s) {
		long hour = s / 3600;
		long min = (s - hour * 60 * 60) / 60;
		String hours="";
		String mins="";
		// Pads 0–9 to two digits; 10 or more prints in full, and negative values fall to the last
		// branch unpadded.
		if (hour == 0) {
			hours = "00";
		} else if (hour > 0 && hour <= 9) {
			hours ="0"+ hour ;
		}else {
			hours = "" + hour;
		}

		if (min == 0) {
			mins = "00";
		} else if (min > 0 && min <= 9) {
			mins ="0" +min;
		}else {
			mins = "" + min;
		}
		return hours +":"+ mins;
	}

	/**
	 * Takes milliseconds and truncates them to whole seconds. Example: 3723000 → 3723 s → 1 h, 2
	 * min, 3 s → "01:02:03"; 100 hours prints as "100:00:00".
	 */
	public static String getDataHms(long millis) {
		long seconds = millis / 1000L;
		long hour = seconds / 3600;
		long min = (seconds - hour * 60 * 60) / 60;
		long secs = (seconds - hour * 60 * 60 - min * 60);
		String hours="";
		String mins="";
		String secst="";
		if (hour == 0) {
			hours = "00";
		} else if (hour > 0 && hour <= 9) {
			hours ="0"+ hour ;
		}else {
			hours = "" + hour;
		}

		if (min == 0) {
			mins = "00";
		} else if (min > 0 && min <= 9) {
			mins ="0" +min;
		}else {
			mins = "" + min;
		}

		if (secs == 0) {
			secst = "00";
		} else if (secs > 0 && secs <= 9) {
			secst ="0" +secs;
		}else {
			secst = "" + secs;
		}

		return hours+":"+mins+":"+secst;
	}
	/**
	 * T is the whole-day count, and hours and minutes come from what remains after those days;
	 * seconds are dropped. Example: 90061000 ms → 90061 s → T 1, hour (90061 − 86400) / 3600 = 1,
	 * min 1 → "1天01小时01分钟".
	 */
	public static String getDataHms1(long millis) {
		long seconds = millis / 1000L;
		long T = seconds / (60L * 60L *24L);
		long hour = (seconds -T*60L*60L*24L)  / 3600;
		long min = (seconds - T*60L*60L*24L- hour * 60 * 60) / 60;
		String hours="";
		String mins="";
		if (hour == 0) {
			hours = "00";
		} else if (hour > 0 && hour <= 9) {
			hours ="0"+ hour ;
		}else {
			hours = "" + hour;
		}

		if (min == 0) {
			mins = "00";
		} else if (min > 0 && min <= 9) {
			mins ="0" +min;
		}else {
			mins = "" + min;
		}

		return  T + "天" +hours+"小时"+mins+"分钟";
	}
	/**
	 * Same split as getDataHms1 with '-' separators and no units, so 90061000 ms gives "1-01-01";
	 * the day count is never padded.
	 */
	public static String getDataHms11(long millis) {
		long seconds = millis / 1000L;
		long T = seconds / (60L * 60L *24L);
		long hour = (seconds -T*60L*60L*24L)  / 3600;
		long min = (seconds - T*60L*60L*24L- hour * 60 * 60) / 60;
		String hours="";
		String mins="";
		if (hour == 0) {
			hours = "00";
		} else if (hour > 0 && hour <= 9) {
			hours ="0"+ hour ;
		}else {
			hours = "" + hour;
		}

		if (min == 0) {
			mins = "00";
		} else if (min > 0 && min <= 9) {
			mins ="0" +min;
		}else {
			mins = "" + min;
		}

		return  T + "-" +hours+"-"+mins;
	}

	/**
	 * Same split and padding as getDataHms, but the three parts are returned as array entries
	 * instead of being joined.
	 */
	public static String[] getNewDataHms(long millis) {
		long seconds = millis / 1000L;
		long hour = seconds / 3600;
		long min = (seconds - hour * 60 * 60) / 60;
		long secs = (seconds - hour * 60 * 60 - min * 60);
		String hours="";
		String mins="";
		String secst="";
		if (hour == 0) {
			hours = "00";
		} else if (hour > 0 && hour <= 9) {
			hours ="0"+ hour ;
		}else {
			hours = "" + hour;
		}

		if (min == 0) {
			mins = "00";
		} else if (min > 0 && min <= 9) {
			mins ="0" +min;
		}else {
			mins = "" + min;
		}

		if (secs == 0) {
			secst = "00";
		} else if (secs > 0 && secs <= 9) {
			secst ="0" +secs;
		}else {
			secst = "" + secs;
		}

		// The shared static array is filled and returned on every call
		timeParts[0] = hours;
		timeParts[1] = mins;
		timeParts[2] = secst;
		return timeParts;
	}


	/**
	 * Gives the difference in fractional days, negative when time_two is earlier. The d suffix
	 * makes the division floating point, so 129600000 ms gives 1.5 rather than 1.
	 */
	public static double differentDaysByMillisecond(long time_one ,long time_two) {
		return (time_two - time_one) / (1000 * 60 * 60 * 24d);
	}

	/**
	 * Reads time_s as milliseconds and formats it with the given pattern. A non-numeric string is
	 * caught, logged and returns null; the other string overloads let NumberFormatException
	 * propagate instead.
	 */
	public static String timeStampToTime(String time_s, String format) throws ParseException {
		try {
			SimpleDateFormat sdf= new SimpleDateFormat(format);
			zhuanshiqu(sdf);
			long l = new Long(time_s);
			Date date = new Date(l);
			String res = sdf.format(date)  ;
			return res;
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Gives the GMT+8 calendar date of a millisecond string as yyyy-MM-dd. timeStampToTime(String)
	 * has the same body.
	 */
	public static String timeStampToTimes(String time_s) {
			SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
			zhuanshiqu(sdf);
			long l = new Long(time_s);
			Date date = new Date(l);
			String res = sdf.format(date)  ;
			return res;
	}

	public static String timeStampToTime(String time_s) {
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
		zhuanshiqu(sdf);
		long l = new Long(time_s);
		Date date = new Date(l);
		String res = sdf.format(date)  ;
		return res;
	}

	/**
	 * Formats milliseconds to the second; publishTime and timeAdd8 produce the same text for the
	 * same input.
	 */
	public static String timeStampToHourTime(long time_s) {
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		zhuanshiqu(sdf);
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(time_s);
		Date date = cal.getTime();
		String res = sdf.format(date)  ;
		return res;
	}

	public static String timeStampToCTime(String time_s) {
		// When formatting, SimpleDateFormat prints the full year for any year pattern other than
		// two letters, so yyy writes all digits, the same as yyyy.
		SimpleDateFormat sdf= new SimpleDateFormat("yyy年MM月dd日");
		zhuanshiqu(sdf);
		long l = new Long(time_s);
		Date date = new Date(l);
		String res = sdf.format(date)  ;
		return res;
	}

	/**
	 * Uses the same pattern as timeStampToCTime(String), so both give identical output.
	 */
	public static String timeStampToNHTime(String time_s) {
		SimpleDateFormat sdf= new SimpleDateFormat("yyy年MM月dd日");
		zhuanshiqu(sdf);
		long l = new Long(time_s);
		Date date = new Date(l);
		String res = sdf.format(date)  ;
		return res;
	}

	public static String timeStampToHTime(String time_s) {
		SimpleDateFormat sdf= new SimpleDateFormat("yyy年MM月dd日 HH时mm分");
		zhuanshiqu(sdf);
		long l = new Long(time_s);
		Date date = new Date(l);
		String res = sdf.format(date)  ;
		return res;
	}

	public static String timeStampToCTimeX(String time_s) {
		// Single M and d print month and day unpadded, whereas timeStampToCTimeX1 pads them to two
		// digits.
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy年M月d日 HH:mm");
		zhuanshiqu(sdf);
		long l = new Long(time_s);
		Date date = new Date(l);
		String res = sdf.format(date)  ;
		return res;
	}
	public static String timeStampToCTimeX1(String time_s) {
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
		zhuanshiqu(sdf);
		long l = new Long(time_s);
		Date date = new Date(l);
		String res = sdf.format(date)  ;
		return res;
	}
	public static String timeStampToCTimeX2(String time_s) {
		// Omits the year; only month, day and 24-hour time appear.
		SimpleDateFormat sdf= new SimpleDateFormat("M月d日 HH:mm");
		zhuanshiqu(sdf);
		long l = new Long(time_s);
		Date date = new Date(l);
		String res = sdf.format(date)  ;
		return res;
	}
	public static String timeStampToCTimeX3(String time_s) {
		SimpleDateFormat sdf= new SimpleDateFormat("yyy年M月d日");
		zhuanshiqu(sdf);
		long l = new Long(time_s);
		Date date = new Date(l);
		String res = sdf.format(date)  ;
		return res;
	}

	/**
	 * Parses a yyyy-MM-dd string as midnight in GMT+8 and returns the epoch seconds as text. Empty
	 * or null input gives "" without parsing, and text the pattern can't read throws
	 * ParseException to the caller.
	 */
	public static String timeTotimeStamp(String time) throws ParseException {
		if (TextUtils.isEmpty(time)){
			return "";
		}
		SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd");
		zhuanshiqu(sdf);
		return String.valueOf(sdf.parse(time).getTime()/1000);
	}


	/**
	 * Same steps as timeTotimeStamp, but reads the 年月日 form of the date.
	 */
	public static String timeTotimeStamp1(String time) throws ParseException {
		if (TextUtils.isEmpty(time)){
			return "";
		}
		SimpleDateFormat sdf =new SimpleDateFormat("yyy年MM月dd日");
		zhuanshiqu(sdf);
		return String.valueOf(sdf.parse(time).getTime()/1000);
	}
	/**
	 * This formats rather than parses: time_s is read as milliseconds and rendered as year, month,
	 * day, hour and minute.
	 */
	public static String timeTotimeStamp2(String time_s) {
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
		zhuanshiqu(sdf);
		long l = new Long(time_s);
		Date date = new Date(l);
		String res = sdf.format(date)  ;
		return res;
	}



	/**
	 * Its body matches timeTotimeStamp; getStartTime calls this one.
	 */
	public static String timeTotimeStampssss(String time) throws ParseException {
		if (TextUtils.isEmpty(time)){
			return "";
		}
		SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd");
		zhuanshiqu(sdf);
		return String.valueOf(sdf.parse(time).getTime()/1000);
	}

	/**
	 * Returns seconds as a long rather than text, with 0 for empty or null input.
	 */
	public static long timeTotimeStampsss(String time) throws ParseException {
		if (TextUtils.isEmpty(time)){
			return 0;
		}
		SimpleDateFormat sdf =new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
		zhuanshiqu(sdf);
		return sdf.parse(time).getTime()/1000;
	}





	
	/**
	 * Only hour and minute are parsed, so the date falls back to the epoch day. In GMT+8, "08:30"
	 * is 00:30 UTC and gives 1800, while "00:00" gives −28800.
	 */
	public static long timeToHHmm(String time) throws ParseException {
		if (TextUtils.isEmpty(time)){
			return 0;
		}
		SimpleDateFormat sdf =new SimpleDateFormat("HH:mm");
		zhuanshiqu(sdf);
		return sdf.parse(time).getTime()/1000;
	}
	
	/**
	 * Adds fixed-length units in milliseconds with no calendar lookup. 2678400000 is 31 × 86400000
	 * and 32140800000 is 372 × 86400000. Example: y 0, m 1, d 2, h 3, mi 4 → 2678400000 +
	 * 172800000 + 10800000 + 240000 = 2862240000.
	 */
	public static long getTimeStap(long y,long m,long d,long h,long mi) {
		return mi*60000L + (m*2678400000L + y*32140800000L + d * 86400000L + h * 3600000L);
	}

	/**
	 * Reads a millisecond string and formats it to the minute; a non-numeric string throws
	 * NumberFormatException.
	 */
	public static String checktime(String mTimestampStr ){
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm");
		zhuanshiqu(sdf);
		long getTime = new Long(mTimestampStr);
		Date datetime=new Date(getTime);
		String times=sdf.format(datetime);
		return times;
	}


	public static String publishTime(long mTimestampStr) {
		String timeStamp = "";
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		zhuanshiqu(sdf);
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(mTimestampStr);
		Date date = cal.getTime();
		timeStamp = sdf.format(date);
		return timeStamp;
	}
	/**
	 * The return value comes from zhuanshiqu1, so the result is "s" whatever mTimestampStr holds.
	 */
	public static String publishTime1(long mTimestampStr) {
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		zhuanshiqu(sdf);

		Calendar cal = Calendar.getInstance();

		cal.setTimeInMillis(mTimestampStr);
		return zhuanshiqu1(sdf);
	}

	/**
	 * Formats the instant as given. The GMT+8 shift comes from the zone set on the format, not
	 * from changing the timestamp.
	 */
	public static String timeAdd8(long mTimestampStr) {
		String timeStamp = "";
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		zhuanshiqu(sdf);
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(mTimestampStr );
		Date date = cal.getTime();
		timeStamp = sdf.format(date);
		return timeStamp;
	}

	public static String timeAdd81(long mTimestampStr) {
		String timeStamp = "";
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
		zhuanshiqu(sdf);
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(mTimestampStr );
		Date date = cal.getTime();
		timeStamp = sdf.format(date);
		return timeStamp;
	}

	/**
	 * Date-only variant of timeAdd81.
	 */
	public static String timeAdd81Ymd(long mTimestampStr) {
		String timeStamp = "";
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy年MM月dd日");
		zhuanshiqu(sdf);
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(mTimestampStr );
		Date date = cal.getTime();
		timeStamp = sdf.format(date);
		return timeStamp;
	}
	
	
	  /**
	   * Long-input form with a caller-supplied pattern. An invalid pattern makes the
	   * SimpleDateFormat constructor throw IllegalArgumentException.
	   */
	  public static String timeStampToCTime(long time_s, String format){
	        SimpleDateFormat sdf= new SimpleDateFormat(format);
	        zhuanshiqu(sdf);
	        long l = time_s;
	        Date date = new Date(l);
	        String res = sdf.format(date)  ;
	        return res;
	    }

	// Sets the format to the GMT+8 time zone
	public static void zhuanshiqu(DateFormat sdf) {
		// A custom GMT offset ID carries no daylight-saving rules, so every instant shifts by
		// exactly eight hours.
		TimeZone ts = java.util.TimeZone.getTimeZone("GMT+8:00");
		sdf.setTimeZone(ts);
	}

	// Always returns the fixed string "s"; the format is not used
	public static String zhuanshiqu1(DateFormat sdf) {
		return "s";
	}


}
