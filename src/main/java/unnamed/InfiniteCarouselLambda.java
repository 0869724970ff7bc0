/*
 * Replays InfiniteSymmetricPeekCarousel as a Function2 that takes a Composer and an int, using
 * every argument captured at construction. The variant field is stored, but invoke never reads it,
 * so all instances make the same call. The two changed words are transformed separately before the
 * call, and defaults goes through untouched.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.comfyui.components.InfiniteSymmetricPeekCarouselKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class InfiniteCarouselLambda implements Function2 {
    public final int variant;
    public final List items;
    public final int index;
    public final Function1 onIndexChange;
    public final float width;
    public final Modifier modifier;
    public final float peek;
    public final float spacing;
    public final float scale;
    /**
     * Colors are kept as packed long values and passed on unchanged.
     */
    public final long startColor;
    public final long endColor;
    public final Function5 itemContent;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public InfiniteCarouselLambda(List list, int i, Function1 function1, float f, Modifier modifier, float f2, float f3, float f4, long j, long j2, Function5 function5, int i2, int i3, int i4, int i5) {
        this.variant = i5;
        this.items = list;
        this.index = i;
        this.onIndexChange = function1;
        this.width = f;
        this.modifier = modifier;
        this.peek = f2;
        this.spacing = f3;
        this.scale = f4;
        this.startColor = j;
        this.endColor = j2;
        this.itemContent = function5;
        this.changed = i2;
        this.changed1 = i3;
        this.defaults = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the first changed word gets bit 0 set; the second goes through updateChangedFlags
        // as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        InfiniteSymmetricPeekCarouselKt.InfiniteSymmetricPeekCarousel_O3EW_ow(this.items, this.index, this.onIndexChange, this.width, this.modifier, this.peek, this.spacing, this.scale, this.startColor, this.endColor, this.itemContent, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
        // Always returns Unit. The caller's int is only unboxed, so a non-Number there throws
        // ClassCastException.
        return Unit.INSTANCE;
    }
}
