/*
 * Single-argument callback that stores a Long into a MutableLongState and marks a flag state true.
 * Every value of switching_field runs the same two steps, flag first and then the long value.
 */
package unnamed;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdateLambda implements Function1 {
    /**
     * Receives Boolean.TRUE on every call. Nothing here sets it back to false.
     */
    public final MutableState flagState;
    public final MutableLongState longState;
    public final int switching_field;

    public StateUpdateLambda(MutableState flagState, MutableLongState mutableLongState, int switching_field) {
        this.switching_field = switching_field;
        this.flagState = flagState;
        this.longState = mutableLongState;
    }

    @Override
    public final Object invoke(Object obj) {
        MutableLongState mutableLongState = this.longState;
        MutableState flagState = this.flagState;
        // Unboxing happens before the switch, so a null argument throws before either state
        // changes.
        long longValue = (Long) obj;
        switch (this.switching_field) {
            case 0:
                flagState.setValue(Boolean.TRUE);
                mutableLongState.setLongValue(longValue);
                return Unit.INSTANCE;
            case 1:
                flagState.setValue(Boolean.TRUE);
                mutableLongState.setLongValue(longValue);
                return Unit.INSTANCE;
            case 2:
                flagState.setValue(Boolean.TRUE);
                mutableLongState.setLongValue(longValue);
                return Unit.INSTANCE;
            default:
                flagState.setValue(Boolean.TRUE);
                mutableLongState.setLongValue(longValue);
                return Unit.INSTANCE;
        }
    }
}
