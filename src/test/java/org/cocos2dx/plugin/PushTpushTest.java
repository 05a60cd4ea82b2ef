/*
 * Tests PushTpush against the state that the XGPushManager stub logs and against the results
 * passed back through PushWrapper. Each result is recorded as "sameAdapter code message", so the
 * tests also check that the plugin reports itself as the adapter.
 */
package org.cocos2dx.plugin;

import static org.cocos2dx.plugin.ExampleActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTpushTest {

    private final PushTpush push = new PushTpush(RuntimeEnvironment.getApplication());
    private final List<String> results = new ArrayList<String>();

    {
        PushWrapper.setPushResultListener(new PushWrapper.PushResultListener() {
            @Override
            public void onPushResult(InterfacePush adapter, int code, String msg) {
                results.add((adapter == push) + " " + code + " " + msg);
            }
        });
    }

    /** The push stand-in's state after posted work has run: registration, token, account, tags. */
    private static String pushState() {
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the last XGPushManager line and strips everything up to its last ": ", so "bind
        // account: registered=true token=… account=hero tags=[]" becomes "registered=true token=…
        // account=hero tags=[]"; it fails if nothing was logged yet.
        List<String> state = logs("XGPushManager");
        return state.get(state.size() - 1).replaceAll(".*: ", "");
    }

    @Test
    public void configTurnsDebugOnForTrueAlone() {
        Hashtable<String, String> info = new Hashtable<String, String>();
        // The table is reused, so the loop tries a missing key, then "yes", then "true"; only the
        // last leads to an enableDebug call, and the missing or "yes" cases don't call
        // enableDebug(false) either.
        for (String debugMode : new String[] {null, "yes", "true"}) {
            if (debugMode != null) {
                info.put("DebugMode", debugMode);
            }
            push.configDeveloperInfo(info);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[enableDebug true]", logs("XGPushConfig").toString());
    }

    @Test
    public void startAndClosePush() {
        push.startPush();
        assertTrue(pushState().startsWith("registered=true"));
        push.closePush();
        assertTrue(pushState().startsWith("registered=false"));
    }

    @Test
    public void setAndDeleteAlias() {
        push.setAlias("hero");
        assertTrue(pushState().contains("account=hero"));
        // An empty alias is refused by the stub and comes back as code 1 "push set alias failed".
        push.setAlias("");
        push.delAlias("hero");
        // account=null means the binding was cleared, which the stub does for the account "*".
        assertTrue(pushState().contains("account=null"));
        assertEquals("[true 0 push set alias succeed, true 1 push set alias failed, "
                + "true 0 push delete alias succeed]", results.toString());
    }

    @Test
    public void setAndDeleteTags() {
        push.setTags("t1;t2;");
        // The stub keeps tags in a TreeSet, which prints them sorted as "[t1, t2]".
        assertTrue(pushState().contains("t1, t2"));
        push.delTags("t1;t2;");
        String state = pushState();
        assertTrue(!state.contains("t1") && !state.contains("t2"));
        // Each setTags or delTags call gives one result, not one for each tag.
        assertEquals("[true 0 push set tag succeed, true 0 push delete tag succeed]", results.toString());
    }
}
