/*
 * One click listener serves three buttons of the account deletion dialog, told apart by mode. Mode
 * 0 closes the dialog, mode 1 asks the dialog's view model to resend the code, and any other mode
 * submits the typed verification code. Each click reads the view model from the dialog at that
 * moment rather than holding its own copy.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.selretix.chanjing.ui.dialog.DeleteAccountDialog;
import com.selretix.chanjing.ui.vm.user.DeleteAccountViewModel;

public final class DeleteAccountClickListener2 implements View.OnClickListener {
    public final int mode;
    public final DeleteAccountDialog dialog;

    public DeleteAccountClickListener2(DeleteAccountDialog deleteAccountDialog, int mode) {
        this.mode = mode;
        this.dialog = deleteAccountDialog;
    }

    @Override
    public final void onClick(View view) {
        DeleteAccountDialog deleteAccountDialog = this.dialog;
        DeleteAccountViewModel deleteAccountViewModel = null;
        switch (this.mode) {
            case 0:
                deleteAccountDialog.dismiss();
                return;
            case 1:
                // The view model comes from the dialog field at click time, so a view model
                // assigned after this listener was built is still the one used.
                DeleteAccountViewModel deleteAccountViewModel2 = deleteAccountDialog.viewModel;
                if (deleteAccountViewModel2 != null) {
                    deleteAccountViewModel = deleteAccountViewModel2;
                }
                deleteAccountViewModel.resendCode();
                return;
            default:
                // The text is taken exactly as typed and is not trimmed. A field holding only
                // spaces therefore counts as non-empty and is sent on.
                String code = deleteAccountDialog.binding.etVerificationCode.getText().toString();
                // An empty field never reaches verifyCode. A short toast is shown instead,
                // and the dialog stays open.
                if (code.length() == 0) {
                    Toast.makeText(deleteAccountDialog.getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                DeleteAccountViewModel deleteAccountViewModel3 = deleteAccountDialog.viewModel;
                if (deleteAccountViewModel3 != null) {
                    deleteAccountViewModel = deleteAccountViewModel3;
                }
                // After the code is submitted, the dialog is not dismissed here.
                deleteAccountViewModel.verifyCode(code);
                return;
        }
    }
}
