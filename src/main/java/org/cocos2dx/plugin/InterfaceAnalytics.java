/*
 * The calls every analytics plugin offers the game, from setup through configDeveloperInfo to
 * session, error, event, timed-event and page logging, plus lookups of config values and of the
 * SDK and plugin versions. The role and payment calls that ExampleActivity makes on
 * AnalyticsTalkingdata are not part of this interface, so code that holds only an
 * InterfaceAnalytics can't make them.
 */
package org.cocos2dx.plugin;

import java.util.Hashtable;

/** What the game calls on an analytics plugin. */
public interface InterfaceAnalytics {
    void configDeveloperInfo(Hashtable<String, String> cpInfo);
    void startSession(String appKey);
    void stopSession();
    void setSessionContinueMillis(int millis);
    void setCaptureUncaughtException(boolean isEnabled);
    void setDebugMode(boolean isDebugMode);
    void logError(String errorId, String message);
    void logEvent(String eventId);
    void logEvent(String eventId, Hashtable<String, String> paramMap);
    void logTimedEventBegin(String eventId);
    void logTimedEventEnd(String eventId);
    void logTimedKVEventBegin(String eventId, Hashtable<String, String> paramMap);
    void logTimedKVEventEnd(String eventId);
    void logPageStart(String pageName);
    void logPageEnd(String pageName);
    String getConfigParams(String key);
    String getSDKVersion();
    String getPluginVersion();
}
