/*
 * Adapts a two-argument Compose callback, the composer plus a changed-flags int, to one of two
 * composable calls on AICreativeAssetsScreenKt, each given the captured AICreativeAssetsRp.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.aicreative.screen.AICreativeAssetsScreenKt;
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeAssetsRp;

import kotlin.jvm.functions.Function2;

public final class AICreativeAssetsContent implements Function2 {
    public final int mode;
    public final AICreativeAssetsRp rp;

    public AICreativeAssetsContent(AICreativeAssetsRp rp, int mode) {
        this.mode = mode;
        this.rp = rp;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        int f = (Integer) flags;
        // Mode 0 composes DismissButton; every other mode, not only 1, composes ConfirmButton.
        switch (mode) {
            case 0:
                return AICreativeAssetsScreenKt.DismissButton(rp, c, f);
            default:
                return AICreativeAssetsScreenKt.ConfirmButton(rp, c, f);
        }
    }
}
