/*
 * Reruns NoviceGuideBottomBanner with a saved banner type, text, visibility and modifier, as a
 * function of a Composer and an Integer. Both kind branches run identical steps, so kind does not
 * change the call. The Integer is only checked for null. The saved changed word gains its lowest
 * bit and passes through updateChangedFlags, while changed1 goes through as is.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.home.components.NoviceGuideBottomBannerKt;
import com.selretix.chanjing.ui.vm.BottomBannerType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoviceGuideBannerContent implements Function2 {
    public final BottomBannerType type;

    public final Modifier modifier;

    public final String text;

    public final boolean visible;

    public final int kind;

    public final int changed;

    public final int changed1;

    public NoviceGuideBannerContent(BottomBannerType type, String text, boolean visible, Modifier modifier, int changed, int changed1, int kind) {
        this.kind = kind;
        this.type = type;
        this.text = text;
        this.visible = visible;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        int changed = this.changed;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) arg;
                ((Integer) arg2).getClass();
                // For example, a saved changed of 4 becomes 5 before updateChangedFlags, while 5
                // stays 5; the call then returns Unit.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                NoviceGuideBottomBannerKt.NoviceGuideBottomBanner(this.type, this.text, this.visible, this.modifier, composer, changedFlags, this.changed1);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) arg;
                ((Integer) arg2).getClass();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                NoviceGuideBottomBannerKt.NoviceGuideBottomBanner(this.type, this.text, this.visible, this.modifier, composer2, changedFlags2, this.changed1);
                return Unit.INSTANCE;
        }
    }
}
