/*
 * Adapts a two-argument callback into a refresh of the invite view model's steps. A true first
 * argument updates the steps by login, and false updates them only if the user is logged in. Both
 * type branches behave the same, the second argument is ignored, and Unit is returned so the
 * object can fill a Kotlin function slot.
 */
package unnamed;

import com.selretix.chanjing.ui.userinvite.UserInviteViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserInviteToggleAction implements Function2 {
    public final int type;
    public final UserInviteViewModel model;

    public UserInviteToggleAction(UserInviteViewModel model, int type) {
        this.type = type;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                UserInviteViewModel userInviteViewModel = this.model;
                // The first argument must be a non-null Boolean; null throws on unboxing and any
                // other type throws at the cast.
                if (((Boolean) obj).booleanValue()) {
                    userInviteViewModel.updateStepsByLogin();
                } else {
                    userInviteViewModel.updateStepsIfLoggedIn();
                }
                return Unit.INSTANCE;
            }
            default: {
                UserInviteViewModel userInviteViewModel = this.model;
                if (((Boolean) obj).booleanValue()) {
                    userInviteViewModel.updateStepsByLogin();
                } else {
                    userInviteViewModel.updateStepsIfLoggedIn();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
