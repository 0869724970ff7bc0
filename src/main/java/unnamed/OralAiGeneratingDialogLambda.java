package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.script.oral.components.OralAiGeneratingDialogKt;
import com.selretix.chanjing.ui.script.oral.proto.OralAiPhase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OralAiGeneratingDialogLambda implements Function2 {
    public final OralAiPhase phase;
    public final String firstText;
    public final String secondText;
    public final Function0<Unit> onAction;
    public final boolean visible;
    public final Function0<Unit> onCancel;
    /**
     * Changed mask of the original call. Bit 0 is set before updateChangedFlags, so a stored 0
     * reaches it as 1.
     */
    public final int firstInt;
    /**
     * Passed last and untouched, unlike firstInt, which is rewritten before use.
     */
    public final int secondInt;
    public final int mode;

    /**
     * The mode is the final parameter but is assigned first. It does not affect which function
     * runs.
     */
    public OralAiGeneratingDialogLambda(final OralAiPhase phase, final String firstText, final String secondText, final Function0<Unit> onAction, final boolean visible, final Function0<Unit> onCancel, final int firstInt, final int secondInt, final int mode) {
        this.mode = mode;
        this.phase = phase;
        this.firstText = firstText;
        this.secondText = secondText;
        this.onAction = onAction;
        this.visible = visible;
        this.onCancel = onCancel;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.mode) {
            case 0: {
                final Composer composer = (Composer)o;
                // A null or non-Integer second argument makes this line throw before the dialog is
                // drawn.
                final int intValue = (Integer)o2;
                OralAiGeneratingDialogKt.OralAiGeneratingDialog(this.phase, this.firstText, this.secondText, this.onAction, this.visible, this.onCancel, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 0x1), this.secondInt);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer2 = (Composer)o;
                final int intValue2 = (Integer)o2;
                OralAiGeneratingDialogKt.OralAiGeneratingDialog(this.phase, this.firstText, this.secondText, this.onAction, this.visible, this.onCancel, composer2, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 0x1), this.secondInt);
                return Unit.INSTANCE;
            }
        }
    }
}
