/*
 * Adapts a media3 HandlerWrapper to the Executor interface, so each submitted Runnable is handed
 * to the wrapper's post method.
 */
package unnamed;

import androidx.media3.common.util.HandlerWrapper;

import java.util.concurrent.Executor;

public final class HandlerWrapperExecutor implements Executor {
    public final int switching_field;
    public final HandlerWrapper handler;

    public HandlerWrapperExecutor(HandlerWrapper handlerWrapper, int switching_field) {
        this.switching_field = switching_field;
        this.handler = handlerWrapper;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Both branches post the runnable in the same way, so the value of switching_field does
        // not change what execute does.
        switch (this.switching_field) {
            case 0:
                this.handler.post(runnable);
                break;
            default:
                this.handler.post(runnable);
                break;
        }
    }
}
