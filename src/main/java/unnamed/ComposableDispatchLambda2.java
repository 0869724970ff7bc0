/*
 * Stores the arguments of one of ten control calls and makes that call when invoked with a
 * composer and changed flags. The `variant` field picks the target: three constructors fix 9, 1 or
 * 0, a fourth fixes 5, and the general constructor takes any variant from its caller. Different
 * targets need different parameter types, so `callback`, `modifier`, `firstExtra` and
 * `secondExtra` are held loosely and cast inside `invoke`. Each branch expects the layout its
 * constructor wrote, and a variant that does not match the stored values throws
 * ClassCastException. All branches but variant 5 return the target's result; variant 5 returns
 * Unit.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.CheckboxColors;
import androidx.compose.material.CheckboxKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material.SwitchColors;
import androidx.compose.material.SwitchKt;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTemplateSampleKt;
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingTemplate;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableDispatchLambda2 implements Function2 {
    // Selects which composable invoke() calls
    public final int variant;
    /**
     * A function for most variants; holds a TooltipState for variant 1 and the TextFieldDefaults
     * receiver for the default branch.
     */
    public final Object callback;
    public final boolean value;
    public final boolean enabled;
    /**
     * A Modifier in every branch except the default one, where it holds the InteractionSource.
     */
    public final Object modifier;
    /**
     * Variant-specific value that each branch casts differently: DialogProperties, MutableState,
     * colors, an interaction source or an OralPackingTemplate.
     */
    public final Object firstExtra;
    /**
     * Variant-specific value: content function, colors, interaction source, a second click
     * callback or a Shape, depending on the branch.
     */
    public final Object secondExtra;
    public final int changed;
    public final int defaultFlags;

    public ComposableDispatchLambda2(TextFieldDefaults textFieldDefaults, boolean value, boolean enabled, InteractionSource interactionSource, TextFieldColors textFieldColors, Shape shape, int changed, int defaultFlags) {
        // Any variant outside 0 to 8 reaches invoke's default branch; 9 is the value used here.
        this.variant = 9;
        this.callback = textFieldDefaults;
        this.value = value;
        this.enabled = enabled;
        this.modifier = interactionSource;
        this.firstExtra = textFieldColors;
        this.secondExtra = shape;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0:
                // Variant 0 passes the two booleans after the callback, modifier and dialog
                // properties, not first as most other branches do.
                return BasicEdgeToEdgeDialog_androidKt.d((Function0) this.callback, (Modifier) this.modifier, (DialogProperties) this.firstExtra, this.value, this.enabled, (Function3) this.secondExtra, this.changed, this.defaultFlags, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 1:
                // Variant 1 takes the tooltip state from callback and the MutableState from
                // firstExtra.
                return BasicTooltipKt.f(this.value, (TooltipState) this.callback, (MutableState) this.firstExtra, this.enabled, (Modifier) this.modifier, (Function2) this.secondExtra, this.changed, this.defaultFlags, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 2:
                // Variants 2 and 3 target CheckboxKt in two packages. Variant 2 reads the
                // interaction source from firstExtra and colors from secondExtra, while variant 3
                // reads them the other way round.
                return CheckboxKt.e(this.value, (Function1) this.callback, (Modifier) this.modifier, this.enabled, (MutableInteractionSource) this.firstExtra, (CheckboxColors) this.secondExtra, this.changed, this.defaultFlags, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 3:
                int intValue = ((Integer) changedObj).intValue();
                return androidx.compose.material3.CheckboxKt.f(this.value, (Function1) this.callback, (Modifier) this.modifier, this.enabled, (androidx.compose.material3.CheckboxColors) this.firstExtra, (MutableInteractionSource) this.secondExtra, this.changed, this.defaultFlags, (Composer) composerObj, intValue);
            case 4:
                int iconButtonChanged = ((Integer) changedObj).intValue();
                return IconButtonKt.a(this.value, (Function1) this.callback, (Modifier) this.modifier, this.enabled, (MutableInteractionSource) this.firstExtra, (Function2) this.secondExtra, this.changed, this.defaultFlags, (Composer) composerObj, iconButtonChanged);
            case 5:
                ((Integer) changedObj).intValue();
                // Variant 5 ignores the received flags and instead derives new ones from the
                // captured changed with its low bit set, through Compose's updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OralTemplateSampleKt.OralTemplateSample((OralPackingTemplate) this.firstExtra, this.value, this.enabled, (Function0) this.callback, (Function0) this.secondExtra, (Modifier) this.modifier, (Composer) composerObj, updateChangedFlags, this.defaultFlags);
                // This branch returns Unit instead of a value from the call.
                return Unit.INSTANCE;
            case 6:
                // Variants 6 and 7 target RadioButtonKt in material3 and material, with colors and
                // interaction source in swapped slots.
                return RadioButtonKt.a(this.value, (Function0) this.callback, (Modifier) this.modifier, this.enabled, (RadioButtonColors) this.firstExtra, (MutableInteractionSource) this.secondExtra, this.changed, this.defaultFlags, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 7:
                return androidx.compose.material.RadioButtonKt.a(this.value, (Function0) this.callback, (Modifier) this.modifier, this.enabled, (MutableInteractionSource) this.firstExtra, (androidx.compose.material.RadioButtonColors) this.secondExtra, this.changed, this.defaultFlags, (Composer) composerObj, ((Integer) changedObj).intValue());
            case 8:
                return SwitchKt.d(this.value, (Function1) this.callback, (Modifier) this.modifier, this.enabled, (MutableInteractionSource) this.firstExtra, (SwitchColors) this.secondExtra, this.changed, this.defaultFlags, (Composer) composerObj, ((Integer) changedObj).intValue());
            default:
                // The default branch passes callback first as the TextFieldDefaults argument and
                // modifier as the InteractionSource.
                return TextFieldDefaults.e((TextFieldDefaults) this.callback, this.value, this.enabled, (InteractionSource) this.modifier, (TextFieldColors) this.firstExtra, (Shape) this.secondExtra, this.changed, this.defaultFlags, (Composer) composerObj, ((Integer) changedObj).intValue());
        }
    }

    public ComposableDispatchLambda2(boolean value, TooltipState tooltipState, MutableState mutableState, boolean enabled, Modifier modifier, Function2 content, int changed, int defaultFlags) {
        this.variant = 1;
        this.value = value;
        this.callback = tooltipState;
        this.firstExtra = mutableState;
        this.enabled = enabled;
        this.modifier = modifier;
        this.secondExtra = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    public ComposableDispatchLambda2(Function0 onDismiss, Modifier modifier, DialogProperties dialogProperties, boolean value, boolean enabled, Function3 content, int changed, int defaultFlags) {
        this.variant = 0;
        this.callback = onDismiss;
        this.modifier = modifier;
        this.firstExtra = dialogProperties;
        this.value = value;
        this.enabled = enabled;
        this.secondExtra = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The caller supplies variant and must pass firstExtra and secondExtra types that match that
     * variant's branch in invoke. Nothing here checks them, so a mismatch only fails when invoke
     * casts.
     */
    public ComposableDispatchLambda2(boolean value, Function callback, Modifier modifier, boolean enabled, Object firstExtra, Object secondExtra, int changed, int defaultFlags, int variant) {
        this.variant = variant;
        this.value = value;
        this.callback = callback;
        this.modifier = modifier;
        this.enabled = enabled;
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * onClick is stored in callback and onSecondClick in secondExtra; variant 5 passes them in
     * that order after the two booleans.
     */
    public ComposableDispatchLambda2(OralPackingTemplate oralPackingTemplate, boolean value, boolean enabled, Function0 onClick, Function0 onSecondClick, Modifier modifier, int changed, int defaultFlags) {
        this.variant = 5;
        this.firstExtra = oralPackingTemplate;
        this.value = value;
        this.enabled = enabled;
        this.callback = onClick;
        this.secondExtra = onSecondClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
