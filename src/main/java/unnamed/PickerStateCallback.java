/*
 * Updates three MutableState holders from one callback argument. Kind 0 stores an EditorBgModel
 * into the first holder and sets the other two to true. Other kinds hand all three states and a
 * LayoutCoordinates to TimePickerKt.i.
 */
package unnamed;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.selretix.chanjing.entity.editor.EditorBgModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PickerStateCallback implements Function1 {
    public final MutableState bgState;
    public final MutableState visibleState;
    public final MutableState anchorState;
    public final int kind;

    public PickerStateCallback(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.kind = i;
        this.bgState = mutableState;
        this.visibleState = mutableState2;
        this.anchorState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The model is stored first and then both other states are set to true. The
                // argument must be an EditorBgModel, or the cast throws before any state changes.
                this.bgState.setValue((EditorBgModel) obj);
                this.visibleState.setValue(Boolean.valueOf(true));
                this.anchorState.setValue(Boolean.valueOf(true));
                return Unit.INSTANCE;
            default:
                return TimePickerKt.i(this.bgState, this.visibleState, this.anchorState, (LayoutCoordinates) obj);
        }
    }
}
