/*
 * Feeds a permission education content object into one of two composable helpers chosen by kind:
 * renderContent for kind 0, renderActions otherwise. The Composer and the integer are cast before
 * the switch so both branches share them. The helper's result is returned unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.common.permission.PermissionEducationContent;
import com.selretix.chanjing.ui.common.permission.PermissionEducationDialogKt;

import kotlin.jvm.functions.Function2;

public final class PermissionEducationContentRenderer implements Function2 {
    public final int kind;
    public final PermissionEducationContent content;

    public PermissionEducationContentRenderer(PermissionEducationContent content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        PermissionEducationContent permissionEducationContent = this.content;
        Composer composer = (Composer) obj;
        // Unboxing happens here, so a null second argument throws before either helper runs.
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return PermissionEducationDialogKt.renderContent(permissionEducationContent, composer, intValue);
            default:
                return PermissionEducationDialogKt.renderActions(permissionEducationContent, composer, intValue);
        }
    }
}
