/*
 * Replays a DarkBottomSheetScaffold call from twelve values captured at construction, adding only
 * the Composer that Compose passes in.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.selretix.chanjing.ui.navigation.comfyui.components.DarkBottomSheetScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DarkBottomSheetInvoker implements Function2 {
    public final boolean visible;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final float size;
    public final long firstColor;
    public final Shape shape;
    public final long secondColor;
    public final boolean firstOption;
    public final boolean secondOption;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    /**
     * Parameters are stored by position, in the same order the scaffold call uses. Swapping the
     * two long values or any of the three booleans at a call site still compiles but changes the
     * sheet.
     */
    public DarkBottomSheetInvoker(boolean z, Function0 function0, Modifier modifier, float f, long j, Shape shape, long j2, boolean z2, boolean z3, Function2 function2, int i, int i2) {
        this.visible = z;
        this.onDismiss = function0;
        this.modifier = modifier;
        this.size = f;
        this.firstColor = j;
        this.shape = shape;
        this.secondColor = j2;
        this.firstOption = z2;
        this.secondOption = z3;
        this.content = function2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The changed mask gets bit 0 set before updateChangedFlags (for example, 4 becomes 5),
        // and defaults passes through unchanged. The Integer second argument is only unboxed and
        // must not be null.
        DarkBottomSheetScaffoldKt.DarkBottomSheetScaffold_IL_1riE(this.visible, this.onDismiss, this.modifier, this.size, this.firstColor, this.shape, this.secondColor, this.firstOption, this.secondOption, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
