/*
 * Uncaught-exception handler that passes the thread and its throwable straight to
 * AnimatedDrawable.b and adds no logic of its own.
 */
package unnamed;

import com.github.awxkee.avifcoil.decoder.animation.AnimatedDrawable;

public final class AnimatedDrawableCrashHandler implements Thread.UncaughtExceptionHandler {
    public AnimatedDrawableCrashHandler() {
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable throwable) {
        AnimatedDrawable.b(thread, throwable);
    }
}
