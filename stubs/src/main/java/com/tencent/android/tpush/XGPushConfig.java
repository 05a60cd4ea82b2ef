// Stand-in for the push SDK's settings, which no registry here serves.
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

public class XGPushConfig {

    private static boolean sDebug = false;

    public static void enableDebug(Context context, boolean debug) {
        sDebug = debug;
        Log.d("XGPushConfig", "enableDebug " + sDebug);
    }
}
