/*
 * Adapts two asset-screen composables to a Compose-style two-argument function: the constructor
 * captures an AICreativeAssetsRp, a State and a kind, and invoke casts its arguments to Composer
 * and Integer and forwards all four to the button that kind selects.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.selretix.chanjing.ui.navigation.aicreative.screen.AICreativeAssetsScreenKt;
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeAssetsRp;

import kotlin.jvm.functions.Function2;

public final class AICreativeAssetsLambda implements Function2 {
    public final int kind;

    public final AICreativeAssetsRp rp;
    public final State state;

    public AICreativeAssetsLambda(final AICreativeAssetsRp rp, final State state, final int kind) {
        this.kind = kind;
        this.rp = rp;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // Only 0 selects DeleteButton; every other kind, negatives included, falls through to
        // CancelDeleteButton.
        switch (this.kind) {
            case 0:
                return AICreativeAssetsScreenKt.DeleteButton(this.rp, this.state, (Composer) composer, (Integer) changed);
            default:
                return AICreativeAssetsScreenKt.CancelDeleteButton(this.rp, this.state, (Composer) composer, (Integer) changed);
        }
    }
}
