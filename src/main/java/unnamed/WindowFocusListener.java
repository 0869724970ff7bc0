/*
 * Passes each window focus change of a home fragment on to that fragment's view model; kind 0
 * expects one fragment class and any other kind the other.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import com.selretix.chanjing.ui.fragment.HomeComposeFragmentSimple;
import com.selretix.chanjing.ui.fragment.HomeFragmentNew;

/**
 * Forwards window focus changes of a home fragment to its view model.
 */
public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final int kind;
    public final Fragment fragment;

    public WindowFocusListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.ViewTreeObserver.OnWindowFocusChangeListener
    public final void onWindowFocusChanged(boolean z) {
        switch (this.kind) {
            // The fragment is cast only when focus changes, so a kind that does not match the
            // fragment's class fails there with ClassCastException, not at construction.
            case 0:
                ((HomeComposeFragmentSimple) this.fragment).getViewModel().onWindowFocusChanged(z);
                return;
            default:
                ((HomeFragmentNew) this.fragment).getViewModel().onWindowFocusChanged(z);
                return;
        }
    }
}
