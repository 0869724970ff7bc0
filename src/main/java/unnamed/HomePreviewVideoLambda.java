/*
 * Stores a string, a boolean, a modifier and two masks so that one of two composables can be
 * called again later from just a composer and flags. Variants 0 and 1 call HomePreviewVideo. Any
 * other variant calls SlotSettingsEntry, which takes the same argument layout.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.home.v2.components.HomePreviewVideoKt;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TaskGenerationConfigSlotKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomePreviewVideoLambda implements Function2 {
    public final int variant;
    public final String source;
    public final boolean flag;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public HomePreviewVideoLambda(String source, boolean flag, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.source = source;
        this.flag = flag;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int changedFlags;
        int changed = this.changed;
        // Each branch unboxes the flags first, so a null flags object throws before any call. Each
        // branch passes on the captured mask with its lowest bit set and run through
        // updateChangedFlags; for example, 2 becomes 3 before the update.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                HomePreviewVideoKt.HomePreviewVideo(this.source, this.flag, this.modifier, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                HomePreviewVideoKt.HomePreviewVideo(this.source, this.flag, this.modifier, composer2, changedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Every variant other than 0 and 1, including negative values, reaches this
                // branch.
                TaskGenerationConfigSlotKt.SlotSettingsEntry(this.source, this.flag, this.modifier, composer3, changedFlags, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
