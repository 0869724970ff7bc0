/*
 * Binds a HomeGenerationState to a three-argument composable lambda that forwards the state,
 * scope, composer and changed value to one of two helpers in HomeGenerationComponentsKt, chosen by
 * kind.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationComponentsKt;
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationState;

import kotlin.jvm.functions.Function3;

public final class HomeGenerationItemFunction3 implements Function3 {
    /**
     * 0 forwards to refreshStatusText and expects a RowScope; any other value forwards to
     * retryButtonItem and expects a LazyItemScope, so passing the wrong scope type throws
     * ClassCastException at the cast.
     */
    public final int kind;
    public final HomeGenerationState homeState;

    public HomeGenerationItemFunction3(HomeGenerationState homeState, int kind) {
        this.kind = kind;
        this.homeState = homeState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                return HomeGenerationComponentsKt.refreshStatusText(this.homeState, (RowScope)scopeArg, (Composer)composerArg, (Integer)changedArg);
            default:
                return HomeGenerationComponentsKt.retryButtonItem(this.homeState, (LazyItemScope)scopeArg, (Composer)composerArg, (Integer)changedArg);
        }
    }
}
