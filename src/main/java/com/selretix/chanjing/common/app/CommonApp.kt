/*
 * Application base that publishes itself to AppContext when the process starts.
 */
package com.selretix.chanjing.common.app

import android.app.Application

/**
 * App基类
 */
abstract class CommonApp : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContext.context = this
    }
}
