/*
 * Shows the captured UserInviteVideoDialog on the captured FragmentManager and returns Unit. Every
 * mode takes the same path.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import com.selretix.chanjing.ui.userinvite.dialog.UserInviteVideoDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserInviteDialogShowAction implements Function0<Unit> {
    public final UserInviteVideoDialog dialog;
    public final FragmentManager manager;
    public final int mode;

    public UserInviteDialogShowAction(UserInviteVideoDialog userInviteVideoDialog, FragmentManager fragmentManager, int mode) {
        this.mode = mode;
        this.dialog = userInviteVideoDialog;
        this.manager = fragmentManager;
    }

    @Override
    public final Unit invoke() {
        // Both branches are identical, so any mode value shows the dialog in the same way.
        switch (this.mode) {
            case 0:
                // The fixed tag lets the FragmentManager look up this dialog later by that name.
                this.dialog.show(this.manager, "UserInviteVideoDialog");
                return Unit.INSTANCE;
            default:
                this.dialog.show(this.manager, "UserInviteVideoDialog");
                return Unit.INSTANCE;
        }
    }
}
