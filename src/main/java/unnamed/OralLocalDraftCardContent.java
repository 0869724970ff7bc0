/*
 * Replays an OralLocalDraftCard call for one local draft row, passing a fresh Composer and
 * returning Unit. The stored arguments are the row's enabled, selection mode and selected flags
 * plus its click and delete callbacks.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralLocalDraftSectionKt;
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralLocalDraftRow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final public class OralLocalDraftCardContent implements Function2 {
    public final OralLocalDraftRow oralLocalDraftRow;
    public final boolean enabled;
    public final boolean selectionMode;
    public final boolean selected;
    public final Function0 onClick;
    public final Function0 onDelete;
    public final int changed;

    public OralLocalDraftCardContent(OralLocalDraftRow oralLocalDraftRow, boolean enabled, boolean selectionMode, boolean selected, Function0 onClick, Function0 onDelete, int changed) {
        this.oralLocalDraftRow = oralLocalDraftRow;
        this.enabled = enabled;
        this.selectionMode = selectionMode;
        this.selected = selected;
        this.onClick = onClick;
        this.onDelete = onDelete;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The int argument on the next line is cast and dropped; the stored mask is used instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed in before updateChangedFlags, so a stored mask of 4 goes in as 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OralLocalDraftSectionKt.OralLocalDraftCard(this.oralLocalDraftRow, this.enabled, this.selectionMode, this.selected, this.onClick, this.onDelete, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
