/*
 * Defines the JSON body of a device activation report as nested data classes, each with a
 * Moshi-generated adapter. The request writes client_id, platform and action beside an attributes
 * object holding six sub-objects, using the snake_case keys from the @Json annotations. Renaming a
 * Kotlin property leaves the output unchanged, but editing a name string changes the JSON.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 设备激活上报请求数据结构
 */
@JsonClass(generateAdapter = true)
data class ActivationReportRequest(
    @Json(name = "client_id") val clientId: String,
    val platform: String,
    val action: String,
    val attributes: Attributes
) {
    /**
     * All six sections are non-null constructor parameters without defaults, so the generated
     * adapter rejects input that lacks any of them.
     */
    @JsonClass(generateAdapter = true)
    data class Attributes(
        @Json(name = "base_info") val baseInfo: BaseInfo,
        @Json(name = "system_info") val systemInfo: SystemInfo,
        @Json(name = "device_info") val deviceInfo: DeviceInfo,
        @Json(name = "sdk_info") val sdkInfo: SdkInfo,
        @Json(name = "app_info") val appInfo: AppInfo,
        @Json(name = "ad_info") val adInfo: AdInfo
    ) {
        @JsonClass(generateAdapter = true)
        data class BaseInfo(
            @Json(name = "client_time") val clientTime: Long
        )

        @JsonClass(generateAdapter = true)
        data class SystemInfo(
            val os: String,
            @Json(name = "os_version") val osVersion: String,
            val language: String,
            val region: String,
            val screen: String,
            @Json(name = "notification_status") val notificationStatus: Int
        )

        /**
         * Moshi never writes access and isp, and on reading they keep their empty-string defaults,
         * which Moshi requires for ignored parameters.
         */
        @JsonClass(generateAdapter = true)
        data class DeviceInfo(
            @Json(name = "device_model") val deviceModel: String,
            @Json(ignore = true) val access: String = "",
            @Json(ignore = true, name = "ISP") val isp: String = "",
            val timezone: String
        )

        @JsonClass(generateAdapter = true)
        data class SdkInfo(
            @Json(name = "sdk_version") val sdkVersion: String,
            @Json(name = "apk_os") val apkOs: String
        )

        @JsonClass(generateAdapter = true)
        data class AppInfo(
            @Json(name = "app_version") val appVersion: String,
            @Json(name = "app_package") val appPackage: String,
            val channel: String
        )

        /**
         * Unlike DeviceInfo's ignored fields, mac and imei are still serialized, so leaving them
         * out sends empty strings.
         */
        @JsonClass(generateAdapter = true)
        data class AdInfo(
            @Json(name = "android_id") val androidId: String,
            val oaid: String,
            val mac: String = "",
            val imei: String = ""
        )
    }
}
