/*
 * Handles clicks for the password-change activity. Action 0 closes the activity, and any other
 * value starts a captcha check through the activity's captcha helper.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.selretix.chanjing.app.helper.CaptchaHelper;
import com.selretix.chanjing.ui.activity.CaptchaCallback;
import com.selretix.chanjing.ui.activity.ModifyPasswordActivity;

public final class ModifyPasswordClickListener implements View.OnClickListener {
    public final int action;
    public final ModifyPasswordActivity activity;

    public ModifyPasswordClickListener(ModifyPasswordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ModifyPasswordActivity modifyPasswordActivity = this.activity;
        switch (this.action) {
            case 0:
                modifyPasswordActivity.finish();
                return;
            default:
                Log.d(modifyPasswordActivity.getLogTag(), "Starting captcha verification");
                CaptchaHelper captchaHelper = modifyPasswordActivity.captchaHelper;
                // The helper receives three callbacks built around the same activity. The two
                // ModifyPasswordCallback objects differ only in their mode, 0 or 1, which decides
                // their behaviour.
                captchaHelper.requestCaptcha(new CaptchaCallback(modifyPasswordActivity),
                        new ModifyPasswordCallback(modifyPasswordActivity, 0),
                        new ModifyPasswordCallback(modifyPasswordActivity, 1));
                return;
        }
    }
}
