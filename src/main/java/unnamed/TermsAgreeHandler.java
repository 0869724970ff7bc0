/*
 * Drives the agree button of the terms dialog during a countdown. The variant follows the
 * constructor's argument order: dialog first gives variant 0, which stores the countdown's
 * CoroutineScope in the dialog and disables the button; binding first gives variant 1, which
 * receives each remaining count, sets the button text and, at 0, re-enables the button and cancels
 * the stored scope. The two share state only through the dialog's scope field, so variant 0 has to
 * run first for the cancel to take place.
 */
package unnamed;

import com.selretix.component.dh.R;
import com.selretix.component.dh.databinding.DhDialogTermsAndConditionsBinding;
import com.selretix.component.dh.v.dialog.TermsAndConditionsDialog;
import com.selretix.lib_base.util.ext.CountDownKxtKt;
import com.selretix.lib_utils.ext.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

// Agree-button countdown for the terms dialog; the body is selected by variant.
public final class TermsAgreeHandler implements Function1 {
    public final DhDialogTermsAndConditionsBinding binding;
    public final TermsAndConditionsDialog dialog;
    public final int variant;

    public TermsAgreeHandler(DhDialogTermsAndConditionsBinding dhDialogTermsAndConditionsBinding, TermsAndConditionsDialog termsAndConditionsDialog) {
        this.variant = 1;
        this.binding = dhDialogTermsAndConditionsBinding;
        this.dialog = termsAndConditionsDialog;
    }

    @Override
    public final Object invoke(Object p0) {
        DhDialogTermsAndConditionsBinding dhDialogTermsAndConditionsBinding = this.binding;
        TermsAndConditionsDialog termsAndConditionsDialog = this.dialog;
        switch (this.variant) {
            case 0:
                // Countdown started: keep its scope and disable the button meanwhile.
                termsAndConditionsDialog.scope = (CoroutineScope) p0;
                // The disabled and enabled states use the same dh_terms_default_bg drawable.
                ViewExtKt.setEnabledWithForeground(dhDialogTermsAndConditionsBinding.btnAgree, false, termsAndConditionsDialog.requireActivity().getDrawable(R.drawable.dh_terms_default_bg));
                return Unit.INSTANCE;
            default:
                int intValue = ((Integer) p0).intValue();
                // Variant 1 receives the remaining count. Only at 0 is the button re-enabled and
                // the stored scope passed to CoroutineScopeKt.cancel.
                if (intValue == 0) {
                    ViewExtKt.setEnabledWithForeground(dhDialogTermsAndConditionsBinding.btnAgree, true, termsAndConditionsDialog.requireActivity().getDrawable(R.drawable.dh_terms_default_bg));
                    CoroutineScope coroutineScope = termsAndConditionsDialog.scope;
                    // If variant 0 never ran, scope is null and no cancel happens.
                    if (coroutineScope != null) {
                        CoroutineScopeKt.cancel(coroutineScope, null);
                    }
                }
                // Text is set for every count, 0 included, e.g. counts 3, 2 and 1 only relabel the
                // button, while 0 relabels it after re-enabling.
                CountDownKxtKt.setAgreeButtonText(dhDialogTermsAndConditionsBinding.btnAgree, intValue);
                return Unit.INSTANCE;
        }
    }

    public TermsAgreeHandler(TermsAndConditionsDialog termsAndConditionsDialog2, DhDialogTermsAndConditionsBinding dhDialogTermsAndConditionsBinding2) {
        this.variant = 0;
        this.dialog = termsAndConditionsDialog2;
        this.binding = dhDialogTermsAndConditionsBinding2;
    }
}
