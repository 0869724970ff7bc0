/*
 * Frame callback whose action depends on kind. Kind 0 resumes a CancellableContinuation on the
 * main dispatcher with the frame time. Kind 1 schedules an AppStartupTask on the main looper. Any
 * other value passes a Runnable and the frame time to TextInputServiceAndroid_androidKt.b. target
 * is cast to the type that each branch expects, so kind and target must be paired at construction.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;
import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class ChoreographerFrameCallback implements Choreographer.FrameCallback {
    public final int kind;
    public final Object target;

    public ChoreographerFrameCallback(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.kind = 1;
        this.target = context;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        switch (this.kind) {
            case 0:
                CancellableContinuation cancellableContinuation = (CancellableContinuation) this.target;
                int i = HandlerDispatcherKt.a;
                cancellableContinuation.s(Dispatchers.getMain(), j);
                break;
            case 1:
                Context context = (Context) this.target;
                // createAsync returns a handler whose messages are asynchronous, so
                // synchronization barriers on the main looper do not hold them back.
                Handler handler = Handler.createAsync(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so the offset runs from 0 to 999 ms and the task runs
                // 5000 to 5999 ms after this frame.
                int delay = new Random().nextInt(Math.max(1000, 1));
                // Post after five seconds plus a random offset
                handler.postDelayed(new AppStartupTask(context, 1), delay + 5000);
                break;
            default:
                TextInputServiceAndroid_androidKt.b((Runnable) this.target, j);
                break;
        }
    }

    public ChoreographerFrameCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
