/*
 * Stores a Modifier, a boolean and two change-flag ints so one of four composable calls can be
 * replayed later as a Function2 of a Composer and a boxed Int. Ids 0 and 1 call HomeAvatarLoading
 * and LottieLoading directly, with changed1 | 1 run through updateChangedFlags. Id 2, and any
 * other value via the default, hand the raw flags to ResourceScreenKt's lambda helpers.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.home.v2.components.HomeAvatarMediaKt;
import com.selretix.chanjing.ui.navigation.mine.ResourceScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifiedComposableLambda implements Function2 {
    public final int id;
    public final boolean flag;
    public final Modifier modifier;
    public final int changed1;
    public final int changed;

    /**
     * This constructor always selects id 1, the LottieLoading call.
     */
    public ModifiedComposableLambda(Modifier modifier, boolean z, int i, int i2) {
        this.id = 1;
        this.modifier = modifier;
        this.flag = z;
        this.changed1 = i;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                ((Integer) obj2).intValue();
                // HomeAvatarLoading takes the flag before the modifier, while LottieLoading below
                // takes the modifier first. The same stored fields feed both.
                HomeAvatarMediaKt.HomeAvatarLoading(this.flag, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed1 | 1), this.changed);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                LottieLoadingKt.LottieLoading(this.modifier, this.flag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed1 | 1), this.changed);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                return ResourceScreenKt.batchActionBarUpdate$lambda$2(this.modifier, this.flag, (Composer) obj, this.changed1, this.changed);
            default:
                ((Integer) obj2).getClass();
                return ResourceScreenKt.batchActionBarRecompose$lambda$5(this.modifier, this.flag, (Composer) obj, this.changed1, this.changed);
        }
    }

    /**
     * The first two ints are the change flags and the third is the id, so the order differs from
     * the four-argument constructor.
     */
    public ModifiedComposableLambda(int i, int i2, int i3, Modifier modifier, boolean z) {
        this.id = i3;
        this.flag = z;
        this.modifier = modifier;
        this.changed1 = i;
        this.changed = i2;
    }
}
