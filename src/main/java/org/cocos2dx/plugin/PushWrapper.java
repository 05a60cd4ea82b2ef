/*
 * Routes the results of every push plugin to one game-wide listener; setting a listener replaces
 * the one before it.
 */
package org.cocos2dx.plugin;

/** Hands each push result to the game: code 0 for success, 1 for failure. */
public class PushWrapper {

    public interface PushResultListener {
        void onPushResult(InterfacePush adapter, int code, String msg);
    }

    /**
     * Static, so it outlives any one activity or test; each PushTpushTest instance sets its own.
     */
    private static PushResultListener sListener = null;

    public static void setPushResultListener(PushResultListener listener) {
        sListener = listener;
    }

    /** With no listener set, the result is dropped. */
    public static void onPushResult(InterfacePush adapter, int code, String msg) {
        if (sListener != null) {
            sListener.onPushResult(adapter, code, msg);
        }
    }
}
