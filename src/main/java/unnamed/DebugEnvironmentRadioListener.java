/*
 * Reacts to the environment radio group in DebugActivity's dialog. For the release, staging or
 * debug button it writes that environment's title into the activity's debug preferences, logs the
 * user out and shows the activity's loading message. Any other id changes nothing. In every case
 * the dialog is dismissed afterwards.
 */
package unnamed;

import android.app.Dialog;
import android.widget.RadioGroup;

import com.selretix.chanjing.R;
import com.selretix.chanjing.app.manager.UserManager;
import com.selretix.chanjing.ui.DebugActivity;
import com.selretix.lib_base.environment.EnvironmentManager;
import com.selretix.lib_base.sp.DebugSharedPreferences;

public final class DebugEnvironmentRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final DebugActivity activity;
    public final Dialog dialog;

    public DebugEnvironmentRadioListener(DebugActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        DebugSharedPreferences debugSpK;
        DebugSharedPreferences debugSpK2;
        DebugSharedPreferences debugSpK3;
        // The three branches differ only in which EnvironmentType title they store. Each branch
        // then calls UserManager.logout and shows the same message, so a new branch should repeat
        // all three steps.
        if (id == R.id.rb_release) {
            debugSpK3 = this.activity.debugSpK;
            debugSpK3.setApiEnvironment(EnvironmentManager.EnvironmentType.RELEASE.getTitle());
            UserManager.logout();
            this.activity.showLoading("请重启App");
        } else if (id == R.id.rb_staging) {
            debugSpK2 = this.activity.debugSpK;
            debugSpK2.setApiEnvironment(EnvironmentManager.EnvironmentType.STAGING.getTitle());
            UserManager.logout();
            this.activity.showLoading("请重启App");
        } else if (id == R.id.rb_debug) {
            debugSpK = this.activity.debugSpK;
            debugSpK.setApiEnvironment(EnvironmentManager.EnvironmentType.DEBUG.getTitle());
            UserManager.logout();
            this.activity.showLoading("请重启App");
        } else {
            int stable = DebugActivity.$stable;
        }
        // Runs after every branch, including an id that matched no button, so the dialog never
        // stays open after a check change.
        this.dialog.dismiss();
    }
}
