/*
 * Opens the in-app web view activity when clicked, loading the complaint URL from
 * EnvironmentManager under a fixed title; both modes behave identically.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selretix.chanjing.ui.activity.webview.NewWebViewActivity;
import com.selretix.lib_base.environment.EnvironmentManager;

public final class ComplaintLinkClickListener implements View.OnClickListener {
    public final int mode;
    public final FragmentActivity activity;

    public ComplaintLinkClickListener(FragmentActivity fragmentActivity, int mode) {
        this.mode = mode;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The URL is read on each click rather than at construction, so an environment
                // change made after the listener is created is picked up.
                String complaintUrl = EnvironmentManager.INSTANCE.getComplaintUrl();
                NewWebViewActivity.Companion.start(this.activity, complaintUrl, "投诉举报");
                return;
            default:
                String complaintUrl2 = EnvironmentManager.INSTANCE.getComplaintUrl();
                NewWebViewActivity.Companion.start(this.activity, complaintUrl2, "投诉举报");
                return;
        }
    }
}
