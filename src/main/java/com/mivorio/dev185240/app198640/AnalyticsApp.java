/*
 * Starts the shared GlobalAnalytics instance with the application context when the process starts.
 */
package com.mivorio.dev185240.app198640;

import android.app.Application;

public final class AnalyticsApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        GlobalAnalytics.getInstance().init(this);
    }
}
