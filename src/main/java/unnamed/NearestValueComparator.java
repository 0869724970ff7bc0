package unnamed;

import java.util.Comparator;

/** Orders integers by their distance to {@code value}; equal distances fall back to natural order. */
public final class NearestValueComparator implements Comparator {
    public final int value;

    public NearestValueComparator(int value) {
        this.value = value;
    }

    @Override
    public final int compare(Object first, Object second) {
        Integer left = (Integer) first;
        Integer right = (Integer) second;
        int distanceDiff = Math.abs(left.intValue() - this.value) - Math.abs(right.intValue() - this.value);
        // A distance tie falls back to the sign of the values themselves. With value 5, 3 and 7
        // both lie 2 away, so the result is signum(3 - 7) = -1 and 3 sorts first. The float signum
        // casts to exactly -1, 0 or 1.
        return (int) (distanceDiff == 0 ? Math.signum(left.intValue() - right.intValue()) : Math.signum(distanceDiff));
    }
}
