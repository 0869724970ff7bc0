/*
 * Routes a three-argument Compose lambda call to one of eleven targets chosen by an int, always
 * passing the stored int as the target's first argument. The untyped first argument is cast per
 * branch, the second is cast to Composer, and the third is unboxed from Integer.
 */
package unnamed;

import androidx.compose.material.TabRowKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.TabIndicatorScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralMusicPanelKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class TabRowIndicatorInvoker implements Function3 {
    // selects which composable the call is routed to
    public final int variant;
    public final int value;

    /**
     * The value comes first and the variant second, the reverse of the field order; new
     * TabRowIndicatorInvoker(3, 0) calls sliderContent with 3.
     */
    public TabRowIndicatorInvoker(int i, int i2) {
        this.variant = i2;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        int i2 = this.value;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // The first argument's type depends on the branch: SliderState for 0, a List for 1, 5, 7
        // and the default, and TabIndicatorScope for 2, 3, 4, 6, 8 and 9.
        switch (i) {
            case 0:
                return OralMusicPanelKt.sliderContent(i2, (SliderState) obj, composer, intValue);
            case 1:
                // Case 1 and the default call the Material TabRowKt, while cases 2 to 9 call the
                // Material 3 class of the same name.
                return TabRowKt.k(i2, (List) obj, composer, intValue);
            case 2:
                return androidx.compose.material3.TabRowKt.v(i2, (TabIndicatorScope) obj, composer, intValue);
            case 3:
                return androidx.compose.material3.TabRowKt.n(i2, (TabIndicatorScope) obj, composer, intValue);
            case 4:
                return androidx.compose.material3.TabRowKt.q(i2, (TabIndicatorScope) obj, composer, intValue);
            case 5:
                return androidx.compose.material3.TabRowKt.C(i2, (List) obj, composer, intValue);
            case 6:
                return androidx.compose.material3.TabRowKt.s(i2, (TabIndicatorScope) obj, composer, intValue);
            case 7:
                return androidx.compose.material3.TabRowKt.g(i2, (List) obj, composer, intValue);
            case 8:
                return androidx.compose.material3.TabRowKt.F(i2, (TabIndicatorScope) obj, composer, intValue);
            case 9:
                return androidx.compose.material3.TabRowKt.z(i2, (TabIndicatorScope) obj, composer, intValue);
            default:
                return TabRowKt.a(i2, (List) obj, composer, intValue);
        }
    }
}
