/*
 * Receives the face verification response and forwards it to the certification view model: a null
 * response or an unaccepted code becomes an error, while code 1000 or 2006 starts a result fetch.
 */
package com.selretix.chanjing.ui.vm.login;


import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMResponse;


public final class RealNameCallback implements ZIMCallback {
    public final RealNameCertificationViewModel viewModel;

    public RealNameCallback(RealNameCertificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final boolean response(ZIMResponse response) {
        RealNameCertificationViewModel model = this.viewModel;
        if (response == null) {
            model.onCertificationError("\u7cfb\u7edf\u9519\u8bef");
        } else {
            int code = response.code;
            // codes other than 1000 and 2006 are reported as errors
            if (code != 1000 && code != 2006) {
                // The error text joins the code and the reason with a hyphen, e.g. code 1001 gives
                // "1001-" followed by the reason.
                model.onCertificationError(code + "-" + response.reason);
            } else {
                model.getCertificationResult();
            }
        }
        return true;
    }
}
