/*
 * Adapts a RememberManager to the slot-table visitor that walks slots in remember order, with kind
 * choosing which static handler receives each visited slot.
 */
package unnamed;

import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditorKt;
import androidx.compose.runtime.composer.linkbuffer.SlotTableKt;
import androidx.compose.runtime.composer.linkbuffer.changelist.Operation;

public final class SlotRememberVisitor implements SlotTableEditor.VisitSlotsInRememberOrderCallback {
    public final int kind;
    public final RememberManager rememberManager;

    public SlotRememberVisitor(RememberManager rememberManager, int i) {
        this.kind = i;
        this.rememberManager = rememberManager;
    }

    @Override
    public final boolean visit(int i, int i2, Object obj) {
        int currentKind = this.kind;
        RememberManager rememberManager = this.rememberManager;
        // Every branch forwards the manager, both int values and the slot object unchanged and
        // returns the handler's boolean as the visit result. Kind 0 uses the
        // RemoveTailGroupsAndValues operation's handler, kind 1 the SlotTableEditorKt helper, and
        // kind 2 and any other kind two different SlotTableKt helpers.
        switch (currentKind) {
            case 0:
                return Operation.RemoveTailGroupsAndValues.a(rememberManager, i, i2, obj);
            case 1:
                return SlotTableEditorKt.b(rememberManager, i, i2, obj);
            case 2:
                return SlotTableKt.b(rememberManager, i, i2, obj);
            default:
                return SlotTableKt.a(rememberManager, i, i2, obj);
        }
    }
}
