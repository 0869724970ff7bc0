/*
 * Hands a CallbackToFutureAdapter completer to a DeferrableSurface, storing it while holding the
 * monitor of the surface's a field. Kind 0 stores it in field d, and any other kind stores it in
 * field f.
 */
package unnamed;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class DeferrableSurfaceResolver implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final DeferrableSurface surface;

    public DeferrableSurfaceResolver(DeferrableSurface deferrableSurface, int kind) {
        this.kind = kind;
        this.surface = deferrableSurface;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                DeferrableSurface deferrableSurface = this.surface;
                synchronized (deferrableSurface.a) {
                    deferrableSurface.d = completer;
                }
                // CallbackToFutureAdapter uses the returned string only as the future's debug
                // description, so it carries no data back.
                return "DeferrableSurface-termination(" + deferrableSurface + ")";
            default:
                DeferrableSurface deferrableSurface2 = this.surface;
                synchronized (deferrableSurface2.a) {
                    deferrableSurface2.f = completer;
                }
                return "DeferrableSurface-close(" + deferrableSurface2 + ")";
        }
    }
}
