package com.selretix.chanjing.ui.activity.webview;

/**
 * 生成的Hilt注入接口
 */
public interface NewWebViewFragment_GeneratedInjector {
}
