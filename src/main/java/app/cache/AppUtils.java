/*
 * Static helpers for an Android app's screens: clipboard copying, reading a channel name from
 * manifest meta-data, decimal and duration formatting, simple input checks, link opening, and
 * coloring parts of a TextView with spans. Most single-range color helpers hand off to
 * setTextColor, which picks a base and highlight color pair from an integer type; the other
 * helpers build their spans inline. isFastClick keeps one static timestamp shared by all callers,
 * and needRefresh needs PrefStore to be initialized first. clearWebViewCache and deleteFile are
 * instance methods, so callers need an AppUtils object to use them.
 */
package app.cache;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.tencent.smtt.sdk.QbSdk;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Desrciption 工具类
 */
public class AppUtils {

    /**
     * Time in milliseconds of the last click that isFastClick accepted. It starts at 0, so the
     * first call is accepted, and it changes only when a click is accepted.
     */
    public static long lastClickTime;

    /**
     * Puts content on the system clipboard as plain text under the label "Label" and passes
     * toastHint to ToastHelper.show. The two methods below do the same but pass a fixed message.
     */
    public static void copy(Context context, String content, String toastHint) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData mClipData = ClipData.newPlainText("Label", content);
        cmb.setPrimaryClip(mClipData);
        ToastHelper.show(toastHint);
    }

    public static void copy(Context context, String content) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData mClipData = ClipData.newPlainText("Label", content);
        cmb.setPrimaryClip(mClipData);
        ToastHelper.show("复制成功");
    }

    public static void copyId(Context context, String id) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData mClipData = ClipData.newPlainText("Label", id);
        cmb.setPrimaryClip(mClipData);
        ToastHelper.show("ID复制成功");
    }

    /**
     * Subtracts b from a in decimal and rounds to 2 places away from zero. Each double goes
     * through its string form, so 0.1 is taken as exactly 0.1 rather than its binary value. For
     * example, delete(1.005, 0.001) gives 1.004, which rounds up to 1.01. Any exception is logged
     * and 0.0 is returned.
     */
    public static double delete(double a, double b) {
        double result = 0.00;
        try {
            result = new BigDecimal(a + "").subtract(new BigDecimal(b + "")).setScale(2, BigDecimal.ROUND_UP).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Maps the channel name stored in the app's manifest meta-data to a code string. A listed name
     * returns its code, so "官方-老版本" gives "1", and an unlisted name is returned unchanged. When no
     * channel is found the default "12" is kept.
     */
    public static String getAppInfo(Context context) {
        String result = "12";
        String UMENG_CHANNEL = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // If the app has no meta-data bundle, this throws a NullPointerException. The
            // exception is caught, the channel stays empty, the switch is skipped and "12" is
            // returned.
            UMENG_CHANNEL = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(UMENG_CHANNEL)) {
            switch (UMENG_CHANNEL) {
                case "官方-老版本":
                    result = "1";
                    break;
                case "qh360":
                    result = "2";
                    break;
                case "小米":
                    result = "3";
                    break;
                case "oppo":
                    result = "4";
                    break;
                case "华为":
                    result = "5";
                    break;
                case "vivo":
                    result = "6";
                    break;
                case "安智":
                    result = "7";
                    break;
                case "百度":
                    result = "8";
                    break;
                case "安卓市场":
                    result = "9";
                    break;
                case "91助手":
                    result = "10";
                    break;
                case "应用宝":
                    result = "11";
                    break;
                case "官方":
                    result = "12";
                    break;
                case "悬赏任务":
                    result = "18";
                    break;
                case "宝藏君到了公众号":
                    result = "56";
                    break;
                case "值报公众号":
                    result = "28";
                    break;
                case "私域":
                    result = "427";
                    break;
                default:
                    result = UMENG_CHANNEL;
                    break;
            }
        }
        return result;
    }

    /**
     * Does the same lookup as getAppInfo, but a listed name returns the name followed by its code
     * in full-width parentheses, so "官方" gives "官方（12）". This table has fewer entries, so a name
     * listed only in getAppInfo, such as "私域", comes back unchanged here.
     */
    public static String getAppInfo1(Context context) {
        String result = "12";
        String UMENG_CHANNEL = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            UMENG_CHANNEL = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(UMENG_CHANNEL)) {
            switch (UMENG_CHANNEL) {
                case "官方-老版本":
                    result = "官方-老版本（1）";
                    break;
                case "qh360":
                    result = "qh360（2）";
                    break;
                case "小米":
                    result = "小米（3）";
                    break;
                case "oppo":
                    result = "oppo（4）";
                    break;
                case "华为":
                    result = "华为（5）";
                    break;
                case "vivo":
                    result = "vivo（6）";
                    break;
                case "安智":
                    result = "安智（7）";
                    break;
                case "百度":
                    result = "百度（8）";
                    break;
                case "安卓市场":
                    result = "安卓市场（9）";
                    break;
                case "91助手":
                    result = "91助手（10）";
                    break;
                case "应用宝":
                    result = "应用宝（11）";
                    break;
                case "官方":
                    result = "官方（12）";
                    break;
                default:
                    result = UMENG_CHANNEL;
                    break;
            }
        }
        return result;
    }

    /**
     * Parses count as a double and formats it with exactly two decimals. For example, "3" gives
     * "3.00", and "1.5E3" gives "1500.00", so scientific notation is written out in full. Null or
     * unparsable input is logged and gives "".
     */
    public static String getCount(String count) {
        try {
            Double value = Double.parseDouble(count);
            DecimalFormat df = new DecimalFormat("0.00");
            if (count.indexOf("E") > -1) {
                //说明有科学计数法
                return df.format(value);
            } else {
                return df.format(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Wraps an HTML fragment in a full page for a web view. The page has a viewport fixed to the
     * device width with zooming off, CSS that caps images and iframes at 100% width, and a
     * paragraph that may break words anywhere. A script at the end of the body then sets every
     * table's width and height to auto so wide tables don't force horizontal scrolling.
     */
    public static String getHtmlData(String bodyHTML, Activity mActivity) {
        WindowManager wm = mActivity.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width:100%;height:auto}iframe{max-width:100%;height:auto}</style></head>";
        StringBuilder sb = new StringBuilder();
        sb.append("<html>" + head + "<body>" + "<p style=\"word-break:break-all;\"> ");
        sb.append(bodyHTML);
        sb.append("</p>" + "<script type=text/javascript>" + "var tables=document.getElementsByTagName('table');"
                + "for(var i = 0; i<tables.length; i++){" + "tables[i].style.width = 'auto';" + "tables[i].style.height = 'auto';" + "}"
                + "</script>" + "</body></html>");
        return sb.toString();
    }

    /**
     * Returns the device manufacturer in lowercase, or "unknown" when it is null or empty.
     * isHuaWei matches against this lowercase value.
     */
    public static String getPhoneBrand() {
        String phoneBrand = "unknown";
        phoneBrand = Build.MANUFACTURER;
        if (phoneBrand != null && phoneBrand.length() > 0) {
            return phoneBrand.toLowerCase();
        } else {
            return "unknown";
        }
    }

    /**
     * Formats a count of minutes. Values under 60 are shown in minutes and values from 60 to 1440
     * in whole hours. Values above 1440 are shown in days when divisible by 1440 and in whole
     * hours otherwise. Hours drop the remainder: 90 gives "1小时", 2880 gives "2天" and 1500 gives
     * "25小时". Negative values take the minutes branch.
     */
    public static String getSubmitVerify(long time) {
        if (time < 60) {
            return String.valueOf(time + "分钟");
        } else if (time >= 60 && time <= 1440) {
            int hour = (int) time / 60;
            return String.valueOf(hour + "小时");
        } else if (time > 1440) {
            if (time % 1440 == 0) {
                int day = (int) time / 1440;
                return String.valueOf(day + "天");
            } else {
                int hour = (int) time / 60;
                return String.valueOf(hour + "小时");
            }
        } else {
            return "";
        }
    }

    /**
     * Closes the soft keyboard through the window token of the given view. Nothing happens when
     * the input method service is unavailable.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Debounces clicks. It returns true, meaning the caller should ignore the click, when less
     * than 500 ms have passed since the last accepted click. Otherwise it records the current time
     * and returns false. Rejected clicks don't move the timestamp, so with taps 300 ms apart the
     * taps at 0 and 600 are accepted and the tap at 300 is rejected. The method is synchronized on
     * the class, so all threads share one timestamp.
     */
    public static synchronized boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean flag = true;
        if (currentTime - lastClickTime < 500) {
            flag = true;
        } else {
            flag = false;
            lastClickTime = currentTime;
        }
        return flag;
    }

    public static boolean isHttpUrl(String httpurl) {
        String regular = "(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?"
                + "([.][a-z0-9]{0,}+|/?)";//设置正则表达式
        Pattern p = Pattern.compile(regular);
        Matcher m = p.matcher(httpurl.trim());
        boolean isurl = m.matches();//判断是否匹配
        if (isurl) {
            isurl = true;
        }
        return isurl;
    }

    /**
     * Returns true when the lowercase manufacturer from getPhoneBrand contains any of the listed
     * substrings.
     */
    public static boolean isHuaWei() {
        String phoneBrand = getPhoneBrand();
        if (phoneBrand.contains("HUAWEI") || phoneBrand.contains("OCE") || phoneBrand.contains("huawei")
                || phoneBrand.contains("honor")) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any non-empty string of exactly 15 or 18 characters; what the characters are is not
     * checked.
     */
    public static boolean isIDNumber(String IDNumber) {
        if (TextUtils.isEmpty(IDNumber)) {
            return false;
        }
        String identityCard = IDNumber;
        int identityCardLength = identityCard.length();
        if (identityCardLength == 15 || identityCardLength == 18) {
            return true;
        } else {
            return false;
        }
    }

    // 判断手机号码
    public static boolean isMobileNO(String mobiles) {

        // Null or empty input gives false. Otherwise any 11-character string that starts with "1"
        // passes, and the remaining characters are not checked.
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }

        return mobiles.startsWith("1") && mobiles.length() == 11;
    }

    /**
     * Returns true when more than 30 minutes (1,800,000 ms) have passed since the millisecond
     * timestamp stored as a string in PrefStore. The default "0" makes it true when nothing has
     * been stored yet. PrefStore must be initialized first, and a stored value that is not a whole
     * number makes parseLong throw.
     */
    public static boolean needRefresh() {
        String mTimes = (String) PrefStore.getData("qiniutokentime", "0");
        long currentTime = System.currentTimeMillis();
        if (currentTime - Long.parseLong(mTimes) > 30 * 60 * 1000) {
            return true;
        }
        return false;
    }

    public static void openlink(Context context, String url) {
        String mUrl = "";
        if (!url.contains("http://") && !url.contains("https://")) {
            mUrl = "http://" + url;
        } else {
            mUrl = url;
        }
        Uri uri = Uri.parse(mUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            copy(context, mUrl, "打开浏览器失败，链接已复制，请到浏览器自行打开");
        }
    }

    /**
     * Colors txt in two ranges. colorTxt1 covers the whole text, colorTxt2 covers [s1, e1) and
     * [s2, e2), and colorTxt1 is applied again over [e1, s2). For "a12b34" with s1=1, e1=3, s2=4,
     * e2=6, both "12" and "34" get colorTxt2. Only the first range is checked up front. A bad
     * color string or bad second range throws, the exception is only logged, and the TextView
     * keeps its previous text.
     */
    public static void setNewTexColor(TextView tv, String txt, String colorTxt1, String colorTxt2, int s1, int e1, int s2, int e2) {
        try {
            // An empty or reversed first range shows the text with no spans.
            if (s1 >= e1) {
                tv.setText(txt);
                return;
            }
            SpannableString spannableString = new SpannableString(txt);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colorTxt1)), 0, txt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colorTxt2)), s1, e1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colorTxt1)), e1, s2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colorTxt2)), s2, e2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses setTextColor type 1: base #323232 with #FF5E0D on [s1, e1).
     */
    public static void setText32Color(TextView tv, String txt, int s1, int e1) {
        try {
            if (s1 >= e1) {
                tv.setText(txt);
                return;
            }
            setTextColor(1, tv, txt, s1, e1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like setNewTexColor with the fixed colors #323232 and #FF5E0D, highlighting [s1, e1)
     * and [s2, e2). Only the first range is checked before the spans are added.
     */
    public static void setText32Color(TextView tv, String txt, int s1, int e1, int s2, int e2) {
        try {
            if (s1 >= e1) {
                tv.setText(txt);
                return;
            }
            SpannableString spannableString = new SpannableString(txt);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#323232")), 0, txt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5E0D")), s1, e1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#323232")), e1, s2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5E0D")), s2, e2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies base #323232 to all of txt and the caller's color to [s1, e1) only.
     */
    public static void setText32Color(String color, TextView tv, String txt, int s1, int e1) {
        try {
            if (s1 >= e1) {
                tv.setText(txt);
                return;
            }
            SpannableString spannableString = new SpannableString(txt);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#323232")), 0, txt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), s1, e1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses setTextColor type 2: base #646464 with #FF5E0D on [s1, e1).
     */
    public static void setText64Color(TextView tv, String txt, int s1, int e1) {
        try {
            if (s1 >= e1) {
                tv.setText(txt);
                return;
            }
            setTextColor(2, tv, txt, s1, e1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies base #646464 with color on both [s1, e1) and [s2, e2). Unlike the other two-range
     * helpers, an empty or reversed range in either pair shows plain text.
     */
    public static void setText64Color(String color, TextView tv, String txt, int s1, int e1, int s2, int e2) {
        try {
            if (s1 >= e1 || s2 >= e2) {
                tv.setText(txt);
                return;
            }
            SpannableString spannableString = new SpannableString(txt);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#646464")), 0, txt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), s1, e1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#646464")), e1, s2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), s2, e2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses setTextColor type 12: base #ffffff with #FF5E0D on [s1, e1).
     */
    public static void setText64Color1(TextView tv, String txt, int s1, int e1) {
        try {
            if (s1 >= e1) {
                tv.setText(txt);
                return;
            }
            setTextColor(12, tv, txt, s1, e1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses setTextColor type 5: base #ffffff with #FF550B on [s1, e1).
     */
    public static void setText64ColorWhite(TextView tv, String txt, int s1, int e1) {
        try {
            if (s1 >= e1) {
                tv.setText(txt);
                return;
            }
            setTextColor(5, tv, txt, s1, e1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses setTextColor type 11: base #ffffff with #ff8100 on [s1, e1).
     */
    public static void setText64ColorWhite1(TextView tv, String txt, int s1, int e1) {
        try {
            if (s1 >= e1) {
                tv.setText(txt);
                return;
            }
            setTextColor(11, tv, txt, s1, e1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses setTextColor type 3: base #969696 with #FF5E0D on [s1, e1).
     */
    public static void setText96Color(TextView tv, String txt, int s1, int e1) {
        try {
            if (s1 >= e1) {
                tv.setText(txt);
                return;
            }
            setTextColor(3, tv, txt, s1, e1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses setTextColor type 7, which colors only [s1, e1) #FF8100; the rest keeps the TextView's
     * own text color.
     */
    public static void setTextBlackColor(TextView tv, String txt, int s1, int e1) {
        try {
            if (s1 >= e1) {
                tv.setText(txt);
                return;
            }
            setTextColor(7, tv, txt, s1, e1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a two-color text where type selects a base color for the whole text and a highlight for
     * [s1, e1). The highlight span is added after the base span and covers it within the range.
     * Types 7 and 8 set only the highlight, and type 9 also makes the range bold. A type with no
     * branch, such as 10, still sets the text but adds no spans. For example, type 1 with "a12b",
     * s1=1 and e1=3 shows "12" in #FF5E0D and the rest in #323232.
     */
    public static void setTextColor(int type, TextView tv, String txt, int s1, int e1) {
        SpannableString spannableString = null;
        try {
            if (s1 >= e1) {
                tv.setText(txt);
                return;
            }
            spannableString = new SpannableString(txt);
            if (type == 1) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#323232")), 0, txt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5E0D")), s1, e1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (type == 2) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#646464")), 0, txt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5E0D")), s1, e1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (type == 12) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, txt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5E0D")), s1, e1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (type == 3) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#969696")), 0, txt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5E0D")), s1, e1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (type == 4) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#969696")), 0, txt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FC9219")), s1, e1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (type == 5) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, txt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF550B")), s1, e1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (type == 11) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, txt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8100")), s1, e1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (type == 6) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, txt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF019")), s1, e1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (type == 7) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8100")), s1, e1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (type == 8) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF45D2A")), s1, e1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (type == 9) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#969696")), 0, txt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from turning bold.
                // The INCLUSIVE_EXCLUSIVE color spans also cover text inserted at their start.
                spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), s1, e1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6899FB")), s1, e1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            tv.setText(spannableString);
        } catch (Exception e) {
            // Unlike most of the wrappers, a failure here still shows txt, without any spans.
            tv.setText(txt);
            e.printStackTrace();
        }
    }

    /**
     * Two-color variant with the roles swapped compared with setNewTexColor: colorTxt2 is the base
     * for all of txt and colorTxt1 is the highlight on [s1, e1). On failure it falls back to plain
     * txt.
     */
    public static void setTextNewColor(String colorTxt1, String colorTxt2, TextView tv, String txt, int s1, int e1) {
        try {
            if (s1 >= e1 || s1 >= e1) {
                tv.setText(txt);
                return;
            }
            SpannableString spannableString = new SpannableString(txt);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colorTxt2)), 0, txt.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colorTxt1)), s1, e1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
        } catch (Exception e) {
            tv.setText(txt);
            e.printStackTrace();
        }
    }

    /**
     * Uses setTextColor type 4: base #969696 with #FC9219 on [s1, e1).
     */
    public static void setTextXieyiColor(TextView tv, String txt, int s1, int e1) {
        try {
            if (s1 >= e1) {
                tv.setText(txt);
                return;
            }
            setTextColor(4, tv, txt, s1, e1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats minutes as minutes, whole hours, or hours plus minutes. For example, 45 gives
     * "45分钟", 120 gives "2小时" and 125 gives "2小时5分钟". Unlike getSubmitVerify, it never switches to
     * days.
     */
    public static String timeChange(long time) {
        if (time < 60) {
            return String.valueOf(time + "分钟");
        } else {
            if (time % 60 == 0) {
                int hour = (int) time / 60;
                return String.valueOf(hour + "小时");
            } else {
                int hour = (int) time / 60;
                long min = time - hour * 60;
                return String.valueOf(hour + "小时" + min + "分钟");
            }
        }
    }

    /**
     * Returns a label for status 0, 1 or 2, and null for any other value.
     */
    public static String getText(int status) {
        String text = null;
        switch (status){
            case 0:
                text = "邀好友赚钱";
                break;
            case 1:
                text = "邀好友发布";
                break;
            case 2:
                text = "邀好友推广";
                break;

        }
        return text;
    }


    /**
     * Returns a label for level 1 to 4, and an empty string for any other value.
     */
    public static String getTextShow(int level) {
        String text = "";
        if(level == 1){
            text = "超级商人";
        } else if( level == 2){
            text = "白银会员";
        }else if(level == 3){
            text = "黄金会员";
        }else if(level == 4){
            text = "黑金会员";
        }
        return text;
    }

    /**
     * Clears the web view caches in three steps: first through QbSdk, then the two web view
     * databases, then the two cache directories under the app's files and cache folders.
     * Exceptions from the first two steps are only logged, so the directories are still removed.
     */
    public void clearWebViewCache(Context context) {
        try {
            QbSdk.clearAllWebViewCache(context, true);
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //WebView 缓存文件
        File appCacheDir = new File(context.getFilesDir().getAbsolutePath() + "/webcache");

        File webviewCacheDir = new File(context.getCacheDir().getAbsolutePath() + "/webviewCache");

        //删除webview 缓存目录
        if (webviewCacheDir.exists()) {
            deleteFile(webviewCacheDir);
        }
        //删除webview 缓存缓存目录
        if (appCacheDir.exists()) {
            deleteFile(appCacheDir);
        }
    }

    /**
     * Deletes a file or a whole directory tree depth first. Children are removed before their
     * directory, because File.delete does not remove a non-empty directory. The results of delete
     * are ignored, and a path that doesn't exist is left alone.
     */
    public void deleteFile(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    this.deleteFile(files[i]);
                }
            }
            // Runs for both files and directories. A directory is removed only if all its children
            // were deleted above.
            file.delete();
        }
    }

}
