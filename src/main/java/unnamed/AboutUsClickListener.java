/*
 * Handles clicks on the about-us screen, choosing an action by the kind code fixed at
 * construction. Kind 0 closes the activity, kinds 1 to 4 open a web page whose URL comes from
 * EnvironmentManager, and any other kind opens the complaint page in a different web view
 * activity. Each instance performs a single action, and every branch returns at once after it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.selretix.chanjing.ui.activity.AboutUsActivity;
import com.selretix.chanjing.ui.activity.WebViewActivity;
import com.selretix.chanjing.ui.activity.webview.NewWebViewActivity;
import com.selretix.lib_base.environment.EnvironmentManager;

public final class AboutUsClickListener implements View.OnClickListener {
    public final AboutUsActivity activity;
    /**
     * Selects the branch in onClick; values outside 0 to 4 fall to the default branch rather than
     * failing.
     */
    public final int kind;

    public AboutUsClickListener(AboutUsActivity aboutUsActivity, int kind) {
        this.kind = kind;
        this.activity = aboutUsActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity aboutUsActivity = this.activity;
        switch (this.kind) {
            case 0:
                aboutUsActivity.finish();
                return;
            case 1:
                String serviceAgreementUrl = EnvironmentManager.INSTANCE.getServiceAgreementUrl();
                WebViewActivity.Companion.launch(aboutUsActivity, serviceAgreementUrl, "用户协议");
                return;
            case 2:
                String privacyAgreementUrl = EnvironmentManager.INSTANCE.getPrivacyAgreementUrl();
                WebViewActivity.Companion.launch(aboutUsActivity, privacyAgreementUrl, "隐私政策");
                return;
            case 3:
                String teenagerAgreementUrl = EnvironmentManager.INSTANCE.getTeenagerAgreementUrl();
                WebViewActivity.Companion.launch(aboutUsActivity, teenagerAgreementUrl, "未成年人个人信息保护规则");
                return;
            case 4:
                String logoffUrl = EnvironmentManager.INSTANCE.getLogoffUrl();
                WebViewActivity.Companion.launch(aboutUsActivity, logoffUrl, "注销账户");
                return;
            // Unlike the cases above, the default launches NewWebViewActivity through start, so
            // any unknown kind, for example 5, lands here.
            default:
                String complaintUrl = EnvironmentManager.INSTANCE.getComplaintUrl();
                NewWebViewActivity.Companion.start(aboutUsActivity, complaintUrl, "投诉举报");
                return;
        }
    }
}
