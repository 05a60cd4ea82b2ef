/*
 * Tests AnalyticsTalkingdata by reading what the TalkingDataAppCpa stub logged, using the logs
 * helper from ExampleActivityTest. Each check first runs the work posted to the main looper, so
 * the stub's log is complete before it is compared as one list string.
 */
package org.cocos2dx.plugin;

import static org.cocos2dx.plugin.ExampleActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Hashtable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTalkingdataTest {

    /**
     * A null context is enough, because the stub logs its arguments and never uses the context.
     */
    private final AnalyticsTalkingdata analytics = new AnalyticsTalkingdata(null);

    /** What reached the ad-tracking stand-in once posted work has run. */
    private static String sent() {
        // Runs everything queued on the main looper before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        return logs("TalkingDataAppCpa").toString();
    }

    @Test
    public void configInitsOnceAndFallsBackToGooglePlay() {
        // The three cases are a channel that is set, a key that is missing, and an empty value;
        // the last two both fall back to GooglePlay.
        for (String channelId : new String[] {"store", null, ""}) {
            Hashtable<String, String> info = new Hashtable<String, String>();
            info.put("Talkingdata_AppId", "app");
            if (channelId != null) {
                info.put("Talkingdata_ChannelId", channelId);
            }
            AnalyticsTalkingdata plugin = new AnalyticsTalkingdata(null);
            plugin.configDeveloperInfo(info);
            // The second configure call with the same table must not init again: three plugins
            // called twice each give exactly three init lines.
            plugin.configDeveloperInfo(info);
        }
        assertEquals("[init appId=app channelId=store, init appId=app channelId=GooglePlay, "
                + "init appId=app channelId=GooglePlay]", sent());
    }

    @Test
    public void createRoleAndSubmitRoleDataSendTheRoleId() throws Exception {
        // A role without aoneRoleId sends nothing, so the first check expects an empty log.
        analytics.createRole(new JSONObject());
        assertEquals("[]", sent());
        JSONObject role = new JSONObject().put("aoneRoleId", "r1");
        analytics.createRole(role);
        analytics.submitRoleData(role);
        assertEquals("[onRegister accountId=r1, onLogin accountId=r1]", sent());
    }

    @Test
    public void payResultCommitSendsPriceInHundredthsAndDefaults() throws Exception {
        analytics.payResultCommit(new JSONObject(
                "{roleId:'gems', order:'o1', price:'2.5', currency:'USD', payTye:'card'}"));
        analytics.payResultCommit(new JSONObject());
        // Three payments are sent, but only two onPay lines are expected: 2.5 becomes amount 250,
        // one of the last two calls is dropped, and the other sends empty strings and amount 0.
        analytics.payResultCommit(new JSONObject("{price:''}"));
        assertEquals("[onPay accountId=gems orderId=o1 amount=250 currency=USD payType=card, "
                + "onPay accountId= orderId= amount=0 currency= payType=]", sent());
    }
}
