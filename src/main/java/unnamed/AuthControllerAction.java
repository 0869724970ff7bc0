/*
 * Runs one of two login-screen actions for AuthControllerActivity, chosen by index. Index 0
 * handles a tap on the third-party login: it sets the login type, reports a click event, and then
 * either requests login through ThirdConfigManager or, when the agreement checkbox is not
 * confirmed, shows the agreement dialog. Any other index returns a Boolean that is true when the
 * package named by Platform.WECHAT is installed.
 */
package unnamed;

import com.selretix.chanjing.app.kit.Report;
import com.selretix.chanjing.entity.report.DBAttributes;
import com.selretix.chanjing.manager.wx.Platform;
import com.selretix.chanjing.manager.wx.ThirdConfigManager;
import com.selretix.chanjing.ui.activity.login.AuthControllerActivity;
import com.selretix.chanjing.ui.activity.login.auth.AuthBusinessHandler;
import com.selretix.chanjing.ui.activity.login.auth.AuthNavigationManager;
import com.selretix.chanjing.utils.AppUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthControllerAction implements Function0 {
    public final int index;
    public final AuthControllerActivity activity;

    public AuthControllerAction(AuthControllerActivity authControllerActivity, int index) {
        this.index = index;
        this.activity = authControllerActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.index) {
            case 0:
                AuthControllerActivity authControllerActivity = this.activity;
                AuthBusinessHandler authBusinessHandler = authControllerActivity.businessHandler;
                if (authBusinessHandler == null) {
                    authBusinessHandler = null;
                }
                // Login type 2 is set before either branch, so it is already recorded on the
                // handler even when the user ends up in the agreement dialog.
                authBusinessHandler.setLoginType(2);
                String extraParams = authBusinessHandler.getExtraParams();
                // When the handler has no extra parameters, the report is skipped and the login
                // flow still continues.
                if (extraParams != null) {
                    Report.Companion.getInstance().reportEvent(new DBAttributes("登录页", "点击", extraParams, "微信登录", ""));
                }
                PhoneNumberAuthHelper phoneNumberAuthHelper = authBusinessHandler.getPhoneNumberAuthHelper();
                // A missing PhoneNumberAuthHelper is treated like an unchecked box, so the
                // agreement dialog is shown instead of a login request.
                if (phoneNumberAuthHelper != null && phoneNumberAuthHelper.queryCheckBoxIsChecked()) {
                    ThirdConfigManager.INSTANCE.requestLogin();
                    unit = Unit.INSTANCE;
                } else {
                    // The dialog gets an AuthProtocolAction bound to the same handler with index
                    // 0.
                    AuthNavigationManager.Companion.showAgreementDialog(new AuthProtocolAction(authBusinessHandler, 0));
                    unit = Unit.INSTANCE;
                }
                return unit;
            default:
                // The activity serves as the context for the package lookup, and the result is
                // boxed because invoke returns Object.
                return Boolean.valueOf(AppUtils.INSTANCE.isPackageInstalled(this.activity, Platform.WECHAT.getPackageName()));
        }
    }
}
