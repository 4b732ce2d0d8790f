package com.calderio.util;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

/**
 * Static helper methods for dealing with Joda DateTimes.
 */
public final class DateTimeUtils {

    /**
     * Takes the text before the first colon, so "07:30" gives 7; null gives 0, and a non-numeric
     * part throws NumberFormatException.
     */
    public static int parseHour(String timeStr) {
        if (timeStr == null) {
            return 0;
        }

        String[] parts = timeStr.split(":", 2);
        return Integer.parseInt(parts[0]);
    }

    /**
     * Takes the text after the first colon, so "07:30" gives 30; null gives 0, and a string with
     * no colon throws ArrayIndexOutOfBoundsException.
     */
    public static int parseMinute(String timeStr) {
        if (timeStr == null) {
            return 0;
        }

        String[] parts = timeStr.split(":", 2);
        return Integer.parseInt(parts[1]);
    }

    /**
     * Creates a new {@link DateTime} at the given {@code day}, set to the time {@code hour:minute} with second = millisecond = 0.
     *
     * @param day    the day
     * @param hour   the hour
     * @param minute the minute
     * @return the resulting {@link DateTime}
     */
    public static DateTime atHourAndMinute(DateTime day, int hour, int minute) {
        DateTimeZone zone = day.getZone();
        LocalDateTime localDateTime = new LocalDateTime(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth(), hour, minute, 0, 0);

        // The local time does not exist because of a DST gap; shift it by the DST offset.
        if (zone.isLocalDateTimeGap(localDateTime)) {
            // Use the end of the day to determine the DST offset difference.
            long epochMillisAtEndOfDay = day.plusDays(1).withTimeAtStartOfDay().minusMillis(1).getMillis();
            // Offset minus standard offset at the last millisecond of the day is the DST saving,
            // e.g. 3600000 ms for a one-hour shift, which moves a gap time such as 02:30 to 03:30.
            int dstMillis = zone.getOffsetFromLocal(epochMillisAtEndOfDay) - zone.getStandardOffset(epochMillisAtEndOfDay);

            return localDateTime.plusMillis(dstMillis).toDateTime(day.getZone());
        }

        return localDateTime.toDateTime(day.getZone());
    }

    /**
     * Null time gives midnight (0:00) of the given day in its zone.
     */
    public static DateTime atHourMinuteString(DateTime day, String time) {
        return atHourAndMinute(day, parseHour(time), parseMinute(time));
    }

}
