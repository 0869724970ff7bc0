// Stands in for the one-click login SDK's com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate (vendor AAR,
// not served): told when the custom layout of the auth page has been created.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
