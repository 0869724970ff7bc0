// Stands in for com.umeng.message.api.UPushRegisterCallback (newer Umeng push API; the served push 6.0.1
// lacks it): the device-token registration result. It extends the served SDK's IUmengRegisterCallback,
// which has the same two methods, so the served PushAgent.register takes it.
package com.umeng.message.api;

import com.umeng.message.IUmengRegisterCallback;

public interface UPushRegisterCallback extends IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
