/*
 * Holds one process-wide timestamp in seconds and decides whether an expiry time, also in seconds,
 * has passed on a different calendar day. setTimestamp stores the reference time that isExpired
 * compares against. getInstance creates the single instance lazily with double-checked locking on
 * a volatile field.
 */
package com.valvivia.libad.util;

import java.util.Calendar;

public class TimeTracker {

    /**
     * volatile so a thread that sees a non-null instance also sees it fully constructed.
     */
    private volatile static TimeTracker instance = null;
    private long timestamp;

    private TimeTracker() {
        // Throws if an instance already exists, so a second construction through reflection fails.
        if (instance != null) {
            //防止破坏单例
            throw new AssertionError(
                    "Another instance of " + TimeTracker.class.getName() + " class already exists, " +
                            "Can't create a new instance.");
        }
    }


    public static TimeTracker getInstance() {
        if (instance == null) {
            synchronized (TimeTracker.class) {
                if (instance == null) {
                    instance = new TimeTracker();
                }
            }
        }
        return instance;
    }
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isExpired(long expiryTime) {
        // Both values are seconds, multiplied by 1000 into milliseconds and compared as days in
        // the device's default time zone.
        boolean isSameDay = isSameDay(timestamp * 1000L, expiryTime * 1000L);
        // Expired needs a positive expiryTime, a later timestamp and a different local day; a
        // later time on the same day, or an unset timestamp of 0, is not expired.
        return !isSameDay && (expiryTime > 0 && timestamp > expiryTime);
    }

    private boolean isSameDay(long timestamp1, long timestamp2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(timestamp1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(timestamp2);
        return (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH));
    }
}
