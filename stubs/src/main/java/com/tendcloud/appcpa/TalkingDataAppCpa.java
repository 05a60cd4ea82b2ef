// Stand-in for the ad-tracking SDK, which no registry here serves: it sends nothing, and logs
// each call with the values it got, so a run shows what would be reported.
package com.tendcloud.appcpa;

import android.content.Context;
import android.util.Log;

public class TalkingDataAppCpa {

    private static final String TAG = "TalkingDataAppCpa";

    public static void init(Context context, String appId, String channelId) {
        Log.d(TAG, "init appId=" + appId + " channelId=" + channelId);
    }

    public static void onRegister(String accountId) {
        Log.d(TAG, "onRegister accountId=" + accountId);
    }

    public static void onLogin(String accountId) {
        Log.d(TAG, "onLogin accountId=" + accountId);
    }

    public static void onPay(String accountId, String orderId, int amount, String currency, String payType) {
        Log.d(TAG, "onPay accountId=" + accountId + " orderId=" + orderId + " amount=" + amount
                + " currency=" + currency + " payType=" + payType);
    }
}
