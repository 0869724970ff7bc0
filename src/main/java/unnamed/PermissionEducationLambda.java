/*
 * Supplies row content as a Function3 over a RowScope, a Composer and a boxed int, passing the
 * stored PermissionEducationContent to either the cancel or the confirm content function in
 * PermissionEducationDialogKt.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.common.permission.PermissionEducationContent;
import com.selretix.chanjing.ui.common.permission.PermissionEducationDialogKt;

import kotlin.jvm.functions.Function3;

public final class PermissionEducationLambda implements Function3 {
    public final int caseIndex;
    public final PermissionEducationContent content;

    public PermissionEducationLambda(final PermissionEducationContent content, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // caseIndex 0 selects the cancel content; every other value, not only 1, selects the
        // confirm content, and a null o3 fails when it is unboxed.
        switch (this.caseIndex) {
            case 0: {
                return PermissionEducationDialogKt.cancelButtonContent$lambda$3$lambda$0(this.content, (RowScope)o, (Composer)o2, (int)o3);
            }
            default: {
                return PermissionEducationDialogKt.confirmButtonContent$lambda$3$lambda$2(this.content, (RowScope)o, (Composer)o2, (int)o3);
            }
        }
    }
}
