/*
 * Static helpers for number and text formatting, JSON and asset-property lookup, screen and
 * density conversion, parsing of a fixed-format hex packet, and brief button debouncing. Most
 * members are static and use only their arguments, while shared() lazily creates one instance and
 * init() stores a Context on it. Each JSON reader catches and prints exceptions instead of
 * throwing and returns the caller's default when the key is missing.
 */
package com.galderen.modiplay.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.Properties;

import org.json.JSONObject;

public class CommonUtils {

    static CommonUtils _shared;

    private Context _context = null;

    /**
     * Creation is locked on the class so two threads calling first at once still get one instance.
     */
    public static CommonUtils shared() {
        synchronized (CommonUtils.class) {
            if (_shared == null) {
                _shared = new CommonUtils();
            }
        }
        return _shared;
    }

    /**
     * Returns the singleton rather than this, so shared() must have run first or the result is
     * null.
     */
    public CommonUtils init(Context context) {

        _context = context;

        return _shared;
    }

    public static Point screenSize(Context context) {
        Point deviceSize = new Point();
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // On API 17 and later getRealSize counts the whole display including system bars; older
        // versions use getSize, which leaves out decoration areas.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(deviceSize);
        } /* For 4.2 or lower */ else {
            display.getSize(deviceSize);
        }

        return deviceSize;
    }

    /**
     * Generic Method
     **/

    public String getDecimalFormat(long value) {
        // Groups thousands with the default locale's separator, e.g. 1234567 becomes "1,234,567".
        return new DecimalFormat("###,###").format(value);
    }

    public static String getDecimalFormat(String value) {
        DecimalFormat df = null;
        String stringValue = "";
        long longValue = 0;

        // Null and empty input both yield an empty string rather than "0".
        if (value == null) {
            stringValue = "";
        } else if (value.equals("")) {
            stringValue = "";
        } else {
            try {
                // Commas and minus signs are stripped before parsing, so "-1,234" gives "1,234";
                // text that still is not a long, such as "12.5", becomes "0".
                longValue = Long.parseLong(value.replaceAll(",", "").replaceAll("-", ""));

                df = new DecimalFormat("###,###");
                stringValue = df.format(longValue);
            } catch (Exception e) {
                stringValue = "0";
            }
        }

        return stringValue;
    }

    public static String getTwoDecimalFormat(String value) {
        if (value.equals(""))
            return "";

        // Commas are removed first, so "1,2" parses as 12; a single digit gains a leading zero, so
        // "7" gives "07".
        int intValue = Integer.parseInt(value.replaceAll(",", ""));

        if (intValue < 10) {
            return "0" + intValue;
        } else {
            return "" + intValue;
        }
    }

    public static String getTwoDecimalFormat(int value) {
        // Pads 0-9 to two characters, e.g. 5 gives "05"; 10 and above pass through unchanged.
        if (value < 10) {
            return "0" + value;
        } else {
            return "" + value;
        }
    }

    public static String getNumber(String value) {

        String fValue;

        // Null counts as zero.
        if (value == null) {
            return "0";
        }

        if (value.contains(",")) value = value.replace(",", "");

        // A decimal value is truncated toward zero through float, e.g. "1,234.9" becomes "1234.9",
        // then 1234, then "1,234"; other non-numeric text throws NumberFormatException here or in
        // the parse below.
        if (value.contains(".")) {
            fValue = String.valueOf((int) Float.parseFloat(value));
        } else {
            fValue = value;
        }

        int nValue = Integer.parseInt(fValue);

        return getDecimalFormat("" + nValue);
    }

    public static void log(Class<?> object) {
        String className = "";
        // Rebuilds the fully qualified name with slashes, e.g. a.b.Main becomes a/b/Main, and
        // hands it with a marker prefix to the varargs overload.
        String[] nameParts = object.getName().split("\\.");
        int namePartCount = nameParts.length;
        for (int i = 0; i < namePartCount; i++) {
            className += object.getName().split("\\.")[i];
            if (i < namePartCount - 1) className += "/";
        }
        log("--------------------------------> " + className);
    }

    /**
     * NULLPOINT - PREVENT
     */

    public static void log(Object... objects) {

        // Only Class arguments trigger an action, dispatching back to log(Class).
        for (Object o : objects) {
            if (o instanceof String) {

            } else if (o instanceof Integer) {

            } else if (o instanceof Float) {

            } else if (o instanceof Double) {

            } else if (o instanceof Boolean) {

            } else if (o instanceof Class) {
                log((Class) o);
            }
        }
    }


    /**
     * Property Loader
     **/

    public static String getProperty(String key, Context context) {
        // Re-reads config.properties from the app assets on every call; returns null when the key
        // is absent and "" when the file cannot be opened or parsed.
        String value = "";

        try {
            Properties properties = new Properties();
            AssetManager assetManager = context.getAssets();
            // Closed on success and on failure alike.
            try (InputStream inputStream = assetManager.open("config.properties")) {
                properties.load(inputStream);
            }
            value = properties.getProperty(key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * JSON KEY VALUE
     **/
    public static String getJsonValue(JSONObject jsonObject, String key, String defaultReturnValue) {

        // A null default is replaced by "" only as the starting value; a missing key, the text
        // "null" or an empty string each yield the caller's default as passed.
        String string = defaultReturnValue == null ? "" : defaultReturnValue;

        try {
            if (jsonObject.has(key)) {
                string = jsonObject.getString(key);
            } else {
                string = defaultReturnValue;
            }

            // A JSON null comes back from getString as the text "null", so it is treated like a
            // missing key.
            if (string.equals("null")) {
                string = defaultReturnValue;
            }

            if (string.equals("")) {
                string = defaultReturnValue;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return string;
    }

    public static int getJsonValue(JSONObject jsonObject, String key, int defaultReturnValue) {

        int number = defaultReturnValue;

        // An empty key is looked up as "0" instead.
        if (key.equals("")) {
            key = "0";
        }
        try {
            if (jsonObject.has(key)) {
                // getInt also converts numeric strings and truncates doubles; a value it cannot
                // convert throws, is caught, and leaves the default.
                number = jsonObject.getInt(key);
            } else {
                number = defaultReturnValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return number;
    }

    public static float getJsonValue(JSONObject jsonObject, String key, float defaultReturnValue) {

        double number = defaultReturnValue;

        try {
            if (jsonObject.has(key)) {
                // Read as double and narrowed to float on return, so large or very precise values
                // lose precision.
                number = jsonObject.getDouble(key);
            } else {
                number = defaultReturnValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (float) number;
    }

    /**
     * Boolean KEY VALUE
     **/
    public static boolean getJsonValue(JSONObject jsonObject, String key, boolean defaultReturnValue) {

        boolean boolValue = defaultReturnValue;

        try {
            if (jsonObject.has(key)) {
                // getBoolean also accepts the strings "true" and "false" in any case; anything
                // else throws and keeps the default.
                boolValue = jsonObject.getBoolean(key);
            } else {
                boolValue = defaultReturnValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return boolValue;
    }

    public static int packetToInt(String packet) {
        String hex = "";
        String data_packet = "";

        int decimal_k = 0;
        int base_m = 1;

        // Expects two-digit hex bytes separated by single spaces, so byte n starts at index 3n;
        // bytes 5, 4, 3 and 2 are joined in that order, e.g. bytes 2-5 "10 00 00 00" give
        // "00000010", which is 16.
        for (int k = 15; k >= 6; k -= 3) {
            data_packet += packet.substring(k, k + 2);
        }

        // Bytes 6-9 all reading FF select this branch, which adds each digit negated (~d + 1
        // equals -d) times its place value and then negates the total.
        if (packet.substring(18, 18 + 11).equals("FF FF FF FF")) { // negative value
            hex = data_packet;
            base_m = 1;

            for (int j = hex.length() - 1; j >= 0; j--) {
                decimal_k = decimal_k + ((~(Character.digit(hex.charAt(j), 0x10)) + 1) * base_m);
                base_m *= 0xf + 1; // 0x10
            }
            decimal_k = decimal_k * -1;
        } else {
            hex = data_packet;
            base_m = 1;

            for (int i = hex.length() - 1; i >= 0; i--) {
                decimal_k = decimal_k + (Character.digit(hex.charAt(i), 0x10) * base_m);
                base_m *= 0xf + 1; // 0x10
            }
        }

        return decimal_k;
    }

    public static String getAppVersionName(Context context) {

        String version = "";

        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure for the app's own package is rethrown as an unchecked exception.
            throw new RuntimeException("버전코드 확인 에러: " + e);
        }

        return version;
    }

    public static void holdButton(final Button button) {
        // Disables the button for 1000 ms to absorb repeated taps; new Handler() binds to the
        // calling thread's Looper, so the call must come from a thread that has one, such as the
        // main thread.
        button.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                button.setEnabled(true);
            }
        }, 1000);

    }

    public static void holdButton(final ImageButton button) {
        // Same one-second hold as the Button overload.
        button.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                button.setEnabled(true);
            }
        }, 1000);

    }

    public static float dpFromPx(final Context context, final float px) {
        // Divides by display density, e.g. 30 px at density 2.0 gives 15 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }


    public static float pxFromDp(final Context context, final float dp) {
        // Inverse of dpFromPx: 10 dp at density 3.0 gives 30 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
