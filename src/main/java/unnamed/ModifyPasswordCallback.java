/*
 * Reacts to events from the password change screen. Kind 0 takes a captcha error string, logs it
 * and shows it as a toast. Any other kind takes a Boolean loading flag, logs it and disables the
 * next button while loading.
 */
package unnamed;

import android.util.Log;

import com.selretix.chanjing.app.kit.ToastUtil;
import com.selretix.chanjing.databinding.ActivityModifyPasswordBinding;
import com.selretix.chanjing.ui.activity.ModifyPasswordActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModifyPasswordCallback implements Function1 {
    public final int kind;
    public final ModifyPasswordActivity activity;

    public ModifyPasswordCallback(ModifyPasswordActivity modifyPasswordActivity, int kind) {
        this.kind = kind;
        this.activity = modifyPasswordActivity;
    }

    /**
     * The flag is inverted for the button: true disables btnNext and false enables it again. The
     * log line reads, for example, "Loading state: true".
     */
    private Object updateLoadingState(ModifyPasswordActivity modifyPasswordActivity, boolean loading) {
        String tag;
        tag = modifyPasswordActivity.getLogTag();
        StringBuilder message = new StringBuilder("Loading state: ");
        message.append(loading);
        Log.d(tag, message.toString());
        ActivityModifyPasswordBinding activityModifyPasswordBinding = modifyPasswordActivity.getBinding();
        activityModifyPasswordBinding.btnNext.setEnabled(!loading);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                // A null error still logs, with "null" appended to the message.
                String error = (String) p1;
                Log.e(this.activity.getLogTag(), "Captcha verification failed: " + error);
                ToastUtil.INSTANCE.showToast(error);
                return Unit.INSTANCE;
            default:
                // A null or non-Boolean argument fails on the cast or unboxing before the button
                // is touched.
                return updateLoadingState(this.activity, ((Boolean) p1).booleanValue());
        }
    }
}
