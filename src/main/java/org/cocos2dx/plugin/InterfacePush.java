/*
 * Every call returns nothing; each outcome comes back later through PushWrapper.onPushResult. As
 * the tests show, tags arrive as one string split on ';'.
 */
package org.cocos2dx.plugin;

import java.util.Hashtable;

/** What the game calls on a push plugin; results come back through PushWrapper. */
public interface InterfacePush {
    void configDeveloperInfo(Hashtable<String, String> cpInfo);
    void startPush();
    void closePush();
    void setAlias(String alias);
    void delAlias(String alias);
    void setTags(String tags);
    void delTags(String tags);
    void setDebugMode(boolean debug);
    String getSdkVersion();
    String getPluginVersion();
}
