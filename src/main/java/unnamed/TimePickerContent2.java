package unnamed;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TabKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Shared slot lambda whose fields change meaning with kind. Kinds 0 and 1 hold tab arguments
 * (modifier, interaction source, indication, click, two content slots). Kind 2 holds time-picker
 * arguments (four focus requesters, picker state, focus manager).
 */
public final class TimePickerContent2 implements Function2 {
    public final int kind;
    public final Object firstTarget;
    public final boolean primaryFlag;
    public final Object secondTarget;
    public final Object stateSource;
    public final boolean secondaryFlag;
    public final Object action;
    public final Object firstSlot;
    public final Object secondSlot;

    /**
     * This constructor always sets kind 2, which reaches the default branch.
     */
    public TimePickerContent2(FocusRequester focusRequester, FocusRequester secondFocusRequester, AnalogTimePickerState analogTimePickerState, boolean primaryFlag, FocusManager focusManager, boolean secondaryFlag, FocusRequester thirdFocusRequester, FocusRequester fourthFocusRequester) {
        this.kind = 2;
        this.firstTarget = focusRequester;
        this.secondTarget = secondFocusRequester;
        this.stateSource = analogTimePickerState;
        this.primaryFlag = primaryFlag;
        this.action = focusManager;
        this.secondaryFlag = secondaryFlag;
        this.firstSlot = thirdFocusRequester;
        this.secondSlot = fourthFocusRequester;
    }

    /**
     * Kind must be 0 or 1 here. Any other value sends the tab fields into the time-picker branch,
     * where the casts throw ClassCastException.
     */
    public TimePickerContent2(Modifier modifier, boolean primaryFlag, MutableInteractionSource mutableInteractionSource, IndicationNodeFactory indicationNodeFactory, boolean secondaryFlag, Function0 onClick, Function2 firstContent, Function2 secondContent, int kind) {
        this.kind = kind;
        this.firstTarget = modifier;
        this.primaryFlag = primaryFlag;
        this.secondTarget = mutableInteractionSource;
        this.stateSource = indicationNodeFactory;
        this.secondaryFlag = secondaryFlag;
        this.action = onClick;
        this.firstSlot = firstContent;
        this.secondSlot = secondContent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Kind 0 uses the material3 tab, kind 1 the material tab, and anything else the time
        // picker. All three receive the composer and the unboxed changed flags.
        switch (this.kind) {
            case 0:
                return TabKt.e((Modifier) this.firstTarget, this.primaryFlag, (MutableInteractionSource) this.secondTarget, (IndicationNodeFactory) this.stateSource, this.secondaryFlag, (Function0) this.action, (Function2) this.firstSlot, (Function2) this.secondSlot, (Composer) first, ((Integer) second).intValue());
            case 1:
                return androidx.compose.material.TabKt.d((Modifier) this.firstTarget, this.primaryFlag, (MutableInteractionSource) this.secondTarget, (IndicationNodeFactory) this.stateSource, this.secondaryFlag, (Function0) this.action, (Function2) this.firstSlot, (Function2) this.secondSlot, (Composer) first, ((Integer) second).intValue());
            default:
                return TimePickerKt.a0((FocusRequester) this.firstTarget, (FocusRequester) this.secondTarget, (AnalogTimePickerState) this.stateSource, this.primaryFlag, (FocusManager) this.action, this.secondaryFlag, (FocusRequester) this.firstSlot, (FocusRequester) this.secondSlot, (Composer) first, ((Integer) second).intValue());
        }
    }
}
