package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.mine.video.download.MineVideoDownloadAskDialogKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTextSelectionActionsBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeDialogLambda3 implements Function2 {
    public final Function0<Unit> onFirstAction;
    public final Function0<Unit> onSecondAction;
    public final Function0<Unit> onThirdAction;
    /**
     * Changed-flags mask captured from the original call. Bit 0 is set before the mask goes
     * through updateChangedFlags, so a stored 4 becomes 5 and a stored 5 stays 5.
     */
    public final int arg$changedRaw$iv;
    public final int mode;

    public ComposeDialogLambda3(final Function0<Unit> onFirstAction, final Function0<Unit> onSecondAction, final Function0<Unit> onThirdAction, final int arg$changedRaw$iv, final int mode) {
        this.mode = mode;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.arg$changedRaw$iv = arg$changedRaw$iv;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.mode) {
            case 0: {
                final Composer composer = (Composer)o;
                // The second argument must be a non-null Integer, because the cast and the
                // unboxing throw otherwise.
                final int intValue = (Integer)o2;
                MineVideoDownloadAskDialogKt.MineVideoDownloadAskDialog(this.onFirstAction, this.onSecondAction, this.onThirdAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.arg$changedRaw$iv | 0x1));
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer2 = (Composer)o;
                final int intValue2 = (Integer)o2;
                OralTextSelectionActionsBarKt.OralTextSelectionActions(this.onFirstAction, this.onSecondAction, this.onThirdAction, composer2, RecomposeScopeImplKt.updateChangedFlags(this.arg$changedRaw$iv | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
