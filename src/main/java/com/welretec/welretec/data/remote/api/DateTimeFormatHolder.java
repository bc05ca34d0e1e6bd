package com.welretec.welretec.data.remote.api;

/**
 * Per-thread formatter for "yyyy-MM-dd HH:mm:ss"-shaped text, as built below.
 */
public final class DateTimeFormatHolder {
    public static final Companion Companion = new Companion();
    /**
     * ThreadLocal gives each thread its own instance, so no formatter is shared between threads.
     */
    private static final ThreadLocal<k.a.a.z.b> formatterHolder = new ThreadLocal<k.a.a.z.b>() {
        @Override
        protected k.a.a.z.b initialValue() {
            k.a.a.z.c builder = new k.a.a.z.c();
            // Four-digit year, then two-digit month and day separated by '-', a space, then
            // two-digit hour, minute and second separated by ':'.
            builder.S(4, 4);
            builder.x('-');
            builder.A(2);
            builder.x('-');
            builder.i(2);
            builder.x(' ');
            builder.v(2);
            builder.x(':');
            builder.z(2);
            builder.x(':');
            builder.E(2);
            return builder.b0().p(k.a.a.f_2.g);
        }
    };

    public DateTimeFormatHolder() {
        super();
    }

    public static final class Companion {

        private Companion() {
            super();
        }

        public final ThreadLocal<k.a.a.z.b> getFormatterHolder() {
            return formatterHolder;
        }
    }
}
