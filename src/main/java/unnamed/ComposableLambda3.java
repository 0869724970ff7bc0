/*
 * Binds a long and one object of a kind-dependent type into a three-argument composable function.
 * On invoke, kind fixes how the stored object and the first argument are cast: a Function2 with an
 * AnimatedVisibilityScope, a pull-refresh state with a Boolean, or a String with a RowScope. The
 * long is forwarded in every branch along with the Composer and int.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.mine.script.ScriptScreenKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda3 implements Function3 {
    public final int kind;
    public final long value;
    public final Object target;

    /**
     * This overload and the one below store the same fields and differ only in parameter order, so
     * a caller can pass either the long or the object first.
     */
    public ComposableLambda3(long l, Object o, int i) {
        this.kind = i;
        this.value = l;
        this.target = o;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Function2 function = (Function2) target;
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                return ChipKt.y(function, value, scope, composer, intValue);
            }
            // Kinds 1 and 2 differ only in the state class, the material pull-refresh state versus
            // the material3 one; p1 must be a non-null Boolean.
            case 1: {
                PullRefreshState state = (PullRefreshState) target;
                boolean booleanValue = (Boolean) p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                return PullRefreshIndicatorKt.f(value, state, booleanValue, composer, intValue);
            }
            case 2: {
                PullToRefreshState state = (PullToRefreshState) target;
                boolean booleanValue = (Boolean) p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                return PullToRefreshDefaults.e(value, state, booleanValue, composer, intValue);
            }
            // Any kind other than 0, 1 or 2 expects a String target, so a wrong kind fails with
            // ClassCastException.
            default: {
                String text = (String) target;
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                return ScriptScreenKt.d(text, value, scope, composer, intValue);
            }
        }
    }

    public ComposableLambda3(Object o, long l, int i) {
        this.kind = i;
        this.target = o;
        this.value = l;
    }
}
