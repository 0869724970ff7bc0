/*
 * Base recycler view that, in each of its three constructors, builds a delegate passing itself as
 * both listener and view, so the delegate exists as soon as construction ends. It inherits touch
 * blocking from its parent, reports its width through getViewWidth, and locks computeScroll as
 * final while only forwarding to the parent.
 */
package com.selretix.widget.trim;

import android.content.Context;
import android.util.AttributeSet;

public abstract class BaseAutoScrollRecyclerView extends TouchDisablingRecyclerView implements AutoScrollViewDelegate.Listener {
    public final AutoScrollViewDelegate autoScrollViewDelegate;

    public BaseAutoScrollRecyclerView(Context context) {
        super(context);
        this.autoScrollViewDelegate = new AutoScrollViewDelegate(this, this);
    }

    public BaseAutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.autoScrollViewDelegate = new AutoScrollViewDelegate(this, this);
    }

    public BaseAutoScrollRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.autoScrollViewDelegate = new AutoScrollViewDelegate(this, this);
    }

    /**
     * Plain pass-through to the view's current width, which stays 0 until the view has been laid
     * out.
     */
    public int getViewWidth() {
        return getWidth();
    }

    /**
     * Final, so subclasses cannot override scroll computation; the body only calls the parent.
     */
    @Override
    public final void computeScroll() {
        super.computeScroll();
    }

    public AutoScrollViewDelegate getAutoScrollViewDelegate() {
        return autoScrollViewDelegate;
    }
}
