/*
 * RecyclerView that can ignore touch input entirely. While the flag is set, dispatchTouchEvent
 * reports every event as handled without passing it on, so neither the list nor its children see
 * it.
 */
package com.selretix.widget.trim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class TouchDisablingRecyclerView extends RecyclerView {

    public TouchDisablingRecyclerView(Context context) {
        super(context);
    }

    public TouchDisablingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchDisablingRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean disableAllTouch = false;

    /**
     * Final, so subclasses cannot bypass the flag.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes the event, so it is not treated as unhandled further up the view
        // tree.
        if (disableAllTouch) return true;
        return super.dispatchTouchEvent(ev);
    }

    public void setDisableAllTouch(boolean disableAllTouch) {
        this.disableAllTouch = disableAllTouch;
    }
}
