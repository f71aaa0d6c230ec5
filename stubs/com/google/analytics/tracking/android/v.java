// Stand-in for the analytics library's dispatcher: with no server to reach, it logs queued hits.
package com.google.analytics.tracking.android;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class v {
    private static final v instance = new v();
    private final List<String> hits = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dispatch = this::dispatch;
    private int period;

    public static v a() {
        return instance;
    }

    public void a(int seconds) {
        period = seconds;
    }

    synchronized void queue(String hit) {
        hits.add(hit);
        if (!handler.hasCallbacks(dispatch)) {
            handler.postDelayed(dispatch, period * 1000L);
        }
    }

    synchronized void dispatch() {
        for (String hit : hits) {
            Log.i("Analytics", hit);
        }
        hits.clear();
    }
}
