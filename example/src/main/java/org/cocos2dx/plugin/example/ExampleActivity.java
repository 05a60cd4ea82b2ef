// Stands in for the game: it creates both plugins and calls each job with sample values.
package org.cocos2dx.plugin.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.Hashtable;

import org.cocos2dx.plugin.AnalyticsTalkingdata;
import org.cocos2dx.plugin.InterfacePush;
import org.cocos2dx.plugin.PluginWrapper;
import org.cocos2dx.plugin.PushTpush;
import org.cocos2dx.plugin.PushWrapper;
import org.json.JSONException;
import org.json.JSONObject;

public class ExampleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the plugins exist, so the result of setAlias below, "push result 0 push set
        // alias succeed" as ExampleActivityTest expects, is logged and not dropped.
        PushWrapper.setPushResultListener(new PushWrapper.PushResultListener() {
            @Override
            public void onPushResult(InterfacePush adapter, int code, String msg) {
                Log.d("ExampleActivity", "push result " + code + " " + msg);
            }
        });
        AnalyticsTalkingdata analytics = new AnalyticsTalkingdata(this);
        PushTpush push = new PushTpush(this);
        Hashtable<String, String> cpInfo = new Hashtable<String, String>();
        cpInfo.put("Talkingdata_AppId", "example-app");
        cpInfo.put("DebugMode", "true");
        // One table serves both plugins: the analytics plugin reads Talkingdata_AppId, and the
        // push plugin turns debug on only for a DebugMode of exactly "true".
        analytics.configDeveloperInfo(cpInfo);
        push.configDeveloperInfo(cpInfo);

        push.startPush();
        push.setAlias("player-1");
        // Tags are separated by ';'; the trailing one adds no empty tag, as PushTpushTest shows
        // with "t1;t2;".
        push.setTags("vip;beta;");
        try {
            JSONObject role = new JSONObject().put("aoneRoleId", "player-1");
            analytics.createRole(role);
            analytics.submitRoleData(role);
            // The price '2.5' reaches the tracker as amount=250, in hundredths, and payTye arrives
            // as payType=alipay.
            analytics.payResultCommit(new JSONObject(
                    "{roleId:'gems', order:'order-1', price:'2.5', currency:'CNY', payTye:'alipay'}"));
        } catch (JSONException e) {
            // The JSON here is fixed, so this should not happen; it is rethrown unchecked because
            // onCreate can't throw JSONException.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Plugins hear the resume after the activity has resumed; PushTpush logs "WDJ on activity
        // resume" here.
        PluginWrapper.getActivityEventListener().onActivityResume();
    }

    @Override
    protected void onPause() {
        // Plugins hear the pause before the activity pauses, the mirror of onResume.
        PluginWrapper.getActivityEventListener().onActivityPause();
        super.onPause();
    }
}
