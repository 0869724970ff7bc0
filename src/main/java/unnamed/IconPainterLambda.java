/*
 * Forwards a stored painter, description, modifier, tint and two ints to one of two icon entry
 * points, together with the Composer and Integer passed to invoke. A kind of 0 picks IconKt.b from
 * the material package, and any other kind picks IconKt.f from material3.
 */
package unnamed;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function2;

public final class IconPainterLambda implements Function2 {
    public final String contentDescription;
    public final Painter painter;
    public final int kind;
    public final int bool;
    public final int changed;
    public final Modifier modifier;
    public final long tint;

    /**
     * str becomes contentDescription, and kind, the last argument, only picks the target. changed
     * and bool are passed through untouched in the order changed, bool.
     */
    public IconPainterLambda(Painter painter, String str, Modifier modifier, long tint, int changed, int bool, int kind) {
        this.kind = kind;
        this.painter = painter;
        this.contentDescription = str;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
        this.bool = bool;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        // Any nonzero kind selects the material3 call, not only 1.
        if (i == 0) {
            return IconKt.b(this.painter, this.contentDescription, this.modifier, this.tint, this.changed, this.bool, (Composer) p1, ((Integer) p2).intValue());
        }
        return androidx.compose.material3.IconKt.f(this.painter, this.contentDescription, this.modifier, this.tint, this.changed, this.bool, (Composer) p1, ((Integer) p2).intValue());
    }
}
