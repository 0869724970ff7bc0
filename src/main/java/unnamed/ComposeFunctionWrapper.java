/*
 * Composable slot of the form (Composer, Int) that replays a call to one of two screen composables
 * with arguments captured at construction. Each constructor fixes the selector and stores its
 * parameters. The shared arg field holds a Modifier for the filter button and a label String for
 * the oral tool, and invoke casts arg back to the type its branch expects.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.material.audioman.PubAudioManFilterPagerUIKt;
import com.selretix.chanjing.ui.navigation.oralcreation.screen.OralCreationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeFunctionWrapper implements Function2 {
    public final Object arg;
    public final int changed;
    public final int defaultsChanged;
    public final int index;
    // 0 recomposes the oral creation tool, 1 recomposes the voice filter button.
    public final int kind;
    public final Function0 onClick;
    public final boolean selected;
    public final String text;

    /**
     * Builds the filter-button variant, so arg holds a Modifier here.
     */
    public ComposeFunctionWrapper(int index, int changed, int defaultsChanged, Modifier modifier, String text, Function0 onClick, boolean selected) {
        this.kind = 1;
        this.text = text;
        this.selected = selected;
        this.arg = modifier;
        this.index = index;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultsChanged = defaultsChanged;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Object arg = this.arg;
        switch (i) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                return OralCreationScreenKt.oralPackagingTool(this.text, this.index, this.onClick, (String) arg, this.selected, composer, this.changed, this.defaultsChanged);
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 0 of the captured flags is set before updateChangedFlags, as Compose restart
                // lambdas do; for example 6 becomes 7. Case 0 passes changed unmodified and
                // returns the oral tool's own result, while this branch returns Unit itself.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PubAudioManFilterPagerUIKt.PDVoiceFilterBtn(this.text, this.selected, (Modifier) arg, this.index, this.onClick, composer, updateChangedFlags, this.defaultsChanged);
                return Unit.INSTANCE;
            }
        }
    }

    public ComposeFunctionWrapper(String text, int index, Function0 onClick, String label, boolean selected, int changed, int defaultsChanged) {
        this.kind = 0;
        this.text = text;
        this.index = index;
        this.onClick = onClick;
        this.arg = label;
        this.selected = selected;
        this.changed = changed;
        this.defaultsChanged = defaultsChanged;
    }
}
