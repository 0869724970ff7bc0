/*
 * Handles clicks for five actions of PasswordLoginActivity, with the action chosen by the integer
 * given at construction. Each click reads the activity's binding or view model at that moment
 * rather than keeping a copy. Action 0 returns a cancel result and closes, 1 switches password
 * visibility, 2 either asks for agreement or starts login, 3 closes, and any other value opens the
 * forgot-password screen with the typed phone number.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;

import com.selretix.chanjing.ui.view.AgreementCheckBox;

import kotlin.Unit;

import com.selretix.chanjing.databinding.ActivityPasswordLoginBinding;
import com.selretix.chanjing.ui.activity.login.ForgotPasswordActivity;
import com.selretix.chanjing.ui.activity.login.PasswordLoginActivity;
import com.selretix.chanjing.ui.dialog.AgreementDialog;
import com.selretix.chanjing.ui.vm.login.PasswordLoginViewModel;

public final class PasswordLoginClickListener implements View.OnClickListener {
    public final PasswordLoginActivity activity;
    /**
     * Values 0 through 3 select named actions, and any other value, such as 4 or -1, opens
     * ForgotPasswordActivity.
     */
    public final int actionId;

    public PasswordLoginClickListener(PasswordLoginActivity passwordLoginActivity, int actionId) {
        this.actionId = actionId;
        this.activity = passwordLoginActivity;
    }

    @Override
    public final void onClick(View view) {
        ActivityPasswordLoginBinding activityPasswordLoginBinding = null;
        PasswordLoginViewModel passwordLoginViewModel2 = null;
        boolean wasVisible = false;
        PasswordLoginActivity passwordLoginActivity = this.activity;
        switch (this.actionId) {
            case 0:
                Intent intent = new Intent();
                // The result code is RESULT_CANCELED and the Intent carries finish_login set to true. The result
                // must be set before finish() so it reaches the caller.
                intent.putExtra("finish_login", true);
                passwordLoginActivity.setResult(Activity.RESULT_CANCELED, intent);
                passwordLoginActivity.finish();
                break;
            case 1:
                ActivityPasswordLoginBinding activityPasswordLoginBinding2 = passwordLoginActivity.binding;
                if (activityPasswordLoginBinding2 == null) {
                    activityPasswordLoginBinding2 = null;
                }
                // The field alternates between a visible and a hidden password. If it is visible it
                // becomes hidden, and any other current type becomes visible.
                if (activityPasswordLoginBinding2.passwordInput.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    wasVisible = true;
                }
                ActivityPasswordLoginBinding activityPasswordLoginBinding3 = passwordLoginActivity.binding;
                if (activityPasswordLoginBinding3 == null) {
                    activityPasswordLoginBinding3 = null;
                }
                // Hidden is set as TYPE_CLASS_TEXT combined with TYPE_TEXT_VARIATION_PASSWORD.
                // Visible is set as exactly TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, the same value
                // the equality check above compares against, so the next click recognises it and
                // hides the field again.
                activityPasswordLoginBinding3.passwordInput.setInputType(wasVisible ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                ActivityPasswordLoginBinding activityPasswordLoginBinding4 = passwordLoginActivity.binding;
                if (activityPasswordLoginBinding4 == null) {
                    activityPasswordLoginBinding4 = null;
                }
                // After the type change, the cursor is placed after the last character. For a
                // 7-character password the selection goes to index 7.
                activityPasswordLoginBinding4.passwordInput.setSelection((activityPasswordLoginBinding4 != null ? activityPasswordLoginBinding4 : activityPasswordLoginBinding).passwordInput.getText().length());
                break;
            case 2:
                ActivityPasswordLoginBinding activityPasswordLoginBinding6 = passwordLoginActivity.binding;
                // Login runs only when the agreement box is already ticked. Otherwise the dialog
                // is shown and this click ends without logging in, so after agreeing the user has
                // to click again.
                if (!(activityPasswordLoginBinding6 == null ? null : activityPasswordLoginBinding6).agreementCheckBox.isChecked()) {
                    AgreementCheckBox agreementCheckBox = (activityPasswordLoginBinding6 != null ? activityPasswordLoginBinding6 : activityPasswordLoginBinding).agreementCheckBox;
                    AgreementDialog agreementDialog = new AgreementDialog(agreementCheckBox.getContext());
                    // Agreeing in the dialog ticks the bound checkbox.
                    agreementDialog.setOnAgreeListener(() -> {
                        agreementCheckBox.setChecked(true);
                        return Unit.INSTANCE;
                    });
                    agreementDialog.show();
                } else {
                    PasswordLoginViewModel passwordLoginViewModel3 = passwordLoginActivity.viewModel;
                    if (passwordLoginViewModel3 != null) {
                        passwordLoginViewModel2 = passwordLoginViewModel3;
                    }
                    // The login itself is left to the view model. This listener reads neither the
                    // phone field nor the password field for it.
                    passwordLoginViewModel2.login();
                }
                break;
            case 3:
                // Closes without setting a result, unlike action 0.
                passwordLoginActivity.finish();
                break;
            default:
                Intent intent2 = new Intent(passwordLoginActivity, ForgotPasswordActivity.class);
                ActivityPasswordLoginBinding activityPasswordLoginBinding8 = passwordLoginActivity.binding;
                if (activityPasswordLoginBinding8 != null) {
                    activityPasswordLoginBinding = activityPasswordLoginBinding8;
                }
                // The phone field's current text goes under the extra key "phone", even when it is
                // empty. Request code 1003 comes back to the activity with the forgot-password
                // screen's result.
                intent2.putExtra("phone", activityPasswordLoginBinding.phoneInput.getText().toString());
                passwordLoginActivity.startActivityForResult(intent2, 1003);
                break;
        }
    }
}
