/*
 * Turns a Boolean callback into one of two UserInviteViewModel actions: true calls
 * updateStepsByLogin and false calls startBinding. The kind value is stored, but both switch
 * branches do the same thing, so kind does not change the outcome.
 */
package unnamed;

import com.selretix.chanjing.ui.userinvite.UserInviteViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class UserInviteToggleHandler implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ UserInviteViewModel viewModel;

    public /* synthetic */ UserInviteToggleHandler(UserInviteViewModel userInviteViewModel, int i) {
        this.kind = i;
        this.viewModel = userInviteViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The argument is unboxed before the switch, so a null or non-Boolean argument throws here
        // and neither method runs.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        UserInviteViewModel userInviteViewModel = this.viewModel;
        switch (i) {
            case 0:
                if (booleanValue) {
                    userInviteViewModel.updateStepsByLogin();
                    break;
                } else {
                    userInviteViewModel.startBinding();
                    break;
                }
            default:
                if (booleanValue) {
                    userInviteViewModel.updateStepsByLogin();
                    break;
                } else {
                    userInviteViewModel.startBinding();
                    break;
                }
        }
        // Unit is returned in every case because Function1 needs an Object result.
        return Unit.INSTANCE;
    }
}
