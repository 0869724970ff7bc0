/*
 * Click listener that dismisses a bottom sheet dialog. The kind passed in selects one of three
 * branches, and every branch, including any unknown kind, ends by calling dismiss on the same
 * dialog.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.ui.clone.ImageAuthorizationActivity;
import com.selretix.chanjing.ui.fragment.HomeFragmentNew;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissDialogClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;

    public DismissDialogClickListener(BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Each case dismisses exactly once, so extra work for one kind needs only that branch
        // changed.
        switch (this.kind) {
            case 0:
                HomeFragmentNew.Companion companion = HomeFragmentNew.Companion;
                this.dialog.dismiss();
                break;
            case 1:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
