package com.selretix.chanjing.ui.navigation.aicreative.proto

import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent

/** The app's Moshi (from Koin), for the model DSL's nested field JSON. */
internal val aigcMoshi: Moshi by lazy { KoinJavaComponent.get(Moshi::class.java) }
