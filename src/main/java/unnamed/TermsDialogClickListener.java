/*
 * Click handler for a TermsAndConditionsDialog, with $r8$classId picking one of two actions. Id 0
 * cancels the dialog's coroutine scope if it has one, runs the close listener if one is set, then
 * dismisses. Any other id stores TRUE under is_agree through MMKVUtils before dismissing.
 */
package unnamed;

import android.view.View;

import com.selretix.component.dh.v.dialog.TermsAndConditionsDialog;
import com.selretix.lib_base.util.MMKVUtils;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class TermsDialogClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final TermsAndConditionsDialog f$0;

    public TermsDialogClickListener(TermsAndConditionsDialog termsAndConditionsDialog, int i) {
        this.$r8$classId = i;
        this.f$0 = termsAndConditionsDialog;
    }

    @Override
    public final void onClick(View view) {
        TermsAndConditionsDialog termsAndConditionsDialog = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                CoroutineScope coroutineScope = termsAndConditionsDialog.getScope();
                // The scope and the listener are each null-checked, so a dialog that has neither
                // still reaches dismiss.
                if (coroutineScope != null) {
                    // Passing null as the cause cancels the scope without a specific
                    // CancellationException.
                    CoroutineScopeKt.cancel(coroutineScope, null);
                }
                Function0 onCloseListener = termsAndConditionsDialog.getOnCloseListener();
                if (onCloseListener != null) {
                    onCloseListener.invoke();
                }
                termsAndConditionsDialog.dismiss();
                return;
            default:
                MMKVUtils.encodeValue(Boolean.TRUE, "is_agree");
                termsAndConditionsDialog.dismiss();
                return;
        }
    }
}
