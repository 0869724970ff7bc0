/*
 * Composable lambda that calls one of two menu-item composables again with the text, value,
 * selected flag, two actions and changed flags captured at construction. The constructor used
 * fixes the mode. The signature starting (String, int, boolean, ...) sets mode 0, and the one
 * starting (String, boolean, ...) sets mode 1.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GenerateDialogContent implements Function2 {
    // 0: generate dialog menu item, 1: AIGC asset screen menu item
    public final int mode;
    public final String text;
    public final int value;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 primaryAction;
    public final kotlin.jvm.functions.Function0 secondaryAction;
    /**
     * Compose changed flags captured from the caller and passed on as they are, not through
     * updateChangedFlags.
     */
    public final int changed;

    public GenerateDialogContent(String text, int value, boolean selected, kotlin.jvm.functions.Function0 primaryAction, kotlin.jvm.functions.Function0 secondaryAction, int changed) {
        this.mode = 0;
        this.text = text;
        this.value = value;
        this.selected = selected;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.mode) {
            case 0:
                // The Int given with the Composer is unboxed but ignored; the captured changed
                // value is passed instead.
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                return GenerateDialog4Kt.invokeReferenceMediaTypeMenuItem(this.text, this.value, this.selected, this.primaryAction, this.secondaryAction, composer, this.changed);
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                return MineAigcAssetScreenKt.updateMenuItem(this.text, this.value, this.selected, this.primaryAction, this.secondaryAction, composer2, this.changed);
        }
    }

    /**
     * Takes the same data as the first constructor, with value moved after the two actions. The
     * different parameter order is what lets the two overloads coexist.
     */
    public GenerateDialogContent(String text, boolean selected, kotlin.jvm.functions.Function0 primaryAction, kotlin.jvm.functions.Function0 secondaryAction, int value, int changed) {
        this.mode = 1;
        this.text = text;
        this.selected = selected;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.value = value;
        this.changed = changed;
    }
}
