/*
 * Models a span of time with inclusive ends, offering containment and intersection tests, value
 * equality on both bounds, and helpers that render microsecond values as seconds or
 * minutes-and-seconds text. The factory rejects a begin after the end, but the public setters skip
 * that check, so code that mutates a range must keep begin no greater than end itself.
 */
package com.selretix.widget.trim.data;

import java.io.Serializable;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public final class TimeRange implements Serializable {

    private long mBegin;
    private long mEnd;

    /**
     * @param begin The absolute begin time in running footage.
     * @param end   The absolute end time including the duration in running footage.
     */
    public static TimeRange create(long begin, long end) {
        return new TimeRange(begin, end);
    }

    /**
     * Equal bounds are allowed, giving a zero-length range.
     */
    private TimeRange(long begin, long end) {
        if (begin > end) {
            throw new IllegalArgumentException("Begin: " + begin + " must be less or equal to end: " + end);
        }
        mBegin = begin;
        mEnd = end;
    }

    /**
     * Return the absolute begin time in running footage.
     */
    public long begin() {
        return mBegin;
    }

    /**
     * Return the absolute end time including the duration in running footage.
     */
    public long end() {
        return mEnd;
    }

    public long getDurationUs() {
        return mEnd - mBegin;
    }

    /**
     * @return true if time is in the TimeRange.
     */
    public boolean contains(long time) {
        // Both ends are inclusive, so [10, 20] contains both 10 and 20.
        return mBegin <= time && time <= mEnd;
    }

    /**
     * @return the intersect part of the two TimeRange.
     */
    public TimeRange intersect(TimeRange range) {
        return intersect(range, null);
    }

    /**
     * A non-null dest is overwritten and returned instead of allocating a new range; [0, 100] with
     * [50, 200] gives [50, 100]. Disjoint ranges return null and leave dest untouched.
     */
    public TimeRange intersect(TimeRange range, TimeRange dest) {
        if (!isIntersect(range)) {
            return null;
        }
        if (dest == null) {
            return create(Math.max(begin(), range.begin()),
                    Math.min(end(), range.end()));
        }
        dest.setBegin(Math.max(begin(), range.begin()));
        dest.setEnd(Math.min(end(), range.end()));

        return dest;
    }

    /**
     * Ranges sharing only an endpoint count as intersecting, so [0, 50] with [50, 80] yields the
     * zero-length range [50, 50].
     */
    private boolean isIntersect(TimeRange range) {
        return mBegin <= range.end() && mEnd >= range.begin();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (!(o instanceof TimeRange)) {
            return false;
        }
        TimeRange target = (TimeRange) o;
        return mBegin == target.mBegin && mEnd == target.mEnd;
    }

    @Override
    public int hashCode() {
        // Folds each 64-bit bound into 32 bits by xoring its halves, then combines the two with
        // factor 31.
        int result = (int) (mBegin ^ (mBegin >>> 32));
        result = 31 * result + (int) (mEnd ^ (mEnd >>> 32));
        return result;
    }


    /**
     * Converts to seconds and prints the remainder after whole minutes with two decimals rounded
     * half up; minutes are prepended only when duration exceeds 60,000,000. For time 75,500,000
     * that gives "01:15.50", or just "15.50" for a short duration. Seconds are not zero-padded.
     */
    public static String formatCursorTimeUs(long time, long duration) {
        float timeMs = time / 1000000.0f;
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        String sec = df.format(timeMs % 60);
        if (duration > 60 * 1000000) {
            int min = Float.valueOf(timeMs / 60).intValue();
            return (min < 10 ? new DecimalFormat("00").format(min) : Integer.valueOf(min).toString())
                    + ":" + sec;
        }
        return sec;
    }

    /**
     * Always prints minutes, padded to two digits below 10; seconds are not padded, so 605,000,000
     * gives "10:5.00".
     */
    public String formatTimeUs(long time) {
        float timeMs = time / 1000000.0f;
        int min = Float.valueOf(timeMs / 60).intValue();
        String minute = min < 10 ? new DecimalFormat("00").format(min) : Integer.valueOf(min).toString();
        float temp = timeMs % 60;
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        String sec = df.format(temp);
        return minute + ":" + sec;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(mBegin);
        sb.append(", ");
        sb.append(mEnd);
        sb.append("]");
        return sb.toString();
    }

    /**
     * Changing a bound changes equals and hashCode, so a range should not be mutated while it is a
     * key in a hash-based collection.
     */
    public void setBegin(long begin) {
        mBegin = begin;
    }

    public void setEnd(long end) {
        mEnd = end;
    }
}
