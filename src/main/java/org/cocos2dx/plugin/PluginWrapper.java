/*
 * Holds the one listener that every plugin joins and gives plugins a way to post work to the main
 * thread.
 */
package org.cocos2dx.plugin;

import android.os.Handler;
import android.os.Looper;

/** What the plugins share with the program that loads them. */
public class PluginWrapper {

    private static final ActivityEventListener sActivityEventListener = new ActivityEventListener();

    public static void runOnMainThread(Runnable runnable) {
        // The runnable is queued, not run at once, even when the caller is already on the main
        // thread; this is why the tests idle the main looper before they check results.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The program's one listener; the game's activity calls it from its onResume and onPause. */
    public static ActivityEventListener getActivityEventListener() {
        return sActivityEventListener;
    }
}
