/*
 * Callback for the protocol checkbox on the login authorization page. Both modes mark the protocol
 * as checked on the handler's PhoneNumberAuthHelper, and mode 0 also starts a login through
 * ThirdConfigManager. If the helper is null, mode 0 only requests the login and any other mode
 * does nothing.
 */
package unnamed;

import com.selretix.chanjing.manager.wx.ThirdConfigManager;
import com.selretix.chanjing.ui.activity.login.auth.AuthBusinessHandler;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthProtocolAction implements Function0 {
    // 0: check the protocol and request login, otherwise: only check the protocol
    public final int mode;
    public final AuthBusinessHandler handler;

    public AuthProtocolAction(AuthBusinessHandler handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                PhoneNumberAuthHelper phoneNumberAuthHelper = this.handler.getPhoneNumberAuthHelper();
                if (phoneNumberAuthHelper != null) {
                    phoneNumberAuthHelper.setProtocolChecked(true);
                }
                // This runs even when the helper is null, so mode 0 always requests a login
                // whether or not the checkbox could be set.
                ThirdConfigManager.INSTANCE.requestLogin();
                return Unit.INSTANCE;
            default:
                PhoneNumberAuthHelper phoneNumberAuthHelper2 = this.handler.getPhoneNumberAuthHelper();
                if (phoneNumberAuthHelper2 != null) {
                    phoneNumberAuthHelper2.setProtocolChecked(true);
                }
                return Unit.INSTANCE;
        }
    }
}
