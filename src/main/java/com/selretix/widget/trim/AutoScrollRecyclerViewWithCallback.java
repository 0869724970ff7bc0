/*
 * Adds a public, settable callback field to the auto-scroll recycler view base. The three
 * constructors only forward to the matching parent constructors. Nothing in this class reads the
 * callback after it is stored, so whatever uses it must read the field directly.
 */
package com.selretix.widget.trim;

import android.content.Context;
import android.util.AttributeSet;

public class AutoScrollRecyclerViewWithCallback extends BaseAutoScrollRecyclerView {
    /**
     * Stays null until setAutoScrollCallback is called.
     */
    public AutoScrollCallback autoScrollCallback;

    public void setAutoScrollCallback(AutoScrollCallback autoScrollCallback) {
        this.autoScrollCallback = autoScrollCallback;
    }

    public AutoScrollRecyclerViewWithCallback(Context context) {
        super(context);
    }

    public AutoScrollRecyclerViewWithCallback(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollRecyclerViewWithCallback(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
