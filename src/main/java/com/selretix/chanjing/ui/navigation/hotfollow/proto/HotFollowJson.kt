package com.selretix.chanjing.ui.navigation.hotfollow.proto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.koin.java.KoinJavaComponent

/** A Moshi adapter (the app's Moshi, from Koin) for a JSON list of T. */
internal inline fun <reified T> listAdapter(): JsonAdapter<List<T>> =
    KoinJavaComponent.get<Moshi>(Moshi::class.java)
        .adapter(Types.newParameterizedType(List::class.java, T::class.java))
