/*
 * A no-argument callback that writes its held string into a MutableState. Kind 1 passes both to a
 * static ExposedDropdownMenuBox helper and returns that helper's result. Every other kind sets the
 * value directly and returns Unit.
 */
package unnamed;

import androidx.compose.material3.ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateStringSetter implements Function0 {
    public final int kind;
    public final String value;
    public final MutableState state;

    public StateStringSetter(String str, MutableState mutableState, int i) {
        this.kind = i;
        this.value = str;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // The state and the string are fixed at construction, so every call writes the same string
        // into the same state.
        MutableState mutableState = this.state;
        String str = this.value;
        switch (i) {
            case 0:
                mutableState.setValue(str);
                return Unit.INSTANCE;
            case 1:
                return ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1.g(str, mutableState);
            case 2:
                mutableState.setValue(str);
                return Unit.INSTANCE;
            case 3:
                mutableState.setValue(str);
                return Unit.INSTANCE;
            default:
                mutableState.setValue(str);
                return Unit.INSTANCE;
        }
    }
}
