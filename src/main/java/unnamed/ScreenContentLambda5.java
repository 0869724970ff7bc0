/*
 * Stores two strings and a flag word so one of two composables can be rerun. Kind 0 calls
 * CreativeHistoryTaskKt.CreativeHistoryFailure and any other kind calls
 * FaceAuthorizationScreenKt.ResultCard, each with both strings, the Composer from p1 and the flag
 * word with its low bit set. p2 is not read, and Unit is returned.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryTaskKt;
import com.selretix.chanjing.ui.navigation.faceauthorization.screen.FaceAuthorizationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda5 implements Function2 {
    public final int kind;
    public final String errorMessage;
    public final String actionText;
    public final int changedFlags;

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        switch (this.kind) {
            case 0: {
                // changedFlags | 1 turns 2 into 3 before updateChangedFlags.
                CreativeHistoryTaskKt.CreativeHistoryFailure(errorMessage, actionText, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                FaceAuthorizationScreenKt.ResultCard(errorMessage, actionText, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The flag word comes third and the kind last.
     */
    public ScreenContentLambda5(final String errorMessage, final String actionText, int changedFlags, int kind) {
        this.kind = kind;
        this.errorMessage = errorMessage;
        this.actionText = actionText;
        this.changedFlags = changedFlags;
    }
}
