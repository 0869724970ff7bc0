/*
 * Holds a MediaRouteButtonState, a click callback and a changed-flag value. When invoked with a
 * Composer and an Integer, it forwards all five to one of four MediaRouteButtonKt functions chosen
 * by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.media3.cast.MediaRouteButtonKt;
import androidx.media3.cast.MediaRouteButtonState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MediaRouteButtonComposable implements Function2 {
    public final int kind;
    public final int $$changed;
    public final Function0 $onClick;
    public final MediaRouteButtonState $state;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        int changed = this.$$changed;
        Function0 function0 = this.$onClick;
        MediaRouteButtonState mediaRouteButtonState = this.$state;
        Composer composer = (Composer) obj;
        // The second argument is unboxed here, so it must be a non-null Integer.
        int intValue = (Integer) obj2;
        switch (kind) {
            case 0:
                return MediaRouteButtonKt.d(mediaRouteButtonState, function0, changed, composer, intValue);
            case 1:
                return MediaRouteButtonKt.b(mediaRouteButtonState, function0, changed, composer, intValue);
            case 2:
                return MediaRouteButtonKt.e(mediaRouteButtonState, function0, changed, composer, intValue);
            // Kinds 0, 1 and 2 pick d, b and e; any other kind picks c.
            default:
                return MediaRouteButtonKt.c(mediaRouteButtonState, function0, changed, composer, intValue);
        }
    }

    /**
     * Parameter order differs from field order: state, callback, changed flags, then kind last.
     */
    public MediaRouteButtonComposable(MediaRouteButtonState mediaRouteButtonState, Function0 function0, int changed, int kind) {
        this.kind = kind;
        this.$state = mediaRouteButtonState;
        this.$onClick = function0;
        this.$$changed = changed;
    }
}
