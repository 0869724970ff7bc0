/*
 * Adapts the platform back-invoked callback to one of three targets, with kind choosing both the
 * type the stored target is cast to and the method it receives.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import androidx.navigationevent.OnBackInvokedInput;

import com.google.android.material.motion.MaterialBackHandler;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    /**
     * 0 treats the target as a MaterialBackHandler, 1 as an OnBackInvokedInput and any other value
     * as a Runnable; a mismatched target throws ClassCastException only when back is invoked.
     */
    public final int kind;
    public final Object target;

    public BackInvokedCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void onBackInvoked() {
        switch (this.kind) {
            case 0:
                ((MaterialBackHandler) this.target).d();
                return;
            case 1:
                ((OnBackInvokedInput) this.target).a();
                return;
            default:
                ((Runnable) this.target).run();
                return;
        }
    }
}
