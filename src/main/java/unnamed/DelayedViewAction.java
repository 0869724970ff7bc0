/*
 * Runs one of five view actions, chosen by a mode fixed at construction: a relayout request, focus
 * followed by the keyboard, an extension hook, or one of two ways of showing the soft keyboard.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.selretix.chanjing.ext.ExtensionKt;
import com.google.android.material.bottomappbar.BottomAppBar;

public final class DelayedViewAction implements Runnable {
    public final int mode;
    public final View view;

    public DelayedViewAction(View view, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override
    public final void run() {
        int i = this.mode;
        View view = this.view;
        switch (i) {
            case 0:
                int i2 = BottomAppBar.z1;
                view.requestLayout();
                return;
            case 1:
                // Focus first, then show the keyboard on the next frame
                view.requestFocus();
                // Mode 4 has no case of its own, so the posted action takes the default branch.
                view.post(new DelayedViewAction(view, 4));
                return;
            case 2:
                ExtensionKt.applyViewExtension(view);
                return;
            case 3:
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            default:
                view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, 1);
                return;
        }
    }
}
