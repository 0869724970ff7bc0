/*
 * Packs many small no-argument Compose callbacks over one MutableState into a single class, with
 * the fixed variant picking the action. Most variants write a constant: true, false or null. Two
 * variants read the current Boolean back, one delegates to a download setter, and two rebuild
 * dialog data with its flag cleared. Each write notifies the readers of the state, so composables
 * that read it recompose.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcMediaScreenKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.TipAudioDialogData;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.TipImageDialogData;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetter implements Function0 {
    public final int variant;
    public final MutableState state;

    public StateSetter(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.state;
        // Variants 0, 2, 10, 16 and 22 write true; 1, 3, 6 to 9, 11, 12, 20, 21, 25 and 26 write
        // false; 4 and 5 write null, so their state must accept a nullable value.
        switch (this.variant) {
            case 0:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 5:
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                // Variants 13 and 15 return the current value and write nothing; the Boolean cast
                // and unboxing throw if the state holds another type or null.
                Boolean bool = (Boolean) mutableState.getValue();
                bool.booleanValue();
                return bool;
            case 14:
                // Variant 14 passes the state to AigcMediaScreenKt.setDownloading with true and
                // does not write it here.
                AigcMediaScreenKt.setDownloading(mutableState, true);
                return Unit.INSTANCE;
            case 15:
                Boolean bool2 = (Boolean) mutableState.getValue();
                bool2.booleanValue();
                return bool2;
            case 16:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 18:
                // Variants 18 and 19 expect dialog data in the state and store a new object with
                // the flag false that keeps the same file-selection callback; writing a new value
                // is what notifies readers.
                Function0 function0 = ((TipImageDialogData) mutableState.getValue()).handleFileSelection;
                mutableState.setValue(new TipImageDialogData(false, function0));
                return Unit.INSTANCE;
            case 19:
                Function0 function02 = ((TipAudioDialogData) mutableState.getValue()).handleFileSelection;
                mutableState.setValue(new TipAudioDialogData(false, function02));
                return Unit.INSTANCE;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 25:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Variants 17, 23 and 24 have no case of their own, so they end here like 27 and any
            // other unlisted value, and write false.
            case 27:
            default:
                Set set = CreativeWorkbenchKt.creativeKeys;
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
