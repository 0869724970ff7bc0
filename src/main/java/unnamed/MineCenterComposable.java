/*
 * Replays one of two mine center screen composables with a stored dp value and MineCenterViewModel
 * when invoked with a Composer and an Integer. Kind 0 recomposes the header, and any other kind
 * recomposes the content.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.mine.MineCenterScreenKt;
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel;

import kotlin.jvm.functions.Function2;

public final class MineCenterComposable implements Function2 {
    public final int kind;
    public final float dp;
    public final MineCenterViewModel model;
    public final int changed;
    public final int changed1;

    public MineCenterComposable(float dp, MineCenterViewModel mineCenterViewModel, int changed, int changed1, int kind) {
        this.kind = kind;
        this.dp = dp;
        this.model = mineCenterViewModel;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                return MineCenterScreenKt.recomposeHeader(this.dp, this.model, composer, this.changed, this.changed1);
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                return MineCenterScreenKt.recomposeContent(this.dp, this.model, composer2, this.changed, this.changed1);
        }
    }
}
