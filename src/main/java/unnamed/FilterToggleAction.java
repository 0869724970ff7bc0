/*
 * Zero-argument action around a boolean flag and a Boolean state. Kind 0 and any kind above 2
 * return a Pair of the flag and the current state value. Kinds 1 and 2 flip the state only when
 * the flag is true and then report a click event, and they differ only in which SimpleReport
 * builder makes the event.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ext.report.SimpleReport;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterToggleAction implements Function0 {
    public final boolean enabled;
    public final MutableState checkedState;
    /**
     * 0 and values above 2 read, 1 and 2 toggle; the two read branches are identical.
     */
    public final int kind;

    public FilterToggleAction(boolean enabled, MutableState checkedState, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.checkedState = checkedState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Boolean first = enabled;
                // The state must hold a Boolean, or the cast throws ClassCastException.
                Boolean value = (Boolean) checkedState.getValue();
                return new Pair<>(first, value);
            }
            case 1:
                // When the flag is false, the state stays as it is and nothing is reported, yet
                // Unit is still returned. When it is true, a state of true becomes false.
                if (enabled) {
                    // A null state value makes the negation's unboxing throw NullPointerException.
                    checkedState.setValue(!((Boolean) checkedState.getValue()));
                    ExtensionKt.reportEvent(SimpleReport.INSTANCE.materialTabAudioChildClick("\u7b5b\u9009"));
                }
                return Unit.INSTANCE;
            case 2:
                if (enabled) {
                    checkedState.setValue(!((Boolean) checkedState.getValue()));
                    ExtensionKt.reportEvent(SimpleReport.INSTANCE.materialTabHumanChildClick("\u7b5b\u9009"));
                }
                return Unit.INSTANCE;
            default: {
                Boolean first = enabled;
                Boolean value = (Boolean) checkedState.getValue();
                return new Pair<>(first, value);
            }
        }
    }
}
