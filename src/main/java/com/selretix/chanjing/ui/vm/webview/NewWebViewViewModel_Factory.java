/*
 * Empty factory class; its holder creates one instance when loaded and discards it.
 */
package com.selretix.chanjing.ui.vm.webview;

public final class NewWebViewViewModel_Factory {

    public static final class InstanceHolder {
        static {
            new NewWebViewViewModel_Factory();
        }

        private InstanceHolder() {}
    }
}
