/*
 * Single-argument picker callback that serves two pickers: a background chosen as a Uri and a
 * voice chosen as an AudioPojo. The constructor that is called fixes the branch field. Each branch
 * casts its argument and passes the captured state into its own OralPickersKt block, which goes to
 * BuildersKt.d with the stored scope and handler.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components;

import android.net.Uri;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import com.selretix.chanjing.db.pojo.comfy.AudioPojo;
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class OralPickerAction implements Function1 {

    // 0: background picked from a Uri, 1: voice picked as AudioPojo
    public final int branch;
    public final CoroutineScope scope;
    public final CoroutineExceptionHandler handler;
    public final MutableState state;
    public final OralCreationRp rp;
    public final MutableState selectedState;
    /**
     * positionRp and function are declared as Object because branch 0 stores MutableState holders
     * in them, while branch 1 stores a VideoPositionRp and a Function0.
     */
    public final Object positionRp;
    public final Object function;
    public final MutableState floatState;

    /**
     * This constructor sets branch 0 and places the third and fourth state holders into positionRp
     * and function; invoke casts those two fields back to MutableState.
     */
    public OralPickerAction(CoroutineScope coroutineScope, CoroutineExceptionHandler coroutineExceptionHandler, MutableState mutableState, OralCreationRp oralCreationRp,
                            MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.branch = 0;
        this.scope = coroutineScope;
        this.handler = coroutineExceptionHandler;
        this.state = mutableState;
        this.rp = oralCreationRp;
        this.selectedState = mutableState2;
        this.positionRp = mutableState3;
        this.function = mutableState4;
        this.floatState = mutableState5;
    }

    /**
     * This constructor sets branch 1 and places a MutableFloatState in floatState, which invoke
     * casts back for the voice block.
     */
    public OralPickerAction(CoroutineScope coroutineScope, CoroutineExceptionHandler coroutineExceptionHandler, OralCreationRp oralCreationRp, VideoPositionRp videoPositionRp,
                            Function0 function0, MutableState mutableState, MutableState mutableState2, MutableFloatState mutableFloatState) {
        this.branch = 1;
        this.scope = coroutineScope;
        this.handler = coroutineExceptionHandler;
        this.rp = oralCreationRp;
        this.positionRp = videoPositionRp;
        this.function = function0;
        this.state = mutableState;
        this.selectedState = mutableState2;
        this.floatState = mutableFloatState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any branch value other than 0 takes the voice path, but only the two constructors set
        // branch, and they set only 0 or 1.
        switch (this.branch) {
            case 0:
                Uri it = (Uri) obj;
                // state is read as a Boolean, and a true value drops the pick, so a second Uri
                // delivered while it is true does nothing. A null value throws on booleanValue().
                if (!((Boolean) this.state.getValue()).booleanValue()) {
                    // The argument is cast to Uri, so calling this branch with an AudioPojo throws
                    // ClassCastException.
                    BuildersKt.d(this.scope, this.handler, null, new OralPickersKt$OralBackgroundPicker$pickBackground$1$1$1(this.rp, it, this.state, this.selectedState, (MutableState) this.positionRp, (MutableState) this.function, this.floatState, null), 2);
                }
                return Unit.INSTANCE;
            default:
                AudioPojo audioPojo = (AudioPojo) obj;
                // The voice path has no Boolean guard, so every AudioPojo delivered builds and
                // hands off a new block.
                BuildersKt.d(this.scope, this.handler, null, new OralPickersKt$OralVoicePicker$5$2$1$2$4$1$1(this.rp, audioPojo, (VideoPositionRp) this.positionRp, (Function0) this.function, this.state, this.selectedState, (MutableFloatState) this.floatState, null), 2);
                return Unit.INSTANCE;
        }
    }
}
