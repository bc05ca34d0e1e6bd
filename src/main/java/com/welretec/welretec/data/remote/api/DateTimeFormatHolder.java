/*
 * Supplies a per-thread Joda formatter for text shaped as year-month-day, a space, then
 * hour:minute:second, read and written in UTC. The ThreadLocal builds the formatter lazily the
 * first time each thread calls get(). The Companion exposes the shared ThreadLocal itself, so
 * callers must call get() on it.
 */
package com.welretec.welretec.data.remote.api;

public final class DateTimeFormatHolder {
    public static final Companion Companion = new Companion();
    private static final ThreadLocal<org.joda.time.format.DateTimeFormatter> formatterHolder = new ThreadLocal<org.joda.time.format.DateTimeFormatter>() {
        @Override
        protected org.joda.time.format.DateTimeFormatter initialValue() {
            org.joda.time.format.DateTimeFormatterBuilder builder = new org.joda.time.format.DateTimeFormatterBuilder();
            // The year takes exactly four digits; month, day, hour, minute and second each use at
            // least two digits, so single values print zero-padded.
            builder.appendYear(4, 4);
            builder.appendLiteral('-');
            builder.appendMonthOfYear(2);
            builder.appendLiteral('-');
            builder.appendDayOfMonth(2);
            builder.appendLiteral(' ');
            builder.appendHourOfDay(2);
            builder.appendLiteral(':');
            builder.appendMinuteOfHour(2);
            builder.appendLiteral(':');
            builder.appendSecondOfMinute(2);
            // withZone(UTC) makes parsed text count as UTC and printed values come out in UTC,
            // whatever the device zone.
            return builder.toFormatter().withZone(org.joda.time.DateTimeZone.UTC);
        }
    };

    public DateTimeFormatHolder() {
        super();
    }

    public static final class Companion {

        private Companion() {
            super();
        }

        public final ThreadLocal<org.joda.time.format.DateTimeFormatter> getFormatterHolder() {
            return formatterHolder;
        }
    }
}
