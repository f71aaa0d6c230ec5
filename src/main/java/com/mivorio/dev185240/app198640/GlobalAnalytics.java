/*
 * Wraps analytics tracking in one lazily created shared instance; setScreen and sendEvent do
 * nothing until init has built the tracker. init keeps the application context and builds the
 * tracker when it is given a context while enabled is set. On the call that first stores a
 * context, init also registers an OptOutBridge and wraps the default uncaught exception handler.
 * Opt-out changes end in persistOptOut, which saves the inverse as enable_analytics in private
 * preferences.
 */
package com.mivorio.dev185240.app198640;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.analytics.tracking.android.ap;
import com.google.analytics.tracking.android.bn;
import com.google.analytics.tracking.android.s;
import com.google.analytics.tracking.android.v;

public final class GlobalAnalytics {
    /** The Tracker object used to track analytics for this application. */
    private bn tracker;
    
    private ap analytics;
    
    private Context context;
    
    /**
     * Static and assigned only here, so it gates init, setScreen and sendEvent for every caller;
     * setOptOut ignores it.
     */
    private static boolean enabled = true;
    
    private GlobalAnalytics() {}
    
    /**
     * Static singleton factory method
     */
    public static GlobalAnalytics getInstance() {
        return GlobalAnalyticsHolder.instance;
    }
    
    public final void init(Context context) {
    	// Stays true while no context has been stored, so init(null) followed by init(ctx) still
    	// treats the second call as the first.
    	boolean initialize = false;
    	// Remember whether this is the first init
    	if (this.context == null) {
    		initialize = true;
    	}
    	if (context != null && enabled) {
    		this.context = context.getApplicationContext();
	        analytics = ap.a(context);
	        
	        tracker = analytics.a("UA-00000000-0");
	        
	        tracker.a(true);
	        
	        tracker.b("3.0.6");
    	}
    	// A later init with a context rebuilds the tracker but skips this block, so the listener
    	// and handler are installed once.
    	if (initialize && tracker != null) {
    		this.setOptOutListener(new OptOutBridge(this));
	        
	        v.a().a(300);
	        
	        // Wrap the current default uncaught exception handler with the tracker's exception handler.
	        Thread.setDefaultUncaughtExceptionHandler(new s(tracker,
	                v.a(), Thread
	                .getDefaultUncaughtExceptionHandler()));
    	}
        
    }
    
    public final void setOptOutListener(OptOutListener listener) {
        if (analytics != null) {
        	analytics.a(new TrackingBridge(this, listener));
        }
    }
    
    public final void setScreen(String screen) {
        if (tracker != null && enabled) {
        	tracker.c(screen);
        }
    }
    
    public final void sendEvent(String category, String action, String label, Long value) {
        if (tracker != null && enabled) {
        	tracker.a(category, action, label, value);
        }
    }
    
    public final void setOptOut(boolean optOut) {
        if (analytics != null) {
        	analytics.b(optOut);
        	// Stores the inverse: setOptOut(true) writes enable_analytics=false.
        	persistOptOut(!optOut);
        }
    }
    
    public final bn getTracker() {
        return tracker;
    }
    
    public final void persistOptOut(boolean enable) {
        String MyPREFERENCES = "com.mivorio.dev185240.app198640.GlobalAnalyticsPreferences";
        
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("enable_analytics", enable);
                editor.commit();
            }
        }
    }
    
    public final void sendEmptyEvent(){
        sendEvent("", "", "", 0L);
    }
 
    /**
     * Delays the creation of the singleton object until first used. The
     * object is lazily loaded only when the static reference is accessed.
     */
    private static final class GlobalAnalyticsHolder {
        /**
         * Class initialization runs once under the JVM's lock, so every getInstance call sees this
         * same object.
         */
        public static final GlobalAnalytics instance = new GlobalAnalytics();
    }
}
