/*
 * Click handler for the auth screen whose action is fixed by an integer variant. Variant 0 cancels
 * and closes the config manager's activity. Any other value opens an in-app web page at the
 * environment's complaint URL, started from the navigation manager's activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.selretix.chanjing.ui.activity.login.auth.AuthNavigationManager;
import com.selretix.chanjing.ui.activity.login.auth.AuthViewConfigManager;
import com.selretix.chanjing.ui.activity.webview.NewWebViewActivity;
import com.selretix.lib_base.environment.EnvironmentManager;

public final class AuthViewClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 closes the screen, and every other value opens the
     * complaint page.
     */
    public final int variant;
    public final AuthViewConfigManager manager;

    public AuthViewClickListener(AuthViewConfigManager authViewConfigManager, int variant) {
        this.variant = variant;
        this.manager = authViewConfigManager;
    }

    @Override
    public final void onClick(View view) {
        AuthViewConfigManager authViewConfigManager = this.manager;
        switch (this.variant) {
            case 0:
                // The caller sees the auth flow as
                // abandoned, not completed.
                authViewConfigManager.getActivity().setResult(Activity.RESULT_CANCELED);
                // finish runs after setResult, so the canceled code is the result handed back when
                // the activity closes.
                authViewConfigManager.getActivity().finish();
                return;
            default:
                AuthNavigationManager authNavigationManager = authViewConfigManager.getNavigationManager();
                String complaintUrl = EnvironmentManager.INSTANCE.getComplaintUrl();
                NewWebViewActivity.Companion companion = NewWebViewActivity.Companion;
                Activity activity = authNavigationManager.getActivity();
                companion.getClass();
                // The URL comes from the current environment, so the page follows whichever
                // environment is configured; the title is a fixed string.
                NewWebViewActivity.Companion.start(activity, complaintUrl, "投诉举报");
                return;
        }
    }
}
