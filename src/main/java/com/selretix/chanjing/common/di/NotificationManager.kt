package com.selretix.chanjing.common.di

import android.content.Context

/** The notification manager single of dataModule, over the app context. */
class NotificationManager(val context: Context)
