/*
 * Buffer-available listener for a RenderScript Allocation: unless the context's h is true, it
 * receives the new buffer and then passes the context's g with Unit to ChannelsKt.c. When h is
 * true the buffer is left unreceived.
 */
package unnamed;

import android.renderscript.Allocation;

import dev.chrisbanes.haze.RenderScriptContext;

import kotlin.Unit;

import kotlinx.coroutines.channels.ChannelsKt;

public final class RenderScriptBufferListener implements Allocation.OnBufferAvailableListener {
    public final RenderScriptContext renderScriptContext;

    public RenderScriptBufferListener(RenderScriptContext renderScriptContext) {
        this.renderScriptContext = renderScriptContext;
    }

    @Override
    public final void onBufferAvailable(Allocation it) {
        RenderScriptContext renderScriptContext1 = this.renderScriptContext;
        if (!renderScriptContext1.h) {
            // ioReceive runs first so the Allocation holds the latest buffer before anything is
            // signalled through g.
            it.ioReceive();
            ChannelsKt.c(renderScriptContext1.g, Unit.INSTANCE);
        }
    }
}
