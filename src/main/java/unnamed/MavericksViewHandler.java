/*
 * Handles a message whose obj is a MavericksView. It removes the view's identity hash from the
 * shared set MavericksViewKt.a, then calls invalidate only if the view's lifecycle is at least
 * STARTED, and always reports the message as handled.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.Lifecycle;

import com.airbnb.mvrx.MavericksView;
import com.airbnb.mvrx.MavericksViewKt;

import java.util.HashSet;

public final class MavericksViewHandler implements Handler.Callback {
    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        HashSet hashSet = MavericksViewKt.a;
        MavericksView mavericksView = (MavericksView) message.obj;
        // The entry is removed before the lifecycle check, so it is cleared even when a stopped
        // view is not invalidated.
        MavericksViewKt.a.remove(System.identityHashCode(mavericksView));
        if (mavericksView.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            mavericksView.invalidate();
        }
        return true;
    }
}
