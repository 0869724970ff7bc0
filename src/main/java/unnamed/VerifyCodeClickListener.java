/*
 * Handles three button clicks on the verification-code screen of the captured activity. Variant 0
 * closes the activity, 1 submits the code typed into the six input boxes, and any other value asks
 * the view model to resend the code. The binding and the view model are read from the activity at
 * click time, so they must already be set when a click arrives.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import com.selretix.chanjing.databinding.ActivityVerificationCodeBinding;
import com.selretix.chanjing.ui.activity.login.VerifyCodeActivity;
import com.selretix.chanjing.ui.vm.login.VerifyCodeViewModel;

public final class VerifyCodeClickListener implements View.OnClickListener {
   public final int variant;
   public final VerifyCodeActivity activity;

   public VerifyCodeClickListener(VerifyCodeActivity activity, int variant) {
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.variant) {
         case 0:
            int zero = VerifyCodeActivity.zero;
            // finish() closes the screen, and nothing is submitted or resent.
            this.activity.finish();
            break;
         case 1:
            VerifyCodeActivity activity = this.activity;
            ActivityVerificationCodeBinding binding = activity.binding;
            if (binding == null) {
               binding = null;
            }

            Editable text1 = binding.codeInput1.getText();
            Editable text2 = binding.codeInput2.getText();
            Editable text3 = binding.codeInput3.getText();
            Editable text4 = binding.codeInput4.getText();
            Editable text5 = binding.codeInput5.getText();
            Editable text6 = binding.codeInput6.getText();
            // String concatenation turns each Editable into its text, in box order 1 to 6. An
            // empty box adds no characters, so boxes holding 1, 2, 3, nothing, 5 and 6 give the
            // five-character code 12356. No length check happens here.
            String code = "" + text1 + text2 + text3 + text4 + text5 + text6;
            VerifyCodeViewModel viewModel = activity.viewModel;
            if (viewModel == null) {
               viewModel = null;
            }

            // Checking the code is left entirely to the view model, and this listener does not
            // validate it.
            viewModel.verifyCode(code);
            break;
         default:
            VerifyCodeViewModel resendViewModel = this.activity.viewModel;
            if (resendViewModel == null) {
               resendViewModel = null;
            }

            // Resending reads nothing from the input boxes.
            resendViewModel.resendCode();
      }

   }
}
