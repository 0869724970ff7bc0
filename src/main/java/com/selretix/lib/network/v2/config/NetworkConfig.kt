package com.selretix.lib.network.v2.config

/**
 * 网络配置数据类，用于统一管理网络相关的配置项。
 *
 * @property connectTimeout 连接超时时间，默认为 10。
 * @property readTimeout 读取超时时间，默认为 180。
 * @property writeTimeout 写入超时时间，默认为 180。
 * @property retryCount 重试次数，默认为 3 次。
 * @property cacheSize 缓存大小（字节），默认为 10MB。
 */
data class NetworkConfig(
    val connectTimeout: Long = 10,
    val readTimeout: Long = 180,
    val writeTimeout: Long = 180,
    val retryCount: Int = 3,
    val cacheSize: Long = 10L * 1024 * 1024 // 10MB
)
