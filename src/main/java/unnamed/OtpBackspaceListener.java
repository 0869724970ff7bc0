/*
 * Key listener for a row of single-character code boxes, one instance per box, holding that box,
 * its position and the full list of boxes.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.selretix.chanjing.ui.activity.login.ResetPasswordVerificationCodeActivity;
import com.selretix.chanjing.ui.activity.login.VerifyCodeActivity;

import java.util.List;

public final class OtpBackspaceListener implements View.OnKeyListener {
   public final int variant;
   /**
    * Position of text within views; 0 is the first box, which has no previous box.
    */
   public final int index;
   public final List views;
   public final EditText text;

   public OtpBackspaceListener(EditText text, int index, List views, int variant) {
      this.variant = variant;
      this.text = text;
      this.index = index;
      this.views = views;
   }

   // Backspace in an empty box clears the previous box and moves focus back to it.
   @Override
   public final boolean onKey(View view, int keyCode, KeyEvent event) {
      switch (this.variant) {
         case 0:
            // Only the key-down of DEL counts, so its key-up is not handled twice, and index > 0
            // keeps views.get(index - 1) in range. For index 2 with an empty box, box 1 is cleared
            // and focused and true consumes the event.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && this.text.getText().length() == 0 && this.index > 0) {
               ((EditText)this.views.get(this.index - 1)).getText().clear();
               ((EditText)this.views.get(this.index - 1)).requestFocus();
               return true;
            }

            return false;
         default:
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && this.text.getText().length() == 0 && this.index > 0) {
               ((EditText)this.views.get(this.index - 1)).getText().clear();
               ((EditText)this.views.get(this.index - 1)).requestFocus();
               return true;
            } else {
               return false;
            }
      }
   }
}
