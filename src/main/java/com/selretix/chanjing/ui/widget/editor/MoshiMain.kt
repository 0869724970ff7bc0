package com.selretix.chanjing.ui.widget.editor

import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent

/** The app's Moshi instance (the Koin single), taken lazily. */
internal fun moshiMain(): Lazy<Moshi> = lazy { KoinJavaComponent.get(Moshi::class.java) }
