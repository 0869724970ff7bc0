/*
 * Captures every argument of one image call when it is built, so the call can be replayed later as
 * a two-argument Compose callback. All fields are final and set once. Each invoke reads them
 * unchanged and forwards them, together with the supplied Composer, to SubcomposeAsyncImageKt.c,
 * then returns that call's result as is.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import coil3.compose.SubcomposeAsyncImageKt;
import coil3.compose.internal.AsyncImageState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AsyncImageContentLambda implements Function2 {
    public final AsyncImageState imageState;
    public final String model;
    public final Modifier modifier;
    public final Function1 onLoading;
    public final Function1 onSuccess;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final ColorFilter colorFilter;
    public final int filterQuality;
    public final boolean clipToBounds;
    public final Function3 content;
    /**
     * The three int flag words are copied through untouched; invoke passes them as the last three
     * arguments, after the Composer, in the order changedFlags, changedFlags2, defaultFlags.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;


    public AsyncImageContentLambda(
            AsyncImageState imageState,
            String str, Modifier modifier,
            Function1 onLoading, Function1 onSuccess,
            Alignment alignment,
            ContentScale scale,
            float alpha,
            ColorFilter colorFilter, int filterQuality,
            boolean clipToBounds, Function3 content,
            int changedFlags, int changedFlags2, int defaultFlags) {
        super();
        this.imageState = imageState;
        this.model = str;
        this.modifier = modifier;
        this.onLoading = onLoading;
        this.onSuccess = onSuccess;
        this.alignment = alignment;
        this.contentScale = scale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.filterQuality = filterQuality;
        this.clipToBounds = clipToBounds;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // The cast and getClass call throw if the second argument is null or not an Integer. Its
        // value is otherwise dropped, and the stored flag words are passed instead.
        return SubcomposeAsyncImageKt.c(this.imageState, this.model, this.modifier, this.onLoading, this.onSuccess, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.filterQuality, this.clipToBounds, this.content, composer, this.changedFlags, this.changedFlags2, this.defaultFlags);
    }
}
