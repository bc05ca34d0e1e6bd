/*
 * Builds a localized "time ago" label for a DateTime relative to a given current time, choosing a
 * string resource by truncated elapsed seconds, minutes, hours, days or calendar months. The
 * header flag enables the finer second, minute and hour labels; without it anything under a day
 * reads as today. The Default variant fills in header when a Kotlin-style default mask marks it as
 * omitted.
 */
package com.welretec.welretec.leak;

import android.content.Context;

import org.joda.time.DateTime;
import org.joda.time.Months;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TimeAgoKt {

    public static final String toHeaderAgo(DateTime $this$toHeaderAgo, Context context, DateTime currentTime,
            boolean header) {
        long timeDiffSec = (currentTime.getMillis() - $this$toHeaderAgo.getMillis()) / 1000;
        // A time after currentTime is clamped to zero elapsed seconds.
        if (timeDiffSec < 0L) {
            timeDiffSec = 0L;
        }
        long sixty = 60;
        // Integer division truncates, so 119 seconds is 1 minute and 23 hours 59 minutes is 23
        // hours.
        long timeDiffMin = timeDiffSec / sixty;
        long timeDiffHours = timeDiffMin / sixty;
        long timeDiffDays = timeDiffHours / 24;
        final class MonthsDiff extends Lambda<Integer> implements Function0<Integer> {
            MonthsDiff() {
                super(0);
            }

            public final int getMonthsDif() {
                DateTime now = new DateTime(currentTime.getMillis());
                // Counts whole calendar months between the two instants with Joda's Months, which
                // can differ from days divided by 30; it is recomputed at each call.
                Months res = Months.monthsBetween(new DateTime($this$toHeaderAgo.getMillis()), now);
                return res.getMonths();
            }

            @Override
            public Integer invoke() {
                return getMonthsDif();
            }
        }
        MonthsDiff monthsDiff = new MonthsDiff();
        String string;
        // Header labels cover under 60 seconds, then minutes, then hours below 24; past that,
        // header mode falls through to the day branches.
        if (header && timeDiffSec <= 10L) {
            string = context.getString(io.scal.welretec.R.string.timing_seconds_ago, Long.valueOf(timeDiffSec));
        } else if (header && timeDiffSec < 60L) {
            string = context.getString(io.scal.welretec.R.string.timing_seconds_ago, Long.valueOf(timeDiffSec));
        } else if (header && timeDiffMin == 1L) {
            string = context.getString(io.scal.welretec.R.string.timing_1_min_ago);
        } else if (header && timeDiffMin < 60L) {
            string = context.getString(io.scal.welretec.R.string.timing_mins_ago, Long.valueOf(timeDiffMin));
        } else if (header && timeDiffHours == 1L) {
            string = context.getString(io.scal.welretec.R.string.timing_hour_ago);
        } else if (header && timeDiffHours < 24L) {
            string = context.getString(io.scal.welretec.R.string.timing_hours_ago, Long.valueOf(timeDiffHours));
        } else if (!header && timeDiffDays == 0L) {
            string = context.getString(io.scal.welretec.R.string.timing_today);
        } else if (timeDiffDays == 1L) {
            string = context.getString(io.scal.welretec.R.string.timing_day_ago, Long.valueOf(timeDiffDays));
        } else if (timeDiffDays < 30L) {
            string = context.getString(io.scal.welretec.R.string.timing_days_ago, Long.valueOf(timeDiffDays));
        } else {
            if (monthsDiff.getMonthsDif() == 1) {
                string = context.getString(io.scal.welretec.R.string.timing_month_ago,
                        Integer.valueOf(monthsDiff.getMonthsDif()));
            } else {
                int months = monthsDiff.getMonthsDif();
                // Month counts outside 12 to 23 go here; 12 to 23 months fall to the else and show
                // one year, since months / 12 is 1.
                if (12 > months || 23 < months) {
                    if (monthsDiff.getMonthsDif() > 23) {
                        // More than 23 months shows whole years, so 30 months reads as 2 years.
                        string = context.getString(io.scal.welretec.R.string.timing_years_ago,
                                Integer.valueOf(monthsDiff.getMonthsDif() / 12));
                    } else if (monthsDiff.getMonthsDif() == 0) {
                        string = context.getString(io.scal.welretec.R.string.timing_days_ago,
                                Long.valueOf(timeDiffDays));
                    } else {
                        string = context.getString(io.scal.welretec.R.string.timing_months_ago,
                                Integer.valueOf(monthsDiff.getMonthsDif()));
                    }
                } else {
                    string = context.getString(io.scal.welretec.R.string.timing_year_ago,
                            Integer.valueOf(monthsDiff.getMonthsDif() / 12));
                }
            }
        }
        return string;
    }

    public static String toHeaderAgoDefault(DateTime $this$toHeaderAgoDefault, Context context,
            DateTime currentTime, boolean header, int $mask$, Object $handler) {
        // Bit 4 of the mask means header was not supplied and makes it true; otherwise the given
        // header is used.
        return toHeaderAgo($this$toHeaderAgoDefault, context, currentTime, ($mask$ & 4) != 0 ? true : header);
    }
}
