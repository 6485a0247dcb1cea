/*
 * Holds process-wide state in a lazily created singleton: a Context set by init(), two boolean
 * flags and a static counter, all exposed as plain public fields.
 */
package com.galderen.modiplay.utils;

import android.content.Context;

public class DataShareUtils {

    private static DataShareUtils shared;
    private Context context = null;

    public static long TIMER_SERVICE_CNT = 0;

    public boolean ISBUZZER = false;
    public boolean ISCAMERA = false;

    public static synchronized DataShareUtils shared() {
        if (shared == null) {
            shared = new DataShareUtils();
        }
        return shared;
    }

    public DataShareUtils init(Context context) {
        this.context = context;
        return shared;
    }

    public Context getContext() {
        return context;
    }
}
