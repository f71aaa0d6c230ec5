/*
 * Robolectric tests of the GlobalAnalytics singleton, judged by what the stub library logs under
 * the Analytics tag. All tests share that singleton, so init, opt-out and handler wrapping carry
 * from one test to the next. Queued hits are read through dispatched, which advances the main
 * looper; a crash hit is read straight from the log, since the crash handler flushes at once.
 */
package com.mivorio.dev185240.app198640;

import static org.junit.Assert.*;

import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Name order runs appStart first: the first init, wrapping installDefaultHandler's handler. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class GlobalAnalyticsTest {
    /**
     * Prefix of every logged hit: the stub tracker puts tracking id, setting and app version
     * before fields that start with type=.
     */
    private static final String HIT = "trackingId=UA-00000000-0 setting=true appVersion=3.0.6 type=";
    private static final List<Throwable> passedOn = new ArrayList<>();
    private final GlobalAnalytics analytics = GlobalAnalytics.getInstance();

    @BeforeClass
    public static void installDefaultHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.add(e));
    }

    private static boolean analyticsEnabled() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.mivorio.dev185240.app198640.GlobalAnalyticsPreferences", 0)
                .getBoolean("enable_analytics", false);
    }

    private static List<String> logged() {
        return ShadowLog.getLogsForTag("Analytics").stream().map(item -> item.msg).toList();
    }

    /**
     * Nothing at 299 s but a flush at 300 s means the dispatch delay, period * 1000 ms in v.queue,
     * is 300000 ms.
     */
    private static List<String> dispatched() {
        ShadowLooper.idleMainLooper(299, TimeUnit.SECONDS);
        assertEquals(List.of(), logged());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return logged();
    }

    @Test
    public void appStartStoresOptOutAndWrapsHandlerOnce() {
        assertTrue(analyticsEnabled());
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Object tracker = analytics.getTracker();
        // A second init, even with null, keeps the same tracker.
        analytics.init(null);
        assertSame(tracker, analytics.getTracker());
        // Wrapping the handler again would send every crash twice.
        analytics.init(RuntimeEnvironment.getApplication());
        assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());
    }

    @Test
    public void screenViewIsSent() {
        analytics.setScreen("Home");
        assertEquals(List.of(HIT + "screenview screen=Home"), dispatched());
    }

    @Test
    public void eventsAreSentInOrder() {
        analytics.sendEvent("menu", "open", "settings", 2L);
        // One flush carries both hits, in queue order, since v.queue keeps only one pending
        // dispatch; value=0 shows the empty event passes 0, not null.
        analytics.sendEmptyEvent();
        assertEquals(List.of(HIT + "event category=menu action=open label=settings value=2",
                HIT + "event category= action= label= value=0"), dispatched());
    }

    @Test
    public void optOutStopsHitsIsStoredInvertedAndReachesListener() {
        List<Boolean> seen = new ArrayList<>();
        analytics.setOptOut(true);
        analytics.setScreen("Hidden");
        analytics.setOptOutListener(seen::add);
        assertFalse(analyticsEnabled());
        assertEquals(List.of(true), seen);
        assertEquals(List.of(), dispatched());
        analytics.setOptOut(false);
        assertTrue(analyticsEnabled());
    }

    @Test
    public void uncaughtExceptionIsSentAtOnceThenPassedOn() {
        Throwable crash = new IllegalStateException("boom");
        // The wrapped handler logs the hit without idling the looper, then passes the crash to the
        // handler set in installDefaultHandler.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertEquals(List.of(HIT + "exception description=java.lang.IllegalStateException: boom"), logged());
        assertEquals(List.of(crash), passedOn);
    }
}
