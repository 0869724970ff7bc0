/*
 * Binds an indicator composable and a list of tab positions into a Function2 of a Composer and an
 * Int. It forwards to the Material TabRow helper for id 0 and to the Material 3 helper for any
 * other id.
 */
package unnamed;

import androidx.compose.material.TabRowKt;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowLambda implements Function2 {
    public final int id;
    public final Function3 indicator;
    public final ArrayList tabPositions;

    public TabRowLambda(Function3 function3, ArrayList arrayList, int i) {
        this.id = i;
        this.indicator = function3;
        this.tabPositions = arrayList;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException if the Int argument is null.
        int intValue = (Integer) obj2;
        switch (this.id) {
            case 0:
                return TabRowKt.h(this.indicator, this.tabPositions, composer, intValue);
            default:
                return androidx.compose.material3.TabRowKt.x(this.indicator, this.tabPositions, composer, intValue);
        }
    }
}
