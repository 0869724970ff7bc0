/*
 * Defers one of two prompt-input composables until Compose supplies a Composer, holding a
 * modifier, text, two flags, a click callback and an int. The two constructors take the same types
 * in different orders, and the order used fixes the mode. The modifier-first form gives 0 and
 * calls GenerateDialog4Kt.generateDialogContent. The text-first form gives 1 and calls
 * OralAiInputKt.oralAiInputContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.script.oral.components.OralAiInputKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PromptInputComposable implements Function2 {

    public final int mode;
    public final Modifier modifier;
    public final String text;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 onClick;
    public final int changed;

    public PromptInputComposable(Modifier modifier, String text, boolean firstFlag, boolean secondFlag, Function0 function0, int changed) {
        this.mode = 0;
        this.modifier = modifier;
        this.text = text;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onClick = function0;
        this.changed = changed;
    }

    /**
     * changedArg is only cast to Integer and null-checked through getClass; its value is not
     * forwarded, and both calls receive the stored changed value instead.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Modifier modifier = this.modifier;
        String text = this.text;
        boolean firstFlag = this.firstFlag;
        boolean secondFlag = this.secondFlag;
        Function0 function0 = this.onClick;
        int changed = this.changed;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                return GenerateDialog4Kt.generateDialogContent(modifier, text, firstFlag, secondFlag, function0, composer, changed);
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                return OralAiInputKt.oralAiInputContent(modifier, text, firstFlag, secondFlag, function0, composer2, changed);
        }
    }

    /**
     * Arguments are assigned by name, so the different parameter order only decides the mode, not
     * which field each value lands in.
     */
    public PromptInputComposable(String text, boolean firstFlag, Function0 function0, Modifier modifier, boolean secondFlag, int changed) {
        this.mode = 1;
        this.text = text;
        this.firstFlag = firstFlag;
        this.onClick = function0;
        this.modifier = modifier;
        this.secondFlag = secondFlag;
        this.changed = changed;
    }
}
