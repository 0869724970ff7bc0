/*
 * Click handler for the reset-password verification screen, where kind picks one of three actions
 * on the held activity. Kind 0 closes it, kind 1 joins the six code boxes and asks the view model
 * to verify the result, and any other value asks for a new captcha.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.selretix.chanjing.databinding.ActivityVerificationCodeBinding;
import com.selretix.chanjing.ui.activity.login.ResetPasswordVerificationCodeActivity;
import com.selretix.chanjing.ui.vm.login.SendCodeCallback;
import com.selretix.chanjing.ui.vm.login.VerificationCodeViewModel;

public final class ResetPasswordClickListener2 implements View.OnClickListener {
    public final int kind;

    /**
     * The caller picks the action through kind; the activity is the only state held.
     */
    public ResetPasswordClickListener2(ResetPasswordVerificationCodeActivity resetPasswordVerificationCodeActivity, int i) {
        this.kind = i;
        this.activity = resetPasswordVerificationCodeActivity;
    }

    public final ResetPasswordVerificationCodeActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VerificationCodeViewModel verificationCodeViewModel;
        VerificationCodeViewModel verificationCodeViewModel2;
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                ResetPasswordVerificationCodeActivity resetPasswordVerificationCodeActivity = this.activity;
                ActivityVerificationCodeBinding activityVerificationCodeBinding = resetPasswordVerificationCodeActivity.binding;
                // Joins the boxes in order with no separator. Boxes 1 to 6 holding 1 to 6 give
                // 123456, and an empty third box gives the five-character 12456.
                String code = activityVerificationCodeBinding.codeInput1.getText() + "" + activityVerificationCodeBinding.codeInput2.getText() + activityVerificationCodeBinding.codeInput3.getText() + activityVerificationCodeBinding.codeInput4.getText() + activityVerificationCodeBinding.codeInput5.getText() + activityVerificationCodeBinding.codeInput6.getText();
                VerificationCodeViewModel verificationCodeViewModel3 = resetPasswordVerificationCodeActivity.viewModel;
                if (verificationCodeViewModel3 != null) {
                    verificationCodeViewModel2 = verificationCodeViewModel3;
                } else {
                    verificationCodeViewModel2 = null;
                }
                // No format or length check happens here before verifyCode is called.
                verificationCodeViewModel2.verifyCode(code);
                return;
            default:
                VerificationCodeViewModel verificationCodeViewModel4 = this.activity.viewModel;
                if (verificationCodeViewModel4 != null) {
                    verificationCodeViewModel = verificationCodeViewModel4;
                } else {
                    verificationCodeViewModel = null;
                }
                verificationCodeViewModel.getClass();
                Log.d("VerificationCodeVM", "Requesting new captcha");
                // Three callbacks are passed to requestCaptcha, all wrapping the same view model:
                // a SendCodeCallback with kind 1 and two VerificationCodeStateUpdater instances
                // with kinds 0 and 1.
                verificationCodeViewModel.captchaHelper.requestCaptcha(new SendCodeCallback(verificationCodeViewModel, 1), new VerificationCodeStateUpdater(verificationCodeViewModel, 0), new VerificationCodeStateUpdater(verificationCodeViewModel, 1));
                return;
        }
    }
}
