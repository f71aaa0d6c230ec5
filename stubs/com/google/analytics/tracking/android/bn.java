// Stand-in for the analytics library's tracker: builds hits and queues them in v.
package com.google.analytics.tracking.android;

public final class bn {
    private final ap analytics;
    private final String trackingId;
    private boolean setting;
    private String appVersion;

    bn(ap analytics, String trackingId) {
        this.analytics = analytics;
        this.trackingId = trackingId;
    }

    public void a(boolean setting) {
        this.setting = setting;
    }

    public void b(String appVersion) {
        this.appVersion = appVersion;
    }

    public void c(String screen) {
        send("type=screenview screen=" + screen);
    }

    public void a(String category, String action, String label, Long value) {
        send("type=event category=" + category + " action=" + action + " label=" + label + " value=" + value);
    }

    void send(String fields) {
        if (!analytics.optedOut()) {
            v.a().queue("trackingId=" + trackingId + " setting=" + setting + " appVersion=" + appVersion + " " + fields);
        }
    }
}
