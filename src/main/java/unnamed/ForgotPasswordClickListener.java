/*
 * Click listener for ForgotPasswordActivity. caseId 0 asks the activity's ForgotPasswordViewModel
 * to request a code, and any other caseId finishes the activity. The clicked View is ignored.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.ui.activity.login.ForgotPasswordActivity;
import com.selretix.chanjing.ui.vm.login.ForgotPasswordViewModel;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final int caseId;
    public final ForgotPasswordActivity activity;

    public ForgotPasswordClickListener(ForgotPasswordActivity forgotPasswordActivity, int caseId) {
        this.caseId = caseId;
        this.activity = forgotPasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                // The view model is read from the activity on each click, not captured at
                // construction.
                ForgotPasswordViewModel model = this.activity.viewModel;
                model.requestCode();
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
