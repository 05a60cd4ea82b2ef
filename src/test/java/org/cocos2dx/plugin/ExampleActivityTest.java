/*
 * Starts ExampleActivity under Robolectric and checks the log lines that its push listener, the
 * tracker stub and the push plugin wrote along the way. The logs helper here is shared with the
 * other plugin tests.
 */
package org.cocos2dx.plugin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.plugin.example.ExampleActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest {

    /** The messages logged under a tag since the test began. */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        // ShadowLog keeps only what was logged during the current test; only the message text is
        // kept, and the tag and level are dropped.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startReportsAliasPaymentAndResume() {
        // setup() runs the activity through create, start and resume, so the onResume forwarding
        // happens too.
        Robolectric.buildActivity(ExampleActivity.class).setup();
        // Runs the plugin work posted to the main thread before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logs("ExampleActivity").contains("push result 0 push set alias succeed"));
        assertTrue(logs("TalkingDataAppCpa").contains(
                "onPay accountId=gems orderId=order-1 amount=250 currency=CNY payType=alipay"));
        // Shows that PushTpush added itself to PluginWrapper's shared listener.
        assertTrue(logs(PushTpush.LOG_TAG).contains("WDJ on activity resume"));
    }
}
