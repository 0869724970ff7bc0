/*
 * Acts as a one-argument semantics function. When invoked with a SemanticsPropertyReceiver, it
 * passes the four stored values and that receiver to one of four FloatingToolbarKt functions, v,
 * D, s or H, chosen by kind, and returns that function's result.
 */
package unnamed;

import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class FloatingToolbarSemantics implements Function1 {
    public final int kind;
    public final String label;
    public final String description;
    public final State expandedState;
    public final Function1 onClick;

    /**
     * kind is the last constructor argument but is read first in invoke; the two strings, the
     * State and the Function1 keep their order in every call.
     */
    public FloatingToolbarSemantics(String str, String str2, State state, Function1 function1, int i2) {
        this.kind = i2;
        this.label = str;
        this.description = str2;
        this.expandedState = state;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // All four branches pass the same arguments in the same order, and only the target
        // function differs. A new kind needs a case with the same argument list.
        switch (this.kind) {
            case 0:
                String str = this.label;
                String str2 = this.description;
                State state = this.expandedState;
                Function1 function1 = this.onClick;
                // The argument must be a SemanticsPropertyReceiver, otherwise this cast throws
                // ClassCastException.
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                return FloatingToolbarKt.v(str, str2, state, function1, semanticsPropertyReceiver);
            case 1:
                String str3 = this.label;
                String str4 = this.description;
                State state2 = this.expandedState;
                Function1 function12 = this.onClick;
                SemanticsPropertyReceiver semanticsPropertyReceiver2 = (SemanticsPropertyReceiver) obj;
                return FloatingToolbarKt.D(str3, str4, state2, function12, semanticsPropertyReceiver2);
            case 2:
                String str5 = this.label;
                String str6 = this.description;
                State state3 = this.expandedState;
                Function1 function13 = this.onClick;
                SemanticsPropertyReceiver semanticsPropertyReceiver3 = (SemanticsPropertyReceiver) obj;
                return FloatingToolbarKt.s(str5, str6, state3, function13, semanticsPropertyReceiver3);
            // Kind 3 and every value outside 0 to 2 call H.
            default:
                String str7 = this.label;
                String str8 = this.description;
                State state4 = this.expandedState;
                Function1 function14 = this.onClick;
                SemanticsPropertyReceiver semanticsPropertyReceiver4 = (SemanticsPropertyReceiver) obj;
                return FloatingToolbarKt.H(str7, str8, state4, function14, semanticsPropertyReceiver4);
        }
    }
}
