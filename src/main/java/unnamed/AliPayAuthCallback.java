/*
 * Turns the result of an Alipay OpenAuthTask into a PayResult for the stored callback. For status
 * 9000 it reads code and msg from the signing-response JSON in the bundle. Code 10000 becomes
 * Success, 60001 becomes Cancel and anything else becomes Failure.
 */
package unnamed;

import android.os.Bundle;

import com.alipay.sdk.app.OpenAuthTask;
import com.selretix.chanjing.zfb.AliPayManager;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import timber.log.Timber;

public final class AliPayAuthCallback implements OpenAuthTask.Callback {
    public final Function1 onResult;

    public AliPayAuthCallback(Function1 function1) {
        this.onResult = function1;
    }

    @Override
    public final void onResult(int i, String memo, Bundle bundle) {
        // Any other status returns without invoking onResult, so the caller receives no result at
        // all.
        if (i == 9000) {
            String code = "";
            String message;
            try {
                String response;
                // A null bundle or a missing key leaves code and message empty, which ends as
                // Failure("", "9000").
                if (bundle == null
                        || (response = bundle.getString("alipay_user_agreement_page_sign_response", "")) == null) {
                    response = "";
                }
                if (response.length() > 0) {
                    JSONObject object = new JSONObject(response);
                    message = object.getString("msg");
                    code = object.getString("code");
                } else {
                    message = "";
                }
            } catch (Exception e) {
                message = String.valueOf(e.getMessage());
            }
            Function1 onResult = this.onResult;
            if (code.equals("10000")) {
                Timber.Forest.d("\u8d2d\u4e70\u6210\u529f");
                onResult.invoke(new AliPayManager.PayResult.Success("success"));
            } else if (code.equals("60001")) {
                Timber.Forest.d("\u53d6\u6d88\u8d2d\u4e70");
                onResult.invoke(new AliPayManager.PayResult.Cancel("cancel"));
            } else {
                Timber.Forest.d("\u8d2d\u4e70\u5f02\u5e38");
                // The second argument is the status, which in this branch is always "9000".
                onResult.invoke(new AliPayManager.PayResult.Failure(message, String.valueOf(i)));
            }
        }
    }
}
