/*
 * Wraps one of four small composable tiles or buttons that take a click callback and a selected
 * flag, choosing which one by variant when Compose invokes it with a composer. The second invoke
 * argument is ignored; the changed flags captured at construction are used instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.dialog.music.MusicDialogKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ImageCustomPersonStylePageKt;
import com.selretix.chanjing.ui.navigation.oralcreation.screen.OralCreationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfigPageComposableLambda implements Function2 {
    public final int variant;
    public final boolean selected;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * Constructor parameter order differs from field order, with changedFlags first, so callers
     * must pass flags before the variant.
     */
    public ConfigPageComposableLambda(int changedFlags, int variant, boolean selected, Function0 onClick) {
        this.variant = variant;
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer0 = (Composer) composer;
        // Dispatch based on variant case: 0..3
        switch (this.variant) {
            case 0:
                return HotFollowConfigPageKt.rerunSmartDigitalHumanTile(
                        this.onClick, this.selected, composer0, this.changedFlags);
            case 1:
                return ImageCustomPersonStylePageKt.showRetryTile(
                        this.onClick, this.selected, composer0, this.changedFlags);
            case 2:
                return MusicDialogKt.optionButton(
                        this.onClick, this.selected, composer0, this.changedFlags);
            // Every variant other than 0, 1 and 2 lands here, not only 3.
            default: // case 3
                {
                    // Unlike the other branches, this one passes selected before onClick. It also
                    // sets the low bit on the captured flags and routes them through
                    // updateChangedFlags, and it returns Unit itself rather than the callee's
                    // result.
                    OralCreationScreenKt.OralScriptNextButton(
                            this.selected, this.onClick, composer0,
                            RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
