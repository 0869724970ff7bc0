package com.selretix.chanjing.common.di

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** The internal logger single of dataModule, with its own "InternalScope" coroutine scope. */
class InternalLogger(val context: Context, val scope: CoroutineScope)
