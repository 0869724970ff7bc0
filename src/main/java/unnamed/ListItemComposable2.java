/*
 * Replays one of five ListItemKt functions with stored colors and content when invoked with a
 * Composer and an Integer. The kind given at construction chooses the function, and all five
 * receive the same four arguments in the same order.
 */
package unnamed;

import androidx.compose.material3.ListItemColors;
import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ListItemComposable2 implements Function2 {
    /**
     * Values 0 to 3 map to V, h, f and p. The value 4 and every value outside 0 to 3 go to O.
     */
    public final int kind;
    public final ListItemColors colors;
    public final Function2 content;

    public ListItemComposable2(ListItemColors listItemColors, Function2 function2, int kind) {
        this.kind = kind;
        this.colors = listItemColors;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Each branch unboxes obj2 itself, so a null second argument throws
                // NullPointerException whichever kind is set.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return ListItemKt.V(this.colors, this.content, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ListItemKt.h(this.colors, this.content, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return ListItemKt.f(this.colors, this.content, composer3, intValue3);
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return ListItemKt.p(this.colors, this.content, composer4, intValue4);
            default:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return ListItemKt.O(this.colors, this.content, composer5, intValue5);
        }
    }
}
