/*
 * Hands a CallbackToFutureAdapter completer to an AtomicReference shared with whoever built this
 * resolver, so code holding that reference can later reach the completer and finish the future.
 * Every kind stores the completer, kind 1 stores it wrapped in a CompleterWrapper built with 0,
 * and each kind returns its own tag string for the future.
 */
package unnamed;

import android.util.Range;

import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class FutureResolver implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    /**
     * Written on each attachCompleter call, so a second call replaces the completer stored by the
     * first.
     */
    public final AtomicReference val$completerRef;

    public FutureResolver(AtomicReference atomicReference, int kind) {
        this.kind = kind;
        this.val$completerRef = atomicReference;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        AtomicReference reference = this.val$completerRef;
        switch (this.kind) {
            case 0:
                reference.set(completer);
                return "Data closed";
            case 1:
                reference.set(new CompleterWrapper(completer, 0));
                return "OnScreenFlashUiApplied";
            case 2:
                reference.set(completer);
                return "Data closed";
            case 3: {
                Range range = EncoderImpl.H;
                reference.set(completer);
                return "acquireInputBuffer";
            }
            case 4: {
                Range range = EncoderImpl.H;
                reference.set(completer);
                return "mReleasedFuture";
            }
            // Reached by kind 5 and by any kind value not listed above.
            default:
                reference.set(completer);
                return "Terminate InputBuffer";
        }
    }
}
