/*
 * Contract for requesting permissions from an activity, with a no-argument callback.
 */
package com.selretix.component.dh.service

import androidx.appcompat.app.AppCompatActivity

interface ChanJingService {
    /**
     * 请求权限
     */
    fun requestPermission(activity: AppCompatActivity, callback: () -> Unit)
}
