package unnamed;

import android.app.Activity;
import android.view.View;

import com.selretix.chanjing.ui.activity.AboutUsActivity;
import com.selretix.chanjing.ui.activity.WebViewActivity;
import com.selretix.chanjing.ui.activity.webview.NewWebViewActivity;
import com.selretix.lib_base.environment.EnvironmentManager;

/**
 * One listener class for every row of the about screen. Kind 0 closes the activity, 1 to 4 open
 * WebViewActivity, and any other value opens NewWebViewActivity.
 */
public final class AboutUsClickListener implements View.OnClickListener {
    public final AboutUsActivity activity;
    public final int kind;

    public AboutUsClickListener(AboutUsActivity aboutUsActivity, int i) {
        this.kind = i;
        this.activity = aboutUsActivity;
    }

    @Override
    public final void onClick(View view) {
        // The URLs are read from EnvironmentManager on each click rather than stored, so a change
        // of environment applies to the next tap.
        int i = this.kind;
        Activity aboutUsActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = AboutUsActivity.DEFAULT_FLAG;
                aboutUsActivity.finish();
                return;
            case 1:
                int i3 = AboutUsActivity.DEFAULT_FLAG;
                WebViewActivity.Companion companion = WebViewActivity.companionInstance;
                String serviceAgreementUrl = EnvironmentManager.INSTANCE.getServiceAgreementUrl();
                // getClass() throws NullPointerException on a null companion before launch runs.
                companion.getClass();
                // The launch arguments are the activity, the URL and a fixed title shown for that
                // page.
                WebViewActivity.Companion.launch(aboutUsActivity, serviceAgreementUrl, "用户协议");
                return;
            case 2:
                int i4 = AboutUsActivity.DEFAULT_FLAG;
                WebViewActivity.Companion companion2 = WebViewActivity.companionInstance;
                String privacyAgreementUrl = EnvironmentManager.INSTANCE.getPrivacyAgreementUrl();
                companion2.getClass();
                WebViewActivity.Companion.launch(aboutUsActivity, privacyAgreementUrl, "隐私政策");
                return;
            case 3:
                int i5 = AboutUsActivity.DEFAULT_FLAG;
                WebViewActivity.Companion companion3 = WebViewActivity.companionInstance;
                String teenagerAgreementUrl = EnvironmentManager.INSTANCE.getTeenagerAgreementUrl();
                companion3.getClass();
                WebViewActivity.Companion.launch(aboutUsActivity, teenagerAgreementUrl, "未成年人个人信息保护规则");
                return;
            case 4:
                int i6 = AboutUsActivity.DEFAULT_FLAG;
                WebViewActivity.Companion companion4 = WebViewActivity.companionInstance;
                String logoffUrl = EnvironmentManager.INSTANCE.getLogoffUrl();
                companion4.getClass();
                WebViewActivity.Companion.launch(aboutUsActivity, logoffUrl, "注销账户");
                return;
            default:
                int i7 = AboutUsActivity.DEFAULT_FLAG;
                NewWebViewActivity.Companion companion5 = NewWebViewActivity.companion;
                String complaintUrl = EnvironmentManager.INSTANCE.getComplaintUrl();
                companion5.getClass();
                // The complaint page uses start on NewWebViewActivity, not WebViewActivity.launch.
                NewWebViewActivity.Companion.start(aboutUsActivity, complaintUrl, "投诉举报");
                return;
        }
    }
}
