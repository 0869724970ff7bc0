/*
 * Adapts one captured composable content function and its changed mask to the two-argument Compose
 * shape of composer and boxed flags, so one class can serve many call sites. The variant fixed at
 * construction picks the target. Nine of the eleven branches hand over the content, the mask, the
 * composer and the flags as they are and return the target's result. The two other branches call
 * their target inline with a rearranged argument list.
 */
package unnamed;

import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material.MaterialTheme_androidKt;
import androidx.compose.material.SnackbarKt;
import androidx.compose.material3.PrecisionPointer_androidKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.tooling.InspectableKt;

import com.selretix.chanjing.ui.compose.dialog.DialogManagerKt;
import com.selretix.chanjing.ui.script.oral.screen.OralAiScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeWrapperLambda implements Function2 {
    public final int variant;
    public final Function2 content;
    public final int changed;

    /**
     * The argument order differs from the field order: the changed mask comes first and the
     * content comes last.
     */
    public ComposeWrapperLambda(int changed, int variant, Function2 content) {
        this.variant = variant;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int variant = this.variant;
        int changed = this.changed;
        Function2 content = this.content;
        Composer composer = (Composer) composerObject;
        Integer flags = (Integer) flagsObject;
        // Values 0 to 9 select explicit cases. Any other value, negative ones included, falls
        // through to the SnackbarKt call.
        switch (variant) {
            case 0:
                return BasicSecureTextFieldKt.g(content, changed, composer, flags);
            case 1:
                return DefaultTextContextMenuDropdownProvider_androidKt.h(content, changed, composer, flags);
            case 2:
                // Variant 2 unboxes the flags, so a null flags object throws here. It then calls
                // ProvideDialogManager directly with the captured mask, after setting the mask's
                // lowest bit and running it through updateChangedFlags. For example, a captured
                // mask of 4 becomes 5 before the update.
                flags.intValue();
                ProvidableCompositionLocal localDialogManager = DialogManagerKt.LocalDialogManager;
                DialogManagerKt.ProvideDialogManager(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 3:
                return EffectsKt.a(content, changed, composer, flags);
            case 4:
                return InspectableKt.a(content, changed, composer, flags);
            case 5:
                return MaterialTheme_androidKt.a(content, changed, composer, flags);
            case 6:
                // Variant 6 passes the composer first and the content last. It forwards the
                // captured mask without the bit adjustment that variant 2 makes.
                flags.intValue();
                return OralAiScreenKt.renderOralAiTheme(composer, changed, content);
            case 7:
                return PrecisionPointer_androidKt.c(content, changed, composer, flags);
            case 8:
                return SearchBarKt.l(content, changed, composer, flags);
            case 9:
                return SelectionContainerKt.k(content, changed, composer, flags);
            default:
                return SnackbarKt.f(content, changed, composer, flags);
        }
    }
}
