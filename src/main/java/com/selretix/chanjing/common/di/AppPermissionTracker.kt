package com.selretix.chanjing.common.di

import android.content.Context

/** The permission tracker single of dataModule, over the app context. */
class AppPermissionTracker(val context: Context)
