/*
 * Runs one of four login screen actions against a LoginActivity when invoked, chosen by the kind
 * fixed at construction, and returns Unit.INSTANCE in every case. Two actions change the agreement
 * or reset-password state held by the activity's UserAccountViewModel. The other two show or
 * dismiss the loading indicator of the activity's LoginDialogManager.
 */
package unnamed;

import com.selretix.chanjing.databinding.ActivityLoginBinding;
import com.selretix.chanjing.ui.activity.login.LoginActivity;
import com.selretix.chanjing.ui.activity.login.LoginDialogManager;
import com.selretix.chanjing.ui.activity.login.LoginUIStateManager;
import com.selretix.chanjing.ui.vm.login.ResetPwdUiState;
import com.selretix.chanjing.ui.vm.login.UserAccountViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LoginStateAction implements Function0 {
    public final int kind;
    public final LoginActivity activity;

    public LoginStateAction(LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.activity = loginActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LoginActivity activity = this.activity;
        switch (this.kind) {
            // Ticks the agreement checkbox and records TRUE in the view model, so both show
            // agreement by the time submitLogin is called.
            case 0:
                int defaultIndex = LoginActivity.DEFAULT_INDEX;
                ((ActivityLoginBinding) activity.getBinding()).includeLoginLayout.checkboxAgreement.setChecked(true);
                activity.getAccountViewModel().setPrivacyAgreed(Boolean.TRUE);
                activity.submitLogin();
                return Unit.INSTANCE;
            case 1:
                // For login type 5, the reset-password state takes the restore mode from
                // uiStateManager. For any other type, the privacy agreement value is cleared to
                // null instead.
                if (activity.loginType == 5) {
                    UserAccountViewModel accountViewModel = activity.getAccountViewModel();
                    LoginUIStateManager loginUIStateManager = activity.uiStateManager;
                    if (loginUIStateManager == null) {
                        loginUIStateManager = null;
                    }
                    // The mode is read once before the loop, so every retry writes the same mode
                    // while copying all other fields from the latest stored value.
                    int restoreMode = loginUIStateManager.getRestoreCurrentStateMethodMode();
                    MutableStateFlow stateFlow = accountViewModel.resetPwdUiState;
                    Object value;
                    // retry until the new state is stored without a concurrent change in between
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            ResetPwdUiState.copyWith((ResetPwdUiState) value, restoreMode, 0, null, null,
                            false, false, null, null, null, null, null, null, 32254))) {
                    }
                } else {
                    activity.getAccountViewModel().setPrivacyAgreed(null);
                }
                return Unit.INSTANCE;
            // Kind 2 shows the loading indicator; kind 3 and any larger or negative kind dismiss
            // it.
            case 2:
                LoginDialogManager loginDialogManager = activity.dialogManager;
                LoginDialogManager.showLoading(loginDialogManager == null ? null : loginDialogManager);
                return Unit.INSTANCE;
            default:
                LoginDialogManager loginDialogManager2 = activity.dialogManager;
                (loginDialogManager2 != null ? loginDialogManager2 : null).dismissLoading();
                return Unit.INSTANCE;
        }
    }
}
