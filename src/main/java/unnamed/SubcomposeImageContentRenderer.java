/*
 * Replays Coil's SubcomposeAsyncImageContent with the scope, modifier, painter, description,
 * alignment, content scale, alpha, color filter, clipping flag and default mask captured at
 * construction. It acts as the Function2 of composer and flags that a recompose scope invokes.
 * Every call draws the same image content with the same arguments, and only the composer varies.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import coil3.compose.SubcomposeAsyncImageKt;
import coil3.compose.SubcomposeAsyncImageScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubcomposeImageContentRenderer implements Function2 {
    public final String contentDescription;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final ColorFilter colorFilter;
    public final boolean clipToBounds;
    /**
     * Changed-flag bits of the captured call. It is kept apart from defaults, which is passed
     * through untouched.
     */
    public final int changed;
    public final int defaults;
    public final SubcomposeAsyncImageScope scope;
    public final Modifier modifier;
    public final Painter painter;

    public SubcomposeImageContentRenderer(SubcomposeAsyncImageScope subcomposeAsyncImageScope, Modifier modifier, Painter painter, String contentDescription, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, boolean clipToBounds, int changed, int defaults) {
        this.scope = subcomposeAsyncImageScope;
        this.modifier = modifier;
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.clipToBounds = clipToBounds;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The incoming flags are unboxed only as a check and then discarded. Bit 0 is set on the
        // stored value so the content recomposes rather than being skipped; for example, a stored
        // 0 becomes 1 before updateChangedFlags converts it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SubcomposeAsyncImageKt.SubcomposeAsyncImageContent(this.scope, this.modifier, this.painter, this.contentDescription, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.clipToBounds, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
