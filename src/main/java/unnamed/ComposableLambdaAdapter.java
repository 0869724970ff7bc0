/*
 * Gives many composable-content functions from several screens and libraries one shared Function2
 * shape, so a single class can stand in for each of them. The only state is the id chosen at
 * construction. invoke casts its two arguments to a Composer and an Integer change mask and passes
 * both, unchanged, to the function for that id. It returns whatever that function returns. There
 * are 29 numbered cases and a default, so 30 distinct targets, and any id outside 0 to 28 reaches
 * the default.
 */
package unnamed;

import androidx.compose.material3.ComposableSingletons$AppBarKt;
import androidx.compose.material3.ComposableSingletons$BottomSheetKt;
import androidx.compose.material3.ComposableSingletons$BottomSheetScaffoldKt;
import androidx.compose.material3.internal.ComposableSingletons$BasicEdgeToEdgeDialog_androidKt;
import androidx.compose.runtime.ComposableSingletons$CompositionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.tooling.ComposableSingletons$ComposeViewAdapter_androidKt;

import com.selretix.chanjing.ui.navigation.aigc.components.ComposableSingletons$CreationPriceNoticeKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ComposableSingletons$AudioInputDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ComposableSingletons$ChoiceInputDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.screen.ComposableSingletons$AppListScreenKt;
import com.selretix.chanjing.ui.navigation.comfyui.screen.ComposableSingletons$AppScreenKt;
import com.selretix.chanjing.ui.navigation.dialog.audio.ComposableSingletons$AudioDialogKt;
import com.selretix.chanjing.ui.navigation.mine.ComposableSingletons$BindWxScreenKt;

import kotlin.jvm.functions.Function2;

/**
 * Dispatches to one of several composable functions, selected by id.
 */
public final class ComposableLambdaAdapter implements Function2 {
    /**
     * Picks the target in invoke. Values 0 to 28 map one-to-one to cases, and every other value,
     * including negatives, goes to the price-notice content.
     */
    public final int id;

    public ComposableLambdaAdapter(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object composerArg, Object changeArg) {
        // Passing anything other than a Composer, or a non-Integer mask, throws ClassCastException
        // before any target is reached.
        Composer c = (Composer) composerArg;
        Integer change = (Integer) changeArg;
        switch (id) {
            // Cases 0 to 6 all go to the material3 app-bar singletons and differ only in which
            // function is called.
            case 0: return ComposableSingletons$AppBarKt.k(c, change);
            case 1: return ComposableSingletons$AppBarKt.p(c, change);
            case 2: return ComposableSingletons$AppBarKt.w(c, change);
            case 3: return ComposableSingletons$AppBarKt.q(c, change);
            case 4: return ComposableSingletons$AppBarKt.x(c, change);
            case 5: return ComposableSingletons$AppBarKt.r(c, change);
            case 6: return ComposableSingletons$AppBarKt.a(c, change);
            // Cases 7 to 15 go to screen and dialog content of this app, in the same argument
            // order as the library cases.
            case 7: return ComposableSingletons$AppListScreenKt.renderEmptyContent(c, change);
            case 8: return ComposableSingletons$AppListScreenKt.renderBackIcon(c, change);
            case 9: return ComposableSingletons$AppScreenKt.renderSelectImageHint(c, change);
            case 10: return ComposableSingletons$AppScreenKt.renderBackIcon(c, change);
            case 11: return ComposableSingletons$AudioDialogKt.placeholder(c, change);
            case 12: return ComposableSingletons$AudioInputDialogKt.smallIconContent(c, change);
            case 13: return ComposableSingletons$AudioInputDialogKt.wideIconContent(c, change);
            case 14: return ComposableSingletons$AudioInputDialogKt.emptyContent(c, change);
            case 15: return ComposableSingletons$AudioInputDialogKt.tinyIconContent(c, change);
            // Case 16 uses the internal material3 dialog singletons.
            case 16: return ComposableSingletons$BasicEdgeToEdgeDialog_androidKt.a(c, change);
            case 17: return ComposableSingletons$BindWxScreenKt.backIconContent(c, change);
            case 18: return ComposableSingletons$BottomSheetKt.b(c, change);
            case 19: return ComposableSingletons$BottomSheetKt.a(c, change);
            case 20: return ComposableSingletons$BottomSheetScaffoldKt.c(c, change);
            // Unlike cases 20 and 22, which use the material3 class of the same simple name, this
            // and case 23 are fully qualified to the androidx.compose.material package. Swapping
            // them would silently change which library draws the content.
            case 21: return androidx.compose.material.ComposableSingletons$BottomSheetScaffoldKt.a(c, change);
            case 22: return ComposableSingletons$BottomSheetScaffoldKt.a(c, change);
            case 23: return androidx.compose.material.ComposableSingletons$BottomSheetScaffoldKt.b(c, change);
            case 24: return ComposableSingletons$ChoiceInputDialogKt.smallIconContent(c, change);
            case 25: return ComposableSingletons$ComposeViewAdapter_androidKt.a(c, change);
            case 26: return ComposableSingletons$ComposeViewAdapter_androidKt.b(c, change);
            case 27: return ComposableSingletons$CompositionKt.b(c, change);
            case 28: return ComposableSingletons$CompositionKt.a(c, change);
            // Catches id 29 and every unlisted id.
            default: return ComposableSingletons$CreationPriceNoticeKt.referenceImageNoticeContent(c, change);
        }
    }
}
