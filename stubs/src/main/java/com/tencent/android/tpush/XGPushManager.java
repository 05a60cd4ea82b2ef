// Stand-in for the push service, which can't be reached from here: the device's registration,
// token, account and tags are kept in memory, and each call logs what it did and the result.
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

import java.util.TreeSet;
import java.util.UUID;

public class XGPushManager {

    private static String sToken = null;
    private static boolean sRegistered = false;
    private static String sAccount = null;
    private static final TreeSet<String> sTags = new TreeSet<String>();

    public static void registerPush(Context context) {
        if (sToken == null) {
            sToken = UUID.randomUUID().toString();
        }
        sRegistered = true;
        log("registerPush");
    }

    /** Registers and binds the account; the account "*" unbinds it. */
    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        if (account == null || account.isEmpty()) {
            log("registerPush refused an empty account");
            callback.onFail(null, 10001, "account is empty");
            return;
        }
        registerPush(context);
        sAccount = "*".equals(account) ? null : account;
        log("bind account");
        // In this stub the callback runs before registerPush returns, on the caller's thread; the
        // real push service answers later, once its server has replied.
        callback.onSuccess(sToken, 0);
    }

    public static void unregisterPush(Context context) {
        sRegistered = false;
        log("unregisterPush");
    }

    public static void setTag(Context context, String tag) {
        sTags.add(tag);
        log("setTag " + tag);
    }

    public static void deleteTag(Context context, String tag) {
        sTags.remove(tag);
        log("deleteTag " + tag);
    }

    private static void log(String what) {
        Log.d("XGPushManager", what + ": registered=" + sRegistered + " token=" + sToken
                + " account=" + sAccount + " tags=" + sTags);
    }
}
