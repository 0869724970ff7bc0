/*
 * Builds a semantics block that applies a label and an action to a SemanticsPropertyReceiver by
 * delegating to a Compose component's helper chosen by taskId: 0 and 1 drawer helpers, 2 the
 * exposed dropdown menu, 3 the modal bottom sheet, and any other value the scrim.
 */
package unnamed;

import androidx.compose.material.DrawerKt;
import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material3.ScrimKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SemanticsActionFactory implements Function1 {
    public final Function0 action;
    public final String label;
    public final int taskId;

    public SemanticsActionFactory(String str, int i, Function0 function0) {
        this.taskId = i;
        this.label = str;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.taskId) {
            case 0:
                return DrawerKt.i(this.label, this.action, (SemanticsPropertyReceiver) obj);
            case 1:
                return DrawerKt.b(this.label, this.action, (SemanticsPropertyReceiver) obj);
            case 2:
                return ExposedDropdownMenu_androidKt.d(this.label, this.action, (SemanticsPropertyReceiver) obj);
            case 3:
                return ModalBottomSheetKt.d(this.label, this.action, (SemanticsPropertyReceiver) obj);
            default:
                return ScrimKt.b(this.label, this.action, (SemanticsPropertyReceiver) obj);
        }
    }
}
