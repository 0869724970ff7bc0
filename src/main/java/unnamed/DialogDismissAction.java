/*
 * Wraps a single Function0, runs it when invoked and returns Unit, with the variant choosing any
 * follow-up step. Cases 2 and 3 then clear the global dialog state through DialogManager's view
 * model. Case 12 removes the wrapped function from LoginManager's login callbacks after running
 * it. Every other case only forwards the call.
 */
package unnamed;

import com.selretix.chanjing.app.manager.LoginManager;
import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment;
import com.selretix.chanjing.ui.compose.dialog.DialogManager;
import com.selretix.chanjing.ui.compose.dialog.GlobalDialogViewModel;
import com.selretix.chanjing.ui.towx.UserInviteVideo2WxCancelComposeDialog;
import com.selretix.chanjing.ui.userinvite.dialog.UserInviteVideoDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissAction implements Function0 {
    /**
     * Every case invokes this first, so its side effects always happen before any follow-up step
     * such as clearing dialog state or removing a callback.
     */
    public final Function0 function;
    /**
     * Cases 0 through 13 are matched explicitly. Any other value, including a negative one, goes
     * to default, which only invokes the function.
     */
    public final int variant;

    @Override
    public final Object invoke() {
        // The cases read the same function field under different local names. Only cases 2, 3 and
        // 12 do more than invoke it.
        switch (this.variant) {
            case 0:
                this.function.invoke();
                return Unit.INSTANCE;
            case 1:
                Function0 onDismissRequest = this.function;
                onDismissRequest.invoke();
                return Unit.INSTANCE;
            // The listener runs first, and then the dialog state is set to null through
            // DialogManager.viewModel. That view model must already exist. If it is null,
            // throwIllegalState is called with a message saying DialogManager must be initialized
            // at app start, and null is returned only if that call returns normally.
            case 2:
                Function0 $okButtonClickListener = this.function;
                $okButtonClickListener.invoke();
                DialogManager dialogManager = DialogManager.INSTANCE;
                GlobalDialogViewModel globalDialogViewModel = DialogManager.viewModel;
                if (globalDialogViewModel != null) {
                    globalDialogViewModel.setDialogState(null);
                    return Unit.INSTANCE;
                }
                ThrowingDispatcher.throwIllegalState("DialogManager 未初始化。请在应用启动时调用 DialogManager.initialize()");
                return null;
            // This case behaves like case 2. Because the listener has already run, a missing view
            // model still leaves the listener's effects in place.
            case 3:
                Function0 $okButtonClickListener2 = this.function;
                $okButtonClickListener2.invoke();
                DialogManager dialogManager2 = DialogManager.INSTANCE;
                GlobalDialogViewModel globalDialogViewModel2 = DialogManager.viewModel;
                if (globalDialogViewModel2 != null) {
                    globalDialogViewModel2.setDialogState(null);
                    return Unit.INSTANCE;
                }
                ThrowingDispatcher.throwIllegalState("DialogManager 未初始化。请在应用启动时调用 DialogManager.initialize()");
                return null;
            case 4:
                Function0 $okButtonClickListener3 = this.function;
                $okButtonClickListener3.invoke();
                return Unit.INSTANCE;
            // Cases 5 to 7 only invoke the function. The companion reads in these cases take no
            // part in the result.
            case 5:
                Function0 $cancelClick = this.function;
                UserInviteVideo2WxCancelComposeDialog.Companion cancelDialogCompanion = UserInviteVideo2WxCancelComposeDialog.Companion;
                $cancelClick.invoke();
                return Unit.INSTANCE;
            case 6:
                Function0 $goToFinishTent = this.function;
                UserInviteVideoDialog.Companion inviteDialogCompanion = UserInviteVideoDialog.Companion;
                $goToFinishTent.invoke();
                return Unit.INSTANCE;
            case 7:
                Function0 $goToPay = this.function;
                UserInviteVideoDialog.Companion inviteDialogCompanion2 = UserInviteVideoDialog.Companion;
                $goToPay.invoke();
                return Unit.INSTANCE;
            case 8:
                Function0 $okButtonClickListener4 = this.function;
                $okButtonClickListener4.invoke();
                return Unit.INSTANCE;
            case 9:
                Function0 $okButtonClickListener5 = this.function;
                $okButtonClickListener5.invoke();
                return Unit.INSTANCE;
            case 10:
                Function0 $okButtonClickListener6 = this.function;
                $okButtonClickListener6.invoke();
                return Unit.INSTANCE;
            case 11:
                Function0 $okButtonClickListener7 = this.function;
                $okButtonClickListener7.invoke();
                return Unit.INSTANCE;
            case 12:
                Function0 $action = this.function;
                VipSubscribeFragment.Companion vipCompanion = VipSubscribeFragment.Companion;
                // Runs the action once and then removes that same instance from
                // LoginManager.loginCallbacks, so it does not fire again. If the action throws, it
                // stays registered.
                $action.invoke();
                LoginManager.INSTANCE.getLoginCallbacks().remove($action);
                return Unit.INSTANCE;
            case 13:
                Function0 $okButtonClickListener8 = this.function;
                $okButtonClickListener8.invoke();
                return Unit.INSTANCE;
            default:
                Function0 $okButtonClickListener9 = this.function;
                $okButtonClickListener9.invoke();
                return Unit.INSTANCE;
        }
    }

    /**
     * The variant is assigned before the function. Both fields are final and fixed for the
     * object's life.
     */
    public DialogDismissAction(Function0 function0, int i) {
        this.variant = i;
        this.function = function0;
    }
}
