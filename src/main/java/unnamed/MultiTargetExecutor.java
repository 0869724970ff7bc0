/*
 * Routes each submitted Runnable to one of three targets picked by kind: a background-thread state
 * handler, a SimpleBasePlayer helper, or a Choreographer-based helper in the text input service.
 * The target is stored as an Object and cast per kind, so it must match the kind or execute throws
 * ClassCastException.
 */
package unnamed;

import android.view.Choreographer;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.BackgroundThreadStateHandler;

import java.util.concurrent.Executor;

public final class MultiTargetExecutor implements Executor {
    public final int kind;
    public final Object target;

    public MultiTargetExecutor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((BackgroundThreadStateHandler) this.target).runInBackground(runnable);
                return;
            case 1:
                SimpleBasePlayer.s((SimpleBasePlayer) this.target, runnable);
                return;
            default:
                TextInputServiceAndroid_androidKt.a((Choreographer) this.target, runnable);
                return;
        }
    }
}
