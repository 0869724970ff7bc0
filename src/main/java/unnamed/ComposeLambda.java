/*
 * Adapts a Compose content lambda taking (Composer, Int) so it captures a long value and another
 * composable. Each invoke casts its two arguments and forwards them, with the captured pair, to
 * one of seven library functions chosen by classId.
 */
package unnamed;

import androidx.compose.material.FloatingActionButtonKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final int classId;
    public final long value;
    public final Function2 content;

    public ComposeLambda(long j, Function2 function2, int i) {
        this.classId = i;
        this.value = j;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Function2 function2 = this.content;
        long j = this.value;
        Composer composer = (Composer) obj;
        // The second argument must be a boxed Integer; any other type fails here with
        // ClassCastException.
        int intValue = ((Integer) obj2).intValue();
        // Cases 0 through 5 map to one target each; any classId above 5, or a negative one, lands
        // on TextFieldImplKt.s.
        switch (this.classId) {
            case 0:
                return ChipKt.o(j, function2, composer, intValue);
            case 1:
                return ChipKt.C(j, function2, composer, intValue);
            case 2:
                return FloatingActionButtonKt.d(j, function2, composer, intValue);
            case 3:
                return NavigationItemKt.b(j, function2, composer, intValue);
            case 4:
                return NavigationItemKt.w(j, function2, composer, intValue);
            case 5:
                return TextFieldImplKt.b(j, function2, composer, intValue);
            default:
                return TextFieldImplKt.s(j, function2, composer, intValue);
        }
    }
}
