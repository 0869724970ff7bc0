/*
 * Lifecycle observer for a ComponentActivity whose behavior is picked by kind: kind 0 reacts only
 * to ON_STOP and cancels pending input events on the activity's decor view. Every other kind
 * passes each event, together with the activity, to ComponentActivity.D.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityLifecycleObserver(ComponentActivity componentActivity, int i) {
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        ComponentActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                int i = ComponentActivity.V;
                // Drop pending input events once the activity stops
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = activity.getWindow();
                    // peekDecorView is used so that no decor view is created just to cancel input;
                    // a null window or a decor view not yet created turns the stop into a no-op.
                    View peekDecorView = window != null ? window.peekDecorView() : null;
                    if (peekDecorView != null) {
                        peekDecorView.cancelPendingInputEvents();
                        return;
                    }
                    return;
                }
                return;
            default:
                ComponentActivity.D(activity, event);
                return;
        }
    }
}
