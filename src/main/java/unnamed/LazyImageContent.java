/*
 * Calls the LazyImage composable again with the exact arguments captured at construction, so the
 * same call can be repeated later with unchanged inputs. invoke takes a Composer and a boxed int,
 * rebuilds the changed-flag words from the stored ones, and forwards all eleven captured
 * parameters, the Composer and the three flag words.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import com.selretix.chanjing.ui.common.components.LazyImageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyImageContent implements Function2 {
    public final float alpha;
    public final Alignment alignment;
    public final boolean clipToBounds;
    public final ColorFilter colorFilter;
    /**
     * Compose flag words for the call: changedFlags and changedFlags1 are passed through
     * updateChangedFlags before use, and defaultFlags is passed through as stored.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;
    public final String contentDescription;
    public final ContentScale contentScale;
    public final int filterQuality;
    public final Object model;
    public final Modifier modifier;
    public final Function1 onStateChange;
    public final long tint;

    public LazyImageContent(Object model2, Modifier modifier, String contentDescription2, ContentScale contentScale2, float alpha2, long tint2, int filterQuality2, Alignment alignment2, ColorFilter colorFilter2, boolean clipToBounds2, Function1 onStateChange, int changedFlags2, int changedFlags12, int defaultFlags2) {
        this.model = model2;
        this.modifier = modifier;
        this.contentDescription = contentDescription2;
        this.contentScale = contentScale2;
        this.alpha = alpha2;
        this.tint = tint2;
        this.filterQuality = filterQuality2;
        this.alignment = alignment2;
        this.colorFilter = colorFilter2;
        this.clipToBounds = clipToBounds2;
        this.onStateChange = onStateChange;
        this.changedFlags = changedFlags2;
        this.changedFlags1 = changedFlags12;
        this.defaultFlags = defaultFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // OR-ing 1 sets the lowest bit of the first word before updateChangedFlags rewrites it;
        // the second word goes in without that bit.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        // The argument order must match LazyImage exactly, with the Composer placed after
        // onStateChange and before the three flag words.
        LazyImageKt.LazyImage(this.model, this.modifier, this.contentDescription, this.contentScale, this.alpha, this.tint, this.filterQuality, this.alignment, this.colorFilter, this.clipToBounds, this.onStateChange, (Composer) obj, updateChangedFlags, updateChangedFlags1, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
