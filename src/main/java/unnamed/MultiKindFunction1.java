/*
 * Packages one saved Function0 into a one-argument callback whose behaviour depends on kind. Most
 * kinds hand the action and the cast argument to a static helper in Compose or Material. Kinds 4,
 * 5, 6 and 10 use the argument only for its cast, run the action and return Unit, and kind 15
 * returns whatever the action returns. The argument's runtime type must match the cast of the
 * selected branch, or invoke throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.text.input.internal.TextFieldDragAndDropNode_androidKt;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.material.SwitchKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.LoadingIndicatorKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.WavyProgressIndicatorKt;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Density;

import coil3.compose.AsyncImagePainter;

import com.selretix.chanjing.ext.ExtensionKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiKindFunction1 implements Function1 {
    public final int kind;
    /**
     * Run directly by kinds 4, 5, 6, 10 and 15 and passed through to the helper in every other
     * kind; the field is final, so the same action is used for every invoke.
     */
    public final Function0 action;

    public MultiKindFunction1(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return AppBarKt.g((Function0) this.action, (GraphicsLayerScope)arg);
            case 1:
                return AppBarKt.e((Function0) this.action, (GraphicsLayerScope)arg);
            case 2:
                return AppBarKt.a0((Function0) this.action, (DrawScope)arg);
            case 3:
                return DragGestureDetectorKt.i((Function0) this.action, (PointerInputChange)arg);
            case 4:
                Offset offset = (Offset)arg;
                // The offset is cast only, so the action runs whatever the offset's value.
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                AsyncImagePainter.State.Error error = (AsyncImagePainter.State.Error)arg;
                // Any image-loading error state triggers the action; the error details are not
                // inspected.
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                Throwable throwable = (Throwable)arg;
                // A fixed failure message is shown before the action runs, so the toast appears
                // even if the action itself then throws.
                ExtensionKt.toast("操作失败，请稍后重试");
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                return LoadingIndicatorKt.g((Function0) this.action, (SemanticsPropertyReceiver)arg);
            case 8:
                return ModalBottomSheetKt.g((Function0) this.action, (Throwable)arg);
            case 9:
                return NavigationItemKt.q((Function0) this.action, (GraphicsLayerScope)arg);
            case 10:
                boolean checked = ((Boolean)arg).booleanValue();
                // The action runs whether the new value is true or false; a null argument throws
                // NullPointerException when unboxing.
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                return ProgressIndicatorKt.a((Function0) this.action, (SemanticsPropertyReceiver)arg);
            case 12:
                return ProgressIndicatorKt.r((Function0) this.action, (SemanticsPropertyReceiver)arg);
            case 13:
                return SelectionManager_androidKt.e((Function0) this.action, (Density)arg);
            case 14:
                return SemanticsPropertiesKt.a((Function0) this.action, (List)arg);
            case 15:
                // Unlike the other direct cases, the argument is not cast at all, and the action's
                // own result is returned instead of Unit.
                return this.action.invoke();
            case 16:
                return SwitchKt.c((Function0) this.action, (Density)arg);
            case 17:
                return TextFieldDragAndDropNode_androidKt.a((Function0) this.action, (DragAndDropEvent)arg);
            case 18:
                return TextFieldSelectionManager_androidKt.d((Function0) this.action, (Density)arg);
            case 19:
                return TimePickerKt.e((Function0) this.action, (Boolean)arg);
            case 20:
                return WavyProgressIndicatorKt.g((Function0) this.action, (SemanticsPropertyReceiver)arg);
            default:
                // Kind 21 and any other value not matched above land here.
                return WavyProgressIndicatorKt.h((Function0) this.action, (SemanticsPropertyReceiver)arg);
        }
    }
}
