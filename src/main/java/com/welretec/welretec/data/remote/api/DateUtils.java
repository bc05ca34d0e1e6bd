/*
 * String helpers for server dates: one discards values too short to be a date, the other turns a
 * date string into epoch milliseconds.
 */
package com.welretec.welretec.data.remote.api;

public final class DateUtils {

    public static final String nullIfTooShort(String $this$nullIfTooShort) {
        // Null or fewer than 5 characters gives null; a string of 5 or more characters is returned
        // unchanged.
        return $this$nullIfTooShort == null || $this$nullIfTooShort.length() < 5 ? null : $this$nullIfTooShort;
    }

    public static final long toMs(String $this$toMs) {
        org.joda.time.DateTime instant;
        // A null string means the current time.
        if ($this$toMs == null) {
            instant = org.joda.time.DateTime.now();
        } else {
            try {
                // First tries Joda's ISO parse, such as a value with a 'T' between date and time;
                // if the fallback parse also fails, its exception propagates to the caller.
                org.joda.time.DateTime parsed = org.joda.time.DateTime.parse($this$toMs);
                return parsed.getMillis();
            } catch (Exception e) {
                // Falls back to the holder's formatter when the default parse fails.
                instant = org.joda.time.DateTime.parse($this$toMs, DateTimeFormatHolder.Companion.getFormatterHolder().get());
            }
        }
        return instant.getMillis();
    }
}
