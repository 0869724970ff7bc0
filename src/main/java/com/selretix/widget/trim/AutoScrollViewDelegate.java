/*
 * Pairs a view with a listener; both are fixed at construction and exposed as final fields.
 */
package com.selretix.widget.trim;

import android.view.View;

public class AutoScrollViewDelegate {

    /**
     * Declares no methods; the base recycler view implements it and passes itself in.
     */
    public interface Listener {
    }

    public final View view;
    public final Listener listener;

    public AutoScrollViewDelegate(Listener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

}
