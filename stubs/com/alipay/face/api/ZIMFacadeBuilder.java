// Stands in for Alipay face verification's com.alipay.face.api.ZIMFacadeBuilder (vendor AAR, not served):
// hands out the ZIMFacade stand-in.
package com.alipay.face.api;

import android.content.Context;

public final class ZIMFacadeBuilder {
    private ZIMFacadeBuilder() {
    }

    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
