package com.selretix.lib.network.v2.client

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * One shared Moshi instance that reads Kotlin classes through reflection-based adapters.
 */
object RetrofitFactory {

    /**
     * 用于解析 JSON 的 Moshi 实例。
     */
    val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory()) // 添加对 Kotlin data class 的支持
        .build()
}
