/*
 * Listener registered by the web view activity's constructor. On the first context callback it
 * sets the injected flag and casts the generated component to the injector interface; later
 * callbacks do nothing.
 */
package com.selretix.chanjing.ui.activity.webview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * 内部类用于处理上下文可用时的注入
 */
class Hilt_NewWebViewActivity$1 implements OnContextAvailableListener {
    public final Hilt_NewWebViewActivity activity;

    public Hilt_NewWebViewActivity$1(Hilt_NewWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            // 注入接口为空，这里只做类型转换检查
            NewWebViewActivity_GeneratedInjector injector =
                    (NewWebViewActivity_GeneratedInjector) activity.generatedComponent();
            NewWebViewActivity target = (NewWebViewActivity) activity;
        }
    }
}
