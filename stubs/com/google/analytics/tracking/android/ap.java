// Stand-in for the analytics library's analytics instance; keeps the opt-out in its own preferences.
package com.google.analytics.tracking.android;

import android.content.Context;
import android.content.SharedPreferences;

public final class ap {
    private final SharedPreferences prefs;

    private ap(Context context) {
        prefs = context.getSharedPreferences("analytics_library", Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new instance in this stub, unlike the library, which returns one shared
     * analytics instance.
     */
    public static ap a(Context context) {
        return new ap(context);
    }

    public bn a(String trackingId) {
        return new bn(this, trackingId);
    }

    public void a(as callback) {
        callback.a(optedOut());
    }

    public void b(boolean optOut) {
        prefs.edit().putBoolean("opt_out", optOut).commit();
    }

    boolean optedOut() {
        return prefs.getBoolean("opt_out", false);
    }
}
