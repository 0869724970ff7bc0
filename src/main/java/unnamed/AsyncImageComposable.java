/*
 * Captures every argument of one AsyncImageKt.a call as a two-argument function, so the call can
 * be re-run later with only a Composer. invoke forwards the stored values, in order, with the
 * supplied Composer between clipToBounds and the two change masks, and returns whatever
 * AsyncImageKt.a returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import coil3.compose.AsyncImageKt;
import coil3.compose.internal.AsyncImageState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AsyncImageComposable implements Function2 {
    public final AsyncImageState state;
    public final String imageModel;
    public final Modifier modifier;
    public final Function1 transform;
    public final Function1 onState;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final ColorFilter colorFilter;
    public final int filterQuality;
    public final boolean clipToBounds;
    /**
     * Both change masks are fixed at construction and passed on unchanged. They are used in place
     * of the invoke-time int.
     */
    public final int changed;
    public final int changed1;

    public AsyncImageComposable(AsyncImageState state, String imageModel, Modifier modifier, Function1 transform, Function1 onState, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, boolean clipToBounds, int changed, int changed1) {
        this.state = state;
        this.imageModel = imageModel;
        this.modifier = modifier;
        this.transform = transform;
        this.onState = onState;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.filterQuality = filterQuality;
        this.clipToBounds = clipToBounds;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer, otherwise a ClassCastException is thrown before
        // any image code runs.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        return AsyncImageKt.a(this.state, this.imageModel, this.modifier, this.transform, this.onState, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.filterQuality, this.clipToBounds, composer, this.changed, this.changed1);
    }
}
