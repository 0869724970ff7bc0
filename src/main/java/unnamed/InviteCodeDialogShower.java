/*
 * Defers showing a UserInviteCodeDialog until invoked, using the FragmentManager captured at
 * construction.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.selretix.chanjing.ui.userinvite.dialog.UserInviteCodeDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Every kind takes the same path: show is called on the dialog with the captured manager and the tag
 * "UserInviteCodeDialog", so kind changes nothing.
 */
public final class InviteCodeDialogShower implements Function0<Unit> {
    public final int kind;
    /**
     * The one instance that every invoke calls show on.
     */
    public final UserInviteCodeDialog dialog;
    public final FragmentManager manager;

    public InviteCodeDialogShower(UserInviteCodeDialog dialog, FragmentManager manager, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.manager = manager;
    }

    @Override
    public final Unit invoke() {
        // show adds the dialog to the captured manager under the fixed tag, so
        // FragmentManager.findFragmentByTag can find it by that tag later.
        DialogFragment fragment = dialog;
        switch (this.kind) {
            case 0:
                fragment.show(manager, "UserInviteCodeDialog");
                return Unit.INSTANCE;
            case 1:
                fragment.show(manager, "UserInviteCodeDialog");
                return Unit.INSTANCE;
            case 2:
                fragment.show(manager, "UserInviteCodeDialog");
                return Unit.INSTANCE;
            case 3:
                fragment.show(manager, "UserInviteCodeDialog");
                return Unit.INSTANCE;
            default:
                fragment.show(manager, "UserInviteCodeDialog");
                return Unit.INSTANCE;
        }
    }
}
