/*
 * Re-calls one of two text-result composables with the text, state, modifier and flags captured at
 * construction: variant 0 calls TextTaskResultCard, and any other value calls TxtOutItem. The
 * changed value passed to invoke is unboxed but not used; the flags come from the stored value
 * instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.navigation.aigc.components.output.TxtOutItemKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.TextTaskResultCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextResultCardComposable implements Function2 {
    public final int variant;
    public final String text;
    public final UiState state;
    public final Modifier modifier;
    /**
     * Changed flags stored at construction; invoke derives the flags it passes from this, not from
     * its own argument.
     */
    public final int changed;
    /**
     * Default-parameter mask passed unchanged to the target composable.
     */
    public final int defaults;

    public TextResultCardComposable(String text, UiState uiState, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.text = text;
        this.state = uiState;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORs in 1 before adjusting, so a stored value of 6 becomes 7, which updateChangedFlags
        // then turns into the flags passed on.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.variant) {
            case 0:
                TextTaskResultCardKt.TextTaskResultCard(this.text, this.state, this.modifier, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                TxtOutItemKt.TxtOutItem(this.text, this.state, this.modifier, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
