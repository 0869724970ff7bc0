/*
 * Wraps one of four deferred composable calls that share a long value, a boolean flag and a
 * changed mask. Variants 0 to 2 hold a Function0 in content and forward the value, callback, flag,
 * mask and invoke arguments to backdrop-scaffold, drawer and modal-bottom-sheet library functions.
 * Variant 3 holds an OralLocalDraftRow, draws OralMineDraftCard itself and returns Unit. The first
 * constructor takes variant as its last argument and the second always sets 3, and content's
 * runtime type must match variant for invoke's cast to succeed.
 */
package unnamed;

import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralLocalDraftSectionKt;
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralLocalDraftRow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OralDraftLambda implements Function2 {
    public final int variant;
    /**
     * This field is typed as Object because it holds a Function0 for variants 0 to 2 and an
     * OralLocalDraftRow for variant 3.
     */
    public final Object content;
    public final long value;
    public final boolean enabled;
    public final int changed;

    /**
     * This constructor is meant for variants 0 to 2. With any other value, invoke takes the
     * default branch and casts content to OralLocalDraftRow, which throws ClassCastException for a
     * Function0.
     */
    public OralDraftLambda(long j, Function0 function0, boolean z, int i, int i2) {
        this.variant = i2;
        this.value = j;
        this.content = function0;
        this.enabled = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.content;
        switch (this.variant) {
            case 0:
                Function0 function0 = (Function0) obj3;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return BackdropScaffoldKt.w(this.value, function0, this.enabled, this.changed, composer, intValue);
            case 1:
                Function0 function02 = (Function0) obj3;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return DrawerKt.f(this.value, function02, this.enabled, this.changed, composer2, intValue2);
            case 2:
                Function0 function03 = (Function0) obj3;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return ModalBottomSheetKt.f(this.value, function03, this.enabled, this.changed, composer3, intValue3);
            default:
                OralLocalDraftRow oralLocalDraftRow = (OralLocalDraftRow) obj3;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming int is ignored. Instead, the captured mask with bit 0 set goes
                // through updateChangedFlags; for example, changed 6 becomes 7 before that call.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OralLocalDraftSectionKt.OralMineDraftCard(oralLocalDraftRow, this.value, this.enabled, composer4, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always builds variant 3, so the row and the default branch of invoke stay paired.
     */
    public OralDraftLambda(OralLocalDraftRow oralLocalDraftRow, long j, boolean z, int i) {
        this.variant = 3;
        this.content = oralLocalDraftRow;
        this.value = j;
        this.enabled = z;
        this.changed = i;
    }
}
