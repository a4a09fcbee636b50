/*
 * Process-wide registry of live activities in creation order, used to finish groups of screens or
 * to check which one is on top. The base activity lifecycle adds and removes entries. The finish
 * methods also remove an entry before calling finish, so the later removeActivity from onDestroy
 * finds nothing to do.
 */
package com.galsalia.go.common.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Stack of the open activities; every base activity pushes itself in onCreate and pops itself
 * in onDestroy.
 */
public class AppManager {
    /**
     * Created when the class loads.
     */
    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activities = new Stack<>();

    private AppManager() {
    }

    public static AppManager get() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes by equality; an activity not in the stack is ignored.
        activities.remove(activity);
    }

    /** Finishes every open activity of the given class. */
    public void finish(Class<?> cls) {
        // Iterates over a copy because entries are removed from the stack inside the loop, which
        // would otherwise throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // Exact class match, so subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishAll() {
        List<Activity> all = new ArrayList<>(activities);
        // Cleared first so the removeActivity calls from onDestroy find nothing; activities
        // already finishing are not asked to finish again.
        activities.clear();
        for (Activity activity : all) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Finishes every open activity except those of the given class. */
    public void finishWithoutTarget(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            // e.g. with A, B, A open and cls = A, only B is removed and finished.
            if (!activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /** True when the activity on top of the stack is of the named class. */
    public boolean isForeground(Context context, String className) {
        if (context == null || className == null || activities.isEmpty()) {
            return false;
        }
        // peek returns the most recently added live activity; the context argument is only checked
        // for null.
        Activity top = activities.peek();
        // Compares fully qualified class names, so className must include the package.
        return className.equals(top.getClass().getName()) && !top.isFinishing();
    }
}
