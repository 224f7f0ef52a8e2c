/*
 * A single, eagerly made AppManager keeps the activities pushed by addActivity; each finish method
 * removes activities from the stack and calls finish on them.
 */
package com.privebex.zhibao.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The stack of open screens, so that one, one kind, or all of them can be finished.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void finishActivity(Activity activity) {
        // Only an activity still on the stack is finished; null and unknown activities are
        // ignored.
        if (activity != null && activityStack.remove(activity)) {
            activity.finish();
        }
    }

    public void finishActivity(Class<?> cls) {
        // Loops over a copy because finishActivity removes from the stack during the loop; the
        // class must match exactly, so subclasses stay open.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            // Pops from the top, so the newest activity finishes first.
            activityStack.pop().finish();
        }
    }
}
