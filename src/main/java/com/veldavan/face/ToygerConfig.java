package com.veldavan.face;

import android.content.Context;

import com.veldavan.face.api.IDTUIListener;

/**
 * The face SDK's session settings: the application context, the flow under way, the UI listener
 * and language the host set, and the screen look (status bar colour, half-width card frame).
 */
public class ToygerConfig {
    private static final ToygerConfig INSTANCE = new ToygerConfig();

    public Context context;
    public String flowCode;
    public IDTUIListener uiCustomListener;
    public String customerLan;
    public int statusBarColor;
    public boolean useHalfWidthRect;

    public static ToygerConfig getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setFlowCode(String flowCode) {
        this.flowCode = flowCode;
    }

    public IDTUIListener getUiCustomListener() {
        return uiCustomListener;
    }

    public String getCustomerLan() {
        return customerLan;
    }
}
