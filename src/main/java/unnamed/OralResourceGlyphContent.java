/*
 * Re-invokes the oral resource glyph composable with the kind, item list, three float sizes and
 * long color captured at construction. There is no variant, so every call draws the same glyph
 * with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralResourceGlyphKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OralResourceGlyphContent implements Function2 {
    public final int kind;
    public final List items;
    public final float width;
    public final float height;
    public final float spacing;
    public final long color;
    public final int changed;

    public OralResourceGlyphContent(int i, List list, float f, float f2, float f3, long j, int i2) {
        this.kind = i;
        this.items = list;
        this.width = f;
        this.height = f2;
        this.spacing = f3;
        this.color = j;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORs 1 into the captured mask and normalizes it with updateChangedFlags before the call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OralResourceGlyphKt.OralResourceGlyph_MwcwPQU(this.kind, this.items, this.width, this.height, this.spacing, this.color, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
