/*
 * Replays a WorkCompletionDialog call with a stored title, content, optional icon, two button
 * texts and the two button callbacks. Type 0 calls WorkCompletionDialogKt.WorkCompletionDialog
 * directly and returns Unit, while any other type forwards the same values to
 * WorkCompletionDialogKt.b and returns its result. The two branches differ in how they pass
 * changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WorkCompletionDialogFunction implements Function2 {
    public final int type;
    public final String title;
    public final String content;
    /**
     * A nullable boxed Integer; null is forwarded unchanged to either target.
     */
    public final Integer iconRes;
    public final String confirmText;
    public final String cancelText;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final int changed;
    public final int defaults;

    public WorkCompletionDialogFunction(String title, String content, Integer iconRes, String confirmText, String cancelText, Function0 onConfirm, Function0 onCancel, int changed, int defaults, int type) {
        this.type = type;
        this.title = title;
        this.content = content;
        this.iconRes = iconRes;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Type 0 sets bit 0 of changed and passes it through
                // RecomposeScopeImplKt.updateChangedFlags; for example a stored 6 becomes 7 before
                // the update.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int i = this.defaults;
                WorkCompletionDialogKt.WorkCompletionDialog(this.title, this.content, this.iconRes, this.confirmText, this.cancelText, this.onConfirm, this.onCancel, composer, updateChangedFlags, i);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // This branch passes changed and defaults exactly as stored, with no bit set and
                // no updateChangedFlags call.
                return WorkCompletionDialogKt.b(this.title, this.content, this.iconRes, this.confirmText, this.cancelText, this.onConfirm, this.onCancel, composer, this.changed, this.defaults);
            }
        }
    }
}
