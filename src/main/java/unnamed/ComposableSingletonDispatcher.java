/*
 * Maps an integer variant to one fixed composable lambda and calls it with the three arguments it
 * receives. Each branch casts the first argument to the type its target expects, such as RowScope,
 * BoxScope, LazyItemScope, TabIndicatorScope, AnimatedVisibilityScope, AppBarMenuState or a
 * SnackbarHostState. The Composer and the Integer flags are passed on unchanged. The variant is
 * fixed at construction, so one instance always dispatches to the same target.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.ComposableSingletons$BasicTextFieldKt;
import androidx.compose.material.ComposableSingletons$BackdropScaffoldKt;
import androidx.compose.material.ComposableSingletons$BottomSheetScaffoldKt;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.ComposableSingletons$AppBarKt;
import androidx.compose.material3.ComposableSingletons$AppBarRowKt;
import androidx.compose.material3.TabIndicatorScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ComposableSingletons$AudioInputDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ComposableSingletons$AudioUploadCardKt;
import com.selretix.chanjing.ui.navigation.comfyui.screen.ComposableSingletons$AppScreenKt;
import com.selretix.chanjing.ui.navigation.comfyui.screen.ComposableSingletons$ChineseNewYearScreenKt;
import com.selretix.chanjing.ui.navigation.dialog.audio.ComposableSingletons$AudioDialogKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletonDispatcher implements Function3 {
    /**
     * Cases 0 through 28 each name a target; any value outside that range, negative numbers
     * included, falls to the default branch.
     */
    public final int variant;

    public ComposableSingletonDispatcher(final int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // A first argument of the wrong type for the chosen branch throws ClassCastException
        // before the target runs; the Composer and Integer casts fail the same way.
        switch (this.variant) {
            default: {
                // The default branch is the only one that takes a BoxScope as its first argument.
                return ComposableSingletons$ChineseNewYearScreenKt.d((BoxScope) o, (Composer) o2, (Integer) o3);
            }
            case 12: {
                return ComposableSingletons$AppScreenKt.b((RowScope) o, (Composer) o2, (Integer) o3);
            }
            // Variants 0 to 10, except 4, go to the imported material3 app bar singletons with a
            // RowScope.
            case 3: {
                return ComposableSingletons$AppBarKt.o((RowScope) o, (Composer) o2, (Integer) o3);
            }
            case 4: {
                // Fully qualified because the imported ComposableSingletons$AppBarKt is the
                // material3 one; variant 4 targets the material library's class of the same name.
                return androidx.compose.material.ComposableSingletons$AppBarKt.a((RowScope) o, (Composer) o2, (Integer) o3);
            }
            case 23: {
                // Variants 23 to 26 take no scope: the first argument is a Function2 and is passed
                // last, after the Composer and flags. Example: for variant 23, invoke(f, composer,
                // 0) calls c(composer, 0, f).
                return ComposableSingletons$BasicTextFieldKt.c((Composer) o2, (Integer) o3, (Function2) o);
            }
            case 0: {
                return ComposableSingletons$AppBarKt.t((RowScope) o, (Composer) o2, (Integer) o3);
            }
            case 6: {
                return ComposableSingletons$AppBarKt.d((RowScope) o, (Composer) o2, (Integer) o3);
            }
            case 1: {
                return ComposableSingletons$AppBarKt.f((RowScope) o, (Composer) o2, (Integer) o3);
            }
            case 7: {
                return ComposableSingletons$AppBarKt.b((RowScope) o, (Composer) o2, (Integer) o3);
            }
            case 2: {
                return ComposableSingletons$AppBarKt.n((RowScope) o, (Composer) o2, (Integer) o3);
            }
            case 8: {
                return ComposableSingletons$AppBarKt.c((RowScope) o, (Composer) o2, (Integer) o3);
            }
            case 13: {
                return ComposableSingletons$AppScreenKt.f((RowScope) o, (Composer) o2, (Integer) o3);
            }
            case 26: {
                return ComposableSingletons$BasicTextFieldKt.b((Composer) o2, (Integer) o3, (Function2) o);
            }
            case 9: {
                return ComposableSingletons$AppBarKt.g((RowScope) o, (Composer) o2, (Integer) o3);
            }
            case 16: {
                return ComposableSingletons$AudioDialogKt.c((TabIndicatorScope) o, (Composer) o2, (Integer) o3);
            }
            case 27: {
                // Variants 22 and 27 take the imported material SnackbarHostState, while variant
                // 28 takes the material3 class, so one state object cannot serve both kinds of
                // branch.
                return ComposableSingletons$BottomSheetScaffoldKt.c((SnackbarHostState)o, (Composer)o2, (Integer)o3);
            }
            case 21: {
                // Variants 15 and 21 expect a LazyItemScope, the scope a lazy list passes to item
                // content.
                return ComposableSingletons$AudioUploadCardKt.a((LazyItemScope) o, (Composer) o2, (Integer) o3);
            }
            case 18: {
                return ComposableSingletons$AudioInputDialogKt.b((TabIndicatorScope) o, (Composer) o2, (Integer) o3);
            }
            case 28: {
                return androidx.compose.material3.ComposableSingletons$BottomSheetScaffoldKt.b((androidx.compose.material3.SnackbarHostState) o, (Composer) o2, (Integer) o3);
            }
            case 14: {
                return ComposableSingletons$AppScreenKt.e((RowScope) o, (Composer) o2, (Integer) o3);
            }
            case 24: {
                return ComposableSingletons$BasicTextFieldKt.d((Composer) o2, (Integer) o3, (Function2) o);
            }
            case 5: {
                return ComposableSingletons$AppBarKt.z((RowScope) o, (Composer) o2, (Integer) o3);
            }
            case 19: {
                return ComposableSingletons$AudioInputDialogKt.e((RowScope) o, (Composer) o2, (Integer) o3);
            }
            case 22: {
                return ComposableSingletons$BackdropScaffoldKt.a((SnackbarHostState)o, (Composer)o2, (Integer)o3);
            }
            case 17: {
                return ComposableSingletons$AudioDialogKt.a((RowScope) o, (Composer) o2, (Integer) o3);
            }
            case 20: {
                return ComposableSingletons$AudioInputDialogKt.g((AnimatedVisibilityScope)o, (Composer)o2, (Integer)o3);
            }
            case 10: {
                return ComposableSingletons$AppBarKt.e((RowScope) o, (Composer) o2, (Integer) o3);
            }
            case 25: {
                return ComposableSingletons$BasicTextFieldKt.a((Composer) o2, (Integer) o3, (Function2) o);
            }
            case 11: {
                // Variant 11 is the only branch whose first argument is an AppBarMenuState rather
                // than a layout or indicator scope.
                return ComposableSingletons$AppBarRowKt.a((AppBarMenuState) o, (Composer) o2, (Integer) o3);
            }
            case 15: {
                return ComposableSingletons$AppScreenKt.a((LazyItemScope) o, (Composer) o2, (Integer) o3);
            }
        }
    }
}
