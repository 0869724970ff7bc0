/*
 * One-argument callback that holds two zero-argument actions. Ids 0 and 1 forward both actions and
 * a TextContextMenuSession to a selection-manager helper. Any other id handles a reference-kind
 * click: it reports an analytics event, then runs the second action for STYLE or the first for
 * APPEARANCE.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;

import com.selretix.chanjing.ext.ConstReportKt;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.ReferenceKind;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReferenceImageAction implements Function1 {
    public final int classId;
    /**
     * In the default branch, this action runs for APPEARANCE.
     */
    public final Function0 firstAction;
    /**
     * In the default branch, this action runs for STYLE.
     */
    public final Function0 secondAction;

    public ReferenceImageAction(Function0 firstAction, Function0 secondAction, int classId) {
        this.classId = classId;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.classId) {
            case 0:
                return SelectionManager_androidKt.k(this.firstAction, this.secondAction, (TextContextMenuSession) p1);
            case 1:
                return TextFieldSelectionManager_androidKt.a(this.firstAction, this.secondAction, (TextContextMenuSession) p1);
            default:
                ReferenceKind kind = (ReferenceKind) p1;
                RoundedCornerShape roundedCornerShape = TextImageCustomPersonScreenKt.cardShape;
                // The event is reported before the kind is checked, so it fires even when the kind
                // matches neither case.
                ExtensionKt.reportEvent(ConstReportKt.get文图定制数字人页点击添加参考图());
                switch (kind) {
                    case STYLE:
                        this.secondAction.invoke();
                        return Unit.INSTANCE;
                    case APPEARANCE:
                        this.firstAction.invoke();
                        return Unit.INSTANCE;
                    default:
                        // An unmatched kind goes to ErrorReporter2.throwNoWhenBranchMatched, and
                        // neither action runs.
                        ErrorReporter2.throwNoWhenBranchMatched();
                        return null;
                }
        }
    }
}
