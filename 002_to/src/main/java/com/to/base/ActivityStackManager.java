package com.to.base;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class ActivityStackManager {
    private static Stack<Activity> activityStack;
    private static Stack<Activity> startedActivities;
    private Application application;
    private List<ActivityListener> listeners;

    private ActivityStackManager() {
    }

    private static class InstanceHolder {
        private static final ActivityStackManager instance = new ActivityStackManager();
    }

    public static Application getApplication() {
        return getInstance().application;
    }

    public static ActivityStackManager getInstance() {
        return InstanceHolder.instance;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        if (activity != null && activityStack != null) {
            activityStack.remove(activity);
        }
    }

    public void addStartedActivity(Activity activity) {
        if (startedActivities == null) {
            startedActivities = new Stack<>();
        }
        startedActivities.add(activity);
        if (listeners != null) {
            for (ActivityListener listener : listeners) {
                listener.onActivityStarted(activity);
            }
        }
    }

    public void removeStartedActivity(Activity activity) {
        if (activity != null && startedActivities != null) {
            startedActivities.remove(activity);
        }
        if (listeners != null) {
            for (ActivityListener listener : listeners) {
                listener.onActivityStopped(activity);
            }
        }
    }

    public boolean hasStartedActivity() {
        if (startedActivities != null) {
            return !startedActivities.isEmpty();
        }
        return false;
    }

    public Activity getTopStartedActivity() {
        if (startedActivities != null && !startedActivities.empty()) {
            return startedActivities.lastElement();
        }
        return null;
    }

    public void addListener(ActivityListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (!listeners.contains(listener) && listener != null) {
            listeners.add(listener);
        }
    }

    public interface ActivityListener {
        void onActivityStarted(Activity activity);

        void onActivityStopped(Activity activity);
    }

}
