/*
 * Holds three floats and, when invoked, returns the result of AppBarKt.w, AppBarKt.d or
 * FloatingToolbarKt.o applied to them in the order first, second, third.
 */
package unnamed;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.FloatingToolbarKt;

import kotlin.jvm.functions.Function0;

// 用捕获的三个 float 调用 AppBarKt / FloatingToolbarKt 的计算
public final class AppBarMeasureLambda implements kotlin.jvm.functions.Function0 {

    public final int index;
    public final float first;
    public final float second;
    public final float third;

    @Override
    public Object invoke() {
        // Indexes 0 and 1 pick the two AppBarKt functions; every other index falls through to
        // FloatingToolbarKt.
        switch (index) {
            case 0:
                return AppBarKt.w(first, second, third);
            case 1:
                return AppBarKt.d(first, second, third);
            default:
                return FloatingToolbarKt.o(first, second, third);
        }

    }

    /**
     * n, n2 and n3 map to first, second and third, and the index comes last.
     */
    public AppBarMeasureLambda(final float n, final float n2, final float n3, final int index) {
        this.index = index;
        this.first = n;
        this.second = n2;
        this.third = n3;


    }
}
