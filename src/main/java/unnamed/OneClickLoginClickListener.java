/*
 * Handles the clicks on the one-click login screen, choosing the action by the classId given at
 * construction. Id 0 cancels and closes the activity. Id 1 starts one-click login through the view
 * model once the agreement checkbox is ticked, and otherwise shows an AgreementDialog. Any other
 * id opens LoginActivity for a result, forwarding the source and parameter extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selretix.chanjing.databinding.ActivityOneClickLoginBinding;
import com.selretix.chanjing.ui.activity.login.LoginActivity;
import com.selretix.chanjing.ui.activity.login.OneClickLoginActivity;
import com.selretix.chanjing.ui.dialog.AgreementDialog;
import com.selretix.chanjing.ui.vm.login.OneClickLoginViewModel;

public final class OneClickLoginClickListener implements View.OnClickListener {
    /**
     * 0 closes the screen, 1 attempts one-click login, and every other value opens the regular
     * login screen.
     */
    public final int classId;
    public final OneClickLoginActivity activity;

    public OneClickLoginClickListener(OneClickLoginActivity oneClickLoginActivity, int classId) {
        this.classId = classId;
        this.activity = oneClickLoginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.classId;
        OneClickLoginActivity oneClickLoginActivity = this.activity;
        switch (id) {
            case 0: {
                int defaultValue = OneClickLoginActivity.DEFAULT_VALUE;
                // Result code 0 equals Activity.RESULT_CANCELED, so the caller sees the login as
                // cancelled.
                oneClickLoginActivity.setResult(0);
                oneClickLoginActivity.finish();
                return;
            }
            case 1: {
                ActivityOneClickLoginBinding activityOneClickLoginBinding = oneClickLoginActivity.binding;
                // Reads the checked field of the binding's agreementCheckBox; the login is
                // attempted only when it is true.
                if (activityOneClickLoginBinding.agreementCheckBox.checked) {
                    OneClickLoginViewModel oneClickLoginViewModel = oneClickLoginActivity.viewModel;
                    (oneClickLoginViewModel != null ? oneClickLoginViewModel : null).startOneClickLogin(oneClickLoginActivity);
                    return;
                }
                // Agreement not accepted yet: ask for it before logging in
                View agreementCheckBox = activityOneClickLoginBinding.agreementCheckBox;
                AgreementDialog agreementDialog = new AgreementDialog(agreementCheckBox.getContext());
                // The agreement dialog gets an AgreementCheckListener built on the same checkbox
                // view with id 4.
                agreementDialog.setOnAgreeListener(new AgreementCheckListener(agreementCheckBox, 4));
                agreementDialog.show();
                return;
            }
            default: {
                int defaultValue = OneClickLoginActivity.DEFAULT_VALUE;
                Intent intent = new Intent(oneClickLoginActivity, (Class<?>) LoginActivity.class);
                intent.addFlags(603979776);
                // Copies the source string and parameter bundle from the intent that opened this
                // screen; if either is missing, a null extra is stored under the same key.
                intent.putExtra("extra_source", oneClickLoginActivity.getIntent().getStringExtra("extra_source"));
                intent.putExtra("extra_params", oneClickLoginActivity.getIntent().getBundleExtra("extra_params"));
                // Request code 1001 marks this launch when the result comes back to the activity.
                oneClickLoginActivity.startActivityForResult(intent, 1001);
                return;
            }
        }
    }
}
