/*
 * Packs a long, a data object and a third object so that a single Function2 can call one of three
 * library helpers. The drag-and-drop constructor always sets mode 0 and stores transfer data along
 * with a Function1. The other constructor takes its mode and a String: mode 1 uses the material
 * Snackbar helper, and any other mode uses the material3 one. invoke casts the stored objects back
 * according to mode.
 */
package unnamed;

import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.draganddrop.DragAndDropNode;
import androidx.compose.ui.draganddrop.DragAndDropStartTransferScope;
import androidx.compose.ui.draganddrop.DragAndDropTransferData;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SnackbarOrDragContent implements Function2 {
    public final int mode;
    public final long value;
    public final Object data;
    public final Object function;

    /**
     * Mode 0 must not be passed here, because invoke would then cast the stored String to
     * Function1 and throw ClassCastException.
     */
    public SnackbarOrDragContent(long j, Object obj, String str, int i) {
        this.mode = i;
        this.value = j;
        this.data = obj;
        this.function = str;
    }

    public SnackbarOrDragContent(DragAndDropTransferData dragAndDropTransferData, long j, Function1 function1) {
        this.mode = 0;
        this.data = dragAndDropTransferData;
        this.value = j;
        this.function = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.function;
        Object obj4 = this.data;
        switch (this.mode) {
            case 0:
                return DragAndDropNode.b((DragAndDropTransferData) obj4, this.value, (Function1) obj3, (DragAndDropStartTransferScope) obj, (Offset) obj2);
            case 1:
                // Both Snackbar branches unbox obj2, so a null int argument throws
                // NullPointerException; mode 0 casts obj2 to Offset instead.
                return SnackbarKt.d(this.value, (SnackbarData) obj4, (String) obj3, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return androidx.compose.material3.SnackbarKt.h(this.value, (androidx.compose.material3.SnackbarData) obj4, (String) obj3, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
