/*
 * Passes each activity resume and pause to every listener added, in the order they were added; a
 * listener added twice hears each event twice, and nothing ever removes one.
 */
package org.cocos2dx.plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * Hears the game activity's resume and pause. The one that PluginWrapper hands out passes each
 * on to every listener added to it; plugins override the two callbacks.
 */
public class ActivityEventListener {

    /**
     * Belongs to each instance, but only the shared one from PluginWrapper gets listeners; a
     * plugin that overrides both callbacks never reads its own list.
     */
    private final List<ActivityEventListener> mListeners = new ArrayList<ActivityEventListener>();

    public void addListener(ActivityEventListener listener) {
        mListeners.add(listener);
    }

    public void onActivityResume() {
        for (ActivityEventListener listener : mListeners) {
            listener.onActivityResume();
        }
    }

    public void onActivityPause() {
        for (ActivityEventListener listener : mListeners) {
            listener.onActivityPause();
        }
    }
}
