/*
 * Keeps one process-wide Application reference in a lazily created singleton; getApplication
 * returns null until setApplication has run.
 */
package com.to.common;

import android.app.Application;

/**
 * Holds the application instance for global access.
 */
public class AppContext {

    private Application application;

    public static Application getApplication() {
        return getInstance().application;
    }

    public static AppContext getInstance() {
        return Holder.INSTANCE;
    }


    /**
     * Not initialized until getInstance first runs, and class initialization makes the creation
     * thread-safe.
     */
    private static class Holder {
        private static final AppContext INSTANCE = new AppContext();
    }


    private AppContext() {

    }


    public void setApplication(Application application) {
        this.application = application;
    }

}
