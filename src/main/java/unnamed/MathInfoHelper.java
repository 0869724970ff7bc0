/*
 * Static helpers that test for and cast to AccessibilityNodeInfo$MathInfo and return the class
 * object of Notification$MetricStyle.
 */
package unnamed;

import android.app.Notification$MetricStyle;
import android.view.accessibility.AccessibilityNodeInfo$MathInfo;

public abstract class MathInfoHelper {
    public static AccessibilityNodeInfo$MathInfo toMathInfo(Object obj) {
        // Throws ClassCastException for any other non-null object, so check with isMathInfo first.
        return (AccessibilityNodeInfo$MathInfo) obj;
    }

    public static Class metricStyleClass() {
        return Notification$MetricStyle.class;
    }

    public static boolean isMathInfo(Object obj) {
        return obj instanceof AccessibilityNodeInfo$MathInfo;
    }
}
