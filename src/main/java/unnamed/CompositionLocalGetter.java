/*
 * Supplies a value on demand as a no-argument function, picking by kind one of thirty static calls
 * on ComposeViewAdapter, CompositionErrorContextKt, CompositionLocalsKt or
 * ComputedProvidableCompositionLocal and returning its result. The kind is fixed at construction,
 * so each instance always reads from the same source. The Function0 shape lets it be handed to any
 * API that takes a no-argument Kotlin function.
 */
package unnamed;

import androidx.compose.runtime.ComputedProvidableCompositionLocal;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.tooling.ComposeViewAdapter;

import kotlin.jvm.functions.Function0;

public final class CompositionLocalGetter implements Function0 {
    /**
     * Values 0 to 28 pick a specific call; any other value, including negatives, falls to
     * ComputedProvidableCompositionLocal.a().
     */
    public final int kind;

    public CompositionLocalGetter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComposeViewAdapter.g();
            case 1:
                return ComposeViewAdapter.h();
            case 2:
                return ComposeViewAdapter.a();
            case 3:
                return CompositionErrorContextKt.a();
            case 4:
                return CompositionLocalsKt.j();
            case 5:
                return CompositionLocalsKt.A();
            case 6:
                return CompositionLocalsKt.c();
            case 7:
                return CompositionLocalsKt.p();
            case 8:
                return CompositionLocalsKt.r();
            case 9:
                return CompositionLocalsKt.h();
            case 10:
                return CompositionLocalsKt.m();
            case 11:
                return CompositionLocalsKt.o();
            case 12:
                return CompositionLocalsKt.E();
            case 13:
                return CompositionLocalsKt.g();
            case 14:
                return CompositionLocalsKt.d();
            // The results for kinds 15 and 16 are wrapped with Boolean.valueOf, so these two kinds
            // return Boolean objects where the others return whatever their call yields.
            case 15:
                return Boolean.valueOf(CompositionLocalsKt.F());
            case 16:
                return Boolean.valueOf(CompositionLocalsKt.y());
            case 17:
                return CompositionLocalsKt.s();
            case 18:
                return CompositionLocalsKt.f();
            case 19:
                return CompositionLocalsKt.B();
            case 20:
                return CompositionLocalsKt.C();
            case 21:
                return CompositionLocalsKt.x();
            case 22:
                return CompositionLocalsKt.e();
            case 23:
                return CompositionLocalsKt.t();
            case 24:
                return CompositionLocalsKt.u();
            case 25:
                return CompositionLocalsKt.i();
            case 26:
                return CompositionLocalsKt.n();
            case 27:
                return CompositionLocalsKt.v();
            case 28:
                return CompositionLocalsKt.b();
            default:
                return ComputedProvidableCompositionLocal.a();
        }
    }
}
