/*
 * Static wrappers over AccessibilityNodeInfo's selection types. Selection positions are built
 * either from a view and an offset or from a node, and two positions are paired into a Selection.
 * A node's selection can be cleared by setting it to null, and noop and noopAlt do nothing.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilitySelectionHelper {
    public static void noop() {
    }

    public static void noopAlt() {
    }

    public static void clearSelection(AccessibilityNodeInfo info) {
        info.setSelection(null);
    }

    public static AccessibilityNodeInfo.Selection createSelection(AccessibilityNodeInfo.SelectionPosition start, AccessibilityNodeInfo.SelectionPosition end) {
        return new AccessibilityNodeInfo.Selection(start, end);
    }

    /**
     * The parameters arrive offset first, but the constructor receives the view first.
     */
    public static AccessibilityNodeInfo.SelectionPosition createSelectionPosition(int offset, View view) {
        return new AccessibilityNodeInfo.SelectionPosition(view, offset);
    }

    /**
     * The arguments reach the constructor in the order view, windowId, offset, which differs from
     * the parameter order.
     */
    public static AccessibilityNodeInfo.SelectionPosition createSelectionPositionAt(int windowId, View view, int offset) {
        return new AccessibilityNodeInfo.SelectionPosition(view, windowId, offset);
    }

    public static AccessibilityNodeInfo.SelectionPosition createSelectionPositionForNode(AccessibilityNodeInfo info, int windowId) {
        return new AccessibilityNodeInfo.SelectionPosition(info, windowId);
    }
}
