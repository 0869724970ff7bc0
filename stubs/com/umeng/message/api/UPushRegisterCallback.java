// Stands in for com.umeng.message.api.UPushRegisterCallback (newer Umeng push API; the served push 6.0.1
// lacks it): the device-token registration result.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
