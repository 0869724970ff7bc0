/*
 * Replays one of two AndroidMenu_androidKt calls when invoked with a Composer and an Integer. Kind
 * 0 calls the material3 version's f, and every other kind calls the material version's e. Both
 * receive the same stored arguments.
 */
package unnamed;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MenuContentLambda implements Function2 {
    public final int kind;
    public final boolean expanded;
    public final Function0 onDismissRequest;
    public final Modifier modifier;
    public final long offset;
    public final PopupProperties properties;
    public final Function3 content;
    public final int changed;
    public final int changed2;

    /**
     * kind comes last, after the two masks, and does not change which fields are stored.
     */
    public MenuContentLambda(boolean z, Function0 function0, Modifier modifier, long j2, PopupProperties popupProperties, Function3 function3, int i2, int i3, int i4) {
        this.kind = i4;
        this.expanded = z;
        this.onDismissRequest = function0;
        this.modifier = modifier;
        this.offset = j2;
        this.properties = popupProperties;
        this.content = function3;
        this.changed = i2;
        this.changed2 = i3;
    }

    @Override
    public final Object invoke(Object composer, Object i2) {
        // Both branches pass the same values in the same order, with the Composer and unboxed
        // Integer last; a null or non-Integer second argument throws before the call.
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                int intValue = ((Integer) i2).intValue();
                return AndroidMenu_androidKt.f(this.expanded, this.onDismissRequest, this.modifier, this.offset, this.properties, this.content, this.changed, this.changed2, composer2, intValue);
            // The fully qualified name selects the androidx.compose.material class, not the
            // imported material3 one.
            default:
                Composer composer3 = (Composer) composer;
                int intValue2 = ((Integer) i2).intValue();
                return androidx.compose.material.AndroidMenu_androidKt.e(this.expanded, this.onDismissRequest, this.modifier, this.offset, this.properties, this.content, this.changed, this.changed2, composer3, intValue2);
        }
    }

}
