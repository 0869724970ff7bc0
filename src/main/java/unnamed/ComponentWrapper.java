/*
 * Adapts three composables that each take a Modifier, a content lambda and a changed mask to a
 * two-argument Composer callback. invoke casts the Composer, unboxes the int and picks the target
 * by variant: 0 and 1 go to the two text context menu provider classes, and any other value goes
 * to SheetDefaultsKt.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ComponentWrapper implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final Function2 content;
    public final int changed;

    /**
     * The third argument is the captured changed mask and the fourth is the variant; swapping them
     * changes which call runs.
     */
    public ComponentWrapper(Modifier modifier, Function2 function2, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.content = function2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return DefaultTextContextMenuDropdownProvider_androidKt.i(this.modifier, this.content, this.changed, composer, intValue);
            case 1:
                return PlatformDefaultTextContextMenuProviders_androidKt.a(this.modifier, this.content, this.changed, composer, intValue);
            default:
                return SheetDefaultsKt.a(this.modifier, this.content, this.changed, composer, intValue);
        }
    }
}
