/*
 * Implements the subscription callback by running the given lambda on success only, doing nothing
 * when it is null.
 */
package com.selretix.chanjing.utils

import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment

/**
 * 简单的成功回调适配器
 * 用于快速处理订阅成功的情况
 */
class SuccessCallbackAdapter(
    private val callback: (() -> Unit)?
) : VipSubscribeFragment.SubscribeCallback {
    override fun onSuccess() {
        callback?.invoke()
    }

    /**
     * Cancellation is ignored, and the callback is never invoked for it.
     */
    override fun onCancel() {
        // 不处理取消事件
    }
}
