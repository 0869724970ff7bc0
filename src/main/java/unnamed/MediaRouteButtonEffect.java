/*
 * Adapts a media route button state and a dismiss callback into a one-argument function over a
 * DisposableEffectScope. Kind 0 passes them to MediaRouteButtonKt.a and any other kind to
 * MediaRouteButtonKt.h, returning that call's result unchanged.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.media3.cast.MediaRouteButtonKt;
import androidx.media3.cast.MediaRouteButtonState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MediaRouteButtonEffect implements Function1 {
    public final int kind;
    public final MediaRouteButtonState state;
    public final Function0 onDismiss;

    public MediaRouteButtonEffect(MediaRouteButtonState mediaRouteButtonState, Function0 onDismiss, int kind) {
        this.kind = kind;
        this.state = mediaRouteButtonState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                // p1 is cast to DisposableEffectScope, so any other argument throws
                // ClassCastException.
                return MediaRouteButtonKt.a(this.state, this.onDismiss, (DisposableEffectScope) p1);
            default:
                return MediaRouteButtonKt.h(this.state, this.onDismiss, (DisposableEffectScope) p1);
        }
    }
}
