/*
 * Runs a setup step when a dialog is shown. One listener class serves two dialogs through a kind
 * number and an untyped target. Kind 0 expects a terms-and-conditions fragment and stops its
 * bottom sheet from being dragged. Any other kind expects a discount dialog and sizes its window
 * to its content. The dialogInterface argument is ignored, so the stored target is what gets
 * changed.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.selretix.chanjing.ui.activity.vip.discounts.VIpDiscountsDialog;
import com.selretix.component.dh.v.dialog.TermsAndConditionsDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final Object target;

    public DialogShowListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The target must match the kind, because each branch casts it without a check. A mismatch
        // throws ClassCastException when the dialog is shown.
        switch (this.kind) {
            case 0:
                // Keep the terms bottom sheet from being dragged closed.
                Dialog dialog = ((TermsAndConditionsDialog) this.target).getDialog();
                BottomSheetDialog bottomSheetDialog;
                // A dialog that is null or is not a bottom sheet fails instanceof. The branch then
                // does nothing instead of hitting a cast error.
                if (dialog instanceof BottomSheetDialog) {
                    bottomSheetDialog = (BottomSheetDialog) dialog;
                } else {
                    bottomSheetDialog = null;
                }
                if (bottomSheetDialog != null) {
                    BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
                    // A sheet without a behavior is left draggable rather than failing.
                    if (behavior != null) {
                        behavior.setDraggable(false);
                    }
                }
                return;
            default:
                // Any kind other than 0 lands here, so a terms fragment stored with kind 1 would
                // fail this cast.
                VIpDiscountsDialog vIpDiscountsDialog = (VIpDiscountsDialog) this.target;
                Window window = vIpDiscountsDialog.getWindow();
                if (window != null) {
                    // The window takes its content's size in both directions. A null window is
                    // skipped.
                    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                return;
        }
    }
}
