/*
 * Packs the captured arguments of one of two composable BoxWithConstraints bodies into a
 * Function3, which Compose later calls with the box scope, the composer and a changed-flags int.
 * Each constructor fixes mode and fills the same loosely typed fields with different kinds of
 * value, so what a field holds depends on mode. invoke casts the fields back to those kinds and
 * forwards them: mode 0 to oralPickerBoxContent, mode 1 to personCardBoxContent. Both calls
 * receive the three invoke arguments last.
 */
package unnamed;

import android.app.Activity;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.selretix.chanjing.common.vm.CommonVM;
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel;
import com.selretix.chanjing.nav.DigitalHumanCheck;
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp;
import com.selretix.chanjing.ui.navigation.dialog.dh.DialogSelectionCardBinding;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogItf;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPickersKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPickersKt$OralPersonPicker$callbacks$1;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationViewState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

// BoxWithConstraints content of the oral creation pickers; mode selects which picker is composed
public final class OralPickerContent implements Function3 {
    /**
     * Set only by the constructors, to 0 by the OralCreationViewState one and to 1 by the
     * DigitalHumanResolvedModel one; invoke treats any non-zero value as the card branch.
     */
    public final int mode;
    /**
     * Holds an OralCreationViewState in mode 0 and a DigitalHumanResolvedModel in mode 1.
     */
    public final Object primary;
    /**
     * Holds an OralCreationRp in mode 0 and a DialogSelectionCardBinding in mode 1.
     */
    public final Object secondary;
    public final State stateA;
    /**
     * Declared as CommonVM but holds an AudioRp in mode 0 and a DigitalHumanRp in mode 1, so both
     * types must be CommonVM subtypes for the constructors to compile.
     */
    public final CommonVM vm;
    /**
     * Holds a VideoPositionRp in mode 0 and a State in mode 1.
     */
    public final Object thirdArg;
    /**
     * Holds an Activity in mode 0 and the OralPersonPicker callbacks object in mode 1.
     */
    public final Object fourthArg;
    /**
     * Holds a CoroutineScope in mode 0 and a State in mode 1.
     */
    public final Object scope;
    /**
     * Holds a CoroutineExceptionHandler in mode 0 and a State in mode 1.
     */
    public final Object handler;
    /**
     * Holds a MutableState in mode 0 and a DigitalHumanCheck in mode 1.
     */
    public final Object check;
    public final Function0 onAction;
    public final MutableState pendingState;
    public final State flagState;
    /**
     * Holds a MutableFloatState in mode 0, which invoke casts back; in mode 1 it is passed on
     * uncast as a plain State.
     */
    public final State floatState;

    // Content of the oral creation picker (mode 0)
    public OralPickerContent(OralCreationViewState state, OralCreationRp rp,
                             AudioRp audioRp, VideoPositionRp videoRp,
                             Function0 onAction, Activity activity,
                             CoroutineScope coroutineScope, CoroutineExceptionHandler handler,
                             MutableState mutableState, MutableState check,
                             MutableState flagState, MutableFloatState floatState, State stateA) {
        this.mode = 0;
        this.primary = state;
        this.secondary = rp;
        // The AudioRp is stored in the CommonVM-typed field and cast back to AudioRp in invoke.
        this.vm = audioRp;
        this.thirdArg = videoRp;
        this.onAction = onAction;
        this.fourthArg = activity;
        this.scope = coroutineScope;
        this.handler = handler;
        // pendingState keeps its MutableState type, so both branches pass it on without a cast.
        this.pendingState = mutableState;
        this.check = check;
        this.flagState = flagState;
        this.floatState = floatState;
        this.stateA = stateA;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The casts below must match what the constructor for this mode stored; in both branches
        // p1 is the BoxWithConstraintsScope, p2 the Composer and p3 the boxed changed flags.
        switch (mode) {
            case 0: {
                OralCreationViewState state = (OralCreationViewState) primary;
                OralCreationRp rp = (OralCreationRp) secondary;
                AudioRp audioRp = (AudioRp) vm;
                VideoPositionRp videoRp = (VideoPositionRp) thirdArg;
                Activity activity = (Activity) fourthArg;
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                CoroutineExceptionHandler exceptionHandler = (CoroutineExceptionHandler) handler;
                MutableState checkState = (MutableState) check;
                MutableState flag = (MutableState) flagState;
                MutableFloatState floatValue = (MutableFloatState) floatState;
                BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                // Arguments follow the mode-0 constructor's order, with pendingState and stateA
                // read straight from their typed fields and the box scope, composer and flags
                // appended.
                return OralPickersKt.oralPickerBoxContent(state, rp, audioRp, videoRp, onAction, activity,
                        coroutineScope, exceptionHandler, pendingState, checkState, flag, floatValue, stateA,
                        boxScope, composer, changed);
            }
            default: {
                // Digital human selection card
                DigitalHumanResolvedModel model = (DigitalHumanResolvedModel) primary;
                DialogSelectionCardBinding binding = (DialogSelectionCardBinding) secondary;
                DigitalHumanRp rp = (DigitalHumanRp) vm;
                State state = (State) thirdArg;
                // The callbacks object is cast to its concrete class and then held as the
                // DigitalHumanDialogItf interface, which that class must implement.
                DigitalHumanDialogItf callbacks = (OralPickersKt$OralPersonPicker$callbacks$1) fourthArg;
                State state1 = (State) scope;
                State state2 = (State) handler;
                DigitalHumanCheck humanCheck = (DigitalHumanCheck) check;
                BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                // Here stateA moves to third place, matching the mode-1 constructor, and flagState
                // and floatState are passed on as State without casts.
                return OralPickersKt.personCardBoxContent(model, binding, stateA, rp, state, callbacks, state1,
                        state2, humanCheck, onAction, pendingState, flagState, floatState, boxScope, composer,
                        changed);
            }
        }
    }

    // Content of a digital human selection card (mode 1)
    public OralPickerContent(DigitalHumanResolvedModel model, DialogSelectionCardBinding binding, State stateA,
                             DigitalHumanRp rp, State thirdArg, OralPickersKt$OralPersonPicker$callbacks$1 callbacks,
                             State scope, State handler, DigitalHumanCheck check, Function0 onAction,
                             MutableState pendingState, State flagState, State floatState) {
        // Fills the same slots as the mode-0 constructor, but with the types that the default
        // branch of invoke casts back.
        this.mode = 1;
        this.primary = model;
        this.secondary = binding;
        this.stateA = stateA;
        this.vm = rp;
        this.thirdArg = thirdArg;
        this.fourthArg = callbacks;
        this.scope = scope;
        this.handler = handler;
        this.check = check;
        this.onAction = onAction;
        this.pendingState = pendingState;
        this.flagState = flagState;
        this.floatState = floatState;
    }
}
