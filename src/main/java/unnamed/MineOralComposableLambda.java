/*
 * Holds the captured state for one of two composable bodies and runs it when Compose calls it with
 * a Composer and an Integer. Selector 0, set by the first constructor, renders
 * MineCenterScreenKt.pagerContent from three pager states, a mutable state, a screen interface and
 * a state. Selector 1, set by the second constructor, renders
 * OralCreationScreenKt.packagingEntryContent from a loading value, a column scope, a view state,
 * an OralCreationRp and two callbacks.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.selretix.chanjing.ui.navigation.mine.MineCenterScreenKt;
import com.selretix.chanjing.ui.navigation.mine.MineCenterScreenKt$MineCenterScreen$mineScreenItf$1$1;
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackagingEntryLoading;
import com.selretix.chanjing.ui.navigation.oralcreation.screen.OralCreationScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationViewState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MineOralComposableLambda implements Function2 {
    /**
     * The six Object slots keep constructor order, and their types change with the selector.
     * Invoke casts them back, so a slot must only be read under the selector whose constructor
     * filled it.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    /**
     * This float is used by both branches: it is passed first to pagerContent and just before the
     * Composer to packagingEntryContent.
     */
    public final float f;
    public final int selector;

    public MineOralComposableLambda(float f, PagerState pagerState, PagerState pagerState2, PagerState pagerState3, MutableState mutableState, MineCenterScreenKt$MineCenterScreen$mineScreenItf$1$1 mineScreenItf, State state) {
        this.selector = 0;
        this.f = f;
        this.arg0 = pagerState;
        this.arg1 = pagerState2;
        this.arg2 = pagerState3;
        this.arg3 = mutableState;
        // Stored as the screen's concrete implementation and cast to MineScreenItf on invoke,
        // which requires that class to implement the interface.
        this.arg4 = mineScreenItf;
        this.arg5 = state;
    }

    public MineOralComposableLambda(OralPackagingEntryLoading oralPackagingEntryLoading, ColumnScopeInstance columnScopeInstance, OralCreationViewState oralCreationViewState, OralCreationRp oralCreationRp, Function1 firstCallback, Function1 secondCallback, float f) {
        this.selector = 1;
        this.arg0 = oralPackagingEntryLoading;
        // Cast to ColumnScope on invoke, so the stored instance must be a ColumnScope.
        this.arg1 = columnScopeInstance;
        this.arg2 = oralCreationViewState;
        this.arg3 = oralCreationRp;
        this.arg4 = firstCallback;
        this.arg5 = secondCallback;
        this.f = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                // intValue unboxes the second argument, so a null Integer fails with
                // NullPointerException before pagerContent runs.
                obj = MineCenterScreenKt.pagerContent(this.f, (PagerState) this.arg0, (PagerState) this.arg1, (PagerState) this.arg2, (MutableState) this.arg3, (MineScreenItf) this.arg4, (State) this.arg5, (Composer) obj, ((Integer) obj2).intValue());
                return obj;
            default:
                obj = OralCreationScreenKt.packagingEntryContent((OralPackagingEntryLoading) this.arg0, (ColumnScope) this.arg1, (OralCreationViewState) this.arg2, (OralCreationRp) this.arg3, (Function1) this.arg4, (Function1) this.arg5, this.f, (Composer) obj, ((Integer) obj2).intValue());
                return obj;
        }
    }
}
